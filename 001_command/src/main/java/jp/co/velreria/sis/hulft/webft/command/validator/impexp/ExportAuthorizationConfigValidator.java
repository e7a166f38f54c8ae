package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * 一括Export(認可ユーザ)用のバリデータクラス。<br>
 */
public class ExportAuthorizationConfigValidator extends ExportConfigValidator {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkCommandTagRequiredError(RequiredTagBean tagBean)
        throws WebftException {

        // 一括Export(認可ユーザ)定義情報のタグの存在チェック
        if (tagBean.getInfoExportAuthorizationTag() == null) {
            // 一括Export(認可ユーザ)定義情報のタグが存在しません
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_EXPORT_AUTHORIZATION, "<info_export_authorization>");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkSpecificFieldError(ConfigBean configBean)
        throws WebftException {

    }

}
