/*
 * Supplies the authorization-specific parts to the shared import flow in ImportExecutor. These are
 * the ImportAuthorizationConfigValidator, the IMPORT_AUTHORIZATION API identifier and
 * ImportAuthorizationConfigBean as the class the config file is parsed into. Unlike the export
 * executors, it defines no hooks for reading extra command arguments.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportAuthorizationConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ImportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportAuthorizationConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ImportConfigValidator;

/**
 * 権限情報のインポート処理を行うクラスです。
 *
 */
public class ImportAuthorizationExecutor extends ImportExecutor {

  /**
   * コンストラクタ
   *
   * @param configFile コンフィグファイル
   * @param commandInfo コマンド情報
   */
  public ImportAuthorizationExecutor(File configFile, CommandInfo commandInfo) {
    super(configFile, commandInfo);
  }

  @Override
  protected ImportConfigValidator getImportConfigValidator() {
    return new ImportAuthorizationConfigValidator();
  }

  @Override
  protected WebApiInfo getApiName() {
    return WebApiInfo.IMPORT_AUTHORIZATION;
  }

  @Override
  protected ImportConfigBean parseConfigFileToConfigBean() throws WebftException {
    // configFile is the inherited field holding the file given to the constructor.
    return ParseUtils.parseConfigFileToConfigBean(configFile, ImportAuthorizationConfigBean.class);
  }
}
