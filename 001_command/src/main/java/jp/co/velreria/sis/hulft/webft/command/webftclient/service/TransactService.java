/*
 * Drives the transaction steps around file transfers. Each public wrapper stores a log label in
 * commandType and fixes the command (begin, commit or rollback) and the transfer type ("0" for
 * upload, "1" for download). It then calls transact, which logs the request, loads nine parameters
 * into the shared client and maps the reply through the inherited execute. A begin addresses its
 * object either by objectId or by parentObjectId plus name. Commit and rollback identify the
 * transaction by operationId. Only the upload begins carry update_flag and the three option
 * values.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.TransactResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transact WebAPIを呼び出すサービス。
 * トランザクションの開始、確定、ロールバックを行う。
 *
 */
public class TransactService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(TransactService.class);

    private String actionName = WebApiInfo.TRANSACT.actionName();

    /**
     * These values are sent unchanged as the "command" parameter and also appear in the log
     * labels.
     */
    private static final String BEGIN = "begin";
    private static final String COMMIT = "commit";
    private static final String ROLLBACK = "rollback";

    /**
     * These codes are sent as transact_type; the _STR values are used only to build log labels.
     */
    private static final String TYPE_UPLOAD = "0";
    private static final String TYPE_UPLOAD_STR = "Upload";
    private static final String TYPE_DOWNLOAD = "1";
    private static final String TYPE_DOWNLOAD_STR = "Download";

    /**
     * Instance state shared between the wrappers and transact, for example "(Upload-commit)".
     * Calling transact directly reuses whatever label was set last, or null on a new instance.
     */
    private String commandType;

    /**
     *
     * アップロード開始
     *
     * @param parentObjectId
     * @param name
     * @param updateFlag
     * @param option1
     * @param option2
     * @param option3
     * @return
     * @throws WebftException
     */
    public TransactResponseBean uploadBeginParentObjectId( //
            String parentObjectId, //
            String name, //
            String updateFlag, //
            String option1, //
            String option2, //
            String option3 //
            ) throws WebftException {
        commandType = "(" + TYPE_UPLOAD_STR + "-" + BEGIN + ")";
        // transact has no update_flag argument, so the upload begins add it to the client
        // themselves.
        webftClient.addParam("update_flag", updateFlag);
        // Addresses the object by parentObjectId and name, so objectId is null; operationId is
        // null because a begin has none to give.
        return transact(null, BEGIN, TYPE_UPLOAD, parentObjectId, name, null, option1, option2, option3);
    }

    /**
     *
     * アップロード開始
     *
     * @param objectId
     * @param name
     * @param updateFlag
     * @param option1
     * @param option2
     * @param option3
     * @return
     * @throws WebftException
     */
    public TransactResponseBean uploadBeginObjectId( //
            String objectId, //
            String name, //
            String updateFlag, //
            String option1, //
            String option2, //
            String option3 //
            ) throws WebftException {
        commandType = "(" + TYPE_UPLOAD_STR + "-" + BEGIN + ")";
        webftClient.addParam("update_flag", updateFlag);
        // Same as the parent-based begin, but addresses the object by objectId, so parentObjectId
        // is null.
        return transact(objectId, BEGIN, TYPE_UPLOAD, null, name, null, option1, option2, option3);
    }

    /**
     * アップロードコミット
     *
     * @param operationId
     * @return
     * @throws WebftException
     */
    public TransactResponseBean uploadCommit(String operationId) throws WebftException {
        commandType = "(" + TYPE_UPLOAD_STR + "-" + COMMIT + ")";
        // Example: uploadCommit("42") sends command=commit, transact_type=0 and operation_id=42,
        // and logs under "(Upload-commit)".
        return transact(null, COMMIT, TYPE_UPLOAD, null, null, operationId,
                null, null, null);
    }

    /**
     * アップロードロールバック
     *
     * @param operationId
     * @return
     * @throws WebftException
     */
    public TransactResponseBean uploadRollback(String operationId) throws WebftException {
        commandType = "(" + TYPE_UPLOAD_STR + "-" + ROLLBACK + ")";
        return transact(null, ROLLBACK, TYPE_UPLOAD, null, null, operationId,
                null, null, null);
    }

    /**
     * ダウンロード開始
     * @param objectId
     * @return
     */
    public TransactResponseBean downloadBegin(String objectId) throws WebftException {
        commandType = "(" + TYPE_DOWNLOAD_STR + "-" + BEGIN + ")";
        // The two downloadBegin overloads differ only in how they address the object: this one by
        // objectId, the next one by parentObjectId and name.
        return transact(objectId, BEGIN, TYPE_DOWNLOAD, null, null, null, null, null, null);
    }

    /**
     * ダウンロード開始
     * @param parentObjectId
     * @param name
     * @return
     */
    public TransactResponseBean downloadBegin(String parentObjectId, String name) throws WebftException {
        commandType = "(" + TYPE_DOWNLOAD_STR + "-" + BEGIN + ")";
        return transact(null, BEGIN, TYPE_DOWNLOAD, parentObjectId, name, null, null, null, null);
    }

    /**
     * ダウンロードコミット
     *
     * @param operationId
     * @return
     */
    public TransactResponseBean downloadCommit(String operationId) throws WebftException {
        commandType = "(" + TYPE_DOWNLOAD_STR + "-" + COMMIT + ")";
        return transact(null, COMMIT, TYPE_DOWNLOAD, null, null, operationId,
                null, null, null);
    }

    /**
     * ダウンロードロールバック
     *
     * @param operationId
     * @return
     */
    public TransactResponseBean downloadRollback(String operationId) throws WebftException {
        commandType = "(" + TYPE_DOWNLOAD_STR + "-" + ROLLBACK + ")";
        return transact(null, ROLLBACK, TYPE_DOWNLOAD, null, null, operationId,
                null, null, null);
    }

    /**
     * トランザクションの開始、確定、ロールバックを行う。
     * @param objectId
     * @param command
     * @param transactType
     * @param parentObjectId
     * @param name
     * @param operationId
     * @param option1
     * @param option2
     * @param option3
     * @return
     * @throws WebftException
     */
    public TransactResponseBean transact( //
            String objectId, //
            String command, //
            String transactType, //
            String parentObjectId, //
            String name, //
            String operationId, //
            String option1, //
            String option2, //
            String option3 //
            ) throws WebftException {
        // commandType is appended straight to the action name, giving, for example, "Started API
        // [<action>(Download-begin)]".
        LOG.info("Started API [" + actionName + commandType + "]");
        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("object_id[" + objectId + "] ");
        sb.append("command[" + command + "] ");
        sb.append("transact_type[" + transactType + "] ");
        sb.append("parent_object_id[" + parentObjectId + "] ");
        sb.append("name[" + name + "] ");
        sb.append("operation_id[" + operationId + "] ");
        sb.append("option1[" + option1 + "] ");
        sb.append("option2[" + option2 + "] ");
        sb.append("option3[" + option3 + "]");
        LOG.debug(sb.toString());

        // All nine keys are added on every call, including the null ones, whatever the command.
        webftClient.setCommonParams();
        webftClient.setActionName(WebApiInfo.TRANSACT);
        webftClient.addParam("object_id", objectId);
        webftClient.addParam("command", command);
        webftClient.addParam("transact_type", transactType);
        webftClient.addParam("parent_object_id", parentObjectId);
        webftClient.addParam("name", name);
        webftClient.addParam("operation_id", operationId);
        webftClient.addParam("option1", option1);
        webftClient.addParam("option2", option2);
        webftClient.addParam("option3", option3);

        // The bean's common part is read at once for the end log line, so execute must return a
        // parsed reply or throw.
        TransactResponseBean transactBean = execute(TransactResponseBean.class);

        LOG.info("Ended  API [" + actionName + commandType + "] - " + infoResponse(transactBean.getCommonResponseBean()));
        LOG.debug(transactBean.toString()); // TODO 長いのでコメントアウトしてもいいかも・・。

        return transactBean;
    }

}
