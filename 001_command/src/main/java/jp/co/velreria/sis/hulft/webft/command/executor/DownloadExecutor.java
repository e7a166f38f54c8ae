/*
 * Downloads one or more files from the server through a begin/download/commit transaction, after
 * checking the XML configuration and the command-line arguments. executeApi parses the config and
 * checkAndSetArgs fills the instance fields that later steps read. It then either downloads every
 * leaf under a parent folder one by one, or fetches a single file by object id or by parent plus
 * registered name. For each file, executeDownload runs one transaction with retries. It writes to
 * temporary files, compares a SHA-256 hash, optionally decrypts with AES and unzips, moves the
 * result into place, then commits or rolls back. The order matters: configBean must exist before
 * checkAndSetArgs, and commandType and objectId must be set before transactBegin reads them.
 */
package jp.co.velreria.sis.hulft.webft.command.executor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.DownloadConfigBean;
import jp.co.velreria.sis.hulft.webft.command.util.CloseableUtils;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.DownloadConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.GetObjectResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.InfoObject;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.TransactResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.DownloadService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.TransactService;

import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * ファイルをダウンロードします。
 *
 */
public class DownloadExecutor extends ApiExecutor {
    /**
     * ロガー
     */
    private static final Logger log = LoggerFactory.getLogger(DownloadExecutor.class);

    /**
     * Set by executeApi before anything else. checkAndSetArgs, makeLocalFilePath and dataCheck all
     * read it, so calling them earlier would throw NullPointerException.
     */
    private DownloadConfigBean configBean;

    // 各パラメータ値を格納
    private String commandType = "0";

    /**
     * Comes from the arguments in single mode. In bulk mode it is overwritten with each file's id
     * before executeDownload, because transactBegin reads this field rather than taking a
     * parameter.
     */
    private String objectId = null; // オブジェクトID

    /**
     * Either given directly or filled by executeApi from parentObjectPath, so later steps work
     * with the id alone.
     */
    private String parentObjectId = null; // 親オブジェクトID

    /**
     * Selects the download mode. With a parent, a value here means a single file fetched by name
     * (commandType "1"), and an empty value means every file under the parent.
     */
    private String registeredFileName = null; // サーバ上親オブジェクトの登録ファイル名

    /**
     * checkAndSetArgs normalizes this to end with File.separator, so plain string concatenation
     * with a file name yields a valid path.
     */
    private String localDirectory = null; // ダウンロード保存先ローカルディレクトリ名

    private String localFileName = null; // ローカル上のファイル名

    /**
     * Converted to parentObjectId in executeApi. checkAndSetArgs rejects giving both the path and
     * the id.
     */
    private String parentObjectPath = null; // サーバ上親オブジェクトのパス

    /**
     * Built only in single mode. It stays null in bulk mode, where makeLocalFilePath builds a path
     * per file instead.
     */
    private String localPath = null; // 作成されるダウンロードファイルのパス

    /** 変換用配列 */
    public static final char[] hexChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * コンストラクタ
     *
     * @param configFile コンフィグファイル
     * @param commandInfo コマンド実行時の操作情報
     */
    public DownloadExecutor(File configFile, CommandInfo commandInfo) {
        // The configFile and requiredTagBean read in executeApi are held by ApiExecutor, since
        // this class declares neither.
        super(configFile, commandInfo);
    }

    /**
     * API実行
     *
     * @throws WebftException
     *             コマンドの実行に失敗した場合に発生します。
     */
    @Override
    protected void executeApi(String args[]) throws WebftException {
        // The steps must run in this order. checkAndSetArgs reads the compress flag from
        // configBean and may query the server for a file name, so the config has to be parsed and
        // validated first.
        log.debug("executeApi start");

        // ダウンロードコンフィグ設定ファイルパース
        this.configBean = parseConfigFile(configFile);

        // コンフィグ設定値のバリデーションチェック
        DownloadConfigValidator validator = new DownloadConfigValidator();
        // Checks the parsed values against requiredTagBean, which is inherited state; any problem
        // surfaces as a WebftException before the arguments are looked at.
        validator.checkError(requiredTagBean, this.configBean);

        // コマンド引数のバリデーション,コマンドタイプの判定
        this.checkAndSetArgs(args);

        // parentObjectPathが指定されていた場合は、オブジェクトIDへ取得
        if (StringUtils.isNotEmpty(this.parentObjectPath) || StringUtils.isNotEmpty(this.parentObjectId)) {

            // parentObjectPathが指定されている場合はオブジェクトIDへ変換する
            if (StringUtils.isNotEmpty(this.parentObjectPath)) {
                // checkAndSetArgs has already ensured that at most one of path and id is present.
                // Converting the path here lets the branch check and the download use the id only.
                this.parentObjectId = this.getObjectId(this.parentObjectPath);
            }

            // parentObjectIdからブランチかリーフ情報を取得
            GetObjectResponseBean responseBean = this.getObjectResponse(this.parentObjectId);

            // parentObjectIdにブランチが渡されているかチェック
            if (!BooleanUtils.toBoolean(responseBean.getIsBranch())) {
                // The parent must be a folder. Both bulk listing and fetch-by-registered-name
                // assume a branch object.
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_NOT_FOLDER_OBJECT_PARENT_OBJECT_ID_OR_PARENT_OBJECT_PATH, "parentObjectPath: " + this.parentObjectPath);
            }
        }

