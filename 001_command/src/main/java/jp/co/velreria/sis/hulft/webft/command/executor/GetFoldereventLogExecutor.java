/*
 * Fetches folder event history records page by page from a web service and prints them to standard
 * output as CSV or XML. executeApi parses the XML config into a bean with Digester and lets
 * -date_from/-date_to override its dates. It then validates the bean and fills outPutItemMap with
 * output tag names mapped to record getter names. getFoldereventLog loops over pages and calls
 * requestFolderEventLog for each one. It hands each page's records to outPutCsv or outPutXml,
 * which call the listed getters by reflection through getMethod. configBean, outPutItemMap and
 * outPutItemList are shared state that executeApi must fill before any output method runs.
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
import jp.co.velreria.sis.hulft.webft.command.config.GetFoldereventLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.GetFoldereventLogConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetFolderEventLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.InfoFolderEventLog;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetFolderEventLogService;

import org.apache.commons.digester3.Digester;
import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * フォルダイベントの履歴情報を取得する.
 *
 */
public class GetFoldereventLogExecutor extends ApiExecutor {

    /** ロガー. */
    private static final Logger log = LoggerFactory
            .getLogger(GetFoldereventLogExecutor.class);

    /** フォルダイベント履歴取得出力項目MAP. */
    private Map<Object, Object> outPutItemMap = new HashMap<Object, Object>();

    /** 設定ファイル読み込み後の自身 Bean. */
    private GetFoldereventLogConfigBean configBean;

    /** 出力項目配列. */
    private List<String> outPutItemList = new ArrayList<String>();

    /**
     * コンストラクタ.
     *
     * @param configFile 設定ファイル
     * @param commandInfo コマンド共通設定情報
     */
    public GetFoldereventLogExecutor(final File configFile, final CommandInfo commandInfo) {
        // The superclass keeps the config file; executeApi later reads it back as this.configFile,
        // together with the inherited this.requiredTagBean.
        super(configFile, commandInfo);
    }

    /**
     * 実行処理.
     *
     * @param args 引数
     * @throws WebftException Webfile 例外
     */
    @Override
    protected void executeApi(final String[] args) throws WebftException {

        // The config must be parsed first because the date override, the validator and the output
        // item setup all work on the bean it returns.
        log.debug("executeApi start");

        // 設定ファイル読み込み
        this.configBean = parseConfigFile(this.configFile);

        // コマンドライン引数 -date_from
        final String dateFrom =
                CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_DATE_FROM);

