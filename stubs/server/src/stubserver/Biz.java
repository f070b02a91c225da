// Stand-in for the backend's business services: store settings, figures, messages, members, SMS, supply chain.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's business side: store records (config, quality, bank), payment
 * methods, dashboard figures summed from stored orders, messages, comments, members and
 * recharges, SMS credit, promotions, on-account customers, uploads, data clearing and the
 * supply chain (set-up, type tree, stock documents).
 */
final class Biz {

    // ---- store records ----

    /** Defaults of a store's record made on first use. */
    static void fresh(Ctx c, String table, JSONObject row) {
        JSONObject s = Routes.find(c, "dept", "dep_ID", row.get("dep_id"));
        if (table.equals("quality") && s != null) {
            for (String k : new String[]{"dep_logo", "dep_address", "dep_phone", "email", "area_code", "postal_code", "state_id", "cityId", "food_type_id"})
                row.put(k, s.get(k));
            // no dept_name until the owner saves the application's store information
            row.put("check_sts", "");
            row.put("online_sts", "0");
        } else if (table.equals("taste")) {
            row.put("dict_type", "DISH_TASTE_DICT");
            row.put("dict_list", Db.copy(Db.obj("l", c.db.seed.getJSONArray("tastes"))).getJSONArray("l"));
        } else if (table.equals("bank")) {
            row.put("dep_name", s == null ? "" : s.get("dep_comp_name"));
            row.put("balance", "0.00");
            row.put("will_collected", "0.00");
        }
    }

    /** After a config change: a new settle time starts a new settlement-time log entry. */
    static void merged(Ctx c, String table) {
        if (!table.equals("config")) return;
        JSONObject cfg = Routes.single(c, "config");
        List<JSONObject> logs = Routes.scoped(c, "settlelog");
        JSONObject last = logs.isEmpty() ? null : logs.get(logs.size() - 1);
        if (!Db.empty(cfg.get("settle_time")) && (last == null || !Db.same(last.get("settle_time"), cfg.get("settle_time")))) {
            if (last != null) last.put("end_time", Db.now());
            Routes.add(c, "settlelog", Db.obj("settle_time", cfg.get("settle_time"), "start_time", Db.now(), "end_time", "",
                    "special_range", cfg.get("special_range"), "range_start", cfg.get("range_start"), "range_end", cfg.get("range_end"),
                    "include_sts", cfg.get("include_sts")), null);
        }
        if (!Db.empty(cfg.get("dep_comp_name"))) cfg.put("dep_comp_name", cfg.get("dep_comp_name"));
    }

    /** completeinfo: the store's profile fields go to its review record and to the store. */
    static Object completeInfo(Ctx c) {
        JSONObject q = Routes.single(c, "quality");
        Routes.merge(q, c.body, null);
        JSONObject s = Routes.find(c, "dept", "dep_ID", c.dep());
        if (s != null) {
            for (String k : new String[]{"dep_logo", "business_area_id", "food_type_id", "halal", "dep_sts"})
                if (c.body.containsKey(k)) s.put(k, c.body.get(k));
            Account.names(c.db, s);
        }
        return Db.copy(q);
    }

    static Object otherDepts(Ctx c) {
        JSONObject q = Routes.single(c, "quality");
        JSONArray out = new JSONArray();
        for (JSONObject s : Account.stores(c))
            if (s.getIntValue("dep_ID") != c.dep())
                out.add(Db.obj("dep_id", s.get("dep_ID"), "dept_name", s.get("dep_comp_name"),
                        "checked", Db.refers(q.get("other_depts"), Db.str(s.get("dep_ID")), null)));
        return out;
    }

    /** commit: the store's profile goes to review (check_sts 1, in review; 0 is the form not yet sent). */
    static Object submitReview(Ctx c) {
        JSONObject q = Routes.single(c, "quality");
        if (Db.empty(q.get("dept_name")) || Db.empty(q.get("dep_address"))) return Reply.fail(0, "Please complete the store information first");
        q.put("check_sts", "1");
        q.put("commit_phone", c.s("commit_phone"));
        q.put("update_time", Db.now());
        return null;
    }

    // ---- payment methods ----

    /** allpaytype: every payment type, categories and their children, by id. */
    static Object allPayType(Ctx c) {
        JSONArray out = new JSONArray();
        for (Object o : c.db.seed.getJSONArray("paytypes")) {
            List<Object> types = new ArrayList<>(List.of(o));
            types.addAll(((JSONObject) o).getJSONArray("e_wallet"));
            for (Object t : types) {
                JSONObject p = (JSONObject) t;
                out.add(Db.obj("id", p.get("id"), "dict_name_cn", p.get("zh"), "dict_name_en", p.get("en"), "dict_name_my", p.get("ms")));
            }
        }
        return out;
    }

    /**
     * getpaytype: the locale lists of payment categories, each with its payment types (e_wallet),
     * checked as the store's pay_type (the list the screen saved) names them by id.
     */
    static Object payTypes(Ctx c) {
        String chosen = Db.str(Routes.single(c, "config").get("pay_type"));
        JSONArray seed = c.db.seed.getJSONArray("paytypes");
        JSONObject out = new JSONObject(true);
        for (String[] l : new String[][]{{"zh_CN", "zh"}, {"en_US", "en"}, {"ms_MY", "ms"}}) {
            JSONArray categories = new JSONArray();
            for (Object o : seed) {
                JSONObject src = (JSONObject) o;
                JSONArray types = new JSONArray();
                for (Object t : src.getJSONArray("e_wallet"))
                    types.add(payType((JSONObject) t, l[1], chosen).fluentPut("e_wallet", new JSONArray()));
                categories.add(payType(src, l[1], chosen).fluentPut("wallet_sort", seed.indexOf(src)).fluentPut("e_wallet", types));
            }
            out.put(l[0], categories);
        }
        return out;
    }

    static JSONObject payType(JSONObject src, String lang, String chosen) {
        return Db.obj("id", Db.str(src.get("id")), "dict", src.get(lang), "note", "", "enable", "1",
                "checked", Db.refers(chosen, Db.str(src.get("id")), null));
    }

