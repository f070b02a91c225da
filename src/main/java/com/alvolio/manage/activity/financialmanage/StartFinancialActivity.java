/*
 * Screen at route "/financial/supply/activity" offering a confirm button and a "next time" link.
 * The confirm button is enabled only when the stored permissions include the collection-account
 * role key; tapping it opens the add-receive-account route with K_CODE set to 1. The other link
 * runs doOnBackPressed. View fields are filled by ButterKnife.bind in onCreate, so they stay null
 * until that call.
 */
package com.alvolio.manage.activity.financialmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.SPUtil;

@Route(path = "/financial/supply/activity")
public class StartFinancialActivity extends BaseVcActivity {

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_next_time)
    TextView itemNextTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_financial;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills btnSure and itemNextTime and attaches the click handler; anything touching them
        // must run after this.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        // Button state follows the permission check each time initTitle runs; when disabled it
        // does not deliver clicks, so the btn_sure branch below is reached only with the
        // permission.
        if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey())) {
            btnSure.setEnabled(true);
        } else {
            btnSure.setEnabled(false);
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {
        regEvent = true;
    }


    @OnClick({R.id.btn_sure, R.id.item_next_time})
    public void onViewClicked(View view) {
        // A second, app-level double-click filter on top of the binding's own debouncing; a
        // repeated tap returns without navigating.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                // Opens the add-account screen, passing K_CODE 1 as its only extra.
                ARouter.getInstance().build("/add/receive/account/activity").withInt("K_CODE", 1).navigation();
                break;
            case R.id.item_next_time:
                // Skipping the setup leaves the screen the same way a back press would.
                doOnBackPressed();
                break;
        }
    }

}