        // コマンドライン引数 -date_to
        final String dateTo =
                CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_DATE_TO);

        // 日付指定処理
        if (StringUtils.isNotEmpty(dateFrom) || StringUtils.isNotEmpty(dateTo)) {
            // If either date is given on the command line, both config dates are replaced, so the
            // one not given takes whatever getCommandParameterValue returned rather than the
            // config file's value.
            configBean.setDateFrom(dateFrom);
            configBean.setDateTo(dateTo);
            // The flag is set before validation so the validator can tell that the dates came from
            // the command line.
            configBean.setSpecifiedParameterFlag(true);
        }

        // 設定ファイル項目チェック
        GetFoldereventLogConfigValidator validator =
                new GetFoldereventLogConfigValidator();
        // Validation runs after the override, so dates from the command line are checked the same
        // way as those from the config file.
        validator.checkError(this.requiredTagBean, this.configBean);

        // 出力項目MAP設定
        getOutPutItem(this.configBean);

        // The order of this list sets the CSV column order and the XML child element order; its
        // entries are used as keys into outPutItemMap.
        outPutItemList = this.configBean.getOutPutItemList();

        // 出力項目配列存在チェック
        if (outPutItemMap.isEmpty() || outPutItemList == null || outPutItemList.size() <= 0) {
            // Fails before any service call when no output element was enabled in the config or
            // the item list is missing or empty.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_EMPTY_OUTPUT_ITEM_CHILDREN);
        }

        // フォルダイベント履歴取得
        getFoldereventLog();

        log.debug("executeApi end");
    }

    /**
     * フォルダイベント履歴取得.
     *
     * @throws WebftException Webfile 例外
     */
    private void getFoldereventLog() throws WebftException {

        // searchNumberOfPages starts at 1 so that the first request is always made, and the first
        // response then replaces it with the server's page count. The loop is also capped at page
        // 999. For example, a reported count of 3 requests pages 1, 2 and 3, while a count of 1500
        // stops after page 999.
        log.debug("getFoldereventLog start");

        // ページ保持
        int searchNumberOfPages = 1;

        // ループ回数
        int currentPage = 1;

        // INIT処理フラグ
        boolean searchFirstFlag = true;

        // フォルダイベント履歴情報取得
        while(currentPage <= searchNumberOfPages && currentPage <= 999) {

            // フォルダイベント履歴情報Bean取得
            GetFolderEventLogResponseBean getFolderEventLogResponseBean =
                    requestFolderEventLog(String.valueOf(currentPage));

            // レスポンスXMLエラーチェック
            if (!getFolderEventLogResponseBean.getCommonResponseBean().isSuccess()) {

                // エラーメッセージ出力
                log.debug(getFolderEventLogResponseBean.getCommonResponseBean().getReturnCode()
                        + getFolderEventLogResponseBean.getCommonResponseBean().getErrorMessage());

                // Webfile 例外発行
                throw new WebftException(
                        getFolderEventLogResponseBean.getCommonResponseBean().getReturnCode(),
                        getFolderEventLogResponseBean.getCommonResponseBean().getErrorMessage());
            }

            // 検索ページ数
            int numberOfPages = NumberUtils.toInt(getFolderEventLogResponseBean.
                    getCommonResponseBean().getNumberOfPages());

            // 初回処理
            if (searchFirstFlag) {

                // Only the first response sets the page limit; counts reported on later pages do
                // not change how many pages are requested.
                searchNumberOfPages = numberOfPages;
                // NumberUtils.toInt gives 0 for a null or non-numeric count, so a missing count on
                // the first page leads to RC_NOT_FOUND below.
                searchFirstFlag = false;

                // 抽出したフォルダイベント履歴の総件数
                int numberOfRecords = NumberUtils.toInt(getFolderEventLogResponseBean.
                        getCommonResponseBean().getNumberOfRecords());

                // フォルダイベント履歴情報がない場合例外をスロー
                if(numberOfRecords <= 0 || numberOfPages <= 0) {
                    // 履歴なし例外を発行
                    throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND);
                }
            }

            // On later pages a page count of zero ends the loop quietly instead of throwing, and
            // the rows already printed stay as they are.
            if (numberOfPages == 0) {

                // 検索結果なし
                break;
            }

            // フォルダイベント履歴情報を取得
            List<InfoFolderEventLog> infoFolderEventLogList = getFolderEventLogResponseBean.
                    getInfoFolderEventLog();

            // 取得結果チェック
            if(infoFolderEventLogList == null || infoFolderEventLogList.size() <= 0) {
                // A page with no records ends paging early. The earlier pages have already been
                // printed.
                break;
            }

            // 出力フラグ「0」：CSV or 「1」：XML
            if (StringUtils.equals("0", this.configBean.getOutputType())) {

                // Output type "0" selects CSV, and any other value selects XML. The header is
                // printed only once, before the first page's rows, and only when the header flag
                // equals "true" in any letter case.
                if (currentPage == 1) {

                    // 出力ヘッダーフラグ "true" or "false"
                    if (StringUtils.equals("true", this.configBean.
                            getOutputHeaderFlag().toLowerCase())) {

                        // CSV出力ヘッダー
                        outPutCsvHeader();
                    }

                    // CSV出力
                    outPutCsv(infoFolderEventLogList);

                } else {
                    // CSV出力
                    outPutCsv(infoFolderEventLogList);
                }

            } else {

                // XML出力
                outPutXml(infoFolderEventLogList);
            }

            // ループ回数カウントアップ
            currentPage++;
        }

        // Reached once every page up to the first reported count (or 999) has been printed, or
        // after an early break.
        log.debug("getFoldereventLog end");
    }

    /**
     * フォルダイベント履歴情報取得.
     *
     * @param currentPage 検索ページ
     * @return フォルダイベント履歴情報Bean
     * @throws WebftException Webfile 例外
     */
    private GetFolderEventLogResponseBean requestFolderEventLog(
            final String currentPage)
            throws WebftException {

        // サービスからフォルダイベント履歴を取得
        GetFolderEventLogResponseBean getFolderEventLogResponseBean =
                new GetFolderEventLogService().getFolderEventLog(
                        this.configBean.getOperationId(),
                        this.configBean.getFolderEventId(),
                        this.configBean.getObjectId(),
                        this.configBean.getStatus(),
                        this.configBean.getDateFrom(),
                        this.configBean.getDateTo(),
                        Constants.NUMBER_OF_PAGE_RECORDS,
                        currentPage);

        // Each call builds a new service and sends the config's filters, the fixed page size
        // Constants.NUMBER_OF_PAGE_RECORDS and the page number as text. The caller checks the
        // response for success.
        return getFolderEventLogResponseBean;
    }

    /**
     * 設定ファイルのパース.
     *
     * @param configFile 設定ファイル
     * @return 設定ファイルBean
     * @throws WebftException Webfile 例外
     */
    @SuppressWarnings("unchecked")
    private GetFoldereventLogConfigBean parseConfigFile(final File configFile)
            throws WebftException {
        // An unreadable file and malformed XML map to two different return codes; the finally
        // block only logs the end.
        try {

            log.debug("parseConfigFile start");

            // Parsing rules come from the annotations on GetFoldereventLogConfigBean, so that bean
            // is the object the parse returns.
            Digester digester = DigesterLoader.newLoader(
                    new FromAnnotationsRuleModule() {

                        @Override
                        protected void configureRules() {
                            bindRulesFrom(GetFoldereventLogConfigBean.class);
                        }
                    }).newDigester();

            // Digester.parse is generic, so returning its root object as the bean is an unchecked
            // cast, which is why the method suppresses that warning.
            return digester.parse(configFile);

        } catch (IOException e) {
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
        } catch (SAXException e) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
        } finally {

            log.debug("parseConfigFile end");
        }
    }

    /**
     * CSVヘッダー出力処理.
     */
    private void outPutCsvHeader() {

        // Header columns are the outPutItemList tag names as they stand, with no escaping.
        StringBuilder stringBuilder = new StringBuilder();

        // 出力項目使用CSV項目
        for (String key : outPutItemList) {

            // CSV項目追加
            stringBuilder.append(key);
            stringBuilder.append(",");
        }

        // Cuts off the trailing comma. executeApi has already rejected an empty list, so a comma
        // is always present. For example, operation_id,object_id, becomes operation_id,object_id.
        System.out.println(stringBuilder.toString().substring(0 ,
                stringBuilder.toString().lastIndexOf(",")));
    }

    /**
     * InfoFolderEventLog CSV出力処理.
     *
     * @param infoFolderEventLogList InfoFolderEventLog
     * @throws WebftException Webfile 例外
     */
    private void outPutCsv(final List<InfoFolderEventLog> infoFolderEventLogList)
            throws WebftException {

        try {

            log.debug("outPutCsv start");

            // InfoFolderEventLog LOOP
            for (InfoFolderEventLog po : infoFolderEventLogList) {

                // Prints one line per record, with values in outPutItemList order; a getter that
                // returns null prints as the text null.
                StringBuilder valueBuilder = new StringBuilder();

                // 出力項目値列
                for (String methodName : outPutItemList) {

                    // InfoFolderEventLog クラス情報取得
                    Class<? extends InfoFolderEventLog> classObj = InfoFolderEventLog.class;

                    // メソッド情報取得
                    Method method = getMethod(classObj,
                            String.valueOf(outPutItemMap.get(methodName)));

                    // メソッドをコール
                    Object returnObj = method.invoke(po);

                    // 文字列化
                    String returnObjValue = String.valueOf(returnObj);

                    // Backslashes are doubled first so the backslashes added by the later
                    // replacements are not doubled again. For example, a,b\c becomes a\,b\\c.
                    // Escaping line breaks keeps each record on one output line.
                    if (StringUtils.isNotBlank(returnObjValue)) {

                        // \,置換 CSVデリミタにつき
                        returnObjValue = returnObjValue.replace("\\", "\\\\");
                        returnObjValue = returnObjValue.replace(",", "\\,");
                        returnObjValue = returnObjValue.replace("\n", "\\n");
                        returnObjValue = returnObjValue.replace("\r", "\\r");
                    }

                    // 取得値追加
                    valueBuilder.append(returnObjValue);
                    valueBuilder.append(",");
                }

                // lastIndexOf finds the separator appended after the last value, because any comma
                // inside a value was escaped and sits earlier.
                System.out.println(valueBuilder.toString().substring(0 ,
                        valueBuilder.toString().lastIndexOf(",")));
            }

        } catch (NoSuchMethodException e) {
            // All reflection failures become RC_SYSTEM_ERROR. This includes a list entry missing
            // from outPutItemMap, whose lookup yields the method name null, which getMethod cannot
            // find.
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
     * InfoFolderEventLog XML出力処理.
     *
     * @param infoFolderEventLogList InfoFolderEventLog
     * @throws WebftException Webfile 例外
     */
    private void outPutXml(final List<InfoFolderEventLog> infoFolderEventLogList)
            throws WebftException {
        try {

            log.debug("outPutXml start");

            // 取得結果チェック
            if(infoFolderEventLogList == null || infoFolderEventLogList.size() <= 0) {
                // The finally block still logs the end when this early return is taken.
                return;
            }

            // InfoFolderEventLog LOOP
            for (InfoFolderEventLog po : infoFolderEventLogList) {

                // Each record becomes one info_folderevent_log element with one child per output
                // item, named after its tag key. No XML declaration or enclosing root element is
                // printed here.
                System.out.println("<info_folderevent_log>");

                // 出力項目値列
                for (String key : outPutItemList) {

                    // InfoFolderEventLog クラス情報取得
                    Class<? extends InfoFolderEventLog> classObj = InfoFolderEventLog.class;

                    // メソッド情報取得
                    Method method = getMethod(classObj,
                            String.valueOf(outPutItemMap.get(key)));

                    // メソッドをコール
                    Object returnObj = method.invoke(po);

                    // 文字列化
                    // A null getter result becomes the text "null", as in CSV output.
                    String returnValue = String.valueOf(returnObj);

                    StringBuilder valueBuilder = new StringBuilder();

                    // タグ情報追加
                    valueBuilder.append("    <");
                    valueBuilder.append(key);
                    valueBuilder.append(">");

                    // escapeXml turns ampersand, angle brackets and quotes into entities, so
                    // values cannot break the element structure.
                    valueBuilder.append(StringEscapeUtils.escapeXml(returnValue));

                    valueBuilder.append("</");
                    valueBuilder.append(key);
                    valueBuilder.append(">");

                    System.out.println(valueBuilder.toString());
                }

                System.out.println("</info_folderevent_log>");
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
     * 再帰的にメソッドを検索し取得する.
     * privateやsuper classのメソッドも取得可能.
     *
     * @param clazz 対象クラス
     * @param methodName メソッド名
     * @return メソッド情報
     * @throws NoSuchMethodException 指定されたメソッドが見つからなかった
     */
    public Method getMethod(Class clazz, String methodName) throws NoSuchMethodException {

        // Looks up a no-argument method in this order: a method declared on the class itself (any
        // access), then a public method including inherited ones, then the same two steps on the
        // superclass, recursively.
        Method method = null;

        try {

            // privateメソッドも検索
            method = clazz.getDeclaredMethod(methodName);

        } catch (NoSuchMethodException e) {

            try {

                // super classのメソッドも検索
                method = clazz.getMethod(methodName);

            } catch (NoSuchMethodException ex) {

                // super classを取得
                Class superClass = clazz.getSuperclass();

                if (superClass == null) {
                    // A null superclass means the search has passed Object, so the last lookup's
                    // exception is passed up to the caller.
                    throw ex;
                }

                // 再帰処理 super class
                method = getMethod(superClass, methodName);
            }
        }

        return method;
    }

    /**
     * 出力項目使用CSV項目取得.
     *
     * @param configBean フォルダイベント履歴取得設定ファイルValueObject
     */
    private void getOutPutItem(GetFoldereventLogConfigBean configBean) {

        // Each output element that is present in the config (non-null, whatever its value) adds a
        // tag-to-getter entry. Each key is put once, so no entry overwrites another. The HashMap
        // keeps no order; output order comes from outPutItemList instead.
        log.debug("getOutPutItem start");

        // オペレーションID
        if (configBean.getOutOperationId() != null) {
            // The config uses getOutOperationId for the output switch, because its getOperationId
            // is the search filter; the record getter stored here is getOperationId on
            // InfoFolderEventLog.
            outPutItemMap.put("operation_id", "getOperationId");
        }

        // 対象オブジェクトID
        if (configBean.getOutObjectId() != null) {
            // As with operation_id, the config's object ID filter and its object_id output switch
            // are separate getters.
            outPutItemMap.put("object_id", "getObjectId");
        }

        // 処理開始日
        if (configBean.getStartDate() != null) {
            outPutItemMap.put("start_date", "getStartDate");
        }

        // 処理開始時刻
        if (configBean.getStartTime() != null) {
            outPutItemMap.put("start_time", "getStartTime");
        }

        // 処理終了日
        if (configBean.getEndDate() != null) {
            outPutItemMap.put("end_date", "getEndDate");
        }

        // 処理終了時刻
        if (configBean.getEndTime() != null) {
            outPutItemMap.put("end_time", "getEndTime");
        }

        // リターンコード
        if (configBean.getReturnCode() != null) {
            outPutItemMap.put("return_code", "getReturnCode");
        }

        // 詳細コード
        if (configBean.getDetailCode() != null) {
            outPutItemMap.put("detail_code", "getDetailCode");
        }

        // フォルダイベントID
        if (configBean.getOutFolderEventId() != null) {
            // The folder event ID likewise has a separate output switch, getOutFolderEventId,
            // apart from the getFolderEventId search filter.
            outPutItemMap.put("folder_event_id", "getFolderEventId");
        }

        // グループID
        if (configBean.getGroupId() != null) {
            outPutItemMap.put("group_id", "getGroupId");
        }

        // ユーザID
        if (configBean.getUserId() != null) {
            outPutItemMap.put("user_id", "getUserId");
        }

        // フルパス
        if (configBean.getObjectPath() != null) {
            // The getter names stored here are resolved on InfoFolderEventLog only when a row is
            // printed, so a name that class lacks fails at output time and not here.
            outPutItemMap.put("object_path", "getObjectPath");
        }

        // Load種別
        if (configBean.getLoadType() != null) {
            outPutItemMap.put("load_type", "getLoadType");
        }

        // Eventフィルター
        if (configBean.getEventFilter() != null) {
            outPutItemMap.put("event_filter", "getEventFilter");
        }

        // Eventトリガー
        if (configBean.getEventTrigger() != null) {
            outPutItemMap.put("event_trigger", "getEventTrigger");
        }

        // 上書き動作
        if (configBean.getOverwrite() != null) {
            outPutItemMap.put("overwrite", "getOverwrite");
        }

        // ダウンロード容量制限
        if (configBean.getDownloadLimit() != null) {
            outPutItemMap.put("download_limit", "getDownloadLimit");
        }

        // 保存容量制限
        if (configBean.getSaveLimit() != null) {
            outPutItemMap.put("save_limit", "getSaveLimit");
        }

        // コメント
        if (configBean.getComment() != null) {
            outPutItemMap.put("comment", "getComment");
        }

        // メール実行Flag
        if (configBean.getMailExecuteFlag() != null) {
            outPutItemMap.put("mail_execute_flag", "getMailExecuteFlag");
        }

        // メールリターンコード
        if (configBean.getMailReturnCode() != null) {
            outPutItemMap.put("mail_return_code", "getMailReturnCode");
        }

        // メール詳細コード
        if (configBean.getMailDetailCode() != null) {
            outPutItemMap.put("mail_detail_code", "getMailDetailCode");
        }

        // メール送信先
        if (configBean.getMailTo() != null) {
            outPutItemMap.put("mail_to", "getMailTo");
        }

        // メールCC
        if (configBean.getMailCc() != null) {
            outPutItemMap.put("mail_cc", "getMailCc");
        }

        // メールBCC
        if (configBean.getMailBcc() != null) {
            outPutItemMap.put("mail_bcc", "getMailBcc");
        }

        // メール件名
        if (configBean.getMailSubject() != null) {
            outPutItemMap.put("mail_subject", "getMailSubject");
        }

        // メール本文
        if (configBean.getMailMessage() != null) {
            outPutItemMap.put("mail_message", "getMailMessage");
        }

        // hulft送信Flag
        if (configBean.getHulftExecuteFlag() != null) {
            outPutItemMap.put("hulft_execute_flag", "getHulftExecuteFlag");
        }

        // HULFTリターンコード
        if (configBean.getHulftReturnCode() != null) {
            outPutItemMap.put("hulft_return_code", "getHulftReturnCode");
        }

        // HULFT詳細コード
        if (configBean.getHulftDetailCode() != null) {
            outPutItemMap.put("hulft_detail_code", "getHulftDetailCode");
        }

        // HULFT形式
        if (configBean.getHulftType() != null) {
            outPutItemMap.put("hulft_type", "getHulftType");
        }

        // HULFT送信ファイルID
        if (configBean.getHulftFileid() != null) {
            outPutItemMap.put("hulft_fileid", "getHulftFileid");
        }

        // HULFT送信Syncフラグ
        if (configBean.getHulftSyncFlag() != null) {
            outPutItemMap.put("hulft_sync_flag", "getHulftSyncFlag");
        }

        //HULFT送信wait
        if (configBean.getHulftWait() != null) {
            outPutItemMap.put("hulft_wait", "getHulftWait");
        }

        //HULFT送信メッセージ0
        if (configBean.getHulftMsg0() != null) {
            outPutItemMap.put("hulft_msg0", "getHulftMsg0");
        }

        //HULFT送信メッセージ1
        if (configBean.getHulftMsg1() != null) {
            outPutItemMap.put("hulft_msg1", "getHulftMsg1");
        }

        //HULFT送信メッセージ2
        if (configBean.getHulftMsg2() != null) {
            outPutItemMap.put("hulft_msg2", "getHulftMsg2");
        }

        //HULFT送信メッセージ3
        if (configBean.getHulftMsg3() != null) {
            outPutItemMap.put("hulft_msg3", "getHulftMsg3");
        }

        //HULFT送信メッセージ4
        if (configBean.getHulftMsg4() != null) {
            outPutItemMap.put("hulft_msg4", "getHulftMsg4");
        }

        //HULFT送信メッセージ5
        if (configBean.getHulftMsg5() != null) {
            outPutItemMap.put("hulft_msg5", "getHulftMsg5");
        }

        //HULFT転送ID
        if (configBean.getHulftTransferId() != null) {
            outPutItemMap.put("hulft_transfer_id", "getHulftTransferId");
        }

        // コマンド実行Flag
        if (configBean.getCommandExecuteFlag() != null) {
            outPutItemMap.put("command_execute_flag", "getCommandExecuteFlag");
        }

        // コマンド実行1リターンコード
        if (configBean.getCmd1ReturnCode() != null) {
            outPutItemMap.put("cmd1_return_code", "getCmd1ReturnCode");
        }

        // コマンド実行2リターンコード
        if (configBean.getCmd2ReturnCode() != null) {
            outPutItemMap.put("cmd2_return_code", "getCmd2ReturnCode");
        }

        // コマンド実行3リターンコード
        if (configBean.getCmd3ReturnCode() != null) {
            outPutItemMap.put("cmd3_return_code", "getCmd3ReturnCode");
        }

        // ファイルアップロードコマンドリターンコード
        if (configBean.getCmdFileUploadReturnCode() != null) {
            outPutItemMap.put("cmd_file_upload_return_code", "getCmdFileUploadReturnCode");
        }

        // コマンド実行1詳細コード
        if (configBean.getCmd1DetailCode() != null) {
            outPutItemMap.put("cmd1_detail_code", "getCmd1DetailCode");
        }

        // コマンド実行2詳細コード
        if (configBean.getCmd2DetailCode() != null) {
            outPutItemMap.put("cmd2_detail_code", "getCmd2DetailCode");
        }

        // コマンド実行3詳細コード
        if (configBean.getCmd3DetailCode() != null) {
            outPutItemMap.put("cmd3_detail_code", "getCmd3DetailCode");
        }

        // ファイルアップロードコマンド詳細コード
        if (configBean.getCmdFileUploadDetailCode() != null) {
            outPutItemMap.put("cmd_file_upload_detail_code", "getCmdFileUploadDetailCode");
        }

        // コマンド実行1コマンド文字列
        if (configBean.getCmd1CommandString() != null) {
            outPutItemMap.put("cmd1_command_string", "getCmd1CommandString");
        }

        // コマンド実行2コマンド文字列
        if (configBean.getCmd2CommandString() != null) {
            outPutItemMap.put("cmd2_command_string", "getCmd2CommandString");
        }

        // コマンド実行3コマンド文字列
        if (configBean.getCmd3CommandString() != null) {
            outPutItemMap.put("cmd3_command_string", "getCmd3CommandString");
        }

        // ファイルアップロードコマンド実行Flag
        if (configBean.getCmdFileUploadExecuteFlag() != null) {
            outPutItemMap.put("cmd_file_upload_execute_flag", "getCmdFileUploadExecuteFlag");
        }

        // ファイル移動Flag
        if (configBean.getMoveExecuteFlag() != null) {
            outPutItemMap.put("move_execute_flag", "getMoveExecuteFlag");
        }

        // ファイル移動リターンコード
        if (configBean.getMoveReturnCode() != null) {
            outPutItemMap.put("move_return_code", "getMoveReturnCode");
        }

        // ファイル移動先パス
        if (configBean.getMoveDestinationPath() != null) {
            // This is the last entry. Output items whose elements are absent from the config are
            // left out of the map, and listing one anyway gives RC_SYSTEM_ERROR at output time.
            outPutItemMap.put("move_destination_path", "getMoveDestinationPath");
        }

        // After this call, an empty map makes executeApi stop with the empty-output-item return
        // code.
        log.debug("getOutPutItem end");
    }
}
