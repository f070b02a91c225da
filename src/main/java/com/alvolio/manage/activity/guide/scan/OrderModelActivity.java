/*
 * Lets the user pick between table-code ordering (id "1") and department-code ordering (id "2"),
 * then stores the choice in the static StringUtils.orderModelId for CodeModelActivity to read.
 * Which options are enabled comes from the K_CODE intent extra and the business mode saved in
 * SPUtil, computed in initTitle and applied when initView builds the list. The first enabled
 * option is preselected; if neither is enabled nothing is selected and next only shows a warning.
 * Where next goes depends on the choice and on StringUtils.first.
 */
package com.alvolio.manage.activity.guide.scan;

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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.ModelAdapter;
import com.alvolio.manage.base.bean.FourBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点餐方式选择
 */
@Route(path = "/order/model/activity")
public class OrderModelActivity extends BaseVcActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.next)
    QMUIRoundButton next;

    /**
     * Two FourBean entries: str1 is the ordering id and str4 is "1" when the entry can be chosen.
     */
    List<FourBean> mList = new ArrayList<>();
    ModelAdapter mAdapter;
    FourBean weekBean;
    String model;
    /**
     * Default "0" is replaced in initTitle by the K_CODE extra, which may be absent.
     */
    String scanType = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both flags stay true until initTitle recomputes them from the mode and scan type.
     */
    boolean isEnable1 = true;
    boolean isEnable2 = true;

    @Override
    protected void initTitle() {
        scanType = getIntent().getStringExtra("K_CODE");
        model = SPUtil.getBusinessMode();
        // Table code needs a mode other than "0" and a scan type of "0" or "1". For example, mode
        // "1" with scan type "0" gives isEnable1 true and isEnable2 false.
        isEnable1 = !"0".equals(StringUtils.getStringText(model)) && ("0".equals(StringUtils.getStringText(scanType)) || "1".equals(StringUtils.getStringText(scanType)));
        // Department code needs a mode other than "1" and a scan type of "0" or "2".
        isEnable2 = !"1".equals(StringUtils.getStringText(model)) && ("0".equals(StringUtils.getStringText(scanType)) || "2".equals(StringUtils.getStringText(scanType)));
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {
        mList.add(new FourBean("1", getString(R.string.model_table_code), getString(R.string.model_table_code_hint), isEnable1 ? "1" : "0"));
        mList.add(new FourBean("2", getString(R.string.model_dep_code), getString(R.string.model_dep_code_hint), isEnable2 ? "1" : "0"));
        mAdapter = new ModelAdapter(this, mList);
        // The first enabled entry is preselected; with both disabled, weekBean is null and index
        // -1 highlights nothing.
        if (isEnable1) {
            weekBean = mList.get(0);
            mAdapter.setIndex(0);
        } else if (isEnable2) {
            weekBean = mList.get(1);
            mAdapter.setIndex(1);
        } else {
            weekBean = null;
            mAdapter.setIndex(-1);

        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Disabled entries ignore taps; for enabled ones the highlight and weekBean are
                // updated together before the redraw.
                if ("1".equals(mList.get(i).getStr4())) {
                    mAdapter.setIndex(i);
                    weekBean = mList.get(i);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }


    @OnClick({R.id.next})
    public void onViewClicked() {
        // Only reachable when neither option was enabled, since any enabled option is preselected
        // and a selection can change but never clear.
        if (weekBean == null) {
            ToastUtils.showTipsWarning("请先选择点餐形式");
            return;
        }
        // Written before navigating because CodeModelActivity reads orderModelId for its labels
        // and routes.
        StringUtils.orderModelId = weekBean.getStr1();
        // Only first == 0 together with table code goes to the scan model screen; every other case
        // goes to the code model screen.
        if (StringUtils.first == 0) {
            if (weekBean.getStr1().equals("1")) {
                ARouter.getInstance().build("/scan/model/activity").navigation();
            } else {
                ARouter.getInstance().build("/code/model/activity").navigation();
            }
        } else {
            ARouter.getInstance().build("/code/model/activity").navigation();
        }
    }
}
