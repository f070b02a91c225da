/*
 * Shows each WithDishBean with an editable sale-price field and writes every edit straight back
 * into the bean, so salepmt_price and the display string in price change together.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.WithDishBean;
import com.alvolio.manage.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

import java.math.BigDecimal;
import java.util.List;

public class WithTeJiaDishListAdapter extends BaseQuickAdapter<WithDishBean, BaseViewHolder> {

    private Activity mActivity = null;

    public WithTeJiaDishListAdapter(Activity activity, @Nullable List<WithDishBean> data) {
        super(R.layout.item_with_tejia_dish_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDishBean item) {
        helper.setText(R.id.item_name, item.getTitle());

        InputFromEndDecimalEditText edSalePrice = helper.getView(R.id.item_sale_price);
        edSalePrice.setText(StringUtils.formatMoneyNoPre(item.getSalepmt_price()));
        edSalePrice.setInputFromEndDecimalTextChangeListener(new InputFromEndDecimalTextChangeListener() {
            @Override
            public void afterTextChange(BigDecimal bigDecimal) {
                String mSalePrice = StringUtils.formatTwo(bigDecimal);
                String tejia = String.format("%s：%s", mActivity.getString(R.string.tejia), mSalePrice);

                // Finds the row at edit time through the holder's current adapter position rather
                // than the bound item, because the holder is recycled. A detached row (negative
                // position) or a position past the end of mData is ignored.
                int position = helper.getAdapterPosition();
                if (position < 0 || position >= mData.size()) {
                    return;
                }
                WithDishBean bean = mData.get(position);

                L.d("===>position==" + position);
                L.d("===>bean==" + JSON.toJSONString(bean));

                // Both fields are updated together. An input of 12.5 is formatted by formatTwo and
                // stored as salepmt_price, and price becomes the tejia label, a full-width colon
                // and that same string.
                bean.setSalepmt_price(mSalePrice);
                bean.setPrice(tejia);
            }
        });

        helper.addOnClickListener(R.id.btn_del);
    }
}
