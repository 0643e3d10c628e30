// Stand-in for the app's web service (the maker's account server and company server), written for
// this project: a small HTTP(S) server on loopback that answers the calls the app's code makes, in
// the shapes the app's parsing code reads, keeping what is posted in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listeners on loopback share one route table:
 * <ul>
 * <li>an HttpsServer on port 443 for the fixed https host names of the account server and the update
 * check in the app's code (a run maps those names to 127.0.0.1 with -Djdk.net.hosts.file and trusts
 * the certificate of the keystore named by -Dstubserver.keystore, default target/stubserver.p12,
 * password -Dstubserver.storepass, default "stubserver");</li>
 * <li>a plain HttpServer on the given port (0: a free one) whose address, http://localhost:PORT/, the
 * login answer hands out as the company server (AppLoginUrl, WebUrl): the REST calls
 * (api/&lt;Controller&gt;/&lt;action&gt;) and the .asmx web methods go there;</li>
 * <li>a plain HttpServer on port 80 for the fixed http host names, when that port can be had.</li>
 * <li>the object storage bucket's https host name (ObjectStorage) on the same port 443.</li>
 * </ul>
 * State lives in memory and is read fresh from the seed file at every start.
 */
public final class StubServer {

    /**
     * Envelope a route answers in; its failures (header check, expiry) use the same one. BYTES: the
     * answer's chars are the body's bytes (ISO-8859-1), sent as application/octet-stream; PNG: the
     * same, sent as image/png; HTML: a page. A route registered under a path ending in "/" answers
     * every path below it; a null answer is a 404.
     */
    enum Style { LOWER, PASCAL, OLD, BYTES, PNG, HTML }

    interface Handler {
        String handle(Call call, Store store) throws Exception;
    }

    static final class Route {
        final Style style;
        final boolean auth;
        final boolean allowExpired;
        final Handler handler;

        Route(Style style, boolean auth, boolean allowExpired, Handler handler) {
            this.style = style;
            this.auth = auth;
            this.allowExpired = allowExpired;
            this.handler = handler;
        }
    }

    private static StubServer running;

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private final HttpServer http;
    private final HttpsServer https;
    /** Port 80 for the plain-http host names in the code; null when the port can't be had. */
    private final HttpServer plain;
    private final ExecutorService executor;
    /** The object storage bucket the uploads go to, on its own https host name. */
    private final ObjectStorage objects = new ObjectStorage();

    private StubServer(int httpPort) throws IOException, GeneralSecurityException {
        SSLContext tls = sslContext();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        try {
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        } catch (IOException e) {
            release(http);
            throw e;
        }
        try {
            store = Store.load("http://localhost:" + http.getAddress().getPort() + "/");
        } catch (IOException | RuntimeException e) {
            release(http);
            release(https);
            throw e;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        plain = bindPlain(loopback);
        AccountApi.register(this);
        ConfApi.register(this);
        HomeApi.register(this);
        PickingApi.register(this);
        PartnerApi.register(this);
        PrintApi.register(this);
        AdminApi.register(this);
        StockDocApi.register(this);
        OverviewApi.register(this);
        OrderApi.register(this);
        TransferApi.register(this);
        ItemApi.register(this);
        PickApi.register(this);
        MineApi.register(this);
        ScrapApi.register(this);
        RequirementApi.register(this);
        MoneyApi.register(this);
        OfflineApi.register(this);
        ProjectApi.register(this);
        ObjectStorage.register(this);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        https.setExecutor(executor);
        http.createContext("/", this::serve);
        https.createContext("/", this::serve);
        if (plain != null) {
            plain.setExecutor(executor);
            plain.createContext("/", this::serve);
        }
    }

    private static HttpServer bindPlain(InetAddress loopback) {
        try {
            return HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        } catch (IOException e) {
            System.out.println("stubserver: port 80 not available, plain-http calls go unanswered: " + e);
            return null;
        }
    }

    /** A server that was bound but never started lets go of its port only after start and stop. */
    private static void release(HttpServer server) {
        server.start();
        server.stop(0);
    }

    /**
     * Starts the server (or restarts it with a fresh state) and returns the plain HTTP port.
     */
    public static synchronized int start(int httpPort) throws IOException {
        stop();
        try {
            running = new StubServer(httpPort);
        } catch (GeneralSecurityException e) {
            throw new IOException("stubserver: cannot load the keystore: " + e, e);
        }
        running.http.start();
        running.https.start();
        if (running.plain != null) {
            running.plain.start();
        }
        return running.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.https.stop(0);
            if (running.plain != null) {
                running.plain.stop(0);
            }
            running.executor.shutdownNow();
            running = null;
        }
    }

