/*
 * Runs one export command end to end for the concrete executors. executeApi(String[]) parses the
 * config file into a bean, lets command arguments override its values, validates it, and checks
 * the export directory and any existing target file. executeExport then asks the subclass hook
 * executeApi(ExportConfigBean, File) to write into a temporary directory beside the jar, and
 * moveExportFile moves the result into place. The parsed bean is held in a field that executeApi
 * assigns first and executeExport reads, so executeExport only works after that assignment.
 * Subclasses supply the bean type, validator, parameter bean and API call through the abstract
 * hooks.
 */
package jp.co.velreria.sis.hulft.webft.command.executor.impexp;

import java.io.File;
import java.io.IOException;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.impexp.ExportConfigBean;
import jp.co.velreria.sis.hulft.webft.command.executor.ApiExecutor;
import jp.co.velreria.sis.hulft.webft.command.parameter.ExportParameterBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.command.validator.impexp.ExportConfigValidator;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * エクスポート処理を行うクラスです。
 *
 */
public abstract class ExportExecutor extends ApiExecutor {

  /**  エクスポートコンフィグバインド情報のバインドクラス*/
  private ExportConfigBean configBean;

  /**
   * Validator applied to the config bean after arguments have been merged in, before any file
   * checks.
   */
  protected abstract ExportConfigValidator getExportConfigValidator();

  protected abstract ExportConfigBean parseConfigFileToConfigBean() throws WebftException;

  /**
   * The returned bean is also handed to the three specific hooks, so a subclass that casts there
   * must return its own parameter type here.
   */
  protected abstract ExportParameterBean createParameterBean();

  protected abstract void setSpecificParameter(ExportParameterBean bean, String[] args);

  protected abstract boolean isSpecifySpecificParameter(ExportParameterBean specificParameterBean);

  protected abstract void replaceSpecificConfigValueWithSpecificParameter(ExportConfigBean configBean, ExportParameterBean specificParameterBean);

  protected abstract WebApiInfo getApiName();

  /**
   * Writes the exported data to tempExportFile; the base class moves that file to the export
   * directory afterwards.
   */
  protected abstract void executeApi(ExportConfigBean configBean, File tempExportFile) throws WebftException;

  /**
   * コンストラクタ
   *
   * @param configFile エクスポートコンフィグ
   * @param commandInfo コマンド情報
   */
  public ExportExecutor(File configFile, CommandInfo commandInfo) {
    super(configFile, commandInfo);
  }

  @Override
  protected void executeApi(String[] args) throws WebftException {
    configBean = parseConfigFileToConfigBean();

    // パラメータBeanの生成
    ExportParameterBean parameterBean = createParameterBean();

    // 共通パラメータの取得
    setCommonParameter(parameterBean, args);

    // 引数からのパラメータの設定
    if (isExistSpecificValue()) {
      // 個別パラメータの取得
      setSpecificParameter(parameterBean, args);

      // One non-empty argument of either kind is enough, and both replace methods then overwrite
      // every field they handle. For example, giving only the update flag also sets the export
      // directory and file name to whatever was read for them from args.
      if (isSpecifyCommonParameter(parameterBean) || isSpecifySpecificParameter(parameterBean)) {
        // パラメータ指定の場合、コンフィグBeanの値を置換する
        configBean.setSpecifiedParameterFlag(true);

        replaceCommonConfigValueWithCommonParameter(configBean, parameterBean);
        replaceSpecificConfigValueWithSpecificParameter(configBean, parameterBean);
      }
    } else {

      // 個別パラメータを持たない場合
      if (isSpecifyCommonParameter(parameterBean)) {
        configBean.setSpecifiedParameterFlag(true);
        replaceCommonConfigValueWithCommonParameter(configBean, parameterBean);
      }
    }

    // Validation runs after the merge, so it checks the values that will actually be used.
    ExportConfigValidator validator = getExportConfigValidator();

    // エクスポートコンフィグバインド情報のエラーチェック処理を呼び出す。
    validator.checkError(requiredTagBean, configBean);

    // 登録時ディレクトリの存在チェック
    File exportDirectory = new File(configBean.getExportDirectory());
    // A missing directory is reported as a local write error before any export request is made.
    if (!exportDirectory.exists()) {
      //登録時ディレクトリが存在しない場合
      throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR);
    }

    // フォルダの区切り文字処理
    if(configBean.getExportDirectory().lastIndexOf(File.separator) + 1 != configBean.getExportDirectory().length()){
      // Makes the directory end with the separator so the file name can be appended by plain
      // concatenation. For example, "/tmp/out" has its last "/" at index 4; 4+1=5 differs from the
      // length 8, so it becomes "/tmp/out/". For "/tmp/out/", 8+1=9 equals its length, so it is
      // left alone.
      configBean.setExportDirectory(configBean.getExportDirectory() + File.separator);
    }

    // 任意項目の設定初期化
    if (StringUtils.isEmpty(configBean.getUpdateFlag())) {
      // An omitted or empty update flag means an existing file must not be replaced.
      configBean.setUpdateFlag("false");
    }

