/*
 * Lets the user choose how membership is enabled for the current department and then enables it.
 * initView builds two FourBean options, built with "1" and "0" as their first argument. It shows
 * them in a ModelAdapter with the first one preselected and tracks the choice in selectBean.
 * Pressing next sends updateDepSettingSingle with member_sts "1" and selectBean.getStr1() as
 * member_across_store. On success it updates the cached department config, posts an event naming
 * StartMemberActionActivity, opens the member manager route and closes this screen.
 */
package com.alvolio.manage.activity.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.adapter.ModelAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.FourBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/start/member/setting/activity")
public class StartMemberSetingActivity extends BaseVcActivity {
    private int tag = 0;
    /**
     * Set to the first option in initView and replaced on each item click, so startMember reads a
     * non-null value once initView has run.
     */
    private FourBean selectBean = null;
    ModelAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.alvolio.manage.R.id.next)
    QMUIRoundButton next;
    List<FourBean> mList = new ArrayList<>();
    private DepConfigResponse mDepConfigResponse = null;

    @Override
    protected void initView() {
        mList.add(new FourBean("1",getString(com.alvolio.manage.R.string.start_member_title1)
                ,getString(com.alvolio.manage.R.string.start_member_sub_title1) + "\n" + getString(com.alvolio.manage.R.string.start_member_sub_title2),"1"));
        mList.add(new FourBean("0",getString(com.alvolio.manage.R.string.start_member_title2)
                ,getString(com.alvolio.manage.R.string.start_member_sub_title3),"1"));
        mAdapter = new ModelAdapter(this, mList);
        // Index 0 is preselected in the adapter to match selectBean, which is set to the first
        // entry below.
        mAdapter.setIndex(0);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter index and selectBean change together; notifyDataSetChanged redraws
                // every row so both the old and the new position reflect the new index.
                mAdapter.setIndex(position);
                selectBean = mList.get(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        selectBean = mList.get(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void initTitle() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(com.alvolio.manage.R.id.next)
    public void onViewClicked(View view) {
        if(ClickUtil.getInstance().isDoubleClick(view))return;
        startMember();
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar text over statusBarColor, with automatic dark-mode switching enabled;
        // 0.2f is the alpha passed with each setting.
        mImmersionBar = ImmersionBar.with(this).statusBarColor(statusBarColor).statusBarDarkFont(true, 0.2f).autoDarkModeEnable(true,0.2f);
        mImmersionBar.init();
    }

    private void startMember(){
        Map<String,String> params = new HashMap<>();
        params.put("member_sts","1");
        // The last selected option decides member_across_store, and the same value is copied into
        // the cached config on success, so request and cache match.
        params.put("member_across_store",selectBean.getStr1());
        params.put("dep_id",SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token",SPUtil.getToken());
        HttpUtil.sendRequest(params, "updateDepSettingSingle", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据"+data.getData());
                if(data.getCode() == 1){
                    // Reads the cached config fresh at response time rather than at screen start,
                    // so edits made meanwhile are kept.
                    mDepConfigResponse = SPUtil.getDepConfig();
                    if(null != mDepConfigResponse){
                        mDepConfigResponse.setMember_sts("1");
                        mDepConfigResponse.setMember_across_store(selectBean.getStr1());
                        SPUtil.setDepConfig(mActivity,mDepConfigResponse.toString());
                    }
                    // Posts a PULISH_FINNISH_ACTIVITY event carrying StartMemberActionActivity's
                    // simple class name before navigating and closing this screen.
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY,StartMemberActionActivity.class.getSimpleName()));
                    ARouter.getInstance().build("/member/manager/activity").navigation();
                    doOnBackPressed();
                }else {
                    ToastUtils.showTipsFail(mActivity,data.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                // Called by hand so the HUD is also hidden when the request fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.alvolio.manage.R.layout.activity_start_member_setting;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
