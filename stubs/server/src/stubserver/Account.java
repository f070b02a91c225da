// Stand-in for the backend's account services: registration, SMS codes, login, tokens, stores, staff, permissions.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the backend's account side: registration, SMS codes, login and tokens, web QR
 * login, stores (deptall, add and edit), permissions (chosedep), job levels, staff, attendance,
 * the operation log and the reference dictionaries from seed.json.
 */
final class Account {
    private static final Random RANDOM = new Random();

    // ---- codes, registration, login ----

    static String account(Ctx c) {
        return c.s("account", "phone", "userName", "username", "user_name", "mobile", "login_name", "str_param");
    }

    static JSONObject userByPhone(Db db, String phone) {
        return db.find("user", "phone", phone);
    }

    /** Sends (stores) a six-digit code for a phone; tests and the SMS log read it from "sms". */
    static Object sendCode(Ctx c) {
        String phone = account(c);
        if (phone.isEmpty() && c.user != null) phone = c.user.getString("phone");
        if (phone.isEmpty()) return Reply.fail(0, "Please enter the phone number");
        boolean registered = userByPhone(c.db, phone) != null;
        if (c.path.endsWith("/vcode") && registered) return Reply.fail(0, "This phone number is already registered");
        if (c.path.endsWith("/verifycode") && !registered && c.user == null) return Reply.fail(0, "Account does not exist");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.db.t("sms").add(Db.obj("id", c.db.next(), "phone", phone, "code", code, "purpose", c.path,
                "used", false, "create_time", Db.now()));
        return Reply.ok(null, "Verification code sent").token(c.user != null ? c.token : null);
    }

    /** Whether code is the latest unused code sent to phone; a match is used up. */
    static boolean takeCode(Db db, String phone, String code) {
        List<JSONObject> sms = db.t("sms");
        for (int k = sms.size() - 1; k >= 0; k--) {
            JSONObject s = sms.get(k);
            if (Db.same(s.get("phone"), phone) && !s.getBooleanValue("used")) {
                if (!Db.same(s.get("code"), code)) return false;
                s.put("used", true);
                return true;
            }
        }
        return false;
    }

    static Object register(Ctx c) {
        String phone = account(c), pwd = c.s("pwd", "password");
        if (phone.isEmpty() || pwd.isEmpty()) return Reply.fail(0, "Please enter the phone number and password");
        if (userByPhone(c.db, phone) != null) return Reply.fail(0, "This phone number is already registered");
        if (!pwd.equals(c.s("confirmPwd", "confirm_pwd", "pwd"))) return Reply.fail(0, "The passwords do not match");
        if (!takeCode(c.db, phone, c.s("code", "verifyCode", "vcode"))) return Reply.fail(0, "Wrong verification code");
        int company = c.db.next();
        c.db.t("company").add(Db.obj("id", company, "name", phone, "phone", phone, "create_time", Db.now()));
        JSONObject user = Db.obj("id", c.db.next(), "company_id", company, "phone", phone, "pwd", pwd,
                "employ_name", phone, "userType", "0", "logo", "", "mail", "", "isdefault", "0",
                "create_time", Db.now());
        c.db.t("user").add(user);
        return Reply.ok(loginData(c.db, user), "Registration successful").token(session(c.db, user));
    }

    static Object login(Ctx c) {
        JSONObject user = userByPhone(c.db, account(c));
        if (user == null) return Reply.fail(0, "Account does not exist");
        if (c.path.endsWith("entphonelogin")) {
            if (!takeCode(c.db, user.getString("phone"), c.s("verifyCode", "code"))) return Reply.fail(0, "Wrong verification code");
        } else if (!Db.same(user.get("pwd"), c.s("pwd", "password"))) {
            return Reply.fail(0, "Wrong account or password");
        }
        if ("1".equals(user.getString("lock_status"))) return Reply.fail(0, "This account is disabled");
        user.put("ieme", c.s("ieme"));
        user.put("androidToken", c.s("androidToken"));
        return Reply.ok(loginData(c.db, user), "Login successful").token(session(c.db, user));
    }

