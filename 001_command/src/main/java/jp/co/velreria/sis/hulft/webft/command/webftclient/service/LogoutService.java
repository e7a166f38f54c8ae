/*
 * Ends the server session with the logout action. logout sends only the common parameters and
 * parses the reply into a CommonResponseBean, which is used for the end log line.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.service;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.CommonResponseBean;

import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ログアウトする WebAPIを呼び出すサービス。
 *
 */
public class LogoutService extends AbstractService {

    private static final Logger LOG = LoggerFactory.getLogger(LogoutService.class);

    private String actionName = WebApiInfo.LOGOUT.actionName();

    /**
     * ログアウトする。
     * @throws WebftException
     */
    public void logout() throws WebftException {
        LOG.info("Started API [" + actionName + "]");

        webftClient.setCommonParams();
        webftClient.setActionName(WebApiInfo.LOGOUT);

        CommonResponseBean commonBean = null;
        // Any exception raised while sending or parsing is logged and swallowed, and the end log
        // line is skipped. The two client setup calls above sit outside this guard.
        try {
            HttpResponse response = webftClient.execute();
            commonBean = ParseUtils.parseHttpResponseToResponseBean(response, CommonResponseBean.class);
        } catch (Exception e) {
            // ログアウトで例外は発生させない。

            LOG.error(e.getMessage(), e);
            return;
        }

        LOG.info("Ended  API [" + actionName + "] - " + infoResponse(commonBean));
    }
}
