/*
 * Presenter pairing a CommentFragment with a CommentModel through BasePresenter, which is typed by
 * the contract's View and Model. createModel supplies a new CommentModel, and createEmptyView
 * supplies no view.
 */
package com.alvolio.manage.mvp.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.base.mvp.BasePresenter;
import com.alvolio.manage.fragment.CommentFragment;
import com.alvolio.manage.mvp.contract.CommentContract;
import com.alvolio.manage.mvp.model.CommentModel;

public class CommentPresenter extends BasePresenter<CommentContract.View, CommentContract.Model> implements CommentContract.Presenter{
    /**
     * getClass() reads the runtime class, so a subclass gets its own simple name here.
     */
    private String TAG = getClass().getSimpleName();
    private CommentFragment mFragment;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private boolean mIsRefresh;

    /**
     * Accepts null arguments: a null fragment leaves mFragment and mActivity null, and a null
     * RecyclerView leaves mRecyclerView null. mActivity is read only once, so it stays null if the
     * fragment was not yet attached at construction.
     */
    public CommentPresenter(CommentFragment fragment, RecyclerView recyclerView){
        if(fragment != null) {
            mFragment = fragment;
            mActivity = fragment.getActivity();
        }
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
    protected CommentContract.Model createModel() {
        return new CommentModel();
    }

    @Override
    protected View createEmptyView() {
        return null;
    }
}
