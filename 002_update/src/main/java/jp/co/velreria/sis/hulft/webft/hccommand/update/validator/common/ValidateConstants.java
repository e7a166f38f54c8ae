package jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common;

/**
 * <pre>
 * Validateで使用する定数値を定義するクラス。
 * </pre>
 */
public class ValidateConstants {

    // 半角カナ1文字あたりのバイト数
    public static int HALFKANA_BYTE_LENGTH = 1;

    // 許可する拡張文字
    public static String ALLOW_EXT_CHAR = "\u2015\uff5e\u2225\uff0d\uffe0\uffe1\uffe2";

}
