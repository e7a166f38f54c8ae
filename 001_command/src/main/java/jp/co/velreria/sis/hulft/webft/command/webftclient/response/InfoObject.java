/*
 * Holds one node of an object tree from a webft XML result, built by Commons Digester from
 * annotations. Digester creates an instance at each info_object element nested directly inside
 * another info_object under info_objtree. It then copies that element's attributes, not its child
 * tags, into the fields, each field taking the attribute named in its annotation. All values stay
 * raw Strings, so sizes, flags, limits and dates are never parsed here, and a missing attribute
 * leaves its field null. The getters and setters are the bean properties that Digester writes
 * through and that callers read.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetProperty;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * The pattern is exact, so only the inner of two nested info_object elements becomes an
 * InfoObject. The outer info_object directly under info_objtree does not match, and neither does a
 * third level such as info_objtree/info_object/info_object/info_object. Every field annotation
 * repeats this same pattern, so the attributes are read from the element that created the
 * instance.
 */
@ObjectCreate(pattern = "webft/result/specific/info_objtree/info_object/info_object")
public class InfoObject {

    /** object_id属性 */
    @SetProperty(attributeName = "object_id", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String objectId;
    /** isBranch属性 */
    @SetProperty(attributeName = "isBranch", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String isBranch;
    /** parent_object_id属性 */
    @SetProperty(attributeName = "parent_object_id", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String parentObjectId;
    /** name属性 */
    @SetProperty(attributeName = "name", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String name;
    /** size属性 */
    @SetProperty(attributeName = "size", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String size;
    /** last_modified属性 */
    @SetProperty(attributeName = "last_modified", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String lastModified;
    /** cipher_flag属性 */
    @SetProperty(attributeName = "cipher_flag", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String cipherFlag;
    /** cipher_algo属性 */
    @SetProperty(attributeName = "cipher_algo", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String cipherAlgo;
    /** compression_flag属性 */
    @SetProperty(attributeName = "compression_flag", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String compressionFlag;
    /** compression_algo属性 */
    @SetProperty(attributeName = "compression_algo", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String compressionAlgo;
    /** data_check_flag属性 */
    @SetProperty(attributeName = "data_check_flag", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String dataCheckFlag;
    /** data_check_algo属性 */
    @SetProperty(attributeName = "data_check_algo", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String dataCheckAlgo;
    /** data_check_value属性 */
    @SetProperty(attributeName = "data_check_value", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String dataCheckValue;
    /** comment属性 */
    @SetProperty(attributeName = "comment", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String comment;
    /** save_limit属性 */
    @SetProperty(attributeName = "save_limit", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String saveLimit;
    /** use_by属性 */
    @SetProperty(attributeName = "use_by", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String useBy;
    /** download_limit属性 */
    @SetProperty(attributeName = "download_limit", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String downloadLimit;
    /** last_upload_date属性 */
    @SetProperty(attributeName = "last_upload_date", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String lastUploadDate;
    /** last_download_date属性 */
    @SetProperty(attributeName = "last_download_date", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String lastDownloadDate;
    /** downloaded属性 */
    @SetProperty(attributeName = "downloaded", pattern = "webft/result/specific/info_objtree/info_object/info_object")
    private String downloaded;

    /**
     * @return objectId
     */
    public String getObjectId() {
        // Null means the object_id attribute was not present on the element.
        return this.objectId;
    }

    /**
     * @param objectId objectId
     */
    public void setObjectId(String objectId) {
        // Digester writes through this setter under the property name objectId. The XML name
        // object_id reaches it only through the attributeName mapping, so the field name, the
        // setter and attributeName must stay in step.
        this.objectId = objectId;
    }

    /**
     * @return isBranch
     */
    public String getIsBranch() {
        return this.isBranch;
    }

    /**
     * @param isBranch isBranch
     */
    public void setIsBranch(String isBranch) {
        // The value is kept as the attribute's raw text rather than a boolean, so whatever the
        // attribute carries passes through unchanged and no conversion can fail during parsing.
        this.isBranch = isBranch;
    }

    /**
     * @return parentObjectId
     */
    public String getParentObjectId() {
        return this.parentObjectId;
    }

    /**
     * @param parentObjectId parentObjectId
     */
    public void setParentObjectId(String parentObjectId) {
        // Only the id text is stored, and no link to a parent InfoObject instance is made here. A
        // caller rebuilding the tree must match this value against other objects' objectId.
        this.parentObjectId = parentObjectId;
    }

    /**
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return size
     */
    public String getSize() {
        return this.size;
    }

    /**
     * @param size size
     */
    public void setSize(String size) {
        // Size stays a String, so a large value cannot overflow here. A caller converting it must
        // pick a wide enough numeric type and handle null or non-numeric text.
        this.size = size;
    }

    /**
     * @return lastModified
     */
    public String getLastModified() {
        return this.lastModified;
    }

    /**
     * @param lastModified lastModified
     */
    public void setLastModified(String lastModified) {
        // The timestamp is kept in whatever text form the attribute holds, and no date parsing or
        // time zone handling happens in this class.
        this.lastModified = lastModified;
    }

    /**
     * @return cipherFlag
     */
    public String getCipherFlag() {
        return this.cipherFlag;
    }

    /**
     * @param cipherFlag cipherFlag
     */
    public void setCipherFlag(String cipherFlag) {
        // The flag and its algorithm name are separate attributes stored independently, and this
        // class does not check that they agree.
        this.cipherFlag = cipherFlag;
    }

    /**
     * @return cipherAlgo
     */
    public String getCipherAlgo() {
        return this.cipherAlgo;
    }

    /**
     * @param cipherAlgo cipherAlgo
     */
    public void setCipherAlgo(String cipherAlgo) {
        this.cipherAlgo = cipherAlgo;
    }

    /**
     * @return compressionFlag
     */
    public String getCompressionFlag() {
        return this.compressionFlag;
    }

    /**
     * @param compressionFlag compressionFlag
     */
    public void setCompressionFlag(String compressionFlag) {
        // Compression flag and algorithm follow the same rule as the cipher pair: each is copied
        // on its own, with no cross-check.
        this.compressionFlag = compressionFlag;
    }

    /**
     * @return compressionAlgo
     */
    public String getCompressionAlgo() {
        return this.compressionAlgo;
    }

    /**
     * @param compressionAlgo compressionAlgo
     */
    public void setCompressionAlgo(String compressionAlgo) {
        this.compressionAlgo = compressionAlgo;
    }

    /**
     * @return dataCheckFlag
     */
    public String getDataCheckFlag() {
        return this.dataCheckFlag;
    }

    /**
     * @param dataCheckFlag dataCheckFlag
     */
    public void setDataCheckFlag(String dataCheckFlag) {
        this.dataCheckFlag = dataCheckFlag;
    }

    /**
     * @return dataCheckAlgo
     */
    public String getDataCheckAlgo() {
        return this.dataCheckAlgo;
    }

    /**
     * @param dataCheckAlgo dataCheckAlgo
     */
    public void setDataCheckAlgo(String dataCheckAlgo) {
        // The algorithm name is stored verbatim and is not looked up or validated.
        this.dataCheckAlgo = dataCheckAlgo;
    }

    /**
     * @return dataCheckValue
     */
    public String getDataCheckValue() {
        return this.dataCheckValue;
    }

    /**
     * @param dataCheckValue dataCheckValue
     */
    public void setDataCheckValue(String dataCheckValue) {
        // Stored as given; this class computes nothing and compares the value against no data.
        this.dataCheckValue = dataCheckValue;
    }

    /**
     * @return comment
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * @param comment comment
     */
    public void setComment(String comment) {
        // Here the comment comes from an attribute, not from a tag body as in the group bean.
        // Under XML attribute normalization, literal line breaks inside it reach this setter as
        // spaces.
        this.comment = comment;
    }

    /**
     * @return saveLimit
     */
    public String getSaveLimit() {
        return this.saveLimit;
    }

    /**
     * @param saveLimit saveLimit
     */
    public void setSaveLimit(String saveLimit) {
        // Like the other limits, it is plain text, and null when the attribute is absent.
        this.saveLimit = saveLimit;
    }

    /**
     * @return useBy
     */
    public String getUseBy() {
        return this.useBy;
    }

    /**
     * @param useBy useBy
     */
    public void setUseBy(String useBy) {
        this.useBy = useBy;
    }

    /**
     * @return downloadLimit
     */
    public String getDownloadLimit() {
        return this.downloadLimit;
    }

    /**
     * @param downloadLimit downloadLimit
     */
    public void setDownloadLimit(String downloadLimit) {
        // Any numeric meaning of the download limit is left to the caller, which must parse it and
        // handle null.
        this.downloadLimit = downloadLimit;
    }

    /**
     * @return lastUploadDate
     */
    public String getLastUploadDate() {
        return this.lastUploadDate;
    }

    /**
     * @param lastUploadDate lastUploadDate
     */
    public void setLastUploadDate(String lastUploadDate) {
        // Upload and download dates are copied as raw attribute text and never parsed or ordered
        // against each other.
        this.lastUploadDate = lastUploadDate;
    }

    /**
     * @return lastDownloadDate
     */
    public String getLastDownloadDate() {
        return this.lastDownloadDate;
    }

    /**
     * @param lastDownloadDate lastDownloadDate
     */
    public void setLastDownloadDate(String lastDownloadDate) {
        this.lastDownloadDate = lastDownloadDate;
    }

    /**
     * @return downloaded
     */
    public String getDownloaded() {
        return this.downloaded;
    }

    /**
     * @param downloaded downloaded
     */
    public void setDownloaded(String downloaded) {
        // The value is stored as text, so a caller that treats it as a count or a flag must
        // convert it and handle null.
        this.downloaded = downloaded;
    }

    /**
     * ToString
     */
    public String toString() {
        // Reflection lists all twenty fields after the short class name, as in
        // InfoObject[objectId=A1,isBranch=...,downloaded=<null>]. Here <null> marks an attribute
        // that was missing from the element.
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
