/*
 * Removes a synchronized user identified by an LDAP link ID or a department user ID. It sets the
 * common parameters, the action and ldap_auth_id on the shared client and returns the bean that
 * execute parses.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteUserInformationSyncLdapResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 同期ユーザーの削除 Service
 */
public class DeleteUserInformationSyncLdapService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(DeleteUserInformationSyncLdapService.class);

    /**
     * Used for the start log line only.
     */
    private String actionName = WebApiInfo.DELETE_USER_INFORMATION_SYNC_LDAP.actionName();

    /**
     * 同期ユーザーの削除の実行
     *
     * @param ldapAuthId
     *            - LDAP連携IDまたは所属部署のユーザーID -
     * @return DeleteUserInformationSyncLdapResponseBean
     * @throws WebftException
     */
    public DeleteUserInformationSyncLdapResponseBean deleteUserInformationSyncLdap(String ldapAuthId)
            throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        // ldap_auth_id is logged just as it will be sent, null included.
        sb.append("ldap_auth_id=" + ldapAuthId + "]");

        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.DELETE_USER_INFORMATION_SYNC_LDAP);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("ldap_auth_id", ldapAuthId);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        DeleteUserInformationSyncLdapResponseBean bean = execute(DeleteUserInformationSyncLdapResponseBean.class);

        // Unlike most services here, the end line carries no return codes and the bean is not
        // dumped at debug level, so callers must inspect the returned bean for the result.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - ");

        return bean;

    }

}
