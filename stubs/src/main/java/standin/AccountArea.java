package standin;

/**
 * Stand-in for the Web API server: TODO.
 */
public class AccountArea {

    private final StandinServer server;

    AccountArea(StandinServer server) {
        this.server = server;
    }

    void register() {
    }
}
