/*
 * Deletes one folder event execution history entry. It logs the request, sets the shared client's
 * common parameters and action, then adds the operation, folder event and object IDs. It hands off
 * to execute, which returns the parsed DeleteFolderEventLogResponseBean or throws WebftException
 * on an HTTP or I/O failure.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteFolderEventLogResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 「フォルダイベント実行履歴の個別削除」機能Service
 */
public class DeleteFolderEventLogService extends AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(DeleteFolderEventLogService.class);

    /**
     * Read when the service is created and used for the start log line; the end line asks the
     * client for its action name instead.
     */
    private String actionName = WebApiInfo.DELETEFOLDEREVENTLOG.actionName();

    /**
     * 「フォルダイベント実行履歴の個別削除」の実行
     *
     * @param operationId - 削除するフォルダイベント実行履歴のオペレーションID -
     * @param folderEventId
     *            - 削除するフォルダイベント実行履歴のフォルダイベントID -
     * @param objectId
     *            - 削除するフォルダイベント実行履歴のフォルダオブジェクトID -
     * @return DeleteFolderEventLogResponseBean
     * @throws WebftException
     */
    public DeleteFolderEventLogResponseBean deleteFolderEventLog(String operationId, String folderEventId,
            String objectId) throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("operation_id[" + operationId + "]");
        sb.append("folder_event_id[" + folderEventId + "]");
        sb.append("object_id[" + objectId + "]");

        // Parameters are logged at debug level only, and values appear as given, so a null
        // argument prints as "null".
        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.DELETEFOLDEREVENTLOG);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("operation_id", operationId);
        // Each ID is added exactly as passed; this method has no check for null or empty values.
        webftClient.addParam("folder_event_id", folderEventId);
        webftClient.addParam("object_id", objectId);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        DeleteFolderEventLogResponseBean deleteFolderEventLogResponseBean = execute(DeleteFolderEventLogResponseBean.class);

        LOG.info("Ended  API [" + webftClient.getActionName() + "] - "
                + infoResponse(deleteFolderEventLogResponseBean.getCommonResponseBean()));
        LOG.debug(deleteFolderEventLogResponseBean.toString());

        return deleteFolderEventLogResponseBean;
    }
}
