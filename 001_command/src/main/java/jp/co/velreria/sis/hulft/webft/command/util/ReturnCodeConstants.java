/*
 * Holds the integer return codes of the client command as static constants, grouped by range. 0 is
 * success, 2xxxx are argument errors, 3xxxx are config file errors, and 4xxxx are cipher, upload,
 * download and object or log config errors. 5xxxx are further missing-tag errors plus 52501 for a
 * user data reset failure, 60000 is an HTTP 404, 8xxxx are communication and lock-file errors, and
 * 99999 is an unexpected failure. In the shown code, ParseUtils uses 30000, 30001 and 80003, and
 * FileLocker uses 81000 to 81003. Each value is distinct, so a code identifies exactly one
 * constant; new codes must keep that.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

/**
 * クライアントコマンドのリターンコードを定義するクラスです。
 */
public class ReturnCodeConstants {

    /**
     * A private constructor means the class is never instantiated; callers use the constants as
     * ReturnCodeConstants.RC_NORMAL and so on. The values are compile-time constants, so after
     * changing one, every class that uses it must be recompiled to see the new number. Callers
     * pass these numbers into WebftException, so changing a value changes the code they report.
     */
    private ReturnCodeConstants(){}

    /**
     * ○00000 正常
     */
    public static final int RC_NORMAL = 0;

    //////////////////////////////////////////////////////
    // パラメータ関連エラー：20000～29999
    // 項目編集エラー等
    //////////////////////////////////////////////////////

    // 共通
    // 21000～21999

    // 個別
    // 20000～20999

    /**
     * ○20000 引数不正
     */
    public static final int RC_INVALID_PARAMETER = 20000;
    /**
     * ○20001 引数不正（コマンド）
     */
    public static final int RC_INVALID_PARAMETER_CMD = 20001;
    /**
     * ○20002 引数不正（設定ファイル）
     */
    public static final int RC_INVALID_PARAMETER_CONFIG = 20002;
    /**
     * ○20003 引数不正（引数の先頭文字）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_STARTS_WITH_HYPHEN = 20003;

    // 系共通エラー

    /**
     * ○21000 引数不正（オブジェクトID/親オブジェクトIDの相関）
     */
    public static final int RC_INVALID_PARAMETER_NOT_SPECIFIED_WITH_OBJECT_ID_AND_PARENT_OBJECT_ID = 21000;
    /**
     * ○21001 引数不正（オブジェクトID・親オブジェクトIDの未指定）
     */
    public static final int RC_INVALID_PARAMETER_REQUIRED_OBJECT_ID_OR_PARENT_OBJECT_ID = 21001;
    /**
     * ○21002 引数不正（親オブジェクトID）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_ID = 21002;
    /**
     * ○21003 引数不正（親オブジェクトID）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_PARENT_OBJECT_ID = 21003;
    /**
     * ○21004 引数不正（オブジェクトID）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_OBJECT_ID = 21004;
    /**
     * ○21005 引数不正（オブジェクトID）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_OBJECT_ID = 21005;
    /**
     * ○21006 引数不正（登録ファイル名）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_REGISTERED_FILE_NAME = 21006;
    /**
     * ○21007 引数不正（登録ファイル名）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_REGISTERED_FILE_NAME = 21007;
    /**
     * ○21008 引数不正（アップロードファイル）
     */
    public static final int RC_INVALID_PARAMETER_REQUIRED_UPLOAD_FILE = 21008;
    /**
     * ○21009 引数不正（アップロードファイル）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_UPLOAD_FILE = 21009;
    /**
     * ○21010 引数不正（アップロードファイル）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_UPLOAD_FILE = 21010;
    /**
     * ○21011 引数不正（ローカルディレクトリ）
     */
    public static final int RC_INVALID_PARAMETER_REQUIRED_LOCAL_DIRECTORY = 21011;
    /**
     * ○21012 引数不正（ローカルディレクトリ）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_LOCAL_DIRECTORY = 21012;
    /**
     * ○21013 引数不正（ローカルファイル名）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_LOCAL_FILE_NAME = 21013;
    /**
     * ○21014 引数不正（ローカルディレクトリ＋ローカルファイル名）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_LOCAL_DIRECTORY_AND_FILE_NAME = 21014;
    /**
     * ○21015 引数不正（登録ファイル名）
     */
    public static final int RC_INVALID_PARAMETER_REQUIRED_REGISTERED_FILE_NAME = 21015;
    /**
     * ○21016 引数不正（登録ファイル名）
     */
    public static final int RC_INVALID_PARAMETER_NOT_SPECIFY_REGISTERED_FILE_NAME = 21016;