    /**
     * getscan / getDlyPayMent: the payment methods, each with the checkOut of its entry in the list
     * the screen saved in the config field (entries matched by wallet_sort, as the beans carry no id).
     */
    static Object payList(Ctx c, Routes.Route r) {
        JSONArray saved = Db.arr(Routes.single(c, "config").get(r.o("field", "pay_type")));
        JSONArray out = new JSONArray();
        JSONArray seed = c.db.seed.getJSONArray("paytypes");
        for (Object o : seed) {
            JSONObject p = (JSONObject) o;
            boolean checked = false;
            for (Object e : saved)
                if (e instanceof JSONObject && Db.same(((JSONObject) e).get("wallet_sort"), seed.indexOf(p)))
                    checked = ((JSONObject) e).getBooleanValue("checkOut");
            out.add(Db.obj("id", p.get("id"), "dict_name_cn", p.get("zh"), "dict_name_en", p.get("en"), "dict_name_my", p.get("ms"),
                    "enable", "1", "checkOut", checked, "wallet_sort", seed.indexOf(p)));
        }
        return out;
    }

    /** getCollecitonInfo: the store's collection switches, in the order the screen shows them: scan, online, card. */
    static Object collection(Ctx c) {
        String[][] channels = {{"scan", "Scan to pay"}, {"online", "Online payment"}, {"card", "Card payment"}};
        JSONArray out = new JSONArray();
        for (String[] ch : channels) {
            JSONObject row = Routes.find(c, "collection", "channel", ch[0]);
            if (row == null) row = Routes.add(c, "collection", Db.obj("channel", ch[0], "name", ch[1], "sts", "0"), null);
            out.add(Db.copy(row));
        }
        return out;
    }

    static Object saveCollection(Ctx c) {
        JSONArray detail = Db.arr(c.body.get("detail"));
        List<JSONObject> rows = Routes.scoped(c, "collection");
        for (int k = 0; k < detail.size(); k++) {
            JSONObject d = (JSONObject) JSON.toJSON(detail.get(k));
            JSONObject row = Routes.find(c, "collection", "id", d.get("id"));
            if (row == null) row = Routes.find(c, "collection", "pay_type_id", d.get("pay_type_id"));
            // a detail that carries only its switch (sts) is matched by its place in the list getCollecitonInfo gave
            if (row == null && Db.empty(d.get("id")) && Db.empty(d.get("pay_type_id")) && k < rows.size()) row = rows.get(k);
            if (row != null) Routes.merge(row, d, null);
        }
        return null;
    }

    // ---- dashboard figures (summed from stored orders) ----

    static double sum(List<JSONObject> rows, String field) {
        double s = 0;
        for (JSONObject r : rows) s += Db.num(r.get(field));
        return s;
    }

    /** The store's orders of a day offset (0 today, -1 yesterday), optionally of one order type. */
    static List<JSONObject> orders(Ctx c, int offset, String type) {
        List<JSONObject> out = new ArrayList<>();
        String day = Db.day(offset);
        for (JSONObject o : Routes.scoped(c, "order"))
            if (Db.str(Db.any(o, "pay_time", "create_time")).startsWith(day) && (type == null || Db.same(o.get("order_type"), type))) out.add(o);
        return out;
    }

    static Object homeData(Ctx c) {
        List<JSONObject> now = orders(c, 0, null);
        return Db.obj("real_count_now", round(sum(now, "real_count")), "person_num_now", (int) sum(now, "person_num"), "order_num_now", now.size());
    }

    static BigDecimal round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** todayHomeData / scanHomeData: today against yesterday, with the change in percent. */
    static Object report(Ctx c, Routes.Route r) {
        String type = "scan".equals(r.o("kind", "")) ? "scan" : null;
        JSONObject out = Db.obj("dep_id", c.dep(), "company_id", c.company());
        List<List<JSONObject>> days = List.of(orders(c, 0, type), orders(c, -1, type));
        String[][] figures = {{"real_count", "real_count"}, {"should_count", "should_count"}, {"net_count", "net_count"},
                {"dish_original_total_price", "dish_original_total_price"}, {"on_account_total_price", "on_account_price"},
                {"get_coupons_number", "get_coupons"}, {"use_coupons_number", "use_coupons"}};
        double[][] v = new double[2][];
        for (int k = 0; k < 2; k++) {
            List<JSONObject> day = days.get(k);
            double persons = sum(day, "person_num");
            v[k] = new double[]{sum(day, "real_count"), sum(day, "should_count"), sum(day, "real_count") - sum(day, "refund_price"),
                    sum(day, "dish_original_total_price"), sum(day, "on_account_price"), sum(day, "get_coupons"), sum(day, "use_coupons"),
                    day.size(), persons, persons == 0 ? 0 : sum(day, "real_count") / persons};
        }
        String[] names = {"real_count", "should_count", "net_count", "dish_original_total_price", "on_account_total_price",
                "get_coupons_number", "use_coupons_number", "order_num", "person_num", "person_price"};
        for (int k = 0; k < names.length; k++) {
            String n = names[k];
            boolean prefixed = n.contains("coupons") || n.contains("total_price");
            out.put(prefixed ? "now_" + n : n + "_now", round(v[0][k]));
            out.put(prefixed ? "before_" + n : n + "_before", round(v[1][k]));
            String prop = n.equals("should_count") ? "shoule_count_proportion" : n.equals("get_coupons_number") ? "get_coupons_proportion"
                    : n.equals("use_coupons_number") ? "use_coupons_proportion" : n.replace("_number", "").replace("now_", "") + "_proportion";
            out.put(prop, v[1][k] == 0 ? (v[0][k] == 0 ? 0 : 100) : round((v[0][k] - v[1][k]) * 100 / v[1][k]));
        }
        int commentsNow = 0, commentsBefore = 0;
        for (JSONObject cm : Routes.scoped(c, "comment")) {
            if (Db.str(cm.get("create_time")).startsWith(Db.day(0))) commentsNow++;
            if (Db.str(cm.get("create_time")).startsWith(Db.day(-1))) commentsBefore++;
        }
        out.put("now_comment", commentsNow);
        out.put("before_comment", commentsBefore);
        out.put("now_visit_number", (int) v[0][8]);
        out.put("before_visit_number", (int) v[1][8]);
        out.put("consumer_count", round(v[0][0]));
        out.put("consumer_num", (int) v[0][7]);
        return out;
    }

