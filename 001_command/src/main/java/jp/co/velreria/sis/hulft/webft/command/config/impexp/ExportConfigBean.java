/*
 * Base type for the export settings beans. It keeps the update flag, export directory and file
 * name as Strings, links the shared CommonConfigBean, and carries specifiedParameterFlag. Its own
 * fields have no Digester rules. The subclasses bind elements for each export kind and override
 * the accessors to use their own fields.
 */
package jp.co.velreria.sis.hulft.webft.command.config.impexp;

import jp.co.velreria.sis.hulft.webft.command.config.CommonConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;

import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ExportConfigBean implements ConfigBean {

    private CommonConfigBean commonConfigBean;
    /**
     * Digester calls this with the CommonConfigBean built from the same document, and every
     * subclass inherits this link.
     */
    @SetNext
    public void setCommonConfigBean(CommonConfigBean commonConfigBean) {
        this.commonConfigBean = commonConfigBean;
    }
    public CommonConfigBean getCommonConfigBean() {
        return commonConfigBean;
    }

    private String updateFlag = null;
    public String getUpdateFlag() {
        return updateFlag;
    }
    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    private String exportDirectory = null;
    public String getExportDirectory() {
        return exportDirectory;
    }
    public void setExportDirectory(String exportDirectory) {
        this.exportDirectory = exportDirectory;
    }

    private String exportFileName = null;
    public String getExportFileName() {
        return exportFileName;
    }
    public void setExportFileName(String exportFileName) {
        this.exportFileName = exportFileName;
    }

    /**
     * Not bound to any element, so it stays false until a caller sets it.
     */
    private boolean specifiedParameterFlag = false;
    public boolean isSpecifiedParameterFlag() {
        return specifiedParameterFlag;
    }
    public void setSpecifiedParameterFlag(boolean specifiedParameterFlag) {
        this.specifiedParameterFlag = specifiedParameterFlag;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Reflects on the runtime class, so it compares both the subclass fields and the fields
     * declared here.
     */
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

}
