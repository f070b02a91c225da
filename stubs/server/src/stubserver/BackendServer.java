// Stand-in for the app's backend server (no real server is available): four in-memory listeners on
// 127.0.0.1 (18000 login, 18091 base, 18087 supply chain, 18092 delivery) answering every app endpoint.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's backend server: one in-memory store behind four listeners on 127.0.0.1
 * (18000 login, 18091 base, 18087 supply chain, 18092 delivery), answering every endpoint of the
 * app in its wrapper {code, msg, data, token} (code 1 = success), and serving uploaded files and
 * the upgrade APK by GET, and the SMS outbox (GET /sms?phone=…) in place of the phones. Tests: BackendServer.start(), reset(), rows(table), settings(), stop().
 */
public final class BackendServer {
    public static final int[] PORTS = {18000, 18091, 18087, 18092};
    /** Endpoints answered without a session token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("apis/company/get/entlogin", "apis/company/get/entphonelogin",
            "apis/company/get/verifycode", "apis/company/get/vcode", "apis/company/post/entreg", "apis/company/put/entresetpwd",
            "ocrservice/advanced"));

    private static BackendServer instance;
    final Db db = new Db();
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService pool;

    /** Starts the four listeners once (later calls return the running instance). */
    public static synchronized BackendServer start() {
        if (instance != null) return instance;
        BackendServer s = new BackendServer();
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        try {
            for (int port : PORTS) {
                HttpServer http = HttpServer.create(new InetSocketAddress(address(), port), 0);
                http.createContext("/", s::handle);
                http.setExecutor(s.pool);
                http.start();
                s.servers.add(http);
            }
        } catch (IOException e) {
            s.servers.forEach(h -> h.stop(0));
            s.pool.shutdownNow();
            throw new IllegalStateException("cannot listen on " + Arrays.toString(PORTS), e);
        }
        instance = s;
        return s;
    }

    public synchronized void stop() {
        servers.forEach(h -> h.stop(0));
        servers.clear();
        pool.shutdownNow();
        synchronized (BackendServer.class) {
            if (instance == this) instance = null;
        }
    }

    /** Clears everything stored; only the seed dictionaries and the default settings remain. */
    public void reset() {
        synchronized (db) {
            db.reset();
        }
    }

    /** The live rows of a table (user, dept, dish, dish_type, sms, order, message, comment …); tests may add rows. */
    public List<JSONObject> rows(String table) {
        synchronized (db) {
            return db.t(table);
        }
    }

    /** The live server settings: serverUrl, apkUrl, versionCode, versionName, mustUpdate, upgrade_info, upgrade_time. */
    public JSONObject settings() {
        synchronized (db) {
            return db.setting();
        }
    }

    /** The address the app's host names resolve to (build/hosts), else 127.0.0.1. */
    static InetAddress address() {
        try {
            return InetAddress.getByName("www.shop-server.example");
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in listening on 127.0.0.1 ports " + Arrays.toString(PORTS)
                + " (18000 login, 18091 base, 18087 supply chain, 18092 delivery)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            byte[] in = Db.read(ex.getRequestBody());
            Routes.Route route = Routes.MAP.get(path.replaceAll("^/+", ""));
            if (route == null) {
                send(ex, 404, "application/json", json(Db.obj("code", 0, "msg", "No such endpoint: " + path)));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            Object out;
            int status = 200;
            synchronized (db) {
                Ctx c = new Ctx(db, route.path, new JSONObject(true), base);
                parse(c, ex.getRequestHeaders().getFirst("Content-Type"), in);
                c.token = Db.s(c.body, "token");
                JSONObject session = db.find("session", "token", c.token);
                c.user = session == null ? null : db.find("user", "id", session.get("user_id"));
                if (c.user == null && !OPEN.contains(route.path)) {
                    out = Reply.fail(0, "Login expired, please log in again");
                } else {
                    try {
                        out = Routes.run(c, route);
                    } catch (Exception e) {
                        e.printStackTrace();
                        out = Reply.fail(0, "Server error: " + e);
                        status = 500;
                    }
                }
            }
            Reply r = out instanceof Reply ? (Reply) out : Reply.ok(out, null);
            Object reply = r.raw ? r.data : Db.obj("code", r.code, "msg", r.msg != null ? r.msg : r.code == 1 ? "success" : "failure",
                    "data", r.data, "token", r.token);
            send(ex, status, "application/json;charset=UTF-8", json(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue)
                .getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON body, or multipart form parts (plain parts become fields, a "params" part's JSON is merged). */
    private static void parse(Ctx c, String type, byte[] in) {
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(in, b, 0);
            while (at >= 0) {
                int start = at + b.length + 2, next = indexOf(in, b, start);
                if (next < 0 || start >= in.length) break;
                int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(in, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(in, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    c.files.put(name, new Object[]{head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content});
                } else {
                    String value = new String(content, StandardCharsets.UTF_8);
                    c.body.put(name, value);
                    if (name.equals("params") && value.trim().startsWith("{")) c.body.putAll(JSON.parseObject(value));
                }
                at = next;
            }
            return;
        }
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) c.body.putAll(JSON.parseObject(text));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** GET: uploaded and generated files (/files/…), the upgrade APK (/app/download/{version}/manager.apk), the SMS outbox (/sms). */
    private void get(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type = "application/octet-stream";
        synchronized (db) {
            data = db.files.get(path);
            if (path.equals("/sms")) {
                // the SMS gateway's outbox: what was sent to a phone (GET /sms?phone=…), newest last
                String q = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
                List<JSONObject> sent = new ArrayList<>();
                for (JSONObject m : db.t("sms")) if (q.isEmpty() || q.equals("phone=" + m.getString("phone"))) sent.add(m);
                data = json(sent);
                type = "application/json;charset=UTF-8";
            }
            if (data != null && path.toLowerCase().matches(".*\\.(png|jpg|jpeg|gif|webp)$"))
                type = "image/" + path.substring(path.lastIndexOf('.') + 1).toLowerCase().replace("jpg", "jpeg");
            if (data == null && path.matches("/app/download/[^/]+/manager\\.apk")) {
                String version = path.split("/")[3];
                data = apk(version);
                type = "application/vnd.android.package-archive";
            }
        }
        if (data == null) send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, data);
    }

    /** The upgrade package: a stored file named by settings().apkFile, else a small archive naming the version. */
    private byte[] apk(String version) throws IOException {
        JSONObject set = db.setting();
        if (!Db.empty(set.get("apkFile")) && db.files.containsKey(set.getString("apkFile"))) return db.files.get(set.getString("apkFile"));
        if (!Db.same(set.get("versionName"), version)) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((set.getString("versionName") + " (" + set.get("versionCode") + ")\n" + Db.str(set.get("upgrade_info"))).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
