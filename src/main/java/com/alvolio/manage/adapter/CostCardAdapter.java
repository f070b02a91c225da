/*
 * Binds each cost-card entry to a row with its name, two yes/no labels and an off marker. Filled
 * rows, those with an id, show delete and copy actions; empty rows show an add area instead. The
 * constructor's type picks which name field is used.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.CostCardResponse;

import java.util.List;

public class CostCardAdapter extends BaseQuickAdapter<CostCardResponse.CoastBean, BaseViewHolder> {
    Context mContext;

    /**
     * Type 1 uses adt_name; any other value uses dish_name.
     */
    private int curentType = 0;

    public CostCardAdapter(Context context, @Nullable List<CostCardResponse.CoastBean> data, int typ) {
        super(R.layout.item_costcard_rv, data);
        mContext = context;
        curentType = typ;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CostCardResponse.CoastBean item) {
        // Both labels default to the "no" string and switch to "yes" only for the exact value "1".
        // connect_store fills item_koukc and auto_deduction fills item_koudk.
        String deduction = mContext.getString(R.string.kucun_no);
        if (item.getConnect_store() != null) {
            if (item.getConnect_store().equals("1")) {
                deduction = mContext.getString(R.string.kucun_yes);
            }
        }
        String kucun = mContext.getString(R.string.kucun_no);
        if (item.getAuto_deduction() != null) {
            if (item.getAuto_deduction().equals("1")) {
                kucun = mContext.getString(R.string.kucun_yes);
            }
        }

        // A row counts as filled only when its id is non-null and non-empty.
        boolean hasData = false;

        if (item.getId() != null && !item.getId().isEmpty()) {
            hasData = true;
        }

        // The spec is appended after a hyphen when present; for example, name "Soup" with spec
        // "Large" gives "Soup-Large".
        StringBuilder name = new StringBuilder(curentType == 1 ? item.getAdt_name() : item.getDish_name());

        if (item.getSpec_name() != null && !item.getSpec_name().isEmpty()) {
            name.append("-");
            name.append(item.getSpec_name());
        }

        helper
                .setVisible(R.id.item_dele, hasData)
                .setVisible(R.id.item_cope, hasData)
                .setVisible(R.id.layout_add, !hasData)
                .setText(R.id.item_name, name.toString())
                .setText(R.id.item_koudk, kucun)
                .setText(R.id.item_koukc, deduction)
                .addOnClickListener(R.id.layout_add)
                .addOnClickListener(R.id.item_cope)
                .addOnClickListener(R.id.item_dele)
        ;
        ImageView item_off = helper.getView(R.id.item_off);
        // The off marker shows only when dish_sts is exactly "1". INVISIBLE rather than GONE keeps
        // its space in the row.
        if (item.getDish_sts() == null) {
            item_off.setVisibility(View.INVISIBLE);
        } else {
            if (item.getDish_sts().equals("1")) {
                item_off.setVisibility(View.VISIBLE);
            } else {
                item_off.setVisibility(View.INVISIBLE);
            }
        }
    }
}
