/*
 * Builds a bottom sheet that lists staff levels and reports the tapped one to a listener supplied
 * by the caller. The builder holds the title, the bottom button text and the level list. build()
 * creates the QMUIBottomSheet, applies the title and button text once, and attaches an
 * AddLevelAdapter over the shared mData list. Title and button text must therefore be set before
 * build(), while publishData can run afterwards because it edits mData in place and refreshes the
 * adapter.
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
import com.alvolio.manage.adapter.AddLevelAdapter;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.StaffLevelResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomAddLevelBottomSheet extends QMUIBottomSheet {
    public CustomAddLevelBottomSheet(Context context) {
        super(context);
    }

    public static class BottomSheetBuilder {
        private OnSheetItemClickListener mOnSheetItemClickListener;
        private QMUIBottomSheet mDialog;
        private LinearLayout itemAdd;
        private TextView bottomAdd;
        private TextView tvTitle;
        private MaxHeightRecyclerView recyclerViewContent;

        private String title = "";
        private String bottomAddTitle = "";
        /**
         * Not reassigned after construction, because setData and publishData clear and refill it;
         * the list given to the adapter in initRecycle stays the same object, so row positions
         * index straight into it.
         */
        private List<StaffLevelResponse> mData = new ArrayList<>();
        private AddLevelAdapter mAddLevelAdapter = null;

        /**
         * Passed to the adapter only by publishData, and only once an adapter exists.
         */
        private boolean canMainEdit = false;//是否能编辑

        private Activity mContext;

        /**
         * The bottom button defaults to the cancel string and keeps it unless setBottomTitle
         * supplies a non-empty text.
         */
        public BottomSheetBuilder(Activity context) {
            this.mContext = context;
            bottomAddTitle = mContext.getString(R.string.cancel);
            mData = new ArrayList<>();
        }

        /**
         * 设置弹窗底部按钮的标题
         */
        public BottomSheetBuilder setBottomTitle(String bottomAddTitle) {
            this.bottomAddTitle = bottomAddTitle;
            return this;
        }

        /**
         * 获取弹窗的标题
         */
        public String getTitle() {
            return title;
        }

        /**
         * 设置弹窗的标题
         */
        public BottomSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Copies every entry without the store filter that publishData applies, and refreshes no
         * adapter, so it suits setup before build().
         */
        public BottomSheetBuilder setData(List<StaffLevelResponse> data) {
            mData.clear();
            mData.addAll(data);
            return this;
        }

        /**
         * With edit rights every entry is kept; otherwise only entries whose cross_store is
         * non-empty and equals "0" survive. For example, entries with "0", "1" and null leave just
         * the "0" one.
         */
        public void publishData(List<StaffLevelResponse> data, boolean canMainEdit) {
            this.canMainEdit = canMainEdit;

            mData.clear();
            if (canMainEdit) {
                //如果有编辑权限,则全部展示出来
                mData.addAll(data);
            } else {
                //筛选出本店对应的级别信息,它是以店为单位
                for (StaffLevelResponse staffLevelResponse : data) {
                    //说明并非总店级别
                    if (StringUtils.isNotEmpty(staffLevelResponse.getCross_store())
                            && staffLevelResponse.getCross_store().equals("0")) {
                        mData.add(staffLevelResponse);
                    }
                }
            }

            // Before build() there is no adapter, so only the list and the flag change here.
            if (mAddLevelAdapter != null) {
                mAddLevelAdapter.setCanMainEdit(canMainEdit);
                mAddLevelAdapter.notifyDataSetChanged();
            }

        }

        public BottomSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mOnSheetItemClickListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog and adapter and finds the views again; the click handlers
         * dismiss whichever dialog the latest call stored in mDialog.
         */
        public QMUIBottomSheet build() {
            mDialog = new QMUIBottomSheet(mContext);
            View contentView = buildViews();
            mDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return mDialog;
        }

        private View buildViews() {
            LinearLayout contentView = (LinearLayout) View.inflate(mContext, getContentViewLayoutId(), null);
            QMUILinearLayout linearLayout = (QMUILinearLayout) contentView.findViewById(R.id.item_content_lay);
            itemAdd = (LinearLayout) contentView.findViewById(R.id.item_add);
            bottomAdd = (TextView) contentView.findViewById(R.id.bottom_add);
            tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
            recyclerViewContent = (MaxHeightRecyclerView) contentView.findViewById(R.id.recyclerView_content);

            // Rounds the card and gives it a shadow, then drops the rounding on the bottom edge so
            // only the top corners stay round.
            linearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius_15, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
            linearLayout.setRadius(QMLayoutConstance.mRadius_15, QMUILinearLayout.HIDE_RADIUS_SIDE_BOTTOM);

            if (StringUtils.isNotEmpty(title)) {
                //有标题
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            // An empty text leaves whatever text the layout itself gives the button.
            if (StringUtils.isNotEmpty(bottomAddTitle)) {
                bottomAdd.setText(bottomAddTitle);
            }

            initRecycle();

            // This row only closes the sheet and never calls the item listener.
            itemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            return contentView;
        }

        private void initRecycle() {
            mAddLevelAdapter = new AddLevelAdapter(mContext, mData);
            mAddLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // A repeated tap is ignored entirely, so neither the listener nor the dismiss
                    // runs for it.
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    if (mOnSheetItemClickListener != null) {
                        // position matches mData because the adapter was built over this same
                        // list.
                        mOnSheetItemClickListener.onClick(mDialog, view, mData.get(position));
                    }

                    mDialog.dismiss();
                }
            });

            recyclerViewContent.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerViewContent.setAdapter(mAddLevelAdapter);
        }

        /**
         * Returns the width left after both margins, e.g. 1080 - 32 - 32 = 1048.
         */
        private int calculateItemWidth(int totalWidth, int leftSize, int rightSize) {
            return totalWidth - leftSize - rightSize;
        }

        /**
         * Protected so a subclass builder can supply another layout, which must still contain
         * every id that buildViews looks up and casts.
         */
        protected int getContentViewLayoutId() {
            return R.layout.bottom_sheet_content_add_level;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, StaffLevelResponse data);
        }

    }
}
