/*
 * Rejects a loaded group information config when the <info_import_group> tag is absent. It
 * overrides the command-tag check inherited from the import config validator.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * <p>groupInfoConfigのLoad時のValidatorクラスです。</p>
 */
public class ImportGroupInformationConfigValidator extends ImportConfigValidator {
  @Override
  protected void checkCommandTagRequiredError(RequiredTagBean requiredTagBean) throws WebftException {
    // A null tag counts as missing, and the thrown exception names the tag with a group-specific
    // return code.
    if (requiredTagBean.getInfoImportGroupTag() == null) {
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_IMPORT_GROUP, "<info_import_group>");
    }
  }
}
