/*
 * Connects a PhoneCodeActivity to the views of its layout, and later disconnects them. The
 * constructor looks up each required view under the given source by its R.id, checks its type and
 * stores it in a field of the target. The confirm button, the ten digit keys, the delete key and
 * the get-code text each also get a debouncing click listener that forwards to
 * target.onViewClicked. These clickable views are also kept in private fields here so unbind can
 * detach their listeners. Call unbind at most once after construction: it clears the target's view
 * fields, removes each stored listener and drops the target reference.
 */
package com.alvolio.manage.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class PhoneCodeActivity_ViewBinding<T extends PhoneCodeActivity> implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets it to null, and a second unbind detects
     * this and fails.
     */
    protected T target;

    /**
     * This and the twelve fields below hold the thirteen views that got click listeners, one per
     * listener, so unbind can still reach each view after the target's own fields are cleared.
     */
    private View view2131296438;

    private View view2131297644;

    private View view2131297645;

    private View view2131297646;

    private View view2131297647;

    private View view2131297648;

    private View view2131297649;

    private View view2131297650;

    private View view2131297651;

    private View view2131297652;

    private View view2131297643;

    private View view2131297654;

    private View view2131297120;

    @UiThread
    public PhoneCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable view, between finding it and storing it in its
        // private field.
        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        // Only itemPass is an EditText; itemPass1 to itemPass6 and itemMsg are plain TextViews.
        target.itemPass = Utils.findRequiredViewAsType(source, R.id.item_pass, "field 'itemPass'", EditText.class);
        target.itemPass1 = Utils.findRequiredViewAsType(source, R.id.item_pass1, "field 'itemPass1'", TextView.class);
        target.itemPass2 = Utils.findRequiredViewAsType(source, R.id.item_pass2, "field 'itemPass2'", TextView.class);
        target.itemPass3 = Utils.findRequiredViewAsType(source, R.id.item_pass3, "field 'itemPass3'", TextView.class);
        target.itemPass4 = Utils.findRequiredViewAsType(source, R.id.item_pass4, "field 'itemPass4'", TextView.class);
        target.itemPass5 = Utils.findRequiredViewAsType(source, R.id.item_pass5, "field 'itemPass5'", TextView.class);
        target.itemPass6 = Utils.findRequiredViewAsType(source, R.id.item_pass6, "field 'itemPass6'", TextView.class);
        target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
        // Clickable views take two steps: findRequiredView returns the untyped View, which is kept
        // for the listener and unbind, and castView then checks and narrows it for the target's
        // field.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
        view2131296438 = view;
        // The debouncing listener filters out rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All thirteen listeners call this same method, so onViewClicked must tell the
                // views apart, for example by clicked.getId().
                target.onViewClicked(clicked);
            }
        });
        // Digit keys 1 to 9 follow the same find, cast, store and listen pattern, each with its
        // own id and private field.
        view = Utils.findRequiredView(source, R.id.key_1, "field 'key1' and method 'onViewClicked'");
        target.key1 = Utils.castView(view, R.id.key_1, "field 'key1'", TextView.class);
        view2131297644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_2, "field 'key2' and method 'onViewClicked'");
        target.key2 = Utils.castView(view, R.id.key_2, "field 'key2'", TextView.class);
        view2131297645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_3, "field 'key3' and method 'onViewClicked'");
        target.key3 = Utils.castView(view, R.id.key_3, "field 'key3'", TextView.class);
        view2131297646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_4, "field 'key4' and method 'onViewClicked'");
        target.key4 = Utils.castView(view, R.id.key_4, "field 'key4'", TextView.class);
        view2131297647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_5, "field 'key5' and method 'onViewClicked'");
        target.key5 = Utils.castView(view, R.id.key_5, "field 'key5'", TextView.class);
        view2131297648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_6, "field 'key6' and method 'onViewClicked'");
        target.key6 = Utils.castView(view, R.id.key_6, "field 'key6'", TextView.class);
        view2131297649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_7, "field 'key7' and method 'onViewClicked'");
        target.key7 = Utils.castView(view, R.id.key_7, "field 'key7'", TextView.class);
        view2131297650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_8, "field 'key8' and method 'onViewClicked'");
        target.key8 = Utils.castView(view, R.id.key_8, "field 'key8'", TextView.class);
        view2131297651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_9, "field 'key9' and method 'onViewClicked'");
        target.key9 = Utils.castView(view, R.id.key_9, "field 'key9'", TextView.class);
        view2131297652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // key0 is wired after key9 but uses the same handler as the other digits.
        view = Utils.findRequiredView(source, R.id.key_0, "field 'key0' and method 'onViewClicked'");
        target.key0 = Utils.castView(view, R.id.key_0, "field 'key0'", TextView.class);
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.key_delete, "field 'keyDelete' and method 'onViewClicked'");
        // The delete key is a RelativeLayout, not a TextView, so a layout that makes key_delete
        // another type fails the cast.
        target.keyDelete = Utils.castView(view, R.id.key_delete, "field 'keyDelete'", RelativeLayout.class);
        view2131297654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The get-code text is clickable too, and its clicks go to the same handler as the keypad.
        view = Utils.findRequiredView(source, R.id.item_get_code, "field 'itemGetCode' and method 'onViewClicked'");
        target.itemGetCode = Utils.castView(view, R.id.item_get_code, "field 'itemGetCode'", TextView.class);
        view2131297120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local before it is cleared at the end of this method.
        T target = this.target;
        // A second call, or a call after a failed clear, sees null here and throws instead of
        // touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target's fields stops the activity from holding these views after unbind,
        // so any later access to them in the activity sees null.
        target.mTopBar = null;
        target.itemTitle = null;
        target.itemPass = null;
        target.itemPass1 = null;
        target.itemPass2 = null;
        target.itemPass3 = null;
        target.itemPass4 = null;
        target.itemPass5 = null;
        target.itemPass6 = null;
        target.itemMsg = null;
        target.btnSure = null;
        target.key1 = null;
        target.key2 = null;
        target.key3 = null;
        target.key4 = null;
        target.key5 = null;
        target.key6 = null;
        target.key7 = null;
        target.key8 = null;
        target.key9 = null;
        target.key0 = null;
        target.keyDelete = null;
        target.itemGetCode = null;

        // Each listener captures the final target parameter, so removing it stops the view from
        // keeping the activity reachable; the private field is then cleared as well.
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131297644.setOnClickListener(null);
        view2131297644 = null;
        view2131297645.setOnClickListener(null);
        view2131297645 = null;
        view2131297646.setOnClickListener(null);
        view2131297646 = null;
        view2131297647.setOnClickListener(null);
        view2131297647 = null;
        view2131297648.setOnClickListener(null);
        view2131297648 = null;
        view2131297649.setOnClickListener(null);
        view2131297649 = null;
        view2131297650.setOnClickListener(null);
        view2131297650 = null;
        view2131297651.setOnClickListener(null);
        view2131297651 = null;
        view2131297652.setOnClickListener(null);
        view2131297652 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
        view2131297654.setOnClickListener(null);
        view2131297654 = null;
        view2131297120.setOnClickListener(null);
        view2131297120 = null;

        // Set to null last, so the check at the start of unbind only trips once the earlier
        // clearing steps have run.
        this.target = null;
    }
}
