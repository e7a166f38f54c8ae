/*
 * Enum whose single constant HCUPDATE supplies, through constant-specific bodies, three values for
 * the update command: its accepted command names, its client type code and its dash-prefixed
 * parameter flags. The lists come from Arrays.asList, so they are fixed-size and callers cannot
 * add or remove entries.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import java.util.Arrays;
import java.util.List;

public enum CommandInfo {

	HCUPDATE {
		public List<String> commandNames() {
			return COMMAND_NAMES_HCUPDATE;
		}
		// Returns the operations-support and administrator code "2" rather than the transfer code
		// "1".
		public String clientType() {
			return CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN;
		}
		// Same entries as the command names, each with a leading dash and in the same order.
		public List<String> commandParameters() {
			return COMMAND_PARAMETERS_HCUPDATE;
		}

	};


	/**
	 * HCUPDATEのコマンド名リスト
	 */
	private static final List<String> COMMAND_NAMES_HCUPDATE = Arrays.asList(
			"config",
			"hccommand",
			"force_flag"
			);

	/**
	 * 転送支援のコマンド種別識別値
	 */
	private static final String CLIENT_TYPE_TRANSFER = "1";

	/**
	 * 運用支援・管理者のコマンド種別識別値
	 */
	private static final String CLIENT_TYPE_OPERATIONS_SUPPORT_AND_ADMIN = "2";

	/**
	 * HCUPDATEのコマンドパラメータリスト
	 */
	private static final List<String> COMMAND_PARAMETERS_HCUPDATE = Arrays.asList(
			"-config",
			"-hccommand",
			"-force_flag"
			);

	/**
	 * コマンド名を返す
	 * 
	 * @return コマンド名リスト
	 */
	public abstract List<String> commandNames();

	/**
	 * コマンド種別(転送支援、運用支援・管理者)を返す
	 * 
	 * @return クライアントタイプ
	 */
	public abstract String clientType();

	/**
	 * コマンドパラメータを返す
	 * 
	 * @return コマンドパラメータリスト
	 */
	public abstract List<String> commandParameters();

}
