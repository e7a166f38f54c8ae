/*
 * Provides static string and character tests for the config validators, extending Commons
 * Validator's GenericValidator so its isInt, isLong and isInRange are reached through this class.
 * Most tests rest on getByteLength, which weighs each char: half-width kana by
 * ValidateConstants.HALFKANA_BYTE_LENGTH, other JIS X 0201 characters and C0 controls as one, and
 * anything else as two. isHalfByte and isWholeByte apply that weight to one-character substrings,
 * and the public tests pair such a byte test with a character-class test. Character classes are
 * built from the three isMatchChar overloads (single char, array, inclusive range), with the
 * FirstLevelKanji and SecondLevelKanji arrays supplying the full-width sets.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.GenericValidator;

/**
 * Apache Commons Validator の GenericValidatorを継承
 *
 *
 * <p>
 * 日付チェックなどを行う。
 * <p>
 */
public class EnhancedGenericValidator extends GenericValidator {

    /**
     * For Serializable
     */
    private static final long serialVersionUID = -3275471640087964508L;

    /**
     * 半角数字のみの文字列かどうかを返します。<br>
     * 長さが10以上の場合はlongの範囲内かどうかも判断します。
     * @param value
     *            入力文字列
     * @return 半角数字のみの文字列ならtrue
     */
    public static boolean isHalfNumber(String value) {
        // Any string of up to nine digits fits in an int, so it goes to isInt; ten or more go to
        // isLong, so "1234567890" is tested as a long. For ASCII digits the byte length equals the
        // character count.
        if (halfString(value)) {
            if (EnhancedGenericValidator.getByteLength(value) <= 9) {
                if (!EnhancedGenericValidator.isInt(value)) {
                    return false;
                }
            } else {
                if (!EnhancedGenericValidator.isLong(value)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 半角英数字のみの文字列かどうかを返します。
     * @param value
     *            入力文字列
     * @return 半角英数字のみの文字列ならtrue
     */
    public static boolean isHalfAlphabetNumber(String value) {
        // halfString may admit half-width kana, which this loop then rejects. Every char from
        // space through tilde, and U+203E, passes, so punctuation and spaces are accepted, and an
        // empty string returns true.
        if (halfString(value)) {
            for (int index = 0; index < value.length(); index++) {
                if (!isJIS0201CharNotKana(value.charAt(index))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 半角英数字、制御コードのみの文字列かどうかを返します。
     * マルチバイトコードが登録されていれば、すべて半角で登録されていること
     * @param value
     *            入力文字列
     * @return 半角英数制御コードのみの文字列ならtrue
     */
    public static boolean isHalfAlphabetNumberWithC0(String value) {
        // isHalfByte is used here rather than halfString because halfString rejects C0 controls.
        // getByteLength weighs them at one byte, and this method accepts them, for example a tab
        // (U+0009).
        if (isHalfByte(value)) {
            for (int index = 0; index < value.length(); index++) {
                // 半角英数チェックでNGであれば、さらに制御コードチェック
                if (!(isJIS0201CharNotKana(value.charAt(index)) || isJIS0211C0Char(value.charAt(index)))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 半角カタカナ、半角英数のみの文字列かどうかを返します。
     * @param value
     *            入力文字列
     * @return 半角カタカナ、半角英数のみの文字列ならtrue
     */
    public static boolean isHalfKatakanaOrAlphaNumeric(String value) {
        // Starts true, so an empty string passes. The loop clears it at the first char that is not
        // an ASCII letter or digit, a char in U+FF61–U+FF9F, or an ASCII space; "A1-" fails on the
        // hyphen.
        boolean returnValue = true;
        char ch;

        if (halfString(value)) {
            for (int index = 0; index < value.length(); index++) {
                ch = value.charAt(index);
                if (!(isJIS0201CharAlphabet(ch)
                        || isJIS0201CharNumeric(ch)
                        || isJIS0201CharKana(ch)
                        || isMatchChar(ch, ' '))) {
                    returnValue = false;
                    break;
                }
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    /*
     * 全角チェック
     */
    /**
     * 全角文字だけかどうかを判断します。
     * @param value
     *            入力文字列
     * @return 全角だけならtrue
     */
    @SuppressWarnings("PMD.BooleanGetMethodName")
    public static boolean wholeString(String value) {

        // Each char must both weigh other than one byte and be in the JIS X 0208 arrays or
        // ALLOW_EXT_CHAR. The first failure returns false, and an empty string returns true.
        for (int index = 0; index < value.length(); index++) {
            if (!isWholeByte(value.substring(index, index + 1))) {
                return false;
            }
            if (!isWholeChar(value.charAt(index))) {
                return false;
            }
        }

        return true;
    }


    /**
     * 全角カタカナのみの文字列かどうかを返します。
     * @param value
     *            入力文字列
     * @return 全角カタカナのみの文字列ならtrue
     */
    public static boolean wholeKatakana(String value) {
        // Accepts only chars in FirstLevelKanji.code0501 and U+30FC, the prolonged sound mark. An
        // empty string returns true.
        for (int index = 0; index < value.length(); index++) {
            if (!isWholeByte(value.substring(index, index + 1))) {
                return false;
            }
            if (!isWholeCharKataKana(value.charAt(index))) {
                return false;
            }
        }

        return true;
    }

    /**
     * 全角カタカナ、全角英数のみの文字列かどうかを返します。
     * @param value
     *            入力文字列
     * @return 全角カタカナ、全角英数のみの文字列ならtrue
     */
    public static boolean wholeKatakanaOrAlphaNumeric(String value) {
        for (int index = 0; index < value.length(); index++) {
            if (!isWholeByte(value.substring(index, index + 1))) {
                return false;
            }
            // Also accepts the chars in the code0316, code0333 and code0365 arrays that
            // isWholeCharAlphaNumeric tests.
            if (!(isWholeCharKataKana(value.charAt(index)) || isWholeCharAlphaNumeric(value.charAt(index)))) {
                return false;
            }
        }

        return true;
    }

    /**
     * 全角カタカナ、全角英数、空白のみの文字列かどうかを返します。
     * @param value
     *            入力文字列
     * @return 全角カタカナ、全角英数、空白のみの文字列ならtrue
     */
    public static boolean wholeKatakanaOrAlphaNumericWithSpace(String value) {
        for (int index = 0; index < value.length(); index++) {
            if (!isWholeByte(value.substring(index, index + 1))) {
                return false;
            }
            // Adds U+3000, the ideographic space, to wholeKatakanaOrAlphaNumeric. An ASCII space
            // weighs one byte and fails the byte test above.
            if (!(isWholeCharKataKana(value.charAt(index))
                    || isWholeCharAlphaNumeric(value.charAt(index))
                    || isMatchChar(value.charAt(index), '\u3000'))) {
                return false;
            }
        }

        return true;
    }


    /**
     * 半角または全角のみの文字列かどうかを返します。
     * @param value
     *            入力文字列
     * @return 半角または全角のみの文字列ならtrue
     */
    public static boolean wholeHalfString(String value) {
        for (int index = 0; index < value.length(); index++) {
            // Each char is routed by weight. A char heavier than one byte must pass isWholeChar,
            // and a one-byte char must be in space..tilde or U+203E. A C0 control such as a tab
            // therefore weighs one and is refused by isJIS0201CharNotKana.
            if (isWholeByte(value.substring(index, index + 1))) {
                if (!isWholeChar(value.charAt(index))) {
                    return false;
                }
            } else if (isHalfByte(value.substring(index, index + 1))) {
                if (!isJIS0201CharNotKana(value.charAt(index))) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * 全角ひらがなカタカナのみの文字列かどうかを返します。
     * @param value
     *            入力文字列
     * @return 全角ひらがなカタカナのみの文字列ならtrue
     */
    public static boolean wholeKana(String value) {
        for (int index = 0; index < value.length(); index++) {
            if (!isWholeByte(value.substring(index, index + 1))) {
                return false;
            }
            // Accepts chars in the code0401 and code0501 arrays and U+30FC. An empty string
            // returns true.
            if (!isWholeCharKana(value.charAt(index))) {
                return false;
            }
        }

        return true;
    }

    /*
     * 汎用 半角カタカナチェック
     */
    /**
     * 半角カタカナかどうかを返す
     * @param value
     *            入力文字列
     * @return 半角カタカナならtrue、そうでなければfalse
     */
    @SuppressWarnings("PMD.BooleanGetMethodName")
    public static boolean isHalfKataKana(String value) {

        //処理結果
        boolean judge = false;
        // judge starts false, so unlike the other string tests an empty string returns false here.
        // No byte-length test is applied.
        char valTarget;

        for (int index = 0; index < value.length(); index++) {
            valTarget = value.charAt(index);
            // The range begins at U+FF66, so U+FF61–U+FF65, which isJIS0201CharKana accepts, are
            // rejected here. Only the ASCII space is allowed besides the range.
            if (isMatchChar(valTarget, '\uff66', '\uff9f')
                    || isMatchChar(valTarget, ' ')) {
                judge = true;
            } else {
                judge = false;
                break;
            }
        }

        return judge;
    }

    /**
     * 半角または全角の文字列かどうかを返します(半角カナも許可する）
     * @param value
     *            入力文字列
     * @return 半角または全角のみの文字列ならtrue
     */
    public static boolean fepWholeHalfString(String value) {
        for (int index = 0; index < value.length(); index++) {
            // Same routing as wholeHalfString, except that the one-byte branch uses isJIS0201Char,
            // which also admits U+FF61–U+FF9F.
            if (isWholeByte(value.substring(index, index + 1))) {
                if (!isWholeChar(value.charAt(index))) {
                    return false;
                }
            } else {
                if (!isHalfByte(value.substring(index, index + 1))) {
                    return false;
                }
                if (!isJIS0201Char(value.charAt(index))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 文字列のバイト長が指定バイト長と等しいかを判定します
     * @param value
     *            入力文字列
     * @param length
     *            バイト数
     * @return true:入力文字列長が指定バイト長と等しい
     *          false:入力文字列長が指定バイト長と等しくない
     */
    public static boolean exactByteLength(String value, int length) {
        return (getByteLength(value) == length);
    }

    /**
     * 文字列のバイト長が最大バイト長以下か判定.<br>
     * 半角＝1,全角＝2としてバイト数をカウントする。
     * @param value
     *            入力文字列
     * @param max
     *            最大バイト数
     * @return true：バイト数が指定値以内の場合。<br/>
     *         false：バイト数が指定値よりも大きい場合
     */
    public static boolean maxByteLength(String value, int max) {
        // Uses getByteLength's weights. For example, "aあ" weighs 3, because 'あ' adds two whether
        // it falls in the JIS X 0208 branch or the fallback, so maxByteLength("aあ", 2) is false.
        return (getByteLength(value) <= max);
    }

    /**
     * 文字列のバイト長が最小バイト長以上であるか判定.(<br>
     * 半角＝1,全角＝2としてバイト数をカウントする。
     * @param value
     *            入力文字列
     * @param min
     *            最小バイト数
     * @return true：バイト数が指定値以上の場合。<br/>
     *         false：バイト数が指定値よりも小さい場合
     */
    public static boolean minByteLength(String value, int min) {
        // With the same weights, minByteLength("aあ", 3) is true and minByteLength("aあ", 4) is
        // false.
        return (getByteLength(value) >= min);
    }


    /**
     * <p>
     * 数値が指定した最小値以上であるか確認.
     * </p>
     * @param value
     *            検査対象
     * @param min
     *            最小値
     * @return true : 指定値以上の場合 <br>
     *         false : 指定値未満の場合
     */
    public static boolean minValue(int value, int min) {

        //処理結果
        boolean flag = false;

        // Inclusive: minValue(5, 5) is true and minValue(4, 5) is false.
        if (min <= value) {
            flag = true;
        }
        return flag;
    }

    /*
     * バイト長取得
     */
    /**
     * 文字列のバイト長を取得.<br>
     * 半角＝1,全角＝2としてバイト数をカウントする。<br>
     * また、JISX0201の半角カタカナは HALFKANA_BYTE_LENGTH バイトとしてカウントする。
     * @param value
     *            入力文字列
     * @return 長さ
     */
    public static int getByteLength(String value) {
        // Kana is tested before isJIS0201Char because that range also covers U+FF61–U+FF9F;
        // swapping the order would weigh kana as one byte. Both the JIS X 0208 branch and the
        // fallback add two, so any char outside JIS X 0201 and C0 weighs two, and a surrogate pair
        // weighs four. An empty string weighs zero, and a null throws NullPointerException at
        // value.length().
        int lengthtotal = 0;
        for (int index = 0; index < value.length(); index++) {
            char ch = value.charAt(index);
            if (isJIS0201CharKana(ch)) {
                lengthtotal += ValidateConstants.HALFKANA_BYTE_LENGTH;
            } else if (isJIS0201Char(ch)) {
                lengthtotal++;
            } else if (isJIS0208Char(ch)) {
                lengthtotal += 2;
            } else if (isJIS0211C0Char(ch)) {
                lengthtotal++;
            } else {
                lengthtotal += 2;
            }
        }
        return lengthtotal;
    }

    /*
     * 日付チェック
     */
    /**
     * 対象日が基準日と同じか、基準日より未来であるかを判断します。
     * @param baseDate
     *            基準日
     * @param targetDate
     *            検証対象日
     * @param format
     *            日付フォーマット
     * @return 基準日と対象日を比較し、範囲外ならfalse
     */
    public static boolean isBaseOverDate(String baseDate, String targetDate, String format) {

        //処理結果
        boolean judge = false;

        //Date変換用のベースフォーマット
        Date formatBaseDate;

        //比較対象日付変換用フォーマット
        Date formatTargetDate;

        // A new SimpleDateFormat is built for each parse, so none is shared between threads.
        // Parsing uses the default lenient mode, so out-of-range fields roll over instead of
        // failing, and parse(String) ignores text after the part it matched.
        try {
            //ベースとなる日付をformatを元にして変換する。
            formatBaseDate = new SimpleDateFormat(format).parse(baseDate);

            //比較対象日付をformatを元にして変換する。
            formatTargetDate = new SimpleDateFormat(format).parse(targetDate);
        } catch (ParseException e) {
            // A value that does not fit format is rethrown unchecked, so callers get a
            // RuntimeException rather than false.
            throw new RuntimeException(e);
        }

        //基準日よりも未来か、同じかを判断する
        int judgeDate = formatBaseDate.compareTo(formatTargetDate);
        // compareTo is zero for equal instants and negative when the base is earlier, so a target
        // equal to the base also returns true.
        if (judgeDate <= 0) {
            judge = true;
        }

        return judge;
    }

    /**
     * 許可された機種依存文字か
     * (ロジックプライベート)
     * @param ch
     *            判定文字
     * @return 許可された文字でなければfalse
     */
    private static boolean isExtChar(char ch) {

        //処理結果
        boolean judge = false;

        // The scan has no early exit, but the result is the same as stopping at the first hit. An
        // empty ALLOW_EXT_CHAR allows nothing.
        String allowedChars = ValidateConstants.ALLOW_EXT_CHAR;

        for (int index = 0; index < allowedChars.length(); index++) {
            if (ch == allowedChars.charAt(index)) {
                judge = true;
            }
        }


        return judge;
    }

    /**
     * 文字がマッチするか
     * @param ch
     *            target
     * @param targetch
     *            検査文字
     * @return マッチしていたらtrue
     */
    private static boolean isMatchChar(char ch, char targetch) {
        boolean returnValue = false;

        Character c = ch;
        Character tc = targetch;

        // Comparing the boxed values gives the same result as ch == targetch.
        if (c.compareTo(tc) == 0) {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * 文字が配列に含まれるか
     * @param ch
     *            target
     * @param targetch
     *            検査文字
     * @return ヒットしたらtrue そうでなければfalse
     */
    private static boolean isMatchChar(char ch, char[] targetch) {
        boolean returnValue = false;

        // Stops at the first equal element. An empty array matches nothing.
        for (int index = 0; index < targetch.length; index++) {
            if (isMatchChar(ch, targetch[index])) {
                returnValue = true;
                break;
            }
        }

        return returnValue;
    }

    /**
     * 文字が範囲内にあるか
     * @param ch
     *            target
     * @param fromch
     *            min of range.
     * @param toch
     *            max of range.
     * @return in range if true
     */
    private static boolean isMatchChar(char ch, char fromch, char toch) {
        boolean returnValue = false;

        Character c = ch;
        Character fc = fromch;
        Character tc = toch;

        // Both bounds are inclusive and compared by UTF-16 code unit, so ('5', '0', '9') is true.
        // If fromch is greater than toch, nothing matches.
        if (c.compareTo(fc) >= 0 && c.compareTo(tc) <= 0) {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * 全角バイトだけか
     * (ロジックプライベート)
     * 文字列が全て全角文字の場合にtrue
     * @param value
     *            文字列
     * @return 1バイト文字が含まれていたらfalse
     */
    private static boolean isWholeByte(String value) {

        //処理結果
        boolean judge = true;

        // Fails on any char weighing exactly one byte, so an empty string is true. Whether
        // half-width kana pass depends on HALFKANA_BYTE_LENGTH not being one.
        for (int index = 0; index < value.length(); index++) {
            if (EnhancedGenericValidator.getByteLength(value.substring(index, index + 1)) == 1) {
                judge = false;
                break;
            }
        }

        return judge;
    }

    /**
     * 全角文字かどうかを判断します。
     * @param ch
     *            判定文字
     * @return 全角文字ならtrue 半角ならfalse
     */
    private static boolean isWholeChar(char ch) {

        //処理結果
        boolean judge = true;

        // A char counts as full-width if it is in any JIS X 0208 array or in the
        // ValidateConstants.ALLOW_EXT_CHAR list.
        if (!isJIS0208Char(ch) && !isExtChar(ch)) {
            judge = false;
        }

        return judge;
    }

    /**
     * 判定文字が全角英数字かを判断します。
     * @param ch
     *            判定文字
     * @return 判定文字が全角英数字である：True<br>
     *         判定文字が全角英数字でない：False
     */
    public static boolean isWholeCharAlphaNumeric(char ch) {
        // 数値か、アルファベットであればTrue
        return isJIS0208CharNumeric(ch) || isJIS0208CharAlphabet(ch);
    }

    /**
     * 判定文字が全角数字かを判断します。
     * @param ch
     *            判定文字
     * @return 判定文字が全角数字ならtrue そうでなければfalse
     */
    public static boolean isWholeCharNumeric(char ch) {
        return isJIS0208CharNumeric(ch);
    }

    /**
     * 判定文字が全角カタカナか
     * @param ch
     *            判定文字
     * @return 判定文字が全角カタカナならtrue
     */
    public static boolean isWholeCharKataKana(char ch) {
        return isJIS0208CharKataKana(ch);
    }

    /**
     * 判定文字が全角かなか
     * @param ch
     *            判定文字
     * @return 判定文字が全角かなならtrue
     */
    public static boolean isWholeCharKana(char ch) {
        return isJIS0208CharKana(ch);
    }

    /**
     * 文字列が全て半角文字であるかをチェックします。
     * @param value
     *            文字列
     * @return 文字列が半角ならtrue、含まれていたらfalseとする。
     */
    static boolean halfString(String value) {
        // 文字列がhalfでなければfalseを返す
        if (isHalfByte(value)) {
            // 文字列がhalfだった場合、さらにhalf文字かを確認する。
            for (int index = 0; index < value.length(); index++) {
                // isHalfByte lets C0 controls through at one byte each, so this per-char
                // isJIS0201Char test is what rejects them. Half-width kana can pass only if
                // HALFKANA_BYTE_LENGTH is at most one. It is package-private and backs the
                // half-width tests above.
                if (!isHalfChar(value.charAt(index))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * バイト判定、半角だけか
     * (ロジックプライベート)
     * 文字列が全て半角文字の場合にtrue
     * @param value
     *            文字列
     * @return 半角・全角混合だったらfalse
     */
    private static boolean isHalfByte(String value) {

        //処理結果
        boolean judge = true;

        for (int index = 0; index < value.length(); index++) {
            // Any char weighing more than one byte fails. C0 controls weigh one and pass, as does
            // an empty string.
            if (EnhancedGenericValidator.getByteLength(value.substring(index, index + 1)) > 1) {
                judge = false;
                break;
            }
        }

        return judge;
    }

    /**
     * 文字が半角かを判定します。
     * @param ch
     *            判定文字
     * @return 判定文字が半角ならtrue そうでなければfalse
     */
    private static boolean isHalfChar(char ch) {
        return isJIS0201Char(ch);
    }

    /**
     * 文字がJISX0201半角文字であるか判定します。
     * スペースはある
     * @param ch
     *            判定文字
     * @return 半角文字範囲ならtrue
     */
    private static boolean isJIS0201Char(char ch) {

        boolean isWithin = false;

        // Covers ASCII space through tilde, U+203E (overline) and U+FF61–U+FF9F. C0 controls and
        // DEL (U+007F) are outside it.
        if (isMatchChar(ch, ' ', '~')
                || isMatchChar(ch, '\u203e')) {
            isWithin = true;
        } else if (isMatchChar(ch, '\uff61', '\uff9f')) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 文字がJISX0201英字半角文字であるか判定します。
     *
     * @param ch
     *            判定文字
     * @return 半角文字範囲ならtrue
     */
    private static boolean isJIS0201CharAlphabet(char ch) {

        boolean isWithin = false;

        // Only ASCII letters, so full-width letters are not included.
        if (isMatchChar(ch, 'A', 'Z')
                || isMatchChar(ch, 'a', 'z')) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 文字がJISX0201半角数字であるか判定します。
     *
     * @param ch
     *            判定文字
     * @return 半角文字範囲ならtrue
     */
    private static boolean isJIS0201CharNumeric(char ch) {

        boolean isWithin = false;

        if (isMatchChar(ch, '0', '9')) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 文字がJISX0201半角カナ文字であるか判定します。
     * @param ch
     *            判定文字
     * @return 半角カナ範囲ならtrue
     */
    private static boolean isJIS0201CharKana(char ch) {

        boolean isWithin = false;

        // Inclusive U+FF61–U+FF9F. getByteLength relies on this test running before isJIS0201Char.
        if (isMatchChar(ch, '\uff61', '\uff9f')) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 文字がJISX0201半角文字(半角カナ非許可)であるか判定します。
     * @param ch
     *            判定文字
     * @return 半角文字範囲ならtrue
     */
    private static boolean isJIS0201CharNotKana(char ch) {

        boolean isWithin = false;

        // Same as isJIS0201Char without the U+FF61–U+FF9F block.
        if (isMatchChar(ch, ' ', '~')
                || isMatchChar(ch, '\u203e')) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 文字がJISX0208全角文字であるか判定する.<br>
     * 外字などは追加した方がよさそう
     * @param ch
     *            判定文字
     * @return 全角文字範囲ならtrue
     */
    private static boolean isJIS0208Char(char ch) {

        boolean isWithin = false;

        // Tests membership in any of the nineteen FirstLevelKanji and SecondLevelKanji arrays. The
        // chain stops at the first hit, so the order affects only speed.
        if (isMatchChar(ch, FirstLevelKanji.code0101)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0201)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0226)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0242)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0260)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0282)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0294)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0316)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0333)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0365)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0401)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0501)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0601)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0633)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0701)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0749)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0801)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code1601)) {
            isWithin = true;
        } else if (isMatchChar(ch, SecondLevelKanji.code4801)) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 文字がJISX0208全角数字文字であるか判定します。
     * @param ch
     *            判定文字
     * @return 全角数字範囲ならtrue
     */
    private static boolean isJIS0208CharNumeric(char ch) {

        // Shares code0316 with isJIS0208Char, so every char accepted here also counts as
        // full-width there.
        return isMatchChar(ch, FirstLevelKanji.code0316);
    }

    /**
     * 文字がJISX0208全角英字文字であるか判定します。
     * @param ch
     *            判定文字
     * @return 全角英字範囲ならtrue
     */
    private static boolean isJIS0208CharAlphabet(char ch) {

        // Both arrays are also in isJIS0208Char's chain, so these letters pass isWholeChar too.
        return isMatchChar(ch, FirstLevelKanji.code0333) || isMatchChar(ch, FirstLevelKanji.code0365);
    }

    /**
     * 文字がJISX0208全角カタカナ文字であるか判定します。
     * @param ch
     *            判定文字
     * @return 全角カタカナ文字範囲ならtrue
     */
    private static boolean isJIS0208CharKataKana(char ch) {

        boolean isWithin = false;

        // U+30FC is accepted in addition to the code0501 array.
        if (isMatchChar(ch, FirstLevelKanji.code0501)) {
            isWithin = true;
        } else if (isMatchChar(ch, '\u30fc')) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 文字がJISX0208ひらがな・カタカナ文字であるか判定します。
     * @param ch
     *            判定文字
     * @return ひらがな・カタカナ文字範囲ならtrue
     */
    private static boolean isJIS0208CharKana(char ch) {

        boolean isWithin = false;

        if (isMatchChar(ch, FirstLevelKanji.code0401)) {
            isWithin = true;
        } else if (isMatchChar(ch, FirstLevelKanji.code0501)) {
            isWithin = true;
        } else if (isMatchChar(ch, '\u30fc')) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 文字がJISX0211の制御コードであるか判定します。<br>
     *
     * @param ch
     *            判定文字
     * @return 制御コード範囲ならtrue
     */
    private static boolean isJIS0211C0Char(char ch) {

        boolean isWithin = false;

        // Inclusive U+0000–U+001F. DEL (U+007F) is not included.
        if (isMatchChar(ch, '\0', '\u001f')) {
            isWithin = true;
        }

        return isWithin;
    }

    /**
     * 渡された値が正規表現に合致するかを判断する。
     * 正規表現は文字列で受け取ります。
     * @param value
     *            入力文字列
     * @param regexp
     *            正規表現
     * @return 渡された値が正規表現に合致していればtrue
     */
    public static boolean matchRegexp(String value, String regexp) {
        boolean returnValue = false;

        // Null and empty both return false. Only the value is lowercased, so patterns must be
        // written in lower case: "A" matches "[a]", but nothing matches "[A]".
        if (StringUtils.isNotEmpty(value)) {
            //小文字に
            value = value.toLowerCase();

            //想定パターンをコンパイルする
            Pattern codesetPattern = Pattern.compile(regexp);
            Matcher codesetMatcher = codesetPattern.matcher(value);
            // matches() needs the whole value to fit, so "[0]|[1]" rejects "01". The pattern is
            // compiled again on every call.
            returnValue = codesetMatcher.matches();
        }

        return returnValue;
    }
    /**
     * アプリケーションの許可コード文字をチェックします。<br>
     * 条件は半角の英数字とピリオド、ハイフン、アンダースコアのみ。
     *
     * @param target
     *            入力文字
     * @return 規定文字だったらtrue
     */
    public static boolean isValidApplicationChar(String target) {

        boolean returnValue = false;

        if (StringUtils.isNotEmpty(target)) {
            // 文字のみ許可
            Pattern codesetPattern = Pattern.compile("^[\\.a-zA-Z0-9_-]+");
            Matcher codesetMatcher = codesetPattern.matcher(target);

            // The whole target must be ASCII letters, digits, period, underscore or hyphen, so
            // "app-1.0" passes and "app 1" fails on the space. Case is left unchanged here.
            returnValue = codesetMatcher.matches();
        }

        return returnValue;
    }


}
