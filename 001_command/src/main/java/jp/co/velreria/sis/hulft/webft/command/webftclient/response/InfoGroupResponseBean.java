/*
 * Maps one info_group element of a webft XML result onto a plain bean through Commons Digester
 * annotations. Digester creates the instance when it reaches the info_group element. It then
 * writes each child tag's body text into the field bound to that tag's pattern, calling the
 * matching setter. Every value stays the raw String from the XML, with no parsing or checks, and a
 * child tag that is absent leaves its field null. Callers read the result through the getters, and
 * toString gives a one-line dump of all eleven fields.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * The pattern is matched as a full path from the document root, so an info_group element anywhere
 * else in the XML creates no bean. A result with two info_group elements at this path yields two
 * separate instances.
 */
@ObjectCreate(pattern = "webft/result/specific/info_group")
public class InfoGroupResponseBean implements ResponseBean {

    /** group_idタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/group_id")
    private String groupId;
    /** group_nameタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/group_name")
    private String groupName;
    /** auth_available_flagタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/auth_available_flag")
    private String authAvailableFlag;
    /** ldap_auth_idタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/ldap_auth_id")
    private String ldapAuthId;
    /** commentタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/comment")
    private String comment;
    /** storage_warnタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/storage_warn")
    private String storageWarn;
    /** storage_limitタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/storage_limit")
    private String storageLimit;
    /** object_limitタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/object_limit")
    private String objectLimit;
    /** registerable_user_limitタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/registerable_user_limit")
    private String registerableUserLimit;
    /** sysconf_idタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/sysconf_id")
    private String sysconfId;
    /** login_typeタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_group/login_type")
    private String loginType;

    /**
     * @return groupId
     */
    public String getGroupId() {
        // Returns null when the group_id tag was absent, because nothing gives the field a
        // default.
        return this.groupId;
    }

    /**
     * @param groupId groupId
     */
    public void setGroupId(String groupId) {
        // Digester sets each annotated field through its bean setter, using the field name as the
        // property name. Renaming a field without its setter, or the reverse, stops that tag from
        // being filled.
        this.groupId = groupId;
    }

    /**
     * @return groupName
     */
    public String getGroupName() {
        return this.groupName;
    }

    /**
     * @param groupName groupName
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @return authAvailableFlag
     */
    public String getAuthAvailableFlag() {
        return this.authAvailableFlag;
    }

    /**
     * @param authAvailableFlag authAvailableFlag
     */
    public void setAuthAvailableFlag(String authAvailableFlag) {
        // The flag is stored exactly as the tag's text, and nothing here checks or converts it, so
        // callers decide which values count as set.
        this.authAvailableFlag = authAvailableFlag;
    }

    /**
     * @return ldapAuthId
     */
    public String getLdapAuthId() {
        return this.ldapAuthId;
    }

    /**
     * @param ldapAuthId ldapAuthId
     */
    public void setLdapAuthId(String ldapAuthId) {
        this.ldapAuthId = ldapAuthId;
    }

    /**
     * @return comment
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * @param comment comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return storageWarn
     */
    public String getStorageWarn() {
        return this.storageWarn;
    }

    /**
     * @param storageWarn storageWarn
     */
    public void setStorageWarn(String storageWarn) {
        this.storageWarn = storageWarn;
    }

    /**
     * @return storageLimit
     */
    public String getStorageLimit() {
        return this.storageLimit;
    }

    /**
     * @param storageLimit storageLimit
     */
    public void setStorageLimit(String storageLimit) {
        // Limits arrive as text, and a caller that needs a number must parse it. That caller must
        // handle null when the tag was absent and a parse failure when the text is not numeric.
        this.storageLimit = storageLimit;
    }

    /**
     * @return objectLimit
     */
    public String getObjectLimit() {
        return this.objectLimit;
    }

    /**
     * @param objectLimit objectLimit
     */
    public void setObjectLimit(String objectLimit) {
        this.objectLimit = objectLimit;
    }

    /**
     * @return registerableUserLimit
     */
    public String getRegisterableUserLimit() {
        return this.registerableUserLimit;
    }

    /**
     * @param registerableUserLimit registerableUserLimit
     */
    public void setRegisterableUserLimit(String registerableUserLimit) {
        this.registerableUserLimit = registerableUserLimit;
    }

    /**
     * @return sysconfId
     */
    public String getSysconfId() {
        return this.sysconfId;
    }

    /**
     * @param sysconfId sysconfId
     */
    public void setSysconfId(String sysconfId) {
        this.sysconfId = sysconfId;
    }

    /**
     * @return loginType
     */
    public String getLoginType() {
        // Like every other field, the login type comes back as the tag's text with no mapping to a
        // fixed set of values.
        return this.loginType;
    }

    /**
     * @param loginType loginType
     */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * ToString
     */
    public String toString() {
        // Reflection lists each instance field after the short class name, such as
        // InfoGroupResponseBean[groupId=G1,groupName=<null>,...] when group_name was missing,
        // because the default style writes null as <null>.
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
