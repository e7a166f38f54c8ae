/*
 * Covers the object commands end to end. Folders are created through ImportFolder, and files are
 * uploaded and downloaded between dir and those folders. Each test checks the exit code, the
 * downloaded bytes, and the server's object map and transfer log. Every upload uses
 * data_check_flag true and every download sets local_file_update_flag true, so a later download
 * into the same local directory can replace a file. When the server refuses, the expected exit
 * code is its return code plus 10000.
 */
package jp.co.velreria.sis.hulft.webft.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import standin.Failure;
import standin.StandinServer;

/** upload, download, getObjectInformation, DeleteObject, CleanFolder, ImportFolder, ExportFolder. */
class ObjectJobsTest extends StandinSupport {

    /**
     * Client-side cipher settings: the flag on, type 1 and a key. The same settings go to both
     * upload and download, and the test expects the original text back.
     */
    private static final String CIPHER = "<client_cipher_flag>true</client_cipher_flag>"
            + "<client_cipher_type>1</client_cipher_type><client_cipher_key>Key123</client_cipher_key>";
    /**
     * Client-side compression, given to both upload and download in the directory test.
     */
    private static final String COMPRESS = "<client_compress_flag>true</client_compress_flag>";

    /**
     * Each call writes a new config file with the data check on and the given extra elements
     * inside info_upload.
     */
    private static File upload(String settings) throws IOException {
        return config("<info_upload><data_check_flag>true</data_check_flag>" + settings + "</info_upload>");
    }

    private static File download(String settings) throws IOException {
        return config("<info_download><local_file_update_flag>true</local_file_update_flag>" + settings
                + "</info_download>");
    }

    /**
     * Creates parent directories first, so names such as import/x.csv work.
     */
    private static String write(String name, String text) throws IOException {
        Path file = dir.resolve(name);
        Files.createDirectories(file.getParent());
        return Files.writeString(file, text).toString();
    }

    /**
     * Local download targets live under dir/local, one directory per name.
     */
    private static Path localDir(String name) throws IOException {
        return Files.createDirectories(dir.resolve("local").resolve(name));
    }

    /** Creates folders through ImportFolder. */
    private static void folders(String... paths) throws IOException {
        // The file is named after the first path under import/, so /batch gives import/_batch.csv.
        // Every path gets an empty comment, and the update flag accepts folders that already
        // exist.
        String csv = write("import/" + paths[0].replace('/', '_') + ".csv",
                "object_path,comment\r\n" + String.join(",\r\n", paths) + ",\r\n");
        assertEquals(0, run("if", config("<info_import_folder/>"), "-import_file", csv, "-update_flag", "true").code);
    }

    /**
     * Passes the command output as the failure message, so a wrong exit code shows what was
     * printed.
     */
    private static void ok(Result r) {
        assertEquals(0, r.code, r.out);
    }

    /** The last transfer log record of an object and load type (1 upload, 2 download). */
    private static Map<String, String> record(String objectId, String loadType) {
        // Keeps the matching records in log order and reduces them to the last one. orElseThrow
        // fails the test when the object has no record of that load type.
        return server.transferLog.stream()
                .filter(r -> objectId.equals(r.get("object_id")) && loadType.equals(r.get("load_type")))
                .reduce((a, b) -> b).orElseThrow();
    }

