/*
 * Shows one spreadsheet file chosen elsewhere and, on confirm, uploads it to import dishes. The
 * FileBean arrives as the serializable extra K_CURENT_FILE in initTitle. initView copies its path
 * and details into the fields and text views, and the item_sure click runs upload. Upload sends
 * the file through HttpUtil and shows a HUD while the request runs. On a success code it posts two
 * EventBus events and closes the screen; any other code, or an error, leaves the screen open with
 * a toast.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.FileBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dish/excel/upload/activity")
public class UploadDishExcelActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_excel_logo)
    ImageView itemExcelLogo;
    @BindView(R.id.item_file_name)
    TextView itemFileName;
    @BindView(R.id.item_file_date)
    TextView itemFileDate;
    @BindView(R.id.item_file_size)
    TextView itemFileSize;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Set only from the intent extra. It stays null when the caller passes no file, and then
     * initView leaves filePath and the text views untouched.
     */
    private FileBean mFileBean = null;

    /**
     * The path that upload sends. It stays empty unless initView found a FileBean, because it is
     * copied there rather than read at click time.
     */
    private String filePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_dish_excel;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // The extra is read twice, once to test for null and once to cast, so a missing extra
        // leaves mFileBean null.
        if (intent.getSerializableExtra("K_CURENT_FILE") != null) {
            mFileBean = (FileBean) intent.getSerializableExtra("K_CURENT_FILE");
        }

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.dish_excel_in_title));
    }

    @Override
    protected void initView() {
        initQmui();
        if (mFileBean != null) {
            filePath = mFileBean.getFile_path();
            itemFileName.setText(StringUtils.getStringText(mFileBean.getFile_name()));
            itemFileDate.setText(StringUtils.getStringText(mFileBean.getFile_date()));
            itemFileSize.setText(StringUtils.getStringText(mFileBean.getFile_size()));
        }
    }

    private void initQmui() {
        // Rounds and shadows the file card using the shared QMLayoutConstance values.
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the item_sure click to onViewClicked through
        // UploadDishExcelActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_sure:
                upload();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a File from the stored path and subscribes to the upload; the subscription is handed
     * to addDisposable.
     */
    private void upload() {
        addDisposable(HttpUtil.uploadExcelFile(new File(filePath))
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> bean) {
                        // Only code 1 counts as success. Other codes show the server message and
                        // keep the screen open, so the confirm button can be pressed again.
                        if (bean.getCode() == 1) {
                            L.d("imgUrls==" + JSON.toJSONString(bean.getData()));
                            // Notify listeners that the dish data changed after the import
                            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_GROUP_FIRST, ""));
                            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_TAG, ""));
                            // Runs only after both events are posted.
                            doOnBackPressed();
                        } else {
                            ToastUtils.showTipsFail(mActivity, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // In RxJava an error ends the stream without calling onComplete, so it is
                        // called here to hide the HUD that was shown in onStart; otherwise the HUD
                        // would stay up behind the timeout toast.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        L.d("===上传完成====");
                        hideHUD();
                    }
                }));
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
