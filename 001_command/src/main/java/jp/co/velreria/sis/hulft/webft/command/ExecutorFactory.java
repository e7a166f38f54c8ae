/*
 * Turns the command-line arguments into one ApiExecutor by validating them and then dispatching on
 * the command name. createApiExecutor first rejects argument shapes that no command accepts. It
 * then reads the command name and the config file from args, and walks an if-else chain where each
 * branch tests one CommandInfo constant against the name. The first matching branch checks args
 * against that command's parameters and returns a new executor built from the shared config file
 * and the same constant. Failures leave as a WebftException whose code separates command-name
 * problems (RC_INVALID_PARAMETER_CMD) from other parameter problems (RC_INVALID_PARAMETER).
 */
package jp.co.velreria.sis.hulft.webft.command;

import java.io.File;

import jp.co.velreria.sis.hulft.webft.command.executor.ApiExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.CleanFolderExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.CleanUserInformationExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.DeleteFoldereventLogExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.DeleteObjectExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.DeleteOperationLogExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.DeleteTransferLogExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.DownloadExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.GetFoldereventLogExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.GetObjectInformationExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.GetOperationLogExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.GetTransferLogExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.UploadExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ExportAuthorizationExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ExportFolderEventExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ExportFolderExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ExportGroupInformationExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ExportUserInformationExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ImportAuthorizationExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ImportFolderEventExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ImportFolderExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ImportGroupInformationExecutor;
import jp.co.velreria.sis.hulft.webft.command.executor.impexp.ImportUserInformationExecutor;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * パラメタに対する処理を行うインスタンスを生成するファクトリークラスです。
 * 
 */
public class ExecutorFactory {

    /** ログ **/
    private static final Logger log = LoggerFactory.getLogger(ExecutorFactory.class);

    /**
     * コンストラクタです。
     */
    private ExecutorFactory() {
    }

