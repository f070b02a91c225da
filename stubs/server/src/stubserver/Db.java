// Stand-in for the backend's database: in-memory tables of JSON rows, seed dictionaries, uploaded files.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's database: named in-memory tables of JSON rows, the seed dictionaries
 * (seed.json) and the uploaded files, shared by the four listeners.
 */
final class Db {
    final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    JSONObject seed;
    private int seq;

    Db() {
        reset();
    }

    synchronized void reset() {
        tables.clear();
        files.clear();
        seed = JSON.parseObject(new String(read(seedFile()), StandardCharsets.UTF_8));
        seq = 1000;
        t("setting").add(new JSONObject(seed.getJSONObject("settings")));
    }

    /** seed.json from the class path, else from stubs/server/src/stubserver under the working directory. */
    private static InputStream seedFile() {
        InputStream in = Db.class.getResourceAsStream("seed.json");
        try {
            return in != null ? in : new java.io.FileInputStream("stubs/server/src/stubserver/seed.json");
        } catch (java.io.FileNotFoundException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    List<JSONObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    int next() {
        return ++seq;
    }

    JSONObject setting() {
        return t("setting").get(0);
    }

    /** First row of a table whose field equals the value (compared as text), or null. */
    JSONObject find(String table, String field, Object value) {
        if (empty(value)) return null;
        for (JSONObject r : t(table)) if (same(r.get(field), value)) return r;
        return null;
    }

    List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : t(table)) if (same(r.get(field), value)) out.add(r);
        return out;
    }

    // ---- helpers used by every handler ----

    static byte[] read(InputStream in) {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = i.read(b)) > 0) out.write(b, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean empty(Object v) {
        return v == null || String.valueOf(v).trim().isEmpty() || "null".equals(String.valueOf(v));
    }

    /** Text of a value; whole numbers lose a trailing ".0" so 5, "5" and 5.0 compare equal. */
    static String str(Object v) {
        if (v == null) return "";
        String s = String.valueOf(v).trim();
        if (s.matches("-?\\d+\\.0+")) s = s.substring(0, s.indexOf('.'));
        return s;
    }

    static boolean same(Object a, Object b) {
        return !empty(a) && !empty(b) && str(a).equals(str(b));
    }

    /** First non-empty value among the keys. */
    static Object any(JSONObject o, String... keys) {
        for (String k : keys) if (o != null && !empty(o.get(k))) return o.get(k);
        return null;
    }

    static String s(JSONObject o, String... keys) {
        return str(any(o, keys));
    }

    static int i(JSONObject o, String... keys) {
        return num(any(o, keys)).intValue();
    }

    static double d(JSONObject o, String... keys) {
        return num(any(o, keys)).doubleValue();
    }

    static Double num(Object v) {
        try {
            return empty(v) ? 0d : Double.parseDouble(str(v));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** A value that may be a list, a JSON text of a list, a comma separated text or one value. */
    static JSONArray arr(Object v) {
        if (v instanceof JSONArray) return (JSONArray) v;
        if (v instanceof List) return new JSONArray((List<Object>) v);
        JSONArray a = new JSONArray();
        if (empty(v)) return a;
        String s = str(v);
        if (s.startsWith("[")) return JSON.parseArray(s);
        for (String p : s.split(",")) if (!p.trim().isEmpty()) a.add(p.trim());
        return a;
    }

    /** The ids a list carries: plain values, or the first *id field of each object. */
    static List<String> ids(Object v, String... keys) {
        List<String> out = new ArrayList<>();
        for (Object e : arr(v)) {
            if (e instanceof JSONObject || e instanceof Map) {
                JSONObject o = (JSONObject) JSON.toJSON(e);
                Object id = any(o, keys);
                if (id == null) id = any(o, "id", "dish_id", "dep_ID", "dep_id", "type_id", "tb_id");
                if (id == null) for (String k : o.keySet()) if (id == null && k.toLowerCase().endsWith("id")) id = o.get(k);
                if (id != null) out.add(str(id));
            } else if (!empty(e)) out.add(str(e));
        }
        return out;
    }

    /** Whether a stored value (scalar, comma list, JSON text, list or object) refers to id. */
    static boolean refers(Object v, String id, String field) {
        if (empty(v)) return false;
        if (v instanceof JSONArray) {
            for (Object e : (JSONArray) v) if (refers(e, id, field)) return true;
            return false;
        }
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            if (field != null) return refers(o.get(field), id, null);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                String k = e.getKey().toLowerCase();
                if ((k.equals("id") || k.endsWith("_id")) && same(e.getValue(), id)) return true;
                if (e.getValue() instanceof JSONArray && refers(e.getValue(), id, null)) return true;
            }
            return false;
        }
        String s = str(v);
        if (s.startsWith("[") || s.startsWith("{")) {
            try {
                return refers(JSON.parse(s), id, field);
            } catch (Exception ignored) {
                return false;
            }
        }
        for (String p : s.split(",")) if (p.trim().equals(id)) return true;
        return false;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int k = 0; k + 1 < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    static JSONObject copy(JSONObject o) {
        return o == null ? null : (JSONObject) JSON.parse(JSON.toJSONString(o));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** Whether a "yyyy-MM-dd..." or "dd/MM/yyyy..." time lies within [from, to] (days; empty bounds are open). */
    static boolean within(Object time, Object from, Object to) {
        time = isoDay(time);
        from = isoDay(from);
        to = isoDay(to);
        String t = str(time);
        if (t.isEmpty()) return empty(from) && empty(to);
        String d = t.length() >= 10 ? t.substring(0, 10) : t;
        return (empty(from) || d.compareTo(str(from).substring(0, Math.min(10, str(from).length()))) >= 0)
                && (empty(to) || d.compareTo(str(to).substring(0, Math.min(10, str(to).length()))) <= 0);
    }

    /** "dd/MM/yyyy…" (the app's date form) as "yyyy-MM-dd…"; other values unchanged. */
    static Object isoDay(Object v) {
        String s = str(v);
        if (!s.matches("\\d{2}/\\d{2}/\\d{4}.*")) return v;
        return s.substring(6, 10) + "-" + s.substring(3, 5) + "-" + s.substring(0, 2) + s.substring(10);
    }

    /** A locale dictionary {zh_CN:[…], en_US:[…], ms_MY:[…]} from seed rows with zh/en/ms names. */
    static JSONObject locale(List<?> rows, String nameKey, java.util.function.BiConsumer<JSONObject, JSONObject> extra) {
        JSONObject out = new JSONObject(true);
        String[][] langs = {{"zh_CN", "zh"}, {"en_US", "en"}, {"ms_MY", "ms"}};
        for (String[] l : langs) {
            JSONArray a = new JSONArray();
            for (Object o : rows) {
                JSONObject src = (JSONObject) o;
                JSONObject e = obj("id", src.get("id"), nameKey, src.get(l[1]));
                if (extra != null) extra.accept(src, e);
                a.add(e);
            }
            out.put(l[0], a);
        }
        return out;
    }
}
