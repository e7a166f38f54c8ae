/*
 * Deletes stored user information for every LDAP authentication entry the server returns. After
 * validating its config, it fetches the LDAP authentication list once, then calls the LDAP-sync
 * user-information delete service with each entry's auth ID. A failed delete does not stop the
 * loop: failures are logged and reported together as one error at the end.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;
import java.util.List;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.CleanUserInformationConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.CleanUserInformationConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.DeleteUserInformationSyncLdapResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetLdapAuthInformationResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.LdapAuthInformation;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.DeleteUserInformationSyncLdapService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.GetLdapAuthInformationService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ユーザ情報を一括で削除する。
 *
 */
public class CleanUserInformationExecutor extends ApiExecutor {

    private static final Logger log = LoggerFactory.getLogger(CleanUserInformationExecutor.class);

    /**
     * コンストラクタ。
     * @param configFile 設定ファイル。
     * @param commandInfo コマンド情報。
     */
    public CleanUserInformationExecutor(File configFile, CommandInfo commandInfo) {
        super(configFile, commandInfo);
    }

    @Override
    protected void executeApi(String[] args) throws WebftException {
        log.debug("executeApi start");

        // 設定ファイルをパース
        CleanUserInformationConfigBean configBean = ParseUtils.parseConfigFileToConfigBean(configFile,
            CleanUserInformationConfigBean.class);

        // 必須タグの入力チェック
        CleanUserInformationConfigValidator validator = new CleanUserInformationConfigValidator();
        validator.checkError(requiredTagBean, configBean);

        // A failure response from the list request stops the run before any deletion, throwing the
        // server's return code and message.
        GetLdapAuthInformationResponseBean ldapBean = new GetLdapAuthInformationService().
            getLdapAuthInformation("", "", "");
        if (ldapBean.getCommonResponseBean().isFailure()) {
            log.warn(ldapBean.getCommonResponseBean().getReturnCode()
                    + ldapBean.getCommonResponseBean().getErrorMessage());
            throw new WebftException(ldapBean.getCommonResponseBean().getReturnCode(),
                    ldapBean.getCommonResponseBean().getErrorMessage());
        }

        List<LdapAuthInformation> ldapAuthInformation = ldapBean.getLdapAuthInformation();

        // isFailure records whether any delete failed, so the loop can still try every remaining
        // entry before reporting.
        boolean isFailure = false;

        int size = ldapAuthInformation.size();
        // Example: with three entries where the second fails, all three deletes are still
        // requested, one warning names the second auth ID, and RC_USER_INFORMATION_CLEAN_ERROR is
        // thrown afterwards. An empty list makes no delete calls and ends normally.
        for (int i = 0; i < size; i++) {
            DeleteUserInformationSyncLdapResponseBean bean =
                new DeleteUserInformationSyncLdapService().
                    deleteUserInformationSyncLdap(ldapAuthInformation.get(i).getLdapAuthId());

            // レスポンスのチェック
            if (bean.getCommonResponseBean().isFailure()) {
                log.warn("LDAP_AUTH_ID [" + ldapAuthInformation.get(i).getLdapAuthId() + "] "
                + bean.getCommonResponseBean().getReturnCode() + bean.getCommonResponseBean().getErrorMessage());
                isFailure = true;
            }
        }

        // The thrown error carries only the generic return code; the per-entry codes and messages
        // are only in the warn log.
        if (isFailure) {
            throw new WebftException(ReturnCodeConstants.RC_USER_INFORMATION_CLEAN_ERROR);
        }

        log.debug("executeApi end");
    }
}
