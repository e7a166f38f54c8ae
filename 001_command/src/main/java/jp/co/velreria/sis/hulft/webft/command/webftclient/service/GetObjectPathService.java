/*
 * Converts between an object ID and its path through one API. getPath sends the ID with an empty
 * path, and getId sends an empty ID with the path. Both go through getObjectPath, which sets the
 * common parameters, the action and both values on the shared client before execute parses the
 * GetObjectPathResponseBean.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetObjectPathResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 「オブジェクトIDとオブジェクトパス変換」機能Service
 */
public class GetObjectPathService extends AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(GetObjectPathService.class);

    /**
     * Used for the start log line.
     */
    private String actionName = WebApiInfo.GETOBJECTPATH.actionName();

    /**
     * 「オブジェクトIDからオブジェクトパスへの変換」の実行
     *
     * @param objectId - オブジェクトID -
     * @return GetObjectPathResponseBean
     * @throws WebftException
     */
    public GetObjectPathResponseBean getPath(String objectId) throws WebftException {

        // For example, getPath("100") sends object_id "100" and object_path "", so the ID is the
        // only filled value in the request.
        return getObjectPath(objectId, "");

    }

    /**
     * 「オブジェクトパスからオブジェクトIDへの変換」の実行
     *
     * @param objectPath - オブジェクトパス -
     * @return GetObjectPathResponseBean
     * @throws WebftException
     */
    public GetObjectPathResponseBean getId(String objectPath) throws WebftException {

        // The mirror of getPath: the empty string, not null, fills object_id.
        return getObjectPath("", objectPath);

    }

    /**
     * 「オブジェクトIDとオブジェクトパス変換」の呼び出しの実行
     *
     * @param objectId - オブジェクトID（getPath時） -
     * @param objectPath - オブジェクトパス（getId時） -
     * @return GetObjectPathResponseBean
     * @throws WebftException
     */
    private GetObjectPathResponseBean getObjectPath(String objectId, String objectPath)
            throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("object_id[" + objectId + "] ");
        sb.append("object_path[" + objectPath + "]");

        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.GETOBJECTPATH);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("object_id", objectId);
        // Both keys are always added, and one of them is empty when called through getPath or
        // getId.
        webftClient.addParam("object_path", objectPath);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        GetObjectPathResponseBean getObjectPathBean = execute(GetObjectPathResponseBean.class);

        // Logs the return and detail codes at info; the bean itself goes to the debug line below.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - "
                + infoResponse(getObjectPathBean.getCommonResponseBean()));
        LOG.debug(getObjectPathBean.toString());

        return getObjectPathBean;

    }

}
