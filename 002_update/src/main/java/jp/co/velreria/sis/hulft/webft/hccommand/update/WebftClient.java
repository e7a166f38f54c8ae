/*
 * Sends form-encoded HTTP POST requests to a web API and maps every failure to a WebftException
 * return code. The caller sets the host URL, proxy, timeouts and headers, then calls
 * createHttpClient once, which builds the shared client; an HTTPS host also gets key and trust
 * stores taken from the standard javax.net.ssl system properties. For each call, the caller fills
 * paramsMap (setCommonParams copies the session values held in commonRequestBean) and calls
 * execute, which posts to host URL plus action name and clears the parameters on success.
 * updateSession copies the session values from a response back into commonRequestBean for the next
 * request.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import jp.co.velreria.sis.hulft.webft.hccommand.update.request.CommonRequestBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.response.CommonResponseBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CloseableUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.WebApiInfo;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.TextUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebftClient {

	private static final Logger log = LoggerFactory.getLogger(WebftClient.class);

	/**
	 * Fallback trust store under the running JRE's lib/security directory, used when the
	 * javax.net.ssl.trustStore property is empty.
	 */
	protected static final String DEFAULT_TRUSTSTORE_PATH = SystemUtils.JAVA_HOME + Constants.PATH_SEPARATOR + "lib"
			+ Constants.PATH_SEPARATOR + "security" + Constants.PATH_SEPARATOR + "cacerts";

	protected static final String DEFAULT_TRUSTSTORE_PASSWORD = "changeit";

	/**
	 * Stays null until createHttpClient runs, so execute needs that call first.
	 */
	protected CloseableHttpClient httpclient = null;

	private String hostUrl = null;

	private String actionName = null;

	/**
	 * Form parameters for the next request only; executeHttp clears the map after a successful
	 * send.
	 */
	private Map<String, String> paramsMap = new HashMap<String, String>();

	private String proxyServer = null;
	private int proxyPort = 0;
	private String proxyConnectionId = null;
	private String proxyConnectionPasswd = null;
	/**
	 * Both timeouts are in milliseconds; the default 0 means no timeout in HttpClient's
	 * RequestConfig.
	 */
	private int connectionTimeout = 0;
	private int socketTimeout = 0;
	/**
	 * Holds the session id, session validation and client type that setCommonParams copies into
	 * each request and updateSession refreshes.
	 */
	private CommonRequestBean commonRequestBean = new CommonRequestBean();

	/**
	 * Headers added here only take effect if they are added before createHttpClient, which passes
	 * this list to the builder as default headers.
	 */
	private List<Header> httpHeaders = new ArrayList<Header>();

	/**
	 * ホスト URL 取得
	 *
	 * @return hostUrl
	 */
	public String getHostUrl() {
		return hostUrl;
	}

	/**
	 * ホスト URL セット
	 *
	 * @param hostUrl
	 */
	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}

	/**
	 * Action name 取得
	 *
	 * @return actionName
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * Action name セット
	 *
	 * @param webApiInfo
	 */
	public void setActionName(WebApiInfo webApiInfo) {
		// The action name is appended to the host URL as the last path segment by getApiUri.
		this.actionName = webApiInfo.actionName();
	}

	/**
	 * パ???ータKEYバリューマップ取得
	 *
	 * @return paramsMap
	 */
	public Map<String, String> getParamsMap() {
		return paramsMap;
	}

	/**
	 * パ???ータKEYバリューマップセット
	 *
	 * @param paramsMap
	 */
	public void setParamsMap(Map<String, String> paramsMap) {
		// The given map itself is stored, so the clear after a successful request also empties the
		// caller's map.
		this.paramsMap = paramsMap;
	}

	/**
	 * パ???ータKEYバリューマップADD
	 *
	 * @param key
	 * @param value
	 */
	public void addParam(String key, String value) {
		// A repeated key overwrites the earlier value, so each parameter name is sent at most
		// once.
		this.paramsMap.put(key, value);
	}

	/**
	 * 接?タイムアウト
	 *
	 * @return connectionTimeout
	 */
	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	/**
	 * 接?タイムアウトセット
	 *
	 * @param connectionTimeout
	 */
	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	/**
	 * ソケットタイムアウト
	 *
	 * @return socketTimeout
	 */
	public int getSocketTimeout() {
		return socketTimeout;
	}

	/**
	 * ソケットタイムアウトセット
	 *
	 * @param socketTimeout
	 */
	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

	public String getProxyServer() {
		return proxyServer;
	}

	public void setProxyServer(String proxyServer) {
		this.proxyServer = proxyServer;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getProxyConnectionId() {
		return proxyConnectionId;
	}

	public void setProxyConnectionId(String proxyConnectionId) {
		this.proxyConnectionId = proxyConnectionId;
	}

	public String getProxyConnectionPasswd() {
		return proxyConnectionPasswd;
	}

	public void setProxyConnectionPasswd(String proxyConnectionPasswd) {
		this.proxyConnectionPasswd = proxyConnectionPasswd;
	}

	/**
	 * 共通パ???ータ取得
	 *
	 * @return commonRequestBean
	 */
	public CommonRequestBean getCommonRequestBean() {
		return commonRequestBean;
	}

	/**
	 * 共通パ???ータセット
	 *
	 * @param commonRequestBean
	 */
	public void setCommonRequestBean(CommonRequestBean commonRequestBean) {
		this.commonRequestBean = commonRequestBean;
	}

	/**
	 * ヘッダーセット
	 *
	 * @param header
	 */
	public void setHeader(BasicHeader header) {
		httpHeaders.add(header);
	}

	/**
	 * HTTPCLIENT生?
	 */
	public void createHttpClient() throws WebftException {
		try {
			RequestConfig requestConfig = getRequestConfigInformation();
			SocketConfig socketConfig = getSocketConfigInformation();

			CredentialsProvider credentialsProvider = getProxyAuthInformation();

			// getProtocol returns "" for a malformed host URL, which falls through to the plain
			// branch. That branch sets neither an SSL socket factory nor the socket config.
			if ("HTTPS".equalsIgnoreCase(getProtocol())) {
				// 証明書過? 再定?
				SSLConnectionSocketFactory sslSocketFactory = getCertInformation();
				httpclient = HttpClients.custom().setDefaultHeaders(httpHeaders).setDefaultRequestConfig(requestConfig)
						.setDefaultCredentialsProvider(credentialsProvider).setSSLSocketFactory(sslSocketFactory)
						.setDefaultSocketConfig(socketConfig).build();
			} else {
				httpclient = HttpClients.custom().setDefaultHeaders(httpHeaders).setDefaultRequestConfig(requestConfig)
						.setDefaultCredentialsProvider(credentialsProvider).build();
			}

		} catch (WebftException e) {
			// Rethrown as is, so the code chosen in getCertInformation is kept rather than
			// replaced by the generic one below.
			throw e;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		}
	}

	/**
	 * REQUESTCONFIG情報を取得
	 *
	 * @return
	 */
	private RequestConfig getRequestConfigInformation() {
		HttpHost proxy = null;
		// With no proxy server, the proxy stays null and requests connect directly.
		if (StringUtils.isNotEmpty(proxyServer)) {
			proxy = new HttpHost(proxyServer, proxyPort);
		}
		return RequestConfig.custom().setConnectTimeout(connectionTimeout).setSocketTimeout(
				socketTimeout).setProxy(proxy).build();
	}

	/**
	 * SOCKETCONFIG情報を取得
	 *
	 * @return
	 */
	private SocketConfig getSocketConfigInformation() {
		return SocketConfig.custom().setSoTimeout(socketTimeout).build();
	}

	/**
	 * PROXYAUTH情報を取得
	 *
	 * @return
	 */
	private CredentialsProvider getProxyAuthInformation() {
		CredentialsProvider credsProvider = null;
		// Credentials exist only when both a proxy server and a user id are set; the password may
		// still be null.
		if (StringUtils.isNotEmpty(proxyServer) && StringUtils.isNotEmpty(proxyConnectionId)) {
			credsProvider = new BasicCredentialsProvider();
			credsProvider.setCredentials(new AuthScope(proxyServer, proxyPort), new UsernamePasswordCredentials(
					proxyConnectionId, proxyConnectionPasswd));
		}

		return credsProvider;
	}

	/**
	 * CERT情報を取得
	 *
	 * @return sslSocketFactory
	 * @throws WebftException
	 */
	private SSLConnectionSocketFactory getCertInformation() throws WebftException {

		// 書き込み証明書
		KeyStore clientStore = null;
		String keyStoreFilePath = System.getProperty("javax.net.ssl.keyStore");
		String keyStorePassword = System.getProperty("javax.net.ssl.keyStorePassword");
		String keyStoreType = System.getProperty("javax.net.ssl.keyStoreType");
		// The client key store is loaded only when path, password and type are all set; otherwise
		// no client certificate is offered.
		if (StringUtils.isNotEmpty(keyStoreFilePath) && StringUtils.isNotEmpty(keyStorePassword) && StringUtils
				.isNotEmpty(keyStoreType)) {
			FileInputStream clientInstream = null;
			try {
				clientStore = KeyStore.getInstance(keyStoreType);
				clientInstream = new FileInputStream(new File(keyStoreFilePath));
				// The stream is closed in finally whether loading succeeds or not; a load failure
				// becomes a system error.
				clientStore.load(clientInstream, keyStorePassword.toCharArray());
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
			} finally {
				CloseableUtils.close(clientInstream);
			}
		}

		// 参照証明書
		KeyStore trustStore = null;
		String trustStoreFilePath = System.getProperty("javax.net.ssl.trustStore");
		String trustStorePassword = System.getProperty("javax.net.ssl.trustStorePassword");
		if (StringUtils.isEmpty(trustStoreFilePath)) {
			trustStoreFilePath = DEFAULT_TRUSTSTORE_PATH;
		}
		// After the fallback above the path is never empty here, so in practice the trust store
		// loads only when the trustStorePassword property is set.
		if (StringUtils.isNotEmpty(trustStoreFilePath) && StringUtils.isNotEmpty(trustStorePassword)) {
			FileInputStream trustInstream = null;
			try {
				trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				trustInstream = new FileInputStream(new File(trustStoreFilePath));
				trustStore.load(trustInstream, trustStorePassword.toCharArray());
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
			} finally {
				CloseableUtils.close(trustInstream);
			}
		}

		SSLConnectionSocketFactory sslsf = null;
		// When neither store was loaded, this returns null and the HTTPS builder receives a null
		// socket factory.
		if (clientStore == null && trustStore == null) {
			return null;
		}
		SSLContext sslcontext = null;
		try {
			if (clientStore != null) {
				// The key store password is reused as the password for the private keys. A null
				// trust store leaves the JSSE default trust.
				sslcontext = SSLContexts.custom().loadTrustMaterial(trustStore).loadKeyMaterial(clientStore,
						keyStorePassword.toCharArray()).build();
			} else {
				sslcontext = SSLContexts.custom().loadTrustMaterial(trustStore).build();
			}
			// Enabled protocols and cipher suites come from the https.protocols and
			// https.cipherSuites properties, and split gives null when a property is blank.
			sslsf = new SSLConnectionSocketFactory(sslcontext, split(System.getProperty("https.protocols")), split(
					System.getProperty("https.cipherSuites")), SSLConnectionSocketFactory
					.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
		}
		return sslsf;

	}

	/**
	 * HTTP接?情報を取得
	 *
	 * @return context
	 * @throws MalformedChallengeException
	 */
	private HttpClientContext createHttpContext() throws MalformedChallengeException {

		HttpClientContext context = null;
		// No context is built unless proxy credentials exist; a null context is passed straight to
		// httpclient.execute.
		if (StringUtils.isEmpty(proxyServer) || StringUtils.isEmpty(proxyConnectionId)) {
			return context;
		}

		// A Basic scheme is primed with a synthetic challenge and cached for the proxy host, so
		// the credentials are sent preemptively on the first request.
		BasicScheme proxyAuth = new BasicScheme();
		proxyAuth.processChallenge(new BasicHeader("Proxy-Authenticate", "BASIC realm=default"));
		BasicAuthCache authCache = new BasicAuthCache();
		authCache.put(new HttpHost(proxyServer, proxyPort), proxyAuth);
		context = HttpClientContext.create();
		context.setCredentialsProvider(getProxyAuthInformation());
		context.setAuthCache(authCache);

		return context;
	}

	/**
	 * 実行
	 *
	 * @return
	 * @throws WebftException
	 */
	public HttpResponse execute() throws WebftException {
		log.debug("execute:{} START -----", actionName);
		long startTime = System.currentTimeMillis();

		try {

			HttpPost httpPost = generateHttpPostBean();
			HttpResponse response = executeHttp(httpPost);
			// The elapsed time covers building the POST and the full exchange, up to the response
			// being received.
			long time = System.currentTimeMillis() - startTime;
			log.debug("execute:{} END [{}ms]", actionName, time);

			return response;

		} catch (WebftException e) {

			throw e;

		} catch (Exception e) {

			log.debug(e.getMessage(), e);
			// Unexpected runtime failures are reported as a network error; WebftExceptions from
			// below keep their codes.
			throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);

		}

	}

	/**
	 * HTTP POST生?
	 *
	 * @return httpPost
	 * @throws WebftException
	 */
	private HttpPost generateHttpPostBean() throws WebftException {

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// The parameter order follows HashMap iteration, so the order of fields in the body is not
		// fixed.
		for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
			params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		log.debug("  {} Request:{}", actionName, params);

		HttpPost httpPost = new HttpPost(getApiUri(actionName));
		try {
			// Keys and values are URL-encoded as UTF-8 into an application/x-www-form-urlencoded
			// body.
			httpPost.setEntity(new UrlEncodedFormEntity(params, Constants.URL_PARAMETER_CHARSET_UTF8));
		} catch (UnsupportedEncodingException e) {
			log.debug(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
		}

		return httpPost;
	}

	/**
	 * HTTP実行
	 *
	 * @param httpEntityEnclosingRequest
	 * @return
	 * @throws WebftException
	 */
	private HttpResponse executeHttp(HttpEntityEnclosingRequestBase httpEntityEnclosingRequest)
			throws WebftException {
		HttpResponse response = null;
		try {
			response = httpclient.execute(httpEntityEnclosingRequest, createHttpContext());
			// Only a successful send clears the parameters; when an exception is thrown they stay
			// in the map.
			paramsMap.clear();
		} catch (ClientProtocolException e) {
			log.debug(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
		} catch (SocketTimeoutException e) {
			log.debug(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_REQUEST_TIMEOUT_ERROR, e);
		} catch (MalformedChallengeException e) {
			log.debug(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_NETWORK_CONNECTION_ERROR, e);
		} catch (IOException e) {
			log.debug(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_NETWORK_CONNECTION_ERROR, e);
		} catch (Exception e) {
			log.debug(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
		}
		return response;
	}

	/**
	 * API?のフルアドレス取得
	 *
	 * @param actionName
	 * @return
	 */
	private String getApiUri(String actionName) {

		// With no host URL, the URI is the empty string.
		if (StringUtils.isEmpty(hostUrl)) {
			return "";
		}
		String uri = StringUtils.stripEnd(getHostUrl(), "/");
		uri += "/" + actionName;
		return uri;
	}

	/**
	 * 共通パ???ータセット
	 */
	public void setCommonParams() {

		// Only non-null values are added; a null value leaves any earlier entry under that key in
		// place.
		if (commonRequestBean.getJsessionid() != null) {
			this.addParam("jsessionid", commonRequestBean.getJsessionid());
		}
		if (commonRequestBean.getSessionValidation() != null) {
			this.addParam("session_validation", commonRequestBean.getSessionValidation());
		}
		if (commonRequestBean.getClientType() != null) {
			this.addParam("client_type", commonRequestBean.getClientType());
		}
	}

	/**
	 * セ?ョン?新
	 */
	public void updateSession(CommonResponseBean bean) {
		// Both values are copied as given, so a null in the response clears the stored value and
		// later requests omit that parameter.
		commonRequestBean.setJsessionid(bean.getJsessionid());
		commonRequestBean.setSessionValidation(bean.getSessionValidation());
	}

	/**
	 * プロトコル取得
	 *
	 * @return
	 */
	private String getProtocol() {
		String protocol = "";
		try {
			// A missing or malformed host URL is only logged here and yields "".
			URL url = new URL(hostUrl);
			protocol = url.getProtocol();
		} catch (MalformedURLException e) {
			log.error(e.getMessage(), e);
		}
		return protocol;
	}

	/**
	 * スプリ??
	 *
	 * @param s
	 * @return
	 */
	private static String[] split(final String s) {
		if (TextUtils.isBlank(s)) {
			return null;
		} else {
			// Leading and trailing spaces and commas are trimmed before splitting on runs of them,
			// so " TLSv1.2, TLSv1.3 ," gives ["TLSv1.2", "TLSv1.3"].
			return s.replaceAll("^[ ,]+|[ ,]+$", "").split("[ ,]+");
		}
	}
}
