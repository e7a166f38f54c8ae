/*
 * A single shared instance posts requests to a web API at hostUrl + "/" + actionName. Callers
 * first set the host URL, timeouts, proxy settings, headers and action. They then call
 * createHttpClient, which builds the Apache client and, for HTTPS, adds TLS material read from JVM
 * system properties. Next they fill the parameters through addParam or setCommonParams and call
 * execute, download or upload. Parameters are cleared once a response arrives. updateSession
 * stores the session values from a response so that setCommonParams can send them again on the
 * next call.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient;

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

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.CloseableUtils;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.LocalUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.request.CommonRequestBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.CommonResponseBean;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.http.Consts;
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
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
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

/**
 * <p>WebfileTransfer WebAPIを呼び出す共通クライアント</p>
 */
@SuppressWarnings("deprecation")
public class WebftClient {

  private static final Logger log = LoggerFactory.getLogger(WebftClient.class);
  /**
   * Created eagerly, and the constructor is private, so every caller of getInstance shares the
   * same client, parameters, headers and session state.
   */
  private static WebftClient instance = new WebftClient();

  private WebftClient() {}

  public static WebftClient getInstance() {
    return instance;
  }

  /**
   * Stays null until createHttpClient runs. execute, download and upload all call through it, so
   * createHttpClient must come first.
   */
  protected CloseableHttpClient httpclient = null;

  protected static final String CHARSET_UTF8 = "UTF-8";

  /**
   * The JDK's default CA certificate file under the running JVM's home directory. It is used only
   * when the javax.net.ssl.trustStore property is empty.
   */
  protected static final String DEFAULT_TRUSTSTORE_PATH = SystemUtils.JAVA_HOME + Constants.SEPARATOR + "lib" + Constants.SEPARATOR + "security" + Constants.SEPARATOR + "cacerts";
  protected static final String DEFAULT_TRUSTSTORE_PASSWORD = "changeit";

  private String hostUrl = null;

  /**
   * @return hostUrl
   */
  public String getHostUrl() {
    return hostUrl;
  }

  /**
   * @param hostUrl セットする hostUrl
   */
  public void setHostUrl(String hostUrl) {
    this.hostUrl = hostUrl;
  }

  /**
   * Passed to RequestConfig as the connect timeout. Apache HttpClient reads the default of 0 as no
   * timeout.
   */
  private int connectionTimeout = 0;

  /**
   * @return connectionTimeout
   */
  public int getConnectionTimeout() {
    return connectionTimeout;
  }

  /**
   * @param connectionTimeout セットする connectionTimeout
   */
  public void setConnectionTimeout(int connectionTimeout) {
    this.connectionTimeout = connectionTimeout;
  }
  /**
   * Used both as the request socket timeout and, on HTTPS only, as the SO_TIMEOUT of the default
   * socket config.
   */
  private int socketTimeout = 0;

  /**
   * @return socketTimeout
   */
  public int getSocketTimeout() {
    return socketTimeout;
  }

  /**
   * @param socketTimeout セットする socketTimeout
   */
  public void setSocketTimeout(int socketTimeout) {
    this.socketTimeout = socketTimeout;
  }

  private String actionName = null;

  /**
   * @return actionName
   */
  public String getActionName() {
    return actionName;
  }

  /**
   * @param webApiInfo actionNameの取得元となるWebAPI情報
   */
  public void setActionName(WebApiInfo webApiInfo) {
    // Only the action name is kept. It becomes the last segment of the request URL, appears in the
    // logs, and decides whether the login password is masked.
    this.actionName = webApiInfo.actionName();
  }

  /**
   * Parameters for the next request. They are sent as form fields by execute and download, or as
   * text parts by upload, and the map is cleared after each response.
   */
  private Map<String, String> paramsMap = new HashMap<String, String>();

  /**
   * @return paramsMap
   */
  public Map<String, String> getParamsMap() {
    return paramsMap;
  }

  /**
   * @param paramsMap セットする paramsMap
   */
  public void setParamsMap(Map<String, String> paramsMap) {
    // Replaces the map reference itself, so the later clear() calls after each response empty the
    // caller's map too.
    this.paramsMap = paramsMap;
  }

