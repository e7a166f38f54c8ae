/*
 * Import validation for authorization users: it adds only the requirement for
 * <info_import_authorization> to the shared import checks.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * 一括更新(認可ユーザ)用のバリデータクラス。<br>
 */
public class ImportAuthorizationConfigValidator extends ImportConfigValidator {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkCommandTagRequiredError(RequiredTagBean tagBean)
        throws WebftException {

        // 一括更新(認可ユーザ)定義情報タグの存在チェック
        if (tagBean.getInfoImportAuthorizationTag() == null) {
            // Raised only after the shared <specific> check has passed, so this code means
            // <specific> exists but lacks this child.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_IMPORT_AUTHORIZATION, "<info_import_authorization>");
        }
    }

}
