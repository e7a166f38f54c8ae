/*
 * Wraps only the common block of an export response, created by Digester at webft/result; unlike
 * its siblings, it implements ResponseBean directly rather than extending AbstractResponseBean.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * <p>
 * エクスポート（{@link jp.co.velreria.sis.hulft.webft.command.impl.ExportCommand} ） のレスポンスBean。<br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class ExportResponseBean implements ResponseBean {

    /** レスポンスXMLを取り込みます。 */
    private CommonResponseBean commonResponseBean;

    /**
     * 共通レスポンスBeanを取得します。
     * @return 共通レスポンスBean
     */
    public CommonResponseBean getCommonResponseBean() {
        // Null when the response carries no common element.
        return commonResponseBean;
    }

    /**
     * 共通レスポンスBeanを設定します。
     * @param commonResponseBean 共通レスポンスBean
     */
    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
        // Called by Digester once the common element has been parsed.
        this.commonResponseBean = commonResponseBean;
    }
}
