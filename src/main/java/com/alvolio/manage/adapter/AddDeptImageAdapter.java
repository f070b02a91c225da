/*
 * Shows image thumbnails from a list of image strings, followed by one add cell, capped at six
 * images. getItemCount returns the list size plus one. getItemViewType sends indices inside the
 * list to the thumbnail layout and the final index to the add layout, and ContentViewHolder looks
 * up only the views of the layout it was built for. Delete, preview and add clicks go to the
 * AddImageAdapterListener when one is set.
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

import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.AddImageAdapterListener;
import com.alvolio.manage.util.ImageLoaderHelper;

import java.util.List;

public class AddDeptImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 正常view
     */
    private static final int NORMAL_VIEW = 0;

    /**
     * 加号 view
     */
    private static final int ADD_VIEW = 1;

    /**
     * The caller's list, stored as given; each string is handed to the image loader as the source.
     */
    private List<String> mList = null;

    private Activity mActivity = null;

    /**
     * The count at which the add button is hidden, checked for equality against the list size.
     */
    private int maxImage = 6;

    private AddImageAdapterListener mAddImageAdapterListener = null;

    public AddDeptImageAdapter(Activity activity, List<String> itemList) {
        this.mList = itemList;
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // NORMAL_VIEW selects the thumbnail layout and any other type selects the add layout.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate((i == NORMAL_VIEW ? R.layout.layout_item_add_image_adapter : R.layout.layout_item_add_image_adapter_addtype), viewGroup, false);

        return new ContentViewHolder(v, i);
    }

    public AddImageAdapterListener getAddImageAdapterListener() {
        return mAddImageAdapterListener;
    }

    public void setAddImageAdapterListener(AddImageAdapterListener addImageAdapterListener) {
        this.mAddImageAdapterListener = addImageAdapterListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        final ContentViewHolder holder = (ContentViewHolder) viewHolder;
        // The click listeners use this captured position and read mList at click time.
        final int position = i;
        if (getItemViewType(position) == NORMAL_VIEW) {

            // loadDefaultWidth loads the list's string into the thumbnail.
            ImageLoaderHelper.getInstance().loadDefaultWidth(mActivity, mList.get(position), holder.itemImg);

            holder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddImageAdapterListener)
                        mAddImageAdapterListener.onClickDel(holder.itemClear, mList.get(position), position);
                }
            });
            holder.itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddImageAdapterListener)
                        mAddImageAdapterListener.onClickItem(holder.itemImg, mList.get(position), position);
                }
            });

        } else {

            // Six images give seven cells. The seventh hides its add button and returns before a
            // click listener is attached.
            if (mList.size() == maxImage) {
                holder.itemAdd.setVisibility(View.GONE);
                return;
            }
            // Makes a recycled add cell visible again if it was hidden at six images and the list
            // has since shrunk.
            holder.itemAdd.setVisibility(View.VISIBLE);


            holder.itemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddImageAdapterListener)
                        mAddImageAdapterListener.onClickAdd(holder.itemAdd);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the single add cell.
        if (mList != null) {
            return mList.size() + 1;
        }
        else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with two images, positions 0 and 1 are thumbnails and 2 is the add cell.
        if (position < mList.size())
            return NORMAL_VIEW;
        else {

            return ADD_VIEW;
        }

    }

    /**
     * Thumbnail holders leave itemAdd null and add holders leave itemImg and itemClear null.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImg;
        ImageView itemClear;
        LinearLayout itemAdd;

        public ContentViewHolder(View itemView, int type) {
            super(itemView);

            if (type == NORMAL_VIEW) {
                itemImg = itemView.findViewById(R.id.item_image_img);
                itemClear = itemView.findViewById(R.id.item_clear_img);
            } else if (type == ADD_VIEW) {
                itemAdd = itemView.findViewById(R.id.item_add_img);
            }
        }
    }
}