    static String session(Db db, JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.t("session").add(Db.obj("token", token, "user_id", user.get("id"), "create_time", Db.now()));
        return token;
    }

    /** LoginResponse: the user, its stores and the upgrade info of the stored setting. */
    static JSONObject loginData(Db db, JSONObject user) {
        Ctx c = new Ctx(db, "", new JSONObject(), "");
        c.user = user;
        List<JSONObject> stores = stores(c);
        JSONObject out = Db.copy(user);
        out.remove("pwd");
        boolean owner = "0".equals(user.getString("userType"));
        out.put("first_login", !owner || !stores.isEmpty() ? "2" : "1");
        out.put("isLogin", 1);
        JSONArray data = new JSONArray();
        for (JSONObject s : stores) data.add(storeBrief(s));
        out.put("data", data);
        if (!stores.isEmpty()) out.putAll(storeBrief(stores.get(0)));
        JSONObject set = db.setting();
        JSONObject manager = Db.obj("versionCode", set.getIntValue("versionCode"), "versionName", set.get("versionName"),
                "mustUpdate", set.get("mustUpdate"), "upgrade_info", set.get("upgrade_info"), "upgrade_time", set.get("upgrade_time"));
        out.put("upGradeInfo", Db.obj("serverUrl", set.get("serverUrl"), "apkUrl", set.get("apkUrl"),
                "content", JSON.toJSONString(Db.obj("manager", manager))));
        return out;
    }

    static JSONObject storeBrief(JSONObject s) {
        JSONObject b = new JSONObject(true);
        for (String k : new String[]{"dep_ID", "faher_ID", "dep_comp_name", "dep_comp_short_name", "dep_logo", "dep_address",
                "dep_mobile", "dep_phone", "dep_shopowner", "dep_sts", "guide_status", "open_time_start", "open_time_end"})
            b.put(k, s.get(k));
        return b;
    }

    static Object logout(Ctx c) {
        c.db.t("session").removeIf(s -> Db.same(s.get("token"), c.token));
        return null;
    }

    static Object resetPwd(Ctx c) {
        JSONObject user = userByPhone(c.db, account(c));
        if (user == null) return Reply.fail(0, "Account does not exist");
        String pwd = c.s("pwd", "password");
        if (pwd.isEmpty() || !pwd.equals(c.s("confirmPwd", "confirm_pwd"))) return Reply.fail(0, "The passwords do not match");
        if (!takeCode(c.db, user.getString("phone"), c.s("code", "verifyCode"))) return Reply.fail(0, "Wrong verification code");
        user.put("pwd", pwd);
        return null;
    }

    /** checkcode {code} for the session's phone; verifyphonecode {str_param phone, str_param1 code}. */
    static Object checkCode(Ctx c) {
        String phone = c.s("str_param", "phone");
        if (phone.isEmpty()) phone = c.user.getString("phone");
        return takeCode(c.db, phone, c.s("str_param1", "code", "verifyCode")) ? null : Reply.fail(0, "Wrong verification code");
    }

    static Object updatePhone(Ctx c) {
        String phone = c.s("phone");
        if (!Db.same(c.user.get("pwd"), c.s("pwd"))) return Reply.fail(0, "Wrong password");
        if (userByPhone(c.db, phone) != null) return Reply.fail(0, "This phone number is already registered");
        if (!takeCode(c.db, phone, c.s("verifyCode", "code"))) return Reply.fail(0, "Wrong verification code");
        c.user.put("phone", phone);
        return null;
    }

    /** updatecominfo {id, pwd, confirm_pwd, logo}: the session's own account or one of its staff. */
    static Object updatePass(Ctx c) {
        JSONObject user = Routes.find(c, "user", "id", c.body.get("id"));
        if (user == null) user = c.user;
        String pwd = c.s("pwd");
        if (!pwd.isEmpty()) {
            if (!pwd.equals(c.s("confirm_pwd", "confirmPwd"))) return Reply.fail(0, "The passwords do not match");
            user.put("pwd", pwd);
        }
        if (!c.s("logo").isEmpty()) user.put("logo", c.s("logo"));
        return null;
    }

