/*
 * Runs hcupdate in-process, as its Main does: the parameter check first, then HcupdateExecutor. It
 * runs against a StandinServer serving a generated 2.0.0 jar, with answers typed on System.in, and
 * checks the prompts, the error code and the installed file. The server, config and served bytes
 * are shared by the class. Each test gets its own directory for the installed jar, so tests do not
 * see each other's files. run turns a WebftException into "ERROR:code" and any other exception
 * into ERROR:99999.
 */
package jp.co.velreria.sis.hulft.webft.hccommand.update;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.velreria.sis.hulft.webft.hccommand.update.executor.HcupdateExecutor;
import jp.co.velreria.sis.hulft.webft.hccommand.update.util.CommandUtils;
import jp.co.velreria.sis.hulft.webft.hccommand.update.validator.ParameterValidator;
import standin.StandinServer;

/** hcupdate as its Main joins it (parameter check, then HcupdateExecutor), against the stand-in. */
class HcupdateTest {

    /**
     * ASK is the prompt's tail. DONE carries 2.0.0, which must match the version in the served
     * jar's manifest.
     */
    private static final String ASK = "[ y | n ]";
    private static final String DONE = "Updating the command-based client has been completed. （2.0.0）";

    /**
     * shared is static, one directory per class, while dir is a fresh directory for each test.
     */
    @TempDir
    static Path shared;
    static StandinServer server;
    static File config;
    /**
     * Kept so installed files can be compared byte for byte with what the server hands out.
     */
    static byte[] served;

    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws IOException {
        Path jar = shared.resolve("served.jar");
        // The served jar's content "new" differs from the "old" jars the tests install, so their
        // bytes always differ.
        served = jar("2.0.0", "new");
        Files.write(jar, served);
        server = StandinServer.start(0, "grp01", "usr01", "pass01", jar.toString());
        config = Files.writeString(shared.resolve("config.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<webft><common>"
                + "<info_connection><server_url>http://127.0.0.1:" + server.port() + "</server_url></info_connection>"
                + "<info_login><group_id>grp01</group_id><user_id>usr01</user_id><passwd>pass01</passwd></info_login>"
                + "</common><specific></specific></webft>\n").toFile();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    /** A small jar whose manifest carries HCCommand-Version. */
    static byte[] jar(String version, String content) throws IOException {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().putValue("HCCommand-Version", version);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources finishes the jar before toByteArray reads the bytes.
        try (JarOutputStream out = new JarOutputStream(bytes, manifest)) {
            out.putNextEntry(new JarEntry("content.txt"));
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The installed jar's path, with the given bytes there (none: no file). */
    Path installed(byte[] bytes) throws IOException {
        Path path = dir.resolve("hccommand.jar");
        // A null argument leaves no file, which is the case where nothing has been installed yet.
        if (bytes != null) {
            Files.write(path, bytes);
        }
        return path;
    }

    /** Runs hcupdate with the answer typed on System.in; what it printed, then "ERROR:code" as Main prints it. */
    static String run(String input, Path hccommand, String... options) {
        // For example, run("y\n", p, "-force_flag", "true") passes -config path -hccommand p
        // -force_flag true.
        String[] args = new String[options.length + 4];
        args[0] = "-config";
        args[1] = config.getPath();
        args[2] = "-hccommand";
        args[3] = hccommand.toString();
        System.arraycopy(options, 0, args, 4, options.length);
        PrintStream stdout = System.out;
        InputStream stdin = System.in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // Answers are separate lines. "x\ny\n" gives one invalid answer, then y.
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        int status = 0;
        try {
            // Bad options are rejected here, before the executor runs. For example, force_flag
            // "maybe" ends in 20006.
            ParameterValidator.chkInputParameter(args);
            new HcupdateExecutor(new File(CommandUtils.getConfigFileFullPath(args))).execute(args);
        } catch (WebftException e) {
            status = e.getErrorCode();
        } catch (Exception e) {
            // Any other failure is shown as code 99999 in the returned text instead of aborting
            // the test.
            status = 99999;
        } finally {
            System.setOut(stdout);
            System.setIn(stdin);
        }
        // On success only the printed text is returned. On failure the "ERROR:code" text follows
        // it directly.
        return out.toString(StandardCharsets.UTF_8) + (status == 0 ? "" : "ERROR:" + status);
    }

    @Test
    void differentJarAskedYesIsReplaced() throws IOException {
        Path jar = installed(jar("1.0.0", "old"));
        String out = run("y\n", jar);
        // When a jar is installed, the prompt shows the old version, an arrow, then the new
        // version.
        assertTrue(out.contains("1.0.0 → 2.0.0）" + ASK), out);
        assertTrue(out.contains(DONE), out);
        assertArrayEquals(served, Files.readAllBytes(jar));
    }

    @Test
    void differentJarAskedNoIsKept() throws IOException {
        byte[] old = jar("1.0.0", "old");
        Path jar = installed(old);
        String out = run("n\n", jar);
        assertTrue(out.contains(ASK), out);
        // Answering n keeps the old jar with no error and no completion message.
        assertFalse(out.contains("ERROR") || out.contains(DONE), out);
        assertArrayEquals(old, Files.readAllBytes(jar));
    }

    @Test
    void otherAnswerAsksAgainOnTheSameInput() throws IOException {
        Path jar = installed(jar("1.0.0", "old"));
        String out = run("x\ny\n", jar);
        assertTrue(out.contains("input：y or n"), out);
        assertTrue(out.contains(DONE), out);
        assertArrayEquals(served, Files.readAllBytes(jar));
    }

    @Test
    void forcedReplacesWithoutAsking() throws IOException {
        Path jar = installed(jar("1.0.0", "old"));
        String out = run("", jar, "-force_flag", "true");
        // With the force flag nothing at all is printed.
        assertEquals("", out);
        assertArrayEquals(served, Files.readAllBytes(jar));
    }

    @Test
    void sameJarIsLeftAlone() throws IOException {
        Path jar = installed(served);
        // A fixed modification time is set here. An unchanged timestamp afterwards shows the file
        // was not rewritten.
        jar.toFile().setLastModified(1_000_000_000_000L);
        String out = run("", jar);
        assertTrue(out.startsWith("The version number of the command-based client is identical") && out.trim().endsWith("（2.0.0）"), out);
        assertEquals(1_000_000_000_000L, jar.toFile().lastModified());
    }

    @Test
    void absentJarIsInstalled() throws IOException {
        Path jar = installed(null);
        String out = run("y\n", jar);
        // With no installed jar, the prompt shows only the new version.
        assertTrue(out.contains("（2.0.0）" + ASK), out);
        assertTrue(out.contains(DONE), out);
        assertArrayEquals(served, Files.readAllBytes(jar));
    }

    @Test
    void runningHccommandRefuses() throws IOException {
        byte[] old = jar("1.0.0", "old");
        Path jar = installed(old);
        // A lock file for grp01/usr01 under temp beside the installed jar makes hcupdate refuse
        // with 40000, even with force_flag true, and leave the jar unchanged.
        Files.createDirectories(dir.resolve("temp"));
        Files.createFile(dir.resolve("temp/grp01_usr01_1.lock"));
        assertEquals("ERROR:40000", run("y\n", jar, "-force_flag", "true"));
        assertArrayEquals(old, Files.readAllBytes(jar));
    }

    @Test
    void forceFlagNeitherTrueNorFalse() throws IOException {
        // force_flag accepts only true or false, and any other value gives 20006.
        assertEquals("ERROR:20006", run("y\n", installed(jar("1.0.0", "old")), "-force_flag", "maybe"));
    }
}
