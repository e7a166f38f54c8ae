/*
 * Drives the group, user and authorization commands end to end. Each test writes a CSV file or an
 * XML config into dir, calls run with a command name and options, and checks the exit code, the
 * printed insert and update counts, or the exported file's text. Most imports pass -update_flag
 * true, so rows that already exist do not fail the run. Results are read back through the export
 * commands. Commands are given both by full name and by short form, such as ImportGroupInformation
 * and igi.
 */
package jp.co.velreria.sis.hulft.webft.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Groups, users and authorizations: the import, export and clean jobs through ExecutorFactory
 * against the stand-in.
 */
class AccountJobsTest extends StandinSupport {

    /**
     * Import files are written and exported files are read as UTF-8, which the Japanese names and
     * comments in the rows need.
     */
    private static final Charset CSV = java.nio.charset.StandardCharsets.UTF_8;
    /**
     * Header rows that open each import file and that each export is expected to start with; every
     * line ends in CRLF.
     */
    private static final String GROUPS = "group_id,group_name,comment\r\n";
    private static final String USERS = "group_id,user_id,passwd,user_name,auth_id,ldap_auth_id\r\n";
    private static final String AUTHS = "auth_id,upload_flag,download_flag,comment\r\n";

    /**
     * Writes the text to a new temporary .csv file in dir and returns it, so each import reads its
     * own file.
     */
    private static File csv(String text) throws IOException {
        Path file = Files.createTempFile(dir, "import", ".csv");
        Files.write(file, text.getBytes(CSV));
        return file.toFile();
    }

    /**
     * The config sets update_flag false while the command line passes updateFlag, so a run with
     * true that reports update counts shows the command-line value taking precedence.
     */
    private static Result importCsv(String cmd, String tag, String text, String updateFlag) throws IOException {
        return run(cmd, config("<" + tag + "><update_flag>false</update_flag></" + tag + ">"),
                "-import_file", csv(text).getPath(), "-update_flag", updateFlag);
    }

    /** Runs an export into a new directory and returns the file's text. */
    private static String export(String cmd, String tag, String... options) throws IOException {
        // Each export gets a fresh directory, so an existing out.csv never triggers the
        // existing-file refusal. Options follow the four fixed arguments: two options give a
        // six-element array.
        Path out = Files.createTempDirectory(dir, "export");
        String[] args = new String[options.length + 4];
        args[0] = "-export_directory";
        args[1] = out.toString();
        args[2] = "-export_file_name";
        args[3] = "out.csv";
        System.arraycopy(options, 0, args, 4, options.length);
        Result r = run(cmd, config("<" + tag + "/>"), args);
        assertEquals(0, r.code, r.out);
        return new String(Files.readAllBytes(out.resolve("out.csv")), CSV);
    }

    /**
     * Creates one group and one authorization, with updates allowed, so the users imported
     * afterwards can refer to them. The authorization allows upload and download and has an empty
     * comment.
     */
    private static void groupsAndAuth(String group, String auth) throws IOException {
        assertEquals(0, importCsv("igi", "info_import_group", GROUPS + group + ",,\r\n", "true").code);
        assertEquals(0, importCsv("ia", "info_import_authorization", AUTHS + auth + ",true,true,\r\n", "true").code);
    }

    /**
     * Two new groups count as two inserts. Importing the same rows again with the update flag
     * counts them as two updates instead.
     */
    @Test
    void importGroupInformationInsertsThenUpdates() throws IOException {
        String rows = GROUPS + "g1,Sales,\r\ng2,Support,x\r\n";
        assertEquals("insert_count:2 update_count:0", importCsv("ImportGroupInformation", "info_import_group", rows,
                "false").out.trim());
        assertEquals("insert_count:0 update_count:2", importCsv("igi", "info_import_group", rows, "true").out.trim());
    }

    @Test
    void importAuthorizationInsertsThenUpdates() throws IOException {
        String rows = AUTHS + "a1,true,false,readers\r\n";
        assertEquals("insert_count:1 update_count:0", importCsv("ImportAuthorization", "info_import_authorization",
                rows, "false").out.trim());
        // The update flag is accepted in upper case as well.
        assertEquals("insert_count:0 update_count:1", importCsv("ia", "info_import_authorization", rows,
                "TRUE").out.trim());
    }

