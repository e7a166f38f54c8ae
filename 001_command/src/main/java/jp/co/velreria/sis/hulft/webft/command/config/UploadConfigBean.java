/*
 * Holds the upload settings that Commons Digester reads from a webft XML document. The root
 * element creates one instance. Each annotated field takes the body text of one element under
 * webft/specific/info_upload, and the shared common settings object is passed in through
 * setCommonConfigBean. Every setting is kept as the raw String from the document and stays null
 * when its element is absent, so callers must convert numbers and flags themselves. Equality and
 * hash code are computed by reflection over all fields.
 */
package jp.co.velreria.sis.hulft.webft.command.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@ObjectCreate(pattern = "webft")
public class UploadConfigBean implements ConfigBean {

    /**
     * Shared settings object. It is null until Digester calls the setter below, and it takes part
     * in equals and hashCode through reflection.
     */
    private CommonConfigBean commonConfigBean;
    /**
     * Digester calls this with the CommonConfigBean it builds while parsing the same document,
     * which links the two objects.
     */
    @SetNext
    public void setCommonConfigBean(CommonConfigBean commonConfigBean) {
        this.commonConfigBean = commonConfigBean;
    }
    public CommonConfigBean getCommonConfigBean() {
        return commonConfigBean;
    }

    /* アップロード */
    @BeanPropertySetter(pattern = "webft/specific/info_upload/update_flag")
    private String updateFlag = null;
    /**
     * Returns null when the update_flag element was absent. Digester fills the field through
     * setUpdateFlag, so the field and setter names must stay matched.
     */
    public String getUpdateFlag() {
        return updateFlag;
    }
    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    /**
     * Stored as text like every field here. A caller that needs a number must parse it and handle
     * null or a non-numeric value.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_upload/download_limit")
    private String downloadLimit = null;
    public String getDownloadLimit() {
        return downloadLimit;
    }
    public void setDownloadLimit(String downloadLimit) {
        this.downloadLimit = downloadLimit;
    }

    @BeanPropertySetter(pattern = "webft/specific/info_upload/save_limit")
    private String saveLimit = null;
    public String getSaveLimit() {
        return saveLimit;
    }
    public void setSaveLimit(String saveLimit) {
        this.saveLimit = saveLimit;
    }

    @BeanPropertySetter(pattern = "webft/specific/info_upload/client_compress_flag")
    private String clientCompressFlag = null;
    public String getClientCompressFlag() {
        return clientCompressFlag;
    }
    public void setClientCompressFlag(String clientCompressFlag) {
        this.clientCompressFlag = clientCompressFlag;
    }

    @BeanPropertySetter(pattern = "webft/specific/info_upload/data_check_flag")
    private String dataCheckFlag = null;
    public String getDataCheckFlag() {
        return dataCheckFlag;
    }
    public void setDataCheckFlag(String dataCheckFlag) {
        this.dataCheckFlag = dataCheckFlag;
    }

    @BeanPropertySetter(pattern = "webft/specific/info_upload/client_cipher_flag")
    private String clientCipherFlag = null;
    public String getClientCipherFlag() {
        return clientCipherFlag;
    }
    public void setClientCipherFlag(String clientCipherFlag) {
        this.clientCipherFlag = clientCipherFlag;
    }

    @BeanPropertySetter(pattern = "webft/specific/info_upload/client_cipher_type")
    private String clientCipherType = null;
    public String getClientCipherType() {
        return clientCipherType;
    }
    public void setClientCipherType(String clientCipherType) {
        this.clientCipherType = clientCipherType;
    }

    @BeanPropertySetter(pattern = "webft/specific/info_upload/client_cipher_key")
    private String clientCipherKey = null;
    public String getClientCipherKey() {
        return clientCipherKey;
    }
    public void setClientCipherKey(String clientCipherKey) {
        this.clientCipherKey = clientCipherKey;
    }

    @BeanPropertySetter(pattern = "webft/specific/info_upload/comment")
    private String comment = null;
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Retry count and interval are stored unparsed. With no element both stay null, and any
     * default must come from the caller.
     */
    @BeanPropertySetter(pattern = "webft/specific/info_upload/upload_retry_count")
    private String uploadRetryCount = null;
    public String getUploadRetryCount() {
        return uploadRetryCount;
    }
    public void setUploadRetryCount(String uploadRetryCount) {
        this.uploadRetryCount = uploadRetryCount;
    }

    @BeanPropertySetter(pattern = "webft/specific/info_upload/upload_retry_interval")
    private String uploadRetryInterval = null;
    public String getUploadRetryInterval() {
        return uploadRetryInterval;
    }
    public void setUploadRetryInterval(String uploadRetryInterval) {
        this.uploadRetryInterval = uploadRetryInterval;
    }

    /**
     * Reflection-based, so adding a field changes the hash without editing this method. It stays
     * consistent with equals below.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Compares every non-static, non-transient field by reflection, including commonConfigBean, so
     * any new field takes part automatically.
     */
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
