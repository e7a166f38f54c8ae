/*
 * Exports authorization information by plugging authorization-specific pieces into the shared
 * export flow of ExportExecutor. Those pieces are a config bean parsed as
 * ExportAuthorizationConfigBean, its own validator, and a call to ExportService.exportAuth that
 * writes into the temporary file the base class later moves to the export directory. Only the
 * common update flag, export directory and file name arguments apply, so the specific-parameter
 * hooks do nothing.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportAuthorizationConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.parameter.ExportParameterBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportAuthorizationConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.ExportService;

/**
 * 権限情報のエクスポート処理を行うクラスです。
 *
 */
public class ExportAuthorizationExecutor extends ExportExecutor {

  /**
   * コンストラクタ
   *
   * @param configFile コンフィグファイル
   * @param commandInfo コマンド情報
   */
  public ExportAuthorizationExecutor(File configFile, CommandInfo commandInfo) {
    super(configFile, commandInfo);
  }

  @Override
  protected ExportConfigValidator getExportConfigValidator() {
    return new ExportAuthorizationConfigValidator();
  }

  @Override
  protected ExportConfigBean parseConfigFileToConfigBean() throws WebftException {
    // The base class keeps the returned bean in its field and overwrites its common values with
    // any non-empty command arguments before validating it.
    return ParseUtils.parseConfigFileToConfigBean(configFile, ExportAuthorizationConfigBean.class);
  }

  @Override
  protected ExportParameterBean createParameterBean() {
    return new ExportParameterBean();
  }

  /**
   * Left empty because the base class only calls the specific hooks for the user information and
   * folder event API names, and this class reports EXPORT_AUTHORIZATION.
   */
  @Override
  protected void setSpecificParameter(ExportParameterBean bean, String[] args) {
  }

  @Override
  protected boolean isSpecifySpecificParameter(ExportParameterBean specificParameterBean) {
    return false;
  }

  @Override
  protected void replaceSpecificConfigValueWithSpecificParameter(ExportConfigBean configBean, ExportParameterBean specificParameterBean) {
  }

  @Override
  protected WebApiInfo getApiName() {

    return WebApiInfo.EXPORT_AUTHORIZATION;
  }

  @Override
  protected void executeApi(ExportConfigBean configBean, File tempExportFile) throws WebftException {
    // The config bean is not consulted; only the temporary file path built by executeExport is
    // passed on.
    new ExportService().exportAuth(tempExportFile);
  }
}
