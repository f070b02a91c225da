/*
 * Collects the three parts of a quality review, shows which ones are filled in, and submits the
 * review. The cached QualityBean from SPUtil is loaded in initView and drawn by setData. A
 * PULISH_QUALITY_REVIEW event fetches it again from the server, caches it and redraws. Clicks on
 * the three rows open an editing screen with the current bean passed as K_QUALITY_INFO. The save
 * button runs submitReview, which checks the three parts in order, sends the request, and then
 * announces the in-progress state through EventBus.
 */
package com.alvolio.manage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 质量审核
 */
@Route(path = "/quality/review/fragment")
public class QualityReviewFragment extends BaseVpListFragment<CommentContract.View, CommentContract.Presenter> implements CommentContract.View {
    @BindView(R.id.mTopbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.quality_layout1)
    LinearLayout qualityLayout1;
    @BindView(R.id.item_text1)
    TextView itemText1;
    @BindView(R.id.quality_layout2)
    LinearLayout qualityLayout2;
    @BindView(R.id.item_text2)
    TextView itemText2;
    @BindView(R.id.quality_layout3)
    LinearLayout qualityLayout3;
    @BindView(R.id.item_text3)
    TextView itemText3;
    @BindView(R.id.item_save)
    TextView itemSave;
    Unbinder unbinder;
    /**
     * This field is shared by setData, the row clicks and submitReview; it may be null until a
     * fetch returns or a row is clicked.
     */
    QualityBean qualityBean;
    private Activity mActivity;


    @Override
    protected int getLayout() {
        return R.layout.activity_quality_review;
    }


    @Override
    protected void initTitle() {
        mTopBar.setTitle(R.string.quality_review);
        // mActivity is captured here for the SPUtil and toast calls in the network callbacks.
        mActivity=getActivity();
    }

    @Override
    protected void initView() {
        regEvent = true;
        // The cached bean is drawn at once, without waiting for the network.
        qualityBean = SPUtil.getReviewInfo();
        setData();
    }

    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);
        int what = eventbusBean.getType();
        // The event's object is printed with toString, so each event reaching here needs a
        // non-null obj.
        L.d(TAG, what + "=====" + eventbusBean.getObj().toString());
        switch (what) {
            // Only this event type is handled; it fetches the review info from the server again.
            case EventBusBean.PULISH_QUALITY_REVIEW:
                getQualityInfo();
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

    private void setData() {
        // With no bean, the labels keep their layout text.
        if (qualityBean == null) return;

        // Each filled part turns its row label to the has_add text in the accent colour. An empty
        // part leaves the label as it was, so a label that is already marked is not reset.
        if (StringUtils.isNotEmpty(qualityBean.getDept_name())) {
            itemText1.setText(R.string.has_add);
            itemText1.setTextColor(getResources().getColor(R.color.colorF46F24));
        }
        if (StringUtils.isNotEmpty(qualityBean.getBusiness_certificate_photo())) {
            itemText2.setText(R.string.has_add);
            itemText2.setTextColor(getResources().getColor(R.color.colorF46F24));
        }
        if (StringUtils.isNotEmpty(qualityBean.getApplicant_dept_gate_photo())) {
            itemText3.setText(R.string.has_add);
            itemText3.setTextColor(getResources().getColor(R.color.colorF46F24));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.quality_layout1, R.id.quality_layout2, R.id.quality_layout3, R.id.item_save})
    public void onViewClicked(View view) {
        //非重复提交
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        // An empty bean is created on a click when none exists, so the editing screens receive a
        // non-null object and submitReview can read its fields.
        if (qualityBean==null){
            qualityBean= new QualityBean();
        }
        switch (view.getId()) {
            case R.id.quality_layout1://基础信息
                // Each row routes to its own path but passes the bean under the same
                // K_QUALITY_INFO key.
                ARouter.getInstance().build("/quality/info/activity").withSerializable("K_QUALITY_INFO", qualityBean).navigation();
                break;
            case R.id.quality_layout2://资质信息
                ARouter.getInstance().build("/quality/license/activity").withSerializable("K_QUALITY_INFO", qualityBean).navigation();
                break;
            case R.id.quality_layout3://照片信息
                ARouter.getInstance().build("/quality/photo/activity").withSerializable("K_QUALITY_INFO", qualityBean).navigation();
                break;
            case R.id.item_save://提交审核
                submitReview();
                break;
        }
    }

    //创建presenter
    @Override
    public CommentContract.Presenter createPresenter() {
        // No real arguments are given to the presenter; requests here go straight through
        // HttpUtil.
        return new CommentPresenter(null, null);
    }

    //创建对应view接口
    @Override
    public CommentContract.View createView() {
        return this;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    /**
     * 获取质量审核信息
     */
    private void getQualityInfo() {
        Map<String, String> request = new HashMap<>();
        // The department id and the token are read from SPUtil on each call, so the latest stored
        // values are sent.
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
                if (o.getCode() == 1) {
                    // On success the field is replaced even when the data is null; setData then
                    // returns early and leaves the labels as they were.
                    qualityBean = o.getData();
                    if (qualityBean != null) {
                        // Only a non-null bean is written back to the cache, in its toString form.
                        SPUtil.setReviewInfo(mActivity, qualityBean.toString());
                    }
                    setData();
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>点评门店审核信息");
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }

        });

    }

    /**
     * 提交审核
     */
    private void submitReview() {
        // The parts are checked in the order of the rows. A missing department name warns first,
        // so with all three empty only the base-info warning appears.
        if (StringUtils.isEmpty(qualityBean.getDept_name())) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_base_info));
            return;
        }
        if (StringUtils.isEmpty(qualityBean.getBusiness_certificate_photo())) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_quality_license));
            return;
        }
        if (StringUtils.isEmpty(qualityBean.getApplicant_dept_gate_photo())) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_indoor_photo));
            return;
        }

        // Only the department id, the login phone and the token are sent; the bean's own fields
        // are not part of this request.
        Map<String, String> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        request.put("commit_phone", SPUtil.getLoginInfo().getPhone());
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.submitReview(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> o) {
                L.d("成功返回数据" + o.getData());
                if (o.getCode() == 1) {
                    QualityBean bean = SPUtil.getReviewInfo();
                    // The cached copy, not the field, gets check_sts "1", the in-progress status
                    // that QualityResultFragment maps to its first case.
                    bean.setCheck_sts("1");
                    SPUtil.setReviewInfo(mActivity, bean.toString());
                    // Two events follow: one announcing changed quality info with an empty
                    // payload, and a tab event carrying 2.
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_ONLINE_QUALITY_INFO, ""));
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_ONLINE_TAB,2));
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged and shown as a timeout tip, and the cache is left unchanged.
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
