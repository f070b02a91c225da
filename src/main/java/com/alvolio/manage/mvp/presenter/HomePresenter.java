/*
 * Presenter pairing a HomeFragment with a HomeModel through BasePresenter, which is typed by the
 * contract's View and Model. createModel supplies a new HomeModel, and createEmptyView supplies no
 * view.
 */
package com.alvolio.manage.mvp.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.base.mvp.BasePresenter;
import com.alvolio.manage.fragment.HomeFragment;
import com.alvolio.manage.mvp.contract.HomeContract;
import com.alvolio.manage.mvp.model.HomeModel;

public class HomePresenter extends BasePresenter<HomeContract.View, HomeContract.Model> implements HomeContract.Presenter{
    private String TAG = getClass().getSimpleName();
    private HomeFragment mFragment;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private boolean mIsRefresh;

    /**
     * The fragment must be non-null, because getActivity() is called on it directly and a null
     * throws NullPointerException. The activity is captured once and is null if the fragment is
     * not attached yet. A null RecyclerView is simply left unstored.
     */
    public HomePresenter(HomeFragment fragment, RecyclerView recyclerView){
        mFragment = fragment;
        mActivity = fragment.getActivity();
        if(recyclerView != null) {
            mRecyclerView = recyclerView;
        }
        initRecyclerView();
    }

    private void initRecyclerView(){

    }

    private void doFinal() {
        if(mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected HomeContract.Model createModel() {
        return new HomeModel();
    }

    @Override
    protected View createEmptyView() {
        return null;
    }
}
