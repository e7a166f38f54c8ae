/*
 * Receives an object tree listing. Digester creates the bean at webft/result, attaches the common
 * block through setCommonResponseBean, and appends each InfoObject it builds through
 * setInfoObjtree. The string fields are bound with SetProperty rules to the attributes of each
 * webft/result/specific/info_objtree/info_object element, so they hold single values rather than a
 * list. The rule runs once per such element on whichever object is at the top of the Digester
 * stack, and a later element overwrites values from an earlier one. Every attribute field starts
 * as null and is set only when its attribute is present.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.digester3.annotations.rules.SetProperty;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * <p>
 * オブジェクト取得（{@link jp.co.velreria.sis.hulft.webft.command.impl.GetObjectCommand}) レスポンスBean 。<br>
 * </p>
 */
@ObjectCreate(pattern = "webft/result")
public class GetObjectResponseBean extends AbstractResponseBean {

    /** レスポンスXMLを取り込みます。 */
    private CommonResponseBean commonResponseBean;

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonResponseBean getCommonResponseBean() {
        // Null until Digester passes the parsed common block.
        return commonResponseBean;
    }

    /**
     * 共通レスポンスBeanを設定します。
     * @param commonResponseBean 共通レスポンスBean
     */
    @SetNext
    public void setCommonResponseBean(CommonResponseBean commonResponseBean) {
        // Called when webft/result/common ends; a second common element would replace the first.
        this.commonResponseBean = commonResponseBean;
    }

