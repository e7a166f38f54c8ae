/*
 * Constants shared by the updater: banner strings, boolean strings, default file names, the temp
 * directory and lock file names, console messages, the manifest version key, parameter length
 * limits and login type codes. PATH_SEPARATOR and LINE_SEPARATOR are read from system properties
 * once, when the class is initialized, so later changes to those properties are not seen.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

public class Constants {


	/**
	 * スタート文字列
	 */
	public static final String START = "********** START **********";

	/**
	 * 終了文字列
	 */
	public static final String END = "********** E N D **********";

	/** trueの場合のString文字列 */
	public static final String CONSTANTS_STR_TRUE = "true";

	/** falseの場合のString文字列 */
	public static final String CONSTANTS_STR_FALSE = "false";

	/**
	 * デフォルト設定ファイル名
	 */
	public static final String DEFAULT_CONFIG_FILE_NAME = "config.xml";

	/**
	 * デフォルトのhccommandファイル名
	 */
	public static final String DEFAULT_HCCOMMAND_FILE_NAME = "hccommand.jar";


	/** 解凍先の名前 */
	public static final String TEMPORARY_DIRECTORY = "temp";

	/** 接続エンドポイントの種別（管理者） */
	public static final String CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN = "2";

	/** URLパラメータ の charset を生成時に使用する方式 */
	public static final String URL_PARAMETER_CHARSET_UTF8 = "UTF-8";

	/** ディレクトリ区切り記号 */
	public static final String PATH_SEPARATOR = System.getProperty("file.separator");

	/** 改行コード*/
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/** ロックファイル名 */
	public static final String LOCK_FILE_NAME = "hcupdate.lock";


	/** manifest取得キー */
	public static final String MANIFEST_KEY_VERSION = "HCCommand-Version";

	/** サーバーからバージョンが取得できなかった場合に表示するキーワード */
	public static final String VERSION_UNKNOWN = "Unknown";


	/** メッセージ：クライアントバージョンが最新でない場合のメッセージ */
	public static final String MSG_VERSIONUP_CONFIRM = "Do you want to update the command-based client?（%s）[ y | n ]";
	/** メッセージ：クライアントバージョンが最新の場合のメッセージ */
	public static final String MSG_SAME_VERSION = "The version number of the command-based client is identical to that of HULFT-WebFileTransfer.";
	/** メッセージ：アップデート処理が正常に終了した場合のコンソールメッセージ */
	public static final String MSG_UPDATE_SUCCESS = "Updating the command-based client has been completed. ";

	/**
	 * ConsolUtils.outputMsgInputKeyWarning prints this, followed by an arrow, to ask again for y
	 * or n.
	 */
	public static final String MSG_INPUTKEY_WARNING = "input：y or n";

	/** コマンド種別識別値*/
	public static final String CLIENT_HCCOMMAND = "1";

	/** コマンドラインパラメータ"-config"の最大長 */
	public static final int PARAMETER_MAX_LEN_CONFIG = 255;

	/** コマンドラインパラメータ"-hccommand"の最大長 */
	public static final int PARAMETER_MAX_LEN_HCCOMMAND = 255;

	/**
	 * Login type codes are normal 0, certificate 1 and composite 2; DEFAULT_LOGIN_TYPE is "0", the
	 * string form of the normal code.
	 */
	public static final int LOGIN_TYPE_NORMAL_LOGIN = 0; // 通常ログイン
	public static final int LOGIN_TYPE_CERT_LOGIN = 1; // 証明書認証
	/**
	 * A boxed Integer, unlike the two int codes, so comparing it with == against another Integer
	 * compares references; use equals or unbox it first.
	 */
	public static final Integer LOGIN_TYPE_COMPOSITE_LOGIN = 2; //複合認証
	public static final String DEFAULT_LOGIN_TYPE = "0"; //デフォルトのログイン種別


}
