/*
 * Validates the date range for deleting folder event logs, given either in the settings file or as
 * dynamic parameters, and rewrites it in place. The tag check requires specific and then
 * info_delete_folderevent_log. checkFieldError accepts From and To at day, hour, minute or second
 * precision and pads each to full yyyyMMddHHmmss on the bean: From toward the start of the period,
 * To toward its end. Blank values are stored as empty strings. Once both are full length, a plain
 * string comparison checks that From is not after To, and each error's exit code depends on the
 * bean's isSpecifiedParameterFlag.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.DeleteFoldereventLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.DateValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * フォルダのイベントログ削除設定のバリデーター
 */
public class DeleteFoldereventLogConfigValidator extends ConfigValidator {

  private static final Logger log = LoggerFactory.getLogger(DeleteFoldereventLogConfigValidator.class);

  /** オブジェクトパス */
  public String[] objectPathArray;

  /**
   * specific is checked before info_delete_folderevent_log; a missing tag throws with its own code
   * and the tag name as detail.
   */
  @Override
  public void checkTagError(RequiredTagBean requiredTagBean) throws WebftException {
    log.debug("checkTagError start");

    // specificタグチェック
    if (requiredTagBean.getSpecificTag() == null) {
      // exitcode:31000 specificタグがない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG, "<specific>");
    }

    // info_delete_folderevent_logタグチェック
    if (requiredTagBean.getInfoDeleteFoldereventLogTag() == null) {
      // exitcode:50500 タグ違い
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_DELETE_FOLDEREVENT_LOG_TAG, "<info_delete_folderevent_log>");
    }

