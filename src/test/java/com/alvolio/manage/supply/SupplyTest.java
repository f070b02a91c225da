package com.alvolio.manage.supply;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.HorizontalWebActivity;
import com.alvolio.manage.activity.supplychain.basic.group.AddMaterailTypeActivity;
import com.alvolio.manage.activity.supplychain.basic.group.MaterailTypeActivity;
import com.alvolio.manage.activity.supplychain.basic.matetial.AddMaterailActivity;
import com.alvolio.manage.activity.supplychain.basic.matetial.MaterailManageActivity;
import com.alvolio.manage.activity.supplychain.basic.storage.AddStorageActivity;
import com.alvolio.manage.activity.supplychain.basic.storage.StorageManageActivity;
import com.alvolio.manage.activity.supplychain.basic.unit.AddUnitActivity;
import com.alvolio.manage.activity.supplychain.basic.unit.UnitManageActivity;
import com.alvolio.manage.activity.supplychain.firstguide.SetBasicSupplyActivity;
import com.alvolio.manage.activity.supplychain.firstguide.StartSupplyActivity;
import com.alvolio.manage.activity.supplychain.main.ProvideChainActivity;
import com.alvolio.manage.activity.supplychain.supplier.AddSupplierActivity;
import com.alvolio.manage.activity.supplychain.supplier.SupplierManageActivity;
import com.alvolio.manage.finance.AreaTestCase;
import com.alvolio.manage.activity.supplychain.costcard.AddCostcardActivity;
import com.alvolio.manage.activity.supplychain.costcard.CostCardActivity;
import com.alvolio.manage.activity.supplychain.costcard.CostCardManageActivity;
import com.alvolio.manage.activity.supplychain.stock.AddComActivity;
import com.alvolio.manage.activity.supplychain.stock.ComManageActivity;
import com.alvolio.manage.activity.supplychain.basic.matetial.SelectMaterailActivity;
import android.widget.EditText;
import android.widget.TextView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.net.response.MaterailTypeBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supply chain. */
public class SupplyTest extends AreaTestCase {

    private MainActivity operateTab(String phone, boolean setUp) {
        String token = createOwner(phone, "secret1", "Stock Kitchen");
        if (setUp) {
            // the first setup as the start screens send it
            post(18087, "api/source/addComplex", new JSONObject().fluentPut("token", token)
                    .fluentPut("unitInfo", new JSONArray().fluentAdd(new JSONObject().fluentPut("unit_name", "kg"))
                            .fluentAdd(new JSONObject().fluentPut("unit_name", "box")))
                    .fluentPut("typeInfo", new JSONObject().fluentPut("type_name", "Vegetables").fluentPut("type_code", "1"))
                    .fluentPut("storehousecode", new JSONObject().fluentPut("storehouse_code", "W1").fluentPut("storehouse_name", "Main store")));
        }
        MainActivity main = openTab(loginToMain(phone, "secret1"), R.id.tab_comment);
        // the tab takes taps once it shows the store (its store list is loaded) and knows whether inventory is started
        idleUntil("the Operate tab's store", () -> "Stock Kitchen".equals(((TextView) main.findViewById(R.id.item_selecct_dept)).getText().toString()));
        if (setUp) idleUntil("inventory known as started", SPUtil::getHasStartSupply);
        return main;
    }

    /** A screen of a set-up store's inventory, opened from its row in one of the menu lists. */
    private <T extends Activity> T inventoryEntry(String phone, int menu, int label, Class<T> screen) {
        tapRow(inventory(phone).findViewById(menu), string(label));
        return next(screen);
    }

    /** Inventory management of a set-up store. */
    private ProvideChainActivity inventory(String phone) {
        MainActivity main = operateTab(phone, true);
        tapRow(main.findViewById(R.id.recyclerView), string(R.string.inventory_management));
        return next(ProvideChainActivity.class);
    }

    /**
     * Operate ▸ inventory before any setup ▸ start ▸ basic setup stores the warehouse, two units and a category;
     * the first material, saved as its form starts, is in use and inventory opens.
     */
    @Test
    public void firstSetupStoresWarehouseUnitsAndCategory() {
        MainActivity main = operateTab("60120000079", false);
        tapRow(main.findViewById(R.id.recyclerView), string(R.string.inventory_management));
        tap(next(StartSupplyActivity.class).findViewById(R.id.btn_sure));
        SetBasicSupplyActivity basic = next(SetBasicSupplyActivity.class);
        type(basic, R.id.et_add_store_num, "W1");
        type(basic, R.id.et_add_store_name, "Main store");
        type(basic, R.id.et_add_unit, "kg");
        type(basic, R.id.et_add_unit1, "box");
        type(basic, R.id.et_add_group, "Vegetables");
        tap(basic.findViewById(R.id.item_save));

        AddMaterailActivity first = next(AddMaterailActivity.class);
        assertTrue(first.getIntent().getBooleanExtra("K_MATTER_FIRST_ADD", false));
        assertEquals("Main store", server.rows("storehouse").get(0).getString("storehouse_name"));
        assertEquals("kg", server.rows("unit").get(0).getString("unit_name"));
        assertEquals("box", server.rows("unit").get(1).getString("unit_name"));
        assertEquals("Vegetables", server.rows("stype").get(0).getString("type_name"));
        saveCabbage(first);
        nextIntent(ProvideChainActivity.class);
        assertEquals("0", server.rows("source").get(0).getString("status"));
    }

