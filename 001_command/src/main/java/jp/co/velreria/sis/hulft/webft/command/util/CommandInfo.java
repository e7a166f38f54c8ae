/*
 * Describes each command-line command as an enum constant and answers three questions about it:
 * which names invoke it, which client type it belongs to, and which parameter flags it accepts.
 * Each constant overrides the three abstract methods at the bottom, and each override simply
 * returns one of the private static constants declared after the constant list. Those fields are
 * read only when a method is called. Enum constants are created before the other static fields are
 * set, so a call made during constant construction would see null. Callers share the returned
 * lists, so they must treat them as read-only.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

import java.util.Arrays;
import java.util.List;

/**
 * コマンド毎の情報。
 */
public enum CommandInfo {

	/**
	 * アップロード。
	 */
	UPLOAD() {
		// Returns the same static list object on every call, never a copy. For UPLOAD, get(0) is
		// "upload" and get(1) is "ul".
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_UPLOAD;
		}

		// "1" is returned only here and by DOWNLOAD. Every other constant returns "2", so this
		// value separates the two transfer commands from the rest.
		@Override
		public String clientType() {
			return CLIENT_TYPE_TRANSFER;
		}

		// The upload set names a local source with "-upload_file" and is the only set with the
		// three "-option" flags.
		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_UPLOAD;
		}
	},

	/**
	 * ダウンロード。
	 */
	DOWNLOAD() {
		// Resolves from "download" or "dl". Neither string appears in any other constant's list.
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_DOWNLOAD;
		}

		@Override
		public String clientType() {
			// Shares client type "1" with UPLOAD, so code that branches on clientType() treats the
			// two transfer commands alike.
			return CLIENT_TYPE_TRANSFER;
		}

		@Override
		public List<String> commandParameters() {
			// Uses "-local_directory" and "-local_file_name" for the destination where UPLOAD uses
			// "-upload_file". It keeps the same parent, object and registered-name flags.
			return COMMAND_PARAMETERS_DOWNLOAD;
		}
	},

	/**
	 * オブジェクト情報取得。
	 */
	GET_OBJECT_INFORMATION() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_GET_OBJECT_INFORMATION;
		}

		@Override
		public String clientType() {
			// From this constant to the end of the list, every clientType() returns "2".
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			// The smallest set after CLEAN_USER_INFORMATION: only "-object_path" follows the two
			// flags that every list begins with.
			return COMMAND_PARAMETERS_GET_OBJECT_INFORMATION;
		}
	},

	/**
	 * 転送ログ取得。
	 */
	GET_TRANSFER_LOG() {
		@Override
		public List<String> commandNames() {
			// The six log get/delete constants from here on take the same four flags, "-cmd",
			// "-config", "-date_from" and "-date_to". Each still returns its own list instance, so
			// a change to one does not reach the others.
			return COMMAND_NAMES_GET_TRANSFER_LOG;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_GET_TRANSFER_LOG;
		}
	},

	/**
	 * 転送ログ削除。
	 */
	DELETE_TRANSFER_LOG() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_DELETE_TRANSFER_LOG;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_DELETE_TRANSFER_LOG;
		}
	},

	/**
	 * フォルダイベントログ取得。
	 */
	GET_FOLDEREVENT_LOG() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_GET_FOLDEREVENT_LOG;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_GET_FOLDEREVENT_LOG;
		}
	},

	/**
	 * フォルダイベントログ削除。
	 */
	DELETE_FOLDEREVENT_LOG() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_DELETE_FOLDEREVENT_LOG;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_DELETE_FOLDEREVENT_LOG;
		}
	},

	/**
	 * 操作ログ取得。
	 */
	GET_OPERATION_LOG() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_GET_OPERATION_LOG;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_GET_OPERATION_LOG;
		}
	},

	/**
	 * 操作ログ削除。
	 */
	DELETE_OPERATION_LOG() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_DELETE_OPERATION_LOG;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_DELETE_OPERATION_LOG;
		}
	},

	/**
	 * オブジェクト削除。
	 */
	DELETE_OBJECT() {
		@Override
		public List<String> commandNames() {
			// The long name here begins with a capital letter, unlike the transfer and log
			// commands above. The alias "do" is lower case.
			return COMMAND_NAMES_DELETE_OBJECT;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			// DELETE_OBJECT and CLEAN_FOLDER accept both "-object_id" and "-object_path", so
			// either flag can name the target.
			return COMMAND_PARAMETERS_DELETE_OBJECT;
		}
	},

	/**
	 * フォルダクリーン。
	 */
	CLEAN_FOLDER() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_CLEAN_FOLDER;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_CLEAN_FOLDER;
		}
	},

	/**
	 * グループ情報インポート。
	 */
	IMPORT_GROUP_INFORMATION() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_IMPORT_GROUP_INFORMATION;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			// The five import constants share the flags "-update_flag" and "-import_file" after
			// "-cmd" and "-config".
			return COMMAND_PARAMETERS_IMPORT_GROUP_INFORMATION;
		}
	},

	/**
	 * ユーザ情報インポート。
	 */
	IMPORT_USER_INFORMATION() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_IMPORT_USER_INFORMATION;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_IMPORT_USER_INFORMATION;
		}
	},

	/**
	 * 権限情報インポート。
	 */
	IMPORT_AUTHORIZATION() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_IMPORT_AUTHORIZATION;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_IMPORT_AUTHORIZATION;
		}
	},

	/**
	 * フォルダ情報インポート。
	 */
	IMPORT_FOLDER() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_IMPORT_FOLDER;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_IMPORT_FOLDER;
		}
	},

	/**
	 * フォルダイベント情報インポート。
	 */
	IMPORT_FOLDER_EVENT() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_IMPORT_FOLDER_EVENT;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_IMPORT_FOLDER_EVENT;
		}
	},

	/**
	 * グループ情報エクスポート。
	 */
	EXPORT_GROUP_INFORMATION() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_EXPORT_GROUP_INFORMATION;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			// Export sets replace "-import_file" with "-export_directory" and "-export_file_name"
			// and keep "-update_flag".
			return COMMAND_PARAMETERS_EXPORT_GROUP_INFORMATION;
		}
	},

	/**
	 * ユーザ情報エクスポート。
	 */
	EXPORT_USER_INFORMATION() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_EXPORT_USER_INFORMATION;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			// Only this export set adds "-group_id" and "-auth_id" after the two export flags.
			return COMMAND_PARAMETERS_EXPORT_USER_INFORMATION;
		}
	},

	/**
	 * 権限情報エクスポート。
	 */
	EXPORT_AUTHORIZATION() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_EXPORT_AUTHORIZATION;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_EXPORT_AUTHORIZATION;
		}
	},

	/**
	 * フォルダ情報エクスポート。
	 */
	EXPORT_FOLDER() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_EXPORT_FOLDER;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_EXPORT_FOLDER;
		}
	},

	/**
	 * フォルダイベント情報エクスポート。
	 */
	EXPORT_FOLDER_EVENT() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_EXPORT_FOLDER_EVENT;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			// Only this export set adds "-object_path", after the export file name.
			return COMMAND_PARAMETERS_EXPORT_FOLDER_EVENT;
		}
	},

	/**
	 * ユーザ情報クリーン。
	 */
	CLEAN_USER_INFORMATION() {
		@Override
		public List<String> commandNames() {
			return COMMAND_NAMES_CLEAN_USER_INFORMATION;
		}

		@Override
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}

		@Override
		public List<String> commandParameters() {
			// The last constant ends with a semicolon, which closes the constant list so that
			// fields and abstract methods can follow. Its parameter set holds only the two common
			// flags.
			return COMMAND_PARAMETERS_CLEAN_USER_INFORMATION;
		}
	};

	/**
	 * コマンド名群。
	 */
	private static final List<String> COMMAND_NAMES_UPLOAD =
		Arrays.asList("upload", "ul");
	/**
	 * Each name list holds exactly two entries: the long command name first and the short alias
	 * second. Across all lists, no long name or alias appears twice.
	 */
	private static final List<String> COMMAND_NAMES_DOWNLOAD =
			Arrays.asList("download", "dl");
	private static final List<String> COMMAND_NAMES_GET_OBJECT_INFORMATION =
			Arrays.asList("getObjectInformation", "goi");
	private static final List<String> COMMAND_NAMES_GET_TRANSFER_LOG =
			Arrays.asList("getTransferLog", "gtl");
	private static final List<String> COMMAND_NAMES_DELETE_TRANSFER_LOG =
			Arrays.asList("deleteTransferLog", "dtl");
	private static final List<String> COMMAND_NAMES_GET_FOLDEREVENT_LOG =
			Arrays.asList("getFoldereventLog", "gfl");
	private static final List<String> COMMAND_NAMES_DELETE_FOLDEREVENT_LOG =
			Arrays.asList("deleteFoldereventLog", "dfl");
	private static final List<String> COMMAND_NAMES_GET_OPERATION_LOG =
			Arrays.asList("getOperationLog", "gol");
	private static final List<String> COMMAND_NAMES_DELETE_OPERATION_LOG =
			Arrays.asList("deleteOperationLog", "dol");
	/**
	 * From this list on, the long names start with a capital letter. Any comparison that respects
	 * case must use them exactly as spelled here.
	 */
	private static final List<String> COMMAND_NAMES_DELETE_OBJECT =
			Arrays.asList("DeleteObject", "do");
	private static final List<String> COMMAND_NAMES_CLEAN_FOLDER =
			Arrays.asList("CleanFolder", "cf");
	private static final List<String> COMMAND_NAMES_IMPORT_GROUP_INFORMATION =
			Arrays.asList("ImportGroupInformation", "igi");
	private static final List<String> COMMAND_NAMES_IMPORT_USER_INFORMATION =
			Arrays.asList("ImportUserInformation", "iui");
	private static final List<String> COMMAND_NAMES_IMPORT_AUTHORIZATION =
			Arrays.asList("ImportAuthorization", "ia");
	private static final List<String> COMMAND_NAMES_IMPORT_FOLDER =
			Arrays.asList("ImportFolder", "if");
	private static final List<String> COMMAND_NAMES_IMPORT_FOLDER_EVENT =
			Arrays.asList("ImportFolderEvent", "ife");
	private static final List<String> COMMAND_NAMES_EXPORT_GROUP_INFORMATION =
			Arrays.asList("ExportGroupInformation", "egi");
	private static final List<String> COMMAND_NAMES_EXPORT_USER_INFORMATION =
			Arrays.asList("ExportUserInformation", "eui");
	private static final List<String> COMMAND_NAMES_EXPORT_AUTHORIZATION =
			Arrays.asList("ExportAuthorization", "ea");
	private static final List<String> COMMAND_NAMES_EXPORT_FOLDER =
			Arrays.asList("ExportFolder", "ef");
	private static final List<String> COMMAND_NAMES_EXPORT_FOLDER_EVENT =
			Arrays.asList("ExportFolderEvent", "efe");
	private static final List<String> COMMAND_NAMES_CLEAN_USER_INFORMATION =
			Arrays.asList("CleanUserInformation", "cui");

	/**
	 * クライアント種別。
	 */
	private static final String CLIENT_TYPE_TRANSFER = "1";
	/**
	 * These are the only two client type values the methods return. UPLOAD and DOWNLOAD return
	 * "1", and every other constant returns "2".
	 */
	private static final String CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN = "2";

	/**
	 * コマンドパラメータ群。
	 */
	private static final List<String> COMMAND_PARAMETERS_UPLOAD = Arrays.asList(
			"-cmd",
			"-config",
			"-parent_object_id",
			"-object_id",
			"-registered_file_name",
			"-upload_file",
			"-parent_object_path",
			"-option1",
			"-option2",
			"-option3");
	/**
	 * Arrays.asList gives a fixed-size list backed by its array. add or remove throw
	 * UnsupportedOperationException, while set writes through and would alter the list seen by
	 * every later caller.
	 */
	private static final List<String> COMMAND_PARAMETERS_DOWNLOAD = Arrays.asList(
			"-cmd",
			"-config",
			"-parent_object_id",
			"-object_id",
			"-registered_file_name",
			"-local_directory",
			"-local_file_name",
			"-parent_object_path");
	/**
	 * Every parameter list starts with "-cmd" then "-config", and command-specific flags follow in
	 * the order shown here.
	 */
	private static final List<String> COMMAND_PARAMETERS_GET_OBJECT_INFORMATION = Arrays.asList(
			"-cmd",
			"-config",
			"-object_path");
	/**
	 * The get and delete lists for each log kind hold identical entries, yet they are declared
	 * separately. One command's flags can therefore change without affecting its counterpart.
	 */
	private static final List<String> COMMAND_PARAMETERS_GET_TRANSFER_LOG = Arrays.asList(
			"-cmd",
			"-config",
			"-date_from",
			"-date_to");
	private static final List<String> COMMAND_PARAMETERS_DELETE_TRANSFER_LOG = Arrays.asList(
			"-cmd",
			"-config",
			"-date_from",
			"-date_to");
	private static final List<String> COMMAND_PARAMETERS_GET_FOLDEREVENT_LOG = Arrays.asList(
			"-cmd",
			"-config",
			"-date_from",
			"-date_to");
	private static final List<String> COMMAND_PARAMETERS_DELETE_FOLDEREVENT_LOG = Arrays.asList(
			"-cmd",
			"-config",
			"-date_from",
			"-date_to");
	private static final List<String> COMMAND_PARAMETERS_GET_OPERATION_LOG = Arrays.asList(
			"-cmd",
			"-config",
			"-date_from",
			"-date_to");
	private static final List<String> COMMAND_PARAMETERS_DELETE_OPERATION_LOG = Arrays.asList(
			"-cmd",
			"-config",
			"-date_from",
			"-date_to");
	/**
	 * Holds the same entries as the CLEAN_FOLDER list below. Both accept an object id and an
	 * object path.
	 */
	private static final List<String> COMMAND_PARAMETERS_DELETE_OBJECT = Arrays.asList(
			"-cmd",
			"-config",
			"-object_id",
			"-object_path");
	private static final List<String> COMMAND_PARAMETERS_CLEAN_FOLDER = Arrays.asList(
			"-cmd",
			"-config",
			"-object_id",
			"-object_path");
	/**
	 * The five import lists hold the same four entries in the same order.
	 */
	private static final List<String> COMMAND_PARAMETERS_IMPORT_GROUP_INFORMATION = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-import_file");
	private static final List<String> COMMAND_PARAMETERS_IMPORT_USER_INFORMATION = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-import_file");
	private static final List<String> COMMAND_PARAMETERS_IMPORT_AUTHORIZATION = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-import_file");
	private static final List<String> COMMAND_PARAMETERS_IMPORT_FOLDER = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-import_file");
	private static final List<String> COMMAND_PARAMETERS_IMPORT_FOLDER_EVENT = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-import_file");
	/**
	 * The group, authorization and folder export lists hold the same five entries. User and
	 * folder-event exports extend them.
	 */
	private static final List<String> COMMAND_PARAMETERS_EXPORT_GROUP_INFORMATION = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-export_directory",
			"-export_file_name");
	/**
	 * Seven entries: the five common export flags plus "-group_id" and "-auth_id".
	 */
	private static final List<String> COMMAND_PARAMETERS_EXPORT_USER_INFORMATION = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-export_directory",
			"-export_file_name",
			"-group_id",
			"-auth_id");
	private static final List<String> COMMAND_PARAMETERS_EXPORT_AUTHORIZATION = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-export_directory",
			"-export_file_name");
	private static final List<String> COMMAND_PARAMETERS_EXPORT_FOLDER = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-export_directory",
			"-export_file_name");
	/**
	 * Six entries: the five common export flags plus "-object_path" at the end.
	 */
	private static final List<String> COMMAND_PARAMETERS_EXPORT_FOLDER_EVENT = Arrays.asList(
			"-cmd",
			"-config",
			"-update_flag",
			"-export_directory",
			"-export_file_name",
			"-object_path");
	/**
	 * Holds only the two common flags, so CLEAN_USER_INFORMATION takes no command-specific
	 * parameters.
	 */
	private static final List<String> COMMAND_PARAMETERS_CLEAN_USER_INFORMATION = Arrays.asList(
			"-cmd",
			"-config");
	/**
	 * コマンド名群を取得する。
	 * @return コマンド名群。
	 */
	public abstract List<String> commandNames();

	/**
	 * クライアント種別を取得する。
	 * @return クライアント種別。
	 */
	public abstract String clientType();

	/**
	 * コマンドパラメータを取得する。
	 * @return コマンドパラメータ。
	 */
	public abstract List<String> commandParameters();
}
