package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 * Stand-in for the Web API server: the hccommand jar that hcupdate fetches (GetClientAppHash,
 * GetClientAppVersion, DownloadClientApp). The jar is the file at the path given at start, read
 * afresh on every request, so another jar at that path gives another hash, version and bytes.
 */
public class ClientAppArea {

    private final StandinServer server;
    private final String jarPath;

    ClientAppArea(StandinServer server, String jarPath) {
        this.server = server;
        this.jarPath = jarPath;
    }

    void register() {
        server.register("GetClientAppHash", req -> Reply.ok(Reply.el("hash_value", ObjectArea.sha256(jar(req)))));
        server.register("GetClientAppVersion", req -> Reply.ok(Reply.el("version", version(jar(req)))));
        server.register("DownloadClientApp", req -> Reply.file("application/java-archive", jar(req)));
    }

    /** The served jar's bytes; only client 1 (hccommand) has one. */
    private byte[] jar(Request req) throws Failure {
        if (!"1".equals(req.p("client"))) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "unknown client: " + req.p("client"));
        }
        if (jarPath == null) {
            throw new Failure(StandinServer.RC_NOT_FOUND, "no client jar given at start");
        }
        try {
            return Files.readAllBytes(Path.of(jarPath));
        } catch (IOException e) {
            throw new Failure(StandinServer.RC_NOT_FOUND, "client jar unreadable: " + e);
        }
    }

    /** The manifest's HCCommand-Version, or null (an empty element) when there is none. */
    private static String version(byte[] jar) throws Failure {
        try (JarInputStream in = new JarInputStream(new ByteArrayInputStream(jar))) {
            Manifest manifest = in.getManifest();
            return manifest == null ? null : manifest.getMainAttributes().getValue("HCCommand-Version");
        } catch (IOException e) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "client jar unreadable: " + e);
        }
    }
}
