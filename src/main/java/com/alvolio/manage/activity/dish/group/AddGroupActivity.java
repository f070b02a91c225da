/*
 * Screen for creating, renaming or deleting one dish group of a department. initTitle reads the
 * department id, the group bean, the edit flag, the title and the existing group list from the
 * launching Intent, builds the top bar and, when editing is allowed, adds a delete button;
 * initView copies the bean's names into the two input rows. Saving validates the names, rejects
 * duplicates against the passed-in list and then sends an add or modify request, while delete
 * sends a delete request. On a success code both post a group-refresh EventBus event, clear the
 * quick flag and leave the screen.
 */
package com.alvolio.manage.activity.dish.group;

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
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DishGroupBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DishGroupRequest;
import com.alvolio.manage.net.response.DishGroupResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/add/group/activity")
public class AddGroupActivity extends BaseVcActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_cn_name)
    ItemSelectedAndEditView itemCnName;
    @BindView(R.id.item_en_name)
    ItemSelectedAndEditView itemEnName;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Overwritten in initTitle; a missing extra yields false, so the delete button only appears
     * when the caller passes true.
     */
    private boolean isEdit = true;                          //是否可修改
    private Button mRightBtn = null;                        //删除键
    /**
     * Sent as dep_id on delete and passed to the save request constructor; -1 when the extra is
     * absent.
     */
    private int mDeptId = -1;                               //部门id
    private String title = "";

    /**
     * Group being edited. An id of -1 marks a group not yet saved, and when the bean is null the
     * save button does nothing after validation.
     */
    private DishGroupBean mDishGroupBean = null;
    /**
     * Copied from StringUtils.quick; any value other than -1 blocks leaving the screen until a
     * request succeeds.
     */
    private int quick = -1;
    /**
     * Top-level groups whose getList() children are scanned for duplicate names on save.
     */
    private List<DishGroupResponse> mList = new ArrayList<>();

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");

        mDishGroupBean = (DishGroupBean) intent.getSerializableExtra("K_DISH_GROUP_BEAN");
        if (intent.getSerializableExtra("K_MATTER_LIST") != null) {
            // The extra is read a second time for the copy, so mList keeps its own entries instead
            // of taking the passed list object.
            mList.addAll((List<DishGroupResponse>) intent.getSerializableExtra("K_MATTER_LIST"));
        }

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);

        if (isEdit) {
            mRightBtn = (Button) View.inflate(mActivity, R.layout
                    .layout_item_right_btn_delete, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    DensityUtils.dip2px(mActivity, 50), DensityUtils.dip2px(mActivity, 25));
            lp.rightMargin = DensityUtils.dip2px(mActivity, 15);
            lp.topMargin = DensityUtils.dip2px(mActivity, 15);
            // Right-hand view is sized 50x25 dp with 15 dp right and top margins, each converted
            // to pixels.
            mTopBar.addRightView(mRightBtn, R.id.right_btn, lp);

            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An unsaved group (id -1) has nothing on the server, so delete just leaves
                    // the screen; a saved one is deleted there.
                    if (mDishGroupBean != null && mDishGroupBean.getId() == -1) {
                        doOnBackPressed();
                    } else if (mDishGroupBean != null && mDishGroupBean.getId() != -1) {
                        showDeleteTips(mDishGroupBean);
                    }
                }
            });
        }

        quick = StringUtils.quick;
    }

    @Override
    public void doOnBackPressed() {
        // While quick is not -1 the press is only logged and the screen stays open; success
        // handlers reset quick to -1 first so that their own call to this method can close the
        // screen.
        if (quick == -1) {
            super.doOnBackPressed();
        } else {
            Logger.d("快速开店中，不允许返回！");
        }
    }

    /**
     * Delete runs at once, with no confirmation step.
     */
    private void showDeleteTips(DishGroupBean bean) {
        deleteGroup(bean);
    }

    /**
     * 删除菜品分组
     */
    private void deleteGroup(DishGroupBean bean) {
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("param", bean.getId());
        // param1 is 1 only when the screen title equals the modify_second_group string, for
        // example when the screen was opened to modify a second-level group, and 0 otherwise,
        // including for a null or empty title.
        if (StringUtils.isNotEmpty(title) && title.equals(getString(R.string.modify_second_group))) {
            request.put("param1", 1);
        } else {
            request.put("param1", 0);
        }
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.delGroup(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                if (response.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    // Other screens listening for PULISH_GROUP_FIRST can reload their group lists
                    // after the delete.
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_GROUP_FIRST, ""));
                    quick = -1;
                    doOnBackPressed();
                } else {
                    showTipsDialog(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(AddGroupActivity.this.TAG, e.toString());
                // Calls onComplete by hand so the HUD opened in onStart is hidden on failure too.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 保存菜品分组
     */
    private void saveGroup(DishGroupBean mDishGroupBean) {
        final DishGroupRequest request = new DishGroupRequest(mDeptId);
        // An id is only sent when it is positive, and a father_id of zero or below is sent as 0.
        if (mDishGroupBean.getId() > 0) {
            request.setId(mDishGroupBean.getId());
        }
        request.setFather_id(mDishGroupBean.getFather_id() > 0 ? mDishGroupBean.getFather_id() : 0);
        request.setType_name(mDishGroupBean.getCn_name());
        request.setType_name_en(mDishGroupBean.getEn_name());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                // The request type follows the id. Any id other than -1 goes to modifyGroup, and
                // -1 goes to addGroup.
                return mDishGroupBean.getId() != -1 ? service.modifyGroup(request) : service.addGroup(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                if (response.getCode() == 1) {
                    // The toast picks the same case as the request above, so an edit shows
                    // modify_success and a new group shows add_success.
                    if (mDishGroupBean.getId() != -1) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_GROUP_FIRST, ""));
                    quick = -1;
                    doOnBackPressed();
                } else {
                    // Unlike delete, which shows a dialog, a failed save only shows the server
                    // message as a toast and leaves the form open for another try.
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(AddGroupActivity.this.TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @Override
    protected void initView() {
        regEvent = true;

        // Without a bean both rows keep their layout defaults.
        if (mDishGroupBean != null) {
            itemCnName.setValue(StringUtils.getStringText(mDishGroupBean.getCn_name()));
            itemEnName.setValue(StringUtils.getStringText(mDishGroupBean.getEn_name()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        // Repeated taps are dropped, so a single tap cannot send two save requests.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        String cnName = itemCnName.getEt_value().getText().toString().trim();
        String enName = itemEnName.getEt_value().getText().toString().trim();

        // At least one of the trimmed names is required, and a Chinese name equal to the literal
        // in the next check is refused.
        if (StringUtils.isEmpty(cnName) && StringUtils.isEmpty(enName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_cn_name_or_en_name));
            return;
        } else if (cnName.equals("套餐")) {
            ToastUtils.showTipsWarning(getString(R.string.enter_available_cn_name));
            return;
        }

        // Identity for the duplicate check is the Chinese and English names joined together. For
        // example, "Soup" and "Tang" give "SoupTang", and that value is compared with each child
        // group's type_name plus type_name_en.
        String fullName = StringUtils.getStringText(cnName) + StringUtils.getStringText(enName);
        Iterator<DishGroupResponse> iterator = mList.iterator();
        while (iterator.hasNext()) {
            List<DishGroupResponse> listRes = iterator.next().getList();
            for (DishGroupResponse dishGroupResponse : listRes) {
                // The group being edited is skipped by id, so saving it unchanged is not reported
                // as a duplicate of itself.
                if (mDishGroupBean == null || mDishGroupBean.getId() != dishGroupResponse.getId()) {
                    String temp = StringUtils.getStringText(dishGroupResponse.getType_name()) + StringUtils.getStringText(dishGroupResponse.getType_name_en());
                    if (fullName.equals(temp)) {
                        ToastUtils.showTipsWarning(getString(R.string.repeat_dish_group));
                        return;
                    }
                }
            }
        }

        // Names are written into the shared bean before the request, so the bean holds the new
        // names even if the request then fails.
        if (mDishGroupBean != null) {
            mDishGroupBean.setCn_name(StringUtils.getStringText(cnName));
            mDishGroupBean.setEn_name(StringUtils.getStringText(enName));
            saveGroup(mDishGroupBean);
        }
    }
}
