/*
 * Reads option values from the command-line argument array and resolves the config path, hccommand
 * path and force flag. getCommandParameterValue is the scanner that every other method here calls.
 * The two-argument getters layer its result over a config bean, so a command-line value overrides
 * the bean value, which in turn overrides a built-in default. A scan returns the token after the
 * first matching flag, a marker string when that token starts with a dash, and an empty string
 * when the flag is absent or is the last token.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.DEFAULT_HCCOMMAND_FILE_NAME;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.PATH_SEPARATOR;
import static org.apache.commons.lang3.StringUtils.EMPTY;
import static org.apache.commons.lang3.StringUtils.startsWith;
import static org.apache.commons.lang3.StringUtils.trim;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.HcupdateConfigBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandUtils {


	private static final Logger log = LoggerFactory.getLogger(CommandUtils.class);

	/**
	 * Returned instead of a value when the token after a flag starts with "-". It is non-empty, so
	 * the override checks in the resolving methods accept it like any other value.
	 */
	public static final String ERROR_PARAMETER_PARAMETER = "errorParameterParameter";

	public static final String PARAMETER_CONFIG_FILE = "-config";
	public static final String PARAMETER_HCCOMMAND_FILE = "-hccommand";
	public static final String PARAMETER_FORCE_FLAG = "-force_flag";

	/** デフォルトの強制実行フラグ実行値 */
	public static final String DEFAULT_FORCE_FLAG = "false";


	/**
	 * コンストラクタ<br/>
	 * ユーティリティクラスのため、 直接の利用を禁止
	 *
	 */
	private CommandUtils() {
	}

	/**
	 * 設定ファイルのフルパスを返す<br/>
	 * 
	 * @param args コマンドライン引数
	 * @return String Configファイルのフルパス
	 */
	public static String getConfigFileFullPath(String[] args) {

		// コマンドによって選択された設定ファイルのパスを取得
		// 「-config」に指定された値(複数きている場合は、最初の一つ)を取得
		return getCommandParameterValue(args, PARAMETER_CONFIG_FILE);
	}

	/**
	 * 利用するhccommandファイルをフルパスを返す<br/>
	 * 
	 * @param args コマンドライン引数
	 * @param hcupdateConfigBean hcupdate環境設定ファイルから設定された値
	 * @return String 更新先のhccommand.jarファイルのフルパス
	 * @throws WebftException 
	 */
	public static String getHccommandFileFullPath(String[] args, HcupdateConfigBean hcupdateConfigBean) throws WebftException {

		// リターン値初期化
		String hccommandFileFullPath = null;

		// 環境設定ファイルのhccommand設定を取得
		if (StringUtils.isNotEmpty(hcupdateConfigBean.getHccommand())) {
			hccommandFileFullPath = hcupdateConfigBean.getHccommand();
		}

		// コマンドによって選択されたhccommandファイルのパスを取得
		// 「-hccommand」に指定された値(複数きている場合は、最初の一つ)を取得
		if (StringUtils.isNotEmpty(getCommandParameterValue(args, PARAMETER_HCCOMMAND_FILE))) {
			// A command-line value replaces the bean value. The scan runs twice, once for the test
			// and once for the assignment, and gives the same result both times.
			hccommandFileFullPath = getCommandParameterValue(args, PARAMETER_HCCOMMAND_FILE);
		}

		if (StringUtils.isEmpty(hccommandFileFullPath)) {
			// Neither source gave a path, so the default is hccommand.jar in the working
			// directory; for example, user.dir "/opt/app" gives "/opt/app/hccommand.jar".
			hccommandFileFullPath = CommonUtils.getCurrentDirPath() + PATH_SEPARATOR + DEFAULT_HCCOMMAND_FILE_NAME;
		}

		return hccommandFileFullPath;
	}

	public static String getHccommandFileFullPath(String[] args) {

		// コマンドによって選択されたhccommandファイルのパスを取得
		// 「-hccommand」に指定された値(複数きている場合は、最初の一つ)を取得
		return getCommandParameterValue(args, PARAMETER_HCCOMMAND_FILE);
	}


	/**
	 * Same precedence as the hccommand path: command line, then config bean, then "false". For
	 * example, a bean value "true" with args {"-force_flag", "false"} yields "false".
	 */
	public static String getForceFlag(String[] args, HcupdateConfigBean hcupdateConfigBean) {

		String forceFlag = null;
		
		// 設定ファイルから取得した強制実行フラグの設定を取得
		if(StringUtils.isNotEmpty(hcupdateConfigBean.getForce_flag())) {
			forceFlag = hcupdateConfigBean.getForce_flag();
		}

		//コマンドから取得した強制実行フラグの設定を取得
		if(StringUtils.isNotEmpty(getCommandParameterValue(args, PARAMETER_FORCE_FLAG))) {
			forceFlag = getCommandParameterValue(args, PARAMETER_FORCE_FLAG);
		}

		if(StringUtils.isEmpty(forceFlag)) {
			forceFlag = DEFAULT_FORCE_FLAG;
		}

		return forceFlag;
	}

	/**
	 * 強制実行フラグ実行値を返す<br/>
	 * 
	 * @param args コマンドライン引数
	 * @return String コマンドで指定された強制実行フラグ
	 */
	public static String getForceFlag(String[] args) {

		// コマンドにより指定された強制実行フラグを取得し、指定が存在した場合は適用する
		return getCommandParameterValue(args, PARAMETER_FORCE_FLAG);
	}

	/**
	 * コマンドライン引数の「パラメータ」を指定して、その値を取得する<br/>
	 * 
	 * @param args コマンドライン引数
	 * @param targetParameter 取得対象パラメータ名
	 * @return String ターゲットのパラメータ値
	 */
	public static String getCommandParameterValue(String[] args, String targetParameter) {

		// Both the target and each argument are trimmed, so " -config " matches "-config".
		targetParameter = trim(targetParameter);

		boolean getNextParameterFlag = false;

		for ( String parameter : args ) {

			parameter = trim(parameter);

			// The previous token was the flag, so this token is its value. Returning here means
			// only the first occurrence counts: {"-config", "a.xml", "-config", "b.xml"} yields
			// "a.xml".
			if (getNextParameterFlag) {
				// For example, {"-config", "-hccommand"} yields the marker string, not
				// "-hccommand".
				if(startsWith(parameter, "-")) {
					//次のパラメータが-から始まった場合、パラメータの指定不正としてパラメータ複数指定エラーをかえす。
					return ERROR_PARAMETER_PARAMETER;
				} else {
					return parameter;
				}
			}

			// The comparison ignores case, so "-CONFIG" matches. A null element trims to null and
			// never matches, but a null element directly after the flag is returned as the value.
			if( targetParameter.equalsIgnoreCase(parameter) ) {
				getNextParameterFlag = true;
			}

		}

		// Reached when the flag never appears or appears as the last argument, as in {"-config"}.
		return EMPTY;
	}
}
