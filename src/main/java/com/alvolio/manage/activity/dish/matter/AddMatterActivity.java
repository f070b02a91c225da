/*
 * Creates, edits or deletes one matter entry for a department, with the mode chosen by intent
 * extras: a position of -1 (also the default when missing) means add, and a non-negative position
 * means edit, which also adds a delete button to the top bar. initTitle reads the extras and
 * builds the bar, and initView then fills the fields from mPosition and mMatterResponse, so
 * initTitle must run first. Saving checks the name and price and builds an AddMatterRequest. In
 * edit mode it sends an update; in add mode it first rejects a name already in the passed list,
 * then adds. Every successful server call returns result code 10010 with the matter and position,
 * then closes the screen.
 */
package com.alvolio.manage.activity.dish.matter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddMatterRequest;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path so other screens can open it by path instead of by class.
 */
@Route(path = "/dish/add/matter/activity")
public class AddMatterActivity extends BaseVcActivity {


    @BindView(R.id.m_top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.select_name)
    ItemSelectedAndEditView selectName;
    @BindView(R.id.select_price)
    ItemSelectedAndInputDecimalView selectPrice;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Department id from the intent, sent as dep_id on add and update.
     */
    private int mDeptId = -1;
    /**
     * Index of the entry in the caller's list; it is sent back in every result so the caller knows
     * which row changed.
     */
    private int mPosition = -1;
    /**
     * Delete button, created only in edit mode.
     */
    private Button mRightBtn = null;