    /** memberHomeData: today's member figures from members, recharges, score logs and orders. */
    static Object memberHome(Ctx c) {
        String today = Db.day(0);
        int added = 0, total = 0;
        double card = 0;
        int score = 0;
        for (JSONObject m : Routes.scoped(c, "member")) {
            total++;
            if (Db.str(m.get("create_time")).startsWith(today)) added++;
            card += Db.num(m.get("amount"));
            score += Db.num(Db.any(m, "score", "points")).intValue();
        }
        double addCard = 0, reduceCard = 0;
        for (JSONObject r : Routes.scoped(c, "recharge"))
            if (Db.str(r.get("create_time")).startsWith(today)) {
                addCard += Db.num(r.get("recharge_amount")) + Db.num(r.get("return_amount"));
                reduceCard += Db.num(r.get("order_amount"));
            }
        int addScore = 0, reduceScore = 0;
        for (JSONObject s : Routes.scoped(c, "scorelog"))
            if (Db.str(s.get("create_time")).startsWith(today)) {
                addScore += Db.num(s.get("score_increase")).intValue();
                reduceScore += Db.num(s.get("score_consume")).intValue();
            }
        List<JSONObject> memberOrders = new ArrayList<>();
        for (JSONObject o : orders(c, 0, null)) if (!Db.empty(o.get("member_phone"))) memberOrders.add(o);
        return Db.obj("order_amount", round(sum(memberOrders, "real_count")), "order_discount_amount", round(sum(memberOrders, "discount_amount")),
                "consume_amount", round(sum(memberOrders, "real_count")), "order_count", memberOrders.size(), "add_score", addScore,
                "reduce_score", reduceScore, "remain_score", score, "member_add_count", added, "member_total_count", total,
                "add_card_amount", round(addCard), "reduce_card_amount", round(reduceCard), "member_card_amount", round(card));
    }

    static Object dlyHome(Ctx c) {
        List<JSONObject> now = orders(c, 0, "dly");
        return Db.obj("order_num_now", now.size(), "should_count_now", round(sum(now, "should_count")));
    }

    static Object under100(Ctx c) {
        int total = 0, tracked = 0;
        for (JSONObject d : Routes.scoped(c, "dish")) {
            total++;
            int inv = Db.num(d.get("dish_inventory")).intValue();
            if (!Db.empty(d.get("dish_inventory")) && inv >= 0 && inv < 100) tracked++;
        }
        return Db.obj("dishTotalCount", total, "inventoryCount", tracked);
    }

    // ---- messages ----

