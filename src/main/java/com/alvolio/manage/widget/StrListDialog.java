/*
 * Builds a bottom sheet with a title, a cancel button and a scrolling list of strings, and reports
 * which row the user tapped. The nested builder collects the title, list and listener through
 * chained setters, then build() inflates the layout, wires the cancel button, applies the title
 * and creates the list adapter over the builder's own list. A tap on a row passes its position and
 * text to the listener and then dismisses the sheet. The title must be set before build(), while
 * the list may be replaced afterwards.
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
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.StrListAdapter;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StrListDialog  extends QMUIBottomSheet {
    public StrListDialog(Context context) {
        super(context);
    }


    public static class BottomSheetBuilder {
        private QMUIBottomSheet mDialog;
        private Activity mContext;
        MaxHeightRecyclerView recyclerView;
        /**
         * Owned by the builder and refilled in place by setList, so the list object given to the
         * adapter in initRecycler is never replaced.
         */
        private List<String> mList = new ArrayList<>();
        private StrListAdapter mAdapter;
        private OnListener mOnListener;
        private String title = "";
        TextView itemTitle;

        public BottomSheetBuilder(Activity context) {
            this.mContext = context;
        }
        public QMUIBottomSheet build(){
            mDialog = new QMUIBottomSheet(mContext);
            //快扩展为布局
            LinearLayout container = (LinearLayout) View.inflate(mContext, R.layout.dialog_level,
                    null);
            //取消
            container.findViewById(R.id.item_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            itemTitle=(TextView)container.findViewById(R.id.item_title);
            // The title is read only here, so calling setTitle after build has no effect; an empty
            // title leaves whatever text the layout gives this view.
            if(StringUtils.isNotEmpty(title)){
                itemTitle.setText(title);
            }
            recyclerView=(MaxHeightRecyclerView)container.findViewById(R.id.recyclerView);
            initRecycler();

            mDialog.setContentView(container,new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            return mDialog;
        }

        private void initRecycler(){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter=new StrListAdapter(mContext,mList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes mList, the list the adapter was built with, so tapping
                    // the third row reports 2 and mList.get(2); the sheet closes after the
                    // listener returns.
                    mOnListener.onItemClick(position,mList.get(position));
                    mDialog.dismiss();
                }
            });
            recyclerView.setAdapter(mAdapter);
        }
        public BottomSheetBuilder setList(List<String> mList) {
            this.mList.clear();
            this.mList.addAll(mList);
            // Before build there is no adapter yet, and the new items are picked up when
            // initRecycler creates it; after build the adapter is told its data changed.
            if(mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
            return this;
        }

        public BottomSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomSheetBuilder setOnListener(OnListener mOnListener) {
            this.mOnListener = mOnListener;
            return this;
        }

        public interface OnListener{
            void onItemClick(int pos,String item);
        }
    }
}
