/*
 * Renders first-level dish groups, each row hosting a nested RecyclerView that lists that group's
 * second-level groups through a fresh SecondDishGroupAdapter. Taps on a nested row's content or
 * item view are forwarded to the FirstDishGroupAdapterListener, along with the parent group and
 * the child. When the adapter is built in edit mode, the nested list also gets drag support, and
 * drag start, move and end events are relayed to the CustomOnItemDragListener. Both listeners can
 * be set at any time, because each callback reads the field when it fires and skips a null
 * listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.CustomOnItemDragListener;
import com.alvolio.manage.interfaces.FirstDishGroupAdapterListener;
import com.alvolio.manage.net.response.DishGroupResponse;

import java.util.List;

/**
 * 一级菜品分组adapter
 */
public class FirstDishGroupAdapter extends BaseQuickAdapter<DishGroupResponse, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Set only by the three-argument constructor. It decides both whether the nested adapter is
     * built in edit mode and whether drag support is attached.
     */
    private boolean misEdit = false;
    private CustomOnItemDragListener                 mOnItemDragListener = null;
    private FirstDishGroupAdapterListener            mFirstDishGroupAdapterListener = null;

    public FirstDishGroupAdapterListener getFirstDishGroupAdapterListener() {
        return mFirstDishGroupAdapterListener;
    }

    public void setFirstDishGroupAdapterListener(FirstDishGroupAdapterListener firstDishGroupAdapterListener) {
        mFirstDishGroupAdapterListener = firstDishGroupAdapterListener;
    }

    public CustomOnItemDragListener getOnItemDragListener() {
        return mOnItemDragListener;
    }

    public void setOnItemDragListener(CustomOnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public FirstDishGroupAdapter(Activity mActivity, @Nullable List<DishGroupResponse> data) {
        super(R.layout.item_first_dish_group, data);
        this.mActivity = mActivity;
    }

    public FirstDishGroupAdapter(Activity mActivity, @Nullable List<DishGroupResponse> data, boolean isEdit) {
        super(R.layout.item_first_dish_group, data);
        this.mActivity = mActivity;
        misEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishGroupResponse item) {
        RecyclerView recyclerView = helper.getView(R.id.item_recyclerview);
        // The divider shows on every row except the last: with three groups, positions 0 and 1
        // show it and position 2 hides it.
        helper.setVisible(R.id.item_line, helper.getAdapterPosition() < mData.size() - 1);
        // A null or empty child list hides the nested RecyclerView and skips building an adapter
        // for it.
        if(item.getList() != null && item.getList().size() > 0){
            recyclerView.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            // A new nested adapter is built on every bind, so a reused row view shows the child
            // list of the group now bound to it.
            final SecondDishGroupAdapter secondDishGroupAdapter = new SecondDishGroupAdapter(mActivity,item.getList(),misEdit);
            secondDishGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes this group's child list, because the nested adapter was
                    // built from that same list.
                    DishGroupResponse mItem = item.getList().get(position);
                    if(mItem == null){
                        return;
                    }
                    switch (view.getId()){
                        case R.id.ll_content:
                        case R.id.ll_item:
                            if(mFirstDishGroupAdapterListener != null){
                                mFirstDishGroupAdapterListener.onClickItem(view,item,mItem,position);
                            }
                            break;
                    }
                }
            });
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(secondDishGroupAdapter);
            if(misEdit){//判断是否拖拽
                ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(secondDishGroupAdapter);
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                // The touch helper from an earlier bind of this reused row view is kept as a tag
                // under the recycler view's own id. Detaching it first stops two helpers from
                // handling gestures on the same list.
                Object oldTouchHelper = recyclerView.getTag(R.id.item_recyclerview);
                if(oldTouchHelper instanceof ItemTouchHelper){
                    ((ItemTouchHelper) oldTouchHelper).attachToRecyclerView(null);
                }
                itemTouchHelper.attachToRecyclerView(recyclerView);
                recyclerView.setTag(R.id.item_recyclerview, itemTouchHelper);
                // Lets the nested adapter start drags through the helper just attached, so the
                // nested adapter and the RecyclerView share one helper.
                secondDishGroupAdapter.enableDragItem(itemTouchHelper);
                secondDishGroupAdapter.setOnItemDragListener(new OnItemDragListener() {
                    @Override
                    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                        if(mOnItemDragListener != null){
                            mOnItemDragListener.onItemDragStart(viewHolder, pos);
                        }
                    }

                    @Override
                    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                        if(mOnItemDragListener != null){
                            mOnItemDragListener.onItemDragMoving(source, from, target, to);
                        }
                    }

                    @Override
                    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                        if(mOnItemDragListener != null){
                            // Unlike the start and move events, the end event also carries the
                            // parent group's child list, so the listener knows which group's
                            // children were moved.
                            mOnItemDragListener.onItemDragEnd(viewHolder, item.getList(), pos);
                        }
                    }
                });
            }
        }else{
            recyclerView.setVisibility(View.GONE);
        }

    }
}
