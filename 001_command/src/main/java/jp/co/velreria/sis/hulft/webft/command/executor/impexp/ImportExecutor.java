/*
 * Runs a CSV import through a Web API, with each subclass supplying three pieces: the config bean
 * parsed from the config file, the validator for its options, and the API kind. executeApi fills
 * configBean from the file and lets command-line values take priority over it. It then validates
 * the result, fills in a default update flag and calls executeImport. executeImport hands the
 * import file to ImportService and prints the insert and update counts on success. On failure it
 * prints the error message and throws WebftException.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.executor.ApiExecutor;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.ImportResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.ImportService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ImportExecutor extends ApiExecutor {

	/** ロガー */
	private static final Logger log = LoggerFactory.getLogger(ImportExecutor.class);

	/** インポートコンフィグ情報 */
	private ImportConfigBean configBean;

	/**
	 * インポート用オプション入力チェッククラスを返却.<br>
	 * それぞれの具象クラスに対して、対応するオプション入力チェッククラスを返却する<br>
	 * 
	 * @return インポート用入力チェッククラス
	 */
	abstract protected ImportConfigValidator getImportConfigValidator();

	/**
	 * 設定ファイル情報をConfigBeanに詰め替える.<br>
	 * 
	 * @return ConfigBean
	 * @throws WebftException
	 */
	abstract protected ImportConfigBean parseConfigFileToConfigBean() throws WebftException;

	/**
	 * 実行APIの種類を取得する.<br>
	 * 
	 * @return APIの種類
	 */
	abstract protected WebApiInfo getApiName();

	/**
	 * コンストラクタ.<br>
	 * 
	 * @param configFile 設定ファイル
	 * @param commandInfo コマンド情報
	 */
	public ImportExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	/**
	 * API実行のメインのチェック、実行を行う.<br>
	 *
	 * @param args
	 *            コマンド引数
	 * @throws WebftException
	 */
	@Override
	protected void executeApi(String[] args) throws WebftException {

		// 設定値を格納
		configBean = parseConfigFileToConfigBean();

		// 実行時指定項目を取得（実行時指定項目はoverrideとする）
		String updateFlag = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_UPDATE_FLAG);
		// Either argument being non-empty switches the run to argument values over the config
		// file.
		String importFile = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_IMPORT_FILE);
		if (StringUtils.isNotEmpty(updateFlag) || StringUtils.isNotEmpty(importFile) ) {
			// 実行時指定項目を設定ファイルより優先とするため、フラグを立てる
			configBean.setSpecifiedParameterFlag(true);
			// 後者優先
			configBean.setUpdateFlag(updateFlag);
			// Both setters run whenever either argument is present, so passing only one of them
			// also replaces the file's value for the other with what was read from the arguments.
			configBean.setImportFile(importFile);
		}

		// Each subclass returns its own validator, so the checks differ per import kind while this
		// flow stays the same.
		ImportConfigValidator validator = getImportConfigValidator();

		// configのチェック
		validator.checkError(requiredTagBean, configBean);

		// 任意項目の設定初期化
		if (StringUtils.isEmpty(configBean.getUpdateFlag())) {
			// Defaulting happens after validation, so the validator sees the update flag as given;
			// only an empty value becomes "false" before the call.
			configBean.setUpdateFlag("false");
		}

		// APIのコール
		executeImport();
	}

	/**
	 * インポート処理.<br>
	 * WebAPIコール<br>
	 */
	private void executeImport() throws WebftException {
		// configBean is always set here, because executeApi assigns it before this private method
		// is called.
		File importFile = new File(configBean.getImportFile());

		ImportService service = new ImportService();
		// The subclass's API kind is passed together with the file and the update flag, so the
		// same service call serves every import kind.
		ImportResponseBean importResponseBean = service.importCsv(getApiName(), importFile, configBean.getUpdateFlag());

		if(importResponseBean.getCommonResponseBean().isSuccess()) {
			log.debug("insert_count: " + importResponseBean.getInsertCount());
			log.debug("update_count: " + importResponseBean.getUpdateCount());
			// Both counts go to standard output on one line, for example "insert_count:3
			// update_count:1".
			System.out.println("insert_count:" + importResponseBean.getInsertCount() + " update_count:" + importResponseBean.getUpdateCount());
		} else {
			log.debug(importResponseBean.getCommonResponseBean().getReturnCode() + importResponseBean.getCommonResponseBean().getErrorMessage());
			System.out.println(importResponseBean.getCommonResponseBean().getErrorMessage());
			// The return code and message from the response become the WebftException thrown to
			// the caller, after the message has been printed.
			throw new WebftException(importResponseBean.getCommonResponseBean().getReturnCode(), importResponseBean.getCommonResponseBean().getErrorMessage());
		}
	}
}
