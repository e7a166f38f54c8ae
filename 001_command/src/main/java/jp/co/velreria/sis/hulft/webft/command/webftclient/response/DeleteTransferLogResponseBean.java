/*
 * Receives the result of a transfer log deletion. Digester creates the bean at webft/result,
 * attaches the common block through setCommonResponseBean, and hands the text of each
 * webft/result/specific/operation_id element to setOperationId. That setter appends to
 * outOperationId instead of assigning the field, so every returned ID is kept in document order
 * and the operationId field stays null.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * <p>
 * 転送ログ削除（{@link jp.co.velreria.sis.hulft.webft.command.impl.DeleteTransferLogCommand}）のレスポンスBean。 <br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class DeleteTransferLogResponseBean extends AbstractResponseBean {

    /** レスポンスXMLを取り込みます。 */
    private CommonResponseBean commonResponseBean;

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonResponseBean getCommonResponseBean() {
        // Null if the response had no common block.
        return commonResponseBean;
    }

    /**
     * 共通レスポンスBeanを設定します。
     * @param commonResponseBean 共通レスポンスBean
     */
    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
        // Invoked by Digester when the common element ends; a second common element would replace
        // the first.
        this.commonResponseBean = commonResponseBean;
    }

    /** 複数を受け取るように、リストに */
    private final List<String> outOperationId = new ArrayList<String>();

    /**
     * outOperationIdを取得します。
     * @return outOperationId outOperationId
     */
    public List<String> getOutOperationId() {
        // Returns the live list, which is empty when no operation_id was returned; callers that
        // change it change this bean.
        return outOperationId;
    }

    /** レスポンスXMLのoperation_idを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/specific/operation_id")
    private String operationId = null;

    /**
     * operationIdをoutOperationIdに追加します。
     * @param operationId operationId
     */
    public void setOperationId(String operationId) {
        // Duplicates are kept, so the list length equals the number of operation_id elements.
        outOperationId.add(operationId);
    }

}
