/*
 * Validates and normalizes the settings of the operation-log retrieval command held in a
 * GetOperationLogConfigBean. checkTagError first rejects input that lacks the specific section or
 * the operation-log info section. checkFieldError then walks the bean field by field in a fixed
 * order and throws a WebftException with a field-specific return code on the first bad value.
 * Otherwise it writes defaults or normalized values back into the same bean. Blank strings become
 * "" or "0", date bounds are widened to full yyyyMMddHHmmss strings and compared, and the header
 * flag is handled only for output type 0, so callers must read the bean after this call to see the
 * values in force.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.GetOperationLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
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

        // The specific section is tested before the info section, so when both are missing only
        // the specific-tag return code is reported.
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
        log.debug("checkFieldError start");
        int errorNo = 0;

        // The cast assumes the caller passes this command's bean; any other ConfigBean subtype
        // fails here with a ClassCastException before any field is looked at.
        GetOperationLogConfigBean getOperationLogConfigBean = (GetOperationLogConfigBean) cnfBean;

        // operationType
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getOperationType())) {
            // A non-blank operation type must pass the pattern [0]|[1]; blank values, meaning
            // null, empty or whitespace only, skip validation and fall to the default in the else
            // branch.
            if (!EnhancedGenericValidator.matchRegexp(getOperationLogConfigBean.getOperationType()
                    , "[0]|[1]")) {

                log.debug("Validation Error:" + getOperationLogConfigBean.getOperationType());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_TYPE
                        ,"operationType: " + getOperationLogConfigBean.getOperationType());
            }
        } else {
            // Blank operation type is replaced with "0", so code reading the bean later never sees
            // null for this field.
            getOperationLogConfigBean.setOperationType("0");
        }

        // operationIdチェック
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getOperationId())) {

            // Three checks run in order and each throws on its own. The character-class check and
            // the hexadecimal pattern both report the VALUE return code, so only a value that
            // passes both can reach the LENGTH return code. For example, a 34-character id
            // containing 'g' is reported as a bad value, not a bad length.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(getOperationLogConfigBean.getOperationId())) {
                log.debug("Validation Error:" + getOperationLogConfigBean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_ID
                            ,"operationId: " + getOperationLogConfigBean.getOperationId());
            }
            if (!EnhancedGenericValidator.matchRegexp(getOperationLogConfigBean.getOperationId(), "[0-9A-Fa-f]+")) {
                log.debug("Validation Error:" + getOperationLogConfigBean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_ID
                            ,"operationId: " + getOperationLogConfigBean.getOperationId());
            }
            // The length must equal 34, not merely stay under it; a shorter well-formed
            // hexadecimal id still fails, with the LENGTH code.
            if (!EnhancedGenericValidator.exactByteLength(getOperationLogConfigBean.getOperationId()
                    , 34)) {

                log.debug("Validation Error:" + getOperationLogConfigBean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OPERATION_ID
                            ,"operationId: " + getOperationLogConfigBean.getOperationId());
            }

        } else {
            // A blank id is stored as "" rather than null, so later readers of the bean get a
            // possibly empty string and never null.
            getOperationLogConfigBean.setOperationId("");
        }

        // operationNameチェック
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getOperationName())) {

            // Unlike the id, the name is not restricted to hexadecimal; it passes the
            // character-class check and is then held to an upper bound of 64, not an exact length.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(getOperationLogConfigBean.getOperationName())) {
                log.debug("Validation Error:" + getOperationLogConfigBean.getOperationName());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_NAME
                            ,"operationName: " + getOperationLogConfigBean.getOperationName());
            }
            if (!EnhancedGenericValidator.maxByteLength(getOperationLogConfigBean.getOperationName()
                    , 64)) {

                log.debug("Validation Error:" + getOperationLogConfigBean.getOperationName());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OPERATION_NAME
                            ,"operationName: " + getOperationLogConfigBean.getOperationName());
            }

        } else {
            // A blank name follows the same blank-to-empty rule as the id.
            getOperationLogConfigBean.setOperationName("");
        }

        // groupIdチェック
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getGroupId())) {

            // Group id uses the name's two checks with a cap of 32 and its own pair of return
            // codes.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(getOperationLogConfigBean.getGroupId())) {
                log.debug("Validation Error:" + getOperationLogConfigBean.getGroupId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_GROUP_ID
                            ,"groupId: " + getOperationLogConfigBean.getGroupId());
            }
            if (!EnhancedGenericValidator.maxByteLength(getOperationLogConfigBean.getGroupId()
                    , 32)) {

                log.debug("Validation Error:" + getOperationLogConfigBean.getGroupId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_GROUP_ID
                            ,"groupId: " + getOperationLogConfigBean.getGroupId());
            }

        } else {
            getOperationLogConfigBean.setGroupId("");
        }

        // userIdチェック
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getUserId())) {

            // User id uses the same two checks and the same cap of 32 as the group id, with
            // user-specific return codes.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(getOperationLogConfigBean.getUserId())) {
                log.debug("Validation Error:" + getOperationLogConfigBean.getUserId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_USER_ID
                            ,"userId: " + getOperationLogConfigBean.getUserId());
            }
            if (!EnhancedGenericValidator.maxByteLength(getOperationLogConfigBean.getUserId()
                    , 32)) {

                log.debug("Validation Error:" + getOperationLogConfigBean.getUserId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_USER_ID
                            ,"userId: " + getOperationLogConfigBean.getUserId());
            }

        } else {
            getOperationLogConfigBean.setUserId("");
        }


        // The length is taken before the blank test; StringUtils.length returns 0 for null, but
        // null and blank values never reach the length branches because isNotBlank fails first.
        // Length alone picks which of the four patterns is tried, so an hour-precision value is
        // parsed only with yyyyMMddHH and never with yyyyMMdd.
        int dateFromLength = StringUtils.length(getOperationLogConfigBean.getDateFrom());
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getDateFrom())) {
            //年月日(yyyyMMdd)
            if (dateFromLength == Constants.YYYYMMDD_LENGTH) {
                // DateValidator parses the value with the chosen pattern, so calendar errors such
                // as month 13 or day 32 are rejected, not only wrong digit counts.
                if (!DateValidator.getInstance().isValid(getOperationLogConfigBean.getDateFrom(), "yyyyMMdd")) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getDateFrom());
                    // Only the date checks look at isSpecifiedParameterFlag: when it is set the
                    // parameter return code is used, otherwise the config return code. Every other
                    // field in this method always reports a config code.
                    errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + getOperationLogConfigBean.getDateFrom());
                }
                // The start bound is widened to the earliest moment of the given period by literal
                // zeros in the output pattern, so a day-precision value ends in 000000 and leaves
                // as a yyyyMMddHHmmss string.
                getOperationLogConfigBean.setDateFrom(CommonUtils.formatDate(getOperationLogConfigBean.getDateFrom(), "yyyyMMdd", "yyyyMMdd000000"));

            //年月日時(yyyyMMddHH)
            } else if (dateFromLength == Constants.YYYYMMDDHH_LENGTH) {
                if (!DateValidator.getInstance().isValid(getOperationLogConfigBean.getDateFrom(), "yyyyMMddHH")) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getDateFrom());
                    errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + getOperationLogConfigBean.getDateFrom());
                }
                // Hour precision gains 0000 for minutes and seconds.
                getOperationLogConfigBean.setDateFrom(CommonUtils.formatDate(getOperationLogConfigBean.getDateFrom(), "yyyyMMddHH", "yyyyMMddHH0000"));

            //年月日時分(yyyyMMddHHmm)
            } else if (dateFromLength == Constants.YYYYMMDDHHMM_LENGTH) {
                if (!DateValidator.getInstance().isValid(getOperationLogConfigBean.getDateFrom(), "yyyyMMddHHmm")) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getDateFrom());
                    errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + getOperationLogConfigBean.getDateFrom());
                }
                // Minute precision gains 00 for seconds.
                getOperationLogConfigBean.setDateFrom(CommonUtils.formatDate(getOperationLogConfigBean.getDateFrom(), "yyyyMMddHHmm", "yyyyMMddHHmm00"));

            //年月日時分秒(yyyyMMddHHmmss)
            } else if (dateFromLength == Constants.YYYYMMDDHHMMSS_LENGTH) {
                if (!DateValidator.getInstance().isValid(getOperationLogConfigBean.getDateFrom(), "yyyyMMddHHmmss")) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getDateFrom());
                    errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + getOperationLogConfigBean.getDateFrom());
                }
                // Full precision is reformatted with the same pattern, so every accepted start
                // bound leaves this block in one fixed-width layout.
                getOperationLogConfigBean.setDateFrom(CommonUtils.formatDate(getOperationLogConfigBean.getDateFrom(), "yyyyMMddHHmmss", "yyyyMMddHHmmss"));

            // その他はエラー
            } else {
                // A length matching none of the four length constants is rejected without any
                // attempt to parse it.
                log.debug("Validation Error:" + getOperationLogConfigBean.getDateFrom());
                errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                throw new WebftException(errorNo, "dateFrom: " + getOperationLogConfigBean.getDateFrom());
            }

        } else {
            // A blank start bound becomes "", which also switches off the range check further
            // down.
            getOperationLogConfigBean.setDateFrom("");
        }

        // The end bound uses the same length dispatch and the same parameter-or-config choice of
        // return code, but pads toward the latest moment of the period instead of the earliest.
        int dateToLength = StringUtils.length(getOperationLogConfigBean.getDateTo());
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getDateTo())) {

            //年月日(yyyyMMdd)
            if (dateToLength == Constants.YYYYMMDD_LENGTH) {
                if (!DateValidator.getInstance().isValid(getOperationLogConfigBean.getDateTo(), "yyyyMMdd")) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getDateTo());
                    errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + getOperationLogConfigBean.getDateTo());
                }
                // A day-precision end bound gets 235959, so a query ending on that day still
                // includes its final second.
                getOperationLogConfigBean.setDateTo(CommonUtils.formatDate(getOperationLogConfigBean.getDateTo(), "yyyyMMdd", "yyyyMMdd235959"));

            //年月日時(yyyyMMddHH)
            } else if (dateToLength == Constants.YYYYMMDDHH_LENGTH) {
                if (!DateValidator.getInstance().isValid(getOperationLogConfigBean.getDateTo(), "yyyyMMddHH")) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getDateTo());
                    errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + getOperationLogConfigBean.getDateTo());
                }
                // Hour precision gains 5959, covering the whole hour.
                getOperationLogConfigBean.setDateTo(CommonUtils.formatDate(getOperationLogConfigBean.getDateTo(), "yyyyMMddHH", "yyyyMMddHH5959"));

            //年月日時分(yyyyMMddHHmm)
            } else if (dateToLength == Constants.YYYYMMDDHHMM_LENGTH) {
                if (!DateValidator.getInstance().isValid(getOperationLogConfigBean.getDateTo(), "yyyyMMddHHmm")) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getDateTo());
                    errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + getOperationLogConfigBean.getDateTo());
                }
                // Minute precision gains 59, covering the whole minute.
                getOperationLogConfigBean.setDateTo(CommonUtils.formatDate(getOperationLogConfigBean.getDateTo(), "yyyyMMddHHmm", "yyyyMMddHHmm59"));

            //年月日時分秒(yyyyMMddHHmmss)
            } else if (dateToLength == Constants.YYYYMMDDHHMMSS_LENGTH) {
                if (!DateValidator.getInstance().isValid(getOperationLogConfigBean.getDateTo(), "yyyyMMddHHmmss")) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getDateTo());
                    errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + getOperationLogConfigBean.getDateTo());
                }
                getOperationLogConfigBean.setDateTo(CommonUtils.formatDate(getOperationLogConfigBean.getDateTo(), "yyyyMMddHHmmss", "yyyyMMddHHmmss"));

            // その他はエラー
            } else {
                log.debug("Validation Error:" + getOperationLogConfigBean.getDateTo());
                errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                throw new WebftException(errorNo, "dateTo: " + getOperationLogConfigBean.getDateTo());
            }

        } else {
            // A blank end bound becomes "", leaving the period open at that end.
            getOperationLogConfigBean.setDateTo("");
        }

        // 履歴期間チェック
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getDateFrom()) && StringUtils.isNotBlank(getOperationLogConfigBean.getDateTo())) {
            // Runs only when both bounds are set. Both were rewritten above into the same
            // fixed-width digit layout, so String.compareTo orders them like the times they
            // denote. Equal bounds pass; only a start later than the end throws. Example: one day
            // given as both bounds becomes that day plus 000000 against that day plus 235959,
            // which compares as less and passes.
            if (getOperationLogConfigBean.getDateFrom().compareTo(getOperationLogConfigBean.getDateTo()) > 0) {
                errorNo = getOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM_AND_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM_AND_DATE_TO;
                throw new WebftException(errorNo
                        ,"dateFrom: " + getOperationLogConfigBean.getDateFrom()
                                + " dateTo: " + getOperationLogConfigBean.getDateTo());
            }
        }

        // outputType
        if (StringUtils.isNotBlank(getOperationLogConfigBean.getOutputType())) {
            // Output type accepts the same two values as operation type and is defaulted to "0"
            // when blank, before the header-flag check below reads it.
            if (!EnhancedGenericValidator.matchRegexp(getOperationLogConfigBean.getOutputType(), "[0]|[1]")) {
                log.debug("Validation Error:" + getOperationLogConfigBean.getOutputType());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OUTPUT_TYPE
                        ,"outputType: " + getOperationLogConfigBean.getOutputType());
            }
        } else {
            getOperationLogConfigBean.setOutputType("0");
        }

        // outputTypeが0の場合
        if (StringUtils.equals("0", getOperationLogConfigBean.getOutputType())) {
            // The header flag is only checked and defaulted when output type is "0"; with type "1"
            // it passes through untouched, whatever it holds.
            if (StringUtils.isNotBlank(getOperationLogConfigBean.getOutputHeaderFlag())) {
                // The comparison lowercases the value first, so TRUE or False pass, but the bean
                // keeps the value in its original case.
                if (!StringUtils.equals("true", getOperationLogConfigBean.getOutputHeaderFlag().toLowerCase())
                        && !StringUtils.equals("false", getOperationLogConfigBean.getOutputHeaderFlag().toLowerCase())) {
                    log.debug("Validation Error:" + getOperationLogConfigBean.getOutputHeaderFlag());
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OUTPUT_HEADER_FLAG
                            ,"outputHeaderFlag: " + getOperationLogConfigBean.getOutputHeaderFlag());

                }
            } else {
                // A blank header flag under output type "0" defaults to "true".
                getOperationLogConfigBean.setOutputHeaderFlag("true");
            }
        }

        // 任意出力項目
        if (getOperationLogConfigBean.getOutputItem() == null) {
            // Only a null output item is rejected; an item that is present is not inspected here.
            log.debug("Validation Error:" + getOperationLogConfigBean.getOutputItem());
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_OUTPUT_ITEM_TAG
                    ,"<output_item> ");
        }

        log.debug("checkFieldError end");

    }
}
