/*
 * Checks the upload section of a parsed configuration and fills in defaults. checkTagError
 * confirms that the two required elements exist. checkFieldError then works through the upload
 * fields in a fixed order: a bad value throws a WebftException with a return code for that field,
 * and a blank field gets a default written back into the bean. The bean is changed in place, and
 * later steps rely on earlier defaults; the cipher key check, for example, reads the cipher flag
 * that was defaulted just before it. Number, byte-length and pattern tests are left to
 * EnhancedGenericValidator.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.UploadConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the two ConfigValidator hooks for an upload configuration. Both hooks report the
 * first problem they find by throwing, so at most one error is reported per call.
 */
public class UploadConfigValidator extends ConfigValidator {

    private static final Logger log = LoggerFactory.getLogger(UploadConfigValidator.class);

    /**
     *
     * specific要素とinfo_upload要素は必須
     */
    @Override
    public void checkTagError(RequiredTagBean bean) throws WebftException {

        log.debug("checkTagError start");
        // The specific element is checked before info_upload, so when both are missing the
        // exception names the specific element.
        if (bean.getSpecificTag() == null) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
        }

        if (bean.getInfoUploadTag() == null) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_UPLOAD_TAG, "<info_upload>");
        }
        log.debug("checkTagError end");

    }

    /**
     *
     * 項目の入力チェック
     */
    @Override
    public void checkFieldError(ConfigBean configBean) throws WebftException {

        log.debug("checkFieldError start");

        // The caller must pass an UploadConfigBean. Any other ConfigBean subtype fails this cast
        // with a ClassCastException before any field is checked.
        UploadConfigBean bean = (UploadConfigBean) configBean;

        // 更新フラグ (未指定時は"false")
        if (StringUtils.isNotBlank(bean.getUpdateFlag())) {
            // The test ignores case, so "TRUE" or "False" pass, but the value is kept as written,
            // not rewritten in lower case.
            if (!"true".equals(bean.getUpdateFlag().toLowerCase())
                    && !"false".equals(bean.getUpdateFlag().toLowerCase())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_UPDATE_FLAG, "updateFlag: " + bean.getUpdateFlag());
            }
        } else {
            // Blank covers null, empty and whitespace-only, so a value of "  " is replaced by
            // "false" rather than rejected.
            bean.setUpdateFlag("false");
        }

        // 最大ダウンロード可能数
        if (StringUtils.isNotBlank(bean.getDownloadLimit())) {
            // isHalfNumber accepts a leading minus sign, so "-1" passes this step and reaches the
            // range test below.
            if (!EnhancedGenericValidator.isHalfNumber(bean.getDownloadLimit())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DOWNLOAD_LIMIT, "downloadLimit: " + bean.getDownloadLimit());
            }
            // "-1"のときは範囲チェックを行わない
            if (!StringUtils.equals(Constants.DOWNLOADLIMIT_DEFAULTVALUE, bean.getDownloadLimit())
                    && !EnhancedGenericValidator.isInRange(Integer.parseInt(bean.getDownloadLimit()),
                                Constants.DOWNLOADLIMIT_MINVALUE, Constants.DOWNLOADLIMIT_MAXVALUE)) {
                // Throws when the value is not exactly DOWNLOADLIMIT_DEFAULTVALUE and lies outside
                // the inclusive min/max range. The default is compared as a string, so an equal
                // number written another way, such as with a leading zero, is still range-checked.
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DOWNLOAD_LIMIT, "downloadLimit: " + bean.getDownloadLimit());
            }
        } else {
            // The default stored here is the same string that skips the range test above.
            bean.setDownloadLimit(Constants.DOWNLOADLIMIT_DEFAULTVALUE);
        }

        // 自動削除日数 (1～99999)
        if (StringUtils.isNotBlank(bean.getSaveLimit())) {
            if (!EnhancedGenericValidator.isHalfNumber(bean.getSaveLimit())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_SAVE_LIMIT, "saveLimit: " + bean.getSaveLimit());
            }
            // Unlike downloadLimit, no value is exempt from the range test here. isInRange
            // includes both bounds, so SAVELIMIT_MINVALUE and SAVELIMIT_MAXVALUE are themselves
            // accepted.
            if (!EnhancedGenericValidator.isInRange(Integer.parseInt(bean.getSaveLimit()),
                    Constants.SAVELIMIT_MINVALUE, Constants.SAVELIMIT_MAXVALUE)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_SAVE_LIMIT, "saveLimit: " + bean.getSaveLimit());
            }
        } else {
            bean.setSaveLimit(Constants.SAVELIMIT_DEFAULTVALUE);
        }

        //データチェック有無区分
        if (StringUtils.isNotBlank(bean.getDataCheckFlag())) {
            // Uses the same case-insensitive true/false rule as updateFlag. Unlike the other
            // flags, its default set below is "true".
            if (!StringUtils.equals("true", bean.getDataCheckFlag().toLowerCase())
                    && !StringUtils.equals("false", bean.getDataCheckFlag().toLowerCase())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATA_CHECK_FLAG, "dataCheckFlag: " + bean.getDataCheckFlag());
            }
        } else {
            bean.setDataCheckFlag("true"); //未指定時はデータチェックを実行する
        }

        //クライアント圧縮有無区分
        if (StringUtils.isNotBlank(bean.getClientCompressFlag())) {
            if (!StringUtils.equals("true", bean.getClientCompressFlag().toLowerCase())
                    && !StringUtils.equals("false", bean.getClientCompressFlag().toLowerCase())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_COMPRESS_FLAG, "clientCompressFlag: " + bean.getClientCompressFlag());
            }
        } else {
            bean.setClientCompressFlag("false");
        }

        //クライアント暗号化有無区分
        if (StringUtils.isNotBlank(bean.getClientCipherFlag())) {
            if (!StringUtils.equals("true", bean.getClientCipherFlag().toLowerCase())
                    && !StringUtils.equals("false", bean.getClientCipherFlag().toLowerCase())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_FLAG, "clientCipherFlag: " + bean.getClientCipherFlag());
            }
        } else {
            bean.setClientCipherFlag("false");
        }

        //クライアント暗号化アルゴリズム区分
        if (StringUtils.isNotBlank(bean.getClientCipherType())) {
            // matchRegexp lowercases the value and needs a full match, so only the single
            // characters "0" or "1" pass; "01" or "2" throw.
            if (!EnhancedGenericValidator.matchRegexp(bean.getClientCipherType(), "[0]|[1]")) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_TYPE, "clientCipherType: " + bean.getClientCipherType());
            }
        } else {
            bean.setClientCipherType("0"); //未指定時は"0"を設定する
        }

        //クライアント暗号化キー
        if (StringUtils.equals("true", bean.getClientCipherFlag().toLowerCase())) {
            // This block relies on clientCipherFlag having been checked or defaulted above, so it
            // is not null here. When the flag is false the key is not examined at all, even if one
            // is given.
            if (StringUtils.isBlank(bean.getClientCipherKey())) {
                //暗号化フラグがON　の時は必須
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_CLIENT_CIPHER_DEFINITION);
            }
            // isHalfAlphabetNumber accepts every printable ASCII character from space to tilde,
            // plus U+203E, not only letters and digits.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(bean.getClientCipherKey())) {
                // These key errors are thrown without a detail argument, so the key value is not
                // placed in the exception, unlike the other fields.
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_KEY);
            }
            // Every character that passed the previous test weighs one byte, so this limits the
            // key to 255 characters.
            if (!EnhancedGenericValidator.maxByteLength(bean.getClientCipherKey(), 255)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_CLIENT_CIPHER_KEY);
            }
        }

        /*
        *   コメントのバイト数チェック
        */
        if (StringUtils.isNotBlank(bean.getComment())) {
            // Characters outside JIS X 0201 and the C0 controls weigh two bytes. For example, 127
            // full-width characters (254 bytes) pass, while 128 (256 bytes) throw.
            if (!EnhancedGenericValidator.maxByteLength(bean.getComment(), 255)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_COMMENT, "comment: " + bean.getComment());
            }
        } else {
            bean.setComment(""); //未設定時は設定値が「""」のものとして動作してもらう。
        }

        /*
        *   リトライ回数チェック (0～10)
        */
        if (StringUtils.isNotBlank(bean.getUploadRetryCount())) {

            if (!EnhancedGenericValidator.isHalfNumber(bean.getUploadRetryCount())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_UPLOAD_RETRY_COUNT, "uploadRetryCount: " + bean.getUploadRetryCount());
            }
            // isInRange includes both bounds, so RETRYCOUNT_MINVALUE and RETRYCOUNT_MAXVALUE are
            // accepted and anything past them throws.
            if (!EnhancedGenericValidator.isInRange(Integer.parseInt(bean.getUploadRetryCount()),
                    Constants.RETRYCOUNT_MINVALUE, Constants.RETRYCOUNT_MAXVALUE)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_UPLOAD_RETRY_COUNT, "uploadRetryCount: " + bean.getUploadRetryCount());
            }
        } else {
            // A blank count means no retries. Like the other numeric fields it is stored as a
            // string, and the retry interval below follows the same pattern with "0".
            bean.setUploadRetryCount("0");
        }
        /*
        *   リトライ間隔チェック (0～3600)
        */
        if (StringUtils.isNotBlank(bean.getUploadRetryInterval())) {

            if (!EnhancedGenericValidator.isHalfNumber(bean.getUploadRetryInterval())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_UPLOAD_RETRY_INTERVAL, "uploadRetryInterval: " + bean.getUploadRetryInterval());
            }
            if (!EnhancedGenericValidator.isInRange(Integer.parseInt(bean.getUploadRetryInterval()),
                    Constants.RETRYINTERVAL_MINVALUE, Constants.RETRYINTERVAL_MAXVALUE)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_UPLOAD_RETRY_INTERVAL, "uploadRetryInterval: " + bean.getUploadRetryInterval());
            }

        } else {
            bean.setUploadRetryInterval("0");
        }

        log.debug("checkFieldError end");

    }

}
