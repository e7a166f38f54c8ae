/*
 * Validates the download settings and fills in a default for every optional field left blank.
 * checkTagError requires the specific and info_download elements. checkFieldError casts the bean
 * to DownloadConfigBean and works through the four true/false flags, the cipher type, the cipher
 * key, and then the retry count and interval, writing a default string into the bean for each
 * blank value. The defaults must be written before later steps read them, since the cipher-key
 * check calls toLowerCase on the cipher flag. Each failure here uses a fixed config return code;
 * none depends on the specified-parameter flag.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.DownloadConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadConfigValidator extends ConfigValidator {
	/** ロガー */
	private static final Logger log = LoggerFactory.getLogger(DownloadConfigValidator.class);

	/**
	 * 必須のXMLタグが設定されていない場合にエラーとする。
	 * 
	 * @param tagBean
	 *            XMLタグの設定回数を保持するBean
	 * @throws WebftException
	 *             必須タグ未設定時の例外
	 */
	@Override
	protected void checkTagError(RequiredTagBean tagBean)throws WebftException {
		log.debug("checkTagError start");
		// 必須タグの設定チェック
		if (tagBean.getSpecificTag() == null) {
			// The specific element is tested first, so a document missing both elements reports
			// only the specific-tag code.
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG,
					"<specific>");
		} else if (tagBean.getInfoDownloadTag() == null) {
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_DOWNLOAD_TAG, "<info_download>");
		}
		log.debug("checkTagError end");
	}

	/**
	 * XMLタグの値に対してバリデーションを行う。
	 * 
	 * @param configBean
	 *            設定ファイルの値を保持するBean
	 * @throws WebftException
	 *             項目毎に設定されている例外ID
	 */
	@Override
	protected void checkFieldError(ConfigBean configBean)
			throws WebftException {
		log.debug("checkFieldError start");

		// Beanの型を変えて各バリデーションを実行。
		DownloadConfigBean downloadConfigBean = (DownloadConfigBean) configBean;
		// <local_file_update_flag></local_file_update_flag> ダウンロード情報タグチェック
		// 入力された場合、true/false以外はエラー。
		// デフォルト値=false
		if (StringUtils.isNotBlank(downloadConfigBean.getLocalFileUpdateFlag())) {
			// Only a lowercased copy is compared, so values such as TRUE or False pass but stay in
			// the bean as written. Code that reads a flag must compare it case-insensitively, as
			// the cipher-key check below does.
			if (! StringUtils.equals("true", downloadConfigBean.getLocalFileUpdateFlag().toLowerCase())
				&& ! StringUtils.equals("false", downloadConfigBean.getLocalFileUpdateFlag().toLowerCase())) {
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_LOCAL_FILE_UPDATE_FLAG,
						"localFileUpdateFlag: " + downloadConfigBean.getLocalFileUpdateFlag());
			}
		} else { // 未入力時
			downloadConfigBean.setLocalFileUpdateFlag("false");
		}
		// <data_check_flag></data_check_flag> チェック
		// 入力された場合、true/false以外はエラー。
		// デフォルト値=true
		if (StringUtils.isNotBlank(downloadConfigBean.getDataCheckFlag())) {
			if (! StringUtils.equals("true", downloadConfigBean.getDataCheckFlag().toLowerCase())
				&& ! StringUtils.equals("false", downloadConfigBean.getDataCheckFlag().toLowerCase())) {
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATA_CHECK_FLAG,
						"dataCheckFlag: " + downloadConfigBean.getDataCheckFlag());
			}
		} else { // 未入力時
			downloadConfigBean.setDataCheckFlag("true");
		}
		// <client_compress_flag></client_compress_flag> チェック
		// 入力された場合、true/false以外はエラー。
		// デフォルト値=false
		if (StringUtils.isNotBlank(downloadConfigBean.getClientCompressFlag())) {
			if (! StringUtils.equals("true", downloadConfigBean.getClientCompressFlag().toLowerCase())
				&& ! StringUtils.equals("false", downloadConfigBean.getClientCompressFlag().toLowerCase())) {
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_COMPRESS_FLAG,
						"clientCompressFlag: " + downloadConfigBean.getClientCompressFlag());
			}
		} else { // 未入力時
			downloadConfigBean.setClientCompressFlag("false");
		}
		// <client_cipher_flag></client_cipher_flag> チェック
		// 入力された場合、true/false以外はエラー。
		// デフォルト値=false
		if (StringUtils.isNotBlank(downloadConfigBean.getClientCipherFlag())) {
			if (! StringUtils.equals("true", downloadConfigBean.getClientCipherFlag().toLowerCase())
				&& ! StringUtils.equals("false", downloadConfigBean.getClientCipherFlag().toLowerCase())) {
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_FLAG,
						"clientCipherFlag: " + downloadConfigBean.getClientCipherFlag());
			}
		} else { // 未入力時
			downloadConfigBean.setClientCipherFlag("false");
		}

		// <client_cipher_type></client_cipher_type> チェック
		// 入力された場合、"0","1"以外はエラー。
		// デフォルト値="0"
		if (StringUtils.isNotBlank(downloadConfigBean.getClientCipherType())) {
			// The cipher type is checked and defaulted even when the cipher flag is false; the key
			// check below looks only at the flag.
			if (! EnhancedGenericValidator.matchRegexp(downloadConfigBean.getClientCipherType(), "[0]|[1]")) {
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_TYPE,
						"clientCipherType: " + downloadConfigBean.getClientCipherType());
			}
		} else { // 未入力時
			downloadConfigBean.setClientCipherType("0");
		}

		// 暗号化有りの場合は暗号キーを検証する
		if(StringUtils.equals("true", downloadConfigBean.getClientCipherFlag().toLowerCase())){
			if(StringUtils.isBlank(downloadConfigBean.getClientCipherKey())){
				// Key checks run in order: missing, then character set, then byte length. These
				// exceptions are built with the return code alone, so the key value does not
				// appear in their message.
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_CLIENT_CIPHER_DEFINITION);
			}else if(!EnhancedGenericValidator.isHalfAlphabetNumber(downloadConfigBean.getClientCipherKey())){
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_KEY);
			}else if(!EnhancedGenericValidator.maxByteLength(downloadConfigBean.getClientCipherKey(), 255)){
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_CLIENT_CIPHER_KEY);
			}
		}
		
		// <download_retry_count></download_retry_count> チェック
		// 入力無:リトライ回数「0」を設定
		// 入力あり、"0"未満、"10"より大きい場合はWEBFT42002エラー。
		// デフォルト値="0"
		if (StringUtils.isNotBlank(downloadConfigBean.getDownloadRetryCount())) {
			// 半角整数チェック
			if (! EnhancedGenericValidator.isHalfNumber(downloadConfigBean.getDownloadRetryCount())) {
				// isHalfNumber runs before Integer.parseInt, so a value with non-digit characters
				// reports this return code instead of reaching parseInt.
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DOWNLOAD_RETRY_COUNT,
						"downloadRetryCount: " + downloadConfigBean.getDownloadRetryCount());
			}
			// 範囲チェック
			if (! EnhancedGenericValidator.isInRange(Integer.parseInt(downloadConfigBean.getDownloadRetryCount()), Constants.RETRYCOUNT_MINVALUE, Constants.RETRYCOUNT_MAXVALUE)){
				// Bounds come from RETRYCOUNT_MINVALUE and RETRYCOUNT_MAXVALUE in Constants. A
				// format failure and a range failure share this return code and message.
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DOWNLOAD_RETRY_COUNT,
						"downloadRetryCount: " + downloadConfigBean.getDownloadRetryCount());
			}
		} else { // 未入力時
			// A blank count is stored as the string "0", so readers of the bean always get a
			// parseable value.
			downloadConfigBean.setDownloadRetryCount("0");
		}
		// <download_retry_interval></download_retry_interval> チェック
		// 入力無:リトライ間隔「0」を設定
		// 入力あり、"3600"より大きい場合はWEBFT42003エラー。
		// デフォルト値="0"
		if (StringUtils.isNotBlank(downloadConfigBean.getDownloadRetryInterval())) {
			// 半角整数チェック
			if (! EnhancedGenericValidator.isHalfNumber(downloadConfigBean.getDownloadRetryInterval())) {
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DOWNLOAD_RETRY_INTERVAL,
						"downloadRetryInterval: " + downloadConfigBean.getDownloadRetryInterval());
			}
			// 範囲チェック
			if (! EnhancedGenericValidator.isInRange(Integer.parseInt(downloadConfigBean.getDownloadRetryInterval()), Constants.RETRYINTERVAL_MINVALUE, Constants.RETRYINTERVAL_MAXVALUE)){
				// The interval uses the same digit-then-range check as the retry count, with the
				// RETRYINTERVAL bounds and its own return code.
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DOWNLOAD_RETRY_INTERVAL,
						"downloadRetryInterval: " + downloadConfigBean.getDownloadRetryInterval());
			}
		} else { // 未入力時
			// As with the count, a blank interval is stored as "0" rather than left null or empty.
			downloadConfigBean.setDownloadRetryInterval("0");
		}
		log.debug("checkFieldError end");
	}
}
