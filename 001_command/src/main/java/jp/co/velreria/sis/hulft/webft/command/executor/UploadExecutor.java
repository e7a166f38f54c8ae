/*
 * Uploads a local file or directory to a remote object store through a begin, upload and commit
 * transaction, and rolls back and retries when a step fails. executeApi runs the stages in a fixed
 * order: it parses and validates the XML config into the configBean field, then reads and
 * validates the command arguments and resolves a parent object path to an ID. It then optionally
 * zips the input into a temp file, optionally encrypts that into a second temp file, and
 * optionally computes a SHA-256 check value. The uploadFilePath field carries the path produced by
 * each stage to the next, and each stage deletes temp files it no longer needs.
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import jp.co.velreria.sis.hulft.webft.command.WebftException;
import jp.co.velreria.sis.hulft.webft.command.config.UploadConfigBean;
import jp.co.velreria.sis.hulft.webft.command.parameter.UploadParameterBean;
import jp.co.velreria.sis.hulft.webft.command.util.CloseableUtils;
import jp.co.velreria.sis.hulft.webft.command.util.CommandInfo;
import jp.co.velreria.sis.hulft.webft.command.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.command.util.CommonUtils;
import jp.co.velreria.sis.hulft.webft.command.util.Constants;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;
import jp.co.velreria.sis.hulft.webft.command.validator.UploadConfigValidator;
import jp.co.velreria.sis.hulft.webft.command.validator.common.EnhancedGenericValidator;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.TransactResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.response.UploadResponseBean;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.TransactService;
import jp.co.velreria.sis.hulft.webft.command.webftclient.service.UploadService;

import org.apache.commons.digester3.annotations.FromAnnotationsRuleModule;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * 
 * <p>
 * HULFT-WEBFTコマンド実行Executorクラス(upload.cgi用)
 * 
 */
public class UploadExecutor extends ApiExecutor {
    
    private static final Logger log = LoggerFactory.getLogger(UploadExecutor.class);
    
    //アップロードファイルの絶対パス
    String uploadFilePath = null;
    
    /* 環境ファイル */
    private UploadConfigBean configBean;
    
    /**
     * 
     * <p>
     * コンストラクタ
     * 
     * @param configFile
     *            設定ファイル
     * @param commandInfo
     *            コマンド情報クラス
     */
    public UploadExecutor(File configFile, CommandInfo commandInfo) {
        // Only stores the config file and command info through ApiExecutor. configBean stays null
        // until executeApi parses the file, so checkParameterError and every later stage must run
        // after that parse.
        super(configFile, commandInfo);
    }
    
    /**
     * Lookup table of the sixteen lowercase hex digits, indexed by a 4-bit nibble value (0 to 15)
     * in toHexString.
     */
    public static final char[] hexChar = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    
    /**
     * 
     * <p>
     * コマンドの実行処理
     * <ul>
     * <li>1.設定ファイルをロードする</li>
     * <li>2.設定ファイルの設定値をバリデーションする</li>
     * <li>3.アップロードのパラメータを設定する</li>
     * <li>4.パラメータをバリデーションする</li>
     * <li>4.1.オブジェクトパスが指定された場合、オブジェクトIDを取得する</li>
     * <li>5.アップロードするファイルを圧縮する</li>
     * <li>6.アップロードするファイルを暗号化する</li>
     * <li>7.アップロードするファイルのデータチェックを行う</li>
     * <li>8.トランザクションを開始する</li>
     * </ul>
     * <br>
     * 
     * @param args
     * @throws WebftException
     *             実行時例外発生時
     */
    @Override
    protected void executeApi(String[] args) throws WebftException {
        
        // Order matters: the config is parsed before parameter validation because
        // checkParameterError reads the compress flag from configBean. Compression must precede
        // encryption because cipherFile deletes its input only when that input is the temp zip.
        // The hash must be taken over the final file that is actually sent.
        log.debug("executeApi start");
        
        //1.設定ファイルをロードする
        configBean = parseConfigFile(configFile);
        
        //2.設定ファイルの設定値をバリデーションする
        UploadConfigValidator validator = new UploadConfigValidator();
        // Any config problem is thrown here as a WebftException, before any argument is read or
        // any file is touched.
        validator.checkError(requiredTagBean, configBean);
        
        //3.アップロードのパラメータを設定する
        UploadParameterBean parameterBean = setParameterBean(args);
        
        //4.パラメータをバリデーションする
        checkParameterError(parameterBean);
        
        //4.1.オブジェクトパスが指定された場合、オブジェクトIDを取得する
        if (StringUtils.isNotEmpty(parameterBean.getParentObjectPath())) {
            // The path is replaced by the ID that getObjectId returns. From here on, transactBegin
            // only needs to choose between the object ID and the parent object ID.
            parameterBean.setParentObjectId(getObjectId(parameterBean
                    .getParentObjectPath()));
        }
        
        //アップロードするファイルを取得する
        uploadFilePath = parameterBean.getUploadFile();
        
        /* ディレクトリの場合、アップロードファイルパスの末尾のセパレータを削除する */
        if ((uploadFilePath.length() - 1) == uploadFilePath
                .lastIndexOf(File.separator)) {
            // Removes one trailing separator so that a directory given as "/data/dir/" becomes
            // "/data/dir". The name extraction below then yields "dir" instead of an empty string.
            uploadFilePath = uploadFilePath.substring(0,
                    uploadFilePath.lastIndexOf(File.separator));
        }
        
        log.debug("upload filepath:[" + uploadFilePath + "]");
        
        // Takes the last path segment of the original input, before any zipping, for example
        // "report.csv" from "/data/report.csv". A path with no separator gives lastIndexOf -1, so
        // the whole string is used. executeUpload uses this name when no registered file name was
        // given.
        String firstFileName = uploadFilePath.substring(
                uploadFilePath.lastIndexOf(File.separator) + 1, uploadFilePath
                        .length());
        
        //5.アップロードするファイルを圧縮する
        uploadFilePath = zipFile(uploadFilePath, configBean);
        // From here uploadFilePath is either the untouched input or a temp zip under the temporary
        // directory, depending on the compress flag.
        log.debug("zipped filepath:[" + uploadFilePath
                + "], Client Compress Flag:["
                + configBean.getClientCompressFlag() + "]");
        
        //6.アップロードするファイルを暗号化する
        uploadFilePath = cipherFile(uploadFilePath, configBean);
        // uploadFilePath may now point to an encrypted temp file. When both compress and cipher
        // are enabled, the intermediate zip has already been deleted by cipherFile.
        log.debug("ciphered filepath:[" + uploadFilePath
                + "], Client Cipher Flag:[" + configBean.getClientCipherFlag()
                + "]");
        
        //7.アップロードするファイルのデータチェックを行う
        String dataCheckValue = dataCheck(uploadFilePath, configBean);
        
        //8.トランザクションを開始する
        executeUpload(parameterBean, uploadFilePath, configBean, dataCheckValue,
                firstFileName);
        
        log.debug("executeApi end");
    }
    