    static List<JSONObject> messages(Ctx c, String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : Routes.scoped(c, "message"))
            if (kind == null || kind.equals(Db.str(m.get("kind")).isEmpty() ? "business" : m.getString("kind"))) out.add(m);
        return out;
    }

    static boolean unread(JSONObject m) {
        return !"1".equals(Db.str(m.get("read")));
    }

    static Object msgUnread(Ctx c) {
        int n = 0;
        for (JSONObject m : messages(c, null)) if (unread(m)) n++;
        return String.valueOf(n);
    }

    /** getUnReadMessages: one entry per msg_type_father with the unread count and the latest message. */
    static Object msgGroups(Ctx c) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject m : messages(c, null)) {
            JSONObject g = groups.computeIfAbsent(Db.str(m.get("msg_type_father")), k -> Db.obj("msg_type_father", k, "msg_count", 0));
            if (unread(m)) g.put("msg_count", g.getIntValue("msg_count") + 1);
            g.put("msg_type", m.get("msg_type"));
            g.put("message", m.get("message"));
            g.put("create_time", m.get("create_time"));
        }
        return new ArrayList<>(groups.values());
    }

    /** getMessageByFatherType: one msg_type_father's messages, newest first, checks "0" while unread. */
    static Object msgFather(Ctx c, Routes.Route r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : messages(c, null))
            if (Db.same(m.get("msg_type_father"), c.body.get("msg_type_father"))) {
                JSONObject o = Db.copy(m);
                o.put("checks", unread(m) ? "0" : "1");
                rows.add(0, o);
            }
        return Routes.page(c, r, rows);
    }

    static Object msgCount(Ctx c) {
        int push = 0, business = 0;
        for (JSONObject m : messages(c, "push")) if (unread(m)) push++;
        for (JSONObject m : messages(c, "business")) if (unread(m)) business++;
        return Db.obj("pushNum", push, "businessNum", business);
    }

    static Object msgPage(Ctx c, Routes.Route r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : messages(c, r.o("kind", "business"))) {
            JSONObject o = Db.copy(m);
            o.put("flag", unread(m) ? "0" : "1");
            o.put("checks", o.get("flag"));
            o.put("rec_sts", o.get("flag"));
            rows.add(0, o);
        }
        JSONObject out = (JSONObject) Routes.page(c, r, rows);
        out.putAll((JSONObject) msgCount(c));
        return out;
    }

    /** updateallpush {type} / updatenews {id?, type?}: marks one message, or all of a kind, read. */
    static Object msgReadAll(Ctx c) {
        if (!Db.empty(c.body.get("id"))) {
            JSONObject m = Routes.find(c, "message", "id", c.body.get("id"));
            if (m != null) m.put("read", "1");
            return null;
        }
        String type = c.s("type");
        for (JSONObject m : messages(c, null))
            if (type.isEmpty() || Db.same(m.get("kind"), type) || Db.same(m.get("msg_type"), type)
                    || ("1".equals(type) && "push".equals(m.getString("kind"))) || ("2".equals(type) && !"push".equals(m.getString("kind"))))
                m.put("read", "1");
        return null;
    }

    static Object msgDetail(Ctx c) {
        JSONObject m = Routes.find(c, "message", "id", c.body.get("id"));
        JSONArray list = new JSONArray();
        if (m != null) list.add(Db.copy(m));
        return Db.obj("list", list);
    }

    /** warndish: dishes whose tracked inventory is at or below the store's warning level. */
    static Object warnDish(Ctx c) {
        int warn = Routes.single(c, "config").getIntValue("invt_warning");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : Routes.scoped(c, "dish")) {
            int inv = Db.num(d.get("dish_inventory")).intValue();
            if (!Db.empty(d.get("dish_inventory")) && inv >= 0 && inv <= warn) rows.add(Menu.dishOut(c, d));
        }
        return Routes.page(c, Routes.MAP.get("apis/company/info/warndish"), rows);
    }

    // ---- comments ----

    /** findcommentlist: comments filtered by reply state, stars and dates; averages over all. */
    static Object comments(Ctx c, Routes.Route r) {
        List<JSONObject> all = new ArrayList<>(), rows = new ArrayList<>();
        for (JSONObject cm : Routes.scoped(c, "comment")) {
            // the dly_sts the app sends (0 dine-in, 1 takeaway) picks the kind, else the route's
            String dly = c.body.containsKey("dly_sts") ? c.s("dly_sts") : r.o("dly", "");
            if (!"1".equals(dly) != !"1".equals(Db.str(cm.get("dly_sts")))) continue;
            all.add(cm);
            // comment_status: 1 every review, 0 the unreplied ones
            if (c.body.containsKey("comment_status") && c.i("comment_status") == 0 && !Db.empty(cm.get("dep_reply"))) continue;
            if (c.i("star_level") > 0 && Math.round(Db.num(cm.get("generate"))) != c.i("star_level")) continue;
            String from = c.s("start_date");
            if (c.i("recent_day") > 0) from = Db.day(-c.i("recent_day"));
            if (!Db.within(cm.get("create_time"), from, c.s("end_date"))) continue;
            rows.add(0, cm);
        }
        JSONObject out = Db.obj("generate", avg(all, "generate"), "taste", avg(all, "taste"),
                "environment", avg(all, "environment"), "service", avg(all, "service"));
        int page = Math.max(1, c.i("pageNo", "page", "pageNum")), size = c.i("pageSize", "size");
        if (size <= 0) size = 20;
        JSONArray part = new JSONArray();
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) part.add(rows.get(k));
        out.put("depCommentList", part);
        return out;
    }

    static BigDecimal avg(List<JSONObject> rows, String field) {
        return rows.isEmpty() ? BigDecimal.ZERO : BigDecimal.valueOf(sum(rows, field) / rows.size()).setScale(1, RoundingMode.HALF_UP);
    }

    // ---- members ----

    static Object memberList(Ctx c) {
        List<JSONObject> rows = new ArrayList<>();
        String phone = c.s("phone");
        for (JSONObject m : Routes.scoped(c, "member")) {
            if (!phone.isEmpty() && !(Db.str(m.get("phone")) + Db.str(m.get("nick_name"))).contains(phone)) continue;
            if (!Db.empty(c.body.get("memlevel")) && !Db.same(m.get("memlevel"), c.body.get("memlevel"))) continue;
            if (!suits(m, Db.arr(c.body.get("suit_dep_id")))) continue;
            if (!Db.empty(c.body.get("flag")) && !"0".equals(c.s("flag")) && !Db.same(m.get("lock_status"), "2".equals(c.s("flag")) ? "1" : "0")) continue;
            if (!Db.within(m.get("create_time"), c.body.get("start_date"), c.body.get("end_date"))) continue;
            rows.add(cardConsume(c, m));
        }
        if (!c.s("email").isEmpty()) Routes.add(c, "mail", Db.obj("mail", c.s("email"), "title", "Member list", "count", rows.size()), null);
        return Routes.page(c, Routes.MAP.get("company/member/post/getMemAmountList"), rows);
    }

    /** Whether the member is kept in one of the stores (suit_dep_id is a list of store ids; none means all). */
    static boolean suits(JSONObject m, JSONArray ids) {
        if (ids.isEmpty()) return true;
        for (Object id : ids)
            if (Db.refers(m.get("suit_dep"), Db.str(id), null) || Db.same(m.get("dept_id"), id)) return true;
        return false;
    }

    /** member/find: a page of matches when paging keys are sent, else the member with that phone. */
    static Object memberFind(Ctx c) {
        if (Db.any(c.body, "page", "size", "page_num", "page_size", "pageNum", "pageSize") != null) {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : Routes.scoped(c, "member")) if (Db.str(m.get("phone")).contains(c.s("phone"))) rows.add(cardConsume(c, m));
            return Routes.page(c, Routes.MAP.get("company/member/post/getMemAmountList"), rows);
        }
        JSONObject m = Routes.find(c, "member", "phone", c.s("phone"));
        return m == null ? Reply.fail(0, "Member not found") : cardConsume(c, m);
    }

    /** A copy of the member with its card payments (CONSUME entries of its balance log): their count and total. */
    static JSONObject cardConsume(Ctx c, JSONObject m) {
        List<JSONObject> paid = new ArrayList<>();
        for (JSONObject r : Routes.scoped(c, "recharge"))
            if (Db.same(r.get("member_phone"), m.get("phone")) && "CONSUME".equals(r.getString("mark"))) paid.add(r);
        return Db.copy(m).fluentPut("total_card_consume_count", paid.size())
                .fluentPut("total_card_consume_amount", round(sum(paid, "order_amount")).toPlainString());
    }

    static Object addMember(Ctx c) {
        if (c.s("phone").isEmpty()) return Reply.fail(0, "Please enter the phone number");
        if (Routes.find(c, "member", "phone", c.s("phone")) != null) return Reply.fail(0, "This member already exists");
        JSONObject m = Routes.add(c, "member", c.body, null);
        JSONObject level = Routes.find(c, "memlevel", "id", m.get("memlevel"));
        if (level != null) m.put("memlevelname", level.get("level_name"));
        m.put("amount", "0.00");
        m.put("score", 0);
        m.put("lock_status", "0");
        m.put("member_code", Db.empty(m.get("member_code")) ? "M" + m.get("id") : m.get("member_code"));
        Handlers.oplog(c, "member", "add member " + c.s("phone"));
        return null;
    }

    static Object supDeps(Ctx c) {
        JSONArray out = new JSONArray();
        for (JSONObject s : Account.stores(c)) {
            JSONObject cfg = Routes.single(Menu.at(c, s.getIntValue("dep_ID")), "config");
            out.add(Db.obj("dep_id", s.get("dep_ID"), "dep_name", s.get("dep_comp_name"), "check", false,
                    "member_level", cfg.get("member_sts"), "member_across_store", cfg.get("member_across_store")));
        }
        return out;
    }

    /** addMemRecharge: adds to the member's balance and records the recharge (RechargeBean). */
    static Object recharge(Ctx c) {
        JSONObject m = Routes.find(c, "member", "phone", c.s("member_phone", "phone"));
        if (m == null) return Reply.fail(0, "Member not found");
        // return_amount is the change handed back for cash, not a gift
        double amount = c.d("recharge_amount"), give = c.d("give_amount");
        if (amount <= 0) return Reply.fail(0, "Please enter the recharge amount");
        m.put("amount", round(Db.num(m.get("amount")) + amount + give).toPlainString());
        JSONObject row = Routes.add(c, "recharge", c.body, null);
        row.put("record_type", "1");
        row.put("recharge_time", row.get("create_time"));
        row.put("order_show_id", "R" + row.get("id"));
        row.put("operator", c.userName());
        row.put("mark", "recharge");
        row.put("balance", m.get("amount"));
        Handlers.oplog(c, "member", "recharge " + amount + " for " + m.get("phone"));
        return Db.copy(row);
    }

    // ---- SMS credit ----

    static int smsBalance(Ctx c) {
        int n = 0;
        for (JSONObject r : Routes.scoped(c, "smsrecharge"))
            if (!"0".equals(r.getString("pay_status"))) n += Db.num(r.get("sms_count")).intValue();
        for (JSONObject r : Routes.scoped(c, "smslog")) n -= Db.num(r.get("send_count")).intValue();
        return n;
    }

    static Object smsInfo(Ctx c) {
        JSONObject out = Db.copy(Routes.single(c, "config"));
        out.put("msg_balance", String.valueOf(smsBalance(c)));
        return out;
    }

    /** The members an SMS send reaches: level_ids, sex, created and last-consumed ranges. */
    static List<JSONObject> smsTargets(Ctx c) {
        List<JSONObject> out = new ArrayList<>();
        List<String> levels = Db.ids(c.body.get("level_ids"));
        for (JSONObject m : Routes.scoped(c, "member")) {
            // member_flag "0": every member, the filters are not in use
            if ("0".equals(c.s("member_flag"))) {
                out.add(m);
                continue;
            }
            if (!levels.isEmpty() && !levels.contains(Db.str(m.get("memlevel")))) continue;
            if (!Db.empty(c.body.get("sex")) && !"-1".equals(c.s("sex")) && !Db.same(m.get("sex"), c.body.get("sex"))) continue;
            if (!Db.within(m.get("create_time"), c.body.get("create_start_date"), c.body.get("create_end_date"))) continue;
            if ((!c.s("last_consumer_start_date").isEmpty() || !c.s("last_consumer_end_date").isEmpty())
                    && !Db.within(m.get("last_consume_time"), c.body.get("last_consumer_start_date"), c.body.get("last_consumer_end_date"))) continue;
            out.add(m);
        }
        return out;
    }

    static Object smsCount(Ctx c) {
        return smsTargets(c).size();
    }

    static Object smsSend(Ctx c) {
        String content = c.s("sms_content", "content");
        if (content.isEmpty()) return Reply.fail(0, "Please enter the message");
        int n = smsTargets(c).size();
        if (n == 0) return Reply.fail(0, "No member matches");
        if (n > smsBalance(c)) return Reply.fail(0, "Not enough SMS credit");
        Routes.add(c, "smslog", Db.obj("content", content, "send_count", n, "timing", c.s("timing"), "flag", c.s("time_flag")), null);
        return null;
    }

    static Object smsRecharge(Ctx c) {
        int count = c.i("sms_count");
        if (count <= 0) return Reply.fail(0, "Please choose the number of messages");
        String payName = "";
        for (Object o : c.db.seed.getJSONArray("paytypes"))
            if (Db.same(((JSONObject) o).get("id"), c.body.get("pay_type"))) payName = ((JSONObject) o).getString("en");
        // No payment service is connected: the order is kept unpaid and no credits are added
        Routes.add(c, "smsrecharge", Db.obj("sms_count", count, "pay_amount", c.s("pay_amount"), "pay_type", c.s("pay_type"),
                "pay_name", payName, "pay_status", "0"), null);
        return Reply.fail(0, "Not paid: no payment service is connected");
    }

    static Object smsRechargeList(Ctx c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Routes.scoped(c, "smsrecharge"))
            if (!"0".equals(r.getString("pay_status")) && Db.within(r.get("create_time"), c.body.get("create_start_date"), c.body.get("create_end_date"))) rows.add(0, r);
        JSONObject out = (JSONObject) Routes.page(c, Routes.MAP.get("apis/dept/post/clearlog"), rows);
        out.put("all_amount", round(sum(rows, "pay_amount")));
        out.put("all_sms_count", (int) sum(rows, "sms_count"));
        return out;
    }

    static Object smsSendList(Ctx c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Routes.scoped(c, "smslog"))
            if (Db.within(r.get("create_time"), c.body.get("create_start_date"), c.body.get("create_end_date"))) rows.add(0, r);
        return Db.obj("sms_balance", String.valueOf(smsBalance(c)), "list", Routes.page(c, Routes.MAP.get("apis/dept/post/clearlog"), rows));
    }

    // ---- promotions, credit ----

    /** salepages (PreferListRequest(dep, company, page, size, tab)): tab 0 coupons, else promotions. */
    static Object promoPage(Ctx c) {
        String tab = c.s("type", "flag");
        List<JSONObject> rows = new ArrayList<>(Routes.scoped(c, "0".equals(tab) ? "coupon" : "salepmt"));
        java.util.Collections.reverse(rows);
        return Routes.page(c, Routes.MAP.get("apis/dept/post/clearlog"), rows);
    }

    /** getOnCreditUserPage: customers filtered (also by limit and used ranges), one page, with the store's totals. */
    static Object creditPage(Ctx c, Routes.Route r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject cr : Routes.filter(c, r)) {
            boolean in = true;
            for (String f : new String[]{"limit_amount", "used_amount"}) {
                double v = Db.num(cr.get(f));
                if (!Db.empty(c.body.get(f + "_start")) && v < c.d(f + "_start")) in = false;
                if (!Db.empty(c.body.get(f + "_end")) && v > c.d(f + "_end")) in = false;
            }
            if (in) rows.add(cr);
        }
        JSONObject out = (JSONObject) Routes.page(c, r, rows);
        out.putAll((JSONObject) creditSum(c));
        return out;
    }

    static Object creditSum(Ctx c) {
        List<JSONObject> tx = Routes.scoped(c, "credittx");
        return Db.obj("order_count", tx.size(), "total_amount", round(sum(Routes.scoped(c, "credit"), "used_amount")));
    }

    /** checkOnCreditSwitch: -123 while a customer still owes; otherwise on-account is switched off. */
    static Object closeCredit(Ctx c) {
        for (JSONObject cr : Routes.scoped(c, "credit"))
            if (Db.num(cr.get("used_amount")) > 0) return Reply.fail(-123, cr.get("cust_name") + " still has an unpaid balance");
        Routes.single(c, "config").put("on_account", "0");
        return null;
    }

    // ---- uploads and files ----

    /** Keeps an uploaded file and answers its URL (served back by GET). */
    static Object upload(Ctx c) {
        Object[] file = c.files.get("file");
        if (file == null) for (Object[] f : c.files.values()) if (f[0] != null) file = f;
        if (file == null) return Reply.fail(0, "No file");
        String url = store(c, (String) file[0], (byte[]) file[1]);
        return Reply.ok(url, url);
    }

    static String store(Ctx c, String name, byte[] data) {
        int id = c.db.next();
        String safe = (name == null || name.isEmpty() ? "file" : name).replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/" + id + "/" + safe;
        c.db.files.put(path, data);
        c.db.t("file").add(Db.obj("id", id, "name", name, "path", path, "size", data.length, "user_id",
                c.user == null ? 0 : c.user.get("id"), "create_time", Db.now()));
        return c.base + path;
    }

    // ---- clearing data ----

    /** clear: with the account password and an SMS code; type 1 all orders, 2 orders in a range, 3 orders, members and messages. */
    static Object clearData(Ctx c) {
        if (!Db.same(c.user.get("pwd"), c.s("pwd"))) return Reply.fail(0, "Wrong password");
        String phone = c.s("phone").isEmpty() ? c.user.getString("phone") : c.s("phone");
        if (!Account.takeCode(c.db, phone, c.s("validation_code", "code"))) return Reply.fail(0, "Wrong verification code");
        String type = c.s("clear_type");
        int dep = c.dep();
        int n = 0;
        List<String> tables = "3".equals(type) ? List.of("order", "message", "comment") : List.of("order");
        for (String t : tables) {
            List<JSONObject> gone = new ArrayList<>();
            for (JSONObject r : c.db.t(t))
                if (r.getIntValue("dep_id") == dep && (!"2".equals(type) || Db.within(r.get("create_time"), c.body.get("start_time"), c.body.get("end_time"))))
                    gone.add(r);
            n += gone.size();
            c.db.t(t).removeAll(gone);
        }
        if ("3".equals(type)) {
            List<JSONObject> gone = new ArrayList<>();
            for (JSONObject m : Routes.scoped(c, "member")) if (m.getIntValue("dep_id") == dep) gone.add(m);
            n += gone.size();
            c.db.t("member").removeAll(gone);
        }
        Routes.add(c, "clearlog", Db.obj("module", "clear " + type, "time", Db.now(), "name", c.userName(),
                "note", n + " records cleared" + ("2".equals(type) ? " (" + c.s("start_time") + " - " + c.s("end_time") + ")" : "")), null);
        return null;
    }

    static Object banner(Ctx c) {
        JSONArray list = new JSONArray();
        for (JSONObject b : c.db.t("banner")) list.add(Db.obj("path", b.get("path")));
        return Db.obj("list_banner", list);
    }

    // ---- supply chain ----

    static Object supplyTag(Ctx c) {
        boolean ready = !Routes.scoped(c, "unit").isEmpty() && !Routes.scoped(c, "stype").isEmpty() && !Routes.scoped(c, "storehouse").isEmpty();
        return ready ? Reply.ok(null, "Set up") : Reply.fail(0, "Inventory basics are not set up");
    }

    /** addComplex: the first units, material type and storehouse of a store. */
    static Object supplyInit(Ctx c) {
        for (Object o : Db.arr(c.body.get("unitInfo"))) {
            JSONObject u = (JSONObject) JSON.toJSON(o);
            String name = Db.s(u, "unit_name", "name", "unitName");
            if (!name.isEmpty() && Routes.find(c, "unit", "unit_name", name) == null) Routes.add(c, "unit", Db.obj("unit_name", name), null);
        }
        JSONObject type = c.body.getJSONObject("typeInfo");
        if (type != null && !Db.s(type, "type_name").isEmpty()) {
            JSONObject t = Routes.add(c, "stype", type, null);
            t.put("father_id", 0);
        }
        JSONObject house = c.body.getJSONObject("storehousecode");
        if (house != null && !Db.s(house, "storehouse_name").isEmpty()) Routes.add(c, "storehouse", house, null);
        return supplyTag(c);
    }

    static Object supplyDict(Ctx c) {
        JSONArray rows = c.db.seed.getJSONObject("supplyDict").getJSONArray(c.s("flag"));
        return rows == null ? new JSONArray() : Db.copy(Db.obj("l", rows)).getJSONArray("l");
    }

    static Object typeTree(Ctx c) {
        return tree(c, 0, "");
    }

    static JSONArray tree(Ctx c, Object father, String fatherName) {
        JSONArray out = new JSONArray();
        for (JSONObject t : Routes.scoped(c, "stype"))
            if (Db.same(Db.empty(t.get("father_id")) ? 0 : t.get("father_id"), father)) {
                JSONObject o = Db.copy(t);
                o.put("father_name", fatherName);
                o.put("sonlist", tree(c, t.get("id"), t.getString("type_name")));
                out.add(o);
            }
        return out;
    }

    /** checkCandDel {id, flag 0 material / 1 storehouse / 2 type / 3 unit}: code 1 means in use. */
    static Object checkCanDel(Ctx c) {
        String id = c.s("id");
        String[][] uses = {{"instore.inStoreDetailList", "outstore.outStoreDetailList", "check.checkDetails", "movestore.moveDetails", "costcard.costdetail"},
                {"instore.store_id", "outstore.store_id", "check.store_id", "movestore.from_store_id", "movestore.to_store_id", "source.store_id"},
                {"stype.father_id", "source.type_id"}, {"source.base_unit_id", "source.purchase_unit_id"}};
        int flag = c.i("flag");
        if (flag < 0 || flag > 3) return Reply.fail(0, "Unknown kind");
        for (String use : uses[flag]) {
            String[] tf = use.split("\\.");
            for (JSONObject r : Routes.scoped(c, tf[0]))
                if (!Db.same(r.get("id"), id) && Db.refers(r.get(tf[1]), id, tf[1].endsWith("List") || tf[1].endsWith("Details") || tf[1].equals("costdetail") ? "source_id" : null))
                    return Reply.ok(null, "In use, cannot delete");
        }
        return Reply.fail(0, "Can be deleted");
    }

    /** pagespecial {store_id | from_store_id, to_store_id}: materials with their stock in the named warehouses. */
    static Object sourceAtStore(Ctx c, Routes.Route r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject src : Routes.filter(c, r)) {
            JSONObject o = Db.copy(src);
            if (!c.s("store_id").isEmpty()) o.put("stock_num", round(stockAt(c, o.get("id"), c.s("store_id"))));
            if (!c.s("from_store_id").isEmpty() && !c.s("to_store_id").isEmpty()) {
                o.put("from_store_id", c.s("from_store_id"));
                o.put("from_store_num", round(stockAt(c, o.get("id"), c.s("from_store_id"))));
                o.put("to_store_id", c.s("to_store_id"));
                o.put("to_store_num", round(stockAt(c, o.get("id"), c.s("to_store_id"))));
            }
            rows.add(o);
        }
        return Routes.page(c, r, rows);
    }

    /** A material's stock in one warehouse, from the finished documents in the order they were made. */
    static double stockAt(Ctx c, Object sourceId, String store) {
        List<JSONObject> docs = new ArrayList<>();
        for (String kind : new String[]{"instore", "outstore", "check", "movestore"})
            for (JSONObject d : Routes.scoped(c, kind)) if ("0".equals(d.getString("sts"))) docs.add(d);
        docs.sort(java.util.Comparator.comparingDouble(d -> Db.num(d.get("id"))));
        double stock = 0;
        for (JSONObject d : docs) {
            String kind = DOCS.keySet().stream().filter(k -> d.containsKey(DOCS.get(k)[1])).findFirst().orElse("");
            if (kind.isEmpty()) continue;
            for (Object o : Db.arr(d.get(DOCS.get(kind)[1]))) {
                JSONObject line = (JSONObject) JSON.toJSON(o);
                if (!Db.same(line.get("source_id"), sourceId) || "1".equals(line.getString("sts"))) continue;
                double qty = Db.num(Db.any(line, "source_base_count", "source_count", "move_count", "real_count"));
                if (kind.equals("movestore")) {
                    if (Db.same(d.get("from_store_id"), store)) stock -= qty;
                    if (Db.same(d.get("to_store_id"), store)) stock += qty;
                } else if (Db.same(d.get("store_id"), store)) {
                    if (kind.equals("instore")) stock += qty;
                    else if (kind.equals("outstore")) stock -= qty;
                    else stock = Db.num(Db.any(line, "real_count", "source_count"));
                }
            }
        }
        return stock;
    }

    /** getStoreListDic {id}: the warehouses a material can be taken from (any of the store's), each named by its store_id. */
    static Object storesOfSource(Ctx c) {
        JSONArray out = new JSONArray();
        for (JSONObject h : Routes.scoped(c, "storehouse")) out.add(Db.copy(h).fluentPut("store_id", h.get("id")));
        return out;
    }

    /**
     * costcard/pages (dishes, card_type 0) and adtpages (add-ons, 1): one row per dish and spec, or per add-on,
     * carrying its saved card (id, costs, materials) or, without one, only its name and status 0.
     */
    static Object costcardPages(Ctx c, Routes.Route r) {
        boolean adt = c.path.endsWith("adtpages");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject item : Routes.scoped(c, adt ? "matter" : "dish"))
            for (String spec : adt ? List.of("") : specs(item)) {
                JSONObject row = costcardRow(c, item, spec, adt);
                if (matchesCard(c, row, adt)) rows.add(row);
            }
        return Routes.page(c, r, rows);
    }

    /** A dish's spec names ("" for a dish without specs). */
    static List<String> specs(JSONObject dish) {
        List<String> out = new ArrayList<>();
        Object detail = dish.get("spec_detail");
        JSONArray list = detail instanceof String && ((String) detail).startsWith("[") ? JSON.parseArray((String) detail) : Db.arr(detail);
        if ("2".equals(dish.getString("weight_spec")))
            for (Object o : list) out.add(Db.s((JSONObject) JSON.toJSON(o), "spec_name"));
        if (out.isEmpty()) out.add("");
        return out;
    }

    static JSONObject costcardRow(Ctx c, JSONObject item, String spec, boolean adt) {
        JSONObject card = null;
        for (JSONObject k : Routes.scoped(c, "costcard"))
            if (Db.same(k.get("card_type"), adt ? "1" : "0") && Db.same(k.get(adt ? "adt_id" : "dish_id"), item.get(adt ? "id" : "dish_id"))
                    && Db.str(k.get("spec_name")).equals(spec)) card = k;
        JSONObject row = card == null ? Db.obj("status", "0") : Db.copy(card);
        if (adt) row.put("adt_name", item.get("add_name"));
        else {
            row.put("dish_name", item.get("dish_name"));
            row.put("spec_name", spec);
            row.put("dish_sts", Db.empty(item.get("curr_sts")) ? "0" : item.getString("curr_sts"));
        }
        return row;
    }

    static boolean matchesCard(Ctx c, JSONObject row, boolean adt) {
        if (!c.s("status").isEmpty() && !c.s("status").equals(Db.str(row.get("status")))) return false;
        if (!adt && !c.s("sts").isEmpty() && !c.s("sts").equals(row.getString("dish_sts"))) return false;
        String name = c.s(adt ? "adt_name" : "dish_name").toLowerCase();
        if (!Db.str(row.get(adt ? "adt_name" : "dish_name")).toLowerCase().contains(name)) return false;
        String source = c.s("source_name").toLowerCase();
        if (source.isEmpty()) return true;
        for (Object o : Db.arr(row.get("costdetail")))
            if (Db.s((JSONObject) JSON.toJSON(o), "source_name").toLowerCase().contains(source)) return true;
        return false;
    }

    /** costcard/save: the card of the dish (and spec) or add-on it names; lines marked sts 1 are dropped. */
    static Object saveCostcard(Ctx c) {
        boolean adt = "1".equals(c.s("card_type"));
        JSONObject item = adt ? Routes.find(c, "matter", "add_name", c.body.get("adt_name")) : Routes.find(c, "dish", "dish_name", c.body.get("dish_name"));
        if (item == null) return Reply.fail(0, adt ? "Add-on not found" : "Dish not found");
        JSONObject body = new JSONObject(c.body);
        JSONArray lines = new JSONArray();
        for (Object o : Db.arr(body.get("costdetail"))) {
            JSONObject line = (JSONObject) JSON.toJSON(o);
            if ("1".equals(line.getString("sts"))) continue;
            if (!adt) line.put("dish_id", item.get("dish_id"));
            lines.add(line);
        }
        body.put("costdetail", lines);
        body.put(adt ? "adt_id" : "dish_id", item.get(adt ? "id" : "dish_id"));
        JSONObject card = Routes.find(c, "costcard", "id", body.get("id"));
        if (card == null) Routes.add(c, "costcard", body, null);
        else Routes.merge(card, body, null);
        Handlers.oplog(c, "costcard", "save " + Db.str(body.get(adt ? "adt_name" : "dish_name")));
        return costcardRow(c, item, Db.str(body.get("spec_name")), adt);
    }

    static final Map<String, String[]> DOCS = Map.of(
            "instore", new String[]{"RK", "inStoreDetailList", "in_time"},
            "outstore", new String[]{"CK", "outStoreDetailList", "out_time"},
            "check", new String[]{"PD", "checkDetails", "check_time"},
            "movestore", new String[]{"DB", "moveDetails", "move_time"});

    /** instore/outstore/check/movestore save: numbered document; saved finished (sts 0; 2 is a draft) it changes the stock. */
    static Object saveDoc(Ctx c) {
        String kind = c.path.split("/")[1];
        String[] meta = DOCS.get(kind);
        JSONObject doc = Routes.find(c, kind, "id", c.body.get("id"));
        if (doc != null && "0".equals(doc.getString("sts"))) return Reply.fail(0, "A finished document cannot be changed");
        if (Db.arr(c.body.get(meta[1])).isEmpty()) return Reply.fail(0, "Please add materials");
        if (doc == null) {
            doc = Routes.add(c, kind, c.body, null);
            doc.put("rec_id", meta[0] + Db.day(0).replace("-", "") + doc.get("id"));
        } else Routes.merge(doc, c.body, null);
        // The app sends the document date as dd/MM/yyyy and reads it back from lists as yyyy-MM-dd.
        String date = doc.getString(meta[2]);
        if (date != null && date.matches("\\d{2}/\\d{2}/\\d{4}"))
            doc.put(meta[2], date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2));
        for (String k : new String[]{"store_id", "from_store_id", "to_store_id"}) {
            JSONObject h = Routes.find(c, "storehouse", "id", doc.get(k));
            if (h != null) doc.put(k.replace("_id", "_name"), h.get("storehouse_name"));
        }
        // documents made by hand are not the automatic stock-outs the out list can filter for
        if (kind.equals("outstore")) doc.putIfAbsent("auto_out3", "0");
        JSONObject sup = Routes.find(c, "supplier", "id", doc.get("supplier_id"));
        if (sup != null) doc.put("supplier_name", sup.get("supplier_name"));
        if ("0".equals(doc.getString("sts"))) {
            for (Object o : Db.arr(doc.get(meta[1]))) {
                JSONObject line = (JSONObject) JSON.toJSON(o);
                JSONObject src = Routes.find(c, "source", "id", line.get("source_id"));
                if (src == null) continue;
                double qty = Db.num(Db.any(line, "source_base_count", "source_count", "move_count", "real_count"));
                double stock = Db.num(src.get("stock_num"));
                if (kind.equals("instore")) stock += qty;
                else if (kind.equals("outstore")) stock -= qty;
                else if (kind.equals("check")) stock = Db.num(Db.any(line, "real_count", "source_count"));
                src.put("stock_num", round(stock));
                src.put("stock_amount", round(stock * Db.num(src.get("source_price"))));
            }
        }
        Handlers.oplog(c, kind, "save " + doc.get("rec_id"));
        return null;
    }
}