    // 個別

    /**
     * ○21017 引数不正（親オブジェクトパス）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_PATH = 21017;
    /**
     * ○21018 引数不正（親オブジェクトパス）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_PARENT_OBJECT_PATH = 21018;
    /**
     * ○21019 引数不正（取得ローカルファイル名）
     */
    public static final int RC_INVALID_PARAMETER_NOT_SPECIFY_LOCAL_FILE_NAME = 21019;
    /**
     * ○21020 引数不正（フォルダイベントID｜操作ID）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_OPTION1 = 21020;
    /**
     * ○21021 引数不正（操作ID）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_OPTION2 = 21021;
    /**
     * ○21022 引数不正（操作名）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_OPTION3 = 21022;
    /**
     * ○21023 引数不正（更新可否フラグ）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_UPDATE_FLAG = 21023;
    /**
     * ○21024 引数不正（インポートファイル名）
     */
    public static final int RC_INVALID_PARAMETER_REQUIRED_IMPORT_FILE = 21024;
    /**
     * ○21025 引数不正（インポートファイル名）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_IMPORT_FILE = 21025;
    /**
     * ○21026 引数不正（エクスポートディレクトリ名）
     */
    public static final int RC_INVALID_PARAMETER_REQUIRED_EXPORT_DIRECTORY = 21026;
    /**
     * ○21027 引数不正（エクスポートディレクトリ名）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_EXPORT_DIRECTORY = 21027;
    /**
     * ○21028 引数不正（エクスポートファイル名）
     */
    public static final int RC_INVALID_PARAMETER_REQUIRED_EXPORT_FILE_NAME = 21028;
    /**
     * ○21029 引数不正（エクスポートファイル名）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_EXPORT_FILE_NAME = 21029;
    /**
     * ○21030 引数不正（エクスポートディレクトリ＋エクスポートファイル）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_EXPORT_DIRECTORY_AND_FILE_NAME = 21030;
    /**
     * ○21031 引数不正（グループID）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_GROUP_ID = 21031;
    /**
     * ○21032 引数不正（グループID）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_GROUP_ID = 21032;
    /**
     * ○21033 引数不正（権限ID）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_AUTH_ID = 21033;
    /**
     * ○21034 引数不正（権限ID）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_AUTH_ID = 21034;
    /**
     * ○21035 引数不正（取得開始日時）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_DATE_FROM = 21035;
    /**
     * ○21036 引数不正（取得終了 日時）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_DATE_TO = 21036;
    /**
     * ○21037 引数不正（取得開始 日時 > 取得終了日時）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_DATE_FROM_AND_DATE_TO = 21037;
    /**
     * ○21038 引数不正（オブジェクトID/オブジェクトパスの相関）
     */
    public static final int RC_INVALID_PARAMETER_NOT_SPECIFIED_WITH_OBJECT_ID_AND_OBJECT_PATH = 21038;
    /**
     * ○21039 引数不正（オブジェクトID・オブジェクトパスの未指定）
     */
    public static final int RC_INVALID_PARAMETER_REQUIRED_OBJECT_ID_OR_OBJECT_PATH = 21039;
    /**
     * ○21040 引数不正（オブジェクトがフォルダではない）
     */
    public static final int RC_INVALID_PARAMETER_NOT_FOLDER_OBJECT = 21040;
    /**
     * ○21041 引数不正（オブジェクトパス）
     */
    public static final int RC_INVALID_PARAMETER_VALUE_OBJECT_PATH = 21041;
    /**
     * ○21042 引数不正（オブジェクトパス）
     */
    public static final int RC_INVALID_PARAMETER_LENGTH_OBJECT_PATH = 21042;
    /**
     * ○21043 引数不正（指定オブジェクトがフォルダではない｜親オブジェクトIDまたは親オブジェクトパス）
     */
    public static final int RC_INVALID_PARAMETER_NOT_FOLDER_OBJECT_PARENT_OBJECT_ID_OR_PARENT_OBJECT_PATH = 21043;


    //////////////////////////////////////////////////////
    // 設定データ形式エラー：30000～39999
    // 項目編集エラーは含まない
    //////////////////////////////////////////////////////

    // 個別共通
    // 30000～30999

