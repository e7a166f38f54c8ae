package jp.co.velreria.sis.hulft.webft.hccommand.update.request;

/**
 * 全ファンクションで共通のリクエストBean。
 *
 */
public class CommonRequestBean {

	/** セッションID。 */
	private String jsessionid = null;

	/** セッションバリデーション。 */
	private String sessionValidation = null;

	/** クライアント種別(1:HC/2:mHC)。 */
	private String clientType = null;

	/** 言語設定。 */
	private String languageType = null;

	/** 1ページあたりの表示件数。 */
	private String linesPerPage = null;

	/** 現在ページ。 */
	private String currentPage = null;

	/** 登録更新フラグ */
	private boolean updateFlag = false;

	/**
	 * JSESSIONIDを取得する。
	 * @return JSESSIONID
	 */
	public String getJsessionid() {
		return jsessionid;
	}

	/**
	 * JSESSIONIDを設定する。
	 * @param jsessionid JSESSIONID
	 */
	public void setJsessionid(String jsessionid) {
		this.jsessionid = jsessionid;
	}

	/**
	 * SessionValidationを取得する。
	 * @return SessionValidation
	 */
	public String getSessionValidation() {
		return sessionValidation;
	}

	/**
	 * SessionValidationを設定する。
	 * @param sessionValidation SessionValidation
	 */
	public void setSessionValidation(String sessionValidation) {
		this.sessionValidation = sessionValidation;
	}

	/**
	 * クライアント種別を取得する。
	 * @return クライアント種別
	 */
	public String getClientType() {
		return clientType;
	}

	/**
	 * クライアント種別を設定する。
	 * @param clientType クライアント種別
	 */
	public void setClientType(String clientType) {
		// No check is made here that the value is one of the client types listed on the field; it
		// is stored as given.
		this.clientType = clientType;
	}

	/**
	 * 言語種別を取得する。
	 * @return 言語種別
	 */
	public String getLanguageType() {
		return languageType;
	}

	/**
	 * 言語種別を設定する。
	 * @param languageType 言語種別
	 */
	public void setLanguageType(String languageType) {
		this.languageType = languageType;
	}

	/**
	 * 1ページあたりの表示件数を取得する。
	 * @return 1ページあたりの表示件数
	 */
	public String getLinesPerPage() {
		return linesPerPage;
	}

	/**
	 * 1ページあたりの表示件数を設定する。
	 * @param linesPerPage 1ページあたりの表示件数
	 */
	public void setLinesPerPage(String linesPerPage) {
		// The count is kept as text and is not parsed or range-checked here, so callers must
		// supply a numeric string themselves.
		this.linesPerPage = linesPerPage;
	}

	/**
	 * 現在ページを求める。
	 * @return 現在ページ
	 */
	public String getCurrentPage() {
		return currentPage;
	}

	/**
	 * 現在ページを設定する。
	 * @param currentPage 現在ページ
	 */
	public void setCurrentPage(String currentPage) {
		// The page number is kept as text, like the line count, with no validation.
		this.currentPage = currentPage;
	}

	/**
	 * 登録更新フラグを取得する。
	 * @return 登録更新フラグ
	 */
	public boolean isUpdateFlag() {
		return updateFlag;
	}

	/**
	 * 登録更新フラグを設定する。
	 * @param updateFlag 登録更新フラグ
	 */
	public void setUpdateFlag(boolean updateFlag) {
		// The flag stays false when this setter is never called.
		this.updateFlag = updateFlag;
	}
}
