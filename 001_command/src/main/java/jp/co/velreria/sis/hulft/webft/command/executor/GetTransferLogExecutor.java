/*
 * Fetches transfer log records page by page from a remote service and prints each one to standard
 * output as a CSV line or an XML block. executeApi fills the shared state in a fixed order: it
 * parses the config XML into configBean, lets date arguments on the command line override the
 * configured range, validates, then builds outPutItemMap and outPutItemList. Only after that does
 * getTransferLog run. Each output method reads a record's fields by calling the getter that
 * outPutItemMap names for each item in outPutItemList, found through reflection.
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
import jp.co.velreria.sis.hulft.webft.command.config.GetTransferLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.GetTransferLogConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetTransferLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.InfoTransferLog;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetTransferLogService;

import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * get_transfer_log APIの実行クラスです。
 * 本クラスでAPIを実行します
 * 
 *
 */
public class GetTransferLogExecutor extends ApiExecutor {

	/**
	 * ロガー
	 */
	private static final Logger log = LoggerFactory
			.getLogger(GetTransferLogExecutor.class);

	/**
	 * config.xmlの情報をセットしたBean
	 */
	private GetTransferLogConfigBean configBean;

	/**
	 * Maps an output element name such as "start_date" to the InfoTransferLog getter that supplies
	 * its value, here "getStartDate". getOutPutItem adds an entry only for output tags present in
	 * the config, and entries are never removed.
	 */
	Map<Object, Object> outPutItemMap = new HashMap<Object, Object>();

	/**
	 * Chooses the fields printed and their order. Each name is looked up in outPutItemMap; a name
	 * with no entry becomes the method name "null" through String.valueOf, so getMethod fails and
	 * output ends with RC_SYSTEM_ERROR.
	 */
	private List<String> outPutItemList = new ArrayList<String>();

	/**
	 * コンストラクタ
	 * 
	 * @param argConfigFile
	 *            設定ファイルのpath
	 * @param cmdInfo
	 *            コマンド情報
	 */
	public GetTransferLogExecutor(File argConfigFile, CommandInfo cmdInfo) {
		// ApiExecutor keeps the arguments; executeApi later reads this.configFile and
		// this.requiredTagBean from it.
		super(argConfigFile, cmdInfo);
	}

	/**
	 * API実行処理メソッド
	 * 
	 * @param args
	 *            コマンドラインの引数
	 * @throws WebftException
	 *             アプリケーション例外をスローします。
	 */
	@Override
	protected void executeApi(String[] args) throws WebftException {

		// The steps run in order: parse, override dates, validate, build the item map, check it,
		// fetch. Validation comes after the override, so dates given as arguments get the same
		// checks as configured ones.
		log.debug("executeApi start");

		// 設定ファイルの解析
		this.configBean = parseConfigFile(this.configFile);

		// コマンド引数の解析
		if (CommandUtils.contains(args, Constants.PARAMETER_DATE_FROM)
				|| CommandUtils.contains(args, Constants.PARAMETER_DATE_TO)) {
			// If either date parameter is present, both config dates are overwritten with whatever
			// getCommandParameterValue returns. Giving only one therefore replaces the configured
			// value of the other as well.
			String configDateFrom = CommandUtils.getCommandParameterValue(args,
					Constants.PARAMETER_DATE_FROM);
			String configDateTo = CommandUtils.getCommandParameterValue(args,
					Constants.PARAMETER_DATE_TO);
			this.configBean.setDateFrom(configDateFrom);
			this.configBean.setDateTo(configDateTo);
			// 引数で日付を指定された場合はフラグをtrueにする
			this.configBean.setSpecifiedParameterFlag(true);
		}

		// 必須タグと設定ファイルの暗記タグのチェックを行う
		GetTransferLogConfigValidator validator = new GetTransferLogConfigValidator();
		validator.checkError(this.requiredTagBean, this.configBean);

		// 取得したい情報が入っているか判別
		getOutPutItem(this.configBean);
		// Both the map and the list must be non-empty. An empty map means no output child tag was
		// set in the config.
		outPutItemList = this.configBean.getOutPutItemList();
		if (outPutItemMap.isEmpty() || outPutItemList == null
				|| outPutItemList.size() <= 0) {
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_OUTPUT_ITEM_CHILDREN);
		}

		// 転送ログ一覧取得
		getTransferLog();

