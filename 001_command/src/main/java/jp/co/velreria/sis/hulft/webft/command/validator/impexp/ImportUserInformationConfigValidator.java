/*
 * Rejects a loaded user information config when the <info_import_user> tag is absent. It overrides
 * the import config validator's command-tag check.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * <p>userInfoConfigのLoad時のValidatorクラスです。</p>
 */
public class ImportUserInformationConfigValidator extends ImportConfigValidator {
  @Override
  protected void checkCommandTagRequiredError(RequiredTagBean requiredTagBean) throws WebftException {
    // When the getter returns null, the config fails with a user-specific return code that names
    // the tag.
    if (requiredTagBean.getInfoImportUserTag() == null) {
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_IMPORT_USER, "<info_import_user>");
    }
  }
}
