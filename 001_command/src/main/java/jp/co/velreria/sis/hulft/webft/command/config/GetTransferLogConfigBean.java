/*
 * Holds the settings of a transfer-log query, read from XML by Apache Commons Digester. Digester
 * creates the bean at the webft root, attaches the shared CommonConfigBean through the SetNext
 * method, and gives each annotated field the body text of its element under
 * webft/specific/info_get_transfer_log. Filters such as object ids, load type, status, the date
 * range and operation id are kept as plain strings. Each child of output_item goes through a
 * setter that appends that element's name to outPutItemList, which after parsing records the
 * requested output columns in the order they were set. equals and hashCode work by reflection over
 * all fields, the list included.
 */
package jp.co.velreria.sis.hulft.webft.command.config;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Configuration クラス (GetTransferLogConfigBean)
 */

@ObjectCreate(pattern = "webft")
public class GetTransferLogConfigBean implements ConfigBean {
    //共通情報
    private CommonConfigBean commonConfigBean;

    /**
     * @return commonConfigBean
     */
    public CommonConfigBean getCommonConfigBean() {
        // Stays null until Digester's SetNext rule passes a CommonConfigBean in, since no other
        // code here assigns it.
        return commonConfigBean;
    }

    /**
     * @param commonConfigBean セットする commonConfigBean
     */
    @SetNext
    public void setCommonConfigBean(CommonConfigBean commonConfigBean) {
        // Digester calls this when the child element that built a CommonConfigBean ends, handing
        // that object to this bean, which lies below it on the object stack; a later call
        // overwrites the earlier value.
        this.commonConfigBean = commonConfigBean;
    }

    /**
     * object_id
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/object_id")
    private String objectId = null;

    /**
     * The filter fields from object_id through output_header_flag hold raw element text, and their
     * setters do not touch outPutItemList, so they never appear as output columns.
     */
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * parent_object_id
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/parent_object_id")
    private String parentObjectId = null;

    /**
     * parent_object_id as a filter is a separate field from outParentObjectId, which receives the
     * output_item child of the same name.
     */
    public String getParentObjectId() {
        return parentObjectId;
    }

    public void setParentObjectId(String parentObjectId) {
        this.parentObjectId = parentObjectId;
    }

    /**
     * load_type
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/load_type")
    private String loadType = null;

    /**
     * load_type is also the name of an output column; that one is stored in outLoadType, and only
     * its setter records "load_type".
     */
    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    /**
     * status
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/status")
    private String status = null;

    /**
     * Kept as the text found in the XML; no value is checked in this class.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * date_from
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/date_from")
    private String dateFrom = null;

    /**
     * date_from and date_to stay unparsed strings, and their order or format is not checked here.
     */
    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    /**
     * date_to
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/date_to")
    private String dateTo = null;

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * operation_id
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/operation_id")
    private String operationId = null;

    /**
     * operation_id as a filter sits in operationId; the output column with the same element name
     * goes to outOperationId.
     */
    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * output_type
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_type")
    private String outputType = null;

