/*
 * Records which elements of a webft XML document are present, so that required-tag checks can run
 * before field validation. Apache Commons Digester creates one instance at the root element webft.
 * For each annotated pattern, it calls the matching setter with the element's trimmed body text
 * when that element closes. A field therefore stays null only when its element never appears, and
 * any appearance leaves a non-null string. The validators in this document read the getters after
 * parsing and compare each one only against null, never against its text.
 */
package jp.co.velreria.sis.hulft.webft.command.validator.common;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

/**
 * 必須タグ有無チェックのためのフィールドマッピングクラス。<br>
 * タグ存在チェックのため、タグのみをマッピングしている。<br>
 *
 */
@ObjectCreate(pattern = "webft")
public class RequiredTagBean {

    /**
     * common部のタグ(<common>)
     */
    @BeanPropertySetter(pattern = "webft/common")
    private String commonTag = null;

    /**
     * コネクション情報のタグ(<info_connection>)
     */
    @BeanPropertySetter(pattern = "webft/common/info_connection")
    private String infoConnectionTag = null;

    /**
     * ログイン情報のタグ(<info_login>)
     */
    @BeanPropertySetter(pattern = "webft/common/info_login")
    private String infoLoginTag = null;

    /**
     * 実行別個別項目部のタグ(<specific>)
     */
    @BeanPropertySetter(pattern = "webft/specific")
    private String specificTag = null;

    /**
     * アップロード定義情報のタグ(<info_upload>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_upload")
    private String infoUploadTag = null;

    /**
     * ダウンロード定義情報のタグ(<info_download>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_download")
    private String infoDownloadTag = null;

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_get_object>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_object")
    private String infoGetObjectTag = null;

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_delete_object>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_delete_object")
    private String infoDeleteObjectTag = null;

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_clean_folder>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_clean_folder")
    private String infoCleanFolderTag = null;

    /**
     * 転送ログ情報取得削除定義情報のタグ(<info_get_transfer_log>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log")
    private String infoGetTransferLogTag = null;

    /**
     * 転送ログ情報取得削除定義情報のタグ(<info_delete_transfer_log>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_delete_transfer_log")
    private String infoDeleteTransferLogTag = null;

    /**
     * フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_get_folderevent_log>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log")
    private String infoGetFoldereventLogTag = null;

    /**
     * フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_delete_folderevent_log>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_delete_folderevent_log")
    private String infoDeleteFoldereventLogTag = null;

    /**
     * 操作ログ情報取得削除定義情報のタグ(<info_get_operation_log>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log")
    private String infoGetOperationLogTag = null;

    /**
     * 操作ログ情報取得削除定義情報のタグ(<info_delete_operation_log>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_delete_operation_log")
    private String infoDeleteOperationLogTag = null;

    /**
     * 一括更新(グループ)定義情報のタグ(<info_import_group>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_import_group")
    private String infoImportGroupTag = null;

    /**
     * 一括更新(ユーザ)定義情報のタグ(<info_import_user>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_import_user")
    private String infoImportUserTag = null;

    /**
     * 一括更新(認可ユーザ)定義情報のタグ(<info_import_authorization>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_import_authorization")
    private String infoImportAuthorizationTag = null;

    /**
     * 一括更新(フォルダ)定義情報のタグ(<info_import_folder>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_import_folder")
    private String infoImportFolderTag = null;

    /**
     * 一括更新(フォルダ連携イベント)定義情報のタグ(<info_import_folder_event>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_import_folder_event")
    private String infoImportFolderEventTag = null;

    /**
     * 一括Export(グループ)定義情報のタグ(<info_export_group>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_group")
    private String infoExportGroupTag = null;

    /**
     * 一括Export(ユーザ)定義情報のタグ(<info_export_user>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_user")
    private String infoExportUserTag = null;

    /**
     * 一括Export(認可ユーザ)定義情報のタグ(<info_export_authorization>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_authorization")
    private String infoExportAuthorizationTag = null;

    /**
     * 一括Export(フォルダ)定義情報のタグ(<info_export_folder>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_folder")
    private String infoExportFolderTag = null;

    /**
     * 一括Export(フォルダ連携イベント)定義情報のタグ(<info_export_folder_event>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_export_folder_event")
    private String infoExportFolderEventTag = null;

    /**
     * 一括更新(クリーンユーザ)定義情報のタグ(<info_clean_user>)
     */
    @BeanPropertySetter(pattern = "webft/specific/info_clean_user")
    private String infoCleanUserTag = null;

