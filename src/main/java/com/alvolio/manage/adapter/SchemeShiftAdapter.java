/*
 * Shows shift names, each with a tag tinted by its position through CalendarColorUtils, and an
 * optional delete icon. showDelete is set only by the three-argument constructor and applies to
 * every row; the delete icon is registered for child clicks so the caller handles removal.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.MenuItemAdapterListener;
import com.alvolio.manage.util.CalendarColorUtils;
import com.alvolio.manage.widget.StateButton;

import java.util.List;

public class SchemeShiftAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Activity mActivity=null;
    private boolean showDelete=false;
    private MenuItemAdapterListener menuItemAdapterListener=null;

    public MenuItemAdapterListener getMenuItemAdapterListener() {
        return menuItemAdapterListener;
    }

    public void setMenuItemAdapterListener(MenuItemAdapterListener menuItemAdapterListener) {
        this.menuItemAdapterListener = menuItemAdapterListener;
    }

    /**
     * Leaves showDelete false, so delete icons stay hidden.
     */
    public SchemeShiftAdapter(Activity mActivity, @Nullable List<String> data) {
        super(R.layout.layout_item_scheme_shift, data);
        this.mActivity=mActivity;
    }

    public SchemeShiftAdapter(Activity mActivity, @Nullable List<String> data,boolean showDelete) {
        super(R.layout.layout_item_scheme_shift, data);
        this.mActivity=mActivity;
        this.showDelete=showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        StateButton left_tag=helper.getView(R.id.left_tag);
        ImageView item_del=helper.getView(R.id.item_del);
        // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not
        // delete is shown.
        item_del.setVisibility(showDelete?View.VISIBLE:View.INVISIBLE);
        // Row n uses the same color index as popup entry n in SchemeAdapter.
        left_tag.setNormalBackgroundColor(mActivity.getResources().getColor(CalendarColorUtils.getCalendarColor(helper.getAdapterPosition())));
        helper.setText(R.id.item_title,item).addOnClickListener(R.id.item_del);

    }
}
