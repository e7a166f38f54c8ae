/*
 * Logs a user in and, on success, stores the group and user IDs from the reply in the inherited
 * currentGroupId and currentUserId fields. Later service calls then act as that user. login sends
 * the group, user, password, login type and client host through the shared client and the
 * inherited execute. The response bean is returned whether or not the login succeeded.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.LoginResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ログインする WebAPIを呼び出すサービス。
 * ログインしたユーザのグループIDとユーザIDを以降のリクエストで有効化。
 *
 */
public class LoginService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(LoginService.class);

    private String actionName = WebApiInfo.LOGIN.actionName();

    /**
     * login sends loginType exactly as given; it is not checked against these three codes.
     */
    public static final String LOGIN_TYPE_ID_PASSWORD = "0"; //  ユーザID、パスワードで認証
    public static final String LOGIN_TYPE_CERT = "1"; //クライアント証明書で認証
    public static final String LOGIN_TYPE_ID_PASSWORD_CERT = "2"; // ユーザID、パスワード、証明書で認証

    /**
     * ログインする。成功すれば groupId、userIdを保持して、以降のリクエストで有効化。
     * @param groupId
     * @param userId
     * @param passwd
     * @param loginType
     * @param clientHost
     * @return
     * @throws WebftException
     */
    public LoginResponseBean login(String groupId, String userId, String passwd, String loginType, String clientHost) throws WebftException {
        LOG.info("Started API [" + actionName + "]");
        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("group_id[" + groupId + "] ");
        sb.append("user_id[" + userId + "] ");
        sb.append("passwd[] "); // パスワードはログに記録しない。
        sb.append("login_type[" + loginType + "]");
        sb.append("client_host[" + clientHost + "]");
        LOG.debug(sb.toString());

        webftClient.setCommonParams();
        webftClient.setActionName(WebApiInfo.LOGIN);
        webftClient.addParam("group_id", groupId);
        webftClient.addParam("user_id", userId);
        // The password goes out as an ordinary form value; only the log line above hides it.
        webftClient.addParam("passwd", passwd);
        webftClient.addParam("login_type", loginType);
        webftClient.addParam("client_host", clientHost);

        LoginResponseBean loginResponseBean = execute(LoginResponseBean.class);
        if (loginResponseBean.getCommonResponseBean().isSuccess()) {
            // The IDs are taken from the server's reply, not from the arguments. A failed login
            // leaves the previously stored values untouched.
            currentGroupId = loginResponseBean.getInfoUserResponseBean().getGroupId();
            currentUserId = loginResponseBean.getInfoUserResponseBean().getUserId();
            LOG.info("User logged in. group_id [" + currentGroupId + "]  user_id [" + currentUserId + "]");
        }

        // The reply is logged even on failure, before it is returned to the caller.
        LOG.info("Ended  API [" + actionName + "] - " + infoResponse(loginResponseBean.getCommonResponseBean()));
        LOG.debug(loginResponseBean.toString()); // TODO 長いのでコメントアウトしてもいいかも・・。

        return loginResponseBean;
    }
}
