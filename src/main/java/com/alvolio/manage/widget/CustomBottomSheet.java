/*
 * Builds a QMUI bottom sheet with a section of round-button items, an optional title and a cancel
 * button. Callers chain setTitle, setCancelText and addItem on BottomSheetBuilder, then call
 * build. build inflates the content layout, sizes each item to the usable width and installs the
 * content in a new QMUIBottomSheet. Item taps go to the builder itself, which passes the sheet and
 * the tapped button to the registered listener; the cancel button only dismisses. Items are stored
 * in insertion order in a SparseArray keyed 0, 1, 2 and so on.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUILayoutHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.StringUtils;

public class CustomBottomSheet extends QMUIBottomSheet {
    public CustomBottomSheet(Context context) {
        super(context);
    }
    /**
     * Implements OnClickListener so that one instance handles taps on every item button it
     * creates.
     */
    public static class BottomSheetBuilder implements View.OnClickListener {

        private Context mContext;

        private String title = "";

        /**
         * The constructor replaces this with the string resource R.string.cancel.
         */
        private String cancelText = "取消";

        /**
         * Keys run 0..n-1 in insertion order, so buildViews can read the items back with get(i).
         */
        private SparseArray<View> mFirstLineViews;
        private OnSheetItemClickListener mOnSheetItemClickListener;
        private TextView itemCancel;
        /**
         * Both are assigned in buildViews and stay null until build runs.
         */
        private TextView itemTitle;

        /**
         * Holds the sheet from the latest build; item taps and the cancel button both refer to
         * this field.
         */
        private QMUIBottomSheet mDialog;

        public BottomSheetBuilder(Context context) {
            this.mContext = context;
            cancelText = this.mContext .getString(R.string.cancel);
            mFirstLineViews = new SparseArray<>();
        }

        public String getCancelText() {
            return cancelText;
        }

        public BottomSheetBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public BottomSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 往第一排添加item
         */
        public BottomSheetBuilder addItem(CharSequence text, Object tag) {
            return addItem(createItemView(text, tag));
        }

        /**
         * 创建item的View
         */
        public RelativeLayout createItemView(CharSequence text, Object tag) {
            // Inflated without a parent, so the root has no layout params yet, and setItemWidth
            // creates new LinearLayout params for it.
            RelativeLayout v = (RelativeLayout) LayoutInflater.from(mContext).inflate(getItemViewLayoutId(), null, false);
            QMUIRoundButton roundButton = v.findViewById(R.id.btn_item);
            roundButton.setText(text);
            // The tag is what lets a listener tell items apart, since all of them share this
            // builder as click listener.
            roundButton.setTag(tag);
            roundButton.setOnClickListener(this);
            return v;
        }

        /**
         * 往第一排添加自定义的view
         */
        public BottomSheetBuilder addItem(View view) {
            // Using the current size as the key appends at the next index; the view gets a fixed
            // width later in addViewsInSection.
            mFirstLineViews.append(mFirstLineViews.size(), view);
            return this;
        }

        public BottomSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
            mOnSheetItemClickListener = onSheetItemClickListener;
            return this;
        }



        public QMUIBottomSheet build() {
            // Each call creates a new sheet and rebuilds the content view from the stored items.
            mDialog = new QMUIBottomSheet(mContext);

            View contentView = buildViews();
            mDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return mDialog;
        }

        /**
         * 添加一个section的views
         */
        private void addViewsInSection(SparseArray<View> views, QMUILinearLayout section, int expectItemWidth) {
            // Title and cancel text are applied here because those views exist only after
            // buildViews has inflated the layout.
            if (StringUtils.isNotEmpty(title)){
                itemTitle.setVisibility(View.VISIBLE);
                itemTitle.setText(title);
            }else {
                itemTitle.setVisibility(View.GONE);
            }
            // An empty cancel text keeps whatever label the layout defines.
            if (StringUtils.isNotEmpty(cancelText)){
                itemCancel.setText(cancelText);
            }
            // Reading with get(i) for i below size depends on the 0-based keys that addItem
            // assigns.
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                setItemWidth(view, expectItemWidth);
                section.addView(view);
            }
        }

        private void setItemWidth(View view, int width) {
            LinearLayout.LayoutParams layoutParams;
            if (view.getLayoutParams() != null) {
                // Existing params are cast to LinearLayout.LayoutParams, so a view that already
                // has params of another type throws ClassCastException here.
                layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = width;
            } else {
                layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
            }
            // The gravity is set on the same params object that is attached to the view in both
            // branches.
            layoutParams.gravity = Gravity.TOP;
        }

        /**
         * 创建整个Sheet的View
         */
        private View buildViews() {
            LinearLayout contentView = (LinearLayout) View.inflate(mContext, getContentViewLayoutId(), null);
            QMUILinearLayout contentWrap = contentView.findViewById(R.id.content_wrap);
             itemCancel = contentView.findViewById(R.id.item_cancel);
             itemTitle=     contentView.findViewById(R.id.tv_title);
            contentWrap.setRadiusAndShadow(QMLayoutConstance.mRadius_15, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
            // Keeps the shadow from the call above but hides the rounding on the bottom side.
            contentWrap.setRadius(QMLayoutConstance.mRadius_15,QMUILayoutHelper.HIDE_RADIUS_SIDE_BOTTOM );
            int screenWidth = QMUIDisplayHelper.getScreenWidth(mContext);
            int screenHeight = QMUIDisplayHelper.getScreenHeight(mContext);
            // Uses the shorter screen side so items keep the portrait width in landscape; for a
            // 1080 x 1920 screen this gives 1080.
            int expectWidth = Math.min(screenWidth, screenHeight);

            // For example, 1080 px with 30 px padding on each side gives items 1020 px wide.
            int expectItemWidth = calculateItemWidth(expectWidth, contentWrap.getPaddingLeft(), contentWrap.getPaddingRight());

            addViewsInSection(mFirstLineViews, contentWrap, expectItemWidth);

            itemCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            return contentView;
        }

        @Override
        public void onClick(View view) {
            // Without a listener, item taps do nothing; the sheet closes only if the listener
            // dismisses it.
            if (mOnSheetItemClickListener != null) {
                mOnSheetItemClickListener.onClick(mDialog, view);
            }
        }

        /**
         * 计算item的宽度
         */
        private int calculateItemWidth(int expectWidth, int padingLeft, int padingRight) {
            return (expectWidth - padingLeft - padingRight);
        }

        /**
         * Can be overridden in subclasses; buildViews expects this layout to contain content_wrap,
         * item_cancel and tv_title.
         */
        protected int getContentViewLayoutId() {
            return R.layout.bottom_sheet_content;
        }

        /**
         * createItemView expects a RelativeLayout root containing btn_item.
         */
        protected int getItemViewLayoutId() {
            return R.layout.bottom_sheet_item;
        }

        public static interface OnSheetItemClickListener {
            public void onClick(QMUIBottomSheet dialog, View itemView);
        }
    }
}