    // エクスポートファイルが存在するかチェック
    File exportFile = new File(configBean.getExportDirectory() + configBean.getExportFileName());
    if (exportFile.exists()) {
      boolean isFile = exportFile.isFile();
      // Fails when the path exists but is not a regular file, or when the update flag is "false"
      // in any letter case. Any other flag value, such as "true" or "TRUE", lets moveExportFile
      // replace an existing file.
      if (!isFile || (isFile && StringUtils.equals("false", configBean.getUpdateFlag().toLowerCase()))) {
        throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_EXISTS);
      }
    }

    executeExport();
  }

  /**
   * エクスポートを実行する。
   * @throws WebftException
   */
  private void executeExport() throws WebftException {

    File directory;

    try {
      // The temporary file goes in a fixed subdirectory of the jar's directory, under the same
      // name as the final export file; any failure to find the jar directory becomes a local write
      // error.
      directory = new File(CommonUtils.getJarDirectory(), Constants.TEMPORARY_DIRECTORY);
    } catch (Exception e1) {
      throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e1);
    }

    String tempFolderPath;
    try {
      // Canonical path plus a trailing separator, so the file name can be concatenated directly.
      tempFolderPath = directory.getCanonicalPath() + File.separator;
    } catch (IOException e) {
      throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e);
    }

    File tempExportFile = new File(tempFolderPath + configBean.getExportFileName());
    // The subclass hook gets the merged bean and the temporary file; if it throws, no move is
    // attempted.
    executeApi(configBean, tempExportFile);

    // テンポラリのエクスポートファイルを登録時ディレクトリに移動させる。
    File exportFile = new File(configBean.getExportDirectory() + configBean.getExportFileName());
    moveExportFile(tempExportFile, exportFile);

  }

  /**
   * 個別パラメータを持つAPIかどうかを判定する。
   *
   * @return ユーザー情報、フォルダイベント情報のエクスポートの場合true
   */
  private boolean isExistSpecificValue() {
    // Only user information and folder event export take the specific-parameter path; other types
    // only use the common parameters.
    if (getApiName() == WebApiInfo.EXPORT_USER_INFORMATION || getApiName() == WebApiInfo.EXPORT_FOLDER_EVENT) {
      return true;
    }
    return false;
  }

  private void setCommonParameter(ExportParameterBean bean, String[] args) {

    bean.setUpdateFlag(CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_UPDATE_FLAG));
    bean.setExportDirectory(CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_EXPORT_DIRECTORY));
    bean.setExportFileName(CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_EXPORT_FILE_NAME));
  }

  /**
   * Returns true as soon as any one of the three common arguments is non-empty, and false only
   * when all three are null or empty.
   */
  private boolean isSpecifyCommonParameter(ExportParameterBean commonParameterBean) {
    if (!StringUtils.isNotEmpty(commonParameterBean.getUpdateFlag()) &&
        !StringUtils.isNotEmpty(commonParameterBean.getExportDirectory()) &&
        !StringUtils.isNotEmpty(commonParameterBean.getExportFileName())) {
      return false;
    }
    return true;
  }

  private void replaceCommonConfigValueWithCommonParameter(ExportConfigBean configBean, ExportParameterBean commonParameterBean) {
    // Marks the bean as argument-driven; all three values are copied unconditionally, including
    // null or empty ones.
    configBean.setSpecifiedParameterFlag(true);

    configBean.setUpdateFlag(commonParameterBean.getUpdateFlag());
    configBean.setExportDirectory(commonParameterBean.getExportDirectory());
    configBean.setExportFileName(commonParameterBean.getExportFileName());
  }

  /**
   * テンポラリのエクスポートファイルを登録時ディレクトリに移動し、
   * 失敗した場合でテンポラリに該当ファイルが存在する場合は、該当ファイルを削除させる。<br />
   *
   * @param tempExportFile
   * @param exportFile
   * @throws WebftException
   */
  private void moveExportFile(File tempExportFile, File exportFile)
      throws WebftException {
    try {
      // An existing target is deleted first because FileUtils.moveFile refuses to overwrite; the
      // update-flag check in executeApi has already decided that replacing it is allowed.
      if (exportFile.exists()) {
        // 既にファイルが存在している場合に消去
        FileUtils.forceDelete(exportFile);
      }

      FileUtils.moveFile(tempExportFile, exportFile);

    } catch (IOException e) {
      // 処理に失敗した場合
      if (tempExportFile.exists()) {
        // テンポラリにファイルが残っている場合は消去する。
        try {
          // Removes the leftover temporary file after a failed delete or move. If this cleanup
          // also fails, the thrown exception keeps the original message but has the cleanup
          // failure as its cause.
          FileUtils.forceDelete(tempExportFile);
        } catch (IOException e1) {
          throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e1);

        }
      }
      // When cleanup succeeds or nothing was left, the original IO failure is the cause.
      throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e);
    }
  }
}
