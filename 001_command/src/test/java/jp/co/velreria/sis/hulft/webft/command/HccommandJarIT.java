/*
 * Starts the packaged jar in a separate JVM, as a user would, and checks its exit code and
 * standard output.
 */
package jp.co.velreria.sis.hulft.webft.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Runs the built hccommand.jar as a user does.
 */
class HccommandJarIT {

    /** Runs the jar; returns its exit code and what it printed on stdout. */
    static String[] runJar(String... args) throws Exception {
        // The command is the current JVM's java binary, -jar, the jar path relative to the working
        // directory, and then the given arguments.
        String[] command = new String[args.length + 3];
        command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        command[1] = "-jar";
        command[2] = "target/hccommand.jar";
        System.arraycopy(args, 0, command, 3, args.length);
        // Standard error is discarded, so only stdout is compared.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Stdout is read to the end before waitFor, so the child cannot block on a full output
        // pipe.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        return new String[] {String.valueOf(process.waitFor()), out};
    }

    @Test
    void versionPrintsTheManifestVersion() throws Exception {
        // Expects exit code 0 and a version line built from the project.version system property.
        String[] result = runJar("-version");
        assertEquals("0", result[0]);
        assertEquals("hccommand version " + System.getProperty("project.version"), result[1]);
    }

    @Test
    void unknownCommandEndsInItsErrorCode() throws Exception {
        // The config file is left empty; the run expects exit code 1 and ERROR:20001 for the
        // unknown command name.
        File config = File.createTempFile("config", ".xml");
        config.deleteOnExit();
        String[] result = runJar("-cmd", "nosuch", "-config", config.getPath());
        assertEquals("1", result[0]);
        assertEquals("ERROR:20001", result[1]);
    }
}
