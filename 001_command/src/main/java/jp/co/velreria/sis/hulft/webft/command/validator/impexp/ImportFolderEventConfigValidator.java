/*
 * Rejects a loaded ImportFolderEventConfig when the <info_import_folder_event> tag is absent. It
 * overrides the import validator's command-tag check and throws a return code specific to this
 * config.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * <p>ImportFolderEventConfigのLoad時のValidatorクラスです。</p>
 */
public class ImportFolderEventConfigValidator extends ImportConfigValidator {
  @Override
  protected void checkCommandTagRequiredError(RequiredTagBean requiredTagBean) throws WebftException {
    // A null getter result is treated as absent, and the literal tag name goes with the exception.
    if (requiredTagBean.getInfoImportFolderEventTag() == null) {
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_IMPORT_FOLDER_EVENT, "<info_import_folder_event>");
    }
  }
}
