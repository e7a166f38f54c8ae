/*
 * Carries an int error code as a checked exception. The message is the code, then a space and the
 * text if one is given: 20001 with "bad" gives "20001 bad", and 20001 with no text gives "20001".
 */
package jp.co.velreria.sis.hulft.webft.command;

/**
 * 処理の異常を戻り値（エラーコード）付きで通知する例外。
 */
public class WebftException extends Exception {

    private static final long serialVersionUID = 1L;

    /** エラーコード */
    private final int errorCode;

    public WebftException(int errorCode) {
        this(errorCode, null, null);
    }

    public WebftException(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public WebftException(int errorCode, Throwable cause) {
        this(errorCode, null, cause);
    }

    public WebftException(int errorCode, String message, Throwable cause) {
        super(errorCode + (message == null ? "" : " " + message), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
