/*
 * Root bean for a transaction-style webft/result response. The common section arrives through the
 * @SetNext setter, and four values under specific (object_id, operation_id, hash_value, size) are
 * copied as text straight onto this object. Any of them stays null when its element is absent.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@ObjectCreate(pattern="webft/result")
public class TransactResponseBean extends AbstractResponseBean {

    // Result/Common Tag
    private CommonResponseBean commonResponseBean;

    @Override
	public CommonResponseBean getCommonResponseBean() {
    	return commonResponseBean;
    }

    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
    	this.commonResponseBean = commonResponseBean;
    }

	// Result/Specific Tag
    @BeanPropertySetter(pattern="webft/result/specific/object_id")
    private String objectId = null;
	/**
	 * The explicit null start makes the absent case plain: a response without specific/object_id
	 * leaves this returning null.
	 */
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	@BeanPropertySetter(pattern="webft/result/specific/operation_id")
    private String operationId = null;
	public String getOperationId() {
		return operationId;
	}
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	@BeanPropertySetter(pattern="webft/result/specific/hash_value")
    private String hashValue = null;
	public String getHashValue() {
		return hashValue;
	}
	public void setHashValue(String hashValue) {
		this.hashValue = hashValue;
	}

	/**
	 * size is held as text, so turning it into a count means parsing it and handling null or
	 * non-numeric content.
	 */
	@BeanPropertySetter(pattern="webft/result/specific/size")
    private String size = null;
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}

	// toString
    public String toString() {
        // When only object_id was sent, the output reads like
        // TransactResponseBean[commonResponseBean=...,objectId=abc,operationId=<null>,hashValue=<null>,size=<null>],
        // with the common bean printed through its own toString.
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
