package standin;

/** Stand-in for the Web API server: a failed action, answered with a non-zero return_code. */
public class Failure extends Exception {

    private static final long serialVersionUID = 1L;

    public final int code;

    public Failure(int code, String message) {
        super(message);
        this.code = code;
    }
}
