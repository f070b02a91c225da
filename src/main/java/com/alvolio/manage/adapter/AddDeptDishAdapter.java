/*
 * Shows a grid of dish entries, each an image with a title, followed by one extra cell for adding
 * a dish, all backed by the caller's CustomDishBean list. getItemCount reports one more than the
 * list size, and getItemViewType marks indices inside the list as dish cells and the last index as
 * the add cell. onCreateViewHolder inflates the matching layout, and ContentViewHolder looks up
 * only that layout's views. Clicks go to the AddDIshAdapterListener, if one is set, with the bound
 * position. The add cell's content is hidden once the list reaches maxImage entries.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.CustomDishBean;
import com.alvolio.manage.interfaces.AddDIshAdapterListener;
import com.alvolio.manage.util.ImageLoaderHelper;

import java.util.List;

public class AddDeptDishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 正常view
     */
    private static final int NORMAL_VIEW = 0;

    /**
     * 加号 view
     */
    private static final int ADD_VIEW = 1;

    /**
     * The constructor stores the caller's list itself, so changes the caller makes show up once
     * the adapter is notified.
     */
    private List<CustomDishBean> mList = null;

    private Activity mActivity = null;

    /**
     * The entry count at which the add cell's content is hidden; onBindViewHolder compares it to
     * the list size for equality.
     */
    private int maxImage = 10;

    private AddDIshAdapterListener mAddDIshAdapterListener = null;

    public AddDeptDishAdapter(Activity activity, List<CustomDishBean> itemList) {
        this.mList = itemList;
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // NORMAL_VIEW gets the dish item layout and any other type gets the add layout. The type
        // is passed on so the holder knows which views to look up.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate((i == NORMAL_VIEW ? R.layout.layout_item_add_dish_adapter : R.layout.layout_item_add_dish_adapter_addtype), viewGroup, false);

        return new ContentViewHolder(v, i);
    }

    public AddDIshAdapterListener getAddDIshAdapterListener() {
        return mAddDIshAdapterListener;
    }

    public void setAddDIshAdapterListener(AddDIshAdapterListener addDIshAdapterListener) {
        this.mAddDIshAdapterListener = addDIshAdapterListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        final ContentViewHolder holder = (ContentViewHolder) viewHolder;
        // The listeners below capture this bound position and read mList again at click time, so
        // they pass whatever entry sits at that index then.
        final int position = i;
        if (getItemViewType(position) == NORMAL_VIEW) {

            holder.llItem.setVisibility(View.VISIBLE);

            // Loads the entry's image URL into the thumbnail through ImageLoaderHelper's
            // loadDefaultWidth.
            ImageLoaderHelper.getInstance().loadDefaultWidth(mActivity, mList.get(position).getImage_url(), holder.itemImg);

            holder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddDIshAdapterListener)
                        mAddDIshAdapterListener.onClickDel(holder.itemClear, mList.get(position).getImage_url(), position);
                }
            });
            holder.itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddDIshAdapterListener)
                        mAddDIshAdapterListener.onClickItem(holder.itemImg, mList.get(position).getImage_url(), position);
                }
            });

            holder.itemDishName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddDIshAdapterListener)
                        mAddDIshAdapterListener.onClickAddName(holder.itemDishName, mList.get(position).getTitle(), position);
                }
            });
            holder.itemDishName.setText(mList.get(position).getTitle());

        } else {
            // With maxImage at 10, ten dishes yield eleven cells, and the eleventh (the add cell)
            // collapses with no listeners attached. With nine dishes it stays visible.
            if (mList.size() == maxImage) {
                holder.llItem.setVisibility(View.GONE);
                return;
            }

            // Restores visibility on an add cell that was hidden earlier, for example after a dish
            // is removed from a full list of ten.
            holder.llItem.setVisibility(View.VISIBLE);

            holder.itemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddDIshAdapterListener)
                        mAddDIshAdapterListener.onClickAdd(holder.itemAdd);
                }
            });

            // The add cell has no title, so its name is cleared. A click on its name sends an
            // empty title with the position just past the last dish.
            holder.itemDishName.setText("");

            holder.itemDishName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddDIshAdapterListener)
                        mAddDIshAdapterListener.onClickAddName(holder.itemDishName, "", position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one cell, the add cell.
        if (mList != null) {
            return mList.size() + 1;
        }
        else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three dishes, positions 0 to 2 are dish cells and 3 is the add cell.
        if (position < mList.size())
            return NORMAL_VIEW;
        else {

            return ADD_VIEW;
        }

    }

    /**
     * Only the views of the inflated layout are looked up. Dish cells leave itemAdd null and add
     * cells leave itemImg and itemClear null, so each bind branch touches only its own set.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImg;
        ImageView itemClear;
        TextView itemDishName;
        LinearLayout llItem;
        LinearLayout itemAdd;

        public ContentViewHolder(View itemView, int type) {
            super(itemView);

            if (type == NORMAL_VIEW) {
                itemImg = itemView.findViewById(R.id.item_dish_img);
                itemClear = itemView.findViewById(R.id.item_clear_img);
                itemDishName = itemView.findViewById(R.id.item_dish_name);
                llItem = itemView.findViewById(R.id.ll_item);

            } else if (type == ADD_VIEW) {
                llItem = itemView.findViewById(R.id.ll_item);
                itemDishName = itemView.findViewById(R.id.item_dish_name);
                itemAdd = itemView.findViewById(R.id.item_add_img);

            }
        }
    }
}
