package standin;

/**
 * Stand-in for the Web API server: TODO.
 */
public class ClientAppArea {

    private final StandinServer server;
    private final String jarPath;

    ClientAppArea(StandinServer server, String jarPath) {
        this.server = server;
        this.jarPath = jarPath;
    }

    void register() {
    }
}
