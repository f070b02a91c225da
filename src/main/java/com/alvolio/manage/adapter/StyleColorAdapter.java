/*
 * Shows the style color swatches, one ColorView per WeekBean, each set up from the bean's index
 * and enabled flag.
 */
package com.alvolio.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.widget.ColorView;

import java.util.List;

//风格配色
public class StyleColorAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

    public StyleColorAdapter(@Nullable List<WeekBean> data) {
        super(R.layout.item_style_color_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekBean item) {
        ColorView colorView = helper.getView(R.id.item_text);
        // The swatch counts as enabled only when the enable string is exactly "1"; any other value
        // leaves it disabled.
        colorView.init(item.getIndex(),item.getEnable().equals("1"));
    }
}
