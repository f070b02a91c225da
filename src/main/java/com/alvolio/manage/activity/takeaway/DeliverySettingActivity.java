/*
 * Shows the delivery settings screen: a top bar with a title and a back button that calls
 * doOnBackPressed. The layout is bound in onCreate, so mTopBar is set before the base class calls
 * initTitle. initView has no work, and the screen loads no data.
 */
package com.alvolio.manage.activity.takeaway;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;

@Route(path = "/delivery/setting/activity")
public class DeliverySettingActivity extends BaseVcActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_setting;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.delivery_setting));
    }

    /**
     * Left empty because the screen has no data to load and no views to set up.
     */
    @Override
    protected void initView() {

    }

    /**
     * ButterKnife.bind fills mTopBar through the matching binding class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override protected String getCurentPageName() {
        return null;
    }
}
