/*
 * A clickable menu entry showing an image above a title, inflated from layout_child_menu_item into
 * this LinearLayout. initAttr reads the title and image resource from XML before initView applies
 * them and attaches the click listener to llItemMenu. A click reports the clicked view and the
 * current topImg to menuItemListener, which is read at click time, so it may be set after
 * construction. setEnabled passes the state to the inner views, and a disabled llItemMenu does not
 * perform its click.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.MenuItemListener;
import com.alvolio.manage.util.StringUtils;

public class MenuItemView extends LinearLayout {
    private ImageView ivTopImg;
    private TextView itemMenuItem;
    private Context context;
    private String title;
    private LinearLayout llItemMenu;
    /**
     * Drawable resource id for the image, also passed to menuItemListener on each click.
     */
    private int topImg;
    private boolean isEnabled = true;
    private MenuItemListener menuItemListener = null;

    public MenuItemListener getMenuItemListener() {
        return menuItemListener;
    }

    public void setMenuItemListener(MenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }


    public int getTopImg() {
        return topImg;
    }

    public void setTopImg(int topImg) {
        this.topImg = topImg;
        if (ivTopImg != null) {
            ivTopImg.setImageResource(topImg);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        if (ivTopImg != null) {
            this.ivTopImg.setEnabled(isEnabled);
        }
        if (itemMenuItem != null) {
            this.itemMenuItem.setEnabled(isEnabled);
        }
        if (llItemMenu != null) {
            llItemMenu.setEnabled(isEnabled);
        }
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MenuItemView, defStyleAttr, defStyleRes);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 1) {
                title = typedArray.getString(attr);
            } else if (attr == 0) {
                // -1 results only when the attribute is present but is not a resource; with no
                // attribute topImg stays 0.
                topImg = typedArray.getResourceId(attr, -1);
            }
        }
        typedArray.recycle();
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (itemMenuItem != null) {
            // Null or empty titles are stored but leave the shown text as it was; initView applies
            // the same rule to the XML title.
            if (StringUtils.isNotEmpty(title)) {
                itemMenuItem.setText(title);
            }
        }
    }



    public void initView() {
        View view = View.inflate(context, R.layout.layout_child_menu_item, this);
        ivTopImg = view.findViewById(R.id.iv_top_img);
        itemMenuItem = view.findViewById(R.id.item_menu_item);
        llItemMenu = view.findViewById(R.id.ll_item_menu);
        // The check skips only the -1 fallback from initAttr; a topImg of 0 still reaches
        // setImageResource.
        if (topImg != -1) {
            ivTopImg.setImageResource(topImg);
        }
        if (StringUtils.isNotEmpty(title)) {
            itemMenuItem.setText(title);
        }
        llItemMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuItemListener != null) {
                    // topImg is read at click time, so an image set later through setTopImg is
                    // what the listener receives.
                    menuItemListener.onClickItem(v, topImg);
                }
            }
        });
    }
}
