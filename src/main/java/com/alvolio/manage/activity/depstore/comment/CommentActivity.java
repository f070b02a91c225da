/*
 * Hosts one of two management fragments under a titled top bar. The int extra K_CODE picks which
 * one: 0 selects the department-info fragment, and any other value selects the review-management
 * fragment. initTitle sets the title and the ARouter path. initView resolves that path to a
 * Fragment and adds it into the act_fragment container.
 */
package com.alvolio.manage.activity.depstore.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;

@Route(path = "/comment/activity")
public class CommentActivity extends BaseVcActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.act_fragment)
    FrameLayout actFragment;
    /**
     * Copy of the K_CODE extra, where 0 is the default when the extra is absent.
     */
    int tag = 0;
    String title = "";
    /**
     * ARouter route of the fragment to show. It is set in initTitle and read in initView, so
     * initTitle has to run first.
     */
    String path = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initTitle() {
        tag = getIntent().getIntExtra("K_CODE", 0);
        // For example, K_CODE 1, or any value other than 0, opens the review-management fragment
        // with the review_manage title.
        if (tag == 0) {
            title = getString(R.string.dept_info);
            path = "/base/dept/manage/fragment";
        } else {
            title = getString(R.string.review_manage);
            path = "/base/comment/manage/fragment";
        }

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }

    @Override
    protected void initView() {
        // ARouter returns the route's target object, which is cast to a support Fragment for the
        // transaction.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        // The route path is also used as the fragment tag, so the fragment can be found again by
        // that path.
        getSupportFragmentManager().beginTransaction().add(R.id.act_fragment, fragment , path).commit();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
