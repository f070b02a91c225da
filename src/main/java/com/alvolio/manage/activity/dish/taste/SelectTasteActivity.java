/*
 * Shows a department's taste groups, lets the user add, edit or delete them through the add-taste
 * screen, and can return the resulting list to its caller. The K_MATTER_EDIT extra picks one of
 * two modes. In non-edit mode the list and the taste id come from the intent, refresh is off, and
 * the save button returns the list as the result. In edit mode the list is loaded from the server
 * through refresh, and the save button is hidden. Every change to mTasteList is made on the list
 * object handed to TasteAdapter and is followed by notifyDataSetChanged.
 */
package com.alvolio.manage.activity.dish.taste;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.TasteAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.TasteAdapterListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.TasteItem;
import com.alvolio.manage.net.response.TasteResponse;
import com.alvolio.manage.net.response.TasteSonItem;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/dish/select/taste/activity")
public class SelectTasteActivity extends BaseVcListActivity {
  @BindView(R.id.top_bar)
  QMUITopBarLayout mTopBar;
  @BindView(R.id.recyclerview_add_taste)
  RecyclerView recyclerviewAddTaste;
  @BindView(R.id.btn_save)
  TextView btnSave;
  private TextView mRightBtn = null;
  /**
   * The value -1 means no department, and requestTaste does nothing while it stays -1.
   */
  private int mDeptId = -1;
  private boolean isEdit = false;
  private LinearLayoutManager mCategoryLayoutManager = null;
  private TasteAdapter mAdapter = null;
  /**
   * In non-edit mode initTitle replaces this with the intent's list. After that the object is only
   * changed in place.
   */
  private List<TasteItem> mTasteList = new ArrayList<>();
  private boolean isDelete = false;
  private boolean isUpdate = false;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;