    /**
     * Raw text, with no check against any set of output types in this class.
     */
    public String getOutputType() {
        return outputType;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    /**
     * output_header_flag
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_header_flag")
    private String outputHeaderFlag = null;

    /**
     * Stored as a string even though it reads as a flag, so callers decide how to interpret it.
     */
    public String getOutputHeaderFlag() {
        return outputHeaderFlag;
    }

    public void setOutputHeaderFlag(String outputHeaderFlag) {
        this.outputHeaderFlag = outputHeaderFlag;
    }

    /**
     * output_item
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item")
    private String outputItem = null;

    /**
     * output_item 下のフィールド
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/operation_id")
    private String outOperationId;

    /**
     * Digester maps each of these field patterns to the setter with the matching property name, so
     * the setters below run and record the item names; a value placed straight into a field would
     * not be recorded.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/start_date")
    private String startDate;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/start_time")
    private String startTime;

    /**
     * end_date and end_time are separate elements, each recorded under its own name.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/end_date")
    private String endDate;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/end_time")
    private String endTime;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/return_code")
    private String returnCode;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/detail_code")
    private String detailCode;

    /**
     * Here groupId and userId are output columns, not filters, so their setters add "group_id" and
     * "user_id" to the list.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/group_id")
    private String groupId;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/user_id")
    private String userId;

    /**
     * The "out" prefix separates this output column from the loadType filter read from the same
     * element name one level higher.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/load_type")
    private String outLoadType;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/name")
    private String name;

    /**
     * outObjectId and outParentObjectId pair with the objectId and parentObjectId filters in the
     * same way, by path rather than by element name.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/object_id")
    private String outObjectId;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/parent_object_id")
    private String outParentObjectId;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/object_path")
    private String objectPath;

    /**
     * Size is kept as text; nothing here parses it into a number.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/size")
    private String size;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/last_modified")
    private String lastModified;

    /**
     * Flag and algorithm columns for cipher, compression and data check are independent items, so
     * asking for one of a pair does not add the other to the list.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/cipher_flag")
    private String cipherFlag;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/cipher_algo")
    private String cipherAlgo;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/compression_flag")
    private String compressionFlag;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/compression_algo")
    private String compressionAlgo;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/data_check_flag")
    private String dataCheckFlag;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/data_check_algo")
    private String dataCheckAlgo;

    /**
     * data_check_value is recorded on its own, apart from data_check_flag and data_check_algo.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/data_check_value")
    private String dataCheckValue;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/comment")
    private String comment;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/save_limit")
    private String saveLimit;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/use_by")
    private String useBy;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/trans_rate")
    private String transRate;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/download_limit")
    private String downloadLimit;

    /**
     * option1, option2 and option3 are three independent columns, each recorded under its own
     * element name.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/option1")
    private String option1;

    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/option2")
    private String option2;

    /**
     * This is the last output column; adding one needs both an annotated field and a setter that
     * appends its element name.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_transfer_log/output_item/option3")
    private String option3;

    /*-------ゲッターセッター-------- */
    public String getOutputItem() {
        // Holds the text directly inside output_item, not that of its children, and this setter
        // records nothing in outPutItemList.
        return outputItem;
    }

    public void setOutputItem(String outputItem) {
        this.outputItem = outputItem;
    }

    /**
     * @return outOperationId
     */
    public String getOutOperationId() {
        return outOperationId;
    }

    /**
     * @param outOperationId セットする outOperationId
     */
    public void setOutOperationId(String outOperationId) {
        // set されたかどうかの判別用変数リストに格納
        outPutItemList.add("operation_id");
        // The recorded name is the XML element name, so setOutOperationId adds "operation_id"; it
        // is added even when the value is null or empty.
        this.outOperationId = outOperationId;
    }

    /**
     * @return startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @param startDate セットする startDate
     */
    public void setStartDate(String startDate) {
        // Names go in call order: if the XML lists start_time before start_date, the list reads
        // [start_time, start_date], and an element given twice appears twice.
        outPutItemList.add("start_date");
        this.startDate = startDate;
    }

    /**
     * @return startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime セットする startTime
     */
    public void setStartTime(String startTime) {
        outPutItemList.add("start_time");
        this.startTime = startTime;
    }

    /**
     * @return endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @param endDate セットする endDate
     */
    public void setEndDate(String endDate) {
        outPutItemList.add("end_date");
        // Each recording setter appends the name first and then stores the value.
        this.endDate = endDate;
    }

    /**
     * @return endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime セットする endTime
     */
    public void setEndTime(String endTime) {
        outPutItemList.add("end_time");
        this.endTime = endTime;
    }

    /**
     * @return returnCode
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * @param returnCode セットする returnCode
     */
    public void setReturnCode(String returnCode) {
        outPutItemList.add("return_code");
        this.returnCode = returnCode;
    }

    /**
     * @return detailCode
     */
    public String getDetailCode() {
        return detailCode;
    }

    /**
     * @param detailCode セットする detailCode
     */
    public void setDetailCode(String detailCode) {
        outPutItemList.add("detail_code");
        this.detailCode = detailCode;
    }

    /**
     * @return groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * @param groupId セットする groupId
     */
    public void setGroupId(String groupId) {
        // Unlike the filter setters above, this one records "group_id", because groupId is an
        // output column in this class.
        outPutItemList.add("group_id");
        this.groupId = groupId;
    }

    /**
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId セットする userId
     */
    public void setUserId(String userId) {
        outPutItemList.add("user_id");
        this.userId = userId;
    }

    /**
     * @return outLoadType
     */
    public String getOutLoadType() {
        return outLoadType;
    }

    /**
     * @param outLoadType セットする outLoadType
     */
    public void setOutLoadType(String outLoadType) {
        outPutItemList.add("load_type");
        // Records "load_type", the element name, and not the field name outLoadType.
        this.outLoadType = outLoadType;
    }

    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name セットする name
     */
    public void setName(String name) {
        outPutItemList.add("name");
        this.name = name;
    }

    /**
     * @return outObjectId
     */
    public String getOutObjectId() {
        return outObjectId;
    }

    /**
     * @param outObjectId セットする outObjectId
     */
    public void setOutObjectId(String outObjectId) {
        outPutItemList.add("object_id");
        // Records "object_id" for the output column; setting the objectId filter leaves the list
        // unchanged.
        this.outObjectId = outObjectId;
    }

    /**
     * @return outParentObjectId
     */
    public String getOutParentObjectId() {
        return outParentObjectId;
    }

    /**
     * @param outParentObjectId セットする outParentObjectId
     */
    public void setOutParentObjectId(String outParentObjectId) {
        outPutItemList.add("parent_object_id");
        this.outParentObjectId = outParentObjectId;
    }

    /**
     * @return objectPath
     */
    public String getObjectPath() {
        return objectPath;
    }

    /**
     * @param objectPath セットする objectPath
     */
    public void setObjectPath(String objectPath) {
        outPutItemList.add("object_path");
        this.objectPath = objectPath;
    }

    /**
     * @return size
     */
    public String getSize() {
        return size;
    }

    /**
     * @param size セットする size
     */
    public void setSize(String size) {
        outPutItemList.add("size");
        // The value is stored exactly as given, and the list gains "size" whatever that value is.
        this.size = size;
    }

    /**
     * @return lastModified
     */
    public String getLastModified() {
        return lastModified;
    }

    /**
     * @param lastModified セットする lastModified
     */
    public void setLastModified(String lastModified) {
        outPutItemList.add("last_modified");
        this.lastModified = lastModified;
    }

    /**
     * @return cipherFlag
     */
    public String getCipherFlag() {
        return cipherFlag;
    }

    /**
     * @param cipherFlag セットする cipherFlag
     */
    public void setCipherFlag(String cipherFlag) {
        outPutItemList.add("cipher_flag");
        // The cipher_flag column is recorded whether or not cipher_algo is also named.
        this.cipherFlag = cipherFlag;
    }

    /**
     * @return cipherAlgo
     */
    public String getCipherAlgo() {
        return cipherAlgo;
    }

    /**
     * @param cipherAlgo セットする cipherAlgo
     */
    public void setCipherAlgo(String cipherAlgo) {
        outPutItemList.add("cipher_algo");
        this.cipherAlgo = cipherAlgo;
    }

    /**
     * @return compressionFlag
     */
    public String getCompressionFlag() {
        return compressionFlag;
    }

    /**
     * @param compressionFlag セットする compressionFlag
     */
    public void setCompressionFlag(String compressionFlag) {
        outPutItemList.add("compression_flag");
        this.compressionFlag = compressionFlag;
    }

    /**
     * @return compressionAlgo
     */
    public String getCompressionAlgo() {
        return compressionAlgo;
    }

    /**
     * @param compressionAlgo セットする compressionAlgo
     */
    public void setCompressionAlgo(String compressionAlgo) {
        outPutItemList.add("compression_algo");
        this.compressionAlgo = compressionAlgo;
    }

    /**
     * @return dataCheckFlag
     */
    public String getDataCheckFlag() {
        return dataCheckFlag;
    }

    /**
     * @param dataCheckFlag セットする dataCheckFlag
     */
    public void setDataCheckFlag(String dataCheckFlag) {
        outPutItemList.add("data_check_flag");
        this.dataCheckFlag = dataCheckFlag;
    }

    /**
     * @return dataCheckAlgo
     */
    public String getDataCheckAlgo() {
        return dataCheckAlgo;
    }

    /**
     * @param dataCheckAlgo セットする dataCheckAlgo
     */
    public void setDataCheckAlgo(String dataCheckAlgo) {
        outPutItemList.add("data_check_algo");
        this.dataCheckAlgo = dataCheckAlgo;
    }

    /**
     * @return dataCheckValue
     */
    public String getDataCheckValue() {
        return dataCheckValue;
    }

    /**
     * @param dataCheckValue セットする dataCheckValue
     */
    public void setDataCheckValue(String dataCheckValue) {
        outPutItemList.add("data_check_value");
        this.dataCheckValue = dataCheckValue;
    }

    /**
     * @return comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment セットする comment
     */
    public void setComment(String comment) {
        outPutItemList.add("comment");
        // The "comment" element is recorded by name, like any other output column.
        this.comment = comment;
    }

    /**
     * @return saveLimit
     */
    public String getSaveLimit() {
        return saveLimit;
    }

    /**
     * @param saveLimit セットする saveLimit
     */
    public void setSaveLimit(String saveLimit) {
        outPutItemList.add("save_limit");
        this.saveLimit = saveLimit;
    }

    /**
     * @return useBy
     */
    public String getUseBy() {
        return useBy;
    }

    /**
     * @param useBy セットする useBy
     */
    public void setUseBy(String useBy) {
        outPutItemList.add("use_by");
        this.useBy = useBy;
    }

    /**
     * @return transRate
     */
    public String getTransRate() {
        return transRate;
    }

    /**
     * @param transRate セットする transRate
     */
    public void setTransRate(String transRate) {
        outPutItemList.add("trans_rate");
        this.transRate = transRate;
    }

    /**
     * @return downloadLimit
     */
    public String getDownloadLimit() {
        return downloadLimit;
    }

    /**
     * @param downloadLimit セットする downloadLimit
     */
    public void setDownloadLimit(String downloadLimit) {
        outPutItemList.add("download_limit");
        this.downloadLimit = downloadLimit;
    }

    /**
     * @return option1
     */
    public String getOption1() {
        return option1;
    }

    /**
     * @param option1 セットする option1
     */
    public void setOption1(String option1) {
        outPutItemList.add("option1");
        // The option columns are recorded one by one, so the list shows exactly which of them were
        // named.
        this.option1 = option1;
    }

    /**
     * @return option2
     */
    public String getOption2() {
        return option2;
    }

    /**
     * @param option2 セットする option2
     */
    public void setOption2(String option2) {
        outPutItemList.add("option2");
        this.option2 = option2;
    }

    /**
     * @return option3
     */
    public String getOption3() {
        return option3;
    }

    /**
     * @param option3 セットする option3
     */
    public void setOption3(String option3) {
        outPutItemList.add("option3");
        // This is the last recording setter, and it appends before it assigns, like the others.
        this.option3 = option3;
    }

    /**
     * outputItemList
     */
    private List<String> outPutItemList = new ArrayList<String>();

    /**
     * @return outPutItemList
     */
    public List<String> getOutPutItemList() {
        // Returns the live list, not a copy, so changes made by a caller affect this bean; it is
        // empty when output_item had no children. The list is created at construction, before
        // Digester can call any setter, although it is declared after them.
        return outPutItemList;
    }

    /**
     * パラメータが指定されているかどうか
     */
    private boolean specifiedParameterFlag = false;

    /**
     * @return specifiedParameterFlag
     */
    public boolean isSpecifiedParameterFlag() {
        // No Digester rule sets this flag; it stays false until code calls the setter.
        return specifiedParameterFlag;
    }

    /**
     * @param specifiedParameterFlag セットする specifiedParameterFlag
     */
    public void setSpecifiedParameterFlag(boolean specifiedParameterFlag) {
        // Changing this flag also changes equals and hashCode, since both read every field.
        this.specifiedParameterFlag = specifiedParameterFlag;
    }

    @Override
    public int hashCode() {
        // Built by reflection from all instance fields, including outPutItemList and
        // commonConfigBean, so any setter call changes the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Reflection compares every field, and the list comparison depends on order: the same
        // columns recorded in a different order make two beans unequal. A null argument yields
        // false.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
