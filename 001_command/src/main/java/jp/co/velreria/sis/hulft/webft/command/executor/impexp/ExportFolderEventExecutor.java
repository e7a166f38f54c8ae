/*
 * Exports folder event information through ExportExecutor's flow, with one extra argument, the
 * object path, that can override the config file's path. Because getApiName returns
 * EXPORT_FOLDER_EVENT, the base class calls setSpecificParameter and isSpecifySpecificParameter.
 * If any argument is given, it also calls replaceSpecificConfigValueWithSpecificParameter. Each of
 * these casts to the folder-event bean types that parseConfigFileToConfigBean and
 * createParameterBean produce. At export time, a non-empty object path is turned into an object id
 * before the export service is called.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportFolderEventConfigBean;
import jp.co.velreria.sis.hulft.webft.command.parameter.ExportFolderEventParameterBean;
import jp.co.velreria.sis.hulft.webft.command.parameter.ExportParameterBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportFolderEventConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.ExportService;

import org.apache.commons.lang3.StringUtils;

/**
 * フォルダイベント情報のエクスポート処理を行うクラスです。
 *
 */
public class ExportFolderEventExecutor extends ExportExecutor {

  /**
   * コンストラクタ
   *
   * @param configFile コンフィグファイル
   * @param commandInfo コマンド情報
   */
  public ExportFolderEventExecutor(File configFile, CommandInfo commandInfo) {
    super(configFile, commandInfo);
  }

  @Override
  protected ExportConfigValidator getExportConfigValidator() {
    return new ExportFolderEventConfigValidator();
  }

  @Override
  protected ExportConfigBean parseConfigFileToConfigBean() throws WebftException {
    return ParseUtils.parseConfigFileToConfigBean(configFile, ExportFolderEventConfigBean.class);
  }

  @Override
  protected ExportParameterBean createParameterBean() {
    // Must be the folder-event type, because the specific hooks below cast to it.
    return new ExportFolderEventParameterBean();
  }

  @Override
  protected void setSpecificParameter(ExportParameterBean bean, String[] args) {
    ExportFolderEventParameterBean parameterBean = (ExportFolderEventParameterBean)bean;

    parameterBean.setObjectPath(CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_OBJECT_PATH));

  }

  @Override
  protected boolean isSpecifySpecificParameter(ExportParameterBean specificParameterBean) {
    ExportFolderEventParameterBean bean = (ExportFolderEventParameterBean)specificParameterBean;

    // Counts as given only when the object path is non-empty.
    if (!StringUtils.isNotEmpty(bean.getObjectPath())) {
      return false;
    }

    return true;
  }

  @Override
  protected void replaceSpecificConfigValueWithSpecificParameter(ExportConfigBean configBean, ExportParameterBean specificParameterBean) {
    ExportFolderEventConfigBean folderEventConfigBean = (ExportFolderEventConfigBean)configBean;
    ExportFolderEventParameterBean folderEventParameterBean = (ExportFolderEventParameterBean)specificParameterBean;

    // Copies the argument even when it is empty, which happens when only common arguments were
    // given; executeApi then treats an empty path as no path.
    folderEventConfigBean.setObjectPath(folderEventParameterBean.getObjectPath());
  }

  @Override
  protected WebApiInfo getApiName() {
    return WebApiInfo.EXPORT_FOLDER_EVENT;
  }

  @Override
  protected void executeApi(ExportConfigBean configBean, File tempExportFile) throws WebftException {
    ExportFolderEventConfigBean bean = (ExportFolderEventConfigBean)configBean;

    // With no path, null is passed to exportFolderEvent and no lookup is done.
    String objectId = null;
    if (StringUtils.isNotEmpty(bean.getObjectPath())) {
      // The path is resolved through the inherited getObjectId only when it is non-empty.
      objectId = getObjectId(bean.getObjectPath());
    }

    new ExportService().exportFolderEvent(objectId, tempExportFile);
  }
}
