/*
 * Ends the WebAPI session held by the shared WebftClient by sending the logout action with the
 * common parameters and checking the parsed reply. Unlike login, there is no HTTP status check and
 * no retry: one execute, one parse. A failing return code is thrown as WebftException carrying the
 * shifted code and the server's message.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.service;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftClient;
import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.response.CommonResponseBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.WebApiInfo;

import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogoutService {

	private static final Logger log = LoggerFactory.getLogger(LogoutService.class);
	private WebftClient webftClient = null;

	/**
	 * LogoutServiceを生成する。
	 * 
	 * @param webftClient WebAPI実行用クライアント
	 */
	public LogoutService(WebftClient webftClient) {
		this.webftClient = webftClient;
	}

	/**
	 * ログアウト処理(WebAPI)を実行する。
	 *
	 * @throws WebftException
	 */
	public void logout() throws WebftException {
		log.debug("********** START **********");
		webftClient.setActionName(WebApiInfo.LOGOUT);
		webftClient.setCommonParams();

		HttpResponse response = webftClient.execute();
		CommonResponseBean commonResponseBean = ParseUtils.parseHttpResponseToResponseBean(response, CommonResponseBean.class);
		// isFailure treats everything except a WebAPI code of 0 as failure, including a reply that
		// has no return code.
		if (commonResponseBean.isFailure()) {
			log.debug(commonResponseBean.getReturnCode() + commonResponseBean.getErrorMessage());
			throw new WebftException(commonResponseBean.getReturnCode(), commonResponseBean.getErrorMessage());
		}
		log.debug("********** E N D **********");

	}

}
