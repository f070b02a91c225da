/*
 * Lets the user choose one of three modes through three checkboxes that behave as a single-choice
 * group. Each click sets model to 1, 0 or 2 and leaves only the clicked box checked. When doSave
 * runs, the current mode is posted in a PULISH_ADD_NEW_DEP event for subscribers to pick up. A
 * hint label shows two string resources on separate lines.
 */
package com.alvolio.manage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other code can build it by path.
 */
@Route(path = "/dep/model/fragment")
public class DepModelFragment extends BaseVcListFragment {
    @BindView(R.id.check_table)
    CheckBox checkTable;
    @BindView(R.id.check_call_number)
    CheckBox checkCallNumber;
    @BindView(R.id.check_both_two)
    CheckBox checkBothTwo;
    Unbinder unbinder;
    @BindView(R.id.model_call_number_hint)
    TextView modelCallNumberHint;

    /**
     * Set in initView and not read anywhere else in this class.
     */
    private Activity mActivity;
    // 1 = table, 0 = call number, 2 = both
    private int model = 1;

    @Override
    protected void initView() {
        // Set before the base initView runs.
        regEvent = true;
        super.initView();
        mActivity = getActivity();

        // The two hint strings are joined with a newline so they show on two lines.
        modelCallNumberHint.setText(getString(R.string.model_call_number_hint) + "\n" + getString(R.string.model_call_number_hint2));
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dep_model;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void loadListData(SmartRefreshLayout layout, int page, int pageSize) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Clicking a checkbox toggles it before this runs, so re-clicking an already checked box would
     * uncheck it. setChecked(true) checks it again, and the other two are cleared so exactly one
     * stays checked.
     */
    @OnClick({R.id.check_call_number, R.id.check_both_two, R.id.check_table})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_table:
                model = 1;
                checkTable.setChecked(true);
                checkCallNumber.setChecked(false);
                checkBothTwo.setChecked(false);
                break;
            case R.id.check_call_number:
                model = 0;
                checkTable.setChecked(false);
                checkCallNumber.setChecked(true);
                checkBothTwo.setChecked(false);
                break;
            case R.id.check_both_two:
                model = 2;
                checkTable.setChecked(false);
                checkCallNumber.setChecked(false);
                checkBothTwo.setChecked(true);
                break;
        }
    }

    @Override
    public void doSave() {
        super.doSave();
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_ADD_NEW_DEP, model));
    }
}
