/*
 * A small editor for one unit name that returns the entered text to whichever screen opened it. It
 * is reached through the "/add/unit/activity" route and fills its input from the K_NAME extra. On
 * save it sends back the name under the same K_NAME key with RESULT_OK, and it refuses an empty
 * name with a warning.
 */
package com.alvolio.manage.activity.supplychain.basic.unit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

@Route(path = "/add/unit/activity")
public class AddUnitActivity extends BaseVcListActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.unit_name)
    ItemSelectedAndEditView unitName;
    @BindView(R.id.save)
    TextView save;
    /**
     * Holds the K_NAME extra. It is null when the extra is absent, because getStringExtra returns
     * null for a missing key.
     */
    String name = "";

    @Override
    protected void initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(R.string.add_unit));
        // UnitManageActivity passes "" when adding a unit and the current name when renaming one,
        // so the field opens blank or prefilled.
        name = getIntent().getStringExtra("K_NAME");
        unitName.setValue(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Left empty: this screen shows no list, so the base class's paged-load hook has nothing to
     * fetch.
     */
    @Override
    public void loadListData(SmartRefreshLayout rlRefreshLayout, int num, int size) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_unit;
    }


    @OnClick(R.id.save)
    public void onViewClicked() {
        // An empty name stops here. The activity stays open and no result is set, so the caller
        // gets nothing until a valid save.
        if (StringUtils.isEmpty(unitName.getValue())) {
            ToastUtils.showTipsWarning(getString(R.string.enter_dish_unit_1));
            return;
        }
        Intent intent = new Intent();
        // The caller reads this same K_NAME key in onActivityResult.
        intent.putExtra("K_NAME",unitName.getValue());
        setResult(RESULT_OK,intent);
        // setResult comes before finish so the caller receives RESULT_OK together with this
        // intent.
        finish();

    }
}
