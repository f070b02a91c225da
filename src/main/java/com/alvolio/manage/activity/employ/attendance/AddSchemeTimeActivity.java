/*
 * Screen that lists scheme times and offers a title-bar button that opens a dialog for adding a
 * time. It reuses the layout of the scheme-shift screen and SchemeShiftAdapter, and differs from
 * that screen only in its title, button text, dialog class and row strings. initTitle builds the
 * back button, the title and the add button. initView fills mList with eight fixed time rows. The
 * dialog's sure and cancel callbacks are empty, so confirming the dialog leaves the list
 * unchanged.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.SchemeShiftAdapter;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.CustomAddSchemeTimeListener;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.widget.CustomAddSchemeTimeDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/add/time/scheme/activity")
public class AddSchemeTimeActivity extends BaseVcActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.item_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    /**
     * Created in initTitle and attached to the top bar as its right-hand view.
     */
    private TextView mRightBtn = null;
    private SchemeShiftAdapter mAdapter = null;
    private List<String> mList = new ArrayList<>();

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.scheme_time_list));
        // Inflated with no parent; addRightView below supplies the layout params.
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mRightBtn.setText(getString(R.string.add_scheme_time));
        // The button wraps its text, fills the bar's height and sits 15 dp, converted to pixels,
        // from the right edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = DensityUtils.dip2px(mActivity, 15);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // The dialog opens only for taps that pass the repeat-click check.
                showAddSchemeTimeDialog();
            }
        });
    }

    private void showAddSchemeTimeDialog() {
        // A fresh dialog is made on each accepted tap, so no state carries over between openings.
        CustomAddSchemeTimeDialog mDialog = new CustomAddSchemeTimeDialog(mActivity);
        mDialog.setCustomAddSchemeTimeListener(new CustomAddSchemeTimeListener() {
            @Override
            public void onClickSure(String startHour, String startMinute, String endHour, String endMinute) {

            }

            @Override
            public void onClickCancel() {

            }
        });
        // Touching outside the dialog does not dismiss it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setActivity(mActivity);
        mDialog.show();
    }

    @Override
    protected void initView() {
        initRecycleView();
    }

    private void initRecycleView() {
        // Appends eight rows, each a fixed time label with the index 0 to 7 appended; the list is
        // not cleared first.
        for (int i = 0; i < 8; i++) {
            mList.add("09:00 - 15:00    宽限时间 10min" + i);
        }

        mAdapter = new SchemeShiftAdapter(mActivity,mList,true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        // The same layout as the scheme-shift screen is used, so both binding classes expect the
        // same view ids.
        return R.layout.activity_add_scheme_shift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the annotated views can be found in the content
        // view.
        ButterKnife.bind(this);
    }


    @Override
    protected String getCurentPageName() {
        return null;
    }


    @OnClick(R.id.item_save)
    public void onViewClicked(View view) {
        // A tap is dropped when it comes too soon after the previous one.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
        }
    }
}
