/*
 * Carries one permission detail read from the webft/result/specific/info_auth element. Digester
 * creates an instance when that element opens and sets each field from the text of the child
 * element of the same name, turning the permission flags into Boolean. A child missing from the
 * response leaves its field null, and toString prints every field.
 */
package jp.co.velreria.sis.hulft.webft.command.webftclient.response;

import org.apache.commons.digester3.annotations.rules.BeanPropertySetter;
import org.apache.commons.digester3.annotations.rules.ObjectCreate;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 権限詳細レスポンスBean
 */
@ObjectCreate(pattern="webft/result/specific/info_auth")
public class InfoAuthResponseBean implements ResponseBean {


    /** 権限ID */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/auth_id")
    private String authId = null;
    /**
     * Every pattern sits under info_auth because a bean property setter writes to the object on
     * top of the digester stack, which is this instance only while that element is open. The
     * annotated field's name is used as the property name, so a renamed field needs a setter
     * renamed to match or the value is not set.
     */
    public String getAuthId() {
        return authId;
    }
    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /** 添付許可フラグ */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/upload_flag")
    private Boolean uploadFlag = null;
    /**
     * Flags are Boolean rather than boolean, so null still means the element was absent, as
     * distinct from false; unboxing a null flag throws NullPointerException.
     */
    public Boolean getUploadFlag() {
        return uploadFlag;
    }
    public void setUploadFlag(Boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    /** 参照許可フラグ */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/download_flag")
    private Boolean downloadFlag = null;
    public Boolean getDownloadFlag() {
        return downloadFlag;
    }
    public void setDownloadFlag(Boolean downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    /** ツールダウンロード許可フラグ */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/tool_download_flag")
    private Boolean toolDownloadFlag = null;
    public Boolean getToolDownloadFlag() {
        return toolDownloadFlag;
    }
    public void setToolDownloadFlag(Boolean toolDownloadFlag) {
        this.toolDownloadFlag = toolDownloadFlag;
    }

    /** フォルダ作成許可フラグ */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/create_folder_flag")
    private Boolean createFolderFlag = null;
    public Boolean getCreateFolderFlag() {
        return createFolderFlag;
    }
    public void setCreateFolderFlag(Boolean createFolderFlag) {
        this.createFolderFlag = createFolderFlag;
    }

    /** フォルダ削除許可フラグ */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/delete_folder_flag")
    private Boolean deleteFolderFlag = null;
    public Boolean getDeleteFolderFlag() {
        return deleteFolderFlag;
    }
    public void setDeleteFolderFlag(Boolean deleteFolderFlag) {
        this.deleteFolderFlag = deleteFolderFlag;
    }

    /** 履歴参照許可フラグ */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/refer_history_flag")
    private Boolean referHistoryFlag = null;
    public Boolean getReferHistoryFlag() {
        return referHistoryFlag;
    }
    public void setReferHistoryFlag(Boolean referHistoryFlag) {
        this.referHistoryFlag = referHistoryFlag;
    }

    /** 履歴削除許可フラグ */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/delete_history_flag")
    private Boolean deleteHistoryFlag = null;
    public Boolean getDeleteHistoryFlag() {
        return deleteHistoryFlag;
    }
    public void setDeleteHistoryFlag(Boolean deleteHistoryFlag) {
        this.deleteHistoryFlag = deleteHistoryFlag;
    }

    /** システム管理範囲の参照権限フラグ */
	@BeanPropertySetter(pattern="webft/result/specific/info_auth/refer_system_flag")
	private Boolean referSystemFlag = null;
    /**
     * A response without the three system-scope elements leaves all three null, and unboxing any
     * of them then throws like the flags above.
     */
    public Boolean getReferSystemFlag() {
		return referSystemFlag;
	}
	public void setReferSystemFlag(Boolean referSystemFlag) {
		this.referSystemFlag = referSystemFlag;
	}

    /** システム管理範囲の変更権限フラグ */
	@BeanPropertySetter(pattern="webft/result/specific/info_auth/update_system_flag")
	private Boolean updateSystemFlag = null;
    public Boolean getUpdateSystemFlag() {
		return updateSystemFlag;
	}
	public void setUpdateSystemFlag(Boolean updateSystemFlag) {
		this.updateSystemFlag = updateSystemFlag;
	}

    /** システム管理範囲の削除権限フラグ */
	@BeanPropertySetter(pattern="webft/result/specific/info_auth/delete_system_flag")
	private Boolean deleteSystemFlag = null;
    public Boolean getDeleteSystemFlag() {
		return deleteSystemFlag;
	}
	public void setDeleteSystemFlag(Boolean deleteSystemFlag) {
		this.deleteSystemFlag = deleteSystemFlag;
	}

    /** 対象ユーザ種別 */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/target_admin_type")
    private String targetAdminType = null;
    /**
     * Target type and applied group are kept as raw strings; nothing here checks them against the
     * flags.
     */
    public String getTargetAdminType() {
        return targetAdminType;
    }
    public void setTargetAdminType(String targetAdminType) {
        this.targetAdminType = targetAdminType;
    }

    /** 対象グループ */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/info_applied_group_id")
    private String infoAppliedGroupId = null;
    public String getInfoAppliedGroupId() {
        return infoAppliedGroupId;
    }
    public void setInfoAppliedGroupId(String infoAppliedGroupId) {
        this.infoAppliedGroupId = infoAppliedGroupId;
    }

    /** コメント */
    @BeanPropertySetter(pattern="webft/result/specific/info_auth/comment")
    private String comment = null;
    /**
     * Free text is copied exactly as the element body gives it, including empty text.
     */
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Builds the text by reflection over the declared fields in short-prefix style, for example
     * InfoAuthResponseBean[authId=A1,uploadFlag=true,...,comment=<null>], where null fields print
     * as <null>.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);

    }
}
