/*
 * Export validation for users. It requires <info_export_user> and, after the shared export checks,
 * validates two optional identifiers, the group ID and the authorization ID. Each is checked only
 * when non-empty, first with isHalfAlphabetNumber and then for a length of at most 32 characters.
 * The group ID is checked before the authorization ID.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportUserConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;

/**
 * 一括Export(ユーザ)用のバリデータクラス。<br>
 */
public class ExportUserInformationConfigValidator extends ExportConfigValidator {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkCommandTagRequiredError(RequiredTagBean tagBean)
        throws WebftException {

        // 一括Export(ユーザ)定義情報のタグの存在チェック
        if (tagBean.getInfoExportUserTag() == null) {
            // 一括Export(ユーザ)定義情報のタグが存在しません
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_EXPORT_USER, "<info_export_user>");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkSpecificFieldError(ConfigBean configBean)
        throws WebftException {

        // The cast assumes an ExportUserConfigBean; the shared checkFieldError has already passed
        // its common field checks on the same object.
        ExportUserConfigBean userConfigBean = (ExportUserConfigBean) configBean;

        // グループIDのサイズチェック
        if (StringUtils.isNotEmpty(userConfigBean.getGroupId())) {
            // 入力文字に半角英数以外の文字が混じっている場合はエラーとする。
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(userConfigBean
                .getGroupId())) {
                // 構文エラー：プロファイルに指定されたグループIDが不正です。(指定値={0})
                int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_GROUP_ID;
                // The character check comes before the length check, so a 40-character ID
                // containing a rejected character reports the value code, not the length code.
                if (!userConfigBean.isSpecifiedParameterFlag()) {
                    errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_GROUP_ID;
                }
                throw new WebftException(errorCode, 
                    "GroupId: " + userConfigBean.getGroupId());
            }
            // 指定されたグループIDのバイト数が32バイトより超えてはいけないのでエラーとする。
            if (userConfigBean.getGroupId().length() > 32) {
                // 構文エラー：プロファイルに指定されたグループIDの長さが不正です。(指定値={0}, 最大長={1})
                int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_GROUP_ID;
                // The limit is counted with length(): exactly 32 characters pass and 33 fail here.
                if (!userConfigBean.isSpecifiedParameterFlag()) {
                    errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_GROUP_ID;
                }
                throw new WebftException(errorCode,
                    "GroupId: " + userConfigBean.getGroupId());
            }
        }

        // 認可ユーザIDのサイズチェック
        if (StringUtils.isNotEmpty(userConfigBean.getAuthId())) {
            // 入力文字に半角英数以外の文字が混じっている場合はエラーとする。
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(userConfigBean
                .getAuthId())) {
                // 構文エラー：プロファイルに指定された認可ユーザIDが不正です。(指定値={0})
                int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_AUTH_ID;
                // The authorization ID follows the same optional, characters-then-length order; it
                // is reached only when the group ID, if given, was valid.
                if (!userConfigBean.isSpecifiedParameterFlag()) {
                    errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_AUTH_ID;
                }
                throw new WebftException(errorCode,
                    "AuthId: " + userConfigBean.getAuthId());
            }
            // 指定された認可ユーザIDのバイト数が32バイトより超えてはいけないのでエラーとする。
            if (userConfigBean.getAuthId().length() > 32) {
                // 構文エラー：プロファイルに指定された認可ユーザIDの長さが不正です。(指定値={0}, 最大長={1})
                int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_AUTH_ID;
                // A value of exactly 32 characters passes; 33 or more fails here with the length
                // code.
                if (!userConfigBean.isSpecifiedParameterFlag()) {
                    errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_AUTH_ID;
                }
                throw new WebftException(errorCode, 
                    "AuthId: " + userConfigBean.getAuthId());
            }
        }

    }

}