  public void addParam(String key, String value) {
    paramsMap.put(key, value);
  }

  private String proxyServer = null;

  /**
   * @return proxyServer
   */
  public String getProxyServer() {
    return proxyServer;
  }

  /**
   * @param proxyServer セットする proxyServer
   */
  public void setProxyServer(String proxyServer) {
    this.proxyServer = proxyServer;
  }

  private int proxyPort = 0;

  /**
   * @return proxyPort
   */
  public int getProxyPort() {
    return proxyPort;
  }

  /**
   * @param proxyPort セットする proxyPort
   */
  public void setProxyPort(int proxyPort) {
    this.proxyPort = proxyPort;
  }

  private String proxyConnectionId = null;

  /**
   * @return proxyConnectionId
   */
  public String getProxyConnectionId() {
    return proxyConnectionId;
  }

  /**
   * @param proxyConnectionId セットする proxyConnectionId
   */
  public void setProxyConnectionId(String proxyConnectionId) {
    this.proxyConnectionId = proxyConnectionId;
  }

  /**
   * Used only together with a non-empty proxyConnectionId. It may be null, in which case null is
   * passed as the password.
   */
  private String proxyConnectionPasswd = null;

  /**
   * @return proxyConnectionPasswd
   */
  public String getProxyConnectionPasswd() {
    return proxyConnectionPasswd;
  }

  /**
   * @param proxyConnectionPasswd セットする proxyConnectionPasswd
   */
  public void setProxyConnectionPasswd(String proxyConnectionPasswd) {
    this.proxyConnectionPasswd = proxyConnectionPasswd;
  }

  /**
   * Headers accumulate here and nothing removes them. createHttpClient hands the list to the
   * builder as default headers.
   */
  private List<Header> httpHeaders = new ArrayList<Header>();

  public void setHeader(BasicHeader header) {
    httpHeaders.add(header);
  }

  /**
   * Session values for outgoing requests. updateSession writes them from responses and
   * setCommonParams reads them.
   */
  private CommonRequestBean commonRequestBean = new CommonRequestBean();

  /**
   * @return commonRequestBean
   */
  public CommonRequestBean getCommonRequestBean() {
    return commonRequestBean;
  }

  /**
   * Webftクライアントを生成します。<br>
   *   プロキシ情報・タイムアウト・証明書情報を設定したHttpClientを作成します。
   * @throws WebftException
   */
  public void createHttpClient() throws WebftException {
    try {
      // リクエスト情報の生成
      RequestConfig requestConfig = getRequestConfigInformation();
      // ソケット情報の生成
      SocketConfig socketConfig = getSocketConfigInformation();
      // プロキシ認証情報の設定
      CredentialsProvider credentialsProvider = getProxyAuthInformation();

      // 証明書取得
      if ("HTTPS".equalsIgnoreCase(getProtocol())) {
        // Null when no key store or trust store could be assembled from the system properties.
        SSLConnectionSocketFactory sslSocketFactory = getCertInformation();
        // httpClientの設定
        httpclient = HttpClients.custom()
            .setDefaultHeaders(httpHeaders)
            .setDefaultRequestConfig(requestConfig)
            .setDefaultCredentialsProvider(credentialsProvider)
            .setSSLSocketFactory(sslSocketFactory)
            .setDefaultSocketConfig(socketConfig)
            .build();
      } else {
        httpclient = HttpClients.custom()
            .setDefaultHeaders(httpHeaders)
            .setDefaultRequestConfig(requestConfig)
            .setDefaultCredentialsProvider(credentialsProvider)
            .build();
      }
    } catch (WebftException e) {
      // Rethrown unchanged so that certificate errors keep their own return code and are not
      // wrapped a second time by the generic catch.
      throw e;
    } catch (Exception e) {
      log.error(e.getMessage(), e);
      throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
    }
  }