    /** A web back-office login code scanned by the app: checkQRcode marks it, checkQRcodeToken confirms it. */
    static Object qrCheck(Ctx c) {
        String code = c.s("qrcode");
        if (code.isEmpty()) return Reply.fail(0, "Invalid QR code");
        JSONObject row = c.db.find("qrlogin", "qrcode", code);
        if (row == null) {
            row = Db.obj("id", c.db.next(), "qrcode", code, "create_time", Db.now());
            c.db.t("qrlogin").add(row);
        }
        if ("confirmed".equals(row.getString("status"))) return Reply.fail(0, "This QR code has already been used");
        row.put("status", "scanned");
        row.put("company_id", c.company());
        row.put("user_id", c.user.get("id"));
        return null;
    }

    static Object qrToken(Ctx c) {
        JSONObject row = c.db.find("qrlogin", "qrcode", c.s("qrcode"));
        if (row == null || !"scanned".equals(row.getString("status")) || !Db.same(row.get("user_id"), c.user.get("id")))
            return Reply.fail(0, "Please scan the QR code again");
        row.put("status", "confirmed");
        row.put("token", session(c.db, c.user));
        return null;
    }

    // ---- stores ----

    /** The stores a session sees: all of the owner's company, or those of a staff member. */
    static List<JSONObject> stores(Ctx c) {
        List<JSONObject> out = new ArrayList<>();
        if (c.user == null) return out;
        boolean owner = "0".equals(c.user.getString("userType"));
        JSONObject cls = owner ? null : c.db.find("staffclass", "job_level_code", c.user.get("class_id"));
        for (JSONObject s : c.db.t("dept")) {
            if (s.getIntValue("company_id") != c.company()) continue;
            boolean mine = owner || Db.same(s.get("dep_ID"), c.user.get("dept_id"))
                    || (cls != null && "1".equals(cls.getString("cross_store")) && chosen(cls, s.get("dep_ID")));
            if (mine) out.add(s);
        }
        out.sort((a, b) -> Integer.compare(a.getIntValue("sort"), b.getIntValue("sort")));
        return out;
    }

    static boolean chosen(JSONObject cls, Object dep) {
        for (Object o : Db.arr(cls.get("dep_list"))) {
            JSONObject d = (JSONObject) JSON.toJSON(o);
            if (Db.same(d.get("dep_id"), dep) && !"0".equals(d.getString("chosen"))) return true;
        }
        return false;
    }

    static Object deptall(Ctx c) {
        JSONArray list = new JSONArray();
        for (JSONObject s : stores(c)) list.add(storeInfoOf(c, s));
        return Db.obj("list", list);
    }

