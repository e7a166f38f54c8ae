/*
 * Fetches the operation log from the server through the inherited web client. getOperationLog
 * writes a request log line, then loads the common parameters, the action and nine filter and
 * paging values into the client. The inherited execute sends the request and maps the reply to a
 * GetOperationLogResponseBean. The client is shared per service, so all parameters are set inside
 * this one call, between setCommonParams and execute.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetOperationLogResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 操作ログを取得する WebAPIを呼び出すサービス。
 */
public class GetOperationLogService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(GetOperationLogService.class);

    /**
     * Cached for the start log line only; the end log line reads the action name back from the
     * client.
     */
    private String actionName = WebApiInfo.GETOPERATIONLOG.actionName();

    /**
     * 操作ログを取得する。
     * @param operationType
     * @param operationId
     * @param groupId
     * @param userId
     * @param operationName
     * @param dateFrom
     * @param dateTo
     * @param linesPerPage
     * @param currentPage
     * @return
     * @throws WebftException
     */
    public GetOperationLogResponseBean getOperationLog(String operationType, String operationId, String groupId, String userId,
            String operationName, String dateFrom, String dateTo, String linesPerPage, String currentPage) throws WebftException {
        LOG.info("Started API [" + actionName + "]");
        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("operation_type[" + operationType + "] ");
        sb.append("operation_id[" + operationId + "] ");
        sb.append("group_id[" + groupId + "] ");
        sb.append("user_id[" + userId + "]");
        sb.append("operation_name[" + operationName + "]");
        sb.append("date_from[" + dateFrom + "]");
        sb.append("date_to[" + dateTo + "]");
        // This debug line lists the filters and dates but not lines_per_page or current_page,
        // which are still sent below.
        LOG.debug(sb.toString());

        // The common values go in first, then the action and the filters; execute sends whatever
        // the client holds at that point.
        webftClient.setCommonParams();
        webftClient.setActionName(WebApiInfo.GETOPERATIONLOG);
        webftClient.addParam("operation_type", operationType);
        webftClient.addParam("operation_id", operationId);
        webftClient.addParam("group_id", groupId);
        webftClient.addParam("user_id", userId);
        webftClient.addParam("operation_name", operationName);
        webftClient.addParam("date_from", dateFrom);
        webftClient.addParam("date_to", dateTo);
        webftClient.addParam("lines_per_page", linesPerPage);
        // Both paging values stay strings and are not range-checked here.
        webftClient.addParam("current_page", currentPage);

        // The bean is read straight away for the end log line, so execute must hand back a parsed
        // reply or throw.
        GetOperationLogResponseBean getOperationLogResponseBean = execute(GetOperationLogResponseBean.class);

        // infoResponse turns the common part of the reply into the short status text after the
        // dash.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - " + infoResponse(getOperationLogResponseBean.getCommonResponseBean()));
        LOG.debug(getOperationLogResponseBean.toString()); // TODO 長いのでコメントアウトしてもいいかも・・。

        return getOperationLogResponseBean;
    }
}
