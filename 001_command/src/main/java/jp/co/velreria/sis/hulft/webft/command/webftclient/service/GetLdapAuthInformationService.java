/*
 * Fetches information about an LDAP-authenticated user by ID and name, optionally with the
 * password. It puts those three values on the shared client after the common parameters and
 * action, then returns the bean that execute parses.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetLdapAuthInformationResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LDAP認証ユーザーの情報取得 Service
 *
 */
public class GetLdapAuthInformationService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(GetLdapAuthInformationService.class);

    /**
     * Cached for the start log line.
     */
    private String actionName = WebApiInfo.GET_LDAP_AUTH_INFORMATION.actionName();

    /**
     * LDAP認証ユーザーの情報取得の実行
     *
     * @param ldapAuthId
     *            - LDAP連携IDまたは所属部署のユーザーID -
     * @param name
     *            - ユーザー名 -
     * @param includePasswdFlag
     *            - パスワードを含めるかのフラグ -
     * @return GetLdapAuthInformationResponseBean
     * @throws WebftException
     */
    public GetLdapAuthInformationResponseBean getLdapAuthInformation(String ldapAuthId, String name,
            String includePasswdFlag) throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        // All three values, include_passwd_flag among them, are logged at debug level exactly as
        // passed.
        sb.append("ldap_auth_id=" + ldapAuthId + "]");
        sb.append("name=" + name + "]");
        sb.append("include_passwd_flag=" + includePasswdFlag + "]");

        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.GET_LDAP_AUTH_INFORMATION);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("ldap_auth_id", ldapAuthId);
        // Both lookup values are added as given; there is no null or empty check in this method.
        webftClient.addParam("name", name);
        webftClient.addParam("include_passwd_flag", includePasswdFlag);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        GetLdapAuthInformationResponseBean bean = execute(GetLdapAuthInformationResponseBean.class);

        // The end line holds no response details and the bean is not dumped at debug level, so its
        // contents do not reach this class's log.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - ");

        return bean;

    }

}
