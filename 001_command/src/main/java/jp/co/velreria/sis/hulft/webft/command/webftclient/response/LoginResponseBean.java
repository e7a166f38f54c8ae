/*
 * Root object for a webft/result response: Digester creates it when the result element opens. As
 * each nested common or info_* object finishes, the @SetNext setters hand that object to this
 * bean. Sections missing from the response leave their fields null, so every getter here can
 * return null.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@ObjectCreate(pattern="webft/result")
public class LoginResponseBean extends AbstractResponseBean {

    // Result/Common tag data
    private CommonResponseBean commonResponseBean;


    // Constructor
    public LoginResponseBean() {

    }

    @Override
	public CommonResponseBean getCommonResponseBean() {
    	return commonResponseBean;
    }

    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
    	this.commonResponseBean = commonResponseBean;
    }


	// Result/Specific tag data
	// for Info Group
	private InfoGroupResponseBean infoGroupResponseBean;
	/**
	 * A second info_group element in the same response would replace the earlier object, because
	 * the setter simply overwrites the field.
	 */
	@SetNext
	public void setInfoGroupResponseBean(InfoGroupResponseBean infoGroupResponseBean) {
		this.infoGroupResponseBean = infoGroupResponseBean;
	}
	public InfoGroupResponseBean getInfoGroupResponseBean() {
		return infoGroupResponseBean;
	}

	// for Info User
	private InfoUserResponseBean infoUserResponseBean;
	@SetNext
	public void setInfoUserResponseBean(InfoUserResponseBean infoUserResponseBean) {
		this.infoUserResponseBean = infoUserResponseBean;
	}
	public InfoUserResponseBean getInfoUserResponseBean() {
		return infoUserResponseBean;
	}

	// for Info Auth
	private InfoAuthResponseBean infoAuthResponseBean;
	@SetNext
	public void setInfoAuthResponseBean(InfoAuthResponseBean infoAuthResponseBean) {
		this.infoAuthResponseBean = infoAuthResponseBean;
	}
	public InfoAuthResponseBean getInfoAuthResponseBean() {
		return infoAuthResponseBean;
	}

	// for Info Sysconf
	private InfoSysconfResponseBean infoSysconfResponseBean;
	@SetNext
	public void setInfoSysconfResponseBean(InfoSysconfResponseBean infoSysconfResponseBean) {
		this.infoSysconfResponseBean = infoSysconfResponseBean;
	}
	public InfoSysconfResponseBean getInfoSysconfResponseBean() {
		return infoSysconfResponseBean;
	}


    // toString
    public String toString() {
        // Each child bean appears through its own toString, so an attached InfoUserResponseBean is
        // printed in full inside this bean's output, and unset sections show as <null>.
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
