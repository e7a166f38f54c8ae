/*
 * Fetches transfer log entries from the server through the inherited web client. getTransferLog
 * logs the request, including the paging values. It then loads the common parameters, the action
 * and nine filter values into the shared client. The inherited execute sends the request and maps
 * the reply to a GetTransferLogResponseBean. Every value is passed on as the string the caller
 * gave.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetTransferLogResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 転送ログを取得する WebAPIを呼び出すサービス。
 */
public class GetTransferLogService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(GetTransferLogService.class);

    /**
     * Cached for the start log line; the end log line reads the action name back from the client
     * instead.
     */
    private String actionName = WebApiInfo.GETTRANSFERLOG.actionName();

    /**
     * 転送ログを取得する。
     * @param objectId
     * @param parentObjectId
     * @param loadType
     * @param status
     * @param dateFrom
     * @param dateTo
     * @param operationId
     * @param linesPerPage
     * @param currentPage
     * @return
     * @throws WebftException
     */
    public GetTransferLogResponseBean getTransferLog(String objectId, String parentObjectId, String loadType,
            String status, String dateFrom, String dateTo, String operationId, String linesPerPage, String currentPage)
            throws WebftException {
        LOG.info("Started API [" + actionName + "]");
        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("object_id[" + objectId + "] ");
        sb.append("parent_object_id[" + parentObjectId + "] ");
        sb.append("load_type[" + loadType + "] ");
        sb.append("status[" + status + "] ");
        sb.append("date_from[" + dateFrom + "]");
        sb.append("date_to[" + dateTo + "]");
        sb.append("operation_id[" + operationId + "] ");
        sb.append("lines_per_page[" + linesPerPage + "] ");
        sb.append("current_page[" + currentPage + "] ");
        // This logs at debug level only, so the parameters appear in the log only when debug is
        // enabled.
        LOG.debug(sb.toString());

        // The order is: common values first, then the action, then the filters; execute sends
        // whatever the client holds at that moment.
        webftClient.setCommonParams();
        webftClient.setActionName(WebApiInfo.GETTRANSFERLOG);
        webftClient.addParam("object_id", objectId);
        webftClient.addParam("parent_object_id", parentObjectId);
        webftClient.addParam("load_type", loadType);
        webftClient.addParam("status", status);
        webftClient.addParam("date_from", dateFrom);
        webftClient.addParam("date_to", dateTo);
        webftClient.addParam("operation_id", operationId);
        webftClient.addParam("lines_per_page", linesPerPage);
        webftClient.addParam("current_page", currentPage);

        // The bean is read at once for the end log line, so execute must return a parsed reply or
        // throw.
        GetTransferLogResponseBean getTransferLogResponseBean = execute(GetTransferLogResponseBean.class);

        LOG.info("Ended  API [" + webftClient.getActionName() + "] - " + infoResponse(getTransferLogResponseBean.getCommonResponseBean()));
        LOG.debug(getTransferLogResponseBean.toString()); // TODO 長いのでコメントアウトしてもいいかも・・。

        return getTransferLogResponseBean;
    }
}
