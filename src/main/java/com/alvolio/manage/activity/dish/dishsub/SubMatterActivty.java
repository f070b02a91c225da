/*
 * Lets the user edit the add-on items attached to a dish and hands the changes back to the caller.
 * The list passed in is split into items still selected and items already marked deleted (rec_sts
 * "1"). The ids, ref ids and max counts of the selected items are kept as a baseline. The
 * department's full catalogue is then fetched, and every catalogue entry whose id is in the
 * baseline is marked checked. Adding opens a picker that edits the checked flags of that
 * catalogue, and its result rebuilds the selected and deleted lists. Saving gives each item a
 * status code and returns all of them under "addList".
 */
package com.alvolio.manage.activity.dish.dishsub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.SelectMatterListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.SelectMatterAdapterListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/sub/matter/activity")
public class SubMatterActivty extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_add_jialiao)
    TextView itemAddJialiao;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.itemSave)
    TextView itemSave;

    /**
     * Department config read from SPUtil; only its additional switch is used here, to set
     * showAddMore.
     */
    private DepConfigResponse mDepConfigResponse = null;
    /**
     * Full catalogue, filled from the server or from the picker's result; its checked flags decide
     * which items are selected.
     */
    protected List<MatterResponse> jialiaoList = new ArrayList<>();
    /**
     * Items currently selected and shown in the list; it is handed to the adapter, which is
     * refreshed after each change.
     */
    private List<MatterResponse> jialiaoTags = new ArrayList<>();
    /**
     * Items returned with status "1": those already marked deleted on entry plus baseline items
     * the user removed here.
     */
    private List<MatterResponse> jialiaoDeleteTags = new ArrayList<>();
    /**
     * Ids, as strings, of the items selected on entry; they tell new items from existing ones and
     * decide whether a removed item becomes a deletion.
     */
    private List<String> jialiaoIds = new ArrayList<>();
    /**
     * Ref ids of the entry items keyed by id string, copied back onto items when saving.
     */
    private Map<String, Integer> refIdsMap = new HashMap<>();
    /**
     * Max counts as received on entry, compared on save to spot a changed count.
     */
    private Map<String, Integer> maxNumsMap = new HashMap<>();
    /**
     * Max counts captured just before the picker opens and restored onto checked items when it
     * returns, so counts set on this screen survive the round trip.
     */
    private Map<String, Integer> lastMaxNumsMap = new HashMap<>();
    /**
     * True only when the department config's additional switch is "1"; it enables count editing in
     * the adapter and status "3" on save.
     */
    private boolean showAddMore = false;


    private SelectMatterListAdapter mSelectMatterListAdapter = null;
    /**
     * Entry list from "K_MATTER_LIST", kept as the snapshot that getJiaoliaoList rereads for
     * deletions already pending on entry.
     */
    List<MatterResponse> pause = new ArrayList<>();

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.sub_matter));
        Intent intent = getIntent();
        // The caller passes the current add-on list here; initData later splits it into selected
        // and deleted items.
        List<MatterResponse> list = (List<MatterResponse>) intent.getSerializableExtra("K_MATTER_LIST");
        pause.addAll(list);
    }

    @Override
    protected void initView() {
        regEvent = true;
        // Order matters: initConfig sets mDeptId and showAddMore before the adapter is built and
        // before initData requests the catalogue, and requestMatter does nothing while mDeptId is
        // -1.
        initConfig();
        initJialiaoTagView();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_add_jialiao, R.id.itemSave})
    public void onViewClicked(View view) {
        // Returns early when ClickUtil reports a double click, so add or save does not run twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_add_jialiao:
                addItem();
                break;
            case R.id.itemSave:
                add();
                break;
        }
    }


    /**
     * Only a RESULT_OK reply from the picker is handled; a returned list replaces the catalogue,
     * and either way the selection is rebuilt from the catalogue's checked flags.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_MATTER:
                    if (data != null) {
                        List<MatterResponse> list = (List<MatterResponse>) data.getSerializableExtra("jialiaoList");
                        if (list != null) {
                            jialiaoList.clear();
                            jialiaoList.addAll(list);
                        }
                        getJiaoliaoList();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        switch (bean.getType()) {
            case EventBusBean.PULISH_DISH_ADDTION:
                requestMatter();
                break;
            default:
                break;
        }
    }

    /**
     * Counts of the selected items are saved first because getJiaoliaoList rebuilds the selection
     * from the picker's returned items and restores these counts onto them.
     */
    private void addItem() {
        lastMaxNumsMap.clear();
        if (jialiaoTags != null && jialiaoTags.size() > 0) {
            for (MatterResponse bean : jialiaoTags) {
                lastMaxNumsMap.put("" + bean.getId(), bean.getMax_num());
            }
        }
        // Opens the picker in edit mode with the department id and the catalogue with its checked
        // flags; the reply arrives in onActivityResult under ACTIVITY_REQUEST_CODE_SET_MATTER.
        ARouter.getInstance().build("/dish/matter/activity")
                .withInt("K_CURENT_DEPT_ID", mDeptId)
                .withBoolean("K_MATTER_EDIT", true)
                .withSerializable("K_MATTER_LIST", (Serializable) jialiaoList)
                .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_MATTER);
    }

    /**
     * Example: entry [A with rec_sts "2", B with rec_sts "1"] gives jialiaoTags [A],
     * jialiaoDeleteTags [B] and jialiaoIds [A's id]. Both branches fetch the catalogue, but only
     * the non-empty branch refreshes the adapter here.
     */
    private void initData() {
        if (pause != null && pause.isEmpty() == false) {
            jialiaoTags.clear();
            jialiaoDeleteTags.clear();
            refIdsMap.clear();
            maxNumsMap.clear();
            lastMaxNumsMap.clear();
            for (MatterResponse bean : pause) {
                if (StringUtils.getStringText(bean.getRec_sts()).equals("1")) {
                    jialiaoDeleteTags.add(bean);
                } else {
                    jialiaoTags.add(bean);
                    jialiaoIds.add("" + bean.getId());
                    refIdsMap.put("" + bean.getId(), bean.getRef_id());
                    maxNumsMap.put("" + bean.getId(), bean.getMax_num());
                    lastMaxNumsMap.put("" + bean.getId(), bean.getMax_num());
                }
            }

            requestMatter();
            adapterNotify();
        } else {
            requestMatter();
        }
    }

    private void adapterNotify() {
        if (mSelectMatterListAdapter != null) {
            mSelectMatterListAdapter.notifyDataSetChanged();
        }
        // The top add button is hidden while nothing is selected, and the empty view's own button
        // opens the picker instead.
        itemAddJialiao.setVisibility(jialiaoTags.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Status codes set on save: "0" for new (id not in jialiaoIds, or every item when nothing was
     * selected on entry), "2" for unchanged, "3" for a changed count while showAddMore is on, and
     * "1" for deleted. Example: entry ids {5}, selected items 5 (count 2 changed to 3) and 8,
     * showAddMore on: 5 gets "3" and 8 gets "0".
     */
    private void add() {
        List<MatterResponse> reList = new ArrayList<>();
        if (jialiaoTags != null && jialiaoTags.size() > 0) {
            for (MatterResponse bean : jialiaoTags) {
                if (jialiaoIds.size() == 0) {//状态0，新增的
                    bean.setRec_sts("0");
                } else {
                    if (jialiaoIds.contains("" + bean.getId())) {
                        //存在判断是否有修改
                        if (showAddMore && maxNumsMap.containsKey("" + bean.getId()) && maxNumsMap.get("" + bean.getId()) != bean.getMax_num()) {
                            bean.setRec_sts("3");//状态3，表示修改过相关配菜的次数
                        } else {
                            bean.setRec_sts("2");//状态2，表示未修改的
                        }
                    } else {
                        bean.setRec_sts("0");//状态0，新增的
                    }
                }
                if (refIdsMap.containsKey("" + bean.getId())) {
                    bean.setRef_id(refIdsMap.get("" + bean.getId()));
                }
            }
            reList.addAll(jialiaoTags);
        }
        if (jialiaoDeleteTags != null && jialiaoDeleteTags.size() > 0) {
            for (MatterResponse bean : jialiaoDeleteTags) {
                bean.setRec_sts("1");//状态1 ，删除的
                if (refIdsMap.containsKey("" + bean.getId())) {
                    bean.setRef_id(refIdsMap.get("" + bean.getId()));
                }
            }
            reList.addAll(jialiaoDeleteTags);
        }
        // Selected items come first in the result, followed by the deletions.
        Intent intent = new Intent();
        intent.putExtra("addList", (Serializable) reList);
        setResult(Activity.RESULT_OK, intent);
        doOnBackPressed();
    }

    /**
     * mDeptId stays -1 when no current department is stored, and requestMatter then skips the
     * request.
     */
    private void initConfig() {
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
        mDepConfigResponse = SPUtil.getDepConfig();
        showAddMore = mDepConfigResponse != null && StringUtils.getStringText(mDepConfigResponse.getAdditional_switch()).equals("1");
    }

    /**
     * Deleting a row removes it at its adapter position, refreshes the list, and then removeMater
     * records the deletion and unchecks the catalogue entry so the picker no longer shows it as
     * selected.
     */
    private void initJialiaoTagView() {
        mSelectMatterListAdapter = new SelectMatterListAdapter(mActivity, jialiaoTags);
        mSelectMatterListAdapter.setShowAddMore(showAddMore);
        mSelectMatterListAdapter.setSelectMatterAdapterListener(new SelectMatterAdapterListener() {
            @Override
            public void onClickDel(View v, MatterResponse bean, int position) {
                jialiaoTags.remove(position);
                adapterNotify();
                removeMater(bean);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mSelectMatterListAdapter);
        mSelectMatterListAdapter.setEmptyView(createEmptyView());
    }

    /**
     * Empty-state view whose button opens the picker, needed because the top add button is hidden
     * while the list is empty.
     */
    protected View createEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_empty_member, null);
        ImageView memberImg = view.findViewById(R.id.memberImg);
        TextView txTip = view.findViewById(R.id.txTip);
        QMUIRoundButton create_member_btn = view.findViewById(R.id.create_member_btn);
        memberImg.setImageResource(R.mipmap.zanwudingdan);
        txTip.setText(getString(R.string.sub_matter_empty));
        create_member_btn.setText(getString(R.string.sub_matter_add));
        create_member_btn.setVisibility(View.VISIBLE);
        create_member_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItem();
            }
        });
        return view;
    }

    /**
     * Only baseline items become deletions, so an item added in this session is simply dropped.
     * The first catalogue entry with the same id is unchecked.
     */
    private void removeMater(MatterResponse bean) {
        if (jialiaoIds.contains("" + bean.getId())) {
            jialiaoDeleteTags.add(bean);
        }
        for (MatterResponse res : jialiaoList) {
            if (bean.getId() == res.getId()) {
                res.setChecked(false);
                break;
            }
        }
    }

    private void getJiaoliaoList() {
        // Rebuilds both lists from the picker's checked flags and restores the counts saved in
        // addItem. Deletions pending on entry are kept, and unchecked items from the baseline
        // become deletions.
        jialiaoTags.clear();
        jialiaoDeleteTags.clear();
        for (MatterResponse bean : pause) {
            if (StringUtils.getStringText(bean.getRec_sts()).equals("1")) {
                jialiaoDeleteTags.add(bean);
            }
        }
        for (MatterResponse bean : jialiaoList) {
            if (bean.getChecked()) {
                jialiaoTags.add(bean);
                // Example: entry item 5 had count 2 and the user set 3 before opening the picker;
                // lastMaxNumsMap holds 3, so the returned item 5 gets 3.
                if (lastMaxNumsMap.containsKey("" + bean.getId())) {
                    bean.setMax_num(lastMaxNumsMap.get("" + bean.getId()));
                }
            } else {
                if (jialiaoIds.contains("" + bean.getId())) {
                    jialiaoDeleteTags.add(bean);
                }
            }
        }
        adapterNotify();
    }

    /**
     * Department id from SPUtil; -1 means none is stored and blocks the catalogue request.
     */
    private int mDeptId = -1;//部门id

    /**
     * Fetches the department's add-on catalogue through ApiService.adtlist, and the subscription
     * is registered with addDisposable. On code 1 it replaces jialiaoList and checks each entry
     * whose id is in jialiaoIds; on any other code it shows the server message. The shown
     * selection is not changed.
     */
    private void requestMatter() {
        if (mDeptId == -1) {
            return;
        }
        DeptRequest request = new DeptRequest(mDeptId);
        Observable<BaseObj<List<MatterResponse>>> selectObservable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<MatterResponse>>() {
            @Override
            public Observable<BaseObj<List<MatterResponse>>> selectM(ApiService service) {
                return service.adtlist(request);
            }
        });
        addDisposable(selectObservable.subscribeWith(new BaseVpObserver<BaseObj<List<MatterResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<MatterResponse>> obj) {
                if (obj.getCode() == 1) {
                    List<MatterResponse> list = obj.getData();
                    // A null data list leaves the previous catalogue in place, though entries in
                    // it are still re-checked.
                    if (list != null) {
                        jialiaoList.clear();
                        jialiaoList.addAll(list);
                    }
                    //根据已选中集合，遍历集合，若存在，选中状态为true
                    if (jialiaoIds.size() > 0) {
                        if (jialiaoList != null && jialiaoList.size() > 0) {
                            for (MatterResponse bean : jialiaoList) {
                                if (jialiaoIds.contains("" + bean.getId())) {
                                    bean.setChecked(true);
                                }
                            }
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure is logged and reported with a timeout toast.
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_matter;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

}
