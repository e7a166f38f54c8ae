/*
 * Deletes one object, named either by id or by path. executeApi parses the config XML into a
 * DeleteObjectConfigBean and lets command-line object parameters override it. It then validates
 * the merged bean against requiredTagBean and deletes by id.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.DeleteObjectConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ParseUtils;
import jp.co.velreria.sis.hulft.webft.command.validator.DeleteObjectConfigValidator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * デリートオブジェクトコマンド
 * 
 */
public class DeleteObjectExecutor extends ApiExecutor {
	private static final Logger log = LoggerFactory
			.getLogger(DeleteObjectExecutor.class);

	public DeleteObjectExecutor(File configFile, CommandInfo commandInfo) {
		super(configFile, commandInfo);
	}

	protected void executeApi(String[] args) throws WebftException {
		log.debug("executeApi start");
		DeleteObjectConfigBean configBean = ParseUtils
				.parseConfigFileToConfigBean(configFile,
						DeleteObjectConfigBean.class);
		String objectId = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_OBJECT_ID);
		String objectPath = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_OBJECT_PATH);
		
		// コンフィグファイルとコマンドラインの引数マージ
		if(StringUtils.isNotEmpty(objectId) || StringUtils.isNotEmpty(objectPath)) {
			// If either parameter is given on the command line, both config values are replaced,
			// so an absent one takes whatever getCommandParameterValue returned.
			configBean.setObjectId(objectId);
			configBean.setObjectPath(objectPath);
			configBean.setSpecifiedParameterFlag(true);
		} else {
			// With no command-line values, the locals take the config values, so the resolution
			// below works from one source either way.
			objectId = configBean.getObjectId();
			objectPath = configBean.getObjectPath();
		}
		
		//設定ファイルのチェック
		DeleteObjectConfigValidator validator = new DeleteObjectConfigValidator();
		validator.checkError(requiredTagBean, configBean);
		
		// The id wins when both are set: the path is looked up from it and the given path is not
		// used. Only an empty id makes getObjectId resolve one from the path.
		if (StringUtils.isNotEmpty(objectId)) {
			objectPath = getObjectPath(objectId);
		} else {
			objectId = getObjectId(objectPath);
		}
		
		// The delete always goes by id, so a path-only request must be resolved first.
		deleteObject(objectId);
		log.debug("executeApi end");
	}
}
