/*
 * Binds each dish category to a management row with a title, a count and a nested, draggable
 * SendDishManageAdapter list. Categories without dishes hide both the nested list and the content
 * block, whatever their type. Child clicks and drag events are forwarded to the listeners set on
 * this adapter with the parent category added. Moves inside a nested list scroll it to the target
 * and are passed to the CustomMoveListener as the parent's index and the target position. That
 * listener must be set before any move, since it is called without a null check.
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
import com.alvolio.manage.interfaces.CustomMoveListener;
import com.alvolio.manage.interfaces.CustomOnDishItemDragListener;
import com.alvolio.manage.interfaces.DishListAdapterListener;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * 菜品管理adapter
 */

public class DishManageAdapter extends BaseQuickAdapter<DishListResponse, BaseViewHolder> {

    /**
     * Context used to build each row's nested layout manager and adapter.
     */
    private Activity mActivity = null;
    /**
     * Receives drag events from every nested list; events are dropped while it is null.
     */
    private CustomOnDishItemDragListener mOnItemDragListener = null;
    /**
     * Receives nested child clicks; clicks are dropped while it is null.
     */
    private DishListAdapterListener mDishListAdapterListener = null;

    public DishListAdapterListener getDishListAdapterListener() {
        return mDishListAdapterListener;
    }

    public void setDishListAdapterListener(DishListAdapterListener mDishListAdapterListener) {
        this.mDishListAdapterListener = mDishListAdapterListener;
    }

    public CustomOnDishItemDragListener getOnItemDragListener() {
        return mOnItemDragListener;
    }

    public void setOnItemDragListener(CustomOnDishItemDragListener mOnItemDragListener) {
        this.mOnItemDragListener = mOnItemDragListener;
    }

    public DishManageAdapter(Activity mActivity, @Nullable List<DishListResponse> data) {
        super(R.layout.item_first_dish_list, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DishListResponse item) {
        String str_second = StringUtils.getStringText(item.getType_name_en());
        String str_first  = StringUtils.getStringText(item.getType_name());

        // Same title rule as the dish list: e.g. "Soup" and "S" give "Soup  S", and an empty first
        // name leaves just "S".
        String type_name = StringUtils.isNotEmpty(str_second) ? String.format("%s  %s", str_second, str_first) : String.format("%s", str_first);

        helper.setText(R.id.item_title, type_name);
        // Reset because rows are recycled; the dish branch replaces it with the real count.
        helper.setText(R.id.item_sub_title,String.format("(%d)",0));


        final RecyclerView mRecyclerView = helper.getView(R.id.item_recyclerview);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Any category with at least one dish takes this branch; unlike DishListAdapter there is
        // no box-type check.
        if (item.getDishSimpleVOS() != null && item.getDishSimpleVOS().size() > 0){

            helper.setText(R.id.item_sub_title,String.format("(%d)",item.getDishSimpleVOS().size()));
            mRecyclerView.setVisibility(View.VISIBLE);
            // Visibility of the content block is set in both branches, so a recycled row never
            // keeps the previous row's state.
            helper.setVisible(R.id.ll_content, StringUtils.isNotEmpty(type_name));

            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            final SendDishManageAdapter mAdapter = new SendDishManageAdapter(mActivity, item.getDishSimpleVOS());
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                DishListResponse.DishSimpleVOSBean subSimpleBean = item.getDishSimpleVOS().get(position);
                if (subSimpleBean == null) return;
                switch (view.getId()){
                    case R.id.item_checked:
                        if (mDishListAdapterListener != null){
                            // Selection is not flipped here; the listener decides what a check tap
                            // does.
                            mDishListAdapterListener.onCheckedClick(view, item, subSimpleBean, position);
                        }
                        break;
                    case R.id.rl_item:
                        if (mDishListAdapterListener != null)
                            mDishListAdapterListener.onClickItem(view,item,getItemPosition(item),subSimpleBean,position);
                        break;
                }
            });

            // Rows are laid out starting from the bottom of the nested list.
            manager.setStackFromEnd(true);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);

            // The previous bind's helper, stored in the tag, is detached first so a recycled list
            // does not keep a helper tied to an old adapter.
            Object oldTouchHelper = mRecyclerView.getTag(R.id.item_recyclerview);
            if (oldTouchHelper instanceof ItemTouchHelper)
                ((ItemTouchHelper) oldTouchHelper).attachToRecyclerView(null);
            ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
            mItemTouchHelper.attachToRecyclerView(mRecyclerView);
            mRecyclerView.setTag(R.id.item_recyclerview, mItemTouchHelper);
            mAdapter.enableDragItem(mItemTouchHelper);

            mAdapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    if (mOnItemDragListener != null)
                        mOnItemDragListener.onItemDragStart(viewHolder,pos);
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                    if (mOnItemDragListener != null)
                        mOnItemDragListener.onItemDragMoving(source,from,target,to);
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    // Adds the parent category so the listener knows whose dishes were reordered.
                    if (mOnItemDragListener != null)
                        mOnItemDragListener.onItemDragEnd(viewHolder,item,pos);
                }
            });

            mAdapter.setCustomMoveListener(new CustomMoveListener() {
                @Override
                public void onMoveTo(int fromPosition, int toPosition) {
                    mRecyclerView.scrollToPosition(toPosition);
                    // Reports the parent category's index, -1 if it is not in the data, together
                    // with the target position inside its nested list.
                    customMoveListener.onMoveTo(getItemPosition(item),toPosition);
                }
            });

        }else {
            mRecyclerView.setVisibility(View.GONE);
            helper.setVisible(R.id.ll_content,false);
        }

        // Registered on every bind whichever branch ran, so add and content taps reach the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.item_add);
        helper.addOnClickListener(R.id.ll_content);
    }

    /**
     * Returns the index of the first equal element, or -1 when item is null, the data is null or
     * empty, or nothing matches.
     */
    private int getItemPosition(DishListResponse item){
        return item != null && mData != null && !mData.isEmpty() ? mData.indexOf(item) : -1;
    }

    /**
     * Receives nested moves as (parent index, target position); it has to be set before a drag
     * reaches onMoveTo.
     */
    CustomMoveListener customMoveListener;

    public void setCustomMoveListener(CustomMoveListener customMoveListener) {
        this.customMoveListener = customMoveListener;
    }

}
