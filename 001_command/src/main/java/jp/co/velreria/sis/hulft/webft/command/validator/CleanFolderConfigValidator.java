/*
 * Validates folder-cleanup settings that come either from the settings file or from dynamic
 * command-line parameters. The tag check requires the specific section and then info_clean_folder.
 * The field check requires exactly one of object ID and object path, checks an ID for hex
 * characters and a 16-byte length, and checks a path for empty segments, total byte length and
 * per-folder name length. Each field error takes its exit code from the bean's
 * isSpecifiedParameterFlag: the parameter code when the value came from a dynamic parameter,
 * otherwise the settings-file code. The first broken rule throws a WebftException, and later rules
 * do not run.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.CleanFolderConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * フォルダクリーンアップ設定のバリデーター
 */
public class CleanFolderConfigValidator extends ConfigValidator {

  private static final Logger log = LoggerFactory.getLogger(CleanFolderConfigValidator.class);

  /** オブジェクトパス */
  public String[] objectPathArray;

  /**
   * specific is required before info_clean_folder, so a file missing both reports the specific-tag
   * code. Each missing tag has its own exit code and carries the tag name as detail.
   */
  @Override
  public void checkTagError(RequiredTagBean requiredTagBean) throws WebftException {
    log.debug("checkTagError start");

    // specificタグチェック
    if (requiredTagBean.getSpecificTag() == null) {
      // exitcode:31000 specificタグがない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
    }

    // info_clean_folderタグチェック
    if (requiredTagBean.getInfoCleanFolderTag() == null) {
      // exitcode:43200 タグ違い
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_CLEAN_FOLDER_TAG, "<info_clean_folder>");
    }

