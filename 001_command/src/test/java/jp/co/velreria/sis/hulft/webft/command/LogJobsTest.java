/*
 * Checks the log commands and the folder event import and export. Tests first cause activity (an
 * upload, a download, a folder event import) or add records straight into server.operationLog.
 * They then read the logs back with a Get*Log command and remove them with the matching Delete*Log
 * command. getAllWays runs each Get*Log config three ways and returns the data rows for the test's
 * own checks. Dates are given as yyyyMMdd, and a query that finds nothing ends in 60000.
 */
package jp.co.velreria.sis.hulft.webft.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The log commands and the folder event import/export, through ExecutorFactory against the stand-in. */
class LogJobsTest extends StandinSupport {

    /**
     * Today's date as yyyyMMdd, the form -date_from and -date_to take, e.g. 20240315.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    /**
     * Formats a time as date and time separated by a comma, so record can split it into start_date
     * and start_time.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy/MM/dd,HH:mm:ss");

    private static String write(String name, String text) throws Exception {
        return Files.writeString(dir.resolve(name), text).toString();
    }

    /** Creates folders through ImportFolder. */
    private static void folders(String... paths) throws Exception {
        // The file is named after the first path with slashes replaced, so /in gives _in.csv. Each
        // path is followed by an empty comment, giving /in,\r\n/in/a,\r\n for two paths.
        String csv = write(paths[0].replace('/', '_') + ".csv", "object_path,comment\r\n" + String.join(",\r\n", paths) + ",\r\n");
        // The update flag lets folders that already exist be imported again.
        assertEquals(0, run("if", config("<info_import_folder/>"), "-import_file", csv, "-update_flag", "true").code);
    }

    private static File upload() throws Exception {
        // An upload config with the data check turned on, so transfer log rows carry a
        // data_check_value.
        return config("<info_upload><data_check_flag>true</data_check_flag></info_upload>");
    }

    /** A Get*Log config: output type (0 CSV, 1 XML), header flag, output items. */
    private static File getConfig(String tag, String type, String header, String... items) throws Exception {
        // Builds the tag element holding output_type, output_header_flag and an output_item
        // element. That element has one empty child per item name, in the given order, which also
        // sets the column order.
        StringBuilder xml = new StringBuilder("<" + tag + "><output_type>" + type + "</output_type><output_header_flag>"
                + header + "</output_header_flag><output_item>");
        for (String item : items) {
            xml.append('<').append(item).append("></").append(item).append('>');
        }
        return config(xml.append("</output_item></").append(tag).append('>').toString());
    }

    /** Runs a Get*Log command as CSV with and without header and as XML; returns the CSV rows. */
    private static List<String> getAllWays(String cmd, String tag, String... items) throws Exception {
        // Needs at least one record dated today, because lines.get(1) below is the first data row
        // and fails on an empty log.
        Result header = run(cmd, getConfig(tag, "0", "true", items), "-date_from", TODAY, "-date_to", TODAY);
        assertEquals(0, header.code, header.out);
        // Splits on any line break, so both CRLF and LF output work.
        List<String> lines = Arrays.asList(header.out.split("\\R"));
        assertEquals(String.join(",", items), lines.get(0));
        // Without the header, the output starts directly with the same first data row.
        Result bare = run(cmd, getConfig(tag, "0", "false", items), "-date_from", TODAY, "-date_to", TODAY);
        assertTrue(bare.out.startsWith(lines.get(1)), bare.out);
        // The XML form is requested with an empty header flag. Its root element is the tag without
        // get_, so info_get_transfer_log gives info_transfer_log.
        Result xml = run(cmd, getConfig(tag, "1", "", items), "-date_from", TODAY, "-date_to", TODAY);
        assertTrue(xml.out.startsWith("<" + tag.replace("get_", "")), xml.out);
        // The first item element, indented by four spaces, must hold the first CSV field of the
        // first row.
        assertTrue(xml.out.contains("    <" + items[0] + ">" + lines.get(1).split(",")[0] + "</"), xml.out);
        return lines.subList(1, lines.size());
    }

