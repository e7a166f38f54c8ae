package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.GetOperationLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.DateValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * [概 要] 操作ログ取得コマンド向けconfigチェック
 */
public class GetOperationLogConfigValidator extends ConfigValidator {

    /** ロガー */
    private static final Logger log = LoggerFactory.getLogger(GetOperationLogConfigValidator.class);

    /** bean個数 specific */
    public String[] objectPathArray;

    /**
     * [概 要] 各コマンド向けのタグチェック <br>
     * [詳 細] 必須タグの有無をチェックする<br>
     */
    @Override
    public void checkTagError(RequiredTagBean rtb) throws WebftException {
        log.debug("checkTagError start");

        // The specific tag is checked first, so when both tags are missing the reported error is
        // 31000, not 44500.
        if (rtb.getSpecificTag() == null) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
        } else if (rtb.getInfoGetOperationLogTag() == null) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_GET_OPERATION_LOG_TAG, "<info_get_operation_log>");
        }

        log.debug("checkTagError end");

    }

    /**
     * [概 要] 項目チェック<br>
     * [詳 細] JavaBeanの各項目に対してチェックする。<br>
     */
    @Override
    public void checkFieldError(ConfigBean cnfBean) throws WebftException {
        // Besides rejecting bad values, this method rewrites the bean. Blank optional fields
        // become "" or a default, and dates are widened to 14 digits, so after it returns these
        // fields never hold null or whitespace-only text.
        log.debug("checkFieldError start");
        int errorNo = 0;

        // The cast throws ClassCastException for any bean that is not a GetOperationLogConfigBean.
        GetOperationLogConfigBean gtlcBean = (GetOperationLogConfigBean) cnfBean;

        // operationType
        if (StringUtils.isNotBlank(gtlcBean.getOperationType())) {
            // Blank covers null, empty and whitespace-only, and falls back to "0". A given value
            // must match "[0]|[1]", otherwise error 31017.
            if (!EnhancedGenericValidator.matchRegexp(gtlcBean.getOperationType()
                    , "[0]|[1]")) {

                log.debug("Validation Error:" + gtlcBean.getOperationType());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_TYPE
                        ,"operationType: " + gtlcBean.getOperationType());
            }
        } else {
            gtlcBean.setOperationType("0");
        }

        // operationIdチェック
        if (StringUtils.isNotBlank(gtlcBean.getOperationId())) {

            // The character check and the hex check both report 31015, so the code does not tell
            // which one failed. Only the 34-byte limit has its own code, 31016.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(gtlcBean.getOperationId())) {
                log.debug("Validation Error:" + gtlcBean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_ID
                            ,"operationId: " + gtlcBean.getOperationId());
            }
            if (!EnhancedGenericValidator.matchRegexp(gtlcBean.getOperationId(), "[0-9A-Fa-f]+")) {
                log.debug("Validation Error:" + gtlcBean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_ID
                            ,"operationId: " + gtlcBean.getOperationId());
            }
            if (!EnhancedGenericValidator.validMaxByteLength(gtlcBean.getOperationId()
                    , 34)) {

                log.debug("Validation Error:" + gtlcBean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OPERATION_ID
                            ,"operationId: " + gtlcBean.getOperationId());
            }

        } else {
            // An absent ID is stored as "" instead of null, and the same holds for operationName,
            // groupId and userId below.
            gtlcBean.setOperationId("");
        }

        // operationNameチェック
        if (StringUtils.isNotBlank(gtlcBean.getOperationName())) {

            // operationName, groupId and userId are checked in the same order: character class
            // first, then byte length, each with its own error code.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(gtlcBean.getOperationName())) {
                log.debug("Validation Error:" + gtlcBean.getOperationName());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_NAME
                            ,"operationName: " + gtlcBean.getOperationName());
            }
            if (!EnhancedGenericValidator.maxByteLength(gtlcBean.getOperationName()
                    , 64)) {

                log.debug("Validation Error:" + gtlcBean.getOperationName());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OPERATION_NAME
                            ,"operationName: " + gtlcBean.getOperationName());
            }

        } else {
            gtlcBean.setOperationName("");
        }

        // groupIdチェック
        if (StringUtils.isNotBlank(gtlcBean.getGroupId())) {

            if (!EnhancedGenericValidator.isHalfAlphabetNumber(gtlcBean.getGroupId())) {
                log.debug("Validation Error:" + gtlcBean.getGroupId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_GROUP_ID
                            ,"groupId: " + gtlcBean.getGroupId());
            }
            if (!EnhancedGenericValidator.maxByteLength(gtlcBean.getGroupId()
                    , 32)) {

                log.debug("Validation Error:" + gtlcBean.getGroupId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_GROUP_ID
                            ,"groupId: " + gtlcBean.getGroupId());
            }

        } else {
            gtlcBean.setGroupId("");
        }

        // userIdチェック
        if (StringUtils.isNotBlank(gtlcBean.getUserId())) {

            if (!EnhancedGenericValidator.isHalfAlphabetNumber(gtlcBean.getUserId())) {
                log.debug("Validation Error:" + gtlcBean.getUserId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_USER_ID
                            ,"userId: " + gtlcBean.getUserId());
            }
            if (!EnhancedGenericValidator.maxByteLength(gtlcBean.getUserId()
                    , 32)) {

                log.debug("Validation Error:" + gtlcBean.getUserId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_USER_ID
                            ,"userId: " + gtlcBean.getUserId());
            }

        } else {
            gtlcBean.setUserId("");
        }


        // The length is taken from the raw value, so leading or trailing spaces change it and lead
        // to the error branch. Only 8, 10, 12 or 14 characters are accepted.
        int dateFromLength = StringUtils.length(gtlcBean.getDateFrom());
        if (StringUtils.isNotBlank(gtlcBean.getDateFrom())) {
            //年月日(yyyyMMdd)
            if (dateFromLength == 8) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateFrom(), "yyyyMMdd")) {
                    log.debug("Validation Error:" + gtlcBean.getDateFrom());
                    // With the specified-parameter flag set, the 2xxxx code replaces the 3xxxx
                    // one. The same pairing holds for dateTo (21036/31006) and for the period
                    // check (21037/31022).
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
                }
                gtlcBean.setDateFrom(CommonUtils.formatDate(gtlcBean.getDateFrom(), "yyyyMMdd", "yyyyMMdd000000"));

            //年月日時(yyyyMMddHH)
            } else if (dateFromLength == 10) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateFrom(), "yyyyMMddHH")) {
                    log.debug("Validation Error:" + gtlcBean.getDateFrom());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
                }
                gtlcBean.setDateFrom(CommonUtils.formatDate(gtlcBean.getDateFrom(), "yyyyMMddHH", "yyyyMMddHH0000"));

            //年月日時分(yyyyMMddHHmm)
            } else if (dateFromLength == 12) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateFrom(), "yyyyMMddHHmm")) {
                    log.debug("Validation Error:" + gtlcBean.getDateFrom());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
                }
                gtlcBean.setDateFrom(CommonUtils.formatDate(gtlcBean.getDateFrom(), "yyyyMMddHHmm", "yyyyMMddHHmm00"));

            //年月日時分秒(yyyyMMddHHmmss)
            } else if (dateFromLength == 14) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateFrom(), "yyyyMMddHHmmss")) {
                    log.debug("Validation Error:" + gtlcBean.getDateFrom());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
                }
                gtlcBean.setDateFrom(CommonUtils.formatDate(gtlcBean.getDateFrom(), "yyyyMMddHHmmss", "yyyyMMddHHmmss"));

            // その他はエラー
            } else {
                log.debug("Validation Error:" + gtlcBean.getDateFrom());
                errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
            }

        } else {
            gtlcBean.setDateFrom("");
        }

        int dateToLength = StringUtils.length(gtlcBean.getDateTo());
        if (StringUtils.isNotBlank(gtlcBean.getDateTo())) {

            //年月日(yyyyMMdd)
            if (dateToLength == 8) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateTo(), "yyyyMMdd")) {
                    log.debug("Validation Error:" + gtlcBean.getDateTo());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + gtlcBean.getDateTo());
                }
                gtlcBean.setDateTo(CommonUtils.formatDate(gtlcBean.getDateTo(), "yyyyMMdd", "yyyyMMdd235959"));

            //年月日時(yyyyMMddHH)
            } else if (dateToLength == 10) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateTo(), "yyyyMMddHH")) {
                    log.debug("Validation Error:" + gtlcBean.getDateTo());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + gtlcBean.getDateTo());
                }
                gtlcBean.setDateTo(CommonUtils.formatDate(gtlcBean.getDateTo(), "yyyyMMddHH", "yyyyMMddHH5959"));

            //年月日時分(yyyyMMddHHmm)
            } else if (dateToLength == 12) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateTo(), "yyyyMMddHHmm")) {
                    log.debug("Validation Error:" + gtlcBean.getDateTo());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + gtlcBean.getDateTo());
                }
                gtlcBean.setDateTo(CommonUtils.formatDate(gtlcBean.getDateTo(), "yyyyMMddHHmm", "yyyyMMddHHmm59"));

            //年月日時分秒(yyyyMMddHHmmss)
            } else if (dateToLength == 14) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateTo(), "yyyyMMddHHmmss")) {
                    log.debug("Validation Error:" + gtlcBean.getDateTo());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + gtlcBean.getDateTo());
                }
                gtlcBean.setDateTo(CommonUtils.formatDate(gtlcBean.getDateTo(), "yyyyMMddHHmmss", "yyyyMMddHHmmss"));

            // その他はエラー
            } else {
                log.debug("Validation Error:" + gtlcBean.getDateTo());
                errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                throw new WebftException(errorNo, "dateTo: " + gtlcBean.getDateTo());
            }

        } else {
            gtlcBean.setDateTo("");
        }

        // 履歴期間チェック
        if (StringUtils.isNotBlank(gtlcBean.getDateFrom()) && StringUtils.isNotBlank(gtlcBean.getDateTo())) {
            if (gtlcBean.getDateFrom().compareTo(gtlcBean.getDateTo()) > 0) {
                errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM_AND_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM_AND_DATE_TO;
                throw new WebftException(errorNo
                        ,"dateFrom: " + gtlcBean.getDateFrom()
                                + " dateTo: " + gtlcBean.getDateTo());
            }
        }

        // outputType
        if (StringUtils.isNotBlank(gtlcBean.getOutputType())) {
            // A blank outputType defaults to "0", which also turns on the header-flag handling
            // below.
            if (!EnhancedGenericValidator.matchRegexp(gtlcBean.getOutputType(), "[0]|[1]")) {
                log.debug("Validation Error:" + gtlcBean.getOutputType());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OUTPUT_TYPE
                        ,"outputType: " + gtlcBean.getOutputType());
            }
        } else {
            gtlcBean.setOutputType("0");
        }

        // outputTypeが0の場合
        if (StringUtils.equals("0", gtlcBean.getOutputType())) {
            // The header flag is validated and defaulted only when outputType is "0"; for "1" it
            // is left as given. "true" and "false" are matched ignoring case, but the stored value
            // keeps the caller's casing.
            if (StringUtils.isNotBlank(gtlcBean.getOutputHeaderFlag())) {
                if (!StringUtils.equals("true", gtlcBean.getOutputHeaderFlag().toLowerCase())
                        && !StringUtils.equals("false", gtlcBean.getOutputHeaderFlag().toLowerCase())) {
                    log.debug("Validation Error:" + gtlcBean.getOutputHeaderFlag());
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OUTPUT_HEADER_FLAG
                            ,"outputHeaderFlag: " + gtlcBean.getOutputHeaderFlag());

                }
            } else {
                gtlcBean.setOutputHeaderFlag("true");
            }
        }

        // 任意出力項目
        if (gtlcBean.getOutputItem() == null) {
            log.debug("Validation Error:" + gtlcBean.getOutputItem());
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_OUTPUT_ITEM_TAG
                    ,"<output_item> ");
        }

        log.debug("checkFieldError end");

    }
}
