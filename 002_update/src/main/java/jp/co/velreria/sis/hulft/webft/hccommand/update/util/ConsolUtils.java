/*
 * Prints the updater's prompts and results to standard output from the message constants. The two
 * confirm methods print the y/n question on its own line, then an arrow with no newline, so the
 * typed answer appears beside the arrow. The two result methods append the server version in
 * full-width parentheses unless it equals the Unknown marker, in which case they print the bare
 * message.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.MSG_INPUTKEY_WARNING;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.MSG_SAME_VERSION;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.MSG_UPDATE_SUCCESS;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.MSG_VERSIONUP_CONFIRM;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.VERSION_UNKNOWN;

/**
 * コンソール用ユーティリティクラス<br/>
 *
 */
public class ConsolUtils {

	/**
	 * クライアントバージョンが最新でない場合のメッセージを標準出力に表示する。
	 *
	 * @param clientVersion クライアントバージョン
	 * @param serverVersion サーバーバージョン
	 */
	public static void outputMsgVersionUpConfirmVersionUpdate(String clientVersion, String serverVersion) {
		// For client "1.0" and server "2.0", %s becomes "1.0 → 2.0", giving "…?（1.0 → 2.0）[ y | n
		// ]".
		String msgVersion = clientVersion + " → " + serverVersion;
		System.out.printf(MSG_VERSIONUP_CONFIRM + Constants.LINE_SEPARATOR, msgVersion);
		System.out.print("→");
	}

	/**
	 * クライアントバージョンが最新でない場合のメッセージを標準出力に表示する。
	 *
	 * @param serverVersion サーバーバージョン
	 */
	public static void outputMsgVersionUpConfirmDownloadUpdate(String serverVersion) {
		// Only the server version fills %s, since this variant prints no client version.
		String msgVersion = serverVersion;
		System.out.printf(MSG_VERSIONUP_CONFIRM + Constants.LINE_SEPARATOR, msgVersion);
		System.out.print("→");
	}

	/**
	 * クライアントバージョンが最新の場合のメッセージを標準出力に表示する。
	 * サーバーからバージョンが取得できなかった場合は、バージョン表記を除く。
	 *
	 * @param serverVersion サーバーバージョン
	 */
	public static void outputMsgSameVersion(String serverVersion) {
		String msgVersion = "";
		// equals is called on the constant, so a null serverVersion does not throw; it prints as
		// "（null）".
		if (VERSION_UNKNOWN.equals(serverVersion)) {
			// サーバのバージョンが取得できなかった場合はカッコとバージョンなし
			msgVersion = "";
		} else {
			// サーバのバージョンが取得できた場合は、メッセージ中にバージョン表記を含む
			msgVersion = "（" + serverVersion + "）";
		}
		System.out.println(MSG_SAME_VERSION + msgVersion);
	}

	/**
	 * アップデート終了後のメッセージを標準出力に表示する。
	 * サーバーからバージョンが取得できなかった場合は、バージョン表記を除く。
	 *
	 * @param serverVersion サーバーバージョン
	 */
	public static void outputMsgUpdateSuccess(String serverVersion) {
		String msgVersion = "";
		if (VERSION_UNKNOWN.equals(serverVersion)) {
			// サーバのバージョンが取得できなかった場合はカッコとバージョンなし
			msgVersion = "";
		} else {
			// サーバのバージョンが取得できた場合は、メッセージ中にバージョン表記を含む
			msgVersion = "（" + serverVersion + "）";
		}
		System.out.println(MSG_UPDATE_SUCCESS + msgVersion);
	}

	/**
	 * 選択用キーが間違った時に表示するメッセージ
	 */
	public static void outputMsgInputKeyWarning() {
		// println ends the warning line and print leaves the arrow open for the next answer,
		// matching the confirm prompts.
		System.out.println(MSG_INPUTKEY_WARNING);
		System.out.print("→");
	}

}