  /**
   * Webftクライアントのプロキシ情報を生成します。<br>
   *   プロキシサーバ及びタイムアウトを設定したRequestConfigを作成します。
   * @return requestConfig プロキシ情報を設定したリクエスト情報を返します。
   */
  private RequestConfig getRequestConfigInformation() {
    // プロキシの設定
    HttpHost proxy = null;
    // A proxy is used only when a server name is set. Otherwise the null proxy means a direct
    // connection.
    if (StringUtils.isNotEmpty(proxyServer)) {
      proxy = new HttpHost(proxyServer, proxyPort);
    }
    // requestConfigの設定
    return RequestConfig.custom()
        .setConnectTimeout(connectionTimeout)
        .setSocketTimeout(socketTimeout)
        .setProxy(proxy).build();
  }

  /**
   * This socket config is applied only in the HTTPS branch of createHttpClient.
   */
  private SocketConfig getSocketConfigInformation() {
    return SocketConfig.custom()
        .setSoTimeout(socketTimeout).build();
  }

  private CredentialsProvider getProxyAuthInformation() {
    // プロキシ認証の設定
    CredentialsProvider credsProvider = null;
    // Credentials are registered only when both the proxy server and the id are non-empty. They
    // are scoped to that proxy host and port alone.
    if (StringUtils.isNotEmpty(proxyServer) && StringUtils.isNotEmpty(proxyConnectionId)) {
      credsProvider = new BasicCredentialsProvider();
      credsProvider.setCredentials(
          new AuthScope(proxyServer, proxyPort),
          new UsernamePasswordCredentials(proxyConnectionId, proxyConnectionPasswd));
    }
    return credsProvider;
  }

