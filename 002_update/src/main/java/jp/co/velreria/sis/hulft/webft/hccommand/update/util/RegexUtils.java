package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

	/**
	 * find succeeds on a match anywhere in regexString, not only on the whole string. The pattern
	 * is compiled again on every call.
	 */
	public static boolean regex(String matchPatern, String regexString) {
		Pattern pattern  = Pattern.compile(matchPatern);

		Matcher matcher = pattern.matcher(regexString);

		return matcher.find();
	}
}
