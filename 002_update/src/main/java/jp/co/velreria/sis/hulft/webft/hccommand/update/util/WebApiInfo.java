/*
 * Maps each Web API operation to the action-name string sent when that operation is called; the
 * constructor stores the string and actionName() returns it.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

/**
 * WebAPI情報
 */
public enum WebApiInfo {
    /**
     * ログイン
     */
    LOGIN("Login"),

    /**
     * ログアウト
     */
    LOGOUT("Logout"),

    /**
     * Hcommandアプリハッシュ及びバージョン情報取得
     */
    GETHCLIENTAPPHASH("GetClientAppHash"),

    /**
     * Hcommandアプリハッシュ及びバージョン情報取得(バージョン指定)
     */
    GETCLIENTAPPVERSION("GetClientAppVersion"),

    /**
     * 最新Hcommandアプリダウンロード
     */
    DOWNLOADCLIENTAPP("DownloadClientApp");
    /**
     * 上記の実行時に引き渡すアクション名
     */
    private final String actionName;

    /**
     * コンストラクタ
     *
     * @param actionName アクション名
     */
    private WebApiInfo(String actionName) {
        this.actionName = actionName;
    }

    /**
     * アクション名の取得
     *
     * @return アクション名
     */
    public String actionName() {
        // Callers need this rather than name(), because a constant's name can differ from its
        // action string: GETHCLIENTAPPHASH maps to GetClientAppHash.
        return actionName;
    }
}
