/*
 * Validates and normalizes the settings for deleting operation-history records. checkTagError
 * requires the specific and info_delete_operation_log elements. checkFieldError casts the bean to
 * DeleteOperationLogConfigBean, defaults or checks the operation type, then validates the optional
 * from and to timestamps and rewrites each in the bean. A given timestamp is padded out to a full
 * date-and-time; a blank one becomes the empty string. The two bounds are compared only after both
 * rewrites, so whoever reads the bean afterwards sees normalized values. The first failing field
 * ends the call with a WebftException.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.DeleteOperationLogConfigBean;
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
 *
 * 操作履歴削除設定ファイルのバリデータ
 * 
 *
 */
public class DeleteOperationLogConfigValidator extends ConfigValidator {
	/** ロガー */
	private static final Logger log = LoggerFactory.getLogger(DeleteOperationLogConfigValidator.class);

	public String[] objectPathArray;

	/**
	 * 必須のXMLタグが設定されていない場合にエラーとする。
	 * @param tagBean XMLタグの設定回数を保持するBean
	 * @throws WebftException <br>
	 * specificタグ未設定の場合は31000、info_delete_operation_logタグ未設定の場合は51000の例外となる。
	 */
	@Override
	public void checkTagError(RequiredTagBean tagBean) throws WebftException {
		log.debug("checkTagError start");

		// 必須タグの設定チェック
		if(tagBean.getSpecificTag() == null) {
			// The specific element is tested first, so a document missing both elements reports
			// only the specific-tag code.
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG,"<specific>");
		} else if(tagBean.getInfoDeleteOperationLogTag() == null) {
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_DELETE_OPERATION_LOG_TAG,"<info_delete_operation_log>");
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
		DeleteOperationLogConfigBean deleteOperationLogConfigBean = (DeleteOperationLogConfigBean)configBean;

