/*
 * Binds each stock-in or stock-out detail row. It picks the unit to show, either the base unit or
 * the purchase unit, converts the stored base-unit price and count into that unit, and shows
 * price, count and amount. Edits to count and price are converted back to base-unit values and
 * written into the InStoreDetail item. The row's amount is then refreshed and the optional change
 * listener is told. The item's base_purchase flag (0 for base, 1 for purchase) is set during
 * binding and by the unit picker, and the count and price handlers read it to decide which way to
 * convert.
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
import com.orhanobut.logger.Logger;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.manage.interfaces.MatiraleSourceChangeListener;
import com.alvolio.manage.net.response.InStoreDetail;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InStoreDetailAdapter extends BaseQuickAdapter<InStoreDetail, BaseViewHolder> {
    Context mContext;
    /**
     * Edit mode passed in by the caller; the only value this class tests is 2, which hides the
     * row's delete button.
     */
    private int k_edit=0;
    /**
     * Optional listener, which may stay null; it is called after every count or price edit has
     * been written into the item.
     */
    private MatiraleSourceChangeListener mMatiraleSourceChangeListener=null;

    /**
     * The context is kept for loading drawables and for showing the unit picker dialog.
     */
    public InStoreDetailAdapter(Context context, @Nullable List<InStoreDetail> data, int k_editOnly) {
        super(R.layout.item_instore_detail, data);
        this.mContext = context;
        this.k_edit = k_editOnly;
    }

    public MatiraleSourceChangeListener getmMatiraleSourceChangeListener() {
        return mMatiraleSourceChangeListener;
    }

    public void setmMatiraleSourceChangeListener(MatiraleSourceChangeListener mEditInfoChangeListener) {
        this.mMatiraleSourceChangeListener = mEditInfoChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InStoreDetail item) {
        // Recycling is turned off for each row, so listeners added to a holder's fields in this
        // method are not carried over to a row showing another item.
        helper.setIsRecyclable(false);

        LinearLayout ll_select;
        TextView item_select_arrow;
        TextView item_text11;
        EditText item_text22;
        InputFromEndDecimalEditText item_text33,  item_text44,item_text55;
        EditText et_remark0;
        //单位选择
        ll_select = helper.getView(R.id.ll_select_item);
        item_select_arrow = helper.getView(R.id.item_select_arrow);
        item_text11 = helper.getView(R.id.item_text11);
        // Holds the base unit name first and the purchase unit name second, each only if both its
        // id and name are present. The picker is shown only when both are present, so picker index
        // 0 always means the base unit.
        final List<String> unitList = new ArrayList<>();
        //出入库数量
        item_text22 = helper.getView(R.id.item_text22);
        item_text33 = helper.getView(R.id.item_text33);
        item_text44 = helper.getView(R.id.item_text44);
        item_text55 = helper.getView(R.id.item_text55);
        et_remark0 = helper.getView(R.id.et_remark0);

        //计算出入库数量， 单价， 金额
        BigDecimal countBig = new BigDecimal("0.000"), priceBig = new BigDecimal("0.000"), amountBig;

        String item_name;
        String item_id;


        //考虑 base_unit_id为空  和有值等情况
        if (StringUtils.isNotEmpty(item.getBase_unit_id()) && StringUtils.isNotEmpty(item.getBase_unit_name())) {
            unitList.add(item.getBase_unit_name());//base_unit_id有值， 添加到集合中
        }
        if (StringUtils.isNotEmpty(item.getPurchase_unit_id()) && StringUtils.isNotEmpty(item.getPurchase_unit_name())) {
            //默认添加采购单位
            unitList.add(item.getPurchase_unit_name());

        }
        //默认基础转换为0
        item.setBase_purchase(0);


        // With no unit_id the base unit is shown and the stored values are used as they are.
        // source_price and source_base_count must hold numeric text, because new BigDecimal throws
        // on text that is not a number.
        if (StringUtils.isEmpty(item.getUnit_id())) {
            item_name = StringUtils.getStringText(item.getBase_unit_name());
            item_id = StringUtils.getStringText(item.getBase_unit_id());

            priceBig = new BigDecimal(item.getSource_price());//单价 采购转换， 单位转换
            countBig = new BigDecimal(item.getSource_base_count());//出入库数量
        } else {
            priceBig = new BigDecimal(item.getSource_price());//单价 采购转换， 单位转换
            countBig = new BigDecimal(item.getSource_base_count());//出入库数量

            if (item.getUnit_id().equals(item.getBase_unit_id())) {
                item_name = StringUtils.getStringText(item.getBase_unit_name());
                item_id = StringUtils.getStringText(item.getBase_unit_id());
            } else {
                //显示采购单位
                item.setBase_purchase(1);
                item_name = StringUtils.getStringText(item.getPurchase_unit_name());//unit_name
                item_id = StringUtils.getStringText(item.getPurchase_unit_id());

                //按换算比例转换单价和数量
                if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                    priceBig = StringUtils.divide(new BigDecimal(item.getSource_price()).multiply(new BigDecimal(item.getBase_unit_num())),
                            new BigDecimal(item.getPurchase_unit_num()));

                    countBig = StringUtils.divide(new BigDecimal(item.getSource_base_count()).multiply(new BigDecimal(item.getPurchase_unit_num())),
                            new BigDecimal(item.getBase_unit_num()));
                }
            }
        }

        // Writes the resolved unit back, so an item that arrived with an empty unit_id now carries
        // the base unit's id and name.
        item.setUnit_name(item_name);
        item.setUnit_id(item_id);


        item_text11.setText(item_name);
        //单位价格
        item_text33.setText(StringUtils.formatThree(priceBig));
        //数量 小数点三位
        item_text22.setText(StringUtils.formatThree(countBig));

        //金额 单价 * 数量
        amountBig = priceBig.multiply(countBig);
        item_text44.setText(StringUtils.formatThree(amountBig));


        //数量=0，则为空
        if (StringUtils.isEmpty(item.getSource_base_count()) || "0".equals(item.getSource_base_count())) {
            item_text22.setText("");
        }


        // Only when both units exist does the row get the arrow, the clickable background and the
        // picker; otherwise the click listener is cleared.
        if (unitList.size() > 1) {
            //可以点击的
            item_select_arrow.setVisibility(View.VISIBLE);
            ll_select.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back));
            ll_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name shown at click time is used to ignore a pick of the same unit.
                    final String itemValue = item_text11.getText().toString();
                    PickerUtils.showBotomPicker(mContext, unitList, itemValue, new PickerUtils.ItemPickerCallBack() {
                        @Override
                        public void returnItem(String newValue, int index) {
                            if (itemValue.equals(newValue)) {
                                return;
                            }
                            BigDecimal newPrice = new BigDecimal("0.000");
                            String newItemId, newItemName;
                            // Index 0 keeps the stored base count and base price unchanged. The
                            // other index converts both to the purchase unit, using the same
                            // ratios as the bind above.
                            BigDecimal newNum = new BigDecimal(item.getSource_base_count());
                            if (item.getSource_price() != null && !item.getSource_price().isEmpty()) {
                                newPrice = new BigDecimal(item.getSource_price());//单价 采购转换， 单位转换
                            }

                            //选择第一个，是显示 基础单位
                            if (index == 0) {
                                //显示基础单位
                                item.setBase_purchase(0);//0 显示库存单位
                                newItemName = StringUtils.getStringText(item.getBase_unit_name());//unit_name
                                newItemId = StringUtils.getStringText(item.getBase_unit_id());
                            } else {//显示采购单位
                                item.setBase_purchase(1);
                                if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                                    newPrice = StringUtils.divide(new BigDecimal(item.getSource_price()).multiply(new BigDecimal(item.getBase_unit_num())),
                                            new BigDecimal(item.getPurchase_unit_num()));
                                }
                                newItemName = StringUtils.getStringText(item.getPurchase_unit_name());//unit_name
                                newItemId = StringUtils.getStringText(item.getPurchase_unit_id());
                                if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                                    newNum = StringUtils.divide(new BigDecimal(item.getPurchase_unit_num())
                                            .multiply(newNum), new BigDecimal(item.getBase_unit_num()));

                                }
                            }

                            item.setUnit_name(newItemName);
                            item.setUnit_id(newItemId);
                            // source_count takes the quantity in the chosen unit. Setting the
                            // count text next also runs the count watcher, which recomputes
                            // source_base_count and the amount from that text and the new
                            // base_purchase flag.
                            item.setSource_count(StringUtils.formatThree(newNum));
                            Logger.d("sfdg3  getSource_count:" + item.getSource_count() + ",getSource_base_count:" + item.getSource_base_count());
                            item_text11.setText(newItemName);
                            item_text22.setText(StringUtils.formatThree(newNum));
                            item_text33.setText(StringUtils.formatThree(newPrice));

                        }
                    });
                }
            });
        } else {
            item_select_arrow.setVisibility(View.GONE);
            ll_select.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
            ll_select.setOnClickListener(null);
        }


        item_text44.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));


        // INVISIBLE hides the field but keeps its space in the row layout.
        item_text55.setVisibility(View.INVISIBLE);


        helper.setText(R.id.item_text0, StringUtils.getStringText(item.getSource_name()));
        //备注
        et_remark0.setText(StringUtils.getStringText(item.getNote()));

        //数量
        item_text22.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        // Turns a typed count into base units, recomputes the amount from the stored base-unit
        // price, and stores both in the item.
        item_text22.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //数量 * 价格 = 金额
                String value1 = s.toString();
                // Empty text returns early, so clearing the field leaves the item's previous count
                // and amount as they were.
                if (StringUtils.isEmpty(value1)) {
                    return;
                }
                BigDecimal count = new BigDecimal(value1);
                BigDecimal price = new BigDecimal(item.getSource_price());//价格 单价
                // When the purchase unit is shown, the typed count is converted to base units. For
                // example, typing 3 with base_unit_num 12 and purchase_unit_num 1 gives 3×12/1 =
                // 36, and with source_price 2 the amount is 72.
                if (item.getBase_purchase() != 0) {//进货 转换为库存单位
                    if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                        count = StringUtils.divide(new BigDecimal(item.getBase_unit_num()).multiply(count),
                                new BigDecimal(item.getPurchase_unit_num()));
                    }
                }


                BigDecimal amount = count.multiply(price);


                item.setSource_base_count(StringUtils.formatThree(count));
                // source_count keeps the typed count in the shown unit, while source_base_count
                // above holds the converted base-unit count.
                item.setSource_count(StringUtils.formatMoneyThree(value1));

                item.setSource_amount(StringUtils.formatThree(amount));

                //金额
                item_text44.setText(StringUtils.formatThree(amount));
                if (mMatiraleSourceChangeListener != null) {
                    mMatiraleSourceChangeListener.onChange();
                }
                Logger.d("sfdg2  count:" + count + ", value:" + value1 + ",price:" + price + ",amount:" + amount + ",getSource_count:" + item.getSource_count() + ",getSource_base_count:" + item.getSource_base_count());

            }
        });

        //单价 变化 ，价格 * 数量 = 金额
        item_text33.setInputFromEndDecimalTextChangeListener(new InputFromEndDecimalTextChangeListener() {
            @Override
            public void afterTextChange(BigDecimal bd0) {
                BigDecimal price = bd0;
                BigDecimal newCount = new BigDecimal(item.getSource_base_count());//数量
                Logger.d("sfdg price:" + price + ",count:" + newCount);

                BigDecimal price2 = price;
                BigDecimal amount;
                // The shown price is the base price, so the purchase price is derived from it:
                // base price 2 with base_unit_num 12 and purchase_unit_num 1 gives 24. If a ratio
                // is missing, the purchase price equals the base price.
                if (item.getBase_purchase() == 0) {
                    if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                        price = StringUtils.divide(price2.multiply(new BigDecimal(item.getBase_unit_num())),
                                new BigDecimal(item.getPurchase_unit_num()));
                    }
                    amount = newCount.multiply(price2);
                    item.setSource_price(StringUtils.formatThree(price2));
                    item.setPurchase_source_price(StringUtils.formatThree(price));//采购单位
                } else {
                    //价格是采购单位转换
                    if (StringUtils.isNotEmpty(item.getBase_unit_num()) && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                        price = StringUtils.divide(price2.multiply(new BigDecimal(item.getPurchase_unit_num())),
                                new BigDecimal(item.getBase_unit_num()));
                        amount = newCount.multiply(price);
                    } else {
                        amount = newCount.multiply(price);
                    }
                    item.setSource_price(StringUtils.formatThree(price));//库存单位
                    item.setPurchase_source_price(StringUtils.formatThree(price2));
                }

                item.setSource_amount(StringUtils.formatThree(amount));

                //金额
                item_text44.setText(StringUtils.formatThree(amount));
                if (mMatiraleSourceChangeListener != null) {
                    mMatiraleSourceChangeListener.onChange();
                }
                Logger.d("sfdg1 price:" + price + ",count:" + newCount + ",amount:" + amount);

            }
        });

        et_remark0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The note is stored trimmed on every change, so leading and trailing spaces never
                // reach the item.
                String value1 = et_remark0.getText().toString().trim();

                //保存备注
                item.setNote(value1);
            }
        });
        // Taps on the delete button are reported through the adapter's child click listener; the
        // button is hidden in edit mode 2.
        helper.setVisible(R.id.item_Del, k_edit != 2).addOnClickListener(R.id.item_Del);
    }

}
