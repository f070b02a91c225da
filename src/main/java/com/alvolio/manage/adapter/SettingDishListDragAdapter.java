/*
 * Binds each dish of a draggable list to a row that shows the dish name and a delete icon. Taps on
 * the delete icon go to an optional listener. The drag behaviour comes from
 * BaseItemDraggableAdapter; this class only fills rows in convert and holds the listener given
 * through setAddMealDishListener.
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

// 拖动菜品排序
public class SettingDishListDragAdapter extends BaseItemDraggableAdapter<DishListResponse.DishSimpleVOSBean, BaseViewHolder> {

    private Activity mActivity = null;
    private AddMealDishListener mAddMealDishListener = null;

    public SettingDishListDragAdapter(Activity activity, @Nullable List<DishListResponse.DishSimpleVOSBean> data) {
        super(R.layout.item_setting_dish_list_drag, data);
        mActivity = activity;
    }

    /**
     * Can be called at any time, because the click handler reads the field only when the icon is
     * tapped. A listener set after binding still gets taps, and with none set, taps do nothing.
     */
    public void setAddMealDishListener(AddMealDishListener addMealDishListener) {
        mAddMealDishListener = addMealDishListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DishListResponse.DishSimpleVOSBean item) {
        // The position is captured when the row is bound. It is passed to onClickDelItem together
        // with the item, so the listener gets both the index and the dish.
        final int position = helper.getAdapterPosition();
        String dishTimeName = "";
        if (StringUtils.isNotEmpty(dishTimeName)) {
            helper.setText(R.id.item_name, item.getDish_name() + "-");
        } else {
            helper.setText(R.id.item_name, item.getDish_name());
        }

        ImageView ivDelete = helper.getView(R.id.item_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddMealDishListener != null) {
                    mAddMealDishListener.onClickDelItem(position, item);
                }
            }
        });
    }
}
