/*
 * Screen for adding or editing a cash-point printer of one department, with a form, a paper-width
 * choice and a two-column grid of receipt types that can be bound to the printer. initTitle reads
 * the department id, the existing point and the edit flag from the intent, and initView builds the
 * grid and calls orderType. orderType fetches the receipt types into the shared mList, and on
 * success initData fills the form for editing or clears it for adding. Saving checks the fields,
 * tags the selected receipt types in mList and sends the whole list with an add or update request.
 * The save-and-add result puts the screen back into add mode and fetches the types again.
 */
package com.alvolio.manage.activity.depstore.printer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.ReceiptAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ReceiptBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.PointRequest;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*****************************************
 ** 包    名： com.alvolio.manage.activity.depstore.printer
 ** 类 描 述： 添加收银点
 ******************************************/
@Route(path = "/add/cash/point/activity")
public class AddCashPointActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.input_name)
    ItemSelectedAndEditView inputName;
    @BindView(R.id.input_zhongduanhao)
    ItemSelectedAndEditView inputZhongduanhao;
    @BindView(R.id.input_miyao)
    ItemSelectedAndEditView inputMiyao;
    @BindView(R.id.item_num_btn_print)
    CustomShopButton itemNumBtn;
    @BindView(R.id.item_check_width_58)
    CheckBox itemCheckWidth58;
    @BindView(R.id.item_check_width_80)
    CheckBox itemCheckWidth80;
    @BindView(R.id.item_check_zw)
    CheckBox itemCheckZw;
    @BindView(R.id.item_check_fe)
    CheckBox itemCheckFe;
    @BindView(R.id.recyclerview_receipt)
    RecyclerView recyclerviewReceipt;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_card_width)
    LinearLayout llCardWidth;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.ll_select_type_edit)
    LinearLayout llSelectTypeEdit;
    @BindView(R.id.item_check_zw_edit)
    CheckBox itemCheckZwEdit;
    @BindView(R.id.item_check_fe_edit)
    CheckBox itemCheckFeEdit;
    @BindView(R.id.item_tips_title)
    TextView itemTipsTitle;
    @BindView(R.id.item_msg_tips)
    ImageView itemTips;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;


    private ReceiptAdapter mAdapter;
    /**
     * -1 means no department was passed; saveData, deletePoint and orderType then return at once
     * and send nothing.
     */
    private int mDeptId = -1;
    private PointResponse mPointResponse = null;
    /**
     * 0 selects the 58 checkbox and 1 the 80 checkbox in setCardWidth; saveData sends it as
     * receipts_type.
     */
    private int cardWidth = 0;
    /**
     * Derived from cardWidth when saving (80 gives 3, otherwise 2); in edit mode it is first read
     * from the point.
     */
    private int printType = 2;
    /**
     * Chooses updatePoint or addPoint in saveData and the title; save-and-add clears it after a
     * successful save.
     */
    private boolean isEdit = false;
    /**
     * The same list object is held by the adapter and serialized as print_orders, so it is changed
     * in place rather than replaced.
     */
    private List<ReceiptBean> mList = new ArrayList<>();
    /**
     * -1 when no existing point was passed; otherwise the id used to mark this printer's receipt
     * types.
     */
    private int pointID = -1;
    @Override
    protected void initTitle() {
        // The edit flag comes from its own extra, so it can be true even when no point was passed;
        // pointID is set only from a non-null point.
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        mPointResponse = (PointResponse) intent.getSerializableExtra("K_CURENT_PRINT");
        isEdit = intent.getBooleanExtra("K_SHOW_SELECT_TYPE", false);
        if(mPointResponse != null){
            pointID = mPointResponse.getId();
        }

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        if (!isEdit) {
            mTopBar.setTitle(getString(R.string.add_cash_point));
        } else {
            mTopBar.setTitle(getString(R.string.edit_cash_point));
        }
        // The delete button depends only on having a point id, not on the edit flag.
        if(pointID != -1) {
            Button delete = (Button) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            // The button is sized 50 by 25 dp, converted to pixels for the current screen density.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mActivity, 50), DensityUtils.dip2px(mActivity, 25));
            layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 15);
            mTopBar.addRightView(delete, R.id.right_btn, layoutParams);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePoint(mPointResponse);
                }
            });
        }
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new ReceiptAdapter(this, mList);
        recyclerviewReceipt.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerviewReceipt.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReceiptBean receiptBean = mList.get(position);
                // Disabled entries are bound to another printer, so taps on them are ignored.
                if (receiptBean.isEnable()) {
                    receiptBean.setSelect(!receiptBean.isSelect());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        // The grid stays empty until this request succeeds, and initData runs only after it
        // succeeds.
        orderType();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cash_point;
    }

    @Override
    protected String getCurentPageName() {
        // Returns no page name.
        return null;
    }


   @OnClick({R.id.item_check_width_58, R.id.item_check_width_80, R.id.item_save, R.id.item_save_and_add, R.id.item_msg_tips, R.id.item_tips_title})
    public void onViewClicked(View view) {
       // Repeated taps on the same view are dropped, so one click cannot send two save requests.
       if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
       }
        switch (view.getId()) {
            case R.id.item_check_width_58:
                // Only the field changes here; setCardWidth(false) keeps both boxes enabled and
                // re-renders which one is checked.
                cardWidth = 0;
                setCardWidth(false);
                break;
            case R.id.item_check_width_80:
                cardWidth = 1;
                setCardWidth(false);
                break;
            case R.id.item_save:
                // Step 0 saves and closes; step 1 saves and stays to add another point.
                saveData(0);
                break;
            case R.id.item_save_and_add:
                saveData(1);
                break;
            case R.id.item_tips_title:
            case R.id.item_msg_tips:
                showTipsPopuWindow(getString(R.string.print_cash_point_tips), itemTips);
                break;
        }
    }

    /**
     * The flag locks rather than toasts: true disables both boxes and uses the gray drawable,
     * false enables them. A cardWidth other than 0 or 1 leaves the checked states unchanged.
     */
    private void setCardWidth(boolean showToast) {
        itemCheckWidth58.setEnabled(!showToast);
        itemCheckWidth80.setEnabled(!showToast);
        int back = showToast ? R.drawable.selector_btn_reply_setting_gray : R.drawable.selector_btn_reply_setting;
        itemCheckWidth58.setButtonDrawable(back);
        itemCheckWidth80.setButtonDrawable(back);
        if (cardWidth == 0) {
            itemCheckWidth58.setChecked(true);
            itemCheckWidth80.setChecked(false);
        } else if (cardWidth == 1) {
            itemCheckWidth80.setChecked(true);
            itemCheckWidth58.setChecked(false);
        }



    }

    private void initData() {
        // Edit mode with a null point takes the add branch, but setCardWidth(isEdit) below still
        // locks the width boxes.
        if (this.isEdit && this.mPointResponse != null) {
            llSelectType.setVisibility(View.GONE);
            llSelectTypeEdit.setVisibility(View.VISIBLE);
            inputName.setValue(mPointResponse.getName());
            inputZhongduanhao.setValue(mPointResponse.getEquipment());
            inputMiyao.setValue(mPointResponse.getSecret());
            itemNumBtn.setCount(mPointResponse.getPrint_num());
            // Count bounds are 1 to 99, and onClickDel returns at 1 as well, so the listener never
            // takes the count below 1.
            itemNumBtn.setMaxCount(99);
            itemNumBtn.setMinCount(1);
            itemNumBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
                @Override
                public void onClickAdd() {
                    itemNumBtn.addSucess();
                }

                @Override
                public void onClickDel() {
                    if (itemNumBtn.getCount() == 1) {
                        return;
                    }
                    itemNumBtn.delSucess();
                }
            });
            // The terminal number and key cannot be changed for an existing point; only the name,
            // count and receipt types can.
            inputZhongduanhao.setEnabled(false);
            inputMiyao.setEnabled(false);
            printType = mPointResponse.getPrint_type();
            // Print type 3 maps to the 80 width; any other value, including 2, maps to 58.
            if (printType == 3) {
                this.cardWidth = 1;
            } else {
                this.cardWidth = 0;
            }
            // Runs after the list has been loaded, because it marks entries in mList for this
            // point.
            dealEdit();
        } else {
            llSelectType.setVisibility(View.VISIBLE);
            llSelectTypeEdit.setVisibility(View.GONE);

            // The fields are cleared on every add-mode load, including the reload after
            // save-and-add.
            inputName.setValue("");
            inputZhongduanhao.setValue("");
            inputMiyao.setValue("");
            inputZhongduanhao.setEnabled(true);
            inputMiyao.setEnabled(true);
            itemNumBtn.setCount(1);
            itemNumBtn.addSucess();
            itemNumBtn.delSucess();
            itemNumBtn.setMaxCount(99);
            itemNumBtn.setMinCount(1);
            itemNumBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
                @Override
                public void onClickAdd() {
                    itemNumBtn.addSucess();
                }

                @Override
                public void onClickDel() {
                    if (itemNumBtn.getCount() == 1) {
                        return;
                    }
                    itemNumBtn.delSucess();
                }
            });

            // Only add mode derives the width from the terminal number; edit mode keeps the width
            // taken from the print type.
            autoWith();
        }

        // In edit mode the width boxes are locked to the value taken from the print type.
        setCardWidth(isEdit);
    }

    // Derives the paper width from the fourth character of the terminal number
    private void autoWith() {
        inputZhongduanhao.getEt_value().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFcous) {
                // Runs only when the terminal field loses focus, not on each keystroke.
                if (!hasFcous) {
                     String input = inputZhongduanhao.getValue();
                    Logger.d("input:" + input);
                    int width = 0;
                    if (StringUtils.isNotEmpty(input) && input.length() >= 4) {
                        try {
                            // Takes the fourth character, e.g. "1238..." gives "8", which is 80
                            // mm; a non-digit such as "123A" makes Integer.valueOf throw, and
                            // width stays 0.
                            String finalStr = input.substring(3, 4);
                            int finalNum = Integer.valueOf(finalStr);
                            // Digits 0 and 5 give 58 mm and 8 gives 80 mm; any other digit leaves
                            // width 0.
                            if (finalNum == 0 || finalNum == 5) {
                                width = 58;
                            } else if (finalNum == 8) {
                                width = 80;
                            }
                        } catch (Exception e) {
                            Logger.d("input Exception:" + e.getMessage());
                         }
                    }
                    if (width == 58) {
                        cardWidth = 0;
                        // Once a width is derived, the boxes are locked, so the user cannot change
                        // it by tapping them.
                        setCardWidth(true);
                    } else if (width == 80) {
                        cardWidth = 1;
                        setCardWidth(true);
                    } else {
                        // Input shorter than four characters also lands here; cardWidth and the
                        // lock state stay as they were.
                        ToastUtils.showTipsError(getString(R.string.error_final_num));
                    }
                }
            }
        });
    }

    /**
     * For pointID 12 and entries with print_id 12, 7 and 0: the first is enabled and selected, the
     * second is disabled because another printer owns it, and the third is enabled but unselected.
     */
    private void dealEdit() {
        if(pointID == -1){
            return;
        }
        for(ReceiptBean receiptBean : mList){
            if(receiptBean.getPrint_id() == pointID){
                receiptBean.setEnable(true);
                receiptBean.setSelect(true);
            }else{
                if(receiptBean.getPrint_id() > 0){
                    receiptBean.setEnable(false);
                 }else{
                    receiptBean.setEnable(true);
                }
                receiptBean.setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Changes mList in place before it is serialized. A selected entry with print_id 0 gets
     * pointID, or 1 for a new point. An unselected enabled entry is reset to 0. Disabled entries
     * keep the other printer's id. Returns true if at least one entry is selected.
     */
    private boolean dealMList() {
        boolean result = false;
        for(ReceiptBean receiptBean : mList){
            if (receiptBean.isSelect()) {
                if(receiptBean.getPrint_id() == 0) {
                    // A new point has no id yet, so 1 is the placeholder value for "bound to this
                    // printer".
                    receiptBean.setPrint_id(pointID == -1 ? 1 : pointID);
                }
                result = true;
            } else {
                if(receiptBean.isEnable()){
                    receiptBean.setPrint_id(0);
                }
            }
        }
        Logger.d("kaodjo" + JSON.toJSONString(mList));
        return result;
    }

    private void saveData(int step) {
        // Returns without any message when no department was passed.
        if(mDeptId == -1){
            return;
        }
        PointRequest pointRequest = new PointRequest();
        pointRequest.setToken(SPUtil.getToken());
        pointRequest.setDep_id(mDeptId);

        if(isEdit) {
            // The id is sent only when editing a known point; for an add the request has no id.
            if (pointID != -1) {
                pointRequest.setId(pointID);
            }
        }
        // Fields are checked in the order name, terminal number, key; the first empty one shows
        // its warning and stops the save.
        if(StringUtils.isEmpty(inputName.getValue())){
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_name));
            return;
        }
        if(StringUtils.isEmpty(inputZhongduanhao.getValue())){
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_no));
            return;
        }
        if(StringUtils.isEmpty(inputMiyao.getValue())){
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_key));
            return;
        }

        // Runs after the field checks, so a rejected form leaves mList untouched; once it runs,
        // the changes stay even if the request later fails.
        boolean flag = dealMList();
        if(!flag){
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.tips_limit));
            return;
        }

        pointRequest.setName(inputName.getValue());
        pointRequest.setEquipment(inputZhongduanhao.getValue());
        pointRequest.setSecret(inputMiyao.getValue());
        pointRequest.setPrint_num(itemNumBtn.getCount());
        // The whole list is sent, including entries owned by other printers with their ids
        // unchanged.
        pointRequest.setPrint_orders(JSON.toJSONString(mList));
        pointRequest.setReceipts_type(cardWidth + "");
        // Example: with the 80 checkbox, receipts_type is "1" and print_type is "3"; with 58 they
        // are "0" and "2".
        if(cardWidth == 1){
            printType = 3;
        }else{
            printType = 2;
        }
        pointRequest.setPrint_type(printType + "");
        pointRequest.setIscash("1");

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                if(isEdit){
                    return apiService.updatePoint(pointRequest);
                }else{
                    return apiService.addPoint(pointRequest);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                // 1 is success and -9 shows the binding dialog. -11 carries a 1-based index into
                // mList in msg, e.g. "2" reports mList.get(1); values outside 1 to 6 show nothing.
                if(t.getCode() == 1){
                    if(isEdit){
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.update_success));
                    }else{
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.add_success));
                    }
                    if(step == 0){
                        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.POINT_REFRESH_LIST, ""));
                        doOnBackPressed();
                    }else{
                        // Puts the screen back into add mode: the point and id are cleared, the
                        // delete button is hidden and the title is reset. orderType then reloads
                        // the list and runs initData on the add branch.
                        mPointResponse = null;
                        pointID = -1;
                        isEdit = false;
                        mTopBar.setTitle(getString(R.string.add_cash_point));
                        View deleteBtn = mTopBar.findViewById(R.id.right_btn);
                        if (deleteBtn != null) {
                            deleteBtn.setVisibility(View.GONE);
                        }
                        // Tells other screens to reload their point list while this screen stays
                        // open.
                        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.POINT_REFRESH_LIST, ""));
                        orderType();
                    }
                }else if(t.getCode() == -9){
                    showCustomDeleteDishDialog(t.getMsg());
                }else if(t.getCode() == -11){
                    if(StringUtils.isNotEmpty(t.getMsg()) && Integer.valueOf(t.getMsg()) < 7 && Integer.valueOf(t.getMsg()) > 0) {
                        // getReceiptRes turns the entry's order id into a string resource that is
                        // inserted into the bound-printer message.
                        int res = StringUtils.getReceiptRes(mList.get(Integer.valueOf(t.getMsg()) - 1).getOrder_id());
                        ToastUtils.showTipsFail(mActivity, String.format(getString(R.string.bound_printer), getString(res)));
                    }
                }else{
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logs the error, calls the empty onComplete below, then shows the time-out toast.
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
     * Inserts the server message into the point_report_bind text. The dialog has only a confirm
     * button, cannot be closed by touching outside, and does nothing on either button.
     */
    private void showCustomDeleteDishDialog(String msg) {
        final CustomTipsDialog customDialog = new CustomTipsDialog(mActivity);
        customDialog.setSureText(getString(R.string.confirm));
        customDialog.setCancelText(getString(R.string.cancel));
        customDialog.setMsg(String.format(getString(R.string.point_report_bind), msg));
        customDialog.setShowCancel(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        customDialog.show();
    }
    private void deletePoint(final PointResponse pointResponse){
        // Needs a department and a point with a non-negative id; otherwise nothing is sent.
        if(mDeptId == -1 || pointResponse == null || pointResponse.getId() < 0){
            return;
        }
        final Map<String, Object> map = new HashMap<>();
        map.put("id", pointResponse.getId());
        map.put("print_type", pointResponse.getPrint_type());
        map.put("dep_id", mDeptId);
        // Sends the same iscash value "1" that saveData sends, along with the point's type,
        // terminal number and key.
        map.put("iscash", "1");
        map.put("equipment", pointResponse.getEquipment());
        map.put("secret", pointResponse.getSecret());
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.deletePoint(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                // After a successful delete, the list screen is told to refresh and this screen
                // closes; any other code shows the server message.
                if(t.getCode() == 1){
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.POINT_REFRESH_LIST, ""));
                    doOnBackPressed();
                }else{
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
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
     * Fetches the department's receipt types. On success it replaces mList, marks owned entries as
     * disabled, refreshes the grid and runs initData. A failure leaves the form as it was.
     */
    private void orderType() {
        if(mDeptId == -1){
            return;
        }
        final Map<String, Object> map = new HashMap<>();
        map.put("dep_id", mDeptId);
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<ReceiptBean>>() {
            @Override
            public Observable<BaseObj<List<ReceiptBean>>> selectM(ApiService apiService) {
                return apiService.orderType(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<ReceiptBean>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<ReceiptBean>> t) {
                if(t.getCode() == 1){
                    // clear and addAll keep the same list object the adapter holds, so
                    // notifyDataSetChanged sees the new entries.
                    mList.clear();
                    mList.addAll(t.getData());
                    dealFirst();
                    mAdapter.notifyDataSetChanged();
                    initData();
                }else{
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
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
     * Entries with a positive print_id are owned by some printer and disabled, and the rest are
     * enabled. In edit mode dealEdit later enables this printer's own entries again.
     */
    private void dealFirst() {
        for(ReceiptBean receiptBean : mList){
            if(receiptBean.getPrint_id() > 0){
                receiptBean.setEnable(false);
            }else{
                receiptBean.setEnable(true);
            }
         }
    }
}
