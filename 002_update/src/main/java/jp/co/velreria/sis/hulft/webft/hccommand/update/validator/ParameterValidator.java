/*
 * Validates the update command's arguments in a fixed order and throws WebftException with a
 * distinct return code at the first check that fails. chkInputParameter first checks token syntax
 * (unknown options, two options in a row). It then checks the -config option, whose resolved path
 * must fit a length limit and name a readable file. That file is parsed into three beans, which
 * the common and specific config validators check. The parsed hcupdate bean is used to resolve the
 * -hccommand path, which is checked for length, parent directory, readability and not being a
 * directory. -force_flag is checked next, and an exclusivity check on the hccommand directory
 * comes last. Each helper predicate returns true when it finds a problem.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.validator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.CommonConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.HcupdateConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CloseableUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * 入力パラメータチェックを行うクラス.
 * 
 * </pre>
 */
public class ParameterValidator {

    // ロガー
    private final static Logger log = LoggerFactory.getLogger(ParameterValidator.class);

    /**
     * <pre>
     * 入力パラメータエラーをチェックする.
     * 
     * @param args パラメータ
     * @throws WebftException 以下のエラーの場合に発生
     *         - パラメータ未知エラー
     *         - 必須パラメータ設定エラー
     *         - パラメータ重複エラー
     *         - ファイル存在エラー
     * </pre>
     */
    public static void chkInputParameter(final String[] args) throws WebftException {

        log.debug("********** START **********");

        // 未知のパラメータの入力がないかチェックする.
        if (ParameterValidator.isContainedUnknownParametersIn(args, CommandInfo.HCUPDATE)) {
            // This check runs first, so an unrecognised option is reported with its own code even
            // when later checks would also fail.
            throw new WebftException(ReturnCodeConstants.RC_UNKNOWN_PARAMETER, "parameter unknown error");
        }
        
        // 不正な値のパラメータの入力がないかチェックする.
        if (ParameterValidator.isIllegalValueParameter(args)) {
            // Example: "-config -hccommand x" fails here because two hyphen-prefixed tokens are
            // adjacent. A lone "-" given as a value after an option is also refused here, although
            // the unknown-option check lets it through.
            throw new WebftException(ReturnCodeConstants.RC_ILLEGALVALUE_PARAMETER, "parameter IllegalValue error");
        }

        // コンフィグファイルパラメータの存在をチェックする.
        if (ParameterValidator.isMissingRequiredParameter(args, CommandUtils.PARAMETER_CONFIG_FILE)) {
            // Only an exactly empty value counts as missing, so the duplicate check below runs
            // only when -config has some value.
            throw new WebftException(ReturnCodeConstants.RC_REQUIRED_PARAMETER_CONFIG, "parameter Required error: -config");
        }

        // コンフィグファイルパラメータを複数指定されていないかチェックする.
        if (ParameterValidator.isDuplicationParameter(args, CommandUtils.PARAMETER_CONFIG_FILE)) {
            // For "-config a -config b" two values are counted, so this throws; an option given
            // once never does.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_CONFIG, "parameter duplication error: -config");
        }

        // コンフィグファイルパラメータをフルパスのファイルパスに変換する.
        String configFileFullPath = CommandUtils.getConfigFileFullPath(args);

        // コンフィグファイルパラメータが文字数超えにならないかチェックする.
        if (ParameterValidator.isLengthOverParameter(configFileFullPath, Constants.PARAMETER_MAX_LEN_CONFIG)) {
            // The limit applies to the string returned by getConfigFileFullPath, not to the raw
            // argument.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_CONFIG, "parameter len over error: -config");
        }

        // コンフィグファイルが存在を確認する.
        if (ParameterValidator.isNotEnableFile(configFileFullPath)) {
            // A missing file and an unreadable file share this return code; isNotEnableFile only
            // logs which case it was.
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, "parameter notenablefile error: -config");
        }

