package jp.co.velreria.sis.hulft.webft.hccommand.update;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Runs the built hcupdate.jar as a user does.
 */
class HcupdateJarIT {

    @Test
    void withoutConfigEndsIn20001() throws Exception {
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-jar", "target/hcupdate.jar").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(1, process.waitFor());
        assertEquals("ERROR:20001", out);
    }
}
