/*
 * Starts one StandinServer per test class with a single account, writes XML config files that
 * point at it, and runs a command through ExecutorFactory.createApiExecutor and then execute while
 * capturing standard output. The server has to be started before config is called, because config
 * reads server.port() to build the URL. Result pairs the captured text with the WebftException
 * error code, or 0 when none was thrown.
 */
package jp.co.velreria.sis.hulft.webft.command;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.StandinServer;

/**
 * Runs hccommand commands as Main joins them (ExecutorFactory, then execute) against the stand-in
 * server on a free loopback port.
 */
public abstract class StandinSupport {

    /**
     * These must equal the values handed to StandinServer.start, so that the default config logs
     * in as the server's only starting account.
     */
    protected static final String GROUP = "grp01";
    protected static final String USER = "usr01";
    protected static final String PASSWD = "pass01";

    /**
     * Shared by every test of a subclass: set in startServer and stopped in stopServer.
     */
    protected static StandinServer server;

    /**
     * A static temp directory serves the whole class, so config files from different tests pile up
     * here side by side.
     */
    @TempDir
    protected static Path dir;

    /** What one command printed, and its error code (0 on success). */
    public static class Result {
        public final String out;
        public final int code;

        Result(String out, int code) {
            this.out = out;
            this.code = code;
        }
    }

    @BeforeAll
    static void startServer() throws IOException {
        // Port 0 lets the system pick a port, which server.port() later reports. The null jar path
        // makes the client-app APIs answer not found.
        server = StandinServer.start(0, GROUP, USER, PASSWD, null);
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    /** Writes a config file for the first account with the given specific element content. */
    protected static File config(String specific) throws IOException {
        return config(GROUP, USER, PASSWD, specific);
    }

    protected static File config(String group, String user, String passwd, String specific) throws IOException {
        // specific is inserted as raw XML, not escaped. For example, config("") yields an empty
        // specific element.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<webft><common>"
                + "<info_connection><server_url>http://127.0.0.1:" + server.port() + "</server_url></info_connection>"
                + "<info_login><group_id>" + group + "</group_id><user_id>" + user + "</user_id><passwd>" + passwd
                + "</passwd></info_login></common><specific>" + specific + "</specific></webft>\n";
        // createTempFile gives each call its own name, so several configs in one test do not
        // overwrite each other.
        Path file = Files.createTempFile(dir, "config", ".xml");
        Files.writeString(file, xml);
        return file.toFile();
    }

    /** Runs one command: -cmd NAME -config FILE and the options given. */
    protected static Result run(String cmd, File config, String... options) {
        // For example, run("X", f, "-a", "1") builds the array -cmd X -config path -a 1, which has
        // 6 elements.
        String[] args = new String[options.length + 4];
        args[0] = "-cmd";
        args[1] = cmd;
        args[2] = "-config";
        args[3] = config.getPath();
        System.arraycopy(options, 0, args, 4, options.length);
        // The original stream is kept so the finally block can restore it even when execute
        // throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        int code = 0;
        try {
            // Exceptions other than WebftException propagate and fail the test, though stdout is
            // still restored first.
            ExecutorFactory.createApiExecutor(args).execute(args);
        } catch (WebftException e) {
            code = e.getErrorCode();
        } finally {
            System.setOut(stdout);
        }
        // Decodes with UTF-8, the same charset the capturing PrintStream encodes with.
        return new Result(out.toString(StandardCharsets.UTF_8), code);
    }
}
