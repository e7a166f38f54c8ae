/*
 * Uses Commons Digester to bind the group export settings under webft/specific/info_export_group
 * onto the ExportConfigBean type.
 */
package jp.co.velreria.sis.hulft.webft.command.config.impexp;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

@ObjectCreate(pattern = "webft")
public class ExportGroupConfigBean extends ExportConfigBean {

    /* その他 - グループエクスポート */
    @Override
    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }
    @Override
    public String getUpdateFlag() {
        return updateFlag;
    }
    /**
     * Hides the parent's field. Because both accessors are overridden, getUpdateFlag on this
     * object returns this value, or null if the element was absent.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_group/update_flag")
    private String updateFlag = null;

    @Override
    public void setExportDirectory(String exportDirectory) {
        this.exportDirectory = exportDirectory;
    }
    @Override
    public String getExportDirectory() {
        return exportDirectory;
    }
    /**
     * The directory and file name use the same override pattern, so the base class copies of them
     * are never filled.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_group/export_directory")
    private String exportDirectory = null;

    @Override
    public void setExportFileName(String exportFileName) {
        this.exportFileName = exportFileName;
    }
    @Override
    public String getExportFileName() {
        return exportFileName;
    }
    @BeanPropertySetter(pattern = "webft/specific/info_export_group/export_file_name")
    private String exportFileName = null;

}