    /**
     * ○30000 設定ファイル読み込み異常（IO例外）
     */
    public static final int RC_CONFIG_READ_ERROR = 30000;
    /**
     * ○30001 設定ファイル読み込み異常（SAX例外）
     */
    public static final int RC_INVALID_CONFIG_XML_FORMAT = 30001;
    /**
     * ○30002 設定ファイル形式不正（必須要素内の同胞【webftタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_WEBFT_TAG = 30002;
    /**
     * ○30003 設定ファイル形式不正（必須要素内の同胞【commonタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_COMMON_TAG = 30003;
    /**
     * ○30004 設定ファイル形式不正（必須要素内の同胞【info_connectionタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_CONNECTION_TAG = 30004;
    /**
     * ○30005 設定ファイル形式不正（必須要素内の同胞【info_loginタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_LOGIN_TAG = 30005;
    /**
     * ○30006 設定ファイル形式不正（最下位要素未設定【サーバURL】）
     */
    public static final int RC_INVALID_CONFIG_EMPTY_SERVER_URL = 30006;
    /**
     * ○30007 設定ファイル形式不正（最下位要素未設定【グループID】）
     */
    public static final int RC_INVALID_CONFIG_EMPTY_GROUP_ID = 30007;
    /**
     * ○30008 設定ファイル形式不正（最下位要素未設定【ユーザID】）
     */
    public static final int RC_INVALID_CONFIG_EMPTY_USER_ID = 30008;
    /**
     * ○30009 設定ファイル形式不正（最下位要素未設定【パスワード】）
     */
    public static final int RC_INVALID_CONFIG_EMPTY_PASSWD = 30009;