    /**
     * An upload and a download of the same five-byte file each leave a transfer log row, with load
     * type 1 and 2 respectively. Both have return code 0, size 5 and the same data check value.
     */
    @Test
    void getAndDeleteTransferLog() throws Exception {
        folders("/tl");
        assertEquals(0, run("ul", upload(), "-parent_object_path", "/tl", "-upload_file", write("t1.txt", "hello")).code);
        assertEquals(0, run("dl", config("<info_download/>"), "-parent_object_path", "/tl", "-registered_file_name",
                "t1.txt", "-local_directory", Files.createDirectories(dir.resolve("tl")).toString()).code);
        List<String> rows = getAllWays("gtl", "info_get_transfer_log", "operation_id", "load_type", "name",
                "object_path", "return_code", "size", "data_check_value");
        // The data check value expected for the uploaded content.
        String sha = "2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824";
        assertTrue(rows.stream().anyMatch(r -> r.endsWith(",1,t1.txt,/tl/t1.txt,0,5," + sha)), rows.toString());
        assertTrue(rows.stream().anyMatch(r -> r.endsWith(",2,t1.txt,/tl/t1.txt,0,5," + sha)), rows.toString());

        // After today's transfer log is deleted, a query from today finds nothing and ends in
        // 60000.
        assertEquals(0, run("dtl", config("<info_delete_transfer_log/>"), "-date_from", TODAY, "-date_to", TODAY).code);
        assertEquals(60000, run("gtl", getConfig("info_get_transfer_log", "0", "true", "operation_id"),
                "-date_from", TODAY).code);
    }

    /** An upload into a folder with a folder event definition leaves a folder event log record. */
    @Test
    void getAndDeleteFoldereventLog() throws Exception {
        folders("/fe");
        // Defines folder event feA on /fe with the comment watch. An upload into /fe then leaves a
        // log row with the event id, the uploaded object's path and that comment, and the three
        // cmd_file_upload fields empty.
        String csv = write("fe.csv", "folder_event_id,object_path,comment\r\nfeA,/fe,watch\r\n");
        assertEquals(0, run("ife", config("<info_import_folder_event/>"), "-import_file", csv, "-update_flag", "true").code);
        assertEquals(0, run("ul", upload(), "-parent_object_path", "/fe", "-upload_file", write("e.txt", "e")).code);
        List<String> rows = getAllWays("gfl", "info_get_folderevent_log", "operation_id", "folder_event_id",
                "object_path", "return_code", "comment", "cmd_file_upload_return_code", "cmd_file_upload_detail_code",
                "cmd_file_upload_execute_flag");
        assertTrue(rows.stream().anyMatch(r -> r.endsWith(",feA,/fe/e.txt,0,watch,,,")), rows.toString());

        assertEquals(0, run("dfl", config("<info_delete_folderevent_log/>"), "-date_from", TODAY, "-date_to", TODAY).code);
        assertEquals(60000, run("gfl", getConfig("info_get_folderevent_log", "0", "true", "operation_id"),
                "-date_from", TODAY).code);
    }

    @Test
    void getAndDeleteOperationLog() throws Exception {
        // Each run logs in, so today's operation log must hold a Login row for grp01/usr01 dated
        // today.
        List<String> rows = getAllWays("gol", "info_get_operation_log", "operation_id", "group_id", "user_id",
                "command_key", "command_parameter", "start_date");
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        assertTrue(rows.stream().anyMatch(r -> r.contains(",grp01,usr01,Login,") && r.endsWith(today)), rows.toString());
        // The password must not appear in any returned row.
        assertFalse(rows.toString().contains(PASSWD), rows.toString());

        assertEquals(0, run("dol", config("<info_delete_operation_log><operation_type>0</operation_type>"
                + "</info_delete_operation_log>"), "-date_from", TODAY, "-date_to", TODAY).code);
        // Each earlier operation id must be gone. The check goes by id because this run's own
        // operations may appear in its output.
        String after = run("gol", getConfig("info_get_operation_log", "0", "false", "operation_id"),
                "-date_from", TODAY).out;
        rows.forEach(r -> assertFalse(after.contains(r.split(",")[0]), after));
    }

    @Test
    void importThenExportFolderEvents() throws Exception {
        folders("/in", "/in/a", "/in/b");
        // ev1's comment contains a comma and doubled quotes, and ev1 has a mail address. ev2's
        // path ends in a slash and its other fields are empty.
        String csv = write("events.csv", "folder_event_id,object_path,comment,mail_to\r\n"
                + "ev1,/in/a,\"say \"\"hi\"\", then go\",a@example.com\r\nev2,/in/b/,,\r\n");
        Result imported = run("ife", config("<info_import_folder_event><import_file>" + csv
                + "</import_file><update_flag>false</update_flag></info_import_folder_event>"));
        // Both events are inserted even with update_flag false, because neither exists yet.
        assertEquals("insert_count:2 update_count:0", imported.out.trim());

        Path out = Files.createDirectories(dir.resolve("export"));
        assertEquals(0, run("efe", config("<info_export_folder_event><export_directory>" + out
                + "</export_directory><export_file_name>fe.csv</export_file_name><update_flag>true</update_flag>"
                + "</info_export_folder_event>")).code);
        String exported = Files.readString(out.resolve("fe.csv"));
        assertTrue(exported.startsWith("folder_event_id,object_path,"), exported);
        // The export has more columns than the import file: the comment is the eighth field and
        // the mail address the tenth, and the quoting is kept.
        assertTrue(exported.contains("\r\nev1,/in/a,,,,,,\"say \"\"hi\"\", then go\",,a@example.com,"), exported);
        // The trailing slash of /in/b/ is gone in the export.
        assertTrue(exported.contains("\r\nev2,/in/b,"), exported);

        // -object_path /in/a limits the export to ev1.
        assertEquals(0, run("efe", config("<info_export_folder_event/>"), "-object_path", "/in/a",
                "-export_directory", out.toString(), "-export_file_name", "a.csv").code);
        String onlyA = Files.readString(out.resolve("a.csv"));
        assertTrue(onlyA.contains("\r\nev1,") && !onlyA.contains("ev2"), onlyA);
        // The wider exported layout is accepted as an import file, and it updates the one existing
        // event.
        Result again = run("ife", config("<info_import_folder_event/>"), "-import_file", out.resolve("a.csv").toString(),
                "-update_flag", "true");
        assertEquals("insert_count:0 update_count:1", again.out.trim());
    }