  /**
   * 証明書情報を取得します。<br>
   *   証明書ストアのファイルパスとパスワードのプロパティが存在する場合は証明書情報を読み込み、<br>
   *   設定した値をConnectionManagerに設定します。
   * @return 読み込んだ証明書情報をセットしたHttpsconnectionManagerを返します。
   * @throws WebftException
   */
  private SSLConnectionSocketFactory getCertInformation() throws WebftException {
    // キーストアの設定
    KeyStore clientStore = null;
    // A client certificate store is loaded only when the path, password and type properties are
    // all non-empty. Otherwise no client certificate is offered.
    String keyStoreFilePath = System.getProperty("javax.net.ssl.keyStore");
    String keyStorePassword = System.getProperty("javax.net.ssl.keyStorePassword");
    String keyStoreType = System.getProperty("javax.net.ssl.keyStoreType");

    if (StringUtils.isNotEmpty(keyStoreFilePath) && StringUtils.isNotEmpty(keyStorePassword) && StringUtils.isNotEmpty(keyStoreType)) {
      FileInputStream clientInstream = null;
      try {
        // クライアント認証準備
        clientStore = KeyStore.getInstance(keyStoreType);
        clientInstream = new FileInputStream(new File(keyStoreFilePath));
        clientStore.load(clientInstream, keyStorePassword.toCharArray());
      } catch (Exception e) {
        log.error(e.getMessage(), e);
        throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
      } finally {
        // Runs on both success and failure, so the file handle is released before any
        // WebftException propagates.
        CloseableUtils.close(clientInstream);
      }
    }

    // トラストストアの設定
    KeyStore trustStore = null;
    String trustStoreFilePath = System.getProperty("javax.net.ssl.trustStore");
    String trustStorePassword = System.getProperty("javax.net.ssl.trustStorePassword");

    // The default path alone is not enough: a trust store is loaded only if
    // javax.net.ssl.trustStorePassword is also set.
    if (StringUtils.isEmpty(trustStoreFilePath)) {
      trustStoreFilePath = DEFAULT_TRUSTSTORE_PATH;
    }
    if (StringUtils.isNotEmpty(trustStoreFilePath) && StringUtils.isNotEmpty(trustStorePassword)) {
      FileInputStream trustInstream = null;
      try {
        // サーバ認証準備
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
    // With no system properties set, both stores stay null, so the method returns null instead of
    // a factory.
    if (clientStore == null && trustStore == null) {
      return null;
    } else {
      SSLContext sslcontext = null;
      try {
        if (clientStore != null) {
          if (trustStore != null) {
            // The key store password also serves as the password for the private key entries
            // inside that store.
            sslcontext = SSLContexts.custom()
                .loadTrustMaterial(trustStore)
                .loadKeyMaterial(clientStore, keyStorePassword.toCharArray()).build();
          } else {
            sslcontext = SSLContexts.custom()
                .loadTrustMaterial(trustStore)
                .loadKeyMaterial(clientStore, keyStorePassword.toCharArray()).build();
          }

        } else {
          // Only a trust store was loaded, so the context carries no client key material.
          sslcontext = SSLContexts.custom()
              .loadTrustMaterial(trustStore).build();
        }
        // Protocols and cipher suites come from the https.protocols and https.cipherSuites
        // properties. A blank property yields null, which leaves the socket's defaults in place.
        return new SSLConnectionSocketFactory(sslcontext,
            split(System.getProperty("https.protocols")),
            split(System.getProperty("https.cipherSuites")),
            SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
      } catch (Exception e) {
        log.error(e.getMessage(), e);
        throw new WebftException(ReturnCodeConstants.RC_SYSTEM_ERROR, e);
      }
    }
  }

  /**
   * 接続先認証情報を取得します。<br>
   *   プロキシ設定がない場合、何もしません。
   * @return HttpClientContextを返します。
   * @throws MalformedChallengeException
   */
  private HttpClientContext createHttpContext() throws MalformedChallengeException {
    // プロキシ認証の設定
    HttpClientContext context = null;
    // Uses the same condition as getProxyAuthInformation. It primes a Basic scheme with a
    // synthetic challenge and caches it for the proxy host, so credentials go out with the first
    // request without waiting for a challenge. When there is no proxy login, it returns null.
    if (!StringUtils.isEmpty(proxyServer) && !StringUtils.isEmpty(proxyConnectionId)) {
      BasicScheme proxyAuth = new BasicScheme();
      proxyAuth.processChallenge(new BasicHeader("Proxy-Authenticate", "BASIC realm=default"));
      BasicAuthCache authCache = new BasicAuthCache();
      authCache.put(new HttpHost(proxyServer, proxyPort), proxyAuth);

      context = HttpClientContext.create();
      context.setCredentialsProvider(getProxyAuthInformation());
      context.setAuthCache(authCache);
      return context;
    } else {
      return context;
    }
  }

  /**
   * WebAPI呼び出ししレスポンスを返します。<br>
   * @return response レスポンスパラメータ
   * @throws WebftException
   */
  public HttpResponse execute() throws WebftException{
    // Times the call for the debug log. Any non-Webft failure while building or sending is
    // reported as RC_NETWORK_ERROR, and the open response goes back to the caller as is.
    long startTime = System.currentTimeMillis();
    log.debug(actionName + " start.");

    try {
      HttpPost httpPost = generateHttpPostBean();
      CloseableHttpResponse response = executeHttp(httpPost);
      long time = System.currentTimeMillis() - startTime;
      log.debug("{} end. [{}ms]", actionName, time);
      return response;
    } catch (WebftException e) {
      throw e;
    } catch (Exception e) {
      throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
    }
  }

  /**
   * WebAPI呼び出ししレスポンスを返します。<br>
   * @return response レスポンスパラメータ
   * @throws WebftException
   */
  public CommonResponseBean download(File downloadFile) throws WebftException{
    // Returns a parsed bean when the server answers with XML. Otherwise it streams the body into
    // downloadFile and returns null.
    long startTime = System.currentTimeMillis();
    log.debug(actionName + " start.");

    try {
      HttpPost httpPost = generateHttpPostBean();
      // This path calls the client directly and not through executeHttp, so paramsMap is cleared
      // here once a response arrives.
      HttpResponse response = httpclient.execute(httpPost, createHttpContext());
      paramsMap.clear();
      log.info("HTTPStatusCode: " + response.getStatusLine().getStatusCode());
      // The entity stream is closed before throwing so that the pooled connection is released. Any
      // status other than 200, including redirects, fails.
      if (response.getStatusLine().getStatusCode() != 200) {
        response.getEntity().getContent().close();
        log.debug("HTTP StatusCode:" + response.getStatusLine().getStatusCode());
        throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, "HTTPStatusCode: " + response.getStatusLine().getStatusCode());
      }
      // A prefix match accepts parameters after the type: "text/xml; charset=UTF-8" goes to the
      // parser and "application/octet-stream" goes to the file.
      if (response.getFirstHeader("Content-Type").getValue().startsWith(ContentType.TEXT_XML.getMimeType())) {
        return ParseUtils.parseHttpResponseToResponseBean(response, CommonResponseBean.class);
      } else {
        CommonUtils.createFileWithInputStream(response, downloadFile);
        log.debug("DownloadObject file generate [OK]");
      }

      log.debug("DownloadObject end.");
      long time = System.currentTimeMillis() - startTime;
      log.debug("{} end. [{}ms]", actionName, time);
    } catch (WebftException we) {
      throw we;
    } catch (MalformedChallengeException e) {
      throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
    } catch (IOException e) {
      throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
    }
    // Reached only after the file has been written, so null means the download succeeded.
    return null;
  }

  /**
   * WebAPI呼び出ししレスポンスを返します。<br>
   * @param upload アップロードするファイル。パラメータ名は"upload"となる。
   * @return response レスポンスパラメータ
   * @throws WebftException
   */
  public HttpResponse upload(File upload) throws WebftException {
    // Sends the file under the part name "upload".
    return upload("upload", upload);
  }

  /**
   * WebAPI呼び出ししレスポンスを返します。<br>
   * @return response レスポンスパラメータ
   * @throws WebftException
   */
  public HttpResponse upload(String paramName, File uploadFile) throws WebftException {
    // Builds a multipart body with the file as a binary part carrying its own file name. Each
    // queued parameter is added as a UTF-8 text part.
    log.debug(actionName + " start.");

    try {
      MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

      multipartEntityBuilder.addBinaryBody(paramName, uploadFile, ContentType.DEFAULT_BINARY, uploadFile.getName());
      // 通常のパラメータの設定を行う
      ContentType textContentType = ContentType.create("text/plain", Consts.UTF_8);
      for (Map.Entry<String, String> e: paramsMap.entrySet()) {
        multipartEntityBuilder.addTextBody(e.getKey(), e.getValue(), textContentType);
      }

      HttpPost httpPost = new HttpPost(getApiUri(actionName));
      httpPost.setEntity(multipartEntityBuilder.build());

      // This request log prints paramsMap as it stands, without the login password masking that
      // generateHttpPostBean applies.
      log.debug("{} Request:{}", actionName, paramsMap.toString());
      HttpResponse response = executeHttp(httpPost);

      log.debug(actionName + " end.");
      return response;
    } catch (WebftException e) {
      throw e;
    } catch (Exception e) {
      throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
    }
  }

  /**
   * httpMethodBeanの内容をHttpPostに変換します。<br>
   * @return パックされたhttpMethodBean
   * @throws WebftException
   */
  private HttpPost generateHttpPostBean() throws WebftException {

    // params carries the real values sent to the server. dispParams is a copy used only for
    // logging.
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    // LOG用にパラメータリストを作る
    List<NameValuePair> dispParams = new ArrayList<NameValuePair>();
    for (Map.Entry<String, String> entry: paramsMap.entrySet()) {
      params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));

      //パスワードを出力しないようにする
      if (StringUtils.equals(WebApiInfo.LOGIN.actionName(), this.actionName) && "passwd".equals(entry.getKey())) {
        dispParams.add(new BasicNameValuePair(entry.getKey(), ""));
      } else {
        dispParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
      }
    }
    log.debug("{} Request:{}", actionName, dispParams);

    HttpPost httpPost = new HttpPost(getApiUri(actionName));
    try {
      // The parameters are URL-encoded as a UTF-8 form body.
      httpPost.setEntity(new UrlEncodedFormEntity(params, CHARSET_UTF8));
      return httpPost;
    } catch (UnsupportedEncodingException e) {
      throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
    }
  }

