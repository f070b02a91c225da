/*
 * Presenter pairing a MySelfFragment with a MySelfModel through BasePresenter, which is typed by
 * the contract's View and Model. createModel supplies a new MySelfModel, and createEmptyView
 * supplies no view.
 */
package com.alvolio.manage.mvp.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.base.mvp.BasePresenter;
import com.alvolio.manage.fragment.MySelfFragment;
import com.alvolio.manage.mvp.contract.MySelfContract;
import com.alvolio.manage.mvp.model.MySelfModel;

public class MySelfPresenter extends BasePresenter<MySelfContract.View, MySelfContract.Model> implements MySelfContract.Presenter{
    private String TAG = getClass().getSimpleName();
    private MySelfFragment mFragment;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private boolean mIsRefresh;

    /**
     * The fragment must be non-null, because getActivity() is called on it directly and a null
     * throws NullPointerException. The activity is captured once and stays null if the fragment is
     * not attached yet. A null RecyclerView is simply left unstored.
     */
    public MySelfPresenter(MySelfFragment fragment, RecyclerView recyclerView){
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
    protected MySelfContract.Model createModel() {
        return new MySelfModel();
    }

    @Override
    protected View createEmptyView() {
        return null;
    }
}