    /**
     * The code the last SMS to this phone carried - registration, login, binding or password
     * reset (the stand-in sends no SMS).
     */
    public static synchronized String lastSmsCode(String phone) {
        return running == null ? null : running.store.smsCode(phone);
    }

    /**
     * Standalone start: {@code java -Dstubserver.keystore=... -cp ... stubserver.StubServer [httpPort]}.
     */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stubserver: http://localhost:" + port + "/ and https on port 443; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    void route(String path, Style style, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(style, true, false, handler));
    }

    /** A route of the account server, called without the login headers. */
    void openRoute(String path, Style style, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(style, false, true, handler));
    }

    /**
     * A route that several areas' calls share: the first registration stands, and any area's
     * plain route() replaces it, whatever the order of the register calls.
     */
    void sharedRoute(String path, Style style, Handler handler) {
        routes.putIfAbsent(path.toLowerCase(Locale.ROOT), new Route(style, true, false, handler));
    }

    /** A route that still answers a company whose subscription has ended (renewal needs it). */
    void renewalRoute(String path, Style style, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(style, true, true, handler));
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        File file = new File(System.getProperty("stubserver.keystore", "target/stubserver.p12"));
        char[] password = System.getProperty("stubserver.storepass", "stubserver").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        // The default provider: under Robolectric that is Conscrypt, whose TLS works in the same
        // JVM as the app's OkHttp; the JDK's own TLS fails there once Conscrypt is installed first.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (objects.serve(exchange)) {
            return;
        }
        int code = 200;
        String contentType = "application/json; charset=utf-8";
        String answer;
        boolean bytesAnswer = false;
        try {
            Call call = Call.read(exchange);
            String path = call.path.toLowerCase(Locale.ROOT);
            Route route = routes.get(path);
            for (int cut = path.lastIndexOf('/'); route == null && cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
                route = routes.get(path.substring(0, cut + 1));
            }
            if (route == null) {
                code = 404;
                answer = Envelope.fail(Style.LOWER, -1, "未找到: " + call.path);
                System.out.println("stubserver: no route for " + call.method + " " + call.path);
            } else {
                synchronized (store) {
                    answer = answer(route, call);
                }
                if (route.style == Style.OLD) {
                    contentType = "text/xml; charset=utf-8";
                    answer = Envelope.asmxXml(answer);
                } else if (route.style == Style.BYTES || route.style == Style.PNG) {
                    contentType = route.style == Style.PNG ? "image/png" : "application/octet-stream";
                    bytesAnswer = true;
                } else if (route.style == Style.HTML) {
                    contentType = "text/html; charset=utf-8";
                }
                if (answer == null) {
                    code = 404;
                    answer = "";
                }
            }
        } catch (Exception e) {
            code = 500;
            answer = Envelope.fail(Style.LOWER, -1, "服务器错误: " + e);
            e.printStackTrace();
        }
        byte[] bytes = answer.getBytes(bytesAnswer ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(Route route, Call call) throws Exception {
        if (route.auth) {
            String refusal = store.authenticate(call);
            if (refusal != null) {
                return Envelope.fail(route.style, -1, refusal);
            }
            if (!route.allowExpired && store.expired(call.company)) {
                return Envelope.fail(route.style, Store.EXPIRED_CODE, Store.EXPIRED_MSG);
            }
        }
        return route.handler.handle(call, store);
    }
}
