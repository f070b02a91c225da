/*
 * Screen for building a scheme cycle. The user picks a cycle length of 1 to 10 days, which
 * rebuilds mList with one SchemeCycleBean per day, and taps a row to give that day a shift from a
 * picker. initView creates the adapter over mList and then fills the day and shift option lists
 * and hooks up the day-count picker. The adapter and both picker callbacks share the same mList
 * instance, so each change edits or clears that list in place and then calls notifyDataSetChanged.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.SchemeCycleAdapter;
import com.alvolio.manage.base.bean.SchemeCycleBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedWithContentView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/add/cycle/scheme/activity")
public class AddSchemeCycleActivity extends BaseVcActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_cycle_name)
    ItemSelectedAndEditView itemCycleName;
    @BindView(R.id.item_cycle_days)
    ItemSelectedWithContentView itemCycleDays;
    @BindView(R.id.item_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    /**
     * Stays null until initRecycleView runs, which is why the callbacks check it before notifying.
     */
    private SchemeCycleAdapter mAdapter = null;
    /**
     * Backing list handed to the adapter; it is cleared and refilled rather than reassigned so the
     * adapter keeps seeing the current rows.
     */
    private List<SchemeCycleBean> mList = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    private List<String> shifts = new ArrayList<>();

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.add_scheme_cycle));
    }

    @Override
    protected void initView() {
        initRecycleView();
        initClickListener();
    }

    private void initClickListener() {
        // Clearing first keeps the option lists from growing if this setup runs again.
        days.clear();
        // Day options are the strings "1" to "10", so a picker index n always stands for n+1 days.
        for (int i = 0; i < 10; i++) {
            days.add(String.valueOf(i + 1));
        }

        shifts.clear();
        // Six shift options are made from one fixed label with the index 0 to 5 appended, and the
        // rest-day string follows as the seventh and last choice.
        for (int i = 0; i < 6; i++) {
            shifts.add("早班  09:00 - 15:00" + i );
        }
        shifts.add(getString(R.string.rest));

        itemCycleDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps too close together are ignored, so only one picker opens.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // The currently shown day count goes to the picker along with the options.
                String value = itemCycleDays.getValue();
                PickerUtils.showBotomPicker(mActivity, days, value, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String item, int whichSelected) {
                        changeSelectValue(whichSelected);
                    }
                });
            }
        });
    }

    /**
     * Example: choosing the third day option gives whichSelected 2, so the field shows "3" and
     * mList is rebuilt with beans numbered 1, 2 and 3, discarding any shifts chosen before.
     */
    private void changeSelectValue(int whichSelected) {
        itemCycleDays.setValue(String.valueOf(whichSelected + 1));
        mList.clear();
        for (int i = 0; i < (whichSelected + 1); i++) {
            mList.add(new SchemeCycleBean(i + 1));
        }
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initRecycleView() {
        mAdapter = new SchemeCycleAdapter(mActivity,mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // position is the adapter position of the tapped child view, which lines up with
                // its index in mList.
                showSelectShift(position);
            }
        });
        // With nested scrolling off, the RecyclerView does not take part in nested scrolling with
        // an enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showSelectShift(final int index) {
        // The row's current name is passed to the picker along with the shift options.
        String name = mList.get(index).getName();
        PickerUtils.showBotomPicker(mActivity, shifts, name, new PickerUtils.ItemPickerCallBack() {
            @Override
            public void returnItem(String item, int whichSelected) {
                // index is captured as final, so the callback writes the chosen text into the bean
                // of the row that was tapped, even though it runs later.
                mList.get(index).setName(item);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_scheme_cycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so it needs the content view set by then to find the
        // annotated views.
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