        // ローカルディレクトリの存在チェック
        File localPathFile = new File(this.localDirectory);
        // Only existence is tested here. Overwrite rules for individual files are applied later,
        // per target path.
        if (!localPathFile.exists()) {
            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR);
        }

        // Bulk mode means a parent was given without a registered file name. An object id, or a
        // parent plus a registered name, leads to a single download.
        boolean multipleDownloadFlag = false;

        if ((StringUtils.isNotEmpty(this.parentObjectId) || StringUtils.isNotEmpty(this.parentObjectPath))
                && StringUtils.isEmpty(this.registeredFileName)) {
            multipleDownloadFlag = true;
        }

        // ファイル複数取得/単独取得の判断
        if (multipleDownloadFlag) {
            // 一括ダウンロード指定
            this.commandType = "0";
            // Returns only leaf entries. It throws RC_NOT_FOUND when the listing call itself
            // fails, so an empty list here means the folder holds no files.
            List<InfoObject> downloadFileList = this.getDownloadFileList(this.parentObjectId);
            if (downloadFileList.isEmpty()) {
                throw new WebftException(ReturnCodeConstants.RC_DOWNLOAD_FILE_NOT_EXISTS, "download file does not exist.");
            }
            // Each file runs its own transaction with a fresh retry budget, because
            // executeDownload re-reads the retry settings on each call. A failure on one file
            // stops the loop and leaves the files already written in place.
            for (InfoObject file : downloadFileList) {
                // 一括ダウンロード指定の場合はファイル名からローカルファイルパスを作成
                String localFilePath = this.makeLocalFilePath(this.localDirectory, file.getName(), this.configBean.getLocalFileUpdateFlag());
                // ダウンロード対象のオブジェクトIDを設定
                this.objectId = file.getObjectId();
                // The overwrite check happened in makeLocalFilePath before the server is contacted
                // for this file.
                localPathFile = new File(localFilePath);
                this.executeDownload(localPathFile, this.configBean, localFilePath);
                // Logged only after executeDownload returns, which it does only after a successful
                // commit.
                log.debug("download complete " + file.getName());
            }
        } else {
            // 単独取得の場合
            // ダウンロードファイルのPathを取得
            localPathFile = new File(this.localPath);

            // ローカルファイル上書きフラグ判別
            if (localPathFile.exists()) {
                boolean isFile = localPathFile.isFile();
                // An existing regular file blocks the download only when the update flag is
                // "false", compared case-insensitively, so "FALSE" also blocks. An existing
                // directory at the target path always blocks, whatever the flag.
                if (isFile && StringUtils.equals("false", this.configBean.getLocalFileUpdateFlag().toLowerCase())) {
                    throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_EXISTS);
                } else if (!isFile) {
                    throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_EXISTS);
                }
            }
            // ダウンロード実行
            this.executeDownload(localPathFile, this.configBean, this.localPath);
            // The single-file path logs the end only here; the bulk branch logs per file instead.
            log.debug("executeApi end");
        }
    }

    /**
     * <p>
     * 配送時の作成先ファイルパスを組み立てます.<br />
     * </p>
     *
     */
    private String makeLocalFilePath(String localDirectoryPath, String fileName, String localFileUpdateFlag) throws WebftException {
        // Plain concatenation works because localDirectory already ends with the separator. For
        // example "/data/out/" + "a.csv" gives "/data/out/a.csv". The server-supplied name is used
        // unchanged.
        String localFilePath = localDirectoryPath + fileName;

        // ローカルファイル上書きフラグ判別
        File localFile = new File(localFilePath);
        if (localFile.exists()) {
            boolean isFile = localFile.isFile();
            // Same rule as the single-file branch in executeApi. It reads the flag from
            // this.configBean rather than from the localFileUpdateFlag argument; both hold the
            // same value at the only call site.
            if (isFile && StringUtils.equals("false", this.configBean.getLocalFileUpdateFlag().toLowerCase())) {
                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_EXISTS);
            } else if (!isFile) {
                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_EXISTS);
            }
        }

        // Returned only when nothing exists at the path, or when a regular file exists and
        // overwriting is allowed.
        return localFilePath;
    }

    /**
     * 親オブジェクトIDより、ダウンロードファイルリストを取得する
     *
     * @param parentObjectId 親オブジェクトID
     * @return ダウンロードファイルリスト
     * @throws WebftException
     */
    private List<InfoObject> getDownloadFileList(String parentObjectId) throws WebftException {
        // parentObjectIdより配下ツリー情報を取得
        GetObjectResponseBean responseBean = this.getObjectResponse(parentObjectId);
        List<InfoObject> fileList = new ArrayList<InfoObject>();
        // The listing is trusted only on a success response. Otherwise the server's return code is
        // carried into the RC_NOT_FOUND message below.
        if (responseBean.getCommonResponseBean().isSuccess()) {
            List<InfoObject> objects = responseBean.getInfoObjtree();
            for (InfoObject object : objects) {
                log.debug("download file : " + object.getName());
                // The exact, case-sensitive string "false" marks a file. Every other value is
                // treated as a folder and skipped, so subfolders are not downloaded.
                if (object.getIsBranch().equals("false")) {
                    fileList.add(object);
                }

            }
            // May be empty; executeApi turns that into RC_DOWNLOAD_FILE_NOT_EXISTS.
            return fileList;
        }
        throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND, "return_code : " + responseBean.getCommonResponseBean().getReturnCode());
    }

    /**
     * 個々のパラメータの存在チェック設定を行う<br>
     * <br>
     * パラメータの要否はコマンド及びパラメータの有無によって変わるので、変数値(定数値)を切り替える<br>
     *
     * @throws WebftException
     *             パラメータに不正な文字がある場合に発生する
     */
    private void checkAndSetArgs(String[] args) throws WebftException {
        // Fills the argument fields in a fixed order. Later checks depend on values set earlier,
        // and localDirectory must be normalized before any localPath is built.
        log.debug("checkAndSetArgs start");

        //-------------------------------------------------------------------
        // ダウンロードファイルPATH作成のため、各パラメータ値取得
        //-------------------------------------------------------------------
        // コマンドライン引数を取得
        this.objectId = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_OBJECT_ID); // オブジェクトID
        // Blank means "not given". A given id must be hex digits only and exactly 16 bytes long:
        // "0123456789abcdef" passes, a 15-character id fails the length test.
        if (StringUtils.isNotBlank(this.objectId)) {
            if (!EnhancedGenericValidator.matchRegexp(this.objectId, "[0-9A-Fa-f]+")) {
                log.debug("Validation Error:" + this.objectId);
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_ID, "objectId: " + this.objectId);
            }
            if (!EnhancedGenericValidator.exactByteLength(this.objectId, 16)) {
                log.debug("Validation Error:" + this.objectId);
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OBJECT_ID, "objectId: " + this.objectId);
            }
        }

        // Read before the mutual-exclusion checks below, so raw values are compared.
        this.parentObjectId = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_PARENT_OBJECT_ID); // 親オブジェクトID
        this.parentObjectPath = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_PARENT_OBJECT_PATH); // 親オブジェクトPATH

        // Validated further only when no objectId is given. Combining it with objectId is rejected
        // near the end of this method.
        this.registeredFileName = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_REGISTERED_FILE_NAME); // サーバ上オブジェクトの登録ファイル名

        // objectid、parentObjectidが未入力
        if (StringUtils.isBlank(this.objectId) && StringUtils.isBlank(this.parentObjectId) && StringUtils.isBlank(this.parentObjectPath)) {
            // At least one source is required: objectId, parentObjectId or parentObjectPath.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_REQUIRED_OBJECT_ID_OR_PARENT_OBJECT_ID);
        } else if ( // objectid、parentObjectidが同時入力されている場合.
        StringUtils.isNotBlank(this.objectId) && StringUtils.isNotBlank(this.parentObjectId) || StringUtils.isNotBlank(this.objectId)
                && StringUtils.isNotBlank(this.parentObjectPath) || StringUtils.isNotBlank(this.parentObjectId)
                && StringUtils.isNotBlank(this.parentObjectPath)) {

            // && binds tighter than ||, so this fires whenever any two of the three sources are
            // non-blank. Exactly one source therefore survives.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_NOT_SPECIFIED_WITH_OBJECT_ID_AND_PARENT_OBJECT_ID);
        }

        // objectid未入力時に親オブジェクトIDのバリデーションチェック
        if (StringUtils.isBlank(this.objectId)) {
            // The parent id follows the same format as objectId: hex digits, exactly 16 bytes.
            if (StringUtils.isNotBlank(this.parentObjectId)) {

                if (!EnhancedGenericValidator.matchRegexp(this.parentObjectId, "[0-9A-Fa-f]+")) {
                    log.debug("Validation Error:" + this.parentObjectId);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_ID, "parentObjectId: " + this.parentObjectId);
                }
                if (!EnhancedGenericValidator.exactByteLength(this.parentObjectId, 16)) {
                    log.debug("Validation Error:" + this.parentObjectId);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_PARENT_OBJECT_ID, "parentObjectId: " + this.parentObjectId);
                }
            }
            // サーバ上オブジェクトの登録ファイル名のバリデーションチェック
            if (StringUtils.isNotBlank(this.registeredFileName)) {
                // Limited to 255 bytes. The limit is counted in bytes, so multibyte names reach it
                // with fewer characters.
                if (!EnhancedGenericValidator.maxByteLength(this.registeredFileName, 255)) {
                    log.debug("Validation Error:" + this.registeredFileName);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_REGISTERED_FILE_NAME, "registeredFileName: " + this.registeredFileName);
                }
            }
        }

        // parentObjectPathが設定されていた場合は、objectPathのバリデーションチェック
        if (StringUtils.isNotBlank(this.parentObjectPath)) {
            // Stays null only if the path were blank, which the enclosing test excludes, so the
            // loop below always has an array to walk.
            String[] objectPathArray = null;
            // parentObjectPathが渡されている場合の処理
            if (StringUtils.isNotBlank(this.parentObjectPath)) {
                // A doubled slash would form an empty segment. It is rejected here because split
                // would silently drop it.
                if (StringUtils.contains(this.parentObjectPath, "//")) {
                    // "//"を含む場合.
                    log.debug("Validation Error:" + this.parentObjectPath);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_PATH, "objectPath: " + this.parentObjectPath);
                }
                // StringUtils.split drops empty tokens, so leading or trailing slashes are
                // tolerated: "/a/b/" yields ["a", "b"].
                objectPathArray = StringUtils.split(this.parentObjectPath, "/");
            }

            log.debug("Validation start");
            // The whole path is limited to 1024 bytes; each segment gets its own limit below.
            if (!EnhancedGenericValidator.maxByteLength(this.parentObjectPath, 1024)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_PARENT_OBJECT_PATH, "objectPath: " + this.parentObjectPath);
            }
            // Each segment must contain more than whitespace, which catches "a/ /b". It may hold
            // at most 255 characters; this length is counted in chars, unlike the byte limits used
            // elsewhere.
            for (String objectPath : objectPathArray) {
                // object_pathが1つでも空の場合
                if (StringUtils.isBlank(objectPath)) {
                    log.debug("Validation Error:" + objectPath);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_PATH);
                }
                if (objectPath.length() > 255) {
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_PATH, "objectPath: " + objectPath);
                }
            }
        }

        // ローカルディレクトリの取得とバリデーションチェック
        this.localDirectory = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_LOCAL_DIRECTORY);
        // 未入力の場合
        if (StringUtils.isBlank(this.localDirectory)) {
            // The local directory is mandatory in every mode.
            log.debug("Validation Error:" + this.localDirectory);
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_REQUIRED_LOCAL_DIRECTORY, "localDirectory: " + this.localDirectory);
        }

        // 255-byte limit before the separator is appended. The combined localPath gets its own
        // check further down.
        if (!EnhancedGenericValidator.maxByteLength(this.localDirectory, 255)) {
            log.debug("Validation Error:" + this.localDirectory);
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_LOCAL_DIRECTORY, "localDirectory: " + this.localDirectory);
        }

        // Appends a separator when the last character is not one. "/tmp/out" has lastIndexOf + 1 =
        // 5, not 8, so it becomes "/tmp/out/". "/tmp/out/" gives 9 == 9 and is left unchanged.
        if ((this.localDirectory.lastIndexOf(File.separator) + 1) != this.localDirectory.length()) {
            this.localDirectory = this.localDirectory + File.separator;
        }

        // ローカルファイル名のバリデーションチェック(必須では無い)
        this.localFileName = CommandUtils.getCommandParameterValue(args, Constants.PARAMETER_LOCAL_FILE_NAME);
        // A local file name is refused when client compression is on. In that case the downloaded
        // archive is extracted into a directory derived from localPath, not kept as one file.
        if (StringUtils.isNotBlank(this.localFileName)) { // 入力されている場合
            if (StringUtils.equals("true", this.configBean.getClientCompressFlag().toLowerCase())) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_COMPRESS_FLAG_WITH_LOCAL_FILE_NAME, "localFileName: " + this.localFileName);
            }
            log.debug("Validation Error:" + this.localFileName);
            // 255-byte limit on the name alone.
            if (!EnhancedGenericValidator.maxByteLength(this.localFileName, 255)) {
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_LOCAL_FILE_NAME, "localFileName: " + this.localFileName);
            }
        }

        //------------------------------
        // 取得する方法の判定
        //------------------------------
        if (StringUtils.isNotBlank(this.objectId)) {
            // オブジェクトIDによる取得
            this.commandType = "0";

            // With no local name, the server object's own name is used. This makes a server call
            // during argument checking, and a failure response is rethrown with the server's code.
            if (StringUtils.isBlank(this.localFileName)) {
                // ローカルファイル名が省略された場合はobject_idからオブジェクト検索をしてファイル名を設定する
                GetObjectResponseBean getObjectResponseBean = getObjectResponse(this.objectId);
                if (!getObjectResponseBean.getCommonResponseBean().isSuccess()) {
                    log.debug(getObjectResponseBean.getCommonResponseBean().getReturnCode() + getObjectResponseBean.getCommonResponseBean().getErrorMessage());
                    throw new WebftException(getObjectResponseBean.getCommonResponseBean().getReturnCode(), getObjectResponseBean.getCommonResponseBean()
                            .getErrorMessage());
                }
                // For example "/data/out/" plus a server name "report.csv" gives
                // "/data/out/report.csv".
                this.localPath = this.localDirectory + getObjectResponseBean.getName();
            } else {
                // 指定されている場合
                this.localPath = this.localDirectory + this.localFileName;
            }
        } else {

            // parentObjectid(またはparentObjectPath)とregisteredFileNameが入力されている場合、
            // サーバ上親オブジェクトの登録ファイル名による単独取得時
            if ((StringUtils.isNotBlank(this.parentObjectId) || StringUtils.isNotBlank(this.parentObjectPath))
                    && StringUtils.isNotBlank(this.registeredFileName)) {
                // "1" makes transactBegin request by parent id and registered name. When only a
                // path was given, parentObjectId is still null here but is filled in executeApi
                // before any download.
                this.commandType = "1";
                if (StringUtils.isBlank(this.localFileName)) {
                    // ローカルファイル名省略された場合はregisteredFileNameと同一にする
                    this.localPath = this.localDirectory + this.registeredFileName;
                } else {
                    // 指定された場合
                    this.localPath = this.localDirectory + this.localFileName;
                }
            }
        }

        // ダウンロードPATHのバリデーションチェック
        if (StringUtils.isNotBlank(this.localPath) && !EnhancedGenericValidator.maxByteLength(this.localPath, 255)) {
            // The combined path is limited to 255 bytes. It is checked only when a single-file
            // path was built; bulk paths are not checked here.
            log.debug("Validation Error:" + this.localPath);
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_LOCAL_DIRECTORY_AND_FILE_NAME, "localPath: " + this.localPath);
        }

        // オブジェクトIDとサーバ上親オブジェクトの登録ファイル名が同時に入力
        if (StringUtils.isNotEmpty(this.objectId) && StringUtils.isNotEmpty(this.registeredFileName)) {
            // A registered name only makes sense relative to a parent, so combining it with an
            // object id is rejected.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_NOT_SPECIFY_REGISTERED_FILE_NAME);
        }

        if ((StringUtils.isNotEmpty(this.parentObjectId) || StringUtils.isNotEmpty(this.parentObjectPath)) && (StringUtils.isEmpty(this.registeredFileName))
                && StringUtils.isNotEmpty(this.localFileName)) {
            // In bulk mode every file keeps its server name, so a local file name cannot apply and
            // is refused.
            throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_NOT_SPECIFY_LOCAL_FILE_NAME, "Validation Error: Do not specify the local_file_name.");
        }
        log.debug("checkAndSetArgs end");
    }

    /**
     * サーバからファイル取得する。
     *
     * @param localPathFile ローカルパスファイル
     * @param configBean ダウンロードコンフィグ設定ファイル情報
     * @param localPath ローカルファイルパス
     * @throws WebftException
     */
    private void executeDownload(File localPathFile, DownloadConfigBean configBean, String localPath) throws WebftException {
        // Runs one file through begin, download, hash check, optional decrypt and unzip, then
        // commit. Failures after begin are rolled back and may be retried.
        log.debug("getDownload start");

        // Both settings are strings and go through Integer.parseInt, so a non-numeric value throws
        // NumberFormatException rather than WebftException. The interval is in seconds, as
        // connectionSleep multiplies it by 1000.
        int downloadRetryCount = Integer.parseInt(configBean.getDownloadRetryCount());
        // The retry count is a single budget shared by begin exceptions, begin error responses and
        // rolled-back attempts; each retry uses one unit.
        int downloadRetryInterval = Integer.parseInt(configBean.getDownloadRetryInterval());
        // Reset on every attempt. When true, the finally block deletes whatever localPathFile
        // points to at that moment.
        boolean deleteFlag = false;

        // Marks plain mode (no cipher, no compression). In that mode the download goes to a
        // temporary file that is moved to localPath only after the hash check passes.
        boolean czFalseFlag = false;

        // Leaves only by the return after a successful commit or by a thrown exception.
        while (true) {

            deleteFlag = false;

            // トランスアクション開始API
            TransactResponseBean beginResponseBean = null;
            try {
                // An exception from begin is retried while budget remains; otherwise it propagates
                // unchanged.
                beginResponseBean = this.transactBegin();
            } catch (WebftException e) {
                if (downloadRetryCount > 0) {
                    // リトライ間隔スリープ
                    connectionSleep(downloadRetryInterval);
                    downloadRetryCount--;
                } else {
                    // リトライ上限を超えたので、処理を抜ける
                    throw e;
                }
                // Goes back to a fresh begin; no transaction exists yet, so there is nothing to
                // roll back.
                continue;
            }

            File directory;
            try {
                // Temporary files live in a fixed subdirectory next to the jar. Failing to locate
                // the jar is reported as a local write error.
                directory = new File(CommonUtils.getJarDirectory(), Constants.TEMPORARY_DIRECTORY);
            } catch (Exception e) {
                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage());
            }
            String tempDirectoryPath = directory.getAbsolutePath();
            // Ends with a separator so the temporary names below can be appended directly.
            tempDirectoryPath = tempDirectoryPath + File.separator;
            // Temporary file for an encrypted download. The finally block deletes it on every exit
            // path.
            String finalPath = null;
            // Temporary zip used during extraction; also removed in finally.
            String tempZipPath = null;
            // Plain-mode temporary file. It is moved to localPath on success rather than deleted.
            String czFilePath = null;
            // 応答コードが正常の場合、ファイルダウンロードを行う
            if (beginResponseBean.getCommonResponseBean().isSuccess()) {
                // Set to false only when the unzip target cannot be replaced, which stops retrying
                // after rollback.
                boolean continueFlg = true;
                // Ties the file transfer, commit and rollback to the same server transaction.
                String operationId = beginResponseBean.getOperationId();
                // 暗号化の場合、一時ファイル名設定
                //------------------------------------------------------
                // 7.ダウンロードファイルの保存
                //-------------------------------------------------------
                // ファイルダウンロードAPI
                try {
                    if (StringUtils.equals("false", configBean.getClientCipherFlag().toLowerCase())
                            && StringUtils.equals("false", configBean.getClientCompressFlag().toLowerCase())) {
                        // The formatted date plus a UUID keep the name unique across retries and
                        // parallel runs. When compression is on but cipher is off, neither branch
                        // applies and the transfer writes straight to the localPath file passed
                        // in.
                        czFilePath = tempDirectoryPath + Constants.TEMP_ZIP_FILE_NAME_DL + "_" + CommonUtils.getFormattedSystemDateString() + "_" + CommonUtils.newUniversallyUniqueIdentifier();
                        localPathFile = new File(czFilePath);
                        czFalseFlag = true;
                    }

                    if (StringUtils.equals("true", configBean.getClientCipherFlag().toLowerCase())) {
                        finalPath = tempDirectoryPath + Constants.TEMP_ZIP_FILE_NAME_DL + "_" + CommonUtils.getFormattedSystemDateString() + "_" + CommonUtils.newUniversallyUniqueIdentifier();
                        // The encrypted bytes are written here and later decrypted into another
                        // temporary file.
                        localPathFile = new File(finalPath);
                    }

                    try {
                        // Writes the transferred bytes to whichever file localPathFile now names.
                        this.downloadObject(operationId, localPathFile);
                    } catch (WebftException e) {
                        // ダウンロードは必ず失敗となる為、開放前にファイル破棄処理を行う(戻り値に関わらず)
                        deleteFlag = true;
                        // Error codes whose decimal text starts with "1" keep their code, so 10001
                        // passes through while 20001 becomes a local write error. deleteFlag makes
                        // the finally block remove the partial file, and the outer catch rolls
                        // back and may retry.
                        if (StringUtils.startsWith(String.valueOf(e.getErrorCode()), "1")) {
                            // 1で始まるエラーコードはそのまま
                            throw new WebftException(e.getErrorCode(), e.getMessage());
                        } else {
                            // それ以外はファイル保存時発生エラーとして42004を返却する
                            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage());
                        }
                    }
                    //---------------------------------------------------------------------------
                    // 8.データチェック
                    //---------------------------------------------------------------------------
                    try {
                        // The hash is taken on the bytes as transferred, before any decryption or
                        // extraction.
                        this.dataCheck(localPathFile.getAbsolutePath(), beginResponseBean.getHashValue());
                    } catch (WebftException e) {
                        // データチェックエラーの場合、ダウンロードファイルを破棄する
                        try {
                            // The mismatched file is removed before reporting. A failed deletion
                            // is reported with the same hash-mismatch code.
                            FileUtils.forceDelete(localPathFile);
                        } catch (IOException ex) {
                            throw new WebftException(ReturnCodeConstants.RC_HASH_VALUE_UNMATCHED, ex.getMessage());
                        }
                        throw new WebftException(ReturnCodeConstants.RC_HASH_VALUE_UNMATCHED, e.getMessage());
                    }

                    // Plain mode finishes by replacing localPath with the verified temporary file.
                    // Permission to overwrite was already checked before the transfer.
                    if (true == czFalseFlag) {
                        localPathFile = new File(localPath);
                        // 出力ファイルが存在する場合、そのファイルを削除する
                        if (localPathFile.exists()) {
                            try {
                                // FileUtils.moveFile refuses an existing destination, so the old
                                // file is removed first.
                                FileUtils.forceDelete(localPathFile);
                            } catch (IOException e) {
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage());
                            }
                        }

                        File czFile = new File(czFilePath);
                        try {
                            // Moving after the hash check means a partial or mismatched download
                            // never appears at localPath.
                            FileUtils.moveFile(czFile, localPathFile);
                        } catch (IOException e) {
                            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e);
                        }
                    }

                    //---------------------------------------------------------------------------
                    // 9.クライアント最終処理（暗号化/圧縮）
                    //---------------------------------------------------------------------------
                    // 暗号化が有効の場合
                    if (StringUtils.equals("true", configBean.getClientCipherFlag().toLowerCase())) {
                        // ダウンロードファイルを復号し、指定したパスに出力する
                        String filePath = localPathFile.getAbsolutePath(); // ダウンロードファイルPATH
                        // 暗号化の復号処理後のファイル作成
                        String destFilePath = tempDirectoryPath + Constants.TEMP_ZIP_FILE_NAME_C + "_" + CommonUtils.getFormattedSystemDateString() + "_" + CommonUtils.newUniversallyUniqueIdentifier(); // 一時ファイル

                        try {
                            // Decrypts from the downloaded temporary file into a new temporary
                            // file, so localPath is touched only after decryption succeeds.
                            this.decryptFile(filePath, destFilePath, configBean.getClientCipherKey(), configBean.getClientCipherType());
                        } catch (WebftException e) {
                            // 出力ファイルが存在する場合、そのファイルを削除する
                            File destFile = new File(destFilePath);
                            // Removes partial output from a failed decryption before reporting
                            // RC_LOCAL_FILE_DECRYPTION_ERROR.
                            if (destFile.exists()) {
                                try {
                                    FileUtils.forceDelete(destFile);
                                } catch (IOException ex) {
                                    throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECRYPTION_ERROR, ex.getMessage(), ex);
                                }
                            }
                            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECRYPTION_ERROR, e.getMessage(), e);
                        }

                        // ダウンロードファイルを削除
                        if (localPathFile.exists()) {
                            try {
                                // localPathFile still points at the encrypted temporary file here.
                                // finally also deletes finalPath, but that check finds the file
                                // already gone.
                                FileUtils.forceDelete(localPathFile);
                            } catch (IOException e) {
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECRYPTION_ERROR, e.getMessage(), e);
                            }
                        }
                        // 復号処理後のファイル名に変更
                        File destFile = new File(destFilePath);
                        // From here on localPathFile means the real target again. When compression
                        // is also enabled, the next block picks the decrypted archive up from this
                        // path.
                        localPathFile = new File(localPath);

                        // 出力ファイルが存在する場合、そのファイルを削除する
                        if (localPathFile.exists()) {
                            try {
                                // Cleared because moveFile fails when the destination exists.
                                FileUtils.forceDelete(localPathFile);
                            } catch (IOException e) {
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e);
                            }
                        }
                        // ファイル名を変更（復号処理後）

                        try {
                            // After this move, localPath holds the decrypted content.
                            FileUtils.moveFile(destFile, localPathFile);
                        } catch (IOException e) {
                            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e);
                        }
                    }

                    // 圧縮が有効の場合
                    if (StringUtils.equals("true", configBean.getClientCompressFlag().toLowerCase())) {
                        //---------------------------------------------------------------------------
                        // 圧縮ファイルを解凍し、指定したフォルダ内に出力する
                        //---------------------------------------------------------------------------
                        tempZipPath = tempDirectoryPath + Constants.TEMP_ZIP_FILE_NAME_Z + "_" + CommonUtils.getFormattedSystemDateString() + "_" + CommonUtils.newUniversallyUniqueIdentifier(); // 圧縮ファイル名

                        // In compressed mode the file at localPath is the archive, either
                        // downloaded there directly or placed there by decryption.
                        File tempZipFile = new File(tempZipPath);
                        // Rebuilt from localPath because the earlier branches may have left
                        // localPathFile pointing at a temporary file.
                        localPathFile = new File(localPath); // ダウンロードファイル

                        // ダウンロードファイルを圧縮ファイル名へ変更
                        if (tempZipFile.exists()) {
                            try {
                                // A leftover file with the same unique name is removed so the move
                                // cannot fail on it.
                                FileUtils.forceDelete(tempZipFile);
                            } catch (IOException e) {
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e);
                            }
                        }

                        try {
                            // Vacates localPath so a directory can be created there when the name
                            // has no zip extension.
                            FileUtils.moveFile(localPathFile, tempZipFile);
                        } catch (IOException e) {
                            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e);
                        }

                        // ダウンロードファイルPATH
                        String unZipPath = localPath;

                        // When localPath ends with the zip extension, case-insensitively, the
                        // extension is cut at the last dot and a separator added: "/out/data.zip"
                        // gives "/out/data/". Otherwise files are extracted into a directory at
                        // localPath itself.
                        if (unZipPath.toLowerCase().endsWith(Constants.EXTENSION_ZIP)) {
                            // 拡張子zipを削除
                            unZipPath = unZipPath.substring(0, unZipPath.lastIndexOf(".")) + File.separator;
                        }

                        // 圧縮解除ディレクトリチェック
                        File unZipFile = new File(unZipPath);

                        if (unZipFile.exists()) {
                            boolean isDirectory = unZipFile.isDirectory();
                            // An existing non-directory, or an existing directory while the update
                            // flag is "false", fails without retry because continueFlg is cleared
                            // before the throw.
                            if (!isDirectory || isDirectory && StringUtils.equals("false", configBean.getLocalFileUpdateFlag().toLowerCase())) {
                                // 出力パスがディレクトリでない場合、またはローカルファイル上書きフラグ = falseの場合はリトライせずエラーとする
                                continueFlg = false;
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_EXISTS);
                            }
                            // 出力先フォルダが存在する場合、そのフォルダを削除する
                            try {
                                // The whole existing directory is deleted, so earlier contents do
                                // not mix with the new extraction.
                                FileUtils.forceDelete(unZipFile);
                            } catch (IOException e) {
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e);
                            }
                        }

                        // 圧縮解除処理
                        String tempFilePath;
                        try {
                            // The canonical path of the temporary archive is what unZip opens.
                            tempFilePath = tempZipFile.getCanonicalPath();
                        } catch (IOException e) {
                            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage(), e);
                        }
                        // クライアント上にファイルがダウンロードされているので再度ダウンロードされないようリトライカウントを0にする
                        try {
                            // Zeroed before extraction, because the file has already been fetched.
                            // Any later failure, including a failed commit, is then reported
                            // without another download.
                            downloadRetryCount = 0;
                            unZip(tempFilePath, unZipPath);
                        } catch (WebftException e) {
                            // Every extraction failure, including an entry that points outside the
                            // target folder, is reported as a decompression error.
                            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECOMPRESSION_ERROR, e.getMessage(), e);
                        }

                        // ダウンロードファイルを削除
                        if (tempZipFile.exists()) {
                            try {
                                // The archive is no longer needed after extraction; finally would
                                // also try to remove it.
                                FileUtils.forceDelete(tempZipFile);
                            } catch (IOException e) {
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECOMPRESSION_ERROR, e.getMessage(), e);
                            }
                        }
                    }
                    //---------------------------------------------------------------------------
                    // 10.トランザクション終了API コミット
                    //---------------------------------------------------------------------------
                    TransactResponseBean commitResponseBean = this.transactCommit(operationId);
                    // 応答コードが異常の場合
                    if (commitResponseBean.getCommonResponseBean().isFailure()) {
                        // A failed commit marks localPathFile for deletion in finally. At this
                        // point it names the delivered file at localPath, so the result does not
                        // outlive the failed commit.
                        deleteFlag = true;
                        log.debug(commitResponseBean.getCommonResponseBean().getReturnCode() + commitResponseBean.getCommonResponseBean().getErrorMessage());
                        throw new WebftException(commitResponseBean.getCommonResponseBean().getReturnCode(), commitResponseBean.getCommonResponseBean()
                                .getErrorMessage());
                    }
                    // Reached only after all local steps and the commit have succeeded.
                    log.debug("download success : " + commitResponseBean.getCommonResponseBean().getReturnCode());
                    // リトライせずに抜ける
                    log.debug("getDownload end");
                    // finally still runs after this return and removes the temporary files.
                    return;
                } catch (WebftException e) {
                    // Rollback comes first, and retry is decided only after the server has
                    // released the transaction.
                    try {
                        //---------------------------------------------------------------------------
                        // トランザクション終了API ロールバック
                        //---------------------------------------------------------------------------
                        TransactResponseBean rollbackResponseBean = this.transactRollback(operationId);
                        // 応答コードが異常の場合はエラーとする
                        if (!rollbackResponseBean.getCommonResponseBean().isSuccess()) {
                            // If rollback itself fails, the original error is thrown and not
                            // retried, since the server state is unknown.
                            log.debug("download failed");
                            log.debug(rollbackResponseBean.getCommonResponseBean().getReturnCode() + rollbackResponseBean.getCommonResponseBean().getErrorMessage());
                            throw e;
                        } else {
                            // An unwritable extraction target would fail again, so no retry is
                            // attempted.
                            if (!continueFlg) {
                                // 出力先が上書きできない場合はリトライせずエラーとする
                                throw e;
                            }
                            // A successful rollback allows another full attempt from begin while
                            // budget remains.
                            if (downloadRetryCount > 0) { // DOWNLOAD_RETRY_COUNTの値が0より大きい場合
                                log.debug(e.getErrorCode() + e.getMessage());
                                // リトライ間隔スリープ
                                connectionSleep(downloadRetryInterval);

                                // Decremented after the sleep; the loop then starts a new
                                // transaction.
                                downloadRetryCount--;
                            } else {
                                // リトライ上限を超えたので処理を抜ける
                                log.debug(e.getErrorCode() + e.getMessage());
                                log.debug(rollbackResponseBean.getCommonResponseBean().getReturnCode() + rollbackResponseBean.getCommonResponseBean().getErrorMessage());
                                // Out of retries: the error that caused the rollback is the one
                                // reported.
                                throw e;
                            }
                        }
                    } catch (WebftException ex) {
                        throw ex;
                    }
                } finally {
                    // 一時ファイルの削除
                    if (StringUtils.isNotBlank(finalPath)) {
                        // Runs on every exit from an attempt, including retries. An exception
                        // thrown in this block replaces the one already in flight.
                        File finalFile = new File(finalPath);
                        if (finalFile.exists()) {
                            try {
                                FileUtils.forceDelete(finalFile);
                            } catch (IOException e) {
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage());
                            }
                        }
                    }
                    // 一時ファイルの削除
                    if (StringUtils.isNotBlank(tempZipPath)) {
                        // The temporary archive is usually gone already; the exists check makes
                        // this a no-op then.
                        File tempZipFile = new File(tempZipPath);
                        if (tempZipFile.exists()) {

                            try {
                                FileUtils.forceDelete(tempZipFile);
                            } catch (IOException e) {
                                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage());
                            }
                        }
                    }
                    // 保存ファイルの削除
                    if (true == deleteFlag && localPathFile.exists()) {
                        try {
                            FileUtils.forceDelete(localPathFile);
                        } catch (IOException e) {
                            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_WRITE_ERROR, e.getMessage());
                        }
                    }
                }
            } else {
                // 応答コードが異常の場合、ログを出し処理を抜ける

                if (downloadRetryCount > 0) { // DOWNLOAD_RETRY_COUNTの値が0より大きい場合
                    // A begin error response is retried like a begin exception, using the same
                    // budget.
                    log.debug(beginResponseBean.getCommonResponseBean().getReturnCode() + beginResponseBean.getCommonResponseBean().getErrorMessage());
                    // リトライ間隔スリープ
                    connectionSleep(downloadRetryInterval);

                    downloadRetryCount--;
                } else {
                    // リトライ上限を超えたので処理を抜ける
                    log.debug(beginResponseBean.getCommonResponseBean().getReturnCode() + beginResponseBean.getCommonResponseBean().getErrorMessage());
                    // The server's return code and message become the command's error.
                    throw new WebftException(beginResponseBean.getCommonResponseBean().getReturnCode(), beginResponseBean.getCommonResponseBean().getErrorMessage());
                }
            }
        }

    }

    /**
     * トランザクション開始API
     *
     * @return トランザクション情報
     * @throws WebftException
     */
    private TransactResponseBean transactBegin() throws WebftException {
        // Builds the begin request from the instance fields set earlier.
        TransactResponseBean transactResponseBean = null;
        // "0" fetches by objectId, which bulk mode sets per file. Any other value fetches by
        // parent id and registered name.
        if (StringUtils.equals("0", this.commandType)) {
            // コマンドタイプがオブジェクトIDによるダウンロードの場合
            // ダウンロードAPI(オブジェクトID)
            transactResponseBean = new TransactService().downloadBegin(this.objectId);
        } else {
            // コマンドタイプがオブジェクトPATHによる取得の場合
            // ダウンロードAPI(サーバ上親オブジェクトの登録ファイル名)
            transactResponseBean = new TransactService().downloadBegin(this.parentObjectId, this.registeredFileName);
        }
        return transactResponseBean;
    }

    /**
     * トランザクション終了APIでコミットを実施します
     *
     * @param operationId 動作ID
     * @return トランザクション情報
     * @throws WebftException
     */
    private TransactResponseBean transactCommit(String operationId) throws WebftException {
        // The operationId must come from a successful transactBegin in the same attempt.
        return new TransactService().downloadCommit(operationId);
    }

    /**
     * トランザクション終了APIでロールバックを実施します
     *
     * @param operationId 動作ID
     * @return トランザクション情報
     * @throws WebftException
     */
    private TransactResponseBean transactRollback(String operationId) throws WebftException {
        // Called only from the failure path of an attempt that has a valid operationId.
        return new TransactService().downloadRollback(operationId);
    }


    /**
     * ファイルダウンロードAPIでサーバからファイルをダウンロードします
     *
     * @param operationId 動作ID
     * @param localPathFile ローカルパスファイル
     * @throws WebftException
     */
    private void downloadObject(String operationId, File localPathFile) throws WebftException {
        log.debug("downloadObject start");
        // Writes the transferred bytes to the given file; failures arrive as WebftException with
        // the server or client error code.
        new DownloadService().download(operationId, localPathFile);
        log.debug("downloadObject end");
    }

    /**
     * ハッシュ値の比較を行います
     *
     * @param localPath ローカルファイルパス
     * @param serverHashValue ハッシュ値
     * @throws WebftException
     */
    private void dataCheck(String localPath, String serverHashValue) throws WebftException {
        log.debug("dataCheck start");
        // Checked only when the data-check flag is "true", compared case-insensitively, and the
        // server supplied a non-blank hash. Otherwise the file passes without hashing.
        if (StringUtils.equals("true", this.configBean.getDataCheckFlag().toLowerCase())) {
            if (StringUtils.isNotBlank(serverHashValue)) {
                String dataCheckValue = this.sha256Hex(localPath);
                // The comparison is case-sensitive and toHexString produces lowercase, so the
                // server value must be lowercase hex to match.
                if (!StringUtils.equals(dataCheckValue, serverHashValue)) {
                    // データチェックエラー
                    throw new WebftException(ReturnCodeConstants.RC_HASH_VALUE_UNMATCHED);
                }
            }
        }
        log.debug("dataCheck end");
    }

    /**
     * ダウンロードコンフィグ設定ファイルの情報を取得し一括でメンバ変数へ格納します
     *
     * @param configFile コンフィグファイル
     * @return ダウンロードコンフィグ設定ファイル情報
     * @throws WebftException 設定ファイル読み込みに失敗した場合に出力されます
     */
    private DownloadConfigBean parseConfigFile(File configFile) throws WebftException {
        try {
            log.debug("parseConfigFile start");
            // Commons Digester builds the DownloadConfigBean from the XML using rules declared by
            // annotations on that class, and parse returns the root object.
            return DigesterLoader.newLoader(new FromAnnotationsRuleModule() {

                @Override
                protected void configureRules() {
                    bindRulesFrom(DownloadConfigBean.class);
                }
            }).newDigester().parse(configFile);
        } catch (IOException e) {
            // A missing or unreadable file maps to RC_CONFIG_READ_ERROR, while malformed XML maps
            // to RC_INVALID_CONFIG_XML_FORMAT.
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e.getMessage());
        } catch (SAXException e) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e.getMessage());
        } finally {
            log.debug("getDownload end");
        }
    }

    /**
     * SHA-256ハッシュ値を算出します
     *
     * @param fileName ファイルPATH
     * @return ファイルハッシュ値
     * @throws WebftException 内部で処理エラーが発生した場合に発生します
     */
    private String sha256Hex(String fileName) throws WebftException {

        InputStream bis = null;
        try {
            log.debug("sha256Hex start");
            // メッセージダイジェストを作成する
            MessageDigest md = MessageDigest.getInstance(Constants.KEY_DIGEST_ALGORITHM_SHA256);

            byte buffer[] = null;
            int numRead = 0;
            // The file is read in chunks of BUFFER_SIZE so large downloads are hashed without
            // loading them whole.
            bis = new BufferedInputStream(new FileInputStream(fileName));

            buffer = new byte[Constants.BUFFER_SIZE];
            // read returns -1 at end of file, which ends the loop. An empty file gives the digest
            // of zero bytes.
            while ((numRead = bis.read(buffer)) > 0) {
                md.update(buffer, 0, numRead);
            }
            // The digest is 32 bytes, so the result is 64 lowercase hex characters.
            return toHexString(md.digest());

        } catch (NoSuchAlgorithmException e) {
            throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
        } catch (FileNotFoundException e) {
            throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
        } catch (IOException e) {
            throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
        } finally {
            if (bis != null) {
                try {
                    // Closed in finally so the handle is released even when hashing fails.
                    bis.close();
                } catch (IOException e) {
                    throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
                }
            }

            log.debug("sha256Hex end");
        }
    }

    /**
     * ハッシュ値を変換します
     *
     * @param by バイト配列
     * @return 変換後ハッシュ値
     */
    private String toHexString(byte[] by) {
        // Two hex characters per byte, so the capacity is exact.
        StringBuilder sb = new StringBuilder(by.length * 2);

        for (int i = 0; i < by.length; i++) {

            // Masking before the shift avoids sign extension of negative bytes. For 0xAB (-85),
            // the high nibble is 0xA0 >>> 4 = 10, giving 'a'. The low nibble 0x0B = 11 gives 'b',
            // producing "ab".
            sb.append(hexChar[(by[i] & 0xf0) >>> 4]);
            sb.append(hexChar[by[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * zip解凍処理を実装します
     *
     * @param localPath zipファイルパス
     * @param destFilePath zip解凍後ファイルパス
     * @throws WebftException 内部で処理エラー発生時に出力されます
     */
    private void unZip(String localPath, String destFilePath) throws WebftException {
        // zipファイルの中身を取り出すためのオブジェクト
        ZipFile zipFile = null;

        try {
            log.debug("unZip start");

            // Entry names are decoded with the charset named by Constants.CHARA_SET_MS932, so
            // names stored in that encoding come out correctly.
            zipFile = new ZipFile(localPath, Constants.CHARA_SET_MS932);
            //zipファイルの中にあるファイル/ディレクトリ一覧を取得する
            Enumeration<ZipEntry> enumeration = zipFile.getEntries();

            //ファイル/フォルダが存在する間ループする。
            while (enumeration.hasMoreElements()) {
                //現在のファイル/ディレクトリを取得する
                ZipEntry entry = enumeration.nextElement();
                // Each entry is placed under the target folder by its stored name, which may
                // contain subfolders.
                String fileName = destFilePath + File.separator + entry.getName();

                if (StringUtils.equals("/", File.separator)) {
                    // On systems that use "/", backslashes in entry names become separators, so
                    // archives built with "\" still extract into subfolders.
                    fileName = fileName.replace("\\", "/");
                }

                // 解凍先フォルダ外への出力は行わない
                if (!isInsideDirectory(new File(destFilePath), new File(fileName))) {
                    // An entry that resolves outside the target folder, such as "../x", stops
                    // extraction. Entries extracted before it remain on disk.
                    log.debug("Validation Error:" + entry.getName());
                    throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECOMPRESSION_ERROR, "zip entry: " + entry.getName());
                }

                //ディレクトリの場合はフォルダを作成する
                if (entry.isDirectory()) {
                    // フォルダ作成
                    log.debug("folder decompress -> " + entry.getName());
                    // forceMkdir also creates any missing parent folders.
                    FileUtils.forceMkdir(new File(fileName));

                    //ファイルの場合は解凍したファイルを作成する
                } else {

                    // Entries are written in archive order; an existing file at the same path is
                    // overwritten by FileOutputStream.
                    log.debug("file decompress -> " + entry.getName());

                    // 入出力ストリーム用変数
                    BufferedOutputStream bos = null;
                    BufferedInputStream bis = null;

                    try {
                        // フォルダも作成する
                        File parent = new File(fileName).getParentFile();
                        // Archives may list files without their folder entries, so the parent
                        // folder is created on demand.
                        if (parent != null) {
                            FileUtils.forceMkdir(parent);
                        }

                        // 出力ストリーム作成
                        bos = new BufferedOutputStream(new FileOutputStream(fileName));

                        // zipファイルの内容を出力ファイルに書き出していく。
                        bis = new BufferedInputStream(zipFile.getInputStream(entry));

                        // Copies the entry in BUFFER_SIZE chunks until the inflating stream
                        // reports end of data.
                        byte[] buf = new byte[Constants.BUFFER_SIZE];
                        int size = 0;
                        while ((size = bis.read(buf)) != -1) {
                            bos.write(buf, 0, size);
                        }
                    } finally {
                        // 確実にストリームを閉じる
                        CloseableUtils.close(bos, bis);
                    }
                }
            }
        } catch (IOException e) {
            // Any I/O problem, including in the path check, is reported as a decompression error.
            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECOMPRESSION_ERROR, e.getMessage());
        } finally {
            //-------------------------
            // ファイルをクローズする
            //-------------------------
            log.debug("unZip end");
            try {
                if (zipFile != null) {
                    // Closed in finally so the archive file can be deleted afterwards by the
                    // caller.
                    zipFile.close();
                }
            } catch (IOException e) {
                throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECOMPRESSION_ERROR, e.getMessage());
            }
        }
    }

    /**
     * 指定したパスがディレクトリ配下にあるかを判定します
     *
     * @param baseDir 基準ディレクトリ
     * @param target 判定対象
     * @return 配下にある場合はtrue
     * @throws IOException パスの解決に失敗した場合に発生します
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so the comparison uses the real
        // locations.
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps "/out/data2" from counting as inside "/out/data". The base
        // itself also counts as inside.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // For example, base "/out/data" and target "/out/data/../x" resolve to "/out/x", which
        // does not start with "/out/data/", so the result is false.
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * ローカルファイル暗号化（AES）を復号を実施します
     *
     * @param srcFile 変換前ファイル名
     * @param destFile 変換後ファイル名
     * @param privateKey 復号鍵
     * @param clientCipherType クライアント暗号機能AES方式
     * @throws WebftException 内部で処理エラー発生時に出力されます
     */
    private void decryptFile(String srcFile, String destFile, String privateKey, String clientCipherType) throws WebftException {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {

            log.debug("decryptFile start");
            // The AES key is derived from the SHA-256 of the configured key string's bytes in the
            // platform default charset, so encrypting and decrypting sides must share both string
            // and charset.
            MessageDigest msgDigest = MessageDigest.getInstance(Constants.KEY_DIGEST_ALGORITHM_SHA256);
            msgDigest.update(privateKey.getBytes());
            byte[] keyDigest = msgDigest.digest();

            int cipherKeyLength = 0;
            // cyphar Type 128
            if ("0".equals(clientCipherType)) {
                // Type "0" takes the first 16 digest bytes, for AES-128, and type "1" takes all
                // 32, for AES-256. Any other type leaves the length at 0, and SecretKeySpec
                // rejects an empty key with IllegalArgumentException.
                cipherKeyLength = 16;
                // cyphar Type 256
            } else if ("1".equals(clientCipherType)) {
                cipherKeyLength = 32;
            }
            // 復号鍵
            byte digestedKey[] = new byte[cipherKeyLength];
            System.arraycopy(keyDigest, 0, digestedKey, 0, cipherKeyLength);
            SecretKey key = new SecretKeySpec(digestedKey, Constants.ALGORITHM_AES);

            Cipher cipher = Cipher.getInstance(Constants.ALGORITHM_AES);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // CipherInputStream decrypts while reading, so the file is streamed rather than loaded
            // whole.
            inputStream = new BufferedInputStream(new CipherInputStream(new FileInputStream(srcFile), cipher));
            outputStream = new BufferedOutputStream(new FileOutputStream(destFile));

            int size;
            byte byteBuf[] = new byte[Constants.BUFFER_SIZE];
            while ((size = inputStream.read(byteBuf, 0, byteBuf.length)) != -1) {
                outputStream.write(byteBuf, 0, size);
            }

            // Flushed so all buffered plaintext is on disk before the streams are closed.
            outputStream.flush();
        } catch (NoSuchAlgorithmException e) {
            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECRYPTION_ERROR, e.getMessage());
        } catch (FileNotFoundException ex) {
            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECRYPTION_ERROR, ex.getMessage());
        } catch (NoSuchPaddingException e) {
            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECRYPTION_ERROR, e.getMessage());
        } catch (InvalidKeyException e) {
            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECRYPTION_ERROR, e.getMessage());
        } catch (IOException e) {
            throw new WebftException(ReturnCodeConstants.RC_LOCAL_FILE_DECRYPTION_ERROR, e.getMessage());
        } finally {
            // Both streams are closed on every path, so the source file can be deleted afterwards.
            CloseableUtils.close(inputStream, outputStream);
            log.debug("decryptFile end");
        }
    }

    /**
     * スリープ処理を行います
     *
     * @param interval 待機秒数
     * @throws WebftException 内部でエラー処理発生時に出力されます
     */
    private void connectionSleep(int interval) throws WebftException {
        try {
            // Converts seconds to milliseconds: 5 becomes 5000. An interval of 0 skips sleeping,
            // so retries follow immediately.
            interval = interval * 1000;
            if (interval != 0) {
                Thread.sleep(interval);
            }
        } catch (InterruptedException e) {
            // Interruption during the wait is reported with the network error code.
            throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e.getMessage());
        }
    }

}
