/*
 * Binds the shared import flow to folder import through the hooks that executeApi calls. It
 * returns the IMPORT_FOLDER API kind and checks options with ImportFolderConfigValidator. It also
 * parses the config file into an ImportFolderConfigBean.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportFolderConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportFolderConfigValidator;

public class ImportFolderExecutor extends ImportExecutor {

	/**
	 * コンストラクタ.<br>
	 */
	public ImportFolderExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	/**
	 * カスタマイズフォルダインポートのオプション入力チェッククラスを返却<br>
	 * 
	 * @return ImportFolderConfigValidator
	 */
	@Override
	protected ImportConfigValidator getImportConfigValidator() {
		// A fresh validator is built on each call, and executeApi asks for one per run.
		return new ImportFolderConfigValidator();
	}

	@Override
	protected WebApiInfo getApiName() {
		// This value is passed to ImportService to choose the import that is performed.
		return WebApiInfo.IMPORT_FOLDER;
	}

	@Override
	protected ImportConfigBean parseConfigFileToConfigBean() throws WebftException{
		// Parses the inherited configFile into the folder bean type and returns it as the shared
		// ImportConfigBean type.
		return ParseUtils.parseConfigFileToConfigBean(super.configFile, ImportFolderConfigBean.class);
	}
}
