/*
 * Receives the result of a folder event log deletion. Digester creates the bean at webft/result,
 * attaches the CommonResponseBean through setCommonResponseBean, and passes the text of every
 * webft/result/specific/operation_id element to setOperationId. That setter appends instead of
 * assigning, so the operationId field stays null and all returned IDs collect in outOperationId in
 * document order.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * <p>
 * フォルダイベントログ削除（{@link jp.co.velreria.sis.hulft.webft.command.impl.DeleteFolderEventLogCommand}）のレスポンスBean。 <br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class DeleteFolderEventLogResponseBean extends AbstractResponseBean {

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
        // Invoked by Digester when the common element ends; a second common element would
        // overwrite the first.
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
