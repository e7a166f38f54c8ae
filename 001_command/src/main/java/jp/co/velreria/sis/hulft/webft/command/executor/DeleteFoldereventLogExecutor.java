/*
 * Deletes folder event logs within a date range. executeApi parses the config with its own
 * Digester, lets command-line dates replace the configured ones, validates, and runs
 * deleteFoldereventLog. That method repeats a fetch-and-delete round: it fetches matching logs,
 * joins the operation, folder event and object IDs of the returned entries into comma-separated
 * lists, and sends them in one delete request. Every fetch sends the same filter with no page
 * number, so the next round's fetch is made after the previous batch was deleted. The configBean
 * field is shared by executeApi and getFolderEventLog, so the parse must happen before any fetch.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.DeleteFoldereventLogConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.DeleteFoldereventLogConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteFolderEventLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetFolderEventLogResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.InfoFolderEventLog;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.DeleteFolderEventLogService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetFolderEventLogService;

import org.apache.commons.digester3.Digester;
import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * @description フォルダイベントログを一括で削除する。
 */
public class DeleteFoldereventLogExecutor extends ApiExecutor {

    private static final Logger log = LoggerFactory.getLogger(DeleteFoldereventLogExecutor.class);

    /**
     * フォルダイベントログ削除設定ファイルのBeanクラス
     */
    private DeleteFoldereventLogConfigBean configBean;

    /**
     * コンストラクタ。
     * @param configFile 設定ファイル。
     * @param commandInfo コマンド情報。
     */
    public DeleteFoldereventLogExecutor(File configFile, CommandInfo commandInfo) {
        super(configFile, commandInfo);
    }

