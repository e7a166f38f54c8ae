/*
 * Holds the connection, login and language settings shared by the command beans, together with
 * session and paging values that the program fills in at run time. Digester creates it at the
 * webft/common element and copies the text of each annotated child element into the matching field
 * through its setter. The finished bean then goes to the enclosing command bean through that
 * bean's SetNext method. Fields with no XML pattern keep their initial value until code calls
 * their setters. toString gives a one-line summary with both passwords masked, and equals and
 * hashCode reflect over all fields.
 */
package jp.co.velreria.sis.hulft.webft.command.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * 共通設定情報を保持するBeanクラスです。
 */
@ObjectCreate(pattern = "webft/common")
public class CommonConfigBean implements ConfigBean {
    // FDXサーバーURL
    @BeanPropertySetter(pattern = "webft/common/info_connection/server_url")
    private String serverUrl = null;

    /**
     * FDXサーバーURLを取得します。
     *
     * @return FDXサーバーURLです。
     */
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * FDXサーバーURLを設定します。
     *
     * @param serverUrl
     *            FDXサーバーURLです。
     */
    public void setServerUrl(String serverUrl) {
        // Digester reaches this setter by the field name when it binds server_url, so the field
        // and its setter names must stay in step.
        this.serverUrl = serverUrl;
    }

    // プロキシサーバー
    @BeanPropertySetter(pattern = "webft/common/info_connection/info_proxy/proxy_server")
    private String proxyServer = null;

    /**
     * プロキシサーバー接続用proxyServerを取得します。
     *
     * @return proxyServer
     */
    public String getProxyServer() {
        return proxyServer;
    }

    /**
     * プロキシサーバー接続用のサーバーIPアドレスを設定します。
     *
     * @param proxyServer
     *            プロキシサーバー接続用のサーバーIPアドレスです。
     */
    public void setProxyServer(String proxyServer) {
        this.proxyServer = proxyServer;
    }

    // プロキシポート
    @BeanPropertySetter(pattern = "webft/common/info_connection/info_proxy/proxy_port")
    private String proxyPort = null;

    /**
     * プロキシポート接続用のポート番号を取得します。
     *
     * @return ポート番号。
     */
    public String getProxyPort() {
        return proxyPort;
    }

    /**
     * プロキシポート接続用のポート番号を設定します。
     *
     * @param proxyPort
     *            ポート番号。
     */
    public void setProxyPort(String proxyPort) {
        // The port is kept as the element's text, not as a number, so callers that need an int
        // must parse it and handle null or non-numeric text.
        this.proxyPort = proxyPort;
    }

    // プロキシ接続ID
    @BeanPropertySetter(pattern = "webft/common/info_connection/info_proxy/proxy_connection_id")
    private String proxyConnectionId = null;

    /**
     * プロキシサーバー接続用のユーザIDを取得します。
     *
     * @return ユーザID。
     */
    public String getProxyConnectionId() {
        return proxyConnectionId;
    }

    /**
     * プロキシサーバー接続用のユーザIDを設定します。
     *
     * @param proxyConnectionId
     *            ユーザID。
     */
    public void setProxyConnectionId(String proxyConnectionId) {
        this.proxyConnectionId = proxyConnectionId;
    }

    // プロキシ接続パスワード
    @BeanPropertySetter(pattern = "webft/common/info_connection/info_proxy/proxy_connection_passwd")
    private String proxyConnectionPasswd = null;

    /**
     * プロキシサーバー接続用のパスワードを取得します。
     *
     * @return パスワード。
     */
    public String getProxyConnectionPasswd() {
        return proxyConnectionPasswd;
    }

    /**
     * プロキシサーバー接続用のパスワードを設定します。
     *
     * @param proxyConnectionPasswd
     *            パスワード。
     */
    public void setProxyConnectionPasswd(String proxyConnectionPasswd) {
        // The value is stored as given, but toString never prints it and shows a fixed mask
        // instead.
        this.proxyConnectionPasswd = proxyConnectionPasswd;
    }

    // リクエストタイムアウト
    @BeanPropertySetter(pattern = "webft/common/info_connection/request_timeout")
    private String requestTimeout = "0";

    /**
     * リクエストのタイムアウトを取得します。
     *
     * @return リクエストのタイムアウトです。
     */
    public String getRequestTimeout() {
        // Starts as the string "0" rather than null, so callers still get "0" when request_timeout
        // is missing from the XML.
        return requestTimeout;
    }