    /** appdeptAdd: a new store with its config, first-level dish group, units and tastes. */
    static Object addStore(Ctx c) {
        if (c.s("dep_comp_name").isEmpty()) return Reply.fail(0, "Please enter the store name");
        int dep = c.db.next();
        JSONObject s = new JSONObject(true);
        s.putAll(c.body);
        s.remove("token");
        s.put("dep_ID", dep);
        s.put("faher_ID", c.company());
        s.put("company_id", c.company());
        s.put("dep_sts", "0");
        s.put("sort", stores(c).size());
        s.put("creat_time", Db.now());
        names(c.db, s);
        c.db.t("dept").add(s);
        Ctx at = new Ctx(c.db, c.path, Db.obj("dep_id", dep), c.base);
        at.user = c.user;
        JSONObject cfg = Routes.single(at, "config");
        for (String k : new String[]{"business_model", "clean_table_type", "main_open_id", "food_type", "food_type_id"})
            if (!Db.empty(c.body.get(k))) cfg.put(k, c.body.get(k));
        cfg.put("dep_comp_name", s.get("dep_comp_name"));
        c.db.t("dish_type").add(Db.obj("id", c.db.next(), "dep_id", dep, "company_id", c.company(), "father_id", 0, "type", 0,
                "type_name", "Menu", "type_name_en", "Menu", "type_name_cn", "菜单", "sorting", 0, "rec_sts", "0"));
        c.db.t("dish_type").add(Db.obj("id", c.db.next(), "dep_id", dep, "company_id", c.company(), "father_id", 0, "type", 1,
                "type_name", "Set meals", "type_name_en", "Set meals", "type_name_cn", "套餐", "sorting", 1, "rec_sts", "0"));
        for (Object u : c.db.seed.getJSONArray("units"))
            c.db.t("dict").add(Db.obj("id", c.db.next(), "dep_id", dep, "company_id", c.company(), "dict_type", "DISH_UNIT_DICT",
                    "dict_value", u, "dict_value_zh", u, "dict_value_en", u, "dict_value_ms", u, "name", u, "rec_sts", "0"));
        Routes.single(at, "taste");
        // every new store has a cashier job level (main receipt), the one the quick-open guide gives its first staff
        c.db.t("staffclass").add(Db.obj("job_level_code", String.valueOf(c.db.next()), "dep_id", dep, "company_id", c.company(),
                "class_name", "Cashier", "cross_store", "0", "main_receipt", "1", "create_time", Db.now()));
        if (c.user.getIntValue("cur_dep") == 0) c.user.put("cur_dep", dep);
        Handlers.oplog(at, "dept", "add store " + s.get("dep_comp_name"));
        // the create-store screen reads the new store's id from msg
        return Reply.ok(Db.obj("dep_ID", dep), String.valueOf(dep));
    }

    /** deptupdate / adddepinfo: merges the sent fields into the store. */
    static Object updStore(Ctx c) {
        JSONObject s = Routes.find(c, "dept", "dep_ID", c.dep());
        if (s == null) return Reply.fail(0, "Store not found");
        Routes.merge(s, c.body, null);
        names(c.db, s);
        JSONObject cfg = Routes.single(c, "config");
        cfg.put("dep_comp_name", s.get("dep_comp_name"));
        Handlers.oplog(c, "dept", "edit store " + s.get("dep_comp_name"));
        return null;
    }

    /** Fills the state, city, area and cuisine names of a store from the seed dictionaries. */
    static void names(Db db, JSONObject s) {
        for (Object o : db.seed.getJSONArray("states")) {
            JSONObject st = (JSONObject) o;
            if (Db.same(st.get("id"), s.get("state_id"))) {
                s.put("state_area", st.get("en"));
                s.put("state_area_cn", st.get("zh"));
                s.put("state_area_en", st.get("en"));
                s.put("state_area_my", st.get("ms"));
            }
            for (Object co : st.getJSONArray("cities")) {
                JSONObject ci = (JSONObject) co;
                if (Db.same(ci.get("id"), Db.any(s, "cityId", "city_id"))) {
                    s.put("city_area", ci.get("en"));
                    s.put("cityArea", ci.get("en"));
                    s.put("cityAreaCn", ci.get("zh"));
                    s.put("cityAreaEn", ci.get("en"));
                    s.put("cityAreaMy", ci.get("ms"));
                }
            }
        }
        for (Object o : db.seed.getJSONArray("catering")) {
            JSONObject f = (JSONObject) o;
            if (Db.same(f.get("id"), s.get("food_type_id"))) {
                s.put("food_type", f.get("en"));
                s.put("food_type_cn", f.get("zh"));
                s.put("food_type_en", f.get("en"));
                s.put("food_type_my", f.get("ms"));
            }
        }
        for (Object o : db.seed.getJSONArray("areas")) {
            JSONObject a = (JSONObject) o;
            if (Db.same(a.get("id"), s.get("business_area_id"))) s.put("business_area", a.get("name"));
        }
    }

