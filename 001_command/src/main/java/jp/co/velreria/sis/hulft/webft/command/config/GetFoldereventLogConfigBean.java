package jp.co.velreria.sis.hulft.webft.command.config;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * イベント監視ログ取得コマンド設定ファイルのBean。 <br>
 * <br>
 */

@ObjectCreate(pattern = "webft")
public class GetFoldereventLogConfigBean implements ConfigBean {

	/**
	 * CommonConfigBean。<br>
	 */
	private CommonConfigBean commonConfigBean;

	/**
	 * @return the commonConfigBean
	 */
	public CommonConfigBean getCommonConfigBean() {
		// This returns null until Digester has passed in the nested bean through
		// setCommonConfigBean.
		return commonConfigBean;
	}

	/**
	 * CommonConfigBeanセット。<br>
	 *
	 * @param commonConfigBean
	 *            CommonConfigBean
	 */
	@SetNext
	public void setCommonConfigBean(final CommonConfigBean commonConfigBean) {
		// @SetNext hands over the object built for the nested element when that element closes. If
		// the file has no such element, this is never called and the getter returns null.
		this.commonConfigBean = commonConfigBean;
	}

	/**
	 * 検索対象のフォルダオブジェクトID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/object_id")
	private String objectId = null;

	/**
	 * @return objectId
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * @param objectId
	 *            セットする objectId
	 */
	public void setObjectId(final String objectId) {
		// The search-condition setters do not touch outPutItemList. An object_id under
		// info_get_folderevent_log sets this field, while an object_id under output_item goes to
		// setOutObjectId and is listed.
		this.objectId = objectId;
	}

	/**
	 * 監視ログのフォルダイベントID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/folder_event_id")
	private String folderEventId = null;

	/**
	 * @return folderEventId
	 */
	public String getFolderEventId() {
		return folderEventId;
	}

	/**
	 * @param folderEventId
	 *            セットする folderEventId
	 */
	public void setFolderEventId(final String folderEventId) {
		// The value is stored as text. This class does not check its format or whether it is
		// empty.
		this.folderEventId = folderEventId;
	}

	/**
	 * 監視ログの処理状態。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/status")
	private String status = null;

	/**
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            セットする status
	 */
	public void setStatus(final String status) {
		// The value is kept exactly as read. Its allowed values are not checked here.
		this.status = status;
	}

	/**
	 * 監視ログの処理開始日時（From）。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/date_from")
	private String dateFrom = null;

	/**
	 * @return dateFrom
	 */
	public String getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom
	 *            セットする dateFrom
	 */
	public void setDateFrom(final String dateFrom) {
		// The date range is kept as raw text. This class does not parse either bound or check that
		// dateFrom is not later than dateTo.
		this.dateFrom = dateFrom;
	}

	/**
	 * 監視ログの処理開始日時（To）。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/date_to")
	private String dateTo = null;

	/**
	 * @return dateTo
	 */
	public String getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo
	 *            セットする dateTo
	 */
	public void setDateTo(final String dateTo) {
		// An absent date_to element leaves this null, so readers must treat null as an open upper
		// bound or reject it themselves.
		this.dateTo = dateTo;
	}

	/**
	 * オペレーションID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/operation_id")
	private String operationId = null;

	/**
	 * @return operationId
	 */
	public String getOperationId() {
		return operationId;
	}

	/**
	 * @param operationId
	 *            セットする operationId
	 */
	public void setOperationId(final String operationId) {
		this.operationId = operationId;
	}

	/**
	 * 出力指定。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_type")
	private String outputType = null;

	/**
	 * @return outputType
	 */
	public String getOutputType() {
		return outputType;
	}

	/**
	 * @param outputType
	 *            セットする outputType
	 */
	public void setOutputType(final String outputType) {
		// The value is kept as raw text. It is not matched against any set of output types here.
		this.outputType = outputType;
	}

	/**
	 * 出力ヘッダ指定。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_header_flag")
	private String outputHeaderFlag = null;

	/**
	 * @return outputHeaderFlag
	 */
	public String getOutputHeaderFlag() {
		return outputHeaderFlag;
	}

	/**
	 * @param outputHeaderFlag
	 *            セットする outputHeaderFlag
	 */
	public void setOutputHeaderFlag(final String outputHeaderFlag) {
		// The value is kept as raw text. This class does not turn it into a boolean.
		this.outputHeaderFlag = outputHeaderFlag;
	}

