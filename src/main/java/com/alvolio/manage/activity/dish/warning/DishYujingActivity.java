/*
 * Shows and edits a department's inventory warning settings. The department id read in initTitle
 * gates everything: both loading requests in initView and the save path do nothing while it is
 * still -1. requestUnder100 fills only the progress bar, and requestDepConfig fills only the
 * threshold text, checkboxes and number fields. On save, getUploadData turns the current widget
 * state back into a DepConfigResponse, and uploadSet posts it, closing the screen when the server
 * answers with code 1.
 */
package com.alvolio.manage.activity.dish.warning;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.Under100Response;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.TextProgressBar;

import io.reactivex.Observable;

/**
 * Registered with ARouter under this path, so it can be opened by path string instead of by class.
 */
@Route(path = "/dish/yujing/activity")
public class DishYujingActivity extends BaseVcActivity {

    @BindView(R.id.textView_low100)
    TextView textViewLow100;
    @BindView(R.id.progress_bar)
    TextProgressBar progressBar;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.btn_set)
    QMUIRoundButton btnSet;
    @BindView(R.id.check_open1)
    CheckBox checkOpen1;
    @BindView(R.id.check_open2)
    CheckBox checkOpen2;
    @BindView(R.id.kucun_value)
    EditText kucunValue;
    @BindView(R.id.guqin_value)
    EditText guqinValue;
    @BindView(R.id.check_type_intent)
    CheckBox checkTypeIntent;
    @BindView(R.id.check_type_mobile)
    CheckBox checkTypeMobile;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.down_view)
    LinearLayout mDownView;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * btn_set flips this and sets the panel's visibility from it; since it starts false, the first
     * click makes mDownView visible.
     */
    private boolean isShow = false;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * -1 means no department id came with the intent; the requests and the save click all check
     * for it and return early.
     */
    private int mDeptId = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_yujing;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // A missing extra leaves -1, so the requests in initView only go out if this value has
        // been set before they run.
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.dish_yujing));
    }

    /**
     * The two requests are independent, since each fills a different set of views, so neither
     * depends on the other finishing first.
     */
    @Override
    protected void initView() {
        //圆角、阴影
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        requestUnder100();
        requestDepConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the binding class that assigns every @BindView field and click listener; those
        // fields stay null until this call.
        ButterKnife.bind(this);

    }

    /**
     * Shows the department's counts as a bar whose max is the dish total and whose progress is the
     * inventory count, so 80 of 120 draws two thirds full; a code other than 1 shows the server
     * message instead.
     */
    private void requestUnder100() {
        if (mDeptId == -1) {
            return;
        }
        DeptRequest under100Request = new DeptRequest(mDeptId);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Under100Response>() {
            @Override
            public Observable<BaseObj<Under100Response>> selectM(ApiService service) {
                return service.selectUnder100(under100Request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Under100Response>>() {
            @Override
            public void onNextSuccess(BaseObj<Under100Response> under100ResponseBaseObj) {
                if (under100ResponseBaseObj.getCode() == 1) {
                    Under100Response reponse = under100ResponseBaseObj.getData();
                    // progressBar is null once the binding's unbind has cleared it, so a response
                    // arriving after that is dropped.
                    if (reponse != null && progressBar != null) {
                        progressBar.setMax(reponse.getDishTotalCount());
                        progressBar.setProgress(reponse.getInventoryCount());
                    }
                } else
                    ToastUtils.showTipsFail(mActivity, under100ResponseBaseObj.getMsg());

            }

            @Override
            public void onError(Throwable e) {
                // Any failure is logged, passed to the empty onComplete and reported with the same
                // timeout toast, whatever its cause.
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Loads the stored config and copies each field into the settings views; a code other than 1
     * shows the server message and leaves the views untouched.
     */
    private void requestDepConfig() {
        if (mDeptId == -1) {
            return;
        }
        DeptIdRequest under100Request = new DeptIdRequest(mDeptId);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService service) {
                return service.selectDepConfig(under100Request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> reponse) {
                if (reponse.getCode() == 1) {
                    DepConfigResponse response = reponse.getData();
                    if (response != null) {
                        // unbind clears every bound field in one call, so testing this one view
                        // stands for all of them.
                        if (textViewLow100 == null) {
                            return;
                        }
                        // Fills the set_diyu format string with the invt_warning threshold for the
                        // summary text.
                        String set_low100_txt = String.format(getString(R.string.set_diyu), response.getInvt_warning());
                        textViewLow100.setText(set_low100_txt);
                        // Open state is true only for "1"; the second box gets the opposite, so
                        // after loading exactly one of the pair is checked.
                        checkOpen1.setChecked(response.getOpen_invt_warning().equals("1"));
                        checkOpen2.setChecked(!checkOpen1.isChecked());
                        guqinValue.setText(response.getInvt_estimate_clear() + "");
                        kucunValue.setText(response.getInvt_warning() + "");
                        // Remind way codes map onto the two boxes: "0" neither, "1" intent only,
                        // "2" mobile only, "3" both; any other value leaves both boxes as they
                        // were.
                        if (response.getInvt_remind_way().equals("0")) {
                            checkTypeIntent.setChecked(false);
                            checkTypeMobile.setChecked(false);
                        } else if (response.getInvt_remind_way().equals("1")) {
                            checkTypeIntent.setChecked(true);
                            checkTypeMobile.setChecked(false);
                        } else if (response.getInvt_remind_way().equals("2")) {
                            checkTypeIntent.setChecked(false);
                            checkTypeMobile.setChecked(true);
                        } else if (response.getInvt_remind_way().equals("3")) {
                            checkTypeIntent.setChecked(true);
                            checkTypeMobile.setChecked(true);
                        }
                    }

                } else
                    ToastUtils.showTipsFail(mActivity, reponse.getMsg());

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Builds the save payload from widget state, reusing DepConfigResponse as the request body. An
     * empty number field leaves that field unset on the new object instead of sending a value.
     */
    private DepConfigResponse getUploadData() {
        DepConfigResponse response = new DepConfigResponse();
        // Only checkOpen1 decides the flag, so with both open boxes cleared the payload carries
        // "0".
        response.setOpen_invt_warning(checkOpen1.isChecked() ? "1" : "0");
        String kucunString = kucunValue.getText().toString().trim();
        if (StringUtils.isNotEmpty(kucunString))
            response.setInvt_warning(Integer.valueOf(kucunString));
        String guqingString = guqinValue.getText().toString().trim();
        if (StringUtils.isNotEmpty(guqingString))
            response.setInvt_estimate_clear(Integer.valueOf(guqingString));
        // Inverse of the mapping in requestDepConfig; the both-checked case must be tested first
        // because each single check would also match it.
        if (checkTypeIntent.isChecked() && checkTypeMobile.isChecked()) {
            response.setInvt_remind_way("3");
        } else if (checkTypeMobile.isChecked()) {
            response.setInvt_remind_way("2");
        } else if (checkTypeIntent.isChecked()) {
            response.setInvt_remind_way("1");
        } else {
            response.setInvt_remind_way("0");
        }
        // Token and department id are attached here because the widgets carry neither.
        response.setToken(SPUtil.getToken());
        response.setDep_id(mDeptId);
        return response;
    }

    /**
     * Posts the built config; code 1 shows success and finishes the activity, any other code shows
     * the server message and keeps the screen open with the user's edits.
     */
    private void uploadSet(DepConfigResponse model) {
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.updatewain(model);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                if (objectBaseObj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.set_success));
                    finish();
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * Handles all six ids that the binding wires to this method.
     */
    @OnClick({R.id.check_open1, R.id.check_open2, R.id.btn_set, R.id.check_type_intent, R.id.check_type_mobile, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The click has already toggled the tapped box, so clearing the other makes the pair
            // act like radio buttons; tapping the checked box unchecks it, leaving both clear.
            case R.id.check_open1:
                checkOpen2.setChecked(false);
                break;
            case R.id.check_open2:
                checkOpen1.setChecked(false);
                break;
            case R.id.btn_set:
                isShow = !isShow;
                mDownView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            // These boxes need no action on click; getUploadData reads their checked state at save
            // time.
            case R.id.check_type_intent:
                break;
            case R.id.check_type_mobile:
                break;
            case R.id.btn_save:
                // Without a department id there is nothing to save to, so the click is ignored.
                if (mDeptId == -1) {
                    return;
                }
                uploadSet(getUploadData());
                break;
        }
    }


}
