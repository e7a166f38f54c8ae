/*
 * Validates the <specific> section used by the update command. Through the inherited checkError,
 * checkTagError first requires the <specific> tag, and then checkFieldError checks the
 * HcupdateConfigBean fields. Both fields are optional: hccommand is limited to 255 characters, and
 * force_flag must be a string accepted by CommonUtils.isBooleanStr.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.validator;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.HcupdateConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HcupdateConfigValidator extends ConfigValidator {
    private static final Logger log = LoggerFactory.getLogger(HcupdateConfigValidator.class);

    @Override
    public void checkTagError(RequiredTagBean commonTagBean) throws WebftException {
        log.debug("checkTagError start");
        // This is the only tag required here; if it is missing, the code is 30040 with the message
        // "<specific>".
        if (commonTagBean.getSpecificTag() == null) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
        }
        log.debug("checkTagError end");
    }

    @Override
    public void checkFieldError(ConfigBean configBean) throws WebftException {
        log.debug("checkFieldError start");
        // Casts to HcupdateConfigBean, so a different ConfigBean subtype fails with
        // ClassCastException.
        HcupdateConfigBean config = (HcupdateConfigBean) configBean;
        // hccommand長さチェック
        if (StringUtils.isNotBlank(config.getHccommand())) {
            // Only length is checked, with no character rule: 256 characters give 30070.
            if (config.getHccommand().length() > 255) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_HCCOMMAND, "hccommand:"
                        + config.getHccommand());
            }
        }
        // Force_flag
        if (StringUtils.isNotBlank(config.getForce_flag())) {
            // A blank force_flag skips this check; which non-blank strings are accepted is decided
            // entirely by CommonUtils.isBooleanStr.
            if (!CommonUtils.isBooleanStr(config.getForce_flag())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_FORCE_FLAG, "force_flag: "
                        + config.getForce_flag());
            }
        }
        log.debug("checkFieldError end");
    }
}
