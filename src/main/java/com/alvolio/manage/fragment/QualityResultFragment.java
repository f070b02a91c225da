/*
 * Shows the outcome of a quality review and offers the next step for it. On each resume the status
 * cached by SPUtil is shown at once, and then getQualityInfo fetches the current status from the
 * server. Only a changed status is saved back and redrawn. The result field holds that status and
 * picks both the screen content in setData and the button action in onViewClicked. Views bound in
 * onCreateView are released in onDestroyView.
 */
package com.alvolio.manage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvp.BaseVpListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.mvp.contract.CommentContract;
import com.alvolio.manage.mvp.presenter.CommentPresenter;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 质量审核结果
 */
@Route(path = "/quality/result/fragment")
public class QualityResultFragment extends BaseVpListFragment<CommentContract.View, CommentContract.Presenter> implements CommentContract.View {
    Unbinder unbinder;
    @BindView(R.id.mTopbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.verify_img)
    ImageView verifyImg;
    @BindView(R.id.verify_result)
    TextView verifyResult;
    @BindView(R.id.verify_reason)
    TextView verifyReason;
    @BindView(R.id.verify_btn)
    TextView verifyBtn;
    Activity mActivity;
    /**
     * This stays 1 until a status is parsed. With nothing cached, setData never runs and the views
     * keep their layout content, but the button still acts as for a review in progress.
     */
    private int result=1;//审核结果：1--审核中、2--审核失败、3--审核通过
    QualityBean qualityBean;
    @Override
    protected void initTitle() {
        // mActivity is captured here and later passed to the SPUtil and toast calls in the network
        // callbacks.
        mActivity=getActivity();
        mTopBar.setTitle(R.string.quality_review);
    }

    @Override
    public void onResume() {
        super.onResume();
        qualityBean = SPUtil.getReviewInfo();
        if (qualityBean!=null && StringUtils.isNotEmpty(qualityBean.getCheck_sts())) {
            try {
                // A non-numeric check_sts throws here, which skips setData and leaves result at
                // its previous value; the exception is only logged.
                result = Integer.valueOf(qualityBean.getCheck_sts());
                setData();
            }catch (Exception e){
                Logger.d(e);
            }
        }
        // The fetch runs on every resume, even after a cached status was shown, so a changed
        // review is picked up.
        getQualityInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass has inflated the view; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_quality_result;
    }

    @Override
    protected void initView() {

    }


    @OnClick(R.id.verify_btn)
    public void onViewClicked() {
        //审核结果：1--审核中、2--审核失败、3--审核通过
        switch (result){
            case 1://审核中
                    // Posts a select-tab event carrying the id of tab_home; what it switches is
                    // left to its subscribers.
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_CURENT_SELECT_TAB, R.id.tab_home));
                break;
            case 2://审核失败 重新提交
                EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_ONLINE_TAB,1));
                break;
            case 3://审核通过
                ARouter.getInstance().build("/info/dept/activity").navigation();
                break;
        }

    }
    private void setData(){
        // Each case sets the image, headline, reason and button label together. For example,
        // result 2 with a reason shows the reason prefix string followed by that text, while
        // results 1 and 3 blank the reason.
        switch (result){
            case 1:
                verifyImg.setImageResource(R.mipmap.verify_doing);
                verifyResult.setText(R.string.verify_doing);
                verifyReason.setText("");
                verifyBtn.setText(R.string.verify_doing_btn);
                break;
            case 2:
                verifyImg.setImageResource(R.mipmap.verify_fail);
                verifyResult.setText(R.string.verify_fail);
                // The reason is written only when a bean is present; otherwise the previous reason
                // text stays.
                if (qualityBean != null) {
                    verifyReason.setText(getString(R.string.reason) + StringUtils.getStringText(qualityBean.getReason()));
                }
                verifyBtn.setText(R.string.verify_fail_btn);
                break;
            case 3:
                verifyImg.setImageResource(R.mipmap.verify_success);
                verifyResult.setText(R.string.verify_success);
                verifyReason.setText("");
                verifyBtn.setText(R.string.verify_success_btn);
                break;
        }
    }


    @Override
    public void loadListData(boolean isrefresh, SmartRefreshLayout mSmartRefresh, int dataType, int curentPage) {

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    //创建presenter
    @Override
    public CommentContract.Presenter createPresenter() {
        // No real arguments are given to the presenter, because this screen sends its requests
        // directly through HttpUtil.
        return new CommentPresenter(null, null);
    }

    //创建对应view接口
    @Override
    public CommentContract.View createView() {
        return this;
    }
    /**
     * 获取质量审核信息
     */
    private void getQualityInfo() {
        // Without a current department or a token no request is sent, and only the cached status
        // stays on screen.
        if (SPUtil.getCurentDept()==null || SPUtil.getToken()==null) return;
        Map<String, String> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<QualityBean>() {
            @Override
            public Observable<BaseObj<QualityBean>> selectM(ApiService apiService) {
                return apiService.getQuilityInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<QualityBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<QualityBean> o) {
                L.d("成功返回数据" + o.getData());
                // Code 1 marks success; any other code shows the server message as a failure tip.
                if (o.getCode() == 1) {
                    QualityBean bean = o.getData();
                    // The status is applied when the fetched check_sts is non-empty and either
                    // nothing was cached or it differs from the cached one.
                    if (bean != null && StringUtils.isNotEmpty(bean.getCheck_sts())) {
                        if (qualityBean == null || !bean.getCheck_sts().equals(qualityBean.getCheck_sts())) {//保证数据是修改了的
                            // bean is already known to be non-null here, so m is always its
                            // toString form.
                            String m = bean != null ? bean.toString() : "";
                            // Example: with "1" cached and "3" fetched, the new bean is saved
                            // first, then result becomes 3 and the success screen is drawn. With
                            // "1" fetched against a cached "1", nothing changes.
                            SPUtil.setReviewInfo(mActivity, m);
                            try {
                                qualityBean = bean;
                                // If parsing fails, the bean is already cached and assigned, but
                                // result and the screen keep the old status.
                                result=Integer.valueOf(bean.getCheck_sts());
                                setData();
                            }catch (Exception e){
                                Logger.d(e);
                            }
                        }
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure, whether from the network or elsewhere, is logged and shown as a
                // timeout tip.
                L.e(TAG, e.toString());
                L.e("==>点评门店审核信息");
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }

        });

    }
}
