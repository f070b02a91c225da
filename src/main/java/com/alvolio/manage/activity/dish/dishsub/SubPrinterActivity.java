/*
 * Shows the printer entries passed in under "K_MATTER_LIST" and lets the user toggle each entry's
 * iscash flag by tapping its row. Save returns the list as "printList" with RESULT_OK and closes
 * the screen. Taps change the entries in place, so the list returned is the one the adapter shows.
 */
package com.alvolio.manage.activity.dish.dishsub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PrintTipAdapter;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/sub/printer/activity")
public class SubPrinterActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.itemSave)
    TextView itemSave;

    private PrintTipAdapter printTipAdapter;
    /**
     * Entries from the launching intent; taps toggle them in place, and the whole list is returned
     * on save.
     */
    private List<PointResponse> printList = new ArrayList<>();

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.sub_print));
        Intent intent = getIntent();
        List<PointResponse> list = (List<PointResponse>) intent.getSerializableExtra("K_MATTER_LIST");
        printList.addAll(list);
    }

    @Override
    protected void initView() {
        initPrint();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every entry is returned, changed or not, and the screen then closes.
     */
    @OnClick(R.id.itemSave)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("printList", (Serializable) printList);
        setResult(Activity.RESULT_OK, intent);
        doOnBackPressed();
    }


    private void initPrint() {
        printTipAdapter = new PrintTipAdapter(mActivity, printList);
        printTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointResponse bean = printList.get(position);
                // Toggle rule: "0" becomes "1", and any other value becomes "0". Example: "1"
                // gives "0", and "0" gives "1".
                if (StringUtils.getStringText(bean.getIscash()).equals("0")) {
                    bean.setIscash("1");
                } else {
                    bean.setIscash("0");
                }
                // Only the tapped row is rebound.
                printTipAdapter.notifyItemChanged(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(printTipAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_printer;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

}
