/*
 * Carries the settings for deleting operation log entries. Digester creates it at the root webft
 * element and links in the CommonConfigBean for webft/common through the SetNext setter. It fills
 * a target type and the start and end dates of the deletion range from the
 * info_delete_operation_log elements. All three stay null when their elements are absent and are
 * held as unparsed strings. A flag that no element binds records whether the command supplied any
 * parameter.
 */
package jp.co.velreria.sis.hulft.webft.command.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * 操作ログの削除コマンドに関する設定情報を保持するBeanクラスです。
 */
@ObjectCreate(pattern = "webft")
public class DeleteOperationLogConfigBean implements ConfigBean {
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
        // Digester calls this when webft/common closes, handing over the shared bean; the field
        // stays null if the XML has no common element.
        this.commonConfigBean = commonConfigBean;
    }

    // 対象種別
    @BeanPropertySetter(pattern = "webft/specific/info_delete_operation_log/operation_type")
    private String operationType = null;

    /**
     * 対象種別を取得します。
     *
     * @return 対象種別です。
     */
    public String getOperationType() {
        return operationType;
    }

    /**
     * 対象種別を設定します。
     *
     * @param operationType
     *            対象種別です。
     */
    public void setOperationType(String operationType) {
        // The target type is kept as the raw text of operation_type; checking which values it may
        // hold is left to the caller.
        this.operationType = operationType;
    }

    // 削除範囲開始日
    @BeanPropertySetter(pattern = "webft/specific/info_delete_operation_log/date_from")
    private String dateFrom = null;

    /**
     * 削除範囲開始日を取得します。
     *
     * @return 削除範囲開始日です。
     */
    public String getDateFrom() {
        return dateFrom;
    }

    /**
     * 削除範囲開始日を設定します。
     *
     * @param dateFrom
     *            削除範囲開始日です。
     */
    public void setDateFrom(String dateFrom) {
        // Receives the text of date_from under info_delete_operation_log with no date parsing;
        // null means the element was absent.
        this.dateFrom = dateFrom;
    }

    // 削除範囲終了日
    @BeanPropertySetter(pattern = "webft/specific/info_delete_operation_log/date_to")
    private String dateTo = null;

    /**
     * 削除範囲終了日を取得します。
     *
     * @return 削除範囲終了日です。
     */
    public String getDateTo() {
        return dateTo;
    }

    /**
     * 削除範囲終了日を設定します。
     *
     * @param dateTo
     *            削除範囲終了日です。
     */
    public void setDateTo(String dateTo) {
        // date_to is bound the same way and on its own, so a start date can be present without an
        // end date and the reverse.
        this.dateTo = dateTo;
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
        // No XML pattern binds this flag, so it is false until code calls the setter.
        this.specifiedParameterFlag = specifiedParameterFlag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hashes the type, both dates, the flag and the nested bean by reflection, matching what
        // equals compares.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Two beans are equal only when the operation type, both dates, the flag and the nested
        // CommonConfigBean all match.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
