/*
 * Holds the single ldap_auth_id value read from webft/result/specific/info_ldap_auth; Digester
 * creates one instance per such element and fills the field from the child element's text, leaving
 * it null if that child is absent.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

@ObjectCreate(pattern="webft/result/specific/info_ldap_auth")
public class LdapAuthInformation {
    @BeanPropertySetter(pattern="webft/result/specific/info_ldap_auth/ldap_auth_id")
	private String ldapAuthId;

	public String getLdapAuthId() {
		return ldapAuthId;
	}

	public void setLdapAuthId(String ldapAuthId) {
		this.ldapAuthId = ldapAuthId;
	}
}
