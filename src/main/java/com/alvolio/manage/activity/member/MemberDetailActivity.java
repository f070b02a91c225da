/*
 * Shows one member's details and lets the current store freeze, unfreeze, edit or delete that
 * member. The member arrives as an intent extra, is drawn by initData on every resume, and is
 * fetched again by getMember at start and on each PULISH_CURENT_MEMBER_INFO event; each fetch
 * replaces mMemberInfo and redraws. initData sets isMySelf (member registered in the current store
 * or not) and mLockStatus, and the click handler and dialogs branch on those two fields. Own
 * members change through lock_status or delMember, while for members of another store the matching
 * suit_dep entry's rec_sts is edited in depList and the whole list is sent to updateMember.
 */
package com.alvolio.manage.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.MemberLevel;
import com.alvolio.manage.base.bean.SupportDep;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.UpdateMemberRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.MemberListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.ItemOrderDetailView;
import com.alvolio.manage.widget.ItemOrderDetailWithRightView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through ARouter at this path. Callers must pass K_CURENT_MEMBER_INFO, because getMember
 * reads the phone from it, and should pass K_CURENT_DEPT_ID and K_SETEDITEXT_TITLE.
 */
@Route(path = "/detail/member/activity")
public class MemberDetailActivity extends BaseVcActivity {


    @BindView(R.id.item_bottom_title)
    TextView itemBottomTitle;
    @BindView(R.id.item_other_layout)
    LinearLayout itemOtherLayout;
    @BindView(R.id.item_other_dep)
    TextView itemOtherDep;
    @BindView(R.id.ll_main)
    LinearLayout llMain;


    private Button mRightBtn = null;
    /**
     * Store the page acts for, taken from K_CURENT_DEPT_ID, or -1 when the extra is absent. It is
     * compared as text with SupportDep.getDep_id, so 12 is matched against "12".
     */
    private int mDeptId = -1;
    private String title = "";
    private MemberListResponse.ListBean mMemberInfo = null;
    /**
     * Entry of depList whose dep_id equals mDeptId, looked up in initData for members of another
     * store. It is the same object that depList holds, so changing its rec_sts in updateStatus
     * changes the list that gets sent. It is null when no entry matches.
     */
    private SupportDep mSupDep;
    private int mLockStatus = 0; //是否被锁定（0为启用，1为禁用，2为暂停）

