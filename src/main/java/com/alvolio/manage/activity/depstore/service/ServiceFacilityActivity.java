/*
 * Loads one store's service and facility settings from the server, lets the user edit them, and
 * posts them back. initView first builds adapters over the shared lists, then getInfo fetches a
 * QualityBean and setData fills those same lists and fields in place. saveInfo reads the lists
 * back, encodes them as pipe-joined strings or JSON, and sends them. Business hours and other
 * stores are edited on separate screens reached through ARouter and come back through
 * onActivityResult. Four option groups share one toggle adapter from getComTag, where a WeekBean
 * enable value of "1" means selected.
 */
package com.alvolio.manage.activity.depstore.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.FacilityHourAdapter;
import com.alvolio.manage.adapter.FacilityOtherStoreAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.OtherStoreBean;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers this screen with ARouter under this path so other code can open it by route instead of
 * by class.
 */
@Route(path = "/service/facility/activity")
public class ServiceFacilityActivity extends BaseVcActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.et_dep_tag)
    EditText etDepTag;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.del_dep_tag)
    ImageView delDepTag;
    @BindView(R.id.flow_dep_tag)
    TagFlowLayout flowDepTag;
    @BindView(R.id.add_dep_tag)
    TextView addDepTag;
    @BindView(R.id.facility_hours_rv)
    RecyclerView facilityHoursRv;
    @BindView(R.id.add_facility_hours)
    TextView addFacilityHours;
    @BindView(R.id.facility_people)
    EditText facilityPeople;
    @BindView(R.id.facility_area)
    EditText facilityArea;
    @BindView(R.id.flow_private_room)
    TagFlowLayout flowPrivateRoom;
    @BindView(R.id.flow_pay_type)
    TagFlowLayout flowPayType;
    @BindView(R.id.flow_wifi)
    TagFlowLayout flowWifi;
    @BindView(R.id.flow_park)
    TagFlowLayout flowPark;
    @BindView(R.id.store_introduce)
    EditText storeIntroduce;
    @BindView(R.id.other_store_rv)
    RecyclerView otherStoreRv;
    @BindView(R.id.add_other_store)
    TextView addOtherStore;

    /**
     * Holds the record from the last successful load, and saveInfo changes and reuses this same
     * object; while it is null, pressing save does nothing.
     */
    private QualityBean bean;
    private TagAdapter tagAdapter;
    /**
     * Department tags shown in flowDepTag; the add button refuses a fifth entry or one longer than
     * six characters, and saveInfo joins them with "|".
     */
    List<String> tags = new ArrayList<>();
    /**
     * Business hours list; the same instance is handed to the hours screen and refilled in place
     * on return, so mHourAdapter keeps pointing at live data.
     */
    List<SelectTimeBean> mHourList = new ArrayList<>();
    private FacilityHourAdapter mHourAdapter;
    private TagAdapter mPRAdapter;
    /**
     * Private room options; in this and the next three option lists, list position equals the
     * WeekBean index, which setData relies on when it uses the server's numbers as positions.
     */
    private List<WeekBean> mPRList = new ArrayList<>();
    private TagAdapter mPTAdapter;
    private List<WeekBean> mPTList = new ArrayList<>();
    private TagAdapter mWFAdapter;
    private List<WeekBean> mWFList = new ArrayList<>();
    private TagAdapter mParkAdapter;
    private List<WeekBean> mParkList = new ArrayList<>();
    /**
     * Other stores list; like mHourList it is passed out to another screen and refilled in place,
     * so otherStoreAdapter stays bound to it.
     */
    List<OtherStoreBean> deptList = new ArrayList<>();
    private FacilityOtherStoreAdapter otherStoreAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_facility;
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
        mTopBar.setTitle(getString(R.string.service_facility));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancelled results are ignored; code 101 replaces the hours and 102 replaces the other
     * stores, using clear plus addAll so the adapters' list references stay valid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 101) {
            mHourList.clear();
            mHourList.addAll((List<SelectTimeBean>) data.getSerializableExtra("K_BUSINESS_HOUR"));
            mHourAdapter.notifyDataSetChanged();
        } else if (requestCode == 102) {
            deptList.clear();
            deptList.addAll((List<OtherStoreBean>) data.getSerializableExtra("K_OTHER_STORE"));
            otherStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        initTagData();
        initHourData();
        initServiceData();
        initOtherData();
        getInfo();
    }

    /**
     * Handles the clear, add-tag, hours, other-store and save buttons; ClickUtil's double-click
     * check drops a repeated tap before the switch runs.
     */
    @OnClick({R.id.del_dep_tag, R.id.add_dep_tag, R.id.add_facility_hours, R.id.add_other_store, R.id.item_save})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.del_dep_tag:
                etDepTag.setText("");
                break;
            case R.id.add_dep_tag:
                // Checks run in this order: count, then empty text, then length; for example
                // "abcdefg" (7 characters) is rejected with the over-six warning even when fewer
                // than four tags exist.
                if (tags.size() >= 4) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.size_four));
                    return;
                }
                String et = etDepTag.getText().toString().trim();
                if (StringUtils.isEmpty(et)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.employ_input));
                    return;
                }
                if (et.length() > 6) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.input_over_six));
                    return;
                }
                // The trimmed text is stored, so "  ab " becomes "ab"; duplicates are not checked
                // and may be added twice.
                tags.add(et);
                tagAdapter.notifyDataChanged();
                etDepTag.setText("");
                break;
            case R.id.add_facility_hours:
                // Sends the current hours list to the hours screen; its result returns to
                // onActivityResult with request code 101.
                ARouter.getInstance().build("/business/hours/activity")
                        .withSerializable("K_BUSINESS_HOUR", (Serializable) mHourList).navigation(this, 101);
                break;
            case R.id.add_other_store:
                // Same pattern for other stores, returning with request code 102.
                ARouter.getInstance().build("/add/other/store/activity")
                        .withSerializable("K_OTHER_STORE", (Serializable) deptList).navigation(this, 102);
                break;
            case R.id.item_save:
                saveInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Each tag view gets a clear button that removes the tag at the position captured when the
     * view was built; notifyDataChanged then rebuilds every view, so the captured positions match
     * the list again.
     */
    private void initTagData() {
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, final int position, String tag) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_tag_edit, flowDepTag, false);
                TextView tvNums = linearLayout.findViewById(R.id.item_tag_content);
                tvNums.setText(tag);
                linearLayout.findViewById(R.id.item_tag_clear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tags.remove(position);
                        notifyDataChanged();
                    }
                });
                return linearLayout;
            }
        };
        flowDepTag.setAdapter(tagAdapter);
    }

    private void initHourData() {
        mHourAdapter = new FacilityHourAdapter(this, mHourList);
        facilityHoursRv.setLayoutManager(new LinearLayoutManager(this));
        facilityHoursRv.setAdapter(mHourAdapter);
    }

    /**
     * Builds the four fixed option groups, every entry starting unselected with enable "0" and
     * with an index equal to its list position.
     */
    private void initServiceData() {
        mPRList.add(new WeekBean(0, getString(R.string.private_room_0), "0"));
        mPRList.add(new WeekBean(1, getString(R.string.private_room_1), "0"));
        mPRList.add(new WeekBean(2, getString(R.string.private_room_2), "0"));
        mPRAdapter = getComTag(mPRList, flowPrivateRoom);
        flowPrivateRoom.setAdapter(mPRAdapter);

        mPTList.add(new WeekBean(0, getString(R.string.pay_type_0), "0"));
        mPTList.add(new WeekBean(1, getString(R.string.pay_type_1), "0"));
        mPTList.add(new WeekBean(2, getString(R.string.pay_type_2), "0"));
        mPTList.add(new WeekBean(3, getString(R.string.pay_type_3), "0"));
        mPTAdapter = getComTag(mPTList, flowPayType);
        flowPayType.setAdapter(mPTAdapter);

        mWFList.add(new WeekBean(0, getString(R.string.wifi_0), "0"));
        mWFAdapter = getComTag(mWFList, flowWifi);
        flowWifi.setAdapter(mWFAdapter);

        mParkList.add(new WeekBean(0, getString(R.string.park_0), "0"));
        mParkList.add(new WeekBean(1, getString(R.string.park_1), "0"));
        mParkList.add(new WeekBean(2, getString(R.string.park_2), "0"));
        mParkAdapter = getComTag(mParkList, flowPark);
        flowPark.setAdapter(mParkAdapter);
    }

    /**
     * Returns a toggle adapter shared by all four option groups. Any enable value other than "1",
     * including null or empty, is drawn and treated as unselected, and a tap flips it between "1"
     * and "0". The viewGroup is only the inflate parent and the view is not attached there.
     */
    private TagAdapter getComTag(List<WeekBean> weeks, ViewGroup viewGroup) {
        return new TagAdapter<WeekBean>(weeks) {
            @Override
            public View getView(FlowLayout parent, final int position, final WeekBean weekBean) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_tag_text, viewGroup, false);
                TextView textView = linearLayout.findViewById(R.id.item_tag_text);
                textView.setText(weekBean.getWeek());
                if (StringUtils.isNotEmpty(weekBean.getEnable()) && weekBean.getEnable().equals("1")) {
                    textView.setTextColor(getResources().getColor(R.color.colorFE813C));
                    textView.setBackgroundResource(R.drawable.bg_dep_tag);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color808080));
                    textView.setBackgroundResource(R.drawable.bg_dep_tag_uncheck);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap changes the bean itself, so getWeekStr later reads the user's
                        // choices straight from the list without any separate selection state.
                        if (StringUtils.isNotEmpty(weekBean.getEnable()) && weekBean.getEnable().equals("1")) {
                            weekBean.setEnable("0");
                        } else {
                            weekBean.setEnable("1");
                        }
                        // Redraws the whole flow layout so colours and backgrounds follow the new
                        // enable value.
                        notifyDataChanged();
                    }
                });
                return linearLayout;
            }
        };
    }

    /**
     * Any child click in an other-store row removes that row from deptList and refreshes the list.
     */
    private void initOtherData() {
        otherStoreAdapter = new FacilityOtherStoreAdapter(this, deptList);
        otherStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deptList.remove(position);
                otherStoreAdapter.notifyDataSetChanged();
            }
        });
        otherStoreRv.setLayoutManager(new LinearLayoutManager(this));
        otherStoreRv.setAdapter(otherStoreAdapter);
    }

    /**
     * Copies the loaded bean into the screen. It appends to the lists instead of replacing them,
     * so it expects to run once, right after initView has built them.
     */
    private void setData() {
        if (bean == null) {
            return;
        }
        if (StringUtils.isNotEmpty(bean.getDep_tag())) {
            // split takes a regex, so the pipe must be escaped; "a|b" gives the tags a and b,
            // while an unescaped "|" would split between every character.
            String[] split = bean.getDep_tag().split("\\|");
            for (int i = 0; i < split.length; i++) {
                tags.add(split[i]);
            }
            tagAdapter.notifyDataChanged();
        }
        if (StringUtils.isNotEmpty(bean.getBusiness_time())) {
            // Business time is stored as a JSON array of SelectTimeBean and is parsed back into
            // the hours list.
            mHourList.addAll(JSON.parseArray(bean.getBusiness_time(), SelectTimeBean.class));
            mHourAdapter.notifyDataSetChanged();
        }
        // Seat count and area become text through string concatenation.
        facilityPeople.setText(bean.getSeat_number() + "");
        facilityArea.setText(bean.getStore_area() + "");
        if (StringUtils.isNotEmpty(bean.getBox())) {
            // Each piece is a list position; for example "0|2" marks the first and third private
            // room options as selected.
            String[] split = bean.getBox().split("\\|");
            for (int i = 0; i < split.length; i++) {
                // Box and payment skip empty pieces, such as one left by a leading "|"; wifi and
                // park below parse every piece.
                if (StringUtils.isNotEmpty(split[i])) {
                    mPRList.get(Integer.valueOf(split[i])).setEnable("1");
                }
            }
            mPRAdapter.notifyDataChanged();
        }
        if (StringUtils.isNotEmpty(bean.getPayment())) {
            String[] split = bean.getPayment().split("\\|");
            for (int i = 0; i < split.length; i++) {
                if (StringUtils.isNotEmpty(split[i])) {
                    mPTList.get(Integer.valueOf(split[i])).setEnable("1");
                }
            }
            mPTAdapter.notifyDataChanged();
        }
        if (StringUtils.isNotEmpty(bean.getWifi())) {
            String[] split = bean.getWifi().split("\\|");
            for (int i = 0; i < split.length; i++) {
                mWFList.get(Integer.valueOf(split[i])).setEnable("1");
            }
            mWFAdapter.notifyDataChanged();
        }
        if (StringUtils.isNotEmpty(bean.getPark())) {
            String[] split = bean.getPark().split("\\|");
            for (int i = 0; i < split.length; i++) {
                mParkList.get(Integer.valueOf(split[i])).setEnable("1");
            }
            mParkAdapter.notifyDataChanged();
        }
        storeIntroduce.setText(StringUtils.getStringText(bean.getIntroduce()));
        if (StringUtils.isNotEmpty(bean.getOther_depts())) {
            // Other stores arrive as a JSON array and are appended to deptList.
            deptList.addAll(JSON.parseArray(bean.getOther_depts(), OtherStoreBean.class));
            otherStoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the settings for the current department using the stored token. The HUD is shown on
     * subscribe and hidden on completion, and a response code of 1 means success; any other code
     * shows the server's message.
     */
    private void getInfo() {
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<QualityBean>() {
            @Override
            public Observable<BaseObj<QualityBean>> selectM(ApiService apiService) {
                return apiService.getQuilityInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<QualityBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<QualityBean> t) {
                L.d("成功返回数据" + t.getData());
                if (t.getCode() == 1) {
                    bean = t.getData();
                    setData();
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>获取服务设施");
                ToastUtils.showTimeOut(mActivity);
                // RxJava delivers either onError or onComplete, never both, so calling onComplete
                // here is what hides the HUD on failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * Encodes selected options as pipe-joined indexes, the reverse of setData's parsing: entries 0
     * and 2 enabled give "0|2", and none enabled gives "". The separator is added only once the
     * builder already holds text.
     */
    private String getWeekStr(List<WeekBean> weekBeanList) {
        StringBuilder weekStr = new StringBuilder();
        for (WeekBean weekBean : weekBeanList) {
            if (StringUtils.isNotEmpty(weekBean.getEnable()) && weekBean.getEnable().equals("1")) {
                if (StringUtils.isNotEmpty(weekStr.toString())) {
                    weekStr.append("|");
                }
                weekStr.append(weekBean.getIndex());
            }
        }
        return weekStr.toString();
    }

    /**
     * Validates and encodes the form into bean, then posts it. Values are written into bean as
     * they are read, so if a later check returns early, the earlier fields stay changed on the
     * bean.
     */
    private void saveInfo() {
        if (bean == null) {
            return;
        }
        bean.setDep_id(SPUtil.getCurentDept().getDep_ID());
        bean.setToken(SPUtil.getToken());
        // Tags are joined with "|", for example ["a","b"] becomes "a|b", and an empty tag list
        // becomes "".
        StringBuilder builder = new StringBuilder();
        for (String s : tags) {
            if (StringUtils.isNotEmpty(builder.toString())) {
                builder.append("|");
            }
            builder.append(s);
        }
        bean.setDep_tag(builder.toString());
        // At least one business-hour entry is required before saving.
        if (mHourList.size() < 1) {
            ToastUtils.showTipsWarning(getString(R.string.add_business_hour_first));
            return;
        }
        // weekStatus is set to null on each entry before serializing; fastjson leaves null fields
        // out by default, so it is not part of the saved JSON.
        for (SelectTimeBean timeBean : mHourList) {
            timeBean.setWeekStatus(null);
        }
        bean.setBusiness_time(JSON.toJSONString(mHourList));
        // Empty seat input keeps the bean's previous value; input that is not a number moves focus
        // to the field and stops the save.
        String people = facilityPeople.getText().toString();
        if (StringUtils.isNotEmpty(people)) {
            try {
                bean.setSeat_number(Integer.parseInt(people));
            } catch (NumberFormatException e) {
                facilityPeople.requestFocus();
                return;
            }
        }
        String area = facilityArea.getText().toString();
        // Empty area input likewise keeps the loaded value.
        if (StringUtils.isNotEmpty(area)) {
            bean.setStore_area(Double.parseDouble(area));
        }
        bean.setBox(getWeekStr(mPRList));
        bean.setPayment(getWeekStr(mPTList));
        bean.setWifi(getWeekStr(mWFList));
        bean.setPark(getWeekStr(mParkList));
        bean.setIntroduce(StringUtils.getStringText(storeIntroduce.getText().toString()));
        // Other stores are sent as a JSON array, or as an empty string when there are none.
        String otherStr = "";
        if (deptList.size() > 0) {
            otherStr = JSON.toJSONString(deptList);
        }
        bean.setOther_depts(otherStr);

        // Only these listed fields plus the department id and token are sent, so a bean field left
        // out of this map is not saved.
        Map<String, Object> map = new HashMap<>();
        map.put("dep_tag", bean.getDep_tag());
        map.put("business_time", bean.getBusiness_time());
        map.put("seat_number", bean.getSeat_number());
        map.put("store_area", bean.getStore_area());
        map.put("box", bean.getBox());
        map.put("payment", bean.getPayment());
        map.put("wifi", bean.getWifi());
        map.put("park", bean.getPark());
        map.put("introduce", bean.getIntroduce());
        map.put("other_depts", bean.getOther_depts());
        map.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        map.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<QualityBean>() {
            @Override
            public Observable<BaseObj<QualityBean>> selectM(ApiService apiService) {
                return apiService.saveQuilityInfoMap(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<QualityBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            // On code 1 it shows success through the application context and then leaves the
            // screen; on any other code it stays and shows the server's message.
            @Override
            public void onNextSuccess(BaseObj<QualityBean> t) {
                L.d("成功返回数据" + t.getData());
                if (t.getCode() == 1) {
                    ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.save_success));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            // Mirrors getInfo: logs, shows the timeout toast, and calls onComplete so the HUD is
            // hidden.
            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>保存服务设施");
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }
}
