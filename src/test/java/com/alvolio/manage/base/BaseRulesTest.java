/*
 * Exercises shared list paging, error handling and the loading dialog on one concrete screen, the
 * store's clear-data log. clearDataScreen logs an owner in, records the store id in depId and
 * walks to the clear-data screen. addLogRows then writes log rows straight into the server's
 * clearlog table under that id, so it must run after clearDataScreen. The tests check several
 * things: pages of ten, an empty page ending the list, a refusal answer shown as a toast, and the
 * loading dialog while an answer is held back.
 */
package com.alvolio.manage.base;

import com.alvolio.manage.AppTestCase;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.depstore.cleardata.ClearDataActivity;
import com.alvolio.manage.activity.depstore.cleardata.ClearDataLogActivity;
import com.alvolio.manage.activity.depstore.depinfo.DepListActivity;
import com.alvolio.manage.net.response.ClearDataLogResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the own base and network classes carry (HttpHelper, BaseObj, BaseVpObserver,
 * BaseVcListActivity, the loading box of BaseVcActivity), on the clear-data log list: Me ▸ stores ▸
 * clear data ▸ log.
 */
public class BaseRulesTest extends AppTestCase {

    /**
     * Store id taken from the server's first dept row. addLogRows stamps it on every row, and it
     * stays 0 until clearDataScreen has run.
     */
    private int depId;

    /** Logs the owner in and goes to the clear-data screen of the store. */
    private ClearDataActivity clearDataScreen() {
        createOwner("60122333444", "secret1", "Harbour Kitchen");
        MainActivity main = homeOf("60122333444", "secret1", "Harbour Kitchen");
        depId = server.rows("dept").get(0).getIntValue("dep_ID");
        tab(main, R.id.tab_self);
        idleUntil("the Me tab", () -> main.findViewById(R.id.item_dept_list) != null);
        tap(main, R.id.item_dept_list);
        DepListActivity stores = next(DepListActivity.class);
        // Opens the clear-data entry on the row that shows Harbour Kitchen.
        tapRow(stores, "Harbour Kitchen", R.id.item_clear_data);
        return next(ClearDataActivity.class);
    }

    private void addLogRows(int count) {
        for (int i = 1; i <= count; i++) {
            // Ids run from 9001 and notes from clearing 1, so row i carries note clearing i. With
            // 12 rows, the eleventh is clearing 11.
            server.rows("clearlog").add(new JSONObject().fluentPut("id", 9000 + i).fluentPut("dep_id", depId)
                    .fluentPut("module", "clear 1").fluentPut("time", "2026-12-01 10:00").fluentPut("name", "Owner")
                    .fluentPut("note", "clearing " + i));
        }
    }

    /**
     * Counts the items in the adapter's data, not the laid-out child views, so rows scrolled off
     * screen still count.
     */
    private static int rows(ClearDataLogActivity log) {
        RecyclerView list = log.findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Reads the footer's first child as its text label.
     */
    private static String footer(SmartRefreshLayout layout) {
        return ((TextView) ((android.view.ViewGroup) layout.getRefreshFooter().getView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void loadMoreAsksTheNextPageAndAnEmptyPageEndsTheList() {
        ClearDataActivity clear = clearDataScreen();
        addLogRows(12);
        tap(clear, clear.getString(R.string.clear_data_log));
        ClearDataLogActivity log = next(ClearDataLogActivity.class);
        // Twelve rows exist, but the first request shows ten, which sets the page size the test
        // expects.
        idleUntil("the first page of ten", () -> rows(log) == 10);

        SmartRefreshLayout layout = log.findViewById(R.id.refreshLayout);
        layout.autoLoadMore();
        // The second page brings the remaining two, appended after the first ten, so index 10
        // holds the eleventh row.
        idleUntil("the second page appended", () -> rows(log) == 12);
        RecyclerView list = log.findViewById(R.id.recyclerView);
        assertEquals("clearing 11", ((ClearDataLogResponse.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(10)).getNote());
        pause();

        // A third load asks past the end. The empty answer must switch the footer to the library's
        // no-more-data text and leave the 12 rows as they are.
        layout.autoLoadMore();
        idleUntil("the no-more-data footer", () -> {
            // The footer's finishing animation runs on the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return log.getString(com.scwang.smartrefresh.layout.R.string.srl_footer_nothing).equals(footer(layout));
        });
        assertEquals(12, rows(log));
    }

    @Test
    public void aRefusalCodeShowsTheServersMessage() {
        ClearDataActivity clear = clearDataScreen();
        // The session ends on the server: the next request is answered with code 0 and a message.
        server.rows("session").clear();
        tap(clear, clear.getString(R.string.clear_data_log));
        ClearDataLogActivity log = next(ClearDataLogActivity.class);
        // The toast carries the message from the server's refusal, and the list gets no rows.
        idleUntil("the server's message as a toast", () -> "Login expired, please log in again".equals(toast()));
        assertEquals(0, rows(log));
    }

    @Test
    public void theLoadingBoxShowsWhileTheRequestIsPendingAndGoesAfter() throws Exception {
        // Requests are taken off the tap's own path, so the screen can sit in its waiting state
        // while the server is held.
        requestsInBackground();
        ClearDataActivity clear = clearDataScreen();
        addLogRows(3);
        // db is private in BackendServer; reflection exposes it so the test can lock on that same
        // object.
        Field field = BackendServer.class.getDeclaredField("db");
        field.setAccessible(true);
        Dialog box;
        // Holding the stand-in's store keeps the list request waiting for its answer.
        synchronized (field.get(server)) {
            tap(clear, clear.getString(R.string.clear_data_log));
            ClearDataLogActivity log = next(ClearDataLogActivity.class);
            // Half a second of main-looper time lets the screen show its loading dialog while the
            // answer is still held back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            box = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(box), box instanceof QMUITipDialog && box.isShowing());
            assertEquals(0, rows(log));
        }
        // Leaving the synchronized block releases the server, so the answer arrives and the dialog
        // must close. box is declared outside the block because it is read here.
        idleUntil("the box to close after the answer", () -> !box.isShowing());
    }
}
