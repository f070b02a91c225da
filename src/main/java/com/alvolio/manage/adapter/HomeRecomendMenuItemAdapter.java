/*
 * Binds home-screen menu cards. Each MenuItemBean.MenuItem supplies a title, an info line and a
 * drawable resource for the top image, and every card is drawn with the shared radius and shadow
 * values from QMLayoutConstance. Taps on the menu view reach the host through the item-child-click
 * listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.MenuItemBean;
import com.alvolio.manage.interfaces.QMLayoutConstance;

import java.util.List;

/**
 * @ClassName: HomeRecomendMenuItemAdapter
 * @PackageName: com.alvolio.manage.adapter
 */
public class HomeRecomendMenuItemAdapter extends BaseQuickAdapter<MenuItemBean.MenuItem, BaseViewHolder> {

    private Activity mActivity = null;

    public HomeRecomendMenuItemAdapter(Activity mActivity, @Nullable List<MenuItemBean.MenuItem> data) {
        super(R.layout.layout_item_home_recomend_menu_item, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemBean.MenuItem item) {
        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.mAllLayout);
        // Radius and shadow are applied on every bind, so reused and new cards look the same.
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_info, item.getInfo());
        // getTopImg supplies a resource id, since it goes to setImageResource rather than an image
        // loader.
        helper.setImageResource(R.id.topImage, item.getTopImg());

        //点击事件
        helper.addOnClickListener(R.id.item_menu);

    }

}
