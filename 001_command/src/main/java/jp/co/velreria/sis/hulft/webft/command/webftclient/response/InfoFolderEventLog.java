/*
 * Holds one folder event history record read from a webft/result/specific/info_folderevent_log
 * element. Digester creates a fresh instance each time that element opens, so a response with
 * several such elements yields one object per element, and it sets each field from the same-named
 * child's text. Every field is a String kept exactly as received, and null means the child was
 * absent. The record covers the event, its target and settings, and the outcome of each follow-up:
 * mail, the hulft_* transfer, three commands, a file upload command and a file move.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

/**
 * フォルダイベント履歴情報
 */
@ObjectCreate(pattern="webft/result/specific/info_folderevent_log")
public class InfoFolderEventLog {

    /** 処理ID */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/operation_id")
    private String operationId = null;
    /**
     * Each pattern is the class pattern plus one child name. A child mapped at some other path
     * would be set on whatever object is then on top of the digester stack, not on this record.
     */
    public String getOperationId() {
        return operationId;
    }
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

	/** オブジェクトID */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/object_id")
    private String objectId = null;
    /**
     * Identifiers are held as text, so leading zeros or non-digit IDs pass through unchanged and
     * nothing is parsed here.
     */
    public String getObjectId() {
        return objectId;
    }
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /** 動作開始日時（日付） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/start_date")
    private String startDate = null;
    /**
     * Start date and start time come from separate elements and stay separate strings; joining
     * them into one timestamp, and picking its format, is left to the caller.
     */
    public String getStartDate() {
        return startDate;
    }
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /** 動作開始日時（時間） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/start_time")
    private String startTime = null;
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /** 動作終了日時（日付） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/end_date")
    private String endDate = null;
    /**
     * End date and time mirror the start pair, and each can be null on its own when its element is
     * missing. Code that joins them must therefore handle a half-filled pair.
     */
    public String getEndDate() {
        return endDate;
    }
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /** 動作終了日時（時間） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/end_time")
    private String endTime = null;
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /** リターンコード  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/return_code")
    private String returnCode = null;
    /**
     * Overall return and detail codes of the event. The per-action codes further down are separate
     * fields and are not derived from these.
     */
    public String getReturnCode() {
        return returnCode;
    }
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /** 詳細情報  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/detail_code")
    private String detailCode = null;
    public String getDetailCode() {
        return detailCode;
    }
    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    /** フォルダイベントID  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/folder_event_id")
    private String folderEventId = null;
    /**
     * Event, owner group and user IDs link the record to its definition and actor; none of them is
     * validated or cross-checked here.
     */
    public String getFolderEventId() {
        return folderEventId;
    }
    public void setFolderEventId(String folderEventId) {
        this.folderEventId = folderEventId;
    }

    /** オーナーグループID  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/group_id")
    private String groupId = null;
    public String getGroupId() {
        return groupId;
    }
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** ユーザID  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/user_id")
    private String userId = null;
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** イベント対象フォルダ/ファイルパス  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/object_path")
    private String objectPath = null;
    /**
     * The target path and its type are copied as recorded, with no path normalisation or check
     * that the path exists.
     */
    public String getObjectPath() {
        return objectPath;
    }
    public void setObjectPath(String objectPath) {
        this.objectPath = objectPath;
    }

    /** イベント対象種別  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/load_type")
    private String loadType = null;
    public String getLoadType() {
        return loadType;
    }
    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    /** イベントフィルタ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/event_filter")
    private String eventFilter = null;
    /**
     * Filter and trigger are the settings as logged for this run, kept as plain strings rather
     * than parsed into rules.
     */
    public String getEventFilter() {
        return eventFilter;
    }
    public void setEventFilter(String eventFilter) {
        this.eventFilter = eventFilter;
    }

    /** イベント起動条件  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/event_trigger")
    private String eventTrigger = null;
    public String getEventTrigger() {
        return eventTrigger;
    }
    public void setEventTrigger(String eventTrigger) {
        this.eventTrigger = eventTrigger;
    }

    /** 上書き許可 */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/overwrite")
    private String overwrite = null;
    /**
     * Overwrite is a String here, unlike the Boolean flags in InfoAuthResponseBean. No conversion
     * happens, so callers compare the raw text.
     */
    public String getOverwrite() {
        return overwrite;
    }
    public void setOverwrite(String overwrite) {
        this.overwrite = overwrite;
    }

