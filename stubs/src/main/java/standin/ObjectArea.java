package standin;

/**
 * Stand-in for the Web API server: TODO.
 */
public class ObjectArea {

    private final StandinServer server;

    ObjectArea(StandinServer server) {
        this.server = server;
    }

    void register() {
    }

    /** The path of an object, or null when there is no such object. */
    String pathOf(String objectId) {
        return null;
    }

    /** The id of the object at a path, or null when there is none. */
    String idOf(String path) {
        return null;
    }
}
