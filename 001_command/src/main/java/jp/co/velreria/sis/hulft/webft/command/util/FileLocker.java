/*
 * Takes an exclusive, non-blocking lock on one file through a FileChannel and turns each way of
 * failing into its own return code. The lock file is given as a path or File, or is built in a
 * temp folder under the jar directory from the normalized group ID, the user ID and a UUID.
 * Because of the UUID, two lockers built from the same IDs use different files. lock() opens the
 * stream, takes its channel and tries the lock; isLocked() reports whether a lock is held;
 * release() frees the lock and hands the channel and stream to CloseableUtils.close. The stream,
 * channel and lock fields are set by lock() and cleared by release(), so calls go lock, then
 * release.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import jp.co.velreria.sis.hulft.webft.command.WebftException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileLocker {

    private static final Logger log = LoggerFactory.getLogger(FileLocker.class);

    /**
     * ロックファイル
     */
    private File lockFile;

    /**
     * ロックファイルのストリーム
     */
    private FileOutputStream lockStream;

    /**
     * ロックファイルのチャネル
     */
    private FileChannel lockChannel;

    /**
     * ファイルロック
     */
    private FileLock lock;

    /**
     * コンストラクタ。
     *
     * @param lockFileName ロックファイルのフルパス
     */
    public FileLocker(final String lockFileName) {
        // Only builds the File object; nothing is created on disk until lock() opens it.
        lockFile = new File(lockFileName);
    }

    /**
     * コンストラクタ。
     *
     * @param lockFile ロックファイル
     */
    public FileLocker(final File lockFile) {
        // Stored as given, without checks; the file is first opened in lock().
        this.lockFile = lockFile;
    }

    /**
     * コンストラクタ。
     *
     * @param  groupId グループID
     * @param  userId  ユーザID
     * @throws WebftException（RC81000）ロックファイル用ディレクトリ作成時に発生した例外をラップして送出
     */
    public FileLocker(String groupId, String userId) throws WebftException{
        // Declared outside the try so the directory is still in scope when the lock file is built
        // below.
        File directory = null;
        try {
            // jar配置ディレクトリ配下にtempフォルダ作成。
            directory = new File(CommonUtils.getJarDirectory(), Constants.TEMPORARY_DIRECTORY);
            // forceMkdir also creates missing parent folders. Any exception from locating or
            // creating the folder is wrapped as 81000.
            if(!directory.exists()){
                FileUtils.forceMkdir(directory);
            }
        } catch (Exception e) {
            // ○81000 ファイルロック用ディレクトリ作成失敗
            throw new WebftException(ReturnCodeConstants.RC_LOCKFILE_MKDIR_ERROR, e);
        }

        // グループID
        log.debug("before StringUtils.defaultString(groupId) [" + groupId + "]");
        // Normalizes the group ID in three steps: null becomes an empty string, surrounding
        // whitespace is trimmed, then letters are lower-cased. For example, " Sales " gives
        // "sales" and null gives an empty string, so the word "null" never appears in the file
        // name.
        groupId = StringUtils.defaultString(groupId);
        log.debug("before StringUtils.trim(groupId) [" + groupId + "]");
        groupId = StringUtils.trim(groupId);
        log.debug("before StringUtils.lowerCase(groupId) [" + groupId + "]");
        groupId = StringUtils.lowerCase(groupId);

        // ユーザID
        log.debug("before StringUtils.defaultString(userId) [" + userId + "]");
        // The user ID gets the same three steps. With the group above and user "Bob", the name
        // becomes "sales_bob_" followed by a UUID and ".lock".
        userId = StringUtils.defaultString(userId);
        log.debug("before StringUtils.trim(userId) [" + userId + "]");
        userId = StringUtils.trim(userId);
        log.debug("before StringUtils.lowerCase(userId) [" + userId + "]");
        userId = StringUtils.lowerCase(userId);

        // 「{グループID}_{ユーザID}_{UUID}.lock」の形式でロックファイル名を作成
        String lockFileName =
              groupId
            + "_"
            + userId
            + "_"
            + CommonUtils.newUniversallyUniqueIdentifier()
            + ".lock";
        log.debug("lockFileName [" + lockFileName + "]");

        // tempフォルダ配下のロックファイル。JVM終了時に削除する。
        File lockFile = new File(directory, lockFileName);
        // The file is deleted only when the JVM ends normally; release() leaves the file in place.
        lockFile.deleteOnExit();
        log.debug("lockFile [" + lockFile.getAbsolutePath() + "]");

        // The local variable shadows the field, so only this assignment makes the built file the
        // one that lock() opens.
        this.lockFile = lockFile;

    }

    /**
     * lockメソッドでロックを取得済みであればtrue。
     *
     * @return true:ファイルがロックされている false:ファイルがロックされていない。
     */
    public boolean isLocked(){
        // True only after lock() has succeeded and before release(). A failed lock() clears the
        // field first, so it reports false.
        return null != this.lock;
    }

    /**
     * ロック実行。
     *
     * @throws WebftException (RC81001)ロックファイルの出力ストリームを開けない場合に例外をラップして送出
     *                        (RC81002)ロック取得時に例外が発生した場合に例外をラップして送出
     *                        (RC81003)ロック取得失敗。
     */
    public void lock() throws WebftException{

        // Resets all three fields before trying, so that if any step below throws, isLocked()
        // returns false.
        this.lockStream = null;
        this.lockChannel = null;
        this.lock = null;

        try {
            // Opening for output creates the file if it is absent and truncates it if it exists.
            // It fails with FileNotFoundException if, for example, the folder is missing or the
            // path is a directory.
            this.lockStream = new FileOutputStream(this.lockFile);

        } catch (FileNotFoundException e) {
            // ○81001 ロックファイル作成失敗
            throw new WebftException(ReturnCodeConstants.RC_LOCKFILE_CREATE_ERROR, e);
        }


        // The channel comes from an output stream, so it is writable, which the exclusive lock
        // taken by tryLock() needs.
        this.lockChannel = this.lockStream.getChannel();

        try {
            // tryLock() does not wait. It locks the whole file, or returns null at once if another
            // program holds an overlapping lock. An exception, such as a lock this JVM already
            // holds, is mapped to 81002.
            this.lock = this.lockChannel.tryLock();
        } catch (Exception e) {
            // ○81002 ロック取得時の例外
            throw new WebftException(ReturnCodeConstants.RC_LOCKFILE_GET_CHANNEL_ERROR, e);
        }

        // A null lock means another process holds the file. The stream and channel stay open here
        // until release() hands them to CloseableUtils.close.
        if(null == this.lock){
            // ○81003 ロック取得失敗（他プロセスがロック中）
            throw new WebftException(ReturnCodeConstants.RC_LOCKFILE_LOCK_ERROR);
        }
    }

    /**
     * ロック解放。
     */
    public void release(){
        // Releases only a lock that was obtained. An IOException is logged and not thrown, so the
        // channel and stream are still passed on below.
        if(null != this.lock){
            try {
                this.lock.release();
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        }
        // This runs even when no lock was held, so resources left open by a failed lock() also
        // reach CloseableUtils.close.
        CloseableUtils.close(this.lockChannel, this.lockStream);
        // Clearing the lock makes isLocked() false. The file itself is not deleted.
        this.lock = null;
    }

}
