/*
 * Holds the settings for deleting one object. Digester creates the bean at the root webft element
 * and attaches the shared CommonConfigBean through the SetNext setter. It reads the object ID and
 * path as plain text from the info_delete_object elements, and both stay null when their elements
 * are missing. The specified-parameter flag is bound to no element and is set only by code.
 */
package jp.co.velreria.sis.hulft.webft.command.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * オブジェクトの削除コマンドに関する設定情報を保持するBeanクラスです。
 */
@ObjectCreate(pattern = "webft")
public class DeleteObjectConfigBean implements ConfigBean {
    // 共通Configuration
    private CommonConfigBean commonConfigBean;

    /**
     * 共通設定情報を取得します。
     *
     * @return 共通設定情報のBeanクラスです。
     */
    public CommonConfigBean getCommonConfigBean() {
        return commonConfigBean;
    }

    /**
     * 共通設定情報を設定します。
     *
     * @param commonConfigBean
     *            共通設定情報のBeanクラスです。
     */
    @SetNext
    public void setCommonConfigBean(CommonConfigBean commonConfigBean) {
        // Digester passes in the bean built for webft/common when that element closes; without a
        // common element in the XML this stays null.
        this.commonConfigBean = commonConfigBean;
    }

    // オブジェクトID
    @BeanPropertySetter(pattern = "webft/specific/info_delete_object/object_id")
    private String objectId = null;

    /**
     * オブジェクトIDを取得します。
     *
     * @return オブジェクトIDです。
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * オブジェクトIDを設定します。
     *
     * @param objectId
     *            オブジェクトIDです。
     */
    public void setObjectId(String objectId) {
        // Digester binds object_id under info_delete_object by the field name, so renaming the
        // field or this setter breaks the binding.
        this.objectId = objectId;
    }

    // オブジェクトパス
    @BeanPropertySetter(pattern = "webft/specific/info_delete_object/object_path")
    private String objectPath = null;

    /**
     * オブジェクトパスを取得します。
     *
     * @return オブジェクトパスです。
     */
    public String getObjectPath() {
        return objectPath;
    }

    /**
     * オブジェクトパスを設定します。
     *
     * @param objectPath
     *            オブジェクトパスです。
     */
    public void setObjectPath(String objectPath) {
        // The path is stored separately from the ID and is not checked against it here, so either
        // one, both or neither may be present.
        this.objectPath = objectPath;
    }

    /*
     * コマンドコンフィグに必須の項目
     */

    /** コマンド上に何らかのパラメータが指定されたか否か */
    private boolean specifiedParameterFlag = false;

    /**
     * コマンド上に何らかのパラメータが指定されたか否かを取得します。
     *
     * @return 何らかのパラメータが指定された場合はtrue，そうでない場合はfalseです。
     */
    public boolean isSpecifiedParameterFlag() {
        return specifiedParameterFlag;
    }

    /**
     * コマンド上に何らかのパラメータが指定されたか否かを設定します。
     *
     * @param specifiedParameterFlag
     *            何らかのパラメータが指定された場合はtrue，そうでない場合はfalseです。
     */
    public void setSpecifiedParameterFlag(boolean specifiedParameterFlag) {
        // The flag starts false and only code calls this setter, because no XML pattern sets it.
        this.specifiedParameterFlag = specifiedParameterFlag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Reflects over the same fields as equals, so any setter call on a bean held in a
        // hash-based collection changes its hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the ID, path, flag and nested CommonConfigBean field by field through
        // reflection.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
