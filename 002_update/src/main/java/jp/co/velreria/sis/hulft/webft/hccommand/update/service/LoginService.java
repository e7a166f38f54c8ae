/*
 * Logs in to the WebAPI through a shared WebftClient and keeps the returned session in that client
 * for later calls. The request parameters are set once, and then execute runs inside a loop. A
 * non-200 status or any WebftException raised in the try block leads to a pause through
 * connectionSleep and another attempt, until the retry count is used up. After a parsed reply, a
 * success code stores the session through updateSession and a failure code is thrown as
 * WebftException. Both retry settings default to 0, which gives a single attempt with no pause.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.service;

import java.io.IOException;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftClient;
import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.response.CommonResponseBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.WebApiInfo;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginService {
	
	private static final Logger log = LoggerFactory.getLogger(LoginService.class);
	private WebftClient webftClient = null;
	/**
	 * Number of extra attempts after the first, so login makes at most connectionRetryCount + 1
	 * calls.
	 */
	private int connectionRetryCount = 0;
	/**
	 * Pause between attempts in seconds; connectionSleep converts it to milliseconds.
	 */
	private int connectionRetryInterval = 0;
	/**
	 * ログイン処理の接続リトライ回数を取得する。
	 * @return ログイン処理の接続リトライ回数
	 */
	public int getConnectionRetryCount() {
		return connectionRetryCount;
	}

	/**
	 * ログイン処理の接続リトライ回数を設定する。
	 * @param connectionRetryCount ログイン処理の接続リトライ回数
	 */
	public void setConnectionRetryCount(int connectionRetryCount) {
		this.connectionRetryCount = connectionRetryCount;
	}

	/**
	 * ログイン処理の接続リトライ間隔を取得する。
	 * @return ログイン処理の接続リトライ間隔
	 */
	public int getConnectionRetryInterval() {
		return connectionRetryInterval;
	}
	
	/**
	 * ログイン処理の接続リトライ間隔を設定する。
	 * @param connectionRetryInterval ログイン処理の接続リトライ間隔
	 */
	public void setConnectionRetryInterval(int connectionRetryInterval) {
		this.connectionRetryInterval = connectionRetryInterval;
	}
	
	
	
	
	
	public LoginService(WebftClient webftClient) {
		this.webftClient = webftClient;
	}

	/**
	 * ログイン処理(WebAPI)をログイン種別0で実行する。
	 * 
	 * @param groupId グループID
	 * @param userId ユーザーID
	 * @param passwd パスワード
	 * @throws WebftException
	 */
	public void login(String groupId, String userId, String passwd) throws WebftException {
		login(groupId, userId, passwd, Constants.DEFAULT_LOGIN_TYPE);
	}

	/**
	 * ログイン処理(WebAPI)を実行する。
	 * 接続に失敗した場合は、接続リトライ回数までリトライ間隔をあけて再実行する。
	 *
	 * @param groupId グループID
	 * @param userId ユーザーID
	 * @param passwd パスワード
	 * @param loginType ログイン種別
	 * @throws WebftException
	 */
	public void login(String groupId, String userId, String passwd, String loginType) throws WebftException {
		log.debug("********** START **********");
		log.debug("parameter：groupId=" + groupId +
				",userId=" + userId + ",loginType=" + loginType);

		// Parameters are added once here, before the loop, and each retry only calls execute
		// again.
		webftClient.setCommonParams();

		webftClient.setActionName(WebApiInfo.LOGIN);

		webftClient.addParam("group_id", groupId);
		webftClient.addParam("user_id", userId);
		webftClient.addParam("passwd", passwd);
		webftClient.addParam("login_type", loginType);

		HttpResponse response = null;
		CommonResponseBean commonResponseBean = null;
		// リトライ回数
		int maxLoginCount = connectionRetryCount;
		// 実行済みの試行回数
		int loginExecCount = 0;
		boolean retryExecFlag = true;
		while (retryExecFlag) {
			try {
				//WebAPI実行
				response = webftClient.execute();

				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					// Closes the response body before throwing so the unread content is not left
					// open. The exception is caught below and counts as a retryable failure.
					response.getEntity().getContent().close();
					throw new WebftException(
							ReturnCodeConstants.RC_NETWORK_ERROR,
							"HTTPStatusCode: " + response.getStatusLine().getStatusCode()
					);
				}
				//レスポンスをBeanに変換
				commonResponseBean = ParseUtils.parseHttpResponseToResponseBean(response, CommonResponseBean.class);
				//ループを抜ける
				retryExecFlag = false;
			} catch (IOException e) {
				// An IOException, for example from closing the body, is wrapped and thrown at once
				// without a retry.
				throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
			} catch (WebftException e) {
				// リトライ回数が規定回数に達した場合にはリトライさせず
				// 例外をスロー
				if (loginExecCount >= maxLoginCount) {
					log.debug(e.getMessage(), e);
					throw e;
				} else {
					log.debug(e.getMessage(), e);
					// リトライ回数が規定回数を越えていない場合にはリトライ間隔スリープ
					connectionSleep();
				}
			}

			// The counter is raised after each failed pass. With a retry count of 2, the checks
			// see 0, 1 and 2, and the third failure is the one rethrown, for three attempts in
			// total.
			loginExecCount++;
		}

		// Reached only after the loop cleared retryExecFlag following a parse; every other way out
		// of the loop throws.
		if (commonResponseBean.isSuccess()) {
			//Session情報更新(セッションIDを保持)
			webftClient.updateSession(commonResponseBean);
		} else {
			log.debug("login error: ReturnCode=" + commonResponseBean.getReturnCode()
					+ ", ErrorMessage=" + commonResponseBean.getErrorMessage()
			);
			// The code passed on is the shifted value, for example 10003 for a WebAPI code of 3.
			throw new WebftException(commonResponseBean.getReturnCode(),
					commonResponseBean.getErrorMessage()
			);
		}
		log.debug("********** E N D **********");
	}

	/**
	 * リトライインターバルの間スリープする。
	 *
	 * @throws WebftException
	 */
	private void connectionSleep() throws WebftException {
		try {
			// リトライ間隔＝接続リトライ間隔 * 1000(秒→ミリ秒変換)
			int interval = connectionRetryInterval * 1000;
			// A zero interval skips the sleep; an interval of 5 seconds gives a pause of 5000 ms.
			if (interval != 0) {
				Thread.sleep(interval);
			}
		} catch (InterruptedException e) {
			// An interrupted pause ends the login with a network error instead of going on to
			// retry.
			throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
		}
	}

	
	
}