	/**
	 * 出力項目指定用。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item")
	private String outputItem = null;

	/**
	 * 出力項目 オペレーションID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/operation_id")
	private String outOperationId;

	/**
	 * 出力項目 フォルダオブジェクトID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/object_id")
	private String outObjectId;

	/**
	 * 出力項目 処理開始日付(yyyy/MM/dd)。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/start_date")
	private String startDate;

	/**
	 * 処理開始時間(HM24)。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/start_time")
	private String startTime;

	/**
	 * 処理終了日付(yyyy/MM/dd)。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/end_date")
	private String endDate;

	/**
	 * 処理終了時間(HM24)。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/end_time")
	private String endTime;

	/**
	 * 終了コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/return_code")
	private String returnCode;

	/**
	 * 終了詳細コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/detail_code")
	private String detailCode;

	/**
	 * フォルダイベントID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/folder_event_id")
	private String outFolderEventId;

	/**
	 * 出力項目 グループID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/group_id")
	private String groupId;

	/**
	 * 出力項目 ユーザID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/user_id")
	private String userId;

	/**
	 * フォルダオブジェクトのフルパス。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/object_path")
	private String objectPath;

	/**
	 * フォルダ設定情報　ロードタイプ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/load_type")
	private String loadType;

	/**
	 * フォルダ設定情報　イベントフィルタ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/event_filter")
	private String eventFilter;

	/**
	 * フォルダ設定情報　イベントトリガー。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/event_trigger")
	private String eventTrigger;

	/**
	 * フォルダ設定情報　上書き可否フラグ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/overwrite")
	private String overwrite;

	/**
	 * フォルダ設定情報　ダウンロード件数上限。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/download_limit")
	private String downloadLimit;

	/**
	 * フォルダ設定情報　保存世代数。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/save_limit")
	private String saveLimit;

	/**
	 * コメント。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/comment")
	private String comment;

	/**
	 * メール通知実行フラグ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/mail_execute_flag")
	private String mailExecuteFlag;

	/**
	 * メール通知終了コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/mail_return_code")
	private String mailReturnCode;

	/**
	 * メール通知終了詳細コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/mail_detail_code")
	private String mailDetailCode;

	/**
	 * メール通知TO。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/mail_to")
	private String mailTo;

	/**
	 * メール通知CC。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/mail_cc")
	private String mailCc;

	/**
	 * メール通知BCC。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/mail_bcc")
	private String mailBcc;

	/**
	 * メール通知 件名。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/mail_subject")
	private String mailSubject;

	/**
	 * メール通知 本文。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/mail_message")
	private String mailMessage;

	/**
	 * HULFT転送設定実行フラグ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_execute_flag")
	private String hulftExecuteFlag;

	/**
	 * HULFT転送設定終了コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_return_code")
	private String hulftReturnCode;

	/**
	 * HULFT転送設定詳細コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_detail_code")
	private String hulftDetailCode;

	/**
	 * HULFTタイプ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_type")
	private String hulftType;

	/**
	 * HULFT送信時ファイルID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_fileid")
	private String hulftFileid;

	/**
	 * HULFT同期フラグ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_sync_flag")
	private String hulftSyncFlag;

	/**
	 * HULFT待ち時間（秒単位）。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_wait")
	private String hulftWait;

	/**
	 * HULFT受信時補助メッセージ1。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_msg0")
	private String hulftMsg0;

	/**
	 * HULFT受信時補助メッセージ2。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_msg1")
	private String hulftMsg1;

	/**
	 * HULFT受信時補助メッセージ3。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_msg2")
	private String hulftMsg2;

	/**
	 * HULFT受信時補助メッセージ4。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_msg3")
	private String hulftMsg3;

	/**
	 * HULFT受信時補助メッセージ5。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_msg4")
	private String hulftMsg4;

	/**
	 * HULFT受信時補助メッセージ6。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_msg5")
	private String hulftMsg5;

	/**
	 * HULFT受信時転送ID。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/hulft_transfer_id")
	private String hulftTransferId;

	/**
	 * コマンド実行設定実行フラグ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/command_execute_flag")
	private String commandExecuteFlag;

	/**
	 * 制御コマンド実行結果終了コード1。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd1_return_code")
	private String cmd1ReturnCode;

	/**
	 * 制御コマンド実行結果終了コード2。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd2_return_code")
	private String cmd2ReturnCode;

	/**
	 * 制御コマンド実行結果終了コード3。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd3_return_code")
	private String cmd3ReturnCode;

	/**
	 * ファイルアップロードコマンド終了コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd_file_upload_return_code")
	private String cmdFileUploadReturnCode;

	/**
	 * 制御コマンド実行結果詳細コード1。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd1_detail_code")
	private String cmd1DetailCode;

	/**
	 * 制御コマンド実行結果詳細コード2。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd2_detail_code")
	private String cmd2DetailCode;

	/**
	 * 制御コマンド実行結果詳細コード3。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd3_detail_code")
	private String cmd3DetailCode;

	/**
	 * ファイルアップロードコマンド詳細コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd_file_upload_detail_code")
	private String cmdFileUploadDetailCode;

	/**
	 * 制御コマンド1。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd1_command_string")
	private String cmd1CommandString;

	/**
	 * 制御コマンド2。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd2_command_string")
	private String cmd2CommandString;

	/**
	 * 制御コマンド3。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd3_command_string")
	private String cmd3CommandString;

	/**
	 * ファイルアップロードコマンド実行フラグ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/cmd_file_upload_execute_flag")
	private String cmdFileUploadExecuteFlag;

	/**
	 * 移動設定実行フラグ。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/move_execute_flag")
	private String moveExecuteFlag;

	/**
	 * 移動設定終了コード。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/move_return_code")
	private String moveReturnCode;

	/**
	 * 移動先フルパス+ファイル名。<br>
	 */
	@BeanPropertySetter(pattern = "webft/specific/info_get_folderevent_log/output_item/move_destination_path")
	private String moveDestinationPath;

