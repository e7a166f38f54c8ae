/*
 * Checks the settings for deleting one object before the delete runs. checkTagError rejects a
 * document whose specific or info_delete_object element was not read. checkFieldError casts the
 * bean to DeleteObjectConfigBean, requires exactly one of object ID and object path, and checks
 * only the one given. Each failure throws a WebftException with a return code. Most field errors
 * take the RC_INVALID_PARAMETER_* code when the bean's specified-parameter flag is set and the
 * RC_INVALID_CONFIG_* code otherwise. No value in the bean is changed.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.DeleteObjectConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * オブジェクト削除設定ファイルのバリデータ
 * 
 *
 */
public class DeleteObjectConfigValidator extends ConfigValidator {
	/** ロガー */
	private static final Logger log = LoggerFactory.getLogger(DeleteObjectConfigValidator.class);

	public String[] objectPathArray;

	/**
	 * 必須のXMLタグが設定されていない場合にエラーとする。
	 * @param tagBean XMLタグの設定回数を保持するBean
	 * @throws WebftException <br>
	 * specificタグ未設定の場合は31000、info_delete_objectタグ未設定の場合は43100の例外となる。
	 */
	@Override
	public void checkTagError(RequiredTagBean tagBean) throws WebftException {
		log.debug("checkTagError start");

		// 必須タグの設定チェック
		if(tagBean.getSpecificTag() == null) {
			// The specific element is tested first, so when both elements are missing only the
			// specific-tag code is reported.
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG,"<specific>");
		} else if(tagBean.getInfoDeleteObjectTag() == null) {
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_DELETE_OBJECT_TAG,"<info_delete_object>");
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
		DeleteObjectConfigBean deleteObjectConfigBean = (DeleteObjectConfigBean)configBean;

		// Blank means null, empty or whitespace only. Both blank fails here and both set fails in
		// the next branch, so exactly one identifier reaches the checks below; for example an ID
		// with a blank path skips every path check.
		if(StringUtils.isBlank(deleteObjectConfigBean.getObjectId())&&StringUtils.isBlank(deleteObjectConfigBean.getObjectPath())){
			// Unlike the other field errors, this one always uses the config code whatever the
			// specified-parameter flag says.
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_REQUIRED_OBJECT_ID_OR_OBJECT_PATH,"object_id: "+deleteObjectConfigBean.getObjectId()+"object_path: "+deleteObjectConfigBean.getObjectPath());
		}else if(StringUtils.isNotBlank(deleteObjectConfigBean.getObjectId())&&StringUtils.isNotBlank(deleteObjectConfigBean.getObjectPath())){
			int errorCode = deleteObjectConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_NOT_SPECIFIED_WITH_OBJECT_ID_AND_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_NOT_SPECIFIED_WITH_OBJECT_ID_AND_OBJECT_PATH;
			throw new WebftException(errorCode,"object_id: "+deleteObjectConfigBean.getObjectId()+"object_path: "+deleteObjectConfigBean.getObjectPath());
		}
		// The hexadecimal pattern is tested before the 16-byte length, so a value with a non-hex
		// character reports the value code even if its length is also wrong.
		if (StringUtils.isNotBlank(deleteObjectConfigBean.getObjectId())) {
			// オブジェクトID(情報削除情報)：項目存在・16進数形式チェック
			if (! EnhancedGenericValidator.matchRegexp(deleteObjectConfigBean.getObjectId() , "[0-9A-Fa-f]+") ) {
				log.debug("Validation Error:" + deleteObjectConfigBean.getObjectId());
				int errorCode = deleteObjectConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_ID : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_ID;
				throw new WebftException(errorCode , "object_id: " + deleteObjectConfigBean.getObjectId());
			}
			// オブジェクトID(情報削除情報)：項目存在・桁数チェック
			if (! EnhancedGenericValidator.exactByteLength(deleteObjectConfigBean.getObjectId() , 16) ) {
				log.debug("Validation Error:" + deleteObjectConfigBean.getObjectId());
				int errorCode = deleteObjectConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OBJECT_ID : ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OBJECT_ID;
				throw new WebftException(errorCode, "object_id: " + deleteObjectConfigBean.getObjectId());
			}
		}
		if(StringUtils.isNotBlank(deleteObjectConfigBean.getObjectPath())){
			String[] objectPathElements = null;
			
			// オブジェクトパス(情報削除情報)：項目存在・連続した区切り文字チェック
			if(StringUtils.isNotBlank(deleteObjectConfigBean.getObjectPath())){
				// A doubled slash must be caught here because StringUtils.split merges adjacent
				// separators and drops the empty element, so the loop below would never see it.
				// Leading and trailing slashes are dropped by split the same way and are accepted.
				if( StringUtils.contains(deleteObjectConfigBean.getObjectPath() ,"//" )){
					log.debug("Validation Error:" + deleteObjectConfigBean.getObjectPath());
					int errorCode = deleteObjectConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH;
					throw new WebftException(errorCode , "object_path: " + deleteObjectConfigBean.getObjectPath());
				}
				// The enclosing block already requires a non-blank path, so objectPathElements is
				// always set before the loop below.
				objectPathElements = StringUtils.split(deleteObjectConfigBean.getObjectPath(),"/");
			}
			
			// The whole path is limited to 1024 bytes as counted by maxByteLength, separately from
			// the 255-character limit per element. Five elements of 255 characters joined by four
			// slashes make 1279 characters and fail here even though each element passes.
			log.debug("Validation start");
			// オブジェクトパス(情報削除情報)：項目存在・バイト数チェック
			if(! EnhancedGenericValidator.maxByteLength(deleteObjectConfigBean.getObjectPath(), 1024) ){
				int errorCode = deleteObjectConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OBJECT_PATH;
				throw new WebftException(errorCode, "object_path: " + deleteObjectConfigBean.getObjectPath());
			}
			// オブジェクトパス(情報削除情報)：項目存在・区切り文字チェック
			for(String objectPathElement: objectPathElements){
				// オブジェクトパス(情報削除情報)：項目存在・パスの部分要素(パスを/(半角スラッシュ)で区切った文字列のことをパスの部分要素とする)
				if(StringUtils.isBlank(objectPathElement)){
					// Since split drops empty tokens, a blank element here is one made only of
					// whitespace, such as the middle element of a/ /b.
					log.debug("Validation Error:" + objectPathElement);
					int errorCode = deleteObjectConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH;
					throw new WebftException(errorCode , "object_path: " + deleteObjectConfigBean.getObjectPath());
				}else if(objectPathElement.length()>255){
					// length() counts UTF-16 characters, not bytes, so this per-element limit uses
					// a different unit from the whole-path byte check.
					int errorCode = deleteObjectConfigBean.isSpecifiedParameterFlag() ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH;
					throw new WebftException(errorCode , "object_path: " + deleteObjectConfigBean.getObjectPath());
				}
			}
		}
		log.debug("checkFieldError end");
	}
}