    /**
     * ○30010 設定ファイル不正（サーバURL）
     */
    public static final int RC_INVALID_CONFIG_VALUE_SERVER_URL = 30010;
    /**
     * ○30011 設定ファイル不正（サーバURL）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_SERVER_URL = 30011;
    /**
     * ○30012 設定ファイルプロキシエラー（【サーバ名】設定要素と【ポート番号】設定要素の相関）
     */
    public static final int RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_PORT = 30012;
    /**
     * ○30013 設定ファイルプロキシエラー（【サーバ名】設定要素と【接続ID】設定要素の相関）
     */
    public static final int RC_INVALID_CONFIG_UNMATCHED_PROXY_SERVER_AND_CONNECTION_ID = 30013;
    /**
     * ○30014 設定ファイルプロキシエラー（【接続ID】設定要素と【接続用パスワード】設定要素の相関）
     */
    public static final int RC_INVALID_CONFIG_UNMATCHED_PROXY_CONNECTION_ID_AND_PASSWD = 30014;
    /**
     * ○30015 設定ファイル不正（プロキシサーバ確立）
     */
    public static final int RC_INVALID_CONFIG_VALUE_PROXY_SERVER = 30015;
    /**
     * ○30016 設定ファイル不正（プロキシサーバ確立）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_PROXY_SERVER = 30016;
    /**
     * ○30017 設定ファイル不正（プロキシサーバポート番号）
     */
    public static final int RC_INVALID_CONFIG_VALUE_PROXY_PORT = 30017;
    /**
     * ○30018 設定ファイル不正（プロキシ接続用ID）
     */
    public static final int RC_INVALID_CONFIG_VALUE_PROXY_CONNECTION_ID = 30018;
    /**
     * ○30019 設定ファイル不正（プロキシ接続用ID）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_PROXY_CONNECTION_ID = 30019;
    /**
     * ○30020 設定ファイル不正（プロキシ接続用パスワード）
     */
    public static final int RC_INVALID_CONFIG_VALUE_PROXY_CONNECTION_PASSWD = 30020;
    /**
     * ○30021 設定ファイル不正（プロキシ接続用パスワード）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_PROXY_CONNECTION_PASSWD = 30021;
    /**
     * ○30022 設定ファイル不正（リクエストタイムアウト）
     */
    public static final int RC_INVALID_CONFIG_VALUE_REQUEST_TIMEOUT = 30022;
    /**
     * ○30023 設定ファイル不正（接続リトライ回数）
     */
    public static final int RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_COUNT = 30023;
    /**
     * ○30024 設定ファイル不正（接続リトライ間隔）
     */
    public static final int RC_INVALID_CONFIG_VALUE_CONNECTION_RETRY_INTERVAL = 30024;
    /**
     * ○30025 設定ファイル不正（グループID）
     */
    public static final int RC_INVALID_CONFIG_VALUE_GROUP_ID = 30025;
    /**
     * ○30026 設定ファイル不正（グループID）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_GROUP_ID = 30026;
    /**
     * ○30027 設定ファイル不正（ユーザID）
     */
    public static final int RC_INVALID_CONFIG_VALUE_USER_ID = 30027;
    /**
     * ○30028 設定ファイル不正（ユーザID）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_USER_ID = 30028;
    /**
     * ○30029 設定ファイル不正（ログインパスワード）
     */
    public static final int RC_INVALID_CONFIG_VALUE_PASSWD = 30029;
    /**
     * ○30030 設定ファイル不正（ログインパスワード）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_PASSWD = 30030;
    /**
     * ○30031 設定ファイル不正（ログインタイプ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_LOGIN_TYPE = 30031;
    /**
     * ○30032 設定ファイルエラー（各ログインタイプに対する【グループID】、【ユーザID】、【パスワード】の相関）
     */
    public static final int RC_INVALID_CERTLOGIN_CORRELATION_ERROR = 30032;
    /**
     * ○30033 設定ファイル不正（言語タイプ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_LANGUAGE_TYPE = 30033;


    // 個別

    /**
     * ○31000 個別の設定ファイル不正（個別要素【Webftタグ】なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_SPECIFIC_TAG = 31000;
    /**
     * ○31001 個別の設定ファイル不正（出力タイプ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_OUTPUT_TYPE = 31001;
    /**
     * ○31002 設定ファイル不正（見出し出力フラグ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_OUTPUT_HEADER_FLAG = 31002;
    /**
     * ○31003 設定ファイル形式不正（必須要素内の同胞【テンプレートタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_OUTPUT_ITEM_TAG = 31003;
    /**
     * ○31004 設定ファイル不正（【テンプレートタグ】要素内の子要素なし）
     */
    public static final int RC_INVALID_CONFIG_EMPTY_OUTPUT_ITEM_CHILDREN = 31004;
    /**
     * ○31005 設定ファイル不正（取得開始日時）
     */
    public static final int RC_INVALID_CONFIG_VALUE_DATE_FROM = 31005;
    /**
     * ○31006 設定ファイル不正（取得終了日時）
     */
    public static final int RC_INVALID_CONFIG_VALUE_DATE_TO = 31006;
    /**
     * ○31007 設定ファイル不正（オブジェクトID）
     */
    public static final int RC_INVALID_CONFIG_VALUE_OBJECT_ID = 31007;
    /**
     * ○31008 設定ファイル不正（オブジェクトID）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_OBJECT_ID = 31008;
    /**
     * ○31009 設定ファイル不正（親オブジェクトID）
     */
    public static final int RC_INVALID_CONFIG_VALUE_PARENT_OBJECT_ID = 31009;
    /**
     * ○31010 設定ファイル不正（親オブジェクトID）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_PARENT_OBJECT_ID = 31010;
    /**
     * ○31011 設定ファイル不正（ロード指定）
     */
    public static final int RC_INVALID_CONFIG_VALUE_LOAD_TYPE = 31011;
    /**
     * ○31012 設定ファイル不正（登録状態）
     */
    public static final int RC_INVALID_CONFIG_VALUE_STATUS = 31012;
    /**
     * ○31013 設定ファイル不正（フォルダイベントID）
     */
    public static final int RC_INVALID_CONFIG_VALUE_FOLDEREVENT_ID = 31013;
    /**
     * ○31014 設定ファイル不正（フォルダイベントID）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_FOLDEREVENT_ID = 31014;
    /**
     * ○31015 設定ファイル不正（操作ID）
     */
    public static final int RC_INVALID_CONFIG_VALUE_OPERATION_ID = 31015;
    /**
     * ○31016 設定ファイル不正（操作ID）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_OPERATION_ID = 31016;
    /**
     * ○31017 設定ファイル不正（操作タイプ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_OPERATION_TYPE = 31017;
    /**
     * ○31018 設定ファイル不正（操作名）
     */
    public static final int RC_INVALID_CONFIG_VALUE_OPERATION_NAME = 31018;
    /**
     * ○31019 設定ファイル不正（操作名）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_OPERATION_NAME = 31019;
    /**
     * ○31020 設定ファイル不正（更新可否フラグ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_UPDATE_FLAG = 31020;
    /**
     * ○31021 設定ファイル不正（コメント）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_COMMENT = 31021;
    /**
     * ○31022 設定ファイル不正（取得開始 日時 > 取得終了日時）
     */
    public static final int RC_INVALID_CONFIG_VALUE_DATE_FROM_AND_DATE_TO = 31022;
    /**
     * ○31023 設定ファイル不正（オブジェクトID/オブジェクトパスの相関）
     */
    public static final int RC_INVALID_CONFIG_NOT_SPECIFIED_WITH_OBJECT_ID_AND_OBJECT_PATH = 31023;
    /**
     * ○31024 設定ファイル不正（オブジェクトID・オブジェクトパスの未指定）
     */
    public static final int RC_INVALID_CONFIG_REQUIRED_OBJECT_ID_OR_OBJECT_PATH = 31024;
    /**
     * ○31025 設定ファイル不正（オブジェクトがフォルダではない）
     */
    public static final int RC_INVALID_CONFIG_NOT_FOLDER_OBJECT = 31025;
    /**
     * ○31026 設定ファイル不正（インポートファイル名）
     */
    public static final int RC_INVALID_CONFIG_REQUIRED_IMPORT_FILE = 31026;
    /**
     * ○31027 設定ファイル不正（インポートファイル名）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_IMPORT_FILE = 31027;
    /**
     * ○31028 設定ファイル不正（エクスポートディレクトリ名）
     */
    public static final int RC_INVALID_CONFIG_REQUIRED_EXPORT_DIRECTORY = 31028;
    /**
     * ○31029 設定ファイル不正（エクスポートディレクトリ名）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_EXPORT_DIRECTORY = 31029;
    /**
     * ○31030 設定ファイル不正（エクスポートファイル名）
     */
    public static final int RC_INVALID_CONFIG_REQUIRED_EXPORT_FILE_NAME = 31030;
    /**
     * ○31031 設定ファイル不正（エクスポートファイル名）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_EXPORT_FILE_NAME = 31031;
    /**
     * ○31032 設定ファイル不正（エクスポートディレクトリ＋エクスポートファイル）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_EXPORT_DIRECTORY_AND_FILE_NAME = 31032;
    /**
     * ○31033 設定ファイル不正（権限ID）
     */
    public static final int RC_INVALID_CONFIG_VALUE_AUTH_ID = 31033;
    /**
     * ○31034 設定ファイル不正（権限ID）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_AUTH_ID = 31034;

    // クライアント暗号化関連

    /**
     * ○40000 設定ファイル不正（ハッシュチェックフラグ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_DATA_CHECK_FLAG = 40000;
    /**
     * ○40001 設定ファイル不正（圧縮フラグ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_CLIENT_COMPRESS_FLAG = 40001;
    /**
     * ○40002 設定ファイル不正（暗号化フラグ）
     */
    public static final int RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_FLAG = 40002;
    /**
     * ○40003 設定ファイル不正（暗号化アルゴリズム）
     */
    public static final int RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_TYPE = 40003;
    /**
     * ○40004 設定ファイル不正（暗号化定義ファイルキー）
     */
    public static final int RC_INVALID_CONFIG_VALUE_CLIENT_CIPHER_KEY = 40004;
    /**
     * ○40005 設定ファイル長さ不正（暗号化定義ファイルキー）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_CLIENT_CIPHER_KEY = 40005;
    /**
     * ○40006 ハッシュ計算エラー
     */
    public static final int RC_HASH_CALCULATION_ERROR = 40006;
    /**
     * ○40007 暗号化定義ファイル不正（アップロード/ダウンロード共通）
     */
    public static final int RC_INVALID_CONFIG_UNMATCHED_CLIENT_CIPHER_DEFINITION = 40007;

