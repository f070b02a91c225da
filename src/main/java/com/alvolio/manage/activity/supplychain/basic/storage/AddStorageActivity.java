/*
 * Form screen for one storehouse, opened by route with a name and a code in the K_NAME and K_CODE
 * extras. It shows the two values for editing. On save it checks that both are filled and returns
 * them to the caller under the same keys as a RESULT_OK result. It does no network work, and its
 * list-loading hook is empty.
 */
package com.alvolio.manage.activity.supplychain.basic.storage;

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

@Route(path = "/add/storage/activity")
public class AddStorageActivity extends BaseVcListActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.storage_code)
    ItemSelectedAndEditView storageCode;
    @BindView(R.id.storage_name)
    ItemSelectedAndEditView storageName;
    @BindView(R.id.save)
    TextView save;

    /**
     * These fields keep the values passed in at start; save reads the edit views directly, so
     * later edits never change them.
     */
    String name = "";
    String code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_storage;
    }

    @Override
    protected void initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(R.string.add_storage));

        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not put the extra; the storage list
        // always passes both keys, using empty strings when adding.
        name = intent.getStringExtra("K_NAME");
        code = intent.getStringExtra("K_CODE");

        storageName.setValue(name);
        storageCode.setValue(code);

    }

    @Override
    public void loadListData(SmartRefreshLayout layout, int curPageNo, int pageSize) {

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // The code is checked before the name, so when both are blank only the code warning shows;
        // the result is set only when both hold text.
        if (storageCode.getValue().isEmpty()){
            ToastUtils.showTipsWarning(getString(R.string.storage_code_hint));
        }else if (StringUtils.isEmpty(storageName.getValue())){
            ToastUtils.showTipsWarning(getString(R.string.storage_name_hint));
        }else {
            Intent intent1 = new Intent();
            // The keys match those the caller reads in onActivityResult; leaving with the back
            // button sets no result, so the caller receives RESULT_CANCELED.
            intent1.putExtra("K_NAME",storageName.getValue());
            intent1.putExtra("K_CODE",storageCode.getValue());
            setResult(RESULT_OK,intent1);
            finish();
        }
    }
}
