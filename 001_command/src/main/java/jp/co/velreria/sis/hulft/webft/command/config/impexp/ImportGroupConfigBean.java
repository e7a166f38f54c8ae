/*
 * Uses Commons Digester to fill the group import settings, an update flag and an import file path,
 * from elements under webft/specific/info_import_group.
 */
package jp.co.velreria.sis.hulft.webft.command.config.impexp;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

@ObjectCreate(pattern = "webft")
public class ImportGroupConfigBean extends ImportConfigBean {

    /* その他 - グループインポート */
    @Override
    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }
    @Override
    public String getUpdateFlag() {
        return updateFlag;
    }
    /**
     * Hides the inherited field. The overridden accessors send every read and write here, and the
     * value stays null if the element is missing.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_import_group/update_flag")
    private String updateFlag = null;

    @Override
    public void setImportFile(String importFile) {
        this.importFile = importFile;
    }
    @Override
    public String getImportFile() {
        return importFile;
    }
    @BeanPropertySetter(pattern = "webft/specific/info_import_group/import_file")
    private String importFile = null;

}
