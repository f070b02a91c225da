/*
 * Lets the user search for an address by text and return one result to the caller. A query typed
 * into etSearch and confirmed with the keyboard's search action goes to the Places client. The
 * places it returns replace the contents of mList, and the list redraws. Tapping a row puts that
 * Place into the result intent and closes the screen. etSearch, mRecyclerView and the Places
 * client are all assigned in initView, so initView must have run before the editor listener fires
 * or a search starts.
 */
package com.alvolio.manage.activity.common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.GoogleMapAddressAdapter;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：输入地址搜索，点击列表中的地址后作为K_MAP_LOCATION_INFO返回（QualityInfoActivity，请求码101）
 */
@Route(path = "/google/map/activity")
public class GoogleMapActivity extends BaseVcActivity {
    QMUITopBarLayout mTopBar;
    EditText etSearch;
    RecyclerView mRecyclerView;

    /**
     * Created in initView. searchAddress calls it with no null check, so a search that ran before
     * initView would fail.
     */
    private PlacesClient mPlacesClient = null;
    private GoogleMapAddressAdapter mAdapter = null;
    /**
     * mAdapter is built with this list object, and searchAddress refills it in place without
     * reassigning it. A position reported by the adapter therefore indexes straight into it.
     */
    private List<Place> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_map;
    }

    @Override
    protected void initTitle() {
        mTopBar = findViewById(R.id.top_bar);
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnBackPressed();
                    }
                });
        mTopBar.setTitle(getString(R.string.map_location));
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.et_search);
        mRecyclerView = findViewById(R.id.recyclerView);
        mPlacesClient = Places.createClient(mActivity);
        mAdapter = new GoogleMapAddressAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When ClickUtil reports a double click, the tap is dropped, so no result is set
                // and the screen stays open.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the chosen Place back under this key.
                intent.putExtra("K_MAP_LOCATION_INFO", mList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 键盘搜索键的监听
     */
    @Override
    protected void initEditorActionListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for every other action leaves
                // it to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is trimmed, so a query of only spaces counts as empty. It shows a
                    // warning and still consumes the action.
                    String kword = etSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(kword)) {
                        ToastUtils.showTipsWarning(getString(R.string.enter_search_address));
                        return true;
                    }
                    searchAddress(kword);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索地址
     */
    private void searchAddress(String kword) {
        // The HUD shown here is hidden again in both the success and the failure callback.
        showHUD();
        mPlacesClient.searchByText(kword)
                .addOnSuccessListener(mActivity, new OnSuccessListener<List<Place>>() {
                    @Override
                    public void onSuccess(List<Place> places) {
                        hideHUD();
                        // Old results are cleared before the new ones are added, so each search
                        // replaces the list rather than appending to it. An empty result leaves an
                        // empty list and shows a warning.
                        mList.clear();
                        mList.addAll(places);
                        mAdapter.notifyDataSetChanged();
                        if (mList.size() == 0) {
                            ToastUtils.showTipsWarning(getString(R.string.empty_data));
                        }
                    }
                })
                .addOnFailureListener(mActivity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        hideHUD();
                        L.e(TAG, e.toString());
                        // The exception's message is shown to the user as a failure toast.
                        ToastUtils.showTipsFail(mActivity, e.getMessage());
                    }
                });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