  /**
   * HttpPostを発行してレスポンスを取得します。<br>
   * @return CloseableHttpResponseオブジェクト
   * @throws WebftException
   */
  private CloseableHttpResponse executeHttp(HttpEntityEnclosingRequestBase httpEntityEnclosingRequest) throws WebftException {
    // ネットワーク認証準備（プロキシ認証）
    // プロキシ設定が存在する場合のみ、認証機能を設置する
    CloseableHttpResponse response = null;
    // The catch order matters because SocketTimeoutException and ClientProtocolException both
    // extend IOException. Timeouts get RC_REQUEST_TIMEOUT_ERROR, and other I/O failures get
    // RC_NETWORK_CONNECTION_ERROR.
    try {
      response = httpclient.execute(httpEntityEnclosingRequest, createHttpContext());

      log.info("HTTPStatusCode: " + response.getStatusLine().getStatusCode());
      // Any received response clears the parameters, whatever its status. If execute throws, the
      // map is left as it was.
      paramsMap.clear();
    } catch (ClientProtocolException e) {
      throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
    } catch (SocketTimeoutException e) {
      throw new WebftException(ReturnCodeConstants.RC_REQUEST_TIMEOUT_ERROR, e);
    } catch (MalformedChallengeException e) {
      throw new WebftException(ReturnCodeConstants.RC_NETWORK_CONNECTION_ERROR, e);
    } catch (IOException e) {
      throw new WebftException(ReturnCodeConstants.RC_NETWORK_CONNECTION_ERROR, e);
    }
    return response;
  }

