/*
 * Deletes one download execution history entry by operation ID. It fills the shared client with
 * the common parameters, the action and operation_id, then execute sends the request and parses a
 * DeleteTransferLogResponseBean.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteTransferLogResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 「WebFTダウンロード実行履歴の個別削除」機能Service
 */
public class DeleteTransferLogService extends AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(DeleteTransferLogService.class);

    /**
     * Used only in the start log line.
     */
    private String actionName = WebApiInfo.DELETETRANSFERLOG.actionName();

    /**
     * 「WebFTダウンロード実行履歴の個別削除」の実行
     *
     * @param operationId - 削除するWebFTダウンロード実行履歴のオペレーションID -
     * @return DeleteTransferLogResponseBean
     * @throws WebftException
     */
    public DeleteTransferLogResponseBean deleteTransferLog(String operationId) throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("operation_id[" + operationId + "]");

        // The request parameters go to the debug log before they are added to the client, so they
        // are recorded even if the request later fails.
        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.DELETETRANSFERLOG);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("operation_id", operationId);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        DeleteTransferLogResponseBean deleteTransferLogResponseBean = execute(DeleteTransferLogResponseBean.class);

        // Reached only when execute returned without throwing; an error code from the server still
        // arrives here and is logged through infoResponse.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - "
                + infoResponse(deleteTransferLogResponseBean.getCommonResponseBean()));
        LOG.debug(deleteTransferLogResponseBean.toString());

        return deleteTransferLogResponseBean;

    }
}
