package standin;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Web API server: groups, users and authorizations, imported and exported as CSV
 * (UTF-8, one header line naming the columns below), and the LDAP authentication settings that
 * users refer to through their ldap_auth_id.
 *
 * Users are the server's own user rows (StandinServer.users), so an imported user can log in.
 * There is no directory to compare with: every user synchronised from a setting counts as gone,
 * so DeleteUserInformationSyncLdap deletes them all.
 */
public class AccountArea {


    static final List<String> GROUP_COLUMNS = Arrays.asList("group_id", "group_name", "comment");
    static final List<String> USER_COLUMNS =
            Arrays.asList("group_id", "user_id", "passwd", "user_name", "auth_id", "ldap_auth_id");
    static final List<String> AUTH_COLUMNS = Arrays.asList("auth_id", "upload_flag", "download_flag", "comment");

    private final StandinServer server;
    /** Groups by group_id, authorizations by auth_id; users are server.users. */
    final Map<String, Map<String, String>> groups = new LinkedHashMap<>();
    final Map<String, Map<String, String>> auths = new LinkedHashMap<>();

    AccountArea(StandinServer server) {
        this.server = server;
    }

    void register() {
        // The starting account's group exists from the start.
        for (Map<String, String> user : server.users.values()) {
            Map<String, String> group = new LinkedHashMap<>();
            group.put("group_id", user.get("group_id"));
            groups.putIfAbsent(user.get("group_id"), group);
        }
        server.register("ImportGroupInformation", req -> importCsv(req, groups, GROUP_COLUMNS, 1));
        server.register("ImportAuthorization", req -> importCsv(req, auths, AUTH_COLUMNS, 1));
        server.register("ImportUserInformation", req -> importCsv(req, server.users, USER_COLUMNS, 2));
        server.register("ExportGroupInformation", req -> export(groups, GROUP_COLUMNS, null, null));
        server.register("ExportAuthorization", req -> export(auths, AUTH_COLUMNS, null, null));
        server.register("ExportUserInformation",
                req -> export(server.users, USER_COLUMNS, req.p("group_id"), req.p("auth_id")));
        server.register("GetLdapAuthInformation", this::ldapAuthInformation);
        server.register("DeleteUserInformationSyncLdap", this::deleteSyncLdap);
    }

    /**
     * Inserts the CSV's rows, or updates existing ones when update_flag is true; all or nothing.
     * The first keyColumns columns make a row's key (joined by a tab, as StandinServer.users keys are).
     */
    private Reply importCsv(Request req, Map<String, Map<String, String>> table, List<String> columns,
            int keyColumns) throws Failure {
        byte[] data = req.file("upload_data");
        if (data == null) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "upload_data is missing");
        }
        boolean update = "true".equalsIgnoreCase(req.p("update_flag"));
        List<List<String>> rows = Csv.parse(data);
        if (rows.isEmpty() || !rows.get(0).equals(columns)) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "the header line must be " + String.join(",", columns));
        }
        Map<String, Map<String, String>> result = new LinkedHashMap<>(table);
        int inserted = 0;
        int updated = 0;
        for (int i = 1; i < rows.size(); i++) {
            List<String> fields = rows.get(i);
            if (fields.size() != columns.size()) {
                throw new Failure(StandinServer.RC_BAD_REQUEST,
                        "line " + (i + 1) + ": " + columns.size() + " columns expected");
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int c = 0; c < columns.size(); c++) {
                row.put(columns.get(c), fields.get(c));
            }
            String key = String.join("\t", fields.subList(0, keyColumns));
            if (fields.subList(0, keyColumns).contains("")) {
                throw new Failure(StandinServer.RC_BAD_REQUEST, "line " + (i + 1) + ": "
                        + String.join(", ", columns.subList(0, keyColumns)) + " required");
            }
            checkReferences(row, i + 1);
            Map<String, String> old = result.get(key);
            if (old != null && !update) {
                throw new Failure(StandinServer.RC_EXISTS, "line " + (i + 1) + ": " + key.replace('\t', '/')
                        + " exists and update_flag is not true");
            }
            if (old == null) {
                inserted++;
            } else {
                updated++;
                Map<String, String> merged = new LinkedHashMap<>(old);
                merged.putAll(row);
                row = merged;
            }
            result.put(key, row);
        }
        table.clear();
        table.putAll(result);
        return Reply.ok(Reply.el("insert_count", String.valueOf(inserted))
                + Reply.el("update_count", String.valueOf(updated)));
    }

    /** A user's group must exist, and its authorization when it names one. */
    private void checkReferences(Map<String, String> row, int line) throws Failure {
        if (row.containsKey("user_id")) {
            if (!groups.containsKey(row.get("group_id"))) {
                throw new Failure(StandinServer.RC_NOT_FOUND, "line " + line + ": no group " + row.get("group_id"));
            }
            String authId = row.get("auth_id");
            if (!authId.isEmpty() && !auths.containsKey(authId)) {
                throw new Failure(StandinServer.RC_NOT_FOUND, "line " + line + ": no authorization " + authId);
            }
        }
    }

    /** The rows as CSV in the import's columns; users only of group_id and auth_id when given. */
    private Reply export(Map<String, Map<String, String>> table, List<String> columns, String groupId,
            String authId) {
        StringBuilder csv = new StringBuilder(Csv.line(columns.toArray(new String[0])));
        for (Map<String, String> row : table.values()) {
            if ((groupId == null || groupId.equals(row.get("group_id")))
                    && (authId == null || authId.equals(row.get("auth_id")))) {
                csv.append(Csv.line(columns.stream().map(column -> row.get(column)).toArray(String[]::new)));
            }
        }
        return Reply.file("text/csv; charset=UTF-8", csv.toString().getBytes(Csv.CHARSET));
    }

    /** The LDAP authentication settings: every ldap_auth_id that a user refers to. */
    private Set<String> ldapAuthIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, String> user : server.users.values()) {
            String id = user.get("ldap_auth_id");
            if (id != null && !id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private Reply ldapAuthInformation(Request req) {
        StringBuilder xml = new StringBuilder();
        for (String id : ldapAuthIds()) {
            xml.append("<info_ldap_auth>").append(Reply.el("ldap_auth_id", id)).append("</info_ldap_auth>");
        }
        return Reply.ok(xml.toString());
    }

    /** Deletes the users synchronised from the named setting (all of them: no directory to ask). */
    private Reply deleteSyncLdap(Request req) throws Failure {
        String id = req.p("ldap_auth_id");
        if (id == null) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "ldap_auth_id is required");
        }
        if (!ldapAuthIds().contains(id)) {
            throw new Failure(StandinServer.RC_NOT_FOUND, "no LDAP authentication setting " + id);
        }
        server.users.values().removeIf(user -> id.equals(user.get("ldap_auth_id")));
        return Reply.ok(Reply.el("ldap_auth_id", id));
    }
}
