/*
 * Exports user information, letting a group id and an authorization id given on the command line
 * override the config file. Because the API name is EXPORT_USER_INFORMATION, the base class reads
 * both ids from args. If any common or user argument is non-empty, it copies the common values and
 * both ids into the parsed ExportUserConfigBean. The merged ids are then passed unchanged to
 * ExportService.exportUser along with the temporary file.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportUserConfigBean;
import jp.co.velreria.sis.hulft.webft.command.parameter.ExportParameterBean;
import jp.co.velreria.sis.hulft.webft.command.parameter.ExportUserInformationParameterBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportUserInformationConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.ExportService;

import org.apache.commons.lang3.StringUtils;

/**
 * ユーザー情報のエクスポート処理を行うクラスです。
 *
 */
public class ExportUserInformationExecutor extends ExportExecutor {

  /**
   * コンストラクタ
   *
   * @param configFile コンフィグファイル
   * @param commandInfo コマンド情報
   */
  public ExportUserInformationExecutor(File configFile, CommandInfo commandInfo) {
    super(configFile, commandInfo);
  }

  @Override
  protected ExportConfigValidator getExportConfigValidator() {

    return new ExportUserInformationConfigValidator();
  }

  @Override
  protected ExportConfigBean parseConfigFileToConfigBean() throws WebftException {

    return ParseUtils.parseConfigFileToConfigBean(configFile, ExportUserConfigBean.class);
  }

  @Override
  protected ExportParameterBean createParameterBean() {
    // Must return the user parameter bean, because setSpecificParameter, isSpecifySpecificParameter
    // and the replace method all cast to it.
    return new ExportUserInformationParameterBean();
  }

  @Override
  protected void setSpecificParameter(ExportParameterBean bean, String[] args) {
    ExportUserInformationParameterBean parameterBean = (ExportUserInformationParameterBean)bean;

    // Both ids are read from the same argument array the base class used for the common options.
    parameterBean.setGroupId(CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_GROUP_ID));
    parameterBean.setAuthId(CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_AUTH_ID));
  }

  @Override
  protected boolean isSpecifySpecificParameter(ExportParameterBean specificParameterBean) {
    ExportUserInformationParameterBean bean = (ExportUserInformationParameterBean)specificParameterBean;

    // True when at least one of the two ids is non-empty; both empty means no user argument was
    // given.
    if (!StringUtils.isNotEmpty(bean.getGroupId()) &&
        !StringUtils.isNotEmpty(bean.getAuthId())) {
      return false;
    }
    return true;
  }

  @Override
  protected void replaceSpecificConfigValueWithSpecificParameter(ExportConfigBean configBean, ExportParameterBean specificParameterBean) {
    ExportUserConfigBean userConfigBean = (ExportUserConfigBean)configBean;
    ExportUserInformationParameterBean userParameterBean = (ExportUserInformationParameterBean)specificParameterBean;

    // Both ids are overwritten together. Giving only a group id therefore also replaces the config
    // file's auth id with whatever was read for the absent auth id option.
    userConfigBean.setGroupId(userParameterBean.getGroupId());
    userConfigBean.setAuthId(userParameterBean.getAuthId());

  }

  @Override
  protected WebApiInfo getApiName() {
    return WebApiInfo.EXPORT_USER_INFORMATION;
  }

  @Override
  protected void executeApi(ExportConfigBean configBean, File tempExportFile) throws WebftException {
    ExportUserConfigBean bean = (ExportUserConfigBean)configBean;

    // The ids are passed as they stand, without the path-to-id lookup that the folder-event export
    // performs.
    new ExportService().exportUser(bean.getGroupId(), bean.getAuthId(), tempExportFile);
  }
}
