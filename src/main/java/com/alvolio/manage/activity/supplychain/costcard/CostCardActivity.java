/*
 * Shows a paged list of cost cards for the current department, either dish cards or
 * additional-item cards depending on the K_CURENT_TYPE extra, and lets the user filter, edit,
 * delete and email them. loadListData turns a 1-based page into a 0-based page_num for loadData,
 * and initData appends each response to mList. Filter state lives in fields: selectPos from the
 * status tags, drawerSelectPos from the drawer tags, and dishInfo and materailInfo, which are
 * copied from the drawer text fields only when ok is pressed. Editing opens the add screen for
 * result with request code 101, and the returned card is written back at pos.
 */
package com.alvolio.manage.activity.supplychain.costcard;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.CostCardAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DictBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomEamilDialogListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.CostCardResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomSendEmailDialog;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/cost/card/activity")
public class CostCardActivity extends BaseVcListActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.flow_style)
    TagFlowLayout flowStyle;
    @BindView(R.id.ed_storage_name)
    EditText edStorageName;
    @BindView(R.id.et_storage_code)
    EditText etStorageCode;
    @BindView(R.id.brush_select)
    TextView brushSelect;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.flow_select_time)
    TagFlowLayout flowSelectTime;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.item_title_dish_name)
    TextView itemTitleDishName;

    CostCardAdapter mAdapter;
    List<CostCardResponse.CoastBean> mList = new ArrayList<>();
    /**
     * Row index of the card last opened for editing. It is -1 until an edit or add area is tapped,
     * and onActivityResult writes the returned card at this index.
     */
    private int pos = -1;
    /**
     * Index of the chosen status tag from initFlowLayout. Index 0 sends an empty status, 1 sends
     * "0" and 2 sends "1".
     */
    private int selectPos = 0;
    /**
     * Stays empty unless SPUtil has a current department when initTitle runs. It is sent with the
     * list, delete and email requests.
     */
    private String dep_id = "";
    /**
     * Drawer filter texts. They are copied from the edit fields only on ok, so typing or reset
     * alone leaves them unchanged.
     */
    private String dishInfo = "";
    private String materailInfo = "";
    /**
     * Read from the intent in initTitle. A value of 1 selects the additional-item endpoint, the
     * adt_name field and report type 5; any other value selects the dish ones.
     */
    private int curentType =0;

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int limit) {
        // Page 1 is a fresh load, so the list is emptied and the adapter notified before the
        // request returns.
        if (page == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // loadData sends page - 1 as page_num, so page 1 goes out as 0.
        loadData((page - 1), limit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_card;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // A missing extra gives 0, which is dish mode.
        curentType = getIntent().getIntExtra("K_CURENT_TYPE",0);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(curentType==0?R.string.title_cost_card_dish:R.string.title_cost_card_addtional));
        RelativeLayout reportBtn = (RelativeLayout) View.inflate(mActivity, R.layout.layout_down_report, null);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        btnParams.rightMargin = DensityUtils.dip2px(mActivity,5);
        topbar.addRightView(reportBtn, R.id.right_btn, btnParams);
        reportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtil reports as a double click is ignored. The same guard
                // protects list item taps.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // The drawer is closed first so that it is not left open behind the email dialog.
                closeDrawer();
                showEmailDialog();
            }
        });

        label1.setText(getString(curentType==0?R.string.dish_info:R.string.dish_info2));
        label2.setText(getString(R.string.materail_info));
        itemTitleDishName.setText(getString(curentType==0?R.string.dish_name2:R.string.dish_addtional_name));
        edStorageName.setHint(getString(curentType==0?R.string.dish_info_hint:R.string.dish_info_hint2));
        etStorageCode.setHint(getString(R.string.materail_info_hint));
        // Status tags are shown only in dish mode. In additional mode they cannot be tapped, so
        // selectPos stays 0 and an empty status is sent.
        statusLayout.setVisibility(curentType==0?View.VISIBLE:View.GONE);

        if (SPUtil.getCurentDept() != null) {
            dep_id = "" + SPUtil.getCurentDept().getDep_ID();
        }
    }


    private void showEmailDialog() {
        CustomSendEmailDialog mCustomSendEmailDialog = new CustomSendEmailDialog(mActivity);
        mCustomSendEmailDialog.setCanceledOnTouchOutside(false);
        // The dialog opens with its split option unchecked.
        mCustomSendEmailDialog.setChecked(false);
        mCustomSendEmailDialog.setCustomEamilDialogListener(new CustomEamilDialogListener() {
            @Override
            public void onClickSure(String email, boolean selectSplit) {
                sendToEmail(email, selectSplit);
            }
        });
        mCustomSendEmailDialog.show();
    }

    private void sendToEmail(String email, boolean selectSplit) {
        if (mActivity == null) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        // Uses the same selectPos mapping as loadData; for example, selectPos 2 gives status "1".
        String status = selectPos == 0 ? "" : selectPos == 1 ? "0" : "1";
        request.put("email", email);
        // Additional mode sends report type 5 with the filter text as adt_name. Dish mode sends
        // type 4 with it as dish_name.
        if(curentType==1){
            request.put("report_type", "5");
            request.put("adt_name", dishInfo);
        }else{
            request.put("report_type", "4");
            request.put("dish_name", dishInfo);
        }

        request.put("dep_id", dep_id);
        request.put("status", status);
        request.put("source_name", materailInfo);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(request, "downloadCSV", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                // A code of 1 or more counts as success; otherwise the server's message is shown.
                if (response.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.send_to_email_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand so that the HUD is hidden and doFinal runs after a
                // failure too.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                doFinal();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Both fields are set before super.initView() so that this call already sees them.
        rlRefreshLayout = srlLayout;
        regEvent = true;
        super.initView();
        // initRv must run before the first refresh, because page 1 clears and notifies mAdapter.
        // initTag can run afterwards because loadData reads tagsTime only when drawerSelectPos is
        // above 0, and it starts at 0.
        initRv();
        onRefresh(srlLayout);
        initTag();
        initFlowLayout();
    }

    @Override
    public void doOnBackPressed() {
        // Back closes an open end drawer first and leaves the screen only when no drawer is open.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.doOnBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used in initRv. The card returned under K_NAME replaces the
        // row at pos, and only that row is redrawn.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            CostCardResponse.CoastBean cb = (CostCardResponse.CoastBean) data.getSerializableExtra("K_NAME");
            mList.set(pos, cb);
            mAdapter.notifyItemChanged(pos);
        }
    }

    @OnClick({R.id.brush_select, R.id.reset, R.id.ok})
    public void onViewClicked(View view) {
        // brush_select toggles the end drawer. reset clears the two text fields. ok copies them
        // into the filters and reloads.
        switch (view.getId()) {
            case R.id.brush_select:
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.reset:
                // Only the fields are cleared. dishInfo and materailInfo keep their old values
                // until ok is pressed.
                edStorageName.setText("");
                etStorageCode.setText("");
                break;
            case R.id.ok:
                closeDrawer();
                // The filters are captured here, and both loadData and sendToEmail read them
                // later.
                dishInfo = edStorageName.getText().toString();
                materailInfo = etStorageCode.getText().toString();
                onRefresh(srlLayout);
                break;
        }
    }

    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    private void initRv() {
        mAdapter = new CostCardAdapter(this, mList,curentType);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    // delete button of the item
                    case R.id.item_dele:
                        checkCanDelete(position);
                        break;
                    // edit button of the item
                    case R.id.item_cope:
                        // Both the edit button and layout_add open the same editor with the same
                        // extras. Each first records the row in pos so that the result can be
                        // written back.
                        pos = position;
                        ARouter.getInstance()
                                .build("/add/cost/card/activity")
                                .withSerializable("K_NAME", mList.get(position))
                                .withInt("K_CURENT_TYPE", curentType)
                                .navigation(CostCardActivity.this, 101);
                        break;
                    case R.id.layout_add:
                        pos = position;
                        ARouter.getInstance()
                                .build("/add/cost/card/activity")
                                .withSerializable("K_NAME", mList.get(position))
                                .withInt("K_CURENT_TYPE", curentType)
                                .navigation(CostCardActivity.this, 101);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Only shows the confirmation dialog; the delete request is sent from its sure button.
     */
    private void checkCanDelete(int position) {
        showDelDialog(position);
    }

    /**
     * 显示删除提示框
     */
    private void showDelDialog(int position) {
        CustomTipsDialog mCustomTipsDialog = new CustomTipsDialog(mActivity);
        mCustomTipsDialog.setSureText(getString(R.string.sure_text));
        mCustomTipsDialog.setCancelText(getString(R.string.cancel));
        mCustomTipsDialog.setMsg(getString(R.string.del_cost_card));
        mCustomTipsDialog.setCanceledOnTouchOutside(false);
        mCustomTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // The card is looked up by the position captured when the button was tapped, and a
                // null entry sends no request.
                CostCardResponse.CoastBean bean = mList.get(position);
                if (bean != null) {
                    delCost(position);
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        mCustomTipsDialog.show();
    }

    /**
     * Drawer tag entries. Their ids are -1, 0 and 1, and drawerSelectPos indexes this list.
     */
    List<DictBean> tagsTime = new ArrayList<>();
    private TagAdapter mTagAdapter = null;
    private int drawerSelectPos = 0;

    private void initTag() {
        // Entry 0 uses id -1; loadData never sends it because it only adds sts when
        // drawerSelectPos is above 0.
        tagsTime.add(new DictBean(-1, getString(R.string.tag_type_1)));
        tagsTime.add(new DictBean(0, getString(R.string.dish_list_type_1)));
        tagsTime.add(new DictBean(1, getString(R.string.dish_list_type_3)));

        mTagAdapter = new TagAdapter<DictBean>(tagsTime) {
            @Override
            public View getView(FlowLayout parent, int position, DictBean s) {
                LinearLayout tv = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_coat_card_right_tag,
                        flowStyle, false);
                TextView flowlayout_check = tv.findViewById(R.id.flowlayout_check);
                ImageView tagImg = tv.findViewById(R.id.tag_img);
                flowlayout_check.setText(s.getName());
                // The selected tag gets the highlight text color and background, and all others
                // get the plain ones.
                flowlayout_check.setTextColor(drawerSelectPos == position ? getResources().getColor(R.color.colorF46F24)
                        : getResources().getColor(R.color.color505050));
                tv.setBackgroundResource(drawerSelectPos == position ? R.drawable.bg_btn_supply_true : R.drawable.bg_btn_supply_false);
                // The image is shown only on the entry whose id is 1, the third tag.
                tagImg.setVisibility(tagsTime.get(position).getId() == 1 ? View.VISIBLE : View.GONE);
                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener mOnTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Picking a drawer tag only records and redraws the choice. The list reloads when
                // ok is pressed.
                drawerSelectPos = position;
                mTagAdapter.notifyDataChanged();
                return true;
            }
        };
        flowStyle.setAdapter(mTagAdapter);
        flowStyle.setOnTagClickListener(mOnTagClickListener);
    }

    private void initFlowLayout() {
        // Positions 0 to 2 here are the selectPos values that loadData and sendToEmail map to a
        // status.
        String[] strs = {getString(R.string.tag_type_1), getString(R.string.un_create), getString(R.string.has_create)};
        List<String> tags = Arrays.asList(strs);
        TagAdapter tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.item_flow_tag,
                        flowSelectTime, false);
                tv.setText(s);
                // The checked look comes from selectPos rather than from the layout's own
                // selection state, so notifyDataChanged redraws it.
                boolean checked = selectPos == position;
                tv.setChecked(checked);
                tv.setTypeface(checked ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener mOnTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Unlike the drawer tags, a status tag click reloads the list immediately.
                selectPos = position;
                tagAdapter.notifyDataChanged();
                onRefresh(srlLayout);
                return true;
            }
        };
        flowSelectTime.setAdapter(tagAdapter);
        flowSelectTime.setOnTagClickListener(mOnTagClickListener);
    }

    private void loadData(int page, int size) {
        Map<String, Object> request = new HashMap<>();
        String status = selectPos == 0 ? "" : selectPos == 1 ? "0" : "1";
        request.put("dep_id", dep_id);
        request.put("page_num", page);
        request.put("page_size", 20);
        request.put("status", status);
        if(curentType==1){
            request.put("adt_name", dishInfo);
        }else{
            request.put("dish_name", dishInfo);
        }
        request.put("source_name", materailInfo);
        // card_type carries curentType as a string, either "0" or "1".
        request.put("card_type", ""+curentType);
        // sts is added only for a drawer tag past the first. For example, drawerSelectPos 2 sends
        // sts 1.
        if(drawerSelectPos>0){
            request.put("sts", tagsTime.get(drawerSelectPos).getId());
        }

        // The request is logged before the token is added, so the log line carries no token.
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(request));
        request.put("token", SPUtil.getToken());
        // The endpoint follows curentType, the same as the name field chosen above.
        HttpUtil.sendRequest2(request, curentType==1?"getAdtCostList":"getCostcardList", new BaseVpObserver<BaseObj<CostCardResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CostCardResponse> response) {
                L.d("成功返回数据" + response.getData());
                // A success with null data leaves the list untouched.
                if (response.getCode() >= 1) {
                    if (response.getData() != null) {
                        initData(response.getData());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                doFinal();
            }
        });
    }

    /**
     * 加载数据
     */
    private void initData(CostCardResponse response) {
        // On a refresh the old rows are dropped and the no-more-data flag is reset, so that paging
        // can resume.
        if (isRefresh) {
            mList.clear();
            if (srlLayout != null) {
                srlLayout.setNoMoreData(false);
            }
        }
        // A missing or empty page marks the end of data. Any non-empty page is appended after the
        // current rows.
        if (response.getList() != null && !response.getList().isEmpty()) {
            mList.addAll(response.getList());
        } else {
            if (srlLayout != null) {
                srlLayout.setNoMoreData(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 用户删除成本卡
     */
    private void delCost(int position) {
        // Deletes the card at position by its id and removes the row locally only after the server
        // reports success.
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", dep_id);
        request.put("id", mList.get(position).getId());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(request));
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(request, "delCostcard", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                if (response.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    // The row is removed only on success, and notifyItemRemoved animates just that
                    // row.
                    mList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                // Here onComplete only hides the HUD.
                mActivity.hideHUD();

            }
        });
    }

}
