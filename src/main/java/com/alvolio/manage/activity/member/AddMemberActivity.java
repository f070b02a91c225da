/*
 * Shows a form for creating a member or editing an existing one, then submits it to the server.
 * initTitle reads the intent extras (department id, member record, edit flag, title). initView
 * then wires the listeners, builds the level picker from cached levels, and fills the form either
 * from the record or with defaults. The level, department and sex choices are kept in fields next
 * to the views. saveData gathers fields and views into one request map, sends it to updateMember
 * or addMember depending on isEdit, and on success broadcasts refresh events and either closes the
 * screen or resets it for another new member.
 */
package com.alvolio.manage.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.MemberLevel;
import com.alvolio.manage.base.bean.SupportDep;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.MemberListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.HiddenAnimUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.StrListDialog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Other screens open this activity through ARouter under this path, passing the K_ extras that
 * initTitle reads.
 */
@Route(path = "/add/member/activity")
public class AddMemberActivity extends BaseVcActivity {


    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    @BindView(R.id.item_dep)
    ItemSelectedAndEditView itemDep;
    @BindView(R.id.item_dep_str)
    TextView itemDepStr;
    @BindView(R.id.item_dep_line)
    View itemDepLine;
    @BindView(R.id.item_telPhone)
    ItemSelectedAndEditView itemTelPhone;
    @BindView(R.id.item_check_sex_1)
    CheckBox itemCheckSex1;
    @BindView(R.id.item_check_sex_2)
    CheckBox itemCheckSex2;
    @BindView(R.id.item_staffName)
    ItemSelectedAndEditView itemStaffName;
    @BindView(R.id.item_birthday)
    ItemSelectedAndEditView itemBirthday;
    @BindView(R.id.item_email)
    ItemSelectedAndEditView itemEmail;
    @BindView(R.id.item_member_code)
    ItemSelectedAndEditView itemMemberCode;
    @BindView(R.id.et_remrk)
    EditText etRemrk;
    @BindView(R.id.item_level)
    ItemSelectedAndEditView itemLevel;
    @BindView(R.id.item_detail_arrow)
    ImageView itemDetailArrow;
    @BindView(R.id.item_more_setting)
    LinearLayout itemMoreSetting;
    @BindView(R.id.ll_add_member_detail)
    LinearLayout llAddMemberDetail;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * The initial true is overwritten in initTitle from K_MATTER_EDIT, which defaults to false.
     * The flag then chooses update versus add in saveData and is forced to false after a
     * save-and-add.
     */
    private boolean isEdit = true; // 是否可编辑
    private Button mRightBtn = null;

    /**
     * Stays -1 when the intent has no K_CURENT_DEPT_ID. It becomes the prefix of the generated
     * member code and is sent as dept_id.
     */
    private int mDeptId = -1;
    private String title = "";

    /**
     * These start as measure specs from getViewHeight. height is replaced by the detail panel's
     * measured height when the panel is toggled.
     */
    private int height = 0;
    private int width = 0;
    private MemberListResponse.ListBean mMemberInfo = null;
    /**
     * Sent as a string. setSex only reacts to 0 and 1.
     */
    private int sex = 0;//0男1女
    /**
     * strList holds each level's name in the same order as levelList, so a position picked in the
     * dialog indexes straight into levelList.
     */
    private List<MemberLevel> levelList=new ArrayList<>();
    private List<String> strList = new ArrayList<>();
    /**
     * saveData refuses to submit while this is empty. It is filled from the default level, the
     * edited record, or a pick in the dialog.
     */
    private String levelId="";
    private String levelName="";
    /**
     * Departments the member applies to. Entries whose rec_sts is "1" stay in the list and are
     * still sent, but are left out of the displayed names.
     */
    private List<SupportDep> depList =new ArrayList<>();

