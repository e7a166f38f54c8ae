package jp.co.velreria.sis.hulft.webft.hccommand.update.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.lang3.StringUtils;

/**
 * Built by Digester when the webft/common element starts; each annotated field takes the text of
 * its matching element. Numeric settings are held as strings and only parsed by the *Val getters,
 * so bad numbers surface there, not while the file is parsed.
 */
@ObjectCreate(pattern="webft/common") 
public class CommonConfigBean implements ConfigBean {
	
	
	/**
	 * Fallbacks for the *Val getters when the stored text is blank. Because the string fields
	 * start as "0", a missing element and a blank one both end up as 0.
	 */
	private int REQUEST_TIMEOUT_DEFAULT = 0;
	private int CONNECTION_RETRY_COUNT_DEFAULT = 0;
	private int CONNECTION_RETRY_INTERVAL_DEFAULT = 0;
	
	@BeanPropertySetter(pattern = "webft/common/info_connection/server_url")
	private String serverUrl = null;
		
	@BeanPropertySetter(pattern = "webft/common/info_connection/info_proxy/proxy_server")
	private String proxyServer = null;

	@BeanPropertySetter(pattern = "webft/common/info_connection/info_proxy/proxy_port")
	private String proxyPort = null;

	@BeanPropertySetter(pattern = "webft/common/info_connection/info_proxy/proxy_connection_id")
	private String proxyConnectionId = null;
	
	@BeanPropertySetter(pattern = "webft/common/info_connection/info_proxy/proxy_connection_passwd")
	private String proxyConnectionPasswd = null;
	
	@BeanPropertySetter(pattern = "webft/common/info_connection/request_timeout")
	private String requestTimeout = "0";
	
	@BeanPropertySetter(pattern = "webft/common/info_connection/connection_retry_count")
	public String connectionRetryCount = "0";
	
	@BeanPropertySetter(pattern = "webft/common/info_connection/connection_retry_interval")
	private String connectionRetryInterval = "0";
	
	
	@BeanPropertySetter(pattern = "webft/common/info_login/group_id")
	private String groupId = null;

	@BeanPropertySetter(pattern = "webft/common/info_login/user_id")
	private String userId = null;
	
	@BeanPropertySetter(pattern = "webft/common/info_login/passwd")
	private String passwd = null;

	@BeanPropertySetter(pattern = "webft/common/info_login/login_type")
	private String loginType = null;
				


	/**
	 * @return the serverUrl
	 */
	public String getServerUrl() {
		return serverUrl;
	}

	/**
	 * @param serverUrl the serverUrl to set
	 */
	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	/**
	 * @return the proxyServer
	 */
	public String getProxyServer() {
		return proxyServer;
	}

	/**
	 * @param proxyServer the proxyServer to set
	 */
	public void setProxyServer(String proxyServer) {
		this.proxyServer = proxyServer;
	}
	
	/**
	 * @return the proxyPort
	 */
	public String getProxyPort() {
		return proxyPort;
	}

