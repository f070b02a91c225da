/*
 * Lets the user pick delivery time slots for the current department and save them to the server.
 * On start it reads the department config, fills the text field from the "K_NAME" extra, attaches
 * a three-column grid adapter to a shared list, and then fills that list. The list comes from the
 * stored JSON slots when there are any, and from paired default start and end times when there are
 * none. Tapping a cell flips that slot's check flag in place. Saving sends the whole list as JSON;
 * on success it posts an EventBus event, returns the text field as "K_CODE" with RESULT_OK and
 * closes the screen.
 */
package com.alvolio.manage.activity.takeaway;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.DeliveryTimeAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.TimeBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/delivery/time/activity")
public class DeliveryTimeActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.delivery_time_rv)
    RecyclerView deliveryTimeRv;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.edit_delivery_time)
    EditText editDeliveryTime;
    /**
     * Created in initUI over the same list object, so initData must run after initUI for its
     * notify call to reach an adapter.
     */
    private DeliveryTimeAdapter deliveryTimeAdapter;
    /**
     * Assigned only in the default branch of initData, when no stored slots exist.
     */
    List<String> start, end;
    /**
     * Read once in initView; a null value sends initData to the default slots, the same as an
     * empty delivery_time.
     */
    DepConfigResponse depConfig;
    /**
     * Shared with the adapter by reference, so every change here needs a notify call to show up,
     * and save serializes it exactly as it stands.
     */
    private List<TimeBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_time;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.delivery_time_title));
    }

    @Override
    protected void initView() {
        // Read before initData, which chooses between stored and default slots from this value.
        depConfig = SPUtil.getDepConfig();
        Intent intent = getIntent();
        editDeliveryTime.setText(intent.getStringExtra("K_NAME"));
        // initUI must come first: initData ends by notifying deliveryTimeAdapter, which initUI
        // creates.
        initUI();
        initData();
    }

    private void initUI() {
        deliveryTimeRv.setLayoutManager(new GridLayoutManager(this, 3));
        deliveryTimeAdapter = new DeliveryTimeAdapter(this, list);
        deliveryTimeRv.setAdapter(deliveryTimeAdapter);
        deliveryTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TimeBean timeBean = list.get(position);
                // A null or empty flag, or any value other than "1", counts as unchecked, so the
                // first tap on such a slot sets it to "1".
                boolean isCheck = StringUtils.isNotEmpty(timeBean.getCheck()) && timeBean.getCheck().equals("1");
                if (isCheck) {
                    timeBean.setCheck("0");
                } else {
                    timeBean.setCheck("1");
                }
                // The bean was changed in place in the shared list, so only this one cell needs
                // rebinding.
                deliveryTimeAdapter.notifyItemChanged(position);
            }
        });
    }

    private void initData() {
        // A stored non-empty JSON array replaces the list completely; clearing first stops a
        // second run from duplicating entries.
        if (null != depConfig && StringUtils.isNotEmpty(depConfig.getDelivery_time())){
            list.clear();
            list.addAll(JSON.parseArray(depConfig.getDelivery_time(),TimeBean.class));
        }else {
            // Default slots: pair each start time with its matching end time
            start = TimeUtils.getTimeLag30Minute(10, 16, 20, 46);
            end = TimeUtils.getTimeLag30Minute(10, 45, 21, 15);

            // Pairs the two lists by index and drops any extra start times. For example, 5 starts
            // and 4 ends give 4 slots, and the fifth start is ignored.
            for (int i = 0; i < start.size(); i++) {
                if (i < end.size()) {
                    list.add(new TimeBean(start.get(i), end.get(i)));
                }
            }
        }
        // Runs after either branch, because both of them change the list behind the adapter's
        // back.
        deliveryTimeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick(R.id.item_save)
    public void onViewClicked() {
        save();
    }

    private void save() {
        // Every slot is sent, checked or not, with its check flag, so the server receives the full
        // grid rather than only the selection.
        String mList = JSON.toJSONString(list);
        Map<String, Object> request = new HashMap<>();
        // The request holds the department id and the login token from SPUtil, plus the serialized
        // slots.
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("delivery_time", mList);
        request.put("token", SPUtil.getToken());
        Disposable disposable = HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(DlyApiService apiService) {
                return apiService.setDlyTime(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                // Only code 1 counts as success; any other code shows the server's message and
                // keeps the screen open.
                if (response.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));
                    // Tells EventBus subscribers that the takeaway department config changed; the
                    // payload is empty.
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_TAKEAWAY_DEP_CONFIG, ""));
                    Intent data = new Intent();
                    // The text field travels back under "K_CODE", although it arrived under
                    // "K_NAME".
                    data.putExtra("K_CODE", editDeliveryTime.getText().toString());
                    setResult(RESULT_OK, data);
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD shown in onStart.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
        // Passed to the base class to track, so the request is not left running unowned after it
        // is subscribed.
        addDisposable(disposable);
    }

}
