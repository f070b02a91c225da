/*
 * Covers what the owner sees after review: a rejection with its reason on the data tab, and
 * replying to a customer review. Both tests build the owner through direct posts, then edit the
 * quality row's check_sts before logging in, so the app reads that status on its first load. The
 * rejection test sets 2 with a reason, and listedOwner sets 4. The reply test inserts a comment
 * row directly and checks both the stored reply and the text shown under the review.
 */
package com.alvolio.manage.store;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.takeaway.AllCommentActivity;

import org.junit.Test;


/** Applying to list the store online and its result; the customers' reviews. */
public class OnlineStoreTest extends StoreTestCase {

    /** An owner whose store the vendor has listed online (review status 4). */
    private MainActivity listedOwner() {
        String token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
        post(18091, "apis/comment/dept/post/find", new JSONObject().fluentPut("token", token));
        server.rows("quality").get(0).put("check_sts", "4");
        return ownerAtHomeLoggedIn();
    }

    private MainActivity ownerAtHomeLoggedIn() {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        idleUntil("the store on the home tab", () -> "Harbour Kitchen".equals(text(main, R.id.item_selecct_dept)));
        return main;
    }

    @Test
    public void theVendorsRejectionShowsWithItsReason() {
        String token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
        post(18091, "apis/comment/dept/post/find", new JSONObject().fluentPut("token", token));
        // The reason set here is expected right after the reason label, joined with no space.
        server.rows("quality").get(0).fluentPut("check_sts", "2").fluentPut("reason", "Licence photo unreadable");
        MainActivity main = ownerAtHomeLoggedIn();
        tab(main, R.id.tab_data);
        see(main, main.getString(R.string.verify_fail));
        see(main, main.getString(R.string.reason) + "Licence photo unreadable");
    }

    @Test
    public void replyingToACustomerReview() {
        MainActivity main = listedOwner();
        int dep = server.rows("dept").get(0).getIntValue("dep_ID");
        // new JSONObject(true) keeps the fields in insertion order. The review is tied to the
        // owner's store through dep_id.
        server.rows("comment").add(new JSONObject(true).fluentPut("id", 9001).fluentPut("dep_id", dep).fluentPut("nick_name", "Aisha")
                .fluentPut("comment", "Great laksa").fluentPut("generate", 5).fluentPut("taste", 5).fluentPut("environment", 4)
                .fluentPut("service", 5).fluentPut("create_time", "2026-12-16 12:00:00"));
        tab(main, R.id.tab_data);
        tap(main, main.getString(R.string.review_manage));
        AllCommentActivity reviews = next(AllCommentActivity.class);
        RecyclerView list = reviews.findViewById(R.id.dinaping_recyclerView);
        see(reviews, "Aisha");
        // Row 0 is the only review in the list.
        tap(list.getChildAt(0).findViewById(R.id.btn_replay));
        type(dialog().findViewById(R.id.et_content), "Thank you, Aisha!");
        tap(dialog().findViewById(R.id.btn_sure));
        // The reply is stored in dep_reply on the same comment row.
        idleUntil("the reply stored", () -> "Thank you, Aisha!".equals(server.rows("comment").get(0).getString("dep_reply")));
        // The list may redraw after the reply, so the row's reply view is looked up again on each
        // check.
        idleUntil("the reply under the review", () -> {
            android.widget.TextView reply = list.getChildAt(0).findViewById(R.id.item_comment_response);
            return reply.isShown() && reply.getText().toString().contains("Thank you, Aisha!");
        });
    }
}
