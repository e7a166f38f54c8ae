/*
 * Lists objects under a folder. Given a folder object ID, an object type and a recursion flag, it
 * sets the common parameters, the action and those three values on the shared client. It returns
 * the GetObjectResponseBean parsed by execute.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetObjectResponseBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 「フォルダ下のオブジェクトの取得」機能Service
 */
public class GetObjectService extends AbstractService {

    /** ロガー */
    private static final Logger LOG = LoggerFactory.getLogger(GetObjectService.class);

    /**
     * Used for the start log line.
     */
    private String actionName = WebApiInfo.GETOBJECT.actionName();

    /**
     * 「フォルダ下のオブジェクトの取得」の実行
     *
     * @param objectId - 取得するフォルダのオブジェクトID -
     * @param objtreeType
     *            - 取得するオブジェクトの種別 -
     * @param subfolderFlag
     *            - 再帰フラグ -
     * @return GetObjectResponseBean
     * @throws WebftException
     */
    public GetObjectResponseBean getObject(String objectId, String objtreeType, String subfolderFlag)
            throws WebftException {
        LOG.info("Started API [" + actionName + "]");

        StringBuilder sb = new StringBuilder();
        sb.append("Request Parameter : ");
        sb.append("object_id[" + objectId + "] ");
        sb.append("objtree_type[" + objtreeType + "] ");
        sb.append("subfolder_flag[" + subfolderFlag + "]");

        LOG.debug(sb.toString());

        // 必須コマンドパラメータの設定
        webftClient.setCommonParams();

        // ActionNameの設定
        webftClient.setActionName(WebApiInfo.GETOBJECT);

        // 固有のコマンドパラメータをwebftClientインスタンスに渡す
        webftClient.addParam("object_id", objectId);
        // objtree_type and subfolder_flag are passed as strings with no check of allowed values
        // here.
        webftClient.addParam("objtree_type", objtreeType);
        webftClient.addParam("subfolder_flag", subfolderFlag);

        // HttpRequestの実行およびResponsebeanの取得、およびそれをPOJOパース
        GetObjectResponseBean getObjectBean = execute(GetObjectResponseBean.class);

        // Reached only when execute did not throw; server-side error codes still arrive here and
        // show in the infoResponse text.
        LOG.info("Ended  API [" + webftClient.getActionName() + "] - "
                + infoResponse(getObjectBean.getCommonResponseBean()));
        // The full bean is written only at debug level, so info logs carry just the codes.
        LOG.debug(getObjectBean.toString());

        return getObjectBean;

    }

}
