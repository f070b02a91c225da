/*
 * Lets the user pick the kind of promotion to create, then opens the create page for that kind.
 * The department id and name arrive in the intent from the promotion list, and each button passes
 * the department id on; only the full reduction page also receives the department name.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.ClickUtil;

/**
 * 优惠活动类型选择
 */
@Route(path = "/promotion/type/activity")
public class PromotionTypeActivity extends BaseVcActivity {

    @BindView(R.id.item_sale)
    Button itemSale;
    @BindView(R.id.item_sale_2)
    Button itemSale2;
    @BindView(R.id.item_sale_tejia)
    Button itemSaleTejia;
    @BindView(R.id.item_sale_maizeng)
    Button itemSaleMaizeng;
    @BindView(R.id.item_sale_compotion)
    Button itemSaleCompotion;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    /**
     * Default -1 when the intent has no department id; it is passed on as it is.
     */
    private int mDeptId = -1;
    private String mDeptName = "";


    @Override
    protected void initTitle() {

        Intent mIntent = getIntent();
        mDeptId = mIntent.getIntExtra("K_CURENT_DEPT_ID", -1);
        mDeptName = mIntent.getStringExtra("K_CURENT_DEPT_NAME");

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.prefer_active_type));
    }


    @Override
    protected void initView() {
        // Only the event flag is set here; the buttons get their clicks from the @OnClick handler
        // bound in onCreate.
        regEvent = true;


    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the five buttons, the top bar and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_sale, R.id.item_sale_2, R.id.item_sale_tejia, R.id.item_sale_maizeng, R.id.item_sale_compotion})
    public void onViewClicked(View view) {
        // A tap that ClickUtil counts as a double click is ignored, so no create page opens twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_sale:

                //计划优惠 - 单品折扣优惠
                ARouter.getInstance()
                        .build("/add/sale/prefer/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .navigation();
                break;
            case R.id.item_sale_2:

                //计划优惠 - 第二份优惠
                ARouter.getInstance()
                        .build("/add/sale/second/promotion/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .navigation();
                break;
            case R.id.item_sale_tejia:

                //计划优惠 - 限时特价优惠
                ARouter.getInstance()
                        .build("/add/sale/tejia/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .navigation();
                break;
            // The full reduction create page is reached by a route that differs from the one the
            // list uses to show a full reduction detail.
            case R.id.item_sale_compotion:

                //计划优惠 - 满减优惠
                ARouter.getInstance()
                        .build("/add/prefer/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withString("K_CURENT_DEPT_NAME", mDeptName)
                        .navigation();
                break;
            case R.id.item_sale_maizeng:

                //计划优惠 - 买赠优惠
                ARouter.getInstance()
                        .build("/add/sale/maizeng/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .navigation();
                break;
        }
    }
}