    /**
     * パラメタに対応したAPI実行クラスを作成します。<br>
     * 
     * @param args 起動パラメタ
     * @return 処理実行クラス
     * @throws WebftException 処理実行クラスの生成に失敗した場合
     */
    public static ApiExecutor createApiExecutor(final String[] args) throws WebftException {

        // パラメータのチェック
        {
            // These two shape checks run before the command name is read, so input that trips
            // either one fails with RC_INVALID_PARAMETER even when -cmd is missing or names an
            // unknown command; moving them below the name lookup would change which error code the
            // caller receives for such input.
            if (CommandUtils.isContainedMultipleParametersIn(args)) {
                // パラメタが複数指定されている場合は、パラメータエラーを返します。
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER);
            }

            // This check also comes before any command is identified, so its failure carries the
            // generic RC_INVALID_PARAMETER code and never reaches the per-command checks in the
            // chain below.
            if (CommandUtils.isContainedMultipleValuesIn(args)) {
                // 引数値が２個以上設定されているような場合はエラーとします。
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER);
            }
        }

        // The name read here is the only value the dispatch chain looks at; each branch compares
        // it through CommandUtils.isCommandNameInCommandInfo, so any rule for matching a name to a
        // command lives in that method, not in this class.
        String commandName = CommandUtils.getCommandName(args);

        // StringUtils.isEmpty is true for both null and "", so a missing name and an empty one
        // both end here; a name of only spaces is not empty and goes on to the chain, where, if no
        // branch matches it, the final else throws the same code with the name as message.
        if (StringUtils.isEmpty(commandName)) {
            // The message names the -cmd parameter, which is what tells this failure apart in the
            // log from the unknown-name case at the end of the chain, which uses the same error
            // code but carries the given name instead.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_CMD, "parameter error: -cmd");
        }

        // The config file is looked up once, before the chain, and the same File is handed to
        // whichever executor is built; it is also looked up for names that turn out to be unknown,
        // so if getConfigFile throws, that exception surfaces before the unknown-command error
        // would.
        File configFile = CommandUtils.getConfigFile(args);

        // コマンド名毎処理
        if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.UPLOAD, commandName)) {
            // upload
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.UPLOAD)) {
                // The unknown-parameter check is scoped to this branch's own CommandInfo, so what
                // counts as unknown can differ from one command to the next; the throw ends the
                // method before any executor is created.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                // Unlike the check before it, isNotContainedValuesIn receives only args and no
                // CommandInfo, so this test is the same for every command; it runs second, so
                // input failing both checks is rejected by the unknown-parameter test, with the
                // identical code and message.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // The constructor gets the same CommandInfo constant the branch matched and validated
            // against, keeping the executor's command identity in step with the checks; the
            // executor is only built here, and Main runs it afterwards through execute(args).
            return new UploadExecutor(configFile, CommandInfo.UPLOAD);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.DOWNLOAD, commandName)) {
            // download
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.DOWNLOAD)) {
                // The chain stops at the first match, so this download check is reached only when
                // the upload test above did not accept the name.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                // Every branch throws with the same code and the same "parameter error " text,
                // trailing space included, so the log message alone does not show which check or
                // which command failed; only the stack trace location does.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // Each call builds a fresh executor with new, so nothing carries over between calls
            // and changing one branch's constructor arguments leaves the others untouched.
            return new DownloadExecutor(configFile, CommandInfo.DOWNLOAD);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.GET_OBJECT_INFORMATION, commandName)) {
            // getObjectInformation
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.GET_OBJECT_INFORMATION)) {
                // Branches are tested in source order, so a name accepted by more than one
                // CommandInfo constant would always build the earliest branch's executor.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // Adding a command means inserting another else-if with both checks and its return
            // before the final else; a name no branch accepts falls through to that else.
            return new GetObjectInformationExecutor(configFile, CommandInfo.GET_OBJECT_INFORMATION);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.GET_TRANSFER_LOG, commandName)) {
            // getTransferLog
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.GET_TRANSFER_LOG)) {
                // The transfer-log get and delete commands are separate branches with separate
                // constants, so each is matched and validated on its own parameter set.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // The return type is ApiExecutor, so callers see only that interface; Main reaches the
            // concrete class only through getClass for its log lines.
            return new GetTransferLogExecutor(configFile, CommandInfo.GET_TRANSFER_LOG);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.DELETE_TRANSFER_LOG, commandName)) {
            // deleteTransferLog
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.DELETE_TRANSFER_LOG)) {
                // Validation here reads args only; nothing in this factory inspects the values
                // given for a delete, so their meaning is left to the executor.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // DeleteTransferLogExecutor is built with the same File and the constant used by the
            // check above, CommandInfo.DELETE_TRANSFER_LOG.
            return new DeleteTransferLogExecutor(configFile, CommandInfo.DELETE_TRANSFER_LOG);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.GET_FOLDEREVENT_LOG, commandName)) {
            // getFoldereventLog
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.GET_FOLDEREVENT_LOG)) {
                // The folder-event log pair follows the same pattern as the transfer-log pair: a
                // get branch and a delete branch, each with its own constant.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // The executor's constructor takes only the config file and command constant; the raw
            // args reach it later through execute.
            return new GetFoldereventLogExecutor(configFile, CommandInfo.GET_FOLDEREVENT_LOG);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.DELETE_FOLDEREVENT_LOG, commandName)) {
            // deleteFoldereventLog
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.DELETE_FOLDEREVENT_LOG)) {
                // A name that is accepted here but carries a parameter outside
                // CommandInfo.DELETE_FOLDEREVENT_LOG fails with RC_INVALID_PARAMETER, not with the
                // command-name code.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // Reaching this return means both checks passed for
            // CommandInfo.DELETE_FOLDEREVENT_LOG.
            return new DeleteFoldereventLogExecutor(configFile, CommandInfo.DELETE_FOLDEREVENT_LOG);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.GET_OPERATION_LOG, commandName)) {
            // getOperationLog
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.GET_OPERATION_LOG)) {
                // The operation-log pair repeats the get and delete split used for the transfer
                // and folder-event logs.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // GetOperationLogExecutor, like the other executors, receives configFile exactly as
            // CommandUtils.getConfigFile returned it.
            return new GetOperationLogExecutor(configFile, CommandInfo.GET_OPERATION_LOG);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.DELETE_OPERATION_LOG, commandName)) {
            // deleteOperationLog
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.DELETE_OPERATION_LOG)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                // The required-value test does not depend on the command, so it gives the same
                // answer here as in every other branch for the same args.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // DeleteOperationLogExecutor closes the group of log commands; the branches below
            // cover objects, folders and import and export.
            return new DeleteOperationLogExecutor(configFile, CommandInfo.DELETE_OPERATION_LOG);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.DELETE_OBJECT, commandName)) {
            // deleteObject
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.DELETE_OBJECT)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // DeleteObjectExecutor is constructed with CommandInfo.DELETE_OBJECT, the constant
            // that scoped the unknown-parameter check.
            return new DeleteObjectExecutor(configFile, CommandInfo.DELETE_OBJECT);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.CLEAN_FOLDER, commandName)) {
            // cleanFolder
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.CLEAN_FOLDER)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // CleanFolderExecutor is the last executor from the base executor package before the
            // import and export branches; CleanUserInformationExecutor at the end of the chain
            // comes from the same package.
            return new CleanFolderExecutor(configFile, CommandInfo.CLEAN_FOLDER);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.IMPORT_GROUP_INFORMATION, commandName)) {
            // importGroupInformation
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.IMPORT_GROUP_INFORMATION)) {
                // The import and export branches use the same two checks and error code as the
                // base commands, so the factory treats both executor packages alike.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // The executors from the impexp package take the same (File, CommandInfo) constructor
            // arguments, so this return has the same form as the earlier ones.
            return new ImportGroupInformationExecutor(configFile, CommandInfo.IMPORT_GROUP_INFORMATION);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.IMPORT_USER_INFORMATION, commandName)) {
            // importUserInformation
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.IMPORT_USER_INFORMATION)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ImportUserInformationExecutor receives CommandInfo.IMPORT_USER_INFORMATION, matching
            // the constant tested at the start of this branch.
            return new ImportUserInformationExecutor(configFile, CommandInfo.IMPORT_USER_INFORMATION);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.IMPORT_AUTHORIZATION, commandName)) {
            // importAuthorization
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.IMPORT_AUTHORIZATION)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ImportAuthorizationExecutor follows the same construction as the other import
            // branches.
            return new ImportAuthorizationExecutor(configFile, CommandInfo.IMPORT_AUTHORIZATION);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.IMPORT_FOLDER, commandName)) {
            // importFolder
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.IMPORT_FOLDER)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ImportFolderExecutor is returned only after the folder import's own
            // unknown-parameter check has passed.
            return new ImportFolderExecutor(configFile, CommandInfo.IMPORT_FOLDER);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.IMPORT_FOLDER_EVENT, commandName)) {
            // importFolderEvent
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.IMPORT_FOLDER_EVENT)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ImportFolderEventExecutor is the last import branch; the export branches that follow
            // mirror the five import commands.
            return new ImportFolderEventExecutor(configFile, CommandInfo.IMPORT_FOLDER_EVENT);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.EXPORT_GROUP_INFORMATION, commandName)) {
            // exportGroupInformation
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.EXPORT_GROUP_INFORMATION)) {
                // The export branches come in the same order as the import branches: group, user,
                // authorization, folder, folder event.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ExportGroupInformationExecutor receives the shared configFile and its own constant,
            // CommandInfo.EXPORT_GROUP_INFORMATION.
            return new ExportGroupInformationExecutor(configFile, CommandInfo.EXPORT_GROUP_INFORMATION);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.EXPORT_USER_INFORMATION, commandName)) {
            // exportUserInformation
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.EXPORT_USER_INFORMATION)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ExportUserInformationExecutor is built only when the name matched
            // CommandInfo.EXPORT_USER_INFORMATION and both checks passed.
            return new ExportUserInformationExecutor(configFile, CommandInfo.EXPORT_USER_INFORMATION);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.EXPORT_AUTHORIZATION, commandName)) {
            // exportAuthorization
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.EXPORT_AUTHORIZATION)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ExportAuthorizationExecutor is constructed like its import counterpart, with the
            // export constant instead.
            return new ExportAuthorizationExecutor(configFile, CommandInfo.EXPORT_AUTHORIZATION);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.EXPORT_FOLDER, commandName)) {
            // exportFolder
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.EXPORT_FOLDER)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ExportFolderExecutor receives CommandInfo.EXPORT_FOLDER, the same constant used in
            // this branch's unknown-parameter check.
            return new ExportFolderExecutor(configFile, CommandInfo.EXPORT_FOLDER);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.EXPORT_FOLDER_EVENT, commandName)) {
            // exportFolderEvent
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.EXPORT_FOLDER_EVENT)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // ExportFolderEventExecutor ends the export group; only the cleanUserInformation test
            // remains before the final else.
            return new ExportFolderEventExecutor(configFile, CommandInfo.EXPORT_FOLDER_EVENT);

        } else if (CommandUtils.isCommandNameInCommandInfo(CommandInfo.CLEAN_USER_INFORMATION, commandName)) {
            // cleanUserInformation
            // 未知のパラメータチェック
            if (CommandUtils.isContainedUnknownParametersIn(args, CommandInfo.CLEAN_USER_INFORMATION)) {
                // CleanUserInformation is the last command tested, so it is reached only after
                // every other constant has failed to accept the name.
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }
            // 必須パラメータチェック
            if (CommandUtils.isNotContainedValuesIn(args)) {
                throw new WebftException(
                        ReturnCodeConstants.RC_INVALID_PARAMETER,
                        "parameter error ");
            }

            // CleanUserInformationExecutor comes from the base executor package, like
            // CleanFolderExecutor, and gets the same two constructor arguments.
            return new CleanUserInformationExecutor(configFile, CommandInfo.CLEAN_USER_INFORMATION);


        } else {
            // 未知のコマンド名を指定された場合を考慮
            log.debug("Unknown Command Name [" + commandName + "]");
            // The unknown name is logged at debug level only, then thrown as the exception message
            // with RC_INVALID_PARAMETER_CMD; Main logs it at warn level, prints "ERROR:" followed
            // by that code and exits with status 1.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_CMD, commandName);

        }
    }
}
