package jp.co.velreria.sis.hulft.webft.command.webftclient.request;

/**
 * <p>
 * 共通リクエストBean
 */
public class CommonRequestBean {

    /** セッションID */
    private String jsessionid = null;

    /** セッション検証コード */
    private String sessionValidation = null;

    /** クライアント種別 */
    private String clientType = null;

    /** 言語種別 */
    private String languageType = null;

    /** 1ページ毎の行数 */
    private String linesPerPage = null;

    /** 現在のページ番号 */
    private String currentPage = null;

    /** 更新フラグ */
    private boolean updateFlag = false;

    /**
     * jsessionidを取得します。
     * @return jsessionid
     */
    public String getJsessionid() {
        // Every field starts as null except updateFlag, so a getter returns null for anything
        // never set. Nothing here checks that a value is present or well formed.
        return jsessionid;
    }

    /**
     * jsessionidを設定します。
     * @param jsessionid jsessionid
     */
    public void setJsessionid(String jsessionid) {
        // The session ID and the session validation code are set independently. Nothing in this
        // bean keeps the two paired.
        this.jsessionid = jsessionid;
    }

    /**
     * sessionValidationを取得します。
     * @return sessionValidation
     */
    public String getSessionValidation() {
        return sessionValidation;
    }

    /**
     * sessionValidationを設定します。
     * @param sessionValidation sessionValidation
     */
    public void setSessionValidation(String sessionValidation) {
        this.sessionValidation = sessionValidation;
    }

    /**
     * clientTypeを取得します。
     * @return clientType
     */
    public String getClientType() {
        return clientType;
    }

    /**
     * clientTypeを設定します。
     * @param clientType clientType
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * languageTypeを取得します。
     * @return languageType
     */
    public String getLanguageType() {
        return languageType;
    }

    /**
     * languageTypeを設定します。
     * @param languageType languageType
     */
    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    /**
     * linesPerPageを取得します。
     * @return linesPerPage
     */
    public String getLinesPerPage() {
        // Lines per page and current page are held as text, not numbers, so a non-numeric value is
        // stored as given. Any parsing falls to the code that reads it.
        return linesPerPage;
    }

    /**
     * linesPerPageを設定します。
     * @param linesPerPage linesPerPage
     */
    public void setLinesPerPage(String linesPerPage) {
        this.linesPerPage = linesPerPage;
    }

    /**
     * currentPageを取得します。
     * @return currentPage
     */
    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * currentPageを設定します。
     * @param currentPage currentPage
     */
    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * updateFlagを取得します。
     * @return updateFlag
     */
    public boolean isUpdateFlag() {
        // This defaults to false, so a request whose flag is never set reads as not updating.
        return updateFlag;
    }

    /**
     * updateFlagを設定します。
     * @param updateFlag updateFlag
     */
    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }
}