    /** getdpdepinfo / deptdetail: the store with its config's opening hours and modes. */
    static Object storeInfo(Ctx c) {
        JSONObject s = Routes.find(c, "dept", "dep_ID", c.dep());
        return s == null ? Reply.fail(0, "Store not found") : storeInfoOf(c, s);
    }

    static JSONObject storeInfoOf(Ctx c, JSONObject s) {
        JSONObject out = Db.copy(s);
        for (JSONObject cfg : c.db.t("config"))
            if (Db.same(cfg.get("dep_id"), s.get("dep_ID")))
                for (String k : new String[]{"open_time_start", "open_time_end", "order_mode", "clean_table_type", "show_dish_price", "halal"})
                    out.putIfAbsent(k, cfg.get(k));
        out.put("dep_id", s.get("dep_ID"));
        return out;
    }

    // ---- permissions, job levels, staff ----

    static List<String> roles(Db db) {
        return db.seed.getJSONArray("roles").toJavaList(String.class);
    }

    /** The roles a session holds: every one for the owner, those chosen in the job level for staff. */
    static List<String> granted(Ctx c) {
        if ("0".equals(c.user.getString("userType"))) return roles(c.db);
        List<String> out = new ArrayList<>();
        JSONObject cls = c.db.find("staffclass", "job_level_code", c.user.get("class_id"));
        if (cls != null) for (String key : new String[]{"receipt_role_list", "manager_role_list"})
            for (Object g : Db.arr(cls.get(key)))
                for (Object it : Db.arr(((JSONObject) JSON.toJSON(g)).get("role_list"))) {
                    JSONObject item = (JSONObject) JSON.toJSON(it);
                    if ("1".equals(item.getString("role_chose"))) out.add(item.getString("role_code"));
                }
        return out;
    }

    static Object chosedep(Ctx c) {
        int dep = c.dep();
        boolean mine = false;
        for (JSONObject s : stores(c)) mine |= s.getIntValue("dep_ID") == dep;
        if (!mine) return Reply.fail(0, "You have no access to this store");
        c.user.put("cur_dep", dep);
        List<String> granted = granted(c);
        JSONArray out = new JSONArray();
        for (String r : roles(c.db)) out.add(Db.obj("authority", r, "isChosen", granted.contains(r) ? "1" : "0"));
        return out;
    }

    /** The role catalogue grouped as StaffLevelGroup lists, with the chosen ones marked. */
    static JSONArray roleGroups(Db db, boolean receipt, List<String> chosen) {
        JSONArray out = new JSONArray();
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (String r : roles(db)) {
            JSONObject g = groupOf(db, r);
            if (g.getBooleanValue("receipt") != receipt) continue;
            String cls = g.getString("classify");
            String name = r.substring(g.getString("prefix").length()).replace('_', ' ').toLowerCase();
            name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            groups.computeIfAbsent(cls, k -> new JSONArray()).add(Db.obj("role_code", r, "role_name", name,
                    "role_classify", cls, "role_chose", chosen.contains(r) ? "1" : "0", "app_type", receipt ? "1" : "0"));
        }
        for (Map.Entry<String, JSONArray> e : groups.entrySet())
            out.add(Db.obj("role_classify", e.getKey(), "role_list", e.getValue()));
        return out;
    }

    static JSONObject groupOf(Db db, String role) {
        for (Object o : db.seed.getJSONArray("roleGroups")) {
            JSONObject g = (JSONObject) o;
            if (role.startsWith(g.getString("prefix"))) return g;
        }
        return null;
    }

    static Object sysLevel(Ctx c) {
        List<String> granted = granted(c);
        JSONArray out = new JSONArray();
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (String r : roles(c.db))
            groups.computeIfAbsent(groupOf(c.db, r).getString("classify"), k -> new JSONArray())
                    .add(Db.obj("auth_name", r, "auth_codes", r, "auth_key", r, "choose", granted.contains(r) ? "1" : "0"));
        for (Map.Entry<String, JSONArray> e : groups.entrySet())
            out.add(Db.obj("auth_name", e.getKey(), "choose", "1", "auth_detail", e.getValue()));
        return out;
    }

