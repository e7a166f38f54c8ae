/*
 * Holds the integer return codes used across the update tool, grouped into numeric blocks: 0 for
 * normal end, 2xxxx for parameter validation, 3xxxx for reading and validating the configuration
 * file, 4xxxx for hccommand worker failures, 5xxxx for lock-file handling, 8xxxx for
 * communication, and 99999 for any other error. The validators pass one of these codes as the
 * first argument of WebftException, so each failure is identified by its number.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

/**
 * リターンコード定数
 *
 */
public class ReturnCodeConstants {
    /**
     * Private so the class is never instantiated; every member is a static constant.
     */
    private ReturnCodeConstants() {
    }

    // 正常終了
    public static final int RC_NORMAL = 0;

    // 01.設定値Validatorエラー: 20001-
    public static final int RC_REQUIRED_PARAMETER_CONFIG = 20001;
    public static final int RC_INVALID_PARAMETER_CONFIG = 20002;
    public static final int RC_INVALID_PARAMETER_HCCOMMAND = 20003;
    public static final int RC_ILLEGALVALUE_PARAMETER = 20004;
    public static final int RC_UNKNOWN_PARAMETER = 20005;
    public static final int RC_INVALID_PARAMETER_FORCE_FLAG = 20006;
    // 03.設定値InputEscapeエラー: 30000-
    public static final int RC_CONFIG_READ_ERROR = 30000;
    public static final int RC_INVALID_CONFIG_XML_FORMAT = 30001;
    public static final int RC_INVALID_CONFIG_MISSING_WEBFT_TAG = 30002;
    public static final int RC_INVALID_CONFIG_MISSING_COMMON_TAG = 30003;
    public static final int RC_INVALID_CONFIG_MISSING_INFO_CONNECTION_TAG = 30004;
    public static final int RC_INVALID_CONFIG_MISSING_INFO_LOGIN_TAG = 30005;
    public static final int RC_INVALID_CONFIG_EMPTY_SERVER_URL = 30006;
    public static final int RC_INVALID_CONFIG_EMPTY_GROUP_ID = 30007;
    public static final int RC_INVALID_CONFIG_EMPTY_USER_ID = 30008;
    public static final int RC_INVALID_CONFIG_EMPTY_PASSWD = 30009;
    public static final int RC_INVALID_CONFIG_VALUE_SERVER_URL = 30010;
    public static final int RC_INVALID_CONFIG_LENGTH_SERVER_URL = 30011;
    /**
     * Used for both halves of the proxy pairing rule: CommonConfigValidator throws it when
     * ProxyPort is set without ProxyServer and when ProxyServer is set without ProxyPort, and the
     * two cases differ only in their message text.
     */
    public static final int RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_PORT = 30012;
    public static final int RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_CONNECTION_ID = 30013;
    public static final int RC_INVALID_CONFIG_UNMATCHED_PROXY_CONNECTION_ID_AND_PASSWD = 30014;
    public static final int RC_INVALID_CONFIG_VALUE_PROXY_SERVER = 30015;
    public static final int RC_INVALID_CONFIG_LENGTH_PROXY_SERVER = 30016;
    public static final int RC_INVALID_CONFIG_VALUE_PROXY_PORT = 30017;
    public static final int RC_INVALID_CONFIG_VALUE_PROXY_CONNECTION_ID = 30018;
    public static final int RC_INVALID_CONFIG_LENGTH_PROXY_CONNECTION_ID = 30019;
    public static final int RC_INVALID_CONFIG_VALUE_PROXY_CONNECTION_PASSWD = 30020;
    public static final int RC_INVALID_CONFIG_LENGTH_PROXY_CONNECTION_PASSWD = 30021;
    public static final int RC_INVALID_CONFIG_VALUE_REQUEST_TIMEOUT = 30022;
    public static final int RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_COUNT = 30023;
    public static final int RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_INTERVAL = 30024;
    public static final int RC_INVALID_CONFIG_VALUE_GROUP_ID = 30025;
    public static final int RC_INVALID_CONFIG_LENGTH_GROUP_ID = 30026;
    public static final int RC_INVALID_CONFIG_VALUE_USER_ID = 30027;
    public static final int RC_INVALID_CONFIG_LENGTH_USER_ID = 30028;
    public static final int RC_INVALID_CONFIG_VALUE_PASSWD = 30029;
    public static final int RC_INVALID_CONFIG_LENGTH_PASSWD = 30030;
    public static final int RC_INVALID_CONFIG_VALUE_LOGIN_TYPE = 30031;
    /**
     * Thrown when LoginType selects certificate login while any of GroupId, UserId or Passwd is
     * non-blank.
     */
    public static final int RC_INVALID_CERTLOGIN_CORRELATION_ERROR = 30032;
    /**
     * From here the 30000 block steps by ten (30040, 30050, 30060, 30070), so 30033 to 30039 and
     * the numbers in between are unassigned; every value in the class is distinct.
     */
    public static final int RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG = 30040;
    public static final int RC_INVALID_CONFIG_MISSING_INFO_HCUPDATE_TAG = 30050;
    /**
     * Config-file counterpart of RC_INVALID_PARAMETER_FORCE_FLAG (20006); HcupdateConfigValidator
     * raises this one when force_flag fails CommonUtils.isBooleanStr.
     */
    public static final int RC_INVALID_CONFIG_VALUE_FORCE_FLAG = 30060;
    public static final int RC_INVALID_CONFIG_VALUE_HCCOMMAND = 30070;
    // 04. HccommandWorker実行エラー: 40000-
    public static final int RC_HCCOMMAND_RUN_ERROR = 40000;
    public static final int RC_HCCOMMAND_READ_ERROR = 40001;
    public static final int RC_HASH_CALCULATION_ERROR = 40002;
    public static final int RC_HCCOMMAND_UPDATE_ERROR = 40003;
    public static final int RC_HCCOMMAND_DOWNLOAD_ERROR = 40004;
    public static final int RC_HCCOMMAND_GET_VERSION_ERROR = 40005;

    // 05.Lockファイル関連エラー: 50000-
    public static final int RC_LOCKFILE_MKDIR_ERROR = 50000;
    public static final int RC_LOCKFILE_CREATE_ERROR = 50001;
    public static final int RC_LOCKFILE_GET_CHANNEL_ERROR = 50002;
    public static final int RC_LOCKFILE_LOCK_ERROR = 50003;
    // 08. ＊＊＊通信関連: 80000-
    public static final int RC_REQUEST_TIMEOUT_ERROR = 80000;
    public static final int RC_NETWORK_CONNECTION_ERROR = 80001;
    public static final int RC_NETWORK_ERROR = 80002;
    public static final int RC_RESPONSE_ERROR = 80003;
    public static final int RC_JARPATH_ERROR = 80004;
    // 09.その他のエラー: 99999
    public static final int RC_SYSTEM_ERROR = 99999;
}
