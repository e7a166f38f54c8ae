package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

/**
 * <p>
 * レスポンスBeanの抽象クラス<br>
 * </p>
 */
public abstract class AbstractResponseBean implements ResponseBean {
    /**
     * 共通レスポンスBeanを取得します。
     * @return 共通レスポンスBean
     */
    public abstract CommonResponseBean getCommonResponseBean();
}
