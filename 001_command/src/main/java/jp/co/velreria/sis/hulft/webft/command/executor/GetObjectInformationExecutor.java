/*
 * Looks up the object ID for an object path and prints it to standard output. executeApi parses
 * the XML config into a bean with Digester and lets -object_path override the configured path. It
 * then validates the bean and calls getObjectInformation. That method resolves the path through
 * the inherited getObjectId and prints the ID, or throws RC_NOT_FOUND when none comes back.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;
import java.io.IOException;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.GetObjectInformationConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.GetObjectInformationConfigValidator;

import org.apache.commons.digester3.Digester;
import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * オブジェクトフルパスからオブジェクトIDを取得する.
 *
 */
public class GetObjectInformationExecutor extends ApiExecutor {

    /** ロガー. */
    private static final Logger log = LoggerFactory
            .getLogger(GetObjectInformationExecutor.class);

    /** 設定ファイル読み込み後の自身 Bean. */
    private GetObjectInformationConfigBean configBean;

    /**
     * コンストラクタ.
     *
     * @param configFile 設定ファイル
     * @param commandInfo コマンド共通設定情報
     */
    public GetObjectInformationExecutor(final File configFile, final CommandInfo commandInfo) {
        // The superclass keeps the config file; executeApi reads it back as this.configFile and
        // also uses the inherited this.requiredTagBean.
        super(configFile, commandInfo);
    }

    /**
     * 実行処理.
     *
     * @param args 引数
     * @throws WebftException Webfile 例外
     */
    @Override
    protected void executeApi(final String[] args) throws WebftException {

        // 設定ファイル読み込み
        this.configBean = parseConfigFile(this.configFile);

        // コマンドライン引数 -object_path
        if (CommandUtils.contains(args, Constants.PARAMETER_OBJECT_PATH)) {
            // The config's path is replaced only when the -object_path flag is present, and then
            // with whatever value getCommandParameterValue returns for it.
            this.configBean.setObjectPath(CommandUtils.getCommandParameterValue(
                    args, Constants.PARAMETER_OBJECT_PATH));
        }

        // オブジェクトパス再設定
        this.configBean.setObjectPath(this.configBean.getObjectPath());

        // 設定ファイル項目チェック
        GetObjectInformationConfigValidator validator =
                new GetObjectInformationConfigValidator();

        // Validation runs after the override, so a path given on the command line is checked the
        // same way as one from the config file.
        validator.checkError(this.requiredTagBean, this.configBean);

        // オブジェクトID取得
        getObjectInformation();
    }

    /**
     * オブジェクトID取得出力.
     *
     * @throws WebftException Webfile 例外
     */
    private void getObjectInformation()
            throws WebftException {

        // オブジェクトIDを取得
        String objectId = getObjectId(this.configBean.getObjectPath());

        // A null or empty ID means the path was not resolved; nothing is printed, and the command
        // ends with RC_NOT_FOUND.
        if (StringUtils.isEmpty(objectId)) {
            throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND, "not found.");
        }

        // システムアウト出力
        System.out.println(objectId);
    }

    /**
     * 設定ファイルのパース.
     *
     * @param configFile 設定ファイル
     * @return 設定ファイルBean
     * @throws WebftException Webfile 例外
     */
    @SuppressWarnings("unchecked")
    private GetObjectInformationConfigBean parseConfigFile(final File configFile)
            throws WebftException {
        // Read errors and malformed XML map to separate return codes; unlike the folder event
        // executor, this parse logs nothing.
        try {

            Digester digester = DigesterLoader.newLoader(
                    new FromAnnotationsRuleModule() {

                        @Override
                        protected void configureRules() {
                            bindRulesFrom(GetObjectInformationConfigBean.class);
                        }
                    }).newDigester();

            // Rules come from the annotations on GetObjectInformationConfigBean, so that bean is
            // the parse result.
            return digester.parse(configFile);

        } catch (IOException e) {
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e);
        } catch (SAXException e) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e);
        }
    }
}
