/*
 * Parses the request once, in the constructor: the query string always, and the body as form
 * fields or multipart parts depending on Content-Type. Path parameters and the base URL are set
 * afterwards by the router and the server. Handlers then read values through field, param, part
 * and json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One parsed request: method, path, path parameters, query parameters, and the body read as a
 * form (application/x-www-form-urlencoded, Retrofit's @FormUrlEncoded/@Field), as multipart parts
 * (@Multipart/@Part) or as JSON (@Body).
 */
public class Request {

    /** One part of a multipart body. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final String method;
    private final String path;
    private final Headers headers;
    private final byte[] body;
    private final Map<String, String> query;
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, Part> parts = new LinkedHashMap<>();
    private Map<String, String> pathParams = Collections.emptyMap();
    private String baseUrl = "";

    public Request(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path;
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
        this.query = parseUrlEncoded(rawQuery);
        String contentType = header("Content-Type");
        if (contentType != null) {
            String lower = contentType.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseUrlEncoded(new String(this.body, StandardCharsets.UTF_8)));
            } else if (lower.startsWith("multipart/")) {
                parseMultipart(contentType);
            }
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    void setPathParams(Map<String, String> pathParams) {
        this.pathParams = pathParams;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** http://HOST:PORT as the client addressed this server (for URLs the answer hands out). */
    public String baseUrl() {
        return baseUrl;
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** A form field (or a text multipart part of that name); null when the app did not send it. */
    public String field(String name) {
        String value = form.get(name);
        if (value == null && parts.containsKey(name) && parts.get(name).filename == null) {
            value = parts.get(name).text();
        }
        return value;
    }

    /** A form field, else a query parameter of that name. */
    public String param(String name) {
        String value = field(name);
        return value != null ? value : query(name);
    }

    public Part part(String name) {
        return parts.get(name);
    }

    /** The body as JSON (Retrofit @Body with Gson); null for an empty body. */
    public JsonElement json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw ApiException.badRequest("ILLEGAL_ARGUMENT", "请求内容不是有效的JSON");
        }
    }

    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A name repeated in the query or form keeps only its last value, so a=1&a=2 yields
            // "2", although standard form encoding allows repeated names.
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() >= 2) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) {
            throw ApiException.badRequest("ILLEGAL_ARGUMENT", "上传内容格式不正确");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        int from = 0;
        while (true) {
            int at = indexOf(body, delimiter, from);
            if (at < 0) {
                break;
            }
            marks.add(at);
            from = at + delimiter.length;
        }
        for (int i = 0; i + 1 < marks.size(); i++) {
            int start = marks.get(i) + delimiter.length;
            int end = marks.get(i + 1);
            // each part starts after the CRLF that ends the delimiter line and ends before the CRLF
            // that precedes the next delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            if (end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                continue;
            }
            String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : headerText.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    name = dispositionParam(value, "name");
                    filename = dispositionParam(value, "filename");
                } else if (key.equals("content-type")) {
                    partType = value;
                }
            }
            int dataStart = headerEnd + 4;
            byte[] data = new byte[Math.max(0, end - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            if (name != null) {
                // A later part with the same name replaces an earlier one, though
                // multipart/form-data allows repeated names. A part whose Content-Disposition has
                // no name is dropped.
                parts.put(name, new Part(name, filename, partType, data));
            }
        }
    }

    private static String dispositionParam(String header, String param) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String value = p.substring(eq + 1).trim();
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
