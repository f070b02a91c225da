// Stand-in for the backend's request context: what one request to the stand-in server carries.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What one request carries: path, JSON body (or multipart fields), session and its store. */
final class Ctx {
    final Db db;
    final String path;
    final JSONObject body;
    final String base;
    final Map<String, Object[]> files = new HashMap<>(); // part name -> {file name, bytes}
    JSONObject user;
    String token;

    Ctx(Db db, String path, JSONObject body, String base) {
        this.db = db;
        this.path = path;
        this.body = body;
        this.base = base;
    }

    int company() {
        return user == null ? 0 : user.getIntValue("company_id");
    }

    /** The store a request is about: its dep_id/dept_id/dep_ID, else the session's chosen store. */
    int dep() {
        int d = Db.i(body, "dep_id", "dept_id", "dep_ID", "depId", "deptId");
        if (d != 0) return d;
        if (user != null && user.getIntValue("cur_dep") != 0) return user.getIntValue("cur_dep");
        List<JSONObject> own = Account.stores(this);
        return own.isEmpty() ? 0 : own.get(0).getIntValue("dep_ID");
    }

    String s(String... keys) {
        return Db.s(body, keys);
    }

    int i(String... keys) {
        return Db.i(body, keys);
    }

    double d(String... keys) {
        return Db.d(body, keys);
    }

    String userName() {
        return user == null ? "" : Db.s(user, "employ_name", "phone");
    }
}
