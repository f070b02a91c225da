/*
 * Screen for creating or editing one position within a department, or deleting an existing one.
 * initTitle reads the launch extras (department id, edit flag, existing PositionResponse, title)
 * and builds the top bar, and initView prefills the name field. Save clicks go through
 * onViewClicked to saveData, which sends an add or update request; in edit mode the delete button
 * leads through a confirmation dialog to deletePosition. Both network paths show a HUD while
 * running and, when the response code is 1, post a PULISH_POSITION_LIST event on EventBus. The
 * static StringUtils.quick value turns on a quick mode that hides the save row, shows next and
 * blocks going back.
 */
package com.alvolio.manage.activity.depstore.table;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.PositionRequest;
import com.alvolio.manage.net.response.PositionResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增职位
 */
@Route(path = "/add/position/activity")
public class AddPositionActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_position)
    ItemSelectedAndEditView itemPosition;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.itemLayout)
    LinearLayout itemLayout;

    /**
     * Overwritten in initTitle from the K_MATTER_EDIT extra, which falls back to false, so this
     * true holds only until initTitle runs. When true, saveData sends an update carrying
     * mPositionResponse's id and the top bar gets a delete button.
     */
    private boolean isEdit = true;
    /**
     * Delete button added to the top bar only in edit mode; it stays null otherwise, hence the
     * null check before hiding it after save-and-add.
     */
    private Button mRightBtn = null;

    /**
     * Department id from K_CURENT_DEPT_ID; -1 when the extra is absent, and sent as dept_id
     * unchanged in either case.
     */
    private int mDeptId = -1;
    private String title = "";
    /**
     * Position being edited, from K_CURENT_POSITION; null when the extra is absent.
     */
    private PositionResponse mPositionResponse = null;
    /**
     * Copied from StringUtils.quick in initTitle; any value other than -1 means quick mode, where
     * doOnBackPressed refuses to leave, and saveData resets it to -1 just before closing.
     */
    private int quick = -1;//是否快速开通

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_position;
    }

    @Override
    protected void initTitle() {
        // All launch extras are read before the top bar is built, since the title and the edit
        // flag both shape it.
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
        mPositionResponse = (PositionResponse) intent.getSerializableExtra("K_CURENT_POSITION");
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(title);

        if (isEdit) {
            //编辑时，删除按键
            mRightBtn = (Button) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            // The delete button is 50 by 25 dp, converted to pixels, with 15 dp right and top
            // margins.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mActivity, 50), DensityUtils.dip2px(mActivity, 25));
            params.rightMargin = DensityUtils.dip2px(mActivity, 15);
            params.topMargin = DensityUtils.dip2px(mActivity, 15);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // No position, or an id of -1 or 0, counts as a position never saved, so there
                    // is nothing to delete and the screen just goes back; the else-if tests the
                    // exact opposite, so exactly one branch runs.
                    if (null == mPositionResponse || mPositionResponse.getId() == -1 || mPositionResponse.getId() == 0) {//点击删除，但是mPositionResponse的Id为空
                        doOnBackPressed();
                    } else if (mPositionResponse != null && mPositionResponse.getId() != -1 && mPositionResponse.getId() != 0) {//删除
                        showDeletePositionDialog(mPositionResponse);
                    }
                }
            });
        }
        // Read once here, so later changes to StringUtils.quick are not seen by this screen.
        quick = StringUtils.quick;
        if (quick != -1) {//快速开通
            // In quick mode the save and save-and-add row is hidden and only next is shown, which
            // onViewClicked treats like a plain save.
            itemLayout.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doOnBackPressed() {
        // Outside quick mode the base class handles going back; in quick mode the call is only
        // logged, and this also covers the top bar back button, which calls this method.
        if (quick == -1) {
            super.doOnBackPressed();
        } else {
            Logger.d("快速开店中，不允许返回！");
        }
    }

    /**
     * Asks for confirmation first: touching outside cannot dismiss the dialog, cancel does
     * nothing, and only the sure button reaches deletePosition.
     */
    private void showDeletePositionDialog(final PositionResponse mPositionResponse) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.delete));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.delete_position));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                deletePosition(mPositionResponse);
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    private void deletePosition(PositionResponse mPositionResponse) {

        // The delete request carries both the id and the name of the position.
        final PositionRequest request = new PositionRequest(mPositionResponse.getId(), mPositionResponse.getPosition_name());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.delPosition(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            // The HUD appears when the subscription starts and is hidden in onComplete.
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> o) {
                // A code of 1 means success; any other code shows the server message and keeps the
                // screen open.
                if (o.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_POSITION_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // An Rx observer gets no onComplete after onError, so it is called here by hand to
                // hide the HUD before the timeout toast.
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
        // Sets the base class flag regEvent; when editing, the name field is prefilled with the
        // existing name through StringUtils.getStringText.
        regEvent = true;
        if( mPositionResponse != null){
            itemPosition.setValue(StringUtils.getStringText(mPositionResponse.getPosition_name()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick({R.id.item_save, R.id.item_save_and_add, R.id.next})
    public void onViewClicked(View view) {
        // A click that the ClickUtil double-click check flags is dropped, so one quick double tap
        // does not send the request twice.
        if(ClickUtil.getInstance().isDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            // Save and next both save and close (type 0); save-and-add keeps the screen open for
            // another entry (type 1).
            case R.id.item_save:
            case R.id.next:
                saveData(0);
                break;
            case R.id.item_save_and_add:
                saveData(1);
                break;
        }
    }

    /**
     * @param type 保存方式  0：保存；1：保存并新增；
     */
    private void saveData(final int type) {

        // Only empty input is rejected, as judged by StringUtils.isEmpty; otherwise the name is
        // sent as read.
        String positionName = itemPosition.getValue();

        if (StringUtils.isEmpty(positionName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_position_name));
            return;
        }

        final PositionRequest request = new PositionRequest(positionName);

        // dept_id is set for both add and update, but the id only in edit mode, taken from the
        // position passed in.
        request.setDept_id(mDeptId);

        if (isEdit) {
            request.setId(mPositionResponse.getId());
        }

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                // isEdit is read when the request is built, so the mode at that moment picks
                // update or add.
                if (isEdit) {
                    return apiService.updatePosition(request);
                } else {
                    return apiService.addPosition(request);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> o) {
                // Example: editing and then tapping save-and-add shows the modify message, clears
                // the field, switches to add mode and hides delete, so the next save calls
                // addPosition.
                if (o.getCode() == 1) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }
                    if (type == 0) {
                        // quick is cleared first; otherwise doOnBackPressed would refuse to close
                        // the screen in quick mode.
                        quick = -1;
                        doOnBackPressed();
                    } else {
                        itemPosition.setValue("");
                        isEdit = false;
                        if (mRightBtn != null) {
                            mRightBtn.setVisibility(View.GONE);
                        }
                    }
                    // The event is posted after both save types, whether the screen closes or
                    // stays.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_POSITION_LIST, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Hides the HUD, since onComplete does not follow onError.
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
