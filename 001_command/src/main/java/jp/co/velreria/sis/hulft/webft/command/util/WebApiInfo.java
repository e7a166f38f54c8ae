/*
 * Enumerates the Web API operations the command layer can call, pairing each constant with its
 * exact action name string, which actionName() returns. Constants cover login and logout, log
 * retrieval and deletion, object transfer, import and export of group, user, authorization, folder
 * and folder-event data, and the LDAP-related calls.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

// WebApi毎に任意の下記値をEnum定義したクラス
// 必要最低限必要な値以外は空文字でよい
// 必要最低限必要な値：
// ・WebApi名

public enum WebApiInfo {

  LOGIN("Login"),
  LOGOUT("Logout"),

  GETOBJECTPATH("GetObjectPath"),
  GETFOLDEREVENTLOG("GetFolderEventLog"),
  GETOPERATIONLOG("GetOperationLog"),
  GETTRANSFERLOG("GetTransferLog"),
  DELETEFOLDEREVENTLOG("DeleteFolderEventLog"),
  DELETEOPERATIONLOG("DeleteOperationLog"),
  DELETETRANSFERLOG("DeleteTransferLog"),

  TRANSACT("Transact"),
  UPLOADOBJECT("UploadObject"),
  DOWNLOADOBJECT("DownloadObject"),
  GETOBJECT("GetObject"),
  DELETEOBJECT("DeleteObject"),
  IMPORT_GROUP_INFORMATION("ImportGroupInformation"),
  IMPORT_USER_INFORMATION("ImportUserInformation"),
  IMPORT_AUTHORIZATION("ImportAuthorization"),
  IMPORT_FOLDER("ImportFolder"),
  IMPORT_FOLDER_EVENT("ImportFolderEvent"),
  EXPORT_GROUP_INFORMATION("ExportGroupInformation"),
  EXPORT_USER_INFORMATION("ExportUserInformation"),
  EXPORT_AUTHORIZATION("ExportAuthorization"),
  EXPORT_FOLDER("ExportFolder"),
  EXPORT_FOLDER_EVENT("ExportFolderEvent"),

  DELETE_USER_INFORMATION_SYNC_LDAP("DeleteUserInformationSyncLdap"),

  GET_LDAP_AUTH_INFORMATION("GetLdapAuthInformation");

  /**
   * Fixed per constant when the enum is built; actionName() hands it back unchanged.
   */
  private final String actionName;

  /*
   * コンストラクタ
   */
  private WebApiInfo(final String _actionName) {
    actionName = _actionName;
  }

  /**
   * @return actionName
   */
  public String actionName() {
    return actionName;
  }
}
