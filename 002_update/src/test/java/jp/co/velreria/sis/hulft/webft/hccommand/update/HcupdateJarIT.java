/*
 * Launches the built hcupdate.jar in a child JVM and checks its exit code and standard output. One
 * test runs it without a config and expects exit 1 and ERROR:20001. The other serves the built
 * hccommand.jar from a StandinServer, has hcupdate install it into a temp directory, then runs the
 * installed jar with -version. The jar paths are relative, so the tests depend on the working
 * directory being the module's directory.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandinServer;

/**
 * Runs the built hcupdate.jar as a user does, against the stand-in serving the built hccommand.jar.
 */
class HcupdateJarIT {

    /** Runs java -jar; returns its exit code and what it printed on stdout. */
    static String[] java(String... args) throws Exception {
        String[] command = new String[args.length + 2];
        // Using java.home makes the child run on the same Java installation as the test.
        command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        command[1] = "-jar";
        System.arraycopy(args, 0, command, 2, args.length);
        // Standard error is discarded, so only stdout is compared. Stdout is read to the end
        // before waitFor.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        // The result is exit code then trimmed output, so a join with a space gives for example "1
        // ERROR:20001".
        return new String[] {String.valueOf(process.waitFor()), out};
    }

    @Test
    void withoutConfigEndsIn20001() throws Exception {
        assertEquals("1 ERROR:20001", String.join(" ", java("target/hcupdate.jar")));
    }

    @Test
    void installsTheServedHccommandWhichThenRuns(@TempDir Path dir) throws Exception {
        StandinServer server = StandinServer.start(0, "grp01", "usr01", "pass01", "../001_command/target/hccommand.jar");
        try {
            Path config = Files.writeString(dir.resolve("hcupdate.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<webft><common>"
                    + "<info_connection><server_url>http://127.0.0.1:" + server.port() + "</server_url></info_connection>"
                    + "<info_login><group_id>grp01</group_id><user_id>usr01</user_id><passwd>pass01</passwd></info_login>"
                    + "</common><specific></specific></webft>\n");
            Path installed = dir.resolve("hccommand.jar");
            // force_flag true replaces the jar without the y/n prompt, so no input is needed.
            String[] update = java("target/hcupdate.jar", "-config", config.toString(), "-hccommand", installed.toString(),
                    "-force_flag", "true");
            // The printed output is the failure message, which shows hcupdate's error when the
            // exit code is not 0.
            assertEquals("0", update[0], update[1]);
            // project.version must be set as a system property by the build. If it is not, the
            // expected text ends in "null".
            assertEquals("0 hccommand version " + System.getProperty("project.version"),
                    String.join(" ", java(installed.toString(), "-version")));
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            server.stop();
        }
    }
}