    /** Inventory ▸ warehouses ▸ a row's edit backed out of, then add: the form's result is saved by the list and shown; the row's edit renames it, its delete ▸ sure removes it. */
    @Test
    public void warehouseIsAddedEditedAndDeleted() {
        StorageManageActivity list = inventoryEntry("60120000080", R.id.item_menu_recycle0, R.string.storage_manage_lines, StorageManageActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("the first warehouse", () -> find(rows, "Main store") != null);
        // a row's edit backed out of without saving: the add that follows still adds
        tap(find(rows, "Main store").findViewById(R.id.item_swipe_layout));
        AddStorageActivity left = next(AddStorageActivity.class);
        Intent opened = lastStarted;
        tap(left.findViewById(R.id.qmui_topbar_item_left_back));
        returnTo(list, left, opened);
        tap(list.findViewById(R.id.right_btn));
        AddStorageActivity form = next(AddStorageActivity.class);
        Intent started = lastStarted;
        type(form, R.id.storage_code, "W2");
        type(form, R.id.storage_name, "Cold room");
        tap(form.findViewById(R.id.save));
        returnTo(list, form, started);
        idleUntil("the new warehouse", () -> find(rows, "Cold room") != null);
        assertEquals("added, not renamed", 2, server.rows("storehouse").size());
        assertEquals("Main store", server.rows("storehouse").get(0).getString("storehouse_name"));
        assertEquals("W2", server.rows("storehouse").get(1).getString("storehouse_code"));

        tap(find(rows, "Cold room").findViewById(R.id.item_swipe_layout));
        form = next(AddStorageActivity.class);
        started = lastStarted;
        type(form, R.id.storage_name, "Freezer");
        tap(form.findViewById(R.id.save));
        returnTo(list, form, started);
        idleUntil("the new name", () -> find(rows, "Freezer") != null);
        assertEquals("edited, not added", 2, server.rows("storehouse").size());
        assertEquals("Freezer", server.rows("storehouse").get(1).getString("storehouse_name"));
        tap(find(rows, "Freezer").findViewById(R.id.item_delete_layout));
        tapInDialog(string(R.string.sure_text));
        idleUntil("the warehouse gone", () -> server.rows("storehouse").size() == 1 && find(rows, "Freezer") == null);
    }

    /** Inventory ▸ suppliers ▸ add a supplier paying monthly, in use; the list reloads with it; its edit renames it, its delete ▸ confirm removes it. */
    @Test
    public void supplierIsAddedEditedAndDeleted() {
        SupplierManageActivity list = inventoryEntry("60120000081", R.id.item_menu_recycle1, R.string.supplier_manage, SupplierManageActivity.class);
        tap(list.findViewById(R.id.right_btn));
        AddSupplierActivity form = next(AddSupplierActivity.class);
        type(form, R.id.supplier_code, "S1");
        type(form, R.id.supplier_simple_name, "Fresh");
        type(form, R.id.supplier_all_name, "Fresh Farm Sdn Bhd");
        tap(form.findViewById(R.id.account_type));
        pick(string(R.string.month_account));
        tap(form.findViewById(R.id.save));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("the supplier in the list", () -> find(rows, "Fresh") != null);
        JSONObject supplier = server.rows("supplier").get(0);
        assertEquals("Fresh Farm Sdn Bhd", supplier.getString("supplier_name"));
        assertEquals("3", supplier.getString("settle_method"));
        assertEquals("0", supplier.getString("status"));

        tap(find(rows, "Fresh").findViewById(R.id.item_swipe_layout));
        form = next(AddSupplierActivity.class);
        type(form, R.id.supplier_simple_name, "Green");
        tap(form.findViewById(R.id.save));
        idleUntil("the new name in the list", () -> find(rows, "Green") != null);
        assertEquals("edited, not added", 1, server.rows("supplier").size());
        tap(find(rows, "Green").findViewById(R.id.item_delete_layout));
        tapInDialog(string(R.string.confirm));
        idleUntil("the supplier gone", () -> server.rows("supplier").isEmpty() && find(rows, "Green") == null);
    }

    /** A supplier kept without a settlement method (as the back office may store one) opens for edit with none chosen; one picked, it saves. */
    @Test
    public void supplierWithoutSettlementMethodIsEdited() {
        ProvideChainActivity chain = inventory("60120000811");
        post(18087, "api/supplier/save", new JSONObject().fluentPut("token", SPUtil.getToken())
                .fluentPut("supplier_code", "S2").fluentPut("supplier_brief_name", "Daily").fluentPut("status", "0"));
        tapRow(chain.findViewById(R.id.item_menu_recycle1), string(R.string.supplier_manage));
        RecyclerView rows = next(SupplierManageActivity.class).findViewById(R.id.recyclerView);
        idleUntil("the supplier in the list", () -> find(rows, "Daily") != null);
        tap(find(rows, "Daily").findViewById(R.id.item_swipe_layout));
        AddSupplierActivity form = next(AddSupplierActivity.class);
        tap(form.findViewById(R.id.account_type));
        pick(string(R.string.cash_on_delivery));
        tap(form.findViewById(R.id.save));
        idleUntil("the method stored", () -> "1".equals(server.rows("supplier").get(0).getString("settle_method")));
        assertEquals("edited, not added", 1, server.rows("supplier").size());
    }

    /** Inventory ▸ categories ▸ add a category; the tree reloads with it. */
    @Test
    public void categoryIsAdded() {
        MaterailTypeActivity tree = inventoryEntry("60120000082", R.id.item_menu_recycle0, R.string.type_manage_lines, MaterailTypeActivity.class);
        tap(tree.findViewById(R.id.right_btn));
        AddMaterailTypeActivity form = next(AddMaterailTypeActivity.class);
        type(form, R.id.item_name2, "Meat");
        tap(form.findViewById(R.id.item_save));
        RecyclerView rows = tree.findViewById(R.id.recyclerView);
        idleUntil("the category in the tree", () -> find(rows, "Meat") != null);
        assertEquals(2, server.rows("stype").size());
    }

    /** A top-level category's edit button opens it in the form; renamed and saved, then its delete button ▸ sure removes it. */
    @Test
    public void topCategoryIsEditedAndDeleted() {
        MaterailTypeActivity tree = inventoryEntry("60120000821", R.id.item_menu_recycle0, R.string.type_manage_lines, MaterailTypeActivity.class);
        RecyclerView rows = tree.findViewById(R.id.recyclerView);
        idleUntil("the category in the tree", () -> find(rows, "Vegetables") != null);
        tap(find(rows, "Vegetables").findViewById(R.id.item_edit));
        AddMaterailTypeActivity form = next(AddMaterailTypeActivity.class);
        assertEquals(server.rows("stype").get(0).getString("id"), ((MaterailTypeBean) form.getIntent().getSerializableExtra("K_NAME")).getId());
        type(form, R.id.item_name2, "Greens");
        tap(form.findViewById(R.id.item_save));
        idleUntil("the new name in the tree", () -> find(rows, "Greens") != null);
        assertEquals(1, server.rows("stype").size());
        assertEquals("Greens", server.rows("stype").get(0).getString("type_name"));

        tap(find(rows, "Greens").findViewById(R.id.item_del));
        tapInDialog(string(R.string.sure_text));
        idleUntil("the category gone", () -> server.rows("stype").isEmpty() && find(rows, "Greens") == null);
    }

    /** Of three top-level categories the last is opened and deleted; the tree reloads and the first still opens. */
    @Test
    public void firstCategoryOpensAfterLastIsDeleted() {
        ProvideChainActivity chain = inventory("60120000822");
        for (String name : new String[]{"Fruit", "Meat"})
            post(18087, "api/type/save", new JSONObject().fluentPut("token", SPUtil.getToken())
                    .fluentPut("type_name", name).fluentPut("type_code", "1"));
        tapRow(chain.findViewById(R.id.item_menu_recycle0), string(R.string.type_manage_lines));
        MaterailTypeActivity tree = next(MaterailTypeActivity.class);
        RecyclerView rows = tree.findViewById(R.id.recyclerView);
        tapRow(rows, "Meat");
        tap(find(rows, "Meat").findViewById(R.id.item_del));
        tapInDialog(string(R.string.sure_text));
        idleUntil("the category gone", () -> server.rows("stype").size() == 2 && find(rows, "Meat") == null);
        tapRow(rows, "Vegetables");
        assertTrue("opened", find(rows, "Vegetables").findViewById(R.id.item_add_son).isShown());
    }

    /** The material form filled with the cabbage (M1, Vegetables from the tree, 3.500 a kg from the wheel, yield 90 %) and saved. */
    private void saveCabbage(AddMaterailActivity form) {
        type(form, R.id.materail_code, "M1");
        type(form, R.id.materail_name, "Cabbage");
        tap(form.findViewById(R.id.materail_type));
        MaterailTypeActivity tree = next(MaterailTypeActivity.class);
        Intent started = lastStarted;
        RecyclerView types = tree.findViewById(R.id.recyclerView);
        idleUntil("the category", () -> find(types, "Vegetables") != null);
        tap(find(types, "Vegetables").findViewById(R.id.item_check));
        tap(tree.findViewById(R.id.item_save));
        returnTo(form, tree, started);
        type(form, R.id.materail_one, "3500");
        tap(form.findViewById(R.id.base_unit));
        pick("kg");
        type(form, R.id.et_rate, "90.00");
        tap(form.findViewById(R.id.save));
    }

    /** Inventory ▸ materials ▸ add the cabbage; returns the list once it shows it. */
    private MaterailManageActivity newCabbage(ProvideChainActivity chain) {
        tapRow(chain.findViewById(R.id.item_menu_recycle0), string(R.string.material_manage_lines));
        MaterailManageActivity list = next(MaterailManageActivity.class);
        tap(list.findViewById(R.id.right_btn));
        saveCabbage(next(AddMaterailActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("the material in the list", () -> find(rows, "Cabbage") != null);
        return list;
    }

    /** Inventory of a set-up store that has added the cabbage. */
    private ProvideChainActivity withCabbage(String phone) {
        ProvideChainActivity chain = inventory(phone);
        newCabbage(chain);
        return chain;
    }

    /** Inventory ▸ materials ▸ add: stored in use; its row opens it to be renamed, its delete ▸ sure removes it. */
    @Test
    public void materialIsAddedEditedAndDeleted() {
        MaterailManageActivity list = newCabbage(inventory("60120000083"));
        JSONObject source = server.rows("source").get(0);
        assertEquals("Vegetables", source.getString("type_name"));
        assertEquals("kg", source.getString("base_unit_name"));
        assertEquals("0", source.getString("status"));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        tapRow(rows, "Cabbage");
        AddMaterailActivity form = next(AddMaterailActivity.class);
        type(form, R.id.materail_name, "Kale");
        tap(form.findViewById(R.id.save));
        idleUntil("the new name in the list", () -> find(rows, "Kale") != null);
        assertEquals("edited, not added", 1, server.rows("source").size());
        assertEquals("Kale", server.rows("source").get(0).getString("source_name"));
        tap(find(rows, "Kale").findViewById(R.id.item_Del));
        tapInDialog(string(R.string.sure_text));
        idleUntil("the material gone", () -> server.rows("source").isEmpty() && find(rows, "Kale") == null);
    }

    /** Inventory ▸ units ▸ add: the list saves the form's name; the row's edit renames it, its delete ▸ sure removes it. */
    @Test
    public void unitIsAddedEditedAndDeleted() {
        UnitManageActivity list = inventoryEntry("60120000084", R.id.item_menu_recycle0, R.string.dish_unit2_lines, UnitManageActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // a reload of the first page that answers late would clear the list after the save's reload
        idleUntil("the first units", () -> find(rows, "kg") != null);
        tap(list.findViewById(R.id.right_btn));
        AddUnitActivity form = next(AddUnitActivity.class);
        Intent started = lastStarted;
        type(form, R.id.unit_name, "bottle");
        tap(form.findViewById(R.id.save));
        returnTo(list, form, started);
        idleUntil("the unit in the list", () -> find(rows, "bottle") != null);
        assertEquals(3, server.rows("unit").size());

        tap(find(rows, "bottle").findViewById(R.id.tv_alter));
        form = next(AddUnitActivity.class);
        started = lastStarted;
        type(form, R.id.unit_name, "jar");
        tap(form.findViewById(R.id.save));
        returnTo(list, form, started);
        idleUntil("the new name", () -> find(rows, "jar") != null);
        assertEquals("edited, not added", 3, server.rows("unit").size());
        tap(find(rows, "jar").findViewById(R.id.tv_del));
        tapInDialog(string(R.string.sure_text));
        idleUntil("the unit gone", () -> server.rows("unit").size() == 2 && find(rows, "jar") == null);
    }

    /** The four inventory reports open the landscape web page with the app's URL. */
    @Test
    public void inventoryReportsOpenLandscapePages() {
        ProvideChainActivity chain = inventory("60120000087");
        int dep = server.rows("dept").get(0).getIntValue("dep_ID");
        String[][] reports = {{string(R.string.inventory_report), "stock"}, {string(R.string.inventory_loss_report), "profitLoss"},
                {string(R.string.material_in_out_report), "materialInOut"}, {string(R.string.material_deplete_report), "materialConsumption"}};
        for (String[] report : reports) {
            tapRow(chain.findViewById(R.id.item_menu_recycle2), report[0]);
            String url = nextIntent(HorizontalWebActivity.class).getStringExtra("URL");
            assertTrue(url, url.contains("supplyReport.html#/" + report[1] + "?token=" + SPUtil.getToken() + "&dep_ID=" + dep));
        }
    }

    /**
     * Stock-in ▸ new document: type, warehouse, date, one material and its count (a line added first is removed), a note;
     * saved and audited it raises the stock.
     */
    @Test
    public void stockInRaisesStock() {
        ProvideChainActivity chain = withCabbage("60120000085");
        ComManageActivity list = documents(chain, R.string.in_storage_manage);
        AddComActivity form = newDocument(list);
        tap(form.findViewById(R.id.com_et_1));
        pick("Other in");
        pickStore(form, R.id.com_et_2, "Main store");
        tap(form.findViewById(R.id.com_et_3));
        confirmPicker();
        tap(addCabbage(form).findViewById(R.id.item_Del));
        assertNull(find(form.findViewById(R.id.recyclerView), "Cabbage"));
        type(addCabbage(form).findViewById(R.id.item_text22), "10");
        type(form, R.id.remark, "Weekly order");
        JSONObject doc = finish(form, list, "instore");
        assertEquals("Main store", doc.getString("store_name"));
        assertEquals("Weekly order", doc.getString("note"));
        assertEquals(1, doc.getJSONArray("inStoreDetailList").size());
        assertEquals(10.0, server.rows("source").get(0).getDoubleValue("stock_num"), 0.001);
    }

    /** Inventory of a store whose main store took in 20 kg of cabbage today (a finished stock-in, as the app's form sends it). */
    private ProvideChainActivity stocked(String phone) {
        ProvideChainActivity chain = withCabbage(phone);
        post(18087, "api/instore/save", new JSONObject().fluentPut("token", SPUtil.getToken()).fluentPut("sts", "0")
                .fluentPut("bill_type", 3).fluentPut("in_time", date()).fluentPut("store_id", server.rows("storehouse").get(0).get("id"))
                .fluentPut("inStoreDetailList", new JSONArray().fluentAdd(new JSONObject().fluentPut("source_id", server.rows("source").get(0).get("id"))
                        .fluentPut("source_name", "Cabbage").fluentPut("source_price", "3.500").fluentPut("source_base_count", "20"))));
        return chain;
    }

    private static String date() {
        return new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
    }

    /** Opens the document list of a menu entry. */
    private ComManageActivity documents(ProvideChainActivity chain, int menu) {
        tapRow(chain.findViewById(R.id.item_menu_recycle1), string(menu));
        return next(ComManageActivity.class);
    }

    /** Starts a new document from the list. */
    private AddComActivity newDocument(ComManageActivity list) {
        tap(list.findViewById(R.id.right_btn));
        return next(AddComActivity.class);
    }

    /** Picks a warehouse in a form field once the warehouses have loaded. */
    private void pickStore(AddComActivity form, int field, String store) {
        idleUntil("the warehouses", () -> { tap(form.findViewById(field)); return pickIfShown(store); });
    }

    /** Adds the cabbage through the material picker and returns its line. */
    private View addCabbage(AddComActivity form) {
        RecyclerView lines = form.findViewById(R.id.recyclerView);
        find(lines, "\u0000");
        tap(lines.findViewById(R.id.right_btn));
        SelectMaterailActivity select = next(SelectMaterailActivity.class);
        Intent started = lastStarted;
        tapRow(select.findViewById(R.id.recyclerView), "Cabbage");
        tap(select.findViewById(R.id.btn_save));
        returnTo(form, select, started);
        idleUntil("the material line", () -> find(lines, "Cabbage") != null);
        return find(lines, "Cabbage");
    }

    /** Finishes (sends) the document and waits until the list shows the server's new row. */
    private JSONObject finish(AddComActivity form, ComManageActivity list, String kind) {
        tap(form.findViewById(R.id.item_done));
        tapInDialog(string(R.string.check_yes));
        idleUntil("the document stored", () -> server.rows(kind).stream().anyMatch(d -> "0".equals(d.getString("sts")) && d.containsKey("rec_id")));
        JSONObject doc = server.rows(kind).get(server.rows(kind).size() - 1);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("the document in the list", () -> find(rows, doc.getString("rec_id")) != null);
        return doc;
    }

    /** A finished stock-in opens read-only; a finger on its type row opens no picker. */
    @Test
    public void finishedStockInKeepsItsType() {
        ComManageActivity list = documents(stocked("60120000852"), R.string.in_storage_manage);
        tapRow(list.findViewById(R.id.recyclerView), server.rows("instore").get(0).getString("rec_id"), R.id.ll_item);
        AddComActivity detail = next(AddComActivity.class);
        View type = laidOut(detail.getWindow().getDecorView()).findViewById(R.id.com_et_1);
        int[] at = new int[2];
        type.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, down, action, at[0] + type.getWidth() / 2f, at[1] + type.getHeight() / 2f, 0);
            detail.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogShowing());
    }

    /** Stock-out ▸ new document: other out from the main store, 4 kg of cabbage; sent, it lowers the stock. */
    @Test
    public void stockOutLowersStock() {
        ComManageActivity list = documents(stocked("60120000851"), R.string.out_storage_manage);
        AddComActivity form = newDocument(list);
        tap(form.findViewById(R.id.com_et_1));
        pick("Other out");
        pickStore(form, R.id.com_et_2, "Main store");
        View line = addCabbage(form);
        assertEquals("20.000", ((TextView) line.findViewById(R.id.item_text55)).getText().toString());
        type(line.findViewById(R.id.item_text22), "4");
        JSONObject doc = finish(form, list, "outstore");
        assertEquals("Main store", doc.getString("store_name"));
        assertEquals(16.0, server.rows("source").get(0).getDoubleValue("stock_num"), 0.001);
    }

    /** Stock-take ▸ confirm ▸ new document: a daily count of the main store finds 18 kg; sent, the stock is 18. */
    @Test
    public void stockTakeSetsCountedStock() {
        ComManageActivity list = documents(stocked("60120000852"), R.string.inventory_manage);
        tap(list.findViewById(R.id.right_btn));
        tapInDialog(string(R.string.start_check));
        AddComActivity form = next(AddComActivity.class);
        pickStore(form, R.id.com_et_1, "Main store");
        tap(form.findViewById(R.id.com_et_2));
        pick("Daily count");
        View line = addCabbage(form);
        type(line.findViewById(R.id.et_source_true), "18");
        JSONObject doc = finish(form, list, "check");
        assertEquals("Main store", doc.getString("store_name"));
        assertEquals(18.0, server.rows("source").get(0).getDoubleValue("stock_num"), 0.001);
    }

    /** Transfer ▸ new document: 5 kg of cabbage from the main store to the cold room; the line shows both stores' counts. */
    @Test
    public void transferMovesStockBetweenWarehouses() {
        ProvideChainActivity chain = stocked("60120000853");
        post(18087, "api/storehouse/save", new JSONObject().fluentPut("token", SPUtil.getToken())
                .fluentPut("storehouse_code", "W2").fluentPut("storehouse_name", "Cold room"));
        ComManageActivity list = documents(chain, R.string.move_storage_manage);
        AddComActivity form = newDocument(list);
        pickStore(form, R.id.com_et_1, "Main store");
        pickStore(form, R.id.com_et_2, "Cold room");
        View line = addCabbage(form);
        type(line.findViewById(R.id.et_count), "5");
        assertEquals("15.000", ((TextView) line.findViewById(R.id.et_before)).getText().toString());
        assertEquals("5.000", ((TextView) line.findViewById(R.id.et_after)).getText().toString());
        JSONObject doc = finish(form, list, "movestore");
        assertEquals("Main store", doc.getString("from_store_name"));
        assertEquals("Cold room", doc.getString("to_store_name"));
        assertEquals(5.0, doc.getJSONArray("moveDetails").getJSONObject(0).getDoubleValue("move_count"), 0.001);
    }

    /** A new stock-in of 3 kg of cabbage into the main store, saved as a draft; its server row once listed. */
    private JSONObject draftStockIn(ComManageActivity list) {
        AddComActivity form = newDocument(list);
        tap(form.findViewById(R.id.com_et_1));
        pick("Other in");
        pickStore(form, R.id.com_et_2, "Main store");
        type(addCabbage(form).findViewById(R.id.item_text22), "3");
        tap(form.findViewById(R.id.item_save_draft));
        tapInDialog(string(R.string.check_yes));
        idleUntil("the draft stored", () -> server.rows("instore").size() == 2);
        JSONObject draft = server.rows("instore").get(1);
        assertEquals("2", draft.getString("sts"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("the draft in the list", () -> find(rows, draft.getString("rec_id")) != null);
        return draft;
    }

    /** A draft stock-in ▸ edit: its line is loaded, the count changed to 7, and sent it raises the stock. */
    @Test
    public void draftStockInIsEditedAndSent() {
        ComManageActivity list = documents(stocked("60120000854"), R.string.in_storage_manage);
        JSONObject draft = draftStockIn(list);
        tap(find(list.findViewById(R.id.recyclerView), draft.getString("rec_id")).findViewById(R.id.item_cope));
        AddComActivity form = next(AddComActivity.class);
        assertEquals("Main store", form.<com.alvolio.manage.widget.ItemSelectedView>findViewById(R.id.com_et_2).getValue());
        RecyclerView lines = form.findViewById(R.id.recyclerView);
        idleUntil("the draft's line", () -> find(lines, "Cabbage") != null);
        type(find(lines, "Cabbage").findViewById(R.id.item_text22), "7");
        tap(form.findViewById(R.id.item_done));
        tapInDialog(string(R.string.check_yes));
        idleUntil("the draft sent", () -> "0".equals(draft.getString("sts")));
        assertEquals("edited, not added", 2, server.rows("instore").size());
        assertEquals(27.0, server.rows("source").get(0).getDoubleValue("stock_num"), 0.001);
    }

    /** A draft stock-out of type requisition out ▸ edit: it asks for no supplier, and sent it lowers the stock. */
    @Test
    public void draftRequisitionOutIsReopenedAndSent() {
        ComManageActivity list = documents(stocked("60120000857"), R.string.out_storage_manage);
        AddComActivity form = newDocument(list);
        tap(form.findViewById(R.id.com_et_1));
        pick("Requisition out");
        pickStore(form, R.id.com_et_2, "Main store");
        type(addCabbage(form).findViewById(R.id.item_text22), "2");
        tap(form.findViewById(R.id.item_save_draft));
        tapInDialog(string(R.string.check_yes));
        idleUntil("the draft stored", () -> server.rows("outstore").size() == 1);
        JSONObject draft = server.rows("outstore").get(0);
        assertEquals("2", draft.getString("sts"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("the draft in the list", () -> find(rows, draft.getString("rec_id")) != null);
        tap(find(rows, draft.getString("rec_id")).findViewById(R.id.item_cope));
        form = next(AddComActivity.class);
        RecyclerView lines = form.findViewById(R.id.recyclerView);
        idleUntil("the draft's line", () -> find(lines, "Cabbage") != null);
        tap(form.findViewById(R.id.item_done));
        assertTrue("refused: " + toast(), !toast().equals(string(R.string.please_select_supply)));
        tapInDialog(string(R.string.check_yes));
        idleUntil("the draft sent", () -> "0".equals(draft.getString("sts")));
        assertEquals(18.0, server.rows("source").get(0).getDoubleValue("stock_num"), 0.001);
    }

    /** A draft stock-in ▸ delete ▸ yes: gone from the server and the list. */
    @Test
    public void draftStockInIsDeleted() {
        ComManageActivity list = documents(stocked("60120000855"), R.string.in_storage_manage);
        JSONObject draft = draftStockIn(list);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        tap(find(rows, draft.getString("rec_id")).findViewById(R.id.item_dele));
        tapInDialog(string(R.string.check_yes));
        idleUntil("the draft gone", () -> find(rows, draft.getString("rec_id")) == null);
        assertEquals(1, server.rows("instore").size());
    }

    /** A sent stock-in ▸ e-mail: the owner's saved address is filled in and goes to the server, which mails the document. */
    @Test
    public void sentStockInIsEmailed() {
        ProvideChainActivity chain = stocked("60120000856");
        post(18091, "apis/dept/mail/updateUserMail", new JSONObject().fluentPut("token", SPUtil.getToken())
                .fluentPut("mail", "owner@example.com").fluentPut("isdefault", "1"));
        ComManageActivity list = documents(chain, R.string.in_storage_manage);
        String rec = server.rows("instore").get(0).getString("rec_id");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("the document", () -> find(rows, rec) != null);
        tap(find(rows, rec).findViewById(R.id.item_email));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText address = dialog.findViewById(R.id.et_content);
        idleUntil("the saved address filled in", () -> address.getText().toString().equals("owner@example.com"));
        tap(dialog.findViewById(R.id.btn_sure));
        idleUntil("the mail", () -> server.rows("mail").stream().anyMatch(m -> "owner@example.com".equals(m.getString("mail"))));
        idleUntil("the success toast", () -> toast().contains(string(R.string.send_to_email_success)));
    }

    /**
     * Cost cards ▸ the dish or add-on entry ▸ the row's add button ▸ the cabbage, 2 kg of it taken from the main store ▸ done;
     * returns the list, which shows the saved card in the row.
     */
    private CostCardActivity saveCostCard(ProvideChainActivity chain, int entry, String name) {
        tapRow(chain.findViewById(R.id.item_menu_recycle1), string(R.string.cost_card_manage));
        tap(next(CostCardManageActivity.class).findViewById(entry));
        CostCardActivity list = next(CostCardActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("the row " + name, () -> find(rows, name) != null);
        assertEquals(View.VISIBLE, find(rows, name).findViewById(R.id.layout_add).getVisibility());
        tap(find(rows, name).findViewById(R.id.layout_add));
        AddCostcardActivity form = next(AddCostcardActivity.class);
        Intent card = lastStarted;
        assertEquals(name, text(form, R.id.et_1));
        tap(form.findViewById(R.id.right_btn));
        SelectMaterailActivity select = next(SelectMaterailActivity.class);
        Intent started = lastStarted;
        tapRow(select.findViewById(R.id.recyclerView), "Cabbage");
        tap(select.findViewById(R.id.btn_save));
        returnTo(form, select, started);
        RecyclerView lines = form.findViewById(R.id.recyclerView);
        idleUntil("the material's warehouse", () -> find(lines, "Main store") != null);
        EditText general = find(lines, "Cabbage").findViewById(R.id.et_5);
        general.requestFocus();
        type(general, "2");
        assertEquals("7.000", text(form, R.id.et_5));
        tap(form.findViewById(R.id.item_done));
        idleUntil("the card saved", form::isFinishing);
        returnTo(list, form, card);
        assertEquals(View.VISIBLE, find(rows, name).findViewById(R.id.item_dele).getVisibility());
        return list;
    }

    /** A dish's cost card: 2 kg of cabbage at 3.500 make a material cost of 7.000; saved, the row shows the card. */
    @Test
    public void dishCostCardIsSaved() {
        ProvideChainActivity chain = withCabbage("60120000861");
        post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", SPUtil.getToken())
                .fluentPut("dish_name", "Fried rice").fluentPut("dish_price", "8.00").fluentPut("weight_spec", "0"));
        saveCostCard(chain, R.id.item_layout1, "Fried rice");
        JSONObject card = server.rows("costcard").get(0);
        assertEquals(server.rows("dish").get(0).get("dish_id"), card.get("dish_id"));
        assertEquals("0", card.getString("card_type"));
        assertEquals("1", card.getString("status"));
        assertEquals("7.000", card.getString("source_cost"));
        JSONObject line = card.getJSONArray("costdetail").getJSONObject(0);
        assertEquals("Cabbage", line.getString("source_name"));
        assertEquals("2", line.getString("general_num"));
        assertEquals(server.rows("storehouse").get(0).getString("id"), line.getString("from_store_id"));
    }

    /** An add-on's cost card goes through the add-on list (adtpages) and is saved as card type 1. */
    @Test
    public void addOnCostCardIsSaved() {
        ProvideChainActivity chain = withCabbage("60120000862");
        post(18091, "apis/dish/additional/put/add", new JSONObject().fluentPut("token", SPUtil.getToken())
                .fluentPut("add_name", "Extra egg").fluentPut("price", "1.50"));
        saveCostCard(chain, R.id.item_layout2, "Extra egg");
        JSONObject card = server.rows("costcard").get(0);
        assertEquals(server.rows("matter").get(0).get("id"), card.get("adt_id"));
        assertEquals("1", card.getString("card_type"));
        assertEquals("Extra egg", card.getString("adt_name"));
        assertEquals("Cabbage", card.getJSONArray("costdetail").getJSONObject(0).getString("source_name"));
    }

    /**
     * A saved card ▸ edit: its material is loaded; with its warehouse unset it is refused; removed, the card
     * is saved without it; ▸ delete ▸ sure removes the card.
     */
    @Test
    public void savedCostCardIsEditedAndDeleted() {
        ProvideChainActivity chain = withCabbage("60120000863");
        post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", SPUtil.getToken())
                .fluentPut("dish_name", "Fried rice").fluentPut("dish_price", "8.00").fluentPut("weight_spec", "0"));
        CostCardActivity list = saveCostCard(chain, R.id.item_layout1, "Fried rice");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        tap(find(rows, "Fried rice").findViewById(R.id.item_cope));
        AddCostcardActivity form = next(AddCostcardActivity.class);
        Intent started = lastStarted;
        RecyclerView lines = form.findViewById(R.id.recyclerView);
        idleUntil("the saved material", () -> find(lines, "Cabbage") != null);
        assertEquals("7.000", text(form, R.id.et_3));

        idleUntil("the line's warehouses", () -> ((com.alvolio.manage.adapter.AddCostcardAdapter) lines.getAdapter()).getData().get(0).getHouseStrList() != null);
        tap(find(lines, "Cabbage").findViewById(R.id.tv_store_name));
        pick(string(R.string.select));
        tap(form.findViewById(R.id.item_done));
        assertEquals(String.format(string(R.string.un_choose_store), "Cabbage"), toast());

        tap(find(lines, "Cabbage").findViewById(R.id.colub));
        assertEquals("0.000", text(form, R.id.et_3));
        tap(form.findViewById(R.id.item_done));
        idleUntil("the card saved", form::isFinishing);
        returnTo(list, form, started);
        assertTrue(server.rows("costcard").get(0).getJSONArray("costdetail").isEmpty());

        tap(find(rows, "Fried rice").findViewById(R.id.item_dele));
        tapInDialog(string(R.string.sure_text));
        idleUntil("the card deleted", () -> server.rows("costcard").isEmpty());
        idleUntil("the success toast", () -> toast().contains(string(R.string.delete_success)));
    }

    /** The dish cost cards' report button ▸ the saved address ▸ sure: the server mails the cost report (type 4). */
    @Test
    public void dishCostReportIsEmailed() {
        ProvideChainActivity chain = inventory("60120000864");
        post(18091, "apis/dept/mail/updateUserMail", new JSONObject().fluentPut("token", SPUtil.getToken())
                .fluentPut("mail", "owner@example.com").fluentPut("isdefault", "1"));
        tapRow(chain.findViewById(R.id.item_menu_recycle1), string(R.string.cost_card_manage));
        tap(next(CostCardManageActivity.class).findViewById(R.id.item_layout1));
        CostCardActivity list = next(CostCardActivity.class);
        tap(list.findViewById(R.id.right_btn));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText address = dialog.findViewById(R.id.et_content);
        idleUntil("the saved address filled in", () -> address.getText().toString().equals("owner@example.com"));
        tap(dialog.findViewById(R.id.btn_sure));
        idleUntil("the report mailed", () -> server.rows("mail").stream().anyMatch(m -> "owner@example.com".equals(m.getString("email"))));
        JSONObject mail = server.rows("mail").get(server.rows("mail").size() - 1);
        assertEquals("4", mail.getString("report_type"));
    }
}
