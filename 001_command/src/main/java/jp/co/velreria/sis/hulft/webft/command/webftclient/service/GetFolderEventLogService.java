/*
 * Searches folder event execution history with filters and paging. The eight arguments become
 * request parameters on the shared client after the common parameters and action are set, and
 * execute returns the parsed GetFolderEventLogResponseBean. Filter and paging values are strings
 * passed through unchanged, so no format check happens in this class.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetFolderEventLogResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 「フォルダイベント実行履歴の検索」機能Service
 */
public class GetFolderEventLogService extends AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(GetFolderEventLogService.class);

    /**
     * Used for the start log line.
     */
    private String actionName = WebApiInfo.GETFOLDEREVENTLOG.actionName();

    /**
     * 「フォルダイベント実行履歴の検索」機能の実行
     *
     * @param operationId
     *            - 絞込対象のオペレーションID -
     * @param folderEventId
     *            - 絞込対象のフォルダイベントID -
     * @param objectId
     *            - 絞込対象のフォルダオブジェクトID -
     * @param status
     *            - 絞込対象のステータス -
     * @param dateFrom
     *            - 絞込対象の日付From -
     * @param dateTo
     *            - 絞込対象の日付To -
     * @param linesPerPage
     *            - 1ページの表示行数 -
     * @param currentPage
     *            - 現在のページ -
     * @return GetFolderEventLogResponseBean
     * @throws WebftException
     */
    public GetFolderEventLogResponseBean getFolderEventLog(String operationId, String folderEventId,
            String objectId, String status, String dateFrom, String dateTo, String linesPerPage, String currentPage)
                    throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("operation_id[" + operationId + "] ");
        sb.append("folder_event_id[" + folderEventId + "] ");
        sb.append("object_id[" + objectId + "]");
        sb.append("status[" + status + "]");
        sb.append("date_from[" + dateFrom + "]");
        sb.append("date_to[" + dateTo + "]");

        // lines_per_page and current_page are added to the request below but are not part of this
        // debug line.
        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.GETFOLDEREVENTLOG);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("operation_id", operationId);
        // Each filter is added whatever its value, with no null or empty check in this method.
        webftClient.addParam("folder_event_id", folderEventId);
        webftClient.addParam("object_id", objectId);
        webftClient.addParam("status", status);
        webftClient.addParam("date_from", dateFrom);
        webftClient.addParam("date_to", dateTo);

        // Sent as the strings given, for example "50" and "2"; nothing here checks that they are
        // numeric or positive.
        webftClient.addParam("lines_per_page", linesPerPage);
        webftClient.addParam("current_page", currentPage);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        GetFolderEventLogResponseBean getFolderEventLogResponseBean = execute(GetFolderEventLogResponseBean.class);

        // Logs the return and detail codes at info; the full bean appears only in the debug line
        // below.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - "
                + infoResponse(getFolderEventLogResponseBean.getCommonResponseBean()));
        LOG.debug(getFolderEventLogResponseBean.toString());

        return getFolderEventLogResponseBean;
    }
}