    /**
     * Entry being edited; read only on the edit-mode paths (initView, update and delete).
     */
    private MatterResponse mMatterResponse = null;
    /**
     * Existing entries used for the duplicate-name check on add; initTitle replaces this list with
     * the K_MATTER_LIST extra.
     */
    private List<MatterResponse> mDishList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_matter;
    }

    @Override
    protected void initTitle() {
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        mPosition = getIntent().getIntExtra("K_CURENT_POSITION", -1);
        mMatterResponse = (MatterResponse) getIntent().getSerializableExtra("K_CURENT_MATTER");
        mDishList = (List<MatterResponse>) getIntent().getSerializableExtra("K_MATTER_LIST");

        // 添加左边返回键
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        // Only exactly -1 gives the add title and save text; initView and onViewClicked test
        // mPosition >= 0 instead.
        if (mPosition == -1) {
            mTopBar.setTitle(getString(R.string.add_matter));
            btnSave.setText(getString(R.string.save_text));
        } else {
            mTopBar.setTitle(getString(R.string.update_matter));
            btnSave.setText(getString(R.string.update_text));
            // The delete button is 50 by 25 dp with 15 dp right and top margins, each converted to
            // pixels by DensityUtils.dip2px before it is added under the right_btn id.
            mRightBtn = (Button) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            int width = DensityUtils.dip2px(mActivity,50);
            int height = DensityUtils.dip2px(mActivity,25);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.rightMargin = DensityUtils.dip2px(mActivity,15);
            params.topMargin = DensityUtils.dip2px(mActivity,15);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMatter();
                }
            });

        }
    }

    /**
     * Deletes the entry by sending its id under "param" with the stored token. On code 1 it
     * returns an empty MatterResponse, the position and isDelete true, so the caller removes the
     * row by position. Any other code shows the server message in a dialog.
     */
    private void deleteMatter() {
        final Map<String, Object> request = new HashMap<>();
        request.put("param", mMatterResponse.getId());
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.deleteMatter(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> object) {
                // Code 1 is the server's success value, here and in the update and add handlers.
                if (object.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    Intent intent = new Intent();
                    // The "matter" extra is an empty object; the caller has to rely on isDelete
                    // and position, not on its fields.
                    MatterResponse matterResponse = new MatterResponse();
                    intent.putExtra("matter", matterResponse);
                    intent.putExtra("position", mPosition);
                    intent.putExtra("isDelete", true);
                    setResult(10010, intent);
                    doOnBackPressed();
                } else {
                    showTipsDialog(object.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Calls the empty onComplete before showing the timeout toast, in the same way as
                // the other two handlers.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void initView() {
        // Edit mode shows the stored name and the stored price, which is turned into a string and
        // passed through formatMoneyNoPre; add mode clears both fields.
        if (mPosition >= 0) {
            selectName.setValue(mMatterResponse.getAdd_name());
            selectPrice.setValue(StringUtils.formatMoneyNoPre("" + mMatterResponse.getPrice()));
        } else {
            selectName.setValue("");
            selectPrice.setValue("");
        }
    }

    /**
     * The same price fills both price and member_price, is_use is fixed at 0 and dep_id comes from
     * the intent. updateMatter uses only the name and price from this model.
     */
    private AddMatterRequest getModel(String name, String price) {
        AddMatterRequest model = new AddMatterRequest();
        model.setAdd_name(name);
        model.setPrice(price);
        model.setIs_use(0);
        model.setMember_price(price);
        model.setDep_id(mDeptId);
        return model;
    }

    /**
     * Posts a map rather than the model, so member_price and is_use keep their stored values and
     * only the name and price change. The local entry is changed only after the server reports
     * success, and the edited copy is returned with its position.
     */
    private void updateMatter(final AddMatterRequest model) {
        final Map<String, Object> request = new HashMap<>();
        request.put("id", mMatterResponse.getId());
        request.put("dep_id", mDeptId);
        request.put("add_name", model.getAdd_name());
        request.put("price", model.getPrice());
        // Taken from the existing record, not the model, so an edit never copies the price into
        // member_price.
        request.put("member_price", mMatterResponse.getMember_price());
        request.put("is_use", mMatterResponse.getIs_use());
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.updateMatter(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> object) {
                if (object.getCode() == 1) {
                    mMatterResponse.setAdd_name(model.getAdd_name());
                    // Parses the price string that formatMoneyNoPre produced in onViewClicked.
                    mMatterResponse.setPrice(Double.valueOf(model.getPrice()));
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.update_success));
                    Intent intent = new Intent();
                    intent.putExtra("matter", mMatterResponse);
                    intent.putExtra("position", mPosition);
                    setResult(10010, intent);
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, object.getMsg());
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
        });
    }

    /**
     * Posts the request object itself. On success it builds a new entry from the name and prices,
     * which has no id set. It announces the addition over EventBus and returns the entry with the
     * position, which is -1 in add mode.
     */
    private void addMatter(final AddMatterRequest model) {
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.addMatter(model);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> object) {
                if (object.getCode() == 1) {
                    MatterResponse response = new MatterResponse();
                    response.setAdd_name(model.getAdd_name());
                    response.setPrice(Double.valueOf(model.getPrice()));
                    response.setMember_price(Double.valueOf(model.getMember_price()));
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_sucess));
                    // Posts a PULISH_DISH_ADDTION event with an empty payload to all EventBus
                    // subscribers, in addition to the activity result.
                    EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_DISH_ADDTION, ""));
                    Intent intent = new Intent();
                    intent.putExtra("matter", response);
                    intent.putExtra("position", mPosition);
                    setResult(10010, intent);
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, object.getMsg());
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
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the save-button click once the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Save handler. It checks the name and price in order and stops at the first failure with a
     * warning toast; the duplicate-name check runs only in add mode.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        // Drops a click that ClickUtil sees as a repeat on the same view.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        String name = selectName.getValue();
        // Price is read straight from the inner edit text and trimmed; the name is used exactly as
        // getValue returns it.
        String price = selectPrice.getEt_value().getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_unit_name));
            return;
        }
        // The limit is on bytes in the default charset, not characters: in UTF-8, 20 ASCII letters
        // pass, while 7 CJK characters take 21 bytes and are rejected.
        if (name.getBytes().length > 20) {
            ToastUtils.showTipsWarning(getString(R.string.num_unit_name));
            return;
        }
        if (StringUtils.isEmpty(price)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_dish_price1));
            return;
        }

        // The price is formatted before it enters the model, so both the request and the later
        // Double.valueOf use the formatted string.
        AddMatterRequest model = getModel(name, StringUtils.formatMoneyNoPre(price));
        if (mPosition >= 0) {
            updateMatter(model);
        } else {
            //添加时重名判断
            for (MatterResponse response : mDishList) {
                // An exact, case-sensitive match against getStringText of each stored name blocks
                // the add.
                String text = StringUtils.getStringText(response.getAdd_name());
                if (text.equals(name)) {
                    ToastUtils.showTipsWarning(String.format(getString(R.string.has_unit), name));
                    return;
                }
            }
            addMatter(model);
        }
    }

    @Override
    protected String getCurentPageName() {
        // Returns null as the page name.
        return null;
    }
}
