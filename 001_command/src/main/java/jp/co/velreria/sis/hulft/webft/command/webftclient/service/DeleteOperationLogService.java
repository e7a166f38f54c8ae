/*
 * Deletes one shared file transfer execution history entry identified by operation ID and history
 * type. It follows the common service sequence: log the request, then set the common parameters,
 * the action name and its two parameters on the shared client. It then calls execute for the
 * parsed DeleteOperationLogResponseBean.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteOperationLogResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 「ファイル転送の共有実行履歴の個別削除」機能Service
 */
public class DeleteOperationLogService extends AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(DeleteOperationLogService.class);

    /**
     * Cached action name used in the "Started API" line.
     */
    private String actionName = WebApiInfo.DELETEOPERATIONLOG.actionName();

    /**
     * 「ファイル転送の共有実行履歴の個別削除」の実行
     *
     * @param operationId - 削除するファイル転送の共有実行履歴のオペレーションID -
     * @param operationType
     *            - 履歴種別 -
     * @return DeleteOperationLogResponseBean
     * @throws WebftException
     */
    public DeleteOperationLogResponseBean deleteOperationLog(String operationId, String operationType)
            throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("operation_id[" + operationId + "]");
        sb.append("operation_type[" + operationType + "]");

        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.DELETEOPERATIONLOG);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("operation_id", operationId);
        // operation_type is passed through as given; this class does not check which history types
        // are valid.
        webftClient.addParam("operation_type", operationType);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        DeleteOperationLogResponseBean deleteOperationLogResponseBean = execute(DeleteOperationLogResponseBean.class);

        // Uses the client's action name, which setActionName set to this same API earlier in the
        // method.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - "
                + infoResponse(deleteOperationLogResponseBean.getCommonResponseBean()));
        LOG.debug(deleteOperationLogResponseBean.toString());

        return deleteOperationLogResponseBean;

    }
}