    /**
     * common部のタグ(<common>)を取得します
     * @return common部のタグ(<common>)
     */
    public String getCommonTag() {
        // Null only if no webft/common element was parsed; a <common> holding only child elements
        // yields an empty string, not null, so presence must be tested against null rather than
        // emptiness.
        return commonTag;
    }

    /**
     * common部のタグ(<common>)を設定します
     * @param commonTag common部のタグ(<common>)
     */
    public void setCommonTag(String commonTag) {
        // Called by Digester through the property name commonTag taken from the annotated field,
        // so this setter's name must stay in step with the field name.
        this.commonTag = commonTag;
    }

    /**
     * コネクション情報のタグ(<info_connection>)を取得します
     * @return コネクション情報のタグ(<info_connection>)
     */
    public String getInfoConnectionTag() {
        // Set only by an info_connection element directly under webft/common; the same tag name
        // anywhere else in the document leaves this null.
        return infoConnectionTag;
    }

    /**
     * コネクション情報のタグ(<info_connection>)を設定します
     * @param infoConnectionTag コネクション情報のタグ(<info_connection>)
     */
    public void setInfoConnectionTag(String infoConnectionTag) {
        // Passing null here after parsing makes the tag look absent to any null-based presence
        // check, since the bean keeps no other record of it.
        this.infoConnectionTag = infoConnectionTag;
    }

    /**
     * ログイン情報のタグ(<info_login>)を取得します
     * @return ログイン情報のタグ(<info_login>)
     */
    public String getInfoLoginTag() {
        // Holds the trimmed body text of webft/common/info_login, or null when that element is
        // absent.
        return infoLoginTag;
    }

    /**
     * ログイン情報のタグ(<info_login>)を設定します
     * @param infoLoginTag ログイン情報のタグ(<info_login>)
     */
    public void setInfoLoginTag(String infoLoginTag) {
        // If <info_login> appears more than once, each closing element calls this again and the
        // last body text wins, so duplicates go unnoticed.
        this.infoLoginTag = infoLoginTag;
    }

    /**
     * 実行別個別項目部のタグ(<specific>)を取得します
     * @return 実行別個別項目部のタグ(<specific>)
     */
    public String getSpecificTag() {
        // Checked first by the Import and Export validators' checkTagError; a null here stops
        // validation before any command-specific tag is examined.
        return specificTag;
    }

    /**
     * 実行別個別項目部のタグ(<specific>)を設定します
     * @param specificTag 実行別個別項目部のタグ(<specific>)
     */
    public void setSpecificTag(String specificTag) {
        // Like <common>, <specific> is a container, so Digester normally passes an empty string
        // here rather than null when the element is present.
        this.specificTag = specificTag;
    }

    /**
     * アップロード定義情報のタグ(<info_upload>)を取得します
     * @return infoUploadTag アップロード定義情報のタグ(<info_upload>)
     */
    public String getInfoUploadTag() {
        // Non-null for an empty <info_upload/> element as well as one with text; only absence
        // leaves it null.
        return infoUploadTag;
    }

    /**
     * アップロード定義情報のタグ(<info_upload>)を設定します
     * @param infoUploadTag アップロード定義情報のタグ(<info_upload>)
     */
    public void setInfoUploadTag(String infoUploadTag) {
        // Setter reached by Digester's bean-property setting for the info_upload pattern, which
        // needs it public and named after the field.
        this.infoUploadTag = infoUploadTag;
    }

    /**
     * ダウンロード定義情報のタグ(<info_download>)を取得します
     * @return ダウンロード定義情報のタグ(<info_download>)
     */
    public String getInfoDownloadTag() {
        // Returns null when the document has no webft/specific/info_download element.
        return infoDownloadTag;
    }

