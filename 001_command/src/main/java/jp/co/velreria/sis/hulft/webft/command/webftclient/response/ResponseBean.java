package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

/**
 * <b>ResponseBeanインタフェース</b><br>
 * このインタフェースを実装するクラスをレスポンスデータ取得のために使用する。<br>
 */
public interface ResponseBean {

}
