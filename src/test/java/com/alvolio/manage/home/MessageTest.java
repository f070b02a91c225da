/*
 * Drives the message screens end to end under Robolectric against backend tables that the test
 * reads and writes through server.rows. Each test creates an owner, seeds message rows with the
 * message helper and logs in to MainActivity. It then taps through MessageActivity into
 * SystemSubActivity lists and their detail screens, and asserts on the read flag of the seeded
 * rows. The screens load asynchronously, so every check waits with idleUntil rather than asserting
 * at once. Other tests save notification kinds on the settings screen and deliver a Firebase push
 * that must bring up the home unread bubble.
 */
package com.alvolio.manage.home;

import com.alvolio.manage.AppTestCase;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.message.HandoverDetailActivity;
import com.alvolio.manage.activity.message.MessageActivity;
import com.alvolio.manage.activity.message.MsgSettingActivity;
import com.alvolio.manage.activity.message.ReportDetailActivity;
import com.alvolio.manage.activity.message.SystemDetailActivity;
import com.alvolio.manage.activity.message.SystemSubActivity;
import com.alvolio.manage.activity.message.SystemUpdateActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, its notification settings, a push that refreshes the unread count. */
public class MessageTest extends AppTestCase {

    /** A message the backend has produced for the owner's store. */
    private JSONObject message(String father, String type, String text) {
        // Ties the message to the first dept row, which createOwner must already have made; with
        // no dept row, get(0) throws. The store id is read from the key dep_ID as spelled and
        // written back under dep_id.
        JSONObject store = server.rows("dept").get(0);
        // The id is 900000 plus the current table size, so calls in one test give 900000, 900001
        // and so on while no rows are removed. JSONObject(true) keeps insertion order. The text
        // goes into both message and content, and read starts at "0".
        JSONObject m = new JSONObject(true).fluentPut("id", 900000 + server.rows("message").size())
                .fluentPut("company_id", store.get("company_id")).fluentPut("dep_id", store.get("dep_ID"))
                .fluentPut("msg_type_father", father).fluentPut("msg_type", type).fluentPut("message", text)
                .fluentPut("content", text).fluentPut("read", "0")
                .fluentPut("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // The same object is added and returned, so the caller's later puts (detailPO, url) land
        // in the table and the tests can watch its read flag change.
        server.rows("message").add(m);
        return m;
    }

    /**
     * Returns null while the layout manager has not laid out that position, which is why callers
     * wait for the row before tapping it.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Categories with their unread counts; a daily report opens and is marked read; read-all clears the rest. */
    @Test
    public void messageCentreOpensAndMarksRead() {
        createOwner("60144000001", "secret1", "Harbour Kitchen");
        // business messages carry their report period as JSON
        String day = LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String period = new JSONObject().fluentPut("startTime", day + " 00:00:00").fluentPut("endTime", day + " 23:59:59").toJSONString();
        // Both messages share father "2", and the first category is then expected to show a badge
        // of 2 and to list exactly these two.
        JSONObject report = message("2", "19", period);
        JSONObject cancel = message("2", "22", period);
        MainActivity main = loginToMain("60144000001", "secret1");
        // The bubble shows only once the unread count has loaded, so the message tab is tapped
        // after that.
        idleUntil("the unread bubble", () -> main.findViewById(R.id.float_bubble).getVisibility() == View.VISIBLE);
        drain();
        tap(main, R.id.fl_message);
        MessageActivity centre = next(MessageActivity.class);
        RecyclerView groups = centre.findViewById(R.id.recyclerView);
        // Five categories are expected even though only one of them holds messages.
        idleUntil("the categories", () -> groups.getAdapter().getItemCount() == 5);
        assertEquals("2", ((android.widget.TextView) row(groups, 0).findViewById(R.id.item_flag)).getText().toString());
        tap(row(groups, 0));
        SystemSubActivity business = next(SystemSubActivity.class);
        RecyclerView list = business.findViewById(R.id.recyclerView);
        idleUntil("the business messages", () -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 1)); // oldest last: the daily report
        next(ReportDetailActivity.class);
        // Opening the detail is what sets this row's read to "1"; the other message stays "0", so
        // marking happens per message.
        idleUntil("the report marked read", () -> "1".equals(report.getString("read")));
        assertEquals("0", cancel.getString("read"));
        // right_btn on the list screen marks the remaining messages read, seen here through
        // cancel.
        tap(business, R.id.right_btn);
        idleUntil("all marked read", () -> "1".equals(cancel.getString("read")));
    }

