/*
 * Runs one command against the WebFT server in a fixed order. execute parses the config file into
 * the required-tag bean and the common bean, validates them, and fills blank numeric settings with
 * "0". It then takes a file lock built from the group and user IDs, configures the shared
 * WebftClient, logs in with retries, and hands control to the subclass's executeApi. Logout and
 * lock release run in the finally block however executeApi ends. Subclasses use the protected
 * helpers, which call one service each and turn a failed common response into a WebftException
 * carrying the server's return code and message.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.CommonConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.FileLocker;
import jp.co.velreria.sis.hulft.webft.command.util.LocalUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.CommonConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.RequiredTagBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.WebftClient;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteObjectResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetObjectPathResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetObjectResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.LoginResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.DeleteObjectService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetObjectPathService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetObjectService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.LoginService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.LogoutService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * WebFTコマンドのAPI呼び出しの抽象クラス。
 *
 */
public abstract class ApiExecutor {

    private static final Logger log = LoggerFactory.getLogger(ApiExecutor.class);

    /**
     * WebFTクライアント
     */
    protected WebftClient webftClient = WebftClient.getInstance();

    /**
     * 設定ファイル。
     */
    protected File configFile;

    /**
     * コマンド情報。
     */
    protected CommandInfo commandInfo;

    /**
     * 必須レベルファイルのBeanクラス
     */
    protected RequiredTagBean requiredTagBean;

    /**
     * 共通設定ファイルのBeanクラス
     */
    private CommonConfigBean commonConfigBean;

    /**
     * コンストラクタ。
     * @param configFile 設定ファイル。
     * @param commandInfo コマンド情報。
     */
    public ApiExecutor(File configFile, CommandInfo commandInfo) {
        this.configFile = configFile;
        this.commandInfo = commandInfo;
    }

    /**
     * 処理を実行する。
     * @param args コマンドライン引数の入力値。
     */
    public void execute(String[] args) throws WebftException {

        // 設定ファイルをパース
        requiredTagBean = ParseUtils.parseConfigFileToConfigBean(configFile, RequiredTagBean.class);
        // Both beans are read from the same config file; requiredTagBean stays in a protected
        // field so subclasses can pass it to their own validators.
        commonConfigBean = ParseUtils.parseConfigFileToConfigBean(configFile, CommonConfigBean.class);

        // 必須タグの入力チェック
        CommonConfigValidator validator = new CommonConfigValidator();
        // Validation runs before the blank defaults below are filled in, so the validator sees the
        // values exactly as they are written in the file.
        validator.checkError(requiredTagBean, commonConfigBean);
        // タイムアウトのタグが未セットの場合は0をセット
        if (StringUtils.isBlank(commonConfigBean.getRequestTimeout())) {
            // The default matters because this value is later passed to Integer.parseInt, which
            // would throw NumberFormatException on a blank string.
            commonConfigBean.setRequestTimeout("0");
        }
        // 接続リトライ回数のタグが未セットの場合は0をセット
        if (StringUtils.isBlank(commonConfigBean.getConnectionRetryCount())) {
            // With "0", login makes a single attempt and rethrows the first exception it gets.
            commonConfigBean.setConnectionRetryCount("0");
        }
        // 接続リトライ間隔のタグが未セットの場合は0をセット
        if (StringUtils.isBlank(commonConfigBean.getConnectionRetryInterval())) {
            // With "0", connectionSleep computes an interval of 0 and skips the sleep between
            // login attempts.
            commonConfigBean.setConnectionRetryInterval("0");
        }
        // ログイン種別のタグが未設定の場合0をセット
        if (StringUtils.isBlank(commonConfigBean.getLoginType())) {
            commonConfigBean.setLoginType("0");
        }

        // lock() is called inside the try, so release() in the finally block runs on every exit
        // path from that point on, including a failed login.
        FileLocker fileLocker =
                new FileLocker(commonConfigBean.getGroupId(), commonConfigBean.getUserId());

        try {
            // ロック処理
            fileLocker.lock();

            // WebFTクライアントの設定
            webftClient.setHostUrl(commonConfigBean.getServerUrl());
            // プロクシ設定
            if (StringUtils.isNotEmpty(commonConfigBean.getProxyServer())) {
                // Proxy settings are applied only when a proxy server is configured; the port is
                // then parsed as an integer, so a blank or non-numeric port throws
                // NumberFormatException here.
                webftClient.setProxyServer(commonConfigBean.getProxyServer());
                webftClient.setProxyPort(Integer.parseInt(commonConfigBean.getProxyPort()));
                webftClient.setProxyConnectionId(commonConfigBean.getProxyConnectionId());
                webftClient.setProxyConnectionPasswd(commonConfigBean.getProxyConnectionPasswd());
            }

            // タイムアウトの設定(webftclientの単位がミリ秒、コンフィグは秒なので*1000)
            webftClient.setSocketTimeout(Integer.parseInt(commonConfigBean.getRequestTimeout()) * 1000);
            // The same seconds value drives both the socket and the connection timeout.
            // createHttpClient comes after all the setters so the client is built with these
            // settings.
            webftClient.setConnectionTimeout(Integer.parseInt(commonConfigBean.getRequestTimeout()) * 1000);
            webftClient.createHttpClient();

            // クライアントタイプを設定
            commonConfigBean.setClientType(commandInfo.clientType());
            // The client type is stored both in the common bean, where setCommonParams reads it,
            // and in the client's common request bean.
            webftClient.getCommonRequestBean().setClientType(commandInfo.clientType());

            // 言語タイプを設定
            webftClient.getCommonRequestBean().setLanguageType(commonConfigBean.getLanguageType());

            // ログイン処理
            this.login();

            // APIを呼び出す
            executeApi(args);
        } catch (WebftException e) {
            throw e;
        } finally {
            // Logout failures are only logged at debug level, so an exception from the finally
            // block cannot replace one already propagating from login or executeApi, and the lock
            // release below still runs.
            try {
                // ログアウト処理
                this.logout();
            } catch (Exception ex) {
                log.debug(ex.getMessage(), ex);
            }

            // ロック解除
            fileLocker.release();
        }
    }