    @Test
    void importUserInformationInsertsThenUpdatesAndTheUserLogsIn() throws IOException {
        groupsAndAuth("g3", "a3");
        String rows = USERS + "g3,u1,pw1,Yamada,a3,\r\ng3,u2,pw2,Suzuki,,\r\n";
        assertEquals("insert_count:2 update_count:0", importCsv("ImportUserInformation", "info_import_user", rows,
                "false").out.trim());
        assertEquals("insert_count:0 update_count:2", importCsv("iui", "info_import_user",
                rows.replace("pw1", "new1"), "true").out.trim());

        // This config logs in as the imported user g3/u1 with the changed password new1. The
        // export succeeding shows the update replaced pw1.
        Result r = run("egi", config("g3", "u1", "new1", "<info_export_group/>"),
                "-export_directory", dir.toString(), "-export_file_name", "byImportedUser.csv");
        assertEquals(0, r.code, r.out);
        assertTrue(Files.exists(dir.resolve("byImportedUser.csv")));
        // The old password pw1 no longer logs in, and the run ends in 10002.
        assertEquals(10002, run("egi", config("g3", "u1", "pw1", "<info_export_group/>"),
                "-export_directory", dir.toString(), "-export_file_name", "x.csv").code);
    }

    @Test
    void exportGroupInformationWritesTheGroups() throws IOException {
        // A name containing a comma and a non-ASCII comment check that the export quotes and
        // encodes fields correctly.
        importCsv("igi", "info_import_group", GROUPS + "g4,\"Sales, East\",営業\r\n", "true");
        String text = export("ExportGroupInformation", "info_export_group");
        // The export starts with the header and then the login group GROUP, whose name and comment
        // are empty.
        assertTrue(text.startsWith(GROUPS + GROUP + ",,\r\n"), text);
        assertTrue(text.contains("g4,\"Sales, East\",営業\r\n"), text);
    }

    @Test
    void exportAuthorizationWritesTheAuthorizations() throws IOException {
        importCsv("ia", "info_import_authorization", AUTHS + "a5,false,true,\r\n", "true");
        String text = export("ExportAuthorization", "info_export_authorization");
        assertTrue(text.startsWith(AUTHS) && text.contains("a5,false,true,\r\n"), text);
    }

    @Test
    void exportUserInformationWritesAllOrTheGroupsAndAuthsGiven() throws IOException {
        groupsAndAuth("g6", "a6");
        groupsAndAuth("g7", "a7");
        // Three users: u1 and u2 in g6 with authorizations a6 and a7, and u1 in g7 with a6. Each
        // filter below therefore selects a different set of rows.
        importCsv("iui", "info_import_user", USERS + "g6,u1,p,山田,a6,\r\ng6,u2,p,,a7,\r\ng7,u1,p,,a6,\r\n", "true");

        String all = export("ExportUserInformation", "info_export_user");
        // The unfiltered export begins with the login user, password included, followed by the
        // imported rows.
        assertTrue(all.startsWith(USERS + GROUP + "," + USER + "," + PASSWD + ",,,\r\n"), all);
        assertTrue(all.contains("g6,u1,p,山田,a6,\r\ng6,u2,p,,a7,\r\ng7,u1,p,,a6,\r\n"), all);
        // -group_id g6 keeps the two g6 rows, -auth_id a6 keeps the two a6 rows, and both together
        // keep only g6/u1.
        assertEquals(USERS + "g6,u1,p,山田,a6,\r\ng6,u2,p,,a7,\r\n", export("eui", "info_export_user",
                "-group_id", "g6"));
        assertEquals(USERS + "g6,u1,p,山田,a6,\r\ng7,u1,p,,a6,\r\n", export("eui", "info_export_user",
                "-auth_id", "a6"));
        assertEquals(USERS + "g6,u1,p,山田,a6,\r\n", export("eui", "info_export_user",
                "-group_id", "g6", "-auth_id", "a6"));

        Path out = Files.createTempDirectory(dir, "export");
        // The directory, file name and group filter can also come from the config file, with no
        // command-line options.
        assertEquals(0, run("eui", config("<info_export_user><export_directory>" + out + "</export_directory>"
                + "<export_file_name>cfg.csv</export_file_name><group_id>g7</group_id></info_export_user>")).code);
        assertEquals(USERS + "g7,u1,p,,a6,\r\n", new String(Files.readAllBytes(out.resolve("cfg.csv")), CSV));
    }