    /**
     * Store settings read once in initView. Only unLockDialog uses them, to word the unfreeze
     * message for paused own members.
     */
    private DepConfigResponse depConfig;

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_balance)
    ItemOrderDetailWithRightView itemBalance;//余额
    @BindView(R.id.item_total_amount)
    ItemOrderDetailWithRightView itemTotalAmount;//总消费
    @BindView(R.id.item_score)
    ItemOrderDetailWithRightView itemScore;//积分
    @BindView(R.id.item_member_name)
    ItemOrderDetailView itemMemberName;//姓名
    @BindView(R.id.item_sex)
    ItemOrderDetailView itemSex;//性别
    @BindView(R.id.item_member_code)
    ItemOrderDetailView itemMemberCode;//会员编号
    @BindView(R.id.item_tel_phone)
    ItemOrderDetailView itemTelPhone;//手机号
    @BindView(R.id.item_birthday)
    ItemOrderDetailView itemBirthday;//生日
    @BindView(R.id.item_email)
    ItemOrderDetailView itemEmail;//邮箱
    @BindView(R.id.item_level)
    ItemOrderDetailView itemLevel;//会员等级
    @BindView(R.id.item_note)
    ItemOrderDetailView itemNote;//备注
    @BindView(R.id.item_recruit_dep)
    ItemOrderDetailView itemRecruitDep;//招募商家
    @BindView(R.id.item_create_time)
    ItemOrderDetailView itemCreateTime;//注册时间
    @BindView(R.id.item_last_xiaofei_time)
    ItemOrderDetailView itemLastXiaofeiTime;//最近消费时间

    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;//基本信息
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;//详细信息

    @BindView(R.id.item_delete)
    TextView itemDelete;//删除
    @BindView(R.id.item_edit)
    TextView itemEdit;//编辑

    /**
     * Working copy of the member's suit_dep, refilled by depData on each initData. updateStatus
     * sends it whole as suit_dep.
     */
    private List<SupportDep> depList = new ArrayList<>();
    /**
     * True when the member's dept_id equals the current store's id. initData recomputes it, and
     * the click handler and all three dialogs read it.
     */
    private boolean isMySelf = true;

    @Override
    protected void initTitle() {
        // Reads the three extras that the rest of the page depends on. getMember may later replace
        // mMemberInfo with a fresh copy.
        Intent i = getIntent();
        mDeptId = i.getIntExtra("K_CURENT_DEPT_ID", -1);
        mMemberInfo = (MemberListResponse.ListBean) i.getSerializableExtra("K_CURENT_MEMBER_INFO");
        title = i.getStringExtra("K_SETEDITEXT_TITLE");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }


    @Override
    protected void initView() {
        regEvent = true;
        depConfig = SPUtil.getDepConfig();
        initUI();
        // The first network refresh. It reads the phone from the mMemberInfo that initTitle took
        // from the intent.
        getMember();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from whatever mMemberInfo holds each time the page comes to the front. Network
        // refreshes happen only in initView and onEvent.
        initData();
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        int type = bean.getType();
        L.d(TAG, type + "=====" + bean.getObj().toString());
        // Only this event type triggers a refetch. The PULISH_MEMBER_LIST event that this page
        // posts itself is not handled here.
        if (EventBusBean.PULISH_CURENT_MEMBER_INFO == type) {
            getMember();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick({R.id.item_balance, R.id.item_score, R.id.item_total_amount, R.id.item_delete, R.id.item_bottom_title, R.id.item_edit})
    public void onViewClicked(View view) {
        // Ignores a repeated tap on the same view, so one press cannot open two pages or two
        // dialogs.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_balance:
                // The balance page gets only the store id and mLockStatus under K_CODE, not the
                // member object.
                ARouter.getInstance()
                        .build("/balance/record/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withInt("K_CODE", mLockStatus)
                        .navigation();
                break;
            case R.id.item_score:
                ARouter.getInstance()
                        .build("/score/record/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_MEMBER_INFO", mMemberInfo)
                        .navigation();
                break;
            case R.id.item_total_amount:
                ARouter.getInstance()
                        .build("/record/member/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_MEMBER_INFO", mMemberInfo)
                        .navigation();
                break;
            case R.id.item_delete:
                delDialog();
                break;
            case R.id.item_bottom_title:
                // mLockStatus 0 means enabled, so the button freezes. A value of 1 or 2 makes it
                // unfreeze.
                if (mLockStatus == 0) {
                    showDialog();
                } else {
                    // For another store's member, a nonzero account lock_status is what forced
                    // mLockStatus to 1 in initData, and that case only shows a warning.
                    // unLockDialog is reached here only when the block came from this store's
                    // rec_sts.
                    if (!isMySelf && mMemberInfo.getLock_status() != 0) {
                        ToastUtils.showTipsWarning(getString(R.string.unlock_open_dep));
                    } else {
                        unLockDialog();
                    }
                }
                break;
            case R.id.item_edit:
                if (isMySelf) {
                    ARouter.getInstance()
                            .build("/add/member/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withSerializable("K_CURENT_MEMBER_INFO", mMemberInfo)
                            .withBoolean("K_MATTER_EDIT", true)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.edit_member)).navigation();
                } else {
                    ARouter.getInstance()
                            .build("/edit/other/activity")
                            .withSerializable("K_CURENT_MEMBER_INFO", mMemberInfo)
                            .navigation();
                }
                // Runs the same back action as the top bar button right after navigating, so this
                // page closes while the editor opens.
                doOnBackPressed();
                break;
        }

    }

    private void initUI() {
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }

    private void initData() {
        // Skips drawing when the views are not bound yet or no member is known. The check on
        // itemBalance stands for all bound views.
        if (mActivity == null || itemBalance == null || mMemberInfo == null)
            return;
        if (mMemberInfo.getDept_id() == SPUtil.getCurentDept().getDep_ID()) {
            isMySelf = true;
        } else {
            isMySelf = false;
        }

        itemBalance.setValue(StringUtils.formatMoneyNoPreWithRegx(mMemberInfo.getAmount()));
        itemScore.setValue(mMemberInfo.getScore() + "");
        itemTotalAmount.setValue(StringUtils.formatMoneyNoPreWithRegx(mMemberInfo.getConsumer_all_count()));
        itemTelPhone.setValue(StringUtils.getStringText(mMemberInfo.getPhone()));
        itemMemberName.setValue(StringUtils.getStringText(mMemberInfo.getNick_name()));
        // Any sex value other than "0", including an empty one, is shown as woman.
        itemSex.setValue(getString(mMemberInfo.getSex().equals("0") ? R.string.sex_man : R.string.sex_woman));
        // The birthday is parsed with DATE_FORMAT and shown in DATE_FORMAT_LINE_DATE.
        itemBirthday.setValue(TimeUtils.date2String(TimeUtils.string2Date(mMemberInfo.getBirthday(), TimeUtils.DATE_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE));
        itemEmail.setValue(StringUtils.getStringText(mMemberInfo.getEmail()));
        itemMemberCode.setValue(StringUtils.getStringText(mMemberInfo.getMember_code()));
        itemNote.setValue(StringUtils.getStringText(mMemberInfo.getNote()));
        itemRecruitDep.setValue(mMemberInfo.getDep_name());
        // suit_dep lists the stores linked to the member. When it is absent, depList keeps its
        // previous entries and the other-store text is left as it was.
        if (mMemberInfo.getSuit_dep() != null) {
            depData(mMemberInfo.getSuit_dep());
        }
        // An empty time leaves its field unchanged.
        if (StringUtils.isNotEmpty(mMemberInfo.getCreate_time())) {
            itemCreateTime.setValue(TimeUtils.date2String(TimeUtils.string2Date(mMemberInfo.getCreate_time(), TimeUtils.TRUE_TIME_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE));
        }
        if (StringUtils.isNotEmpty(mMemberInfo.getPay_time())) {
            itemLastXiaofeiTime.setValue(TimeUtils.date2String(TimeUtils.string2Date(mMemberInfo.getPay_time(), TimeUtils.TRUE_TIME_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE));
        }
        // Other-store status has only two values. Rec_sts "0" gives 0 and anything else, including
        // the "2" written on freeze, gives 1. If no entry matches mDeptId, mLockStatus keeps its
        // previous value and mSupDep is null.
        if (!isMySelf) {
            // member of another store: status and level come from this store's entry in suit_dep
            mSupDep = null;
            // The account lock wins: a locked account shows as blocked whatever this store's entry
            // says.
            if (mMemberInfo.getLock_status() == 0) {
                for (SupportDep dep : depList) {
                    if (dep.getDep_id().equals(mDeptId + "")) {
                        mSupDep = dep;
                        mLockStatus = StringUtils.getStringText(dep.getRec_sts()).equals("0") ? 0 : 1;
                        break;
                    }
                }
            } else {
                mLockStatus = 1;
            }
            // A second pass for the level. It needs the entry for mDeptId even when the account is
            // locked, because the first loop runs only for lock_status 0.
            for (SupportDep dep : depList) {
                if (dep.getDep_id().equals(mDeptId + "")) {
                    mSupDep = dep;
                    for (MemberLevel levelInfo : SPUtil.getMemberLevel()) {
                        // An entry with a level id is matched by id against the cached levels, and
                        // an entry without one takes the cached level whose is_default is "1". For
                        // example, member_level "3" shows the name of level "3", while an empty
                        // member_level with levels {1, default "0"} and {2, default "1"} shows
                        // level 2. With no match, itemLevel keeps its old text.
                        if (StringUtils.isNotEmpty(dep.getMember_level())) {
                            if (levelInfo.getId().equals(StringUtils.getStringText(dep.getMember_level()))) {
                                itemLevel.setValue(levelInfo.getLevel_name());
                                break;
                            }
                        } else {
                            if ("1".equals(StringUtils.getStringText(levelInfo.getIs_default()))) {
                                itemLevel.setValue(levelInfo.getLevel_name());
                                break;
                            }
                        }

                    }
                    break;
                }
            }
        } else {
            // Own members take their status, which can be 0, 1 or 2, and their level name straight
            // from the member record.
            mLockStatus = mMemberInfo.getLock_status();
            itemLevel.setValue(StringUtils.getStringText(mMemberInfo.getMemlevelname()));
        }
        // The button text follows mLockStatus: freeze for 0, unfreeze for any other value.
        itemBottomTitle.setText(getString(mLockStatus == 0 ? R.string.dongjie : R.string.jiedong));
        SPUtil.setMember(mMemberInfo);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base onCreate.
        ButterKnife.bind(this);
    }


    private void depData(List<SupportDep> deps) {
        // Replaces the list rather than appending, so repeated initData calls do not duplicate
        // stores. It also drops the object mSupDep pointed to until initData looks it up again.
        depList.clear();
        depList.addAll(deps);
        String depstr = dealDep();
        if (StringUtils.isNotEmpty(depstr)) {
            itemOtherDep.setText(depstr);
        }
    }

    /**
     * Joins with "/" the names of stores whose rec_sts is not "1". For example, A "0", B "1" and C
     * "2" give "A/C", so frozen stores ("2") still appear and removed ones ("1") do not. A slash
     * is added only once sb is non-empty, so there is none at the front.
     */
    private String dealDep() {
        StringBuilder sb = new StringBuilder();
        for (SupportDep dep : depList) {
            if (!dep.getRec_sts().equals("1")) {
                if (StringUtils.isNotEmpty(sb.toString())) {
                    sb.append("/");
                }
                sb.append(dep.getDep_name());
            }
        }
        return sb.toString();
    }

    /**
     * Sends one status change. Types 0 and 2 freeze and unfreeze an own member through lock_status
     * "1" and "0". Types 1, 3 and 4 set this store's rec_sts to "2", "0" or "1" on mSupDep and
     * send all of depList, and type 4 also sends del_dep "1". These store-level types need mSupDep
     * and return without a request when it is null.
     */
    private void updateStatus(int type) {
        if (type != 0 && type != 2 && mSupDep == null) {
            return;
        }
        // Keeps the entry and its old rec_sts, because the change is made in place before sending.
        // A rejected or failed call restores it, so the local list returns to its state before the
        // call.
        final SupportDep changedDep = (type == 0 || type == 2) ? null : mSupDep;
        final String oldRecSts = changedDep == null ? null : changedDep.getRec_sts();
        Map<String, Object> req = new HashMap<>();
        if (type == 0) {
            req.put("lock_status", "1");
        } else if (type == 1) {
            mSupDep.setRec_sts("2");
            req.put("suit_dep", depList);
        } else if (type == 2) {
            req.put("lock_status", "0");
        } else if (type == 3) {
            mSupDep.setRec_sts("0");
            req.put("suit_dep", depList);
        } else {
            mSupDep.setRec_sts("1");
            req.put("suit_dep", depList);
            req.put("del_dep", "1");
        }
        // The identity fields come from the member record, so dept_id is the member's registering
        // store, not mDeptId.
        req.put("phone", mMemberInfo.getPhone());
        req.put("dept_id", mMemberInfo.getDept_id() + "");
        req.put("company_id", mMemberInfo.getCompany_id());
        req.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updateMember(req);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                // Any code of 1 or more counts as success here, whereas deleteMember and getMember
                // need exactly 1.
                if (data.getCode() >= 1) {
                    if (type == 2 || type == 3) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.jiedong_success));
                    } else if (type == 0 || type == 1) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.dongjie_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    }
                    // Tells list pages to reload, then leaves this page.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_MEMBER_LIST, ""));
                    doOnBackPressed();
                } else {
                    if (changedDep != null) {
                        changedDep.setRec_sts(oldRecSts);
                    }
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // RxJava does not call onComplete after onError, so it is called here directly to
                // hide the HUD.
                onComplete();
                if (changedDep != null) {
                    changedDep.setRec_sts(oldRecSts);
                }
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    private void deleteMember() {
        // Deletes an own member by phone and this page's store id. delDialog calls this only when
        // no points or balance remain.
        UpdateMemberRequest request = new UpdateMemberRequest(mMemberInfo.getPhone());
        request.setDept_id(mDeptId + "");

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.delMember(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();

            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                if (data.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_MEMBER_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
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
                hideHUD();
            }
        }));

    }

    /**
     * Fetches the current record by store id and the member's phone. On success, initData redraws
     * every field from it.
     */
    private void getMember() {
        Map<String, Object> request = new HashMap<>();
        request.put("dept_id", mDeptId);
        request.put("phone", mMemberInfo.getPhone());
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<MemberListResponse.ListBean>() {
            @Override
            public Observable<BaseObj<MemberListResponse.ListBean>> selectM(ApiService apiService) {
                return apiService.findMember(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<MemberListResponse.ListBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MemberListResponse.ListBean> info) {
                if (info.getCode() == 1) {
                    // A success without data keeps the old member and redraws nothing.
                    if (info.getData() == null) return;
                    mMemberInfo = info.getData();
                    // Only own members take their status from lock_status. For other stores it
                    // comes from suit_dep in initData. initData below redraws the other fields from
                    // the new mMemberInfo.
                    if (isMySelf) {
                        mLockStatus = mMemberInfo.getLock_status();
                        itemBottomTitle.setText(getString(mLockStatus == 0 ? R.string.dongjie : R.string.jiedong));
                    }
                    SPUtil.setMember(mMemberInfo);
                    initData();
                } else {
                    ToastUtils.showTipsFail(mActivity, info.getMsg());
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
                hideHUD();
            }
        }));
    }

    @SuppressLint("StringFormatInvalid")
    private void showDialog() {
        CustomTipsDialog msgDialog = new CustomTipsDialog(mActivity);
        msgDialog.setSureText(getString(R.string.confirm));
        msgDialog.setCancelText(getString(R.string.cancel));
        if (isMySelf) {
            msgDialog.setMsg(getString(R.string.sure_dongjie));
        } else {
            msgDialog.setMsg(getString(R.string.other_dongjie));
        }
        msgDialog.setCanceledOnTouchOutside(true);
        msgDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // An own member has the whole account frozen (type 0), while another store's
                // member is frozen only for this store (type 1).
                if (isMySelf) {
                    updateStatus(0);
                } else {
                    updateStatus(1);
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        msgDialog.show();
    }

    @SuppressLint("StringFormatInvalid")
    private void unLockDialog() {
        CustomTipsDialog msgDialog = new CustomTipsDialog(mActivity);
        msgDialog.setSureText(getString(R.string.confirm));
        msgDialog.setCancelText(getString(R.string.cancel));

        // Default wording, replaced only for own members paused with status 2.
        msgDialog.setMsg(getString(R.string.unlock_member_status));
        if (isMySelf) {
            if (mLockStatus == 2) {
                // A recharge_expire_date of "0" picks the forever wording. Otherwise expire_month
                // is inserted as text into time_out_month, so 6 becomes "6".
                if (StringUtils.getStringText(depConfig.getRecharge_expire_date()).equals("0")) {
                    msgDialog.setMsg(getString(R.string.time_out_forever));
                } else {
                    msgDialog.setMsg(String.format(getString(R.string.time_out_month), depConfig.getExpire_month() + ""));
                }
            }
        }
        msgDialog.setCanceledOnTouchOutside(true);
        msgDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                if (isMySelf) {
                    // Mirrors showDialog: type 2 clears the account lock, and type 3 sets this
                    // store's rec_sts back to "0".
                    updateStatus(2);
                } else {
                    updateStatus(3);
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        msgDialog.show();
    }

    private void delDialog() {
        // a member who still has points or balance cannot be deleted
        boolean isDel = false;
        // compareTo returning 1 means strictly above zero. An amount of "0.00" allows deletion,
        // while "0.01" blocks it, as does any score above 0.
        if (mMemberInfo.getScore() > 0 || (new BigDecimal(StringUtils.getStringZero(mMemberInfo.getAmount())))
                .compareTo(new BigDecimal("0")) == 1) {
            isDel = true;
        }

        CustomTipsDialog msgDialog = new CustomTipsDialog(mActivity);
        msgDialog.setSureText(getString(R.string.confirm));
        msgDialog.setCancelText(getString(R.string.cancel));
        if (isMySelf) {
            msgDialog.setMsg(getString(R.string.del_member));
            // For own members, a blocked delete shows only the confirm button and the reason.
            // Members of other stores are not checked for points or balance.
            if (isDel) {
                msgDialog.setShowCancel(false);
                msgDialog.setMsg(getString(R.string.cannot_del_member));
            }
        } else {
            msgDialog.setMsg(getString(R.string.del_other_member));
        }

        msgDialog.setCanceledOnTouchOutside(true);
        // Copied into an effectively final local so the listener can read it.
        boolean finalIsDel = isDel;
        msgDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                if (isMySelf) {
                    // When deletion is blocked, confirming only closes the dialog.
                    if (!finalIsDel) {
                        deleteMember();
                    }
                } else {
                    // Another store's member is not sent to delMember. updateStatus(4) marks this
                    // store's entry rec_sts "1" and sends del_dep instead.
                    updateStatus(4);

                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        msgDialog.show();
    }
}
