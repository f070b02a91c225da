/*
 * Lets the user pick a business model for a store being set up, then hands the choice to the next
 * setup step. The shared store-setup map is read from SPUtil when the title is initialised. Three
 * options fill a RecyclerView through ModelAdapter, and each tap moves both the adapter's
 * highlight index and weekBean. Next writes the chosen code into the map under business_model,
 * copies it into the static StringUtils.quick that QuickSettingActivity later reads, saves the map
 * and routes to /dep/num/activity; Pre goes back.
 */
package com.alvolio.manage.activity.guide.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.adapter.ModelAdapter;
import com.alvolio.manage.base.bean.FourBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 经营模式选择
 */
@Route(path = "/dep/model/activity")
public class DepModelActivity extends BaseVcActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(com.alvolio.manage.R.id.next)
    QMUIRoundButton next;

    @BindView(com.alvolio.manage.R.id.pre)
    QMUIRoundButton pre;

    ModelAdapter mAdapter;
    /**
     * Row order here is the adapter order, so a click position indexes straight into this list.
     */
    List<FourBean> mList = new ArrayList<>();
    /**
     * Currently chosen option; it starts as the first row so Next works even if the user never
     * taps.
     */
    FourBean weekBean;

    @Override
    protected int getLayoutId() {
        return com.alvolio.manage.R.layout.activity_dep_model;
    }

    @Override
    protected void initTitle() {
        // Next adds business_model to this same map and saves it back, so keys stored by earlier
        // steps carry through.
        request = SPUtil.getDepMap();
    }

    @Override
    protected void initView() {
        regEvent = true;
        weekBean = new FourBean("1", getString(com.alvolio.manage.R.string.model_table), getString(com.alvolio.manage.R.string.model_table_hint), "1");
        mList.add(weekBean);
        mList.add(new FourBean("0", getString(com.alvolio.manage.R.string.model_number), getString(com.alvolio.manage.R.string.model_call_number_hint) + "\n" + getString(com.alvolio.manage.R.string.model_call_number_hint2), "1"));
        mList.add(new FourBean("2", getString(com.alvolio.manage.R.string.model_mix), getString(com.alvolio.manage.R.string.model_mix_hint), "1"));
        mAdapter = new ModelAdapter(this, mList);
        // Index 0 matches weekBean's default, keeping the highlighted row and the submitted option
        // in step.
        mAdapter.setIndex(0);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setIndex(position);
                weekBean = mList.get(position);
                // Redraws every row, which clears the old highlight and marks the new one.
                mAdapter.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    Map request;

    @OnClick({com.alvolio.manage.R.id.pre, com.alvolio.manage.R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.alvolio.manage.R.id.pre:
                doOnBackPressed();
                break;
            case com.alvolio.manage.R.id.next:
                // The code string is parsed with Integer.parseInt, so a non-numeric getStr1 value
                // would throw NumberFormatException here.
                request.put("business_model", Integer.parseInt(weekBean.getStr1()));
                // Static handoff read by QuickSettingActivity.initView, where a value of 0 hides
                // its item text.
                StringUtils.quick = Integer.parseInt(weekBean.getStr1());

                SPUtil.setDepMap(request);
                ARouter.getInstance().build("/dep/num/activity").navigation();
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean isFullWindow() {
        return true;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
