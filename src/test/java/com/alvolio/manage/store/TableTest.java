/*
 * Exercises table management as a store owner: adding areas and tables singly or in a batch, the
 * backend-made takeaway area, binding and unbinding a table's QR sticker, and reordering areas by
 * dragging. Most tests start from ownerWithTables, which seeds the backend through posts and then
 * logs in. That helper also stores the session token in a field, which later posts in the same
 * test reuse. The table and area helpers look up server rows by name, and each asynchronous change
 * is awaited with idleUntil before its assertions.
 */
package com.alvolio.manage.store;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.common.ScanCodeActivity;
import com.alvolio.manage.activity.depstore.table.AddBatchTableActivity;
import com.alvolio.manage.activity.depstore.table.AddPositionActivity;
import com.alvolio.manage.activity.depstore.table.AddTableActivity;
import com.alvolio.manage.activity.depstore.table.TableManageActivity;
import com.alvolio.manage.activity.guide.scan.CodeModelActivity;
import com.alvolio.manage.activity.guide.scan.OrderModelActivity;
import com.alvolio.manage.activity.scanorder.ScanOrderActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Table areas and tables, QR stickers, the takeaway table, the order of the areas. */
public class TableTest extends StoreTestCase {

    /**
     * Starts with no areas, so the area saved here is the only one and the add-table form should
     * preselect it.
     */
    @Test
    public void addingAnAreaThenATable() {
        MainActivity main = ownerAtHome(new JSONObject().fluentPut("business_model", "1"));
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.table_manage));
        TableManageActivity tables = next(TableManageActivity.class);
        tap(tables, R.id.fl_group);
        tap(tables, R.id.add_position);
        AddPositionActivity area = next(AddPositionActivity.class);
        type(area, R.id.item_position, "Terrace");
        tap(area, R.id.item_save);
        // Saving is asynchronous; the wait ends once the server holds any position row.
        idleUntil("the area stored", () -> !server.rows("position").isEmpty());

        tap(tables, R.id.right_btn);
        // The add button opens a dialog offering a single table or a batch; the option is tapped
        // by its text.
        tap(dialog().getWindow().getDecorView(), tables.getString(R.string.add_table_normal));
        AddTableActivity add = next(AddTableActivity.class);
        // The form loads its areas itself, so the preselected area is awaited rather than read at
        // once.
        idleUntil("the area chosen", () -> "Terrace".equals(((ItemSelectedAndEditView) add.findViewById(R.id.item_position_name)).getValue()));
        type(add, R.id.item_table_name, "T1");
        type(add, R.id.item_table_num, "6");
        tap(add, R.id.item_save);
        idleUntil("the table stored", () -> !server.rows("table").isEmpty());
        // Links the new table to the area by id, not by name.
        assertEquals(server.rows("position").get(0).get("id"), server.rows("table").get(0).get("position_id"));
        see(tables, "T1");
    }

    /** Tables added in a batch to an area the owner picks (the first area is chosen at first). */
    @Test
    public void addingTablesInABatchToAChosenArea() {
        // This call must come first because it sets the token field that the next post sends.
        MainActivity main = ownerWithTables(false);
        // Sort 1 places Terrace after Hall, which has sort 0, so Hall is the area chosen at first.
        post(18091, "apis/table/post/tableposadd", new JSONObject().fluentPut("token", token).fluentPut("name", "Terrace").fluentPut("sort", 1));
        TableManageActivity tables = tableManagement(main);
        tap(tables, R.id.right_btn);
        tap(dialog().getWindow().getDecorView(), tables.getString(R.string.add_table_batch));
        AddBatchTableActivity batch = next(AddBatchTableActivity.class);
        ItemSelectedAndEditView chosen = batch.findViewById(R.id.item_position_name);
        idleUntil("the first area chosen", () -> "Hall".equals(chosen.getValue()));
        tap(batch, R.id.item_position_name);
        tap(batch.findViewById(R.id.recyclerview_category), "Terrace");
        idleUntil("Terrace chosen", () -> "Terrace".equals(chosen.getValue()));
        type(batch, R.id.item_table_number, "2");
        type(batch, R.id.item_table_num, "4");
        tap(batch, R.id.item_save);
        // Three rows are A1 from setup plus the two batch tables.
        idleUntil("the tables stored", () -> server.rows("table").size() == 3);
        // subList(1, 3) skips index 0, the setup's table A1, on the premise that rows keep
        // insertion order.
        for (JSONObject t : server.rows("table").subList(1, 3)) {
            assertEquals(area("Terrace").get("id"), t.get("position_id"));
            assertEquals(4, t.getIntValue("seat_number"));
        }
    }

    /** The takeaway area is no choice for new tables: its row has no size among the areas. */
    @Test
    public void theTakeawayAreaIsNotOfferedForNewTables() {
        TableManageActivity tables = tableManagement(ownerWithTables(true));
        tap(tables, R.id.right_btn);
        tap(dialog().getWindow().getDecorView(), tables.getString(R.string.add_table_batch));
        AddBatchTableActivity batch = next(AddBatchTableActivity.class);
        idleUntil("the first area chosen", () -> "Hall".equals(((ItemSelectedAndEditView) batch.findViewById(R.id.item_position_name)).getValue()));
        tap(batch, R.id.item_position_name);
        // laidOut makes the children measured, so their heights can be asserted.
        RecyclerView areas = laidOut((RecyclerView) batch.findViewById(R.id.recyclerview_category));
        // Two rows are Hall and Takeaway; the takeaway row exists but is collapsed to height 0.
        assertEquals(2, areas.getChildCount());
        assertEquals(0, areas.getChildAt(1).getHeight());
        assertEquals("Hall", ((TextView) areas.getChildAt(0).findViewById(R.id.po_name)).getText().toString());
    }

    @Test
    public void unbindingAndBindingATableSticker() {
        // The scanner needs the camera and storage permissions before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = ownerWithTables(false);
        tapHomeCard(main, main.getString(R.string.scan_order));
        ScanOrderActivity scan = next(ScanOrderActivity.class);
        // The first scan-order row leads to the order model screen, and the second code model row
        // leads to table management.
        tapRow(scan.findViewById(R.id.recyclerView), 0);
        OrderModelActivity orderModel = next(OrderModelActivity.class);
        tap(orderModel, R.id.next);
        CodeModelActivity codeModel = next(CodeModelActivity.class);
        tapRow(codeModel.findViewById(R.id.recyclerView), 1);
        tap(codeModel, R.id.next);
        TableManageActivity tables = next(TableManageActivity.class);

        tap(tables, tables.getString(R.string.unbind_qr_code));
        tap(dialog().getWindow().getDecorView(), tables.getString(R.string.check_yes));
        // Unbinding leaves qr_code as an empty string on the server, not the setup's QR-A1.
        idleUntil("the sticker unbound", () -> table("A1").getString("qr_code").isEmpty());
        see(dialog().getWindow().getDecorView(), tables.getString(R.string.unbind_success));

        tap(tables, tables.getString(R.string.bind_qr_code));
        ScanCodeActivity camera = next(ScanCodeActivity.class);
        // Invoking the scan callback directly hands the scanner a decoded URL without a camera
        // frame.
        camera.onScanQRCodeSuccess("https://qr.example/t/HALL-7");
        // The scanner's result is fed back to table management by hand, as the framework would on
        // return.
        shadowOf(tables).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), parcelled(shadowOf(camera).getResultIntent()));
        // The bound code is the scanned URL verbatim.
        idleUntil("the sticker bound", () -> "https://qr.example/t/HALL-7".equals(table("A1").getString("qr_code")));
        see(dialog().getWindow().getDecorView(), tables.getString(R.string.bind_success));
        see(tables, tables.getString(R.string.unbind_qr_code));
    }

    @Test
    public void addingAndDeletingATakeawayTable() {
        MainActivity main = ownerWithTables(true);
        TableManageActivity tables = tableManagement(main);
        View add = null;
        RecyclerView areas = tables.findViewById(R.id.recyclerview);
        // Waits for both areas, Hall and Takeaway, to be bound before their add buttons are
        // inspected.
        idleUntil("the areas listed", () -> areas.getChildCount() == 2);
        // The loop keeps the last row whose add button is visible; only the takeaway area is
        // expected to show one.
        for (int k = 0; k < areas.getChildCount(); k++) {
            View plus = areas.getChildAt(k).findViewById(R.id.item_add);
            if (plus.getVisibility() == View.VISIBLE) add = plus;
        }
        assertNotNull("the takeaway area offers to add a table", add);
        tap(add);
        // The backend names the first takeaway table "Takeaway 1" and marks it with takeOutTable
        // "1".
        idleUntil("the takeaway table stored", () -> table("Takeaway 1") != null);
        assertEquals("1", table("Takeaway 1").getString("takeOutTable"));
        View row = see(tables, "Takeaway 1");

        while (row.findViewById(R.id.iv_bianji) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.iv_bianji));
        tap(dialog().getWindow().getDecorView(), tables.getString(R.string.check_yes));
        idleUntil("the takeaway table deleted", () -> table("Takeaway 1") == null);
        assertEquals(tables.getString(R.string.delete_success), toast());
    }

    @Test
    public void draggingAnAreaAboveAnother() {
        MainActivity main = ownerWithTables(false);
        post(18091, "apis/table/post/tableposadd", new JSONObject().fluentPut("token", token).fluentPut("name", "Terrace").fluentPut("sort", 1));
        TableManageActivity tables = tableManagement(main);
        RecyclerView areas = tables.findViewById(R.id.recyclerview_category);
        see(areas, "Terrace");
        // Children 0 and 1 are Hall and Terrace, in their sort order.
        View hall = areas.getChildAt(0), terrace = areas.getChildAt(1);
        assertEquals("Hall", ((TextView) hall.findViewById(R.id.po_name)).getText().toString());

        // the finger holds "Terrace" (the drag helper picks the row up, as on a long press); the helper's callback
        // moves it over "Hall" (as the helper does when the finger gets there); the finger lifts
        float x = terrace.getWidth() / 2f, y = terrace.getTop() + terrace.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A pointer must be down on the list before startDrag, or the helper has no active touch
        // to drag with.
        touch(areas, down, MotionEvent.ACTION_DOWN, x, y);
        // ItemTouchHelper attaches itself to the list as an item decoration, here the first one.
        ItemTouchHelper helper = (ItemTouchHelper) areas.getItemDecorationAt(0);
        helper.startDrag(areas.getChildViewHolder(terrace));
        dragCallback(helper).onMove(areas, areas.getChildViewHolder(terrace), areas.getChildViewHolder(hall));
        touch(areas, down, MotionEvent.ACTION_UP, x, y);
        // Idling one second lets the release animation finish and the reorder request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Terrace", ((TextView) areas.getChildAt(0).findViewById(R.id.po_name)).getText().toString());
        // After the move, Terrace holds sort 0 and Hall sort 1.
        idleUntil("the new order stored", () -> area("Terrace").getIntValue("sort") == 0 && area("Hall").getIntValue("sort") == 1);
    }

    /**
     * Set by ownerWithTables; read by tests that post more backend data after it.
     */
    private String token;

    /**
     * An owner whose store (business mode 1) has the area "Hall" with table A1, its sticker QR-A1 bound,
     * and, when asked, the takeaway area the backend keeps for a store (the app never makes one).
     */
    private MainActivity ownerWithTables(boolean takeawayArea) {
        token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
        post(18091, "apis/dept/config/update", new JSONObject().fluentPut("token", token).fluentPut("business_model", "1"));
        post(18091, "apis/table/post/tableposadd", new JSONObject().fluentPut("token", token).fluentPut("name", "Hall").fluentPut("sort", 0));
        post(18091, "apis/table/post/tableadd", new JSONObject().fluentPut("token", token).fluentPut("tb_name", "A1")
                .fluentPut("seat_number", 4).fluentPut("position_id", area("Hall").get("id")));
        // Binds the sticker by the table's tb_id, looked up from the row that the previous post
        // created.
        post(18091, "apis/table/post/bindcode", new JSONObject().fluentPut("token", token).fluentPut("qr_code", "QR-A1")
                .fluentPut("table_id", table("A1").get("tb_id")).fluentPut("bind_type", "1"));
        if (takeawayArea) post(18091, "apis/table/post/tableposadd", new JSONObject().fluentPut("token", token)
                .fluentPut("name", "Takeaway").fluentPut("takeOutPos", "1").fluentPut("sort", 1));
        MainActivity main = loginToMain(PHONE, PASSWORD);
        // The home tab is usable only once it shows the store name, which loads after login.
        idleUntil("the store on the home tab", () -> {
            TextView store = main.findViewById(R.id.item_selecct_dept);
            return store != null && "Harbour Kitchen".equals(store.getText().toString());
        });
        return main;
    }

    /** Home ▸ store management ▸ table management. */
    private TableManageActivity tableManagement(MainActivity main) {
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.table_manage));
        return next(TableManageActivity.class);
    }

    /**
     * Returns the first server table with this name, or null; callers use null to test absence.
     */
    private JSONObject table(String name) {
        return server.rows("table").stream().filter(t -> name.equals(t.getString("tb_name"))).findFirst().orElse(null);
    }

    /**
     * Looks up areas by position_name, the server's column, though they are posted with "name".
     */
    private JSONObject area(String name) {
        return server.rows("position").stream().filter(p -> name.equals(p.getString("position_name"))).findFirst().orElse(null);
    }

    /**
     * ItemTouchHelper keeps its callback in a private field, reached here by reflection so the
     * test can call onMove directly.
     */
    private static ItemTouchHelper.Callback dragCallback(ItemTouchHelper helper) {
        try {
            java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            return (ItemTouchHelper.Callback) callback.get(helper);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every event of one gesture shares the same down time, and each event is stamped with the
     * current time; the event is recycled after dispatch, and the main looper is idled so handlers
     * run before the next step.
     */
    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
