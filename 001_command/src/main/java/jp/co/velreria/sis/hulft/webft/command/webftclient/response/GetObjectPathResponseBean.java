/*
 * Receives an object path lookup result. Digester creates the bean at webft/result, attaches the
 * common block, and copies the text of the object_id and object_path elements under
 * webft/result/specific into the two string fields through their setters. Both fields stay null
 * when the response omits those elements.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * <p>
 * オブジェクトパス取得（{@link jp.co.velreria.sis.hulft.webft.command.impl.GetObjectPathCommand}) レスポンスBean
 * 。<br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class GetObjectPathResponseBean extends AbstractResponseBean {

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
        // Called when webft/result/common ends; a later common element would replace it.
        this.commonResponseBean = commonResponseBean;
    }

    /** レスポンスXMLを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/specific/object_id")
    private String objectId;

    /** レスポンスXMLを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/specific/object_path")
    private String objectPath;

    /**
     * objectIdを取得します。
     * @return objectId
     */
    public String getObjectId() {
        // Text of the specific/object_id element, or null.
        return objectId;
    }

    /**
     * objectIdを設定します。
     * @param objectId objectId
     */
    public void setObjectId(String objectId) {
        // Digester calls this with the element body text; a repeated element keeps the last value.
        this.objectId = objectId;
    }

    /**
     * objectPathを取得します。
     * @return objectPath
     */
    public String getObjectPath() {
        // Text of the specific/object_path element, returned as sent, or null.
        return objectPath;
    }

    /**
     * objectPathを設定します。
     * @param objectPath objectPath
     */
    public void setObjectPath(String objectPath) {
        // Receives the object_path body text; no path normalisation happens here.
        this.objectPath = objectPath;
    }

    /**
     * The reflection output lists the common bean, objectId and objectPath, nulls included.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
