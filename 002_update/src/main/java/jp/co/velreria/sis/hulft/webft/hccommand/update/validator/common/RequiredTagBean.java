/*
 * Holds the text of the required config sections and is filled by Commons Digester from its
 * annotations. One instance is created for the root "webft" element, and each field is set from
 * the body of the element at its pattern. ParameterValidator parses the config file into this bean
 * and hands it to both config validators alongside the bean each one checks. All fields start
 * null, so a section absent from the file leaves its field null.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

/**
 * <pre>
 * コンフィグファイルの必須項目タグ値を格納するBeanクラス.
 * </pre>
 */
@ObjectCreate(pattern = "webft")
public class RequiredTagBean {

    // 共通項目
    @BeanPropertySetter(pattern = "webft/common")
    private String commonTag = null;

    /**
     * Nested under webft/common; each field captures only the body of its own element, not that of
     * its parent.
     */
    @BeanPropertySetter(pattern = "webft/common/info_connection")
    private String infoConnectionTag = null;

    @BeanPropertySetter(pattern = "webft/common/info_login")
    private String infoLoginTag = null;

    // スペシフィックチェック項目
    @BeanPropertySetter(pattern = "webft/specific")
    private String specificTag = null;

    /**
     * The only field under the specific section; its sibling field above covers the webft/specific
     * element itself.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_hcupdate")
    private String infoHcupdateTag = null;

    /**
     * コモンタグを戻します。
     * @return commonTag
     */
    public String getCommonTag() {
        return commonTag;
    }

    /**
     * コモンタグを設定します。
     * @param commonTag セットする commonTag
     */
    public void setCommonTag(final String commonTag) {
        this.commonTag = commonTag;
    }

    /**
     * 接続タグを戻します。
     * @return infoConnectionTag
     */
    public String getInfoConnectionTag() {
        return infoConnectionTag;
    }

    /**
     * 接続タグを設定します。
     * @param infoConnectionTag セットする infoConnectionTag
     */
    public void setInfoConnectionTag(final String infoConnectionTag) {
        this.infoConnectionTag = infoConnectionTag;
    }

    /**
     * ログインタグを戻します。
     * @return infoLoginTag
     */
    public String getInfoLoginTag() {
        return infoLoginTag;
    }

    /**
     * ログインタグを設定します。
     * @param infoLoginTag セットする infoLoginTag
     */
    public void setInfoLoginTag(final String infoLoginTag) {
        this.infoLoginTag = infoLoginTag;
    }

    /**
     * スペシフィックタグを戻します。
     * @return specificTag
     */
    public String getSpecificTag() {
        return specificTag;
    }

    /**
     * スペシフィックタグを設定します。
     * @param specificTag セットする specificTag
     */
    public void setSpecificTag(final String specificTag) {
        this.specificTag = specificTag;
    }

    /**
     * HCUpdateタグを戻します。
     * @return infoHcupdateTag
     */
    public String getInfoHcupdateTag() {
        return infoHcupdateTag;
    }

    /**
     * HCUpdateタグを設定します。
     * @param infoHcupdateTag セットする infoHcupdateTag
     */
    public void setInfoHcupdateTag(final String infoHcupdateTag) {
        this.infoHcupdateTag = infoHcupdateTag;
    }
}
