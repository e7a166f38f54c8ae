/*
 * Receives the info_user part of a webft/result response through Digester annotations. An instance
 * is created at webft/result/specific/info_user, the text of each listed child element is stored
 * as a string through the matching setter, and absent elements leave their fields null. The class
 * implements the marker interface ResponseBean and offers a reflective toString for display.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@ObjectCreate(pattern="webft/result/specific/info_user")
public class InfoUserResponseBean implements ResponseBean {
    @BeanPropertySetter(pattern="webft/result/specific/info_user/group_id")
    private String groupId;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/user_id")
    private String userId;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/passwd")
    private String passwd;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/user_name")
    private String userName;
    /**
     * The field name eMail starts with a lowercase letter, and JavaBeans introspection derives the
     * property name "eMail" from geteMail/seteMail, which lets the setter lookup find it. Renaming
     * the accessors to getEMail/setEMail would yield a property "EMail", and the e_mail element
     * would no longer map.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_user/e_mail")
    private String eMail;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/auth_id")
    private String authId;
    /**
     * available and the flag fields are raw text; nothing here turns them into booleans, so each
     * caller decides which strings count as set, and null means the element was absent.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_user/available")
    private String available;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/last_login")
    private String lastLogin;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/last_authorized")
    private String lastAuthorized;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/comment")
    private String comment;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/user_auth_flag")
    private String userAuthFlag;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/auth_available_flag")
    private String authAvailableFlag;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/ldap_auth_id")
    private String ldapAuthId;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/force_change_passwd_flag")
    private String forceChangePasswdFlag;
    @BeanPropertySetter(pattern="webft/result/specific/info_user/login_type")
    private String loginType;

	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getPasswd() {
		return passwd;
	}
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String geteMail() {
		return eMail;
	}
	public void seteMail(String eMail) {
		this.eMail = eMail;
	}
	public String getAuthId() {
		return authId;
	}
	public void setAuthId(String authId) {
		this.authId = authId;
	}
	public String getAvailable() {
		return available;
	}
	public void setAvailable(String available) {
		this.available = available;
	}
	public String getLastLogin() {
		return lastLogin;
	}
	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}
	public String getLastAuthorized() {
		return lastAuthorized;
	}
	public void setLastAuthorized(String lastAuthorized) {
		this.lastAuthorized = lastAuthorized;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getUserAuthFlag() {
		return userAuthFlag;
	}
	public void setUserAuthFlag(String userAuthFlag) {
		this.userAuthFlag = userAuthFlag;
	}
	public String getAuthAvailableFlag() {
		return authAvailableFlag;
	}
	public void setAuthAvailableFlag(String authAvailableFlag) {
		this.authAvailableFlag = authAvailableFlag;
	}
	public String getLdapAuthId() {
		return ldapAuthId;
	}
	public void setLdapAuthId(String ldapAuthId) {
		this.ldapAuthId = ldapAuthId;
	}
	public String getForceChangePasswdFlag() {
		return forceChangePasswdFlag;
	}
	public void setForceChangePasswdFlag(String forceChangePasswdFlag) {
		this.forceChangePasswdFlag = forceChangePasswdFlag;
	}
	public String getLoginType() {
		return loginType;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	/**
	 * reflectionToString lists every non-static, non-transient field with its value in
	 * SHORT_PREFIX_STYLE, e.g. InfoUserResponseBean[groupId=g1,userId=u1,passwd=<null>,...],
	 * showing unset fields as <null>. A newly added field appears in the output automatically, and
	 * passwd is included like any other field.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
	}

}