    @Test
    void exportRefusesAnExistingFileUnlessUpdateFlagIsTrue() throws IOException {
        Path existing = Files.writeString(dir.resolve("existing.csv"), "old");
        File config = config("<info_export_authorization/>");
        String[] target = {"-export_directory", dir.toString(), "-export_file_name", "existing.csv"};
        // Exporting over an existing file without the update flag ends in 42009 and leaves the
        // content "old" unchanged.
        assertEquals(42009, run("ea", config, target).code);
        assertEquals("old", Files.readString(existing));
        // With -update_flag true the same export replaces the file with the authorization CSV.
        assertEquals(0, run("ea", config, concat(target, "-update_flag", "true")).code);
        assertTrue(Files.readString(existing).startsWith(AUTHS));
    }

    @Test
    void cleanUserInformationRemovesTheLdapUsersOnly() throws IOException {
        groupsAndAuth("g8", "a8");
        // One local user with a password and two users with an ldap_auth_id. After
        // CleanUserInformation, only the local user remains in g8.
        importCsv("iui", "info_import_user",
                USERS + "g8,local,p,,,\r\ng8,l1,,,,ldap1\r\ng8,l2,,,a8,ldap2\r\n", "true");
        Result r = run("CleanUserInformation", config("<info_clean_user/>"));
        assertEquals(0, r.code, r.out);
        assertEquals(USERS + "g8,local,p,,,\r\n", export("eui", "info_export_user", "-group_id", "g8"));
    }

    @Test
    void updateFlagNeitherTrueNorFalseIsRefused() throws IOException {
        // A flag value of yes is refused on the command line with 21023 and in the config file
        // with 31020. Neither run creates g9.
        assertEquals(21023, importCsv("igi", "info_import_group", GROUPS + "g9,,\r\n", "yes").code);
        assertEquals(31020, run("igi", config("<info_import_group><update_flag>yes</update_flag><import_file>"
                + csv(GROUPS + "g9,,\r\n") + "</import_file></info_import_group>")).code);
        assertFalse(export("egi", "info_export_group").contains("g9"));
    }

    @Test
    void exportThenImportRoundTrips() throws IOException {
        groupsAndAuth("g10", "a10");
        // A user name with a comma and doubled quotes checks that the exported quoting is read
        // back as the same value.
        importCsv("iui", "info_import_user", USERS + "g10,u1,p,\"Doe, \"\"JD\"\"\",a10,\r\n", "true");
        String users = export("eui", "info_export_user", "-group_id", "g10");
        // Re-importing the exported file updates its one row, and a second export produces
        // identical text.
        assertEquals("insert_count:0 update_count:1", importCsv("iui", "info_import_user", users, "true").out.trim());
        assertEquals(users, export("eui", "info_export_user", "-group_id", "g10"));
    }

    @Test
    void importRefusesExistingRowsWithoutUpdateFlagAndChangesNothing() throws IOException {
        importCsv("igi", "info_import_group", GROUPS + "g11,Old,\r\n", "true");
        // g12 is new but g11 already exists. Without the update flag the run ends in 10006 and
        // neither row is written: g11 keeps Old and g12 is absent.
        Result r = importCsv("igi", "info_import_group", GROUPS + "g12,New,\r\ng11,Changed,\r\n", "false");
        assertEquals(10006, r.code);
        String groups = export("egi", "info_export_group");
        assertTrue(groups.contains("g11,Old,") && !groups.contains("g12"), groups);
    }

    @Test
    void missingImportFileIsRefused() throws IOException {
        // An import file that does not exist ends in 41006.
        assertEquals(41006, run("iui", config("<info_import_user/>"), "-import_file",
                dir.resolve("missing.csv").toString(), "-update_flag", "true").code);
    }

    /**
     * Returns a new array holding a followed by b: four target arguments plus two flag arguments
     * give six.
     */
    private static String[] concat(String[] a, String... b) {
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
