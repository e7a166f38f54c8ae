/*
 * Root object for the hash WebAPI reply. Digester creates it at webft/result, builds the common
 * block as a separate CommonResponseBean and hands it in through the SetNext-annotated setter,
 * then fills the hash and version from the specific section. Callers read the outcome through
 * getCommonResponseBean and the hash through getHashValue.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * HCCommandハッシュ値取得WebAPIのレスポンス情報を格納するクラス。
 *
 */
@ObjectCreate(pattern = "webft/result")
public class GetHccommandHashResponseBean implements ResponseBean {
	
	
	/**
	 * Stays null if the reply has no common element, because only the SetNext rule assigns it.
	 */
	private CommonResponseBean commonResponseBean;
	
	public CommonResponseBean getCommonResponseBean() {
		return commonResponseBean;
	}
	
	@SetNext
	public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
		this.commonResponseBean = commonResponseBean;
	}

	/**
	 * ハッシュ値。
	 */
	@BeanPropertySetter(pattern = "webft/result/specific/hash_value")
	private String 		hashValue			=	null;

	/**
	 * バージョン番号。
	 */
	@BeanPropertySetter(pattern = "webft/result/specific/version")
	private String 		version			=	null;


	/**
	 * ハッシュ値を取得する。
	 * @return ハッシュ値
	 */
	public String getHashValue() {
		return hashValue;
	}

	/**
	 * ハッシュ値を設定する。
	 * @param hashValue ハッシュ値
	 */
	public void setHashValue(String hashValue) {
		this.hashValue = hashValue;
	}

	/**
	 * バージョン番号を取得する。
	 * @return バージョン番号
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * バージョン番号を設定する。
	 * @param version バージョン番号
	 */
	public void setVersion(String version) {
		this.version = version;
	}

}