    /**
     * <p>
     * パラメータのバリデーション
     * 
     * <br>
     * 
     * @param parameterBean
     *            パラメータビーン
     * @throws WebftException
     *             実行時例外発生時
     */
    private void checkParameterError(UploadParameterBean parameterBean)
            throws WebftException {
        // Validates the arguments before any file work. Exactly one target is required: an object
        // ID, a parent object ID or a parent object path. IDs must be 16 bytes matching a
        // hex-digit pattern, and the path is capped at 1024 bytes with each segment at most 255
        // chars. The upload file must exist and be at most 255 bytes long. The registered name and
        // the three options are capped at 255 bytes each.
        log.debug("checkParameterError start");
        
        String objectId = parameterBean.getObjectId();
        String parentObjectId = parameterBean.getParentObjectId();
        String parentObjectPath = parameterBean.getParentObjectPath();
        
        {
            //オブジェクトID、親オブジェクトID、親オブジェクトパスがすべて空の場合、エラーとする
            if (StringUtils.isBlank(objectId)
                    && StringUtils.isBlank(parentObjectId)
                    && StringUtils.isBlank(parentObjectPath)) {
                // All three targets are blank (null, empty or whitespace only), so the upload
                // would have no destination.
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_REQUIRED_OBJECT_ID_OR_PARENT_OBJECT_ID);
            }
            
            //オブジェクトID、親オブジェクトID、親オブジェクトパスのうち複数が設定されている場合、エラーとする
            if ((StringUtils.isNotBlank(objectId) && StringUtils
                    .isNotBlank(parentObjectId))
                    || (StringUtils.isNotBlank(objectId) && StringUtils
                            .isNotBlank(parentObjectPath))
                    || (StringUtils.isNotBlank(parentObjectId) && StringUtils
                            .isNotBlank(parentObjectPath))) {
                // Covers every pair of the three targets, so any two or all three being set fails.
                // For example, an object ID plus a parent path matches the second clause.
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_NOT_SPECIFIED_WITH_OBJECT_ID_AND_PARENT_OBJECT_ID);
            }
            
