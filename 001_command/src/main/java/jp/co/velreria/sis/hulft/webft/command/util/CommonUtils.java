/*
 * Stateless static helpers: a random UUID without hyphens, removal of half-width and full-width
 * spaces, copying an HTTP response body into a file, date formatting and re-formatting, the
 * directory the code was loaded from, and the local host name. Each date method builds its own
 * SimpleDateFormat on every call, so no formatter is shared between callers; the only shared
 * member is the logger.
 */
package jp.co.velreria.sis.hulft.webft.command.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonUtils {

    /* ロガー */
    private static final Logger log = LoggerFactory.getLogger(CommonUtils.class);

    /**
     * 新しいUUIDを作成する
     * @return 新しいUUID
     */
    public static String newUniversallyUniqueIdentifier() {

        // A random UUID is 36 characters with four hyphens; removing them leaves 32 lowercase hex
        // digits.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * 半角空白および全角空白を取り除く文字列を返却する
     * @param str 変換したい文字列
     * @return 半角空白および全角空白を取り除く文字列を返却する
     */
    public static String removeBlank(String str) {

        // Removes only ASCII spaces and full-width spaces (U+3000); tabs and line breaks stay, and
        // null gives null.
        return StringUtils.remove(StringUtils.remove(str, " "), "　");
    }

    /**
     * パラメータで指定されたファイルへ、パラメータで指定されたストリームの内容を出力する
     * @param response ストリームを保持するレスポンス
     * @param destFile 書き込み先ファイル
     * @throws IOException ストリームを読み込めない或いは、ファイルへ書き込めない場合に発生
     */
    public static void createFileWithInputStream(HttpResponse response, File destFile)
            throws IOException {

        // A fresh 1 MiB buffer (Constants.BUFFER_SIZE) is allocated on every call.
        byte[] buffer = new byte[Constants.BUFFER_SIZE];
        int length = 0;

        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;

        try {
            bis = new BufferedInputStream(response.getEntity().getContent());
            bos = new BufferedOutputStream(new FileOutputStream(destFile));
            // read returns -1 only at end of stream, so the loop copies until then. A read or
            // write IOException propagates after the finally block has closed both streams.
            while ((length = bis.read(buffer)) >= 0) {
                bos.write(buffer, 0, length);
            }
        } finally {
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    log.debug("Failed to close the object.", e);
                }
            }
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    log.debug("Failed to close the object.", e);
                }
            }
        }
    }

    /**
     * フォーマット済みのシステム日付をもつ文字列を返却する
     * @return フォーマット済みのシステム日付をもつ文字列
     */
    public static String getFormattedSystemDateString() {

        // Formats the current time in the default time zone as 17 characters: yyyyMMddHHmmss plus
        // three millisecond digits.
        SimpleDateFormat sdformat = new SimpleDateFormat(Constants.DATE_FORMAT_YYYYMMDDHHMMSSSSS);
        return sdformat.format(new Date());
    }

    /**
     * Parses dateString with fromFormat and re-formats it with toFormat, returning "" when parsing
     * fails. For example, "yyyyMMdd" to "yyyyMMdd235959" appends a literal 235959 to the 8 date
     * digits.
     */
    public static String formatDate(String dateString, String fromFormat, String toFormat) {

        try {
            log.debug("dateFormat start");

            SimpleDateFormat sf = new SimpleDateFormat(fromFormat);
            // The default lenient parser reads only a leading match. Trailing text is ignored, and
            // an out-of-range field such as month 13 rolls into the next year instead of failing.
            Date date = sf.parse(dateString);

            sf = new SimpleDateFormat(toFormat);
            return sf.format(date);

        } catch (ParseException ex) {
            log.debug("formatDate: ParseException occurred", ex);
        } finally {
            log.debug("dateFormat end");
        }

        return "";
    }

    public static File getJarDirectory()
            throws Exception {

        String location = CommonUtils.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        // URLDecoder treats + as a space, so each + is first written as %2b to come back as a
        // literal +. For example, "a+b%20c.jar" becomes "a%2bb%20c.jar" and decodes to "a+b
        // c.jar".
        String replaced = location.replaceAll("\\+", "%2b");
        String decoded = URLDecoder.decode(replaced, "UTF-8");

        File file = new File(decoded);

        log.debug("location [" + location + "]");
        log.debug("replaced [" + replaced + "]");
        log.debug("decoded  [" + decoded + "]");
        log.debug("absolute [" + file.getAbsolutePath() + "]");
        log.debug("exists   [" + file.exists() + "]");

        if (file.exists()) {
            // For a jar this is the folder that holds it. When running from a classes directory,
            // the location is that directory, so its parent is returned.
            return file.getParentFile();
        }

        throw new FileNotFoundException(decoded);
    }

    public static String getClientHost() {
        try {
            // Any failure to resolve the local host yields "" instead of an exception.
            InetAddress localhost = InetAddress.getLocalHost();
            return localhost.getHostName();
        } catch (UnknownHostException e) {
            // nop
        }
        return "";
    }
}
