/*
 * Lists payment types on the left, highlighting one selected entry and showing an icon chosen by
 * the type's wallet_sort. The selection starts as the first item in the constructor's list, or as
 * the first row bound if that list was null or empty. setClickPos replaces the selection, but
 * convert only reads it when rows are rebound. The icon list is indexed directly by wallet_sort,
 * and a sort outside it shows no image.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.PayTypeResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PayLeftAdapter extends BaseQuickAdapter<PayTypeResponse.PayTypeBean, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Selection is matched by id in convert, so an equal-id bean from another list still
     * highlights.
     */
    private PayTypeResponse.PayTypeBean clickPos;
    private List<Integer> icons = new ArrayList<>();


    public PayLeftAdapter(Activity activity, @Nullable List<PayTypeResponse.PayTypeBean> data) {
        super(R.layout.item_pay_type_left, data);
        this.mActivity = activity;

        if (data != null) {
            if (!data.isEmpty()) {
                this.clickPos = data.get(0);
            }
        }
        setIcons();

    }

    public void setClickPos(PayTypeResponse.PayTypeBean bean) {
        this.clickPos = bean;
    }

    /**
     * List position is the wallet_sort value: 0 is cash, 1 is bankcard, and both 5 and 15 map to
     * the credit icon, giving 16 entries in all.
     */
    private void setIcons() {
        icons.add(R.mipmap.icon_type_cash);
        icons.add(R.mipmap.icon_type_bankcard);
        icons.add(R.mipmap.icon_type_scan);
        icons.add(R.mipmap.icon_type_other);
        icons.add(R.mipmap.icon_type_takeout);
        icons.add(R.mipmap.icon_type_credit);
        icons.add(R.mipmap.icon_type_mjoy_v);
        icons.add(R.mipmap.icon_type_touchgo);
        icons.add(R.mipmap.icon_type_boost);
        icons.add(R.mipmap.icon_type_grabpay);
        icons.add(R.mipmap.icon_type_qrpay);
        icons.add(R.mipmap.icon_type_mcash);
        icons.add(R.mipmap.icon_type_unionpay);
        icons.add(R.mipmap.icon_type_alipay);
        icons.add(R.mipmap.icon_type_wechatpay);
        icons.add(R.mipmap.icon_type_credit);

    }

    /**
     * True only for wallet_sort 0 to 15; for example, 16 or -1 gives false and the row gets image
     * resource 0.
     */
    private boolean getSize(PayTypeResponse.PayTypeBean bean) {
        return (bean.getWallet_sort() >= 0 && bean.getWallet_sort() < icons.size());
    }

    /**
     * Returns -1 for a null bean or a null or empty list; otherwise it uses indexOf, which relies
     * on the bean's equals.
     */
    private int getItemPosition(PayTypeResponse.PayTypeBean bean) {
        if (bean == null) {
            return -1;
        }
        if (mData == null) {
            return -1;
        }
        if (mData.isEmpty()) {
            return -1;
        }
        return mData.indexOf(bean);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeResponse.PayTypeBean item) {

        // If no selection exists yet, the first row to bind becomes the selection.
        if (this.clickPos == null) {
            this.clickPos = item;
        }

        boolean isPayType = getSize(item);

        LinearLayout container = (LinearLayout) helper.getView(R.id.content_view);
        container.setSelected(item.getId().equals(clickPos.getId()));
        helper
                .setText(R.id.item_text, StringUtils.getStringText(item.getDict()))
                .setImageResource(R.id.item_img, isPayType ?
                        icons.get(item.getWallet_sort()) : 0);
    }
}
