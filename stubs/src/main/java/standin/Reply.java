package standin;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Web API server: one reply, XML (webft/result/common + specific) or file bytes. */
public class Reply {

    final String contentType;
    private final int returnCode;
    private final String message;
    private final String commonExtra;
    private final String specific;
    private final byte[] bytes;

    private Reply(String contentType, int returnCode, String message, String commonExtra, String specific, byte[] bytes) {
        this.contentType = contentType;
        this.returnCode = returnCode;
        this.message = message;
        this.commonExtra = commonExtra;
        this.specific = specific;
        this.bytes = bytes;
    }

    /** Success, with the XML of the specific element's content. */
    public static Reply ok(String specific) {
        return ok("", specific);
    }

    /** Success, with more XML in common (number_of_pages, number_of_records) and in specific. */
    public static Reply ok(String commonExtra, String specific) {
        return new Reply("text/xml; charset=UTF-8", 0, null, commonExtra, specific, null);
    }

    public static Reply fail(int code, String message) {
        return new Reply("text/xml; charset=UTF-8", code, message, "", "", null);
    }

    /** File bytes, with a content type that does not start with text/xml. */
    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(contentType, 0, null, null, null, bytes);
    }

    public boolean isSuccess() {
        return returnCode == 0;
    }

    public int returnCode() {
        return returnCode;
    }

    byte[] body(StandinServer.Session session) {
        if (bytes != null) {
            return bytes;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><webft><result><common>");
        xml.append(el("return_code", String.valueOf(returnCode)));
        if (returnCode != 0) {
            xml.append(el("error_message", message));
        } else if (session != null) {
            xml.append(el("jsessionid", session.jsessionid)).append(el("session_validation", session.validation));
        }
        xml.append(commonExtra).append("</common><specific>").append(specific).append("</specific></result></webft>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One element, its text escaped; a null value gives an empty element. */
    public static String el(String name, String value) {
        return "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    public static String esc(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