    @Test
    void importFolderCreatesFoldersAndExportFolderRoundTrips() throws IOException {
        // /imp's comment contains a comma and must come back quoted.
        String csv = write("imp.csv", "object_path,comment\r\n/imp,\"first, folder\"\r\n/imp/sub,\r\n");
        // neither the config nor the command line gives update_flag
        Result r = run("if", config("<info_import_folder><import_file>" + csv + "</import_file></info_import_folder>"));
        ok(r);
        // Two new folders give two inserts, even without any update flag.
        assertEquals("insert_count:2 update_count:0", r.out.trim());
        assertNotNull(server.objects.idOf("/imp/sub"));

        Path out = localDir("export");
        ok(run("ef", config("<info_export_folder/>"), "-export_directory", out.toString(), "-export_file_name", "f.csv"));
        String exported = Files.readString(out.resolve("f.csv"));
        assertTrue(exported.startsWith("object_path,comment\r\n"), exported);
        assertTrue(exported.contains("\r\n/imp,\"first, folder\"\r\n/imp/sub,\r\n"), exported);

        // Re-importing the whole export with the update flag updates every row. The count is
        // exported.lines().count() minus the header, so three lines give update_count:2.
        r = run("if", config("<info_import_folder/>"), "-import_file", out.resolve("f.csv").toString(), "-update_flag", "true");
        assertEquals("insert_count:0 update_count:" + (exported.lines().count() - 1), r.out.trim());
        // an existing folder without update_flag is refused
        assertEquals(10000 + StandinServer.RC_EXISTS, run("if", config("<info_import_folder/>"), "-import_file", csv).code);
    }

    @Test
    void uploadByParentPathThenGetObjectInformationAndDownloadByObjectId() throws IOException {
        folders("/ul1");
        ok(run("ul", upload(""), "-parent_object_path", "/ul1", "-upload_file", write("a.txt", "hello")));
        Result r = run("goi", config("<info_get_object/>"), "-object_path", "/ul1/a.txt");
        ok(r);
        // goi prints only the object id, which must match the server's id for the path.
        String id = r.out.trim();
        assertEquals(server.objects.idOf("/ul1/a.txt"), id);
        Path local = localDir("dl1");
        ok(run("dl", download(""), "-object_id", id, "-local_directory", local.toString()));
        assertEquals("hello", Files.readString(local.resolve("a.txt")));

        // The upload record (load type 1) has return code 0, the parent folder's id, the full
        // path, and size 5 for hello. The download record (type 2) carries the same data check
        // value and the login user.
        Map<String, String> up = record(id, "1");
        assertEquals("0", up.get("return_code"));
        assertEquals(server.objects.idOf("/ul1"), up.get("parent_object_id"));
        assertEquals("/ul1/a.txt", up.get("object_path"));
        assertEquals("5", up.get("size"));
        assertEquals(up.get("data_check_value"), record(id, "2").get("data_check_value"));
        assertEquals(USER, record(id, "2").get("user_id"));
    }

    @Test
    void uploadByParentIdThenDownloadByParentAndRegisteredName() throws IOException {
        folders("/ul2");
        // b0.txt is stored under the registered name b.txt. The download by parent path and that
        // name then writes b.txt locally.
        ok(run("ul", upload(""), "-parent_object_id", server.objects.idOf("/ul2"), "-upload_file", write("b0.txt", "bee"),
                "-registered_file_name", "b.txt"));
        Path local = localDir("dl2");
        ok(run("dl", download(""), "-parent_object_path", "/ul2", "-registered_file_name", "b.txt",
                "-local_directory", local.toString()));
        assertEquals("bee", Files.readString(local.resolve("b.txt")));
    }

    @Test
    void batchDownloadWritesEveryFileOfTheFolder() throws IOException {
        folders("/batch", "/batch/sub", "/batch/empty");
        ok(run("ul", upload(""), "-parent_object_path", "/batch", "-upload_file", write("x.txt", "x")));
        ok(run("ul", upload(""), "-parent_object_path", "/batch", "-upload_file", write("y.txt", "y")));
        ok(run("ul", upload(""), "-parent_object_path", "/batch/sub", "-upload_file", write("z.txt", "z")));
        Path local = localDir("batch");
        // Downloading a folder writes only its own files, x and y, and not z from /batch/sub, so
        // the directory holds exactly two entries.
        ok(run("dl", download(""), "-parent_object_path", "/batch", "-local_directory", local.toString()));
        assertEquals("x", Files.readString(local.resolve("x.txt")));
        assertEquals("y", Files.readString(local.resolve("y.txt")));
        assertEquals(2, local.toFile().list().length);
        // an empty folder has nothing to download
        assertEquals(42010, run("dl", download(""), "-parent_object_path", "/batch/empty", "-local_directory",
                local.toString()).code);
    }

