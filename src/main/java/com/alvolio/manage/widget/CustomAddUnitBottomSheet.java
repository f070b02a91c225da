/*
 * Builds a QMUIBottomSheet listing units as strings, with an optional title and an add button at
 * the bottom, and reports picks to an OnSheetItemClickListener. Setters on BottomSheetBuilder fill
 * the title, button text, data and listener. build() inflates the layout, wires the views and
 * returns the sheet without showing it. Picking a row passes that row's string to onClick and
 * always dismisses the sheet, while the add button calls onAdd and leaves dismissal to the
 * listener. After build(), publishData replaces the rows in place and can enable or disable the
 * add button, so the caller can refresh a sheet that is already open.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddUnitAdapter;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a constructor is declared here; BottomSheetBuilder creates a plain QMUIBottomSheet, not an
 * instance of this class.
 */
public class CustomAddUnitBottomSheet extends QMUIBottomSheet {

    public CustomAddUnitBottomSheet(Context context) {
        super(context);
    }

    public static class BottomSheetBuilder {
        private Activity mContext;
        /**
         * Assigned in build(); the click handlers read it when a click happens, so they pass and
         * dismiss the sheet from the most recent build.
         */
        private QMUIBottomSheet mDialog;
        private String title = "";
        private String bottomAddTitle = "";
        /**
         * One list object is kept for the builder's life; setData and publishData clear and refill
         * it rather than replace it, so the instance given to AddUnitAdapter in initRecycle stays
         * the same.
         */
        private List<String> mData = new ArrayList<>();
        private OnSheetItemClickListener mOnSheetItemClickListener;

        /**
         * Null until build() runs; publishData checks these before touching them.
         */
        private LinearLayout itemAdd;
        private TextView itemBottom;
        private TextView itemTitle;
        private MaxHeightRecyclerView recyclerView;
        private AddUnitAdapter mAddUnitAdapter = null;

        public BottomSheetBuilder(Activity context) {
            mContext = context;
            // The add button's text defaults to the add_unit string unless setBottomTitle
            // overrides it.
            bottomAddTitle = mContext.getString(R.string.add_unit);
            mData = new ArrayList<String>();
        }

        public BottomSheetBuilder setBottomTitle(String title) {
            this.bottomAddTitle = title;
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
         * Copies the entries in; a null list makes addAll throw NullPointerException. Called
         * before build(), the data is simply waiting for the adapter that build creates.
         */
        public BottomSheetBuilder setData(List<String> data) {
            mData.clear();
            mData.addAll(data);
            return this;
        }


        /**
         * Always re-enables the add button and restores its normal color, even if it was disabled
         * by the two-argument version.
         */
        public void publishData(List<String> list) {
            mData.clear();
            mData.addAll(list);
            if (itemAdd != null) {
                itemAdd.setBackgroundColor(mContext.getResources().getColor(R.color.colorhome));
                itemAdd.setEnabled(true);
            }
            if (mAddUnitAdapter != null) {
                mAddUnitAdapter.notifyDataSetChanged();
            }
        }

        /**
         * With enable false, the add button gets the disabled color and stops taking clicks;
         * before build(), only the data is updated.
         */
        public void publishData(List<String> list, boolean enable) {
            mData.clear();
            mData.addAll(list);
            if (itemAdd != null) {
                if (enable) {
                    itemAdd.setBackgroundColor(mContext.getResources().getColor(R.color.colorhome));
                    itemAdd.setEnabled(true);
                } else {
                    itemAdd.setBackgroundColor(mContext.getResources().getColor(R.color.color_bottom_btn_unenabled));
                    itemAdd.setEnabled(false);
                }
            }
            if (mAddUnitAdapter != null) {
                mAddUnitAdapter.notifyDataSetChanged();
            }
        }

        public BottomSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mOnSheetItemClickListener = listener;
            return this;
        }


        /**
         * Each call creates a new sheet and new views and overwrites the stored references, so
         * later publishData calls affect only the latest build.
         */
        public QMUIBottomSheet build() {
            mDialog = new QMUIBottomSheet(mContext);
            View contentView = buildViews();
            mDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return mDialog;
        }

        private View buildViews() {
            // The layout's root must be a LinearLayout that contains the ids looked up below,
            // since the cast and the view calls depend on them.
            LinearLayout layout = (LinearLayout) View.inflate(mContext, getContentViewLayoutId(), null);
            QMUILinearLayout item_add_unit = layout.findViewById(R.id.item_add_unit);
            itemAdd = layout.findViewById(R.id.item_add);
            itemBottom = layout.findViewById(R.id.bottom_add);
            itemTitle = layout.findViewById(R.id.item_title);
            recyclerView = layout.findViewById(R.id.recyclerView_content);

            // 设置title 背景颜色可以圆角
            item_add_unit.setRadiusAndShadow(QMLayoutConstance.mRadius_15,
                    QMLayoutConstance.mShadowElevation,
                    QMLayoutConstance.mShadowAlpha);
            // 左上 右上
            item_add_unit.setRadius(QMLayoutConstance.mRadius_15, QMUILinearLayout.HIDE_RADIUS_SIDE_BOTTOM);
            // An empty title hides the title row entirely instead of showing blank text.
            if (StringUtils.isNotEmpty(title)) {
                itemTitle.setVisibility(View.VISIBLE);
                itemTitle.setText(title);
            } else {
                itemTitle.setVisibility(View.GONE);
            }

            // An empty button title leaves whatever text the layout already sets.
            if (StringUtils.isNotEmpty(bottomAddTitle)) {
                itemBottom.setText(bottomAddTitle);
            }

            initRecycle();

            // Does not dismiss the sheet; the listener receives it and decides whether to close.
            itemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onAdd(mDialog, v);
                    }
                }
            });
            return layout;
        }

        private void initRecycle() {
            mAddUnitAdapter = new AddUnitAdapter(mContext, mData);
            mAddUnitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores a repeated tap on the same row, so onClick fires once per pick.
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    if (mOnSheetItemClickListener != null) {
                        // The position indexes mData, which holds the same entries the adapter was
                        // built with.
                        mOnSheetItemClickListener.onClick(mDialog, view, mData.get(position));
                    }
                    // Dismisses even when no listener is set, so choosing a row always closes the
                    // sheet.
                    mDialog.dismiss();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mAddUnitAdapter);
        }

        private int calculateItemWidth(int columnCount, int priceTextViewPadding, int columnPadding) {
            return columnCount - priceTextViewPadding - columnPadding;
        }

        /**
         * Protected so a subclass can supply another layout, provided it keeps the same view ids.
         */
        protected int getContentViewLayoutId() {
            return R.layout.bottom_sheet_content_add_unit;
        }

        public interface OnSheetItemClickListener {

            public void onAdd(QMUIBottomSheet dialog, View itemView);

            public void onClick(QMUIBottomSheet dialog, View itemView, String unit);
        }


    }
}
