/*
 * Downloads the content for an execution history entry into a local file. It sets the common
 * parameters, the action and operation_id on the shared client, then calls the client's download
 * method instead of execute. It only logs the common reply it gets back and returns nothing.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.CommonResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 「ダウンロード」機能Service
 */
public class DownloadService extends AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(DownloadService.class);

    /**
     * Used in both the start and the end log lines of this class.
     */
    private String actionName = WebApiInfo.DOWNLOADOBJECT.actionName();

    /**
     * 「ダウンロード」機能の実行
     *
     * @param operationId
     *            - 実行履歴ID -
     * @param localFile
     *            - ローカルパス -
     * @throws WebftException
     */
    public void download(String operationId, File localFile) throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("operation_id[" + operationId + "]");

        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.DOWNLOADOBJECT);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("operation_id", operationId);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        CommonResponseBean commonBean = webftClient.download(localFile);

        // download can return null; the end line is then written without response details, since
        // infoResponse needs a bean to read.
        if (commonBean == null) {
            LOG.info("Ended  API [" + actionName + "]");
        } else {
            LOG.info("Ended  API [" + actionName + "] - " + infoResponse(commonBean));
        }
    }

}
