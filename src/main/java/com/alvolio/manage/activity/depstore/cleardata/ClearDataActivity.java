/*
 * Lets the user choose which store data to clear and, for one clear type, over what date range,
 * then checks identity with the account password and an SMS code before sending a clearData
 * request. Clicks in onViewClicked change the clearType and timeType fields and redraw the check
 * boxes through setClearType and setClearTime. The date pickers write startDate and endDate along
 * with their text. On save, checkData copies the password and code into fields, a confirmation
 * dialog follows, and saveData builds the request from all of this state. A successful clear is
 * followed by a logout request, and local app data is wiped through MainApplication when that
 * request ends.
 */
package com.alvolio.manage.activity.depstore.cleardata;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.application.MainApplication;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BaseRequest;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.SmsTimeUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomDeleteTipsDialog;
import com.alvolio.manage.widget.ItemPassView;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other screens open it by route; the top-bar log
 * button here opens another screen the same way.
 */
@Route(path = "/clear/data/activity")
public class ClearDataActivity extends BaseVcActivity {


    /**
     * These view fields are null until ButterKnife.bind in onCreate fills them through
     * ClearDataActivity_ViewBinding.
     */
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_check_type1)
    CheckBox itemCheckType1;
    @BindView(R.id.item_check_type2)
    CheckBox itemCheckType2;
    @BindView(R.id.item_check_all)
    CheckBox itemCheckAll;
    @BindView(R.id.item_check_custom_time)
    CheckBox itemCheckCustomTime;
    @BindView(R.id.item_satart_date)
    TextView itemSatartDate;
    @BindView(R.id.item_end_date)
    TextView itemEndDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.item_check_type3)
    CheckBox itemCheckType3;
    @BindView(R.id.item_curent_account)
    TextView itemCurentAccount;
    @BindView(R.id.item_pass)
    ItemPassView itemPass;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.item_get_code)
    TextView itemGetCode;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Shown only while clearType is 1, which is also the only type for which saveData sends a time
     * range.
     */
    @BindView(R.id.ll_checkType_data)
    LinearLayout llCheckTypeData;

    private LoginResponse mLoginResponse = null;
    private int clearType = 0; //清空类型，默认0，对应item_check_type1~3，提交时加1
    private int timeType = 0; //时间类型，默认0是不限时间，1是自定义时间

    /**
     * Parsed from the date strings in initDate and replaced by the pickers; the pickers compare
     * against them, and saveData formats them for a custom range.
     */
    private Date startDate = null;
    private Date endDate = null;

    /**
     * Empty until initDate fills them with the month start and yesterday's date in the line-date
     * format.
     */
    private String startDateStr = "";
    private String endDateStr = "";
    private TextView mRightBtn;
    /**
     * Phone number from the stored login; if there is none it stays empty and the get-code tap
     * does nothing.
     */
    private String curentAccount = "";
    /**
     * curentPass and phoneCode are set by checkData just before the dialog and are read only by
     * saveData.
     */
    private String curentPass;
    private String phoneCode;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_data;
    }

    /**
     * Shared click handler: mode clicks set clearType or timeType and redraw both sides of that
     * choice, date clicks open pickers, and the last two cases request a code or start saving.
     */
    @OnClick({R.id.item_check_type1, R.id.item_check_type2, R.id.item_check_all,
            R.id.item_check_custom_time, R.id.item_end_date, R.id.item_satart_date, R.id.item_check_type3,
            R.id.item_get_code, R.id.btn_save})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps before any state changes.
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.item_check_type1:
                clearType = 0;
                setClearType();
                break;
            case R.id.item_check_type2:
                clearType = 1;
                setClearType();
                break;
            case R.id.item_check_all:
                timeType = 0;
                setClearTime();
                break;
            case R.id.item_check_custom_time:
                timeType = 1;
                setClearTime();
                break;
            case R.id.item_end_date:
                // Gets yesterday's date and the end date now shown as arguments; the callback
                // keeps the end date from falling before startDate.
                PickerUtils.showTimePicker(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, null,
                        TimeUtils.getYestoday(TimeUtils.DATE_FORMAT_LINE_DATE), itemEndDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date returnDate) {
                                // A pick one day before startDate gives a negative difference and
                                // is refused, leaving the old end date; a pick equal to startDate
                                // gives zero and is accepted.
                                if (returnDate.getTime() - startDate.getTime() < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(),
                                            getString(R.string.start_time_limit_end_time));
                                    return;
                                }
                                endDate = returnDate;
                                endDateStr = TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT_LINE_DATE);
                                itemEndDate.setText(endDateStr);
                            }
                        });
                break;
            case R.id.item_satart_date:
                // Gets the shown end date and the shown start date as arguments, so the start
                // picker works from the current range.
                PickerUtils.showTimePicker(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, null,
                        itemEndDate.getText().toString().trim(), itemSatartDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date returnDate) {
                                // Mirror of the end-date rule: a start after endDate is refused,
                                // so the start never moves past the end.
                                if (endDate.getTime() - returnDate.getTime() < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(),
                                            getString(R.string.start_time_limit_end_time));
                                    return;
                                }
                                startDate = returnDate;
                                startDateStr = TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT_LINE_DATE);
                                itemSatartDate.setText(startDateStr);
                            }
                        });
                break;
            case R.id.item_check_type3:
                clearType = 2;
                setClearType();
                break;
            case R.id.item_get_code:
                // Without a phone from the stored login the tap is ignored with no message.
                if (StringUtils.isEmpty(curentAccount))
                    return;
                getCode(curentAccount);
                break;
            case R.id.btn_save:
                // checkData returns the first missing-field message, or an empty string when both
                // fields are filled; the request itself is sent only after the dialog is
                // confirmed.
                String check = checkData();
                if (StringUtils.isNotEmpty(check)) {
                    ToastUtils.showTipsWarning(check);
                    return;
                }
                showCustomClearDataDialog();
                break;
        }

    }


    @Override
    protected void initTitle() {
        // Builds the top bar: a back button, then a text button inflated from a layout for the
        // right side, then the title.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });


        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_delete_text, null);
        mRightBtn.setText(getString(R.string.clear_data_log));

        // Content width and full bar height, with 15dp turned into pixels for the right margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15.0F);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, layoutParams);

        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // Opens the clear-data log screen by its route.
                ARouter.getInstance().build("/log/clear/data/activity").navigation();
            }
        });
        mTopBar.setTitle(getString(R.string.clear_data));
    }

    @Override
    protected void initView() {
        // initData must run before the get-code click can work, and initDate sets the Date fields
        // the pickers compare against; the two setters then draw the defaults, type index 0 and no
        // time limit.
        initData();
        initDate();
        setClearType();
        setClearTime();
    }

    /**
     * Reads the saved login; if there is no login or no phone, the account text keeps whatever the
     * layout shows.
     */
    private void initData() {
        mLoginResponse = SPUtil.getLoginInfo();
        if (mLoginResponse != null && StringUtils.isNotEmpty(mLoginResponse.getPhone())) {
            curentAccount = mLoginResponse.getPhone();
            itemCurentAccount.setText(curentAccount);
        }
    }

    private void initDate() {
        // If either string is empty, both are reset together, so the range always starts at the
        // month start and ends yesterday; both are then parsed back into Date objects.
        if (StringUtils.isEmpty(startDateStr) || StringUtils.isEmpty(endDateStr)) {
            startDateStr = TimeUtils.getMonthStart(TimeUtils.DATE_FORMAT_LINE_DATE);
            endDateStr = TimeUtils.getYestoday(TimeUtils.DATE_FORMAT_LINE_DATE);
        }
        itemSatartDate.setText(startDateStr);
        itemEndDate.setText(endDateStr);
        startDate = TimeUtils.string2Date(startDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
        endDate = TimeUtils.string2Date(endDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
    }

    private void setClearType() {
        // Exactly one of the three boxes ends up checked; because a CheckBox toggles itself on
        // tap, this reset makes the three act as a single choice.
        itemCheckType1.setChecked(clearType == 0);
        itemCheckType2.setChecked(clearType == 1);
        itemCheckType3.setChecked(clearType == 2);
        llCheckTypeData.setVisibility(clearType == 1 ? View.VISIBLE : View.GONE);
    }

    private void setClearTime() {
        // Same pattern for the two time boxes; the date row is shown only for the custom range.
        itemCheckAll.setChecked(timeType == 0);
        itemCheckCustomTime.setChecked(timeType == 1);
        llSelectDate.setVisibility(timeType == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the clearData request. clear_type is one higher than the index, so the three boxes
     * send 1, 2 and 3. Only clearType 1 adds times: both "0" for no time limit, otherwise the
     * picked dates in SHORT_DATE format. For example, the second box with no time limit sends
     * clear_type "2", start_time "0" and end_time "0". dep_id comes from the stored current
     * department.
     */
    private void saveData() {
        Map<String, String> map = new HashMap<>();
        map.put("clear_type", "" + (clearType + 1));
        if (clearType == 1) {
            switch (timeType) {
                case 0:
                    map.put("start_time", "0");
                    map.put("end_time", "0");
                    break;
                case 1:
                    map.put("start_time", TimeUtils.date2String(startDate, TimeUtils.SHORT_DATE));
                    map.put("end_time", TimeUtils.date2String(endDate, TimeUtils.SHORT_DATE));
                    break;
            }
        }
        map.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        map.put("phone", curentAccount);
        map.put("pwd", curentPass);
        map.put("validation_code", phoneCode);

        map.put("token", SPUtil.getToken());
        // The HUD shows while the request runs; onError calls onComplete itself, so the HUD is
        // also hidden on failure.
        HttpUtil.sendRequest(map, "clearData",
                new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        L.d("成功返回数据" + response.getData());
                        // A response code of 1 or more counts as success, and only then does the
                        // logout run.
                        if (response.getCode() >= 1) {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.clear_success));
                            loginOut();
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                });
    }

    /**
     * Sends the logout request with an empty BaseRequest; a server reply with a code other than
     * exactly 1 only shows its message, and the local wipe still follows when the stream ends.
     */
    private void loginOut() {
        BaseRequest request = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.loginOut(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                if (response.getCode() != 1) {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                MainApplication.getInstance().clearData();
            }

            @Override
            public void onComplete() {
                // Local app data is cleared when the logout stream completes. On error it is
                // cleared in onError instead.
                MainApplication.getInstance().clearData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the SMS countdown before the activity's views go away.
        stopTimer();
        super.onDestroy();
    }

    private void startTimer() {
        // Both timer helpers do nothing when the get-code view is not bound.
        if (itemGetCode != null) {
            SmsTimeUtils.startCountdown(itemGetCode);
        }
    }

    private void stopTimer() {
        if (itemGetCode != null) {
            SmsTimeUtils.stopCountdown(itemGetCode);
        }
    }

    /**
     * Asks the server through the login request path to send a code to the phone; the countdown on
     * the get-code text starts only when the response code is 1 or more.
     */
    private void getCode(String phoneNum) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("token", SPUtil.getToken());
        // Same HUD handling as saveData, but shown and hidden through mActivity.
        HttpUtil.sendLoginRequest(map, "sendVercode",
                new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        mActivity.showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        L.d("成功返回数据" + response.getData());
                        if (response.getCode() >= 1) {
                            startTimer();
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideHUD();
                    }
                });
    }

    /**
     * Reads the password, then the code, and stores each in the field saveData sends. It returns
     * on the first empty one, so with both empty only the password message shows.
     */
    private String checkData() {

        curentPass = itemPass.getValue();
        if (StringUtils.isEmpty(curentPass)) {
            return getString(R.string.enter_account_pass);
        }

        phoneCode = etPhoneCode.getText().toString().trim();
        if (StringUtils.isEmpty(phoneCode)) {
            return getString(R.string.enter_the_code);
        }
        return "";
    }

    /**
     * Nothing is sent unless the user confirms, and touching outside does not close the dialog.
     * Confirming stops the countdown and then sends the clear request; cancelling does nothing.
     */
    private void showCustomClearDataDialog() {
        CustomDeleteTipsDialog mCustomMsgDialog = new CustomDeleteTipsDialog(mActivity);
        mCustomMsgDialog.setCanceledOnTouchOutside(false);
        mCustomMsgDialog.setTitle(getString(R.string.delete_data_title));
        mCustomMsgDialog.setTips1(getString(R.string.delete_data_tips));
        mCustomMsgDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                stopTimer();
                saveData();
            }

            @Override
            public void onClickCancel() {
            }
        });
        mCustomMsgDialog.show();
    }
}
