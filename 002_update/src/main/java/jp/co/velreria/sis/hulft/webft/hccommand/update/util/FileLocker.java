/*
 * Prevents concurrent runs by holding an operating-system file lock on a file in the temp
 * directory next to the running jar. The constructor only ensures that directory exists and
 * chooses the file. lock opens the file and takes a non-blocking exclusive lock, throwing a
 * WebftException with a separate return code for each way it can fail, including when another
 * process already holds the lock. release gives up the lock, then closes the channel and stream
 * that lock opened.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.PATH_SEPARATOR;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 排他ロック用ユーティリティクラス<br/>
 *
 */
public class FileLocker {

	/**
	 * ロガー
	 */
	private static final Logger log = LoggerFactory.getLogger(FileLocker.class);

	private File lockFile;
	private FileOutputStream lockStream;
	private FileChannel lockChannel;
	private FileLock lock;
	/**
	 * コンストラクタ<br/>
	 *
	 * @param lockFileName ロックファイル名
	 * @throws WebftException
	 */
	public FileLocker(String lockFileName) throws WebftException {

		String directoryPath = CommonUtils.getJarFilePath() + PATH_SEPARATOR + Constants.TEMPORARY_DIRECTORY;
		File directory = new File(directoryPath);

		if (!directory.exists()) {
			try {
				FileUtils.forceMkdir(directory);
			} catch (IOException e) {
				throw new WebftException(ReturnCodeConstants.RC_LOCKFILE_MKDIR_ERROR, e);
			}
		}

		File lockFile = new File(directory, lockFileName);
		// The lock file is deleted when the JVM exits normally.
		lockFile.deleteOnExit();

		log.debug("lockFile [" + lockFile.getAbsolutePath() + "]");

		this.lockFile = lockFile;
	}
	public boolean isLocked() {
		// True only after a successful lock and before release.
		return !(null == lock);
	}
	public void lock() throws WebftException {
		lockStream  = null;
		lockChannel = null;
		lock        = null;

		try {
			// Creates the file if needed and truncates it; a missing or unwritable directory
			// surfaces here as the create-error code.
			lockStream = new FileOutputStream(lockFile);
		} catch (FileNotFoundException e) {
			throw new WebftException(ReturnCodeConstants.RC_LOCKFILE_CREATE_ERROR, e);
		}

		lockChannel = lockStream.getChannel();
		try {
			// tryLock returns null at once when another process holds the lock, instead of
			// waiting. An overlapping lock from this same JVM throws OverlappingFileLockException,
			// which is caught here.
			lock = lockChannel.tryLock();
		} catch (Exception e) {
			throw new WebftException(ReturnCodeConstants.RC_LOCKFILE_GET_CHANNEL_ERROR, e);
		}

		if (null == lock) {
			throw new WebftException(ReturnCodeConstants.RC_LOCKFILE_LOCK_ERROR);
		}
	}
	public void release() {
		// The lock is released before its channel and stream are closed; a failure to release is
		// only logged.
		if (lock != null) try { lock.release(); } catch (IOException e) { log.error(e.getMessage(), e); }
		CloseableUtils.close(lockChannel, lockStream);
		lock = null;
	}
}
