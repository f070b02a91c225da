/*
 * Displays face image thumbnails from the caller's list of image strings, followed by one add cell
 * that disappears once maxImage images are present. The limit is three unless setMaxImage changes
 * it. getItemCount returns the list size plus one, and getItemViewType sends indices inside the
 * list to the thumbnail layout and the last index to the add layout. Delete, preview and add
 * clicks are forwarded to the AddFaceImageAdapterListener when one is set; the add click also
 * carries its position.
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
import com.alvolio.manage.interfaces.AddFaceImageAdapterListener;
import com.alvolio.manage.util.ImageLoaderHelper;

import java.util.List;

public class AddFaceImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 正常view
     */
    private static final int NORMAL_VIEW = 0;

    /**
     * 加号 view
     */
    private static final int ADD_VIEW = 1;

    /**
     * The caller's list, stored as given; each string is the source passed to the image loader.
     */
    private List<String> mList = null;

    private Activity mActivity = null;

    private int maxImage = 3;

    private AddFaceImageAdapterListener mAddFaceImageAdapterListener = null;

    public AddFaceImageAdapter(Activity activity, List<String> itemList) {
        this.mList = itemList;
        mActivity = activity;
    }

    public int getMaxImage() {
        return maxImage;
    }

    /**
     * Takes effect the next time the add cell is bound, since nothing here refreshes the list.
     */
    public void setMaxImage(int maxImage) {
        this.maxImage = maxImage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // NORMAL_VIEW picks the thumbnail layout and any other type picks the face add layout.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate((
                i == NORMAL_VIEW ? R.layout.layout_item_add_image_adapter_default : R.layout.layout_item_add_face_image_adapter_addtype_default), viewGroup, false);

        return new ContentViewHolder(v, i);
    }

    public AddFaceImageAdapterListener getAddFaceImageAdapterListener() {
        return mAddFaceImageAdapterListener;
    }

    public void setAddFaceImageAdapterListener(AddFaceImageAdapterListener addFaceImageAdapterListener) {
        this.mAddFaceImageAdapterListener = addFaceImageAdapterListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        final ContentViewHolder holder = (ContentViewHolder) viewHolder;
        // The click listeners use this captured position and read mList at click time.
        final int position = i;
        if (getItemViewType(position) == NORMAL_VIEW) {

            // Thumbnails load through loadDefault rather than the width-based loader.
            ImageLoaderHelper.getInstance().loadDefault(mActivity, mList.get(position), holder.itemImg);

            holder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddFaceImageAdapterListener)
                        mAddFaceImageAdapterListener.onClickDel(holder.itemClear, mList.get(position), position);
                }
            });
            holder.itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddFaceImageAdapterListener)
                        mAddFaceImageAdapterListener.onClickItem(holder.itemImg, mList.get(position), position);
                }
            });

        } else {

            // The check is >=, so lowering maxImage below the current count also hides the add
            // cell. For example, a limit of 3 with three images gives four cells, and the fourth
            // collapses without a click listener.
            if (mList.size() >= maxImage) {
                holder.itemAdd.setVisibility(View.GONE);
                return;
            }
            // Makes a recycled add cell visible again once the list is back under the limit.
            holder.itemAdd.setVisibility(View.VISIBLE);


            // The position passed here equals the list size, since the add cell is always last.
            holder.itemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddFaceImageAdapterListener)
                        mAddFaceImageAdapterListener.onClickAdd(holder.itemAdd, position);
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
