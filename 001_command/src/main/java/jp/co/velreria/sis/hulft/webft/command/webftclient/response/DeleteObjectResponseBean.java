/*
 * Digester binding for a DeleteObject reply. An instance is created at webft/result, and the
 * common part parsed from the response XML is passed in through setCommonResponseBean.
 * getCommonResponseBean returns it, or null if none was set.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * <p>
 * DeleteObject のレスポンスBean。共通部のみを取り込みます。<br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class DeleteObjectResponseBean extends AbstractResponseBean {

    /** レスポンスXMLを取り込みます。 */
    private CommonResponseBean commonResponseBean;

    @Override
    public CommonResponseBean getCommonResponseBean() {
        return commonResponseBean;
    }

    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
        this.commonResponseBean = commonResponseBean;
    }

}
