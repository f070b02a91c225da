/*
 * Shows a one-field text editor whose title, hint, starting text, length limit, keyboard type and
 * result position all come from Intent extras, and returns the trimmed text to the caller.
 * initTitle reads the extras into fields, and initView and initEt apply them to the bound views. A
 * TextWatcher keeps the content field, the close icon and the "(n/max)" counter up to date.
 * onViewClicked either clears the field or sends content back through setResult, plus an EventBus
 * post when K_CODE is 1. Back navigation is refused while StringUtils.quick is not -1.
 */
package com.alvolio.manage.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 只包含一个EdiText  title和hint可修改的文本编辑页
 */
@Route(path = "/set/editext/activity")
public class SetEditextActivity extends BaseVcActivity {

    //所需要传入的数值
    private String rightBtn = "";
    /**
     * Starts as the caller's preset text, then holds the trimmed current text; save returns this
     * value, not the raw EditText text.
     */
    private String content = "";
    private String title = "";
    private String hint = "";
    /**
     * Any value of zero or below means no length limit and hides the counter.
     */
    int maxSize = -1;
    /**
     * Returned unchanged with the result so the caller can tell which of its entries was edited.
     */
    int position = -1;
    /**
     * 0 gives a text keyboard, 1 a number keyboard and 2 a phone keyboard; any other value keeps
     * the layout's own input type.
     */
    int inputType = 0;
    int k_code = 0;


    @BindView(R.id.tb_set_text)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_max_size)
    TextView itemMaxSize;
    @BindView(R.id.save)
    TextView save;


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_editext;
    }

    @Override
    protected void initTitle() {
        // initView and initEt rely on these fields, so the extras are read here before the views
        // are set up.
        Intent intent = getIntent();
        rightBtn = intent.getStringExtra("K_SETEDITEXT_RIGHT_BTN");
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        hint = intent.getStringExtra("K_SETEDITEXT_HINT");
        maxSize = intent.getIntExtra("K_SETEDITEXT_MAX_SIZE",-1);
        position = intent.getIntExtra("K_SETEDITEXT_POSITION",-1);
        inputType = intent.getIntExtra("K_SETEDITEXT_INPUTTYPE",0);
        k_code = intent.getIntExtra("K_CODE",0);
        content = intent.getStringExtra("K_SETEDITEXT_CONTENT");
        //设置标题
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }

    @Override
    protected void initView() {
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // initEt runs before setText, so its watcher fires for the preset text and sets the
        // counter and close icon to match it.
        initEt();
        if(StringUtils.isNotEmpty(content)){
            etContent.setText(content);
            etContent.setSelection(content.length());
        }
    }

    @Override
    public void doOnBackPressed() {
        // Back, whether from the top bar arrow or elsewhere, only closes the page when
        // StringUtils.quick is -1; otherwise the press is only logged.
        if(StringUtils.quick == -1){
            super.doOnBackPressed();
        }else{
            Logger.d("快速开店中，不允许返回！");
        }
    }

    private void initEt() {
        if(StringUtils.isNotEmpty(hint)){
            etContent.setHint(hint);
        }
        if(maxSize>0){
            itemMaxSize.setVisibility(View.VISIBLE);
            // The counter starts at zero and is corrected by the watcher as soon as any text is
            // set.
            itemMaxSize.setText("(0/"+maxSize+")");
        }else{
            itemMaxSize.setVisibility(View.GONE);
        }
        switch(inputType){
            case 0:
                etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                etContent.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted on the trimmed text, so leading and trailing spaces never
                // count toward maxSize.
                content = s.toString().trim();
                int length = content.length();
                ivClose.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                if (maxSize > 0) {
                    if (length <= maxSize) {
                        itemMaxSize.setText("(" + length + "/" + maxSize + ")");
                    } else {
                        // With maxSize 10, an eleventh character shows the warning and replaces
                        // the text with the first 10 trimmed characters; that setText re-enters
                        // this watcher with length 10, which updates the counter to (10/10), and
                        // the cursor then moves to the end.
                        ToastUtils.showTipsWarning(String.format(getString(R.string.max_content_text_model), maxSize));
                        etContent.setText(content.substring(0,maxSize));
                        etContent.setSelection(maxSize);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and sends clicks on iv_close and save to
        // onViewClicked.
        super.onCreate(savedInstanceState);
        //将此Activity与view绑定
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_close, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://全部清除
                // Clearing fires the watcher, which empties content and hides the close icon.
                etContent.setText("");
                break;
            case R.id.save://保存
                if(StringUtils.isEmpty(content)){
                    // An empty entry shows the hint as the warning and keeps the page open.
                    ToastUtils.showTipsWarning(hint);
                    return;
                }
                if(StringUtils.isNotEmpty(content)){
                    //回传数据
                    Intent intent = new Intent();//创建Intent对象
                    intent.putExtra("content",content);
                    intent.putExtra("position",position);

                    // The caller must match result code 10010 and read the "content" and
                    // "position" extras.
                    setResult(10010, intent);//设置返回数据
                    if (k_code == 1) {
                        // With K_CODE 1 the same Intent is also posted on EventBus under
                        // PULISH_CURENT_DISH_NAME, so subscribers other than the caller get the
                        // text too.
                        EventBus.getDefault().post(new BaseEventbusBean<Intent>(EventBusBean.PULISH_CURENT_DISH_NAME, intent));
                    }
                    finish();//关闭Activity
                }

                break;
        }
    }
}
