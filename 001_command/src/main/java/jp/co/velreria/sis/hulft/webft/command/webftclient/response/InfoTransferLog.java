/*
 * Maps one info_transfer_log element of a webft/result response onto a plain bean through Commons
 * Digester annotations. When the parser reaches webft/result/specific/info_transfer_log, it
 * creates a new instance and pushes it on its object stack. For each child element named in a
 * field annotation, it copies that element's text into the matching property through the public
 * setter. The instance is popped when the element closes. Every value is kept as the raw string
 * text with no parsing or validation, and a child element that does not appear leaves its field
 * null.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

/**
 * Each occurrence of this element creates its own instance, so several entries in one response
 * give several beans, each filled only from its own child elements.
 */
@ObjectCreate(pattern="webft/result/specific/info_transfer_log")
public class InfoTransferLog {

    /**
     * The pattern is the full path from the document root, so an element with the same name at any
     * other depth or under another parent does not match and leaves the field null.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/operation_id")
    private String operationId;
    /**
     * Date and time arrive as separate elements and are stored separately, exactly as received;
     * nothing here joins or parses them, so a caller that needs a single point in time must
     * combine and parse both strings itself.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/start_date")
    private String startDate;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/start_time")
    private String startTime;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/end_date")
    private String endDate;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/end_time")
    private String endTime;
    /**
     * returnCode and detailCode are kept as text, not numbers; comparing them against a numeric
     * code means parsing them first, and a missing element gives null rather than zero.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/return_code")
    private String returnCode;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/detail_code")
    private String detailCode;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/group_id")
    private String groupId;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/user_id")
    private String userId;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/load_type")
    private String loadType;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/name")
    private String name;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/object_id")
    private String objectId;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/parent_object_id")
    private String parentObjectId;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/object_path")
    private String objectPath;
    /**
     * size is text as well, so a caller that needs a byte count must parse it and handle null or
     * non-numeric content; no overflow can happen here because no conversion takes place.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/size")
    private String size;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/last_modified")
    private String lastModified;
    /**
     * Each flag field sits beside its own algorithm field (cipher, compression, data check); the
     * class keeps every pair independent and never checks that an algorithm is present when a flag
     * is set, or the reverse.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/cipher_flag")
    private String cipherFlag;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/cipher_algo")
    private String cipherAlgo;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/compression_flag")
    private String compressionFlag;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/compression_algo")
    private String compressionAlgo;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/data_check_flag")
    private String dataCheckFlag;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/data_check_algo")
    private String dataCheckAlgo;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/data_check_value")
    private String dataCheckValue;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/comment")
    private String comment;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/save_limit")
    private String saveLimit;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/use_by")
    private String useBy;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/trans_rate")
    private String transRate;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/download_limit")
    private String downloadLimit;
    /**
     * option1 to option3 are stored as opaque text with no meaning assigned in this class.
     */
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/option1")
    private String option1;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/option2")
    private String option2;
    @BeanPropertySetter(pattern="webft/result/specific/info_transfer_log/option3")
    private String option3;


	/**
	 * Getters return the stored reference directly; null means the element did not appear in the
	 * response or the setter was never called.
	 */
	public String getOperationId() {
		return operationId;
	}
	/**
	 * Digester fills each annotated field by property name through the matching public setter, so
	 * setter and field names must stay in step; renaming either one alone breaks the mapping for
	 * that element. If the same child element occurs twice, the later text replaces the earlier
	 * one.
	 */
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getReturnCode() {
		return returnCode;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	public String getDetailCode() {
		return detailCode;
	}
	public void setDetailCode(String detailCode) {
		this.detailCode = detailCode;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getLoadType() {
		return loadType;
	}
	public void setLoadType(String loadType) {
		this.loadType = loadType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public String getParentObjectId() {
		return parentObjectId;
	}
	public void setParentObjectId(String parentObjectId) {
		this.parentObjectId = parentObjectId;
	}
	public String getObjectPath() {
		return objectPath;
	}
	public void setObjectPath(String objectPath) {
		this.objectPath = objectPath;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getLastModified() {
		return lastModified;
	}
	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}
	public String getCipherFlag() {
		return cipherFlag;
	}
	public void setCipherFlag(String cipherFlag) {
		this.cipherFlag = cipherFlag;
	}
	public String getCipherAlgo() {
		return cipherAlgo;
	}
	public void setCipherAlgo(String cipherAlgo) {
		this.cipherAlgo = cipherAlgo;
	}
	public String getCompressionFlag() {
		return compressionFlag;
	}
	public void setCompressionFlag(String compressionFlag) {
		this.compressionFlag = compressionFlag;
	}
	public String getCompressionAlgo() {
		return compressionAlgo;
	}
	public void setCompressionAlgo(String compressionAlgo) {
		this.compressionAlgo = compressionAlgo;
	}
	public String getDataCheckFlag() {
		return dataCheckFlag;
	}
	public void setDataCheckFlag(String dataCheckFlag) {
		this.dataCheckFlag = dataCheckFlag;
	}
	public String getDataCheckAlgo() {
		return dataCheckAlgo;
	}
	public void setDataCheckAlgo(String dataCheckAlgo) {
		this.dataCheckAlgo = dataCheckAlgo;
	}
	public String getDataCheckValue() {
		return dataCheckValue;
	}
	public void setDataCheckValue(String dataCheckValue) {
		this.dataCheckValue = dataCheckValue;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getSaveLimit() {
		return saveLimit;
	}
	public void setSaveLimit(String saveLimit) {
		this.saveLimit = saveLimit;
	}
	public String getUseBy() {
		return useBy;
	}
	public void setUseBy(String useBy) {
		this.useBy = useBy;
	}
	public String getTransRate() {
		return transRate;
	}
	public void setTransRate(String transRate) {
		this.transRate = transRate;
	}
	public String getDownloadLimit() {
		return downloadLimit;
	}
	public void setDownloadLimit(String downloadLimit) {
		this.downloadLimit = downloadLimit;
	}
	public String getOption1() {
		return option1;
	}
	public void setOption1(String option1) {
		this.option1 = option1;
	}
	public String getOption2() {
		return option2;
	}
	public void setOption2(String option2) {
		this.option2 = option2;
	}
	public String getOption3() {
		return option3;
	}
	public void setOption3(String option3) {
		this.option3 = option3;
	}


}