        // コンフィグファイルを読み込んで、XMLの必須タグをチェックする.
        RequiredTagBean requiredTagBean = ParseUtils.parseConfigFileToConfigBean(new File(configFileFullPath),
            RequiredTagBean.class);

        // コンフィグファイルを読み込んで、コモンタグをチェックする.
        CommonConfigBean commonConfigBean = ParseUtils.parseConfigFileToConfigBean(new File(configFileFullPath),
            CommonConfigBean.class);
        // The same file is parsed separately for each bean type. RequiredTagBean holds the text of
        // the required sections and is passed to both validators, each with the bean it checks.
        CommonConfigValidator validator = new CommonConfigValidator();
        validator.checkError(requiredTagBean, commonConfigBean);

        // コンフィグファイルを読み込んで、スペシフィックタグをチェックする.
        HcupdateConfigBean hcupdateConfigBean = ParseUtils.parseConfigFileToConfigBean(new File(configFileFullPath),
            HcupdateConfigBean.class);
        // hcupdateConfigBean is kept because resolving the -hccommand path below takes it as an
        // argument.
        HcupdateConfigValidator hcupdateConfigValidator = new HcupdateConfigValidator();
        hcupdateConfigValidator.checkError(requiredTagBean, hcupdateConfigBean);

        // hccommandファイルパラメータを複数指定されていないかチェックする.
        if (ParameterValidator.isDuplicationParameter(args, CommandUtils.PARAMETER_HCCOMMAND_FILE)) {
            // Unlike -config, -hccommand has no presence check, so it may be left out entirely;
            // only duplicates and a missing value after the option are rejected.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_HCCOMMAND, "parameter duplication: -hccommand");
        }

        // hccommandファイルパラメータが未指定になっていないかチェックする.
        if (ParameterValidator.isNotContainedValuesIn(args, CommandUtils.PARAMETER_HCCOMMAND_FILE)) {
            // Adjacent options were already refused by isIllegalValueParameter, so in practice
            // this catches "-hccommand" given as the last token.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_HCCOMMAND, "parameter value nothing error: -hccommand");
        }

        // hccommandファイルパラメータをフルパスのファイルパスに変換する.
        String hccommandFileFullPath = CommandUtils.getHccommandFileFullPath(args, hcupdateConfigBean);

        // hccommandファイルパラメータが文字数超えにならないかチェックする.
        if (ParameterValidator.isLengthOverParameter(hccommandFileFullPath, Constants.PARAMETER_MAX_LEN_HCCOMMAND)) {
            // As with -config, the limit is checked on the resolved path, not on the argument
            // text.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_HCCOMMAND, "parameter len over error: -hccommand");
        }

        // 存在ディレクトリチェック OR 指定ファイルの存在有無でチェックする。
        // 存在する時 → ファイル読み込み権限の確認。
        File file = new File(hccommandFileFullPath);
        // A file that does not exist yet is accepted as long as its parent directory exists. A
        // path with no separator has a null parent and skips the directory check. A directory is
        // not read here; the directory check below refuses it.
        if (file.isFile() && !isReadAuthorizations(hccommandFileFullPath)) {
            // The else branch also runs for a readable existing file, and the parent check then
            // passes because the file's own directory exists.
            throw new WebftException(ReturnCodeConstants.RC_HCCOMMAND_READ_ERROR, "parameter notenablefile error: -hccommand");
        } else {
            // 指定パスからディレクトリのパスを取得
            String directoryPath = new File(hccommandFileFullPath).getParent();
            if (StringUtils.isNotEmpty(directoryPath) && !(new File(directoryPath)).exists()) {
                // This uses the same return code as an unreadable file, so a caller cannot tell a
                // missing directory from an unreadable file by the code alone.
                throw new WebftException(ReturnCodeConstants.RC_HCCOMMAND_READ_ERROR, "parameter notenablefile error: -hccommand");
            }
        }

