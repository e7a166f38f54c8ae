/*
 * Holds the settings of an operation-log query, read from XML by Apache Commons Digester. Digester
 * creates the bean at the webft root, attaches the shared CommonConfigBean through the SetNext
 * method, and gives each annotated field the body text of its element under
 * webft/specific/info_get_operation_log. Filter values such as operation type, ids and the date
 * range are kept as plain strings. Each child of output_item goes through a setter that also
 * appends that element's name to outPutItemList, so after parsing the list shows which output
 * columns the XML named and in what order. equals and hashCode work by reflection over every
 * field, the list included.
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
 * Configuration クラス (GetOperationLogConfigBean)
 */

@ObjectCreate(pattern = "webft")
public class GetOperationLogConfigBean implements ConfigBean {
    //共通情報
    private CommonConfigBean commonConfigBean;

    /**
     * @return commonConfigBean
     */
    public CommonConfigBean getCommonConfigBean() {
        // Stays null until Digester passes in a CommonConfigBean through the SetNext setter,
        // because nothing else in this class assigns it.
        return commonConfigBean;
    }

    /**
     * @param commonConfigBean セットする commonConfigBean
     */
    @SetNext
    public void setCommonConfigBean(CommonConfigBean commonConfigBean) {
        // Digester calls this when the element that produced a CommonConfigBean closes, passing
        // that child object to this bean, which sits below it on the object stack; a second such
        // element would replace the first.
        this.commonConfigBean = commonConfigBean;
    }

