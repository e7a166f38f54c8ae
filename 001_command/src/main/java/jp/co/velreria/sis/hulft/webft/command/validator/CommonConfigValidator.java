/*
 * Validates the common connection settings: server URL, optional proxy server, port and
 * credentials, timeout and retry values, language and login type, and the group, user and password
 * used to log in. checkTagError first confirms that the nested webft, common, info_connection and
 * info_login sections exist. checkFieldError then walks the fields in a fixed order and throws a
 * WebftException with a settings-file exit code at the first broken rule. Optional fields are
 * skipped when blank; when present they get a format check and then a length or range check.
 * Cross-field rules tie the proxy values together and make the login credentials depend on
 * LoginType.
 */
package jp.co.velreria.sis.hulft.webft.command.validator;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.CommonConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 共通設定のバリデーター
 */
public class CommonConfigValidator extends ConfigValidator {

  private static final Logger log = LoggerFactory.getLogger(CommonConfigValidator.class);

  /*
   * タグ（webft）エラーチェック
   */
  @Override
  public void checkTagError(RequiredTagBean requiredTagBean) throws WebftException {

    // A null RequiredTagBean is treated as a file with no webft section. The sections are then
    // checked outermost first, so the reported code always names the first missing level, even
    // when deeper levels are also missing.
    log.debug("Validation start");

    // webftタグチェック
    if (requiredTagBean == null) {
      log.debug("Validation Error:<webft>");
      // exitcode:30002 WebFT共通設定ファイルに<webft>タグがない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_WEBFT_TAG, "<webft>");
    }
    // commonタグチェック
    if (requiredTagBean.getCommonTag() == null) {
      log.debug("Validation Error:<common>");
      // exitcode:30003 <webft>タグはあるが<common>タグがない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_COMMON_TAG, "<common>");
    }
    // info_connectionタグチェック
    if (requiredTagBean.getInfoConnectionTag() == null) {
      log.debug("Validation Error:<info_connection>");
      // exitcode:30004 <webft>タグと<common>タグはあるが <info_connection>タグがない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_CONNECTION_TAG, "<info_connection>");
    }
    // info_loginタグチェック
    if (requiredTagBean.getInfoLoginTag() == null) {
      log.debug("Validation Error:<info_login>");
      // exitcode:30005 <webft>タグと<common>タグと<info_connection>タグはあるが <info_login>タグがない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_LOGIN_TAG, "<info_login>");
    }

    // Reaching here means all four sections exist; their contents are left to checkFieldError.
    log.debug("Validation end");
  }

