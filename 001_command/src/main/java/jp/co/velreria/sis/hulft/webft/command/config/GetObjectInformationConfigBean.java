/*
 * Holds the settings for reading an object's attribute values. Digester creates it at the root
 * webft element, attaches the shared CommonConfigBean through the SetNext setter, and copies the
 * object path from webft/specific/info_get_object/object_path. A flag that no XML element binds
 * records whether the command supplied any parameter.
 */
package jp.co.velreria.sis.hulft.webft.command.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * オブジェクトの属性値の獲得コマンドに関する設定情報を保持するBeanクラスです。
 */
@ObjectCreate(pattern = "webft")
public class GetObjectInformationConfigBean implements ConfigBean {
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
        // Digester passes the bean built for webft/common here when that element closes; without
        // one the field stays null.
        this.commonConfigBean = commonConfigBean;
    }

    // オブジェクトパス
    @BeanPropertySetter(pattern = "webft/specific/info_get_object/object_path")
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
        // The path is the only command-specific value read from the XML here, and it stays null
        // when object_path is absent.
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
        // The flag starts false and is changed only by code, because no XML pattern binds it.
        this.specifiedParameterFlag = specifiedParameterFlag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the path, the flag and the nested CommonConfigBean by reflection; hashCode
        // reflects over the same fields.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
