/*
 * Shows comment management as two swipeable tabs. Each tab is a BaseCommentManageFragment, told
 * its position by the integer argument pos: 0 for the tab labelled with the in_door string, 1 for
 * take_away. onCreate binds the annotated fields with ButterKnife after the base class's onCreate
 * has run. initTitle adds a back button and a blank title to the top bar, and initView builds the
 * pager and its tab strip.
 */
package com.alvolio.manage.activity.takeaway;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.fragment.BaseCommentManageFragment;

/**
 * 评论管理
 */
@Route(path = "/all/comment/activity")
public class AllCommentActivity extends BaseVcActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;

    @BindView(R.id.top_viewpager)
    ViewPager topViewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        // The title is an empty string, so the bar shows only the back button.
        mTopBar.setTitle("");
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        FragmentPagerItems pages = new FragmentPagerItems(mActivity);
        // pos is the only thing that differs between the two pages. The order of the add calls is
        // the tab order, 0 then 1.
        pages.add(FragmentPagerItem.of(getString(R.string.in_door), BaseCommentManageFragment.class, new Bundler().putInt("pos", 0).get()));
        pages.add(FragmentPagerItem.of(getString(R.string.take_away), BaseCommentManageFragment.class, new Bundler().putInt("pos", 1).get()));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        // The adapter goes onto the pager before setViewPager, because the tab strip builds its
        // tab labels from that adapter's page titles.
        topViewpager.setAdapter(adapter);
        middleTab.setViewPager(topViewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate. The Unbinder that bind returns is not kept here.
        ButterKnife.bind(this);
    }
}