    static JSONObject levelOut(Ctx c, JSONObject cls) {
        JSONObject out = Db.copy(cls);
        int n = 0;
        for (JSONObject u : Routes.scoped(c, "user")) if (Db.same(u.get("class_id"), cls.get("job_level_code"))) n++;
        out.put("hasEmploy", n);
        out.put("comp_id", cls.get("company_id"));
        return out;
    }

    static List<JSONObject> levels(Ctx c, boolean cross) {
        List<JSONObject> out = new ArrayList<>();
        int dep = c.dep();
        for (JSONObject cls : Routes.scoped(c, "staffclass")) {
            boolean isCross = "1".equals(cls.getString("cross_store"));
            if (isCross == cross && (cross ? chosen(cls, dep) || Db.arr(cls.get("dep_list")).isEmpty() : cls.getIntValue("dep_id") == dep))
                out.add(levelOut(c, cls));
        }
        return out;
    }

    static Object classSel(Ctx c) {
        return Db.obj("single_store", levels(c, false), "cross_store", levels(c, true));
    }

    static Object classList(Ctx c) {
        List<JSONObject> all = levels(c, false);
        all.addAll(levels(c, true));
        return all;
    }

    /** classdetail: a job level with the whole role catalogue; a blank code gives an empty template. */
    static Object classDetail(Ctx c) {
        JSONObject cls = Routes.find(c, "staffclass", "job_level_code", c.body.get("job_level_code"));
        List<String> chosen = new ArrayList<>();
        JSONObject out;
        if (cls == null) {
            out = Db.obj("job_level_code", "", "class_name", "", "dep_id", c.dep(), "comp_id", c.company(), "cross_store", "0",
                    "main_receipt", "0", "sys_add_auth", "0", "hasEmploy", 0);
        } else {
            Ctx as = new Ctx(c.db, c.path, c.body, c.base);
            as.user = Db.obj("userType", "1", "class_id", cls.get("job_level_code"), "company_id", c.company());
            chosen = granted(as);
            out = levelOut(c, cls);
        }
        out.put("receipt_role_list", roleGroups(c.db, true, chosen));
        out.put("manager_role_list", roleGroups(c.db, false, chosen));
        JSONArray deps = new JSONArray();
        for (JSONObject s : stores(c))
            deps.add(Db.obj("dep_id", s.get("dep_ID"), "company_id", c.company(), "dep_comp_name", s.get("dep_comp_name"),
                    "chosen", cls == null ? (s.getIntValue("dep_ID") == c.dep() ? "1" : "0") : (chosen(cls, s.get("dep_ID")) ? "1" : "0")));
        out.put("dep_list", deps);
        return out;
    }

    static Object classSave(Ctx c) {
        if (c.s("class_name").isEmpty()) return Reply.fail(0, "Please enter the job level name");
        JSONObject cls = Routes.find(c, "staffclass", "job_level_code", c.body.get("job_level_code"));
        for (JSONObject o : Routes.scoped(c, "staffclass"))
            if (o != cls && Db.same(o.get("class_name"), c.s("class_name")) && o.getIntValue("dep_id") == c.dep())
                return Reply.fail(0, "This job level already exists");
        if (cls == null) Routes.add(c, "staffclass", c.body, null);
        else Routes.merge(cls, c.body, null);
        Handlers.oplog(c, "staffclass", "save job level " + c.s("class_name"));
        return null;
    }

    static JSONObject staffOut(JSONObject u) {
        JSONObject out = Db.copy(u);
        out.remove("pwd");
        out.put("mobile_inf", u.get("phone"));
        out.put("job_level_code", u.get("class_id"));
        return out;
    }

