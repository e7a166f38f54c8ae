/*
 * Validates and normalizes the settings of a folder-event log request before use. Missing settings
 * are filled with defaults or empty strings. Each checked value must have the right characters,
 * pattern or byte length. Date bounds may be given to the day, hour, minute or second, and are
 * widened to a full yyyyMMddHHmmss-style value so they can be compared as range ends.
 * checkTagError only checks that the two required tags exist, while checkFieldError edits the
 * bean's fields in place and throws a WebftException with a field-specific return code at the
 * first failure.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.GetFoldereventLogConfigBean;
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
 * Both overrides check in a fixed order and stop at the first failure, so a call reports exactly
 * one return code even when several settings are bad.
 */
public class GetFoldereventLogConfigValidator extends ConfigValidator {

    private static final Logger log = LoggerFactory.getLogger(GetFoldereventLogConfigValidator.class);

    public String[] objectPathArray;

    /**
     * The specific tag is checked first, so when both tags are absent only the specific-tag code
     * is reported.
     */
    @Override
    public void checkTagError(RequiredTagBean bean) throws WebftException {

        log.debug("checkTagError start");

        if (bean.getSpecificTag() == null) {

            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG,
                    "<specific>");
        }

        if (bean.getInfoGetFoldereventLogTag()== null) {

            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_GET_FOLDEREVENT_LOG_TAG, "<info_get_folderevent_log>");
        }

        log.debug("checkTagError end");

    }

    @Override
    public void checkFieldError(ConfigBean configBean) throws WebftException {

        log.debug("checkFieldError start");

        // Any other ConfigBean subtype fails on this cast with a ClassCastException before any
        // field is checked.
        GetFoldereventLogConfigBean bean = (GetFoldereventLogConfigBean) configBean;

        // objectId
        if(StringUtils.isNotBlank(bean.getObjectId())) {

            // The two value checks share one code and run before the length check, so a value of
            // the right length with non-hex letters gets the value code, not the length code; only
            // hex text that is not exactly 16 bytes reaches the length code.
            if(!EnhancedGenericValidator.isHalfAlphabetNumber(bean.getObjectId())) {

                log.debug("Validation Error:" + bean.getObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_ID,
                        "objectId: " + bean.getObjectId());

            } else if(!EnhancedGenericValidator.matchRegexp(bean.getObjectId(), "[0-9A-Fa-f]+")) {

                // パターンマッチに失敗
                log.debug("Validation Error:" + bean.getObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_ID,
                        "objectId: " + bean.getObjectId());

            } else if(!EnhancedGenericValidator.exactByteLength(bean.getObjectId(), 16)) {

                log.debug("Validation Error:" + bean.getObjectId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OBJECT_ID,
                        "objectId: " + bean.getObjectId());
            }

        } else {

            // Blank covers null, empty and whitespace-only; all are stored as "", so later readers
            // of this field get a string, not null.
            bean.setObjectId("");
        }


        // folderEventId
        if (StringUtils.isNotBlank(bean.getFolderEventId())) {

            // Unlike objectId and operationId, this ID has no hex rule and only an upper bound of
            // 32 bytes.
            if(!EnhancedGenericValidator.isHalfAlphabetNumber(bean.getFolderEventId())) {

                log.debug("Validation Error:" + bean.getFolderEventId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_FOLDEREVENT_ID,
                        "folderEventId: " + bean.getFolderEventId());

            } else if(!EnhancedGenericValidator.maxByteLength(bean.getFolderEventId(), 32)) {

                log.debug("Validation Error:" + bean.getFolderEventId());
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_FOLDEREVENT_ID,
                        "folderEventId: " + bean.getFolderEventId());
            }

        } else {

            bean.setFolderEventId("");
        }


        // status
        if (StringUtils.isNotBlank(bean.getStatus())) {

            // Blank status defaults to "0"; otherwise the pattern allows only 0, 1 or 2.
            if(!EnhancedGenericValidator.matchRegexp(bean.getStatus(), "[0]|[1]|[2]")) {
                // パターンマッチに失敗
                log.debug("Validation Error:" + bean.getStatus());
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_STATUS, "status: " + bean.getStatus());
            }
        } else {

            bean.setStatus("0");
        }


        //dateFrom: 日付期間(FROM)
        int dateLength = StringUtils.length(bean.getDateFrom());

        // The raw length alone picks which pattern the value is parsed with; a length matching
        // none of the four constants fails in the final else. StringUtils.length gives 0 for null,
        // and null goes to the blank branch anyway.
        if (StringUtils.isNotBlank(bean.getDateFrom())) {

            // FROM is widened to the start of the period it names: a value of
            // Constants.YYYYMMDD_LENGTH characters is checked as yyyyMMdd and rewritten with the
            // output pattern yyyyMMdd000000, whose trailing zeros set midnight. The hour and
            // minute branches pad with zeros the same way.
            if (dateLength == Constants.YYYYMMDD_LENGTH) {
                // FROM:日(YYYYMMDD)

                if (!DateValidator.getInstance().isValid(bean.getDateFrom(), "yyyyMMdd")) {

                    log.debug("Validation Error:" + bean.getDateFrom());

                    // The code depends on the bean's flag, which picks the parameter code instead
                    // of the config code; every date error in this method chooses its code this
                    // way.
                    int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM
                            : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;

                    throw new WebftException(errorCode, "dateFrom: " + bean.getDateFrom());
                }

                //yyyyMMdd -> yyyyMMdd000000 (日)
                bean.setDateFrom(CommonUtils.formatDate(bean.getDateFrom(), "yyyyMMdd", "yyyyMMdd000000"));

            } else if (dateLength == Constants.YYYYMMDDHH_LENGTH) {
                // FROM:時(YYYYMMDDHH)

                if (!DateValidator.getInstance().isValid(bean.getDateFrom(), "yyyyMMddHH")) {

                    log.debug("Validation Error:" + bean.getDateFrom());

                    int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM
                            : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;

                    throw new WebftException(errorCode, "dateFrom: " + bean.getDateFrom());
                }

                // yyyyMMddHH -> yyyyMMddHH0000 (時)
                bean.setDateFrom(CommonUtils.formatDate(bean.getDateFrom(), "yyyyMMddHH", "yyyyMMddHH0000"));

            } else if (dateLength == Constants.YYYYMMDDHHMM_LENGTH) {
                // FROM:分(YYYYMMDDHHmm)

                if (!DateValidator.getInstance().isValid(bean.getDateFrom(), "yyyyMMddHHmm")) {

                    log.debug("Validation Error:" + bean.getDateFrom());

                    int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM
                            : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;

                    throw new WebftException(errorCode, "dateFrom: " + bean.getDateFrom());
                }
                // yyyyMMddHHmm -> yyyyMMddHHmm00 (分)
                bean.setDateFrom(CommonUtils.formatDate(bean.getDateFrom(), "yyyyMMddHHmm", "yyyyMMddHHmm00"));

            } else if (dateLength == Constants.YYYYMMDDHHMMSS_LENGTH) {

                // FROM:秒(YYYYMMDDHHmmss)

                if (!DateValidator.getInstance().isValid(bean.getDateFrom(), "yyyyMMddHHmmss")) {

                    log.debug("Validation Error:" + bean.getDateFrom());

                    int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM
                            : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;

                    throw new WebftException(errorCode, "dateFrom: " + bean.getDateFrom());
                }

                // The second-level value is parsed and formatted with the same pattern, so it is
                // stored the same way as the widened values from the other branches.
                bean.setDateFrom(CommonUtils.formatDate(bean.getDateFrom(), "yyyyMMddHHmmss", "yyyyMMddHHmmss"));

            } else {

                // Any non-blank length other than the four accepted ones ends here without being
                // parsed.
                log.debug("Validation Error:" + bean.getDateFrom());

                int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM
                        : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;

                throw new WebftException(errorCode, "dateFrom: " + bean.getDateFrom());

            }

        } else {

            // A blank FROM is stored as "", which also makes the range check below skip.
            bean.setDateFrom("");
        }


        //dateTo: 日付期間(TO)
        dateLength = StringUtils.length(bean.getDateTo());

        if (StringUtils.isNotBlank(bean.getDateTo())) {

            // TO is widened to the end of its period: a day becomes yyyyMMdd235959, an hour
            // yyyyMMddHH5959 and a minute yyyyMMddHHmm59, so the range includes the whole period
            // the value names.
            if (dateLength == Constants.YYYYMMDD_LENGTH) {
                // TO:日(YYYYMMDD)

                if (!DateValidator.getInstance().isValid(bean.getDateTo(), "yyyyMMdd")) {

                    log.debug("Validation Error:" + bean.getDateTo());

                    int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO
                            : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;

                    throw new WebftException(errorCode, "dateTo: " + bean.getDateTo());
                }

                //yyyyMMdd -> yyyyMMdd235959 (日)
                bean.setDateTo(CommonUtils.formatDate(bean.getDateTo(), "yyyyMMdd", "yyyyMMdd235959"));

            } else if (dateLength == Constants.YYYYMMDDHH_LENGTH) {
                // TO:時(YYYYMMDDHH)

                if (!DateValidator.getInstance().isValid(bean.getDateTo(), "yyyyMMddHH")) {

                    log.debug("Validation Error:" + bean.getDateTo());

                    int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO
                            : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;

                    throw new WebftException(errorCode, "dateTo: " + bean.getDateTo());
                }

                // yyyyMMddHH -> yyyyMMddHH5959 (時)
                bean.setDateTo(CommonUtils.formatDate(bean.getDateTo(), "yyyyMMddHH", "yyyyMMddHH5959"));

            } else if (dateLength == Constants.YYYYMMDDHHMM_LENGTH) {
                // TO:分(YYYYMMDDHHmm)

                if (!DateValidator.getInstance().isValid(bean.getDateTo(), "yyyyMMddHHmm")) {

                    log.debug("Validation Error:" + bean.getDateTo());

                    int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO
                            : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;

                    throw new WebftException(errorCode, "dateTo: " + bean.getDateTo());
                }
                // yyyyMMddHHmm -> yyyyMMddHHmm59 (分)
                bean.setDateTo(CommonUtils.formatDate(bean.getDateTo(), "yyyyMMddHHmm", "yyyyMMddHHmm59"));

            } else if (dateLength == Constants.YYYYMMDDHHMMSS_LENGTH) {

                // TO:秒(YYYYMMDDHHmmss)

                if (!DateValidator.getInstance().isValid(bean.getDateTo(), "yyyyMMddHHmmss")) {

                    log.debug("Validation Error:" + bean.getDateTo());

                    int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO
                            : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;

                    throw new WebftException(errorCode, "dateTo: " + bean.getDateTo());
                }

                bean.setDateTo(CommonUtils.formatDate(bean.getDateTo(), "yyyyMMddHHmmss", "yyyyMMddHHmmss"));

            } else {

                log.debug("Validation Error:" + bean.getDateTo());

                int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO
                        : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;

                throw new WebftException(errorCode, "dateTo: " + bean.getDateTo());
            }
        } else {

            bean.setDateTo("");
        }


        // FROM > TO
        if(StringUtils.isNotBlank(bean.getDateFrom()) && StringUtils.isNotBlank(bean.getDateTo())){

            // A plain string comparison is enough because both sides were rewritten above to the
            // same fixed-width digit layout, so character order matches time order. Example: a
            // FROM given to hour 10 becomes the day plus 100000, and a TO given as the same day
            // becomes the day plus 235959; FROM sorts first and passes. Equal bounds pass, since
            // only a result above zero fails.
            if(bean.getDateFrom().compareTo(bean.getDateTo()) > 0){

                // throw error
                int errorCode = bean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM_AND_DATE_TO
                        : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM_AND_DATE_TO;

                throw new WebftException(errorCode, "dateFrom: " + bean.getDateFrom() + " dateTo: " + bean.getDateTo());
            }

        }


        // operationId: 操作処理ID
        if(StringUtils.isNotBlank(bean.getOperationId())) {

            // Same three-step rule as objectId, but the hex value must be exactly 34 bytes.
            if(!EnhancedGenericValidator.isHalfAlphabetNumber(bean.getOperationId())) {

                log.debug("Validation Error:" + bean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_ID,
                        "operationId: " + bean.getOperationId());

            } else if(!EnhancedGenericValidator.matchRegexp(bean.getOperationId(), "[0-9A-Fa-f]+")) {

                // パターンマッチに失敗
                log.debug("Validation Error:" + bean.getOperationId());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_ID,
                        "operationId: " + bean.getOperationId());

                } else if(!EnhancedGenericValidator.exactByteLength(bean.getOperationId(), 34)) {

                    log.debug("Validation Error:" + bean.getOperationId());
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OPERATION_ID,
                        "operationId: " + bean.getOperationId());
                }

        } else {

            bean.setOperationId("");
        }


        // 0：CSV形式
        // 1：XML形式
        if (StringUtils.isNotBlank(bean.getOutputType())) {

            // A blank outputType defaults to "0", which is why the header check below also runs
            // when no type was given.
            if (!EnhancedGenericValidator.matchRegexp(bean.getOutputType(), "[0]|[1]")) {

                log.debug("Validation Error:" + bean.getOutputType());
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OUTPUT_TYPE,
                        "outputType: " + bean.getOutputType());
            }

        } else {

            bean.setOutputType("0");
        }


        // When outputType is "1", outputHeaderFlag is neither checked nor defaulted and keeps
        // whatever value it had.
        if (StringUtils.equals("0", bean.getOutputType())) {
            // OutputTypeが0のときチェックする。

            //outputHeaderFlag: 表題行出力有無
            if (StringUtils.isNotBlank(bean.getOutputHeaderFlag())) {

                // The comparison ignores case, but the bean keeps the value as written; it is not
                // lowercased here.
                if (!StringUtils.equals("true", bean.getOutputHeaderFlag().toLowerCase())
                    && !StringUtils.equals("false", bean.getOutputHeaderFlag().toLowerCase())) {
                    log.debug("Validation Error:" + bean.getOutputHeaderFlag());
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OUTPUT_HEADER_FLAG,
                            "outputHeaderFlag: " + bean.getOutputHeaderFlag());
                }

            } else {

                bean.setOutputHeaderFlag("true");
            }

        }


        // Only null is rejected here, and it is the last check. Defaults written above stay in the
        // bean even when this throws.
        if (bean.getOutputItem() == null) {

            log.debug("Validation Error:" + bean.getOutputItem());
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_OUTPUT_ITEM_TAG, "<output_item> ");
        }

        log.debug("checkFieldError end");

    }

}
