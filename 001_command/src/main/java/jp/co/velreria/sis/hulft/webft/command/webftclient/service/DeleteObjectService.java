/*
 * Deletes one object by its ID. After logging, it sets the common parameters and the delete action
 * on the shared client and adds object_id. execute then sends the request and parses the reply
 * into a DeleteObjectResponseBean.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteObjectResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 「削除」機能Service
 */
public class DeleteObjectService extends AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(DeleteObjectService.class);

    /**
     * Taken from the enum constant when the service is created and used only for the start log
     * line.
     */
    private String actionName = WebApiInfo.DELETEOBJECT.actionName();

    /**
     * 「削除」機能の実行
     *
     * @param objectId - 削除オブジェクトID -
     * @return DeleteObjectResponseBean
     * @throws WebftException
     */
    public DeleteObjectResponseBean deleteObject(String objectId) throws WebftException {

        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("object_id=" + objectId + "]");

        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.DELETEOBJECT);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("object_id", objectId);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        DeleteObjectResponseBean deleteObjectBean = execute(DeleteObjectResponseBean.class);

        // Logged at info with the return and detail codes from the common bean; the full bean
        // follows at debug level.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - "
                + infoResponse(deleteObjectBean.getCommonResponseBean()));
        LOG.debug(deleteObjectBean.toString());

        return deleteObjectBean;

    }

}