    /**
     * リクエストのタイムアウトを設定します。
     *
     * @param requestTimeout
     *            リクエストのタイムアウトです。
     */
    public void setRequestTimeout(String requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    // 接続リトライ回数
    @BeanPropertySetter(pattern = "webft/common/info_connection/connection_retry_count")
    public String connectionRetryCount = "0";

    /**
     * 接続リトライ回数を取得します。
     *
     * @return 接続リトライ回数です。
     */
    public String getConnectionRetryCount() {
        // Defaults to "0" when connection_retry_count is absent; like the other counts it is text
        // that the caller must parse.
        return connectionRetryCount;
    }

    /**
     * 接続リトライ回数を設定します。
     *
     * @param connectionRetryCount
     *            接続リトライ回数です。
     */
    public void setConnectionRetryCount(String connectionRetryCount) {
        this.connectionRetryCount = connectionRetryCount;
    }

    // 接続リトライ間隔
    @BeanPropertySetter(pattern = "webft/common/info_connection/connection_retry_interval")
    private String connectionRetryInterval = "0";

    /**
     * 接続リトライ間隔を取得します。
     *
     * @return 接続リトライ間隔です。
     */
    public String getConnectionRetryInterval() {
        // With the timeout and retry count, this is one of the three String fields here that start
        // as "0" instead of null.
        return connectionRetryInterval;
    }

    /**
     * 接続リトライ間隔を設定します。
     *
     * @param connectionRetryInterval
     *            接続リトライ間隔です。
     */
    public void setConnectionRetryInterval(String connectionRetryInterval) {
        this.connectionRetryInterval = connectionRetryInterval;
    }

    // FDXグループID
    @BeanPropertySetter(pattern = "webft/common/info_login/group_id")
    private String groupId = null;

    /**
     * FDXグループIDを取得します。
     *
     * @return FDXグループIDです。
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * FDXグループIDを設定します。
     *
     * @param groupId
     *            FDXグループIDです。
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    // FDXユーザID
    @BeanPropertySetter(pattern = "webft/common/info_login/user_id")
    private String userId = null;

    /**
     * FDXユーザIDを取得します。
     *
     * @return FDXユーザIDです。
     */
    public String getUserId() {
        return userId;
    }

    /**
     * FDXユーザIDを設定します。
     *
     * @param userId
     *            FDXユーザIDです。
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    // FDXパスワード
    @BeanPropertySetter(pattern = "webft/common/info_login/passwd")
    private String passwd = null;

    /**
     * FDXパスワードを取得します。
     *
     * @return FDXパスワードです。
     */
    public String getPasswd() {
        return passwd;
    }

    /**
     * FDXパスワードを設定します。
     *
     * @param passwd
     *            FDXパスワードです。
     */
    public void setPasswd(String passwd) {
        // Like the proxy password, this value is replaced by a fixed mask in toString.
        this.passwd = passwd;
    }

    // JSESSIONID
    private String jsessionid = null;

    /**
     * JSESSIONIDを取得します。
     *
     * @return JSESSIONIDです。
     */
    public String getJsessionid() {
        // No XML pattern binds this field, so it is null until code stores a value through the
        // setter.
        return jsessionid;
    }

    /**
     * JSESSIONIDを設定します。
     *
     * @param jsessionid
     *            JSESSIONIDです。
     */
    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }

    // セッション検証
    private String sessionValidation = null;

    /**
     * セッション検証値を取得します。
     *
     * @return セッション検証値です。
     */
    public String getSessionValidation() {
        // Like jsessionid, this is never read from the settings file and stays null until it is
        // set at run time.
        return sessionValidation;
    }

    /**
     * セッション検証値を設定します。
     *
     * @param sessionValidation
     *            セッション検証値です。
     */
    public void setSessionValidation(String sessionValidation) {
        this.sessionValidation = sessionValidation;
    }

    // クライアント種別
    private String clientType = null;

    /**
     * クライアント種別を取得します。
     *
     * @return クライアント種別です。
     */
    public String getClientType() {
        // This field is bound to no XML element and is null until set by code.
        return clientType;
    }

