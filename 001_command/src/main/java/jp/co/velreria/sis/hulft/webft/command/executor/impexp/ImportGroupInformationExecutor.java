/*
 * Binds the shared import flow to group-information import through the hooks that executeApi
 * calls. It returns the IMPORT_GROUP_INFORMATION API kind and checks options with
 * ImportGroupInformationConfigValidator. It parses the config file into an ImportGroupConfigBean.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportGroupConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportGroupInformationConfigValidator;

public class ImportGroupInformationExecutor extends ImportExecutor {

	/**
	 * コンストラクタ.<br>
	 */
	public ImportGroupInformationExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	/**
	 * グループ情報インポートのオプション入力チェッククラスを返却<br>
	 * 
	 * @return ImportGroupInformationConfigValidator
	 */
	@Override
	protected ImportConfigValidator getImportConfigValidator() {
		// A fresh validator is built on each call, and executeApi asks for one per run.
		return new ImportGroupInformationConfigValidator();
	}

	@Override
	protected WebApiInfo getApiName() {
		// This value is passed to ImportService to choose the import that is performed.
		return WebApiInfo.IMPORT_GROUP_INFORMATION;
	}

	@Override
	protected ImportConfigBean parseConfigFileToConfigBean() throws WebftException{
		// Parses the inherited configFile into ImportGroupConfigBean, the bean type this class
		// uses, and returns it as ImportConfigBean.
		return ParseUtils.parseConfigFileToConfigBean(super.configFile, ImportGroupConfigBean.class);
	}
}
