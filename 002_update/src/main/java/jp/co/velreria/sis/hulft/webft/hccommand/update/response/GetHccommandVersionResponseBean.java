/*
 * A Digester-annotated bean for the version response. The object is created at webft/result,
 * version is filled from webft/result/specific/version, and the common part is attached through
 * setCommonResponseBean.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

/**
 * HCCommandバージョン取得WebAPIのレスポンス情報を格納するクラス。
 *
 */
@ObjectCreate(pattern = "webft/result")
public class GetHccommandVersionResponseBean implements ResponseBean {

	private CommonResponseBean commonResponseBean;

	public CommonResponseBean getCommonResponseBean() {
		return commonResponseBean;
	}

	/**
	 * SetNext hands the CommonResponseBean, built by its own rules under this element, to this
	 * parent once that element ends.
	 */
	@SetNext
	public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
		this.commonResponseBean = commonResponseBean;
	}

	/**
	 * バージョン番号。
	 */
	@BeanPropertySetter(pattern = "webft/result/specific/version")
	private String 		version			=	null;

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
