/*
 * Screen for adding or editing a print point of one department: name, terminal number and key,
 * copy count, printer type and paper width, volume, one-dish-one-cut, and the dishes it prints.
 * initTitle reads the launch extras and sets edit mode when a point is passed in. initView builds
 * the summary list and calls initData, which fills the form and ends by loading the department's
 * dishes through getAllDish. dealDish turns each dish list, from the server or from the dish
 * picker via onActivityResult, into printList, summary rows and picker keys, and getPause compares
 * printList with the sourceList baseline to build pauseList. saveData validates the form, sends
 * pauseList to addPoint or updatePoint, and then closes the screen or resets it for another point.
 */
package com.alvolio.manage.activity.depstore.printer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddPointAdapter;
import com.alvolio.manage.adapter.PrintDishAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.PrintBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.interfaces.OnDishList;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.request.PointRequest;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.PointDishResponse;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
* 添加或编辑档口
*
* */
@Route(path = "/dish/add/point/activity")
public class AddPointActivity extends BaseVcActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.input_name)
    ItemSelectedAndEditView inputName;
    /**
     * Terminal number field; when it loses focus, autoWith reads its text to choose the paper
     * width, and it is read-only when editing.
     */
    @BindView(R.id.input_zhongduanhao)
    ItemSelectedAndEditView inputZhongduanhao;
    /**
     * Key field; like the terminal number, it is required by saveData and locked when editing.
     */
    @BindView(R.id.input_miyao)
    ItemSelectedAndEditView inputMiyao;
    /**
     * Copy-count stepper, limited to 1..99 by initData; saveData sends its count as print_num.
     */
    @BindView(R.id.item_num_btn_print)
    CustomShopButton itemNumBtn;
    @BindView(R.id.item_check_zw_edit)
    CheckBox itemCheckZwEdit;
    @BindView(R.id.item_check_zw)
    CheckBox itemCheckZw;
    @BindView(R.id.item_check_fe_edit)
    CheckBox itemCheckFeEdit;
    @BindView(R.id.item_check_fe)
    CheckBox itemCheckFe;
    @BindView(R.id.item_check_width_58_edit)
    CheckBox itemCheckWidth58Edit;
    @BindView(R.id.item_check_width_80_edit)
    CheckBox itemCheckWidth80Edit;
    @BindView(R.id.item_check_close)
    CheckBox itemCheckClose;
    @BindView(R.id.item_check_open)
    CheckBox itemCheckOpen;
    /**
     * saveData reads this checkbox directly to build iscut, so setIsCutOne must keep it in step
     * with isCutOne.
     */
    @BindView(R.id.item_check_yes)
    CheckBox itemCheckYes;
    @BindView(R.id.item_check_no)
    CheckBox itemCheckNo;
    @BindView(R.id.recyclerview_dish)
    RecyclerView recyclerviewDish;
    @BindView(R.id.add_dish)
    Button addDish;
    @BindView(R.id.ll_card_width_edit)
    LinearLayout llCardWidthEdit;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_cut)
    LinearLayout llCut;
    @BindView(R.id.item_msg_tips)
    ImageView itemTips;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_print_sound)
    LinearLayout llPrintSound;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.ll_select_type_edit)
    LinearLayout llSelectTypeEdit;
    /**
     * Volume slider; its listener copies every change into curentVol, which is sent as the sound
     * field.
     */
    @BindView(R.id.item_vol_seek_bar)
    SeekBar itemVolSeekBar;

    private LinearLayoutManager mCategoryLayoutManager;
    /**
     * Delete button, added to the top bar only in edit mode; it stays null when adding, so
     * saveData checks it before hiding it.
     */
    private Button mRightBtn = null;
    /**
     * Department id from the launch intent; -1 means none was passed, and requestPointDish,
     * saveData and deletePoint then return without sending anything.
     */
    private int mDeptId = -1;
    /**
     * From the K_SHOW_SELECT_TYPE extra. When false, initData fixes printType at 1 and hides the
     * width, cut and voice rows, and the titles use the alternative string pair.
     */
    private boolean showSelectType = true;

    private AddPointAdapter mAdapter = null;
    /**
     * Categories with children from getPointDish; formatDishType marks each child's checked and
     * enabled state against pointID.
     */
    private List<PointDishResponse> mDishList = new ArrayList<>();
    /**
     * Subset of mDishList rebuilt by refreshSelectList: categories with at least one child that is
     * checked or already bound to this point.
     */
    private List<PointDishResponse> selectDishList = new ArrayList<>();

    /**
     * Id of the point being edited, copied from mPointResponse in initTitle; -1 selects add mode
     * and is restored after a save-and-add.
     */
    private int pointID = -1;
    /**
     * Loaded from the point's sound string when editing, reset to 0 when adding, updated from the
     * slider, and sent as a decimal string.
     */
    private int curentVol = 0;
    private PointResponse mPointResponse = null;
    private boolean isEdit = false;
    /**
     * Also set by autoWith and by the type and width checkboxes; saveData sends it as print_type.
     */
    private int printType = 2;//打印小票类型 0: 针式（继续），1: 针式（跳订），2: 飞蛾 - 卡纸0: 58mm, 1: 80mm - 热敏式
    /**
     * Sent as receipts_type only when printType is 2 or 3.
     */
    private int cardWidth = 0;// 0: 58mm, 1: 80mm - 热敏式
    /**
     * Toggled by the open and close checkboxes through setPrintSount; saveData does not read it.
     */
    private int printSount = 0;//打印提示音, 0: 关, 1: 开
    /**
     * setIsCutOne mirrors this value onto the yes/no checkboxes, and saveData reads the yes
     * checkbox when building iscut.
     */
    private int isCutOne = 0;//是否一菜一切, 0: 否, 1: 是


    /**
     * Keys of the dishes bound to this point: the dish id, or dishId_boxId for set-meal entries.
     * They are passed to the dish picker as the preselected ids.
     */
    private List<String> selectPositionIds = new ArrayList<>();
    /**
     * Passed to the dish picker as K_SELECT_DISH_LIST; no code in this class adds to it.
     */
    private List<DishListResponse.DishSimpleVOSBean> selectDishList2 = new ArrayList<>();
    /**
     * One summary row per category that has at least one dish selected for this point; dealDish
     * refills it in place for printDishAdapter.
     */
    private List<WeekBean> allDishList = new ArrayList<>();

    private PrintDishAdapter printDishAdapter;
    /**
     * Keys in the same form as selectPositionIds, for dishes printed by another point (on a type 0
     * load) or marked disabled in a picker result (type 1).
     */
    private List<String> selectPositionIds2 = new ArrayList<>();

    /**
     * The changes to send on save, built by getPause from printList against sourceList and passed
     * to request.setList.
     */
    List<PointRequest.ListBean> pauseList = new ArrayList<>();
    /**
     * One entry per dish in the latest list given to dealDish, with isprint 1 when the dish is
     * selected for this point; saveData refuses to save unless some entry has isprint 1.
     */
    List<PointRequest.ListBean> printList = new ArrayList<>();
    /**
     * Baseline from the server load: dishes that already had print info, with isprint 1 where this
     * point was among them. It is cleared only on a type 0 load, so picker results are compared
     * with what the server reported.
     */
    List<PointRequest.ListBean> sourceList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_point;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the dish-picker request code is handled, and a null data intent is ignored. On a
        // result, the dish list is fetched through cacheDishList and passed to dealDish with type
        // 1, which reads each dish's enabled and selected flags instead of its print info. onOther
        // takes no action.
        switch (requestCode) {
            case ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_POINT_DISH_TYPE:
                if (data != null) {
                    mActivity.cacheDishList(new OnDishList<List<DishListResponse>>() {
                        @Override
                        public void onNext(List<DishListResponse> list) {
                            dealDish(1, list);
                        }

                        @Override
                        public void onOther(String s) {

                        }
                    });
                }
                break;
        }
    }

    private void refreshSelectList() {
        selectDishList.clear();
        // A category is kept when at least one child is checked or has print_id equal to pointID;
        // for example, children with print_ids 0, 5 and pointID give num 1, so the category is
        // kept.
        for (int i = 0; i < mDishList.size(); i++) {
            int num = 0;
            for (int j = 0; j < mDishList.get(i).getChilden().size(); j++) {
                if (mDishList.get(i).getChilden() != null && (mDishList.get(i).getChilden().get(j).getChecked() || mDishList.get(i).getChilden().get(j)
                        .getPrint_id() == pointID)) {
                    num += 1;
                }
            }
            if (num > 0) {
                selectDishList.add(mDishList.get(i));
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the form into edit or add state, then applies print type, cut option and volume, and
     * starts the dish load. It runs from initView and again after a successful save-and-add, which
     * is why the add branch resets every field and the copy counter.
     */
    private void initData() {
        if (isEdit && mPointResponse != null) {
            llSelectType.setVisibility(View.GONE);
            llSelectTypeEdit.setVisibility(View.VISIBLE);

            // Only a non-empty sound string is parsed into the volume; otherwise curentVol keeps
            // its current value.
            if (StringUtils.isNotEmpty(mPointResponse.getSound())) {
                curentVol = Integer.valueOf(mPointResponse.getSound());
            }

            inputName.setValue(mPointResponse.getName());
            inputZhongduanhao.setValue(mPointResponse.getEquipment());
            inputMiyao.setValue(mPointResponse.getSecret());

            itemNumBtn.setCount(mPointResponse.getPrint_num());
            itemNumBtn.setMaxCount(99);
            itemNumBtn.setMinCount(1);
            itemNumBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
                @Override
                public void onClickAdd() {
                    itemNumBtn.addSucess();
                }

                @Override
                public void onClickDel() {
                    // Returning at a count of 1 keeps the stepper from going below its minimum,
                    // even though setMinCount is also set.
                    if (itemNumBtn.getCount() == 1) {
                        return;
                    }
                    itemNumBtn.delSucess();
                }
            });

            // Terminal number and key identify the printer, so they are locked when editing; the
            // add branch enables them again.
            inputZhongduanhao.setEnabled(false);
            inputMiyao.setEnabled(false);

            // A missing cut flag is stored back as "0", so only the exact string "1" turns
            // one-dish-one-cut on.
            if (StringUtils.isEmpty(mPointResponse.getIscut())) {
                mPointResponse.setIscut("0");
            }
            if (mPointResponse.getIscut().equals("1")) {
                isCutOne = 1;
            } else {
                isCutOne = 0;
            }

            //保持状态,区别接口通讯
            printType = mPointResponse.getPrint_type();
            // Type 3 is the 80mm variant and type 2 the 58mm one, so the paper width follows from
            // the stored type.
            if (printType == 3) {
                cardWidth = 1;
            } else {
                cardWidth = 0;
            }

        } else {
            llSelectType.setVisibility(View.VISIBLE);
            llSelectTypeEdit.setVisibility(View.GONE);

            printSount = 0;
            isCutOne = 0;
            curentVol = 0;

            inputName.setValue("");
            inputZhongduanhao.setValue("");
            inputMiyao.setValue("");

            inputZhongduanhao.setEnabled(true);
            inputMiyao.setEnabled(true);

            // Formatting an empty list leaves selectDishList empty for the new point.
            mDishList.clear();
            formatDishType(mDishList);

            refreshSelectList();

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
        }

        // The seek bar shows curentVol as set above, which is the stored level when editing and 0
        // when adding.
        itemVolSeekBar.setProgress(curentVol);
        // With the type selector shown, setPrintType(isEdit) locks the width checkboxes only when
        // editing, and autoWith lets the terminal number choose the width. Without it, printType
        // is fixed at 1 and the width, cut and voice rows are hidden.
        if (showSelectType) {
            setPrintType(isEdit);
            llCut.setVisibility(View.VISIBLE);
            //自动切换
            autoWith();
        } else {
            printType = 1;
            llCardWidthEdit.setVisibility(View.GONE);
            llCut.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);

        }

        //选中
        setIsCutOne();

        // The dish load comes last so that dealDish sees the pointID and mPointResponse set above;
        // after a save-and-add mPointResponse is null, so the reload marks no dish as bound.
        getAllDish();
    }

    private void autoWith() {
        // When the terminal-number field loses focus, its fourth character (index 3) chooses the
        // width: 0 or 5 gives 58mm (cardWidth 0, printType 2), and 8 gives 80mm (cardWidth 1,
        // printType 3). For example, "12385" has '8' at index 3, which gives 80mm. Any other
        // result shows an error toast and leaves the type unchanged.
        inputZhongduanhao.getEt_value().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    int num = 0;
                    String input = inputZhongduanhao.getValue();
                    Logger.d("input:" + input);
                    if (StringUtils.isNotEmpty(input)) {
                        if (input.length() >= 4) {
                            try {
                                // substring(3, 4) is the single fourth character. Integer.valueOf
                                // throws for a non-digit, the catch leaves num at 0, and the error
                                // toast below is shown; input shorter than 4 characters gets the
                                // same toast.
                                String result = input.substring(3, 4);
                                int numEnd = Integer.valueOf(result);
                                if (numEnd == 0 || numEnd == 5) {
                                    num = 58;
                                } else if (numEnd == 8) {
                                    num = 80;
                                }
                            } catch (Exception e) {
                                Logger.d("input Exception:" + e.getMessage());
                            }
                        }
                    }

                    if (num == 58) {
                        cardWidth = 0;
                        printType = 2;
                        // setPrintType(true) then locks the width checkboxes so they stay
                        // consistent with the detected width.
                        setPrintType(true);
                    } else if (num == 80) {
                        cardWidth = 1;
                        printType = 3;
                        setPrintType(true);
                    } else {
                        ToastUtils.showTipsError(getString(R.string.error_final_num));
                    }
                }
            }
        });
    }

    /*
     *  功能 获取点单下商品列表详情
     */
    private void requestPointDish() {
        // Loads the department's dish categories with their print bindings. On code 1, a non-null
        // list replaces mDishList and is formatted, and selectDishList is rebuilt even when data
        // is null. Other codes show the server message, and errors show a timeout toast.
        if (mDeptId == -1) {
            return;
        }
        final DeptRequest request = new DeptRequest(mDeptId);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PointDishResponse>>() {
            @Override
            public Observable<BaseObj<List<PointDishResponse>>> selectM(ApiService apiService) {
                return apiService.getPointDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<PointDishResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<PointDishResponse>> t) {
                if (t.getCode() == 1) {
                    List<PointDishResponse> data = t.getData();
                    if (data != null) {
                        mDishList.clear();
                        mDishList.addAll(data);
                        formatDishType(mDishList);
                    }
                    refreshSelectList();
                } else {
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
        }));
    }

    /**
     * Marks each child against pointID, builds each category's slash-joined summary of selected
     * type names, and derives the category's own checked and enabled state. It changes the list in
     * place.
     */
    private void formatDishType(List<PointDishResponse> dishList) {
        for (int i = 0; i < dishList.size(); i++) {
            if (dishList.get(i).getChilden() != null) {
                String str = "";
                int checkNum = 0;
                int checkedNum = 0;
                int checkDisNum = 0;
                for (int j = 0; j < dishList.get(i).getChilden().size(); j++) {
                    // Children that are already checked are left unchanged; only unchecked
                    // children are re-evaluated, so only they can add to checkedNum or
                    // checkDisNum.
                    if (!dishList.get(i).getChilden().get(j).getChecked()) {
                        if (dishList.get(i).getChilden().get(j).getPrint_id() == pointID) {
                            dishList.get(i).getChilden().get(j).setChecked(true);
                            checkedNum += 1;
                        } else {
                            dishList.get(i).getChilden().get(j).setChecked(false);
                        }

                        // A child bound to another point (print_id neither 0 nor pointID) is
                        // disabled so it cannot be chosen here.
                        if (dishList.get(i).getChilden().get(j).getPrint_id() != 0 && dishList.get(i).getChilden().get(j).getPrint_id() != pointID) {
                            dishList.get(i).getChilden().get(j).setEnable(false);
                            checkDisNum += 1;
                        } else {
                            dishList.get(i).getChilden().get(j).setEnable(true);
                        }
                    }

                    // Every selected child adds its type name plus "/": names A and B give "A/B/",
                    // which is trimmed to "A/B" below.
                    if (dishList.get(i).getChilden().get(j).getChecked() || dishList.get(i).getChilden().get(j).getPrint_id() == pointID) {
                        checkNum += 1;
                        str += dishList.get(i).getChilden().get(j).getType_name() + "/";
                    }

                }
                if (checkNum > 0) {
                    str = str.substring(0, str.length() - 1);
                    dishList.get(i).setFomatStr(str);
                }

                // A category that is already checked keeps its state. Otherwise it is checked only
                // when every child was newly checked in this pass (e.g. 3 of 3). It is disabled
                // only when every child belongs to another point, and a category with no children
                // counts as disabled because 0 equals 0.
                if (!dishList.get(i).getChecked()) {
                    if (checkedNum == dishList.get(i).getChilden().size() && checkedNum != 0) {
                        dishList.get(i).setChecked(true);
                    } else {
                        dishList.get(i).setChecked(false);
                    }

                    if (checkDisNum == dishList.get(i).getChilden().size()) {
                        dishList.get(i).setEnable(false);
                    } else {
                        dishList.get(i).setEnable(true);
                    }
                }

            }

        }
    }

    /*
     *  功能 保存认证选项的档口
     */
    private void saveData(final int type) {
        // type 0 saves and closes the screen; type 1 saves and resets the screen for another new
        // point. Checks run in this order: name, terminal number, key, then at least one dish with
        // isprint 1. The first failure shows its warning and stops.
        if (mDeptId == -1) {
            return;
        }
        final PointRequest request = new PointRequest();
        request.setToken(SPUtil.getToken());
        request.setDep_id(mDeptId);
        // The id is sent only when editing, and isEdit also routes the request to updatePoint
        // instead of addPoint.
        if (isEdit) {
            if (pointID != -1) {
                request.setId(pointID);
            }
        }

        // flag records whether any printList entry is selected for this point; an empty printList
        // also fails the check below.
        boolean flag = false;
        for (PointRequest.ListBean bean : printList) {
            if (bean.getIsprint() == 1) {
                flag = true;
                break;
            }
        }

        if (StringUtils.isEmpty(inputName.getValue())) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_name));
            return;
        }
        if (StringUtils.isEmpty(inputZhongduanhao.getValue())) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_no));
            return;
        }

        if (StringUtils.isEmpty(inputMiyao.getValue())) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_key));
            return;
        }

        if (printList.isEmpty() || !flag) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_point_dish_type));
            return;
        }

        request.setName(inputName.getValue());
        request.setEquipment(inputZhongduanhao.getValue());
        request.setSecret(inputMiyao.getValue());
        // Volume is sent as a decimal string, for example 7 becomes "7".
        request.setSound("" + curentVol);
        request.setPrint_num(itemNumBtn.getCount());
        request.setIscut(itemCheckYes.isChecked() ? "1" : "0");
        // Paper width is added only for types 2 and 3; for types 0 and 1, receipts_type is not
        // set.
        if (this.printType == 2 || this.printType == 3) {
            request.setReceipts_type("" + cardWidth);
        }
        request.setPrint_type("" + printType);

        // Only the changes computed by getPause are sent, not the full printList.
        request.setList(pauseList);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                if (isEdit) {
                    return apiService.updatePoint(request);
                } else {
                    return apiService.addPoint(request);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                if (t.getCode() == 1) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.update_success));
                    } else {
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.add_success));
                    }
                    if (type == 0) {
                        EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.POINT_REFRESH_LIST, ""));
                        finish();
                    } else {
                        // Returns to add mode: clearing mPointResponse and pointID makes initData
                        // take the add branch and sends the next save to addPoint. The delete
                        // button is hidden, and the list screen is told to refresh.
                        mPointResponse = null;
                        pointID = -1;
                        isEdit = false;
                        mTopBar.setTitle(getString(showSelectType ? R.string.add_normal_point : R.string.add_point1));
                        if (mRightBtn != null && mRightBtn.getVisibility() == View.VISIBLE) {
                            mRightBtn.setVisibility(View.GONE);
                        }
                        EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.POINT_REFRESH_LIST, ""));
                        initData();
                    }
                } else if (t.getCode() == -9) {
                    // Code -9 opens a dialog that wraps the server message, instead of showing a
                    // toast.
                    showCustomDeleteDishDialog(t.getMsg());
                } else {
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
        }));
    }

    private void showCustomDeleteDishDialog(String msg) {
        // Shows the -9 message through the point_report_bind format with only the confirm button.
        // It cannot be dismissed by touching outside, and both listener callbacks take no action.
        // The isFinishing check avoids showing it on a closing activity.
        CustomTipsDialog tipsDialog = new CustomTipsDialog(mActivity);
        tipsDialog.setSureText(getString(R.string.confirm));
        tipsDialog.setCancelText(getString(R.string.cancel));
        tipsDialog.setMsg(String.format(getString(R.string.point_report_bind), msg));
        tipsDialog.setShowCancel(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        if (!isFinishing() && !tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    private void deletePoint(final PointResponse item) {
        // Skips the call when there is no department or point, or when the id is negative. The
        // server receives id, print type, department, terminal number, key and token. On success a
        // refresh event is posted and the screen closes through doOnBackPressed.
        if (mDeptId == -1 || item == null || item.getId() < 0) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("id", item.getId());
        request.put("print_type", item.getPrint_type());
        request.put("dep_id", mDeptId);
        request.put("equipment", item.getEquipment());
        request.put("secret", item.getSecret());
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.deletePoint(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                if (t.getCode() == 1) {
                    EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.POINT_REFRESH_LIST, ""));
                    doOnBackPressed();
                } else {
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
                hideHUD();
            }
        }));
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // Reads the launch extras: department id, the point to edit, and whether the type selector
        // is shown. A passed point sets pointID, which switches the screen to edit mode below.
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        mPointResponse = (PointResponse) intent.getSerializableExtra("K_CURENT_PRINT");
        showSelectType = intent.getBooleanExtra("K_SHOW_SELECT_TYPE", true);

        if (mPointResponse != null) {
            pointID = mPointResponse.getId();
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        // pointID stays -1 when no point was passed, so the add title is used; otherwise isEdit is
        // set here and the edit title is chosen.
        if (pointID == -1) {
            mTopBar.setTitle(getString(showSelectType ? R.string.add_normal_point : R.string.add_point1));
        } else {
            isEdit = true;
            mTopBar.setTitle(getString(showSelectType ? R.string.edit_normal_point : R.string.edit_point1));
        }

        if (pointID != -1) {
            mRightBtn = (Button) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            // The delete button is 50x25 dp with 15 dp right and top margins, converted to pixels
            // for the current screen density.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mActivity, 50), DensityUtils
                    .dip2px(mActivity, 25));
            layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 15);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, layoutParams);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePoint(mPointResponse);
                }
            });
        }


    }

    @Override
    protected void initView() {
        regEvent = true;
        // The summary adapter has to exist before initData, because initData ends in getAllDish
        // and its result is pushed through printDishAdapter in dealDish.
        initAddTasteRecyclerView();
        initData();

        itemVolSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every later progress change, whether from the user or from setProgress in a
                // later initData, is copied into curentVol.
                curentVol = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initAddTasteRecyclerView() {
        // The adapter wraps allDishList itself, so dealDish refills that same list and then
        // notifies the adapter.
        printDishAdapter = new PrintDishAdapter(this, allDishList);
        recyclerviewDish.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewDish.setAdapter(printDishAdapter);
        printDishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WeekBean bean = allDishList.get(position);
                // Flips the row's index between 0 and 1 (1 - 0 = 1, 1 - 1 = 0) and redraws only
                // that row.
                bean.setIndex(1 - bean.getIndex());
                printDishAdapter.notifyItemChanged(position);
            }
        });
    }

    /*
     *  功能 打印格式，不可点击设置
     */
    private void setPrintType(boolean flag) {
        // When flag is true, the 58/80mm checkboxes are locked and drawn with the gray drawable.
        // The switch then syncs both printer-type checkbox pairs with printType: 0 shows the voice
        // row and hides the width row, while 2 and 3 do the reverse, lock the type checkboxes and
        // set cardWidth. Type 1 changes nothing.
        itemCheckWidth58Edit.setEnabled(!flag);
        itemCheckWidth80Edit.setEnabled(!flag);

        int resId = flag ? R.drawable.selector_btn_reply_setting_gray : R.drawable.selector_btn_reply_setting;

        itemCheckWidth58Edit.setButtonDrawable(resId);
        itemCheckWidth80Edit.setButtonDrawable(resId);

        switch (printType) {
            case 0://0: 针式（继续），1: 针式（跳订），2: 飞蛾 - 卡纸0: 58mm, 1: 80mm - 热敏式
                itemCheckZw.setChecked(true);
                itemCheckFe.setChecked(false);
                itemCheckZwEdit.setChecked(true);
                itemCheckFeEdit.setChecked(false);

                llCardWidthEdit.setVisibility(View.GONE);
                llVoice.setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
            case 2:
                itemCheckFe.setChecked(true);
                itemCheckZw.setChecked(false);
                itemCheckZwEdit.setChecked(false);
                itemCheckFeEdit.setChecked(true);

                llVoice.setVisibility(View.GONE);
                llCardWidthEdit.setVisibility(View.VISIBLE);
                itemCheckZwEdit.setEnabled(false);
                itemCheckFeEdit.setEnabled(false);

                // cardWidth is reset from the type, so type 2 always shows 58mm checked, even if
                // cardWidth was 1 before the call.
                cardWidth = 0;
                setCardWidth();
                break;
            case 3:
                itemCheckFe.setChecked(true);
                itemCheckZw.setChecked(false);
                itemCheckZwEdit.setChecked(false);
                itemCheckFeEdit.setChecked(true);

                llVoice.setVisibility(View.GONE);
                llCardWidthEdit.setVisibility(View.VISIBLE);
                itemCheckZwEdit.setEnabled(false);
                itemCheckFeEdit.setEnabled(false);

                cardWidth = 1;
                setCardWidth();
                break;
        }
    }

    private void setCardWidth() {
        // Keeps the two width checkboxes mutually exclusive; values other than 0 and 1 leave both
        // unchanged. setPrintSount and setIsCutOne below follow the same pattern for their pairs.
        switch (cardWidth) {
            case 0:
                itemCheckWidth58Edit.setChecked(true);
                itemCheckWidth80Edit.setChecked(false);
                break;
            case 1:
                itemCheckWidth80Edit.setChecked(true);
                itemCheckWidth58Edit.setChecked(false);
                break;
        }
    }

    private void setPrintSount() {
        switch (printSount) {
            case 0:
                itemCheckClose.setChecked(true);
                itemCheckOpen.setChecked(false);
                break;
            case 1:
                itemCheckOpen.setChecked(true);
                itemCheckClose.setChecked(false);
                break;
        }
    }

    private void setIsCutOne() {
        switch (isCutOne) {
            case 0:
                itemCheckNo.setChecked(true);
                itemCheckYes.setChecked(false);
                break;
            case 1:
                itemCheckYes.setChecked(true);
                itemCheckNo.setChecked(false);
                break;
        }
    }

    @OnClick({R.id.add_dish, R.id.item_check_close, R.id.item_check_open, R.id.item_check_no, R.id.item_check_yes,
            R.id.item_check_fe, R.id.item_check_width_58_edit,
            R.id.item_check_width_80_edit, R.id.item_check_zw, R.id.item_save, R.id.item_save_and_add, R.id.item_msg_tips})
    public void onViewClicked(View view) {
        // The two save buttons and the dish picker pass through ClickUtil's double-click check
        // before doing anything, so a quick double tap sends one request.
        switch (view.getId()) {
            case R.id.item_save:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                saveData(0);
                break;
            case R.id.item_save_and_add:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                saveData(1);
                break;
            case R.id.add_dish:

                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                // Opens the dish picker for this department with the current selection keys; its
                // result comes back in onActivityResult under
                // ACTIVITY_REQUEST_CODE_ADD_POINT_DISH_TYPE.
                ARouter.getInstance().build("/select/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withInt("K_IS_SPEC", 1)
                        .withBoolean("K_IS_SHOW_MEAL", false)
                        .withBoolean("K_IS_SHOW_BOX", true)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.point_dish_select))
                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectDishList2)
                        .withSerializable("K_SELECT_DISH_IDS_OTHER_LIST", null)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_POINT_DISH_TYPE);
                break;
            case R.id.item_check_open:
                printSount = 1;
                setPrintSount();
                break;
            case R.id.item_check_close:
                printSount = 0;
                setPrintSount();
                break;
            case R.id.item_check_yes:
                isCutOne = 1;
                setIsCutOne();
                break;
            case R.id.item_check_no:
                isCutOne = 0;
                setIsCutOne();
                break;
            case R.id.item_check_zw:
                printType = 0;
                setPrintType(false);
                break;
            case R.id.item_check_fe:
                // Choosing this printer type keeps the current paper width: cardWidth 0 gives type
                // 2 and cardWidth 1 gives type 3.
                if (cardWidth == 0) {
                    printType = 2;
                } else {
                    printType = 3;
                }
                setPrintType(false);
                break;
            case R.id.item_check_width_58_edit://0: 58mm, 1: 80mm
                // Choosing a width also sets the matching type (58mm gives 2, 80mm gives 3) before
                // the checkboxes are redrawn, unlocked.
                cardWidth = 0;
                printType = 2;
                setPrintType(false);
                break;
            case R.id.item_check_width_80_edit://0: 58mm, 1: 80mm
                cardWidth = 1;
                printType = 3;
                setPrintType(false);
                break;
            case R.id.item_msg_tips:
                showTipsPopuWindow(getString(R.string.print_curt_dish_tips), itemTips);
                break;
        }
    }

    private void getAllDish() {

        // Fetches the department's full dish list using the token and the fixed param value. A
        // code-1 reply goes to dealDish with type 0, which builds the baseline of existing
        // bindings. The HUD stays up until onComplete, which onError also calls.
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", mDeptId);
        map.put("param", "5");
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "getDishList", new BaseVpObserver<BaseObj<List<DishListResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishListResponse>> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() == 1) {
                    List<DishListResponse> data = obj.getData();
                    dealDish(0, data);
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());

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

    private void dealDish(int type, List<DishListResponse> data) {
        // Turns a dish list into printList, the summary rows and the picker keys, then recomputes
        // pauseList. Type 0 is the server load and reads print_info; type 1 is a picker result and
        // reads the enabled and selected flags. Only type 0 clears and rebuilds sourceList.
        allDishList.clear();
        printList.clear();
        if (type == 0) {
            sourceList.clear();
        }
        selectPositionIds.clear();
        selectPositionIds2.clear();
        SPUtil.getLocaleStr();
        for (DishListResponse bean : data) {

            boolean isMeal = false;
            // Category type_id -2 marks set meals, whose entries are keyed by box as well. For
            // example, dish 12 in box 4 gives key "12_4", type_id 4 and relate_type 1.
            if (bean.getType_id() == -2) {
                isMeal = true;
            }
            if (bean.getDishSimpleVOS() != null) {
                StringBuilder title = new StringBuilder();
                StringBuilder content = new StringBuilder("");

                for (DishListResponse.DishSimpleVOSBean vosBean : bean.getDishSimpleVOS()) {
                    PointRequest.ListBean bean2 = new PointRequest.ListBean();
                    bean2.setIsprint(0);

                    StringBuilder idS = new StringBuilder();
                    idS.append(vosBean.getDish_id());

                    int typeId = vosBean.getDish_id();
                    if (isMeal) {
                        bean2.setRelate_type(1);
                        idS.append("_").append(vosBean.getBox_id());
                        typeId = vosBean.getBox_id();
                    }

                    bean2.setType_id(typeId);

                    if (type == 0) {//其他人已经选用的就不能选
                        boolean isHave = false;
                        // Dishes without print info, or any dish when no point is being edited,
                        // stay at isprint 0 and are left out of sourceList and both key lists.
                        if (vosBean.getPrint_info() != null && vosBean.getPrint_info().size() > 0) {
                            if (mPointResponse != null) {
                                for (PrintBean printBean : vosBean.getPrint_info()) {
                                    if (printBean.getId() == mPointResponse.getId()) {
                                        isHave = true;
                                        break;
                                    }
                                }
                                // If the dish is bound to this point, its name is added to the
                                // summary, it is marked selected and it is recorded in the
                                // baseline. If it is bound elsewhere, its key goes to
                                // selectPositionIds2 and the baseline keeps it at isprint 0.
                                if (isHave) {
                                    if (!content.toString().isEmpty()) {
                                        content.append("  /  ");
                                    }
                                    content.append(vosBean.getDish_name());

                                    bean2.setIsprint(1);
                                    selectPositionIds.add(idS.toString());
                                    sourceList.add(bean2);
                                } else {
                                    selectPositionIds2.add(idS.toString());
                                    sourceList.add(bean2);
                                }
                            }
                        }
                    } else {
                        // Disabled dishes go to selectPositionIds2; enabled, selected dishes are
                        // marked isprint 1 and named in the summary.
                        if (vosBean.getEnabled()) {
                            if (vosBean.getSeleted()) {
                                if (!content.toString().isEmpty()) {
                                    content.append("  /  ");
                                }
                                content.append(vosBean.getDish_name());
                                bean2.setIsprint(1);
                                selectPositionIds.add(idS.toString());
                            }
                        } else {
                            selectPositionIds2.add(idS.toString());
                        }
                    }

                    // Every dish is added whether or not it is selected, so that getPause can
                    // detect deselections.
                    printList.add(bean2);
                }

                // The row title is the English category name followed by the local name; the
                // content joins dish names with "  /  ".
                title.append(StringUtils.getStringText(bean.getType_name_en()));
                title.append(StringUtils.getStringText(bean.getType_name()));

                // Categories with no selected dish get no summary row.
                if (!content.toString().isEmpty()) {
                    allDishList.add(new WeekBean(0, title.toString(), content.toString()));
                }
            }
        }


        printDishAdapter.notifyDataSetChanged();

        // pauseList is rebuilt at the end of each dealDish, so saveData sends the changes relative
        // to sourceList.
        getPause();

    }

    private void getPause() {
        // Builds the change list that saveData sends. Without a baseline, every selected dish is
        // sent. With one, each printList entry is matched in sourceList and sent when its isprint
        // differs. For example, with baseline dish 7 at isprint 1: now 0 is sent, now 1 is not.
        pauseList.clear();

        if (sourceList.isEmpty()) {
            for (PointRequest.ListBean bean : printList) {
                if (bean.getIsprint() == 1) {
                    pauseList.add(bean);
                }
            }
        } else {
            for (PointRequest.ListBean bean : printList) {
                boolean flag = false;
                for (PointRequest.ListBean bean2 : sourceList) {
                    // Matching is by type_id and relate_type, so a dish id and a box id with the
                    // same number are kept apart.
                    if (bean.getType_id() != bean2.getType_id() || bean.getRelate_type() != bean2.getRelate_type()) {
                        continue;
                    } else {
                        if (bean.getIsprint() != bean2.getIsprint()) {
                            pauseList.add(bean);
                        }
                        flag = true;
                        break;
                    }
                }
                // An entry with no match in the baseline is new for this point, so it is sent only
                // when selected; for example, a new dish 9 at isprint 1 is sent, and at 0 it is
                // not.
                if (!flag && bean.getIsprint() == 1) {
                    pauseList.add(bean);
                }
            }
        }
    }
}
