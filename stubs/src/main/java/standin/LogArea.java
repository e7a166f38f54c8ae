/*
 * Keeps folder event definitions in its own list and reads and writes the transfer, operation and
 * folder event logs that live on the server, with register() binding each action name to a
 * handler. A Get* handler combines the request's filters into one predicate, keeps the records
 * inside the 14-digit time range, then renders one page of them as XML in the order of the
 * matching field-name array. A Delete* handler removes every matching record and fails with the
 * not-found code when nothing matched. ImportFolderEvent checks and merges every row into a copy
 * and replaces the stored definitions only at the end, so a failing line leaves them unchanged.
 */
package standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Stand-in for the Web API server: the three logs and the folder event definitions.
 * <ul>
 * <li>Transfer log: ObjectArea writes a record for each upload and download it commits or rolls back;
 * GetTransferLog and DeleteTransferLog serve them.</li>
 * <li>Operation log: one record for each action served in a session (the password and the session pair
 * left out of its parameters).</li>
 * <li>Folder events: ImportFolderEvent stores definitions from a CSV whose first line names its columns
 * (any of {@link #DEFINITION}; folder_event_id and object_path, an existing folder's path, are required);
 * ExportFolderEvent writes them back in all those columns. An upload committed into a folder with
 * definitions writes one folder event log record per definition. Nothing is mailed, sent or run.</li>
 * </ul>
 * Get*Log: date_from/date_to are an inclusive range of 14 digits on the digits of start_date + start_time
 * (yyyy/MM/dd, HH:mm:ss; absent = open);
 * the other filters match exactly when given, where status (1 = return_code 0, 2 = any other), load_type and
 * operation_type (the client_type the action came with) take 0 for all; lines_per_page and current_page page
 * the records in the order they were written.
 */
public class LogArea {

    /** Elements of a transfer log record (InfoTransferLog). */
    static final String[] TRANSFER = {"operation_id", "start_date", "start_time", "end_date", "end_time",
        "return_code", "detail_code", "group_id", "user_id", "load_type", "name", "object_id", "parent_object_id",
        "object_path", "size", "last_modified", "cipher_flag", "cipher_algo", "compression_flag",
        "compression_algo", "data_check_flag", "data_check_algo", "data_check_value", "comment", "save_limit",
        "use_by", "trans_rate", "download_limit", "option1", "option2", "option3"};

    /** Elements of an operation log record (InfoOperationLog). */
    static final String[] OPERATION = {"operation_id", "start_date", "start_time", "group_id", "user_id",
        "ip_address", "operation_date", "operation_time", "host_name", "command_key", "command_parameter",
        "file_access_type", "file_type", "file_key"};

    /** Columns of a folder event definition, as ImportFolderEvent reads and ExportFolderEvent writes them. */
    static final String[] DEFINITION = {"folder_event_id", "object_path", "event_filter", "event_trigger",
        "overwrite", "download_limit", "save_limit", "comment", "mail_execute_flag", "mail_to", "mail_cc",
        "mail_bcc", "mail_subject", "mail_message", "hulft_execute_flag", "hulft_type", "hulft_fileid",
        "hulft_sync_flag", "hulft_wait", "command_execute_flag", "cmd1_command_string", "cmd2_command_string",
        "cmd3_command_string", "cmd_file_upload_execute_flag", "move_execute_flag", "move_destination_path"};

    /** Elements of a folder event log record (InfoFolderEventLog): the event's, then the definition's. */
    static final String[] FOLDER_EVENT;

    static {
        List<String> names = new ArrayList<>(Arrays.asList("operation_id", "object_id", "start_date", "start_time",
                "end_date", "end_time", "return_code", "detail_code", "folder_event_id", "group_id", "user_id",
                "object_path", "load_type", "mail_return_code", "mail_detail_code", "hulft_return_code",
                "hulft_detail_code", "hulft_msg0", "hulft_msg1", "hulft_msg2", "hulft_msg3", "hulft_msg4",
                "hulft_msg5", "hulft_transfer_id", "cmd1_return_code", "cmd2_return_code", "cmd3_return_code",
                "cmd_file_upload_return_code", "cmd1_detail_code", "cmd2_detail_code", "cmd3_detail_code",
                "cmd_file_upload_detail_code", "move_return_code"));
        names.addAll(Arrays.asList(DEFINITION).subList(2, DEFINITION.length));
        FOLDER_EVENT = names.toArray(new String[0]);
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final Set<String> SECRET = Set.of("passwd", "jsessionid", "session_validation");

    private final StandinServer server;
    /** Folder event definitions, each with every column of DEFINITION. */
    private final List<Map<String, String>> definitions = new ArrayList<>();

    LogArea(StandinServer server) {
        this.server = server;
    }

    void register() {
        server.register("GetTransferLog", req -> list(req, server.transferLog, "info_transfer_log", TRANSFER,
                equal(req, "object_id", "parent_object_id", "operation_id").and(kind(req, "load_type"))
                        .and(status(req))));
        server.register("DeleteTransferLog", req -> delete(server.transferLog,
                r -> split(req, "operation_id").contains(r.get("operation_id"))));
        server.register("GetOperationLog", req -> list(req, server.operationLog, "info_operation_log", OPERATION,
                equal(req, "operation_id", "group_id", "user_id").and(kind(req, "operation_type"))
                        .and(r -> req.p("operation_name") == null || req.p("operation_name").equals(r.get("command_key")))));
        server.register("DeleteOperationLog", req -> delete(server.operationLog,
                kind(req, "operation_type").and(r -> split(req, "operation_id").contains(r.get("operation_id")))));
        server.register("GetFolderEventLog", req -> list(req, server.folderEventLog, "info_folderevent_log",
                FOLDER_EVENT, equal(req, "operation_id", "folder_event_id", "object_id").and(status(req))));
        server.register("DeleteFolderEventLog", this::deleteFolderEventLog);
        server.register("ImportFolderEvent", this::importDefinitions);
        server.register("ExportFolderEvent", this::exportDefinitions);
    }

    /** Called by the server after each action served in a session: writes its operation log record. */
    void operation(Request req, String action, Reply reply) {
        Map<String, String> params = new TreeMap<>(req.params());
        params.keySet().removeAll(SECRET);
        params.values().removeIf(String::isEmpty);
        StringBuilder parameters = new StringBuilder();
        params.forEach((k, v) -> parameters.append(parameters.length() == 0 ? "" : " ").append(k).append('=').append(v));
        LocalDateTime now = LocalDateTime.now();
        Map<String, String> r = new LinkedHashMap<>();
        r.put("operation_id", StandinServer.hex(34));
        r.put("start_date", DATE.format(now));
        r.put("start_time", TIME.format(now));
        r.put("group_id", req.session.groupId);
        r.put("user_id", req.session.userId);
        r.put("ip_address", req.clientAddress);
        r.put("operation_date", r.get("start_date"));
        r.put("operation_time", r.get("start_time"));
        r.put("host_name", req.session.clientHost);
        r.put("command_key", action);
        r.put("command_parameter", parameters.toString());
        r.put("operation_type", req.p("client_type", "2"));
        server.operationLog.add(r);
    }

    /** Called by ObjectArea when an upload is committed: writes folder event log records where the folder has definitions. */
    void uploaded(Map<String, String> transferRecord) {
        String folder = server.objects.pathOf(transferRecord.get("parent_object_id"));
        LocalDateTime now = LocalDateTime.now();
        for (Map<String, String> definition : definitions) {
            if (!definition.get("object_path").equals(folder)) {
                continue;
            }
            Map<String, String> r = new LinkedHashMap<>();
            r.put("operation_id", transferRecord.get("operation_id"));
            r.put("object_id", transferRecord.get("object_id"));
            r.put("start_date", DATE.format(now));
            r.put("start_time", TIME.format(now));
            r.put("end_date", r.get("start_date"));
            r.put("end_time", r.get("start_time"));
            r.put("return_code", "0");
            r.put("detail_code", "0");
            r.put("folder_event_id", definition.get("folder_event_id"));
            r.put("group_id", transferRecord.get("group_id"));
            r.put("user_id", transferRecord.get("user_id"));
            r.put("object_path", transferRecord.get("object_path"));
            r.put("load_type", transferRecord.get("load_type"));
            definition.forEach(r::putIfAbsent);
            server.folderEventLog.add(r);
        }
    }

    private static Reply list(Request req, List<Map<String, String>> log, String element, String[] fields,
            Predicate<Map<String, String>> filter) throws Failure {
        String from = stamp(req, "date_from");
        String to = stamp(req, "date_to");
        int perPage = number(req, "lines_per_page", 999);
        int page = number(req, "current_page", 1);
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : log) {
            String at = (r.get("start_date") + r.get("start_time")).replaceAll("\\D", "");
            if ((from == null || at.compareTo(from) >= 0) && (to == null || at.compareTo(to) <= 0) && filter.test(r)) {
                found.add(r);
            }
        }
        StringBuilder xml = new StringBuilder();
        int first = (int) Math.min((long) (page - 1) * perPage, found.size());
        for (Map<String, String> r : found.subList(first, (int) Math.min((long) first + perPage, found.size()))) {
            xml.append('<').append(element).append('>');
            for (String field : fields) {
                xml.append(Reply.el(field, r.get(field)));
            }
            xml.append("</").append(element).append('>');
        }
        int pages = (found.size() + perPage - 1) / perPage;
        return Reply.ok(Reply.el("number_of_pages", String.valueOf(pages))
                + Reply.el("number_of_records", String.valueOf(found.size())), xml.toString());
    }

    private static Reply delete(List<Map<String, String>> log, Predicate<Map<String, String>> listed) throws Failure {
        if (!log.removeIf(listed)) {
            throw new Failure(StandinServer.RC_NOT_FOUND, "no such log record");
        }
        return Reply.ok("");
    }

    private Reply deleteFolderEventLog(Request req) throws Failure {
        List<String> operations = split(req, "operation_id");
        List<String> events = split(req, "folder_event_id");
        List<String> objects = split(req, "object_id");
        if (operations.size() != events.size() || operations.size() != objects.size()) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "operation_id, folder_event_id and object_id differ in length");
        }
        Set<String> keys = new HashSet<>();
        for (int i = 0; i < operations.size(); i++) {
            keys.add(operations.get(i) + "\t" + events.get(i) + "\t" + objects.get(i));
        }
        return delete(server.folderEventLog,
                r -> keys.contains(r.get("operation_id") + "\t" + r.get("folder_event_id") + "\t" + r.get("object_id")));
    }

    private Reply importDefinitions(Request req) throws Failure {
        byte[] data = req.file("upload_data");
        if (data == null) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "no upload_data");
        }
        List<List<String>> rows = Csv.parse(data);
        List<String> header = rows.isEmpty() ? List.of() : rows.get(0);
        if (!header.contains("folder_event_id") || !header.contains("object_path")
                || !Arrays.asList(DEFINITION).containsAll(header)) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "the first line must name the columns, among them "
                    + "folder_event_id and object_path, out of " + String.join(",", DEFINITION));
        }
        boolean update = "true".equalsIgnoreCase(req.p("update_flag"));
        List<Map<String, String>> result = new ArrayList<>(definitions);
        int inserts = 0;
        int updates = 0;
        for (int line = 1; line < rows.size(); line++) {
            List<String> row = rows.get(line);
            if (row.size() != header.size()) {
                throw new Failure(StandinServer.RC_BAD_REQUEST, "line " + (line + 1) + ": " + row.size()
                        + " columns, not " + header.size());
            }
            String id = row.get(header.indexOf("folder_event_id"));
            String path = row.get(header.indexOf("object_path"));
            String folder = server.objects.pathOf(server.objects.idOf(path));
            if (id.isEmpty() || folder == null) {
                throw new Failure(StandinServer.RC_NOT_FOUND, "line " + (line + 1) + ": no folder_event_id or no folder " + path);
            }
            int at = -1;
            for (int i = 0; i < result.size() && at < 0; i++) {
                at = id.equals(result.get(i).get("folder_event_id")) ? i : -1;
            }
            if (at >= 0 && !update) {
                throw new Failure(StandinServer.RC_EXISTS, "folder event " + id + " exists");
            }
            Map<String, String> definition = new LinkedHashMap<>();
            for (String column : DEFINITION) {
                definition.put(column, at >= 0 ? result.get(at).get(column) : "");
            }
            for (int i = 0; i < header.size(); i++) {
                definition.put(header.get(i), row.get(i));
            }
            definition.put("object_path", folder);
            if (at >= 0) {
                result.set(at, definition);
                updates++;
            } else {
                result.add(definition);
                inserts++;
            }
        }
        definitions.clear();
        definitions.addAll(result);
        return Reply.ok(Reply.el("insert_count", String.valueOf(inserts))
                + Reply.el("update_count", String.valueOf(updates)));
    }

    private Reply exportDefinitions(Request req) throws Failure {
        String folder = null;
        if (req.p("object_id") != null) {
            folder = server.objects.pathOf(req.p("object_id"));
            if (folder == null) {
                throw new Failure(StandinServer.RC_NOT_FOUND, "no object " + req.p("object_id"));
            }
        }
        StringBuilder csv = new StringBuilder(Csv.line(DEFINITION));
        for (Map<String, String> definition : definitions) {
            if (folder == null || folder.equals(definition.get("object_path"))) {
                csv.append(Csv.line(definition.values().toArray(new String[0])));
            }
        }
        return Reply.file("text/csv; charset=UTF-8", csv.toString().getBytes(Csv.CHARSET));
    }

    /** Records whose values equal the given parameters (absent parameters match all). */
    private static Predicate<Map<String, String>> equal(Request req, String... names) {
        return r -> Arrays.stream(names).allMatch(n -> req.p(n) == null || req.p(n).equals(r.get(n)));
    }

    /** Records of the kind given (absent or 0 = all). */
    private static Predicate<Map<String, String>> kind(Request req, String name) {
        String value = req.p(name, "0");
        return r -> "0".equals(value) || value.equals(r.get(name));
    }

    /** Records by status: 0 all, 1 succeeded (return_code 0), 2 failed. */
    private static Predicate<Map<String, String>> status(Request req) throws Failure {
        String status = req.p("status", "0");
        if (!status.matches("[012]")) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "status " + status);
        }
        return r -> "0".equals(status) || "1".equals(status) == "0".equals(r.get("return_code"));
    }

    private static List<String> split(Request req, String name) {
        return Arrays.asList(req.p(name, "").split(",", -1));
    }

    private static String stamp(Request req, String name) throws Failure {
        String value = req.p(name);
        if (value != null && !value.matches("\\d{14}")) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, name + " must be 14 digits: " + value);
        }
        return value;
    }

    private static int number(Request req, String name, int dflt) throws Failure {
        try {
            int value = Integer.parseInt(req.p(name, String.valueOf(dflt)));
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Failure(StandinServer.RC_BAD_REQUEST, name + " must be a positive number: " + req.p(name));
    }
}