    /**
     * operation_type
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/operation_type")
    private String operationType = null;

    /**
     * The filter fields from operation_type through output_header_flag take element text as raw
     * strings, and their setters record nothing in outPutItemList, so none of them ever counts as
     * an output column.
     */
    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    /**
     * operation_id
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/operation_id")
    private String operationId = null;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * operation_name
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/operation_name")
    private String operationName = null;

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    /**
     * group_id
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/group_id")
    private String groupId = null;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * user_id
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/user_id")
    private String userId = null;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * date_from
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/date_from")
    private String dateFrom = null;

    /**
     * Kept as raw text; this class does not check the date format or whether date_from comes
     * before date_to.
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
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/date_to")
    private String dateTo = null;

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * output_type
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_type")
    private String outputType = null;

    /**
     * Stored exactly as written in the XML; no allowed values are checked here.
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
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_header_flag")
    private String outputHeaderFlag = null;

    /**
     * A string, not a boolean: whatever text the element holds is kept unchanged.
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
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item")
    private String outputItem = null;

    /**
     * output_item 下のフィールド
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/operation_id")
    private String outOperationId;

    /**
     * Digester resolves each field's pattern to the setter of the same property name, so
     * setStartDate and the others run for these elements, and that call is what records the item;
     * a value written straight into the field would leave no trace in the list.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/start_date")
    private String startDate;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/start_time")
    private String startTime;

    /**
     * group_id appears twice under different paths, once as the filter groupId and once here as an
     * output column, so the two are separate fields with separate setters.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/group_id")
    private String outGroupId;

    /**
     * Same split as group_id: the filter value is in userId, and this output-column value is in
     * outUserId, whose setter records "user_id".
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/user_id")
    private String outUserId;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/ip_address")
    private String ipAddress;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/operation_date")
    private String operationDate;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/operation_time")
    private String operationTime;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/host_name")
    private String hostName;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/command_key")
    private String commandKey;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/command_parameter")
    private String commandParameter;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/file_access_type")
    private String fileAccessType;

    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/file_type")
    private String fileType;

    /**
     * This is the last output column here; a new column needs a field with its pattern plus a
     * setter that appends the element name, or outPutItemList will never show it.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_get_operation_log/output_item/file_key")
    private String fileKey;

    /*-------ゲッターセッター-------- */
    public String getOutputItem() {
        // Holds the body text of the output_item element itself, not of its children, and its
        // setter adds nothing to outPutItemList.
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
        // The name recorded is the XML element name, not the field name: setOutOperationId records
        // "operation_id". The name goes in whatever the value is, null or empty text included.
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
        // Names go in the order of the calls, so for start_time followed by start_date the list
        // reads [start_time, start_date]; a repeated element adds its name a second time.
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
     * @return outGroupId
     */
    public String getOutGroupId() {
        return outGroupId;
    }

    /**
     * @param outGroupId セットする outGroupId
     */
    public void setOutGroupId(String outGroupId) {
        outPutItemList.add("group_id");
        this.outGroupId = outGroupId;
    }

    /**
     * @return outUserId
     */
    public String getOutUserId() {
        return outUserId;
    }

    /**
     * @param outUserId セットする outUserId
     */
    public void setOutUserId(String outUserId) {
        outPutItemList.add("user_id");
        this.outUserId = outUserId;
    }

    /**
     * @return ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * @param ipAddress セットする ipAddress
     */
    public void setIpAddress(String ipAddress) {
        outPutItemList.add("ip_address");
        this.ipAddress = ipAddress;
    }

    /**
     * @return operationDate
     */
    public String getOperationDate() {
        return operationDate;
    }

    /**
     * @param operationDate セットする operationDate
     */
    public void setOperationDate(String operationDate) {
        // operation_date and operation_time are recorded as two separate items, so a caller must
        // check each one.
        outPutItemList.add("operation_date");
        this.operationDate = operationDate;
    }

    /**
     * @return operationTime
     */
    public String getOperationTime() {
        return operationTime;
    }

    /**
     * @param operationTime セットする operationTime
     */
    public void setOperationTime(String operationTime) {
        outPutItemList.add("operation_time");
        this.operationTime = operationTime;
    }

    /**
     * @return hostName
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * @param hostName セットする hostName
     */
    public void setHostName(String hostName) {
        outPutItemList.add("host_name");
        this.hostName = hostName;
    }

    /**
     * @return commandKey
     */
    public String getCommandKey() {
        return commandKey;
    }

    /**
     * @param commandKey セットする commandKey
     */
    public void setCommandKey(String commandKey) {
        outPutItemList.add("command_key");
        this.commandKey = commandKey;
    }

    /**
     * @return commandParameter
     */
    public String getCommandParameter() {
        return commandParameter;
    }

    /**
     * @param commandParameter セットする commandParameter
     */
    public void setCommandParameter(String commandParameter) {
        outPutItemList.add("command_parameter");
        this.commandParameter = commandParameter;
    }

    /**
     * @return fileAccessType
     */
    public String getFileAccessType() {
        return fileAccessType;
    }

    /**
     * @param fileAccessType セットする fileAccessType
     */
    public void setFileAccessType(String fileAccessType) {
        outPutItemList.add("file_access_type");
        this.fileAccessType = fileAccessType;
    }

    /**
     * @return fileType
     */
    public String getFileType() {
        return fileType;
    }

    /**
     * @param fileType セットする fileType
     */
    public void setFileType(String fileType) {
        outPutItemList.add("file_type");
        this.fileType = fileType;
    }

    /**
     * @return fileKey
     */
    public String getFileKey() {
        return fileKey;
    }

    /**
     * @param fileKey セットする fileKey
     */
    public void setFileKey(String fileKey) {
        outPutItemList.add("file_key");
        // The item name is appended before the value is stored, like every other output-item
        // setter here.
        this.fileKey = fileKey;
    }

    /**
     * outputItemList
     */
    private List<String> outPutItemList = new ArrayList<String>();

    /**
     * @return outPutItemList
     */
    public List<String> getOutPutItemList() {
        // Returns the field itself, not a copy, and it is empty when no output_item child was
        // parsed. All field initializers run at construction, so the list exists before Digester
        // can call any setter, even though it is declared after them.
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
        // No Digester rule sets this flag; it stays false until some caller uses the setter.
        return specifiedParameterFlag;
    }

    /**
     * @param specifiedParameterFlag セットする specifiedParameterFlag
     */
    public void setSpecifiedParameterFlag(boolean specifiedParameterFlag) {
        this.specifiedParameterFlag = specifiedParameterFlag;
    }

    @Override
    public int hashCode() {
        // The hash is built by reflection from every instance field, outPutItemList and
        // commonConfigBean included, so it changes whenever any setter runs.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every field by reflection. The list comparison depends on order, so two beans
        // with the same values parsed in a different element order are unequal, and a null
        // argument gives false.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
