/*
 * Binds each dish category to a row with a title, a count in brackets and a nested list. A
 * category whose type id is not StringUtils.isBox and that has dishes gets a draggable
 * SecondDishListAdapter. When showOnly is set, a box-type category with packing entries gets a
 * draggable PackAdapter instead, and tapping an entry opens the lunch-box screen through ARouter.
 * Child clicks and drag events from either nested list go to the DishListAdapterListener and
 * CustomOnDishItemDragListener set on this adapter, with the parent category added. Both listeners
 * are read when an event fires, so they may be set after the rows are bound.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.interfaces.CustomOnDishItemDragListener;
import com.alvolio.manage.interfaces.DishListAdapterListener;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class DishListAdapter extends BaseQuickAdapter<DishListResponse, BaseViewHolder> {

    /**
     * Context used to build the nested layout managers and adapters on every bind.
     */
    private Activity mActivity = null;
    /**
     * Receives drag events from whichever nested list a row shows; while null, drags still move
     * items but nothing is reported.
     */
    private CustomOnDishItemDragListener mOnItemDragListener = null;
    /**
     * Receives nested child clicks; while null, tapping item_checked does not flip the dish's
     * selection either, because the toggle happens only inside the null check.
     */
    private DishListAdapterListener mDishListAdapterListener = null;
    /**
     * Only when true can a box-type category show its packing list; when false, every row outside
     * the dish branch hides its nested list.
     */
    private boolean showOnly = false;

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

    /**
     * Every row inflates item_first_dish_list; data may be null, as the annotation allows.
     */
    public DishListAdapter(Activity mActivity, boolean showOnly, @Nullable List<DishListResponse> data) {
        super(R.layout.item_first_dish_list, data);
        this.mActivity = mActivity;
        this.showOnly = showOnly;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DishListResponse item) {
        // The title puts this name first when it is non-empty, joined by two spaces, e.g. "Soup"
        // and "S" give "Soup  S"; with the first empty it is just "S".
        String str_second = StringUtils.getStringText(item.getType_name_en());
        String str_first  = StringUtils.getStringText(item.getType_name());

        String type_name = StringUtils.isNotEmpty(str_second)
                ? String.format("%s  %s", str_second, str_first)
                : String.format("%s", str_first);

        // The count is reset to "(0)" on every bind because rows are recycled; a branch below
        // overwrites it when it has entries. The content block is hidden when the title is empty.
        helper.setText(R.id.item_title, type_name)
        .setVisible(R.id.ll_content,StringUtils.isNotEmpty(type_name))
        .addOnClickListener(R.id.item_add)
                .setText(R.id.item_sub_title,String.format("(%d)",0))
                .addOnClickListener(R.id.ll_content);

        final RecyclerView mRecyclerView = helper.getView(R.id.item_recyclerview);
        mRecyclerView.setNestedScrollingEnabled(false);
        //二级列表
        if (item.getType_id() != StringUtils.isBox && item.getDishSimpleVOS() != null && item.getDishSimpleVOS().size()>0){
            helper.setText(R.id.item_sub_title,String.format("(%d)",item.getDishSimpleVOS().size()));
            mRecyclerView.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            // A new nested adapter is built on each bind over the item's own dish list, so
            // selection and order changes live in that list, not in the adapter.
            final SecondDishListAdapter mAdapter = new SecondDishListAdapter(mActivity, item.getDishSimpleVOS());
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                DishListResponse.DishSimpleVOSBean subSimpleBean = item.getDishSimpleVOS().get(position);
                if (subSimpleBean == null) return;
                switch (view.getId()){
                    case R.id.item_checked:
                        if (mDishListAdapterListener != null){
                            // The bean is flipped and its row redrawn before the listener runs, so
                            // the listener already sees the new selection state.
                            subSimpleBean.setSeleted(!subSimpleBean.getSeleted());
                            mAdapter.notifyItemChanged(position);
                            mDishListAdapterListener.onCheckedClick(view, item, subSimpleBean, position);
                        }
                        break;
                    case R.id.rl_item:
                        // Besides the nested index, the listener gets the parent row index from
                        // getItemPosition, which is -1 when the category is not in the data.
                        if (mDishListAdapterListener != null)
                            mDishListAdapterListener.onClickItem(view,item,getItemPosition(item),subSimpleBean,position);
                        break;
                }
            });
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
            ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
            // The helper goes through attachTouchHelper so a recycled RecyclerView drops the
            // helper from its previous bind before taking this one.
            attachTouchHelper(mRecyclerView, mItemTouchHelper);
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
                    // The end event adds the parent category, so the listener knows whose dish
                    // list was reordered.
                    if (mOnItemDragListener != null)
                        mOnItemDragListener.onItemDragEnd(viewHolder,item,pos);
                }
            });
        }else {

            //外卖商品
            if (showOnly){
                // Packing entries are shown only for the box type and only when the list is
                // non-empty; otherwise the nested list is hidden.
                if (item.getType_id() == StringUtils.isBox && item.getPackingList() != null && !item.getPackingList().isEmpty()){
                    helper.setText(R.id.item_sub_title,String.format("(%d)",item.getPackingList().size()));
                    mRecyclerView.setVisibility(View.VISIBLE);
                    PackAdapter ladapter = new PackAdapter(mActivity, item.getPackingList());
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    mRecyclerView.setAdapter(ladapter);

                    ladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                            // The click position indexes the category's packing list directly,
                            // since the PackAdapter was built on that same list.
                            LunchBox lunchBox = item.getPackingList().get(position);
                            // Opens the lunch-box screen on tab 1 with the category's department
                            // id, the tapped box and the full packing list.
                            ARouter.getInstance().build("/add/lunch/box/activity")
                                    .withInt("K_CURENT_DEPT_ID", item.getDep_id())
                                    .withInt("K_TAB_CHECKED", 1)
                                    .withSerializable("K_CODE",lunchBox)
                                    .withSerializable("K_CURENT_COM_BEAN", (Serializable) item.getPackingList())
                                    .navigation();
                        }
                    });

                    ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(ladapter);
                    ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
                    // Same detach-then-attach handling as the dish branch, since either branch may
                    // reuse a view bound by the other.
                    attachTouchHelper(mRecyclerView, mItemTouchHelper);

                    ladapter.enableDragItem(mItemTouchHelper);
                    ladapter.setOnItemDragListener(new OnItemDragListener() {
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
                            if (mOnItemDragListener != null)
                                mOnItemDragListener.onItemDragEnd(viewHolder,item,pos);
                        }
                    });
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }else {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the first element equal to item; returns -1 when item is null, the data is null or
     * empty, or no element matches.
     */
    private int getItemPosition(DishListResponse item){
        return item != null && mData != null && !mData.isEmpty() ? mData.indexOf(item) : -1;
    }

    /**
     * The helper attached to a RecyclerView is kept in its tag under R.id.item_recyclerview. The
     * old one is detached by attaching it to null before the new one is attached and stored;
     * without this a recycled list would keep a stale helper bound to an adapter it no longer
     * shows.
     */
    private void attachTouchHelper(RecyclerView recyclerView, ItemTouchHelper touchHelper){
        Object old = recyclerView.getTag(R.id.item_recyclerview);
        if (old instanceof ItemTouchHelper) ((ItemTouchHelper) old).attachToRecyclerView(null);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setTag(R.id.item_recyclerview, touchHelper);
    }

}