    // アップロード共通
    // 41000～41999

    // 個別
    // 41000～41999

    /**
     * ○41000 設定ファイル形式不正（必須要素内の同胞【info_uploadタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_UPLOAD_TAG = 41000;
    /**
     * ○41001 設定ファイル不正（最大ダウンロード可能数）
     */
    public static final int RC_INVALID_CONFIG_VALUE_DOWNLOAD_LIMIT = 41001;
    /**
     * ○41002 設定ファイル不正（ファイル最大保持日数）
     */
    public static final int RC_INVALID_CONFIG_VALUE_SAVE_LIMIT = 41002;
    /**
     * ○41003 設定ファイル不正（リトライ回数）
     */
    public static final int RC_INVALID_CONFIG_VALUE_UPLOAD_RETRY_COUNT = 41003;
    /**
     * ○41004 設定ファイル不正（リトライ間隔）
     */
    public static final int RC_INVALID_CONFIG_VALUE_UPLOAD_RETRY_INTERVAL = 41004;
    /**
     * ○41006 アップロードファイル読み込みエラー
     */
    public static final int RC_UPLOAD_FILE_READ_ERROR = 41006;
    /**
     * ○41007 アップロードファイル圧縮エラー
     */
    public static final int RC_UPLOAD_FILE_COMPRESSION_ERROR = 41007;
    /**
     * ○41008 アップロードファイル暗号化エラー
     */
    public static final int RC_UPLOAD_FILE_ENCRYPTION_ERROR = 41008;
    /**
     * ○41009 設定ファイル不正（圧縮フラグ【ローカルファイル名指定時は圧縮不可】）
     */
    public static final int RC_INVALID_CONFIG_VALUE_CLIENT_COMPRESS_FLAG_WITH_UPLOAD_FILE = 41009;

