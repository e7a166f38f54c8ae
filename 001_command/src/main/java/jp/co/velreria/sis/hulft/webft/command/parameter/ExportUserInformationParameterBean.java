/*
 * Export parameters for user information: an optional group id and authorization id, each null
 * until set.
 */
package jp.co.velreria.sis.hulft.webft.command.parameter;

public class ExportUserInformationParameterBean extends ExportParameterBean {

	private String groupId = null;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	private String authId = null;

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

}
