/*
 * Collects the list of external authentication settings. Digester creates the bean at
 * webft/result, passes the common block to setCommonResponseBean and each parsed
 * LdapAuthInformation to setLdapAuthInformation, which appends it. The list keeps parse order and
 * starts empty.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * <p>
 * LDAP連携設定取得（{@link jp.co.velreria.sis.hulft.webft.command.impl.GetLdapAuthInformationCommand}
 * ）のレスポンスBean。<br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class GetLdapAuthInformationResponseBean extends AbstractResponseBean {

    /** レスポンスXMLを取り込みます。 */
    private CommonResponseBean commonResponseBean;

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonResponseBean getCommonResponseBean() {
        // Null if no common element was parsed.
        return commonResponseBean;
    }

    /**
     * 共通レスポンスBeanを設定します。
     * @param commonResponseBean 共通レスポンスBean
     */
    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
        // Replaces any common bean set earlier.
        this.commonResponseBean = commonResponseBean;
    }

    /** 複数を受け取るように、リストに */
    private final List<LdapAuthInformation> ldapAuthInformation = new ArrayList<LdapAuthInformation>();

    /**
     * 外部認証先一覧を取得します。
     * @return 外部認証先一覧
     */
    public List<LdapAuthInformation> getLdapAuthInformation() {
        // Live list, which is empty when the response lists no settings.
        return ldapAuthInformation;
    }

    /**
     * 外部認証先情報を外部認証先一覧に追加します。
     * @param ldapAuthInformation 外部認証先情報
     */
    @SetNext
    public void setLdapAuthInformation(LdapAuthInformation ldapAuthInformation) {
        // Appends rather than assigns, so each parsed entry is kept, duplicates included.
        this.ldapAuthInformation.add(ldapAuthInformation);
    }

}
