/*
 * Deletes operation-log entries that match a configured operation type and date range, in rounds
 * of search-then-delete. executeApi parses the config XML into the configBean field, lets
 * command-line dates override it and validates it. Only after that does deleteOperationLog read
 * the field, so executeApi must run first. Each round fetches up to
 * Constants.NUMBER_OF_PAGE_RECORDS matching entries and deletes them in a single call by their
 * comma-joined operation IDs. Any failed service response aborts the run with a WebftException
 * carrying the server's return code and message.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.DeleteOperationLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.DeleteOperationLogConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteOperationLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetOperationLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.InfoOperationLog;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.DeleteOperationLogService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetOperationLogService;

import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * オプレーションログデリートコマンド
 * 
 */
public class DeleteOperationLogExecutor extends ApiExecutor {
	private static final Logger log = LoggerFactory
			.getLogger(DeleteOperationLogExecutor.class);

	/**
	 * コンフィグFileのビーン
	 */
	private DeleteOperationLogConfigBean configBean;

	public DeleteOperationLogExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	protected void executeApi(String[] args) throws WebftException {
		log.debug("executeApi start");
		configBean = parseConfigFile(configFile);

		// configFileとコマンドライン引数マージ
		String dateFrom = CommandUtils.getCommandParameterValue(args,
				Constants.PARAMETER_DATE_FROM);
		String dateTo = CommandUtils.getCommandParameterValue(args,
				Constants.PARAMETER_DATE_TO);
		// Either date given on the command line replaces both config dates, so giving only
		// dateFrom clears the configured dateTo to whatever getCommandParameterValue returned.
		if (StringUtils.isNotEmpty(dateFrom) || StringUtils.isNotEmpty(dateTo)) {
			configBean.setDateFrom(dateFrom);
			configBean.setDateTo(dateTo);
			configBean.setSpecifiedParameterFlag(true);
		}

		// 設定ファイルのチェック
		DeleteOperationLogConfigValidator validator = new DeleteOperationLogConfigValidator();
		// Validation runs on the merged bean, so command-line dates are checked by the same rules
		// as config values.
		validator.checkError(requiredTagBean, configBean);

		// メイン
		deleteOperationLog();

		log.debug("executeApi end");
	}

	/**
	 * The page count reported by the first search fixes how many rounds run, capped at 999. The
	 * loop counter only counts rounds: every search is sent with the same arguments.
	 */
	private void deleteOperationLog() throws WebftException {
		log.debug("deleteOperationLog start");
		int searchNumberOfPages = 1;
		boolean searchFirstFlag = true;
		// Example: if the first response reports 3 pages, rounds 1 to 3 run; if it reports 1500,
		// the loop stops after round 999.
		for (int currentPage = 1; currentPage <= searchNumberOfPages
				&& currentPage <= 999; currentPage++) {
			// 該当する操作ログのオペレーションIDを取得
			GetOperationLogService getOperationLogService = new GetOperationLogService();
			// Only operation type and date range filter the search; the null arguments are left
			// unset.
			GetOperationLogResponseBean getOperationLogResponseBean = getOperationLogService
					.getOperationLog(configBean.getOperationType(),
							null, null, null, null, configBean
									.getDateFrom(), configBean.getDateTo(),
							Constants.NUMBER_OF_PAGE_RECORDS, null);
			if (!getOperationLogResponseBean.getCommonResponseBean()
					.isSuccess()) {
				// エラーハンドリング
				log.debug(getOperationLogResponseBean.getCommonResponseBean()
						.getReturnCode()
						+ getOperationLogResponseBean.getCommonResponseBean()
								.getErrorMessage());
				throw new WebftException(getOperationLogResponseBean
						.getCommonResponseBean().getReturnCode(),
						getOperationLogResponseBean.getCommonResponseBean()
								.getErrorMessage());
			} else {

				// NumberUtils.toInt yields 0 for a null or non-numeric value, so a missing page
				// count reads as zero.
				int numberOfPages = NumberUtils
						.toInt(getOperationLogResponseBean
								.getCommonResponseBean().getNumberOfPages());
				if (searchFirstFlag) {
					searchNumberOfPages = numberOfPages;
					searchFirstFlag = false;

					int numberOfRecords = NumberUtils
							.toInt(getOperationLogResponseBean
									.getCommonResponseBean()
									.getNumberOfRecords());

					// Only the first response can raise RC_NOT_FOUND: nothing matching at the
					// start is an error. An empty result in a later round just ends the loop
					// below.
					if (numberOfRecords <= 0 || numberOfPages <= 0) {
						throw new WebftException(
								ReturnCodeConstants.RC_NOT_FOUND);
					}
				}
				// A later round reporting zero pages means nothing is left, so the loop ends
				// without error.
				if (numberOfPages == 0) {
					break;
				}
				List<InfoOperationLog> infoOperationLogList = getOperationLogResponseBean
						.getInfoOperationLog();

				// A null or empty list also ends the loop, and it guarantees at least one comma
				// below.
				if (infoOperationLogList == null
						|| infoOperationLogList.size() <= 0) {
					break;
				}

				String operationType = configBean.getOperationType();

				// Builds one comma-joined ID string so that a single delete call covers the whole
				// page.
				StringBuilder operationIdBuilder = new StringBuilder();
				for (InfoOperationLog infoOperationLog : infoOperationLogList) {
					operationIdBuilder.append(infoOperationLog.getOperationId());
					operationIdBuilder.append(",");
				}
				// Cutting at the last comma drops the trailing separator: IDs A and B build "A,B,"
				// and become "A,B".
				String operationId = operationIdBuilder.toString().substring(
						0,
						operationIdBuilder.toString().lastIndexOf(","));

				DeleteOperationLogService deleteOperationLogService = new DeleteOperationLogService();
				// The delete is scoped by the configured operation type as well as by the IDs just
				// found.
				DeleteOperationLogResponseBean deleteOperationLogResponseBean = deleteOperationLogService
						.deleteOperationLog(operationId, operationType);
				if (!deleteOperationLogResponseBean.getCommonResponseBean()
						.isSuccess()) {
					// エラーハンドリング
					log.debug(deleteOperationLogResponseBean
							.getCommonResponseBean().getReturnCode()
							+ deleteOperationLogResponseBean
									.getCommonResponseBean().getErrorMessage());
					throw new WebftException(deleteOperationLogResponseBean
							.getCommonResponseBean().getReturnCode(),
							deleteOperationLogResponseBean
									.getCommonResponseBean().getErrorMessage());
				}

			}
		}
		log.debug("deleteOperationLog end");
	}

	/**
	 * Builds a Digester from the annotations on DeleteOperationLogConfigBean and maps the root
	 * element of the file to a new bean.
	 */
	private DeleteOperationLogConfigBean parseConfigFile(File configFile)
			throws WebftException {
		try {
			log.debug("parseConfigFile start");
			return DigesterLoader.newLoader(
					new FromAnnotationsRuleModule() {
						@Override
						protected void configureRules() {
							bindRulesFrom(DeleteOperationLogConfigBean.class);
						}
					}).newDigester().parse(configFile);
		} catch (IOException e) {
			// A read failure and malformed XML map to different return codes, so callers can tell
			// a missing or unreadable file from a bad one.
			throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
		} catch (SAXException e) {
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
		} finally {
			log.debug("parseConfigFile end");
		}
	}

}