	/**
	 * @return the outputItem
	 */
	public String getOutputItem() {
		return outputItem;
	}

	/**
	 * @param outputItem
	 *            the outputItem to set
	 */
	public void setOutputItem(final String outputItem) {
		// Unlike the child setters, this does not append to outPutItemList. The text directly
		// inside output_item is stored as it is, and which items are selected comes only from the
		// child elements.
		this.outputItem = outputItem;
	}

	/**
	 * @return the outOperationId
	 */
	public String getOutOperationId() {
		return outOperationId;
	}

	/**
	 * @param outOperationId
	 *            the outOperationId to set
	 */
	public void setOutOperationId(final String outOperationId) {
		// Each output-item setter appends its element name to outPutItemList before storing the
		// value. The name must equal the last step of the field's pattern so that the list mirrors
		// the file. The list is declared further down but is initialised with the other fields
		// when the bean is constructed, so it is never null here. The name is appended whatever
		// the value is, including null or an empty string, so an empty element still counts as
		// selected.
		this.outPutItemList.add("operation_id");
		this.outOperationId = outOperationId;
	}

	/**
	 * @return the outObjectId
	 */
	public String getOutObjectId() {
		return outObjectId;
	}

	/**
	 * @param outObjectId
	 *            the outObjectId to set
	 */
	public void setOutObjectId(final String outObjectId) {
		// This name matches the one used for the search condition objectId, but this one comes
		// from under output_item and is the one recorded in the item list.
		this.outPutItemList.add("object_id");
		this.outObjectId = outObjectId;
	}

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(final String startDate) {
		this.outPutItemList.add("start_date");
		this.startDate = startDate;
	}

	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(final String startTime) {
		this.outPutItemList.add("start_time");
		this.startTime = startTime;
	}

	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(final String endDate) {
		this.outPutItemList.add("end_date");
		this.endDate = endDate;
	}

	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime
	 *            the endTime to set
	 */
	public void setEndTime(final String endTime) {
		this.outPutItemList.add("end_time");
		this.endTime = endTime;
	}

	/**
	 * @return the returnCode
	 */
	public String getReturnCode() {
		return returnCode;
	}

	/**
	 * @param returnCode
	 *            the returnCode to set
	 */
	public void setReturnCode(final String returnCode) {
		this.outPutItemList.add("return_code");
		this.returnCode = returnCode;
	}

	/**
	 * @return the detailCode
	 */
	public String getDetailCode() {
		return detailCode;
	}

