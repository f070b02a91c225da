// Stand-in for the backend's menu services: dish groups, dishes, dictionaries, tables, QR codes, printers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the backend's menu side: dish groups, dishes and set-meal groups, dish lists grouped
 * by group, dictionaries (units, tags, specs, tastes), tables and their QR codes, printers, the
 * electronic menu, Excel/OCR imports and the delivery menu.
 */
final class Menu {

    // ---- dish groups ----

    static List<JSONObject> sorted(List<JSONObject> rows, String field) {
        rows.sort(Comparator.comparingDouble(x -> Db.num(x.get(field))));
        return rows;
    }

    static List<JSONObject> children(Ctx c, Object father) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : Routes.scoped(c, "dish_type")) if (Db.same(g.get("father_id"), father)) out.add(g);
        return sorted(out, "sorting");
    }

    /** alltype: first-level groups, each with its second-level groups in list. */
    static Object groups(Ctx c) {
        JSONArray out = new JSONArray();
        for (JSONObject g : Routes.scoped(c, "dish_type"))
            if (g.getIntValue("father_id") == 0) {
                JSONObject o = Db.copy(g);
                JSONArray list = new JSONArray();
                for (JSONObject ch : children(c, g.get("id"))) list.add(Db.copy(ch));
                o.put("list", list);
                out.add(o);
            }
        out.sort(Comparator.comparingDouble(x -> Db.num(((JSONObject) x).get("sorting"))));
        return out;
    }

    /** put/add and put/modify: a group under father_id (0 = first level); names unique per level. */
    static Object saveGroup(Ctx c) {
        String name = c.s("type_name", "type_name_cn", "type_name_en");
        if (name.isEmpty()) return Reply.fail(0, "Please enter the group name");
        JSONObject g = Routes.find(c, "dish_type", "id", c.body.get("id"));
        Object father = g != null ? g.get("father_id") : c.i("father_id");
        for (JSONObject o : children(c, father))
            if (o != g && (Db.same(o.get("type_name"), name) || Db.same(o.get("type_name_en"), c.s("type_name_en"))))
                return Reply.fail(0, "This group already exists");
        JSONObject body = Db.obj("type_name", name, "type_name_cn", name, "type_name_en", c.s("type_name_en", "type_name"));
        if (g == null) {
            JSONObject fatherRow = Routes.find(c, "dish_type", "id", father);
            g = Routes.add(c, "dish_type", body, null);
            g.put("father_id", father);
            g.put("type", fatherRow == null ? 0 : fatherRow.getIntValue("type"));
            g.put("sorting", children(c, father).size());
            g.put("rec_sts", "0");
        } else {
            Routes.merge(g, body, null);
            for (JSONObject d : Routes.scoped(c, "dish"))
                if (Db.same(d.get("dish_second_type"), g.get("id"))) {
                    d.put("dish_second_name", g.get("type_name"));
                    d.put("dish_second_name_en", g.get("type_name_en"));
                }
        }
        Handlers.oplog(c, "dish_type", "save group " + name);
        return null;
    }

    /** typebyname: [first level, second level] of the group with that name, made on first use. */
    static Object typeByName(Ctx c) {
        String name = c.s("str_param");
        JSONObject found = null;
        for (JSONObject g : Routes.scoped(c, "dish_type"))
            if (g.getIntValue("father_id") != 0 && (Db.same(g.get("type_name"), name) || Db.same(g.get("type_name_en"), name))) found = g;
        if (found == null) {
            JSONObject top = null;
            for (JSONObject g : Routes.scoped(c, "dish_type")) if (g.getIntValue("father_id") == 0 && top == null) top = g;
            if (top == null) return new JSONArray();
            found = Routes.add(c, "dish_type", Db.obj("type_name", name, "type_name_cn", name, "type_name_en", name,
                    "father_id", top.get("id"), "type", top.getIntValue("type"), "sorting", children(c, top.get("id")).size()), null);
        }
        JSONObject father = Routes.find(c, "dish_type", "id", found.get("father_id"));
        JSONArray out = new JSONArray();
        out.add(Db.copy(father));
        out.add(Db.copy(found));
        return out;
    }

    // ---- dishes ----

    /** info/list: the store's dishes filtered as the dish list screen asks, grouped by group. */
    static Object dishList(Ctx c) {
        JSONObject b = c.body;
        int tab = Db.empty(b.get("param")) ? 5 : c.i("param");
        String kw = c.s("str_param").toLowerCase();
        List<String> printers = Db.ids(b.get("print_id"));
        List<JSONObject> dishes = new ArrayList<>();
        for (JSONObject d : Routes.scoped(c, "dish")) {
            boolean off = "1".equals(d.getString("curr_sts")), pending = "1".equals(d.getString("scan_import"));
            if (tab == 0 && (off || pending) || tab == 1 && (off || d.getIntValue("dish_inventory") != 0)
                    || tab == 2 && !off || tab == 3 && !pending) continue;
            if (!Db.empty(b.get("param1")) && !Db.refers(d.get("dish_tag_id"), c.s("param1"), null)) continue;
            if (!kw.isEmpty() && !(Db.str(d.get("dish_name")) + " " + Db.str(d.get("dish_name_en")) + " " + Db.str(d.get("dish_code"))
                    + " " + Db.str(d.get("dish_auxiliary"))).toLowerCase().contains(kw)) continue;
            if (!Db.empty(b.get("for_suits")) && !Db.same(d.get("for_suits"), b.get("for_suits"))) continue;
            if (c.i("dish_second_type") != 0 && !Db.same(d.get("dish_second_type"), b.get("dish_second_type"))) continue;
            if (!Db.empty(b.get("weight_spec")) && !Db.same(d.get("weight_spec"), b.get("weight_spec"))) continue;
            if (!Db.empty(b.get("sell_state")) && !Db.same(d.get("sell_state"), b.get("sell_state"))) continue;
            JSONArray prints = printInfo(c, d);
            if (!printers.isEmpty() && printers.stream().noneMatch(p -> Db.refers(prints, p, "id")
                    || Db.same(d.get("printer_id"), p))) continue;
            double price = Db.num(d.get("dish_price"));
            if (!Db.empty(b.get("low_price")) && price < c.d("low_price")) continue;
            if (!Db.empty(b.get("high_price")) && price > c.d("high_price")) continue;
            if ("1".equals(c.s("dly_import")) && "1".equals(d.getString("delivery_flag"))) continue;
            JSONObject o = Db.copy(d);
            o.put("print_info", prints);
            dishes.add(o);
        }
        if (!c.s("email").isEmpty()) Routes.add(c, "mail", Db.obj("mail", c.s("email"), "title", "Dish list", "count", dishes.size()), null);
        JSONArray out = grouped(c, dishes, "dish_sort");
        if (tab == 0 || tab == 5) {
            List<JSONObject> boxes = sorted(Routes.scoped(c, "box"), "sort");
            if (!boxes.isEmpty())
                out.add(Db.obj("type_id", -2, "type_name", "Lunch box", "type_name_en", "Lunch box", "dep_id", c.dep(),
                        "dishSimpleVOS", new JSONArray(), "packingList", boxes));
        }
        return out;
    }

    /** The printers (as PrintBean) that print a dish: those whose saved list prints it, and those its own form names where their list says nothing of it. */
    static JSONArray printInfo(Ctx c, JSONObject d) {
        JSONArray out = new JSONArray();
        List<String> named = Db.ids(d.get("print_info"));
        for (JSONObject p : Routes.scoped(c, "point")) {
            Boolean prints = null;
            for (Object l : Db.arr(p.get("list"))) {
                JSONObject item = (JSONObject) JSON.toJSON(l);
                if (item.getIntValue("relate_type") != 1 && Db.same(item.get("type_id"), d.get("dish_id"))) prints = item.getIntValue("isprint") == 1;
            }
            if (prints == null ? named.contains(Db.str(p.get("id"))) : prints)
                out.add(Db.obj("id", p.get("id"), "print_type", p.get("print_type"), "name", p.get("name")));
        }
        return out;
    }

    /** Dishes as DishListResponse groups in group order; dishes of unknown groups come last. */
    static JSONArray grouped(Ctx c, List<JSONObject> dishes, String sortField) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Object top : (JSONArray) groups(c))
            for (Object ch : ((JSONObject) top).getJSONArray("list")) {
                JSONObject g = (JSONObject) ch;
                groups.put(Db.str(g.get("id")), Db.obj("type_id", g.get("id"), "type_name", g.get("type_name"),
                        "type_name_en", g.get("type_name_en"), "dep_id", c.dep(), "dishSimpleVOS", new JSONArray()));
            }
        for (JSONObject d : sorted(new ArrayList<>(dishes), sortField)) {
            String key = Db.str(d.get("dish_second_type"));
            groups.computeIfAbsent(key, k -> Db.obj("type_id", Db.num(k).intValue(), "type_name", d.get("dish_second_name"),
                    "type_name_en", d.get("dish_second_name_en"), "dep_id", c.dep(), "dishSimpleVOS", new JSONArray()))
                    .getJSONArray("dishSimpleVOS").add(dishOut(c, d));
        }
        JSONArray out = new JSONArray();
        for (JSONObject g : groups.values()) if (!g.getJSONArray("dishSimpleVOS").isEmpty()) out.add(g);
        return out;
    }

    static JSONObject dishOut(Ctx c, JSONObject d) {
        JSONObject o = Db.copy(d);
        JSONObject box = Routes.find(c, "box", "id", d.get("box_id"));
        if (box != null) o.put("box", Db.copy(box));
        return o;
    }

    /** put/add and put/modify (and the delivery pair): stores an AddDishRequest. */
    static Object saveDish(Ctx c, Routes.Route r) {
        String name = c.s("dish_name");
        if (name.isEmpty()) return Reply.fail(0, "Please enter the dish name");
        JSONObject d = Routes.find(c, "dish", "dish_id", c.body.get("dish_id"));
        for (JSONObject o : Routes.scoped(c, "dish"))
            if (o != d && Db.same(o.get("dish_name"), name)) return Reply.fail(0, "A dish with this name already exists");
        JSONObject body = new JSONObject(c.body);
        JSONObject second = Routes.find(c, "dish_type", "id", body.get("dish_second_type"));
        if (second != null) {
            body.put("dish_second_name", second.get("type_name"));
            body.put("dish_second_name_en", second.get("type_name_en"));
            JSONObject first = Routes.find(c, "dish_type", "id", second.get("father_id"));
            if (first != null) {
                body.put("dish_first_type", first.get("id"));
                body.put("dish_first_name", first.get("type_name"));
                body.put("dish_first_name_en", first.get("type_name_en"));
            }
        }
        if ("1".equals(r.o("dly", ""))) body.put("delivery_flag", "1");
        if (d == null) {
            d = Routes.add(c, "dish", body, null);
            d.putIfAbsent("curr_sts", "0");
            d.put("dish_sort", Routes.scoped(c, "dish").size());
            d.put("delivery_sort", d.get("dish_sort"));
            d.putIfAbsent("delivery_rec_sts", "0");
        } else {
            Routes.merge(d, body, null);
            if (!body.containsKey("box")) d.remove("box");
            d.remove("scan_import");
        }
        Handlers.oplog(c, "dish", "save dish " + name);
        return dishOut(c, d);
    }

    /** copydish: copies the groups and dishes of old_dep_id into new_dep_id (one id or a list of ids). */
    static Object copyDish(Ctx c) {
        Ctx from = at(c, c.i("old_dep_id"));
        List<String> targets = Db.ids(c.body.get("new_dep_id"));
        if (from.dep() == 0 || targets.isEmpty() || targets.contains(String.valueOf(from.dep()))) return Reply.fail(0, "Please choose two stores");
        int n = 0;
        for (String t : targets) {
            Object copied = copyDish(from, at(c, Integer.parseInt(t)));
            if (copied instanceof Reply) return copied;
            n += (Integer) copied;
        }
        return Reply.ok(null, n + " dishes copied");
    }

    static Object copyDish(Ctx from, Ctx to) {
        JSONArray target = (JSONArray) groups(to);
        if (target.isEmpty()) return Reply.fail(0, "The target store has no dish group");
        Object top = target.getJSONObject(0).get("id");
        Map<String, Object> ids = new LinkedHashMap<>();
        for (JSONObject g : Routes.scoped(from, "dish_type")) {
            if (g.getIntValue("father_id") == 0) continue;
            JSONObject same = null;
            for (JSONObject o : children(to, top)) if (Db.same(o.get("type_name"), g.get("type_name"))) same = o;
            if (same == null) {
                same = Routes.add(to, "dish_type", Db.copy(g), null);
                same.put("father_id", top);
            }
            ids.put(Db.str(g.get("id")), same.get("id"));
        }
        int n = 0;
        for (JSONObject d : new ArrayList<>(Routes.scoped(from, "dish"))) {
            boolean exists = false;
            for (JSONObject o : Routes.scoped(to, "dish")) exists |= Db.same(o.get("dish_name"), d.get("dish_name"));
            if (exists) continue;
            JSONObject copy = Routes.add(to, "dish", Db.copy(d), null);
            copy.put("dish_second_type", ids.get(Db.str(d.get("dish_second_type"))));
            copy.put("dish_first_type", top);
            n++;
        }
        Handlers.oplog(to, "dish", "copied " + n + " dishes");
        return n;
    }

    static Ctx at(Ctx c, int dep) {
        Ctx to = new Ctx(c.db, c.path, Db.obj("dep_id", dep), c.base);
        to.user = c.user;
        to.token = c.token;
        return to;
    }

    /** importDishesByExcle: an .xlsx (first sheet) or CSV file with a header row; name and price columns. */
    static Object importExcel(Ctx c) throws Exception {
        Object[] file = c.files.get("file");
        if (file == null) return Reply.fail(0, "Please choose a file");
        List<List<String>> rows = ((String) file[0]).toLowerCase().endsWith(".csv") ? csv((byte[]) file[1]) : xlsx((byte[]) file[1]);
        if (rows.size() < 2) return Reply.fail(0, "The file has no dishes");
        List<String> head = rows.get(0);
        int name = col(head, "name", "名称", "菜品"), price = col(head, "price", "价格"), group = col(head, "group", "type", "分类", "分组"),
                unit = col(head, "unit", "单位"), code = col(head, "code", "编码");
        if (name < 0) return Reply.fail(0, "The file has no dish name column");
        int n = 0;
        for (List<String> row : rows.subList(1, rows.size())) {
            String dish = cell(row, name);
            if (dish.isEmpty()) continue;
            Object groupId = groupNamed(c, group < 0 || cell(row, group).isEmpty() ? "Imported" : cell(row, group));
            JSONObject body = Db.obj("dep_id", c.dep(), "dish_name", dish, "dish_price", cell(row, price), "unit_type", cell(row, unit),
                    "dish_code", cell(row, code), "dish_second_type", groupId, "for_suits", 0, "curr_sts", "0", "dish_inventory", "-1");
            Ctx one = new Ctx(c.db, c.path, body, c.base);
            one.user = c.user;
            if (saveDish(one, Routes.MAP.get("apis/dish/info/put/add")) instanceof JSONObject) n++;
        }
        return Reply.ok(null, n + " dishes imported");
    }

    static Object groupNamed(Ctx c, String name) {
        JSONArray tops = (JSONArray) groups(c);
        if (tops.isEmpty()) return 0;
        Object top = tops.getJSONObject(0).get("id");
        for (JSONObject g : children(c, top)) if (Db.same(g.get("type_name"), name)) return g.get("id");
        return Routes.add(c, "dish_type", Db.obj("father_id", top, "type", 0, "type_name", name, "type_name_cn", name,
                "type_name_en", name, "sorting", children(c, top).size()), null).get("id");
    }

    static int col(List<String> head, String... names) {
        for (int k = 0; k < head.size(); k++)
            for (String n : names) if (head.get(k).toLowerCase().contains(n)) return k;
        return -1;
    }

    static String cell(List<String> row, int k) {
        return k >= 0 && k < row.size() ? row.get(k).trim() : "";
    }

    static List<List<String>> csv(byte[] data) {
        List<List<String>> rows = new ArrayList<>();
        for (String line : new String(data, StandardCharsets.UTF_8).split("\\r?\\n"))
            if (!line.isBlank()) rows.add(new ArrayList<>(List.of(line.split(",", -1))));
        return rows;
    }

    /** Reads the first worksheet of an .xlsx (shared and inline strings, numbers). */
    static List<List<String>> xlsx(byte[] data) throws Exception {
        Map<String, String> parts = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; )
                parts.put(e.getName(), new String(Db.read(new java.io.FilterInputStream(zip) {
                    @Override
                    public void close() {
                    }
                }), StandardCharsets.UTF_8));
        }
        List<String> shared = new ArrayList<>();
        Matcher si = Pattern.compile("<si>(.*?)</si>", Pattern.DOTALL).matcher(parts.getOrDefault("xl/sharedStrings.xml", ""));
        while (si.find()) shared.add(xmlText(si.group(1)));
        String sheet = parts.getOrDefault("xl/worksheets/sheet1.xml", "");
        List<List<String>> rows = new ArrayList<>();
        Matcher row = Pattern.compile("<row[^>]*>(.*?)</row>", Pattern.DOTALL).matcher(sheet);
        while (row.find()) {
            List<String> cells = new ArrayList<>();
            Matcher cm = Pattern.compile("<c r=\"([A-Z]+)\\d+\"([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL).matcher(row.group(1));
            while (cm.find()) {
                int colIndex = 0;
                for (char ch : cm.group(1).toCharArray()) colIndex = colIndex * 26 + (ch - 'A' + 1);
                while (cells.size() < colIndex - 1) cells.add("");
                String inner = cm.group(3) == null ? "" : cm.group(3);
                Matcher v = Pattern.compile("<v>(.*?)</v>", Pattern.DOTALL).matcher(inner);
                String val = v.find() ? v.group(1) : xmlText(inner);
                if (cm.group(2).contains("t=\"s\"")) val = shared.get(Integer.parseInt(val.trim()));
                cells.add(Db.str(val));
            }
            rows.add(cells);
        }
        return rows;
    }

    static String xmlText(String xml) {
        StringBuilder sb = new StringBuilder();
        Matcher t = Pattern.compile("<t[^>]*>(.*?)</t>", Pattern.DOTALL).matcher(xml);
        while (t.find()) sb.append(t.group(1));
        return sb.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    /** setdishshow {list: [{dish_id, spec_id, type 1 recommend / 2 hidden, rec_sort}]}: replaces the store's settings. */
    static Object dishShowSet(Ctx c) {
        c.db.t("dishshow").removeIf(r -> r.getIntValue("dep_id") == c.dep());
        for (Object o : Db.arr(c.body.get("list"))) Routes.add(c, "dishshow", (JSONObject) JSON.toJSON(o), null);
        return null;
    }

    static Object dishShow(Ctx c) {
        JSONArray notShow = new JSONArray(), remand = new JSONArray();
        for (JSONObject s : sorted(Routes.scoped(c, "dishshow"), "rec_sort")) {
            JSONObject d = Routes.find(c, "dish", "dish_id", s.get("dish_id"));
            if (d != null) ("2".equals(s.getString("type")) ? notShow : remand).add(dishOut(c, d));
        }
        return Db.obj("notShow", notShow, "remand", remand);
    }

    /** findexistdishes: the recognised lines, each with count = dishes of that name in the store. */
    static Object existDishes(Ctx c) {
        JSONArray list = new JSONArray();
        for (Object o : Db.arr(c.body.get("list"))) {
            JSONObject m = Db.copy((JSONObject) JSON.toJSON(o));
            int n = 0;
            for (JSONObject d : Routes.scoped(c, "dish")) if (Db.same(d.get("dish_name"), m.get("dishname"))) n++;
            m.put("count", n);
            list.add(m);
        }
        return Db.obj("list", list, "dep_id", c.dep());
    }

    /** scanmenu: adds the recognised lines as dishes waiting to be completed (dish list tab 3). */
    static Object scanMenu(Ctx c) {
        Object group = groupNamed(c, "Scanned menu");
        int n = 0;
        for (Object o : Db.arr(c.body.get("list"))) {
            JSONObject m = (JSONObject) JSON.toJSON(o);
            String name = Db.s(m, "dishname", "dish_name");
            boolean exists = false;
            for (JSONObject d : Routes.scoped(c, "dish")) exists |= Db.same(d.get("dish_name"), name);
            if (name.isEmpty() || exists) continue;
            JSONObject d = Routes.add(c, "dish", Db.obj("dish_name", name, "dish_price", Db.s(m, "price1", "price"),
                    "member_price", Db.s(m, "price2"), "dish_second_type", group, "for_suits", 0, "curr_sts", "0",
                    "dish_inventory", "-1", "scan_import", "1"), null);
            d.put("dish_sort", Routes.scoped(c, "dish").size());
            n++;
        }
        return Reply.ok(null, n + " dishes added");
    }

    // ---- tastes and dictionaries ----

    static Object taste(Ctx c) {
        return Db.copy(Routes.single(c, "taste"));
    }

    static Object saveTaste(Ctx c) {
        JSONObject t = Routes.single(c, "taste");
        if (!c.body.containsKey("dict_list")) return Reply.fail(0, "No tastes sent");
        JSONArray list = new JSONArray();
        for (Object o : Db.arr(c.body.get("dict_list"))) {
            JSONObject item = (JSONObject) JSON.toJSON(o);
            if (!Db.s(item, "taste_name", "taste_name_en", "taste_name_zh").isEmpty()) list.add(item);
        }
        t.put("dict_list", list);
        t.put("dict_type", c.s("dict_type").isEmpty() ? "DISH_TASTE_DICT" : c.s("dict_type"));
        Handlers.oplog(c, "taste", "save tastes");
        return null;
    }

    /** canDeleteTaste: the taste (or its option marked rec_sts 2) must not be used by a dish. */
    static Object canDeleteTaste(Ctx c) {
        List<String> names = new ArrayList<>();
        if ("2".equals(c.s("rec_sts"))) names.add(c.s("taste_name"));
        for (Object o : Db.arr(c.body.get("taste_list"))) {
            JSONObject son = (JSONObject) JSON.toJSON(o);
            if ("2".equals(son.getString("rec_sts"))) names.add(Db.s(son, "name", "name_en", "name_zh"));
        }
        if (names.isEmpty()) names.add(c.s("taste_name"));
        for (JSONObject d : Routes.scoped(c, "dish")) {
            String used = Db.str(d.get("charactor_set")) + Db.str(d.get("taste_set"));
            for (String n : names) if (!n.isEmpty() && used.contains("\"" + n + "\"")) return Reply.fail(-123, "This taste is used by " + d.get("dish_name"));
        }
        return null;
    }

    /** dt/put/add and dt/update: a unit, tag or spec value; values unique per type. */
    static Object saveDict(Ctx c) {
        String type = c.s("dict_type"), value = c.s("dict_value", "value", "dictValue", "str_param");
        if (value.isEmpty()) return Reply.fail(0, "Please enter a value");
        JSONObject row = Routes.find(c, "dict", "id", c.body.get("id"));
        if (row != null && type.isEmpty()) type = row.getString("dict_type");
        for (JSONObject o : Routes.scoped(c, "dict"))
            if (o != row && Db.same(o.get("dict_type"), type) && Db.same(o.get("dict_value"), value)) return Reply.fail(0, "This value already exists");
        JSONObject body = Db.obj("dict_type", type, "dict_value", value, "dict_value_zh", value, "dict_value_en", value,
                "dict_value_ms", value, "name", value, "dicName_cn", value, "dicName_en", value, "enable", "1", "rec_sts", "0");
        if (row == null) Routes.add(c, "dict", body, null);
        else Routes.merge(row, body, null);
        Handlers.oplog(c, "dict", "save " + type + " " + value);
        return null;
    }

    /** del/dt {param id, dict_del_type 1 tag / 2 unit / 3 spec}: -123 while a dish uses it. */
    static Object delDict(Ctx c) {
        JSONObject row = Routes.find(c, "dict", "id", c.body.get("param"));
        if (row == null) return Reply.fail(0, "Record not found");
        String value = row.getString("dict_value");
        for (JSONObject d : Routes.scoped(c, "dish")) {
            boolean used = Db.refers(d.get("dish_tag_id"), Db.str(row.get("id")), null)
                    || "DISH_UNIT_DICT".equals(row.getString("dict_type")) && Db.same(d.get("unit_type"), value)
                    || "DISH_SPEC".equals(row.getString("dict_type")) && Db.str(d.get("spec_detail")).contains("\"" + value + "\"");
            if (used) return Reply.fail(-123, "In use by " + d.get("dish_name") + ", cannot delete");
        }
        c.db.t("dict").remove(row);
        Handlers.oplog(c, "dict", "delete " + value);
        return null;
    }

    static Object dishTags(Ctx c) {
        List<JSONObject> tags = new ArrayList<>();
        for (JSONObject d : Routes.scoped(c, "dict"))
            if ("DISH_TAG".equals(d.getString("dict_type"))) tags.add(Db.obj("id", d.get("id"), "zh", d.get("dict_value"), "en", d.get("dict_value"), "ms", d.get("dict_value")));
        return Db.locale(tags, "dict", null);
    }

    // ---- tables and QR codes ----

    /** tableadd / tableupdate: table names are unique in a store. */
    static Object saveTable(Ctx c) {
        String name = c.s("tb_name");
        if (name.isEmpty()) return Reply.fail(0, "Please enter the table name");
        JSONObject t = Routes.find(c, "table", "tb_id", c.body.get("tb_id"));
        for (JSONObject o : Routes.scoped(c, "table"))
            if (o != t && Db.same(o.get("tb_name"), name)) return Reply.fail(0, "This table already exists");
        JSONObject pos = Routes.find(c, "position", "id", c.body.get("position_id"));
        if (pos == null) return Reply.fail(0, "Please choose the table area");
        JSONObject body = Db.obj("tb_name", name, "seat_number", c.i("seat_number"), "position_id", pos.get("id"),
                "position_name", pos.get("position_name"));
        if (t == null) {
            t = Routes.add(c, "table", body, null);
            t.put("takeOutTable", "0");
            t.put("comp_id", c.company());
            t.put("faher_ID", c.company());
            t.put("creat_time", t.get("create_time"));
        } else Routes.merge(t, body, null);
        Handlers.oplog(c, "table", "save table " + name);
        return null;
    }

    static Object batchTables(Ctx c) {
        JSONObject pos = Routes.find(c, "position", "id", c.body.get("position_id"));
        if (pos == null) return Reply.fail(0, "Please choose the table area");
        int count = c.i("table_number");
        if (count <= 0) return Reply.fail(0, "Please enter the number of tables");
        String prefix = c.s("position_name").isEmpty() ? pos.getString("position_name") : c.s("position_name");
        int k = 1;
        for (int made = 0; made < count; k++) {
            String name = prefix + k;
            if (Routes.find(c, "table", "tb_name", name) != null) continue;
            JSONObject t = Routes.add(c, "table", Db.obj("tb_name", name, "seat_number", c.i("seat_number"),
                    "position_id", pos.get("id"), "position_name", pos.get("position_name"), "takeOutTable", "0"), null);
            t.put("comp_id", c.company());
            made++;
        }
        Handlers.oplog(c, "table", "add " + count + " tables");
        return null;
    }

    /** addtakeout: a takeaway table in the area; the area is marked as holding one. */
    static Object takeoutTable(Ctx c) {
        JSONObject pos = Routes.find(c, "position", "id", c.body.get("position_id"));
        if (pos == null) return Reply.fail(0, "Please choose the table area");
        int n = 1;
        for (JSONObject t : Routes.scoped(c, "table")) if ("1".equals(t.getString("takeOutTable"))) n++;
        Routes.add(c, "table", Db.obj("tb_name", "Takeaway " + n, "seat_number", 0, "position_id", pos.get("id"),
                "position_name", pos.get("position_name"), "takeOutTable", "1"), null);
        pos.put("takeOutPos", "1");
        return null;
    }

    /** findqrcodelist / gentablelist: the store's tables per area, with their QR code state. */
    static Object qrList(Ctx c) {
        JSONArray out = new JSONArray();
        for (JSONObject p : sorted(Routes.scoped(c, "position"), "sort")) {
            JSONArray info = new JSONArray();
            for (JSONObject t : Routes.scoped(c, "table"))
                if (Db.same(t.get("position_id"), p.get("id")))
                    info.add(Db.obj("id", t.get("tb_id"), "name", t.get("tb_name"), "status", Db.empty(t.get("qr_code")) ? "0" : "1",
                            "qr_code", t.get("qr_code"), "takeOutTable", t.getString("takeOutTable"),
                            "auto_generate_code_flag", Db.str(t.get("auto_generate_code_flag")).isEmpty() ? "0" : t.get("auto_generate_code_flag"),
                            "check", 0));
            out.add(Db.obj("position_id", p.get("id"), "position_name", p.get("position_name"),
                    "takeOutPos", Db.str(p.get("takeOutPos")).isEmpty() ? "0" : p.get("takeOutPos"), "flag", p.get("position_name"),
                    "check_all", 0, "list_info", info));
        }
        return out;
    }

    /** bindcode: bind_type 1 a sticker on a table, 2 the store's own code; a code binds once. */
    static Object bindCode(Ctx c) {
        String code = c.s("qr_code");
        if (code.isEmpty()) return Reply.fail(0, "Invalid QR code");
        for (JSONObject t : c.db.t("table"))
            if (Db.same(t.get("qr_code"), code)) return Reply.fail(0, "This QR code is already bound to table " + t.get("tb_name"));
        if ("2".equals(c.s("bind_type"))) {
            Routes.single(c, "config").put("qr_code", code);
            return null;
        }
        JSONObject t = Routes.find(c, "table", "tb_id", Db.any(c.body, "table_id", "tb_id"));
        if (t == null) return Reply.fail(0, "Table not found");
        t.put("qr_code", code);
        return null;
    }

    static Object unbindCode(Ctx c) {
        if ("2".equals(c.s("bind_type"))) {
            Routes.single(c, "config").put("qr_code", "");
            return null;
        }
        JSONObject t = Routes.find(c, "table", "tb_id", Db.any(c.body, "table_id", "tb_id"));
        if (t == null) return Reply.fail(0, "Table not found");
        t.put("qr_code", "");
        return null;
    }

    /** generatecode: draws a code sheet for the chosen tables (or the store) and serves it as a PNG. */
    static Object genCode(Ctx c) throws Exception {
        List<JSONObject> tables = new ArrayList<>();
        for (String id : Db.ids(c.body.get("table_ids"))) {
            JSONObject t = Routes.find(c, "table", "tb_id", id);
            if (t != null) tables.add(t);
        }
        boolean store = "1".equals(c.s("is_dept"));
        if (tables.isEmpty() && !store) return Reply.fail(0, "Please choose the tables");
        int size = Math.max(120, Math.min(600, c.i("size") <= 0 ? 240 : c.i("size")));
        List<String> labels = new ArrayList<>();
        if (store) labels.add("STORE-" + c.dep());
        for (JSONObject t : tables) {
            t.put("qr_code", "T" + c.dep() + "-" + t.get("tb_id"));
            t.put("auto_generate_code_flag", "1");
            labels.add(Db.str(t.get("tb_name")));
        }
        BufferedImage img = new BufferedImage(size, size * labels.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color ink = Color.BLACK;
        try {
            if (!c.s("color").isEmpty()) ink = Color.decode(c.s("color").startsWith("#") ? c.s("color") : "#" + c.s("color"));
        } catch (NumberFormatException ignored) {
        }
        for (int k = 0; k < labels.size(); k++) {
            g.setColor(Color.WHITE);
            g.fillRect(0, k * size, size, size);
            g.setColor(ink);
            int cellSize = size / 25, h = labels.get(k).hashCode();
            // Unlike a QR code built to the QR Code standard, which encodes its data in the
            // modules, this grid does not encode the label: apart from the three 7×7 corner
            // squares, each module is one bit of the label's hashCode. A code reader therefore
            // cannot decode these images, even though each label always draws the same pattern.
            for (int y = 0; y < 21; y++)
                for (int x = 0; x < 21; x++)
                    if (((h >> ((x * 7 + y * 3) % 31)) & 1) == 1 || (x < 7 && y < 7) || (x > 13 && y < 7) || (x < 7 && y > 13))
                        g.fillRect(2 * cellSize + x * cellSize, k * size + cellSize + y * cellSize, cellSize, cellSize);
            g.drawString(labels.get(k) + " " + c.s("note"), 4, k * size + size - 4);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String url = Biz.store(c, "qrcode-" + c.dep() + ".png", png.toByteArray());
        return Db.obj("url", url, "banner_url", Routes.single(c, "config").get("banner_url"));
    }

    static Object unbindGen(Ctx c) {
        for (String id : Db.ids(c.body.get("table_ids"))) {
            JSONObject t = Routes.find(c, "table", "tb_id", id);
            if (t != null && "1".equals(t.getString("auto_generate_code_flag"))) {
                t.put("auto_generate_code_flag", "0");
                t.put("qr_code", "");
            }
        }
        return null;
    }

    /** listQrCodeInfo: the bound codes of the store; none means scan ordering is not opened. */
    static Object scanSts(Ctx c) {
        JSONArray out = new JSONArray();
        for (JSONObject t : Routes.scoped(c, "table"))
            if (!Db.empty(t.get("qr_code"))) out.add(Db.obj("tb_id", t.get("tb_id"), "tb_name", t.get("tb_name"), "qr_code", t.get("qr_code")));
        return out;
    }

    // ---- printers ----

    /** print/add and print/update (of a printer the store has): -9 for a printer added twice, -11 (msg = receipt type) for a taken cash receipt. */
    static Object savePoint(Ctx c) {
        JSONObject p = Routes.find(c, "point", "id", c.body.get("id"));
        if (p == null && c.path.endsWith("/update")) return Reply.fail(0, "Printer not found");
        String equipment = c.s("equipment");
        for (JSONObject o : Routes.scoped(c, "point")) {
            if (o == p) continue;
            if (!equipment.isEmpty() && Db.same(o.get("equipment"), equipment)) return Reply.fail(-9, "This printer has already been added");
            if (Db.same(o.get("name"), c.s("name"))) return Reply.fail(-9, "A printer with this name already exists");
            if ("1".equals(c.s("iscash")) && "1".equals(o.getString("iscash")))
                for (String type : receipts(c.body))
                    if (receipts(o).contains(type)) return Reply.fail(-11, type);
        }
        if (p == null) Routes.add(c, "point", c.body, null);
        else {
            // an update sends only the dishes whose isprint changed: they replace their entries in the saved list
            JSONArray list = Db.arr(p.get("list"));
            for (Object o : Db.arr(c.body.get("list"))) {
                JSONObject item = (JSONObject) JSON.toJSON(o);
                list.removeIf(l -> ((JSONObject) JSON.toJSON(l)).getIntValue("relate_type") == item.getIntValue("relate_type")
                        && Db.same(((JSONObject) JSON.toJSON(l)).get("type_id"), item.get("type_id")));
                list.add(item);
            }
            Routes.merge(p, c.body, null);
            p.put("list", list);
        }
        Handlers.oplog(c, "point", "save printer " + c.s("name"));
        return null;
    }

    /** The receipt types (order_id) a cash printer prints: the entries of its print_orders it has selected (receipts_type is the paper width). */
    static List<String> receipts(JSONObject point) {
        List<String> out = new ArrayList<>();
        for (Object o : Db.arr(point.get("print_orders"))) {
            JSONObject r = (JSONObject) JSON.toJSON(o);
            if (r.getBooleanValue("select")) out.add(Db.str(r.get("order_id")));
        }
        return out;
    }

    /** print/getdish: each second-level group with its dishes and which kitchen printers print it. */
    static Object pointDish(Ctx c) {
        JSONArray out = new JSONArray();
        List<JSONObject> dishes = Routes.scoped(c, "dish");
        for (Object top : (JSONArray) groups(c))
            for (Object ch : ((JSONObject) top).getJSONArray("list")) {
                JSONObject g = (JSONObject) ch;
                JSONArray vos = new JSONArray(), printers = new JSONArray();
                for (JSONObject d : dishes) if (Db.same(d.get("dish_second_type"), g.get("id"))) vos.add(dishOut(c, d));
                boolean any = false;
                for (JSONObject p : Routes.scoped(c, "point")) {
                    boolean prints = false;
                    for (Object l : Db.arr(p.get("list"))) {
                        JSONObject item = (JSONObject) JSON.toJSON(l);
                        prints |= Db.same(item.get("type_id"), g.get("id")) && !"0".equals(Db.str(item.get("isprint")));
                    }
                    any |= prints;
                    printers.add(Db.obj("type_name", p.get("name"), "print_id", p.get("id"), "enable", "1", "checked", prints));
                }
                out.add(Db.obj("type_id", g.get("id"), "type_name", g.get("type_name"), "type_name_en", g.get("type_name_en"),
                        "enable", "1", "isprint", any ? 1 : 0, "childen", printers, "dishSimpleVOS", vos));
            }
        return out;
    }

    /** print/ordertype: the receipt types and the cash printer each is bound to (0 = free). */
    static Object orderTypes(Ctx c) {
        JSONArray out = new JSONArray();
        for (Object o : c.db.seed.getJSONArray("receiptTypes")) {
            JSONObject t = (JSONObject) o;
            Object printer = 0;
            for (JSONObject p : Routes.scoped(c, "point"))
                if ("1".equals(p.getString("iscash")) && receipts(p).contains(Db.str(t.get("order_id"))))
                    printer = p.get("id");
            out.add(Db.obj("order_id", t.get("order_id"), "name", t.get("en"), "name_cn", t.get("zh"), "print_id", printer,
                    "enable", Db.same(printer, 0) || Db.str(printer).equals("0") ? "1" : "0", "select", false));
        }
        return out;
    }

    // ---- electronic menu ----

    static Object elecMenu(Ctx c) {
        JSONObject s = Routes.find(c, "dept", "dep_ID", c.dep());
        JSONArray names = new JSONArray(), ids = new JSONArray();
        if (s != null) for (Object o : Db.arr(s.get("elecmenu"))) {
            JSONObject e = (JSONObject) JSON.toJSON(o);
            String id = Db.ids(new JSONArray(List.of(e))).get(0);
            int spec = 0;
            for (Map.Entry<String, Object> f : e.entrySet())
                if (!Db.str(f.getValue()).equals(id) && Db.str(f.getValue()).matches("\\d+")) spec = Db.num(f.getValue()).intValue();
            JSONObject d = Routes.find(c, "dish", "dish_id", id);
            if (d == null) continue;
            names.add(d.getString("dish_name"));
            ids.add(spec > 0 ? id + "_" + spec : id);
        }
        return Db.obj("list", names, "dishes", ids, "show_dish_price", s == null ? "0" : Db.str(s.get("show_dish_price")));
    }

    static Object saveElecMenu(Ctx c) {
        JSONObject s = Routes.find(c, "dept", "dep_ID", c.dep());
        if (s == null) return Reply.fail(0, "Store not found");
        if (c.body.containsKey("show_dish_price")) s.put("show_dish_price", c.s("show_dish_price"));
        if (c.body.containsKey("list")) s.put("elecmenu", Db.arr(c.body.get("list")));
        return null;
    }

    // ---- delivery menu ----

    /** dlydishesmultiparam {map: {dish_name}, flag 0 all / 1 on sale / 2 sold out}: the delivery dishes grouped. */
    static Object dlyList(Ctx c) {
        JSONObject map = c.body.getJSONObject("map");
        String kw = map == null ? "" : Db.s(map, "dish_name").toLowerCase();
        int flag = c.i("flag");
        List<JSONObject> dishes = new ArrayList<>();
        for (JSONObject d : Routes.scoped(c, "dish")) {
            if (!"1".equals(d.getString("delivery_flag"))) continue;
            boolean off = "1".equals(d.getString("delivery_rec_sts"));
            if (flag == 1 && off || flag == 2 && !off) continue;
            if (!kw.isEmpty() && !Db.str(d.get("dish_name")).toLowerCase().contains(kw)) continue;
            dishes.add(d);
        }
        return grouped(c, dishes, "delivery_sort");
    }

    static Object dlyCount(Ctx c) {
        int n = 0;
        for (JSONObject d : Routes.scoped(c, "dish")) if ("1".equals(d.getString("delivery_flag"))) n++;
        return n;
    }

    static Object dlyPrice(Ctx c) {
        JSONObject d = Routes.find(c, "dish", "dish_id", Db.any(c.body, "id", "dish_id"));
        if (d == null) return Reply.fail(0, "Dish not found");
        if (!c.s("str_param").isEmpty()) d.put("delivery_price", c.s("str_param"));
        if (!c.s("str_param1").isEmpty()) d.put("delivery_spec_detail", c.s("str_param1"));
        return null;
    }

    // ---- outside OCR service (unwrapped reply) ----

    /** ocrservice/advanced: the text a picture carries (PNG tEXt/iTXt chunks, or a text file). */
    static Object ocr(Ctx c) {
        // Unlike an OCR service, which recognises text drawn in an image, this stub returns only
        // text that is already stored in the data. For a PNG, that is the tail of each tEXt or
        // iTXt chunk after its last NUL. For other data, it is the decoded bytes as UTF-8, and
        // only when they hold no zero byte. Any other picture gives empty content.
        String b64 = c.s("img", "image", "base64", "url");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(b64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        StringBuilder text = new StringBuilder();
        if (data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P') {
            int k = 8;
            while (k + 8 <= data.length) {
                int len = ((data[k] & 0xff) << 24) | ((data[k + 1] & 0xff) << 16) | ((data[k + 2] & 0xff) << 8) | (data[k + 3] & 0xff);
                String type = new String(data, k + 4, 4, StandardCharsets.ISO_8859_1);
                if ((type.equals("tEXt") || type.equals("iTXt")) && k + 8 + len <= data.length) {
                    String chunk = new String(data, k + 8, len, StandardCharsets.UTF_8);
                    text.append(chunk.substring(chunk.lastIndexOf('\0') + 1)).append('\n');
                }
                k += 12 + len;
            }
        } else if (data.length > 0 && new String(data, StandardCharsets.UTF_8).chars().noneMatch(ch -> ch == 0)) {
            text.append(new String(data, StandardCharsets.UTF_8));
        }
        Reply r = Reply.ok(Db.obj("content", text.toString().trim(), "sid", Integer.toHexString(b64.hashCode())), null);
        r.raw = true;
        return r;
    }
}
