/*
 * Deletes transfer-log entries within a configured date range, in rounds of search-then-delete.
 * executeApi parses the config XML into the configBean field, lets command-line dates override it
 * and validates it. Only after that does deleteTransferLog read the field. Each round fetches up
 * to Constants.NUMBER_OF_PAGE_RECORDS matching entries and removes them with one delete call given
 * their comma-joined operation IDs. Any unsuccessful service response stops the run with a
 * WebftException holding the server's return code and message.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.DeleteTransferLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.DeleteTransferLogConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteTransferLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetTransferLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.InfoTransferLog;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.DeleteTransferLogService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetTransferLogService;

import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * デリート転送ログコマンド
 * 
 */
public class DeleteTransferLogExecutor extends ApiExecutor {
	private static final Logger log = LoggerFactory
			.getLogger(DeleteTransferLogExecutor.class);
	
	/**
	 * コンフィグFileのビーン
	 */
	private DeleteTransferLogConfigBean configBean;

	public DeleteTransferLogExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	protected void executeApi(String[] args) throws WebftException {
		log.debug("executeApi start");
		configBean = parseConfigFile(configFile);
		
		// configFileとコマンドライン引数マージ
		String dateFrom = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_DATE_FROM);
		String dateTo = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_DATE_TO);
		// Either date on the command line replaces both config dates, so an absent one takes
		// whatever getCommandParameterValue returned.
		if (StringUtils.isNotEmpty(dateFrom) || StringUtils.isNotEmpty(dateTo)) {
			configBean.setDateFrom(dateFrom);
			configBean.setDateTo(dateTo);
			configBean.setSpecifiedParameterFlag(true);
		}
	
		//設定ファイルのチェック
		DeleteTransferLogConfigValidator validator = new DeleteTransferLogConfigValidator();
		// The merged bean is validated, so command-line dates face the same checks as dates from
		// the file.
		validator.checkError(requiredTagBean, configBean);
	
		// メイン
		deleteTransferLog();

		log.debug("executeApi end");
	}
	
	/**
	 * The page count from the first search fixes the number of rounds, capped at 999. The counter
	 * is not passed to the search, so every round sends identical arguments.
	 */
	private void deleteTransferLog() throws WebftException {
		log.debug("deleteTransferLog start");
		int searchNumberOfPages = 1;
		boolean searchFirstFlag = true;
		// Example: a first response of 2 pages gives rounds 1 and 2; a count above 999 is cut to
		// 999 rounds.
		for (int currentPage = 1; currentPage <= searchNumberOfPages && currentPage <= 999; currentPage++) {
			// 該当する転送ログのオペレーションIDを取得
			GetTransferLogService getTransferLogService = new GetTransferLogService();
			// Only the date range filters this search; every other criterion is passed as null.
			GetTransferLogResponseBean getTransferLogResponseBean = getTransferLogService
					.getTransferLog(null, null, null, null, configBean
							.getDateFrom(), configBean.getDateTo(), null,
							Constants.NUMBER_OF_PAGE_RECORDS, null);
			if (!getTransferLogResponseBean.getCommonResponseBean().isSuccess()) {
				// エラーハンドリング
				log.debug(getTransferLogResponseBean.getCommonResponseBean()
						.getReturnCode()
						+ getTransferLogResponseBean.getCommonResponseBean()
								.getErrorMessage());
				throw new WebftException(getTransferLogResponseBean
						.getCommonResponseBean().getReturnCode(),
						getTransferLogResponseBean.getCommonResponseBean()
								.getErrorMessage());
			} else {

				// NumberUtils.toInt turns a null or unparseable count into 0.
				int numberOfPages = NumberUtils
						.toInt(getTransferLogResponseBean
								.getCommonResponseBean().getNumberOfPages());
				if (searchFirstFlag) {
					searchNumberOfPages = numberOfPages;
					searchFirstFlag = false;

					int numberOfRecords = NumberUtils
							.toInt(getTransferLogResponseBean
									.getCommonResponseBean()
									.getNumberOfRecords());

					// RC_NOT_FOUND is raised only on the first round, when the initial search
					// reports no records or no pages.
					if (numberOfRecords <= 0 || numberOfPages <= 0) {
						throw new WebftException(
								ReturnCodeConstants.RC_NOT_FOUND);
					}
				}
				// In later rounds, zero pages ends the loop quietly instead of failing.
				if (numberOfPages == 0) {
					break;
				}
				List<InfoTransferLog> infoTransferLogList = getTransferLogResponseBean
						.getInfoTransferLog();

				// A null or empty list ends the loop, which also ensures the builder below gets at
				// least one comma.
				if (infoTransferLogList == null
						|| infoTransferLogList.size() <= 0) {
					break;
				}
				
				// All IDs on the page go into one comma-joined string for a single delete request.
				StringBuilder operationIdBuilder = new StringBuilder();
				for (InfoTransferLog infoTransferLog : infoTransferLogList) {
					operationIdBuilder.append(infoTransferLog.getOperationId());
					operationIdBuilder.append(",");
				}
				// Cutting at the last comma removes the trailing separator, for example "X,Y,"
				// becomes "X,Y".
				String operationId = operationIdBuilder.toString().substring(
						0, operationIdBuilder.toString().lastIndexOf(","));

				DeleteTransferLogService deleteTransferLogService = new DeleteTransferLogService();
				// Unlike the operation-log delete, this call takes only the IDs, with no type
				// filter.
				DeleteTransferLogResponseBean deleteTransferLogResponseBean = deleteTransferLogService
						.deleteTransferLog(operationId);
				if (!deleteTransferLogResponseBean.getCommonResponseBean().isSuccess()) {
					// エラーハンドリング
					log.debug(deleteTransferLogResponseBean.getCommonResponseBean().getReturnCode()
							+ deleteTransferLogResponseBean.getCommonResponseBean().getErrorMessage());
					throw new WebftException(deleteTransferLogResponseBean
							.getCommonResponseBean().getReturnCode(),
							deleteTransferLogResponseBean.getCommonResponseBean()
									.getErrorMessage());
				}

			}
		}
		log.debug("deleteTransferLog end");
	}

	/**
	 * Parses the config file with a Digester whose rules come from the annotations on
	 * DeleteTransferLogConfigBean.
	 */
	private DeleteTransferLogConfigBean parseConfigFile(File configFile) throws WebftException {
		try {
			log.debug("parseConfigFile start");
			return DigesterLoader.newLoader(
					new FromAnnotationsRuleModule() {
						@Override
						protected void configureRules() {
							bindRulesFrom(DeleteTransferLogConfigBean.class);
						}
					}).newDigester().parse(configFile);
		} catch (IOException e) {
			// An I/O failure becomes RC_CONFIG_READ_ERROR, kept apart from the XML-format error
			// below.
			throw new WebftException(
					ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
		} catch (SAXException e) {
			// A SAX parse failure means the XML is malformed and maps to
			// RC_INVALID_CONFIG_XML_FORMAT.
			throw new WebftException(
					ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
		} finally {
			log.debug("parseConfigFile end");
		}
	}

}