    QMUIBottomSheet levelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // Without this extra the id stays -1, so the member code prefix becomes "-1".
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        mMemberInfo = (MemberListResponse.ListBean) intent.getSerializableExtra("K_CURENT_MEMBER_INFO");
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        regEvent = true;
        // Order matters: initDialog fills levelList, and initData reads levelList to find the
        // default level, so initDialog must run first.
        getViewHeight();
        initClickItemListener();
        initDialog();
        initData();
    }

    @OnClick({R.id.item_more_setting, R.id.item_detail_arrow, R.id.item_check_sex_1, R.id.item_check_sex_2, R.id.item_save, R.id.item_save_and_add})
    public void onViewClicked(View view) {
        // ClickUtil drops repeated taps on the same view before any branch runs.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_check_sex1://男
                sex = 0;
                setSex();
                break;
            case R.id.item_check_sex2://女
                sex = 1;
                setSex();
                break;
            case R.id.item_more_setting:
            case R.id.item_detail_arrow:
                // Measuring with the stored specs gives the detail panel's height, which is handed
                // to HiddenAnimUtils together with the panel. The arrow turns to 180 while the
                // panel is GONE and back to 360 otherwise.
                llAddMemberDetail.measure(width, height);
                height = llAddMemberDetail.getMeasuredHeight();
                if (llAddMemberDetail.getVisibility() == View.GONE) {
                    itemDetailArrow.animate().setDuration(500).rotation(180).start();
                } else {
                    itemDetailArrow.animate().setDuration(500).rotation(360).start();
                }
                HiddenAnimUtils.newInstance(mActivity, height).setHideView(llAddMemberDetail).toggle();
                break;

            // The argument decides what follows a successful save: 0 closes the screen, 1 keeps it
            // open as a blank add form.
            case R.id.item_save:
                saveData(0);
                break;
            case R.id.item_save_and_add:
                saveData(1);
                break;
        }

    }

    private void initClickItemListener() {
        itemBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // The picker gets today's date and the birthday currently shown. The chosen date
                // is written back as a string through TimeUtils.
                PickerUtils.showBirthTimePicker(mActivity, null, TimeUtils.date2String(new Date()), itemBirthday.getValue(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {
                        itemBirthday.setValue(TimeUtils.date2String(date));
                    }
                });
            }
        });
        itemLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }

                // The dialog's entries come from levelList, so with no cached levels there is
                // nothing to pick and a warning is shown instead.
                if (levelList != null && levelList.size() != 0) {
                    if (!levelDialog.isShowing()) {
                        levelDialog.show();
                    }
                } else {
                    ToastUtils.showTipsWarning(getString(R.string.add_member_level_first));
                }

            }
        });
        itemDep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // Request code 101 ties this launch to onActivityResult, which merges the returned
                // departments into depList. The current list and edit flag are passed along with
                // it.
                ARouter.getInstance().build("/support/dep/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_CODE", isEdit)
                        .withSerializable("K_CURENT_MEMBER_INFO", (Serializable) depList)
                        .navigation(mActivity, 101);
            }
        });

        itemTelPhone.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every phone edit regenerates the member code. For example, typing 13800001234
                // with department 12 gives 121234.
                String code=StringUtils.getStringText(s.toString());
                setCode(code);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 101 is processed; all other results are ignored here.
        if (resultCode == RESULT_OK) {
            //                返回码是RESULT_OK时
            if (requestCode == 101) {
//                    获取附加信息
                List<SupportDep> taste_list = null;

                if (data != null) {
                    taste_list = (List<SupportDep>) data.getSerializableExtra("K_TASTE_LIST");
                    Logger.d("djhhfi: "+ JSON.toJSONString(taste_list));
                    if (taste_list != null && !taste_list.isEmpty()) {

                        for (SupportDep taste : taste_list) {
                            // 已在列表中的只更新状态，不在列表中的才添加
                            boolean isAdd = true;
                            for (SupportDep item_local : depList) {
                                // Departments are matched by dep_id. For a department already in
                                // the list, only rec_sts is copied over, passed through
                                // getStringZero.
                                if (taste.getDep_id().equals(item_local.getDep_id())) {
                                    isAdd = false;
                                    item_local.setRec_sts(StringUtils.getStringZero(taste.getRec_sts()));
                                    break;
                                }
                            }

                            if (isAdd)
                                depList.add(taste);
                        }
                    }
                    // This runs even when the returned list is null or empty, so the shown names
                    // are always redrawn from depList as it stands.
                    depData();
                }
            }
        }
    }


    /**
     * Joins the department id with the last four characters of code, or with all of code when it
     * has four or fewer. For example, 12 with "13800001234" gives "121234", and 12 with "123"
     * gives "12123".
     */
    private void setCode(String code) {
        if(code.length()>4){
            itemMemberCode.setValue(mDeptId + code.substring(code.length()-4));
        }else {
            itemMemberCode.setValue(mDeptId + code);
        }

    }

    /**
     * 拼接已选择的的部门
     */
    private String dealDep() {
        // Joins the names of departments whose rec_sts is not "1" with "/", adding the separator
        // only after a first name. For example, A (0), B (1) and C (null) give "A/C". An empty
        // list, or one where every entry is "1", gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (SupportDep item : depList) {
            if (!"1".equals(item.getRec_sts())) {
                if (StringUtils.isNotEmpty(sb.toString()))
                    sb.append("/");

                sb.append(item.getDep_name());
            }
        }
        return sb.toString();
    }


    private void initDialog() {
        itemDep.delLine();
        levelList.clear();
        // Levels come from local storage rather than the server, so the picker shows what was last
        // cached.
        levelList.addAll(SPUtil.getMemberLevel());

        strList.clear();
        for (MemberLevel memberLevel : levelList) {
            strList.add(memberLevel.getLevel_name());
        }
        // Each pick copies the chosen level's id and name into levelId and levelName, which
        // saveData sends, and shows the name on the level row.
        levelDialog = new StrListDialog.BottomSheetBuilder(this)
                .setList(strList)
                .setTitle(getString(R.string.member_level))
                .setOnListener(new StrListDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(int position, String var) {
                        Logger.d(JSON.toJSONString(levelList));
                        MemberLevel level=levelList.get(position);
                        itemLevel.setValue(level.getLevel_name());
                        levelId =level.getId();
                        levelName=level.getLevel_name();
                    }





                }).build();
    }

    /**
     * A size-0 UNSPECIFIED spec puts no limit on the view, so measuring with it reports the
     * panel's full natural size.
     */
    private void getViewHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        width = w;
        height = h;
    }

    private void initData() {
        itemDepStr.setVisibility(View.GONE);
        // The department row and its line show only when StringUtils.isOtherDep() holds. The name
        // summary starts hidden until depData finds names to show.
        itemDep.setVisibility(StringUtils.isOtherDep() ? View.VISIBLE : View.GONE);
        itemDepLine.setVisibility(StringUtils.isOtherDep() ? View.VISIBLE : View.GONE);
        // The member code is derived from the phone or taken from the record, never typed in.
        itemMemberCode.setEnabled(false);
        // Edit mode needs both the flag and a record. Otherwise the form falls back to a blank add
        // form.
        if (isEdit && mMemberInfo != null) {
            itemStaffName.setValue(StringUtils.getStringText(mMemberInfo.getNick_name()));
            itemTelPhone.setValue(StringUtils.getStringText(mMemberInfo.getPhone()));
            // The phone number cannot be changed when editing.
            itemTelPhone.setEnabled(false);
            sex = Integer.valueOf(mMemberInfo.getSex());
            setSex();
            itemBirthday.setValue(StringUtils.getStringText(mMemberInfo.getBirthday()));
            itemEmail.setValue(StringUtils.getStringText(mMemberInfo.getEmail()));
            // A stored member code wins. When the record has none, the code is rebuilt from the
            // phone through setCode.
            if(StringUtils.isEmpty(mMemberInfo.getMember_code())){
                setCode(StringUtils.getStringText(mMemberInfo.getPhone()));
            }else {
                itemMemberCode.setValue(StringUtils.getStringText(mMemberInfo.getMember_code()));
            }
            etRemrk.setText(StringUtils.getStringText(mMemberInfo.getNote()));
            itemLevel.setValue(StringUtils.getStringText(mMemberInfo.getMemlevelname()));
            // The record's departments replace depList only when the department row is in use.
            if(mMemberInfo.getSuit_dep()!=null && StringUtils.isOtherDep()){
                depList.clear();
                depList.addAll(mMemberInfo.getSuit_dep());
                depData();
            }
            levelId=StringUtils.getStringText(mMemberInfo.getMemlevel());
            levelName=StringUtils.getStringText(mMemberInfo.getMemlevelname());
        } else {
            itemTelPhone.setValue("");
            itemTelPhone.setEnabled(true);
            itemStaffName.setValue("");
            sex = 0;
            setSex();
            itemBirthday.setValue("");
            itemEmail.setValue("");
            itemMemberCode.setValue("");
            etRemrk.setText("");

            // Picks the first level whose is_default is "1". If none is flagged, levelId and
            // levelName keep their previous values.
            for (MemberLevel memberLevel : levelList) {
                if(StringUtils.getStringText(memberLevel.getIs_default()).equals("1")){
                    itemLevel.setValue(memberLevel.getLevel_name());
                    levelId=memberLevel.getId();
                    levelName=memberLevel.getLevel_name();
                    break;
                }
            }


            // A new member starts with every cached supporting department, each marked with check
            // "1".
            depList.clear();
            depList.addAll(SPUtil.getSupportDep());
            for (SupportDep item : depList) {
                item.setCheck("1");
            }
            depData();


        }


    }

    private void depData() {
        String deps = dealDep();
        // The summary is hidden whenever no department remains to show.
        if (StringUtils.isNotEmpty(deps)) {
            itemDepStr.setText(deps);
            itemDepStr.setVisibility(View.VISIBLE);
        } else {
            itemDepStr.setVisibility(View.GONE);
        }
    }

    private void setSex() {
        switch (sex) {
            case 0:
                itemCheckSex1.setChecked(true);
                itemCheckSex2.setChecked(false);
                break;
            case 1:
                itemCheckSex1.setChecked(false);
                itemCheckSex2.setChecked(true);
                break;
        }
    }

    private void saveData(int code) {
        // Nothing is sent without login info, because company_id below is read from it.
        if (SPUtil.getLoginInfo() == null) return;


            String phone = itemTelPhone.getValue();
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_the_mobile));
                return;
            }
            if (StringUtils.isEmpty(levelId)) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_member_level));
                return;
            }



            String member_code=itemMemberCode.getValue();
            String nick_name=itemStaffName.getValue();
            String birthday=itemBirthday.getValue();
            String email=itemEmail.getValue();
            String note=etRemrk.getText().toString().trim();

        Map<String, Object> map=new HashMap<>();
        map.put("phone",phone);
        map.put("nick_name",nick_name);
        map.put("sex",""+sex);
        map.put("birthday",birthday);
        map.put("email",email);
        map.put("member_code",member_code);
        map.put("note",note);
        map.put("memlevel",levelId);
        map.put("memlevelname",levelName);
        // The list object itself is put into the map, including entries whose rec_sts is "1".
        map.put("suit_dep",depList);
        map.put("dept_id",""+mDeptId);
        map.put("company_id",""+SPUtil.getLoginInfo().getCompany_id());
        map.put("token",SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                // isEdit is read when the request is built, so it picks updateMember or addMember
                // for this send.
                if (isEdit) {
                    return apiService.updateMember(map);
                }else {
                    return apiService.addMember(map);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objBaseObj) {
                // Only code 1 counts as success. Any other code shows the server's message and
                // leaves the form unchanged.
                if(objBaseObj.getCode()==1){
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                        // An edit also tells listeners to refresh the current member's details.
                        // Both add and edit refresh the member list.
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_CURENT_MEMBER_INFO, ""));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_MEMBER_LIST, ""));
                    if (code == 0) {
                        doOnBackPressed();
                    } else {
                        // Save-and-add switches to add mode, and initData clears the fields,
                        // reloading the default level and the cached departments.
                        isEdit = false;
                        initData();
                        if (mRightBtn != null) {
                            mRightBtn.setVisibility(View.GONE);
                        }
                    }
                }else {
                    ToastUtils.showTipsFail(mActivity,objBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG,e.toString());
                // RxJava never calls onComplete after onError, so it is called here to hide the
                // progress HUD before the timeout toast.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });

    }




}
