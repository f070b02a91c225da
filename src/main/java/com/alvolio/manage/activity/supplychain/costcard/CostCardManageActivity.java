/*
 * Shows a menu screen with two shadowed cards that both open the activity routed at
 * /cost/card/activity. The first card passes K_CURENT_TYPE as 0 and the second passes 1.
 * ButterKnife attaches the views and the click handler in onCreate, the top bar gets a back button
 * and a title, and initView rounds and shadows both cards with shared QMLayoutConstance values.
 */
package com.alvolio.manage.activity.supplychain.costcard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;

@Route(path = "/manage/cost/card/activity")
public class CostCardManageActivity extends BaseVcActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_card_manage;
    }

    @Override
    protected void initTitle() {
        mTopbar
                .addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnBackPressed();
                    }
                });

        mTopbar.setTitle(getString(R.string.cost_card_manage));
    }

    @Override
    protected void initView() {
        initQmui();
    }

    private void initQmui() {
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the activity's window, so this call follows
        // super.onCreate; the @BindView fields stay null until it returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_layout1, R.id.item_layout2})
    public void onViewClicked(View view) {
        // A click that ClickUtil reports as a double click is dropped before any navigation, so a
        // fast second tap does not open the target screen twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_layout1: {
                // The same route serves both cards and only the K_CURENT_TYPE extra differs, so
                // the receiving screen has to read it to tell which card was tapped.
                ARouter.getInstance().build("/cost/card/activity").withInt("K_CURENT_TYPE",0).navigation();
            }
            break;
            case R.id.item_layout2: {
                ARouter.getInstance().build("/cost/card/activity").withInt("K_CURENT_TYPE",1).navigation();

            }
            break;
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
