/*
 * Shared validation for import commands, split like the export side into a tag stage and a field
 * stage. checkTagError requires <specific> and then calls the subclass hook for its own
 * info_import element. checkFieldError checks the update flag and then the import file path. The
 * path must be non-blank, within 255 under maxByteLength, and name something that exists on the
 * local file system. Unlike the export base, it offers no hook for command-specific fields.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.ConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Import処理用のバリデータクラス。<br>
 *
 */
public abstract class ImportConfigValidator extends ConfigValidator {

    /** ロガークラス */
    private static final Logger log = LoggerFactory.getLogger(ImportConfigValidator.class);
    /** ファイルパス分解 */
    public String[] objectPathArray;

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkTagError(final RequiredTagBean requiredTagBean)
        throws WebftException {

        log.debug("Validation start");

        // specificタグの存在チェック
        if (requiredTagBean.getSpecificTag() == null) {
            // Checked before the subclass hook, so a missing <specific> is never reported as a
            // missing info_import tag.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
        }

        // ファイルごとに、個別に必要としているタグのチェック
        checkCommandTagRequiredError(requiredTagBean);

        log.debug("Validation end");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkFieldError(ConfigBean configBean) throws WebftException {

        // The caller must pass an ImportConfigBean; any other ConfigBean type fails here with
        // ClassCastException.
        ImportConfigBean importConfigBean = (ImportConfigBean) configBean;

        // 更新フラグ
        if (StringUtils.isNotEmpty(importConfigBean.getUpdateFlag())
            && !"true".equals(importConfigBean.getUpdateFlag().toLowerCase())
            && !"false".equals(importConfigBean.getUpdateFlag().toLowerCase())) {
            // 更新フラグ{0}が不正です。
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_UPDATE_FLAG;
            // Reached for any non-empty flag other than true or false in any letter case, such as
            // Yes; null and empty flags are accepted.
            if (!importConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_UPDATE_FLAG;
            }
            throw new WebftException(errorCode,
                "updateFlag: " + importConfigBean.getUpdateFlag());
        }

        // インポートファイル
        String importFilePath = importConfigBean.getImportFile();
        // Blank covers null, so the File constructor below never receives a null path.
        if (StringUtils.isBlank(importFilePath)) {
            // Argチェック：一括{0}情報本体パスは必須です[{1}]
            // 構文エラー：ファイル名が未指定です。
            log.debug("Validation Error:" + importFilePath);
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_REQUIRED_IMPORT_FILE;
            if (!importConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_REQUIRED_IMPORT_FILE;
            }
            throw new WebftException(errorCode, "importFile: " + importFilePath);
        }
        // Length is checked before touching the file system, so an overlong path fails with a
        // length code rather than as a missing file.
        if (!EnhancedGenericValidator.maxByteLength(importFilePath, 255)) {
            // Argチェック：一括{0}情報本体パスは{1}バイト以内で指定してください[{2}]
            // 構文エラー：ファイル名が長すぎます。(指定値={0}, 最大長={1})
            log.debug("Validation Error:" + importFilePath);
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_IMPORT_FILE;
            if (!importConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_IMPORT_FILE;
            }
            throw new WebftException(errorCode,
                "importFile: " + importFilePath);
        }

        // ファイルの存在性をチェック
        File file = new File(importFilePath);
        // File.exists resolves a relative path against the process working directory, so the same
        // setting can pass or fail depending on where the command runs.
        if (!file.exists()) {
            // 一括{0}定義ファイルが存在しません。[{1}]
            // ファイルIOエラー：指定されたファイルが存在しない為、一括{0}に失敗しました
            // (ファイル={1})。
            log.debug("Validation Error:" + importFilePath);
            // Unlike the earlier checks, this code does not depend on isSpecifiedParameterFlag.
            throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_READ_ERROR, "importFile: " + importFilePath);
        }

        // Logged only after the existence check passes; there is no subclass field hook to run
        // afterwards.
        log.debug("Validation end");
    }

    /**
     * 共通以外の必須タグチェック。<br>
     * 
     * @param tagBean RequiredTagBeanオブジェクト
     * @throws WebftException チェック処理で例外が発生した場合
     */
    protected abstract void checkCommandTagRequiredError(
        RequiredTagBean tagBean) throws WebftException;

}
