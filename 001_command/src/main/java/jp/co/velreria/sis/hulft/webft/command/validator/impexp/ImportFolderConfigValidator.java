/*
 * Rejects a loaded ImportFolderConfig when the <info_import_folder> tag is absent. It does this by
 * overriding the command-tag check of the import config validator.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * <p>ImportFolderConfigのLoad時のValidatorクラスです。</p>
 */
public class ImportFolderConfigValidator extends ImportConfigValidator {
  @Override
  protected void checkCommandTagRequiredError(RequiredTagBean requiredTagBean) throws WebftException {
    // A null result counts as a missing tag, and the exception carries the tag literal along with
    // its return code.
    if (requiredTagBean.getInfoImportFolderTag() == null) {
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_IMPORT_FOLDER, "<info_import_folder>");
    }
  }
}
