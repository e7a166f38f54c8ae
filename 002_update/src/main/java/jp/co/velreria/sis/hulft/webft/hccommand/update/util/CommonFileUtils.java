package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonFileUtils {

	private static final Logger log = LoggerFactory.getLogger(CommonFileUtils.class); // ロガー

	/**
	 * 第一引数のファイルを第二引数にムーブする。<br/>
	 * 
	 * @param srcPath 移動元パス
	 * @param destPath 移動先パス
	 */
	public static void move(String srcPath, String destPath) throws IOException {

		File inFile = new File(srcPath);
		File outFile = new File(destPath);

		// Copying and then deleting also works across file systems, unlike a rename. If the copy
		// fails, the source is left in place; a source that cannot be deleted fails the move too.
		// The IOException is rethrown.
		try {

			//ファイルの移動（コピー後に移動元を削除）
			FileUtils.copyFile(inFile, outFile);
			if (!inFile.delete()) {
				throw new IOException("Failed to delete " + srcPath);
			}

		} catch (IOException e) {

			log.debug("File Move Error", e);
			throw e;

		}
	}
}