    /** appworkinfo: the store's staff grouped by job level (single-store, cross-store, none). */
    static Object staffList(Ctx c) {
        int dep = c.dep();
        String name = c.s("employ_name").toLowerCase();
        JSONObject out = Db.obj("cross_store", new JSONArray(), "single_store", new JSONArray(), "other_job_level", new JSONArray());
        List<JSONObject> staff = new ArrayList<>();
        for (JSONObject u : Routes.scoped(c, "user"))
            if ("1".equals(u.getString("userType")) && Db.str(u.get("employ_name")).toLowerCase().contains(name)) staff.add(u);
        List<JSONObject> placed = new ArrayList<>();
        for (boolean cross : new boolean[]{false, true})
            for (JSONObject cls : levels(c, cross)) {
                JSONArray emp = new JSONArray();
                for (JSONObject u : staff)
                    if (Db.same(u.get("class_id"), cls.get("job_level_code")) && (cross || u.getIntValue("dept_id") == dep)) {
                        emp.add(staffOut(u));
                        placed.add(u);
                    }
                out.getJSONArray(cross ? "cross_store" : "single_store").add(Db.obj("class_id", cls.get("job_level_code"),
                        "class_name", cls.get("class_name"), "main_receipt", cls.get("main_receipt"),
                        "sys_add_auth", cls.get("sys_add_auth"), "employee", emp));
            }
        JSONArray rest = new JSONArray();
        for (JSONObject u : staff) if (!placed.contains(u) && u.getIntValue("dept_id") == dep) rest.add(staffOut(u));
        if (!rest.isEmpty()) out.getJSONArray("other_job_level").add(Db.obj("class_id", "", "class_name", "", "employee", rest));
        return out;
    }

    /** workeradd / workerupdate: staff are accounts that log in with mobile_inf and pwd. */
    static Object saveStaff(Ctx c) {
        String phone = c.s("mobile_inf", "phone");
        if (c.s("employ_name").isEmpty() || phone.isEmpty()) return Reply.fail(0, "Please enter the name and phone number");
        JSONObject u = Routes.find(c, "user", "id", c.body.get("id"));
        JSONObject other = userByPhone(c.db, phone);
        if (other != null && other != u) return Reply.fail(0, "This phone number is already used by another account");
        JSONObject body = new JSONObject(c.body);
        body.put("phone", phone);
        if (Db.empty(body.get("pwd"))) body.remove("pwd");
        if (u == null) {
            if (!body.containsKey("pwd")) return Reply.fail(0, "Please enter the password");
            u = Routes.add(c, "user", body, null);
            u.put("userType", "1");
            u.put("dept_id", c.dep());
        } else {
            String pwd = body.getString("pwd");
            Routes.merge(u, body, null);
            if (pwd != null) u.put("pwd", pwd);
        }
        if (body.containsKey("pwd")) u.put("pwd", body.get("pwd"));
        if (!Db.empty(c.body.get("face_data"))) {
            Object id = u.get("id");
            c.db.t("face").removeIf(f -> Db.same(f.get("id"), id));
            c.db.t("face").add(Db.obj("id", id, "user_id", id, "company_id", c.company(), "dep_id", c.dep(),
                    "face_base64", c.body.get("face_data")));
        }
        Handlers.oplog(c, "user", "save staff " + u.get("employ_name"));
        return staffOut(u);
    }

    static Object staffInfo(Ctx c) {
        JSONObject u = Routes.find(c, "user", "id", c.body.get("id"));
        return u == null ? Reply.fail(0, "Staff not found") : staffOut(u);
    }

    static Object defaultName(Ctx c) {
        JSONObject u = userByPhone(c.db, c.s("mobile_inf", "phone"));
        return u == null ? "" : u.getString("employ_name");
    }

    static Object cashiers(Ctx c) {
        JSONArray out = new JSONArray();
        for (JSONObject u : Routes.scoped(c, "user"))
            if ("0".equals(u.getString("userType")) || u.getIntValue("dept_id") == c.dep()) {
                JSONObject o = staffOut(u);
                o.put("dept_id", c.dep());
                out.add(o);
            }
        return out;
    }