	/**
	 * @param detailCode
	 *            the detailCode to set
	 */
	public void setDetailCode(final String detailCode) {
		this.outPutItemList.add("detail_code");
		this.detailCode = detailCode;
	}

	/**
	 * @return the outFolderEventId
	 */
	public String getOutFolderEventId() {
		return outFolderEventId;
	}

	/**
	 * @param outFolderEventId
	 *            the outFolderEventId to set
	 */
	public void setOutFolderEventId(final String outFolderEventId) {
		// The same tag under info_get_folderevent_log goes to setFolderEventId as a search
		// condition and is not listed. Only this output_item form is listed.
		this.outPutItemList.add("folder_event_id");
		this.outFolderEventId = outFolderEventId;
	}

	/**
	 * @return the groupId
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * @param groupId
	 *            the groupId to set
	 */
	public void setGroupId(final String groupId) {
		this.outPutItemList.add("group_id");
		this.groupId = groupId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(final String userId) {
		this.outPutItemList.add("user_id");
		this.userId = userId;
	}

	/**
	 * @return the objectPath
	 */
	public String getObjectPath() {
		return objectPath;
	}

	/**
	 * @param objectPath
	 *            the objectPath to set
	 */
	public void setObjectPath(final String objectPath) {
		this.outPutItemList.add("object_path");
		this.objectPath = objectPath;
	}

	/**
	 * @return the loadType
	 */
	public String getLoadType() {
		return loadType;
	}

	/**
	 * @param loadType
	 *            the loadType to set
	 */
	public void setLoadType(final String loadType) {
		this.outPutItemList.add("load_type");
		this.loadType = loadType;
	}

	/**
	 * @return the eventFilter
	 */
	public String getEventFilter() {
		return eventFilter;
	}

	/**
	 * @param eventFilter
	 *            the eventFilter to set
	 */
	public void setEventFilter(final String eventFilter) {
		this.outPutItemList.add("event_filter");
		this.eventFilter = eventFilter;
	}

	/**
	 * @return the eventTrigger
	 */
	public String getEventTrigger() {
		return eventTrigger;
	}

	/**
	 * @param eventTrigger
	 *            the eventTrigger to set
	 */
	public void setEventTrigger(final String eventTrigger) {
		this.outPutItemList.add("event_trigger");
		this.eventTrigger = eventTrigger;
	}

	/**
	 * @return the overwrite
	 */
	public String getOverwrite() {
		return overwrite;
	}

	/**
	 * @param overwrite
	 *            the overwrite to set
	 */
	public void setOverwrite(final String overwrite) {
		this.outPutItemList.add("overwrite");
		this.overwrite = overwrite;
	}

	/**
	 * @return the downloadLimit
	 */
	public String getDownloadLimit() {
		return downloadLimit;
	}

	/**
	 * @param downloadLimit
	 *            the downloadLimit to set
	 */
	public void setDownloadLimit(final String downloadLimit) {
		this.outPutItemList.add("download_limit");
		this.downloadLimit = downloadLimit;
	}

	/**
	 * @return the saveLimit
	 */
	public String getSaveLimit() {
		return saveLimit;
	}

	/**
	 * @param saveLimit
	 *            the saveLimit to set
	 */
	public void setSaveLimit(final String saveLimit) {
		this.outPutItemList.add("save_limit");
		this.saveLimit = saveLimit;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment
	 *            the comment to set
	 */
	public void setComment(final String comment) {
		this.outPutItemList.add("comment");
		this.comment = comment;
	}

	/**
	 * @return the mailExecuteFlag
	 */
	public String getMailExecuteFlag() {
		return mailExecuteFlag;
	}

	/**
	 * @param mailExecuteFlag
	 *            the mailExecuteFlag to set
	 */
	public void setMailExecuteFlag(final String mailExecuteFlag) {
		this.outPutItemList.add("mail_execute_flag");
		this.mailExecuteFlag = mailExecuteFlag;
	}

	/**
	 * @return the mailReturnCode
	 */
	public String getMailReturnCode() {
		return mailReturnCode;
	}

	/**
	 * @param mailReturnCode
	 *            the mailReturnCode to set
	 */
	public void setMailReturnCode(final String mailReturnCode) {
		this.outPutItemList.add("mail_return_code");
		this.mailReturnCode = mailReturnCode;
	}

	/**
	 * @return the mailDetailCode
	 */
	public String getMailDetailCode() {
		return mailDetailCode;
	}

	/**
	 * @param mailDetailCode
	 *            the mailDetailCode to set
	 */
	public void setMailDetailCode(final String mailDetailCode) {
		this.outPutItemList.add("mail_detail_code");
		this.mailDetailCode = mailDetailCode;
	}

	/**
	 * @return the mailTo
	 */
	public String getMailTo() {
		return mailTo;
	}

	/**
	 * @param mailTo
	 *            the mailTo to set
	 */
	public void setMailTo(final String mailTo) {
		this.outPutItemList.add("mail_to");
		this.mailTo = mailTo;
	}

	/**
	 * @return the mailCc
	 */
	public String getMailCc() {
		return mailCc;
	}

	/**
	 * @param mailCc
	 *            the mailCc to set
	 */
	public void setMailCc(final String mailCc) {
		this.outPutItemList.add("mail_cc");
		this.mailCc = mailCc;
	}

	/**
	 * @return the mailBcc
	 */
	public String getMailBcc() {
		return mailBcc;
	}

	/**
	 * @param mailBcc
	 *            the mailBcc to set
	 */
	public void setMailBcc(final String mailBcc) {
		this.outPutItemList.add("mail_bcc");
		this.mailBcc = mailBcc;
	}

	/**
	 * @return the mailSubject
	 */
	public String getMailSubject() {
		return mailSubject;
	}

	/**
	 * @param mailSubject
	 *            the mailSubject to set
	 */
	public void setMailSubject(final String mailSubject) {
		this.outPutItemList.add("mail_subject");
		this.mailSubject = mailSubject;
	}

	/**
	 * @return the mailMessage
	 */
	public String getMailMessage() {
		return mailMessage;
	}

	/**
	 * @param mailMessage
	 *            the mailMessage to set
	 */
	public void setMailMessage(final String mailMessage) {
		this.outPutItemList.add("mail_message");
		this.mailMessage = mailMessage;
	}

	/**
	 * @return the hulftExecuteFlag
	 */
	public String getHulftExecuteFlag() {
		return hulftExecuteFlag;
	}

	/**
	 * @param hulftExecuteFlag
	 *            the hulftExecuteFlag to set
	 */
	public void setHulftExecuteFlag(final String hulftExecuteFlag) {
		this.outPutItemList.add("hulft_execute_flag");
		this.hulftExecuteFlag = hulftExecuteFlag;
	}

	/**
	 * @return the hulftReturnCode
	 */
	public String getHulftReturnCode() {
		return hulftReturnCode;
	}

	/**
	 * @param hulftReturnCode
	 *            the hulftReturnCode to set
	 */
	public void setHulftReturnCode(final String hulftReturnCode) {
		this.outPutItemList.add("hulft_return_code");
		this.hulftReturnCode = hulftReturnCode;
	}

	/**
	 * @return the hulftDetailCode
	 */
	public String getHulftDetailCode() {
		return hulftDetailCode;
	}

	/**
	 * @param hulftDetailCode
	 *            the hulftDetailCode to set
	 */
	public void setHulftDetailCode(final String hulftDetailCode) {
		this.outPutItemList.add("hulft_detail_code");
		this.hulftDetailCode = hulftDetailCode;
	}

	/**
	 * @return the hulftType
	 */
	public String getHulftType() {
		return hulftType;
	}

	/**
	 * @param hulftType
	 *            the hulftType to set
	 */
	public void setHulftType(final String hulftType) {
		this.outPutItemList.add("hulft_type");
		this.hulftType = hulftType;
	}

	/**
	 * @return the hulftFileid
	 */
	public String getHulftFileid() {
		return hulftFileid;
	}

	/**
	 * @param hulftFileid
	 *            the hulftFileid to set
	 */
	public void setHulftFileid(final String hulftFileid) {
		this.outPutItemList.add("hulft_fileid");
		this.hulftFileid = hulftFileid;
	}

	/**
	 * @return the hulftSyncFlag
	 */
	public String getHulftSyncFlag() {
		return hulftSyncFlag;
	}

	/**
	 * @param hulftSyncFlag
	 *            the hulftSyncFlag to set
	 */
	public void setHulftSyncFlag(final String hulftSyncFlag) {
		this.outPutItemList.add("hulft_sync_flag");
		this.hulftSyncFlag = hulftSyncFlag;
	}

	/**
	 * @return the hulftWait
	 */
	public String getHulftWait() {
		return hulftWait;
	}

	/**
	 * @param hulftWait
	 *            the hulftWait to set
	 */
	public void setHulftWait(final String hulftWait) {
		// The wait is kept as text, and no number check or unit conversion is done here. Only the
		// name hulft_wait is recorded in the item list.
		this.outPutItemList.add("hulft_wait");
		this.hulftWait = hulftWait;
	}

	/**
	 * @return the hulftMsg0
	 */
	public String getHulftMsg0() {
		return hulftMsg0;
	}

	/**
	 * @param hulftMsg0
	 *            the hulftMsg0 to set
	 */
	public void setHulftMsg0(final String hulftMsg0) {
		// The message setters follow the element suffix, numbered from 0 to 5. The list entry is
		// hulft_msg0 even though the field comment counts from 1.
		this.outPutItemList.add("hulft_msg0");
		this.hulftMsg0 = hulftMsg0;
	}

	/**
	 * @return the hulftMsg1
	 */
	public String getHulftMsg1() {
		return hulftMsg1;
	}

	/**
	 * @param hulftMsg1
	 *            the hulftMsg1 to set
	 */
	public void setHulftMsg1(final String hulftMsg1) {
		this.outPutItemList.add("hulft_msg1");
		this.hulftMsg1 = hulftMsg1;
	}

	/**
	 * @return the hulftMsg2
	 */
	public String getHulftMsg2() {
		return hulftMsg2;
	}

	/**
	 * @param hulftMsg2
	 *            the hulftMsg2 to set
	 */
	public void setHulftMsg2(final String hulftMsg2) {
		this.outPutItemList.add("hulft_msg2");
		this.hulftMsg2 = hulftMsg2;
	}

	/**
	 * @return the hulftMsg3
	 */
	public String getHulftMsg3() {
		return hulftMsg3;
	}

	/**
	 * @param hulftMsg3
	 *            the hulftMsg3 to set
	 */
	public void setHulftMsg3(final String hulftMsg3) {
		this.outPutItemList.add("hulft_msg3");
		this.hulftMsg3 = hulftMsg3;
	}

	/**
	 * @return the hulftMsg4
	 */
	public String getHulftMsg4() {
		return hulftMsg4;
	}

	/**
	 * @param hulftMsg4
	 *            the hulftMsg4 to set
	 */
	public void setHulftMsg4(final String hulftMsg4) {
		this.outPutItemList.add("hulft_msg4");
		this.hulftMsg4 = hulftMsg4;
	}

	/**
	 * @return the hulftMsg5
	 */
	public String getHulftMsg5() {
		return hulftMsg5;
	}

	/**
	 * @param hulftMsg5
	 *            the hulftMsg5 to set
	 */
	public void setHulftMsg5(final String hulftMsg5) {
		this.outPutItemList.add("hulft_msg5");
		this.hulftMsg5 = hulftMsg5;
	}

	/**
	 * @return the hulftTransferId
	 */
	public String getHulftTransferId() {
		return hulftTransferId;
	}

	/**
	 * @param hulftTransferId
	 *            the hulftTransferId to set
	 */
	public void setHulftTransferId(final String hulftTransferId) {
		this.outPutItemList.add("hulft_transfer_id");
		this.hulftTransferId = hulftTransferId;
	}

	/**
	 * @return the commandExecuteFlag
	 */
	public String getCommandExecuteFlag() {
		return commandExecuteFlag;
	}

	/**
	 * @param commandExecuteFlag
	 *            the commandExecuteFlag to set
	 */
	public void setCommandExecuteFlag(final String commandExecuteFlag) {
		this.outPutItemList.add("command_execute_flag");
		this.commandExecuteFlag = commandExecuteFlag;
	}

	/**
	 * @return the cmd1ReturnCode
	 */
	public String getCmd1ReturnCode() {
		return cmd1ReturnCode;
	}

	/**
	 * @param cmd1ReturnCode
	 *            the cmd1ReturnCode to set
	 */
	public void setCmd1ReturnCode(final String cmd1ReturnCode) {
		// The three command slots are independent. Setting one does not add the other numbered
		// slots to the item list.
		this.outPutItemList.add("cmd1_return_code");
		this.cmd1ReturnCode = cmd1ReturnCode;
	}

	/**
	 * @return the cmd2ReturnCode
	 */
	public String getCmd2ReturnCode() {
		return cmd2ReturnCode;
	}

	/**
	 * @param cmd2ReturnCode
	 *            the cmd2ReturnCode to set
	 */
	public void setCmd2ReturnCode(final String cmd2ReturnCode) {
		this.outPutItemList.add("cmd2_return_code");
		this.cmd2ReturnCode = cmd2ReturnCode;
	}

	/**
	 * @return the cmd3ReturnCode
	 */
	public String getCmd3ReturnCode() {
		return cmd3ReturnCode;
	}

	/**
	 * @param cmd3ReturnCode
	 *            the cmd3ReturnCode to set
	 */
	public void setCmd3ReturnCode(final String cmd3ReturnCode) {
		this.outPutItemList.add("cmd3_return_code");
		this.cmd3ReturnCode = cmd3ReturnCode;
	}

	/**
	 * @return the cmdFileUploadReturnCode
	 */
	public String getCmdFileUploadReturnCode() {
		return cmdFileUploadReturnCode;
	}

	/**
	 * @param cmdFileUploadReturnCode
	 *            the cmdFileUploadReturnCode to set
	 */
	public void setCmdFileUploadReturnCode(final String cmdFileUploadReturnCode) {
		// The file upload code has its own entry and is not grouped with the numbered command
		// slots.
		this.outPutItemList.add("cmd_file_upload_return_code");
		this.cmdFileUploadReturnCode = cmdFileUploadReturnCode;
	}

	/**
	 * @return the cmd1DetailCode
	 */
	public String getCmd1DetailCode() {
		return cmd1DetailCode;
	}

	/**
	 * @param cmd1DetailCode
	 *            the cmd1DetailCode to set
	 */
	public void setCmd1DetailCode(final String cmd1DetailCode) {
		this.outPutItemList.add("cmd1_detail_code");
		this.cmd1DetailCode = cmd1DetailCode;
	}

	/**
	 * @return the cmd2DetailCode
	 */
	public String getCmd2DetailCode() {
		return cmd2DetailCode;
	}

	/**
	 * @param cmd2DetailCode
	 *            the cmd2DetailCode to set
	 */
	public void setCmd2DetailCode(final String cmd2DetailCode) {
		this.outPutItemList.add("cmd2_detail_code");
		this.cmd2DetailCode = cmd2DetailCode;
	}

	/**
	 * @return the cmd3DetailCode
	 */
	public String getCmd3DetailCode() {
		return cmd3DetailCode;
	}

	/**
	 * @param cmd3DetailCode
	 *            the cmd3DetailCode to set
	 */
	public void setCmd3DetailCode(final String cmd3DetailCode) {
		this.outPutItemList.add("cmd3_detail_code");
		this.cmd3DetailCode = cmd3DetailCode;
	}

	/**
	 * @return the cmdFileUploadDetailCode
	 */
	public String getCmdFileUploadDetailCode() {
		return cmdFileUploadDetailCode;
	}

	/**
	 * @param cmdFileUploadDetailCode
	 *            the cmdFileUploadDetailCode to set
	 */
	public void setCmdFileUploadDetailCode(final String cmdFileUploadDetailCode) {
		this.outPutItemList.add("cmd_file_upload_detail_code");
		this.cmdFileUploadDetailCode = cmdFileUploadDetailCode;
	}

	/**
	 * @return the cmd1CommandString
	 */
	public String getCmd1CommandString() {
		return cmd1CommandString;
	}

	/**
	 * @param cmd1CommandString
	 *            the cmd1CommandString to set
	 */
	public void setCmd1CommandString(final String cmd1CommandString) {
		this.outPutItemList.add("cmd1_command_string");
		this.cmd1CommandString = cmd1CommandString;
	}

	/**
	 * @return the cmd2CommandString
	 */
	public String getCmd2CommandString() {
		return cmd2CommandString;
	}

	/**
	 * @param cmd2CommandString
	 *            the cmd2CommandString to set
	 */
	public void setCmd2CommandString(final String cmd2CommandString) {
		this.outPutItemList.add("cmd2_command_string");
		this.cmd2CommandString = cmd2CommandString;
	}

	/**
	 * @return the cmd3CommandString
	 */
	public String getCmd3CommandString() {
		return cmd3CommandString;
	}

	/**
	 * @param cmd3CommandString
	 *            the cmd3CommandString to set
	 */
	public void setCmd3CommandString(final String cmd3CommandString) {
		this.outPutItemList.add("cmd3_command_string");
		this.cmd3CommandString = cmd3CommandString;
	}

	/**
	 * @return the cmdFileUploadExecuteFlag
	 */
	public String getCmdFileUploadExecuteFlag() {
		return cmdFileUploadExecuteFlag;
	}

	/**
	 * @param cmdFileUploadExecuteFlag
	 *            the cmdFileUploadExecuteFlag to set
	 */
	public void setCmdFileUploadExecuteFlag(final String cmdFileUploadExecuteFlag) {
		this.outPutItemList.add("cmd_file_upload_execute_flag");
		this.cmdFileUploadExecuteFlag = cmdFileUploadExecuteFlag;
	}

	/**
	 * @return the moveExecuteFlag
	 */
	public String getMoveExecuteFlag() {
		return moveExecuteFlag;
	}

	/**
	 * @param moveExecuteFlag
	 *            the moveExecuteFlag to set
	 */
	public void setMoveExecuteFlag(final String moveExecuteFlag) {
		this.outPutItemList.add("move_execute_flag");
		this.moveExecuteFlag = moveExecuteFlag;
	}

	/**
	 * @return the moveReturnCode
	 */
	public String getMoveReturnCode() {
		return moveReturnCode;
	}

	/**
	 * @param moveReturnCode
	 *            the moveReturnCode to set
	 */
	public void setMoveReturnCode(final String moveReturnCode) {
		this.outPutItemList.add("move_return_code");
		this.moveReturnCode = moveReturnCode;
	}

	/**
	 * @return the moveDestinationPath
	 */
	public String getMoveDestinationPath() {
		return moveDestinationPath;
	}

	/**
	 * @param moveDestinationPath
	 *            the moveDestinationPath to set
	 */
	public void setMoveDestinationPath(final String moveDestinationPath) {
		this.outPutItemList.add("move_destination_path");
		// This is the last output-item setter in the class, but its place in the list still
		// follows the element order in the file, not the order of the setters here.
		this.moveDestinationPath = moveDestinationPath;
	}

	/**
	 * 出力項目のリスト。<br>
	 */
	private List<String> outPutItemList = new ArrayList<String>();

	/**
	 * @return the outPutItemList
	 */
	public List<String> getOutPutItemList() {
		// This returns the list the bean holds, so adding or removing entries changes this bean
		// and its equals and hashCode. Entries appear in the order the setters ran. Under Digester
		// that is the order of the elements inside output_item, because a bean property setter
		// rule fires as each element closes. Repeats are kept. For example, the children
		// start_date, operation_id, start_date give [start_date, operation_id, start_date], while
		// startDate holds only the second value.
		return outPutItemList;
	}

	/**
	 * 指定パラメータに一つ でも設定値が入っているかのフラグ。<br>
	 */
	private boolean specifiedParameterFlag = false;

	/**
	 * @return specifiedParameterFlag
	 */
	public boolean isSpecifiedParameterFlag() {
		return specifiedParameterFlag;
	}

	/**
	 * @param specifiedParameterFlag
	 *            セットする specifiedParameterFlag
	 */
	public void setSpecifiedParameterFlag(final boolean specifiedParameterFlag) {
		// This field has no Digester rule, so parsing the file never sets it. It stays false until
		// code calls this setter, and it does not depend on what outPutItemList holds.
		this.specifiedParameterFlag = specifiedParameterFlag;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// reflectionHashCode reads every non-static, non-transient field. That includes
		// outPutItemList, commonConfigBean and specifiedParameterFlag, so setting any of them
		// after the bean is placed in a hash-based collection breaks lookups there. Because the
		// list takes part, beans with the same items in a different order, or with an item
		// repeated, usually hash differently.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		// This compares the same fields as hashCode, so the two stay consistent. It returns false
		// for null. Item lists must match in order and in repeats as well as in content.
		// commonConfigBean is compared through its own equals.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

}
