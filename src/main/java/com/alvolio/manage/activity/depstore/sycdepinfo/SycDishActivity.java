/*
 * Lets the user copy data from the current branch to one other branch, choosing the kinds of data
 * with checkboxes, and sends the sync request after one or two confirmation dialogs. initView
 * wires the checkboxes, builds the list from the saved branch list minus the current branch, and
 * checks the first entry. The list's click handler keeps a single entry checked by tracking
 * oldSelectedPosition. Tapping save runs checkData, which recomputes selectType and selectDeptIds.
 * showDialog then picks its message from selectType, and save() posts those fields and closes the
 * screen on success.
 */
package com.alvolio.manage.activity.depstore.sycdepinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.DeptCheckAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomDeleteTipsDialog;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步分店菜品
 */
@Route(path = "/syc/dish/activity")
public class SycDishActivity extends BaseVcActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.item_check_dish_info)
    CheckBox itemCheckDishInfo;
    @BindView(R.id.item_check_kucun_info)
    CheckBox itemCheckKucunInfo;
    @BindView(R.id.item_check_cost_card)
    CheckBox itemCheckCostCard;

    private LinearLayoutManager mLinearLayoutManager = null;

    private DeptCheckAdapter mAdapter = null;

    private List<DeptListResponse> mList = new ArrayList<>();

    /**
     * Stays -1 until initData finds a saved current branch; entries with this ID are left out of
     * mList, and it is sent as old_dep_id.
     */
    private int curentDeptId = -1;


    /**
     * Rebuilt by each checkData call from the checked entries of mList, then sent by save() as a
     * JSON array string.
     */
    private List<Integer> selectDeptIds = new ArrayList<>();
    //-1-没有勾选  1-只选中菜品信息 2-选中库存信息 3-选中菜品信息和库存信息
    private int selectType = -1;
    /**
     * Index in mList of the entry that is currently checked; the click handler unchecks this entry
     * before checking the tapped one.
     */
    private int oldSelectedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_syc_dish;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.syc_dish));
    }

    @Override
    protected void initView() {
        itemCheckDishInfo.setOnCheckedChangeListener(this);
        itemCheckKucunInfo.setOnCheckedChangeListener(this);
        // initRecyclerView runs first so the adapter already holds mList and initData's
        // notifyDataSetChanged shows the filled list.
        initRecyclerView();
        initData();
    }

    /**
     * Example: saved branches with IDs 5, 7 and 9 and a current branch of 7 give mList = [5, 9],
     * with branch 5 checked.
     */
    private void initData() {
        DeptListResponse curentDept = SPUtil.getCurentDept();
        if (curentDept != null) {
            curentDeptId = curentDept.getDep_ID();
        }
        List<DeptListResponse> deptList = SPUtil.getDeptList();
        if (deptList != null && deptList.size() > 0) {
            for (DeptListResponse response : deptList) {
                if (response.getDep_ID() != curentDeptId) {
                    mList.add(response);
                }
            }
        }
        //默认选中第一项
        oldSelectedPosition = 0;
        // With no other branches the list is empty, and get(0) would throw.
        if (!mList.isEmpty()) {
            mList.get(oldSelectedPosition).setChecked(true);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new DeptCheckAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeptListResponse info = mList.get(position);
                if (info == null) {
                    return;
                }
                // Only taps on the item's checkbox change the selection; other child views are
                // ignored.
                if (view.getId() == R.id.item_check) {
                    // Unchecking first means tapping the already checked entry sets it false and
                    // then true, so it stays checked.
                    mList.get(oldSelectedPosition).setChecked(false);
                    info.setChecked(true);
                    oldSelectedPosition = position;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the btn_save click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * The message depends on selectType, so checkData must run first; the default case leaves the
     * message empty.
     */
    private void showDialog() {
        String msg = "";
        switch (selectType) {
            case 1:
                msg = getString(R.string.sure_syc_dish);
                break;
            case 2:
                msg = getString(R.string.sure_syc_dish2);
                break;
            case 3:
                msg = getString(R.string.sure_syc_dish3);
                break;
            default:
                break;

        }
        CustomTipsDialog mDialog = new CustomTipsDialog(mActivity);
        mDialog.setSureText(getString(R.string.confirm));
        mDialog.setCancelText(getString(R.string.cancel));
        mDialog.setMsg(msg);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                //选择是覆盖菜品
                if (selectType == 1 || selectType == 3) {
                    showCustomSencondSureDialog();
                } else {
                    // Type 2 reaches save after this single confirmation; types 1 and 3 need the
                    // second dialog.
                    save();
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        mDialog.show();
    }

    /**
     * Second confirmation; for types 1 and 3 its sure button is the only path to save, and cancel
     * changes nothing.
     */
    private void showCustomSencondSureDialog() {
        CustomDeleteTipsDialog dialog = new CustomDeleteTipsDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getString(R.string.delete_data_title));
        dialog.setTips1(getString(R.string.second_syc_dish_tips));
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                save();
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        // Ignores a repeated tap that the click utility reports as a double click.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        if (view.getId() == R.id.btn_save) {
            // An empty string means the input is valid; otherwise the string is the warning to
            // show.
            String msg = checkData();
            if (StringUtils.isNotEmpty(msg)) {
                ToastUtils.showTipsWarning(msg);
            } else {
                showDialog();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Returns the first failing check's message, or an empty string when valid. Example: both
     * checkboxes ticked and branch 5 checked gives selectType 3, selectDeptIds [5] and "".
     */
    private String checkData() {
        // Reset on every call so values from an earlier failed attempt are not reused by
        // showDialog or save.
        selectType = -1;
        selectDeptIds.clear();

        boolean dish = itemCheckDishInfo.isChecked();
        boolean kucun = itemCheckKucunInfo.isChecked();
        if (dish && kucun) {
            selectType = 3;
        } else if (dish) {
            selectType = 1;
        } else if (kucun) {
            selectType = 2;
        }
        if (selectType == -1) {
            return getString(R.string.please_select_syc_info);
        }

        for (DeptListResponse info : mList) {
            if (info.getChecked()) {
                selectDeptIds.add(info.getDep_ID());
            }
        }
        if (selectDeptIds.size() == 0) {
            return getString(R.string.please_select_syc_dept);
        }
        return "";
    }

    /**
     * Builds the request from the login info, the token, curentDeptId and the values that
     * checkData left. Example: selectDeptIds [5] and selectType 3 send new_dep_id "[5]" and type
     * "3".
     */
    private void save() {
        Map<String, Object> request = new HashMap<>();
        request.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        request.put("user_id", SPUtil.getLoginInfo().getId());
        request.put("old_dep_id", curentDeptId);
        request.put("new_dep_id", JSON.toJSONString(selectDeptIds));
        request.put("type", selectType + "");
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.sycDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                // Any code of 1 or more counts as success; otherwise the server message is shown
                // in a dialog and the screen stays open.
                if (response.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.syc_dish_success));
                    finish();
                } else {
                    showTipsDialog(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // An RxJava observer gets onError or onComplete but not both, so the HUD is hidden
                // here by hand.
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