    /** operationlist (dep_id, page 1-based, count, kword): the store's log, newest first. */
    static Object opLog(Ctx c) {
        String kw = c.s("kword", "keyword", "key_word").toLowerCase();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Routes.scoped(c, "oplog"))
            if (kw.isEmpty() || (r.getString("note") + r.getString("name") + r.getString("module")).toLowerCase().contains(kw)) rows.add(0, r);
        int page = Math.max(1, c.i("page", "pageNum", "page_num", "pageNo"));
        int size = c.i("count", "size", "pageSize", "page_size");
        if (size <= 0) size = 20;
        JSONArray part = new JSONArray();
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) part.add(rows.get(k));
        return Db.obj("list", part, "total", rows.size());
    }

    /** attendancelist: clock-ins in the range, grouped by worker, with hours worked. */
    static Object attendance(Ctx c) {
        Map<String, JSONObject> byWorker = new LinkedHashMap<>();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        for (JSONObject r : Routes.scoped(c, "attendance")) {
            if (!Db.within(r.get("time_in"), c.body.get("start_date"), c.body.get("end_date"))) continue;
            JSONObject w = byWorker.computeIfAbsent(Db.str(r.get("worker_id")), k -> Db.obj("worker_id", r.get("worker_id"),
                    "name", r.get("name"), "all_hours", 0d, "list", new JSONArray()));
            double hours = 0;
            String weekday = "";
            try {
                LocalDateTime in = LocalDateTime.parse(Db.str(Db.isoDay(r.get("time_in"))).substring(0, 16), f);
                LocalDateTime out = LocalDateTime.parse(Db.str(Db.isoDay(r.get("time_out"))).substring(0, 16), f);
                hours = Math.round(java.time.Duration.between(in, out).toMinutes() / 6.0) / 10.0;
                // the app's weekday list runs Sunday (0) to Saturday (6)
                weekday = String.valueOf(LocalDate.from(in).getDayOfWeek().getValue() % 7);
            } catch (Exception ignored) {
            }
            w.getJSONArray("list").add(Db.obj("id", r.get("id"), "weekday", weekday, "time_in", r.get("time_in"),
                    "time_out", r.get("time_out"), "total_hours", hours));
            w.put("all_hours", Math.round((w.getDoubleValue("all_hours") + hours) * 10) / 10.0);
        }
        return new ArrayList<>(byWorker.values());
    }

    // ---- reference dictionaries (seed.json) ----

    static Object seed(Ctx c, Routes.Route r) {
        return Db.copy(Db.obj("v", c.db.seed.get(r.o("key", "")))).get("v");
    }

    static Object catering(Ctx c) {
        return Db.locale(c.db.seed.getJSONArray("catering"), "dict", null);
    }

    static Object dictlist(Ctx c) {
        JSONArray rows = c.db.seed.getJSONObject("dict").getJSONArray(c.s("dict_type"));
        return Db.locale(rows == null ? new JSONArray() : rows, "dict", null);
    }

    static Object cities(Ctx c) {
        JSONObject out = Db.locale(c.db.seed.getJSONArray("states"), "name", null);
        String[][] langs = {{"zh_CN", "zh"}, {"en_US", "en"}, {"ms_MY", "ms"}};
        for (String[] l : langs)
            for (Object o : out.getJSONArray(l[0])) {
                JSONObject st = (JSONObject) o;
                st.put("dict", st.get("name"));
                JSONArray cities = new JSONArray();
                for (Object so : c.db.seed.getJSONArray("states")) {
                    JSONObject src = (JSONObject) so;
                    if (Db.same(src.get("id"), st.get("id")))
                        for (Object co : src.getJSONArray("cities"))
                            cities.add(Db.obj("id", ((JSONObject) co).get("id"), "name", ((JSONObject) co).get(l[1])));
                }
                st.put("cityList", cities);
            }
        return out;
    }
}
