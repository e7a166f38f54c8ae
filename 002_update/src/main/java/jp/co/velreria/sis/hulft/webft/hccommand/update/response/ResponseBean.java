package jp.co.velreria.sis.hulft.webft.hccommand.update.response;

/**
 * 全レスポンスbeanクラスの基底インタフェース。
 *
 */
public interface ResponseBean {

}
