/*
 * Static helpers for the updater. They locate the running jar's directory and the temp paths under
 * it, write an HTTP response body to a file, hash a file with SHA-256 into lowercase hex, read a
 * jar manifest attribute and read a token from standard input. getJarDirectory is the base of
 * getJarFilePath, which getTempDirPath and getTempHccommandFullPath build on, so a failure there
 * surfaces from all of them as a WebftException with the jar-path return code. The input helper
 * keeps its Scanner in static fields that are shared across calls.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.CONSTANTS_STR_FALSE;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.CONSTANTS_STR_TRUE;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.DEFAULT_HCCOMMAND_FILE_NAME;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.PATH_SEPARATOR;
import static jp.co.velreria.sis.hulft.webft.hccommand.update.util.Constants.TEMPORARY_DIRECTORY;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import jp.co.velreria.sis.hulft.webft.hccommand.update.WebftException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonUtils {

	/**
	 * ロガー
	 */
	private static final Logger log = LoggerFactory.getLogger(CommonUtils.class);



	/** ハッシュアルゴリズム（SHA-256） */
	public static final String KEY_DIGEST_ALGORITHM_SHA256 = "SHA-256";
	/** 16進数表記の文字 */
	public static final char[] hexChar = {
		'0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	/**
	 * カレントディレクトリのdirパスを取得する<br/>
	 *
	 * @return String カレントディレクトリのdirパス
	 */
	public static String getCurrentDirPath() {

		// This is the process working directory, which can differ from the jar's directory
		// returned by getJarFilePath.
		return System.getProperty("user.dir");
	}

	/**
	 * jarファイル自身の置かれているディレクトリのフルパスを返す<br/>
	 *
	 * @return String jarファイルの置かれているディレクトリのフルパス
	 * @throws WebftException
	 */
	public static String getJarFilePath() throws WebftException {

		File fileJarDirectory = null;

		try {

			fileJarDirectory = getJarDirectory();

		} catch (Exception e) {

			// Any failure is replaced by the jar-path return code without the cause, including the
			// FileNotFoundException thrown when the decoded location does not exist.
			throw new WebftException(ReturnCodeConstants.RC_JARPATH_ERROR);
		}

		log.debug("path [" + fileJarDirectory.getPath() + "]");

		// Jarの置かれているディレクトリのフルパスを返す
		return fileJarDirectory.getPath();
	}

	/**
	 * hcupdateの解凍先temporaryディレクトリを取得する<br/>
	 *
	 * @return temporaryディレクトリのパス
	 * @throws WebftException
	 */
	public static String getTempDirPath() throws WebftException {

		// The result ends with a separator, so getTempHccommandFullPath yields, for example,
		// "/app/temp//hccommand.jar"; java.io.File collapses the doubled separator.
		return getJarFilePath() + PATH_SEPARATOR + TEMPORARY_DIRECTORY + PATH_SEPARATOR;
	}


	/**
	 * hcupdateの解凍先hccommand.jarのフルパスを取得する<br/>
	 *
	 * @return 解凍先のhccommand.jarパス
	 * @throws WebftException
	 */
	public static String getTempHccommandFullPath() throws WebftException {

		return getTempDirPath() +  PATH_SEPARATOR + DEFAULT_HCCOMMAND_FILE_NAME;
	}

	/**
	 * 渡されたPath（ファイル or ディレクトリ）のディレクトリ部のパスを取得する<br/>
	 *
	 * @param path ディレクトリ部を取得したいパス
	 * @return String pathのディレクトリ部
	 */
	public static String getDirPathFromPath(String path) {

		File file = new File(path);

		// Returns null when the path has no directory part, as for a bare "hccommand.jar".
		return file.getParent();
	}

	/**
	 * 渡されたHTTPレスポンスの添付ファイル（バイナリ）からファイルを作成する<br/>
	 *
	 * @param response HTTPレスポンス
	 * @param destFile 作成ファイル
	 * @throws IOException 添付ファイルの取得、ファイル作成でエラーが起きた場合
	 */
	public static void createFileWithInputStream(HttpResponse response, File destFile) throws IOException {

		byte buffer[] = new byte[1024];
		int  length = 0;
		BufferedOutputStream bos = null;
		BufferedInputStream  bis = null;

		try {

			bis = new BufferedInputStream(response.getEntity().getContent());
			bos = new BufferedOutputStream(new FileOutputStream(destFile));

			// read returns -1 only at end of stream, so the whole body is copied in chunks of up
			// to 1024 bytes.
			while( (length = bis.read(buffer)) >= 0 ) {
				bos.write(buffer, 0, length);
			}

		} finally {


			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					log.debug("Failed to close the object.", e);
					throw e;
				}
			}
			// The output is closed last, and closing the BufferedOutputStream flushes its
			// remaining buffered bytes to destFile.
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					log.debug("Failed to close the object.", e);
					throw e;
				}
			}
		}

	}

	/**
	 * Clientの保持するファイルのSHA-256ハッシュ値を算出する<br/>
	 *
	 * @param fileName ハッシュ値を算出するファイル名
	 * @return 16進数文字列のハッシュ値
	 * @throws WebftException
	 */
	public static String sha256Hex(String fileName)  throws WebftException {
		InputStream fis = null;
		try {
			log.debug("sha256Hex start");
			MessageDigest md = MessageDigest.getInstance(KEY_DIGEST_ALGORITHM_SHA256);
			fis = new FileInputStream(fileName);
			byte[] buffer = new byte[1024];
			int numRead = 0;
			// read returns -1 at end of file, which ends the loop; each chunk read is fed to the
			// digest in order.
			while ( (numRead = fis.read(buffer)) > 0) {
				md.update(buffer, 0, numRead);
			}

			byte[] hash = md.digest();
			// A SHA-256 digest is 32 bytes, so the result is 64 lowercase hex characters.
			return toHexString(hash);

		} catch (NoSuchAlgorithmException e) {
			// Missing algorithm, missing file and read errors all map to the same hash-calculation
			// return code and differ only in the message.
			throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
		} catch (FileNotFoundException e) {
			throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
		} catch (IOException e) {
			throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					// An exception thrown from finally replaces whatever the try block returned or
					// threw.
					throw new WebftException(ReturnCodeConstants.RC_HASH_CALCULATION_ERROR, e.getMessage());
				}
			}
			log.debug("sha256Hex end");
		}
	}

	/**
	 * バイト配列を16進数文字列に変換する<br/>
	 *
	 * @param bytes 変換するバイト配列
	 * @return 16進数文字列
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// The masks discard the sign extension from byte to int; for example, 0xA7 (-89) gives
			// (0xA0 >>> 4) = 10 → 'a' and 0x07 → '7', so the result is "a7".
			sb.append(hexChar[(bytes[i] & 0xf0) >>> 4]); // 4bit分右シフト
			sb.append(hexChar[bytes[i] & 0x0f]);         // 0x0fのAND
		}
		return sb.toString();
	}

	/** inputKeyのScannerと、その読む標準入力 */
	private static Scanner scan;
	/**
	 * Records which stream the Scanner wraps, so the Scanner is rebuilt only when System.in has
	 * been replaced.
	 */
	private static InputStream scanIn;

	/**
	 * キー入力
	 * 標準入力から入力を受け付ける
	 *
	 * @return 入力された文字列
	 */
	public static String inputKey () {
		// One Scanner per System.in, never closed: closing it would close System.in for the next prompt.
		if (scanIn != System.in) {
			scanIn = System.in;
			scan = new Scanner(scanIn);
		}

		// next blocks until a whitespace-delimited token arrives and throws NoSuchElementException
		// once input has ended.
		return scan.next();
	}

	/**
	 * true or false 文字列の true or falseの判定を行う
	 *
	 * @param booleanStr 判定する文字列
	 * @return true または false の文字列の場合 true
	 */
	public static boolean isBooleanStr(String booleanStr) {

		// Case is ignored but spaces are not removed: "TRUE" passes, while " true" fails because
		// its lowercase form still has the space.
		if (StringUtils.isNotBlank(booleanStr) && (StringUtils.lowerCase(booleanStr).equals(CONSTANTS_STR_TRUE) || StringUtils.lowerCase(booleanStr).equals(CONSTANTS_STR_FALSE))) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * マニフェストファイルから指定したキーの値を取得する<br />
	 *
	 * @param jarPath jarファイルのパス
	 * @param key マニュフェストキー
	 * @return マニフェストファイルから取得した値
	 */
	public static String getManifestFileValue(String jarPath, String key) throws Exception {
		JarInputStream in = null;
		String value = null;
		try {
			in = new JarInputStream(new FileInputStream(jarPath));
			Manifest manifest = in.getManifest();
			// getValue returns null when the key is not among the main attributes.
			value = manifest.getMainAttributes().getValue(key);
		} catch (Exception e) {
			throw e;
		} finally {
			// Closing the JarInputStream also closes the FileInputStream it wraps; closeQuietly
			// ignores errors during close.
			IOUtils.closeQuietly(in);
		}

		return value;
	}

	/**
	 * 実行されるJARファイルが置いてあるディレクトリを返す<br/>
	 *
	 * @return 実行されるJARファイルが置いてあるディレクトリ
	 * @throws Exception
	 */
	public static File getJarDirectory() throws Exception {
		// The code source location is URL-encoded; when running from a jar it is the jar file, and
		// when running from a classes directory it is that directory.
		String location = CommonUtils.class.getProtectionDomain().getCodeSource().getLocation().getPath();

		//デコードで+が空白にならないよう%2bに置換
		String replaced = location.replaceAll("\\+", "%2b");

		//デコード
		String decoded = URLDecoder.decode(replaced, "UTF-8");

		File file = new File(decoded);

		log.debug("location [" + location + "]");
		log.debug("replaced [" + replaced + "]");
		log.debug("decoded  [" + decoded  + "]");
		log.debug("absolute [" + file.getAbsolutePath() + "]");
		log.debug("exists   [" + file.exists() + "]");

		// Returns the directory that contains the jar, or the parent of the classes directory when
		// classes are loaded from a directory.
		if (file.exists()) return file.getParentFile();

		throw new FileNotFoundException(decoded);
	}
}
