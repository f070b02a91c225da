/*
 * Shows the menu of table QR-code settings with three entries. One generates codes, one opens
 * table management for the current department, and one only shows a coming-soon tip. Table
 * management reads the current department from stored preferences and passes its id, along with
 * K_CODE 1, to the table page.
 */
package com.alvolio.manage.activity.scanorder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

@Route(path = "/table/code/setting/activity")
public class TableCodeSettingActivity extends BaseVcActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.generate_code)
    LinearLayout generateCode;
    @BindView(R.id.table_manage)
    LinearLayout tableManage;
    @BindView(R.id.go_mjoy_buy)
    TextView goMjoyBuy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_code_setting;
    }

    /**
     * Nothing is set up here; the title bar is set in initTitle and the views are bound in
     * onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.table_code_setting));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.generate_code, R.id.table_manage, R.id.go_mjoy_buy})
    public void onViewClicked(View view) {
        // A repeated tap on the same view is caught by the double-click check and dropped before
        // any case runs.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.generate_code:
                ARouter.getInstance().build("/generate/code/activity").navigation();
                break;
            case R.id.table_manage:
                DeptListResponse curentDept = SPUtil.getCurentDept();
                // When no current department is stored, the tap is ignored without a message and
                // nothing opens.
                if (curentDept == null) {
                    return;
                }
                // K_CURENT_DEPT_ID is the same key ScanPayActivity reads for its department id;
                // K_CODE is passed as the int 1 here.
                ARouter.getInstance().build("/table/manage/activity").withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).withInt("K_CODE", 1).navigation();
                break;
            case R.id.go_mjoy_buy:
                // This entry only shows a warning tip and opens no page.
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            default:
                break;
        }

    }
}