  /**
   * When called through checkError, this runs only after checkTagError has passed. The rules below
   * read the bean through its getters and write nothing back to it.
   */
  @Override
  public void checkFieldError(ConfigBean configBean) throws WebftException {

    // The bean must be a CommonConfigBean; any other ConfigBean fails the cast before any rule
    // runs.
    CommonConfigBean commonConfigBean = (CommonConfigBean) configBean;

    // ServerUrl is the only connection value that must be present. Its 255 limit, like those of
    // the proxy values, counts Java chars, not bytes. The proxy rules form a chain that runs after
    // each value's own checks: server and port must be set together, a connection ID needs a
    // server, and a connection password needs a connection ID. For example, a port with no server
    // passes the port checks and then fails the pairing check with a ProxyServer-is-empty detail.
    // Proxy password errors carry no detail string, so the value is not copied into the exception.
    log.debug("Validation start");

    // ServerURL入力チェック
    if (StringUtils.isBlank(commonConfigBean.getServerUrl())) {
      // exitcode:30006 WebFT共通設定ファイルにServerUrlが未入力
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_SERVER_URL);
    }
    // ServerURL形式チェック
    if (!EnhancedGenericValidator.isHalfAlphabetNumber(commonConfigBean.getServerUrl())) {
      // exitcode:30010 WebFT共通設定ファイルのServerUrlが半角英数字以外 または　記号以外
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_SERVER_URL, "ServerUrl: " + commonConfigBean.getServerUrl());
    }
    // Server最大文字数チェック
    if (commonConfigBean.getServerUrl().length() > 255) {
      // exitcode:30011 WebFT共通設定ファイルのServerUrlが255文字を超えている
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_SERVER_URL, "ServerUrl: " + commonConfigBean.getServerUrl());
    }

    // ProxyServer入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getProxyServer())) {
      // ProxyServer形式チェック
      if (!EnhancedGenericValidator.isHalfAlphabetNumber(commonConfigBean.getProxyServer())) {
        // exitcode:30015 WebFT共通設定ファイルのProxyServerが半角英数字以外 または　記号以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_SERVER, "ProxyServer: " + commonConfigBean.getProxyServer());
      }
      // ProxyServer最大文字数チェック
      if (commonConfigBean.getProxyServer().length() > 255) {
        // exitcode:30016 WebFT共通設定ファイルのProxyServerが255文字を超えている
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PROXY_SERVER,
            "ProxyServer: " + commonConfigBean.getProxyServer());
      }
    }
    // ProxyPort入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getProxyPort())) {
      // ProxyPort形式チェック
      if (!EnhancedGenericValidator.isHalfNumber(commonConfigBean.getProxyPort())) {
        // exitcode:30017 WebFT共通設定ファイルのProxyPortが半角数字以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_PORT, "ProxyPort: " + commonConfigBean.getProxyPort());
      }
      // parseLong relies on isHalfNumber having passed first, which also checks the long range, so
      // a digit string too large for int fails the range check. Format and range failures share
      // 30017.
      if (!EnhancedGenericValidator.isInRange(Long.parseLong(commonConfigBean.getProxyPort()), 1, 65535)) {
        // exitcode:30017 WebFT共通設定ファイルのProxyPortが1 〜 65535以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_PORT, "ProxyPort: " + commonConfigBean.getProxyPort());
      }

    }
    // ProxyServerまたはProxyPortのいずれかに入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getProxyServer()) || StringUtils.isNotBlank(commonConfigBean.getProxyPort())) {
      // ProxyServer入力チェック
      if (StringUtils.isBlank(commonConfigBean.getProxyServer())) {
        // exitcode:30012 WebFT共通設定ファイルのProxyServerまたはProxyPortに入力がない
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_PORT, "ProxyServer is empty.");
      }
      // ProxyPort入力チェック
      if (StringUtils.isBlank(commonConfigBean.getProxyPort())) {
        // exitcode:30012 WebFT共通設定ファイルのProxyServerまたはProxyPortに入力がない
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_PORT, "ProxyPort is empty.");
      }
    }

    // ProxyConnectionId入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getProxyConnectionId())) {
      // ProxyConnectionId形式チェック
      if (!EnhancedGenericValidator.isHalfAlphabetNumber(commonConfigBean.getProxyConnectionId())) {
        // exitcode:30018 WebFT共通設定ファイルのProxyConnectionIdが半角英数字以外 | 記号以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_CONNECTION_ID, "ProxyConnectionId: " + commonConfigBean.getProxyConnectionId());
      }
      // ProxyConnectionId最大文字数チェック
      if (commonConfigBean.getProxyConnectionId().length() > 255) {
        // exitcode:30019 WebFT共通設定ファイルのProxyConnectionIdが255文字を超えている
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PROXY_CONNECTION_ID, "ProxyConnectionId: " + commonConfigBean.getProxyConnectionId());
      }
    }
    // ProxyConnectionIdに入力があり且つProxyServerに未入力の場合
    if (StringUtils.isNotBlank(commonConfigBean.getProxyConnectionId()) && StringUtils.isBlank(commonConfigBean.getProxyServer())) {
      // exitcode:30013 WebFT共通設定ファイルの<proxy_connection_id>があるが<proxy_server>がない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_CONNECTION_ID, "ProxyServer is empty.");
    }

    // ProxyConnectionPasswd入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getProxyConnectionPasswd())) {
      // ProxyConnectionPasswd形式チェック
      if (!EnhancedGenericValidator.isHalfAlphabetNumber(commonConfigBean.getProxyConnectionPasswd())) {
        // exitcode:30020 WebFT共通設定ファイルのProxyConnectPasswdが半角英数字以外 | 記号以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_CONNECTION_PASSWD);
      }
      // ProxyConnectionPasswd最大文字数チェック
      if (commonConfigBean.getProxyConnectionPasswd().length() > 255) {
        // exitcode:30021 WebFT共通設定ファイルのProxyConnectPasswdが255文字を超えている
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PROXY_CONNECTION_PASSWD);
      }
    }

    // ProxyConnectionPasswdに入力があり且つProxyConnectionIdに未入力の場合
    if (StringUtils.isNotBlank(commonConfigBean.getProxyConnectionPasswd()) && StringUtils.isBlank(commonConfigBean.getProxyConnectionId())) {
      // exitcode:30014 WebFT共通設定ファイルのProxyConnectPasswdがあるが<proxy_connection_id>がない
      throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_PROXY_CONNECTION_ID_AND_PASSWD, "ProxyConnectionId is empty.");
    }

    // RequestTimeout入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getRequestTimeout())) {
      // RequestTimeout入力形式チェック
      if (!EnhancedGenericValidator.isHalfNumber(commonConfigBean.getRequestTimeout())) {
        // exitcode:30022 WebFT共通設定ファイルのRequestTimeoutが半角数字以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_REQUEST_TIMEOUT, "RequestTimeout: " + commonConfigBean.getRequestTimeout());
      }
      // parseInt runs only after isHalfNumber has accepted the text. A non-numeric timeout and one
      // outside the bounds 0 and 3600 passed to isInRange raise the same exit code with the same
      // detail text.
      if (!EnhancedGenericValidator.isInRange(Integer.parseInt(commonConfigBean.getRequestTimeout()), 0, 3600)) {
        // exitcode:30022 WebFT共通設定ファイルのRequestTimeoutが0 〜 3600秒以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_REQUEST_TIMEOUT, "RequestTimeout: " + commonConfigBean.getRequestTimeout());
      }
    }

    // ConnectionRetryCount入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getConnectionRetryCount())) {
      // ConnectionRetryCount形式チェック
      if (!EnhancedGenericValidator.isHalfNumber(commonConfigBean.getConnectionRetryCount())) {
        // exitcode:30023 WebFT共通設定ファイルのConnectionRetryCountが半角数字以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_COUNT, "ConnectionRetryCount: " + commonConfigBean.getConnectionRetryCount());
      }
      // Same two-step pattern as the timeout: digits first, then bounds 0 and 10, with both
      // failures sharing one exit code.
      if (!EnhancedGenericValidator.isInRange(Integer.parseInt(commonConfigBean.getConnectionRetryCount()), 0, 10)) {
        // exitcode:30023 WebFT共通設定ファイルのConnectionRetryCountが0回 〜 10回以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_COUNT, "ConnectionRetryCount: " + commonConfigBean.getConnectionRetryCount());
      }
    }

    // ConnectionRetryInterval入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getConnectionRetryInterval())) {
      // ConnectionRetryInterval形式チェック
      if (!EnhancedGenericValidator.isHalfNumber(commonConfigBean.getConnectionRetryInterval())) {
        // exitcode:30024 WebFT共通設定ファイルのConnectionRetryIntervalが半角数字以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_INTERVAL, "ConnectionRetryInterval: " + commonConfigBean.getConnectionRetryInterval());
      }
      // The interval uses the same bounds as the timeout, 0 and 3600, and format and range
      // failures share one code.
      if (!EnhancedGenericValidator.isInRange(Integer.parseInt(commonConfigBean.getConnectionRetryInterval()), 0, 3600)) {
        // exitcode:30024 WebFT共通設定ファイルのConnectionRetryIntervalが0 〜 3600秒以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_INTERVAL, "ConnectionRetryInterval: " + commonConfigBean.getConnectionRetryInterval());
      }
    }

    // LanguageType入力がある場合
    if (StringUtils.isNotBlank(commonConfigBean.getLanguageType())) {
      // LanguageType形式チェック
      if (!EnhancedGenericValidator.isHalfNumber(commonConfigBean.getLanguageType())) {
        // exitcode:30033 WebFT共通設定ファイルのLanguageTypeが半角数字以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_LANGUAGE_TYPE, "LanguageType: " + commonConfigBean.getLanguageType());
      }
      // Bounds are 0 and 1. Text such as 2 passes the digit check and then fails here with the
      // same code as a non-numeric value.
      if (!EnhancedGenericValidator.isInRange(Integer.parseInt(commonConfigBean.getLanguageType()), 0, 1)) {
        // exitcode:30033 WebFT共通設定ファイルのLanguageTypeが0 〜 1以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_LANGUAGE_TYPE, "LanguageType: " + commonConfigBean.getLanguageType());
      }
    }

    // LoginType入力がある場合
    int loginType = 0;

    // A blank LoginType leaves loginType at 0. Validation then takes the credential branch below,
    // exactly as it would for an explicit 0.
    if (StringUtils.isNotBlank(commonConfigBean.getLoginType())) {
      // LoginType形式チェック
      if (!EnhancedGenericValidator.isHalfNumber(commonConfigBean.getLoginType())) {
        // exitcode:30031 WebFT共通設定ファイルのLoginTypeが半角数字以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_LOGIN_TYPE, "LoginType: " + commonConfigBean.getLoginType());
      }
      // Bounds are 0 and 2; for example, 3 passes the digit check and fails here. Only the value 1
      // changes what happens below, and 0 and 2 are treated alike.
      if (!EnhancedGenericValidator.isInRange(Integer.parseInt(commonConfigBean.getLoginType()), 0, 2)) {
        // exitcode:30031 WebFT共通設定ファイルのLoginTypeが0 〜 2以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_LOGIN_TYPE, "LoginType: " + commonConfigBean.getLoginType());
      }
      // Parsed again to keep the validated number for the branch below. It cannot fail here,
      // because the same text already passed parseInt in the range check.
      loginType = Integer.parseInt(commonConfigBean.getLoginType());
    }

    // LoginType 1 forbids all three credentials: any non-blank group ID, user ID or password fails
    // with one code, whose detail lists group, user and LoginType but not the password. Every
    // other type requires all three, each checked in turn for presence, character class and
    // length: group ID up to 32 chars, user ID up to 32, password up to 99. Group ID is checked
    // before user ID, so a file missing both reports the group-ID code. Password errors carry no
    // detail string.
    if (loginType == 1) {
      // GroupId、UserId、Passwdに入力がある場合
      if ( (StringUtils.isNotBlank(commonConfigBean.getGroupId()))
              || (StringUtils.isNotBlank(commonConfigBean.getUserId()))
              || (StringUtils.isNotBlank(commonConfigBean.getPasswd()))) {
        // exitcode:30032 WebFT共通設定ファイルのLoginTypeが1の時、GroupIdとUserIdとPasswdのいずれかに入力あり
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CERTLOGIN_CORRELATION_ERROR, "GroupId: " + commonConfigBean.getGroupId()
                                 + ",UserId: " + commonConfigBean.getUserId()
                                 + ",LoginType: " + commonConfigBean.getLoginType());
      }
    } else {
      // GroupId入力チェック
      if (StringUtils.isBlank(commonConfigBean.getGroupId())) {
        // exitcode:30007 WebFT共通設定ファイルの<group_id>が未入力
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_GROUP_ID);
      }
      // GroupId形式チェック
      if (!EnhancedGenericValidator.isHalfAlphabetNumber(commonConfigBean.getGroupId())) {
        // exitcode:30025 WebFT共通設定ファイルのGroupIdが半角英数字以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_GROUP_ID, "GroupId: " + commonConfigBean.getGroupId());
      }
      // GroupId最大文字数チェック
      if (commonConfigBean.getGroupId().length() > 32) {
        // exitcode:30026 WebFT共通設定ファイルのGroupIdが32文字を超えている
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_GROUP_ID, "GroupId: " + commonConfigBean.getGroupId());
      }

      // UserId入力チェック
      if (StringUtils.isBlank(commonConfigBean.getUserId())) {
        // exitcode:30008 WebFT共通設定ファイルの<user_id>が未入力
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_USER_ID);
      }
      // UserId形式チェック
      if (!EnhancedGenericValidator.isHalfAlphabetNumber(commonConfigBean.getUserId())) {
        // exitcode:30027 WebFT共通設定ファイルのUserIdが半角英数字以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_USER_ID, "UserId: " + commonConfigBean.getUserId());
      }
      // UserId最大文字数チェック
      if (commonConfigBean.getUserId().length() > 32) {
        // exitcode:30028 WebFT共通設定ファイルのUserIdが32文字を超えている
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_USER_ID, "UserId: " + commonConfigBean.getUserId());
      }

      // Passwd入力チェック
      if (StringUtils.isBlank(commonConfigBean.getPasswd())) {
        // exitcode:30009 WebFT共通設定ファイルの<user_passwd>が未入力
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_PASSWD);
      }
      // Passwd形式チェック
      if (!EnhancedGenericValidator.isHalfAlphabetNumber(commonConfigBean.getPasswd())) {
        // exitcode:30029 WebFT共通設定ファイルのPasswdが半角英数字以外 または　記号以外
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PASSWD);
      }
      //Passwd最大文字数
      if (commonConfigBean.getPasswd().length() > 99) {
        // exitcode:30030 WebFT共通設定ファイルのPasswdが99文字を超えている
        throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PASSWD);
      }
    }

    log.debug("Validation end");
  }
}
