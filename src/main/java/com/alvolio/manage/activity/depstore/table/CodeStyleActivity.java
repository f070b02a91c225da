/*
 * Screen where the user picks a QR code layout and color, previews it, and asks the server to
 * generate the codes. initTitle reads the intent (the confirmation flag and, outside mode "2", the
 * table ids). initView then builds the six-color picker and paints both previews with the first
 * color. Clicks update the shared codeStyle and colorBean, which changeLR uses to repaint the
 * preview. "next" calls generateCode, either directly or after a confirmation dialog. generateCode
 * posts codeStyle, colorBean, tableIds and the note, and opens the result screen with the returned
 * data when the response code is 1.
 */
package com.alvolio.manage.activity.depstore.table;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.StyleColorAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.GenerateCOdeResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.ImageUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码样式界面
 *
 */
@Route(path = "/code/style/activity")
public class CodeStyleActivity extends BaseVcActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.style1_title)
    TextView style1Title;
    @BindView(R.id.style1_image)
    ImageView style1Image;
    @BindView(R.id.style1_layout)
    FrameLayout style1Layout;
    @BindView(R.id.style2_scan_to)
    ImageView style2ScanTo;
    @BindView(R.id.style2_title)
    TextView style2Title;
    @BindView(R.id.style2_icon_1)
    ImageView style2Icon1;
    @BindView(R.id.style2_icon_2)
    ImageView style2Icon2;
    @BindView(R.id.style2_icon_3)
    ImageView style2Icon3;
    @BindView(R.id.style2_image)
    ImageView style2Image;
    @BindView(R.id.code_style_1)
    CheckBox codeStyle1;
    @BindView(R.id.code_style_2)
    CheckBox codeStyle2;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.btn_left)
    CheckBox btnLeft;
    @BindView(R.id.btn_right)
    CheckBox btnRight;
    @BindView(R.id.bg_layout2_content)
    ImageView bgLayout2Content;
    @BindView(R.id.bg_layout2_bottom)
    LinearLayout bgLayout2Bottom;
    @BindView(R.id.layout_style1)
    NestedScrollView layoutStyle1;
    @BindView(R.id.layout_style2)
    LinearLayout layoutStyle2;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.et_extral)
    EditText etExtral;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.item_layout3)
    LinearLayout itemLayout3;
    @BindView(R.id.item_layout4)
    LinearLayout itemLayout4;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;
    @BindView(R.id.img_no_style)
    ImageView imgNoStyle;

    /**
     * Ids sent as table_ids. They stay empty in mode "2", where initTitle does not read them from
     * the intent.
     */
    ArrayList<Integer> tableIds = new ArrayList<>();
    /**
     * Selected layout: 1 or 2 from the style checkboxes, 0 from the right tab. It is sent as
     * "size", and any value other than 1 makes changeLR paint the second preview.
     */
    int codeStyle = 1;
    /**
     * Note text, captured when codes are generated and passed on to the result screen.
     */
    String extral = "";
    StyleColorAdapter mAdapter;
    /**
     * Current color entry: getIndex is a color resource used for painting and tinting, and getWeek
     * is the value sent as "color". initRv sets it before the first repaint.
     */
    WeekBean colorBean;
    List<WeekBean> mList = new ArrayList<>();

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        Intent intent = getIntent();
        isShow = intent.getBooleanExtra("K_NAME", false);
        // Mode "2" labels everything as department codes and leaves tableIds as the empty list.
        if (StringUtils.orderModelId.equals("2")) {
            mTopBar.setTitle(getString(R.string.scan_code));
            style1Title.setText(getString(R.string.dep_code));
            style2Title.setText(getString(R.string.dep_code));
        } else {
            mTopBar.setTitle(getString(R.string.code_style));
            tableIds = intent.getIntegerArrayListExtra("K_CODE");
            style1Title.setText(getString(R.string.tab_code));
            style2Title.setText(getString(R.string.tab_code));
        }
    }

    @Override
    protected void initView() {
        initRv();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_style;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.next, R.id.code_style_1, R.id.code_style_2})
    public void onViewClicked(View view) {
        // Drops repeated taps on the same view, as ClickUtil decides.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_left:
                // The left tab repaints the first preview through dealStyle; the right tab only
                // switches tabs and checkboxes, with no repaint.
                codeStyle = 1;
                dealStyle();

                btnLeft.setChecked(true);
                btnRight.setChecked(false);

                layoutStyle1.setVisibility(View.VISIBLE);
                layoutStyle2.setVisibility(View.GONE);
                break;
            case R.id.btn_right:
                codeStyle = 0;

                btnLeft.setChecked(false);
                btnRight.setChecked(true);

                layoutStyle1.setVisibility(View.GONE);
                layoutStyle2.setVisibility(View.VISIBLE);
                break;
            case R.id.code_style_1:
                codeStyle = 1;
                dealStyle();
                break;
            case R.id.code_style_2:
                codeStyle = 2;
                dealStyle();
                break;
            case R.id.next:
                // isShow comes from the K_NAME extra; when true, the user must confirm before any
                // request is sent.
                if (isShow) {
                    replaceDialog();
                } else {
                    generateCode();
                }

                break;
        }
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Each entry pairs a color resource with the string later sent as the color.
        mList.add(new WeekBean(R.color.style_color_1, "0", "1"));
        mList.add(new WeekBean(R.color.style_color_2, "1", "0"));
        mList.add(new WeekBean(R.color.style_color_3, "2", "0"));
        mList.add(new WeekBean(R.color.style_color_4, "3", "0"));
        mList.add(new WeekBean(R.color.style_color_5, "4", "0"));
        mList.add(new WeekBean(R.color.style_color_6, "5", "0"));

        mAdapter = new StyleColorAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Record the tapped color before repainting, because changeLR reads colorBean.
                colorBean = mList.get(position);

                changeLR();

                // Enables only the tapped entry by matching its color resource, so exactly one
                // entry shows as selected after the list redraws.
                for (WeekBean bean : mList) {
                    if (bean.getIndex() == colorBean.getIndex()) {
                        bean.setEnable("1");
                    } else {
                        bean.setEnable("0");
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        colorBean = mList.get(0);

        // Paint both style previews with the default color
        changeLR();

        // changeLR paints only the branch picked by codeStyle, so it is switched to 2 for one call
        // to tint the second preview. It is then set back to 1 so the state matches the first
        // style, which starts selected.
        codeStyle = 2;
        changeLR();

        codeStyle = 1;
    }

    private void initData() {
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }

    private void dealStyle() {
        // Keeps the two checkboxes mutually exclusive; codeStyle 0 unchecks both.
        codeStyle1.setChecked(codeStyle == 1);
        codeStyle2.setChecked(codeStyle == 2);

        // Solid border for the selected style's card, dashed for the other.
        itemLayout3.setBackgroundResource(codeStyle == 1 ? R.drawable.bg_line_true : R.drawable.bg_img_manage_dash_line);
        itemLayout4.setBackgroundResource(codeStyle == 2 ? R.drawable.bg_line_true : R.drawable.bg_img_manage_dash_line);

        changeLR();
    }

    private void changeLR() {
        if (codeStyle == 1) {
            // In the first layout the selected color is applied only as a background resource.
            style1Layout.setBackgroundResource(colorBean.getIndex());
            style1Title.setBackgroundResource(colorBean.getIndex());
        } else {
            // In the second layout the images are decoded again and tinted on every call, so a
            // color change recolors all of them.
            bgLayout2Content.setImageBitmap(myBitmap(R.mipmap.bg_style2));
            bgLayout2Bottom.setBackgroundResource(colorBean.getIndex());

            style2ScanTo.setImageBitmap(myBitmap(R.mipmap.icon_style2_scan_to));
            style2Icon1.setImageBitmap(myBitmap(R.mipmap.icon_style2_1));
            style2Icon2.setImageBitmap(myBitmap(R.mipmap.icon_style2_2));
            style2Icon3.setImageBitmap(myBitmap(R.mipmap.icon_style2_3));
        }
    }

    private Bitmap myBitmap(int resId) {
        // Decodes a fresh bitmap for each call and tints it with the current color.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        return ImageUtils.changeColor(bitmap, getResources().getColor(colorBean.getIndex()));
    }

    boolean isShow = false;

    private void replaceDialog() {
        // Tapping outside does not dismiss the dialog; "cancel" does nothing and "confirm" goes on
        // to generateCode.
        CustomTipsDialog mTipsDialog = new CustomTipsDialog(mActivity);
        mTipsDialog.setSureText(getString(R.string.confirm));
        mTipsDialog.setCancelText(getString(R.string.cancel));
        mTipsDialog.setMsg(getString(R.string.is_generate));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                generateCode();
            }

            @Override
            public void onClickCancel() {
            }
        });
        mTipsDialog.show();
    }

    private void generateCode() {
        extral = etExtral.getText().toString();
        // 如果有多桌传递多桌 id
        Integer[] integers = new Integer[tableIds.size()];
        tableIds.toArray(integers);

        final Map<String, Object> map = new HashMap<>();
        map.put("is_dept", StringUtils.orderModelId);
        map.put("table_ids", integers);
        // The layout number is sent as text, for example codeStyle 2 becomes "2".
        map.put("size", codeStyle + "");
        map.put("note", extral);
        map.put("color", colorBean.getWeek());
        // The current department id and the saved token come from SPUtil.
        map.put("dept_id", SPUtil.getCurentDept().getDep_ID() + "");
        map.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<GenerateCOdeResponse>() {
            @Override
            public Observable<BaseObj<GenerateCOdeResponse>> selectM(ApiService mApiService) {
                return mApiService.generatecode(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<GenerateCOdeResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
                // The progress HUD shows while the request runs, and onComplete hides it.
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<GenerateCOdeResponse> obj) {
                // Only code 1 opens the result screen, passing the response data, the layout
                // number and the note; any other code shows the server's message.
                if (obj.getCode() == 1) {
                    ARouter.getInstance().build("/operate/code/activity")
                            .withSerializable("K_NAME", obj.getData())
                            .withInt("K_CODE", codeStyle)
                            .withString("K_CURENT_ATTENDANCE", extral)
                            .navigation();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // An Rx observer gets either onError or onComplete, never both, so onComplete is
                // called here to hide the HUD before the timeout toast.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

}
