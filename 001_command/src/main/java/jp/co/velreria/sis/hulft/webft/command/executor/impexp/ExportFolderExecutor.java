/*
 * Exports folder information through ExportExecutor's shared flow, supplying the folder config
 * bean class, its validator and the ExportService.exportFolder call that writes the temporary
 * file. Only the common update flag, export directory and file name arguments apply. EXPORT_FOLDER
 * is not one of the API names the base class routes to the specific hooks, so those hooks are
 * empty or return false.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportFolderConfigBean;
import jp.co.velreria.sis.hulft.webft.command.parameter.ExportParameterBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportFolderConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.ExportService;

/**
 * フォルダ情報のエクスポート処理を行うクラスです。
 *
 */
public class ExportFolderExecutor extends ExportExecutor {

  /**
   * コンストラクタ
   *
   * @param configFile コンフィグファイル
   * @param commandInfo コマンド情報
   */
  public ExportFolderExecutor(File configFile, CommandInfo commandInfo) {
    super(configFile, commandInfo);
  }

  @Override
  protected ExportConfigValidator getExportConfigValidator() {
    return new ExportFolderConfigValidator();
  }

  @Override
  protected ExportConfigBean parseConfigFileToConfigBean() throws WebftException {
    return ParseUtils.parseConfigFileToConfigBean(configFile, ExportFolderConfigBean.class);
  }

  @Override
  protected ExportParameterBean createParameterBean() {
    // A plain parameter bean is enough because no folder-specific arguments are read.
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

    return WebApiInfo.EXPORT_FOLDER;
  }

  @Override
  protected void executeApi(ExportConfigBean configBean, File tempExportFile) throws WebftException {
    // Nothing from the config bean is sent to the service; the base class has already used it for
    // the target directory and file name.
    new ExportService().exportFolder(tempExportFile);
  }
}