    /**
     * ログイン処理。
     */
    private void login() throws WebftException {
        // The total number of attempts is one plus the retry count. With a count of 2, attempts
        // run with loginExecCount 0, 1 and 2, and the third failure is rethrown because 2 >= 2.
        int maxLoginCount = Integer.parseInt(commonConfigBean.getConnectionRetryCount());
        int loginExecCount = 0;
        boolean retryExecFlag = true;
        LoginResponseBean loginResponseBean = null;

        while (retryExecFlag) {
           try {
               loginResponseBean =
                   new LoginService().login(commonConfigBean.getGroupId(), commonConfigBean.getUserId(),
                       commonConfigBean.getPasswd(), commonConfigBean.getLoginType(), CommonUtils.getClientHost());
               // Any returned response ends the loop, even one that reports failure. Only
               // exceptions are retried; a failure response is handled after the loop.
               retryExecFlag = false;
           } catch (WebftException e) {
               // ログインリトライ回数を超えた場合は処理終了
               if (loginExecCount >= maxLoginCount) {
                   throw e;
               }

               log.debug(e.getMessage(), e);
               // connectionRetryIntervalの値を基にスリープ
               connectionSleep();
           }
           loginExecCount++;
        }

        // loginResponseBean is set here, because the loop only ends through a returned response or
        // a thrown exception.
        if (loginResponseBean.getCommonResponseBean().isFailure()) {
            log.debug(loginResponseBean.getCommonResponseBean().getReturnCode()
                    + loginResponseBean.getCommonResponseBean().getErrorMessage());
            throw new WebftException(loginResponseBean.getCommonResponseBean().getReturnCode(),
                    loginResponseBean.getCommonResponseBean().getErrorMessage());
        }
    }

    /**
     * 接続タイムアウトによるリトライ時のスリープ設定。
     * @throws WebftException コマンドに関する基礎的な例外が発生した場合にスローされる。
     */
    private void connectionSleep() throws WebftException {
        try {
            // 設定ファイルの秒数を元にミリ秒に変換して取得
            int interval = Integer.parseInt(commonConfigBean.getConnectionRetryInterval()) * 1000;
            if (interval != 0) {
                // スリープを行う
                Thread.sleep(interval);
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait is reported as a network error; it is thrown from
            // inside login's catch block and therefore ends the retry loop.
            throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e);
        }
    }

    /**
     * ログアウト処理。
     */
    private void logout() throws WebftException {
        new LogoutService().logout();
    }

    /**
     * APIを呼び出す。
     * @param args コマンドライン引数の入力値。
     * @throws WebftException コマンドに関する基礎的な例外が発生した場合に実行される。
     */
    abstract protected void executeApi(String[] args) throws WebftException;

    /**
     * 各APIに設定共通パラメータをセットする
     */
    protected void setCommonParams() {
        // jsessionidをパラメータにセット
        if (commonConfigBean.getJsessionid() != null) {
            // jsessionid, session_validation and client_type are added only when they are set.
            // client_type is assigned in execute before executeApi runs, and this helper reads
            // commonConfigBean, so it only works after execute has parsed the config.
            webftClient.addParam("jsessionid", commonConfigBean.getJsessionid());
        }
        if (commonConfigBean.getSessionValidation() != null) {
            webftClient.addParam("session_validation", commonConfigBean.getSessionValidation());
        }
        // クライアントタイプをパラメータにセット
        if (commonConfigBean.getClientType() != null) {
            webftClient.addParam("client_type", commonConfigBean.getClientType());
        }
        // 言語タイプをパラメータにセット
        if (StringUtils.isNotEmpty(commonConfigBean.getLanguageType())) {
            // language_type is always added: the configured value when it is non-empty, otherwise
            // a value chosen from the system locale by LocalUtils.isJapan.
            webftClient.addParam("language_type", commonConfigBean.getLanguageType());
        } else {
            // システムの言語タイプから設定（0=日本語、1=英語）
            if (LocalUtils.isJapan()) {
                webftClient.addParam("language_type", Constants.LANGUAGE_TYPE_JAPAN);
            } else {
                webftClient.addParam("language_type", Constants.LANGUAGE_TYPE_ENGLISH);
            }
        }
    }

