/*
 * Shows a download dialog with a title, a file-path line, a percentage progress bar with matching
 * text, a sure button and a cancel icon. The base dialog calls onCreateView to inflate and bind
 * the layout, then setUiBeforShow to fill it in before display. The setters for title, content and
 * progress store the value. They also update the views once those are bound, so they work before
 * or during display. A tap on sure or cancel tells the optional listener and then closes the
 * dialog.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;

public class SaveDialog extends BaseDialog<SaveDialog> {
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_content)
    TextView itemContent;
    @BindView(R.id.item_progress)
    TextView itemProgress;
    @BindView(R.id.item_progress_bar)
    ProgressBar itemProgressBar;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    /**
     * Defaults to the download string; the constructor sets it, and setTitle can replace it.
     */
    private String title;
    /**
     * Defaults to the file_path format filled with an empty string.
     */
    private String content;
    /**
     * Kept as an Activity so progress text can be formatted from resources at any time.
     */
    private Activity context;
    /**
     * Last value given to setProgress; setUiBeforShow does not read it and always starts the bar
     * at 0.
     */
    private int progress;
    /**
     * 底部按钮点击监听
     */
    private CustomMsgDialogListener mCustomBtnDialogListener = null;

    public CustomMsgDialogListener getCustomBtnDialogListener() {
        return mCustomBtnDialogListener;
    }

    public void setCustomBtnDialogListener(CustomMsgDialogListener baseTowBtnDialogListener) {
        this.mCustomBtnDialogListener = baseTowBtnDialogListener;
    }

    public SaveDialog(Activity context) {
        super(context);
        this.context = context;
        title = context.getString(R.string.down_load);
        content=String.format(context.getString(R.string.file_path),"");
    }

    @Override
    public View onCreateView() {
        //获取自定义布局
        widthScale(1f);

        // Inflated without a parent; the width is set by widthScale(1f) rather than by layout
        // params.
        View inflate = View.inflate(mContext, R.layout.dialog_save, null);
        // Fills every @BindView field and hooks up the click handler; setUiBeforShow relies on
        // these fields being set.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemTitle.setText(title);
        itemContent.setText(content);
        // A max of 100 makes progress a percentage, e.g. setProgress(40) fills the bar to 40 and
        // shows 40 in the text.
        itemProgressBar.setMax(100);
        itemProgressBar.setProgress(0);
        itemProgress.setText(String.format(context.getString(R.string.current_progress),0));

    }

    @OnClick({R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // Repeated taps are dropped, so the listener fires and dismiss runs once per real tap.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_sure:
                if (mCustomBtnDialogListener != null)
                    mCustomBtnDialogListener.onClickSure();
                dismiss();
                break;
            case R.id.iv_cancel:
                if (mCustomBtnDialogListener != null)
                    mCustomBtnDialogListener.onClickCancel();
                dismiss();
                break;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Views are null until onCreateView runs; until then the value is only stored and shown
        // later by setUiBeforShow.
        if (itemTitle != null)
            itemTitle.setText(title);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        if (itemContent != null)
            itemContent.setText(content);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Both progress views must be bound; otherwise only the stored value changes.
        if (itemProgress != null && itemProgressBar != null){
            itemProgressBar.setProgress(progress);
            itemProgress.setText(String.format(context.getString(R.string.current_progress),progress));
        }
    }

    /**
     * tag picks the view: 0 title, 1 content, 2 progress text, 3 progress bar, 4 sure button; any
     * other tag changes nothing.
     */
    public void setVisibility(int tag, int visibility) {
        // Only itemTitle is checked, as a sign that the views have been bound.
        if (itemTitle == null)
            return;
        switch (tag) {
            case 0:
                itemTitle.setVisibility(visibility);
                break;
            case 1:
                itemContent.setVisibility(visibility);
                break;
            case 2:
                itemProgress.setVisibility(visibility);
                break;
            case 3:
                itemProgressBar.setVisibility(visibility);
                break;
            case 4:
                btnSure.setVisibility(visibility);
                break;
        }
    }
}