            //オブジェクトID設定時
            if (StringUtils.isNotBlank(objectId)) {
                /* 入力値チェック（チェックパターン：objectId_pattern） */
                if (!EnhancedGenericValidator.matchRegexp(objectId,
                        "[0-9A-Fa-f]+")) {
                    // The ID must match the hex-digit pattern, so a value such as
                    // "00ab12zz00ab12zz" with non-hex letters is rejected here.
                    log.debug("Validation Error:" + objectId);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_OBJECT_ID, "objectId: " + objectId);
                }
                /* バイト数チェック */
                if (!EnhancedGenericValidator.exactByteLength(objectId, 16)) {
                    // After the pattern check the ID must also be exactly 16 bytes.
                    // "0123456789abcdef" passes, while 15 or 17 hex digits fail with the length
                    // error code.
                    log.debug("Validation Error:" + objectId);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OBJECT_ID, "objectId: " + objectId);
                }
            }
            
            //親オブジェクトID設定時
            if (StringUtils.isNotBlank(parentObjectId)) {
                /* 入力値チェック（チェックパターン：parentObjectId_pattern） */
                if (!EnhancedGenericValidator.matchRegexp(parentObjectId,
                        "[0-9A-Fa-f]+")) {
                    log.debug("Validation Error:" + parentObjectId);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_ID, "parentObjectId: "
                            + parentObjectId);
                }
                /* バイト数チェック */
                if (!EnhancedGenericValidator.exactByteLength(parentObjectId,
                        16)) {
                    log.debug("Validation Error:" + parentObjectId);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_PARENT_OBJECT_ID, "parentObjectId: "
                            + parentObjectId);
                }
            }
            
            //親オブジェクトパス設定時
            if (StringUtils.isNotBlank(parentObjectPath)) {
                // This block runs only for a parent path. It rejects empty segments, limits the
                // whole path to 1024 bytes, and limits each "/"-separated segment to 255
                // characters.
                String[] objectPathArray = null;
                /* 入力値チェック（未入力・半角スペースのみの場合） */
                if (StringUtils.isNotBlank(parentObjectPath)) {
                    /* 入力値チェック（空要素チェック） */
                    if (StringUtils.contains(parentObjectPath, "//")) {
                        // This check must come before the split, because StringUtils.split treats
                        // adjacent separators as one. Without it, "a//b" would silently pass as
                        // the two segments "a" and "b".
                        log.debug("Validation Error:" + parentObjectPath);
                        throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_PATH, "objectPath: "
                                + parentObjectPath);
                    }
                    
                    // Leading and trailing separators produce no empty elements, so "/top/sub/"
                    // splits to ["top", "sub"] and is accepted.
                    objectPathArray = StringUtils.split(parentObjectPath, "/");
                }
                
                log.debug("Validation start");
                
                /* 入力値チェック（バイト数チェック） */
                if (!EnhancedGenericValidator.maxByteLength(parentObjectPath,
                        1024)) {
                    // This limit is in bytes of the whole path, while the per-segment limit below
                    // counts Java chars. A multibyte path can therefore pass the segment check yet
                    // fail this one.
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_PARENT_OBJECT_PATH, "objectPath: "
                            + parentObjectPath);
                }
                
                // A segment made only of spaces, such as the middle of "a/ /b", is blank and
                // rejected. A segment longer than 255 chars is rejected with its own text in the
                // message.
                for (String objectPath : objectPathArray) {
                    if (StringUtils.isBlank(objectPath)) {
                        log.debug("Validation Error:" + objectPath);
                        throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_PATH);
                    }
                    
                    if (objectPath.length() > 255) {
                        throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_VALUE_PARENT_OBJECT_PATH, "objectPath: "
                                + objectPath);
                    }
                }
                
            }
            
            String registeredFileName = parameterBean.getRegisteredFileName();
            /* 入力値チェック（バイト数チェック） */
            if (StringUtils.isNotBlank(registeredFileName)
                    && !EnhancedGenericValidator.maxByteLength(registeredFileName,
                            255)) {
                // The registered name is optional; when present it must fit 255 bytes, the same
                // limit rechecked below after a zip extension may be appended.
                log.debug("Validation Error:" + registeredFileName);
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_REGISTERED_FILE_NAME, "registeredFileName: "
                        + registeredFileName);
            }
            
            String uploadFile = parameterBean.getUploadFile();
            /* 入力値チェック（未入力・半角スペースのみの場合） */
            if (StringUtils.isBlank(uploadFile)) {
                // The upload file path is mandatory even when a registered name is given, since it
                // is the local source of the data.
                log.debug("Validation Error:" + uploadFile);
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_REQUIRED_UPLOAD_FILE, "uploadFile: " + uploadFile);
            }
            /* 入力値チェック（バイト数チェック） */
            if (!EnhancedGenericValidator.maxByteLength(uploadFile, 255)) {
                log.debug("Validation Error:" + uploadFile);
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_UPLOAD_FILE, "uploadFile: " + uploadFile);
            }
            
            /* ファイル存在チェック */
            File file = new File(uploadFile);
            // exists() is true for directories as well as files. A directory passes here, and
            // zipFile later accepts it only when compression is enabled.
            if (!file.exists()) {
                log.debug("Validation Error:" + uploadFile);
                throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_READ_ERROR, "uploadFile: " + uploadFile);
            }
            
            /* ファイル名の取得 */
            String name = null;
            // Picks the name the server will see: the registered name if given, otherwise the last
            // segment of the upload path. This value is used only for the length check below and
            // is not stored back into the bean.
            if (StringUtils.isNotBlank(registeredFileName)) {
                name = registeredFileName;
            } else {
                name = uploadFile.substring(uploadFile
                        .lastIndexOf(File.separator) + 1, uploadFile.length());
            }
            
            /* クライアント圧縮指定かつファイル名が拡張子zipで終了していない場合 */
            String clientCompressFlag = StringUtils.lowerCase(configBean
                    .getClientCompressFlag());
            // With client compression on, a name not already ending in the zip extension (compared
            // case-insensitively) gets it appended. A name that fit 255 bytes can then exceed the
            // limit and is rejected here, before any zipping is done.
            if ("true".equals(clientCompressFlag)
                    && !name.toLowerCase().endsWith(Constants.EXTENSION_ZIP)) {
                name = name + Constants.EXTENSION_ZIP;
                
                /* バイト数チェック */
                if (!EnhancedGenericValidator.maxByteLength(name, 255)) {
                    log.debug("Validation Error:" + name);
                    throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_REGISTERED_FILE_NAME, "registeredFileName: "
                            + name);
                }
            }
            
            // The three option values are optional free text. Each one, when present, must fit 255
            // bytes, and they are passed unchanged to transactBegin.
            String option1 = parameterBean.getOption1();
            /* 入力値チェック（バイト数チェック） */
            if (StringUtils.isNotBlank(option1)
                    && !EnhancedGenericValidator.maxByteLength(option1, 255)) {
                log.debug("Validation Error:" + option1);
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OPTION1, "option1: " + option1);
            }
            
            String option2 = parameterBean.getOption2();
            /* 入力値チェック（バイト数チェック） */
            if (StringUtils.isNotBlank(option2)
                    && !EnhancedGenericValidator.maxByteLength(option2, 255)) {
                log.debug("Validation Error:" + option2);
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OPTION2, "option2: " + option2);
            }
            
            String option3 = parameterBean.getOption3();
            /* 入力値チェック（バイト数チェック） */
            if (StringUtils.isNotBlank(option3)
                    && !EnhancedGenericValidator.maxByteLength(option3, 255)) {
                log.debug("Validation Error:" + option3);
                throw new WebftException(ReturnCodeConstants.RC_INVALID_PARAMETER_LENGTH_OPTION3, "option3: " + option3);
            }
        }
        
        log.debug("checkParameterError end");
    }
    
    /**
     * <p>
     * アップロードパラメータの設定
     * 
     * <br>
     * 
     * @param args
     *            パラメータ値
     * @return アップロードパラメータクラス
     */
    private UploadParameterBean setParameterBean(String[] args) {
        // Copies each named argument from the command line into the bean without checking it. All
        // validation is left to checkParameterError, which runs next.
        UploadParameterBean parameterBean = new UploadParameterBean();
        
        // オブジェクトID
        parameterBean.setObjectId(CommandUtils.getCommandParameterValue(args,
                Constants.PARAMETER_OBJECT_ID));
        
        // 親オブジェクトID
        parameterBean.setParentObjectId(CommandUtils.getCommandParameterValue(
                args, Constants.PARAMETER_PARENT_OBJECT_ID));
        
        // 親オブジェクトパス
        parameterBean.setParentObjectPath(CommandUtils.getCommandParameterValue(
                args, Constants.PARAMETER_PARENT_OBJECT_PATH));
        
        // 登録ファイル名
        parameterBean.setRegisteredFileName(CommandUtils
                .getCommandParameterValue(args, Constants.PARAMETER_REGISTERED_FILE_NAME));
        
        // アップロードファイル
        parameterBean.setUploadFile(CommandUtils.getCommandParameterValue(args,
                Constants.PARAMETER_UPLOAD_FILE));
        
        // オプション1
        parameterBean.setOption1(CommandUtils.getCommandParameterValue(args,
                Constants.PARAMETER_OPTION1));
        
        // オプション2
        parameterBean.setOption2(CommandUtils.getCommandParameterValue(args,
                Constants.PARAMETER_OPTION2));
        
        // オプション3
        parameterBean.setOption3(CommandUtils.getCommandParameterValue(args,
                Constants.PARAMETER_OPTION3));
        
        return parameterBean;
    }
    
    /**
     * <p>
     * ファイルの圧縮
     * 
     * <br>
     * 
     * @param uploadFilePath
     *            アップロードするファイルの絶対パス
     * @param configBean
     *            upload用の設定ファイルクラス
     * @return 圧縮したファイル、可能性のあるパス
     * @throws WebftException
     *             実行時例外発生時
     */
    private String zipFile(String uploadFilePath, UploadConfigBean configBean)
            throws WebftException {
        
        // The flag is lowercased before comparison, so "TRUE" also enables zipping. A
        // WebftException thrown after the temp path is assigned triggers deletion of a partial zip
        // in the finally block, through deleteFlag.
        boolean deleteFlag = false;
        File uploadFile = new File(uploadFilePath);
        String zipFilePath = uploadFilePath;
        String resultPath;
        
        try {
            log.debug("zipFile start");
            
            /* 入力値存在チェック */
            if (!uploadFile.exists()) {
                // The input is rechecked here because zipFile reads it independently of the
                // earlier validation.
                throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_READ_ERROR);
            }
            
            String clientCompressFlag = configBean.getClientCompressFlag();
            
            /* ディレクトリ圧縮をしないでディレクトリを指定した場合、エラー */
            if (StringUtils.equals("false", clientCompressFlag.toLowerCase())
                    && uploadFile.isDirectory()) {
                // A directory can only be sent as a zip, so a directory input with compression
                // explicitly set to "false" is a config error.
                throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_VALUE_CLIENT_COMPRESS_FLAG_WITH_UPLOAD_FILE);
            }
            
            /* 設定ファイルの値に従って判断 */
            /* ファイルを圧縮する */
            if (StringUtils.equals("true", clientCompressFlag.toLowerCase())) {
                File directory;
                try {
                    // temporaryフォルダの取得
                    directory = new File(CommonUtils.getJarDirectory(), Constants.TEMPORARY_DIRECTORY);
                } catch (Exception e) {
                    // Failing to locate the directory that holds the temporary folder is reported
                    // as a compression error, since the zip cannot be written anywhere.
                    throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_COMPRESSION_ERROR, e.getMessage());
                }
                
                // The temp name combines a fixed prefix, a formatted timestamp and a fresh UUID,
                // so concurrent runs writing to the same temporary directory get distinct files.
                String tempDirectoryPath = directory.getAbsolutePath();
                
                // 一時ファイルパスの設定
                zipFilePath = tempDirectoryPath + File.separator + Constants.TEMP_ZIP_FILE_NAME_Z + "_"
                        + CommonUtils.getFormattedSystemDateString() + "_"
                        + CommonUtils.newUniversallyUniqueIdentifier();
                try {
                    // resultPath is assigned only after zip returns without error. On failure the
                    // method throws instead, so the final return is reached only on success.
                    zip(zipFilePath, uploadFile);
                    resultPath = zipFilePath;
                } catch (java.io.FileNotFoundException e) {
                    // Marks the partial zip for deletion in the finally block. The original
                    // IOException message is carried into the compression error.
                    deleteFlag = true;
                    throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_COMPRESSION_ERROR, e.getMessage());
                } catch (java.io.IOException e) {
                    deleteFlag = true;
                    throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_COMPRESSION_ERROR, e.getMessage());
                }
            }
            /* ファイルをそのまま保持する */
            else {
                // Any flag value other than "true" after lowercasing, including "false" with a
                // regular file, leaves the input unzipped and returns its own path.
                return zipFilePath;
            }
        } finally {
            
            // Runs on both success and failure, but deletes only when a zip attempt failed. A
            // failed forced delete throws from finally and replaces the exception in flight.
            if (deleteFlag) {
                //一時ファイルの削除
                File zipFile = new File(zipFilePath);
                if (zipFile.exists()) {
                    try {
                        log.debug("delete force filepath:[" + zipFilePath + "]");
                        FileUtils.forceDelete(zipFile);
                    } catch (IOException ex) {
                        throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_COMPRESSION_ERROR, ex.getMessage());
                    }
                }
            }
            
            log.debug("zipFile end");
        }
        // Reached only after a successful zip, when resultPath holds the temp zip path.
        return resultPath;
    }
    
    /**
     * <p>
     * ファイルを圧縮する
     * 
     * <br>
     * 
     * @param zipFileName
     *            出力ファイル名
     * @param inputFile
     *            入力ファイル
     * @throws java.io.FileNotFoundException
     *             ファイルが存在しない場合
     * @throws java.io.IOException
     *             入出力の異常が発生した場合
     */
    private void zip(String zipFileName, File inputFile) throws java.io.FileNotFoundException, java.io.IOException {
        ZipOutputStream out = null;
        
        try {
            log.debug("zip start");
            
            // The zip is written straight to the temp path. The stream is closed in finally so the
            // archive is finished even when an entry fails.
            out = new ZipOutputStream(new BufferedOutputStream(
                    new FileOutputStream(zipFileName)));
            
            //マルチバイト文字をZIPファイルに入れる場合の文字コード
            out.setEncoding(Constants.CHARA_SET_MS932);
            
            String base = null;
            File[] files = null;
            
            // アップロードファイルがディレクトリか判断し、ディレクトリの場合、パス名を取得
            if (inputFile.isDirectory()) {
                // For a directory, base is its absolute path, and its children become entries
                // prefixed with the directory's own name. For a single file, base stays null and
                // the entry is just the file name.
                base = inputFile.getAbsolutePath();
                files = inputFile.getAbsoluteFile().listFiles();
            }
            
            // アップロードファイルがファイルの場合、ファイルをfilesに格納
            else {
                files = new File[] { inputFile };
            }
            
            // Adds every entry, recursing into subdirectories. Entry names are computed relative
            // to base by getZipEntryName.
            zipData(out, files, base);
            
        } catch (java.io.FileNotFoundException e) {
            throw e;
        } catch (java.io.IOException e) {
            throw e;
        } finally {
            if (out != null) {
                // Closing ZipOutputStream writes the archive's trailing directory records. Without
                // this close, the temp file would not be a readable zip.
                out.close();
            }
            log.debug("zip end");
        }
    }
    
    /**
     * <p>
     * ファイルを圧縮する
     * 
     * <br>
     * 
     * @param out
     *            出力ストリーム
     * @param files
     *            入力ファイル
     * @param base
     *            基準パス
     * @throws java.io.FileNotFoundException
     *             ファイルが存在しない場合
     * @throws java.io.IOException
     *             入出力の異常が発生した場合
     */
    private void zipData(ZipOutputStream out, File[] files, String base)
            throws java.io.FileNotFoundException, java.io.IOException {
        
        BufferedInputStream in = null;
        try {
            // 入力ファイルを順に処理する
            for (File file : files) {
                // ファイルがディレクトリの場合
                if (file.isDirectory()) {
                    // A directory adds an empty entry ending in "/", which marks it as a folder in
                    // the archive, then recurses into its children.
                    log.debug("folder decompress -> " + file.getName());
                    
                    //ZIPファイルの中のエントリパスを取得する
                    String zipEntryPath = getZipEntryName(file.getPath(), base);
                    
                    //ディレクトリのエントリのZipEntryクラスを生む
                    ZipEntry zipEntry = new ZipEntry(zipEntryPath + "/");
                    out.putNextEntry(zipEntry);
                    out.closeEntry();
                    
                    // Appends "/" to base at each directory level. java.io.File drops a trailing
                    // separator when it normalizes a path, so getZipEntryName still resolves the
                    // parent of the top directory, and entries keep the top directory name as
                    // their first segment.
                    base = base.length() == 0 ? "" : base + "/";
                    
                    // サブディレクトリに再帰処理
                    zipData(out, file.listFiles(), base);
                }
                // ファイルのみの場合
                else {
                    log.debug("file decompress -> " + file.getName());
                    //ZIPファイルの中のエントリパスを取得する
                    String zipEntryPath = getZipEntryName(file.getPath(), base);
                    
                    //ファイルのエントリのZipEntryクラスを生む
                    ZipEntry zipEntry = new ZipEntry(zipEntryPath);
                    // A file entry is opened, the file's bytes are streamed in, and then the entry
                    // is closed before the next file.
                    out.putNextEntry(zipEntry);
                    
                    byte[] byteB = new byte[Constants.BUFFER_SIZE];
                    int b;
                    
                    in = new BufferedInputStream(new FileInputStream(file));
                    // read returns -1 at end of file. Only the count actually read is written, so
                    // a short final read does not copy stale buffer bytes.
                    while ((b = in.read(byteB, 0, byteB.length)) != -1) {
                        out.write(byteB, 0, b);
                    }
                    out.closeEntry();
                    // The input is closed per file and then nulled, so the finally block closes
                    // only a stream left open by an exception.
                    in.close();
                    in = null;
                }
            }
        } catch (java.io.FileNotFoundException e) {
            throw e;
        } catch (java.io.IOException e) {
            throw e;
        } finally {
            // Closes the current file's input if an error interrupted the copy loop.
            if (in != null) {
                in.close();
            }
        }
    }
    
    /**
     * <p>
     * ZIPファイルの中のエントリパスを取得する
     * 
     * <br>
     * 
     * @param filePath
     *            アップロードファイル名、フルパス
     * @param targetDirPath
     *            親フォルダのフルパス
     * @return ZIPファイルの中のエントリパス
     */
    private String getZipEntryName(String filePath, String targetDirPath) {
        // A null base means a single-file upload, so the entry is just the file name, for example
        // "report.csv".
        if (targetDirPath == null) {
            return new File(filePath).getName();
        }
        //アップロードファイルの親フォルダの絶対パスを取得する
        String parentPath = new File(targetDirPath).getParent();
        // The entry name is the file path minus the top directory's parent and one separator. For
        // base "/home/u/dir", the file "/home/u/dir/sub/x.txt" becomes "dir/sub/x.txt". When the
        // parent is the root "/", removeEnd makes it "", so substring(1) still strips exactly one
        // separator.
        parentPath = StringUtils.removeEnd(parentPath, File.separator);
        
        // 返り値：SUB1/SUB2/file
        return filePath.substring(parentPath.length() + 1);
    }
    
    /**
     * <p>
     * ファイルの暗号化
     * 
     * <br>
     * 
     * @param uploadFilePath
     *            アップロードするファイルの絶対パス
     * @param configBean
     *            upload用の設定ファイルクラス
     * @return 暗号化したファイル、可能性のあるパス
     * @throws WebftException
     *             実行時例外発生時
     */
    private String cipherFile(String uploadFilePath, UploadConfigBean configBean)
            throws WebftException{
        
        // When the cipher flag is "true", the input is encrypted to a new temp file and that path
        // is returned. Otherwise the input path is returned unchanged.
        String cipherFilePath = uploadFilePath;
        boolean deleteFlag = false;
        String clientCipherFlag = configBean.getClientCipherFlag();
        String clientCompressFlag = configBean.getClientCompressFlag();
        File uploadFile = new File(uploadFilePath);
        
        try {
            log.debug("cipher start");
            
            /* 設定ファイルの値に従って判断 */
            if (StringUtils.equals("true", clientCipherFlag.toLowerCase())) {
                
                /* ファイルを暗号化する */
                File directory;
                try {
                    // temporaryフォルダの取得
                    directory = new File(CommonUtils.getJarDirectory(), Constants.TEMPORARY_DIRECTORY);
                } catch (Exception e) {
                    // The temporary directory cannot be located, so no encrypted file can be
                    // written; this is reported as an encryption error.
                    throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_ENCRYPTION_ERROR, e.getMessage());
                }
                
                // The encrypted temp name uses its own prefix plus a timestamp and a UUID, so it
                // cannot collide with the zip temp file in the same directory.
                String tempDirectoryPath = directory.getAbsolutePath();
                
                // 一時ファイルパスの設定
                cipherFilePath = tempDirectoryPath + File.separator + Constants.TEMP_ZIP_FILE_NAME_C + "_"
                        + CommonUtils.getFormattedSystemDateString() + "_"
                        + CommonUtils.newUniversallyUniqueIdentifier();
                String clientCipherKey = configBean.getClientCipherKey();
                String clientCipherType = configBean.getClientCipherType();
                //ファイルを暗号化する
                try {
                    // Any failure inside cipherFileData, including an unsupported cipher type or a
                    // key error, is caught here and becomes an encryption error.
                    cipherFileData(uploadFilePath, cipherFilePath,
                            clientCipherKey, clientCipherType);
                } catch (Exception e) {
                    deleteFlag = true;
                    throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_ENCRYPTION_ERROR, e.getMessage());
                }
            }
        } finally {
            // With both compress and cipher on, the input here is the temp zip from zipFile, so it
            // is deleted whether or not encryption succeeded. With compression off, the input is
            // the user's own file and is kept.
            if (StringUtils.equals("true", clientCompressFlag.toLowerCase())
                    && StringUtils.equals("true", clientCipherFlag.toLowerCase())) {
                
                // 圧縮した一時ファイルの削除
                try {
                    FileUtils.forceDelete(uploadFile);
                } catch (IOException ex) {
                    throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_ENCRYPTION_ERROR, ex.getMessage());
                }
            }
            
            // Removes a partially written encrypted file after a failed encryption. An exception
            // from this delete replaces the one in flight.
            if (deleteFlag) {
                //一時ファイルの削除
                File cipherFile = new File(cipherFilePath);
                if (cipherFile.exists()) {
                    try {
                        log.debug("delete force filepath:[" + cipherFilePath + "]");
                        FileUtils.forceDelete(cipherFile);
                    } catch (IOException ex) {
                        throw new WebftException(ReturnCodeConstants.RC_UPLOAD_FILE_ENCRYPTION_ERROR, ex.getMessage());
                    }
                }
            }
            
            log.debug("cipher end");
        }
        // On success this is the encrypted temp path, or the unchanged input path when the cipher
        // flag was not "true".
        return cipherFilePath;
    }
    
    /**
     * <p>
     * ファイルを暗号化する
     * 
     * <br>
     * 
     * @param srcFile
     *            アップロードファイル
     * @param destFile
     *            暗号化ファイルパス
     * @param privateKey
     *            暗号化キー
     * @param clientCipherType
     *            暗号化タイプ
     * @throws Exception
     */
    private void cipherFileData(String srcFile, String destFile,
            String privateKey, String clientCipherType) throws Exception {
        
        // The AES key is derived by hashing the configured key string with SHA-256 and keeping the
        // first 16 or 32 bytes. The source file is then streamed through a CipherOutputStream into
        // destFile.
        InputStream inputStream = null;
        OutputStream outputStream = null;
        
        try {
            log.debug("cipherFileData start");
            
            //ダイジェスト生成
            byte[] digestedKey = null;
            // getBytes() uses the platform default charset. A key containing non-ASCII characters
            // can therefore hash differently on machines with different defaults.
            MessageDigest msgDigest = MessageDigest.getInstance(Constants.KEY_DIGEST_ALGORITHM_SHA256);
            msgDigest.update(privateKey.getBytes());
            byte[] keyDigest = msgDigest.digest();
            
            int cipherKeyLength = 0;
            //client_cipher_typeが「０」の場合
            if ("0".equals(clientCipherType)) {
                // Type "0" keeps 16 digest bytes and type "1" keeps 32, selecting a 128-bit or
                // 256-bit AES key. Any other value leaves the length at 0, the empty key is
                // rejected by SecretKeySpec, and cipherFile reports this as an encryption error.
                cipherKeyLength = 16;
            } else if ("1".equals(clientCipherType)) {
                //client_cipher_typeが「１」の場合
                cipherKeyLength = 32;
            }
            
            //暗号化キーの生成
            digestedKey = new byte[cipherKeyLength];
            // A SHA-256 digest is 32 bytes long, so both 16 and 32 fit. Type "0" uses digest bytes
            // 0 to 15, and type "1" uses the whole digest.
            System.arraycopy(keyDigest, 0, digestedKey, 0, cipherKeyLength);
            SecretKey key = new SecretKeySpec(digestedKey, Constants.ALGORITHM_AES);
            // Only the algorithm name is given, so the provider's default mode and padding for
            // that name apply.
            Cipher cipher = Cipher.getInstance(Constants.ALGORITHM_AES);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            
            //ファイルの内容を読み込む
            inputStream = new BufferedInputStream(new FileInputStream(srcFile));
            
            //暗号化ストリームにより暗号化ファイルを作成する
            outputStream = new BufferedOutputStream(new CipherOutputStream(
                    new FileOutputStream(destFile), cipher));
            // Each buffer read is pushed through the cipher stream. The count returned by read
            // bounds the write, so a short final read is handled correctly.
            byte[] byteBuf = new byte[Constants.BUFFER_SIZE];
            int size;
            while ((size = inputStream.read(byteBuf, 0, byteBuf.length)) != -1) {
                outputStream.write(byteBuf, 0, size);
            }
            
            // flush does not emit the final padded block. CipherOutputStream writes that block
            // only when it is closed, so the file is complete only after the close in finally.
            outputStream.flush();
            
        } catch (Exception e) {
            // Rethrows unchanged. cipherFile turns any failure into an encryption error and
            // deletes the partial output.
            throw e;
        } finally {
            //ストリームを閉じる
            CloseableUtils.close(inputStream, outputStream);
            
            log.debug("cipherFileData end");
        }
    }
    
    /**
     * <p>
     * ファイルのデータチェックを行う
     * 
     * <br>
     * 
     * @param uploadFilePath
     *            アップロードファイルの絶対パス
     * @param configBean
     *            upload用の設定ファイルクラス
     * @return SHAデータ
     * @throws WebftException
     *             実行時例外発生時
     */
    private String dataCheck(String uploadFilePath, UploadConfigBean configBean)
            throws WebftException {
        
        // Returns an empty string when the data check flag is not "true" (case-insensitive).
        // Otherwise it returns the lowercase hex SHA-256 of the file that will be sent.
        try {
            log.debug("dataCheck start");
            log.debug("datacheck filepath:[" + uploadFilePath + "]");
            
            String dataCheckFlag = configBean.getDataCheckFlag();
            /* データチェックをしない場合 */
            if (!StringUtils.equals("true", dataCheckFlag.toLowerCase())) {
                //空文字を返す
                return "";
            } else {
                /* データチェックをする場合、SHAデータを取得する */
                return shaData(uploadFilePath);
            }
        } catch (Exception e) {
            // On a hash failure, the file is deleted only if compression or encryption was on,
            // because only then is the path a temp file and not the user's original.
            if (StringUtils.equals("true", configBean.getClientCompressFlag()
                    .toLowerCase())
                    || StringUtils.equals("true", configBean
                            .getClientCipherFlag().toLowerCase())) {
                File uploadFile = new File(uploadFilePath);
                if (uploadFile.exists()) {
                    try {
                        log.debug("delete force filepath:[" + uploadFilePath +"]");
                        FileUtils.forceDelete(uploadFile);
                    } catch (IOException ex) {
                        throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, ex.getMessage());
                    }
                }
            }
            // Any failure, including one already wrapped by shaData, is reported with the hash
            // calculation error code.
            throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
        } finally {
            log.debug("dataCheck end");
        }
    }
    
    /**
     * <p>
     * データのSHA256でハッシュ値を計算する
     * 
     * <br>
     * 
     * @param fileName
     *            アップロードファイルの絶対パス
     * @return アップロードファイルのハッシュ値
     * @throws WebftException
     *             実行時例外発生時
     */
    private String shaData(String fileName) throws WebftException {
        // Streams the file through a SHA-256 digest in buffer-sized chunks, so large files are
        // never loaded whole into memory.
        InputStream bis = null;
        try {
            log.debug("shaData start");
            
            //1. SHA-256ダイジェスティング・クラスを生む
            MessageDigest md = MessageDigest.getInstance(Constants.KEY_DIGEST_ALGORITHM_SHA256);
            
            //2．アップロードするファイルを読み込む
            bis = new BufferedInputStream(new FileInputStream(fileName));
            byte[] buffer = new byte[Constants.BUFFER_SIZE];
            int numRead = 0;
            // read returns -1 at end of stream, which ends the loop. Each chunk updates the digest
            // with exactly the bytes read.
            while ((numRead = bis.read(buffer)) > 0) {
                md.update(buffer, 0, numRead);
            }
            
            //3. ダイジェスティング
            return toHexString(md.digest());
        } catch (NoSuchAlgorithmException ex) {
            // A missing algorithm, a missing file and a read error all map to the same hash
            // calculation code, differing only in the message.
            throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, ex.getMessage());
        } catch (FileNotFoundException ex) {
            throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, ex.getMessage());
        } catch (IOException ex) {
            throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, ex.getMessage());
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    // A failure to close the file also aborts the upload with the hash error.
                    // Because it is thrown from finally, it would replace any exception already in
                    // flight.
                    throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
                }
            }
            log.debug("shaData end");
        }
    }
    
    /**
     * Converts bytes to lowercase hex, two characters per byte, so a 32-byte SHA-256 digest
     * becomes 64 characters.
     */
    private String toHexString(byte[] by) {
        StringBuilder sb = new StringBuilder(by.length * 2);
        
        for (int i = 0; i < by.length; i++) {
            // Masking with 0xf0 and shifting with >>> avoids sign extension of negative bytes. For
            // example, byte 0xA7 (-89) gives indexes 10 and 7, producing "a7".
            sb.append(hexChar[(by[i] & 0xf0) >>> 4]);
            sb.append(hexChar[by[i] & 0x0f]);
        }
        
        return sb.toString();
    }
    
    /**
     * <p>
     * アップロード処理を実行する
     * 
     * <br>
     * 
     * @param parameterBean
     *            アップロード用パラメータ
     * @param uploadFilePath
     *            アップロードファイルの絶対パス
     * @param configBean
     *            upload用の設定ファイルクラス
     * @param dataCheckValue
     *            アップロードファイルを対象としたSHAデータ
     * @param firstFileName
     *            初めアップロードしたファイルの名前
     * @throws WebftException
     *             実行時例外発生時
     */
    private void executeUpload(UploadParameterBean parameterBean,
            String uploadFilePath, UploadConfigBean configBean,
            String dataCheckValue, String firstFileName)
            throws WebftException {
        
        //一時ファイルを削除するフラグ
        Boolean deleteFlag = false;
        //一時ファイルを削除するフラグ
        Boolean deleteTempFlag = false;
        //トランザクション開始失敗時のフラグ（ロールバックしない）
        Boolean exceptionFlag = false;
        // Runs the remote transaction with retries, and decides at the end whether to delete the
        // prepared temp file. deleteFlag means the file is a temp file; deleteTempFlag means the
        // loop has finished, by success or by final failure. Both must be true for the delete to
        // happen.
        File uploadFile = new File(uploadFilePath);
        
        try {
            log.debug("getUpload start");
            
            String workedFileName = parameterBean.getRegisteredFileName();
            if (StringUtils.isBlank(workedFileName)) {
                // Without a registered name, the original input's last path segment is used. For a
                // directory this is the directory name, since executeApi removed any trailing
                // separator.
                workedFileName = firstFileName;
            }
            // 圧縮指定の場合は、登録ファイル名の変更
            String clientCompressFlag = configBean.getClientCompressFlag();
            // Mirrors the naming rule in checkParameterError: "report.csv" becomes "report.csv"
            // plus the zip extension, while a name already ending in that extension (any case) is
            // left as is.
            if (StringUtils.equals("true", clientCompressFlag.toLowerCase())) {
                if (!workedFileName.toLowerCase().endsWith(Constants.EXTENSION_ZIP)) {
                    workedFileName = workedFileName + Constants.EXTENSION_ZIP;
                }
            }
            // Stored back into the bean because transactBegin reads the registered file name from
            // it.
            parameterBean.setRegisteredFileName(workedFileName);
            
            // 圧縮指定および暗号化したファイルを削除する
            String clientCipherFlag = configBean.getClientCipherFlag();
            if (StringUtils.equals("true", clientCompressFlag.toLowerCase())
                    || StringUtils.equals("true", clientCipherFlag.toLowerCase())) {
                // The path is a temp file only when compression or encryption produced it.
                // Otherwise it is the user's own file and must never be deleted.
                deleteFlag = true;
            }
            
            //upload_retry_count, upload_retry_interval取得
            int uploadRetryCount = Integer.parseInt(configBean.getUploadRetryCount());
            // Both config values are parsed as int. The count is the number of extra attempts
            // allowed, and the interval is in seconds, passed to connectionSleep.
            int uploadRetryInterval = Integer.parseInt(configBean
                    .getUploadRetryInterval());
            
            // Each iteration is one full attempt: begin, upload, commit. With uploadRetryCount 2,
            // at most three attempts are made. Each failed attempt that is retried first sleeps
            // for the interval and then decrements the count.
            while (true) {
                
                TransactResponseBean transactResponse = null;
                String operationId = "";
                
                try {
                    
                    /*
                     * <Uploadコマンド処理実行フロー> ① トランザクションの開始 1-1. アップロード先の設定をする 1-2.
                     * 登録ファイル名の設定をする（1-1.で指定した最上位オブジェクトにファイルを登録する場合） 1-3.
                     * アップデートフラグの設定をする（1-1.のObjectIDで指定したファイルをアップデートする場合）
                     * 1-4. ユーザー項目の設定をする 1-5. 応答電文の取得
                     */
                    transactResponse = transactBegin(configBean, parameterBean);
                    
                    // The operation ID links the upload, commit and rollback calls to this
                    // transaction.
                    operationId = transactResponse.getOperationId();
                } catch (WebftException e) {
                    // A begin call that throws is retried while retries remain. When none remain,
                    // the loop is marked finished so the temp file is removed as the exception
                    // propagates.
                    if (0 < uploadRetryCount) {
                        // コネクションリトライ機能
                        connectionSleep(uploadRetryInterval);
                        uploadRetryCount--;
                        continue;
                    } else {
                        deleteTempFlag = true;
                        throw e;
                    }
                }
                
                try {
                    // ② ファイルのアップロード
                    // ③ コミット処理
                    if (transactResponse.getCommonResponseBean().isSuccess()) {
                        
                        // A successful begin without an object ID is treated as not found. Like
                        // other failures after begin, this is rolled back and then retried if
                        // retries remain.
                        if (StringUtils.isBlank(transactResponse.getObjectId())) {
                            throw new WebftException(ReturnCodeConstants.RC_NOT_FOUND, "not found.");
                        }
                        
                        // ② ファイルのアップロード
                        UploadResponseBean uploadResponseBean = uploadObject(
                                configBean, uploadFilePath, operationId,
                                dataCheckValue);
                        
                        // The file is committed only when the upload response reports success. A
                        // failed upload throws into the rollback handler below.
                        if (uploadResponseBean.getCommonResponseBean().isSuccess()) {
                            // ③ コミット処理
                            TransactResponseBean transactResponseBean = transactCommit(operationId);
                            
                            // A successful commit is the only normal exit. deleteTempFlag lets the
                            // finally block remove the temp file.
                            if (transactResponseBean.getCommonResponseBean().isSuccess()) {
                                deleteTempFlag = true;
                                return;
                            } else {
                                log.debug(transactResponseBean
                                        .getCommonResponseBean()
                                        .getReturnCode()
                                        + transactResponseBean
                                                .getCommonResponseBean()
                                                .getErrorMessage());
                                throw new WebftException(transactResponseBean
                                        .getCommonResponseBean().getReturnCode(),
                                        transactResponseBean
                                                .getCommonResponseBean()
                                                .getErrorMessage());
                            }
                        } else {
                            log.debug(uploadResponseBean.getCommonResponseBean()
                                    .getReturnCode()
                                    + uploadResponseBean.getCommonResponseBean()
                                            .getErrorMessage());
                            throw new WebftException(uploadResponseBean
                                    .getCommonResponseBean().getReturnCode(),
                                    uploadResponseBean
                                            .getCommonResponseBean()
                                            .getErrorMessage());
                        }
                    } else {
                        // A begin that returned a failure response opened no usable transaction,
                        // so while retries remain the attempt is simply repeated without any
                        // rollback.
                        if (0 < uploadRetryCount) {
                            // コネクションリトライ機能
                            connectionSleep(uploadRetryInterval);
                            uploadRetryCount--;
                            continue;
                        } else {
                            // Exhausted retries on a failed begin. exceptionFlag tells the catch
                            // below to rethrow without calling rollback, since there is no
                            // transaction to roll back.
                            exceptionFlag = true;
                            deleteTempFlag = true;
                            log.debug(transactResponse.getCommonResponseBean()
                                    .getReturnCode()
                                    + transactResponse.getCommonResponseBean()
                                            .getErrorMessage());
                            throw new WebftException(transactResponse
                                    .getCommonResponseBean().getReturnCode(),
                                    transactResponse.getCommonResponseBean()
                                            .getErrorMessage());
                        }
                    }
                } catch (WebftException e) {
                    try {
                        // Skips rollback for a failed begin. Every other failure after begin
                        // reaches the rollback step.
                        if (true == exceptionFlag) {
                            log.debug(e.getErrorCode() + e.getMessage());
                            throw e;
                        }
                        // ④ ロールバック処理
                        TransactResponseBean transactResponseBean = null;
                        try {
                            // A rollback call that throws ends the loop: the temp file is marked
                            // for deletion and the rollback error propagates instead of the
                            // original one.
                            transactResponseBean = transactRollback(operationId);
                        } catch (WebftException we) {
                            deleteTempFlag = true;
                            throw we;
                        }
                        
                        if (transactResponseBean.getCommonResponseBean()
                                .isSuccess()) {
                            // After a successful rollback the whole attempt is repeated while
                            // retries remain. When they run out, the original failure is rethrown.
                            if (0 < uploadRetryCount) {
                                // コネクションリトライ機能
                                connectionSleep(uploadRetryInterval);
                                uploadRetryCount--;
                                continue;
                            } else {
                                deleteTempFlag = true;
                                log.debug(e.getErrorCode() + e.getMessage());
                                throw e;
                            }
                        } else {
                            // When rollback itself reports failure, no retry is made and the
                            // original failure is rethrown. The rollback's code and message are
                            // only logged at debug level.
                            deleteTempFlag = true;
                            log.debug(transactResponseBean
                                    .getCommonResponseBean().getReturnCode()
                                    + transactResponseBean
                                            .getCommonResponseBean()
                                            .getErrorMessage());
                            throw e;
                        }
                    } catch (WebftException ex) {
                        // Only rethrows. The continue statements above still act on the outer
                        // while loop.
                        throw ex;
                    }
                }
            }
        } finally {
            
            // ファイルの削除
            if (uploadFile.exists() && true == deleteFlag
                    && true == deleteTempFlag) {
                // Deletes the temp file once the loop has finished, whether by success or by final
                // failure. A failed delete surfaces as a WebftException thrown from finally,
                // replacing any exception in flight.
                try {
                    FileUtils.forceDelete(uploadFile);
                } catch (IOException ex) {
                    throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, ex.getMessage());
                }
            }
            
            log.debug("getUpload end");
        }
    }
    
    /**
     * 
     * <p>
     * アップロードトランザクションを開始する。
     * 
     * <br>
     * 
     * @param configBean
     *            upload用の設定ファイルクラス
     * @param parameterBean
     *            アップロード用パラメータ
     * @return TransactResponseBean
     * @throws WebftException
     *             実行時例外
     */
    private TransactResponseBean transactBegin(UploadConfigBean configBean,
            UploadParameterBean parameterBean) throws WebftException {
        
        // Reads the registered name that executeUpload has already completed and adjusted, so the
        // server receives the final name, including any zip extension.
        String fileName = parameterBean.getRegisteredFileName();
        String updateFlag = configBean.getUpdateFlag().toLowerCase();
        String option1 = parameterBean.getOption1();
        String option2 = parameterBean.getOption2();
        String option3 = parameterBean.getOption3();
        
        TransactResponseBean transactResponseBean = null;
        // An object ID starts an update of that object. Otherwise the file is added under the
        // parent object ID, which at this point holds either the given ID or the one resolved from
        // the parent path.
        if (StringUtils.isNotBlank(parameterBean.getObjectId())) {
            /* アップロード先の設定をする（object_idのアップデート） */
            transactResponseBean = new TransactService().uploadBeginObjectId(
                    parameterBean.getObjectId(), fileName, updateFlag, option1,
                    option2, option3);
        } else if (StringUtils.isNotBlank(parameterBean.getParentObjectId())) {
            /* アップロード先の設定をする（object_idの指定した階層で追加） */
            transactResponseBean = new TransactService()
                    .uploadBeginParentObjectId(parameterBean
                            .getParentObjectId(), fileName, updateFlag,
                            option1, option2, option3);
        }
        
        return transactResponseBean;
    }
    
    /**
     * 
     * <p>
     * WEBFTサービスAPI：uploadを実行する。
     * 
     * <br>
     * 
     * @param configBean
     *            upload用の設定ファイルクラス
     * @param uploadFilePath
     *            アップロードファイルの絶対パス
     * @param operationId
     *            operation_id
     * @param dataCheckValue
     *            ファイルのデータチェック値（SHA-256ハッシュ値）
     * @return UploadResponseBean
     * @throws WebftException
     *             実行時例外
     */
    private UploadResponseBean uploadObject(UploadConfigBean configBean,
            String uploadFilePath, String operationId, String dataCheckValue)
            throws WebftException {
        
        // Size and last-modified time are taken from the file actually being sent, which may be
        // the zip or encrypted temp file, not the user's original.
        File uploadFile = new File(uploadFilePath);
        String size = String.valueOf(uploadFile.length());
        // File.lastModified returns 0 for a missing file, which would format as the epoch.
        String lastModified = dateLongToString(uploadFile.lastModified());
        
        /* 設定ファイルのデータチェック指定を確認し、データチェック指定の場合にデータチェックキーを指定する */
        String dataCheckFlag = configBean.getDataCheckFlag().toLowerCase();
        String comment = configBean.getComment();
        String saveLimit = configBean.getSaveLimit();
        String downloadLimit = configBean.getDownloadLimit();
        String updateFlag = configBean.getUpdateFlag().toLowerCase();
        
        String dataCheckValueParameter = null;
        // The check value is sent only when data checking is on. Otherwise an empty string is
        // passed, and the flag tells the server no check is expected.
        if ("true".equals(dataCheckFlag.toLowerCase())) {
            dataCheckValueParameter = dataCheckValue;
        } else {
            dataCheckValueParameter = "";
        }
        
        // The SHA-256 algorithm name is sent along with the value, so the server knows which
        // digest the check value was computed with.
        UploadResponseBean uploadResponseBean = new UploadService().upload(
                operationId, uploadFilePath, size, lastModified, dataCheckFlag,
                Constants.KEY_DIGEST_ALGORITHM_SHA256, dataCheckValueParameter, comment,
                saveLimit, downloadLimit, updateFlag);
        
        return uploadResponseBean;
    }
    
    /**
     * 
     * <p>
     * アップロードトランザクションをコミットする。
     * 
     * <br>
     * 
     * @param operationId
     *            operation_id
     * @return TransactResponseBean
     * @throws WebftException
     *             実行時例外
     */
    private TransactResponseBean transactCommit(String operationId)
            throws WebftException {
        
        // Commits the transaction identified by the begin call's operation ID. This is called only
        // after a successful upload.
        return new TransactService()
                .uploadCommit(operationId);
    }
    
    /**
     * 
     * <p>
     * アップロードトランザクションをロールバックする。
     * 
     * <br>
     * 
     * @param operationId
     *            operation_id
     * @return TransactResponseBean
     * @throws WebftException
     *             実行時例外
     */
    private TransactResponseBean transactRollback(String operationId)
            throws WebftException {
        
        // Rolls back the transaction for the operation ID. The caller retries only if the rollback
        // response reports success.
        return new TransactService()
                .uploadRollback(operationId);
    }
    
    /**
     * <p>
     * 外部設定ファイルを解析する
     * 
     * <br>
     * 
     * @param configFile
     *            外部設定ファイル
     * @return アップロード用の外部設定ファイルBean
     * @throws WebftException
     *             IOExceptionとSAXExceptionが発生した場合
     */
    private UploadConfigBean parseConfigFile(File configFile)
            throws WebftException {
        
        try {
            log.debug("parseConfigFile start");
            
            // Uses the Digester annotation rules declared on UploadConfigBean to map the XML
            // elements onto a new bean, which the parse call returns.
            return DigesterLoader.newLoader(
                    new FromAnnotationsRuleModule() {
                        @Override
                        protected void configureRules() {
                            bindRulesFrom(UploadConfigBean.class);
                        }
                    }).newDigester().parse(configFile);
        } catch (IOException e) {
            // A file that cannot be read and a file that is not well-formed XML get distinct
            // return codes.
            throw new WebftException(ReturnCodeConstants.RC_CONFIG_READ_ERROR, e.getMessage());
        } catch (SAXException e) {
            throw new WebftException(ReturnCodeConstants.RC_INVALID_CONFIG_XML_FORMAT, e.getMessage());
        } finally {
            log.debug("parseConfigFile end");
        }
    }
    
    /**
     * 
     * <p>
     * ミリ秒の日時をyyyyMMddHHmmssSSS形式の文字列に変換する。 ※lastModifiedの変換用メソッド
     * 
     * <br>
     * 
     * @param lastModified
     *            最終更新日時
     * @return 最終更新日時の文字列
     * @throws WebftException
     *             実行時例外
     */
    private String dateLongToString(long lastModified) throws WebftException {
        
        // Formats in the JVM default time zone. A new SimpleDateFormat is created per call, which
        // avoids sharing that non-thread-safe class.
        Date date = new Date(lastModified);
        SimpleDateFormat sdf = new SimpleDateFormat(Constants.DATE_FORMAT_YYYYMMDDHHMMSSSSS);
        return sdf.format(date);
    }
    
    /**
     * <p>
     * リトライ間隔（秒）だけ待機する
     * 
     * <br>
     * 
     * @param interval
     *            間隔（秒）
     * @throws WebftException
     *             実行時例外発生時
     */
    private void connectionSleep(int interval) throws WebftException {
        try {
            // Converts seconds to milliseconds, for example 5 to 5000. An interval of 0 skips the
            // sleep, so retries then follow each other immediately.
            interval = interval * 1000;
            if (interval != 0) {
                Thread.sleep(interval);
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait aborts the retry loop with the network error code.
            throw new WebftException(ReturnCodeConstants.RC_NETWORK_ERROR, e.getMessage());
        }
    }
}
