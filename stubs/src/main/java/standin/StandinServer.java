package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the Web API server that hccommand and hcupdate talk to (a host program that cannot
 * be had here). It keeps real state in memory and answers the actions the two clients call, as
 * shared/PROTOCOL.md maps them: POST /Action, a form or multipart body, an XML or file reply.
 *
 * Start: java -jar standin-server.jar PORT GROUP_ID USER_ID PASSWD [HCCOMMAND_JAR]
 */
public class StandinServer {

    /** One Web API action. */
    public interface Action {
        Reply handle(Request req) throws Failure;
    }

    // The stand-in's own return codes (the client prints ERROR:<10000+code>).
    public static final int RC_NO_SESSION = 1;
    public static final int RC_LOGIN_FAILED = 2;
    public static final int RC_UNKNOWN_ACTION = 3;
    public static final int RC_BAD_REQUEST = 4;
    public static final int RC_NOT_FOUND = 5;
    public static final int RC_EXISTS = 6;
    public static final int RC_DATA_CHECK = 7;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    /** Accounts by group_id + "\t" + user_id; each a row of named columns, "passwd" among them. */
    public final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    /** Log records: element name to value, as the Get*Log replies list them. */
    public final List<Map<String, String>> transferLog = new ArrayList<>();
    public final List<Map<String, String>> operationLog = new ArrayList<>();
    public final List<Map<String, String>> folderEventLog = new ArrayList<>();

    public final ObjectArea objects = new ObjectArea(this);
    public final LogArea logs = new LogArea(this);
    public final AccountArea accounts = new AccountArea(this);
    public final ClientAppArea clientApp;

    /** A signed-in client. */
    public static class Session {
        public final String jsessionid = hex(32);
        public final String validation = hex(32);
        public final String groupId;
        public final String userId;
        public final String clientHost;
        public final String clientAddress;

        Session(String groupId, String userId, String clientHost, String clientAddress) {
            this.groupId = groupId;
            this.userId = userId;
            this.clientHost = clientHost;
            this.clientAddress = clientAddress;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 4) {
            System.err.println("usage: java -jar standin-server.jar PORT GROUP_ID USER_ID PASSWD [HCCOMMAND_JAR]");
            System.exit(2);
        }
        StandinServer server = start(Integer.parseInt(args[0]), args[1], args[2], args[3],
                args.length > 4 ? args[4] : null);
        System.out.println("stand-in Web API server on http://127.0.0.1:" + server.port());
    }

    /** Starts a server on 127.0.0.1 (port 0 takes a free one) with its first account. */
    public static StandinServer start(int port, String groupId, String userId, String passwd, String jarPath)
            throws IOException {
        return new StandinServer(port, groupId, userId, passwd, jarPath);
    }

    private StandinServer(int port, String groupId, String userId, String passwd, String jarPath) throws IOException {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("group_id", groupId);
        user.put("user_id", userId);
        user.put("passwd", passwd);
        users.put(groupId + "\t" + userId, user);
        clientApp = new ClientAppArea(this, jarPath);

        register("Login", this::login);
        register("Logout", req -> {
            sessions.remove(req.session.jsessionid);
            return Reply.ok("");
        });
        objects.register();
        logs.register();
        accounts.register();
        clientApp.register();

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void register(String name, Action action) {
        actions.put(name, action);
    }

    private Reply login(Request req) throws Failure {
        Map<String, String> user = users.get(req.p("group_id") + "\t" + req.p("user_id"));
        if (user == null || req.p("passwd") == null || !req.p("passwd").equals(user.get("passwd"))) {
            throw new Failure(RC_LOGIN_FAILED, "login failed");
        }
        Session session = new Session(req.p("group_id"), req.p("user_id"), req.p("client_host"), req.clientAddress);
        sessions.put(session.jsessionid, session);
        req.session = session;
        return Reply.ok("<info_user>" + Reply.el("group_id", session.groupId) + Reply.el("user_id", session.userId)
                + Reply.el("user_name", user.get("user_name")) + Reply.el("auth_id", user.get("auth_id"))
                + "</info_user>");
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Reply reply;
        Request req = null;
        try {
            req = Request.parse(exchange);
            Action action = actions.get(name);
            if (action == null) {
                throw new Failure(RC_UNKNOWN_ACTION, "unknown action " + name);
            }
            if (!"Login".equals(name)) {
                Session session = sessions.get(String.valueOf(req.p("jsessionid")));
                if (session == null || !session.validation.equals(req.p("session_validation"))) {
                    throw new Failure(RC_NO_SESSION, "not logged in");
                }
                req.session = session;
            }
            reply = action.handle(req);
        } catch (Failure f) {
            reply = Reply.fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.fail(RC_BAD_REQUEST, String.valueOf(e));
        }
        if (req != null && req.session != null) {
            logs.operation(req, name, reply);
        }
        byte[] body = reply.body(req == null || "Logout".equals(name) ? null : req.session);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Random lower-case hex digits, as object ids (16) and operation ids (34) use them. */
    public static String hex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }
}
