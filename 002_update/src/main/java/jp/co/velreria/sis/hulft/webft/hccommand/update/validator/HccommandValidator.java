/*
 * Checks whether hccommand looks as if it is running by scanning the temp subdirectory of the
 * given directory for a file whose name matches the lock pattern. On the first match it throws
 * RC_HCCOMMAND_RUN_ERROR; if the directory is absent or no name matches, it returns normally. The
 * class is static and holds no state.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.validator;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.RegexUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ReturnCodeConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HccommandValidator {
    private static final Logger log = LoggerFactory.getLogger(HccommandValidator.class);
    /**
     * Hccommandロックファイル正規表現
     */
    private static final String REGEX_LOCKFILE_PATTERN = ".+_.+\\.lock";

    /**
     * Hccommand起動確認処理<br>
     *
     * <PRE>
     * 下記の順に処理を行う.
     * １．Hccommandロックファイルの存在チェック.
     * ２．Hccommandロックファイルが存在した場合はエラー処理を行う.
     * ３．Hccommandロックファイルが存在しない場合は処理を終了する.
     * </PRE>
     *
     * @param hccommandDirPath Hccommand実行ファイルディレクトリ
     * @throws WebftException Hccommandが起動中の場合
     */
    public static void chkHccommandRun(String hccommandDirPath) throws WebftException {
        log.debug("********** START **********");
        log.debug("parameter:[" + hccommandDirPath + "]");
        // The temp path is built by joining the argument, Constants.PATH_SEPARATOR and
        // Constants.TEMPORARY_DIRECTORY as strings.
        String tempDir = hccommandDirPath + Constants.PATH_SEPARATOR + Constants.TEMPORARY_DIRECTORY;
        File hccommandTempDirFile = new File(tempDir);
        // ディレクトリ「temp」が存在する場合
        if (hccommandTempDirFile.exists()) {
            String[] fileList = hccommandTempDirFile.list();
            for (int i = 0; i < fileList.length; i++) {
                // A name needs some text, an underscore, some more text and then ".lock":
                // "job_1.lock" matches, while "job.lock" has no underscore and does not.
                if (RegexUtils.regex(REGEX_LOCKFILE_PATTERN, fileList[i])) {
                    // Hccommandロックファイルが存在する場合
                    log.debug("hccommand lock file=[" + fileList[i] + "]");
                    // Only the first matching file matters; its name is logged at debug level but
                    // is not put in the exception.
                    throw new WebftException(ReturnCodeConstants.RC_HCCOMMAND_RUN_ERROR, "hccommand run erro");
                }
            }
        }
        log.debug("********** E N D **********");
    }
}
