// Stand-in for QMUI 1.x QMUITopBarLayout: a top bar with a centred title (or centre view), a back button on the left
// and the views a screen adds on the right, each keeping the id it is given.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class QMUITopBarLayout extends RelativeLayout {
    /**
     * Height used when the layout does not fix one and the theme sets no qmui_topbar_height.
     */
    private static final int DEFAULT_HEIGHT_DP = 56;

    private final TextView mTitleView;
    private View mCenterView;
    private int mLastLeftViewId = 0;
    private int mLastRightViewId = 0;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTitleView = new TextView(context);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        if (ta.hasValue(0)) {
            mTitleView.setTextColor(ta.getColorStateList(0));
        }
        ta.recycle();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleView, lp);
    }

    public String getTitle() {
        return mTitleView.getText().toString();
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    /**
     * Puts the view in the centre, in place of any centre view set before; the title stays.
     */
    public void setCenterView(View view) {
        if (mCenterView != null) {
            removeView(mCenterView);
        }
        mCenterView = view;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(view, lp);
    }

    /**
     * Adds the back arrow at the left, with id qmui_topbar_item_left_back. It does nothing until
     * the screen gives it a click listener.
     */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setImageResource(R.drawable.qmui_icon_topbar_back);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setBackground(null);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, 0, padding, 0);
        addLeftView(button, R.id.qmui_topbar_item_left_back,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    /**
     * Adds a text button at the right, left of the right views added before.
     */
    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext(), null, android.R.attr.textViewStyle);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setBackground(null);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, 0, padding, 0);
        addRightView(button, viewId, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    /**
     * Adds the view at the right, left of the right views added before; the view takes viewId.
     */
    public void addRightView(View view, int viewId, LayoutParams layoutParams) {
        if (mLastRightViewId == 0) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(LEFT_OF, mLastRightViewId);
        }
        layoutParams.addRule(CENTER_VERTICAL);
        view.setId(viewId);
        mLastRightViewId = viewId;
        addView(view, layoutParams);
    }

    private void addLeftView(View view, int viewId, LayoutParams layoutParams) {
        if (mLastLeftViewId == 0) {
            layoutParams.addRule(ALIGN_PARENT_LEFT);
        } else {
            layoutParams.addRule(RIGHT_OF, mLastLeftViewId);
        }
        layoutParams.addRule(CENTER_VERTICAL);
        view.setId(viewId);
        mLastLeftViewId = viewId;
        addView(view, layoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the layout fixes the height, the bar takes the theme's qmui_topbar_height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_topbar_height);
            if (height <= 0) {
                height = QMUIDisplayHelper.dp2px(getContext(), DEFAULT_HEIGHT_DP);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