    /** 切り出しサイズ */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/download_limit")
    private String downloadLimit = null;
    /**
     * Both size limits stay unparsed, so any arithmetic needs the caller to parse them and to
     * handle null or non-numeric text first.
     */
    public String getDownloadLimit() {
        return downloadLimit;
    }
    public void setDownloadLimit(String downloadLimit) {
        this.downloadLimit = downloadLimit;
    }

    /** 格納サイズ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/save_limit")
    private String saveLimit = null;
    public String getSaveLimit() {
        return saveLimit;
    }
    public void setSaveLimit(String saveLimit) {
        this.saveLimit = saveLimit;
    }

    /** コメント */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/comment")
    private String comment = null;
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }

    /** メール実行フラグ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/mail_execute_flag")
    private String mailExecuteFlag = null;
    /**
     * The mail block starts with its own execute flag, followed by its own return and detail
     * codes. This lets the mail outcome be read without the overall codes above.
     */
    public String getMailExecuteFlag() {
        return mailExecuteFlag;
    }
    public void setMailExecuteFlag(String mailExecuteFlag) {
        this.mailExecuteFlag = mailExecuteFlag;
    }

    /** メール実行結果  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/mail_return_code")
    private String mailReturnCode = null;
    public String getMailReturnCode() {
        return mailReturnCode;
    }
    public void setMailReturnCode(String mailReturnCode) {
        this.mailReturnCode = mailReturnCode;
    }
    /** メール実行詳細ステータス  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/mail_detail_code")
    private String mailDetailCode = null;
    public String getMailDetailCode() {
        return mailDetailCode;
    }
    public void setMailDetailCode(String mailDetailCode) {
        this.mailDetailCode = mailDetailCode;
    }

    /** メール送信先To  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/mail_to")
    private String mailTo = null;
    /**
     * To, Cc and Bcc are one string each. If the server puts several addresses in one element,
     * they arrive joined in that single value, untouched.
     */
    public String getMailTo() {
        return mailTo;
    }
    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }
    /** メール送信先Cc  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/mail_cc")
    private String mailCc = null;
    public String getMailCc() {
        return mailCc;
    }
    public void setMailCc(String mailCc) {
        this.mailCc = mailCc;
    }
    /** メール送信先Bcc  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/mail_bcc")
    private String mailBcc = null;
    public String getMailBcc() {
        return mailBcc;
    }
    public void setMailBcc(String mailBcc) {
        this.mailBcc = mailBcc;
    }

    /** メール送信時のSubject  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/mail_subject")
    private String mailSubject = null;
    /**
     * Subject and message are stored as the recorded text of the sent mail, with any line breaks
     * in the element body kept.
     */
    public String getMailSubject() {
        return mailSubject;
    }
    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    /** メール送信時のメッセージ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/mail_message")
    private String mailMessage = null;
    public String getMailMessage() {
        return mailMessage;
    }
    public void setMailMessage(String mailMessage) {
        this.mailMessage = mailMessage;
    }

    /** HULFT機能実行フラグ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_execute_flag")
    private String hulftExecuteFlag = null;
    /**
     * The hulft_* block has the same flag, return code and detail code layout as the mail block,
     * read from its own elements.
     */
    public String getHulftExecuteFlag() {
        return hulftExecuteFlag;
    }
    public void setHulftExecuteFlag(String hulftExecuteFlag) {
        this.hulftExecuteFlag = hulftExecuteFlag;
    }

    /** HULFT機能実行結果  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_return_code")
    private String hulftReturnCode = null;
    public String getHulftReturnCode() {
        return hulftReturnCode;
    }
    public void setHulftReturnCode(String hulftReturnCode) {
        this.hulftReturnCode = hulftReturnCode;
    }

    /** HULFT機能実行詳細ステータス  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_detail_code")
    private String hulftDetailCode = null;
    public String getHulftDetailCode() {
        return hulftDetailCode;
    }
    public void setHulftDetailCode(String hulftDetailCode) {
        this.hulftDetailCode = hulftDetailCode;
    }

    /** HULFT実行種別  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_type")
    private String hulftType = null;
    /**
     * Type, file ID, sync flag and wait setting describe how the transfer was requested. Like the
     * other flags, the sync flag is text, not Boolean.
     */
    public String getHulftType() {
        return hulftType;
    }
    public void setHulftType(String hulftType) {
        this.hulftType = hulftType;
    }

    /** HULFTファイルID  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_fileid")
    private String hulftFileid = null;
    public String getHulftFileid() {
        return hulftFileid;
    }
    public void setHulftFileid(String hulftFileid) {
        this.hulftFileid = hulftFileid;
    }

    /** HULFT同期フラグ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_sync_flag")
    private String hulftSyncFlag = null;
    public String getHulftSyncFlag() {
        return hulftSyncFlag;
    }
    public void setHulftSyncFlag(String hulftSyncFlag) {
        this.hulftSyncFlag = hulftSyncFlag;
    }


    /** HULFT待機設定  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_wait")
    private String hulftWait = null;
    public String getHulftWait() {
        return hulftWait;
    }
    public void setHulftWait(String hulftWait) {
        this.hulftWait = hulftWait;
    }

    /** HULFT送信エージェント用メッセージ（ホスト名） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_msg0")
    private String hulftMsg0 = null;
    /**
     * hulft_msg0 to hulft_msg5 map one to one by index onto six fields. A seventh message would
     * need a new field plus getter and setter with a matching name.
     */
    public String getHulftMsg0() {
        return hulftMsg0;
    }
    public void setHulftMsg0(String hulftMsg0) {
        this.hulftMsg0 = hulftMsg0;
    }

    /** HULFT送信エージェント用メッセージ（ファイルID） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_msg1")
    private String hulftMsg1 = null;
    public String getHulftMsg1() {
        return hulftMsg1;
    }
    public void setHulftMsg1(String hulftMsg1) {
        this.hulftMsg1 = hulftMsg1;
    }

    /** HULFT送信エージェント用メッセージ（ユーザーID） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_msg2")
    private String hulftMsg2 = null;
    public String getHulftMsg2() {
        return hulftMsg2;
    }
    public void setHulftMsg2(String hulftMsg2) {
        this.hulftMsg2 = hulftMsg2;
    }

    /** HULFT送信エージェント用メッセージ（カレントファイル） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_msg3")
    private String hulftMsg3 = null;
    public String getHulftMsg3() {
        return hulftMsg3;
    }
    public void setHulftMsg3(String hulftMsg3) {
        this.hulftMsg3 = hulftMsg3;
    }

    /** HULFT送信エージェント用メッセージ（実行日付時刻） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_msg4")
    private String hulftMsg4 = null;
    public String getHulftMsg4() {
        return hulftMsg4;
    }
    public void setHulftMsg4(String hulftMsg4) {
        this.hulftMsg4 = hulftMsg4;
    }

    /** HULFT送信エージェント用メッセージ （伝送ID ） */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_msg5")
    private String hulftMsg5 = null;
    /**
     * hulftMsg5 and hulftTransferId are filled from different elements independently, and nothing
     * here keeps them equal.
     */
    public String getHulftMsg5() {
        return hulftMsg5;
    }
    public void setHulftMsg5(String hulftMsg5) {
        this.hulftMsg5 = hulftMsg5;
    }



    /** HULFT伝送ID  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/hulft_transfer_id")
    private String hulftTransferId = null;
    public String getHulftTransferId() {
        return hulftTransferId;
    }
    public void setHulftTransferId(String hulftTransferId) {
        this.hulftTransferId = hulftTransferId;
    }

    /** Command実行フラグ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/command_execute_flag")
    private String commandExecuteFlag = null;
    /**
     * This flag covers commands 1 to 3. The file upload command has its own flag,
     * cmdFileUploadExecuteFlag, set from a separate element.
     */
    public String getCommandExecuteFlag() {
        return commandExecuteFlag;
    }
    public void setCommandExecuteFlag(String commandExecuteFlag) {
        this.commandExecuteFlag = commandExecuteFlag;
    }

    /** コマンド1実行結果  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd1_return_code")
    private String cmd1ReturnCode = null;
    /**
     * Return codes for commands 1 to 3 and the file upload command come first. Their detail codes
     * follow in the same order, so a slot's result is the pair with the same prefix.
     */
    public String getCmd1ReturnCode() {
        return cmd1ReturnCode;
    }
    public void setCmd1ReturnCode(String cmd1ReturnCode) {
        this.cmd1ReturnCode = cmd1ReturnCode;
    }

    /** コマンド2実行結果  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd2_return_code")
    private String cmd2ReturnCode = null;
    public String getCmd2ReturnCode() {
        return cmd2ReturnCode;
    }
    public void setCmd2ReturnCode(String cmd2ReturnCode) {
        this.cmd2ReturnCode = cmd2ReturnCode;
    }

    /** コマンド3実行結果  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd3_return_code")
    private String cmd3ReturnCode = null;
    public String getCmd3ReturnCode() {
        return cmd3ReturnCode;
    }
    public void setCmd3ReturnCode(String cmd3ReturnCode) {
        this.cmd3ReturnCode = cmd3ReturnCode;
    }

    /** ファイルアップロードコマンド実行結果  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd_file_upload_return_code")
    private String cmdFileUploadReturnCode = null;
    public String getCmdFileUploadReturnCode() {
        return cmdFileUploadReturnCode;
    }
    public void setCmdFileUploadReturnCode(String cmdFileUploadReturnCode) {
        this.cmdFileUploadReturnCode = cmdFileUploadReturnCode;
    }

    /** コマンド1実行結果詳細ステータス  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd1_detail_code")
    private String cmd1DetailCode = null;
    /**
     * Detail codes pair by prefix with the return codes above; for example cmd2_detail_code goes
     * with cmd2_return_code.
     */
    public String getCmd1DetailCode() {
        return cmd1DetailCode;
    }
    public void setCmd1DetailCode(String cmd1DetailCode) {
        this.cmd1DetailCode = cmd1DetailCode;
    }

    /** コマンド2実行結果詳細ステータス  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd2_detail_code")
    private String cmd2DetailCode = null;
    public String getCmd2DetailCode() {
        return cmd2DetailCode;
    }
    public void setCmd2DetailCode(String cmd2DetailCode) {
        this.cmd2DetailCode = cmd2DetailCode;
    }

    /** コマンド3実行結果詳細ステータス  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd3_detail_code")
    private String cmd3DetailCode = null;
    public String getCmd3DetailCode() {
        return cmd3DetailCode;
    }
    public void setCmd3DetailCode(String cmd3DetailCode) {
        this.cmd3DetailCode = cmd3DetailCode;
    }

    /** ファイルアップロードコマンド実行結果詳細ステータス  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd_file_upload_detail_code")
    private String cmdFileUploadDetailCode = null;
    public String getCmdFileUploadDetailCode() {
        return cmdFileUploadDetailCode;
    }
    public void setCmdFileUploadDetailCode(String cmdFileUploadDetailCode) {
        this.cmdFileUploadDetailCode = cmdFileUploadDetailCode;
    }

    /** コマンド1実行内容  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd1_command_string")
    private String cmd1CommandString = null;
    /**
     * Command text is recorded for each of the three slots only. The file upload command has its
     * flag and codes but no text field in this class.
     */
    public String getCmd1CommandString() {
        return cmd1CommandString;
    }
    public void setCmd1CommandString(String cmd1CommandString) {
        this.cmd1CommandString = cmd1CommandString;
    }

    /** コマンド2実行内容  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd2_command_string")
    private String cmd2CommandString = null;
    public String getCmd2CommandString() {
        return cmd2CommandString;
    }
    public void setCmd2CommandString(String cmd2CommandString) {
        this.cmd2CommandString = cmd2CommandString;
    }

    /** コマンド3実行内容  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd3_command_string")
    private String cmd3CommandString = null;
    public String getCmd3CommandString() {
        return cmd3CommandString;
    }
    public void setCmd3CommandString(String cmd3CommandString) {
        this.cmd3CommandString = cmd3CommandString;
    }

    /** ファイルアップロードコマンド実行フラグ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/cmd_file_upload_execute_flag")
    private String cmdFileUploadExecuteFlag = null;
    /**
     * Unlike the other command fields, this flag sits after the command texts, but it belongs to
     * the file upload return and detail codes above.
     */
    public String getCmdFileUploadExecuteFlag() {
        return cmdFileUploadExecuteFlag;
    }
    public void setCmdFileUploadExecuteFlag(String cmdFileUploadExecuteFlag) {
        this.cmdFileUploadExecuteFlag = cmdFileUploadExecuteFlag;
    }

    /** ファイル移動実行フラグ  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/move_execute_flag")
    private String moveExecuteFlag = null;
    /**
     * The move block has a flag, a return code and a destination path, but no detail code, unlike
     * the mail, hulft_* and command blocks.
     */
    public String getMoveExecuteFlag() {
        return moveExecuteFlag;
    }
    public void setMoveExecuteFlag(String moveExecuteFlag) {
        this.moveExecuteFlag = moveExecuteFlag;
    }

    /** ファイル移動実行結果  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/move_return_code")
    private String moveReturnCode = null;
    public String getMoveReturnCode() {
        return moveReturnCode;
    }
    public void setMoveReturnCode(String moveReturnCode) {
        this.moveReturnCode = moveReturnCode;
    }

    /** ファイル移動先パス  */
    @BeanPropertySetter(pattern="webft/result/specific/info_folderevent_log/move_destination_path")
    private String moveDestinationPath = null;
    public String getMoveDestinationPath() {
        return moveDestinationPath;
    }
    public void setMoveDestinationPath(String moveDestinationPath) {
        this.moveDestinationPath = moveDestinationPath;
    }

}
