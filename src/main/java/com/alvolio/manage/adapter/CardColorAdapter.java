/*
 * Renders each FourBean as a card colour swatch: str1 and str2 are parsed as colours, and a str4
 * of "1" sets the view's boolean flag.
 */
package com.alvolio.manage.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.FourBean;
import com.alvolio.manage.widget.CardColorView;

import java.util.List;

public class CardColorAdapter extends BaseQuickAdapter<FourBean, BaseViewHolder> {

    public CardColorAdapter(@Nullable List<FourBean> data) {
        super(R.layout.item_card_color_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FourBean item) {
        CardColorView cardColorView = helper.getView(R.id.item_name);
        // Color.parseColor throws IllegalArgumentException on a malformed value, so str1 and str2
        // must be valid colour strings such as "#RRGGBB". str4 is compared without a null check.
        cardColorView.init(Color.parseColor(item.getStr1()), Color.parseColor(item.getStr2()),
                item.getStr4().equals("1") ? true : false);
    }
}
