package jp.co.velreria.sis.hulft.webft.command.config.impexp;

import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;

/**
 * Base of the import config beans. Each subclass binds webft and routes the accessors to its own
 * fields under its info_import_* element.
 */
public abstract class ImportConfigBean implements ConfigBean {

    public abstract String getUpdateFlag();
    public abstract void setUpdateFlag(String updateFlag);

    public abstract String getImportFile();
    public abstract void setImportFile(String importFile);

    /**
     * Not bound to any element, so it stays false unless code sets it.
     */
    private boolean specifiedParameterFlag = false;
    public boolean isSpecifiedParameterFlag() {
        return specifiedParameterFlag;
    }
    public void setSpecifiedParameterFlag(boolean specifiedParameterFlag) {
        this.specifiedParameterFlag = specifiedParameterFlag;
    }

}
