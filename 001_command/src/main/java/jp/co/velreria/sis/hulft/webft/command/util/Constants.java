/*
 * Shared constants, almost all fixed text or numbers, for request and response field keys, API
 * identifiers, command-line parameter names, SimpleDateFormat patterns, value bounds, XML tag
 * text, regular expressions, and charset and algorithm names. Only SEPARATOR depends on the
 * platform; it is read from File.separator when the class loads. CommonUtils reads BUFFER_SIZE and
 * DATE_FORMAT_YYYYMMDDHHMMSSSSS from here, and the parameter names follow the leading "-" rule
 * that CommandUtils uses to spot a flag.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

import java.io.File;

public class Constants {

    /**
     * Always "/" on every platform, unlike SEPARATOR, which is File.separator and is "\" on
     * Windows.
     */
    public static final String PATH_SEPARATOR = "/";

    public static final String TEMPORARY_DIRECTORY = "temp";

    /**
     * Client type codes are held as text; CLIENT_TYPE_TRANSFER has the same text as
     * CONSTANTS_STR_1, so the two compare equal under String.equals.
     */
    public static final String CLIENT_TYPE_TRANSFER = "1";
    public static final String CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN = "2";

    /**
     * Held as text rather than an int, so arithmetic with it needs Integer.parseInt first.
     */
    public static final String NUMBER_OF_PAGE_RECORDS = "999";

    /* DateString length */
    public static final int YYYYMMDD_LENGTH = 8; // yyyyMMdd
    /**
     * Each length equals the width of the pattern in its trailing comment, because every field
     * there has a fixed width: yyyy gives 4 characters and MM, dd, HH, mm and ss give 2 each. So
     * yyyyMMddHHmmss is 4 + 5 × 2 = 14, and an input's length shows which same-width DATE_FORMAT_
     * pattern fits it.
     */
    public static final int YYYYMMDDHH_LENGTH = 10; // yyyyMMddHH
    public static final int YYYYMMDDHHMM_LENGTH = 12; // yyyyMMddHHmm
    public static final int YYYYMMDDHHMMSS_LENGTH = 14; // yyyyMMddHHmmss
    public static final int INTERVAL_1000 = 1000;

    // 送信スケジュール
    // ダウンロード規制のデフォルト値
    public static final String DOWNLOADLIMIT_DEFAULTVALUE = "-1";
    // ダウンロード規制する回数の最小値
    public static final int DOWNLOADLIMIT_MINVALUE = 1;
    // ダウンロード規制する回数の最大値
    public static final int DOWNLOADLIMIT_MAXVALUE = 9999;
    // 再送間隔の最小値
    public static final int RETRYINTERVAL_MINVALUE = 0;
    // 再送間隔の最大値
    public static final int RETRYINTERVAL_MAXVALUE = 3600;
    // 再送回数の最小値
    public static final int RETRYCOUNT_MINVALUE = 0;
    // 再送回数の最大値
    public static final int RETRYCOUNT_MAXVALUE = 10;

    // 登録済みアップロードファイル一覧
    // 保存期間(日数)のデフォルト値
    public static final String SAVELIMIT_DEFAULTVALUE = "30";
    // 保存期間(日数)の最小値
    public static final int SAVELIMIT_MINVALUE = 1;
    // 保存期間(日数)の最大値
    public static final int SAVELIMIT_MAXVALUE = 99999;

    // 日付形式
    public static final String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";
    /**
     * Digits inside a SimpleDateFormat pattern are literal text, not fields. Formatting with
     * yyyyMMdd000000 writes the eight date digits followed by 000000, giving 14 characters, and
     * parsing with it requires those six zeros to be present in the input.
     */
    public static final String DATE_FORMAT_YYYYMMDD000000 = "yyyyMMdd000000";
    public static final String DATE_FORMAT_YYYYMMDDHH = "yyyyMMddHH";
    /**
     * The same literal-padding rule applies here: HH0000 keeps the hour and writes zero minutes
     * and seconds, while HHmm00 keeps the minute and writes zero seconds. Every padded form is 14
     * characters long, matching YYYYMMDDHHMMSS_LENGTH.
     */
    public static final String DATE_FORMAT_YYYYMMDDHH0000 = "yyyyMMddHH0000";
    public static final String DATE_FORMAT_YYYYMMDDHHMM = "yyyyMMddHHmm";
    public static final String DATE_FORMAT_YYYYMMDDHHMM00 = "yyyyMMddHHmm00";
    public static final String DATE_FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    /**
     * The only pattern with milliseconds, at 17 characters, three more than yyyyMMddHHmmss.
     */
    public static final String DATE_FORMAT_YYYYMMDDHHMMSSSSS = "yyyyMMddHHmmssSSS";
    public static final String DATE_FORMAT_YYYYMMDD235959 = "yyyyMMdd235959";
    /**
     * HH5959 fills in the last minute and second of the hour, and HHmm59 the last second of the
     * minute. Used as toFormat in CommonUtils.formatDate after a parse with yyyyMMddHH, a 10-digit
     * input comes back as those 10 digits followed by 5959.
     */
    public static final String DATE_FORMAT_YYYYMMDDHH5959 = "yyyyMMddHH5959";
    public static final String DATE_FORMAT_YYYYMMDDHHMM59 = "yyyyMMddHHmm59";

    /**
     * Key names for paging; NUMBER_OF_PAGE_RECORDS above holds a page size as text.
     */
    public static final String CURRENT_PAGE = "current_page";
    public static final String LINES_PER_PAGE = "lines_per_page";

    /* API-ID */
    public static final String GETFOLDEREVENTLOG = "GetFolderEventLog";
    /**
     * API identifiers use upper camel case, while the field keys below are lower snake_case, and
     * no value here is shared between the two groups.
     */
    public static final String GETOPERATIONLOG = "GetOperationLog";
    public static final String GETTRANSFERLOG = "GetTransferLog";
    public static final String DELETEFOLDEREVENTLOG = "DeleteFolderEventLog";
    public static final String DELETEOPERATIONLOG = "DeleteOperationLog";
    public static final String DELETETRANSFERLOG = "DeleteTransferLog";
    public static final String TRANSACT = "Transact";

    public static final String UPLOADOBJECT = "UploadObject";
    public static final String DOWNLOADOBJECT = "DownloadObject";

    public static final String GETOBJECT = "GetObject";
    public static final String DELETEOBJECT = "DeleteObject";

    public static final String OBJECT_ID = "object_id";
    public static final String FOLDER_EVENT_ID = "folder_event_id";
    public static final String LDAP_AUTH_ID = "ldap_auth_id";
    /**
     * LDAP_NAME has the same text as NAME, so a map keyed by these strings holds a single entry
     * for both.
     */
    public static final String LDAP_NAME = "name";
    public static final String INCLUDE_PASSWD_FLAG = "include_passwd_flag";
    public static final String STATUS = "status";
    public static final String DATE_FROM = "date_from";
    public static final String DATE_TO = "date_to";
    public static final String OPERATION_ID = "operation_id";

    public static final String CONSTANTS_STR_0 = "0";
    public static final String CONSTANTS_STR_1 = "1";
    public static final int CONSTANTS_INT_16 = 16;
    public static final int CONSTANTS_INT_32 = 32;
    public static final int CONSTANTS_INT_34 = 34;
    public static final int CONSTANTS_INT_64 = 64;
    public static final int CONSTANTS_INT_255 = 255;
    public static final int CONSTANTS_INT_1024 = 1024;
    public static final String CONSTANTS_STR_TRUE = "true";
    public static final String CONSTANTS_STR_FALSE = "false";
    public static final String CONSTANTS_STR_KONMA = ",";
    public static final String CONSTANTS_STR_BLANK = " ";
    /**
     * Two characters, a backslash and then a comma. As a regular expression it matches a single
     * comma, since a backslash before a non-letter only quotes that character.
     */
    public static final String CONSTANTS_STR_ESC_KONMA = "\\,";
    public static final String CONSTANTS_STR_BACKSLASH = "\\";
    public static final String CONSTANTS_STR_SLASH = "/";
    public static final String CONSTANTS_STR_EQUAL = "=";
    /**
     * Two backslash characters. As a regular expression, for example in String.replaceAll, it
     * matches one literal backslash; as plain text it is the escaped form of
     * CONSTANTS_STR_BACKSLASH.
     */
    public static final String CONSTANTS_STR_ESC_BACKSLASH = "\\\\";
    public static final String CONSTANTS_STR_CR = "\r";
    /**
     * The two characters backslash and r, the escaped text form of CONSTANTS_STR_CR.
     */
    public static final String CONSTANTS_STR_ESC_CR = "\\r";
    public static final String CONSTANTS_STR_LF = "\n";
    /**
     * The two characters backslash and n, the escaped text form of CONSTANTS_STR_LF.
     */
    public static final String CONSTANTS_STR_ESC_LF = "\\n";
    /**
     * One or more hexadecimal digits in either case. With String.matches, "1aF" passes, while an
     * empty string and "1g" fail.
     */
    public static final String CONSTANTS_STR_AF09 = "[0-9A-Fa-f]+";
    /**
     * Alternation patterns. Under String.matches the whole input must match, so CONSTANTS_STR_01
     * accepts only "0" or "1" and CONSTANTS_STR_012 also accepts "2"; "10" fails both.
     */
    public static final String CONSTANTS_STR_01 = "[0]|[1]";
    public static final String CONSTANTS_STR_012 = "[0]|[1]|[2]";

    /**
     * Start and end tag text for three element names. A plain text search with a start tag finds
     * it only when it is written exactly as here, without attributes or inner spaces.
     */
    public static final String BEGIN_INFO_FOLDEREVENT_LOG = "<info_folderevent_log>";
    public static final String END_INFO_FOLDEREVENT_LOG = "</info_folderevent_log>";
    public static final String BEGIN_INFO_TRANSFER_LOG = "<info_transfer_log>";
    public static final String END_INFO_TRANSFER_LOG = "</info_transfer_log>";
    public static final String BEGIN_INFO_OPERATION_LOG = "<info_operation_log>";
    /**
     * Lacks the closing >, so searching with it also finds a start tag that carries attributes,
     * that is, one followed by a space.
     */
    public static final String BEGIN_INFO_HALF_OPERATION_LOG = "<info_operation_log";
    public static final String END_INFO_OPERATION_LOG = "</info_operation_log>";

    /**
     * Field keys in lower snake_case, each equal to its constant name in lowercase; this holds
     * through MOVE_DESTINATION_PATH.
     */
    public static final String START_DATE = "start_date";
    public static final String START_TIME = "start_time";
    public static final String END_DATE = "end_date";
    public static final String END_TIME = "end_time";
    public static final String RETURN_CODE = "return_code";
    public static final String DETAIL_CODE = "detail_code";
    public static final String GROUP_ID = "group_id";
    public static final String USER_ID = "user_id";
    public static final String AUTH_ID = "auth_id";
    public static final String OBJECT_PATH = "object_path";
    public static final String LOAD_TYPE = "load_type";
    public static final String EVENT_FILTER = "event_filter";
    public static final String EVENT_TRIGGER = "event_trigger";
    public static final String OVERWRITE = "overwrite";
    public static final String DOWNLOAD_LIMIT = "download_limit";
    public static final String OPTION1 = "option1";
    public static final String OPTION2 = "option2";
    public static final String OPTION3 = "option3";
    public static final String SAVE_LIMIT = "save_limit";
    public static final String COMMENT = "comment";
    public static final String MAIL_EXECUTE_FLAG = "mail_execute_flag";
    public static final String MAIL_RETURN_CODE = "mail_return_code";
    public static final String MAIL_DETAIL_CODE = "mail_detail_code";
    public static final String MAIL_TO = "mail_to";
    public static final String MAIL_CC = "mail_cc";
    public static final String MAIL_BCC = "mail_bcc";
    public static final String MAIL_SUBJECT = "mail_subject";
    public static final String MAIL_MESSAGE = "mail_message";
    public static final String HULFT_EXECUTE_FLAG = "hulft_execute_flag";
    public static final String HULFT_RETURN_CODE = "hulft_return_code";
    public static final String HULFT_DETAIL_CODE = "hulft_detail_code";
    public static final String HULFT_TYPE = "hulft_type";
    public static final String HULFT_FILEID = "hulft_fileid";
    public static final String HULFT_SYNC_FLAG = "hulft_sync_flag";
    public static final String HULFT_WAIT = "hulft_wait";
    /**
     * Six message keys, numbered hulft_msg0 through hulft_msg5.
     */
    public static final String HULFT_MSG0 = "hulft_msg0";
    public static final String HULFT_MSG1 = "hulft_msg1";
    public static final String HULFT_MSG2 = "hulft_msg2";
    public static final String HULFT_MSG3 = "hulft_msg3";
    public static final String HULFT_MSG4 = "hulft_msg4";
    public static final String HULFT_MSG5 = "hulft_msg5";
    public static final String HULFT_TRANSFER_ID = "hulft_transfer_id";
    public static final String COMMAND_EXECUTE_FLAG = "command_execute_flag";
    /**
     * Three numbered command slots, cmd1 to cmd3, each with a return code, a detail code and a
     * command string key. A separate file-upload command has its own execute flag, return code and
     * detail code.
     */
    public static final String CMD1_RETURN_CODE = "cmd1_return_code";
    public static final String CMD2_RETURN_CODE = "cmd2_return_code";
    public static final String CMD3_RETURN_CODE = "cmd3_return_code";
    public static final String CMD_FILE_UPLOAD_RETURN_CODE = "cmd_file_upload_return_code";
    public static final String CMD1_DETAIL_CODE = "cmd1_detail_code";
    public static final String CMD2_DETAIL_CODE = "cmd2_detail_code";
    public static final String CMD3_DETAIL_CODE = "cmd3_detail_code";
    public static final String CMD_FILE_UPLOAD_DETAIL_CODE = "cmd_file_upload_detail_code";
    public static final String CMD1_COMMAND_STRING = "cmd1_command_string";
    public static final String CMD2_COMMAND_STRING = "cmd2_command_string";
    public static final String CMD3_COMMAND_STRING = "cmd3_command_string";
    public static final String CMD_FILE_UPLOAD_EXECUTE_FLAG = "cmd_file_upload_execute_flag";
    public static final String MOVE_EXECUTE_FLAG = "move_execute_flag";
    public static final String MOVE_RETURN_CODE = "move_return_code";
    public static final String MOVE_DESTINATION_PATH = "move_destination_path";

    // Operation Log
    public static final String OPERATION_TYPE = "operation_type";
    /**
     * Operation log keys, following the same rule: each value is the constant name in lowercase.
     */
    public static final String OPERATION_NAME = "operation_name";
    public static final String IP_ADDRESS = "ip_address";
    public static final String OPERATION_DATE = "operation_date";
    public static final String OPERATION_TIME = "operation_time";
    public static final String HOST_NAME = "host_name";
    public static final String COMMAND_KEY = "command_key";
    public static final String COMMAND_PARAMETER = "command_parameter";

    // Object
    public static final String FILE_ACCESS_TYPE = "file_access_type";
    public static final String FILE_TYPE = "file_type";
    public static final String FILE_KEY = "file_key";
    public static final String PARENT_OBJECT_ID = "parent_object_id";
    public static final String NAME = "name";
    public static final String SIZE = "size";
    public static final String LAST_MODIFIED = "last_modified";
    /**
     * Cipher, compression and data check each have a _flag key and an _algo key; only data check
     * adds a _value key.
     */
    public static final String CIPHER_FLAG = "cipher_flag";
    public static final String CIPHER_ALGO = "cipher_algo";
    public static final String COMPRESSION_FLAG = "compression_flag";
    public static final String COMPRESSION_ALGO = "compression_algo";
    public static final String DATA_CHECK_FLAG = "data_check_flag";
    public static final String DATA_CHECK_ALGO = "data_check_algo";
    public static final String DATA_CHECK_VALUE = "data_check_value";
    public static final String USE_BY = "use_by";
    public static final String TRANS_RATE = "trans_rate";

    /**
     * Command-line names. The leading "-" is what CommandUtils treats as the start of a parameter,
     * and it compares names trimmed and case-insensitively, so "-OBJECT_ID" matches
     * PARAMETER_OBJECT_ID.
     */
    public static final String PARAMETER_DATE_FROM = "-date_from";
    public static final String PARAMETER_DATE_TO = "-date_to";
    public static final String PARAMETER_UPLOAD_FILE = "-upload_file";
    public static final String PARAMETER_OBJECT_ID = "-object_id";
    public static final String PARAMETER_OBJECT_PATH = "-object_path";
    public static final String PARAMETER_PARENT_OBJECT_ID = "-parent_object_id";
    public static final String PARAMETER_PARENT_OBJECT_PATH = "-parent_object_path";
    public static final String PARAMETER_REGISTERED_FILE_NAME = "-registered_file_name";

    public static final String PARAMETER_OPTION1 = "-option1";
    public static final String PARAMETER_OPTION2 = "-option2";
    public static final String PARAMETER_OPTION3 = "-option3";

    public static final String PARAMETER_UPDATE_FLAG = "-update_flag";
    public static final String PARAMETER_IMPORT_FILE = "-import_file";
    public static final String PARAMETER_EXPORT_DIRECTORY = "-export_directory";
    public static final String PARAMETER_EXPORT_FILE_NAME = "-export_file_name";
    /**
     * Each of these is the matching field key with a leading "-", such as GROUP_ID and AUTH_ID;
     * the same holds for the date, object, option and update-flag names above.
     */
    public static final String PARAMETER_GROUP_ID = "-group_id";
    public static final String PARAMETER_AUTH_ID = "-auth_id";
    public static final String PARAMETER_LOCAL_DIRECTORY = "-local_directory";
    public static final String PARAMETER_LOCAL_FILE_NAME = "-local_file_name";

    /**
     * Includes the dot, so TEMP_ZIP_FILE_NAME_DL + EXTENSION_ZIP gives "DL.zip".
     */
    public static final String EXTENSION_ZIP = ".zip";
    public static final String TEMP_ZIP_FILE_NAME_DL = "DL";
    public static final String TEMP_ZIP_FILE_NAME_Z = "Z";
    public static final String TEMP_ZIP_FILE_NAME_C = "C";

    /* 文字セット */
    public static final String CHARA_SET_MS932 = "MS932";

    /* 暗号アルゴリズム */
    public static final String KEY_DIGEST_ALGORITHM_SHA256 = "SHA-256";
    /**
     * KEY_DIGEST_ALGORITHM_SHA256 and ALGORITHM_AES are standard Java Cryptography Architecture
     * algorithm names; a SHA-256 digest is always 32 bytes.
     */
    public static final String ALGORITHM_AES = "AES";

    /* Parameter Name */
    public static final String CLIENT_TYPE = "client_type";
    public static final String UPDATE_FLAG = "update_flag";

    /* Command */
    public static final String COMMAND = "command";
    /**
     * Three lowercase command values grouped under the COMMAND key name.
     */
    public static final String COMMAND_BEGIN = "begin";
    public static final String COMMAND_COMMIT = "commit";
    public static final String COMMAND_ROLLBACK = "rollback";

    /* Transact Type */
    public static final String TRANSACT_TYPE = "transact_type";
    /**
     * UPLOAD_DATA has the same text as API_PARAM_NAME_IMPORT_FILE below.
     */
    public static final String UPLOAD = "upload";
    public static final String UPLOAD_DATA = "upload_data";
    public static final String BOTH = "both";

    /* Objtree Type */
    public static final String OBJTREE_TYPE = "objtree_type";

    /* Parameter */
    public static final String SUBFOLDER_FLAG = "subfolder_flag";
    
    /* Command-Import */
    public static final String BLANK_LESS = "    <";
    /**
     * These pieces build an indented element. BLANK_LESS + "status" + GREATER + "0" +
     * LESS_SLASH + "status" + GREATER gives "    <status>0</status>" with four leading
     * spaces.
     */
    public static final String GREATER = ">";
    public static final String LESS_SLASH = "</";
    public static final String QUOTATION = "\"";
    public static String API_PARAM_NAME_IMPORT_FILE = "upload_data";

    /* ログイン種別 */
    public static final String LOGIN_TYPE = "login_type";
    /**
     * The login type codes are numbers, while DEFAULT_LOGIN_TYPE is text. "0" is the string form
     * of LOGIN_TYPE_NORMAL_LOGIN, so comparing the two needs a conversion such as String.valueOf
     * or Integer.parseInt.
     */
    public static final int LOGIN_TYPE_NORMAL_LOGIN = 0;
    public static final int LOGIN_TYPE_CERT_LOGIN = 1;
    public static final Integer LOGIN_TYPE_COMPOSITE_LOGIN = 2;
    public static final String DEFAULT_LOGIN_TYPE = "0";

    /* 言語種別 */
    public static final String LANGUAGE_TYPE_JAPAN = "0";
    /**
     * Language codes are text; "0" and "1" match CONSTANTS_STR_0 and CONSTANTS_STR_1.
     */
    public static final String LANGUAGE_TYPE_ENGLISH = "1";

    /* CLIENT HOST */
    public static final String CLIENT_HOST = "client_host";
    
    /* Path Separator */
    public static final String SEPARATOR = File.separator;
    
    /* BUFFER SIZE */
    public static final int BUFFER_SIZE = 1024 * 1024;
}