		// Operation type is optional: a blank value becomes "0", and a given value must match the
		// pattern [0]|[1].
		if (StringUtils.isNotBlank(deleteOperationLogConfigBean.getOperationType())){
			// 操作種別(操作履歴削除情報)：項目存在・範囲
			if ( ! EnhancedGenericValidator.matchRegexp(deleteOperationLogConfigBean.getOperationType(), "[0]|[1]")){
				log.debug("Validation Error:" + deleteOperationLogConfigBean.getOperationType());
				// This error always uses the config code; the specified-parameter flag is not
				// consulted for the operation type.
				throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OPERATION_TYPE,"operationType: "+deleteOperationLogConfigBean.getOperationType());
			}
		}else{
			deleteOperationLogConfigBean.setOperationType("0");	//デフォルト値
		}
		
		// dateLength is measured on the raw string, so surrounding whitespace counts toward it.
		// StringUtils.length returns 0 for null, and a null value takes the blank branch anyway.
		int dateLength;
		// 操作日時Fromログ(操作履歴削除情報)：項目存在以外
		dateLength=StringUtils.length(deleteOperationLogConfigBean.getDateFrom());
		if (StringUtils.isNotBlank(deleteOperationLogConfigBean.getDateFrom())){
			// Length alone picks the pattern, and the shared DateValidator instance then parses
			// strictly against it. A string of the right length with an impossible field, such as
			// month 13, therefore still fails.
			if (dateLength==Constants.YYYYMMDD_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteOperationLogConfigBean.getDateFrom() , "yyyyMMdd") ) {
					log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateFrom());
					int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
					throw new WebftException(errorCode, "dateFrom: " + deleteOperationLogConfigBean.getDateFrom());
				}
				// The from bound is filled with the lowest time values so that a partial value
				// means the very start of that day, hour or minute.
				deleteOperationLogConfigBean.setDateFrom(CommonUtils.formatDate(deleteOperationLogConfigBean.getDateFrom(),"yyyyMMdd","yyyyMMdd000000"));	//不足する時刻部分を0で埋める
			}else if (dateLength==Constants.YYYYMMDDHH_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteOperationLogConfigBean.getDateFrom() , "yyyyMMddHH") ) {
					log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateFrom());
					int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
					throw new WebftException(errorCode, "dateFrom: " + deleteOperationLogConfigBean.getDateFrom());
				}
				deleteOperationLogConfigBean.setDateFrom(CommonUtils.formatDate(deleteOperationLogConfigBean.getDateFrom(),"yyyyMMddHH","yyyyMMddHH0000"));	//不足する時刻部分を0で埋める
			}else if (dateLength==Constants.YYYYMMDDHHMM_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteOperationLogConfigBean.getDateFrom() , "yyyyMMddHHmm") ) {
					log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateFrom());
					int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
					throw new WebftException(errorCode, "dateFrom: " + deleteOperationLogConfigBean.getDateFrom());
				}
				deleteOperationLogConfigBean.setDateFrom(CommonUtils.formatDate(deleteOperationLogConfigBean.getDateFrom(),"yyyyMMddHHmm","yyyyMMddHHmm00"));	//不足する時刻部分を0で埋める
			}else if (dateLength==Constants.YYYYMMDDHHMMSS_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteOperationLogConfigBean.getDateFrom() , "yyyyMMddHHmmss") ) {
					log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateFrom());
					int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
					throw new WebftException(errorCode, "dateFrom: " + deleteOperationLogConfigBean.getDateFrom());
				}
				deleteOperationLogConfigBean.setDateFrom(CommonUtils.formatDate(deleteOperationLogConfigBean.getDateFrom(),"yyyyMMddHHmmss","yyyyMMddHHmmss"));
			}else{
				// A length that matches none of the four constants is rejected without any parse
				// attempt.
				log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateFrom());
				int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM;
				throw new WebftException(errorCode, "dateFrom: " + deleteOperationLogConfigBean.getDateFrom());
			}
		}else{
			// The empty string is what later readers of the bean see for an absent lower bound,
			// and it makes the ordering check below skip.
			deleteOperationLogConfigBean.setDateFrom("");	//未指定時は空文字
		}
		
		// 操作日時Toログ(操作履歴削除情報)：項目存在以外
		// 変数の再利用
		dateLength=StringUtils.length(deleteOperationLogConfigBean.getDateTo());
		// dateLength now holds the length of dateTo.
		if (StringUtils.isNotBlank(deleteOperationLogConfigBean.getDateTo())){
			// The to bound goes through the same four lengths and patterns but throws the DATE_TO
			// codes.
			if (dateLength==Constants.YYYYMMDD_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteOperationLogConfigBean.getDateTo() , "yyyyMMdd") ) {
					log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateTo());
					int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
					throw new WebftException(errorCode, "dateTo: " + deleteOperationLogConfigBean.getDateTo());
				}
				// The to bound is filled with the highest time values so that a partial value
				// includes all of its last day, hour or minute. For example, from and to given as
				// the same 8-character day become that day ending 000000 and ending 235959, so the
				// range covers the whole day and passes the ordering check.
				deleteOperationLogConfigBean.setDateTo(CommonUtils.formatDate(deleteOperationLogConfigBean.getDateTo(),"yyyyMMdd","yyyyMMdd235959"));	//不足する時刻部分を最大値で埋める
			}else if (dateLength==Constants.YYYYMMDDHH_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteOperationLogConfigBean.getDateTo() , "yyyyMMddHH") ) {
					log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateTo());
					int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
					throw new WebftException(errorCode, "dateTo: " + deleteOperationLogConfigBean.getDateTo());
				}
				deleteOperationLogConfigBean.setDateTo(CommonUtils.formatDate(deleteOperationLogConfigBean.getDateTo(),"yyyyMMddHH","yyyyMMddHH5959"));	//不足する時刻部分を最大値で埋める
			}else if (dateLength==Constants.YYYYMMDDHHMM_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteOperationLogConfigBean.getDateTo() , "yyyyMMddHHmm") ) {
					log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateTo());
					int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
					throw new WebftException(errorCode, "dateTo: " + deleteOperationLogConfigBean.getDateTo());
				}
				deleteOperationLogConfigBean.setDateTo(CommonUtils.formatDate(deleteOperationLogConfigBean.getDateTo(),"yyyyMMddHHmm","yyyyMMddHHmm59"));	//不足する時刻部分を最大値で埋める
			}else if (dateLength==Constants.YYYYMMDDHHMMSS_LENGTH){
				if ( ! DateValidator.getInstance().isValid(deleteOperationLogConfigBean.getDateTo() , "yyyyMMddHHmmss") ) {
					log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateTo());
					int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
					throw new WebftException(errorCode, "dateTo: " + deleteOperationLogConfigBean.getDateTo());
				}
				deleteOperationLogConfigBean.setDateTo(CommonUtils.formatDate(deleteOperationLogConfigBean.getDateTo(),"yyyyMMddHHmmss","yyyyMMddHHmmss"));
			}else{
				log.debug("Validation Error:" + deleteOperationLogConfigBean.getDateTo());
				int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO;
				throw new WebftException(errorCode, "dateTo: " + deleteOperationLogConfigBean.getDateTo());
			}
		}else{
			// A blank to bound becomes empty, which leaves the range open at the top and skips the
			// ordering check.
			deleteOperationLogConfigBean.setDateTo("");	//未指定時は空文字
		}
		
		// 操作日時FromTo(操作履歴削除情報)：項目存在以外
		if ((StringUtils.isNotBlank(deleteOperationLogConfigBean.getDateFrom()))&&(StringUtils.isNotBlank(deleteOperationLogConfigBean.getDateTo()))){
			// Plain string compareTo orders the values by time only because both now share one
			// fixed-width digit layout with the largest unit first, which is why it runs after
			// both rewrites. Equal bounds pass; only a from later than to fails.
			if(deleteOperationLogConfigBean.getDateFrom().compareTo(deleteOperationLogConfigBean.getDateTo())>0){
				// 正規化済みの日時文字列で前後関係を比較する
				int errorCode = deleteOperationLogConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM_AND_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM_AND_DATE_TO;
				throw new WebftException(errorCode, "dateFrom: " + deleteOperationLogConfigBean.getDateFrom() + " dateTo: " + deleteOperationLogConfigBean.getDateTo());
			}
		}
		
		log.debug("checkFieldError end");
	}
}
