/*
 * Sends a local file to the server for an operation. upload logs the request, then loads the
 * common parameters and eleven metadata fields into the shared client. It posts the file through
 * webftClient.upload instead of the inherited execute. The HTTP status is checked, the body is
 * parsed into an UploadResponseBean, and the session is refreshed from it only when the server
 * reports success. Failures while sending or reading become a WebftException with
 * RC_NETWORK_ERROR.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import java.io.File;
import java.io.IOException;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.CommonResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.UploadResponseBean;

import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Upload WebAPIをコールするサービス
 */
public class UploadService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(UploadService.class);

    private String actionName = WebApiInfo.UPLOADOBJECT.actionName();

    /**
     * アップロードする。
     * @param operationId
     * @param localFilePath
     * @param size
     * @param lastModified
     * @param dataCheckFlag
     * @param dataCheckAlgo
     * @param dataCheckValue
     * @param comment
     * @param saveLimit
     * @param downloadLimit
     * @param updateFlg
     * @return
     * @throws WebftException
     */
    public UploadResponseBean upload( //
            String operationId, //
            String localFilePath, //
            String size, //
            String lastModified, //
            String dataCheckFlag, //
            String dataCheckAlgo, //
            String dataCheckValue, //
            String comment, //
            String saveLimit, //
            String downloadLimit, //
            String updateFlg //
            ) throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("operation_id[" + operationId + "] ");
        sb.append("upload[" + localFilePath + "] ");
        sb.append("size[" + size + "] ");
        sb.append("last_modified[" + lastModified + "] ");
        sb.append("data_check_flag[" + dataCheckFlag + "] ");
        sb.append("data_check_algo[" + dataCheckAlgo + "] ");
        sb.append("data_check_value[" + dataCheckValue + "] ");
        sb.append("comment[" + comment + "] ");
        sb.append("save_limit[" + saveLimit + "] ");
        sb.append("download_limit[" + downloadLimit + "]");
        // update_flag is sent below but is not part of this debug line.
        LOG.debug(sb.toString());

        webftClient.setCommonParams();
        webftClient.setActionName(WebApiInfo.UPLOADOBJECT);
        webftClient.addParam("operation_id", operationId);
        // The local path itself is also sent as the "upload" form value, alongside the file
        // content posted further down.
        webftClient.addParam("upload", localFilePath);
        // size, last_modified and the data check fields are passed on as the caller's strings;
        // nothing here compares them with the actual file.
        webftClient.addParam("size", size);
        webftClient.addParam("last_modified", lastModified);
        webftClient.addParam("data_check_flag", dataCheckFlag);
        webftClient.addParam("data_check_algo", dataCheckAlgo);
        webftClient.addParam("data_check_value", dataCheckValue);
        webftClient.addParam("comment", comment);
        webftClient.addParam("save_limit", saveLimit);
        webftClient.addParam("download_limit", downloadLimit);
        webftClient.addParam("update_flag", updateFlg);

        UploadResponseBean uploadBean = null;
        CommonResponseBean commonBean = null;
        try {
            // new File only builds a path object; the file is read during the upload call, and an
            // IOException from it becomes RC_NETWORK_ERROR below.
            HttpResponse response = webftClient.upload(new File(localFilePath));

            // For any status but 200, say 503, the body stream is closed and the method throws
            // with "HTTPStatusCode: 503"; parsing is skipped.
            if (response.getStatusLine().getStatusCode() != 200) {
                response.getEntity().getContent().close();
                throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, "HTTPStatusCode: " + response.getStatusLine().getStatusCode());
            }
            uploadBean = ParseUtils.parseHttpResponseToResponseBean(response, UploadResponseBean.class);
            commonBean = uploadBean.getCommonResponseBean();
        } catch (IOException e) {
            LOG.error(e.getMessage(), e);
            throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
        }
        // セッションを更新する。
        if (commonBean.isSuccess()) {
            webftClient.updateSession(commonBean);
        }

        LOG.info("Ended  API [" + actionName + "] - " + infoResponse(commonBean));
        // This logs the whole bean at debug level, so the parsed reply appears in full only when
        // debug logging is enabled.
        LOG.debug(uploadBean.toString()); // TODO 長いのでコメントアウトしてもいいかも・・。

        return uploadBean;
    }
}
