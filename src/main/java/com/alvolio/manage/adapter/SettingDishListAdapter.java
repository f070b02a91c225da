/*
 * Draggable list of chosen dishes showing each name, an optional price and a delete icon. Delete
 * taps go to the AddMealDishListener with the position and item from bind time. The showPrice
 * flag, fixed at construction, decides whether the price is visible.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.AddMealDishListener;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class SettingDishListAdapter extends BaseItemDraggableAdapter<DishListResponse.DishSimpleVOSBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Set only by the constructor, so price visibility is the same for every row.
     */
    private boolean showPrice=false;
    private AddMealDishListener mAddMealDishListener=null;
    public SettingDishListAdapter(Activity activity,boolean pShowPrice, @Nullable List<DishListResponse.DishSimpleVOSBean> data) {
        super(R.layout.item_setting_dish_list, data);
        mActivity = activity;
        showPrice=pShowPrice;
    }

    public void setAddMealDishListener(AddMealDishListener addMealDishListener) {
        this.mAddMealDishListener = addMealDishListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DishListResponse.DishSimpleVOSBean item) {
        // The delete callback reports this bind-time position.
        final int position = holder.getAdapterPosition();

        if (StringUtils.isNotEmpty("")){
            holder.setText(R.id.item_name, item.getDish_name()+"-");

        }else{
            holder.setText(R.id.item_name, item.getDish_name());

        }

        // The price is formatted by formatMoneyNoPre and hidden, not cleared, when showPrice is
        // false.
        holder.setText(R.id.item_input_num, StringUtils.formatMoneyNoPre(item.getDish_price())).setVisible(R.id.item_input_num, showPrice);

        ImageView del_iv=holder.getView(R.id.del_iv);
        del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the delete tap does nothing.
                if (mAddMealDishListener!=null){
                    mAddMealDishListener.onClickDelItem(position,item);
                }
            }
        });

    }

}
