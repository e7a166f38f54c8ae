package jp.co.velreria.sis.hulft.webft.command.parameter;

/**
 * Common export request parameters. Every field starts null, and setters store values unchanged
 * without any checking, so callers must validate.
 */
public class ExportParameterBean {

	private String updateFlag = null;

	/**
	 * @return 更新フラグ
	 */
	public String getUpdateFlag() {
		return updateFlag;
	}

	/**
	 * @param updateFlag セットする 更新フラグ
	 */
	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	private String exportDirectory = null;

	/**
	 * @return exportDirectory
	 */
	public String getExportDirectory() {
		return exportDirectory;
	}

	/**
	 * @param exportDirectory セットする exportDirectory
	 */
	public void setExportDirectory(String exportDirectory) {
		this.exportDirectory = exportDirectory;
	}

	private String exportFileName = null;

	/**
	 * @return exportFileName
	 */
	public String getExportFileName() {
		return exportFileName;
	}

	/**
	 * @param exportFileName セットする exportFileName
	 */
	public void setExportFileName(String exportFileName) {
		this.exportFileName = exportFileName;
	}

}
