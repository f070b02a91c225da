/*
 * Binds matter rows for a list that has two modes chosen at construction: outside edit mode each
 * row shows a delete icon, in edit mode a checkbox instead. A row flagged as an example shows
 * fixed sample text and a fixed price, cannot be edited and hides its delete icon. Taps on the
 * delete icon and the checkbox go to the adapter's item-child click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class AddMatterAdapter extends BaseQuickAdapter<MatterResponse, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Fixed for the adapter's life, and only the three-argument constructor sets it, so the
     * two-argument constructor always builds the delete mode.
     */
    private boolean misEdit = false;
    public AddMatterAdapter(Activity activity, @Nullable List<MatterResponse> item_top_paragraph) {
        super(R.layout.item_add_matter, item_top_paragraph);
        mActivity = activity;
    }

    public AddMatterAdapter(Activity activity, @Nullable List<MatterResponse> item_top_paragraph,boolean isEdit) {
        super(R.layout.item_add_matter, item_top_paragraph);
        mActivity = activity;
        misEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatterResponse mx) {
        helper.setChecked(R.id.check_check,mx.getChecked());
        ImageView ivDelete =  helper.getView(R.id.iv_delete);
        TextView tvName = helper.getView(R.id.textview_name);
        TextView tvPrice = helper.getView(R.id.textview_price);

        helper.setVisible(R.id.iv_delete,!misEdit);
        helper.setVisible(R.id.check_check,misEdit);

        tvName.setEnabled(!mx.isExample());
        tvPrice.setEnabled(!mx.isExample());

        if (mx.isExample()) {
            // INVISIBLE, not GONE, keeps the row's layout width. This runs after setVisible above,
            // so example rows hide the icon even outside edit mode.
            ivDelete.setVisibility(View.INVISIBLE);
            helper.setText(R.id.textview_name, mActivity.getString(R.string.add_matter_exmple));
            helper.setText(R.id.textview_price, StringUtils.formatMoneyNoPre("2.00"));
        } else {
            helper.setText(R.id.textview_name, StringUtils.getStringText(mx.getAdd_name()));
            helper.setText(R.id.textview_price, StringUtils.formatMoneyNoPre(""+mx.getPrice()));
        }

        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.check_check);

    }
}
