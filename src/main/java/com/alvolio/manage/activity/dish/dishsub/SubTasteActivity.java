/*
 * Edits which tastes a dish offers. kouweiList holds the current selection: it comes from
 * "K_MATTER_LIST", is shown through KouWeiAdapter, and is returned under "kouweiList" on save.
 * tasteList holds the department's full taste catalog, loaded by requestTaste. resetTasteList then
 * marks catalog entries and sub-items as checked where their keys match the selection, and copies
 * the mandatory flags across. addItem sends the catalog to a selection screen. When that screen
 * returns, or when a PULISH_DISH_TASTE event arrives, getKouWeiList rebuilds the selection from
 * the checked catalog entries.
 */
package com.alvolio.manage.activity.dish.dishsub;

import android.content.Intent;
import android.os.Bundle;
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
import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.KouWeiAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.TasteItem;
import com.alvolio.manage.net.response.TasteResponse;
import com.alvolio.manage.net.response.TasteSonItem;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/sub/taste/activity")
public class SubTasteActivity extends BaseVcActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.item_add)
    TextView itemAdd;
    @BindView(R.id.item_save)
    TextView itemSave;

    /**
     * The full catalog with checked flags; it is replaced by resetTasteList or by the selection
     * screen's result.
     */
    protected List<TasteItem> tasteList = new ArrayList<>();
    /**
     * The adapter holds this instance, so the list is cleared and refilled, never reassigned.
     */
    protected List<TasteItem> kouweiList = new ArrayList<>();
    protected KouWeiAdapter mKouWeiAdapter = null;
    /**
     * The id from the taste response, sent as K_TASTE_DATA; it stays 0 until the request succeeds.
     */
    private int mTasteId = 0;
    private int mDeptId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.sub_taste));

        Intent intent = getIntent();
        // The caller must supply K_MATTER_LIST, because addAll does not accept a null collection.
        kouweiList.addAll((List<TasteItem>) intent.getSerializableExtra("K_MATTER_LIST"));
    }

    @Override
    protected void initView() {
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
        // The adapter exists before the request starts, so the list can be shown while the catalog
        // is still loading.
        initKouweiRecycle();
        requestTaste();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_taste;
    }

    @OnClick({R.id.item_add, R.id.item_save})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_add:
                addItem();
                break;
            case R.id.item_save:
                // Returns the selection as it stands, without validation.
                Intent intent = new Intent();
                intent.putExtra("kouweiList", (Serializable) kouweiList);
                setResult(RESULT_OK, intent);
                doOnBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is used; a reply with no list keeps the old catalog but still
        // rebuilds the selection.
        if (resultCode == RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_TASTELIST && data != null) {
            List<TasteItem> tempList = (List<TasteItem>) data.getSerializableExtra("tasteList");
            if (tempList != null) {
                tasteList.clear();
                tasteList.addAll(tempList);
            }
            getKouWeiList();
        }
    }


    @Override
    protected void onEvent(BaseEventbusBean message) {
        super.onEvent(message);
        switch (message.getType()) {
            // A newly published taste joins the catalog; it reaches kouweiList only if its checked
            // flag is already set.
            case EventBusBean.PULISH_DISH_TASTE:
                TasteItem item = (TasteItem) message.getObj();
                if (item != null) {
                    tasteList.add(item);
                }
                getKouWeiList();
                break;
        }
    }

    private void addItem() {
        // Before navigating, copies the mandatory values held in the selection into the catalog
        // entry with the same key. The first key match wins.
        for (TasteItem sub : kouweiList) {
            for (TasteItem mainSub : tasteList) {
                if (TasteItem.getKey(sub).equals(TasteItem.getKey(mainSub))) {
                    mainSub.setMandatory(sub.getMandatory());
                    mainSub.setOld_mandatory(sub.getOld_mandatory());
                    break;
                }
            }
        }
        // The request code matches the branch in onActivityResult that takes the returned catalog.
        ARouter.getInstance().build("/dish/select/taste/activity")
                .withInt("K_CURENT_DEPT_ID", mDeptId)
                .withBoolean("K_MATTER_EDIT", false)
                .withSerializable("K_TASTE_LIST", (Serializable) tasteList)
                .withInt("K_TASTE_DATA", mTasteId)
                .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_TASTELIST);

    }


    private void initKouweiRecycle() {
        mKouWeiAdapter = new KouWeiAdapter(mActivity, kouweiList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mKouWeiAdapter);

        mKouWeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tip icon is handled; it shows an explanatory popup anchored to the
                // tapped view.
                switch (view.getId()) {
                    case R.id.item_tip:
                        showTipsPopuWindow(getString(R.string.tip_sub_taste), view);
                        break;
                }
            }
        });
        // The empty view appears while kouweiList is empty, and its button opens the same
        // selection flow as item_add.
        mKouWeiAdapter.setEmptyView(createEmptyView());
        // adapterNotify also sets the visibility of the add button for the initial list.
        adapterNotify();
    }

    protected View createEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_empty_member, null);
        ImageView ivEmpty = view.findViewById(R.id.ivEmpty);
        TextView tvEmptyText = view.findViewById(R.id.tvEmptyText);
        QMUIRoundButton bt_sub = view.findViewById(R.id.bt_sub);
        ivEmpty.setImageResource(R.mipmap.zanwudingdan);
        tvEmptyText.setText(getString(R.string.sub_taste_empty));
        bt_sub.setText(getString(R.string.sub_taste_add));
        bt_sub.setVisibility(View.VISIBLE);
        bt_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItem();
            }
        });
        return view;
    }

    /**
     * Example: a checked taste with sub-items [a checked, b unchecked] becomes a copy holding only
     * [a]; unchecked tastes are skipped.
     */
    private void getKouWeiList() {
        kouweiList.clear();
        for (TasteItem taste : tasteList) {
            if (!taste.getChecked()) {
                continue;
            }
            List<TasteSonItem> sonList = new ArrayList<>();
            for (TasteSonItem sonItem : taste.getTaste_List()) {
                if (sonItem.getChecked()) {
                    sonList.add(sonItem);
                }
            }
            // The JSON round trip makes a separate copy, so replacing its sub-list leaves the
            // catalog entry's full sub-list intact.
            TasteItem parentItem = JSON.parseObject(JSON.toJSONString(taste), TasteItem.class);
            parentItem.setTaste_List(sonList);
            kouweiList.add(parentItem);

        }
        adapterNotify();
    }


    private void adapterNotify() {
        if (mKouWeiAdapter != null) {
            mKouWeiAdapter.notifyDataSetChanged();
        }
        // The top add button is hidden (INVISIBLE, so it keeps its space) while the empty view
        // shows its own add button.
        itemAdd.setVisibility(kouweiList.isEmpty() ? View.INVISIBLE : View.VISIBLE);

    }


    /**
     * Example: with a selection of taste T holding sub-item s1, a new catalog entry T with [s1,
     * s2] becomes checked with s1 checked and s2 unchecked, and takes T's mandatory values; a
     * catalog entry with no key match has itself and all its sub-items unchecked.
     */
    private void resetTasteList(List<TasteItem> newTasteList) {
        for (TasteItem newMian : newTasteList) {
            boolean newMainIsSelect = false;
            for (TasteItem oldMainChecked : kouweiList) {
                if (!TasteItem.getKey(newMian).equals(TasteItem.getKey(oldMainChecked))) {
                    continue;
                }
                for (TasteSonItem newSon : newMian.getTaste_List()) {
                    // Stays true when no selected sub-item has the same key, and in that case
                    // newSon is unchecked.
                    boolean isSonChecked = true;
                    for (TasteSonItem oldSonChecked : oldMainChecked.getTaste_List()) {
                        if (!TasteSonItem.getKey(newSon).equals(TasteSonItem.getKey(oldSonChecked))) {
                            continue;
                        }
                        isSonChecked = false;
                        newSon.setChecked(true);
                        break;
                    }
                    if(isSonChecked){
                        newSon.setChecked(false);
                    }
                }
                newMainIsSelect = true;
                newMian.setChecked(true);
                newMian.setMandatory(oldMainChecked.getMandatory());
                newMian.setOld_mandatory(oldMainChecked.getOld_mandatory());

                // Stops at the first selected entry with a matching key.
                break;
            }
            if (!newMainIsSelect) {
                newMian.setChecked(false);
                for (TasteSonItem newSon : newMian.getTaste_List()) {
                    newSon.setChecked(false);
                }
            }

        }
        // Refills the same tasteList instance instead of assigning the new list.
        tasteList.clear();
        tasteList.addAll(newTasteList);
    }

    /**
     * Returns early when either list is empty. This pass only sets checked flags to true and never
     * clears them, unlike resetTasteList.
     */
    private void initTasteListCheck() {
        if (tasteList == null || tasteList.size() <= 0) {
            return;
        }
        if (kouweiList == null || kouweiList.size() <= 0) {
            return;
        }
        // Indexes the catalog by key; if two entries share a key, the later one is kept.
        Map<String, TasteItem> tasteMap = new HashMap<>();
        for (TasteItem item : tasteList) {
            tasteMap.put(TasteItem.getKey(item), item);
        }
        for (TasteItem koewei : kouweiList) {
            String key = TasteItem.getKey(koewei);
            if (tasteMap.containsKey(key)) {
                TasteItem item = tasteMap.get(key);
                item.setChecked(true);
                setCheckAction(koewei, item);
            }
        }
    }

    /**
     * Checks each catalog sub-item whose key appears in the selected sub-list, and stops if either
     * sub-list is null or empty.
     */
    private void setCheckAction(TasteItem koewei, TasteItem item) {

        List<TasteSonItem> kouweiSonList = koewei.getTaste_List();
        List<TasteSonItem> tasteSonList = item.getTaste_List();

        if (kouweiSonList == null || kouweiSonList.size() <= 0) {
            return;
        }
        if (tasteSonList == null || tasteSonList.size() <= 0) {
            return;
        }

        Map<String, TasteSonItem> sonMap = new HashMap<>();
        for (TasteSonItem soItem : tasteSonList) {
            sonMap.put(TasteSonItem.getKey(soItem), soItem);
        }

        for (TasteSonItem koeweiSon : kouweiSonList) {
            String key = TasteSonItem.getKey(koeweiSon);
            if (sonMap.containsKey(key)) {
                TasteSonItem item2 = sonMap.get(key);
                item2.setChecked(true);
            }
        }
    }


    private void requestTaste() {
        // Without a department or login info, no request is sent and the catalog stays empty.
        if (mDeptId == -1 || SPUtil.getLoginInfo() == null) {
            return;
        }

        Map<String, Object> request = new HashMap<>();
        request.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<TasteResponse>() {
            @Override
            public Observable<BaseObj<TasteResponse>> selectM(ApiService apiService) {
                return apiService.getTaste(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<TasteResponse>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<TasteResponse> obj) {
                // A code of 1 is handled as success; any other code shows the server's message.
                if (obj.getCode() == 1) {
                    TasteResponse response = obj.getData();
                    // The catalog is reset only when the response carries a dict_list.
                    if (response != null && response.getDict_list() != null) {
                        mTasteId = response.getId();
                        resetTasteList(response.getDict_list());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // In RxJava, onComplete does not follow onError, so it is called here to hide the
                // progress HUD.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }


}
