package jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common;

import org.apache.commons.validator.GenericValidator;

/**
 * <pre>
 * 他のバリデーション検証を行う場合は、GenericValidatorからこのクラスを使う。
 * </pre>
 */
public class EnhancedGenericValidator extends GenericValidator {

    /**
     * シリアルID
     */
    private static final long serialVersionUID = -3275471640087964508L;

    /**
     * <pre>
     * 半角数字のチェックを行う。
     * 
     * intやlongに型変換可能かをチェックし、可能ならば半角数字として認める。
     * 9バイト以下はint型として、それを超える場合はlong型としてチェックする。
     * </pre>
     * @param value チェックする値
     * @return trueは成功、falseは失敗。
     */
    public static boolean isHalfNumber(String value) {
        if (halfString(value)) {
            // 9桁以下の場合は、int
            if (getByteLength(value) <= 9) {
                if (!GenericValidator.isInt(value)) {
                    return false;
                }
                // 10桁以上の場合は、long
            } else {
                if (!GenericValidator.isLong(value)) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * <pre>
     * 半角英数字のチェックを行う。
     * 
     * 半角カナ以外のJIS X0201文字（英数字・記号・OverLine）であれば成功とする。
     * </pre>
     * @param value チェックする値
     * @return trueは成功、falseは失敗。
     */
    public static boolean isHalfAlphabetNumber(String value) {
        if (halfString(value)) {
            for (int i = 0; i < value.length(); i++) {
                if (!EnhancedGenericValidator.isJIS0201CharNotKana(value.charAt(i))) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * <pre>
     * 引数の文字列のバイト数を計算する。
     * 
     * 全てシフトJISで計算しているが、条件は以下の通り。
     * - 半角文字
     * -- 半角カナ＝＞　HALFKANA_BYTE_LENGTHバイト
     * -- 半角カナ以外＝＞1バイト
     * - 全角文字
     * -- 外字＝＞　2バイト
     * -- その他＝＞2バイト
     * </pre>
     * @param value バイト数を調べるためのString
     * @return 文字列のバイト数
     */
    public static int getByteLength(String value) {
        int byteCount = 0;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);

            // JIS X 0201 で 半角カタカナに含まれる場合、HALFKANA_BYTE_LENGTHを計上する。
            if (isJIS0201CharKana(ch)) {
                byteCount += ValidateConstants.HALFKANA_BYTE_LENGTH;
                // JIS X 0201 の半角文字に含まれる場合、１バイトを計上する。
            } else if (isJIS0201Char(ch)) {
                ++byteCount;
                // JIS X 0208 の全角文字に含まれる場合、２バイトを計上する。
            } else if (isJIS0208Char(ch)) {
                byteCount += 2;
                // JIS X 0211 の C0集合に含まれる場合、半角扱いとみなし１バイトを計上する。
            } else if (isJIS0211C0Char(ch)) {
                ++byteCount;
            } else {
                // その他の文字は２バイトを計上する。
                byteCount += 2;
            }
        }
        return byteCount;
    }

    // ================================================================================
    // 範囲が決められていない時に使用する共通ロジック関数群
    // ================================================================================

    /**
     * <pre>
     * 半角かどうかのチェック。
     * </pre>
     * @param value チェックする対象の文字列
     * @return true:半角文字列のみ、false:半角文字列以外を含む
     */
    static boolean halfString(String value) {
        if (isHalfByte(value)) {
            for (int i = 0; i < value.length(); i++) {
                if (!isHalfChar(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * <pre>
     * 半角バイトかどうかのチェック。
     * （渡された文字列が１バイトのみか調べる）
     * </pre>
     * @param value チェックする対象の文字列
     * @return true:引数の文字列全てが半角(1byte)
     */
    private static boolean isHalfByte(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (getByteLength(value.substring(i, i + 1)) > 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * <pre>
     * 半角のチェックする。
     * 
     * JIS X0201であれば、半角とみなし、他のJISはすべて全角とみなす。
     * </pre>
     * @param ch チェックする対象の文字
     * @return true:ＪＩＳ半角文字, false:ＪＩＳ半角文字に当てはまらない
     */
    private static boolean isHalfChar(char ch) {
        return isJIS0201Char(ch);
    }

    /**
     * <pre>
     * JIS X0201に含まれる文字かどうかチェックする。
     * 
     * U+0020 ～ U+007E、U+203E(OVERLINE)の範囲。
     * U+FF61 ～ U+FF9Fの半角カナも含む。
     * </pre>
     * @param ch チェックする対象の文字
     * @return 結果格納Flag
     */
    private static boolean isJIS0201Char(char ch) {
        // true:半角文字(1byte)
        boolean result = false;

        // コード体系が含まれる箇所のASCII文字ゾーン(U+0020 ～ U+007E)
        if (isMatchChar(ch, '\u0020', '\u007E')) {
            result = true;
        } else {
            // コード体系が含まれるOVERLINEゾーン(U+203E)
            if (isMatchChar(ch, '\u203E')) {
                result = true;
            } else {
                // コード体系が含まれる半角カナ(U+FF61 ～ U+FF9F)
                if (isMatchChar(ch, '\uFF61', '\uFF9F')) {
                    result = true;
                }
                // 全角記号と混じっている箇所(U+FFE0 ～ U+FFEE)
                // 非対応とする。
            }
        }

        return result;
    }

    /**
     * <pre>
     * 指定した範囲のゾーンに含まれる文字かどうかをチェックする。
     * </pre>
     * @param ch チェックする対象の文字
     * @param fromch 範囲指定・開始文字
     * @param toch 範囲指定・終了文字
     * @return true:範囲内の文字として見做される, false:範囲内の文字として見做されない
     */
    private static boolean isMatchChar(char ch, char fromch, char toch) {
        // 結果格納Flag
        boolean result = false;

        Character c = Character.valueOf(ch);
        Character fc = Character.valueOf(fromch);
        Character tc = Character.valueOf(toch);

        // 指定したコード範囲内に含まれていた場合
        if (c.compareTo(fc) >= 0 && c.compareTo(tc) <= 0) {
            result = true;
        }

        return result;
    }

    /**
     * <pre>
     * JIS X0201の準じた半角カナに含まれる文字かチェックする。
     * </pre>
     * @param ch チェックする対象の文字
     * @return true:半角カナとみなす,false:半角カナ以外
     */
    private static boolean isJIS0201CharKana(char ch) {
        // 結果格納Flag
        boolean result = false;

        // JIS X0201 準拠の半角カタカナに含まれる箇所の場合(U+FF61 ～ U+FF9F)
        if (isMatchChar(ch, '\uFF61', '\uFF9F')) {
            result = true;
        }

        return result;
    }

    /**
     * <pre>
     * JIS X0208 に含まれる文字かどうかチェックする。
     * （前提条件は、JIS X0201に含まれていないこと。）
     * </pre>
     * @param ch チェックする対象の文字
     * @return true:JIS X0208に準じた文字, false:JIS X0208に準じていない文字（一般的には外字）
     */
    private static boolean isJIS0208Char(char ch) {
        // 結果格納Flag
        boolean result = false;

        // --------------------------------------------------------------------------------
        // JIS X0208に準じた文字集合
        // --------------------------------------------------------------------------------
        if (isMatchChar(ch, FirstLevelKanji.code0101)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0201)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0226)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0242)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0260)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0282)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0294)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0316)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0333)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0365)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0401)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0501)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0601)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0633)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0701)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0749)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0801)) {
            result = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code1601)) {
            result = true;
        } else if (isMatchChar(ch, SecondLevelKanji.code4801)) {
            result = true;
        }

        return result;
    }

    /**
     * <pre>
     * JIS X0211 に含まれる文字かどうかチェックする。
     * （前提条件は、JIS X0201に含まれていないこと。）
     * </pre>
     * @param ch チェックする対象の文字
     * @return true:JIS X0211に準じた文字(C0集合only), false:JIS X0211に準じていない文字
     */
    private static boolean isJIS0211C0Char(char ch) {
        // 結果格納Flag
        boolean result = false;

        // --------------------------------------------------------------------------------
        // JIS X0211.C0集合準拠コード範囲(U+0000 ～ U+001F)
        // --------------------------------------------------------------------------------
        if (isMatchChar(ch, '\u0000', '\u001F')) {
            result = true;
        }

        return result;
    }

    /**
     * <pre>
     * 指定した文字が、指定した文字集合に含まれる文字かチェックする。
     * </pre>
     * @param ch チェックする対象の文字
     * @param targetch 参照先となる文字集合
     * @return true:参照集合に含まれる文字, false:参照集合に含まれない文字
     */
    private static boolean isMatchChar(char ch, char[] targetch) {
        // 結果格納Flag
        boolean result = false;

        // 文字集合のいずれかに一致する場合
        for (int i = 0; i < targetch.length; i++) {
            if (isMatchChar(ch, targetch[i])) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * <pre>
     * 指定した文字が、指定したコードに等しいかチェックする。
     * </pre>
     * @param ch チェックする対象の文字
     * @param targetch 参照先となる文字
     * @return true:同一コードの文字, false:同一コードではない文字
     */
    private static boolean isMatchChar(char ch, char targetch) {
        // 結果格納Flag
        boolean result = false;

        Character c = Character.valueOf(ch);
        Character tc = Character.valueOf(targetch);

        // 同一コードの場合
        if (c.compareTo(tc) == 0) {
            result = true;
        }

        return result;
    }

    /**
     * <pre>
     * 半角かつ、カナ以外のチェック。
     * JIS X0208, JIS X0211に含まれる文字は対応しない。
     * （たとえば、半角の「丸数字」、「演算子」は見ない）
     * （②や、∀や≫等の文字です）
     * 参照先URL（http://ja.wikipedia.org/wiki/JIS_X_0201）
     * 
     * かつ、英数字・記号(U+0020 ～ U+007E)、OverLineのみを許可する。
     * </pre>
     * @param ch チェックする対象の文字
     * @return true:半角(英数字・記号、OverLineのみ), false:半角(英数字・記号、OverLineのみ以外)
     */
    private static boolean isJIS0201CharNotKana(char ch) {
        // 英数字（含、記号）・OverLineであれば、結果はtrue
        boolean result = false;

        if (isMatchChar(ch, '\u0020', '\u007E')
                || isMatchChar(ch, '\u203E')) {
            result = true;
        }

        return result;
    }
}
