/*
 * Checks the installed hccommand jar against the copy offered by the WebAPI and replaces it on
 * request. versionUpdate compares hashes through chkHccommandVerUp, may ask the user on the
 * console, and then calls updateHccommand. downloadUpdate skips the comparison and goes straight
 * to the optional prompt and updateHccommand. Each WebAPI helper sets the action and parameters on
 * the shared WebftClient, executes, and throws WebftException on a failing code; otherwise it
 * stores the returned session so that the next call has it. The jar path comes from the
 * constructor, but the temporary download path must be set through its setter before any update
 * runs.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.service;

import java.io.File;
import java.io.IOException;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftClient;
import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.response.CommonResponseBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.response.GetHccommandHashResponseBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.response.GetHccommandVersionResponseBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommonFileUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ConsolUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.WebApiInfo;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.HccommandValidator;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateService {

	private static final Logger log = LoggerFactory.getLogger(UpdateService.class);

	//更新タイプ バージョンアップ
	public static final int UPDATE_TYPE_VERSION_UPDATE = 1;
	//更新タイプ 任意のバージョンをダウンロード
	public static final int UPDATE_TYPE_DOWNLOAD = 2;

	//バージョンアップ処理戻り値 正常
	public static final int RETURN_UPDATE_NORMAL = 0;
	//バージョンアップ処理戻り値 バージョン一致
	public static final int RETURN_UPDATE_SAME_VERSION  = 1;
	//バージョンアップ処理戻り値 キャンセル(バージョンアップしなかった)
	public static final int RETURN_UPDATE_USER_CANCEL  = 2;

	//ダウンロード先の一時ファイルのパス
	private String tmpHccommandPath;

	//hccommand.jarフルパス
	private String hccommandPath;

	// WebAPI実行用クライアント
	WebftClient webftClient;

	//クライアントのバージョン
	private String clientVersion;


	//一時ファイルのゲッターセッター
	public String getTmpHccommandPath() {
		return tmpHccommandPath;
	}

	public void setTmpHccommandPath(String tmpHccommandPath) {
		this.tmpHccommandPath = tmpHccommandPath;
	}

	public String getHccommandPath() {
		return hccommandPath;
	}

	public void setHccommandPath(String hccommandPath) {
		this.hccommandPath = hccommandPath;
	}

	/**
	 * Filled by chkHccommandVerUp, or by downloadUpdate when it prompts, and shown in the
	 * confirmation messages.
	 */
	private String serverVersion;
	public String getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	/**
	 * Leaves tmpHccommandPath unset; it is assigned only through setTmpHccommandPath.
	 */
	public UpdateService(WebftClient webftClient, String hccommandPath) {
		this.hccommandPath = hccommandPath;
		this.webftClient = webftClient;
	}

	/**
	 * hccommand.jarのハッシュ値がサーバに保管されているHCCommandのハッシュ値と異なるかチェックする。
	 *
	 * @return true:バージョンアップ必要 / false: HCCommand.jarが最新である
	 * @throws WebftException
	 */
	public boolean chkHccommandVerUp() throws WebftException {
		log.debug("********** START **********");
		// The server calls run before the local reads, so a WebAPI failure aborts before the jar
		// is hashed or its manifest is read. Both version fields are overwritten on every call.
		boolean ret = false;

		// サーバのクライアントAPPのハッシュ値を取得(String)
		String serverHccommandHashValue = getHccommandHashWebApi();
		// サーバのクライアントAPPのバージョン(String)
		serverVersion = getHccommandVersionWebApi();

		// hccommand.jarのハッシュ値を取得(String)
		String clientHccommandHashValue = getClientHccommandHashValue();
		// manifestからバージョンを取得
		clientVersion = getClientVersionFromManifestFile();

		// Only the hashes decide; the versions are for display. The comparison is exact,
		// case-sensitive and null-safe: a missing server hash counts as a mismatch.
		if (!StringUtils.equals(serverHccommandHashValue, clientHccommandHashValue)) {
			ret = true;
		} else {
			ret = false;
		}

		log.debug("********** E N D **********");
		return ret;
	}

	/**
	 * HCCommandのハッシュ値を取得する。
	 *
	 * @return HCCommandのハッシュ値
	 * @throws WebftException
	 */
	private String getHccommandHashWebApi() throws WebftException {
		log.debug("********** START **********");

		//アクション名を設定
		webftClient.setActionName(WebApiInfo.GETHCLIENTAPPHASH);
		//共通パラメータ設定
		webftClient.setCommonParams();
		//clientパラメータを設定(1→HC)
		webftClient.addParam("client", Constants.CLIENT_HCCOMMAND);
		//WebAPI実行
		HttpResponse response = webftClient.execute();
		// Parsing the whole result gives both the common block and the hash from a single reply.
		GetHccommandHashResponseBean getHccommandHashResponseBean = ParseUtils.parseHttpResponseToResponseBean(response,
				GetHccommandHashResponseBean.class);

		CommonResponseBean commonResponseBean = getHccommandHashResponseBean.getCommonResponseBean();

		// A failing code aborts before updateSession, so the client keeps the previous session.
		if (commonResponseBean.isFailure()) {
				log.debug(commonResponseBean.getReturnCode() + commonResponseBean.getErrorMessage());
				throw new WebftException(commonResponseBean.getReturnCode(), commonResponseBean.getErrorMessage());
		}
	    //Session情報更新(セッションIDを保持)
	    this.webftClient.updateSession(commonResponseBean);
	    log.debug("********** E N D **********");
	    // May be null when the reply has no hash_value element.
	    return getHccommandHashResponseBean.getHashValue();

	}

	/**
	 * HCCommandのバージョンを取得する。
	 *
	 * @return HCCommandのバージョン
	 * @throws WebftException
	 */
	private String getHccommandVersionWebApi() throws WebftException {
		log.debug("********** START **********");

		webftClient.setActionName(WebApiInfo.GETCLIENTAPPVERSION);
		//共通設定
		webftClient.setCommonParams();
		//clientパラメータを設定(1→HC)
		webftClient.addParam("client", Constants.CLIENT_HCCOMMAND);
		//WebAPI実行
		HttpResponse response = webftClient.execute();
		GetHccommandVersionResponseBean getHccommandVersionResponseBean = ParseUtils
				.parseHttpResponseToResponseBean(response, GetHccommandVersionResponseBean.class);
		CommonResponseBean commonResponseBean = getHccommandVersionResponseBean.getCommonResponseBean();
		if (commonResponseBean.isFailure()) {
				log.debug(commonResponseBean.getReturnCode() + commonResponseBean.getErrorMessage());
				throw new WebftException(commonResponseBean.getReturnCode(), commonResponseBean.getErrorMessage());
		}
		//Session情報更新(セッションIDを保持)
		this.webftClient.updateSession(commonResponseBean);
		log.debug("********** E N D **********");
		String version = getHccommandVersionResponseBean.getVersion();
		//空欄だったときの処理
		if (StringUtils.isEmpty(version)) {
			// An empty or missing version becomes VERSION_UNKNOWN, so the confirmation message
			// still has a value to show.
			version = Constants.VERSION_UNKNOWN;
		}
		return version;

	}

	/**
	 * HCCommandをダウンロードする。
	 *
	 * @param downloadPath ダウンロード先のパス
	 * @throws WebftException
	 */
	private void downloadHccommandWebApi(String downloadPath) throws WebftException {
		log.debug("********** START **********");

		//アクション名を設定
		webftClient.setActionName(WebApiInfo.DOWNLOADCLIENTAPP);
		//共通パラメータ設定
		webftClient.setCommonParams();
		//client(1 HC)
		webftClient.addParam("client", Constants.CLIENT_HCCOMMAND);
		File downloadFile = new File(downloadPath);

		//ダウンロードを試み、responseに結果が格納されている
		HttpResponse response = webftClient.execute();

		//xmlがレスポンスとして返る場合はダウンロードに失敗している
		if (response.getFirstHeader("Content-Type").getValue().startsWith("text/xml")) {
			// A successful download is the raw file body. An XML content type means the server
			// sent its result document instead, so this branch ends in an exception whatever the
			// parsed return code.
			CommonResponseBean commonResponseBean = ParseUtils.parseHttpResponseToResponseBean(response,
					CommonResponseBean.class);
			log.debug(commonResponseBean.getReturnCode() + commonResponseBean.getErrorMessage());
			throw new WebftException(commonResponseBean.getReturnCode(), commonResponseBean.getErrorMessage());
		}

		try {
			// Writes the response body to downloadFile; an I/O failure is reported with the
			// download error code.
			CommonUtils.createFileWithInputStream(response, downloadFile);
		} catch (IOException e) {
			log.debug(e.getMessage(), e);
			// ファイルダウンロードに失敗しました。
			throw new WebftException(ReturnCodeConstants.RC_HCCOMMAND_DOWNLOAD_ERROR, e);

		}
		log.debug("********** E N D **********");

	}

	/**
	 * バージョン更新要否の選択結果に応じ、trueまたはfalseを返す。
	 * y/n以外が入力された場合は警告を出力して再入力を求める。
	 *
	 * @return 選択結果(Yes → true / No → false)
	 */
	public boolean updateSelectHccommand() {
		boolean bVerup = false;
		while (true) {
			// Input must be exactly a lower-case y or n. Anything else, including an upper-case Y,
			// prints a warning and asks again.
			String key = CommonUtils.inputKey();
			if (key.equals("y")) {
				bVerup = true;
				break;
			} else if (key.equals("n")) {
				bVerup = false;
				break;
			} else {
				ConsolUtils.outputMsgInputKeyWarning();
			}
		}
		return bVerup;
	}

	/**
	 * バージョン更新機能(-update)の処理を行う。
	 *
	 * @param forceFlag バージョン更新要否確認の有無
	 * @return 処理結果
	 * @throws WebftException
	 */
	public int versionUpdate(String forceFlag) throws WebftException {
		log.debug("********** START **********");
		int ret = RETURN_UPDATE_NORMAL;
		// バージョンアップ実施有無
		boolean bVerup = false;
		//バージョン更新有無をhccommand.jarのハッシュ値で判断
		if (chkHccommandVerUp()) {
			// バージョン更新要否確認有無に応じて以下の処理を行う。

			if (StringUtils.lowerCase(forceFlag).equals(Constants.CONSTANTS_STR_FALSE)) {
				// The prompt is shown only when forceFlag, lower-cased, equals
				// CONSTANTS_STR_FALSE; any other value skips it and updates directly.
				ConsolUtils.outputMsgVersionUpConfirmVersionUpdate(clientVersion, serverVersion);
				// yを入力しなかった場合は、後続処理を行わない。
				if (updateSelectHccommand()) {
					bVerup = true;
				} else {
					bVerup = false;
					// Declining returns RETURN_UPDATE_USER_CANCEL and leaves the installed jar
					// untouched.
					ret = RETURN_UPDATE_USER_CANCEL;
				}
			} else {
				bVerup = true;
			}

			if (bVerup) {
				//更新ファイルをダウンロードしバージョンアップ
				updateHccommand();
			}
		} else {
			//現在のバージョンが最新
			ret = RETURN_UPDATE_SAME_VERSION;
		}

		log.debug("********** E N D **********");
		// Returns 1 when the hashes match, 2 when the user declines and 0 otherwise. A failed
		// update surfaces as WebftException, not as a return value.
		return ret;
	}

	/**
	 * HCCommandをバージョンアップする。
	 * 1. HCCommandを一時ファイルにダウンロードする。
	 * 2. 上記で取得したHCCommandのハッシュ値がサーバのハッシュ値と一致し、HCの起動に問題ないか検査する。問題がある場合は一時ファイルを削除する。
	 * 3. 一時ファイルで既存のHCCommandを置き換える。
	 *
	 * @throws WebftException
	 */
	public void updateHccommand() throws WebftException {
		// The server hash is fetched again here instead of being reused from chkHccommandVerUp, so
		// this method also works when downloadUpdate calls it without that check.
		log.debug("********** START **********");
		//サーバのHCCommandのハッシュ値を取得する。
		String serverHccommandHashValue = getHccommandHashWebApi();
		//HCCommandバージョンアップファイルを一時ファイルにダウンロードする。
		downloadHccommandWebApi(tmpHccommandPath);

		try {
			//ダウンロードしたファイルのハッシュ値をサーバのハッシュ値と照合
			String downloadHashValue = CommonUtils.sha256Hex(tmpHccommandPath);
			// Accepts the download only if its computed hash equals the server's hash exactly.
			if (!StringUtils.equals(serverHccommandHashValue, downloadHashValue)) {
				throw new WebftException(ReturnCodeConstants.RC_HCCOMMAND_DOWNLOAD_ERROR, "hash value mismatch: " + tmpHccommandPath);
			}
			//更新ファイル起動確認
			String hccommandDirPath = CommonUtils.getDirPathFromPath(hccommandPath);
			// This check is given the directory of the installed jar path, not the temporary file
			// path.
			HccommandValidator.chkHccommandRun(hccommandDirPath);
		} catch (WebftException e) {
			log.debug(e.getMessage(), e);
			//ダウンロードした新バージョン（更新ファイル）を削除
			File inFile = new File(tmpHccommandPath);
			// Only failures inside this block delete the temporary file, because a failed download
			// above throws before reaching it. The installed jar is not replaced on either path.
			inFile.delete();
			//バージョンアップは実施しない。
			throw e;
		}

		//起動確認後、更新ファイルでhccommand.jarを置き換える
		try {
			// Replacement happens only after the hash and run checks pass; a failed move is
			// reported with the update error code.
			CommonFileUtils.move(tmpHccommandPath, hccommandPath);
		} catch (IOException e) {
			log.debug(e.getMessage(), e);
			throw new WebftException(ReturnCodeConstants.RC_HCCOMMAND_UPDATE_ERROR, e);

		}

		return;

	}

	/**
	 * HCCommand.jarからハッシュ値を取得する。
	 * @return 計算したハッシュ値
	 * @throws WebftException 処理失敗時にスロー
	 *
	 */
	private String getClientHccommandHashValue() throws WebftException {
		log.debug("********** START **********");

		//ハッシュ値計算にはhccommandPath(Updateのコンストラクタ)設定しているhccommand.jarのフルパス
		String hashValue = CommonUtils.sha256Hex(hccommandPath);

		log.debug("********** E N D **********");
		// The hash is taken from the file at hccommandPath, as set by the constructor or the
		// setter.
		return hashValue;
	}

	/**
	 * ダウンロード機能(-download)時の処理を行う。
	 *
	 * @param forceFlag バージョン更新要否確認有無
	 * @return 処理結果
	 * @throws WebftException
	 */
	public int downloadUpdate(String forceFlag) throws WebftException {
		log.debug("********** START **********");
		int ret = RETURN_UPDATE_NORMAL;
		//バージョンアップするかのフラグ
		boolean bVerup = false;
		//バージョン更新要否確認有無に応じ処理を行う。

		if (StringUtils.lowerCase(forceFlag).equals(Constants.CONSTANTS_STR_FALSE)) {
			//サーバーのバージョン(WebAPI)を取得 → 画面に表示
			serverVersion = getHccommandVersionWebApi();
			// Here the version is fetched only for display. No hash comparison happens, so the
			// download runs even when the installed jar is already current.
			ConsolUtils.outputMsgVersionUpConfirmDownloadUpdate(serverVersion);

			if (updateSelectHccommand()) {
				bVerup = true;
			} else {
				bVerup = false;
				// Declining returns 2; otherwise the method returns 0 once updateHccommand has
				// succeeded.
				ret = RETURN_UPDATE_USER_CANCEL;
			}
		} else {
			bVerup = true;
		}

		//ダウンロード処理を行う
		if (bVerup) {
			//ダウンロードしてバージョンアップ
			updateHccommand();
		}

		log.debug("********** E N D **********");
		return ret;
	}

	/**
	 * hccommand.jarのManifestからバージョン情報を取得して返す。
	 *
	 * @return hccommand.jarのManifestから読み出したVersion情報
	 * @throws WebftException
	 */
	private String getClientVersionFromManifestFile() throws WebftException {
		log.debug("********** START **********");

		String version = null;
		try {	//Manifestから情報を読み出すメソッド
			version = CommonUtils.getManifestFileValue(hccommandPath, Constants.MANIFEST_KEY_VERSION);
			//HCCommand-Versionが返って来なかったときの処理
			if (StringUtils.isEmpty(version)) {
				version = Constants.VERSION_UNKNOWN;
			}
		} catch (Exception e) {
			log.debug(e.getMessage(), e);
			// Any exception thrown while reading the manifest is wrapped with the read error code.
			throw new WebftException(ReturnCodeConstants.RC_HCCOMMAND_READ_ERROR, e);
		}
		log.debug("********** E N D **********");
		return version;
	}
}