    /** A shift handover, a system update and a system notice each open their own screen. */
    @Test
    public void eachKindOfMessageOpensItsScreen() {
        createOwner("60144000004", "secret1", "Harbour Kitchen");
        // A handover message with empty text. Its detailPO holds inform_detail as a JSON string,
        // from which the handover screen is expected to list 11 rows.
        JSONObject shift = message("4", "24", "");
        shift.put("detailPO", new JSONObject().fluentPut("inform_detail", new JSONObject().fluentPut("hand_over_name", "Ana")
                .fluentPut("take_over_name", "Ben").fluentPut("init_petty_cash", "100").fluentPut("paid_orders_count", 12)
                .fluentPut("total_sales_amount", "880.5").fluentPut("cash_sales_amount", "300").fluentPut("cash_refund_amount", "0")
                .fluentPut("settled_cash", "300").fluentPut("cash_balance", "400").fluentPut("cash_over_short", "0").toJSONString()));
        message("5", "27", "Version 3.2 is out");
        JSONObject notice = message("6", "28", "Maintenance tonight");
        // Only the notice gets a url; its detail screen is checked below for the message text.
        notice.put("url", "http://www.server.example/notice");
        MainActivity main = loginToMain("60144000004", "secret1");
        drain();
        tap(main, R.id.fl_message);
        MessageActivity centre = next(MessageActivity.class);
        RecyclerView groups = centre.findViewById(R.id.recyclerView);
        // Seven category rows are expected in all. The list may not lay all of them out at once,
        // which is why each row is scrolled to before it is tapped.
        idleUntil("the categories", () -> groups.getAdapter().getItemCount() == 3 + 4);
        Class<?>[] screens = {HandoverDetailActivity.class, SystemUpdateActivity.class, SystemDetailActivity.class};
        // Category rows 0, 1 and 2 must open the handover, update and notice lists in that order,
        // matching screens[k]. Each pass opens a single message and checks the class of its detail
        // screen.
        for (int k = 0; k < screens.length; k++) {
            // at copies k because the lambda needs an effectively final variable.
            int at = k;
            idleUntil("the category row", () -> {
                // scrolled to the row, the list lays it out on the next frame
                groups.scrollToPosition(at);
                // Advancing the paused main looper by 20 ms lets the RecyclerView run its layout
                // pass, so row(groups, at) can find the view.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                return groups.getAdapter().getItemCount() == 3 + 4 && row(groups, at) != null;
            });
            tap(row(groups, k));
            SystemSubActivity sub = next(SystemSubActivity.class);
            RecyclerView list = sub.findViewById(R.id.recyclerView);
            idleUntil("the messages", () -> list.getAdapter().getItemCount() == 1);
            tap(row(list, 0));
            // asSubclass turns the Class<?> from the array into an Activity class that next
            // accepts.
            android.app.Activity detail = next(screens[k].asSubclass(android.app.Activity.class));
            if (k == 0) {
                RecyclerView rows = detail.findViewById(R.id.recyclerView);
                idleUntil("the handover", () -> rows.getAdapter().getItemCount() == 11);
            }
            if (k == 2) assertEquals("Maintenance tonight", text(detail, R.id.item_content));
        }
        // Every seeded message, the notice with its url included, ends up read once its detail has
        // opened.
        assertTrue(server.rows("message").stream().allMatch(m -> "1".equals(m.getString("read"))));
    }

    /** The settings screen from the message centre stores the chosen notifications. */
    @Test
    public void notificationSettingsAreSaved() {
        createOwner("60144000002", "secret1", "Harbour Kitchen");
        MainActivity main = loginToMain("60144000002", "secret1");
        drain();
        tap(main, R.id.fl_message);
        MessageActivity centre = next(MessageActivity.class);
        tap(centre, R.id.right_btn);
        MsgSettingActivity settings = next(MsgSettingActivity.class);
        RecyclerView kinds = settings.findViewById(R.id.recyclerView);
        // Waits for all twelve kinds and for row 1 to be laid out, because both rows 0 and 1 are
        // tapped.
        idleUntil("the notification kinds", () -> kinds.getAdapter().getItemCount() == 12 && row(kinds, 1) != null);
        tap(row(kinds, 0));
        tap(row(kinds, 1));
        tap(settings, R.id.item_save);
        idleUntil("the settings saved", () -> server.rows("user").get(0).containsKey("manage_message_set"));
        // The two tapped kinds are stored as one comma-joined string of names on the first user
        // row.
        assertEquals("DISH_INVENTORY_WARNING,DISH_LOCK_STOCK_WARNING", server.rows("user").get(0).getString("manage_message_set"));
    }

    /** A push of a new message makes the home tab reload its unread count. */
    @Test
    public void pushReloadsUnreadCount() {
        createOwner("60144000003", "secret1", "Harbour Kitchen");
        MainActivity main = loginToMain("60144000003", "secret1");
        idleUntil("the home tab", () -> main.findViewById(R.id.float_bubble) != null);
        // Idles for a second so that any unread load at start-up has finished; with no messages
        // the bubble must stay hidden.
        shadowIdle(1000);
        assertEquals(View.GONE, main.findViewById(R.id.float_bubble).getVisibility());
        message("0", "14", "Dish stock warning");
        // The message exists only in the backend table. The push carrying operation "13" is what
        // must make the home tab fetch the count again and show the bubble.
        FirebaseMessagingService.deliver(RuntimeEnvironment.getApplication(), Collections.singletonMap("operation", "13"));
        idleUntil("the unread bubble", () -> main.findViewById(R.id.float_bubble).getVisibility() == View.VISIBLE);
    }

    /**
     * Keeps calling idleUntil with an always-true condition until millis of wall-clock time have
     * passed, so control goes back to the app's queued work over and over.
     */
    private void shadowIdle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) idleUntil("a while", () -> true);
    }
}
