/*
 * Fills MenuItemView widgets with each menu entry's icon and title and forwards taps to an
 * optional MenuItemAdapterListener. The listener is passed the bound MenuItemBean.MenuItem rather
 * than a position, so the receiver gets the data object directly.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.MenuItemBean;
import com.alvolio.manage.interfaces.MenuItemAdapterListener;
import com.alvolio.manage.interfaces.MenuItemListener;
import com.alvolio.manage.widget.MenuItemView;

import java.util.List;

public class MenuItemAdapter extends BaseQuickAdapter<MenuItemBean.MenuItem, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Stays null until setMenuItemAdapterListener is called; while it is null, taps on menu items
     * do nothing.
     */
    private MenuItemAdapterListener menuItemAdapterListener = null;

    public MenuItemAdapterListener getMenuItemAdapterListener() {
        return menuItemAdapterListener;
    }

    public void setMenuItemAdapterListener(MenuItemAdapterListener menuItemAdapterListener) {
        this.menuItemAdapterListener = menuItemAdapterListener;
    }

    public MenuItemAdapter(Activity activity, @Nullable List<MenuItemBean.MenuItem> data) {
        super(R.layout.layout_item_menu_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemBean.MenuItem item) {
        MenuItemView menuItemView = helper.getView(R.id.item_menu);
        menuItemView.setTopImg(item.getTopImg());


        menuItemView.setTitle(item.getTitle());

        // A new listener is attached on every bind, so a recycled view always reports the item it
        // currently shows. The position the widget passes in is ignored and the captured item is
        // sent instead.
        menuItemView.setMenuItemListener(new MenuItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Checked at tap time, not bind time, so a listener set after the rows are bound
                // still receives clicks.
                if (menuItemAdapterListener != null) {
                    menuItemAdapterListener.onClickItem(view, item);
                }
            }
        });
    }
}
