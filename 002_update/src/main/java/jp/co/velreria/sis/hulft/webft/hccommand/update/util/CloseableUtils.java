package jp.co.velreria.sis.hulft.webft.hccommand.update.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and channels, skipping nulls and ignoring errors on close.
 */
public class CloseableUtils {

    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                // 閉じる際の異常は無視する
            }
        }
    }
}
