package standin;

/**
 * Stand-in for the Web API server: TODO.
 */
public class LogArea {

    private final StandinServer server;

    LogArea(StandinServer server) {
        this.server = server;
    }

    void register() {
    }

    /** Called by the server after each action served in a session: writes its operation log record. */
    void operation(Request req, String action, Reply reply) {
    }

    /** Called by ObjectArea when an upload is committed: writes folder event log records where the folder has definitions. */
    void uploaded(java.util.Map<String, String> transferRecord) {
    }
}