  /**
   * Starts from the K_TASTE_DATA extra or from a server response id, and is passed to the add
   * screen as K_CODE.
   */
  private int mTasteId = 0; //口味主id  添加口味需要

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_taste;
  }

  /**
   * isEdit, mDeptId and mTasteList are read from the extras here; initView and
   * initAddTasteRecyclerView depend on them being set first.
   */
  @Override
  protected void initTitle() {
    Intent mIntent = getIntent();
    mDeptId = mIntent.getIntExtra("K_CURENT_DEPT_ID", -1);
    isEdit = mIntent.getBooleanExtra("K_MATTER_EDIT", false);
    if (!isEdit) {
      mTasteList = (List<TasteItem>) mIntent.getSerializableExtra("K_TASTE_LIST");
      mTasteId = mIntent.getIntExtra("K_TASTE_DATA", 0);
    }
    mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        doOnBackPressed();
      }
    });
    mTopBar.setTitle(getString(R.string.taste_select));
    mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
    mRightBtn.setText(getString(R.string.add_taste));
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // Converts a 15dp right margin to pixels for the add button in the top bar.
    params.rightMargin = DensityUtils.dip2px(mActivity, 15);
    mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
    mRightBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty list is treated as not loaded yet, so the retry toast is shown instead of
        // opening the add screen.
        if (mTasteList.size() < 1) {
          repeatDialog();
          return;
        }
        // A null taste together with position -1 marks a new entry. The reply comes back through
        // onActivityResult under ACTIVITY_REQUEST_CODE_ADD_TASTE_CONTENT.
        ARouter.getInstance().build("/dish/add/taste/activity")
            .withInt("K_CURENT_DEPT_ID", mDeptId)
            .withSerializable("K_CURENT_TASTE", null)
            .withSerializable("K_CURENT_DISH", (Serializable) mTasteList)
            .withInt("K_CURENT_DEPT_POSITION", -1)
            .withInt("K_CODE", mTasteId)
            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_TASTE_CONTENT);
      }
    });
  }

  @Override
  protected String getCurentPageName() {
    return null;
  }

  @Override
  protected void initView() {
    regEvent=true;
    rlRefreshLayout = mRefreshLayout;
    super.initView();
    // A single request returns the whole list, so load-more is turned off in both modes.
    mRefreshLayout.setEnableLoadMore(false);
    initAddTasteRecyclerView();
    if (!isEdit) {
      // A refresh of the adapter is needed only when the intent supplied items.
      if (mTasteList != null && mTasteList.size() > 0 && mAdapter != null) {
        mAdapter.notifyDataSetChanged();
      }
      btnSave.setVisibility(View.VISIBLE);
      mRefreshLayout.setEnableRefresh(false);
    } else {
      // In edit mode the list comes from the server, so refresh stays on and one refresh is
      // started right away.
      mRefreshLayout.setEnableRefresh(true);
      //模拟下拉刷新
      onRefresh(mRefreshLayout);
      btnSave.setVisibility(View.GONE);
    }
  }

  /**
   * The page arguments are ignored, and each call reloads the full taste list for mDeptId.
   */
  @Override
  public void loadListData(SmartRefreshLayout refreshLayout, int pageNum, int pageSize) {
    requestTaste();
  }

  //请求口味
  private void requestTaste() {
    if (mDeptId == -1) {
      return;
    }
    // The raw Map holds values of mixed types: the company id, the int department id and the
    // token.
    final Map mMap = new HashMap<String, String>();
    mMap.put("company_id", SPUtil.getLoginInfo().getCompany_id());
    mMap.put("dep_id", mDeptId);
    mMap.put("token", SPUtil.getToken());

    addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<TasteResponse>() {
      @Override
      public Observable<BaseObj<TasteResponse>> selectM(ApiService apiService) {
        return apiService.getTaste(mMap);
      }
    }).subscribeWith(new BaseVpObserver<BaseObj<TasteResponse>>() {
      @Override
      protected void onStart() {
        showHUD();
      }

      @Override
      public void onNextSuccess(BaseObj<TasteResponse> data) {
        // Code 1 means success. Any other code shows the server's message and leaves the list
        // unchanged.
        if (data.getCode() == 1) {
          TasteResponse rsp = data.getData();
          // A null body or a null dict_list leaves both mTasteId and the list untouched.
          if (rsp != null && rsp.getDict_list() != null) {
            mTasteId = rsp.getId();
            resetTasteList(rsp.getDict_list());
          }
        } else {
          ToastUtils.showTipsFail(mActivity, data.getMsg());
        }
      }

      @Override
      public void onError(Throwable e) {
        L.e(TAG, e.toString());
        // The error path calls onComplete itself to hide the HUD and run doFinal, then shows the
        // retry toast.
        onComplete();
        repeatDialog();
      }

      @Override
      public void onComplete() {
        hideHUD();
        doFinal();
      }
    }));
  }

  private void repeatDialog() {
    ToastUtils.showTipsFail(mActivity, getString(R.string.repeat_request));
  }

  /**
   * Clears the checked flag on every group and every sub-item, then swaps the contents of
   * mTasteList in place, keeping the list object that was given to the adapter.
   */
  private void resetTasteList(List<TasteItem> tasteList) {
    for (TasteItem tasteItem : tasteList) {
      tasteItem.setChecked(false);
      for (TasteSonItem item : tasteItem.getTaste_List()) {
        item.setChecked(false);
      }
    }
    mTasteList.clear();
    mTasteList.addAll(tasteList);
    if (mAdapter != null) mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A null intent leaves the list unchanged.
    if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_TASTE_CONTENT && intent != null) {
      TasteItem data = (TasteItem) intent.getSerializableExtra("data");
      int position = intent.getIntExtra("position", -1);
      isDelete = intent.getBooleanExtra("delete", false);
      // Position -1 appends the returned item. Otherwise the delete flag picks between two
      // actions: with position 2, delete=true removes the third item, and delete=false replaces it
      // with data.
      if (position == -1) {
        mTasteList.add(data);
        isUpdate = false;
      } else {
        isUpdate = true;
        if (isDelete) {
          mTasteList.remove(position);
        } else {
          mTasteList.set(position, data);
        }
      }
      if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the btn_save click through SelectTasteActivity_ViewBinding.
    ButterKnife.bind(this);
  }

  /**
   * 初始化recyclerview
   */
  private void initAddTasteRecyclerView() {
    mCategoryLayoutManager = new LinearLayoutManager(mActivity);
    // The listener opens the add screen with the tapped item and its index, so that the reply
    // replaces or removes that same index.
    mAdapter = new TasteAdapter(mActivity, mTasteList, isEdit);
    mAdapter.setEditTaste(new TasteAdapterListener() {
      @Override
      public void onClickItem(View view, TasteItem tasteItem, int position) {
        if (mTasteList.size() < 1) {
          repeatDialog();
          return;
        }
        //修改口味
        ARouter.getInstance().build("/dish/add/taste/activity")
            .withInt("K_CURENT_DEPT_ID", mDeptId)
            .withSerializable("K_CURENT_TASTE", tasteItem)
            .withSerializable("K_CURENT_DISH", (Serializable) mTasteList)
            .withInt("K_CURENT_DEPT_POSITION", position)
            .withInt("K_CODE", mTasteId)
            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_TASTE_CONTENT);
      }
    });
    recyclerviewAddTaste.setLayoutManager(mCategoryLayoutManager);
    recyclerviewAddTaste.setAdapter(mAdapter);
  }

  @OnClick(R.id.btn_save)
  public void onViewClicked(View view) {
    // A fast second tap returns early, so the result is not set and finish is not called a second
    // time.
    if (ClickUtil.getInstance().isDoubleClick(view)) {
      return;
    }
    Intent tIntent = new Intent();
    // The list returned under "tasteList" with RESULT_OK includes every add, edit and delete made
    // through the add screen.
    tIntent.putExtra("tasteList", (Serializable) mTasteList);
    setResult(RESULT_OK, tIntent);
    finish();
  }
}
