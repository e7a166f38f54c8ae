/*
 * Receives the result of an LDAP-synchronised user deletion. Digester creates the bean at
 * webft/result, attaches the common block through setCommonResponseBean, and stores the text of
 * webft/result/specific/ldap_auth_id in ldapAuthId through its setter. Only one value is held, so
 * if the ldap_auth_id element repeats, the last one wins.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * <p>
 * ユーザ削除（LDAP同期）（{@link jp.co.velreria.sis.hulft.webft.command.impl.DeleteUserInformationSyncLdapCommand}
 * ）のレスポンスBean。<br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class DeleteUserInformationSyncLdapResponseBean extends AbstractResponseBean {

    /** レスポンスXMLを取り込みます。 */
    private CommonResponseBean commonResponseBean;

    /** レスポンスXMLのldap_auth_idを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/specific/ldap_auth_id")
    private String ldapAuthId;

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonResponseBean getCommonResponseBean() {
        // Null until Digester hands over the common bean.
        return commonResponseBean;
    }

    /**
     * 共通レスポンスBeanを設定します。
     * @param commonResponseBean 共通レスポンスBean
     */
    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
        // Called once the webft/result/common element has been fully parsed.
        this.commonResponseBean = commonResponseBean;
    }

    /**
     * ldapAuthIdを取得します。
     * @return ldapAuthId ldapAuthId
     */
    public String getLdapAuthId() {
        // Null if the ldap_auth_id element was absent.
        return ldapAuthId;
    }

    /**
     * ldapAuthIdを設定します。
     * @param ldapAuthId ldapAuthId
     */
    public void setLdapAuthId(String ldapAuthId) {
        // Receives the element body text; each call replaces the earlier value.
        this.ldapAuthId = ldapAuthId;
    }

    /**
     * The reflection output includes the nested common bean, rendered through its own toString.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
