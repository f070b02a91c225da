/*
 * Binds stock-in detail rows to an item layout and lets the user edit each row's quantity, unit
 * price and note, keeping count, price and amount in the data item in step. The edit fields carry
 * no per-row listeners. One TextWatcher and one decimal listener are shared by every row, and they
 * write into the item at `pos`, branching on `index`. Focus listeners set `pos`, `index` and
 * `mEt4` whenever a field gains focus, so they must run before any text change. The attach and
 * detach hooks add and remove the shared listeners, and they restore or drop focus on the row at
 * `pos`.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.manage.interfaces.MatiraleSourceChangeListener;
import com.alvolio.manage.net.response.InStoreDetail;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

import dev.utils.app.AppUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InAdapter extends BaseQuickAdapter<InStoreDetail, BaseViewHolder> {
    /**
     * Edit mode given by the constructor; the only use is in `convert`, where the value 2 hides
     * the row's delete icon.
     */
    private int k_edit = 0;

    /**
     * Which field of the focused row is being edited: 1 is the note, 2 the quantity, 3 the price;
     * 0 before any focus. It picks the branch in `textWatcher` and the field that regains focus
     * when the row is reattached.
     */
    private int index = 0;

    /**
     * Index in `mData` of the row whose field last gained focus; both shared listeners read and
     * write `mData.get(pos)`, so it must point at the row that is firing.
     */
    private int pos = 0;
    Context mContext;
    /**
     * Notified after a quantity or price edit has recomputed an item's amount.
     */
    private MatiraleSourceChangeListener mMatiraleSourceChangeListener = null;

    /**
     * One watcher instance is added to both the quantity and note fields of every attached row, so
     * it cannot tell which view fired and relies on `pos` and `index`.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            InStoreDetail item11 = mData.get(pos);
            BigDecimal unit;
            // Index 1 stores the note; any other value, including the initial 0, treats the text
            // as a quantity.
            if (index == 1) {
                item11.setNote(s.toString().trim());
            } else {
                String string = s.toString();
                // Empty text returns before parsing, so clearing the field leaves the item's
                // previous count and amount unchanged.
                if (StringUtils.isEmpty(string)) {
                    return;
                }
                unit = new BigDecimal(string);

                //本单位价
                BigDecimal source_price = new BigDecimal(item11.getSource_price());

                //本单位数量
                item11.setSource_count(string);
                //如果是采购单位则转换成基本单位
                if (item11.getBase_purchase() != 0 && StringUtils.isNotEmpty(item11.getBase_unit_num()) && StringUtils.isNotEmpty(item11.getPurchase_unit_num())) {
                    // In purchase-unit mode the typed count is turned into base units as count ×
                    // base_unit_num ÷ purchase_unit_num, e.g. 3 typed with nums 10 and 1 gives 30,
                    // and with a source price of 2 the amount becomes 60.
                    BigDecimal lBase_unit_num = new BigDecimal(item11.getBase_unit_num());
                    BigDecimal lPurchase_unit_num = new BigDecimal(item11.getPurchase_unit_num());
                    unit = StringUtils.divideTwo(unit.multiply(lBase_unit_num), lPurchase_unit_num);
                }
                //总价
                BigDecimal lSum = unit.multiply(source_price);

                // The converted count goes to the base count and the typed text to the source
                // count, so the two differ only in purchase-unit mode.
                item11.setSource_base_count(StringUtils.formatTwo(unit));
                item11.setSource_count(StringUtils.formatMoneyNoPre(string));
                item11.setSource_amount(StringUtils.formatThree(lSum));
                // `mEt4` is the total field of the row that last focused quantity or price;
                // focusing a note does not change it.
                if (mEt4 != null) {
                    mEt4.setText(StringUtils.formatThree(lSum));
                }
                if (mMatiraleSourceChangeListener != null) {
                    mMatiraleSourceChangeListener.onChange();
                }
            }
        }

    };
    /**
     * Taken once in the constructor and used on detach to hide the keyboard of the field losing
     * focus.
     */
    InputMethodManager inputMethodManager;

    public MatiraleSourceChangeListener getmMatiraleSourceChangeListener() {
        return mMatiraleSourceChangeListener;
    }

    public void setmMatiraleSourceChangeListener(MatiraleSourceChangeListener mMatiraleSourceChangeListener) {
        this.mMatiraleSourceChangeListener = mMatiraleSourceChangeListener;
    }

    /**
     * `data` may be null as the annotation allows; `k_edit` is stored for the delete-icon rule in
     * `convert`.
     */
    public InAdapter(Context context, @Nullable List<InStoreDetail> data, int k_edit) {
        super(R.layout.item_instore_detail, data);
        mContext = context;
        this.k_edit = k_edit;
        inputMethodManager = (InputMethodManager) AppUtils.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Runs on every bind, so any per-item state is recomputed here. The unit list is built with
     * the base unit first and the purchase unit second, which is why the picker's position 0 means
     * base.
     */
    @Override
    protected void convert(BaseViewHolder helper, InStoreDetail item) {
        LinearLayout select_item = helper.getView(R.id.ll_select_item);
        TextView item_select_arrow = helper.getView(R.id.item_select_arrow);
        TextView item_text11 = helper.getView(R.id.item_text11);
        List<String> units = new ArrayList<>();
        EditText item_text22 = helper.getView(R.id.item_text22);
        InputFromEndDecimalEditText item_text33 = helper.getView(R.id.item_text33);
        InputFromEndDecimalEditText item_text44 = helper.getView(R.id.item_text44);
        InputFromEndDecimalEditText item_text55 = helper.getView(R.id.item_text55);
        EditText et_remark0 = helper.getView(R.id.et_remark0);
        if (StringUtils.isNotEmpty(item.getBase_unit_id()) && StringUtils.isNotEmpty(item.getBase_unit_name()))
            units.add(item.getBase_unit_name());
        if (StringUtils.isNotEmpty(item.getPurchase_unit_id()) && StringUtils.isNotEmpty(item.getPurchase_unit_name()))
            units.add(item.getPurchase_unit_name());
        // Reset before the unit check, so the flag is 1 only when the item's unit id differs from
        // its base unit id; the shared listeners read this flag to pick the conversion.
        item.setBase_purchase(0);

        BigDecimal source_price = new BigDecimal("0.000");
        BigDecimal source_base_count = new BigDecimal("0.00");
        String s = "";
        String k = "";
        // An item with no unit id is shown in its base unit, with the stored price and count
        // unchanged.
        if (StringUtils.isEmpty(item.getUnit_id())) {
            s = StringUtils.getStringText(item.getBase_unit_name());
            k = StringUtils.getStringText(item.getBase_unit_id());
            source_price = new BigDecimal(item.getSource_price());
            source_base_count = new BigDecimal(item.getSource_base_count());
        } else {
            source_price = new BigDecimal(item.getSource_price());
            source_base_count = new BigDecimal(item.getSource_base_count());
            if (item.getUnit_id().equals(item.getBase_unit_id())) {
                s = StringUtils.getStringText(item.getBase_unit_name());
                k = StringUtils.getStringText(item.getBase_unit_id());
            } else {
                item.setBase_purchase(1);
                s = StringUtils.getStringText(item.getPurchase_unit_name());
                k = StringUtils.getStringText(item.getPurchase_unit_id());
                // Showing a purchase unit scales the price up and the count down by the same
                // ratio, e.g. nums 10 and 1, a stored price of 2 and a count of 30 show as 20 and
                // 3, and the total is still 60.
                if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                    BigDecimal lBase_unit_num = new BigDecimal(item.getBase_unit_num());
                    BigDecimal lPurchase_unit_num = new BigDecimal(item.getPurchase_unit_num());
                    source_price = StringUtils.divide(new BigDecimal(item.getSource_price()).multiply(lBase_unit_num), lPurchase_unit_num);
                    source_base_count = StringUtils.divideTwo(new BigDecimal(item.getSource_base_count()).multiply(lPurchase_unit_num), lBase_unit_num);
                }
            }
        }
        item.setUnit_name(s);
        item.setUnit_id(k);
        item_text11.setText(s);
        item_text33.setText(StringUtils.formatThree(source_price));
        item_text22.setText(StringUtils.formatTwo(source_base_count));
        // The total is taken from the shown price and count, so it is in the same unit as the row
        // displays.
        BigDecimal sum = source_price.multiply(source_base_count);
        item_text44.setText(StringUtils.formatThree(sum));
        // Only an empty count or the exact string "0" blanks the quantity field; a value such as
        // "0.00" is still shown.
        if (StringUtils.isEmpty(item.getSource_base_count()) || "0".equals(item.getSource_base_count())) {
            item_text22.setText("");
        }
        // The picker is offered only when both a base and a purchase unit have an id and a name.
        if (units.size() > 1) {
            item_select_arrow.setVisibility(View.VISIBLE);
            select_item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back));
            select_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String unitSelect = item_text11.getText().toString();
                    PickerUtils.showBotomPicker(mContext, units, unitSelect, new PickerUtils.ItemPickerCallBack() {
                        @Override
                        public void returnItem(String s, int leftposition) {
                            // Picking the unit already shown changes nothing.
                            if (unitSelect.equals(s)) {
                                return;
                            }
                            BigDecimal str_price = new BigDecimal("0.00");
                            BigDecimal base_count = new BigDecimal(item.getSource_base_count());
                            if (item.getSource_price() != null && !item.getSource_price().isEmpty()) {
                                str_price = new BigDecimal(item.getSource_price());
                            }
                            String source_name = "";
                            String source_id = "";
                            // Position 0 is the base unit, because `units` lists it first; the
                            // picker is shown only when both units exist, so any other position is
                            // the purchase unit.
                            if (leftposition == 0) {
                                item.setBase_purchase(0);
                                source_name = StringUtils.getStringText(item.getBase_unit_name());
                                source_id = StringUtils.getStringText(item.getBase_unit_id());

                            } else {
                                item.setBase_purchase(1);
                                if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                                    BigDecimal lBase_unit_num = new BigDecimal(item.getBase_unit_num());
                                    BigDecimal lPurchase_unit_num = new BigDecimal(item.getPurchase_unit_num());
                                    // As in `convert`, the price for the purchase unit is the
                                    // stored price × base_unit_num ÷ purchase_unit_num.
                                    str_price = StringUtils.divide(new BigDecimal(item.getSource_price()).multiply(lBase_unit_num), lPurchase_unit_num);
                                }
                                source_name = StringUtils.getStringText(item.getPurchase_unit_name());
                                source_id = StringUtils.getStringText(item.getPurchase_unit_id());
                                if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                                    BigDecimal lBase_unit_num = new BigDecimal(item.getBase_unit_num());
                                    BigDecimal lPurchase_unit_num = new BigDecimal(item.getPurchase_unit_num());

                                    // The count for the purchase unit is the stored base count ×
                                    // purchase_unit_num ÷ base_unit_num; in base mode it stays the
                                    // stored base count.
                                    base_count = StringUtils.divideTwo(base_count.multiply(lPurchase_unit_num), lBase_unit_num);
                                }
                            }
                            item.setUnit_name(source_name);
                            item.setUnit_id(source_id);
                            // Only the unit, the source count and the shown texts are updated
                            // here; the stored source price and amount keep their base-unit
                            // values.
                            item.setSource_count(StringUtils.formatTwo(base_count));
                            item_text11.setText(source_name);
                            item_text22.setText(StringUtils.formatTwo(base_count));
                            item_text33.setText(StringUtils.formatThree(str_price));
                        }
                    });
                }
            });
        } else {
            item_select_arrow.setVisibility(View.GONE);
            select_item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
            select_item.setOnClickListener(null);
        }
        // The total field is shown on a transparent background, and `item_text55` is hidden but
        // keeps its space in the layout.
        item_text44.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        item_text55.setVisibility(View.INVISIBLE);

        helper.setText(R.id.item_text0, StringUtils.getStringText(item.getSource_name()));
        et_remark0.setText(StringUtils.getStringText(item.getNote()));
        // The quantity accepts at most two decimal places, which matches the two-place formatting
        // used for counts.
        item_text22.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // Focus on the quantity records this item's position, sets `index` to 2 and points `mEt4`
        // at this row's total, so the shared watcher writes to the right item.
        item_text22.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pos = getItemPosition(item);
                    index = 2;
                    mEt4 = item_text44;
                }
            }
        });
        // Focus on the price records the row, sets `index` to 3 and points `mEt4` at this row's
        // total for `inputListener`.
        item_text33.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pos = getItemPosition(item);
                    index = 3;
                    mEt4 = item_text44;
                }
            }
        });

        // Focus on the note records the row and sets `index` to 1 but leaves `mEt4` alone, since
        // note edits change no total.
        et_remark0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pos = getItemPosition(item);
                    index = 1;
                }
            }
        });
        // The delete icon is hidden when `k_edit` is 2, and its taps go to the adapter's
        // child-click listener.
        helper.setVisible(R.id.iv_select_item_deletes, k_edit != 2).addOnClickListener(R.id.iv_select_item_deletes);
        Logger.d("in入库：" + item_text22);
    }

    /**
     * 获取商品 的位置
     *
     * @param detail 商品
     * @return 位置
     */
    private int getItemPosition(InStoreDetail detail) {
        // Returns -1 for a null item or an empty list; otherwise `indexOf` finds the first element
        // equal to the item.
        if (detail == null || mData == null || mData.isEmpty())
            return -1;
        return mData.indexOf(detail);
    }

    /**
     * Shared price listener: `s1` is the price as typed in the row's current unit. It stores the
     * base-unit price and the purchase-unit price, then recomputes the amount from the base count.
     */
    InputFromEndDecimalTextChangeListener inputListener = new InputFromEndDecimalTextChangeListener() {
        @Override
        public void afterTextChange(BigDecimal s1) {
            InStoreDetail item11 = mData.get(pos);
            //输入金额
            BigDecimal st = s1;

            //本单位数量
            BigDecimal rst = new BigDecimal(item11.getSource_base_count());
            BigDecimal lSum;
            // In base mode `s1` is the base price and the purchase price is `s1` × base_unit_num ÷
            // purchase_unit_num. Otherwise `s1` is the purchase price and the base price is `s1` ×
            // purchase_unit_num ÷ base_unit_num, e.g. 20 with nums 10 and 1 gives 2, and a base
            // count of 30 gives an amount of 60.
            if (item11.getBase_purchase() == 0) {
                if (StringUtils.isNotEmpty(item11.getBase_unit_num()) && StringUtils.isNotEmpty(item11.getPurchase_unit_num())) {
                    BigDecimal lBase_unit_num = new BigDecimal(item11.getBase_unit_num());
                    BigDecimal lPurchase_unit_num = new BigDecimal(item11.getPurchase_unit_num());
                    st = s1.multiply(StringUtils.divide(lBase_unit_num, lPurchase_unit_num));
                }

                //总价
                lSum = rst.multiply(s1);
                // Without both unit nums, `st` stays equal to `s1`, so both stored prices get the
                // same value.
                item11.setSource_price(StringUtils.formatThree(s1));
                item11.setPurchase_source_price(StringUtils.formatThree(st));
            } else {
                if (StringUtils.isNotEmpty(item11.getBase_unit_num()) && StringUtils.isNotEmpty(item11.getPurchase_unit_num())) {
                    BigDecimal lBase_unit_num = new BigDecimal(item11.getBase_unit_num());
                    BigDecimal lPurchase_unit_num = new BigDecimal(item11.getPurchase_unit_num());
                    st = s1.multiply(StringUtils.divide(lPurchase_unit_num, lBase_unit_num));
                }

                //总价
                lSum = rst.multiply(st);
                item11.setSource_price(StringUtils.formatThree(st));
                item11.setPurchase_source_price(StringUtils.formatThree(s1));
            }

            // The amount is stored on the item, written into the focused row's total field and
            // then reported to the change listener, in that order.
            item11.setSource_amount(StringUtils.formatThree(lSum));
            if (mEt4 != null) {
                mEt4.setText(StringUtils.formatThree(lSum));
            }
            if (mMatiraleSourceChangeListener != null) {
                mMatiraleSourceChangeListener.onChange();
            }

        }
    };
    /**
     * Total field of the row that last focused quantity or price; the shared listeners write
     * recomputed amounts into it.
     */
    InputFromEndDecimalEditText mEt4;

    /**
     * Adds the shared listeners each time a row's views enter the window. If this row is the one
     * at `pos`, it also gives focus back to the field named by `index` and puts the cursor at the
     * end of the text.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {

        super.onViewAttachedToWindow(holder);
        Logger.d("jieru");
        // These logs only print which view types the quantity field matches and have no effect on
        // behaviour.
        Logger.d(holder.getView(R.id.item_text22) instanceof EditText);
        Logger.d(holder.getView(R.id.item_text22) instanceof AppCompatTextView);
        Logger.d(holder.getView(R.id.item_text22) instanceof TextView);
        EditText item_text22 = holder.getView(R.id.item_text22);
        InputFromEndDecimalEditText item_text33 = holder.getView(R.id.item_text33);
        EditText et_remark0 = holder.getView(R.id.et_remark0);
        Logger.d("in入库：" + item_text22 + "," + holder);
        // Listeners are added only when all three fields exist in the holder's layout.
        if (item_text22 != null && item_text33 != null && et_remark0 != null) {
            item_text22.addTextChangedListener(textWatcher);
            item_text33.setInputFromEndDecimalTextChangeListener(inputListener);
            et_remark0.addTextChangedListener(textWatcher);
            if (pos == holder.getLayoutPosition()) {
                if (index == 2) {
                    item_text22.requestFocus();
                    item_text22.setSelection(item_text22.getText().toString().length());
                } else if (index == 3) {
                    item_text33.requestFocus();
                    item_text33.setSelection(item_text33.getText().toString().length());
                } else {
                    et_remark0.requestFocus();
                    et_remark0.setSelection(et_remark0.getText().toString().length());
                }
            }
        }
    }

    /**
     * Drops the shared listeners from a row leaving the window. If it is the row at `pos`, it also
     * clears the focused field and hides the keyboard.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //必须先移除之前的TextWatcher
        EditText item_text22 = holder.getView(R.id.item_text22);
        InputFromEndDecimalEditText item_text33 = holder.getView(R.id.item_text33);
        EditText et_remark0 = holder.getView(R.id.et_remark0);
        if (item_text22 != null && item_text33 != null && et_remark0 != null) {
            item_text22.removeTextChangedListener(textWatcher);
            // The price field's listener is removed through the custom widget's own method, not
            // through `removeTextChangedListener`.
            item_text33.removeListener();
            et_remark0.removeTextChangedListener(textWatcher);
            // Focus is cleared only on the row at `pos`; rows scrolled off without focus keep
            // their state.
            if (pos == holder.getLayoutPosition()) {
                if (index == 2) {
                    item_text22.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(item_text22.getWindowToken(), 0); //强制隐藏键盘
                } else if (index == 3) {
                    item_text33.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(item_text33.getWindowToken(), 0); //强制隐藏键盘
                } else {
                    et_remark0.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(et_remark0.getWindowToken(), 0);
                }
            }
        }
    }

}
