package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

	/**
	 * find succeeds on a match anywhere in input, not only on the whole string. The pattern
	 * is compiled again on every call.
	 */
	public static boolean regex(String patternText, String input) {
		Pattern pattern  = Pattern.compile(patternText);

		Matcher matcher = pattern.matcher(input);

		return matcher.find();
	}
}
