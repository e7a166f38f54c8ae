/*
 * Uses Commons Digester to bind the folder event export settings under
 * webft/specific/info_export_folder_event. It adds an object path to the three inherited export
 * settings.
 */
package jp.co.velreria.sis.hulft.webft.command.config.impexp;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

@ObjectCreate(pattern = "webft")
public class ExportFolderEventConfigBean extends ExportConfigBean {

    /* その他 - フォルダイベントエクスポート */
    @Override
    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }
    @Override
    public String getUpdateFlag() {
        return updateFlag;
    }
    /**
     * Shadows the parent's private field of the same name. The overridden accessors send all reads
     * and writes here.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_folder_event/update_flag")
    private String updateFlag = null;

    @Override
    public void setExportDirectory(String exportDirectory) {
        this.exportDirectory = exportDirectory;
    }
    @Override
    public String getExportDirectory() {
        return exportDirectory;
    }
    @BeanPropertySetter(pattern = "webft/specific/info_export_folder_event/export_directory")
    private String exportDirectory = null;

    @Override
    public void setExportFileName(String exportFileName) {
        this.exportFileName = exportFileName;
    }
    @Override
    public String getExportFileName() {
        return exportFileName;
    }
    @BeanPropertySetter(pattern = "webft/specific/info_export_folder_event/export_file_name")
    private String exportFileName = null;

    /**
     * Declared only on this subclass, so only code holding an ExportFolderEventConfigBean can
     * reach it.
     */
    public void setObjectPath(String objectPath) {
        this.objectPath = objectPath;
    }
    public String getObjectPath() {
        return objectPath;
    }
    /**
     * Set by Digester through setObjectPath from the object_path element. It is null when that
     * element is absent.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_folder_event/object_path")
    private String objectPath = null;

}
