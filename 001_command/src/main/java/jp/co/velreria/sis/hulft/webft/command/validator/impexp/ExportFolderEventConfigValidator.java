/*
 * Export validation for folder events. It requires the <info_export_folder_event> tag and, on top
 * of the shared export checks, validates the optional objectPath. A blank objectPath skips every
 * path check. Otherwise the path is rejected if it contains a double slash, exceeds 1024 under
 * maxByteLength, or has a slash-separated segment that is blank or longer than 255 characters.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportFolderEventConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;

/**
 * 一括Export(フォルダ連携イベント)用のバリデータクラス。<br>
 */
public class ExportFolderEventConfigValidator extends ExportConfigValidator {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkCommandTagRequiredError(RequiredTagBean tagBean)
        throws WebftException {

        // 一括Export(フォルダ連携イベント)定義情報のタグの存在チェック
        if (tagBean.getInfoExportFolderEventTag() == null) {
            // 一括Export(フォルダ連携イベント)定義情報のタグが存在しません
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_EXPORT_FOLDER_EVENT, "<info_export_folder_event>");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkSpecificFieldError(ConfigBean configBean)
        throws WebftException {

        // The cast assumes an ExportFolderEventConfigBean; the shared checkFieldError has already
        // checked the common export fields on the same object.
        ExportFolderEventConfigBean folderEventConfigBean =
            (ExportFolderEventConfigBean) configBean;
        // Filled by the split below and read only in the segment loop, which runs under the same
        // non-blank condition that fills it.
        String[] objectPathArray = null;

        // objectPath
        if (StringUtils.isNotBlank(folderEventConfigBean.getObjectPath())) {
            // objectPathの構文正しさをチェック
            // objectPath='/Ob1/Ob2/ob3/'のような指定をサポートするため
            if (StringUtils.isNotBlank(folderEventConfigBean.getObjectPath())) {
                // 処理対象フォルダのディレクトリ階層に"//"があるかどうかをチェック
                if (StringUtils.contains(
                    folderEventConfigBean.getObjectPath(), "//")) {
                    // 構文エラー：フォルダ連携イベントのオブジェクトパス名が不正です。(指定値={0})
                    int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH;
                    // Same parameter-versus-config code choice as the shared checks, keyed on
                    // isSpecifiedParameterFlag.
                    if (!folderEventConfigBean.isSpecifiedParameterFlag()) {
                        errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH;
                    }
                    throw new WebftException(errorCode, 
                        "objectPath: " + folderEventConfigBean.getObjectPath());
                }
                // StringUtils.split drops empty tokens, so leading and trailing slashes are
                // tolerated: /Ob1/Ob2/ob3/ gives Ob1, Ob2 and ob3, and a path of just / gives no
                // segments and passes.
                objectPathArray = StringUtils.split(
                    folderEventConfigBean.getObjectPath(), "/");
            }

            // objectPathのサイズチェック
            if (!EnhancedGenericValidator.maxByteLength(
                folderEventConfigBean.getObjectPath(), 1024)) {
                // 構文エラー：フォルダ連携イベントのオブジェクトパス名が長すぎます
                int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OBJECT_PATH;
                // The whole-path limit is checked before the segment loop, so an overlong path is
                // reported as a length error rather than a segment error.
                if (!folderEventConfigBean.isSpecifiedParameterFlag()) {
                    errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OBJECT_PATH;
                }
                throw new WebftException(errorCode, 
                    "objectPath: " + folderEventConfigBean.getObjectPath());
            }

            // 各フォルダの長さを255桁以下の存在チェック
            for (String folderName : objectPathArray) {
                // Catches whitespace-only segments such as the middle one in /a/ /b, which split
                // keeps because it splits only on the slash.
                if (StringUtils.isBlank(folderName)) {
                    // 構文エラー：フォルダ連携イベントのオブジェクトパス名が不正です。(指定値={0})
                    int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH;
                    if (!folderEventConfigBean.isSpecifiedParameterFlag()) {
                        errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH;
                    }
                    // The message reports the offending segment alone, not the full path.
                    throw new WebftException(errorCode, 
                        "objectPath: " + folderName);
                }
                // Counts characters with length(), unlike the whole-path maxByteLength check: a
                // 256-character segment fails here even when the full path is within 1024.
                if (folderName.length() > 255) {
                    // 構文エラー：フォルダ連携イベントのオブジェクトパス名が不正です。(指定値={0})
                    int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH;
                    if (!folderEventConfigBean.isSpecifiedParameterFlag()) {
                        errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH;
                    }
                    throw new WebftException(errorCode, 
                        "objectPath: " + folderName);
                }
            }

        }

    }

}
