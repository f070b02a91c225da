package com.alvolio.manage.store;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.depstore.table.CodeStyleActivity;
import com.alvolio.manage.activity.depstore.table.GenerateCodeActivity;
import com.alvolio.manage.activity.depstore.table.OperateCodeActivity;
import com.alvolio.manage.activity.guide.scan.CodeModelActivity;
import com.alvolio.manage.activity.guide.scan.OrderModelActivity;
import com.alvolio.manage.activity.guide.scan.ScanModelActivity;
import com.alvolio.manage.activity.scanorder.StartScanActivity;

import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: generating a table's QR code in a chosen style, saving, sharing and e-mailing it. */
public class TableCodeTest extends StoreTestCase {

    /** The file provider keeps the roots it found in a static; each test has its own cache directory. */
    @Before
    public void freshFileProvider() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Taps the home tile with this title, as a finger does (the tile's menu view takes the tap). */
    private void tapHomeCard(MainActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.item_bottom_recomend_recycle);
        View[] card = new View[1];
        idleUntil("the home tile " + title, () -> {
            for (int i = 0; i < grid.getChildCount(); i++)
                if (findText(grid.getChildAt(i), title) != null) card[0] = grid.getChildAt(i).findViewById(R.id.item_menu);
            return card[0] != null;
        });
        click(card[0]);
    }

    @Test
    public void generatedTableCodeIsSavedSharedAndEmailed() {
        String token = createOwner(PHONE, PWD, "Harbour Kitchen");
        post(18091, "apis/table/post/tableposadd", new JSONObject().fluentPut("token", token).fluentPut("name", "Hall"));
        post(18091, "apis/table/post/tableadd", new JSONObject().fluentPut("token", token).fluentPut("tb_name", "A1")
                .fluentPut("seat_number", 4).fluentPut("position_id", server.rows("position").get(0).get("id")));
        // a store that seats its guests at tables (business model 1)
        post(18091, "apis/dept/config/update", new JSONObject().fluentPut("token", token).fluentPut("business_model", "1"));
        MainActivity main = loginToMain(PHONE, PWD);

        tapHomeCard(main, main.getString(R.string.scan_order));
        StartScanActivity start = next(StartScanActivity.class);
        click(start, R.id.btn_sure);
        OrderModelActivity order = next(OrderModelActivity.class);
        click(order, R.id.next);
        ScanModelActivity scan = next(ScanModelActivity.class);
        click(scan, R.id.next);
        CodeModelActivity codeModel = next(CodeModelActivity.class);
        click(codeModel, R.id.next);

        GenerateCodeActivity generate = next(GenerateCodeActivity.class);
        see(generate, "A1");
        click(generate, R.id.selcect_all);
        click(generate, R.id.next);
        CodeStyleActivity style = next(CodeStyleActivity.class);
        click(style, R.id.code_style_2);
        ((TextView) style.findViewById(R.id.et_extral)).setText("Scan to order");
        click(style, R.id.next);

        OperateCodeActivity operate = next(OperateCodeActivity.class);
        assertEquals("T" + server.rows("dept").get(0).get("dep_ID") + "-" + server.rows("table").get(0).get("tb_id"),
                server.rows("table").get(0).getString("qr_code"));
        // the owner lets the app write to storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        click(operate, R.id.item_save);
        idleUntil("the code saved", () -> dialog().findViewById(R.id.btn_sure).isShown());
        click(dialog().findViewById(R.id.btn_sure));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(file);
        assertEquals("qrcode-" + server.rows("dept").get(0).get("dep_ID") + ".png", file.getLastPathSegment());

        // and e-mailed to the owner's saved address: the mail carries the code's address on the stand-in
        post(18091, "apis/dept/mail/updateUserMail", new JSONObject().fluentPut("token", token)
                .fluentPut("mail", "owner@harbour.example").fluentPut("isdefault", "0"));
        click(operate, R.id.item_email);
        idleUntil("the saved address", () -> "owner@harbour.example".equals(((TextView) dialog().findViewById(R.id.et_content)).getText().toString()));
        click(dialog().findViewById(R.id.btn_sure));
        idleUntil("the code e-mailed", () -> server.rows("mail").stream().anyMatch(m -> "owner@harbour.example".equals(m.getString("mail"))
                && m.getString("text").endsWith(file.getLastPathSegment())));
        idleUntil("the mail confirmed", () -> operate.getString(R.string.send_to_email_success).equals(toast()));
    }
}