    /**
     * リモート環境のパスを取得する。
     * @param objectId オブジェクトID
     * @return オブジェクトパス
     * @throws WebftException コマンドに関する基礎的な例外が発生した場合に実行される。
     */
    protected String getObjectPath(String objectId) throws WebftException {
        // A failure response becomes a WebftException with the server's code and message. A
        // successful response with an empty path is reported as RC_NOT_FOUND, so callers always
        // receive a non-empty path.
        GetObjectPathResponseBean getObjectPathResponseBean = new GetObjectPathService().getPath(objectId);

        // レスポンスのチェック
        if (getObjectPathResponseBean.getCommonResponseBean().isFailure()) {
            log.debug(getObjectPathResponseBean.getCommonResponseBean().getReturnCode()
                    + getObjectPathResponseBean.getCommonResponseBean().getErrorMessage());
            throw new WebftException(getObjectPathResponseBean.getCommonResponseBean().getReturnCode(),
                    getObjectPathResponseBean.getCommonResponseBean().getErrorMessage());
        }

        if (StringUtils.isEmpty(getObjectPathResponseBean.getObjectPath())) {
            throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND, "not found.");
        }

        return getObjectPathResponseBean.getObjectPath();
    }

    /**
     * リモート環境のオブジェクトIDを取得する。
     * @param objectPath オブジェクトパス
     * @return オブジェクトID
     * @throws WebftException コマンドに関する基礎的な例外が発生した場合に実行される。
     */
    protected String getObjectId(String objectPath) throws WebftException {
        // This is the reverse lookup of getObjectPath, with the same checks: a failure response
        // throws with the server's code, and an empty ID throws RC_NOT_FOUND.
        GetObjectPathResponseBean getObjectPathResponseBean = new GetObjectPathService().getId(objectPath);

        // レスポンスのチェック
        if (getObjectPathResponseBean.getCommonResponseBean().isFailure()) {
            log.debug(getObjectPathResponseBean.getCommonResponseBean().getReturnCode()
                    + getObjectPathResponseBean.getCommonResponseBean().getErrorMessage());
            throw new WebftException(getObjectPathResponseBean.getCommonResponseBean().getReturnCode(),
                    getObjectPathResponseBean.getCommonResponseBean().getErrorMessage());
        }

        if (StringUtils.isEmpty(getObjectPathResponseBean.getObjectId())) {
            throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND, "not found.");
        }

        return getObjectPathResponseBean.getObjectId();
    }

    /**
     * リモート環境の情報を取得する。
     * @param objectId オブジェクトID
     * @return レスポンス情報
     * @throws WebftException コマンドに関する基礎的な例外が発生した場合に実行される。
     */
    protected GetObjectResponseBean getObjectResponse(String objectId) throws WebftException {
        // This overload fixes the list type to "both" and subfolder to "false" and passes them to
        // GetObjectService unchanged.
        return getObjectResponse(objectId, "both", "false");
    }

    /**
     * リモート環境の情報を取得する。
     * @param objectId オブジェクトID
     * @param objtreeType リストの種類
     * @param subfolder サブフォルダ
     * @return レスポンス情報
     * @throws WebftException コマンドに関する基礎的な例外が発生した場合に実行される。
     */
    protected GetObjectResponseBean getObjectResponse(String objectId, String objtreeType, String subfolder)
            throws WebftException {

        // Unlike the path and ID lookups, only the failure flag is checked here; the bean is
        // returned to the caller as it came back.
        GetObjectResponseBean getObjectResponse =
            new GetObjectService().getObject(objectId, objtreeType, subfolder);

        // レスポンスのチェック
        if (getObjectResponse.getCommonResponseBean().isFailure()) {
            log.debug(getObjectResponse.getCommonResponseBean().getReturnCode()
                    + getObjectResponse.getCommonResponseBean().getErrorMessage());
            throw new WebftException(getObjectResponse.getCommonResponseBean().getReturnCode(),
                    getObjectResponse.getCommonResponseBean().getErrorMessage());
        }

        return getObjectResponse;
    }

    /**
     * リモート環境のオブジェクトを削除する。
     * @param objectId オブジェクトID
     * @throws WebftException コマンドに関する基礎的な例外が発生した場合に実行される。
     */
    protected void deleteObject(String objectId) throws WebftException {
        // A failure response throws, so a caller deleting in a loop stops at the first object that
        // fails, and objects deleted before it stay deleted.
        DeleteObjectResponseBean deleteObjectResponseBean =
                new DeleteObjectService().deleteObject(objectId);

        // レスポンスのチェック
        if (deleteObjectResponseBean.getCommonResponseBean().isFailure()) {
            log.debug(deleteObjectResponseBean.getCommonResponseBean().getReturnCode()
                    + deleteObjectResponseBean.getCommonResponseBean().getErrorMessage());
            throw new WebftException(deleteObjectResponseBean.getCommonResponseBean().getReturnCode(),
                    deleteObjectResponseBean.getCommonResponseBean().getErrorMessage());
        }
    }
}
