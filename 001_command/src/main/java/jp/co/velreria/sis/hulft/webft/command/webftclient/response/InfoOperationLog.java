package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

/**
 * Digester creates one instance at the info_operation_log element. It fills each field from the
 * body text of the child tag with the same name, and a missing tag leaves its field null. Unlike
 * most other response classes, this one does not implement ResponseBean and does not override
 * toString. Printing it therefore gives only the class name and hash code.
 */
@ObjectCreate(pattern = "webft/result/specific/info_operation_log")
public class InfoOperationLog {

    /** operation_idタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/operation_id")
    private String operationId;
    /** start_dateタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/start_date")
    private String startDate;
    /** start_timeタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/start_time")
    private String startTime;
    /** group_idタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/group_id")
    private String groupId;
    /** user_idタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/user_id")
    private String userId;
    /** ip_addressタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/ip_address")
    private String ipAddress;
    /** operation_dateタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/operation_date")
    private String operationDate;
    /** operation_timeタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/operation_time")
    private String operationTime;
    /** host_nameタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/host_name")
    private String hostName;
    /** command_keyタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/command_key")
    private String commandKey;
    /** command_parameterタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/command_parameter")
    private String commandParameter;
    /** file_access_typeタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/file_access_type")
    private String fileAccessType;
    /** file_typeタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/file_type")
    private String fileType;
    /** file_keyタグ */
    @BeanPropertySetter(pattern = "webft/result/specific/info_operation_log/file_key")
    private String fileKey;

    /**
     * @return operationId
     */
    public String getOperationId() {
        return this.operationId;
    }

    /**
     * @param operationId operationId
     */
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * @return startDate
     */
    public String getStartDate() {
        return this.startDate;
    }

    /**
     * @param startDate startDate
     */
    public void setStartDate(String startDate) {
        // Date and time arrive as separate tags and are stored as separate raw strings. Nothing
        // here combines or validates them, so a caller needing a single point in time must join
        // start_date with start_time itself.
        this.startDate = startDate;
    }

    /**
     * @return startTime
     */
    public String getStartTime() {
        return this.startTime;
    }

    /**
     * @param startTime startTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return groupId
     */
    public String getGroupId() {
        return this.groupId;
    }

    /**
     * @param groupId groupId
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * @return userId
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * @param userId userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return ipAddress
     */
    public String getIpAddress() {
        return this.ipAddress;
    }

    /**
     * @param ipAddress ipAddress
     */
    public void setIpAddress(String ipAddress) {
        // Kept as tag text with no address parsing or lookup. Nothing here checks it against
        // host_name.
        this.ipAddress = ipAddress;
    }

    /**
     * @return operationDate
     */
    public String getOperationDate() {
        return this.operationDate;
    }

    /**
     * @param operationDate operationDate
     */
    public void setOperationDate(String operationDate) {
        // operation_date and operation_time are split the same way as the start fields and are
        // likewise unvalidated strings.
        this.operationDate = operationDate;
    }

    /**
     * @return operationTime
     */
    public String getOperationTime() {
        return this.operationTime;
    }

    /**
     * @param operationTime operationTime
     */
    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    /**
     * @return hostName
     */
    public String getHostName() {
        return this.hostName;
    }

    /**
     * @param hostName hostName
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * @return commandKey
     */
    public String getCommandKey() {
        return this.commandKey;
    }

    /**
     * @param commandKey commandKey
     */
    public void setCommandKey(String commandKey) {
        this.commandKey = commandKey;
    }

    /**
     * @return commandParameter
     */
    public String getCommandParameter() {
        return this.commandParameter;
    }

    /**
     * @param commandParameter commandParameter
     */
    public void setCommandParameter(String commandParameter) {
        // Stored verbatim as one string. Nothing here splits it into separate parameters.
        this.commandParameter = commandParameter;
    }

    /**
     * @return fileAccessType
     */
    public String getFileAccessType() {
        return this.fileAccessType;
    }

    /**
     * @param fileAccessType fileAccessType
     */
    public void setFileAccessType(String fileAccessType) {
        this.fileAccessType = fileAccessType;
    }

    /**
     * @return fileType
     */
    public String getFileType() {
        return this.fileType;
    }

    /**
     * @param fileType fileType
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * @return fileKey
     */
    public String getFileKey() {
        return this.fileKey;
    }

    /**
     * @param fileKey fileKey
     */
    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

}
