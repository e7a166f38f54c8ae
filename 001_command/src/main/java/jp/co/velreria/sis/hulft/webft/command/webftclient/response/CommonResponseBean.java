/*
 * Holds the common block of a response XML. Digester creates it at webft/result/common and fills
 * each field from the child element with the matching pattern, converting the return_code text to
 * int. The stored return code carries a 10000 offset that setReturnCode adds, and isSuccess and
 * isFailure remove that offset before comparing with NORMAL, so the getter and the two checks must
 * be read together. Equality, hash code and string form are all derived by reflection over the
 * instance fields.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * <p>
 * 共通レスポンスBean
 */
@ObjectCreate(pattern = "webft/result/common")
public class CommonResponseBean extends Object implements ResponseBean {

    /** 正常（ステータスコード） */
    public static final int NORMAL = 0;

    /** レスポンスXMLのjsessionidを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/common/jsessionid")
    private String jsessionid = null;

    /** レスポンスXMLのsession_validationを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/common/session_validation")
    private String sessionValidation = null;

    /** レスポンスXMLのreturn_codeを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/common/return_code")
    private int returnCode = 9999;

    /** レスポンスXMLのerrorMessageを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/common/error_message")
    private String errorMessage = "";

    /** レスポンスXMLのdetailCodeを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/common/detail_code")
    private String detailCode = null;

    /** レスポンスXMLのsystemMessageを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/common/system_message")
    private String systemMessage = null;

    /** レスポンスXMLのnumberOfPagesを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/common/number_of_pages")
    private String numberOfPages = null;

    /** レスポンスXMLのnumberOfRecordsを取り込みます。 */
    @BeanPropertySetter(pattern = "webft/result/common/number_of_records")
    private String numberOfRecords = null;

    /**
     * returnCodeを取得します。
     * @return returnCode
     */
    public int getReturnCode() {
        // Returns the offset value, not the raw code: a response return_code of 0 reads back as
        // 10000 and 3 as 10003, while a bean whose return code was never set still returns its
        // default 9999.
        return returnCode;
    }

    /**
     * returnCodeを設定します。
     * @param returnCode returnCode
     */
    public void setReturnCode(int returnCode) {
        // The offset is added to the argument, not to the current value, so each call replaces the
        // field. Passing getReturnCode back in adds the offset twice, so 10003 becomes 20003.
        this.returnCode = returnCode + 10000; // webftの戻り値に+10000追加する
    }

    /**
     * jsessionidを取得します。
     * @return jsessionid
     */
    public String getJsessionid() {
        // Null until the jsessionid element has been read.
        return jsessionid;
    }

    /**
     * jsessionidを設定します。
     * @param jsessionid jsessionid
     */
    public void setJsessionid(String jsessionid) {
        // Receives the element body text from Digester's BeanPropertySetter rule.
        this.jsessionid = jsessionid;
    }

    /**
     * sessionValidationを取得します。
     * @return sessionValidation
     */
    public String getSessionValidation() {
        // Null if the response has no session_validation element.
        return sessionValidation;
    }

    /**
     * sessionValidationを設定します。
     * @param sessionValidation sessionValidation
     */
    public void setSessionValidation(String sessionValidation) {
        this.sessionValidation = sessionValidation;
    }

    /**
     * errorMessageを取得します。
     * @return errorMessage
     */
    public String getErrorMessage() {
        // Returns an empty string rather than null when no error_message element was present,
        // unlike the other text fields.
        return errorMessage;
    }

    /**
     * errorMessageを設定します。
     * @param errorMessage errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        // A call with null replaces the empty-string default with null.
        this.errorMessage = errorMessage;
    }

    /**
     * detailCodeを取得します。
     * @return detailCode
     */
    public String getDetailCode() {
        // Null when the detail_code element is absent.
        return detailCode;
    }

    /**
     * detailCodeを設定します。
     * @param detailCode detailCode
     */
    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    /**
     * systemMessageを取得します。
     * @return systemMessage
     */
    public String getSystemMessage() {
        // Null when the system_message element is absent.
        return systemMessage;
    }

    /**
     * systemMessageを設定します。
     * @param systemMessage systemMessage
     */
    public void setSystemMessage(String systemMessage) {
        this.systemMessage = systemMessage;
    }

    /**
     * numberOfPagesを取得します。
     * @return numberOfPages
     */
    public String getNumberOfPages() {
        // Kept as the element text; no numeric parsing is done here, so callers must convert it
        // themselves.
        return numberOfPages;
    }

    /**
     * numberOfPagesを設定します。
     * @param numberOfPages numberOfPages
     */
    public void setNumberOfPages(String numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    /**
     * numberOfRecordsを取得します。
     * @return numberOfRecords
     */
    public String getNumberOfRecords() {
        // Kept as text, like numberOfPages; null when absent.
        return numberOfRecords;
    }

    /**
     * numberOfRecordsを設定します。
     * @param numberOfRecords numberOfRecords
     */
    public void setNumberOfRecords(String numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    /**
     * 処理成否の判定結果を取得します。
     * @return 実行結果の成否 True:正常 False:異常
     */
    public boolean isSuccess() {
        // Removes the offset before comparing. A stored 10000 (response code 0) gives true, while
        // 10003, or the default 9999 (which gives -1), gives false.
        return (returnCode - 10000) == NORMAL;
    }

    /**
     * 処理成否の判定結果を取得します。
     * @return 実行結果の成否 True:異常 False:正常
     */
    public boolean isFailure() {
        // Exact negation of isSuccess, so a bean whose return_code was never set counts as a
        // failure.
        return (returnCode - 10000) != NORMAL;
    }

    /**
     * Reflection covers every instance field, including the offset return code, while the static
     * NORMAL is skipped; equals below uses the same fields, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    /**
     * Prints the simple class name followed by each field and its value.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
