package standin;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Web API server: the tree of objects (the root folder "/", folders and files with
 * 16-hex ids), the upload and download transfers (Transact, UploadObject, DownloadObject, with 34-hex
 * operation ids) that leave transfer log records, and the folder import and export.
 *
 * Folder CSV (ImportFolder, ExportFolder): UTF-8, one header line {@value #FOLDER_CSV_HEADER}, then one
 * line per folder, parents before children; fields with a comma, quote or line break are quoted.
 */
public class ObjectArea {

    static final String FOLDER_CSV_HEADER = "object_path,comment";
    /** return_code of a transfer log record when the client rolled back without a failure here. */
    static final int RC_ROLLED_BACK = 8;
    /** load_type of transfer log records, as GetTransferLog filters them (0 = all). */
    static final String LOAD_UPLOAD = "1";
    static final String LOAD_DOWNLOAD = "2";

    private final StandinServer server;
    private final Map<String, Node> nodes = new HashMap<>();
    private final Node root = new Node(null, "", true);
    private final Map<String, Transfer> transfers = new HashMap<>();

    /** A folder or a file. */
    private class Node {
        final String id = newObjectId();
        Node parent;
        final String name;
        final boolean folder;
        final Map<String, Node> children = new LinkedHashMap<>();
        byte[] bytes = new byte[0];
        final Map<String, String> attrs = new LinkedHashMap<>();
        int downloaded;

        Node(Node parent, String name, boolean folder) {
            this.parent = parent;
            this.name = name;
            this.folder = folder;
        }
    }

    /** An open upload or download. */
    private static class Transfer {
        final String operationId = StandinServer.hex(34);
        final boolean upload;
        final Node node;
        final Date start = new Date();
        final StandinServer.Session session;
        final Map<String, String> begin;
        byte[] bytes;
        Map<String, String> sent = new HashMap<>();
        int failure;

        Transfer(boolean upload, Node node, byte[] bytes, Request req) {
            this.upload = upload;
            this.node = node;
            this.bytes = bytes;
            this.session = req.session;
            this.begin = new HashMap<>(req.params());
        }
    }

    ObjectArea(StandinServer server) {
        this.server = server;
        nodes.put(root.id, root);
    }

    void register() {
        server.register("GetObjectPath", this::getObjectPath);
        server.register("GetObject", this::getObject);
        server.register("DeleteObject", this::deleteObject);
        server.register("Transact", this::transact);
        server.register("UploadObject", this::uploadObject);
        server.register("DownloadObject", this::downloadObject);
        server.register("ImportFolder", this::importFolder);
        server.register("ExportFolder", req -> Reply.file("text/csv; charset=UTF-8", exportFolders()));
    }

    /** The path of an object, or null when there is no such object. */
    public String pathOf(String objectId) {
        Node node = objectId == null ? null : nodes.get(objectId);
        return node == null ? null : path(node);
    }

    /** The id of the object at a path, or null when there is none. */
    public String idOf(String path) {
        Node node = find(path);
        return node == null ? null : node.id;
    }

    private Reply getObjectPath(Request req) throws Failure {
        Node node;
        if (req.p("object_id") != null) {
            node = nodes.get(req.p("object_id"));
        } else if (req.p("object_path") != null) {
            node = find(req.p("object_path"));
        } else {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "object_id or object_path is required");
        }
        // Not found is an empty answer; the client reports it itself.
        return Reply.ok(Reply.el("object_id", node == null ? null : node.id)
                + Reply.el("object_path", node == null ? null : path(node)));
    }

    private Reply getObject(Request req) throws Failure {
        Node node = node(req.p("object_id"));
        StringBuilder xml = new StringBuilder("<info_objtree>").append(open(node));
        for (Node child : node.children.values()) {
            xml.append(open(child)).append("</info_object>");
        }
        return Reply.ok(xml.append("</info_object></info_objtree>").toString());
    }

    private Reply deleteObject(Request req) throws Failure {
        Node node = node(req.p("object_id"));
        if (node == root) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "the root folder cannot be deleted");
        }
        node.parent.children.remove(node.name);
        forget(node);
        return Reply.ok("");
    }

    private void forget(Node node) {
        nodes.remove(node.id);
        for (Node child : node.children.values()) {
            forget(child);
        }
    }

    private Reply transact(Request req) throws Failure {
        String command = String.valueOf(req.p("command"));
        boolean upload = "0".equals(req.p("transact_type"));
        if (!upload && !"1".equals(req.p("transact_type"))) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "transact_type: " + req.p("transact_type"));
        }
        if ("begin".equals(command)) {
            Transfer t = upload ? beginUpload(req) : beginDownload(req);
            transfers.put(t.operationId, t);
            return Reply.ok(Reply.el("operation_id", t.operationId) + Reply.el("object_id", t.node.id)
                    + (upload ? "" : Reply.el("hash_value", sha256(t.bytes))
                            + Reply.el("size", String.valueOf(t.bytes.length))));
        }
        Transfer t = transfer(req.p("operation_id"), upload);
        if ("commit".equals(command)) {
            if (upload) {
                commitUpload(t);
            } else {
                t.node.downloaded++;
                t.node.attrs.put("last_download_date", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            }
        } else if (!"rollback".equals(command)) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "command: " + command);
        }
        transfers.remove(t.operationId);
        Map<String, String> record = log(t, "commit".equals(command) ? 0 : t.failure == 0 ? RC_ROLLED_BACK : t.failure);
        if (upload && "commit".equals(command)) {
            server.logs.uploaded(record);
        }
        return Reply.ok(Reply.el("operation_id", t.operationId) + Reply.el("object_id", t.node.id));
    }

    /** By -object_id the file is replaced; by parent and name a new file is made, or with update_flag true the existing one replaced. */
    private Transfer beginUpload(Request req) throws Failure {
        if (req.p("object_id") != null) {
            return new Transfer(true, file(node(req.p("object_id"))), null, req);
        }
        Node parent = folder(node(req.p("parent_object_id")));
        String name = req.p("name");
        if (name == null || name.contains("/")) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "name: " + name);
        }
        Node existing = parent.children.get(name);
        if (existing != null && (existing.folder || !"true".equalsIgnoreCase(req.p("update_flag")))) {
            throw new Failure(StandinServer.RC_EXISTS, "already exists: " + name);
        }
        return new Transfer(true, existing != null ? existing : new Node(parent, name, false), null, req);
    }

    private Transfer beginDownload(Request req) throws Failure {
        Node node;
        if (req.p("object_id") != null) {
            node = node(req.p("object_id"));
        } else {
            node = folder(node(req.p("parent_object_id"))).children.get(String.valueOf(req.p("name")));
            if (node == null) {
                throw new Failure(StandinServer.RC_NOT_FOUND, "no such file: " + req.p("name"));
            }
        }
        return new Transfer(false, file(node), file(node).bytes, req);
    }

    /** UploadObject: the bytes of an open upload (public so that a test can wrap it to fail an attempt). */
    public Reply uploadObject(Request req) throws Failure {
        Transfer t = transfer(req.p("operation_id"), true);
        byte[] bytes = req.file("upload");
        if (bytes == null) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "no file part upload");
        }
        if ("true".equalsIgnoreCase(req.p("data_check_flag"))
                && !sha256(bytes).equalsIgnoreCase(String.valueOf(req.p("data_check_value")))) {
            t.failure = StandinServer.RC_DATA_CHECK;
            throw new Failure(StandinServer.RC_DATA_CHECK, "data check failed");
        }
        t.bytes = bytes;
        t.sent = new HashMap<>(req.params());
        return Reply.ok("");
    }

    private void commitUpload(Transfer t) throws Failure {
        if (t.bytes == null) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "nothing uploaded");
        }
        Node node = t.node;
        if (!nodes.containsKey(node.parent.id)) {
            throw new Failure(StandinServer.RC_NOT_FOUND, "the folder is gone");
        }
        if (node.parent.children.getOrDefault(node.name, node) != node) {
            throw new Failure(StandinServer.RC_EXISTS, "already exists: " + node.name);
        }
        node.parent.children.put(node.name, node);
        nodes.put(node.id, node);
        node.bytes = t.bytes;
        for (String key : new String[] {"last_modified", "comment", "save_limit", "download_limit", "data_check_flag",
                "data_check_algo", "data_check_value"}) {
            node.attrs.put(key, t.sent.get(key));
        }
        node.attrs.put("last_upload_date", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
    }

    private Reply downloadObject(Request req) throws Failure {
        return Reply.file("application/octet-stream", transfer(req.p("operation_id"), false).bytes);
    }

    /** Writes the transfer log record of a committed or rolled back transfer. */
    private Map<String, String> log(Transfer t, int returnCode) {
        Date end = new Date();
        Map<String, String> r = new LinkedHashMap<>();
        r.put("operation_id", t.operationId);
        r.put("start_date", new SimpleDateFormat("yyyy/MM/dd").format(t.start));
        r.put("start_time", new SimpleDateFormat("HH:mm:ss").format(t.start));
        r.put("end_date", new SimpleDateFormat("yyyy/MM/dd").format(end));
        r.put("end_time", new SimpleDateFormat("HH:mm:ss").format(end));
        r.put("return_code", String.valueOf(returnCode));
        r.put("group_id", t.session.groupId);
        r.put("user_id", t.session.userId);
        r.put("load_type", t.upload ? LOAD_UPLOAD : LOAD_DOWNLOAD);
        r.put("name", t.node.name);
        r.put("object_id", t.node.id);
        r.put("parent_object_id", t.node.parent.id);
        r.put("object_path", path(t.node));
        r.put("size", t.bytes == null ? null : String.valueOf(t.bytes.length));
        Map<String, String> attrs = t.upload ? t.sent : t.node.attrs;
        for (String key : new String[] {"last_modified", "data_check_flag", "data_check_algo", "data_check_value",
                "comment", "save_limit", "download_limit"}) {
            r.put(key, attrs.get(key));
        }
        if (!t.upload && t.bytes != null) {
            r.put("data_check_value", sha256(t.bytes));
        }
        for (String key : new String[] {"option1", "option2", "option3"}) {
            r.put(key, t.begin.get(key));
        }
        server.transferLog.add(r);
        return r;
    }

    /** Creates the folders a CSV lists, parents before children; existing ones are updates when update_flag is true. */
    private Reply importFolder(Request req) throws Failure {
        byte[] csv = req.file("upload_data");
        List<List<String>> rows = Csv.parse(csv == null ? new byte[0] : csv);
        if (rows.isEmpty() || !String.join(",", rows.get(0)).equals(FOLDER_CSV_HEADER)) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "the first line must be " + FOLDER_CSV_HEADER);
        }
        boolean update = "true".equalsIgnoreCase(req.p("update_flag"));
        List<String> planned = new ArrayList<>();
        int inserts = 0;
        int updates = 0;
        for (List<String> row : rows.subList(1, rows.size())) {
            String path = normalize(row.get(0));
            Node existing = find(path);
            String parent = path.substring(0, Math.max(1, path.lastIndexOf('/')));
            if (row.size() != 2 || path.equals("/")) {
                throw new Failure(StandinServer.RC_BAD_REQUEST, "bad line: " + row);
            } else if (existing != null && (!existing.folder || !update)) {
                throw new Failure(StandinServer.RC_EXISTS, "already exists: " + path);
            } else if (existing == null && !planned.contains(parent) && (find(parent) == null || !find(parent).folder)) {
                throw new Failure(StandinServer.RC_NOT_FOUND, "no parent folder: " + path);
            }
            planned.add(path);
            if (existing == null) {
                inserts++;
            } else {
                updates++;
            }
        }
        for (List<String> row : rows.subList(1, rows.size())) {
            String path = normalize(row.get(0));
            Node node = find(path);
            if (node == null) {
                Node parent = find(path.substring(0, Math.max(1, path.lastIndexOf('/'))));
                node = new Node(parent, path.substring(path.lastIndexOf('/') + 1), true);
                parent.children.put(node.name, node);
                nodes.put(node.id, node);
            }
            node.attrs.put("comment", row.get(1));
        }
        return Reply.ok(Reply.el("insert_count", String.valueOf(inserts)) + Reply.el("update_count", String.valueOf(updates)));
    }

    private byte[] exportFolders() {
        StringBuilder csv = new StringBuilder(FOLDER_CSV_HEADER).append("\r\n");
        exportFolders(root, csv);
        return csv.toString().getBytes(Csv.CHARSET);
    }

    private void exportFolders(Node folder, StringBuilder csv) {
        for (Node child : folder.children.values()) {
            if (child.folder) {
                csv.append(Csv.line(path(child), child.attrs.get("comment")));
                exportFolders(child, csv);
            }
        }
    }

    private String open(Node node) {
        StringBuilder xml = new StringBuilder("<info_object");
        Map<String, String> attrs = new LinkedHashMap<>();
        attrs.put("object_id", node.id);
        attrs.put("isBranch", String.valueOf(node.folder));
        attrs.put("parent_object_id", node.parent == null ? null : node.parent.id);
        attrs.put("name", node == root ? "/" : node.name);
        attrs.put("size", node.folder ? null : String.valueOf(node.bytes.length));
        attrs.put("downloaded", node.folder ? null : String.valueOf(node.downloaded));
        attrs.putAll(node.attrs);
        for (Map.Entry<String, String> a : attrs.entrySet()) {
            if (a.getValue() != null) {
                xml.append(' ').append(a.getKey()).append("=\"").append(Reply.esc(a.getValue())).append('"');
            }
        }
        return xml.append('>').toString();
    }

    private Node node(String objectId) throws Failure {
        Node node = objectId == null ? null : nodes.get(objectId);
        if (node == null) {
            throw new Failure(StandinServer.RC_NOT_FOUND, "no such object: " + objectId);
        }
        return node;
    }

    private static Node file(Node node) throws Failure {
        if (node.folder) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "not a file: " + node.name);
        }
        return node;
    }

    private static Node folder(Node node) throws Failure {
        if (!node.folder) {
            throw new Failure(StandinServer.RC_BAD_REQUEST, "not a folder: " + node.name);
        }
        return node;
    }

    private Transfer transfer(String operationId, boolean upload) throws Failure {
        Transfer t = operationId == null ? null : transfers.get(operationId);
        if (t == null || t.upload != upload) {
            throw new Failure(StandinServer.RC_NOT_FOUND, "no such transfer: " + operationId);
        }
        return t;
    }

    private String path(Node node) {
        if (node == root) {
            return "/";
        }
        String parent = path(node.parent);
        return (parent.equals("/") ? "" : parent) + "/" + node.name;
    }

    private Node find(String path) {
        Node node = root;
        for (String name : normalize(path).split("/")) {
            if (!name.isEmpty()) {
                node = node.children.get(name);
                if (node == null) {
                    return null;
                }
            }
        }
        return node;
    }

    /** "/a/b" from "a/b", "/a/b/" and the like. */
    private static String normalize(String path) {
        return "/" + String.valueOf(path).replaceAll("^/+|/+$", "");
    }

    private String newObjectId() {
        String id;
        do {
            id = StandinServer.hex(16);
        } while (nodes.containsKey(id));
        return id;
    }

    /** Lower-case hex SHA-256, as the clients compute it. */
    static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
