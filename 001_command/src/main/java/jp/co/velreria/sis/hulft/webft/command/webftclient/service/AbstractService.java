/*
 * Shared base for the request services: each subclass fills the client obtained from
 * WebftClient.getInstance() and then calls execute. execute sends the request and rejects any HTTP
 * status other than 200. It parses the body into the requested response bean class and passes the
 * common part to updateSession when that part reports success. infoResponse turns the common part
 * into one log line, adding the static user and group IDs that every subclass shares.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import java.io.IOException;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.webftclient.WebftClient;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.AbstractResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.CommonResponseBean;

import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 各Serviceクラスの継承元抽象クラス
 */
public abstract class AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(AbstractService.class);

    /**
     * Obtained once per service object; every subclass adds its request parameters to this client
     * before calling execute.
     */
    protected WebftClient webftClient = WebftClient.getInstance();

    /**
     * Static, so one value is seen by all services; infoResponse reads it as user_id for the log
     * line.
     */
    protected static String currentUserId;

    /**
     * Shared across services in the same way as currentUserId; infoResponse logs it as group_id.
     */
    protected static String currentGroupId;

    /**
     * サーバーレスポンスをログ出力用に成形
     *
     * @param commonBean
     * @return response [String] 成形したレスポンス
     * */
    protected String infoResponse(CommonResponseBean commonBean) {

        StringBuilder sb = new StringBuilder();

        sb.append("return_code[" + commonBean.getReturnCode() + "] ");
        sb.append("detail_code[" + commonBean.getDetailCode() + "] ");
        sb.append("group_id[" + currentGroupId + "] ");
        sb.append("user_id [" + currentUserId + "] ");
        sb.append("jsessionid[" + commonBean.getJsessionid() + "] ");
        sb.append("session_validation[" + commonBean.getSessionValidation() + "] ");
        sb.append("error_message[" + commonBean.getErrorMessage() + "] ");
        sb.append("system_message[" + commonBean.getSystemMessage() + "] ");

        return sb.toString();

    }

    /**
     * 各コマンドの実行
     *
     * @param <T>
     * @param responseBeanClass - ResponseBeanクラス-
     * @return T （各コマンドResponseBeanクラス）
     * @throws WebftException
     */
    protected <T extends AbstractResponseBean> T execute(Class<T> responseBeanClass) throws WebftException {

        T responseBean = null;
        CommonResponseBean commonBean = null;

        try {
            HttpResponse response = webftClient.execute();

            // Any status but 200, other 2xx codes included, is treated as a network error. The
            // body stream is closed first so the unread content is released before the exception
            // leaves.
            if (response.getStatusLine().getStatusCode() != 200) {
                response.getEntity().getContent().close();
                throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, "HTTPStatusCode: " + response.getStatusLine().getStatusCode());
            } else {
                responseBean = ParseUtils.parseHttpResponseToResponseBean(response, responseBeanClass);
                commonBean = responseBean.getCommonResponseBean();
            }

        } catch (IOException e) {
            // ネットワークエラー、サーバエラー
            throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
        }

        // Only a successful reply updates the client's session data; a failed one is still
        // returned, so callers can read its return and detail codes.
        if (commonBean.isSuccess()) {
            webftClient.updateSession(commonBean);
        }

        return responseBean;
    }

}
