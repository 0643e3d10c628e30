// Stand-in for Aliyun object storage (OSS), written for this project: the STS token the company
// server hands out for uploads (api/alibaba/ststoken) and the bucket those uploads go to, at
// https://warehouse-files.oss-cn-hangzhou.aliyuncs.com/ - the OSS SDK's PutObject keeps the bytes
// and a GET of the same URL serves them back, so the pictures and files show where the app lists
// them. The build maps this host (the URL above, read from this file) to 127.0.0.1.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The bucket's objects live in memory, by key, until the server stops. The SDK's signature is not
 * checked. Answers are those of OSS: ETag (the MD5, quoted, upper-case hex), x-oss-request-id,
 * x-oss-hash-crc64ecma and Content-MD5 on a PutObject; errors are OSS's XML Error document.
 */
final class ObjectStorage {

    /** The bucket's address, in one place: the token names the bucket, the login its address. */
    static final String URL = "https://warehouse-files.oss-cn-hangzhou.aliyuncs.com/";
    static final String HOST = java.net.URI.create(URL).getHost();
    static final String BUCKET = HOST.substring(0, HOST.indexOf('.'));

    private static final DateTimeFormatter RFC822 = DateTimeFormatter.RFC_1123_DATE_TIME;
    private static final long CRC64_POLY = 0xC96C5795D7870F42L;

    private static final class StoredObject {
        final byte[] bytes;
        final String contentType;
        final String etag;
        final ZonedDateTime modified;

        StoredObject(byte[] bytes, String contentType, String etag) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
            this.modified = ZonedDateTime.now(ZoneOffset.UTC);
        }
    }

    private final Map<String, StoredObject> objects = new HashMap<>();

    static void register(StubServer server) {
        server.route("api/alibaba/ststoken", StubServer.Style.LOWER, ObjectStorage::token);
    }

    /**
     * The temporary credentials of the logged-in user for an hour, as OSSConfig.initOSS reads them
     * (accessKeyId, accessKeySecret, stsToken, expiration; securityToken for its older reader),
     * with the bucket the callers upload to.
     */
    static String token(Call call, Store store) {
        String expiration = ZonedDateTime.now(ZoneOffset.UTC).plusHours(1).withNano(0)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        String sessionToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject resData = new JsonObject();
        resData.addProperty("accessKeyId", "STS." + call.company.get("id").getAsInt() + "." + call.user.get("userid").getAsInt());
        resData.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        resData.addProperty("stsToken", sessionToken);
        resData.addProperty("securityToken", sessionToken);
        resData.addProperty("expiration", expiration);
        resData.addProperty("bucket", BUCKET);
        return Envelope.ok(resData);
    }

    /** Answers the exchange when it is addressed to the bucket's host; false leaves it to the routes. */
    boolean serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || !host.replaceFirst(":\\d+$", "").equalsIgnoreCase(HOST)) {
            return false;
        }
        String key = URLDecoder.decode(exchange.getRequestURI().getRawPath().replaceFirst("^/", ""), StandardCharsets.UTF_8);
        // The QR images the company server draws (AdminApi: qrcode/...) are shown from the picture
        // server's address too; what the bucket doesn't hold of those goes to the routes.
        if (key.startsWith("qrcode/") && !objects.containsKey(key)) {
            return false;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT).substring(0, 24);
        exchange.getResponseHeaders().set("x-oss-request-id", requestId);
        exchange.getResponseHeaders().set("Server", "AliyunOSS");
        exchange.getResponseHeaders().set("Date", ZonedDateTime.now(ZoneOffset.UTC).format(RFC822));
        String method = exchange.getRequestMethod();
        synchronized (objects) {
            if (key.isEmpty()) {
                error(exchange, 403, "AccessDenied", "The bucket's listing is not served.", requestId, key);
            } else if (method.equals("PUT")) {
                put(exchange, key, body);
            } else if (method.equals("GET")) {
                get(exchange, key, requestId);
            } else {
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", requestId, key);
            }
        }
        return true;
    }

    private void put(HttpExchange exchange, String key, byte[] body) throws IOException {
        byte[] md5 = md5(body);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        StoredObject object = new StoredObject(body, type == null ? "application/octet-stream" : type,
                "\"" + String.format("%032X", new BigInteger(1, md5)) + "\"");
        objects.put(key, object);
        exchange.getResponseHeaders().set("ETag", object.etag);
        exchange.getResponseHeaders().set("Content-MD5", Base64.getEncoder().encodeToString(md5));
        exchange.getResponseHeaders().set("x-oss-hash-crc64ecma", crc64(body));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    private void get(HttpExchange exchange, String key, String requestId) throws IOException {
        StoredObject object = objects.get(key);
        if (object == null) {
            error(exchange, 404, "NoSuchKey", "The specified key does not exist.", requestId, key);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", object.contentType);
        exchange.getResponseHeaders().set("ETag", object.etag);
        exchange.getResponseHeaders().set("Last-Modified", object.modified.format(RFC822));
        exchange.getResponseHeaders().set("x-oss-hash-crc64ecma", crc64(object.bytes));
        exchange.sendResponseHeaders(200, object.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(object.bytes);
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message, String requestId, String key)
            throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>" + HOST
                + "</HostId>\n  <Key>" + key.replace("&", "&amp;").replace("<", "&lt;") + "</Key>\n</Error>\n";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/XZ (the ECMA-182 polynomial, reflected, all ones in and out), as OSS reports it, unsigned. */
    private static String crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ CRC64_POLY : crc >>> 1;
            }
        }
        return Long.toUnsignedString(~crc);
    }
}
