/*
 * Holds the common block of a WebAPI XML reply, filled by Commons Digester: an instance is created
 * at webft/result/common, and the text of each child element is applied to the field named in its
 * BeanPropertySetter pattern. The return code is stored shifted by 10000, and isSuccess and
 * isFailure undo that shift. The login, logout and update services check the outcome through these
 * two methods and pass the shifted getReturnCode value on into WebftException.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;

/**
 * 全ファンクションから共通のResponseBean。
 * <p>Responseパラメータの内、ユーザー情報以外のパラメータを格納する。
 */
@ObjectCreate(pattern = "webft/result/common")
public class CommonResponseBean implements ResponseBean {

	/**
	 * セッションID。
	 */
	@BeanPropertySetter(pattern = "webft/result/common/jsessionid")
	private String 	jsessionid		=	null;

	/**
	 * セッションバリデーション。
	 */
	@BeanPropertySetter(pattern = "webft/result/common/session_validation")
	private String 	sessionValidation	=	null;

	/**
	 * 戻りコード。
	 */
	@BeanPropertySetter(pattern = "webft/result/common/return_code")
	private int 	returnCode		=	9999;

	/**
	 * エラーメッセージ。
	 */
	@BeanPropertySetter(pattern = "webft/result/common/error_message")
	private String 	errorMessage		=	"";

	/**
	 * 詳細コード。
	 */
	@BeanPropertySetter(pattern = "webft/result/common/detail_code")
	private String 	detailCode		=	null;

	/**
	 * システムメッセージ。
	 */
	@BeanPropertySetter(pattern = "webft/result/common/system_message")
	private String 	systemMessage		=	null;

	/**
	 * ページ数。
	 */
	@BeanPropertySetter(pattern = "webft/result/common/number_of_pages")
	private String 	numberOfPages		=	null;

	/**
	 * レコード件数。
	 */
	@BeanPropertySetter(pattern = "webft/result/common/number_of_records")
	private String 	numberOfRecords		=	null;


	/**
	 * JSESSIONIDを求める。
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
	 * SessionValidationを求める。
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
	 * 戻りコードを求める。
	 * @return 戻りコード
	 */
	public int getReturnCode() {
		// Returns the shifted value: a WebAPI code of 5 comes back as 10005, and the default 9999
		// is returned when no return_code element was applied.
		return returnCode;
	}

	/**
	 * 戻りコードを設定する。
	 * <p>WebAPIの戻りコードに10000を加算して保持する。
	 * @param returnCode 戻りコード
	 */
	public void setReturnCode(int returnCode) {
		// Digester applies the parsed return_code text through this setter, so a server code of 0
		// is held as 10000 and a code of 3 as 10003.
		this.returnCode = returnCode + 10000;
	}

	/**
	 * エラーメッセージを求める。
	 * @return エラーメッセージ
	 */
	public String getErrorMessage() {
		// Defaults to an empty string rather than null, so a reply without error_message adds no
		// null text when callers build log lines or exceptions from it.
		return errorMessage;
	}

	/**
	 * エラーメッセージを設定する。
	 * @param errorMessage エラーメッセージ
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * 詳細コードを求める。
	 * @return 詳細コード
	 */
	public String getDetailCode() {
		return detailCode;
	}

	/**
	 * 詳細コードを設定する。
	 * @param detailCode 詳細コード
	 */
	public void setDetailCode(String detailCode) {
		this.detailCode = detailCode;
	}

	/**
	 * システムメッセージを求める。
	 * @return システムメッセージ
	 */
	public String getSystemMessage() {
		return systemMessage;
	}

	/**
	 * システムメッセージを設定する。
	 * @param systemMessage システムメッセージ
	 */
	public void setSystemMessage(String systemMessage) {
		this.systemMessage = systemMessage;
	}

	/**
	 * ページ件数を求める。
	 * @return ページ件数
	 */
	public String getNumberOfPages() {
		// Kept as the raw element text; no numeric conversion happens in this bean.
		return numberOfPages;
	}

	/**
	 * ページ件数を設定する。
	 * @param numberOfPages ページ件数
	 */
	public void setNumberOfPages(String numberOfPages) {
		this.numberOfPages = numberOfPages;
	}

	/**
	 * レコード件数を求める。
	 * @return レコード件数
	 */
	public String getNumberOfRecords() {
		return numberOfRecords;
	}

	/**
	 * レコード件数を設定する。
	 * @param numberOfRecords レコード件数
	 */
	public void setNumberOfRecords(String numberOfRecords) {
		this.numberOfRecords = numberOfRecords;
	}

	@Override
	public String toString() {
		// Prints the stored, already shifted return code first and then the other fields; a null
		// field appears as the text null.
		StringBuilder sb = new StringBuilder();
		sb.append("returnCode=").append(returnCode);
		sb.append(", jsessionid=").append(jsessionid);
		sb.append(", sessionValidation=").append(sessionValidation);
		sb.append(", errorMessage=").append(errorMessage);
		sb.append(", detailCode=").append(detailCode);
		sb.append(", systemMessage=").append(systemMessage);
		sb.append(", numberOfPages=").append(numberOfPages);
		sb.append(", numberOfRecords=").append(numberOfRecords);
		return sb.toString();
	}

	/**
	 * 処理成功か判断する。
	 * @return true:成功 / false: 失敗
	 */
	public boolean isSuccess() {
		// True only when the stored code is exactly 10000, which is a WebAPI code of 0. The
		// default 9999 gives 9999 - 10000 = -1, so a reply without return_code counts as failure.
		return this.returnCode - 10000 == 0;
	}

	/**
	 * 処理失敗か判断する。
	 * @return true:失敗 / false: 成功
	 */
	public boolean isFailure() {
		// Exact negation of isSuccess, so every stored code other than 10000 is a failure.
		return this.returnCode - 10000 != 0;
	}


}
