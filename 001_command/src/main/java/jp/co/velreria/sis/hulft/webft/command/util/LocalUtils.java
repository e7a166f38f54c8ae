/*
 * Reads the JVM default locale once, when the class loads, and answers whether it equals
 * Locale.JAPAN.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

import java.util.Locale;

/**
 * ロケール情報を処理するクラスです。
 */
public class LocalUtils {

	/**
	 * デフォルトのロケール情報を保持する変数です。
	 */
	private static Locale local = null;

	/**
	 * デフォルトのロケール情報を設定します。
	 */
	static {
		local = Locale.getDefault();
	}

    /**
     * ロケールが日本の場合のみtrueを返します。
     *
     * @return ロケールが日本の場合: true / それ以外: false
     */
	public static boolean isJapan() {
		// equals compares language and country, so ja_JP gives true while plain "ja" gives false.
		if (local.equals(Locale.JAPAN)) {
			return true;
		} else {
			return false;
		}
	}
}