    // ダウンロード共通
    // 42000～42999

    // 個別
    // 42000～42999

    /**
     * ○42000 設定ファイル形式不正（必須要素内の同胞【info_downloadタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_DOWNLOAD_TAG = 42000;
    /**
     * ○42001 設定ファイル不正（ローカルファイル上書き可否）
     */
    public static final int RC_INVALID_CONFIG_VALUE_LOCAL_FILE_UPDATE_FLAG = 42001;
    /**
     * ○42002 設定ファイル不正（リトライ回数）
     */
    public static final int RC_INVALID_CONFIG_VALUE_DOWNLOAD_RETRY_COUNT = 42002;
    /**
     * ○42003 設定ファイル不正（リトライ間隔）
     */
    public static final int RC_INVALID_CONFIG_VALUE_DOWNLOAD_RETRY_INTERVAL = 42003;
    /**
     * ○42004 ダウンロードローカルファイル書き込みエラー
     */
    public static final int RC_LOCAL_FILE_WRITE_ERROR = 42004;
    /**
     * ○42005 ダウンロードファイル解凍エラー
     */
    public static final int RC_LOCAL_FILE_DECOMPRESSION_ERROR = 42005;
    /**
     * ○42006 ダウンロードファイル復号エラー
     */
    public static final int RC_LOCAL_FILE_DECRYPTION_ERROR = 42006;
    /**
     * ○42007 ハッシュチェックサム不一致異常
     */
    public static final int RC_HASH_VALUE_UNMATCHED = 42007;
    /**
     * ○42008 設定ファイル不正（圧縮フラグ【ローカルファイル名指定時は解凍不要】）
     */
    public static final int RC_INVALID_CONFIG_VALUE_CLIENT_COMPRESS_FLAG_WITH_LOCAL_FILE_NAME = 42008;
    /**
     * ○42009 指定したローカルファイル名（絶対パスで指定した場合のみパスも比較する）が存在する
     */
    public static final int RC_LOCAL_FILE_EXISTS = 42009;
    /**
     * ○42010 ダウンロードファイルが取得できない場合
     */
    public static final int RC_DOWNLOAD_FILE_NOT_EXISTS = 42010;

    /**
     * ○43000 設定ファイル形式不正（必須要素内の同胞【info_get_objectタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_GET_OBJECT_TAG = 43000;
    /**
     * ○43001 設定ファイル不正（オブジェクトパス）
     */
    public static final int RC_INVALID_CONFIG_EMPTY_OBJECT_PATH = 43001;
    /**
     * ○43002 設定ファイル不正（オブジェクトパス）
     */
    public static final int RC_INVALID_CONFIG_VALUE_OBJECT_PATH = 43002;
    /**
     * ○43003 設定ファイル不正（オブジェクトパス）
     */
    public static final int RC_INVALID_CONFIG_LENGTH_OBJECT_PATH = 43003;