  /**
   * WebAPIをアクセスするためのURL設定を生成して返す。
   */
  private String getApiUri(String actionName) {
    return getHostUrl()  + "/" + actionName;
  }

  /**
   * 共通で利用するパラメータをメッセージに設定します。
   */
  public void setCommonParams(){
    // The session id, session validation and client type are added only when non-null. Because
    // parameters are cleared after each response, this must be called again before every request.
    if (commonRequestBean.getJsessionid() != null) {
      addParam("jsessionid", commonRequestBean.getJsessionid());
    }
    if (commonRequestBean.getSessionValidation() != null) {
      addParam("session_validation", commonRequestBean.getSessionValidation());
    }
    if (commonRequestBean.getClientType() != null) {
      addParam("client_type", commonRequestBean.getClientType());
    }
    // language_type is always sent. It takes the bean's value when non-empty, and otherwise the
    // Japanese or English constant, chosen by LocalUtils.isJapan().
    if (StringUtils.isNotEmpty(commonRequestBean.getLanguageType())) {
      addParam("language_type", commonRequestBean.getLanguageType());
    } else {
      if (LocalUtils.isJapan()) {
        addParam("language_type", Constants.LANGUAGE_TYPE_JAPAN);
      } else {
        addParam("language_type", Constants.LANGUAGE_TYPE_ENGLISH);
      }
    }
  }

  /**
   * Both values are copied even when null. A response that lacks them therefore removes them from
   * later requests.
   */
  public void updateSession(CommonResponseBean bean) {
    commonRequestBean.setJsessionid(bean.getJsessionid());
    commonRequestBean.setSessionValidation(bean.getSessionValidation());
  }

  /**
   * プロトコル情報を取得します。
   * @return hostUrlのプロトコル
   */
  private String getProtocol() throws MalformedURLException {
      // The URL constructor rejects a malformed URL or an unknown protocol with
      // MalformedURLException. The caller compares the scheme without regard to case.
      return new URL(this.hostUrl).getProtocol();
  }

  /**
   * Returns null for a blank input. Otherwise it strips leading and trailing spaces and commas,
   * then splits on runs of them: " TLSv1.2, TLSv1.3 ," gives [TLSv1.2, TLSv1.3].
   */
  private static String[] split(final String s) {
    if (TextUtils.isBlank(s)) {
      return null;
    }
    return s.replaceAll("^[ ,]+|[ ,]+$", "").split("[ ,]+");
  }
}
