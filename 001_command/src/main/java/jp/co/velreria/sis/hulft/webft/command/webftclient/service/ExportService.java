package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.CommonResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 一括エクスポート Service
 */
public class ExportService extends AbstractService {

    /**
     * Every export goes through executeExport, which writes the server response to the given file.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ExportService.class);

    /**
     * 「グループ情報一括エクスポート」機能の実行
     * @param exportFile - export目的のファイル
     * @return CommonResponseBean
     * @throws WebftException
     */
    public CommonResponseBean exportGroup(File exportFile) throws WebftException {
        // Group export has no request-specific parameters.
        return executeExport(WebApiInfo.EXPORT_GROUP_INFORMATION, exportFile);
    }

    /**
     * 「ユーザー情報一括エクスポート」機能の実行
     * @param groupId - グループID -
     * @param authId - LDAP連携IDまたは所属部署のユーザーID -
     * @param exportFile - export目的のファイル
     * @return CommonResponseBean
     * @throws WebftException
     */
    public CommonResponseBean exportUser(String groupId, String authId, File exportFile) throws WebftException {
        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("group_id", groupId);
        // group_id and auth_id are added before executeExport sets the common parameters and the
        // action name. This is the reverse of the order used by the other services.
        webftClient.addParam("auth_id", authId);

        return executeExport(WebApiInfo.EXPORT_USER_INFORMATION, exportFile);
    }

    /**
     * 「権限一括エクスポート」機能の実行
     * @param exportFile - export目的のファイル
     * @return CommonResponseBean
     * @throws WebftException
     */
    public CommonResponseBean exportAuth(File exportFile) throws WebftException {
        // Authorization export has no request-specific parameters.
        return executeExport(WebApiInfo.EXPORT_AUTHORIZATION, exportFile);
    }

    /**
     * 「フォルダ一括エクスポート」機能の実行
     * @param exportFile - export目的のファイル
     * @return CommonResponseBean
     * @throws WebftException
     */
    public CommonResponseBean exportFolder(File exportFile) throws WebftException {
        return executeExport(WebApiInfo.EXPORT_FOLDER, exportFile);
    }

    /**
     * 「フォルダイベント一括エクスポート」機能の実行
     * @param objectId - オブジェクトID -
     * @param exportFile - export目的のファイル
     * @return CommonResponseBean
     * @throws WebftException
     */
    public CommonResponseBean exportFolderEvent(String objectId, File exportFile) throws WebftException {
        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("object_id", objectId);

        return executeExport(WebApiInfo.EXPORT_FOLDER_EVENT, exportFile);
    }

    /**
     * Export系機能の実行
     *
     * @param webApiInfo WebApiInfoインスタンス
     * @param exportFile export目的のファイル
     * @return commonResponseBean
     * @throws WebftException
     */
    public CommonResponseBean executeExport(WebApiInfo webApiInfo, File exportFile) throws WebftException {

        LOG.info("Started API [" + webApiInfo.actionName() + "]");

        // Only the label is logged. Parameters added by the callers are not listed.
        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");

        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(webApiInfo);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        CommonResponseBean commonResponseBean = webftClient.download(exportFile);

        if (commonResponseBean == null) {
            LOG.info("Ended  API [" + webApiInfo.actionName() + "]");
        } else {
            LOG.info("Ended  API [" + webApiInfo.actionName() + "] - " + infoResponse(commonResponseBean));
        }

        // Returns null as-is when the client gives no common response, so callers must handle
        // null.
        return commonResponseBean;

    }

}