    @Test
    void relativeDirectoryUploadedCompressedComesBackEqual() throws IOException {
        folders("/zip");
        // Created under the working directory so the upload path is relative. It is removed in
        // finally because it lies outside dir.
        Path rel = Files.createTempDirectory(Path.of(""), "uldir");
        try {
            Files.writeString(rel.resolve("a.txt"), "top");
            Files.writeString(Files.createDirectory(rel.resolve("sub")).resolve("b.txt"), "deep");
            // The compressed directory is registered as the relative name plus .zip, the name the
            // download below asks for.
            ok(run("ul", upload(COMPRESS), "-parent_object_path", "/zip", "-upload_file", rel.toString()));
            Path local = localDir("zip");
            ok(run("dl", download(COMPRESS), "-parent_object_path", "/zip", "-registered_file_name", rel + ".zip",
                    "-local_directory", local.toString()));
            // The extracted content is expected under local/rel/rel, with the relative name
            // appearing twice.
            Path back = local.resolve(rel.toString()).resolve(rel.toString());
            assertEquals("top", Files.readString(back.resolve("a.txt")));
            assertEquals("deep", Files.readString(back.resolve("sub/b.txt")));
        } finally {
            FileUtils.deleteDirectory(rel.toFile());
        }
    }

    @Test
    void cipheredUploadComesBackEqual() throws IOException {
        folders("/cipher");
        ok(run("ul", upload(CIPHER), "-parent_object_path", "/cipher", "-upload_file", write("s.txt", "secret")));
        String id = server.objects.idOf("/cipher/s.txt");
        // The transfer log records 16 bytes for the six-byte text, the size after client-side
        // ciphering. The download with the same settings gives secret back.
        assertEquals("16", record(id, "1").get("size"));
        Path local = localDir("cipher");
        ok(run("dl", download(CIPHER), "-object_id", id, "-local_directory", local.toString()));
        assertEquals("secret", Files.readString(local.resolve("s.txt")));
    }

    @Test
    void updateFlagOrObjectIdReplacesTheFile() throws IOException {
        folders("/upd");
        ok(run("ul", upload(""), "-parent_object_path", "/upd", "-upload_file", write("u.txt", "one")));
        String id = server.objects.idOf("/upd/u.txt");
        String two = write("u2.txt", "two");
        // Uploading to an existing name without the update flag is refused with RC_EXISTS plus
        // 10000.
        assertEquals(10000 + StandinServer.RC_EXISTS,
                run("ul", upload(""), "-parent_object_path", "/upd", "-upload_file", two, "-registered_file_name", "u.txt").code);
        ok(run("ul", upload("<update_flag>true</update_flag>"), "-parent_object_path", "/upd", "-upload_file", two,
                "-registered_file_name", "u.txt"));
        // With update_flag true the file is replaced and keeps its object id.
        assertEquals(id, server.objects.idOf("/upd/u.txt"));
        Path local = localDir("upd");
        ok(run("dl", download(""), "-object_id", id, "-local_directory", local.toString()));
        assertEquals("two", Files.readString(local.resolve("u.txt")));

        // Uploading with -object_id replaces that object's content without naming a folder or
        // file.
        ok(run("ul", upload(""), "-object_id", id, "-upload_file", write("u3.txt", "three")));
        ok(run("dl", download(""), "-object_id", id, "-local_directory", local.toString()));
        assertEquals("three", Files.readString(local.resolve("u.txt")));
    }

