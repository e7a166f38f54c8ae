package jp.co.velreria.sis.hulft.webft.command.parameter;

/**
 * アップロード系WebAPIのリクエストパラメータ.<br>
 *
 */
public class UploadParameterBean {

	/** オブジェクトID */
	private String objectId = null;

	/**
	 * @return オブジェクトID
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * @param objectId セットするオブジェクトID
	 */
	public void setObjectId(String objectId) {
		// Stored as given. Null or empty is not rejected here, so any check belongs to the caller.
		this.objectId = objectId;
	}

	/** 親オブジェクトID */
	private String parentObjectId = null;

	/**
	 * @return 親オブジェクトID
	 */
	public String getParentObjectId() {
		return parentObjectId;
	}

	/**
	 * @param parentObjectId セットする親オブジェクトID
	 */
	public void setParentObjectId(String parentObjectId) {
		// Both a parent ID and a parent path can be set; this bean does not enforce that only one
		// is used.
		this.parentObjectId = parentObjectId;
	}

	/** 親オブジェクトパス */
	private String parentObjectPath = null;

	/**
	 * @return 親オブジェクトパス
	 */
	public String getParentObjectPath() {
		return parentObjectPath;
	}

	/**
	 * @param parentObjectPath セットする親オブジェクトパス
	 */
	public void setParentObjectPath(String parentObjectPath) {
		this.parentObjectPath = parentObjectPath;
	}
	
	/** 登録ファイル名 */
	private String registeredFileName = null;

	/**
	 * @return 登録ファイル名
	 */
	public String getRegisteredFileName() {
		return registeredFileName;
	}

	/**
	 * @param registeredFileName セットする登録ファイル名
	 */
	public void setRegisteredFileName(String registeredFileName) {
		this.registeredFileName = registeredFileName;
	}

	/** アップロードファイル */
	private String uploadFile = null;

	/**
	 * @return アップロードファイル
	 */
	public String getUploadFile() {
		return uploadFile;
	}

	/**
	 * @param uploadFile セットするアップロードファイル
	 */
	public void setUploadFile(String uploadFile) {
		// Holds the upload file as a path string, not a File, and it is not checked for existence
		// here.
		this.uploadFile = uploadFile;
	}

	/** HULFTオプション1 */
	private String option1 = null;

	/**
	 * @return HULFTオプション1
	 */
	public String getOption1() {
		return option1;
	}

	/**
	 * @param option1 セットするHULFTオプション1
	 */
	public void setOption1(String option1) {
		// The three HULFT options are independent strings, each null until set and passed on
		// unchanged.
		this.option1 = option1;
	}

	/** HULFTオプション2 */
	private String option2 = null;

	/**
	 * @return HULFTオプション2
	 */
	public String getOption2() {
		return option2;
	}

	/**
	 * @param option2 セットするHULFTオプション2
	 */
	public void setOption2(String option2) {
		this.option2 = option2;
	}

	/** HULFTオプション3 */
	private String option3 = null;

	/**
	 * @return HULFTオプション3
	 */
	public String getOption3() {
		return option3;
	}

	/**
	 * @param option3 セットするHULFTオプション3
	 */
	public void setOption3(String option3) {
		this.option3 = option3;
	}

}
