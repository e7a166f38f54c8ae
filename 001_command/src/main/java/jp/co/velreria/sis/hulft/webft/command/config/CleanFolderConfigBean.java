/*
 * Holds the settings for one folder clean-up command as Apache Commons Digester reads them from an
 * XML settings file. The root webft element creates this bean, and the CommonConfigBean built for
 * webft/common is handed to it. Two elements under webft/specific/info_clean_folder fill in the
 * folder ID and path. A flag that no XML element binds records whether the command supplied any
 * parameter.
 */
package jp.co.velreria.sis.hulft.webft.command.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * フォルダのクリーンアップコマンドに関する設定情報を保持するBeanクラスです。
 */
@ObjectCreate(pattern = "webft")
public class CleanFolderConfigBean implements ConfigBean {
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
        // Digester calls this through the SetNext rule when webft/common closes, passing the bean
        // it built there; if the XML has no common element the field stays null.
        this.commonConfigBean = commonConfigBean;
    }

    // フォルダID
    @BeanPropertySetter(pattern = "webft/specific/info_clean_folder/object_id")
    private String objectId = null;

    /**
     * フォルダIDを取得します。
     *
     * @return フォルダIDです。
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * フォルダIDを設定します。
     *
     * @param objectId
     *            フォルダIDです。
     */
    public void setObjectId(String objectId) {
        // Digester fills this from the text of webft/specific/info_clean_folder/object_id, finding
        // the setter by the field name, so the field and setter must be renamed together; the
        // value stays null when the element is absent.
        this.objectId = objectId;
    }

    // フォルダパス
    @BeanPropertySetter(pattern = "webft/specific/info_clean_folder/object_path")
    private String objectPath = null;

    /**
     * フォルダパスを取得します。
     *
     * @return フォルダパスです。
     */
    public String getObjectPath() {
        return objectPath;
    }

    /**
     * フォルダパスを設定します。
     *
     * @param objectPath
     *            フォルダパスです。
     */
    public void setObjectPath(String objectPath) {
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
        // No XML pattern binds this flag, so it is false until code calls this setter.
        this.specifiedParameterFlag = specifiedParameterFlag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so a bean must not be changed while it sits
        // in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Compares every field by reflection; the nested CommonConfigBean is matched through its
        // own reflection-based equals, and a null argument gives false.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
