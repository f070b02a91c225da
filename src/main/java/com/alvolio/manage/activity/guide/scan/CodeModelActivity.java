/*
 * Lets the user choose one of two code types from a list and then opens the matching setup screen.
 * The list labels and the next-step routes depend on the static StringUtils.orderModelId, which
 * OrderModelActivity sets before opening this screen; StringUtils.first decides whether the second
 * entry can be picked. The current department, read from SPUtil in initTitle, supplies the id
 * passed to later screens; when it is null the second option and the item_text link do nothing.
 * The selected entry is held in weekBean and read when next is pressed.
 */
package com.alvolio.manage.activity.guide.scan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.FourBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/code/model/activity")
public class CodeModelActivity extends BaseVcActivity {

    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_text)
    TextView itemText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.next)
    QMUIRoundButton next;

    /**
     * Holds two FourBean entries: str1 is the option id ("0" or "1") and str4 is "1" when the
     * entry may be selected.
     */
    List<FourBean> mList = new ArrayList<>();
    ModelAdapter mAdapter;
    /**
     * Current selection; starts as the first entry and changes only through the item click
     * listener.
     */
    FourBean weekBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        // The layout is shared with OrderModelActivity, and this screen alone makes item_text
        // visible.
        itemText.setVisibility(View.VISIBLE);
        itemTitle.setText(getString(R.string.code_model));
        // Cached department; may be null, which later blocks the dept-based routes.
        curentDept = SPUtil.getCurentDept();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {


        // With orderModelId "1" the labels come from the tab_code strings, otherwise from
        // dep_code. This first entry is always selectable (str4 "1").
        weekBean = new FourBean("0", getString(StringUtils.orderModelId.equals("1") ? R.string.tab_code_1 : R.string.dep_code_1), getString(R.string.code_type1_hint), "1");
        mList.add(weekBean);
        // The second entry is selectable only when StringUtils.first is not 0; for example, first
        // == 0 gives str4 "0", and taps on it are ignored.
        mList.add(new FourBean("1", getString(StringUtils.orderModelId.equals("1") ? R.string.tab_code_2 : R.string.dep_code_2), getString(R.string.code_type2_hint), StringUtils.first != 0 ? "1" : "0"));

        mAdapter = new ModelAdapter(this, mList);
        // Index 0 matches the initial weekBean, so the highlighted row and the stored choice
        // agree.
        mAdapter.setIndex(0);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Taps on disabled entries leave both the highlight and weekBean unchanged; for
                // enabled ones the index and weekBean change together, then the whole list is
                // redrawn.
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


    /**
     * Assigned in initTitle; stays null when SPUtil has no current department.
     */
    private DeptListResponse curentDept = null;

    @OnClick({R.id.next, R.id.item_text})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.next:
                // Option "0" ignores the department: with orderModelId "2" it opens code style,
                // and any other value opens generate code.
                if (weekBean.getStr1().equals("0")) {
                    if (StringUtils.orderModelId.equals("2")) {
                        // K_NAME is true only when a department config exists and its qr_code is
                        // non-empty.
                        ARouter.getInstance().build("/code/style/activity").withBoolean("K_NAME", SPUtil.getDepConfig() != null && StringUtils.isNotEmpty(SPUtil.getDepConfig().getQr_code())).navigation();
                    } else {
                        ARouter.getInstance().build("/generate/code/activity").navigation();
                    }
                } else {
                    // Option "1" needs a department id, so without one the tap does nothing.
                    if (curentDept == null) {
                        return;
                    }

                    // orderModelId "2" opens the department code screen; any other value opens
                    // table management with K_CODE 1. Both pass the department id.
                    if (StringUtils.orderModelId.equals("2")) {
                        ARouter.getInstance().build("/dep/code/activity").withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).navigation();
                    } else {
                        ARouter.getInstance().build("/table/manage/activity").withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).withInt("K_CODE", 1).navigation();

                    }
                }

                break;
            case R.id.item_text:
                if (curentDept == null) {
                    return;
                }
                // The format arguments fill the H5 URL template in order: token, department id,
                // then current language.
                RouterCenter.toWebActivity(String.format(H5Url.H5URL_MATERIALS_MALL_CENTER, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                break;
        }
    }
}
