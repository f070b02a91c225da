/*
 * Lists DishExample samples, each with an image taken from a resource id, a name, a tag and a
 * price, and draws a bottom divider under every row except the last.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.DishExample;
import com.alvolio.manage.widget.RoundImageView;

import java.util.List;

public class DishTagExampleAdapter extends BaseQuickAdapter<DishExample, BaseViewHolder> {

    /**
     * Context passed in at construction.
     */
    Context mContext;

    public DishTagExampleAdapter(Context context, @Nullable List<DishExample> data) {
        super(R.layout.item_dish_example, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DishExample item) {
        RoundImageView roundImageView = helper.getView(R.id.item_avatar);
        roundImageView.setImageResource(item.getPic());
        helper.setText(R.id.item_title, item.getName());
        helper.setText(R.id.item_dish_tag, item.getTag());
        helper.setText(R.id.item_price, item.getPrice());
        // The divider shows only when the row is not the last one: with 3 items, positions 0 and 1
        // show it and position 2 hides it.
        helper.setVisible(R.id.item_bottom_line, helper.getAdapterPosition() < mData.size() - 1);
    }


}
