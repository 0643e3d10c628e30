// Stand-in for the app's web service, written for this project: one request as the app's
// OkhttpManager and WebserviceImport send it (query string, JSON body, form or multipart body, and
// the login headers), read into plain values.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Call {

    /** A file part of a multipart body. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final String method;
    /** The path without its leading slash, e.g. api/Token/applogin. */
    final String path;
    /** Query, form and multipart text fields. */
    final Map<String, String> params = new HashMap<>();
    /** The JSON body, or the "json" part of a multipart body; null when there is none. */
    JsonElement body;
    final List<Upload> uploads = new ArrayList<>();
    private final Map<String, String> headers = new HashMap<>();

    /** Set by Store.authenticate for routes that need the login headers. */
    JsonObject company;
    JsonObject user;

    private Call(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Call read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (exchange.getRequestURI().getRawAuthority() != null) {
            // A request line "//api/Ck/add" (the base URL's slash plus the caller's "/api/...")
            // parses with "api" as an authority; the path is the whole of it.
            path = "/" + exchange.getRequestURI().getRawAuthority() + path;
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        path = path.replaceAll("/{2,}", "/");
        Call call = new Call(exchange.getRequestMethod(), decode(path));
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                call.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }
        }
        call.readForm(exchange.getRequestURI().getRawQuery());
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = readAll(in);
        }
        String type = call.header("Content-Type").toLowerCase(Locale.ROOT);
        if (bytes.length > 0) {
            if (type.startsWith("multipart/")) {
                call.readMultipart(bytes, exchange.getRequestHeaders().getFirst("Content-Type"));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                call.readForm(new String(bytes, StandardCharsets.UTF_8));
            } else {
                call.body = parseJson(new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return call;
    }

    String header(String name) {
        String value = headers.get(name.toLowerCase(Locale.ROOT));
        return value == null ? "" : value;
    }

    /** The JSON body when it is an object, else an empty object. */
    JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A field from the query or form, else from the top level of the JSON body; "" when absent. */
    String param(String key) {
        String value = params.get(key);
        if (value != null) {
            return value;
        }
        JsonElement element = json().get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    int intParam(String key, int defaultValue) {
        try {
            String value = param(key).trim();
            return value.isEmpty() ? defaultValue : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private void readForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(key, value);
        }
    }

    /**
     * multipart/form-data as OkHttp's MultipartBody writes it: text parts become params (the
     * "json" part becomes the body), file parts become uploads.
     */
    private void readMultipart(byte[] bytes, String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String trimmed = piece.trim();
            if (trimmed.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = trimmed.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(bytes, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < bytes.length && bytes[start] == '-' && bytes[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(bytes, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            readPart(bytes, start, Math.max(start, end));
            pos = next;
        }
    }

    private void readPart(byte[] bytes, int start, int end) {
        byte[] separator = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(bytes, separator, start);
        if (headerEnd < 0 || headerEnd > end) {
            return;
        }
        String partHeaders = new String(bytes, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        for (String line : partHeaders.split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            }
        }
        if (name == null) {
            return;
        }
        int dataStart = headerEnd + separator.length;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(bytes, dataStart, data, 0, data.length);
        if (fileName != null) {
            uploads.add(new Upload(name, fileName, data));
        } else {
            String text = new String(data, StandardCharsets.UTF_8);
            if (name.equals("json")) {
                body = parseJson(text);
            }
            params.put(name, text);
        }
    }

    private static String attribute(String line, String name) {
        String marker = " " + name + "=\"";
        int at = line.indexOf(marker);
        if (at < 0) {
            marker = ";" + name + "=\"";
            at = line.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        int to = line.indexOf('"', from);
        return to < 0 ? null : line.substring(from, to);
    }

    private static int indexOf(byte[] bytes, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= bytes.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (bytes[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JsonElement parseJson(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
