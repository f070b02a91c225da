/*
 * Shows an about screen: a rounded, shadowed card listing the app name, the installed version and
 * developer details. initTitle adds a back arrow and title to the top bar. initView styles the
 * card, reads the version from the package manager and fills the four text rows, three of them
 * straight from string resources.
 */
package com.alvolio.manage.activity.login;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.StringUtils;

/**
 * 关于我们：应用名称、版本号、开发者、开发时间
 */
@Route(path = "/info/system/activity")
public class SystemInfoActivity extends BaseVcActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_app_name)
    TextView itemAppName;
    @BindView(R.id.item_verson_name)
    TextView itemVersonName;
    @BindView(R.id.item_develop)
    TextView itemDevelop;
    @BindView(R.id.item_develop_time)
    TextView itemDevelopTime;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_info;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        doOnBackPressed();
                    }
                });
        mTopBar.setTitle(getString(R.string.about_us));
    }

    @Override
    protected void initView() {
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // Starts empty so that a failed lookup still leaves a value to format.
        String versionName = "";
        try {
            // Flag 0 requests no extra package data, and only versionName is read.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the trace is printed and the empty version is kept, so the screen still
            // opens.
            e.printStackTrace();
        }
        itemAppName.setText(getString(R.string.app_name));
        // update_version is used as a format pattern, and the version text is passed through
        // StringUtils.getStringText before it is inserted.
        itemVersonName.setText(String.format(getString(R.string.update_version), StringUtils.getStringText(versionName)));
        itemDevelop.setText(getString(R.string.app_developer));
        itemDevelopTime.setText(getString(R.string.app_develop_time));
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
