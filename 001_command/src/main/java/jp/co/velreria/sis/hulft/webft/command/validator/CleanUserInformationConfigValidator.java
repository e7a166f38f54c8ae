/*
 * Validates the unused-user cleanup settings in the ConfigValidator order. Only the XML structure
 * is checked: a specific section must exist, with an info_clean_user section inside it, and the
 * field step accepts any bean.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 不要ユーザ削除設定のバリデーター
 */
public class CleanUserInformationConfigValidator extends ConfigValidator {

  private static final Logger log = LoggerFactory.getLogger(CleanUserInformationConfigValidator.class);

  /** オブジェクトパス */
  public String[] objectPathArray;

  /**
   * specific is checked before info_clean_user, so a file missing both reports the specific-tag
   * code.
   */
  @Override
  public void checkTagError(RequiredTagBean requiredTagBean) throws WebftException {
    log.debug("checkTagError start");

    // specificタグチェック
    if (requiredTagBean.getSpecificTag() == null) {
      // exitcode:31000 specificタグがない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
    }

    // info_clean_userタグチェック
    if (requiredTagBean.getInfoCleanUserTag() == null) {
      // exitcode:52500 タグ違い
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_CLEAN_USER, "<info_clean_user>");
    }

    log.debug("checkTagError end");
  }

  /**
   * Only logs start and end; no field of the bean is read, so this step never throws.
   */
  @Override
  public void checkFieldError(ConfigBean configBean) throws WebftException {
    log.debug("checkFieldError start");

    log.debug("checkFieldError end");
  }
}
