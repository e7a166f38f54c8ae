/*
 * Binds the shared import flow to user-information import through the hooks that executeApi calls.
 * It returns the IMPORT_USER_INFORMATION API kind and checks options with
 * ImportUserInformationConfigValidator. It parses the config file into an ImportUserConfigBean.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportUserConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportUserInformationConfigValidator;

public class ImportUserInformationExecutor extends ImportExecutor {

	/**
	 * コンストラクタ.<br>
	 */
	public ImportUserInformationExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	/**
	 * ユーザ情報インポートのオプション入力チェッククラスを返却<br>
	 * 
	 * @return ImportUserInformationConfigValidator
	 */
	@Override
	protected ImportConfigValidator getImportConfigValidator() {
		// A fresh validator is built on each call, and executeApi asks for one per run.
		return new ImportUserInformationConfigValidator();
	}

	@Override
	protected WebApiInfo getApiName() {
		// This value is passed to ImportService to choose the import that is performed.
		return WebApiInfo.IMPORT_USER_INFORMATION;
	}

	@Override
	protected ImportConfigBean parseConfigFileToConfigBean() throws WebftException{
		// Parses the inherited configFile into ImportUserConfigBean, the bean type this class
		// uses, and returns it as ImportConfigBean.
		return ParseUtils.parseConfigFileToConfigBean(super.configFile, ImportUserConfigBean.class);
	}
}
