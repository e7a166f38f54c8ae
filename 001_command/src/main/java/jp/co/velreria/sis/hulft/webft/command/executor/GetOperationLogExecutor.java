/*
 * Runs the operation-log retrieval command: it reads an XML settings file into a settings bean,
 * lets command-line date bounds replace the configured period, validates the settings, and maps
 * the chosen output item names to getter names on each log record. It then requests the log page
 * by page from the web service and prints each page's records to standard output, as
 * comma-separated lines or as XML fragments, in the column order given by the settings' output
 * item list. The settings bean, the item map and the item list are instance state filled by
 * executeApi and read by the paging and output methods, so executeApi must run first.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.GetOperationLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.GetOperationLogConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetOperationLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.InfoOperationLog;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetOperationLogService;

import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * GetOperationLogAPIの実行制御クラス
 */
public class GetOperationLogExecutor extends ApiExecutor {

	private static final Logger log = LoggerFactory.getLogger(GetOperationLogExecutor.class);

	List<InfoOperationLog> tempInfoOperationLogList = new ArrayList<InfoOperationLog>();

	/**
	 * Set by executeApi from the settings file and read by every request and output step
	 * afterwards.
	 */
	private GetOperationLogConfigBean configBean;
	
	/**
	 * Keys are output item names such as "start_date", values are the no-argument getter names on
	 * InfoOperationLog; filled only by getOutPutItem.
	 */
	Map<Object, Object> outPutItemMap = new HashMap<Object, Object> ();

	/**
	 * Column order for output, replaced by the settings bean's list in executeApi; each entry is
	 * looked up as a key in outPutItemMap.
	 */
	private List<String> outPutItemList = new ArrayList<String>();