	/**
	 * @param proxyPort the proxyPort to set
	 */
	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}

	/**
	 * @return the proxyConnectionId
	 */
	public String getProxyConnectionId() {
		return proxyConnectionId;
	}

	/**
	 * @param proxyConnectionId the proxyConnectionId to set
	 */
	public void setProxyConnectionId(String proxyConnectionId) {
		this.proxyConnectionId = proxyConnectionId;
	}

	/**
	 * @return the proxyConnectionPasswd
	 */
	public String getProxyConnectionPasswd() {
		return proxyConnectionPasswd;
	}

	/**
	 * @param proxyConnectionPasswd the proxyConnectionPasswd to set
	 */
	public void setProxyConnectionPasswd(String proxyConnectionPasswd) {
		this.proxyConnectionPasswd = proxyConnectionPasswd;
	}

	/**
	 * @return the requestTimeout
	 */
	public String getRequestTimeout() {
		return requestTimeout;
	}

	/**
	 * @param requestTimeout the requestTimeout to set
	 */
	public void setRequestTimeout(String requestTimeout) {
		this.requestTimeout = requestTimeout;
	}

	/**
	 * @return the connectionRetryCount
	 */
	public String getConnectionRetryCount() {
		return connectionRetryCount;
	}

	/**
	 * @param connectionRetryCount the connectionRetryCount to set
	 */
	public void setConnectionRetryCount(String connectionRetryCount) {
		this.connectionRetryCount = connectionRetryCount;
	}

	/**
	 * @return the connectionRetryInterval
	 */
	public String getConnectionRetryInterval() {
		return connectionRetryInterval;
	}

	/**
	 * @param connectionRetryInterval the connectionRetryInterval to set
	 */
	public void setConnectionRetryInterval(String connectionRetryInterval) {
		this.connectionRetryInterval = connectionRetryInterval;
	}


	/**
	 * @return the groupId
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * @param groupId the groupId to set
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * @return the passwd
	 */
	public String getPasswd() {
		return passwd;
	}

	/**
	 * @param passwd the passwd to set
	 */
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	/**
	 * @return the loginType
	 */
	public String getLoginType() {
		return loginType;
	}

	/**
	 * @param loginType the loginType to set
	 */
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	
	
	/**
	 * リクエストタイムアウト数値の取得
	 * @return リクエストタイムアウト数値
	 */
	public int getRequestTimeoutVal() {
		// Null, empty or whitespace-only text gives the default. Any other text must be a plain
		// decimal int: " 30", "30s" or a value past Integer.MAX_VALUE makes Integer.parseInt throw
		// NumberFormatException.
		if(StringUtils.isNotBlank(requestTimeout)) {
			return Integer.parseInt(requestTimeout);
		}

		return REQUEST_TIMEOUT_DEFAULT;
	}
	
	/**
	 * リトライ回数数値の取得
	 * @return リトライ回数数値
	 */
	public int getConnectionRetryCountVal() {
		// Same rule as getRequestTimeoutVal: blank text gives 0, and non-numeric text throws
		// NumberFormatException.
		if(StringUtils.isNotBlank(connectionRetryCount)) {
			return Integer.parseInt(connectionRetryCount);
		}

		return CONNECTION_RETRY_COUNT_DEFAULT;
	}
	
	/**
	 * リトライ間隔数値の取得
	 * @return リトライ間隔数値
	 */
	public int getConnectionRetryIntervalVal() {
		// Same blank and parse rules; the result goes to LoginService as the retry interval.
		if(StringUtils.isNotBlank(connectionRetryInterval)) {
			return Integer.parseInt(connectionRetryInterval);
		}

		return CONNECTION_RETRY_INTERVAL_DEFAULT;
	}

    /**
     * Both passwords are always printed as "*****", so this string can go to logs. proxyPort and
     * loginType are not included.
     */
    @Override
	public String toString() {
		//サーバーUrl,プロキシサーバ、プロキシ接続ID、プロキシ接続パスワード、リクエストタイムアウト、リトライ回数、リトライ間隔、グループID、ユーザID、パスワードの文字列
		StringBuilder sb = new StringBuilder();
		sb.append("serverUrl=").append(this.serverUrl);
		sb.append(", proxyServer=").append(this.proxyServer);
		sb.append(", proxyConnectionId=").append(this.proxyConnectionId);
		sb.append(", proxyConnectionPasswd=").append("*****"); //パスワード情報はマスクする
		sb.append(", requestTimeout=").append(this.requestTimeout);
		sb.append(", connectionRetryCount=").append(this.connectionRetryCount);
		sb.append(", connectionRetryInterval=").append(this.connectionRetryInterval);
		sb.append(", groupId=").append(this.groupId);
		sb.append(", userId=").append(this.userId);
		sb.append(", passwd=").append("*****"); //パスワード情報はマスクする
		return sb.toString();
	}

}
