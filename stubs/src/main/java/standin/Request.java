package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * Stand-in for the Web API server: one request's parameters, from a UTF-8 form or a multipart body.
 * Bare keys and empty values count as absent.
 */
public class Request {

    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    public final String clientAddress;
    /** The caller's session; null only on Login before it succeeds. */
    public StandinServer.Session session;

    private Request(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    /** A parameter's value, or null when it is absent or empty. */
    public String p(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    /** A parameter's value, or the default when it is absent or empty. */
    public String p(String name, String dflt) {
        String value = p(name);
        return value == null ? dflt : value;
    }

    /** The parameters as sent, absent ones left out. */
    public Map<String, String> params() {
        return params;
    }

    /** A multipart file part's bytes, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    static Request parse(HttpExchange exchange) throws IOException {
        Request req = new Request(exchange.getRemoteAddress().getAddress().getHostAddress());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && b >= 0) {
            req.parseMultipart(body, type.substring(b + 9).replace("\"", "").split(";")[0].trim());
        } else {
            for (String pair : new String(body, StandardCharsets.US_ASCII).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                req.params.put(key, value);
            }
        }
        return req;
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // past the delimiter and its CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2); // less the CRLF before the delimiter
            String name = attribute(headers, "name");
            if (attribute(headers, "filename") != null) {
                files.putIfAbsent(name, content);
            } else if (!files.containsKey(name)) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