    @Test
    void uploadRetriesAfterAFailedAttempt() throws IOException {
        folders("/retry");
        // Starts at 1: the first call sees 1 and throws, and every later call sees 0 or less and
        // runs the normal upload.
        AtomicInteger failures = new AtomicInteger(1);
        server.register("UploadObject", req -> {
            if (failures.getAndDecrement() > 0) {
                throw new Failure(StandinServer.RC_BAD_REQUEST, "write failed");
            }
            return server.objects.uploadObject(req);
        });
        try {
            // upload_retry_count 1 allows the one extra attempt that the failing handler needs.
            ok(run("ul", upload("<upload_retry_count>1</upload_retry_count>"), "-parent_object_path", "/retry",
                    "-upload_file", write("r.txt", "again")));
        } finally {
            // Restores the normal handler even if the run fails, so later uploads reach
            // uploadObject again.
            server.register("UploadObject", server.objects::uploadObject);
        }
        String id = server.objects.idOf("/retry/r.txt");
        assertEquals("0", record(id, "1").get("return_code"));
        // The last upload record has return code 0, and a record with a non-zero code for the same
        // path shows the failed attempt was logged too.
        assertTrue(server.transferLog.stream().anyMatch(r -> "/retry/r.txt".equals(r.get("object_path"))
                && !"0".equals(r.get("return_code"))), "the failed attempt was rolled back");
        Path local = localDir("retry");
        ok(run("dl", download(""), "-object_id", id, "-local_directory", local.toString()));
        assertEquals("again", Files.readString(local.resolve("r.txt")));
    }

    @Test
    void deleteObjectByIdAndByPath() throws IOException {
        folders("/del", "/del/sub");
        ok(run("ul", upload(""), "-parent_object_path", "/del", "-upload_file", write("g.txt", "g")));
        ok(run("ul", upload(""), "-parent_object_path", "/del/sub", "-upload_file", write("f.txt", "f")));
        String deep = server.objects.idOf("/del/sub/f.txt");
        // Deleting the file by id leaves the sibling folder /del/sub. Deleting /del by path then
        // removes it together with the nested f.txt.
        ok(run("do", config("<info_delete_object/>"), "-object_id", server.objects.idOf("/del/g.txt")));
        assertNull(server.objects.idOf("/del/g.txt"));
        assertNotNull(server.objects.idOf("/del/sub"));
        ok(run("do", config("<info_delete_object/>"), "-object_path", "/del"));
        assertNull(server.objects.idOf("/del"));
        assertNull(server.objects.pathOf(deep));
    }

    @Test
    void cleanFolderEmptiesTheFolderAndKeepsIt() throws IOException {
        folders("/cf", "/cf/sub");
        ok(run("ul", upload(""), "-parent_object_path", "/cf", "-upload_file", write("c.txt", "c")));
        String id = server.objects.idOf("/cf");
        // CleanFolder keeps /cf with its id but removes its subfolder and its file.
        ok(run("cf", config("<info_clean_folder/>"), "-object_path", "/cf"));
        assertEquals(id, server.objects.idOf("/cf"));
        assertNull(server.objects.idOf("/cf/sub"));
        assertNull(server.objects.idOf("/cf/c.txt"));
    }

    @Test
    void wrongInputsAndMissingObjectsEndInTheirCodes() throws IOException {
        folders("/err");
        ok(run("ul", upload(""), "-parent_object_path", "/err", "-upload_file", write("e.txt", "e")));
        // A local upload file that does not exist ends in 41006.
        assertEquals(41006, run("ul", upload(""), "-parent_object_path", "/err", "-upload_file",
                dir.resolve("missing.txt").toString()).code);
        // A missing object path ends in 60000, whether it is looked up or used as the upload
        // parent.
        assertEquals(60000, run("goi", config("<info_get_object/>"), "-object_path", "/err/missing").code);
        assertEquals(60000, run("ul", upload(""), "-parent_object_path", "/nowhere", "-upload_file",
                write("n.txt", "n")).code);
        // CleanFolder and a batch download need a folder
        assertEquals(21040, run("cf", config("<info_clean_folder/>"), "-object_path", "/err/e.txt").code);
        // A file given as the parent of a batch download ends in 21043.
        assertEquals(21043, run("dl", download(""), "-parent_object_path", "/err/e.txt", "-local_directory",
                localDir("err").toString()).code);
    }
}
