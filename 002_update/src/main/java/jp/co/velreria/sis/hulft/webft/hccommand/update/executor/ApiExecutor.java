/*
 * Runs a command against the server as a fixed sequence. execute parses the definition file twice,
 * into the required-tag bean and the common bean, and validates them. It then builds and
 * initialises a WebftClient, takes a lock file, logs in, and hands the logged-in client to the
 * subclass's executeApi. Logout and lock release sit in a finally block, so they run whatever
 * happens once the try starts. A subclass therefore supplies only executeApi and may rely on a
 * session already being open. The protected configFile is shared so subclasses can reparse it for
 * their own sections.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.executor;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftClient;
import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.CommonConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.service.LoginService;
import jp.co.velreria.sis.hulft.webft.hccommand.update.service.LogoutService;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.FileLocker;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.CommonConfigValidator;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.common.RequiredTagBean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ApiExecutor {

	/** ロガー */
	private static final Logger log = LoggerFactory.getLogger(ApiExecutor.class);
	
	/** 共通定義ファイル */
	protected File configFile;
	
	/**
	 * コンストラクタ
	 * 
	 * @param configFile 共通定義ファイル
	 */
	public ApiExecutor(File configFile) {
		this.configFile = configFile;
	}

	
	/**
	 * <pre>
	 * カスタムコマンド実行
	 * 
	 * 1.Webftクライアント生成
	 * 2.共通定義生成
	 * 3.ログイン
	 *   ＜処理失敗時＞
	 *   (1).ログアウト
	 * 4.カスタムコマンド実行
	 *   ＜処理失敗時＞
	 *   (1).ログアウト
	 * 5.ログアウト
	 * </pre>
	 * 
	 * @param args コマンドライン引数
	 * @throws WebftException Webftクライアントで例外が発生した場合
	 */
	public void execute(String[] args)  throws WebftException  {
		log.debug("********** START **********");
		//共通定義の取得
		RequiredTagBean requiredTagBean = null;
		CommonConfigBean commonConfigBean = null;
		// Both beans come from the same file; the required-tag bean exists only to feed the
		// validator.
		requiredTagBean =  ParseUtils.parseConfigFileToConfigBean(this.configFile, RequiredTagBean.class);
		commonConfigBean =  ParseUtils.parseConfigFileToConfigBean(this.configFile, CommonConfigBean.class);

		//共通定義のチェック
		CommonConfigValidator commonConfigValidator = new CommonConfigValidator();
		// Validation runs before the client is built, so values rejected here never reach the
		// integer parsing in getInitWebftClient.
		commonConfigValidator.checkError(requiredTagBean, commonConfigBean);
		
		//WebftClient必須項目設定
		WebftClient webftClient =  getInitWebftClient(commonConfigBean);

		//WebftClientの初期化
		webftClient.createHttpClient();
		
		
		// The locker is created outside the try but locked inside it, so the finally block also
		// runs release and logout when lock() itself throws.
		FileLocker fileLocker = new FileLocker(Constants.LOCK_FILE_NAME);
		try {
			//多重起動防止
			fileLocker.lock();
			
			//ログイン
            LoginService loginService = new LoginService(webftClient);
            // Retry settings must be set before login is called; blank settings become 0 through
            // the *Val getters.
            loginService.setConnectionRetryCount(commonConfigBean.getConnectionRetryCountVal());//リトライ回数を設定
            loginService.setConnectionRetryInterval(commonConfigBean.getConnectionRetryIntervalVal());//リトライ間隔を設定
			loginService.login(
					commonConfigBean.getGroupId(),
					commonConfigBean.getUserId(),
					commonConfigBean.getPasswd(),
					commonConfigBean.getLoginType());
			//カスタムコマンド実行
			this.executeApi(args, webftClient);
		} catch(WebftException e){
			// WebftException is rethrown unchanged; unchecked exceptions also propagate, and in
			// both cases the finally block still logs out and releases the lock.
			throw e;
		} finally {
			//ログアウト
			try {
				// Logout is attempted even when login failed. Its errors are only logged, so they
				// cannot replace an exception that is already propagating.
				LogoutService logoutService = new LogoutService(webftClient);
				logoutService.logout();
			} catch (Exception e1) {
				log.debug(e1.getMessage(), e1);
			}
			
			// Released only after logout, so another run cannot start while this session is still
			// being closed.
			fileLocker.release();
			log.debug("********** E N D **********");
		}

	}

	/**
	 * webftClientの初期化
	 * @param commonConfigBean CommonConfigBean
	 * @return WebftClient
	 * @throws WebftException WebftClientの初期化に失敗した場合
	 */
	private WebftClient getInitWebftClient(CommonConfigBean commonConfigBean) throws WebftException {
		
		WebftClient webftClient = new WebftClient();
		webftClient.setHostUrl(commonConfigBean.getServerUrl());
		// Proxy settings are applied only when a proxy server is given. In that case the port must
		// parse as an int, and a blank or non-numeric port throws NumberFormatException.
		if (StringUtils.isNotEmpty(commonConfigBean.getProxyServer())) {
			webftClient.setProxyServer(commonConfigBean.getProxyServer());
			webftClient.setProxyPort(Integer.parseInt(commonConfigBean.getProxyPort()));
			webftClient.setProxyConnectionId(commonConfigBean.getProxyConnectionId());
			webftClient.setProxyConnectionPasswd(commonConfigBean.getProxyConnectionPasswd());
		}
		// The configured timeout is multiplied by 1000 for both the socket and connection
		// timeouts, for example 30 becomes 30000; a blank setting gives 0.
		webftClient.setSocketTimeout(commonConfigBean.getRequestTimeoutVal() * 1000);
		webftClient.setConnectionTimeout(commonConfigBean.getRequestTimeoutVal() * 1000);	
		webftClient.getCommonRequestBean().setClientType(Constants.CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN);
			
		return webftClient;
	}

	/**
	 * カスタムコマンド実行
	 * @param args コマンドライン引数
	 * @param webftClient ログイン済みWebftClient
	 * @throws WebftException カスタムコマンド実行に失敗した場合
	 */
	protected abstract void executeApi(String[] args, WebftClient webftClient) throws WebftException;
	
}