	public GetOperationLogExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void executeApi(String[] args) throws WebftException {
		log.debug("executeApi start");

		configBean = parseConfigFile(configFile);

		final String dateFrom = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_DATE_FROM);
		final String dateTo = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_DATE_TO);
		// パラメータで期間指定があれば上書き
		if (StringUtils.isNotEmpty(dateFrom) || StringUtils.isNotEmpty(dateTo)) {
			// Both bounds are overwritten when either parameter is given, so with only dateFrom on
			// the command line the file's dateTo is replaced by whatever was read for the absent
			// parameter.
			configBean.setDateFrom(dateFrom);
			configBean.setDateTo(dateTo);
			configBean.setSpecifiedParameterFlag(true);
		}

		final GetOperationLogConfigValidator validator = new GetOperationLogConfigValidator();
		// Validation runs after the command-line override so the overridden dates are what get
		// checked.
		validator.checkError(requiredTagBean, configBean);
		
		// Must run before the emptiness check below, which reads the map this call fills.
		getOutPutItem(configBean);
		
		outPutItemList = configBean.getOutPutItemList();
		// 出力項目マップに中身がない、もしくは、出力順指定項目リストがない場合例外
		if (outPutItemMap.isEmpty() || outPutItemList == null || outPutItemList.size() <= 0) {
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_OUTPUT_ITEM_CHILDREN);
		}

		getOperationLog();

		log.debug("executeApi end");
	}


	/**
	 * オペレーションログ情報をページごとに取得して出力する。
	 * 
	 * @throws WebftException
	 */
	private void getOperationLog() throws WebftException {
		log.debug("getOperationLog start");
		// Starts at 1 so the loop makes at least one request; the first reply then replaces it
		// with the server's page count.
		int searchNumberOfPages = 1;
		int numberOfPages;
		int numberOfRecords;
		boolean searchFirstFlag = true;

		// Stops at the reported page count or page 999, whichever comes first; a reply of 1200
		// pages still ends after page 999.
		for (int currentPage = 1; currentPage <= searchNumberOfPages
				&& currentPage <= 999; currentPage++) {
			final GetOperationLogResponseBean getOperationLogResponseBean = requestOperationLog(String.valueOf(currentPage));

			// 異常終了の判定
			if (!getOperationLogResponseBean.getCommonResponseBean().isSuccess()) {
				log.debug(getOperationLogResponseBean.getCommonResponseBean().getReturnCode()
						+ getOperationLogResponseBean
								.getCommonResponseBean().getErrorMessage());
				throw new WebftException(getOperationLogResponseBean.getCommonResponseBean().getReturnCode(),
						getOperationLogResponseBean.getCommonResponseBean().getErrorMessage());
			}

			// NumberUtils.toInt yields 0 for a null or non-numeric value, so a missing count reads
			// as zero pages.
			numberOfPages = NumberUtils
					.toInt(getOperationLogResponseBean.getCommonResponseBean().getNumberOfPages());

			// Only the first reply sets the loop bound and can raise the not-found error.
			if (searchFirstFlag) {
				searchNumberOfPages = numberOfPages;
				searchFirstFlag = false;
				// レコード件数またはページ総数が0以下の場合、検索条件に該当なしとして終了
				numberOfRecords = NumberUtils
						.toInt(getOperationLogResponseBean.getCommonResponseBean().getNumberOfRecords());
				if (numberOfRecords <= 0 || numberOfPages <= 0) {
					throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND);
				}
			}

			// Reached with 0 only on later pages, since a first page reporting 0 pages has already
			// thrown.
			if (numberOfPages == 0) {
				break;
			}

			// レスポンスを取得、設定
			List<InfoOperationLog> infoOperationLogList = getOperationLogResponseBean.getInfoOperationLog();
			if (infoOperationLogList == null || infoOperationLogList.size() <= 0) {
				break;
			}

			// Output type "0" selects CSV; any other value selects XML.
			if (StringUtils.equals("0", configBean.getOutputType())) {
				if (currentPage == 1) {
					// The header line is printed once, on page 1, and the flag is compared
					// case-insensitively, so "TRUE" also enables it.
					if (StringUtils.equals("true", configBean.getOutputHeaderFlag().toLowerCase())) {
						outPutCsvHeader();
					}
					outPutCsv(infoOperationLogList);
				} else {
					outPutCsv(infoOperationLogList);
				}
			} else {
				outPutXml(infoOperationLogList);
			}
		}
		log.debug("getOperationLog end");
	}


	/**
	 * オペレーションログ取得APIを実行する。
	 * 
	 */
	private GetOperationLogResponseBean requestOperationLog(String currentPage) throws WebftException {
		final GetOperationLogService getOperationLogService = new GetOperationLogService();
		final GetOperationLogResponseBean getOperationLogResponseBean = getOperationLogService.getOperationLog(
				configBean.getOperationType(), configBean.getOperationId(), configBean.getGroupId(),
				configBean.getUserId(), configBean.getOperationName(), configBean.getDateFrom(),
				configBean.getDateTo(), Constants.NUMBER_OF_PAGE_RECORDS, currentPage);
		return getOperationLogResponseBean;
	}

	/**
	 * 設定ファイルの内容を解析する。
	 * 
	 * @param configFile
	 *            設定ファイル
	 * @return GetOperationLogConfigBean 設定ファイルをマッピングしたバッファー
	 * @throws WebftException
	 */
	private GetOperationLogConfigBean parseConfigFile(File configFile) throws WebftException {
		try {
			log.debug("parseConfigFile start");

			// Parsing rules come from the annotations on GetOperationLogConfigBean, so the bean's
			// fields define which XML elements are read.
			final DigesterLoader loader = DigesterLoader.newLoader(new FromAnnotationsRuleModule() {

				@Override
				protected void configureRules() {
					bindRulesFrom(
							jp.co.velreria.sis.hulft.webft.command.config.GetOperationLogConfigBean.class);
				}
			});

			return loader.newDigester().parse(configFile);

		} catch (final IOException e) {
			// A read failure and malformed XML map to different return codes so the caller can
			// tell them apart.
			throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
		} catch (final SAXException e) {
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
		} finally {
			log.debug("parseConfigFile end");
		}
	}

	private void outPutCsvHeader() {
		final StringBuilder stringBuilder = new StringBuilder();
		for (String key : outPutItemList) {
			stringBuilder.append(key);
			stringBuilder.append(",");
		}
		// Cuts at the last comma to drop the trailing separator; items "a","b" give "a,b,",
		// printed as "a,b".
		System.out.println(stringBuilder.toString().substring(0, stringBuilder.toString().lastIndexOf(",")));
	}

	private void outPutCsv(final List<InfoOperationLog> infoOperationLogList) throws WebftException {
		try {
			log.debug("outPutCsv start");
			for (final InfoOperationLog po : infoOperationLogList){
				final StringBuilder valueBuilder = new StringBuilder();

				for (final String methodName : outPutItemList) {
					final Class<? extends InfoOperationLog> classObj = InfoOperationLog.class;
					// An item in the list but absent from the map looks up a method named "null",
					// which fails and ends as RC_SYSTEM_ERROR.
					final Method method = getMethod(classObj, String.valueOf(outPutItemMap.get(methodName)));
					final Object returnObj = method.invoke(po);
					// String.valueOf turns a null getter result into the text "null", which is
					// then printed.
					String returnObjValue =  String.valueOf(returnObj);

					if (StringUtils.isNotBlank(returnObjValue)) {
						// Backslashes are doubled first so the backslashes added for commas and
						// line breaks are not doubled again; a,b\c becomes a\,b\\c.
						returnObjValue = returnObjValue.replace("\\", "\\\\");
						returnObjValue = returnObjValue.replace(",", "\\," );
						returnObjValue = returnObjValue.replace("\n", "\\n");
						returnObjValue = returnObjValue.replace("\r", "\\r");
					}

					valueBuilder.append(returnObjValue);
					valueBuilder.append(",");
				}
				// Drops the trailing comma after the last column, as in outPutCsvHeader.
				System.out.println(valueBuilder.toString().substring(0, valueBuilder.toString().lastIndexOf(",")));
			}

		} catch (final NoSuchMethodException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} catch (final IllegalAccessException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} catch (final InvocationTargetException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} finally {
			log.debug("outPutCsv end");
		}
	}

	private void outPutXml(final List<InfoOperationLog> infoOperationLogList) throws WebftException {
		try {
			log.debug("outPutXml start");
			if (infoOperationLogList != null && infoOperationLogList.size() > 0) {
				for (final InfoOperationLog po : infoOperationLogList) {

					final StringBuilder headValue = new StringBuilder();
					// Each record becomes one element whose operation_type attribute is the
					// configured operation type, not a value from the record.
					headValue.append("<info_operation_log operation_type=\"");
					headValue.append(configBean.getOperationType());
					headValue.append("\">");
					System.out.println(headValue);

					for (final String key : outPutItemList ) {
						final Class<? extends InfoOperationLog> classObj = InfoOperationLog.class;
						final Method method = getMethod(classObj, String.valueOf(outPutItemMap.get(key)));
						final Object returnObj = method.invoke(po);
						String returnValue = String.valueOf(returnObj);
						final StringBuilder valueBuilder = new StringBuilder();
						valueBuilder.append("    <");
						valueBuilder.append(key);
						valueBuilder.append(">");
						// Only the value is XML-escaped; the element name is the output item key
						// as given in the settings list.
						valueBuilder.append(StringEscapeUtils.escapeXml(returnValue));
						valueBuilder.append("</");
						valueBuilder.append(key);
						valueBuilder.append(">");

						System.out.println(valueBuilder.toString());
					}
					System.out.println("</info_operation_log>");
				}
			}
		} catch (final NoSuchMethodException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} catch (final InvocationTargetException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} catch (final IllegalAccessException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} finally {
			log.debug("outPutXml end");
		}
	}

	/**
	 * メソッドの取得、再帰的に親クラスも探して返す
	 * @return メソッド
	 * @throws NoSuchMethodException
	 */
	public Method getMethod(@SuppressWarnings("rawtypes") Class clazz, String methodName) throws NoSuchMethodException {
		// Searches this class's declared methods of any access, then public methods including
		// inherited ones, then recurses into the superclass; only zero-argument methods are found.
		Method method = null;
		try {
			method = clazz.getDeclaredMethod(methodName);
		} catch (NoSuchMethodException e) {
			try {
		method = clazz.getMethod(methodName);
			} catch (NoSuchMethodException ex) {
				@SuppressWarnings("rawtypes")
				Class superClass = clazz.getSuperclass();
				// At the top of the hierarchy the last NoSuchMethodException is rethrown to the
				// caller.
				if (superClass == null) throw ex;
				// 親クラスを再帰的に呼出し
				method = getMethod(superClass, methodName);
			}
		}
		return method;
	}

	/**
	 * Adds an entry for each output element present (non-null) in the settings, pairing the item
	 * name with the matching record getter; the settings' out-prefixed getters map to the record's
	 * unprefixed ones, such as getOutOperationId to getOperationId.
	 */
	private void getOutPutItem(GetOperationLogConfigBean configBean) {
		log.debug("getOutPutItem start");
		if (configBean.getOutOperationId() != null) {
			outPutItemMap.put("operation_id", "getOperationId");
		}

		if (configBean.getStartDate() != null) {
			outPutItemMap.put("start_date", "getStartDate");
		}

		if (configBean.getStartTime() != null) {
			outPutItemMap.put("start_time", "getStartTime");
		}

		if (configBean.getOutGroupId() != null) {
			outPutItemMap.put("group_id", "getGroupId");
		}

		if (configBean.getOutUserId() != null) {
			outPutItemMap.put("user_id", "getUserId");
		}

		if (configBean.getIpAddress() != null) {
			outPutItemMap.put("ip_address", "getIpAddress");
		}

		if (configBean.getOperationDate() != null) {
			outPutItemMap.put("operation_date", "getOperationDate");
		}

		if (configBean.getOperationTime() != null) {
			outPutItemMap.put("operation_time", "getOperationTime");
		}

		if (configBean.getHostName() != null) {
			outPutItemMap.put("host_name", "getHostName");
		}

		if (configBean.getCommandKey() != null) {
			outPutItemMap.put("command_key", "getCommandKey");
		}

		if (configBean.getCommandParameter() != null) {
			outPutItemMap.put("command_parameter", "getCommandParameter");
		}

		if (configBean.getFileAccessType() != null) {
			outPutItemMap.put("file_access_type", "getFileAccessType");
		}

		if (configBean.getFileType() != null) {
			outPutItemMap.put("file_type", "getFileType");
		}

		if (configBean.getFileKey() != null) {
			outPutItemMap.put("file_key", "getFileKey");
		}

		log.debug("getOutPutItem end");
	}
}
