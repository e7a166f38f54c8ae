/*
 * Shared validation for export commands, run in two stages that subclasses extend through two
 * abstract hooks. checkTagError works on the RequiredTagBean: it demands <specific> and then lets
 * the subclass demand its own info_export element. checkFieldError works on the parsed
 * ExportConfigBean: it checks the update flag, the export directory, the file name and their
 * joined length, then hands over to the subclass for command-specific fields. Each failure throws
 * WebftException at the first problem found, using a parameter-style code when
 * isSpecifiedParameterFlag is true and a config-style code otherwise.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.impexp;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.ConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Export処理用のバリデータクラス。<br>
 */
public abstract class ExportConfigValidator extends ConfigValidator {

    /** ロガークラス */
    private static final Logger log = LoggerFactory.getLogger(ExportConfigValidator.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkTagError(final RequiredTagBean requiredTagBean)
        throws WebftException {

        log.debug("Validation start");

        // specificタグの存在チェック
        if (requiredTagBean.getSpecificTag() == null) {
            // Checked before the subclass hook, so a missing <specific> is reported with its own
            // code rather than as a missing info_export tag.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
        }

        // ファイルごとに、個別に必要としているタグのチェック
        checkCommandTagRequiredError(requiredTagBean);

        // Logged only when both tag checks pass; an exception skips this end log.
        log.debug("Validation end");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkFieldError(final ConfigBean configBean) throws WebftException {

        // The caller must pass an ExportConfigBean or a subclass of it; any other ConfigBean fails
        // here with ClassCastException before any check runs.
        ExportConfigBean exportConfigBean = (ExportConfigBean) configBean;

        // 更新フラグの存在チェック
        if (StringUtils.isNotEmpty(exportConfigBean.getUpdateFlag())
            && !"true".equals(exportConfigBean.getUpdateFlag().toLowerCase())
            && !"false".equals(exportConfigBean.getUpdateFlag().toLowerCase())) {
            // 更新フラグ{0}が不正です。
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_UPDATE_FLAG;
            // Reached only for a non-empty flag other than true or false in any letter case: TRUE
            // and False pass, while yes or a value with a leading space lands here; null and empty
            // skip the check. The parameter-style code switches to the config-file code only when
            // isSpecifiedParameterFlag is false, and every check below repeats this choice.
            if (!exportConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_UPDATE_FLAG;
            }
            throw new WebftException(errorCode,
                "updateFlag: " + exportConfigBean.getUpdateFlag());
        }

        // 出力先ディレクトリ名の必須、サイズチェック
        if (StringUtils.isBlank(exportConfigBean.getExportDirectory())) {
            // Argチェック：出力先ディレクトリは必須です[{0}]
            // 構文エラー：ディレクトリが未指定です。
            log.debug("Validation Error:"
                + exportConfigBean.getExportDirectory());
            // Blank covers null, empty and whitespace-only, so a value of three spaces is rejected
            // here rather than by the length test.
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_REQUIRED_EXPORT_DIRECTORY;
            if (!exportConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_REQUIRED_EXPORT_DIRECTORY;
            }
            throw new WebftException(errorCode,
                "exportDirectory: " + exportConfigBean.getExportDirectory());
        }
        // The limit is 255 as measured by EnhancedGenericValidator.maxByteLength; the directory is
        // known to be non-blank at this point.
        if (!EnhancedGenericValidator.maxByteLength(
            exportConfigBean.getExportDirectory(), 255)) {
            // Argチェック：出力先ディレクトリは{0}バイト以内で指定してください[{1}]
            // 構文エラー：ディレクトリ名が長すぎます。(指定値={0}, 最大長={1})
            log.debug("Validation Error:"
                + exportConfigBean.getExportDirectory());
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_EXPORT_DIRECTORY;
            if (!exportConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_EXPORT_DIRECTORY;
            }
            throw new WebftException(errorCode,
                "exportDirectory: " + exportConfigBean.getExportDirectory());
        }

        // 出力ファイル名の必須、サイズチェック
        if (StringUtils.isBlank(exportConfigBean.getExportFileName())) {
            // Argチェック：出力ファイル名は必須です[{0}]
            // 構文エラー：ファイル名が未指定です。
            log.debug("Validation Error:"
                + exportConfigBean.getExportFileName());
            // The file name gets the same blank-then-length order as the directory and is reached
            // only after the directory passed both checks.
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_REQUIRED_EXPORT_FILE_NAME;
            if (!exportConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_REQUIRED_EXPORT_FILE_NAME;
            }
            throw new WebftException(errorCode,
                "exportFileName: " + exportConfigBean.getExportFileName());
        }
        if (!EnhancedGenericValidator.maxByteLength(
            exportConfigBean.getExportFileName(), 255)) {
            // Argチェック：出力ファイル名は{0}バイト以内で指定してください[{1}]
            // 構文エラー：ファイル名が長すぎます。(指定値={0}, 最大長={1})
            log.debug("Validation Error:"
                + exportConfigBean.getExportFileName());
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_EXPORT_FILE_NAME;
            if (!exportConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_EXPORT_FILE_NAME;
            }
            throw new WebftException(errorCode,
                "exportFileName: " + exportConfigBean.getExportFileName());
        }
        String exportFilePath = exportConfigBean.getExportDirectory()
            + exportConfigBean.getExportFileName();
        // Each part can pass its own 255 limit while the sum fails: a directory measuring 200 and
        // a name measuring 100 give 300 and land here.
        if (StringUtils.isNotBlank(exportFilePath)
            && !EnhancedGenericValidator.maxByteLength(exportFilePath, 255)) {
            // Argチェック：出力先ディレクトリ+出力ファイル名は{0}バイト以内で指定してください[{1}]
            // 構文エラー：ディレクトリ＋ファイル名が長すぎます。(指定値={0}+{1}, 最大長={2})
            log.debug("Validation Error:" + exportFilePath);
            int errorCode = ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_EXPORT_DIRECTORY_AND_FILE_NAME;
            if (!exportConfigBean.isSpecifiedParameterFlag()) {
                errorCode = ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_EXPORT_DIRECTORY_AND_FILE_NAME;
            }
            throw new WebftException(errorCode,
                "exportDirectory + exportFileName: " + exportFilePath);
        }

        // 個別項目のチェック
        checkSpecificFieldError(configBean);

        // Reached only when every check, including the subclass hook, has passed.
        log.debug("Validation end");
    }

    /**
     * 個別項目のチェック処理<br>
     * @param configBean ConfigBeanオブジェクト
     * @throws WebftException チェック処理で例外が発生した場合
     */
    protected abstract void checkSpecificFieldError(ConfigBean configBean)
        throws WebftException;

    /**
     * 共通以外の必須タグチェック。<br>
     *
     * @param tagBean RequiredTagBeanオブジェクト
     * @throws WebftException チェック処理で例外が発生した場合
     */
    protected abstract void checkCommandTagRequiredError(
        RequiredTagBean tagBean) throws WebftException;

}