    /**
     * ダウンロード定義情報のタグ(<info_download>)を設定します
     * @param infoDownloadTag ダウンロード定義情報のタグ(<info_download>)
     */
    public void setInfoDownloadTag(String infoDownloadTag) {
        // Overwritten on each matching element, so repeated <info_download> elements are not
        // detected by this bean.
        this.infoDownloadTag = infoDownloadTag;
    }

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_get_object>)を取得します
     * @return  FTP(S)サーバーフォルダ情報のタグ(<info_get_object>)
     */
    public String getInfoGetObjectTag() {
        // Non-null once webft/specific/info_get_object was parsed, whatever its trimmed body text.
        return infoGetObjectTag;
    }

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_get_object>)を設定します
     * @param infoGetObjectTag FTP(S)サーバーフォルダ情報のタグ(<info_get_object>)
     */
    public void setInfoGetObjectTag(String infoGetObjectTag) {
        // Receives the element's trimmed body text from Digester, so leading and trailing
        // whitespace never reaches this field.
        this.infoGetObjectTag = infoGetObjectTag;
    }

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_delete_object>)を取得します
     * @return  FTP(S)サーバーフォルダ情報のタグ(<info_delete_object>)
     */
    public String getInfoDeleteObjectTag() {
        // Null means no webft/specific/info_delete_object element appeared in the parsed document.
        return infoDeleteObjectTag;
    }

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_delete_object>)を設定します
     * @param infoDeleteObjectTag FTP(S)サーバーフォルダ情報のタグ(<info_delete_object>)
     */
    public void setInfoDeleteObjectTag(String infoDeleteObjectTag) {
        // Called by Digester under the property name infoDeleteObjectTag, derived from the
        // annotated field.
        this.infoDeleteObjectTag = infoDeleteObjectTag;
    }

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_clean_folder>)を取得します
     * @return  FTP(S)サーバーフォルダ情報のタグ(<info_clean_folder>)
     */
    public String getInfoCleanFolderTag() {
        // Null unless webft/specific/info_clean_folder was present; an info_clean_folder element
        // at any other path does not count.
        return infoCleanFolderTag;
    }

    /**
     * FTP(S)サーバーフォルダ情報のタグ(<info_clean_folder>)を設定します
     * @param infoCleanFolderTag  FTP(S)サーバーフォルダ情報のタグ(<info_clean_folder>)
     */
    public void setInfoCleanFolderTag(String infoCleanFolderTag) {
        // Setting this after parsing changes what later presence checks see, since the field is
        // the only record of the tag.
        this.infoCleanFolderTag = infoCleanFolderTag;
    }

    /**
     * 転送ログ情報取得削除定義情報のタグ(<info_get_transfer_log>)を取得します
     * @return 転送ログ情報取得削除定義情報のタグ(<info_get_transfer_log>)
     */
    public String getInfoGetTransferLogTag() {
        // Non-null for any webft/specific/info_get_transfer_log element, including one with an
        // empty body.
        return infoGetTransferLogTag;
    }

    /**
     * 転送ログ情報取得削除定義情報のタグ(<info_get_transfer_log>)を設定します
     * @param infoGetTransferLogTag 転送ログ情報取得削除定義情報のタグ(<info_get_transfer_log>)
     */
    public void setInfoGetTransferLogTag(String infoGetTransferLogTag) {
        // The last matching element wins if info_get_transfer_log is repeated.
        this.infoGetTransferLogTag = infoGetTransferLogTag;
    }

    /**
     * 転送ログ情報取得削除定義情報のタグ(<info_delete_transfer_log>)を取得します
     * @return 転送ログ情報取得削除定義情報のタグ(<info_delete_transfer_log>)
     */
    public String getInfoDeleteTransferLogTag() {
        // Returns null when webft/specific/info_delete_transfer_log is absent.
        return infoDeleteTransferLogTag;
    }

    /**
     * 転送ログ情報取得削除定義情報のタグ(<info_delete_transfer_log>)を設定します
     * @param infoDeleteTransferLogTag 転送ログ情報取得削除定義情報のタグ(<info_delete_transfer_log>)
     */
    public void setInfoDeleteTransferLogTag(String infoDeleteTransferLogTag) {
        // Invoked by Digester with the trimmed body text of info_delete_transfer_log when that
        // element closes.
        this.infoDeleteTransferLogTag = infoDeleteTransferLogTag;
    }

    /**
     * フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_get_folderevent_log>)を取得します
     * @return フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_get_folderevent_log>)
     */
    public String getInfoGetFoldereventLogTag() {
        // Null unless webft/specific/info_get_folderevent_log was parsed.
        return infoGetFoldereventLogTag;
    }

    /**
     * フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_get_folderevent_log>)を設定します
     * @param infoGetFoldereventLogTag フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_get_folderevent_log>)
     */
    public void setInfoGetFoldereventLogTag(String infoGetFoldereventLogTag) {
        // The property name infoGetFoldereventLogTag must match the field for Digester's setter
        // call to reach this method.
        this.infoGetFoldereventLogTag = infoGetFoldereventLogTag;
    }

    /**
     * フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_delete_folderevent_log>)を取得します
     * @return infoDeleteFoldereventLogTag フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_delete_folderevent_log>)
     */
    public String getInfoDeleteFoldereventLogTag() {
        // Non-null once webft/specific/info_delete_folderevent_log appears, even as an empty
        // element.
        return infoDeleteFoldereventLogTag;
    }

    /**
     * フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_delete_folderevent_log>)を設定します
     * @param infoDeleteFoldereventLogTag フォルダ連携イベントログ情報取得削除定義情報のタグ(<info_delete_folderevent_log>)
     */
    public void setInfoDeleteFoldereventLogTag(String infoDeleteFoldereventLogTag) {
        // Repeated info_delete_folderevent_log elements each call this, leaving the last body
        // text.
        this.infoDeleteFoldereventLogTag = infoDeleteFoldereventLogTag;
    }

    /**
     * 操作ログ情報取得削除定義情報のタグ(<info_get_operation_log>)を取得します
     * @return infoGetOperationLogTag 操作ログ情報取得削除定義情報のタグ(<info_get_operation_log>)
     */
    public String getInfoGetOperationLogTag() {
        // Null means webft/specific/info_get_operation_log was never seen during parsing.
        return infoGetOperationLogTag;
    }

    /**
     * 操作ログ情報取得削除定義情報のタグ(<info_get_operation_log>)を設定します
     * @param infoGetOperationLogTag 操作ログ情報取得削除定義情報のタグ(<info_get_operation_log>)
     */
    public void setInfoGetOperationLogTag(String infoGetOperationLogTag) {
        // Digester passes the trimmed body text; an empty element passes an empty string, which
        // still marks the tag as present.
        this.infoGetOperationLogTag = infoGetOperationLogTag;
    }

    /**
     * 操作ログ情報取得削除定義情報のタグ(<info_delete_operation_log>)を取得します
     * @return 操作ログ情報取得削除定義情報のタグ(<info_delete_operation_log>)
     */
    public String getInfoDeleteOperationLogTag() {
        // Returns null when no webft/specific/info_delete_operation_log element exists.
        return infoDeleteOperationLogTag;
    }

    /**
     * 操作ログ情報取得削除定義情報のタグ(<info_delete_operation_log>)を設定します
     * @param infoDeleteOperationLogTag 操作ログ情報取得削除定義情報のタグ(<info_delete_operation_log>)
     */
    public void setInfoDeleteOperationLogTag(String infoDeleteOperationLogTag) {
        // Called once per matching element; the field keeps only the final value.
        this.infoDeleteOperationLogTag = infoDeleteOperationLogTag;
    }

    /**
     * 一括更新(グループ)定義情報のタグ(<info_import_group>)を取得します
     * @return 一括更新(グループ)定義情報のタグ(<info_import_group>)
     */
    public String getInfoImportGroupTag() {
        // Non-null once webft/specific/info_import_group is present in the document.
        return infoImportGroupTag;
    }

    /**
     * 一括更新(グループ)定義情報のタグ(<info_import_group>)を設定します
     * @param infoImportGroupTag 一括更新(グループ)定義情報のタグ(<info_import_group>)
     */
    public void setInfoImportGroupTag(String infoImportGroupTag) {
        // Setter used by Digester for the info_import_group pattern; it must stay public and keep
        // its field-derived name.
        this.infoImportGroupTag = infoImportGroupTag;
    }

    /**
     * 一括更新(ユーザ)定義情報のタグ(<info_import_user>)を取得します
     * @return 一括更新(ユーザ)定義情報のタグ(<info_import_user>)
     */
    public String getInfoImportUserTag() {
        // Null unless webft/specific/info_import_user appeared.
        return infoImportUserTag;
    }

    /**
     * 一括更新(ユーザ)定義情報のタグ(<info_import_user>)を設定します
     * @param infoImportUserTag 一括更新(ユーザ)定義情報のタグ(<info_import_user>)
     */
    public void setInfoImportUserTag(String infoImportUserTag) {
        // Receives the trimmed text of info_import_user; only the null versus non-null distinction
        // carries presence.
        this.infoImportUserTag = infoImportUserTag;
    }

    /**
     * 一括更新(認可ユーザ)定義情報のタグ(<info_import_authorization>)を取得します
     * @return 一括更新(認可ユーザ)定義情報のタグ(<info_import_authorization>)
     */
    public String getInfoImportAuthorizationTag() {
        // Read by ImportAuthorizationConfigValidator, which fails with the
        // missing-info_import_authorization code when this is null.
        return infoImportAuthorizationTag;
    }

    /**
     * 一括更新(認可ユーザ)定義情報のタグ(<info_import_authorization>)を設定します
     * @param infoImportAuthorizationTag 一括更新(認可ユーザ)定義情報のタグ(<info_import_authorization>)
     */
    public void setInfoImportAuthorizationTag(String infoImportAuthorizationTag) {
        // Setter reached by Digester through the property name infoImportAuthorizationTag.
        this.infoImportAuthorizationTag = infoImportAuthorizationTag;
    }

    /**
     * 一括更新(フォルダ)定義情報のタグ(<info_import_folder>)を取得します
     * @return 一括更新(フォルダ)定義情報のタグ(<info_import_folder>)
     */
    public String getInfoImportFolderTag() {
        // Returns null when webft/specific/info_import_folder is absent.
        return infoImportFolderTag;
    }

    /**
     * 一括更新(フォルダ)定義情報のタグ(<info_import_folder>)を設定します
     * @param infoImportFolderTag 一括更新(フォルダ)定義情報のタグ(<info_import_folder>)
     */
    public void setInfoImportFolderTag(String infoImportFolderTag) {
        // An empty <info_import_folder/> still sets an empty string here, marking the tag as
        // present.
        this.infoImportFolderTag = infoImportFolderTag;
    }

    /**
     * 一括更新(フォルダ連携イベント)定義情報のタグ(<info_import_folder_event>)を取得します
     * @return infoImportFolderEventTag 一括更新(フォルダ連携イベント)定義情報のタグ(<info_import_folder_event>)
     */
    public String getInfoImportFolderEventTag() {
        // Non-null once webft/specific/info_import_folder_event was parsed.
        return infoImportFolderEventTag;
    }

    /**
     * 一括更新(フォルダ連携イベント)定義情報のタグ(<info_import_folder_event>)を設定します
     * @param infoImportFolderEventTag 一括更新(フォルダ連携イベント)定義情報のタグ(<info_import_folder_event>)
     */
    public void setInfoImportFolderEventTag(String infoImportFolderEventTag) {
        // Called by Digester for each matching element; duplicates overwrite silently.
        this.infoImportFolderEventTag = infoImportFolderEventTag;
    }

    /**
     * 一括Export(グループ)定義情報のタグ(<info_export_group>)を取得します
     * @return 一括Export(グループ)定義情報のタグ(<info_export_group>)
     */
    public String getInfoExportGroupTag() {
        // Read by ExportGroupInformationConfigValidator, which rejects the configuration when this
        // is null.
        return infoExportGroupTag;
    }

    /**
     * 一括Export(グループ)定義情報のタグ(<info_export_group>)を設定します
     * @param infoExportGroupTag 一括Export(グループ)定義情報のタグ(<info_export_group>)
     */
    public void setInfoExportGroupTag(String infoExportGroupTag) {
        // Digester setter for the info_export_group pattern, named after the annotated field.
        this.infoExportGroupTag = infoExportGroupTag;
    }

    /**
     * 一括Export(ユーザ)定義情報のタグ(<info_export_user>)を取得します
     * @return 一括Export(ユーザ)定義情報のタグ(<info_export_user>)
     */
    public String getInfoExportUserTag() {
        // Read by ExportUserInformationConfigValidator; null leads to the missing-info_export_user
        // error.
        return infoExportUserTag;
    }

    /**
     * 一括Export(ユーザ)定義情報のタグ(<info_export_user>)を設定します
     * @param infoExportUserTag 一括Export(ユーザ)定義情報のタグ(<info_export_user>)
     */
    public void setInfoExportUserTag(String infoExportUserTag) {
        // Receives the trimmed body text of info_export_user from Digester.
        this.infoExportUserTag = infoExportUserTag;
    }

    /**
     * 一括Export(認可ユーザ)定義情報のタグ(<info_export_authorization>)を取得します
     * @return 一括Export(認可ユーザ)定義情報のタグ(<info_export_authorization>)
     */
    public String getInfoExportAuthorizationTag() {
        // Read by ExportAuthorizationConfigValidator; null leads to the
        // missing-info_export_authorization error.
        return infoExportAuthorizationTag;
    }

    /**
     * 一括Export(認可ユーザ)定義情報のタグ(<info_export_authorization>)を設定します
     * @param infoExportAuthorizationTag 一括Export(認可ユーザ)定義情報のタグ(<info_export_authorization>)
     */
    public void setInfoExportAuthorizationTag(String infoExportAuthorizationTag) {
        // Setter reached through the property name infoExportAuthorizationTag.
        this.infoExportAuthorizationTag = infoExportAuthorizationTag;
    }

    /**
     * 一括Export(フォルダ)定義情報のタグ(<info_export_folder>)を取得します
     * @return 一括Export(フォルダ)定義情報のタグ(<info_export_folder>)
     */
    public String getInfoExportFolderTag() {
        // Read by ExportFolderConfigValidator; null means <info_export_folder> was missing under
        // <specific>.
        return infoExportFolderTag;
    }

    /**
     * 一括Export(フォルダ)定義情報のタグ(<info_export_folder>)を設定します
     * @param infoExportFolderTag 一括Export(フォルダ)定義情報のタグ(<info_export_folder>)
     */
    public void setInfoExportFolderTag(String infoExportFolderTag) {
        // Any info_export_folder element, empty or not, makes this non-null.
        this.infoExportFolderTag = infoExportFolderTag;
    }

    /**
     * 一括Export(フォルダ連携イベント)定義情報のタグ(<info_export_folder_event>)を取得します
     * @return infoExportFolderEventTag 一括Export(フォルダ連携イベント)定義情報のタグ(<info_export_folder_event>)
     */
    public String getInfoExportFolderEventTag() {
        // Read by ExportFolderEventConfigValidator; null leads to the
        // missing-info_export_folder_event error.
        return infoExportFolderEventTag;
    }

    /**
     * 一括Export(フォルダ連携イベント)定義情報のタグ(<info_export_folder_event>)を設定します
     * @param infoExportFolderEventTag 一括Export(フォルダ連携イベント)定義情報のタグ(<info_export_folder_event>)
     */
    public void setInfoExportFolderEventTag(String infoExportFolderEventTag) {
        // Digester setter for info_export_folder_event; the text of the last occurrence is kept.
        this.infoExportFolderEventTag = infoExportFolderEventTag;
    }

    /**
     * 一括更新(クリーンユーザ)定義情報のタグ(<info_clean_user>)を取得します
     * @return 一括更新(クリーンユーザ)定義情報のタグ(<info_clean_user>)
     */
    public String getInfoCleanUserTag() {
        // Null unless webft/specific/info_clean_user appeared.
        return infoCleanUserTag;
    }

    /**
     * 一括更新(クリーンユーザ)定義情報のタグ(<info_clean_user>)を設定します
     * @param infoCleanUserTag 一括更新(クリーンユーザ)定義情報のタグ(<info_clean_user>)
     */
    public void setInfoCleanUserTag(String infoCleanUserTag) {
        // Invoked by Digester with the trimmed body text of info_clean_user.
        this.infoCleanUserTag = infoCleanUserTag;
    }

}