		log.debug("executeApi end");
	}

	/**
	 * 転送ログをgetTransferLogServiceの結果から取得する
	 * 
	 * @throws WebftException
	 */
	private void getTransferLog() throws WebftException {
		log.debug("getTransferLog start");

		// Starting at 1 makes the loop run at least once; the first response then replaces it with
		// the real page count. For example, a reply of "3" requests pages 1 to 3.
		int numberOfPages = 1;
		boolean firstFlg = true;
		// 全ページを取得したらループを抜ける
		for (int i = 1; i <= numberOfPages; i++) {
			// Pages are requested 999 records at a time (see the page size passed in
			// requestTransferLog), and at most 999 pages are read, so anything past 998001 records is
			// silently not fetched.
			if (i > 999) {
				break;
			}
			GetTransferLogResponseBean responseBean = requestTransferLog(String
					.valueOf(i));
			// A failed page aborts the whole run with the server's return code and message. Rows
			// printed for earlier pages stay on standard output.
			if (!responseBean.getCommonResponseBean().isSuccess()) {
				log.debug(responseBean.getCommonResponseBean().getReturnCode()
						+ responseBean.getCommonResponseBean()
								.getErrorMessage());
				throw new WebftException(responseBean.getCommonResponseBean()
						.getReturnCode(), responseBean.getCommonResponseBean()
						.getErrorMessage());
			}

			// NumberUtils.toInt gives 0 for a null or non-numeric value, so a missing page count
			// reads as zero.
			int pageNumCnt = NumberUtils.toInt(responseBean
					.getCommonResponseBean().getNumberOfPages());

			// Only the first response sets numberOfPages and checks the record count; later pages
			// cannot extend or shrink the loop.
			if (firstFlg) {
				// 初回の実行時データ数とページ数が0の場合はエラーとする
				numberOfPages = pageNumCnt;
				firstFlg = false;
				int dataNumCnt = NumberUtils.toInt(responseBean
						.getCommonResponseBean().getNumberOfRecords());
				// ページ数、データ数が0の場合は例外をスローする
				if (dataNumCnt <= 0 || pageNumCnt <= 0) {
					throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND);
				}
			}

			// ページ数が取得出来なかった場合は情報が無いということなので処理を終了する
			if (pageNumCnt == 0) {
				// On the first page a zero count has already thrown RC_NOT_FOUND, so this exit
				// only ends later pages early.
				break;
			}

			List<InfoTransferLog> infoTransferLog = responseBean
					.getInfoTransferLog();

			// 転送ログが取得出来なかった場合は情報が無いということなので処理を終了する
			if (infoTransferLog == null || infoTransferLog.size() <= 0) {
				break;
			}

			// Output type "0" selects CSV. Any other value, including null (StringUtils.equals
			// treats null without error), selects XML.
			if (StringUtils.equals("0", this.configBean.getOutputType())) {
				// The header is printed once, before the rows of page 1, and only when the flag
				// equals "true" ignoring case.
				if (i == 1) {
					if (StringUtils.equals("true", this.configBean
							.getOutputHeaderFlag().toLowerCase())) {
						outPutCsvHeader();
					}
					outPutCsv(infoTransferLog);
				} else {
					outPutCsv(infoTransferLog);
				}
			} else {
				// Each record becomes its own info_transfer_log element; no enclosing root element
				// is printed around them.
				outPutXml(infoTransferLog);
			}
		}
		log.debug("getTransferLog end");

	}

	/**
	 * 
	 * getTransferLogServiceのgetTransferLogメソッドの引数を作成し、ウェブフトセンタからgetTransferLogのレスポンスBeanを取得します。
	 * 
	 * @param currentPage
	 *            取得するページ番号
	 * @return 転送ログ一覧の取得レスポンスBean
	 */
	private GetTransferLogResponseBean requestTransferLog(String currentPage)
			throws WebftException {
		// 転送ログ一覧取得
		GetTransferLogService getTransferLogService = new GetTransferLogService();
		// Each request creates a new service and sends the same filter values from configBean;
		// only currentPage changes between calls. The page size is the fixed
		// Constants.NUMBER_OF_PAGE_RECORDS.
		GetTransferLogResponseBean getTransferLogResponseBean = getTransferLogService
				.getTransferLog(this.configBean.getObjectId(),
						this.configBean.getParentObjectId(),
						this.configBean.getLoadType(),
						this.configBean.getStatus(),
						this.configBean.getDateFrom(),
						this.configBean.getDateTo(),
						this.configBean.getOperationId(), Constants.NUMBER_OF_PAGE_RECORDS,
						currentPage);

		return getTransferLogResponseBean;
	}

	/**
	 * 設定ファイルの読み込み。<br>
	 * 読み込んだ情報をConfigBeanにセットして返します。
	 * 
	 * @param argConfigFile
	 *            設定ファイル
	 * @return
	 * @throws WebftException
	 */
	private GetTransferLogConfigBean parseConfigFile(File argConfigFile)
			throws WebftException {
		try {
			log.debug("parseConfigFile start");
			// Digester builds its parsing rules from the annotations on GetTransferLogConfigBean
			// and returns the object built for the root element. An IOException and a SAXException
			// map to different return codes.
			return DigesterLoader.newLoader(new FromAnnotationsRuleModule() {
				@Override
				protected void configureRules() {
					bindRulesFrom(GetTransferLogConfigBean.class);
				}
			}).newDigester().parse(argConfigFile);
		} catch (IOException e) {
			// 1.1.1.引数「設定ファイル」が取得できない場合
			throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
		} catch (SAXException e) {
			// 1.1.2.引数「設定ファイル」の構造が解析できない場合
			throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
		} finally {
			log.debug("parseConfigFile end");
		}
	}

	/**
	 * csvの一行目のヘッダを出力
	 */
	private void outPutCsvHeader() {

		// Each name is followed by a comma, and the last comma is cut off. For example,
		// ["start_date", "user_id"] prints "start_date,user_id". This relies on executeApi having
		// already rejected an empty list.
		StringBuilder sb = new StringBuilder();

		for (String str : outPutItemList) {
			sb.append(str).append(",");
		}

		System.out.println(sb.toString().substring(0,
				sb.toString().lastIndexOf(",")));
	}

	/**
	 * csvを出力
	 * 
	 * @param infoTransferLog
	 * @throws WebftException
	 */
	private void outPutCsv(List<InfoTransferLog> infoTransferLog)
			throws WebftException {
		try {
			log.debug("outPutCsv start");

			for (InfoTransferLog po : infoTransferLog) {
				StringBuilder sb = new StringBuilder();

				for (String str : outPutItemList) {
					Class<? extends InfoTransferLog> classObj = InfoTransferLog.class;
					// The getter is looked up again for every field of every record.
					Method method = getMethod(classObj,
							String.valueOf(outPutItemMap.get(str)));
					Object obj = method.invoke(po);
					// A null field value becomes the text "null" and is printed as is.
					String objStr = String.valueOf(obj);
					// config.xmlに出力指定された項目のみ表示する
					// csv形式の崩れを防ぐため変換する記号
					if (StringUtils.isNotBlank(objStr)) {
						// "\"
						objStr = objStr.replace("\\", "\\\\");
						// ","
						objStr = objStr.replace(",", "\\,");
						// "\n"
						objStr = objStr.replace("\n", "\\n");
						// "\r"
						objStr = objStr.replace("\r", "\\r");
					}
					sb.append(objStr).append(",");
				}

				// The trailing comma is removed the same way as in the header.
				System.out.println(sb.toString().substring(0,
						sb.toString().lastIndexOf(",")));
			}
		} catch (NoSuchMethodException e) {
			// Any reflection failure turns into RC_SYSTEM_ERROR, with the cause attached.
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} catch (IllegalAccessException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} catch (InvocationTargetException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} finally {
			log.debug("outPutCsv end");
		}
	}

	/**
	 * xmlを出力
	 * 
	 * @param infoTransferLog
	 * @throws WebftException
	 */
	private void outPutXml(List<InfoTransferLog> infoTransferLog)
			throws WebftException {
		try {
			log.debug("outPutXml start");
			// getTransferLog has already stopped on a null or empty list, so this test always
			// passes when called from there.
			if (infoTransferLog != null && infoTransferLog.size() > 0) {
				for (InfoTransferLog po : infoTransferLog) {
					System.out.println("<info_transfer_log>");

					for (String str : outPutItemList) {
						Class<? extends InfoTransferLog> classObj = InfoTransferLog.class;
						Method method = getMethod(classObj,
								String.valueOf(outPutItemMap.get(str)));
						Object obj = method.invoke(po);
						// config.xmlに出力指定された項目のみ表示する
						String objStr = String.valueOf(obj);

						StringBuilder sb1 = new StringBuilder();
						// The element name is the config item name, indented by four spaces. The
						// value is escaped with escapeXml, so "a<b" prints as "a&lt;b"; a null
						// value prints as "null".
						sb1.append("    <").append(str).append(">")
								.append(StringEscapeUtils.escapeXml(objStr))
								.append("</").append(str).append(">");
						System.out.println(sb1.toString());
					}
					System.out.println("</info_transfer_log>");
				}
			}
		} catch (NoSuchMethodException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} catch (InvocationTargetException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} catch (IllegalAccessException e) {
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		} finally {
			log.debug("outPutXml end");
		}
	}

	/**
	 * リフレクションを使ってクラスの「名前」を変数としたメソッドを実行する時に使用 (privateや継承を考慮したmethodの取得)
	 */
	@SuppressWarnings("rawtypes")
	public Method getMethod(Class clazz, String methodName)
			throws NoSuchMethodException {
		// Tries the class's own declared methods of any access first, then its public methods
		// including inherited ones, then recurses into the superclass. The last
		// NoSuchMethodException is rethrown once no superclass is left. Only methods taking no
		// arguments are matched.
		Method method = null;
		try {
			method = clazz.getDeclaredMethod(methodName);
		} catch (NoSuchMethodException e) {
			try {
				method = clazz.getMethod(methodName);
			} catch (NoSuchMethodException ex) {
				Class superClass = clazz.getSuperclass();
				if (superClass == null) {
					throw ex;
				}
				method = getMethod(superClass, methodName);
			}
		}
		return method;
	}

	/**
	 * Adds one entry for each output tag that is non-null in the config, so the map holds only
	 * requested fields. Some config getters carry an Out prefix, such as getOutObjectId, yet they
	 * map to the plain InfoTransferLog getter, here "getObjectId". Entries accumulate in the field
	 * and are never cleared here.
	 */
	private void getOutPutItem(GetTransferLogConfigBean configBean) {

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
		if (configBean.getEndDate() != null) {
			outPutItemMap.put("end_date", "getEndDate");
		}
		if (configBean.getEndTime() != null) {
			outPutItemMap.put("end_time", "getEndTime");
		}
		if (configBean.getReturnCode() != null) {
			outPutItemMap.put("return_code", "getReturnCode");
		}
		if (configBean.getDetailCode() != null) {
			outPutItemMap.put("detail_code", "getDetailCode");
		}
		if (configBean.getGroupId() != null) {
			outPutItemMap.put("group_id", "getGroupId");
		}
		if (configBean.getUserId() != null) {
			outPutItemMap.put("user_id", "getUserId");
		}
		if (configBean.getOutLoadType() != null) {
			outPutItemMap.put("load_type", "getLoadType");
		}
		if (configBean.getName() != null) {
			outPutItemMap.put("name", "getName");
		}
		if (configBean.getOutObjectId() != null) {
			outPutItemMap.put("object_id", "getObjectId");
		}
		if (configBean.getOutParentObjectId() != null) {
			outPutItemMap.put("parent_object_id", "getParentObjectId");
		}
		if (configBean.getObjectPath() != null) {
			outPutItemMap.put("object_path", "getObjectPath");
		}
		if (configBean.getSize() != null) {
			outPutItemMap.put("size", "getSize");
		}
		if (configBean.getLastModified() != null) {
			outPutItemMap.put("last_modified", "getLastModified");
		}
		if (configBean.getCipherFlag() != null) {
			outPutItemMap.put("cipher_flag", "getCipherFlag");
		}
		if (configBean.getCipherAlgo() != null) {
			outPutItemMap.put("cipher_algo", "getCipherAlgo");
		}
		if (configBean.getCompressionFlag() != null) {
			outPutItemMap.put("compression_flag", "getCompressionFlag");
		}
		if (configBean.getCompressionAlgo() != null) {
			outPutItemMap.put("compression_algo", "getCompressionAlgo");
		}
		if (configBean.getDataCheckFlag() != null) {
			outPutItemMap.put("data_check_flag", "getDataCheckFlag");
		}
		if (configBean.getDataCheckAlgo() != null) {
			outPutItemMap.put("data_check_algo", "getDataCheckAlgo");
		}
		if (configBean.getDataCheckValue() != null) {
			outPutItemMap.put("data_check_value", "getDataCheckValue");
		}
		if (configBean.getComment() != null) {
			outPutItemMap.put("comment", "getComment");
		}
		if (configBean.getSaveLimit() != null) {
			outPutItemMap.put("save_limit", "getSaveLimit");
		}
		if (configBean.getUseBy() != null) {
			outPutItemMap.put("use_by", "getUseBy");
		}
		if (configBean.getTransRate() != null) {
			outPutItemMap.put("trans_rate", "getTransRate");
		}
		if (configBean.getDownloadLimit() != null) {
			outPutItemMap.put("download_limit", "getDownloadLimit");
		}
		if (configBean.getOption1() != null) {
			outPutItemMap.put("option1", "getOption1");
		}
		if (configBean.getOption2() != null) {
			outPutItemMap.put("option2", "getOption2");
		}
		if (configBean.getOption3() != null) {
			outPutItemMap.put("option3", "getOption3");
		}

		log.debug("getOutPutItem end");
	}
}
