package jp.co.velreria.sis.hulft.webft.hccommand.update.validator;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common.RequiredTagBean;

/**
 * 設定ファイルValidator抽象クラス
 *
 */
public abstract class ConfigValidator {

    /**
     * 共通設定値エラーチェック処理
     *
     * @param tagBean 必須タグ確認Bean
     * @param configBean 個別設定Bean
     * @throws WebftException wfctにて発生した例外
     */

    public void checkError(RequiredTagBean tagBean, ConfigBean configBean) throws WebftException {
        // Tags are checked first, and a missing tag throws before any field check runs. Subclasses
        // can therefore assume the tags exist when checking fields.
        checkTagError(tagBean);
        checkFieldError(configBean);
    }

    /**
     * 共通設定値TagError確認処理
     *
     * @param config 設定パラメータ
     * @throws WebftException wfctにて発生した例外
     */
    protected abstract void checkTagError(RequiredTagBean config) throws WebftException;

    /**
     *  共通設定値Field確認処理
     *
     * @param configBean Configbean 設定パラメータ
     * @throws WebftException wfctにて発生した例外
     */
    protected abstract void checkFieldError(ConfigBean configBean) throws WebftException;

}
