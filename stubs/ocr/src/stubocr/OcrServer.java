// Stand-in for the paid OCR cloud service (ocrapi-advanced.taobao.com) behind its API gateway.
// It issues no AppCodes, so it answers every call as the gateway answers a code it does not know.
package stubocr;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS on 127.0.0.1:443 with the key in stubs/ocr/ocr-server.p12 (CN and SAN
 * ocrapi-advanced.taobao.com); the client JVM trusts it through stubs/ocr/ocr-trust.p12.
 * POST /ocrservice/advanced with "Authorization: APPCODE &lt;code&gt;" gets 403, without a code 401;
 * any other path 404.
 */
public class OcrServer {
    public static final String HOST = "ocrapi-advanced.taobao.com";
    public static final int PORT = 443;
    static final String KEYSTORE = "stubs/ocr/ocr-server.p12";
    static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    static final String PATH = "/ocrservice/advanced";

    private static HttpsServer server;
    private static ExecutorService executor;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(KEYSTORE))) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getByName("ocrapi-advanced.taobao.com");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.createContext("/", new GatewayHandler());
        executor = Executors.newCachedThreadPool();
        https.setExecutor(executor);
        https.start();
        server = https;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            executor.shutdownNow();
            executor = null;
        }
    }

    static class GatewayHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // The image is not looked at: the call stops at the AppCode check.
                }
            }
            String path = exchange.getRequestURI().getPath();
            if (!PATH.equals(path)) {
                reply(exchange, 404, "Not Found", "No API is published at this path.");
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String appCode = null;
            if (authorization != null && authorization.regionMatches(true, 0, "APPCODE ", 0, 8)) {
                appCode = authorization.substring(8).trim();
            }
            if (appCode == null || appCode.isEmpty()) {
                reply(exchange, 401, "AppCode Missing", "The request carries no AppCode.");
            } else {
                // Every non-empty AppCode ends up here, so no request ever gets recognised text
                // back from this stub; the real service runs the OCR and returns its result for a
                // code that is registered for the API.
                reply(exchange, 403, "AppCode Unknown", "The AppCode is not registered for this API.");
            }
        }

        private static void reply(HttpExchange exchange, int status, String error, String message) throws IOException {
            byte[] body = ("{\"error\":\"" + error + "\",\"message\":\"" + message + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.getResponseHeaders().set("X-Gateway-Error", error);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
