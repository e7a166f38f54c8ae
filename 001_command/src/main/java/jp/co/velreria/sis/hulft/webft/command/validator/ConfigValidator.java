/*
 * Base of the settings validators: checkError runs a subclass's tag check and then its field
 * check, stopping at the first WebftException either one throws.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * 設定ファイル内容のエラーチェック用バリデータ
 */
public abstract class ConfigValidator {

  /**
   * エラーチェック実施。タグ、フィールドの順にチェックする。
   */
  public void checkError(RequiredTagBean requiredTagBean, ConfigBean configBean) throws WebftException {
    // Tags go first, so field checks run only once the required XML sections are known to exist.
    checkTagError(requiredTagBean);
    checkFieldError(configBean);
  }

  /**
   * タグエラーのチェック
   */
  protected abstract void checkTagError(RequiredTagBean requiredTagBean) throws WebftException;

  /**
   * フィールドエラーのチェック
   */
  protected abstract void checkFieldError(ConfigBean configBean) throws WebftException;
}
