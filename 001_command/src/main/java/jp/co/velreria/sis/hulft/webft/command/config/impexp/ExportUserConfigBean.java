/*
 * Uses Commons Digester to bind the user export settings under webft/specific/info_export_user.
 * These are the three inherited export settings plus a group id and an auth id.
 */
package jp.co.velreria.sis.hulft.webft.command.config.impexp;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

@ObjectCreate(pattern = "webft")
public class ExportUserConfigBean extends ExportConfigBean {

    /* その他 - ユーザエクスポート */
    @Override
    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }
    @Override
    public String getUpdateFlag() {
        return updateFlag;
    }
    /**
     * Shadows the base class field. The overriding accessors make this copy the one that Digester
     * fills and callers read.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_user/update_flag")
    private String updateFlag = null;

    @Override
    public void setExportDirectory(String exportDirectory) {
        this.exportDirectory = exportDirectory;
    }
    @Override
    public String getExportDirectory() {
        return exportDirectory;
    }
    @BeanPropertySetter(pattern = "webft/specific/info_export_user/export_directory")
    private String exportDirectory = null;

    @Override
    public void setExportFileName(String exportFileName) {
        this.exportFileName = exportFileName;
    }
    @Override
    public String getExportFileName() {
        return exportFileName;
    }
    @BeanPropertySetter(pattern = "webft/specific/info_export_user/export_file_name")
    private String exportFileName = null;

    /**
     * Group id and auth id are declared only on this subclass, so callers must hold the concrete
     * type to read them.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    public String getGroupId() {
        return groupId;
    }
    /**
     * Filled through setGroupId from the group_id element, and null when that element is missing.
     * Like auth_id, it is kept as raw text.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_user/group_id")
    private String groupId = null;

    public void setAuthId(String authId) {
        this.authId = authId;
    }
    public String getAuthId() {
        return authId;
    }
    @BeanPropertySetter(pattern = "webft/specific/info_export_user/auth_id")
    private String authId = null;

}