    log.debug("checkTagError end");
  }

  /**
   * From is fully processed and written back before To is read, so a bad From is reported even
   * when To is also bad.
   */
  @Override
  public void checkFieldError(ConfigBean configBean) throws WebftException {
    log.debug("checkFieldError start");

    // The bean must be a DeleteFoldereventLogConfigBean. Its dateFrom and dateTo are overwritten
    // below, so callers read the normalized values from the same bean after this returns.
    DeleteFoldereventLogConfigBean deleteFoldereventLogConfigBean = (DeleteFoldereventLogConfigBean) configBean;

    // 削除対象期間From
    // 削除対象期間From入力判定
    int dateFromLength = StringUtils.length(deleteFoldereventLogConfigBean.getDateFrom());

    // dateFromLength is the raw length, whitespace included, so a padded value falls to the final branch
    // and is rejected. StringUtils.length returns 0 for null.
    if (StringUtils.isNotBlank(deleteFoldereventLogConfigBean.getDateFrom())) {
      // The raw length chooses the pattern. The four length constants are compared from coarsest
      // to finest precision, and a length matching none of them falls to the last branch.
      if (dateFromLength == Constants.YYYYMMDD_LENGTH) {
        // 削除対象期間Fromの形式判定
        if (!DateValidator.getInstance().isValid(deleteFoldereventLogConfigBean.getDateFrom(), "yyyyMMdd")) {
          // DateValidator parses the text with the pattern and rejects text that is not a real
          // calendar value, such as a month of 13 in a value of the right length.
          log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateFrom());
          // 動的パラメータ指定の場合：exitcode:21035 動的パラメータの削除対象期間Fromチェックエラー
          // 設定ファイルの場合　　　：exitcode:31005 設定ファイルの削除対象期間Fromチェックエラー
          int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
                ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM);
          // The detail carries the From text as the user wrote it, because the bean is not
          // rewritten until the check passes.
          throw new WebftException(exitCode
                , "dateFrom: " + deleteFoldereventLogConfigBean.getDateFrom());
        }

        // 時間補完
        String newDateFrom = CommonUtils.formatDate(deleteFoldereventLogConfigBean.getDateFrom(),
                                                    "yyyyMMdd",
                                                    "yyyyMMdd000000");
        // A day-only From becomes midnight of that day: the output pattern appends 000000 for
        // hours, minutes and seconds.
        deleteFoldereventLogConfigBean.setDateFrom(newDateFrom);
      } else if (dateFromLength == Constants.YYYYMMDDHH_LENGTH) {
        // 削除対象期間Fromの形式判定
        if (!DateValidator.getInstance().isValid(deleteFoldereventLogConfigBean.getDateFrom(), "yyyyMMddHH")) {
          log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateFrom());
          // 動的パラメータ指定の場合：exitcode:21035 動的パラメータの削除対象期間Fromチェックエラー
          // 設定ファイルの場合　　　：exitcode:31005 設定ファイルの削除対象期間Fromチェックエラー
          int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
                ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM);
          throw new WebftException(exitCode
                , "dateFrom: " + deleteFoldereventLogConfigBean.getDateFrom());
        }

        // 時間補完
        String newDateFrom = CommonUtils.formatDate(deleteFoldereventLogConfigBean.getDateFrom(),
                                                    "yyyyMMddHH",
                                                    "yyyyMMddHH0000");
        // An hour-precision From gets 0000 for minutes and seconds, which is the first second of
        // that hour.
        deleteFoldereventLogConfigBean.setDateFrom(newDateFrom);
      } else if (dateFromLength == Constants.YYYYMMDDHHMM_LENGTH) {
        // 削除対象期間Fromの形式判定
        if (!DateValidator.getInstance().isValid(deleteFoldereventLogConfigBean.getDateFrom(), "yyyyMMddHHmm")) {
          log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateFrom());
          // 動的パラメータ指定の場合：exitcode:21035 動的パラメータの削除対象期間Fromチェックエラー
          // 設定ファイルの場合　　　：exitcode:31005 設定ファイルの削除対象期間Fromチェックエラー
          int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
                ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM);
          throw new WebftException(exitCode
                , "dateFrom: " + deleteFoldereventLogConfigBean.getDateFrom());
        }

        // 秒数補完
        String newDateFrom = CommonUtils.formatDate(deleteFoldereventLogConfigBean.getDateFrom(),
                                                    "yyyyMMddHHmm",
                                                    "yyyyMMddHHmm00");
        // A minute-precision From gets 00 for seconds.
        deleteFoldereventLogConfigBean.setDateFrom(newDateFrom);
      } else if (dateFromLength == Constants.YYYYMMDDHHMMSS_LENGTH) {
        // 削除対象期間Fromの形式判定
        if (!DateValidator.getInstance().isValid(deleteFoldereventLogConfigBean.getDateFrom(), "yyyyMMddHHmmss")) {
          log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateFrom());
          // 動的パラメータ指定の場合：exitcode:21035 動的パラメータの削除対象期間Fromチェックエラー
          // 設定ファイルの場合　　　：exitcode:31005 設定ファイルの削除対象期間Fromチェックエラー
          int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
                ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM);
          throw new WebftException(exitCode
                , "dateFrom: " + deleteFoldereventLogConfigBean.getDateFrom());
        }

        // 秒数補完なし
        String newDateFrom = CommonUtils.formatDate(deleteFoldereventLogConfigBean.getDateFrom(),
                                                    "yyyyMMddHHmmss",
                                                    "yyyyMMddHHmmss");
        // The value is already full length, and formatting with the same input and output pattern
        // writes back a value of the same shape. Because of this branch, running the check again
        // on an already normalized bean accepts it again.
        deleteFoldereventLogConfigBean.setDateFrom(newDateFrom);
      } else {
        // A length between or beyond the four accepted precisions lands here and raises the same
        // From value code as a bad date.
        log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateFrom());
        // 動的パラメータ指定の場合：exitcode:21035 動的パラメータの削除対象期間Fromチェックエラー
        // 設定ファイルの場合　　　：exitcode:31005 設定ファイルの削除対象期間Fromチェックエラー
        int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
              ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM);
        throw new WebftException(exitCode
              , "dateFrom: " + deleteFoldereventLogConfigBean.getDateFrom());
      }
    } else {
      // A blank or null From is stored as an empty string, which also makes the ordering check
      // below skip.
      deleteFoldereventLogConfigBean.setDateFrom("");
    }

    // 削除対象期間To
    // 削除対象期間To入力判定
    int dateToLength = StringUtils.length(deleteFoldereventLogConfigBean.getDateTo());

    // To uses the same length-based choice of pattern as From, but each branch pads toward the end
    // of the period.
    if (StringUtils.isNotBlank(deleteFoldereventLogConfigBean.getDateTo())) {
      if (dateToLength == Constants.YYYYMMDD_LENGTH) {
        // 削除対象期間Toの形式判定
        if (!DateValidator.getInstance().isValid(deleteFoldereventLogConfigBean.getDateTo(), "yyyyMMdd")) {
          // Same parse as for From; the failing To text appears in the detail as written.
          log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateTo());
          // 動的パラメータ指定の場合：exitcode:21036 動的パラメータの削除対象期間Toチェックエラー
          // 設定ファイルの場合　　　：exitcode:31006 設定ファイルの削除対象期間Toチェックエラー
          int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
                ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO);
          throw new WebftException(exitCode
                , "dateTo: " + deleteFoldereventLogConfigBean.getDateTo());
        }

        // 時間補完
        String newDateTo = CommonUtils.formatDate(deleteFoldereventLogConfigBean.getDateTo(),
                                                    "yyyyMMdd",
                                                    "yyyyMMdd235959");
        // A day-only To becomes the last second of that day, 235959.
        deleteFoldereventLogConfigBean.setDateTo(newDateTo);
      } else if (dateToLength == Constants.YYYYMMDDHH_LENGTH) {
        // 削除対象期間Toの形式判定
        if (!DateValidator.getInstance().isValid(deleteFoldereventLogConfigBean.getDateTo(), "yyyyMMddHH")) {
          log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateTo());
          // 動的パラメータ指定の場合：exitcode:21036 動的パラメータの削除対象期間Toチェックエラー
          // 設定ファイルの場合　　　：exitcode:31006 設定ファイルの削除対象期間Toチェックエラー
          int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
                ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO);
          throw new WebftException(exitCode
                , "dateTo: " + deleteFoldereventLogConfigBean.getDateTo());
        }

        // 時間補完
        String newDateTo = CommonUtils.formatDate(deleteFoldereventLogConfigBean.getDateTo(),
                                                    "yyyyMMddHH",
                                                    "yyyyMMddHH5959");
        // An hour-precision To gets 5959, the last second of that hour.
        deleteFoldereventLogConfigBean.setDateTo(newDateTo);
      } else if (dateToLength == Constants.YYYYMMDDHHMM_LENGTH) {
        // 削除対象期間Toの形式判定
        if (!DateValidator.getInstance().isValid(deleteFoldereventLogConfigBean.getDateTo(), "yyyyMMddHHmm")) {
          log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateTo());
          // 動的パラメータ指定の場合：exitcode:21036 動的パラメータの削除対象期間Toチェックエラー
          // 設定ファイルの場合　　　：exitcode:31006 設定ファイルの削除対象期間Toチェックエラー
          int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
                ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO);
          throw new WebftException(exitCode
                , "dateTo: " + deleteFoldereventLogConfigBean.getDateTo());
        }

        // 秒数補完
        String newDateTo = CommonUtils.formatDate(deleteFoldereventLogConfigBean.getDateTo(),
                                                    "yyyyMMddHHmm",
                                                    "yyyyMMddHHmm59");
        // A minute-precision To gets 59 for seconds.
        deleteFoldereventLogConfigBean.setDateTo(newDateTo);
      } else if (dateToLength == Constants.YYYYMMDDHHMMSS_LENGTH) {
        // 削除対象期間Toの形式判定
        if (!DateValidator.getInstance().isValid(deleteFoldereventLogConfigBean.getDateTo(), "yyyyMMddHHmmss")) {
          log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateTo());
          // 動的パラメータ指定の場合：exitcode:21036 動的パラメータの削除対象期間Toチェックエラー
          // 設定ファイルの場合　　　：exitcode:31006 設定ファイルの削除対象期間Toチェックエラー
          int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
                ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO);
          throw new WebftException(exitCode
                , "dateTo: " + deleteFoldereventLogConfigBean.getDateTo());
        }

        // 秒数補完なし
        String newDateTo = CommonUtils.formatDate(deleteFoldereventLogConfigBean.getDateTo(),
                                                    "yyyyMMddHHmmss",
                                                    "yyyyMMddHHmmss");
        deleteFoldereventLogConfigBean.setDateTo(newDateTo);
      } else {
        // A To value of any other length raises the To value code, which differs from the From
        // code.
        log.debug("Validation Error:" + deleteFoldereventLogConfigBean.getDateTo());
        // 動的パラメータ指定の場合：exitcode:21036 動的パラメータの削除対象期間Toチェックエラー
        // 設定ファイルの場合　　　：exitcode:31006 設定ファイルの削除対象期間Toチェックエラー
        int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
              ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_TO);
        throw new WebftException(exitCode
              , "dateTo: " + deleteFoldereventLogConfigBean.getDateTo());
      }
    } else {
      // A blank or null To is stored as an empty string, which skips the ordering check below.
      deleteFoldereventLogConfigBean.setDateTo("");
    }

    // 削除対象期間Fromと削除対象期間Toの大小比較
    if (StringUtils.isNotBlank(deleteFoldereventLogConfigBean.getDateFrom())
          && StringUtils.isNotBlank(deleteFoldereventLogConfigBean.getDateTo())) {

      // Both values are now yyyyMMddHHmmss strings of equal length, so comparing them as text
      // gives chronological order. Only a From strictly after To fails, and equal values pass. For
      // example, the same day given as both From and To pads to 000000 and 235959 and passes,
      // covering the whole day.
      if (deleteFoldereventLogConfigBean.getDateFrom().compareTo(deleteFoldereventLogConfigBean.getDateTo()) > 0) {
        // 動的パラメータ指定の場合：exitcode:21037 動的パラメータの削除対象期間Fromと削除対象期間Toの期限エラー
        // 設定ファイルの場合　　　：exitcode:31022 設定ファイルの削除対象期間Fromと削除対象期間Toの期限エラー
        int exitCode = (deleteFoldereventLogConfigBean.isSpecifiedParameterFlag()
              ? ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_DATE_FROM_AND_DATE_TO : ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_DATE_FROM_AND_DATE_TO);
        // The detail shows both normalized values, not the text as the user wrote it.
        throw new WebftException(exitCode
              , "dateFrom: " + deleteFoldereventLogConfigBean.getDateFrom()
              + " dateTo: " + deleteFoldereventLogConfigBean.getDateTo());
      }
    }

    log.debug("checkFieldError end");
  }
}
