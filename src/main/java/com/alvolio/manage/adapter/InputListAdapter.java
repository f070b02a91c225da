/*
 * Binds each spec row's unit text and its editable delivery price, and writes price edits straight
 * back into the SpecailBean. The field's watcher is kept as a view tag keyed by the field's own
 * id. When a reused view is bound to another item, the old watcher is removed before the new text
 * is set, so the previous item is not overwritten with this item's price.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.util.DecimalInputTextWatcher;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class InputListAdapter extends BaseQuickAdapter<SpecailBean, BaseViewHolder> {

    private Activity mActivity;

    public InputListAdapter(Activity mActivity, @Nullable List<SpecailBean> data) {
        super(R.layout.item_input_list_rv, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecailBean item) {
        EditText itemPriceEt = helper.getView(R.id.spec_price_et);
        Object oldPriceWatcher = itemPriceEt.getTag(R.id.spec_price_et);
        if (oldPriceWatcher instanceof TextWatcher) {
            itemPriceEt.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        }
        // The text is set between removing the old watcher and adding the new one, so binding
        // itself does not trigger a write-back.
        helper.setText(2131297550, StringUtils.getStringText(item.getSpec_unit()))
                .setText(R.id.spec_price_et, StringUtils.getStringText(item.getDelivery_price()));
        // Moves the cursor to the end of the price just shown.
        itemPriceEt.setSelection(itemPriceEt.getText().toString().length());
        DecimalInputTextWatcher itemPriceTextWatcher = new DecimalInputTextWatcher(itemPriceEt, 8, 2
                , new DecimalInputTextWatcher.onWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setDelivery_price(s.toString());
            }
        });
        itemPriceEt.addTextChangedListener(itemPriceTextWatcher);
        // Storing the watcher in the tag lets the next bind of this view find it and remove it.
        itemPriceEt.setTag(R.id.spec_price_et, itemPriceTextWatcher);

    }
}
