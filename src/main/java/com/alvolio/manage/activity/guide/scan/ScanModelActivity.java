/*
 * Lets the user pick one of three scan-and-pay modes from a single-choice list and passes the
 * choice on to the next setup screen. initView builds the three FourBean rows and hands them to
 * ModelAdapter with row 0 preselected. As the user taps, weekBean keeps pointing at the selected
 * row. Pressing the next button copies that row's getStr1() value into the static
 * StringUtils.scanModelId, then routes to "/code/model/activity".
 */
package com.alvolio.manage.activity.guide.scan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/scan/model/activity")
public class ScanModelActivity extends BaseVcActivity {


    @BindView(com.alvolio.manage.R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.alvolio.manage.R.id.next)
    QMUIRoundButton next;

    ModelAdapter mAdapter;
    List<FourBean> mList = new ArrayList<>();
    /**
     * The currently selected row. It starts as the first row, so next works even if the user never
     * taps the list.
     */
    FourBean weekBean;

    @Override
    protected void initView() {
        weekBean = new FourBean("1",getString(com.alvolio.manage.R.string.scan_and_pay_qian),"","1");
        mList.add(weekBean);
        mList.add(new FourBean("2",getString(com.alvolio.manage.R.string.scan_and_pay),"","1"));
        mList.add(new FourBean("3",getString(com.alvolio.manage.R.string.only_order),"","1"));

        mAdapter = new ModelAdapter(this, mList);
        // Position 0 matches weekBean, so the highlighted row and the saved choice agree before
        // any tap.
        mAdapter.setIndex(0);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the adapter's highlight index and weekBean together, then redraws every
                // row so the old highlight clears.
                mAdapter.setIndex(position);
                weekBean = mList.get(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initTitle() {
        itemTitle.setText(getString(com.alvolio.manage.R.string.scan_model));
        getIntent();

    }

    @Override
    protected int getLayoutId() {
        return com.alvolio.manage.R.layout.activity_order_model;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the matching
        // _ViewBinding class.
        ButterKnife.bind(this);
    }


    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).statusBarColor(statusBarColor).statusBarDarkFont(true, 0.2f).autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }

    @OnClick(com.alvolio.manage.R.id.next)
    public void onViewClicked() {

        // This is shared static state: the value outlives this screen and is what the next route
        // starts from.
        StringUtils.scanModelId = weekBean.getStr1();
        ARouter.getInstance().build("/code/model/activity").navigation();
    }

}
