/*
 * Renders an editable list of MemberFixGive rules, each with a recharge amount, a gift amount and
 * gift points. User edits are written straight back into the bound item. Each field has a
 * DecimalInputTextWatcher that is attached only while the field has focus and removed when focus
 * leaves. As a result, the watcher only reacts to text changed during focus. Remove and add
 * buttons are shown by row position, and their clicks go to the adapter's child click listener.
 * The isScore flag, changed through setScore, decides whether the points field can be edited.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.MemberFixGive;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.DecimalInputTextWatcher;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import java.util.List;

/**
 * 充值赠送-gift-rv适配器
 */
public class RechargeFreeAdapter extends BaseQuickAdapter<MemberFixGive, BaseViewHolder> {

    /**
     * False by default, so the gift points field stays disabled until setScore(true) is called.
     */
    private boolean isScore = false;
    private Activity mActivity;

    public RechargeFreeAdapter(Activity activity, @Nullable List<MemberFixGive> data) {
        super(R.layout.item_recharge_free_rv, data);
        mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberFixGive item) {

        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.layout_recharge);
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        ItemSelectedAndEditView item_value = helper.getView(R.id.recharge_once);
        ItemSelectedAndEditView item_give = helper.getView(R.id.free_amount);
        ItemSelectedAndEditView item_free = helper.getView(R.id.free_points);
        // Clears the inner layout padding of all three fields on every bind.
        paddingRight(item_value);
        paddingRight(item_give);
        paddingRight(item_free);

        item_value.setValue(StringUtils.formatMoneyNoPre(item.getRecharge_amount()));
        item_give.setValue(StringUtils.formatMoneyNoPre(item.getGive_amount()));
        item_free.setValue(item.getGive_integral());
        // The remove button is hidden on row 0, and the add button shows only on the last row.
        // With three items, row 0 shows neither, row 1 shows remove, and row 2 shows both. With
        // one item, only add shows. Rows are found by indexOf, so equal items all resolve to the
        // first match.
        helper.setVisible(R.id.item_remove, getItemPosition(item) != 0)
                .setVisible(R.id.item_add, getItemPosition(item) == mData.size() - 1)
                .addOnClickListener(R.id.item_remove)
                .addOnClickListener(R.id.item_add);

        item_free.setEnabled(isScore);

        // Each watcher checks the input of its own field. After every change it copies the text
        // into the matching setter of the item bound in this call.
        TextWatcher tw1 = new DecimalInputTextWatcher(item_value.getEt_value(), 8, 2, new DecimalInputTextWatcher.onWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                item.setRecharge_amount(editable.toString());
            }
        });
        TextWatcher tw2 = new DecimalInputTextWatcher(item_give.getEt_value(), 8, 2, new DecimalInputTextWatcher.onWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                item.setGive_amount(editable.toString());
            }
        });
        TextWatcher tw3 = new DecimalInputTextWatcher(item_free.getEt_value(), 8, 2, new DecimalInputTextWatcher.onWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                item.setGive_integral(editable.toString());
            }
        });

        // On focus, the watcher is attached and the cursor moves to the end of the existing text.
        // On losing focus, the watcher is removed again. The other two fields follow the same
        // pattern.
        item_value.getEt_value().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    item_value.getEt_value().addTextChangedListener(tw1);
                    item_value.getEt_value().setSelection(item_value.getEt_value().getText().toString().length());
                } else {
                    item_value.getEt_value().removeTextChangedListener(tw1);
                }
            }
        });

        item_give.getEt_value().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    item_give.getEt_value().addTextChangedListener(tw2);
                    item_give.getEt_value().setSelection(item_give.getEt_value().getText().toString().length());
                } else {
                    item_give.getEt_value().removeTextChangedListener(tw2);
                }
            }
        });

        item_free.getEt_value().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    item_free.getEt_value().addTextChangedListener(tw3);
                    item_free.getEt_value().setSelection(item_free.getEt_value().getText().toString().length());
                } else {
                    item_free.getEt_value().removeTextChangedListener(tw3);
                }
            }
        });
    }

    /**
     * Rebinds every row so that each points field picks up the new enabled state.
     */
    public void setScore(boolean score) {
        isScore = score;
        notifyDataSetChanged();
    }

    /**
     * Finds the row with indexOf, which uses equals. Returns -1 when the item is null or the list
     * is null or empty.
     */
    private int getItemPosition(MemberFixGive item) {
        if (item != null && mData != null && !mData.isEmpty())
            return mData.indexOf(item);
        return -1;
    }

    /**
     * Sets all four paddings of the field's inner layout to zero, not only the right one.
     */
    private void paddingRight(ItemSelectedAndEditView item_value) {
        item_value.getLlItem().setPadding(0, 0, 0, 0);
    }
}
