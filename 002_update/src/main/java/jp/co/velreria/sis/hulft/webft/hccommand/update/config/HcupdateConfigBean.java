/*
 * Maps the root "webft" element of the definition file to a bean holding the hccommand path and
 * force flag from the "specific/info_hcupdate" section. It also holds the common-section bean that
 * Digester attaches to it. HcupdateExecutor passes this bean, with the command-line arguments, to
 * CommandUtils to resolve both settings.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;

@ObjectCreate(pattern="webft")
public class HcupdateConfigBean implements ConfigBean {
		
	private CommonConfigBean commonConfigBean;
	
	public CommonConfigBean getCommonConfigBean() {
		return commonConfigBean;
	}

	/**
	 * Digester calls this when the nested "webft/common" element ends, so the field stays null if
	 * the file has no common section.
	 */
	@SetNext
	public void setCommonConfigBean(CommonConfigBean commonConfigBean) {
		this.commonConfigBean = commonConfigBean;
	}
	
	@BeanPropertySetter(pattern = "webft/specific/info_hcupdate/hccommand")
	private String hccommand = null;
	
	/**
	 * Kept as raw text; HcupdateExecutor lower-cases it and compares it with a constant.
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_hcupdate/force_flag")
	private String force_flag = null;

	
	public String getHccommand() {
		return hccommand;
	}

	public void setHccommand(String hccommand) {
		this.hccommand = hccommand;
	}


	public String getForce_flag() {
		return force_flag;
	}

	public void setForce_flag(String force_flag) {
		this.force_flag = force_flag;
	}



}
