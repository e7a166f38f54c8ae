/*
 * Uploads a CSV file to an import action chosen by the caller's WebApiInfo, with update_flag as
 * the only extra form value. importCsv posts the file itself through webftClient.upload, not
 * through the inherited execute. It checks the HTTP status, parses the body into an
 * ImportResponseBean and refreshes the session only when the server reports success.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import java.io.File;
import java.io.IOException;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.CommonResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.ImportResponseBean;

import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * インポート WebAPIをコールするサービス
 *
 */
public class ImportService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(ImportService.class);

    /**
     * CSVをインポートする。
     * @param webApiInfo
     * @param importFile
     * @param updateFlg
     * @return
     * @throws WebftException
     */
    public ImportResponseBean importCsv(WebApiInfo webApiInfo, File importFile, String updateFlg) throws WebftException {

        LOG.info("Started API [" + webApiInfo.actionName() + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("upload_data[" + importFile + "]");

        sb.append("update_flag[" + updateFlg + "]");

        LOG.debug(sb.toString());

        webftClient.setCommonParams();
        // The action comes from the argument, so one method serves any import action the caller
        // passes.
        webftClient.setActionName(webApiInfo);
        webftClient.addParam("update_flag", updateFlg);

        ImportResponseBean importResponseBean = null;
        CommonResponseBean commonResponseBean = null;
        try {
            // The file is sent as the multipart part "upload_data". An IOException here or while
            // parsing becomes RC_NETWORK_ERROR.
            HttpResponse response = webftClient.upload("upload_data", importFile);

            // For any status but 200, say 500, the body stream is closed and the method throws
            // RC_NETWORK_ERROR with the message "HTTPStatusCode: 500"; no parse is attempted.
            if (response.getStatusLine().getStatusCode() != 200) {
                response.getEntity().getContent().close();
                throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, "HTTPStatusCode: " + response.getStatusLine().getStatusCode());
            }
            importResponseBean = ParseUtils.parseHttpResponseToResponseBean(response, ImportResponseBean.class);
            commonResponseBean = importResponseBean.getCommonResponseBean();
        } catch (IOException e) {
            LOG.error(e.getMessage(), e);
            throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
        }
        // セッションを更新する。
        if (commonResponseBean.isSuccess()) {
            webftClient.updateSession(commonResponseBean);
        }

        LOG.info("Ended  API [" + webftClient.getActionName() + "] - " + infoResponse(importResponseBean.getCommonResponseBean()));
        LOG.debug(importResponseBean.toString());

        return importResponseBean;
    }
}
