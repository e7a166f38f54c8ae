/*
 * Holds the result of a folder import call, which Commons Digester builds from the webft/result
 * element. The instance is created when that element opens. The common part is handed in through
 * the @SetNext setter, and the two counts under specific are copied in as raw text.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * フォルダ取込レスポンスBean
 */
@ObjectCreate(pattern="webft/result")
public class ImportResponseBean extends AbstractResponseBean {

    /** CommonResponseBean */
    private CommonResponseBean commonResponseBean = null;
    @Override
    public CommonResponseBean getCommonResponseBean() {
        return commonResponseBean;
    }
    /**
     * Digester calls this with the child CommonResponseBean; until then the getter above returns
     * null.
     */
    @SetNext
    public void setCommonResponseBean(CommonResponseBean inCommonResponseBean) {
        this.commonResponseBean = inCommonResponseBean;
    }


    /** 追加件数 */
    @BeanPropertySetter(pattern="webft/result/specific/insert_count")
    private String insertCount = null;
    /**
     * Counts stay as element text, so "12" remains the string "12" and a missing element leaves
     * null; callers parse them.
     */
    public String getInsertCount() {
        return insertCount;
    }
    public void setInsertCount(String insertCount) {
        this.insertCount = insertCount;
    }

    /** 更新件数 */
    @BeanPropertySetter(pattern="webft/result/specific/update_count")
    private String updateCount = null;
    public String getUpdateCount() {
        return updateCount;
    }
    public void setUpdateCount(String updateCount) {
        this.updateCount = updateCount;
    }

}
