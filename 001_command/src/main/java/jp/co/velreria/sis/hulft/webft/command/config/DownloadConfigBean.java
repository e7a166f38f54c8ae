/*
 * Holds the settings for a download command. Digester creates the bean at the root webft element
 * and attaches the shared CommonConfigBean through the SetNext setter. Eight elements under
 * webft/specific/info_download are then copied as text into the compression, cipher, retry,
 * data-check and overwrite settings. Every one of these fields starts null and keeps its raw
 * string form, so callers parse flags and numbers themselves and must allow for null when an
 * element is absent. Equality and hashing reflect over all fields, the nested common settings
 * included.
 */
package jp.co.velreria.sis.hulft.webft.command.config;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.digester3.annotations.rules.SetNext;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * ダウンロードコマンドに関する設定情報を保持するBeanクラスです。
 */
@ObjectCreate(pattern = "webft")
public class DownloadConfigBean implements ConfigBean {
    // 共通Configuration
    private CommonConfigBean commonConfigBean;

    /**
     * 共通設定情報を取得します。
     *
     * @return 共通設定情報のBeanクラスです。
     */
    public CommonConfigBean getCommonConfigBean() {
        return commonConfigBean;
    }

    /**
     * 共通設定情報を設定します。
     *
     * @param commonConfigBean
     *            共通設定情報のBeanクラスです。
     */
    @SetNext
    public void setCommonConfigBean(CommonConfigBean commonConfigBean) {
        // Digester calls this with the bean it built for webft/common when that element closes;
        // the field stays null if the XML has no common element.
        this.commonConfigBean = commonConfigBean;
    }

    // クライアント圧縮フラグ
    @BeanPropertySetter(pattern = "webft/specific/info_download/client_compress_flag")
    private String clientCompressFlag = null;

    /**
     * クライアント圧縮フラグを取得します。
     *
     * @return クライアント圧縮フラグです。
     */
    public String getClientCompressFlag() {
        return clientCompressFlag;
    }

    /**
     * クライアント圧縮フラグを設定します。
     *
     * @param clientCompressFlag
     *            クライアント圧縮フラグです。
     */
    public void setClientCompressFlag(String clientCompressFlag) {
        // Although named a flag, this is held as a String such as the XML text, not a boolean, so
        // its accepted values are decided by the caller.
        this.clientCompressFlag = clientCompressFlag;
    }

    // クライアント暗号種別
    @BeanPropertySetter(pattern = "webft/specific/info_download/client_cipher_type")
    private String clientCipherType = null;

    /**
     * クライアント暗号種別を取得します。
     *
     * @return クライアント暗号種別です。
     */
    public String getClientCipherType() {
        return clientCipherType;
    }

    /**
     * クライアント暗号種別を設定します。
     *
     * @param clientCipherType
     *            クライアント暗号種別です。
     */
    public void setClientCipherType(String clientCipherType) {
        // The cipher type is stored as text beside the separate client_cipher_flag and
        // client_cipher_key elements, and all three are read independently.
        this.clientCipherType = clientCipherType;
    }

    // クライアント暗号鍵
    @BeanPropertySetter(pattern = "webft/specific/info_download/client_cipher_key")
    private String clientCipherKey = null;

    /**
     * クライアント暗号鍵を取得します。
     *
     * @return クライアント暗号鍵です。
     */
    public String getClientCipherKey() {
        return clientCipherKey;
    }

    /**
     * クライアント暗号鍵を設定します。
     *
     * @param clientCipherKey
     *            クライアント暗号鍵です。
     */
    public void setClientCipherKey(String clientCipherKey) {
        // The key text is stored as given and, like every field here, takes part in equals and
        // hashCode.
        this.clientCipherKey = clientCipherKey;
    }

    // ダウンロードリトライ回数
    @BeanPropertySetter(pattern = "webft/specific/info_download/download_retry_count")
    private String downloadRetryCount = null;

    /**
     * ダウンロードリトライ回数を取得します。
     *
     * @return ダウンロードリトライ回数です。
     */
    public String getDownloadRetryCount() {
        return downloadRetryCount;
    }

    /**
     * ダウンロードリトライ回数を設定します。
     *
     * @param downloadRetryCount
     *            ダウンロードリトライ回数です。
     */
    public void setDownloadRetryCount(String downloadRetryCount) {
        // Unlike the connection retry count in CommonConfigBean, which starts at "0", this starts
        // null when download_retry_count is absent, so callers must handle null before parsing it.
        this.downloadRetryCount = downloadRetryCount;
    }

    // ダウンロードリトライ間隔
    @BeanPropertySetter(pattern = "webft/specific/info_download/download_retry_interval")
    private String downloadRetryInterval = null;

    /**
     * ダウンロードリトライ間隔を取得します。
     *
     * @return ダウンロードリトライ間隔です。
     */
    public String getDownloadRetryInterval() {
        return downloadRetryInterval;
    }

    /**
     * ダウンロードリトライ間隔を設定します。
     *
     * @param downloadRetryInterval
     *            ダウンロードリトライ間隔です。
     */
    public void setDownloadRetryInterval(String downloadRetryInterval) {
        // This also starts null rather than "0" when download_retry_interval is missing from the
        // XML.
        this.downloadRetryInterval = downloadRetryInterval;
    }

    // クライアント暗号フラグ
    @BeanPropertySetter(pattern = "webft/specific/info_download/client_cipher_flag")
    private String clientCipherFlag = null;

    /**
     * クライアント暗号フラグを取得します。
     *
     * @return クライアント暗号フラグです。
     */
    public String getClientCipherFlag() {
        return clientCipherFlag;
    }

    /**
     * クライアント暗号フラグを設定します。
     *
     * @param clientCipherFlag
     *            クライアント暗号フラグです。
     */
    public void setClientCipherFlag(String clientCipherFlag) {
        // Bound from client_cipher_flag and kept as text, like the compression flag.
        this.clientCipherFlag = clientCipherFlag;
    }

    // ファイルチェックフラグ
    @BeanPropertySetter(pattern = "webft/specific/info_download/data_check_flag")
    private String dataCheckFlag = null;

    /**
     * ファイルチェックフラグを取得します。
     *
     * @return ファイルチェックフラグです。
     */
    public String getDataCheckFlag() {
        return dataCheckFlag;
    }

    /**
     * ファイルチェックフラグを設定します。
     *
     * @param dataCheckFlag
     *            ファイルチェックフラグです。
     */
    public void setDataCheckFlag(String dataCheckFlag) {
        // The field name and the XML element data_check_flag agree, and Digester finds this setter
        // through the field name.
        this.dataCheckFlag = dataCheckFlag;
    }

    // ローカルファイル上書きフラグ
    @BeanPropertySetter(pattern = "webft/specific/info_download/local_file_update_flag")
    private String localFileUpdateFlag = null;

    /**
     * ローカルファイル上書きフラグを取得します。
     *
     * @return ローカルファイル上書きフラグです。
     */
    public String getLocalFileUpdateFlag() {
        return localFileUpdateFlag;
    }

    /**
     * ローカルファイル上書きフラグを設定します。
     *
     * @param localFileUpdateFlag
     *            ローカルファイル上書きフラグです。
     */
    public void setLocalFileUpdateFlag(String localFileUpdateFlag) {
        // The text of local_file_update_flag is stored unparsed, and the value is null when that
        // element is absent.
        this.localFileUpdateFlag = localFileUpdateFlag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hashes all eight settings and the nested bean by reflection, so changing any of them
        // alters the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Two beans are equal only when all eight download settings and the nested
        // CommonConfigBean match field by field.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
}
