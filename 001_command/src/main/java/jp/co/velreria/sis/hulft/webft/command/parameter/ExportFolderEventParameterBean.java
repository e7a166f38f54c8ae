/*
 * Adds an object path, null until set, to the inherited update flag, export directory and export
 * file name.
 */
package jp.co.velreria.sis.hulft.webft.command.parameter;

public class ExportFolderEventParameterBean extends ExportParameterBean {

	private String objectPath = null;

	/**
	 * @return オブジェクトパス
	 */
	public String getObjectPath() {
		return objectPath;
	}

	/**
	 * @param objectPath セットする オブジェクトパス
	 */
	public void setObjectPath(String objectPath) {
		this.objectPath = objectPath;
	}
}