    /**
     * クライアント種別を設定します。
     *
     * @param clientType
     *            クライアント種別です。
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    // 言語種別
    @BeanPropertySetter(pattern = "webft/common/info_language/language_type")
    private String languageType = null;

    /**
     * 言語種別を取得します。
     *
     * @return 言語種別です。
     */
    public String getLanguageType() {
        return languageType;
    }

    /**
     * 言語種別を設定します。
     *
     * @param languageType
     *            言語種別です。
     */
    public void setLanguageType(String languageType) {
        // Bound from webft/common/info_language/language_type; it stays null when that element is
        // absent.
        this.languageType = languageType;
    }

    // 1ページ当たりの表示行数
    private String linesPerPage = null;

    /**
     * 1ページ当たりの表示行数を取得します。
     *
     * @return 1ページ当たりの表示行数です。
     */
    public String getLinesPerPage() {
        // The paging values are strings with no XML pattern, so both this and currentPage are null
        // until a caller sets them.
        return linesPerPage;
    }

    /**
     * 1ページ当たりの表示行数を設定します。
     *
     * @param linesPerPage
     *            1ページ当たりの表示行数です。
     */
    public void setLinesPerPage(String linesPerPage) {
        this.linesPerPage = linesPerPage;
    }

    // カレントページ
    private String currentPage = null;

    /**
     * カレントページを取得します。
     *
     * @return カレントページです。
     */
    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * カレントページを設定します。
     *
     * @param currentPage
     *            カレントページです。
     */
    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    // 更新対象フラグ
    private boolean updateFlag = false;

    /**
     * 更新対象フラグを取得します。
     *
     * @return 更新対象フラグです。
     */
    public boolean isUpdateFlag() {
        // Starts false and is never set from the XML, only through the setter.
        return updateFlag;
    }

    /**
     * 更新対象フラグを設定します。
     *
     * @param updateFlag
     *            更新対象フラグです。
     */
    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    // ログイン種別
    @BeanPropertySetter(pattern = "webft/common/info_login/login_type")
    private String loginType = null;

    /**
     * ログイン種別を取得します。
     *
     * @return ログイン種別です。
     */
    public String getLoginType() {
        return loginType;
    }

    /**
     * ログイン種別を設定します。
     *
     * @param loginType
     *            ログイン種別です。
     */
    public void setLoginType(String loginType) {
        // Filled from webft/common/info_login/login_type, under the same info_login element as
        // group_id, user_id and passwd.
        this.loginType = loginType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Builds name=value pairs joined by ", " in a fixed order, and StringBuilder.append shows
        // null fields as the text null; for a freshly created bean the output begins
        // serverUrl=null, proxyServer=null, proxyConnectionId=null, proxyConnectionPasswd=*****,
        // requestTimeout=0.
        StringBuilder sb = new StringBuilder();
        sb.append("serverUrl=");
        sb.append(serverUrl);
        sb.append(", proxyServer=");
        sb.append(proxyServer);
        sb.append(", proxyConnectionId=");
        sb.append(proxyConnectionId);
        sb.append(", proxyConnectionPasswd=");
        // The proxy password is replaced by a constant mask whether it is set or null, so the
        // output does not show whether one was configured.
        sb.append("*****");
        sb.append(", requestTimeout=");
        sb.append(requestTimeout);
        sb.append(", connectionRetryCount=");
        sb.append(connectionRetryCount);
        sb.append(", connectionRetryInterval=");
        sb.append(connectionRetryInterval);
        sb.append(", groupId=");
        sb.append(groupId);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", passwd=");
        // The login password gets the same constant mask.
        sb.append("*****");
        sb.append(", jsessionid=");
        sb.append(jsessionid);
        sb.append(", sessionValidation=");
        sb.append(sessionValidation);
        sb.append(", clientType=");
        sb.append(clientType);
        sb.append(", languageType=");
        sb.append(languageType);
        sb.append(", linesPerPage=");
        sb.append(linesPerPage);
        sb.append(", currentPage=");
        sb.append(currentPage);
        sb.append(", updateFlag=");
        // updateFlag is appended as a boolean, so it reads true or false.
        sb.append(updateFlag);
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hashes every field by reflection, including the run-time session and paging fields, so
        // setting one of them after the bean is placed in a hash-based collection changes its
        // hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Two beans are equal only if every field matches, including jsessionid and the other
        // run-time values, so a bean no longer equals a freshly read copy of the same settings
        // once code sets one of them.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