    log.debug("checkTagError end");
  }

  @Override
  public void checkFieldError(ConfigBean configBean) throws WebftException {
    log.debug("checkFieldError start");

    // The caller must pass a CleanFolderConfigBean; any other ConfigBean fails the cast. The two
    // checks below leave exactly one of object ID and object path non-blank for everything after
    // them.
    CleanFolderConfigBean cleanFolderConfigBean = (CleanFolderConfigBean) configBean;

    // オブジェクトIDとオブジェクトパスが空
    if (StringUtils.isBlank(cleanFolderConfigBean.getObjectId())
          && StringUtils.isBlank(cleanFolderConfigBean.getObjectPath())) {
      // exitcode:31024 オブジェクトIDとオブジェクトパスの両方が未入力
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_REQUIRED_OBJECT_ID_OR_OBJECT_PATH
            , "object_id: " + cleanFolderConfigBean.getObjectId()
            + "object_path: " + cleanFolderConfigBean.getObjectPath());
    }

    // オブジェクトIDとオブジェクトパスが入力されている
    if (StringUtils.isNotBlank(cleanFolderConfigBean.getObjectId())
          && StringUtils.isNotBlank(cleanFolderConfigBean.getObjectPath())) {
      // exitcode:21038 動的パラメータでオブジェクトIDとオブジェクトパスの両方を指定
      // exitcode:31023 設定ファイルでオブジェクトIDとオブジェクトパスの両方を指定
      int exitCode = (cleanFolderConfigBean.isSpecifiedParameterFlag()
                            ? ReturnCodeConstants.RC_INVALID_PARAMETER_NOT_SPECIFIED_WITH_OBJECT_ID_AND_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_NOT_SPECIFIED_WITH_OBJECT_ID_AND_OBJECT_PATH);
      throw new WebftException(exitCode
            , "object_id: " + cleanFolderConfigBean.getObjectId()
            + "object_path: " + cleanFolderConfigBean.getObjectPath());
    }

    // オブジェクトIDが入力されている
    if (StringUtils.isNotBlank(cleanFolderConfigBean.getObjectId())) {
      // オブジェクトID（フォルダID）が0-9,A-F,a-f以外
      if (!EnhancedGenericValidator.matchRegexp(cleanFolderConfigBean.getObjectId(), "[0-9A-Fa-f]+")) {
        // The hex pattern is checked before the byte length, so an ID that is both non-hex and the
        // wrong length reports the format code rather than the length code.
        log.debug("Validation Error:" + cleanFolderConfigBean.getObjectId());
        // exitcode:21004 動的パラメータのフォルダID形式チェックエラー
        // exitcode:31007 設定ファイルのフォルダID形式チェックエラー
        int exitCode = (cleanFolderConfigBean.isSpecifiedParameterFlag()
                              ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_ID : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_ID);
        throw new WebftException(exitCode
              , "object_id: " + cleanFolderConfigBean.getObjectId());
      }

      // オブジェクトID（フォルダID）のバイト長チェック（16バイト）
      if (!EnhancedGenericValidator.exactByteLength(cleanFolderConfigBean.getObjectId(), 16)) {
        // The length must equal 16 bytes exactly; shorter and longer IDs both fail with the length
        // code.
        log.debug("Validation Error:" + cleanFolderConfigBean.getObjectId());
        // exitcode:21005 動的パラメータのフォルダID長さチェックエラー
        // exitcode:31008 設定ファイルのフォルダID長さチェックエラー
        int exitCode = (cleanFolderConfigBean.isSpecifiedParameterFlag()
                        ? ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OBJECT_ID : ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OBJECT_ID);
        throw new WebftException(exitCode
              , "object_id: " + cleanFolderConfigBean.getObjectId());
      }
    }

    // オブジェクトパスが入力されている
    if (StringUtils.isNotBlank(cleanFolderConfigBean.getObjectPath())) {

      String[] objectPathArray = null;

      if (StringUtils.isNotBlank(cleanFolderConfigBean.getObjectPath())) {
        // StringUtils.split treats adjacent separators as one and returns no empty tokens, so the
        // empty folder name in a//b would disappear from the split result; this check rejects such
        // a path before splitting.
        if (StringUtils.contains(cleanFolderConfigBean.getObjectPath(), "//")) {
          log.debug("Validation Error:" + cleanFolderConfigBean.getObjectPath());
          // exitcode:21041 動的パラメータのオブジェクトパスチェックエラー
          // exitcode:43002 設定ファイルのオブジェクトパスチェックエラー
          int exitCode = (cleanFolderConfigBean.isSpecifiedParameterFlag()
                          ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH);
          throw new WebftException(exitCode
                , "object_path: " + cleanFolderConfigBean.getObjectPath());
        }
        // Leading and trailing slashes are dropped too, so /a/b/ splits into a and b. A path that
        // is a single slash splits into no segments, and the loop below then has nothing to
        // reject.
        objectPathArray = StringUtils.split(cleanFolderConfigBean.getObjectPath(), "/");
      }

      // The total byte limit is checked only after the double-slash check, so a long path that
      // also contains // reports the value code, not the length code.
      log.debug("Validation start");

      // オブジェクトパス全体の長さが1024バイトを超えている場合
      if (!EnhancedGenericValidator.maxByteLength(cleanFolderConfigBean.getObjectPath(), 1024)) {
        // exitcode:21042 動的パラメータのオブジェクトパス文字数チェックエラー
        // exitcode:43003 設定ファイルのオブジェクトパス文字数チェックエラー
        int exitCode = (cleanFolderConfigBean.isSpecifiedParameterFlag()
                        ? ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_OBJECT_PATH);
        throw new WebftException(exitCode
              , "object_path: " + cleanFolderConfigBean.getObjectPath());
      }

      // フォルダ名の長さ
      for (String objectPath : objectPathArray) {
        // フォルダ名が未入力の場合
        if (StringUtils.isBlank(objectPath)) {
          // A segment that is present but holds only whitespace, as in a/ /b, ends up here.
          log.debug("Validation Error:" + objectPath);
          // exitcode:21041 動的パラメータのオブジェクトパスチェックエラー
          // exitcode:43002 設定ファイルのオブジェクトパスチェックエラー
          int exitCode = (cleanFolderConfigBean.isSpecifiedParameterFlag()
                          ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH);
          throw new WebftException(exitCode
              , "object_path: " + cleanFolderConfigBean.getObjectPath());
        }
        // フォルダ名が255文字を超えている場合
        if (objectPath.length() > 255) {
          // exitcode:21041 動的パラメータのオブジェクトパスチェックエラー
          //         43002 設定ファイルのオブジェクトパスチェックエラー
          int exitCode = (cleanFolderConfigBean.isSpecifiedParameterFlag()
                          ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_PATH : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_OBJECT_PATH);
          // This limit counts Java chars, unlike the whole-path limit, which is measured in bytes:
          // a 256-character folder name fails even when the whole path is within 1024 bytes.
          throw new WebftException(exitCode, "object_path: " + cleanFolderConfigBean.getObjectPath());
        }
      }
    }

    log.debug("checkFieldError end");
  }
}
