/*
 * Empties a remote folder. The target comes from the command-line object ID or path, or from the
 * config file when neither is given. The missing member of the pair is looked up on the server,
 * the object is checked to be a folder, and each entry in its object tree is deleted in turn. The
 * first failed deletion ends the run.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;
import java.util.List;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.CleanFolderConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.CleanFolderConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetObjectResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.InfoObject;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * フォルダ内を外部から一括で削除する。
 *
 */
public class CleanFolderExecutor extends ApiExecutor {

    private static final Logger log = LoggerFactory.getLogger(CleanFolderExecutor.class);

    /**
     * コンストラクタ。
     * @param configFile 設定ファイル。
     * @param commandInfo コマンド情報。
     */
    public CleanFolderExecutor(File configFile, CommandInfo commandInfo) {
        super(configFile, commandInfo);
    }

    @Override
    protected void executeApi(String[] args) throws WebftException {
        log.debug("executeApi start");

        // 設定ファイルをパース
        CleanFolderConfigBean configBean = ParseUtils.parseConfigFileToConfigBean(configFile, CleanFolderConfigBean.class);

        // コマンドラインパラメータを取得する。
        String objectId = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_OBJECT_ID);
        String objectPath = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_OBJECT_PATH);

        // If either parameter is given on the command line, both config values are replaced by the
        // command-line ones, including the one left empty. The flag is set on the bean before it
        // is validated.
        if (StringUtils.isNotEmpty(objectId) ||
        		StringUtils.isNotEmpty(objectPath)) {
            configBean.setObjectId(objectId);
            configBean.setObjectPath(objectPath);

            // コマンドラインで指定されたことを示すフラグ
            configBean.setSpecifiedParameterFlag(true);
        } else {
            objectId = configBean.getObjectId();
            objectPath = configBean.getObjectPath();
        }

        // 必須タグの入力チェック
        CleanFolderConfigValidator validator = new CleanFolderConfigValidator();
        validator.checkError(requiredTagBean, configBean);

        // The object ID takes precedence when both are present; the path looked up from it is used
        // in the not-a-folder error message.
        if (StringUtils.isNotEmpty(objectId)) {
            objectPath = getObjectPath(objectId);
        } else {
            objectId = getObjectId(objectPath);
        }

        GetObjectResponseBean objectResponseBean = getObjectResponse(objectId);

        // BooleanUtils.toBoolean accepts values such as "true", "yes" or "on". Anything else,
        // including null, counts as not a folder and throws
        // RC_INVALID_PARAMETER_NOT_FOLDER_OBJECT.
        if (!(BooleanUtils.toBoolean(objectResponseBean.getIsBranch()))) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_NOT_FOLDER_OBJECT, "objectPath: " + objectPath);
        }

        List<InfoObject> objects = objectResponseBean.getInfoObjtree();

        // An empty list deletes nothing and the command completes normally.
        for (InfoObject object : objects) {
            deleteObject(object.getObjectId());
        }

        log.debug("executeApi end");
    }
}
