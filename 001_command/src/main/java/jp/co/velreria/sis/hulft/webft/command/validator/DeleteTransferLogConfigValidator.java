/*
 * Validates and normalizes the optional from and to registration timestamps for deleting
 * transfer-history records. checkTagError requires the specific and info_delete_transfer_log
 * elements. checkFieldError casts the bean to DeleteTransferLogConfigBean, checks each timestamp
 * against the pattern chosen by its length, and writes it back as a full date-and-time. The from
 * bound is padded with the lowest time values and the to bound with the highest; a blank bound
 * becomes the empty string. The order check runs last, on the rewritten strings. Errors use the
 * RC_INVALID_PARAMETER_* or RC_INVALID_CONFIG_* code according to the bean's specified-parameter
 * flag.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.DeleteTransferLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.DateValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 送信履歴削除設定ファイルのバリデータ
 * 
 *
 */
public class DeleteTransferLogConfigValidator extends ConfigValidator {
	/** ロガー */
	private static final Logger log = LoggerFactory.getLogger(DeleteTransferLogConfigValidator.class);

	public String[] objectPathArray;
	
	/**
	 * 必須のXMLタグが設定されていない場合にエラーとする。
	 * @param tagBean XMLタグの設定回数を保持するBean
	 * @throws WebftException <br>
	 * specificタグ未設定の場合は31000、info_delete_transfer_logタグ未設定の場合は50000の例外となる。
	 */
	@Override
	public void checkTagError(RequiredTagBean tagBean) throws WebftException {
		log.debug("checkTagError start");

		// 必須タグの設定チェック
		if(tagBean.getSpecificTag() == null) {
			// When both required elements are missing, the specific-tag code wins because it is
			// tested first.
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG,"<specific>");
		} else if(tagBean.getInfoDeleteTransferLogTag() == null) {
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_DELETE_TRANSFER_LOG_TAG,"<info_delete_transfer_log>");
		}

		log.debug("checkTagError end");
	}

	/**
	 * XMLタグの値に対してバリデーションを行う。
	 * @param configBean 設定ファイルの値を保持するBean
	 * @throws WebftException 項目毎に設定されている例外ID
	 */
	@Override
	public void checkFieldError(ConfigBean configBean) throws WebftException {
		log.debug("checkFieldError start");

		// Beanの型を変えて、各バリデーションを実行。
		DeleteTransferLogConfigBean deleteTransferLogConfigBean = (DeleteTransferLogConfigBean)configBean;
		
		int dateLength;
		// 登録日時(送信履歴削除情報)：項目存在・日時形式以外
		dateLength=StringUtils.length(deleteTransferLogConfigBean.getDateFrom());
		if (StringUtils.isNotBlank(deleteTransferLogConfigBean.getDateFrom())){
			// Each accepted length has its own strict DateValidator pattern, so a value of the
			// right length whose fields are impossible, such as hour 25, fails here rather than
			// being rolled over.
			if (dateLength==Constants.YYYYMMDD_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteTransferLogConfigBean.getDateFrom() , "yyyyMMdd") ) {
					log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateFrom());
					int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
					throw new WebftException(errorCode, "dateFrom: " + deleteTransferLogConfigBean.getDateFrom());
				}
				// Filling missing time fields with their lowest values makes a partial from mean
				// the first second of that period.
				deleteTransferLogConfigBean.setDateFrom(CommonUtils.formatDate(deleteTransferLogConfigBean.getDateFrom(),"yyyyMMdd","yyyyMMdd000000"));	//不足する時刻部分を0で埋める
			}else if (dateLength==Constants.YYYYMMDDHH_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteTransferLogConfigBean.getDateFrom() , "yyyyMMddHH") ) {
					log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateFrom());
					int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
					throw new WebftException(errorCode, "dateFrom: " + deleteTransferLogConfigBean.getDateFrom());
				}
				deleteTransferLogConfigBean.setDateFrom(CommonUtils.formatDate(deleteTransferLogConfigBean.getDateFrom(),"yyyyMMddHH","yyyyMMddHH0000"));	//不足する時刻部分を0で埋める
			}else if (dateLength==Constants.YYYYMMDDHHMM_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteTransferLogConfigBean.getDateFrom() , "yyyyMMddHHmm") ) {
					log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateFrom());
					int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
					throw new WebftException(errorCode, "dateFrom: " + deleteTransferLogConfigBean.getDateFrom());
				}
				deleteTransferLogConfigBean.setDateFrom(CommonUtils.formatDate(deleteTransferLogConfigBean.getDateFrom(),"yyyyMMddHHmm","yyyyMMddHHmm00"));	//不足する時刻部分を0で埋める
			}else if (dateLength==Constants.YYYYMMDDHHMMSS_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteTransferLogConfigBean.getDateFrom() , "yyyyMMddHHmmss") ) {
					log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateFrom());
					int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
					throw new WebftException(errorCode, "dateFrom: " + deleteTransferLogConfigBean.getDateFrom());
				}
				deleteTransferLogConfigBean.setDateFrom(CommonUtils.formatDate(deleteTransferLogConfigBean.getDateFrom(),"yyyyMMddHHmmss","yyyyMMddHHmmss"));
			}else{
				// Only the four configured lengths are accepted; any other length fails before
				// parsing.
				log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateFrom());
				int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
				throw new WebftException(errorCode, "dateFrom: " + deleteTransferLogConfigBean.getDateFrom());
			}
		}else{
			// Resetting to the empty string gives later readers one value for an absent bound and
			// makes the ordering check skip.
			deleteTransferLogConfigBean.setDateFrom("");	//未指定時は空文字
		}
		
		// 登録日時(送信履歴削除情報)：項目存在以外
		// 変数の再利用
		dateLength=StringUtils.length(deleteTransferLogConfigBean.getDateTo());
		// The dateTo branch mirrors dateFrom but uses 21036 or 31006, and dateLength now
		// measures dateTo.
		if (StringUtils.isNotBlank(deleteTransferLogConfigBean.getDateTo())){
			// The same length-to-pattern choice as for dateFrom applies here.
			if (dateLength==Constants.YYYYMMDD_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteTransferLogConfigBean.getDateTo() , "yyyyMMdd") ) {
					log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateTo());
					int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
					throw new WebftException(errorCode, "dateTo: " + deleteTransferLogConfigBean.getDateTo());
				}
				// Filling missing time fields with their highest values makes a partial to include
				// its whole last period. For example, a to bound given only as yyyyMMddHH ends at
				// minute 59 second 59 of that hour, so records from that hour are inside the
				// range.
				deleteTransferLogConfigBean.setDateTo(CommonUtils.formatDate(deleteTransferLogConfigBean.getDateTo(),"yyyyMMdd","yyyyMMdd235959"));	//不足する時刻部分を最大値で埋める
			}else if (dateLength==Constants.YYYYMMDDHH_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteTransferLogConfigBean.getDateTo() , "yyyyMMddHH") ) {
					log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateTo());
					int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
					throw new WebftException(errorCode, "dateTo: " + deleteTransferLogConfigBean.getDateTo());
				}
				deleteTransferLogConfigBean.setDateTo(CommonUtils.formatDate(deleteTransferLogConfigBean.getDateTo(),"yyyyMMddHH","yyyyMMddHH5959"));	//不足する時刻部分を最大値で埋める
			}else if (dateLength==Constants.YYYYMMDDHHMM_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteTransferLogConfigBean.getDateTo() , "yyyyMMddHHmm") ) {
					log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateTo());
					int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
					throw new WebftException(errorCode, "dateTo: " + deleteTransferLogConfigBean.getDateTo());
				}
				deleteTransferLogConfigBean.setDateTo(CommonUtils.formatDate(deleteTransferLogConfigBean.getDateTo(),"yyyyMMddHHmm","yyyyMMddHHmm59"));	//不足する時刻部分を最大値で埋める
			}else if (dateLength==Constants.YYYYMMDDHHMMSS_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteTransferLogConfigBean.getDateTo() , "yyyyMMddHHmmss") ) {
					log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateTo());
					int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
					throw new WebftException(errorCode, "dateTo: " + deleteTransferLogConfigBean.getDateTo());
				}
				deleteTransferLogConfigBean.setDateTo(CommonUtils.formatDate(deleteTransferLogConfigBean.getDateTo(),"yyyyMMddHHmmss","yyyyMMddHHmmss"));
			}else{
				log.debug("Validation Error:" + deleteTransferLogConfigBean.getDateTo());
				int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
				throw new WebftException(errorCode, "dateTo: " + deleteTransferLogConfigBean.getDateTo());
			}
		}else{
			// An empty to bound leaves the range open at the top.
			deleteTransferLogConfigBean.setDateTo("");	//未指定時は空文字
		}
		
		// 登録日時FromTo(送信履歴削除情報)：項目存在以外
		if ((StringUtils.isNotBlank(deleteTransferLogConfigBean.getDateFrom()))&&(StringUtils.isNotBlank(deleteTransferLogConfigBean.getDateTo()))){
			// After both rewrites the strings share one fixed-width, largest-unit-first digit
			// layout, so lexicographic order equals time order. Running this before normalization
			// could misorder a short value against a longer one with the same prefix. Equal bounds
			// pass.
			if(deleteTransferLogConfigBean.getDateFrom().compareTo(deleteTransferLogConfigBean.getDateTo())>0){
				// 正規化済みの日時文字列で前後関係を比較する
				int errorCode = deleteTransferLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM_AND_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM_AND_DATE_TO;
				throw new WebftException(errorCode, "dateFrom: " + deleteTransferLogConfigBean.getDateFrom() + " dateTo: " + deleteTransferLogConfigBean.getDateTo());
			}
		}
		
		log.debug("checkFieldError end");
	}
}