    /**
     * ○43100 設定ファイル形式不正（必須要素内の同胞【info_delete_objectタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_DELETE_OBJECT_TAG = 43100;


    /**
     * ○43200 設定ファイル形式不正（必須要素内の同胞【info_clean_folderタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_CLEAN_FOLDER_TAG = 43200;


    /**
     * ○43500 設定ファイル形式不正（必須要素内の同胞【info_get_transfer_logタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_GET_TRANSFER_LOG_TAG = 43500;

    /**
     * ○44000 設定ファイル形式不正（必須要素内の同胞【info_get_foldereevent_logタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_GET_FOLDEREVENT_LOG_TAG = 44000;


    /**
     * ○44500 設定ファイル形式不正（必須要素内の同胞【info_get_operation_logタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_GET_OPERATION_LOG_TAG = 44500;


    /**
     * ○50000 設定ファイル形式不正（必須要素内の同胞【info_delete_transfer_logタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_DELETE_TRANSFER_LOG_TAG = 50000;

    /**
     * ○50500 設定ファイル形式不正（必須要素内の同胞【info_delete_foldereevent_logタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_DELETE_FOLDEREVENT_LOG_TAG = 50500;


    /**
     * ○51000 設定ファイル形式不正（必須要素内の同胞【info_delete_operation_logタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_DELETE_OPERATION_LOG_TAG = 51000;


    /**
     * ○52000 設定ファイル形式不正（必須要素内の同胞【info_import_groupタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_IMPORT_GROUP = 52000;

    /**
     * ○52050 設定ファイル形式不正（必須要素内の同胞【info_export_groupタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_EXPORT_GROUP = 52050;


    /**
     * ○52100 設定ファイル形式不正（必須要素内の同胞【info_import_userタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_IMPORT_USER = 52100;

    /**
     * ○52150 設定ファイル形式不正（必須要素内の同胞【info_export_userタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_EXPORT_USER = 52150;


    /**
     * ○52200 設定ファイル形式不正（必須要素内の同胞【info_import_authorizationタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_IMPORT_AUTHORIZATION = 52200;

    /**
     * ○52250 設定ファイル形式不正（必須要素内の同胞【info_export_authorizationタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_EXPORT_AUTHORIZATION = 52250;


    /**
     * ○52300 設定ファイル形式不正（必須要素内の同胞【info_import_folderタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_IMPORT_FOLDER = 52300;

    /**
     * ○52350 設定ファイル形式不正（必須要素内の同胞【info_export_folderタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_EXPORT_FOLDER = 52350;


    /**
     * ○52400 設定ファイル形式不正（必須要素内の同胞【info_import_folder_eventタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_IMPORT_FOLDER_EVENT = 52400;

    /**
     * ○52450 設定ファイル形式不正（必須要素内の同胞【info_export_folder_eventタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_EXPORT_FOLDER_EVENT = 52450;


    /**
     * ○52500 設定ファイル形式不正（必須要素内の同胞【info_clean_userタグ】要素なし）
     */
    public static final int RC_INVALID_CONFIG_MISSING_INFO_CLEAN_USER = 52500;


    /**
     * ○52501 ユーザ情報初期化エラー
     */
    public static final int RC_USER_INFORMATION_CLEAN_ERROR = 52501;




    /**
     * ○60000 HTTPレスポンスStatus：NOT_FOUND(404)
     */
    public static final int RC_NOT_FOUND = 60000;


    /**
     * ○80000 通信エラー（タイムアウト）
     */
    public static final int RC_REQUEST_TIMEOUT_ERROR = 80000;
    /**
     * ○80001 通信エラー（コネクションエラー）
     */
    public static final int RC_NETWORK_CONNECTION_ERROR = 80001;
    /**
     * ○80002 通信エラー（ネットワークエラー）
     */
    public static final int RC_NETWORK_ERROR = 80002;
    /**
     * ○80003 レスポンス不正
     */
    public static final int RC_RESPONSE_ERROR = 80003;


    //////////////////////////////////////////////////////
    // システムエラー
    //////////////////////////////////////////////////////

    /**
     * ○81000 ファイルロック用ディレクトリ作成失敗
     */
    public static final int RC_LOCKFILE_MKDIR_ERROR = 81000;
    /**
     * ○81001 ロックファイル作成失敗
     */
    public static final int RC_LOCKFILE_CREATE_ERROR = 81001;

    /**
     * ○81002 ファイルのチャネル取得失敗
     */
    public static final int RC_LOCKFILE_GET_CHANNEL_ERROR = 81002;
    /**
     * ○81003 ロック取得失敗
     */
    public static final int RC_LOCKFILE_LOCK_ERROR = 81003;

    // 共通：ERROR

    /**
     * ○99999 システムエラー（予期しない例外のみ）
     */
    public static final int RC_SYSTEM_ERROR = 99999;

}