        // ★ hccommandファイルパラメータ指定パスにディレクトリのみが指定された場合はエラーにする。
        if (file.isDirectory()) {
            // An existing directory gets through the block above because isFile is false and its
            // parent exists, so this separate check is what rejects it, with the invalid-parameter
            // code rather than the read-error code.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_HCCOMMAND, "directory path error: -hccommand");
        }

        // 強制実行フラグパラメータを複数指定されていないかチェックする.
        if (ParameterValidator.isDuplicationParameter(args, CommandUtils.PARAMETER_FORCE_FLAG)) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_FORCE_FLAG, "parameter duplication: -force_flag");
        }

        // 強制実行フラグパラメータが未指定になっていないかチェックする.
        if (ParameterValidator.isNotContainedValuesIn(args, CommandUtils.PARAMETER_FORCE_FLAG)) {
            // Same pattern as -hccommand: duplicates and a trailing option with no value are
            // refused, while leaving the option out is allowed.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_FORCE_FLAG, "parameter value nothing error: -force_flag");
        }

        String forceFlag = CommandUtils.getForceFlag(args);
        // An empty value skips the range check, so the flag is optional. Any non-empty value must
        // satisfy CommonUtils.isBooleanStr, or the range-out error is thrown.
        if (StringUtils.isNotEmpty(forceFlag) && !CommonUtils.isBooleanStr(forceFlag)) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_FORCE_FLAG, "parameter rangeout: -force_flag");
        }

        // -hccommand で指定されたファイルパスからディレクトリパスを取得
        String hccommandPath = CommandUtils.getHccommandFileFullPath(args, hcupdateConfigBean);
        // The path is resolved again from the same inputs as hccommandFileFullPath. Its directory
        // goes to chkHccommandRun, which runs only after every argument check has passed.
        String hccommandDirPath = CommonUtils.getDirPathFromPath(hccommandPath);
        
        // 排他チェックを行う。
        HccommandValidator.chkHccommandRun(hccommandDirPath);

        log.debug("********** E N D **********");
    }

    /**
     * <pre>
     * 不正な値が値として含まれていないかをチェックする.
     * 
     * "-"ハイフン文字から始まる文字列が連続して並んでいる場合は、
     * 値の不正指定＝構文エラーとしてtrueを返却する。
     * </pre>
     * @param args 入力パラメータリスト
     * @return 結果. true: 存在する、false: 存在しない.
     */
	private static boolean isIllegalValueParameter(String[] args) {
		// Tracks whether the previous token started with "-". For
		// {"-config","a","-force_flag","-hccommand"} the flag goes true, false, true, and the
		// fourth token returns true. Tokens are not trimmed here, so " -x" with a leading space
		// counts as a value.
		boolean previousArgIsParameter = false;
		for (String target : args) {
			if (target.startsWith("-")) {
				if (previousArgIsParameter)
					return true; // 不正パラメータ(値)があればエラー
				previousArgIsParameter = true;
			} else {
				previousArgIsParameter = false;
			}
		}
		// An option in last position with no value is not caught here; isNotContainedValuesIn
		// handles that case.
		return false;
	}

    /**
     * <pre>
     * 未知のパラメータがコマンドラインに入力されていないかを判定する.
     * 
     * 実際のチェックは以下の通り。
     * - 「`-`」サインで始まる文字列が存在した場合
     * -- その文字列がコマンドの入力可能パラメータのどれかに一致するかを見る
     * --- 一つも一致しなかった場合はtrue
     * ※どれか一つでもあればエラーになる
     * </pre>
     * @param args 入力パラメータリスト
     * @param commandInfo 実行コマンド情報コンテナ.
     * @return 結果. true: 存在する、false: 存在しない.
     */
    public static boolean isContainedUnknownParametersIn(final String[] args,
            final CommandInfo commandInfo) {

        for (String parameter : args) {

            // A null token trims to null, fails the startsWith test below and is skipped.
            parameter = StringUtils.trim(parameter);

            // パラメータがハイフンの場合は処理を継続する.（値にハイフンを設定可としている.）
            if ("-".equals(parameter)) {
                continue;
            }

            // 入力パラメータがハイフンで始まっていない場合は処理を継続する.
            if (!StringUtils.startsWith(parameter, "-")) {
                continue;
            }

            // 実行バッチ種別ごとのコマンドライン入力可能パラメータと照合する.
            boolean isContain = false;

            // Both sides are trimmed and compared case-insensitively, so an upper-case spelling of
            // a listed option is accepted.
            for (String availableParameter : commandInfo.commandParameters()) {

                availableParameter = StringUtils.trim(availableParameter);

                // パラメータの大文字小文字を区別せずに等しいかをチェックする.
                if (parameter.equalsIgnoreCase(availableParameter)) {
                    isContain = true;
                    break;
                }
            }

            // 入力パラメータがコマンド入力に合っていない場合は、TRUEを返却する.
            if (!isContain) {
                log.debug("Unknown-Parameter [" + parameter + "]");
                // Returns at the first unknown option; later tokens are not examined.
                return true;
            }
        }
        return false;
    }

    /**
     * <pre>
     * 必須パラメータがないかチェックを行う.
     * 
     * 指定したパラメータの値が空文字の場合は未入力とみなす。
     * </pre>
     * @param args 入力パラメータリスト
     * @param parameter チェックするパラメータ
     * @return 結果. true: 存在しない、false: 存在する.
     */
    private static boolean isMissingRequiredParameter(final String[] args, final String parameter) {

        String parameterValue = CommandUtils.getCommandParameterValue(args, parameter);
        log.debug("  isMissingRequiredParameter parameter=[" + parameter + "] parameterValue=[" + parameterValue + "]");
        // 未設定チェック
        if (parameterValue.equals("")) {
            // A value of only spaces is not equal to "" and counts as present.
            return true;
        }

        return false;
    }

    /**
     * <pre>
     * ファイルが存在し、読み取り可能かどうかを判別する.
     * 
     * - ファイルが存在する場合
     * -- 読み込み権限がある場合→false
     * -- 読み込み権限がない場合→true
     * - ファイルが存在しない場合→true
     * </pre>
     * @param fileFullPath フルパスファイルパス
     * @return 結果. true: 存在しないか読み取り不可、false: 存在し読み取り可能.
     */
    private static boolean isNotEnableFile(final String fileFullPath) {

        // Existence is tested before readability only so the two cases log different messages;
        // both return true.
        File file = new File(fileFullPath);
        log.debug("  isNotEnableFile File Absolute-Path [" + file.getAbsolutePath() + "]");

        // ファイルが存在しないかを確認する.
        if (!file.exists()) {
            log.debug("File does not exit.");
            return true;
        }

        // ファイルの読取権限が存在するかを確認する.
        if (!isReadAuthorizations(fileFullPath)) {
            log.debug("File can not read.");
            return true;
        }

        return false;
    }

    /**
     * <pre>
     * 指定のパラメータが重複して入力されていないかチェックする.
     * </pre>
     * @param args 入力パラメータリスト
     * @param parameter チェックするパラメータ
     * @return 結果. true: 重複する、false: 重複しない.
     */
    public static boolean isDuplicationParameter(final String[] args, final String parameter) {

        String trimmedParameter = StringUtils.trim(parameter);

        boolean isDuplication = false;
        boolean isHit = false;

        // Counts the values that follow each occurrence of the option, not the occurrences
        // themselves. For {"-config","a","-config","b"} cnt becomes 2. For
        // {"-config","-config","b"} the second "-config" is taken as the token after the first
        // match, is not counted, and clears isHit, so cnt stays 0.
        int cnt = 0;
        for (String argParameter : args) {
            argParameter = StringUtils.trim(argParameter);

            // まず始めにparameterに一致するものを検索する。
            if (!isHit) {
                if (trimmedParameter.equalsIgnoreCase(argParameter)) {
                    isHit = true;
                }
                // The matching option token itself is never counted; only the token right after it
                // is inspected.
                continue;
            }

            // parameterと一致した次の文字列がパラメータではない場合は値と判断して、カウントUPする.
            isHit = false;
            if (!StringUtils.startsWith(argParameter, "-")) {
                ++cnt;
            }
        }

        // Exactly one value passes; zero values also returns false, leaving missing values to the
        // other checks.
        if (1 < cnt) {
            isDuplication = true;
        }

        return isDuplication;
    }

    /**
     * <pre>
     * 入力パラメータの値の文字数超えをチェックする.
     * </pre>
     * @param parameterValue 取得したパラメータ値
     * @param maxLength 上限の文字数
     * @return 結果. true: 文字数を超えている、false: 文字数を超えていない.
     */
    private static boolean isLengthOverParameter(final String parameterValue, final int maxLength) {

        // A length equal to maxLength passes; length() counts UTF-16 chars, not bytes.
        if (parameterValue.length() > maxLength) {
            return true;
        }

        return false;
    }

    /**
     * 指定ファイルの Read(読取)権限が存在しているかを判定します。
     * 
     * @param filePath ファイルパス（絶対パス）
     * @return true → 読取権限あり, false → 読取権限なし
     */
    public static boolean isReadAuthorizations(final String filePath) {

        boolean result = false;

        InputStream fis = null;
        try {
            // Opening the file is the test. The constructor throws FileNotFoundException for a
            // missing path, a directory, or a file that cannot be opened for reading, and that is
            // the only exception caught.
            fis = new FileInputStream(filePath);

            // ファイルを開けた場合は読取権限ありとみなす。
            result = true;
        } catch (final FileNotFoundException ex) {
            // 指定のファイルが存在しない、またはアクセスできない場合はここに来る。
        } finally {
            // 読取権限の確認のみが目的なので即座に閉じる。
            CloseableUtils.close(fis);
        }

        return result;
    }

    /**
     * <pre>
     * 指定されたパラメータに対して、その値が入力されているかを判定する.
     * 
     * 実際のチェックは以下の通り。
     * - 指定したパラメータの次の要素が「`-`」サインで始まる文字列の場合はtrue
     * --- 例）「... -hccommand -force_flag」　＝＝＞　true
     * - 指定したパラメータが最後の要素の場合はtrue
     * --- 例）「... -hccommand」　＝＝＞　true
     * </pre>
     * @param args 入力パラメータリスト
     * @param parameter 値が存在するかチェックするパラメータ
     * @return 結果. true: 値が存在しない、false: 値が存在する.
     */
    public static boolean isNotContainedValuesIn(String[] args, String parameter) {
        // Set when the target option is seen and cleared by the next non-option token. For
        // {"-hccommand","f","-force_flag"} with "-force_flag" as the target, the flag is still set
        // after the loop, so the method returns true.
        boolean curArgIsParameter = false;

        for (String arg : args) {
            arg = StringUtils.trim(arg);

            // 入力パラメータが「パラメータ」に合致する場合は、次のコマンドライン入力パラメータが値である
            // 事を確認する為、フラグを設定する。
            if (StringUtils.startsWith(arg, "-")) {
                // 前のコマンドライン入力パラメータが「パラメータ」であるにもかかわらず、
                // 「値」と判断されるコマンドライン入力パラメータが空の場合は、TRUEを返却する。
                if (curArgIsParameter) {
                    // This fires for any option that follows the target, including unknown ones;
                    // the argument parameter itself is not trimmed before comparing.
                    return true;
                }

                if (arg.equalsIgnoreCase(parameter)) {
                    curArgIsParameter = true;
                }
                // Option tokens skip the reset below, so only a value token clears the flag.
                continue;
            }

            // 前のコマンドライン入力パラメータを「値」と判断する為フラグをfalseにする。
            curArgIsParameter = false;
        }

        if (curArgIsParameter) {
            return true;
        }

        return false;
    }
}
