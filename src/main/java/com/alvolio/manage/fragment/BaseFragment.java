/*
 * Shows one title string in a fragment_base layout. onCreateView takes the view built by the
 * superclass, binds baseFragmentTitle with ButterKnife and keeps the Unbinder. onDestroyView
 * releases that binding.
 */
package com.alvolio.manage.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcFragment;

public class BaseFragment extends BaseVcFragment {

    @BindView(R.id.base_fragment_title)
    TextView baseFragmentTitle;
    Unbinder unbinder;
    /**
     * The fallback title when the fragment is created through the no-argument constructor.
     */
    private String baseTitle = "BaseFragment";

    public static BaseFragment getInstance(String baseTitle) {
        return new BaseFragment(baseTitle);
    }

    /**
     * Lint is suppressed for this non-default constructor. When Android recreates the fragment it
     * uses the no-argument constructor, and the title falls back to the default.
     */
    @SuppressLint("ValidFragment")
    public BaseFragment(String title) {
        this.baseTitle = title;
    }

    public BaseFragment() {
    }

    @Override
    protected void initView() {
        baseFragmentTitle.setText(baseTitle);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView means the view passed to ButterKnife already exists.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onCreateView ran and set unbinder.
        unbinder.unbind();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
