/*
 * Export validation for groups: beyond the shared export checks, it only requires
 * <info_export_group>, and its field hook adds no checks.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * 一括Export(グループ)用のバリデータクラス。<br>
 */
public class ExportGroupInformationConfigValidator extends ExportConfigValidator {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkCommandTagRequiredError(RequiredTagBean tagBean)
        throws WebftException {

        // 一括Export(グループ)定義情報のタグが存在しない場合はエラーとする。
        if (tagBean.getInfoExportGroupTag() == null) {
            // Uses the config-file code unconditionally; the tag stage receives no ConfigBean and
            // so has no parameter flag to consult.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_EXPORT_GROUP, "<info_export_group>");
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