    /** -date_from later than -date_to: the command-line code, not the config file's. */
    @ParameterizedTest
    @CsvSource({"gtl,info_get_transfer_log", "dtl,info_delete_transfer_log", "gfl,info_get_folderevent_log",
        "dfl,info_delete_folderevent_log", "gol,info_get_operation_log", "dol,info_delete_operation_log"})
    void datesTheWrongWayRound(String cmd, String tag) throws Exception {
        // This config holds no dates, so the reversed dates come only from the command line and
        // end in 21037. The same reversal in the config file ends in 31022, for all six commands.
        File onLine = config("<" + tag + "><output_type>0</output_type></" + tag + ">");
        assertEquals(21037, run(cmd, onLine, "-date_from", "20240102", "-date_to", "20240101").code);
        File inFile = config("<" + tag + "><date_from>20240102</date_from><date_to>20240101</date_to></" + tag + ">");
        assertEquals(31022, run(cmd, inFile).code);
    }

    /** Short dates widen to whole days: 8-digit from is 00:00:00, 8-digit to is 23:59:59, both inclusive. */
    @Test
    void shortDatesCoverWholeDays() throws Exception {
        // Four records around the range: one second before 2001-01-01, its first second, the last
        // second of 2001-01-02, and the first second after it.
        for (String at : new String[] {"2000-12-31T23:59:59", "2001-01-01T00:00", "2001-01-02T23:59:59", "2001-01-03T00:00"}) {
            server.operationLog.add(record(LocalDateTime.parse(at)));
        }
        Result r = run("gol", getConfig("info_get_operation_log", "0", "false", "start_date", "start_time"),
                "-date_from", "20010101", "-date_to", "20010102");
        // Only the two records inside the range come back, so the from day starts at 00:00:00 and
        // the to day ends at 23:59:59 inclusive. CR is stripped so that only line content is
        // compared.
        assertEquals("2001/01/01,00:00:00\n2001/01/02,23:59:59\n", r.out.replace("\r", ""));
    }

    /** More records than a page: every page printed under one header, every page deleted, then none found. */
    @Test
    void pagesBeyondTheFirst() throws Exception {
        // 1000 records one second apart from 2002-01-01 00:00:00. The last is 999 seconds later,
        // which is 00:16:39.
        for (int i = 0; i < 1000; i++) {
            server.operationLog.add(record(LocalDateTime.of(2002, 1, 1, 0, 0).plusSeconds(i)));
        }
        File get = getConfig("info_get_operation_log", "0", "true", "start_time");
        String[] lines = run("gol", get, "-date_from", "20020101", "-date_to", "20020101").out.split("\\R");
        // One header plus 1000 rows: every page is printed, and the header appears only once.
        assertEquals(1001, lines.length);
        assertEquals("start_time", lines[0]);
        assertEquals("00:16:39", lines[1000]);

        assertEquals(0, run("dol", config("<info_delete_operation_log><operation_type>0</operation_type>"
                + "</info_delete_operation_log>"), "-date_from", "20020101", "-date_to", "20020101").code);
        // After the delete, the same query ends in 60000, so every page was deleted, not only the
        // first.
        assertEquals(60000, run("gol", get, "-date_from", "20020101", "-date_to", "20020101").code);
    }

    /**
     * Builds an operation log record with only an operation id and the date and time split from
     * SHOWN, such as 2001/01/02 and 23:59:59.
     */
    private static Map<String, String> record(LocalDateTime at) {
        Map<String, String> r = new HashMap<>();
        r.put("operation_id", standin.StandinServer.hex(34));
        r.put("start_date", SHOWN.format(at).split(",")[0]);
        r.put("start_time", SHOWN.format(at).split(",")[1]);
        return r;
    }
}
