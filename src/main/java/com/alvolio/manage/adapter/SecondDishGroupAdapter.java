/*
 * Shows dish groups in a draggable list, titled by English name and name when an English name
 * exists. Edit and drag icons appear only when the adapter was built in edit mode and the group
 * name is not "套餐". Taps on the content and the whole row go to the child click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.DishGroupResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class SecondDishGroupAdapter extends  BaseItemDraggableAdapter<DishGroupResponse, BaseViewHolder> {

    private Activity mActivity = null;
    //是否编辑
    private boolean misEdit = false;


    public SecondDishGroupAdapter(Activity mActivity, @Nullable List<DishGroupResponse> data) {
        super(R.layout.item_second_dish_group, data);
        this.mActivity = mActivity;
    }

    /**
     * The only way to enable edit mode; the two-argument constructor leaves it off.
     */
    public SecondDishGroupAdapter(Activity mActivity, @Nullable List<DishGroupResponse> data, boolean misEdit) {
        super(R.layout.item_second_dish_group, data);
        this.mActivity = mActivity;
        this.misEdit = misEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishGroupResponse item) {

        String typeNameEn = StringUtils.getStringText(item.getType_name_en());
        String typeName = StringUtils.getStringText(item.getType_name());

        // E.g. English "Soup" and name "汤" give "Soup  汤"; with no English name only the name is
        // shown.
        if (StringUtils.isNotEmpty(typeNameEn))
            helper.setText(R.id.item_title, String.format("%s  %s", typeNameEn, typeName));
        else
            helper.setText(R.id.item_title, String.format("%s", typeName));


        // The "套餐" group never gets edit or drag icons, even in edit mode.
        helper.setVisible(R.id.iv_bianji, !typeName.equals("套餐") && misEdit);
        helper.setVisible(R.id.iv_drag, !typeName.equals("套餐") && misEdit ? true : false);

        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.ll_item);

    }
}
