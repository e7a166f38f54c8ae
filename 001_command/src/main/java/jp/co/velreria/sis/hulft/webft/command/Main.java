/*
 * Runs the command-line tool and turns the outcome into stdout text and a process exit status.
 * main scans for -version first and exits before any executor is created. Otherwise the status
 * stays RC_NORMAL only when both factory creation and execute finish without throwing. getVersion
 * reads the HCCommand-Version attribute from the manifest of the JAR or directory holding Main.
 */
package jp.co.velreria.sis.hulft.webft.command;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.jar.Manifest;

import jp.co.velreria.sis.hulft.webft.command.executor.ApiExecutor;
import jp.co.velreria.sis.hulft.webft.command.util.ReturnCodeConstants;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main Call
 * hccommandのエントリポイントです。
 * mainクラスは引数の解析を行った後、ExecutorFactoryクラスを使用してパラメタに対応した各アダプターの実行クラスを作成し、処理の実行を依頼します。
 * WebftExceptionが発生した場合は、戻り値にエラーコードをセットしてログ出力を行います。
 * WebftException以外の例外が発生した場合は、99999の戻り値を返して各種例外メッセージを出力します。
 * 
 */
public final class Main {

    /** ログ **/
    private static final Logger log = LoggerFactory.getLogger(Main.class);

    /**
     * mainです。
     * 
     * @param args 引数
     */
    @SuppressWarnings("resource")
    public static void main(String[] args) {

        // -version引数のチェック
        for (String arg : args) {
            // trimToEmpty turns a null element into "", so no null check is needed; an argument
            // such as " -VERSION " anywhere in the list is recognised and prints the version
            // without running any command.
            if (StringUtils.trimToEmpty(arg).equalsIgnoreCase("-version")) {
                try {
                    System.out.println(getVersion());
                    // System.exit does not return, so the loop ends at the first -version and
                    // nothing below runs; this is the only path that exits 0 without an executor.
                    System.exit(0);
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                    // A manifest failure, such as getResource finding nothing or the package path
                    // missing from the URL, ends with exit 1 and no "ERROR:" line on stdout.
                    System.exit(1);
                }
            }
        }

        // 戻り値
        int status = ReturnCodeConstants.RC_NORMAL;

        // Starts empty so the end log in finally has a value when the factory throws; an unknown
        // command logs "API Executor end   [] ReturnCode: " followed by its code.
        String apiExecutorName = "";

        try {
            ApiExecutor apiExecutor = ExecutorFactory.createApiExecutor(args);
            log.debug("API Executor [" + apiExecutor.getClass().getName() + "]");
            // Set only after creation succeeds, so an exception thrown by execute still logs the
            // executor's name.
            apiExecutorName = apiExecutor.getClass().getSimpleName();
            log.info("API Executor Start [" + apiExecutorName + "]");
            apiExecutor.execute(args);

        } catch (WebftException e) {
            log.warn(e.getMessage(), e);
            // The exception's own code becomes the status, so a failure inside execute reports
            // whatever code the executor chose.
            status = e.getErrorCode();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            status = ReturnCodeConstants.RC_SYSTEM_ERROR;
        } finally {
            // APIの実行終了と戻り値をログに出力
            log.info("API Executor end   [" + apiExecutorName + "] ReturnCode: " + status);
        }

        // 異常時にエラーコードを標準出力に出力します。
        if (status != ReturnCodeConstants.RC_NORMAL) {
            // Printed after finally, so the end log line is written before this line appears on
            // stdout.
            System.out.println("ERROR:" + status);
        }

        // Every status other than RC_NORMAL collapses to exit code 1, so a caller needing the
        // specific code must read the "ERROR:" line printed above.
        System.exit(status == ReturnCodeConstants.RC_NORMAL ? 0 : 1);

    }

    /**
     * Version情報を取得します。
     * 
     * 
     * @return バージョン情報
     * @throws MalformedURLException MalformedURLException
     * @throws IOException IOException
     */
    private static String getVersion() throws MalformedURLException, IOException {
        // The manifest is found by cutting this class's URL at its package path. For example,
        // "jar:file:/app/cmd.jar!/jp/co/velreria/sis/hulft/webft/command/Main.class" becomes
        // "jar:file:/app/cmd.jar!/META-INF/MANIFEST.MF". A missing HCCommand-Version attribute
        // yields "hccommand version null".
        final Class<Main> clazz = Main.class;

        // 1. クラスファイル名
        final String classFilename = clazz.getSimpleName() + ".class";

        // 2. クラスファイル名を含むURL
        final String externalForm = clazz.getResource(classFilename).toExternalForm();

        // 3. パッケージ名
        final String packageName = clazz.getPackage().getName();

        // 4. パッケージ名セパレータ変換
        final String replacePackageName = StringUtils.replace(packageName, ".", "/");

        // 5. JAR名
        final String jar = externalForm.substring(0, externalForm.lastIndexOf(replacePackageName));

        // 6. マニフェスト名
        final String manifestUrl = jar + "META-INF/MANIFEST.MF";
        // The cut above uses lastIndexOf, so only the last occurrence of the package path, the one
        // right before Main.class, is removed; these debug lines show each step when the resulting
        // manifest URL is wrong.
        log.debug("classFilename" + "[" + classFilename + "]");
        log.debug("externalForm" + "[" + externalForm + "]");
        log.debug("packageName" + "[" + packageName + "]");
        log.debug("replacePackageName" + "[" + replacePackageName + "]");
        log.debug("jar" + "[" + jar + "]");
        log.debug("specifies" + "[" + manifestUrl + "]");

        // 7. マニフェスト読み込み
        InputStream inputStream = new URL(manifestUrl).openStream();

        // 8. マニフェストからバージョン取得
        Manifest manifest = new Manifest(inputStream);

        // 9. バージョンを返却
        String version = manifest.getMainAttributes().getValue("HCCommand-Version");

        // 10. ストリームを閉じる
        inputStream.close();

        // 11. 「hccommand version」をつけて返却
        return "hccommand version " + version;
    }
}