    @Override
    protected void executeApi(String[] args)  throws WebftException {
        log.debug("executeApi start");

        // 設定ファイルをパース
        configBean =
                parseConfigFile(configFile);

        String dateFrom = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_DATE_FROM);
        String dateTo = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_DATE_TO);
        // If either date is given, both config dates are replaced by the command-line values,
        // including the empty one, and the bean is flagged before validation.
        if (StringUtils.isNotEmpty(dateFrom)
                    || StringUtils.isNotEmpty(dateTo)) {
            configBean.setDateFrom(dateFrom);
            configBean.setDateTo(dateTo);
            configBean.setSpecifiedParameterFlag(true);
        }

        // 必須タグの入力チェック
        DeleteFoldereventLogConfigValidator validator = new DeleteFoldereventLogConfigValidator();
        validator.checkError(requiredTagBean, configBean);

        deleteFoldereventLog();

        log.debug("executeApi end");
    }

    /**
     * フォルダイベントログを削除する。（「getfoldereventlog」APIの処理を繰り返すことで見切れ分も削除される。）
     * @throws WebftException フォルダイベントログ一括削除に関する基礎的な例外が発生した場合に実行される。
     */
    private void deleteFoldereventLog() throws WebftException {
        log.debug("deleteFoldereventLog start");
        // searchNumberOfPages starts at 1 so the loop runs at least once; the first response then
        // sets the number of rounds.
        int searchNumberOfPages = 1;
        boolean searchFirstFlag = true;

        // Rounds are bounded by the page count from the first response and by a hard cap of 999.
        // Example: a first response reporting 3 pages allows at most three rounds; a later
        // response reporting 0 pages or no entries ends the loop early.
        for (int i = 1; i <= searchNumberOfPages && i <= 999; i++) {
            // 格納情報リスト取得
            GetFolderEventLogResponseBean getFolderEventLogResponseBean = getFolderEventLog();

            // A non-success response in any round stops the run with the server's code; logs
            // deleted in earlier rounds stay deleted.
            if (!getFolderEventLogResponseBean.getCommonResponseBean().isSuccess()) {
                log.debug(getFolderEventLogResponseBean.getCommonResponseBean().getReturnCode() +
                        getFolderEventLogResponseBean.getCommonResponseBean().getErrorMessage());
                throw new WebftException(getFolderEventLogResponseBean.getCommonResponseBean().getReturnCode(),
                        getFolderEventLogResponseBean.getCommonResponseBean().getErrorMessage());
            }

            // レスポンスの「共通受信パラメータ」の「抽出ページ数」を取得する。
            int numberOfPages = NumberUtils.toInt(getFolderEventLogResponseBean.getCommonResponseBean().getNumberOfPages());

            // Only the first response is checked for an empty result. Zero records or zero pages
            // there means RC_NOT_FOUND, and because NumberUtils.toInt turns a missing or
            // non-numeric count into 0, such counts also end here.
            if (searchFirstFlag) {
                searchNumberOfPages = numberOfPages;
                searchFirstFlag = false;
                // 初回の「抽出件数」0件時または「抽出ページ数」0件時はエラーとする。
                int numberOfRecords = NumberUtils.toInt(getFolderEventLogResponseBean.getCommonResponseBean().getNumberOfRecords());
                if (numberOfRecords <= 0 || numberOfPages <= 0) {
                    throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND);
                }
            }

            // 見切れページが0ページの場合は処理終了
            if (numberOfPages == 0) {
                // In later rounds, a page count of 0 ends the loop without error.
                break;
            }

            List<InfoFolderEventLog> infoFolderEventLogList = getFolderEventLogResponseBean.getInfoFolderEventLog();

            // A null or empty entry list also ends the loop normally. This check also ensures the
            // builders below are non-empty, which requestDeleteFolderEventLog depends on.
            if (infoFolderEventLogList == null || infoFolderEventLogList.size() <= 0) {
                break;
            }

            StringBuilder operationIdBuilder = new StringBuilder();
            StringBuilder folderEventIdBuilder = new StringBuilder();
            StringBuilder objectIdBuilder = new StringBuilder();

            // 取得した「操作ID」と「フォルダイベントID」と「オブジェクトID」を抜き出す。
            for (InfoFolderEventLog infoFolderEventLog : infoFolderEventLogList) {
                // Every entry appends to all three builders in the same order, so position k in
                // each list refers to the same log entry, and a comma follows every value.
                operationIdBuilder.append(infoFolderEventLog.getOperationId());
                operationIdBuilder.append(",");

                folderEventIdBuilder.append(infoFolderEventLog.getFolderEventId());
                folderEventIdBuilder.append(",");

                objectIdBuilder.append(infoFolderEventLog.getObjectId());
                objectIdBuilder.append(",");
            }

            // フォルダイベントログ削除呼び出し
            DeleteFolderEventLogResponseBean deleteFolderEventLogResponseBean = requestDeleteFolderEventLog(operationIdBuilder,
                    folderEventIdBuilder, objectIdBuilder);

            // A failed delete stops the run, and the remaining rounds are not attempted.
            if (!deleteFolderEventLogResponseBean.getCommonResponseBean().isSuccess()) {
                log.debug(deleteFolderEventLogResponseBean.getCommonResponseBean().getReturnCode() +
                        deleteFolderEventLogResponseBean.getCommonResponseBean().getErrorMessage());
                throw new WebftException(deleteFolderEventLogResponseBean.getCommonResponseBean().getReturnCode(),
                        deleteFolderEventLogResponseBean.getCommonResponseBean().getErrorMessage());
            }
        }

        log.debug("deleteFoldereventLog end");
    }

    /**
     * フォルダイベントログ取得呼び出し。
     * @return レスポンス情報。
     * @throws WebftException 取得に関する基礎的な例外が発生した場合に実行される。
     */
    private GetFolderEventLogResponseBean getFolderEventLog() throws WebftException {
        // The fetch filters only by the two config dates. All other criteria are null and
        // Constants.NUMBER_OF_PAGE_RECORDS is passed unchanged, so every call sends the same
        // request.
        GetFolderEventLogResponseBean getFolderEventLogResponseBean = new GetFolderEventLogService()
            .getFolderEventLog(null, null, null, null, configBean.getDateFrom(), configBean.getDateTo(), Constants.NUMBER_OF_PAGE_RECORDS, null);

        return getFolderEventLogResponseBean;
    }

    /**
     * フォルダイベントログ削除呼び出し。
     * @param operationIdBuilder 操作ID
     * @param folderEventIdBuilder フォルダイベントID
     * @param objectIdBuilder オブジェクトID
     * @return レスポンス情報。
     * @throws WebftException 削除に関する基礎的な例外が発生した場合に実行される。
     */
    private DeleteFolderEventLogResponseBean requestDeleteFolderEventLog(StringBuilder operationIdBuilder,
            StringBuilder folderEventIdBuilder, StringBuilder objectIdBuilder) throws WebftException {

        // lastIndexOf(",") finds the comma appended after the last value, so "10,11," becomes
        // "10,11". A builder with no comma would make substring throw; the caller's empty-list
        // check prevents that.
        String operationId = operationIdBuilder.toString().substring(0,  operationIdBuilder.toString().lastIndexOf(","));
        String  folderEventId = folderEventIdBuilder.toString().substring(0,  folderEventIdBuilder.toString().lastIndexOf(","));
        String objectId = objectIdBuilder.toString().substring(0,  objectIdBuilder.toString().lastIndexOf(","));
        DeleteFolderEventLogResponseBean deleteFolderEventLogResponseBean = new DeleteFolderEventLogService().
                deleteFolderEventLog(operationId, folderEventId, objectId);

        return deleteFolderEventLogResponseBean;
    }

    /**
     * フォルダイベントログ削除設定ファイルをパースする。
     * @param configFile フォルダイベントログ削除設定ファイル。
     * @return フォルダイベントログ削除設定ファイルのBeanクラス
     * @throws WebftException コマンドに関する基礎的な例外が発生した場合にスローされる。
     */
    private DeleteFoldereventLogConfigBean parseConfigFile(File configFile) throws WebftException {
        try {
            log.debug("parseConfigFile start");

            // The parsing rules are taken from the annotations on DeleteFoldereventLogConfigBean,
            // and parse returns the bean built from the file.
            Digester digester = DigesterLoader.newLoader(new FromAnnotationsRuleModule() {
                @Override
                protected void configureRules() {
                    bindRulesFrom(DeleteFoldereventLogConfigBean.class);
                }
            }).newDigester();

            return digester.parse(configFile);

        } catch (IOException e) {
            // I/O failures map to RC_CONFIG_READ_ERROR and malformed XML, reported as
            // SAXException, maps to RC_INVALID_CONFIG_XML_FORMAT; the finally block only logs the
            // end marker.
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
        } catch (SAXException e) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
        } finally {
            log.debug("parseConfigFile end");
        }
    }

}
