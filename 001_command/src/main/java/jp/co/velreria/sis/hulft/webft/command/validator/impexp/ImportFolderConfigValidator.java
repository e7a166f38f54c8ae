package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * <p>ImportFolderConfigのLoad時のValidatorクラスです。</p>
 */
public class ImportFolderConfigValidator extends ImportConfigValidator {
  @Override
  protected void checkCommandTagRequiredError(RequiredTagBean requiredTagBean) throws WebftException {
    // Loading fails with code 52300 when the required <info_import_folder> tag is missing from the
    // parsed request.
    if (requiredTagBean.getInfoImportFolderTag() == null) {
      throw new WebftException(52300, "<info_import_folder>");
    }
  }
}
