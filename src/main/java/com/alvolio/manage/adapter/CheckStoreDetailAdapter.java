/*
 * Binds one stock-check line per row. Each row shows the material name with its unit, the
 * read-only book quantity, the editable actual quantity, the price, the quantity and money
 * differences, and a remark. Typing an actual quantity recomputes both differences, writes them
 * back into the CheckStoreDetail and then calls the listener's onChange. Remark edits write the
 * note straight into the item. The shared isFirst flag makes every row show zero differences until
 * the first focus loss from an actual-quantity field; after that the whole list is redrawn with
 * computed values.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.MatiraleSourceChangeListener;
import com.alvolio.manage.net.response.CheckStoreDetail;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

import java.math.BigDecimal;
import java.util.List;

public class CheckStoreDetailAdapter extends BaseQuickAdapter<CheckStoreDetail, BaseViewHolder> {
    /**
     * Adapter-wide flag. While it is true, rows whose item is still marked first show "0" for both
     * differences instead of computed ones. The focus handler below clears it, and nothing here
     * sets it back to true.
     */
    public boolean isFirst = true;
    Context mContext;
    /**
     * Mode taken from the constructor. Only the value 2 is tested, and it hides each row's delete
     * icon.
     */
    private int k_edit = 0;

    private MatiraleSourceChangeListener mMatiraleSourceChangeListener = null;

    /**
     * Returns -1 for a null item or for a null or empty list. Otherwise it returns the first index
     * whose element equals the item, which is also -1 when the item is absent.
     */
    public int getItemPosition(CheckStoreDetail item) {
        if (item == null || mData == null || mData.isEmpty()) return -1;
        return mData.indexOf(item);
    }

    public MatiraleSourceChangeListener getmMatiraleSourceChangeListener() {
        return mMatiraleSourceChangeListener;
    }

    public void setmMatiraleSourceChangeListener(MatiraleSourceChangeListener mMatiraleSourceChangeListener) {
        this.mMatiraleSourceChangeListener = mMatiraleSourceChangeListener;
    }

    public CheckStoreDetailAdapter(Context mContext, @Nullable List<CheckStoreDetail> data, int type) {
        super(R.layout.item_check_detail, data);
        this.mContext = mContext;
        k_edit = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckStoreDetail item) {
        // Keeps this holder from being handed to another position, so the text watchers added
        // below, each bound to this item, stay with the row they were made for.
        helper.setIsRecyclable(false);
        LinearLayout llSelectItem = helper.getView(R.id.ll_select_item);
        TextView itemSelectArrow = helper.getView(R.id.item_select_arrow);
        InputFromEndDecimalEditText etSourceCurrent = helper.getView(R.id.et_source_current);
        String source_unit_detail = "";

        // The unit part of the title is filled only when both the unit id and the unit name are
        // present; otherwise the title ends with an empty unit.
        if (StringUtils.isNotEmpty(item.getStore_unit_id()) && StringUtils.isNotEmpty(item.getStore_unit_name())) {
            source_unit_detail = StringUtils.getStringText(item.getStore_unit_name());
            StringUtils.getStringText(item.getStore_unit_id());
        }
        String general_count = "";
        // Book quantity falls back from general_count to cur_sore and then to "0.000". The watcher
        // repeats the same order so both places diff against the same base.
        if (item.getGeneral_count() != null && !item.getGeneral_count().isEmpty()) {
            general_count = item.getGeneral_count();
        } else if (item.getCur_sore() != null && !StringUtils.isEmpty(item.getCur_sore())) {
            general_count = item.getCur_sore();
        } else {
            general_count = "0.000";
        }
        etSourceCurrent.setText(StringUtils.formatMoneyThree(general_count));
        // The book quantity and the selector row are read-only here: the arrow is hidden, the
        // background is fixed and any earlier click listener is removed.
        etSourceCurrent.setEnabled(false);
        itemSelectArrow.setVisibility(View.GONE);
        llSelectItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        llSelectItem.setOnClickListener(null);
        EditText etSourceTrue = helper.getView(R.id.et_source_true);
        TextView tvCountDiff = helper.getView(R.id.tv_count_diff);
        InputFromEndDecimalEditText etPrice = helper.getView(R.id.et_price);
        TextView tvMoneyDiff = helper.getView(R.id.tv_money_diff);
        EditText etRemark = helper.getView(R.id.et_remark);

        etSourceCurrent.setSingleLine(false);
        etSourceTrue.setSingleLine(false);
        tvCountDiff.setSingleLine(false);
        etPrice.setSingleLine(false);
        tvMoneyDiff.setSingleLine(false);
        helper.setText(R.id.et_source_name, String.format("%s  -  %s", StringUtils.getStringText(item.getSource_name()), source_unit_detail));
        BigDecimal price=null ;
        String real_count;
        // An empty or zero actual count leaves the field blank but still counts as "0" in the
        // difference. For example, a stored "0.000" with a book quantity of 10 gives a difference
        // of -10.
        if (!StringUtils.isEmpty(item.getReal_count())&&new BigDecimal(item.getReal_count()).compareTo(new BigDecimal("0.0"))!=0) {
            real_count = item.getReal_count();
            etSourceTrue.setText(StringUtils.formatMoneyThree(item.getReal_count()));
        } else {
            etSourceTrue.setText("");
            real_count = "0";
        }
        // A missing price is treated as zero, so the money difference is then zero whatever the
        // quantity gap.
        if (StringUtils.isEmpty(item.getSource_price())){
            price = new BigDecimal("0.000");
        }else {
            price = new BigDecimal(item.getSource_price());
        }
       etPrice.setText(StringUtils.formatThree(price));
        // Example: actual 12.5, book 10 and price 3 give a quantity difference of 2.5 and a money
        // difference of 7.5, both shown with a leading "+". Negative values keep their own minus
        // sign, and zero gets no sign.
        BigDecimal diff = new BigDecimal(real_count).subtract(new BigDecimal(general_count));
        // 是否首次输入
        if (isFirst&&item.isFirst()) {
            // Zeros are shown only while both hold: the adapter has not yet handled a first focus
            // loss, and this item has not been left either.
            tvCountDiff.setText("0");
            tvMoneyDiff.setText("0");
        } else {
            if (diff.compareTo(new BigDecimal("0")) == 1) {
                tvCountDiff.setText("+" + StringUtils.formatThree(diff));
            } else if (diff.compareTo(new BigDecimal("0")) == -1) {
                tvCountDiff.setText(StringUtils.formatThree(diff));
            } else {
                tvCountDiff.setText("" + StringUtils.formatThree(diff));
            }
            BigDecimal totalMoney = diff.multiply(price);
            if (totalMoney.compareTo(new BigDecimal("0")) == 1) {
                tvMoneyDiff.setText("+" + StringUtils.formatThree(totalMoney));
            } else if (totalMoney.compareTo(new BigDecimal("0")) == -1) {
                tvMoneyDiff.setText(StringUtils.formatThree(totalMoney));
            } else {
                tvMoneyDiff.setText(StringUtils.formatThree(totalMoney));
            }
        }
        etRemark.setText(StringUtils.getStringText(item.getNote()));
        // The watcher is added after the setText calls above, so filling the field during this
        // bind does not fire this watcher.
        etSourceTrue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        etSourceTrue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String realNums = editable.toString();
                // An emptied field changes nothing: the item keeps its last real_count and the
                // difference texts stay as they were.
                if (StringUtils.isEmpty(realNums)) {
                    // 真实数量为空

                } else {
                    String general_count = "";
                    if (item.getGeneral_count() != null && !item.getGeneral_count().isEmpty()) {
                        general_count = item.getGeneral_count();
                    } else if (item.getCur_sore() != null && !StringUtils.isEmpty(item.getCur_sore())) {
                        general_count = item.getCur_sore();
                    } else {
                        general_count = "0.000";
                    }
                    // Works from the typed text rather than the values bound above. It writes the
                    // actual count, count difference and amount difference back into the item as
                    // formatted strings, and updates only this row's difference texts.
                    BigDecimal currentCount = new BigDecimal(realNums);
                    BigDecimal unitPrice = StringUtils.isEmpty(item.getSource_price()) ? new BigDecimal("0.000") : new BigDecimal(item.getSource_price());
                    BigDecimal reduce_count = currentCount.subtract(new BigDecimal(general_count));
                    BigDecimal reduce_amount = reduce_count.multiply(unitPrice);
                    item.setReal_count(StringUtils.formatThree(currentCount));
                    item.setReduce_count(StringUtils.formatThree(reduce_count));
                    if (reduce_count.compareTo(new BigDecimal("0")) == 1) {
                        tvCountDiff.setText("+" + StringUtils.formatThree(reduce_count));
                    } else if (reduce_count.compareTo(new BigDecimal("0")) == -1) {
                        tvCountDiff.setText(StringUtils.formatThree(reduce_count));
                    } else {
                        tvCountDiff.setText(StringUtils.formatThree(reduce_count));
                    }
                    if (reduce_amount.compareTo(new BigDecimal("0")) == 1) {
                        tvMoneyDiff.setText("+" + StringUtils.formatThree(reduce_amount));
                    } else if (reduce_amount.compareTo(new BigDecimal("0")) == -1) {
                        tvMoneyDiff.setText(StringUtils.formatThree(reduce_amount));
                    } else {
                        tvMoneyDiff.setText(StringUtils.formatThree(reduce_amount));
                    }
                    item.setReduce_amount(StringUtils.formatThree(reduce_amount));
                    // onChange fires after the item fields are updated, so a listener reading the
                    // list sees the new values.
                    if(mMatiraleSourceChangeListener != null) {
                        mMatiraleSourceChangeListener.onChange();
                    }
                }
            }
        });
        // 首次失去焦点处理
        if (isFirst) {
            // The focus listener is attached only while the adapter-wide flag is still true.
            etSourceTrue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // On the first focus loss from an item still marked first, both flags are
                    // cleared and the whole list is redrawn, so every row switches from "0" to its
                    // computed differences. The listener is then told that values changed.
                    if (!b&&item.isFirst()) {
                        item.setFirst(false);
                        // 第一次输入框失去焦点
                        isFirst=false;
                        notifyDataSetChanged();
                        if(mMatiraleSourceChangeListener != null){
                            mMatiraleSourceChangeListener.onChange();
                        }
                    }
                }
            });
        }
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark is stored trimmed on every edit, so leading or trailing spaces never
                // reach the item.
                item.setNote(etRemark.getText().toString().trim());
            }
        });
        // The delete icon is hidden when the mode is 2, but its child click is registered either
        // way.
        helper.setVisible(R.id.imgv_delete, k_edit == 2? false : true).addOnClickListener(R.id.imgv_delete);
    }
}
