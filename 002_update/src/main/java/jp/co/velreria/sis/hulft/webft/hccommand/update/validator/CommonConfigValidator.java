/*
 * Validates the common part of the configuration file and stops at the first problem by throwing
 * WebftException with a specific return code. The inherited checkError calls checkTagError before
 * checkFieldError. checkTagError confirms that the root bean and its <common>, <info_connection>
 * and <info_login> tags are present. checkFieldError then checks the CommonConfigBean fields in a
 * fixed order: server URL, then proxy settings and their pairing rules, then the numeric timeout
 * and retry values, then LoginType, and last the credentials, whose rules depend on the login
 * type. Optional fields are checked only when they are non-blank.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.validator;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.CommonConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.ConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 共通設定Validator
 *
 */
public class CommonConfigValidator extends ConfigValidator {
    /**
     * ロガー
     */
    private static final Logger log = LoggerFactory.getLogger(CommonConfigValidator.class);

    /**
     * Checks run in a fixed order, so when several tags are missing only the first is reported:
     * with both <common> and <info_login> absent, the code is 30003.
     */
    @Override
    public void checkTagError(RequiredTagBean commonTagBean) throws WebftException {

        // A null bean means the <webft> root itself was absent (30002); testing it first keeps the
        // getter calls below from running on null.
        if (commonTagBean == null) {
            log.debug("Validation Error:<webft>");
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_WEBFT_TAG, "<webft>");
        } else {
            if (commonTagBean.getCommonTag() == null) {
                log.debug("Validation Error:<common>");
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_COMMON_TAG, "<common>");
            }
            if (commonTagBean.getInfoConnectionTag() == null) {
                log.debug("Validation Error:<info_connection>");
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_CONNECTION_TAG,
                        "<info_connection>");
            }
            if (commonTagBean.getInfoLoginTag() == null) {
                log.debug("Validation Error:<info_login>");
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_MISSING_INFO_LOGIN_TAG, "<info_login>");
            }
        }
    }

    /**
     * Casts to CommonConfigBean, so any other ConfigBean subtype fails with ClassCastException
     * before any rule runs.
     */
    @Override
    public void checkFieldError(ConfigBean commonConfigBean) throws WebftException {
        CommonConfigBean config = (CommonConfigBean) commonConfigBean;
        // ServerUrl
        if (StringUtils.isBlank(config.getServerUrl())) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_SERVER_URL);
        }
        // The blank check above guarantees a non-null value here; because the character check
        // comes before the length check, a 300-character URL with a rejected character gets 30010,
        // not 30011.
        if (!EnhancedGenericValidator.isHalfAlphabetNumber(config.getServerUrl())) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_SERVER_URL, "ServerUrl: "
                    + config.getServerUrl());
        }
        // Up to 255 characters pass and 256 fail; the same limit applies to the proxy server,
        // connection ID and connection password below.
        if (config.getServerUrl().length() > 255) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_SERVER_URL, "ServerUrl: "
                    + config.getServerUrl());
        }
        // ProxyServer
        if (StringUtils.isNotBlank(config.getProxyServer())) {
            // A blank ProxyServer is allowed at this point; whether it must be present is decided
            // by the pairing checks further down.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(config.getProxyServer())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_SERVER, "ProxyServer: "
                        + config.getProxyServer());
            }
            if (config.getProxyServer().length() > 255) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PROXY_SERVER, "ProxyServer: "
                        + config.getProxyServer());
            }
        }
        // ProxyPort
        if (StringUtils.isNotBlank(config.getProxyPort())) {
            // The digit check runs before parseLong, so parseLong only receives text that passed
            // isHalfNumber.
            if (!EnhancedGenericValidator.isHalfNumber(config.getProxyPort())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_PORT, "ProxyPort: "
                        + config.getProxyPort());
            }
            // The parsed value goes to isInRange with bounds 1 and 65535, so a digit-only port
            // such as 70000 parses as a long and is then rejected with 30017.
            if (!EnhancedGenericValidator.isInRange(Long.parseLong(config.getProxyPort()), 1, 65535)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_PORT, "ProxyPort: "
                        + config.getProxyPort());
            }

        }

        // ProxyServer、ProxyPort
        if (StringUtils.isNotBlank(config.getProxyServer()) || StringUtils.isNotBlank(config.getProxyPort())) {
            // Reached when either proxy value is set, so exactly one can be blank here: a port of
            // 8080 with a blank server gives 30012 with the message "ProxyServer is empty.".
            if (StringUtils.isBlank(config.getProxyServer())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_PORT,
                        "ProxyServer is empty.");
            } else if (StringUtils.isBlank(config.getProxyPort())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_PORT,
                        "ProxyPort is empty.");
            }
        }

        // ProxyConnectionId
        if (StringUtils.isNotBlank(config.getProxyConnectionId())) {
            // Validated in the same way as ProxyServer: characters first, then length.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(config.getProxyConnectionId())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_CONNECTION_ID,
                        "ProxyConnectionId: " + config.getProxyConnectionId());
            }
            if (config.getProxyConnectionId().length() > 255) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PROXY_CONNECTION_ID,
                        "ProxyConnectionId: " + config.getProxyConnectionId());
            }
        }

        // ProxyConnectionId、ProxyServer
        if (StringUtils.isNotBlank(config.getProxyConnectionId()) && StringUtils.isBlank(config.getProxyServer())) {
            // The rule runs one way only: a ProxyConnectionId needs a ProxyServer, but a
            // ProxyServer without an ID is accepted.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_CONNECTION_ID,
                    "ProxyServer is empty.");
        }

        // ProxyConnectionPasswd (値はメッセージに含めない)
        if (StringUtils.isNotBlank(config.getProxyConnectionPasswd())) {
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(config.getProxyConnectionPasswd())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PROXY_CONNECTION_PASSWD,
                        "ProxyConnectionPasswd");
            }
            if (config.getProxyConnectionPasswd().length() > 255) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PROXY_CONNECTION_PASSWD,
                        "ProxyConnectionPasswd");
            }
        }
        // ProxyConnectionPasswd、ProxyConnectionId
        if (StringUtils.isNotBlank(config.getProxyConnectionPasswd())
                && StringUtils.isBlank(config.getProxyConnectionId())) {

            // The dependencies chain as password to ID to server to port: a password set on its
            // own skips the 30013 check because the ID is blank, and fails here with 30014.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_UNMATCHED_PROXY_CONNECTION_ID_AND_PASSWD,
                    "ProxyConnectionId is empty.");
        }

        // RequestTimeout
        if (StringUtils.isNotBlank(config.getRequestTimeout())) {
            if (!EnhancedGenericValidator.isHalfNumber(config.getRequestTimeout())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_REQUEST_TIMEOUT,
                        "RequestTimeout: " + config.getRequestTimeout());
            }
            // Unlike ProxyPort, this value is parsed as an int and passed to isInRange with bounds
            // 0 and 3600.
            if (!EnhancedGenericValidator.isInRange(Integer.parseInt(config.getRequestTimeout()), 0, 3600)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_REQUEST_TIMEOUT,
                        "RequestTimeout: " + config.getRequestTimeout());
            }
        }
        // ConnectionRetryCount
        if (StringUtils.isNotBlank(config.getConnectionRetryCount())) {
            if (!EnhancedGenericValidator.isHalfNumber(config.getConnectionRetryCount())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_COUNT,
                        "ConnectionRetryCount: " + config.getConnectionRetryCount());
            }

            // Retry count bounds passed to isInRange are 0 and 10.
            if (!EnhancedGenericValidator.isInRange(Integer.parseInt(config.getConnectionRetryCount()), 0, 10)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_COUNT,
                        "ConnectionRetryCount: " + config.getConnectionRetryCount());
            }
        }
        // ConnectionRetryInterval
        if (StringUtils.isNotBlank(config.getConnectionRetryInterval())) {
            if (!EnhancedGenericValidator.isHalfNumber(config.getConnectionRetryInterval())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_INTERVAL,
                        "ConnectionRetryInterval: " + config.getConnectionRetryInterval());
            }
            // Retry interval uses the same 0 to 3600 bounds as RequestTimeout.
            if (!EnhancedGenericValidator.isInRange(Integer.parseInt(config.getConnectionRetryInterval()), 0, 3600)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_INTERVAL,
                        "ConnectionRetryInterval: " + config.getConnectionRetryInterval());
            }
        }
        // When LoginType is blank this stays 0, and that 0 is then compared with
        // Constants.LOGIN_TYPE_CERT_LOGIN exactly as a parsed value would be.
        int loginType = 0;
        // LoginType
        if (StringUtils.isNotBlank(config.getLoginType())) {
            if (!EnhancedGenericValidator.isHalfNumber(config.getLoginType())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_LOGIN_TYPE, "LoginType: "
                        + config.getLoginType());
            }
            // Bounds 0 and 2 are passed to isInRange; the value is parsed again only after this
            // check, so loginType is assigned only from text that passed both checks.
            if (!EnhancedGenericValidator.isInRange(Integer.parseInt(config.getLoginType()), 0, 2)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_LOGIN_TYPE, "LoginType: "
                        + config.getLoginType());
            }
            loginType = Integer.parseInt(config.getLoginType());
        }
        // 証明書ログイン時
        if (loginType == Constants.LOGIN_TYPE_CERT_LOGIN) {
            // ID、パスワード、LoginTypeの整合性チェック
            if (StringUtils.isNotBlank(config.getGroupId()) || StringUtils.isNotBlank(config.getUserId())
                    || StringUtils.isNotBlank(config.getPasswd())) {

                // In certificate login any of the three credentials being non-blank fails with
                // 30032; the message includes GroupId and UserId but never the password.
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CERTLOGIN_CORRELATION_ERROR, "GroupId: "
                        + config.getGroupId() + ",UserId: " + config.getUserId() + ",LoginType: "
                        + config.getLoginType());
            }

        } else {

            // In every other login type all three credentials are required and are checked in
            // order: GroupId, then UserId, then Passwd. Each is checked for blankness, then
            // characters, then length.
            if (StringUtils.isBlank(config.getGroupId())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_GROUP_ID);
            }
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(config.getGroupId())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_GROUP_ID, "GroupId: "
                        + config.getGroupId());
            }
            // GroupId and UserId allow at most 32 characters, so 33 fails.
            if (config.getGroupId().length() > 32) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_GROUP_ID, "GroupId: "
                        + config.getGroupId());
            }
            // UserId
            if (StringUtils.isBlank(config.getUserId())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_USER_ID);
            }
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(config.getUserId())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_USER_ID, "UserId: "
                        + config.getUserId());
            }
            if (config.getUserId().length() > 32) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_USER_ID, "UserId: "
                        + config.getUserId());
            }
            // Passwd
            if (StringUtils.isBlank(config.getPasswd())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_PASSWD);
            }
            // Password errors carry no message text, so the password value never ends up in the
            // exception.
            if (!EnhancedGenericValidator.isHalfAlphabetNumber(config.getPasswd())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_PASSWD);
            }
            // The password limit is 99 characters, unlike the 255 used for the proxy password.
            if (config.getPasswd().length() > 99) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_LENGTH_PASSWD);
            }
        }
    }
}
