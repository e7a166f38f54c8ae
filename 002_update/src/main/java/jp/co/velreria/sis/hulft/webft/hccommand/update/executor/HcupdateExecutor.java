/*
 * Implements the update command on top of the base class's login and logout sequence. It reparses
 * the definition file for the hccommand settings and resolves the target path and force flag from
 * the arguments and that bean. It downloads in full when no file exists at that path and does a
 * version update otherwise. UpdateService performs the transfer, using a temporary path from
 * CommonUtils. When the flag matches CONSTANTS_STR_FALSE, the result code selects a console
 * message.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.executor;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftClient;
import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;
import jp.co.velreria.sis.hulft.webft.hccommand.update.config.HcupdateConfigBean;
import jp.co.velreria.sis.hulft.webft.hccommand.update.service.UpdateService;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ConsolUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.ParseUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HcupdateExecutor extends ApiExecutor {

	/** ロガー */
	private static final Logger log = LoggerFactory.getLogger(HcupdateExecutor.class);

	/** hccommandパス */
	private String hccommandPath;
		
	/**
	 * コンストラクタ
	 * @param configFile 共通定義ファイル
	 */
	public HcupdateExecutor(File configFile) {
		super(configFile);
	}

	/* (非 Javadoc)
	 * @see jp.co.velreria.sis.hulft.webft.hccommand.update.executor.ApiExecutor#executeApi(java.lang.String[], jp.co.velreria.sis.hulft.webft.hccommand.update.WebftClient)
	 */
	@Override
	protected void executeApi(String[] args, WebftClient webftClient) throws WebftException {
		log.debug("********** START **********");
		HcupdateConfigBean hcupdateConfigBean = null;
		// The base class parses only the common and required-tag beans, so the command-specific
		// section is read here from the inherited configFile.
		hcupdateConfigBean = ParseUtils.parseConfigFileToConfigBean(configFile, HcupdateConfigBean.class);
			
		//引数の取得
        hccommandPath = CommandUtils.getHccommandFileFullPath(args, hcupdateConfigBean);
        String forceFlag = CommandUtils.getForceFlag(args, hcupdateConfigBean);
        		
        //更新種別の判定
		int updateType = getUpdateType(hccommandPath);
		// The service gets the resolved path before the temporary download path is set; both are
		// needed before either update method runs.
		UpdateService updateService = new UpdateService(webftClient, hccommandPath);
		//hccommandの一時ダウンロードフォルダパスをセットする
		updateService.setTmpHccommandPath(CommonUtils.getTempHccommandFullPath());
        
		int ret;
		// The default label shares the download branch, so only UPDATE_TYPE_VERSION_UPDATE leads
		// to versionUpdate, and ret is assigned on every path.
		switch(updateType) {
		//ファイルが存在する場合
		case UpdateService.UPDATE_TYPE_VERSION_UPDATE:
			//バージョンアップ
			ret = updateService.versionUpdate(forceFlag);
			break;

		//ファイルが存在しない場合
		default:
		case UpdateService.UPDATE_TYPE_DOWNLOAD:
			//強制ダウンロード
			ret = updateService.downloadUpdate(forceFlag);
			break;
		}
		
		// The flag is lower-cased before the comparison; with any flag other than the false
		// constant, no message is printed here.
		if (StringUtils.lowerCase(forceFlag).equals(Constants.CONSTANTS_STR_FALSE)) {
			// Result codes other than same-version and normal produce no console output.
			if (ret == UpdateService.RETURN_UPDATE_SAME_VERSION) {
				//バージョンダウンロード/アップロード 成功時のメッセージ(取得した最新版バージョンと同じなので更新していない場合)
				ConsolUtils.outputMsgSameVersion(updateService.getServerVersion());

			} else if (ret == UpdateService.RETURN_UPDATE_NORMAL) {
				//バージョンダウンロード/アップロード 成功時のメッセージ
				ConsolUtils.outputMsgUpdateSuccess(updateService.getServerVersion());
			}
		}
		log.debug("********** E N D **********");
	}
	
    /**
     * hccommandの存在チェック
     * @param hccommandPath hccommandファイルフルパス
     * @return 更新種別
     */
	private int getUpdateType(String hccommandPath) {
		// Only existence is tested; whether an existing file is outdated is left to
		// UpdateService.versionUpdate.
		File file = new File(hccommandPath);
		if(!file.exists()) {
			return UpdateService.UPDATE_TYPE_DOWNLOAD;
		}
		
		return UpdateService.UPDATE_TYPE_VERSION_UPDATE;
	}
	
}
