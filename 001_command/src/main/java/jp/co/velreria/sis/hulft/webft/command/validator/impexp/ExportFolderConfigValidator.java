package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

/**
 * 一括Export(フォルダ)用のバリデータクラス。<br>
 */
public class ExportFolderConfigValidator extends ExportConfigValidator {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkCommandTagRequiredError(RequiredTagBean tagBean)
        throws WebftException {

        // 一括Export(フォルダ)定義情報のタグの存在チェック
        if (tagBean.getInfoExportFolderTag() == null) {
            // 一括Export(フォルダ)定義情報のタグが存在しません
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_EXPORT_FOLDER, "<info_export_folder>");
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
