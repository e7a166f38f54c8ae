/*
 * Binds the shared import flow to folder-event import through the three hooks that ImportExecutor
 * calls from executeApi. It names the IMPORT_FOLDER_EVENT API, checks options with
 * ImportFolderEventConfigValidator, and parses the config file into an
 * ImportFolderEventConfigBean.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportFolderEventConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportFolderEventConfigValidator;

public class ImportFolderEventExecutor extends ImportExecutor {

	/**
	 * コンストラクタ.<br>
	 */
	public ImportFolderEventExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	/**
	 * カスタマイズフォルダ・イベントインポートのオプション入力チェッククラスを返却<br>
	 * 
	 * @return ImportFolderEventConfigValidator
	 */
	@Override
	protected ImportConfigValidator getImportConfigValidator() {
		// A fresh validator is built on each call, and executeApi asks for one per run.
		return new ImportFolderEventConfigValidator();
	}

	@Override
	protected WebApiInfo getApiName() {
		// This value is passed to ImportService to choose the import that is performed.
		return WebApiInfo.IMPORT_FOLDER_EVENT;
	}

	@Override
	protected ImportConfigBean parseConfigFileToConfigBean() throws WebftException {
		// Parses the inherited configFile into the folder-event bean type and returns it as the
		// shared ImportConfigBean type.
		return ParseUtils.parseConfigFileToConfigBean(super.configFile, ImportFolderEventConfigBean.class);
	}
}
