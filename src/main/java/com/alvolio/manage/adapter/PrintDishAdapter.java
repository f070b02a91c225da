/*
 * Binds expandable rows from WeekBean. Index 1 marks a row as expanded: it shows item_info with
 * the enable text, the pack_up label and the up arrow. Any other index hides item_info and shows
 * pack_down with the down arrow. Both the arrow text and the arrow image are registered as child
 * clicks, so the owner receives taps on either.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.WeekBean;

import java.util.List;

public class PrintDishAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

    private Activity mActivity = null;

    public PrintDishAdapter(Activity activity, @Nullable List<WeekBean> data) {
        super(R.layout.item_print_dish_rv, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekBean item) {
        int index = item.getIndex();

        int text = 0;
        int idRes = 0;
        if ((1 == index)) {
            text = R.string.pack_up;
            idRes = R.mipmap.icon_up;
        } else {
            text = R.string.pack_down;
            idRes = R.mipmap.icon_down;
        }

        helper.setText(R.id.item_name, item.getWeek()).setText(R.id.item_info, item.getEnable())
                .setText(R.id.item_arrow, mActivity.getString(text)).setImageResource(R.id.img_img, idRes).setVisible(R.id.item_info, 1 == item.getIndex())
                .addOnClickListener(R.id.item_arrow).addOnClickListener(R.id.img_img);
    }
    
    /**
     * Returns the first position in mData whose item equals the given one. It returns -1 for a
     * null item, a null or empty list, or an item that is not found.
     */
    private int getItemPosition(WeekBean item) {
        int postion = -1;
        
        if (null != item && null != mData && !mData.isEmpty()) {
            postion = mData.indexOf(item);
        }
        
        return postion;
    }
}
