/*
 * Runs one update command: it validates the arguments, resolves a config file path from them, and
 * hands the file and the arguments to an executor. Any failure is turned into a status code. A
 * non-normal status is printed as "ERROR:<code>" on standard output, and the process exits with 0
 * for normal and 1 for anything else.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update;

import java.io.File;
import java.util.Arrays;

import jp.co.velreria.sis.hulft.webft.hccommand.update.executor.HcupdateExecutor;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.ParameterValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
	private static final Logger log = LoggerFactory.getLogger(Main.class);

	public static void main(String[] args) {
		log.debug("********** START **********");
		log.debug("parameter:" + Arrays.toString(args));
		int status = ReturnCodeConstants.RC_NORMAL;
		try {
			ParameterValidator.chkInputParameter(args);
			String configFilePath = CommandUtils.getConfigFileFullPath(args);
			File configFile = new File(configFilePath);
			HcupdateExecutor hcupdateExecutor = new HcupdateExecutor(configFile);
			hcupdateExecutor.execute(args);
		} catch (WebftException e) {
			log.debug(e.getMessage(), e);
			status = e.getErrorCode();
		} catch (Exception e) {
			log.debug(e.getMessage(), e);
			status = ReturnCodeConstants.RC_SYSTEM_ERROR;
		}

		log.debug("status: " + status);

		if (status != ReturnCodeConstants.RC_NORMAL) {
			System.out.println("ERROR:" + status); // DOS??に出力
		}

		// Every non-normal status collapses to exit code 1, so the specific code is visible only
		// through the printed ERROR line and the debug log.
		int exitCode = (status == ReturnCodeConstants.RC_NORMAL) ? 0 : 1;
		log.debug("********** E N D **********（exitCode=" + exitCode + "）");
		System.exit(exitCode);
	}
}
