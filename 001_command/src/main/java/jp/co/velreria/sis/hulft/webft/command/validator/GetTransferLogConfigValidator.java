/*
 * Validates and normalizes the settings of the transfer-log retrieval command held in a
 * GetTransferLogConfigBean. checkTagError requires the specific section and the transfer-log info
 * section. checkFieldError then checks object id, parent object id, load type, status, a date
 * range, operation id, output type, header flag and output item in that order. The first bad value
 * throws a WebftException carrying a field-specific return code and the offending text. Valid or
 * blank values are written back into the bean as normalized strings or defaults, so code reading
 * the bean afterwards sees defaults and widened dates rather than the raw configured text.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.GetTransferLogConfigBean;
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
 * [概 要] 転送ログ取得コマンド向けconfigチェック
 */
public class GetTransferLogConfigValidator extends ConfigValidator {

    /** ロガー */
    private static final Logger log = LoggerFactory.getLogger(GetTransferLogConfigValidator.class);

    /** bean個数 specific */
    public String[] objectPathArray;

    /**
     * [概 要] 各コマンド向けのタグチェック <br>
     * [詳 細] 必須タグの有無をチェックする<br>
     */
    @Override
    public void checkTagError(RequiredTagBean rtb) throws WebftException {
        log.debug("checkTagError start");

        // The specific-section check comes first, so its return code wins when both sections are
        // absent.
        if (rtb.getSpecificTag() == null) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
        } else if (rtb.getInfoGetTransferLogTag() == null) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_GET_TRANSFER_LOG_TAG, "<info_get_transfer_log>");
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

        // The caller must pass a GetTransferLogConfigBean; any other ConfigBean type throws
        // ClassCastException here, before any field is checked.
        GetTransferLogConfigBean gtlcBean = (GetTransferLogConfigBean) cnfBean;

        // objectIdチェック
        if (StringUtils.isNotBlank(gtlcBean.getObjectId())) {

            // A non-blank object id passes three checks in turn: character class, hexadecimal
            // pattern, then a length of exactly 16. The first failure throws. The first two checks
            // report the VALUE return code, so only well-formed hexadecimal of the wrong size
            // yields the LENGTH code.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(gtlcBean.getObjectId())) {
                log.debug("Validation Error:" + gtlcBean.getObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_ID
                        ,"objectId: " + gtlcBean.getObjectId());
            }
            if (!EnhancedGenericValidator.matchRegexp(gtlcBean.getObjectId(), "[0-9A-Fa-f]+")) {
                log.debug("Validation Error:" + gtlcBean.getObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_ID
                            ,"objectId: " + gtlcBean.getObjectId());
            }
            if (!EnhancedGenericValidator.exactByteLength(gtlcBean.getObjectId()
                    , 16)) {

                log.debug("Validation Error:" + gtlcBean.getObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OBJECT_ID
                            ,"objectId: " + gtlcBean.getObjectId());
            }

        } else {
            // A blank object id (null, empty or whitespace) is normalized to "".
            gtlcBean.setObjectId("");
        }

        // parentObjectIdチェック
        if (StringUtils.isNotBlank(gtlcBean.getParentObjectId())) {

            // The parent object id goes through the same three checks and the same exact length of
            // 16 as the object id, but reports its own return codes.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(gtlcBean.getParentObjectId())) {
                log.debug("Validation Error:" + gtlcBean.getParentObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PARENT_OBJECT_ID
                        ,"parentObjectId: " + gtlcBean.getParentObjectId());
            }
            if (!EnhancedGenericValidator.matchRegexp(gtlcBean.getParentObjectId(), "[0-9A-Fa-f]+")) {
                log.debug("Validation Error:" + gtlcBean.getParentObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PARENT_OBJECT_ID
                            ,"parentObjectId: " + gtlcBean.getParentObjectId());
            }
            if (!EnhancedGenericValidator.exactByteLength(gtlcBean.getParentObjectId()
                    , 16)) {

                log.debug("Validation Error:" + gtlcBean.getParentObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PARENT_OBJECT_ID
                            ,"parentObjectId: " + gtlcBean.getParentObjectId());
            }

        } else {
            gtlcBean.setParentObjectId("");
        }

        // LoadTypeチェック
        if (StringUtils.isNotBlank(gtlcBean.getLoadType())) {

            // Load type must match [0]|[1]|[2]; a blank value is replaced by "0" in the else
            // branch.
            if (!EnhancedGenericValidator.matchRegexp(gtlcBean.getLoadType()
                    , "[0]|[1]|[2]")) {

                log.debug("Validation Error:" + gtlcBean.getLoadType());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_LOAD_TYPE
                        ,"loadType: " + gtlcBean.getLoadType());
            }

        } else {
            gtlcBean.setLoadType("0");
        }

        // status
        if (StringUtils.isNotBlank(gtlcBean.getStatus())) {
            // Status has the same three allowed values and the same default as load type, with its
            // own return code.
            if (!EnhancedGenericValidator.matchRegexp(gtlcBean.getStatus(), "[0]|[1]|[2]")) {
                log.debug("Validation Error:" + gtlcBean.getStatus());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_STATUS
                        ,"status: " + gtlcBean.getStatus());
            }
        } else {
            gtlcBean.setStatus("0");
        }

        // The length is computed first and alone decides which date pattern is used.
        // StringUtils.length gives 0 for null, but null and blank values take the else branch
        // before any pattern is chosen.
        int dateFromLength = StringUtils.length(gtlcBean.getDateFrom());
        if (StringUtils.isNotBlank(gtlcBean.getDateFrom())) {
            //年月日(yyyyMMdd)
            if (dateFromLength == Constants.YYYYMMDD_LENGTH) {
                // Each branch parses with DateValidator under the matching pattern, so impossible
                // calendar values fail, not only non-digit text.
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateFrom(), "yyyyMMdd")) {
                    log.debug("Validation Error:" + gtlcBean.getDateFrom());
                    // When the bean's isSpecifiedParameterFlag is set, the parameter return code
                    // is chosen instead of the config code. This switch exists only for the two
                    // date bounds and their range check.
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
                }
                // The start bound is widened to yyyyMMddHHmmss with trailing zeros: a day value
                // gains 000000, and in the branches below an hour value gains 0000 and a minute
                // value gains 00.
                gtlcBean.setDateFrom(CommonUtils.formatDate(gtlcBean.getDateFrom(), "yyyyMMdd", "yyyyMMdd000000"));

            //年月日時(yyyyMMddHH)
            } else if (dateFromLength == Constants.YYYYMMDDHH_LENGTH) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateFrom(), "yyyyMMddHH")) {
                    log.debug("Validation Error:" + gtlcBean.getDateFrom());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
                }
                gtlcBean.setDateFrom(CommonUtils.formatDate(gtlcBean.getDateFrom(), "yyyyMMddHH", "yyyyMMddHH0000"));

            //年月日時分(yyyyMMddHHmm)
            } else if (dateFromLength == Constants.YYYYMMDDHHMM_LENGTH) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateFrom(), "yyyyMMddHHmm")) {
                    log.debug("Validation Error:" + gtlcBean.getDateFrom());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
                }
                gtlcBean.setDateFrom(CommonUtils.formatDate(gtlcBean.getDateFrom(), "yyyyMMddHHmm", "yyyyMMddHHmm00"));

            //年月日時分秒(yyyyMMddHHmmss)
            } else if (dateFromLength == Constants.YYYYMMDDHHMMSS_LENGTH) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateFrom(), "yyyyMMddHHmmss")) {
                    log.debug("Validation Error:" + gtlcBean.getDateFrom());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                    throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
                }
                // Full-precision input is kept in the same layout, so every accepted start bound
                // leaves this block as one fixed-width string.
                gtlcBean.setDateFrom(CommonUtils.formatDate(gtlcBean.getDateFrom(), "yyyyMMddHHmmss", "yyyyMMddHHmmss"));

            // その他はエラー
            } else {
                // A length matching none of the four length constants fails with the date return
                // code without being parsed.
                log.debug("Validation Error:" + gtlcBean.getDateFrom());
                errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
                throw new WebftException(errorNo, "dateFrom: " + gtlcBean.getDateFrom());
            }

        } else {
            // An empty start bound leaves the period open at that end and skips the range check.
            gtlcBean.setDateFrom("");
        }

        // The end bound follows the same dispatch and return codes as the start bound, but pads
        // upward to the last second of the period.
        int dateToLength = StringUtils.length(gtlcBean.getDateTo());
        if (StringUtils.isNotBlank(gtlcBean.getDateTo())) {

            //年月日(yyyyMMdd)
            if (dateToLength == Constants.YYYYMMDD_LENGTH) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateTo(), "yyyyMMdd")) {
                    log.debug("Validation Error:" + gtlcBean.getDateTo());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + gtlcBean.getDateTo());
                }
                // A day end bound gets 235959; below, an hour gets 5959 and a minute gets 59, so
                // the whole named period is included.
                gtlcBean.setDateTo(CommonUtils.formatDate(gtlcBean.getDateTo(), "yyyyMMdd", "yyyyMMdd235959"));

            //年月日時(yyyyMMddHH)
            } else if (dateToLength == Constants.YYYYMMDDHH_LENGTH) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateTo(), "yyyyMMddHH")) {
                    log.debug("Validation Error:" + gtlcBean.getDateTo());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + gtlcBean.getDateTo());
                }
                gtlcBean.setDateTo(CommonUtils.formatDate(gtlcBean.getDateTo(), "yyyyMMddHH", "yyyyMMddHH5959"));

            //年月日時分(yyyyMMddHHmm)
            } else if (dateToLength == Constants.YYYYMMDDHHMM_LENGTH) {
                if (!DateValidator.getInstance().isValid(gtlcBean.getDateTo(), "yyyyMMddHHmm")) {
                    log.debug("Validation Error:" + gtlcBean.getDateTo());
                    errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
                    throw new WebftException(errorNo, "dateTo: " + gtlcBean.getDateTo());
                }
                gtlcBean.setDateTo(CommonUtils.formatDate(gtlcBean.getDateTo(), "yyyyMMddHHmm", "yyyyMMddHHmm59"));

            //年月日時分秒(yyyyMMddHHmmss)
            } else if (dateToLength == Constants.YYYYMMDDHHMMSS_LENGTH) {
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
            // With both bounds in the same fixed-width digit form, String.compareTo gives
            // chronological order. Equal bounds are allowed, and a start later than the end throws
            // the combined range code.
            if (gtlcBean.getDateFrom().compareTo(gtlcBean.getDateTo()) > 0) {
                errorNo = gtlcBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM_AND_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM_AND_DATE_TO;
                throw new WebftException(errorNo
                        ,"dateFrom: " + gtlcBean.getDateFrom()
                                + " dateTo: " + gtlcBean.getDateTo());
            }
        }

        // 操作IDチェック
        if (StringUtils.isNotBlank(gtlcBean.getOperationId())) {

            // The operation id is held to the same rules as in operation-log retrieval: the
            // character-class and hexadecimal checks come first, then an exact length of 34.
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
            if (!EnhancedGenericValidator.exactByteLength(gtlcBean.getOperationId()
                    , 34)) {

                log.debug("Validation Error:" + gtlcBean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OPERATION_ID
                            ,"operationId: " + gtlcBean.getOperationId());
            }

        } else {
            // A blank operation id is stored as "" rather than null.
            gtlcBean.setOperationId("");
        }

        // outputType
        if (StringUtils.isNotBlank(gtlcBean.getOutputType())) {
            // Output type must match [0]|[1]. A blank value is defaulted to "0" before the header
            // check reads it, so an unset output type also gets header handling.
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
            // Only under output type "0" is the header flag validated as true or false, ignoring
            // case, or defaulted to "true" when blank. Under type "1" it is left as configured,
            // and in every case the bean keeps the original letter case.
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
            // A null output item fails with the missing-tag code; a present item is not checked
            // further here.
            log.debug("Validation Error:" + gtlcBean.getOutputItem());
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_OUTPUT_ITEM_TAG
                    ,"<output_item> ");
        }

        log.debug("checkFieldError end");

    }
}
