package jp.co.velreria.sis.hulft.webft.command.validator.common;

/**
 * バリデートチェックで利用する定数を定義するクラス。<br>
 * 
 */
public class ValidateConstants {
    /* 外部プロパティ */
    
    /**
     * 外部プロパティ名
     */
    public static final String PROP_NAME = "jp.co.velreria.sis.hulft.webft.commons.validator.validation";

    /* バイト数 */

    /**
     * 半角カナの文字のバイト数。
     */
    public static int HALFKANA_BYTE_LENGTH = 1;


    /* 許可拡張文字列 */
    /**
     * 許可拡張文字例
     */
    public static String ALLOW_EXT_CHAR = "\u2015\uFF5E\u2225\uFF0D\uFFE0\uFFE1\uFFE2";
}
