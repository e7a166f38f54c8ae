/*
 * Exports group information through ExportExecutor's shared flow. It contributes the
 * ExportGroupConfigBean type, the group validator and the ExportService.exportGroup call that
 * fills the temporary file. EXPORT_GROUP_INFORMATION is not one of the API names that take the
 * specific-parameter branch, so only the common update flag, export directory and file name
 * arguments can override the config file, and the specific hooks stay empty.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportGroupConfigBean;
import jp.co.velreria.sis.hulft.webft.command.parameter.ExportParameterBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportGroupInformationConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.ExportService;

/**
 * グループ情報のエクスポート処理を行うクラスです。
 *
 */
public class ExportGroupInformationExecutor extends ExportExecutor {

  /**
   * コンストラクタ
   *
   * @param configFile コンフィグファイル
   * @param commandInfo コマンド情報
   */
  public ExportGroupInformationExecutor(File configFile, CommandInfo commandInfo) {
    super(configFile, commandInfo);
  }

  @Override
  protected ExportConfigValidator getExportConfigValidator() {

    // A new validator is created on each call; the base class calls this once per run, after the
    // argument merge.
    return new ExportGroupInformationConfigValidator();
  }

  @Override
  protected ExportConfigBean parseConfigFileToConfigBean() throws WebftException {

    return ParseUtils.parseConfigFileToConfigBean(configFile, ExportGroupConfigBean.class);
  }

  @Override
  protected ExportParameterBean createParameterBean() {
    // A plain parameter bean suffices since no group-specific arguments are read.
    return new ExportParameterBean();
  }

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
    return WebApiInfo.EXPORT_GROUP_INFORMATION;
  }

  @Override
  protected void executeApi(ExportConfigBean configBean, File tempExportFile) throws WebftException {
    // Only the temporary file is passed; the service call takes no values from the config bean.
    new ExportService().exportGroup(tempExportFile);
  }
}