    /** 複数を受け取るように、リストに */
    private List<InfoObject> infoObjtree = new ArrayList<InfoObject>();

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "object_id", pattern = "webft/result/specific/info_objtree/info_object")
    private String objectId;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "isBranch", pattern = "webft/result/specific/info_objtree/info_object")
    private String isBranch;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "parent_object_id", pattern = "webft/result/specific/info_objtree/info_object")
    private String parentObjectId;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "name", pattern = "webft/result/specific/info_objtree/info_object")
    private String name;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "size", pattern = "webft/result/specific/info_objtree/info_object")
    private String size;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "last_modified", pattern = "webft/result/specific/info_objtree/info_object")
    private String lastModified;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "cipher_flag", pattern = "webft/result/specific/info_objtree/info_object")
    private String cipherFlag;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "cipher_algo", pattern = "webft/result/specific/info_objtree/info_object")
    private String cipherAlgo;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "compression_flag", pattern = "webft/result/specific/info_objtree/info_object")
    private String compressionFlag;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "compression_algo", pattern = "webft/result/specific/info_objtree/info_object")
    private String compressionAlgo;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "data_check_flag", pattern = "webft/result/specific/info_objtree/info_object")
    private String dataCheckFlag;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "data_check_algo", pattern = "webft/result/specific/info_objtree/info_object")
    private String dataCheckAlgo;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "data_check_value", pattern = "webft/result/specific/info_objtree/info_object")
    private String dataCheckValue;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "comment", pattern = "webft/result/specific/info_objtree/info_object")
    private String comment;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "save_limit", pattern = "webft/result/specific/info_objtree/info_object")
    private String saveLimit;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "use_by", pattern = "webft/result/specific/info_objtree/info_object")
    private String useBy;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "download_limit", pattern = "webft/result/specific/info_objtree/info_object")
    private String downloadLimit;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "last_upload_date", pattern = "webft/result/specific/info_objtree/info_object")
    private String lastUploadDate;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "last_download_date", pattern = "webft/result/specific/info_objtree/info_object")
    private String lastDownloadDate;

    /** レスポンスXMLを取り込みます。 */
    @SetProperty(attributeName = "downloaded", pattern = "webft/result/specific/info_objtree/info_object")
    private String downloaded;

    /**
     * infoObjtreeを取得します。
     * @return infoObjtree
     */
    public List<InfoObject> getInfoObjtree() {
        // Live list of parsed InfoObject entries, which is empty when the tree had none.
        return infoObjtree;
    }

    /**
     * infoObjectをinfoObjtreeに追加します。
     * @param infoObject infoObject
     */
    @SetNext
    public void setInfoObjtree(InfoObject infoObject) {
        // Appends each InfoObject as Digester finishes it, keeping document order and duplicates.
        infoObjtree.add(infoObject);
    }

    /**
     * objectIdを取得します。
     * @return objectId
     */
    public String getObjectId() {
        // Returns the object_id attribute text, or null if it was never applied.
        return objectId;
    }

    /**
     * objectIdを設定します。
     * @param objectId objectId
     */
    public void setObjectId(String objectId) {
        // Digester calls this for each info_object element, so the last one wins.
        this.objectId = objectId;
    }

    /**
     * isBranchを取得します。
     * @return isBranch
     */
    public String getIsBranch() {
        // Returns the isBranch attribute as raw text; no boolean conversion happens here.
        return isBranch;
    }

    /**
     * isBranchを設定します。
     * @param isBranch isBranch
     */
    public void setIsBranch(String isBranch) {
        // The attribute name isBranch keeps its camel case, unlike the other snake-case
        // attributes.
        this.isBranch = isBranch;
    }

    /**
     * parentObjectIdを取得します。
     * @return parentObjectId
     */
    public String getParentObjectId() {
        // Returns the parent_object_id attribute text, or null when it is absent.
        return parentObjectId;
    }

    /**
     * parentObjectIdを設定します。
     * @param parentObjectId parentObjectId
     */
    public void setParentObjectId(String parentObjectId) {
        // Fed from the parent_object_id attribute of info_object.
        this.parentObjectId = parentObjectId;
    }

    /**
     * nameを取得します。
     * @return name
     */
    public String getName() {
        // Returns the name attribute of the info_object element as given.
        return name;
    }

    /**
     * nameを設定します。
     * @param name name
     */
    public void setName(String name) {
        // Overwritten by each later info_object element that carries a name attribute.
        this.name = name;
    }

    /**
     * sizeを取得します。
     * @return size
     */
    public String getSize() {
        // The size stays a string, so callers must parse it if they need a number.
        return size;
    }

    /**
     * sizeを設定します。
     * @param size size
     */
    public void setSize(String size) {
        // Fed from the size attribute with no range or format check.
        this.size = size;
    }

    /**
     * lastModifiedを取得します。
     * @return lastModified
     */
    public String getLastModified() {
        // Returns the last_modified text unparsed; no date conversion is done here.
        return lastModified;
    }

    /**
     * lastModifiedを設定します。
     * @param lastModified lastModified
     */
    public void setLastModified(String lastModified) {
        // Fed from the last_modified attribute.
        this.lastModified = lastModified;
    }

    /**
     * cipherFlagを取得します。
     * @return cipherFlag
     */
    public String getCipherFlag() {
        // Returns the cipher_flag attribute as raw text.
        return cipherFlag;
    }

    /**
     * cipherFlagを設定します。
     * @param cipherFlag cipherFlag
     */
    public void setCipherFlag(String cipherFlag) {
        // Fed from cipher_flag and paired with cipherAlgo from the same element.
        this.cipherFlag = cipherFlag;
    }

    /**
     * cipherAlgoを取得します。
     * @return cipherAlgo
     */
    public String getCipherAlgo() {
        // Returns the cipher_algo attribute text, or null if it is absent.
        return cipherAlgo;
    }

    /**
     * cipherAlgoを設定します。
     * @param cipherAlgo cipherAlgo
     */
    public void setCipherAlgo(String cipherAlgo) {
        // Fed from the cipher_algo attribute.
        this.cipherAlgo = cipherAlgo;
    }

    /**
     * compressionFlagを取得します。
     * @return compressionFlag
     */
    public String getCompressionFlag() {
        // Returns the compression_flag attribute as raw text.
        return compressionFlag;
    }

    /**
     * compressionFlagを設定します。
     * @param compressionFlag compressionFlag
     */
    public void setCompressionFlag(String compressionFlag) {
        // Fed from compression_flag and paired with compressionAlgo from the same element.
        this.compressionFlag = compressionFlag;
    }

    /**
     * compressionAlgoを取得します。
     * @return compressionAlgo
     */
    public String getCompressionAlgo() {
        // Returns the compression_algo attribute text, or null.
        return compressionAlgo;
    }

    /**
     * compressionAlgoを設定します。
     * @param compressionAlgo compressionAlgo
     */
    public void setCompressionAlgo(String compressionAlgo) {
        // Fed from the compression_algo attribute.
        this.compressionAlgo = compressionAlgo;
    }

    /**
     * dataCheckFlagを取得します。
     * @return dataCheckFlag
     */
    public String getDataCheckFlag() {
        // Returns the data_check_flag attribute as raw text.
        return dataCheckFlag;
    }

    /**
     * dataCheckFlagを設定します。
     * @param dataCheckFlag dataCheckFlag
     */
    public void setDataCheckFlag(String dataCheckFlag) {
        // Fed from data_check_flag and read together with dataCheckAlgo and dataCheckValue from
        // the same element.
        this.dataCheckFlag = dataCheckFlag;
    }

    /**
     * dataCheckAlgoを取得します。
     * @return dataCheckAlgo
     */
    public String getDataCheckAlgo() {
        // Returns the data_check_algo attribute text, or null.
        return dataCheckAlgo;
    }

    /**
     * dataCheckAlgoを設定します。
     * @param dataCheckAlgo dataCheckAlgo
     */
    public void setDataCheckAlgo(String dataCheckAlgo) {
        // Fed from the data_check_algo attribute.
        this.dataCheckAlgo = dataCheckAlgo;
    }

    /**
     * dataCheckValueを取得します。
     * @return dataCheckValue
     */
    public String getDataCheckValue() {
        // Returns the data_check_value attribute text exactly as sent.
        return dataCheckValue;
    }

    /**
     * dataCheckValueを設定します。
     * @param dataCheckValue dataCheckValue
     */
    public void setDataCheckValue(String dataCheckValue) {
        // Fed from the data_check_value attribute.
        this.dataCheckValue = dataCheckValue;
    }

    /**
     * commentを取得します。
     * @return comment
     */
    public String getComment() {
        // Returns the comment attribute, or null when the element has none.
        return comment;
    }

    /**
     * commentを設定します。
     * @param comment comment
     */
    public void setComment(String comment) {
        // Fed from the comment attribute of info_object.
        this.comment = comment;
    }

    /**
     * saveLimitを取得します。
     * @return saveLimit
     */
    public String getSaveLimit() {
        // Returns the save_limit attribute as raw text.
        return saveLimit;
    }

    /**
     * saveLimitを設定します。
     * @param saveLimit saveLimit
     */
    public void setSaveLimit(String saveLimit) {
        // Fed from the save_limit attribute without conversion.
        this.saveLimit = saveLimit;
    }

    /**
     * useByを取得します。
     * @return useBy
     */
    public String getUseBy() {
        // Returns the use_by attribute text, or null.
        return useBy;
    }

    /**
     * useByを設定します。
     * @param useBy useBy
     */
    public void setUseBy(String useBy) {
        // Fed from the use_by attribute.
        this.useBy = useBy;
    }

    /**
     * downloadLimitを取得します。
     * @return downloadLimit
     */
    public String getDownloadLimit() {
        // Returns download_limit as text, with no numeric parsing here.
        return downloadLimit;
    }

    /**
     * downloadLimitを設定します。
     * @param downloadLimit downloadLimit
     */
    public void setDownloadLimit(String downloadLimit) {
        // Fed from the download_limit attribute.
        this.downloadLimit = downloadLimit;
    }

    /**
     * lastUploadDateを取得します。
     * @return lastUploadDate
     */
    public String getLastUploadDate() {
        // Returns last_upload_date as raw text, with no date parsing here.
        return lastUploadDate;
    }

    /**
     * lastUploadDateを設定します。
     * @param lastUploadDate lastUploadDate
     */
    public void setLastUploadDate(String lastUploadDate) {
        // Fed from the last_upload_date attribute.
        this.lastUploadDate = lastUploadDate;
    }

    /**
     * lastDownloadDateを取得します。
     * @return lastDownloadDate
     */
    public String getLastDownloadDate() {
        // Returns last_download_date as raw text.
        return lastDownloadDate;
    }

    /**
     * lastDownloadDateを設定します。
     * @param lastDownloadDate lastDownloadDate
     */
    public void setLastDownloadDate(String lastDownloadDate) {
        // Fed from the last_download_date attribute.
        this.lastDownloadDate = lastDownloadDate;
    }

    /**
     * downloadedを取得します。
     * @return downloaded
     */
    public String getDownloaded() {
        // Returns the downloaded attribute as raw text.
        return downloaded;
    }

    /**
     * downloadedを設定します。
     * @param downloaded downloaded
     */
    public void setDownloaded(String downloaded) {
        // Fed from the downloaded attribute of info_object.
        this.downloaded = downloaded;
    }

    /**
     * The reflection output lists the common bean, the infoObjtree list and every attribute field,
     * nulls included.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
