/*
 * Binds outbound-stock line items to editable rows. The user edits quantity, price and a note, and
 * each row shows the amount derived from them. On every bind the item's unit fields are
 * normalized, the current stock is shown, and amount = count × price is computed and written back
 * into the item. The quantity, price and note listeners write edits straight into the bound
 * OutStoreDetail, so the list data holds the edited values. Quantity is capped at current stock,
 * and each count or price recalculation calls the optional MatiraleSourceChangeListener.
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
import com.alvolio.manage.net.response.OutStoreDetail;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

import java.math.BigDecimal;
import java.util.List;

public class OutStoreDetailAdapter extends BaseQuickAdapter<OutStoreDetail, BaseViewHolder> {
    Context mContext;
    /**
     * Only read when binding: a value of 2 hides each row's remove button.
     */
    private int k_edit = 0;
    /**
     * Called after every quantity or price recalculation, but not on note edits; it may stay null.
     */
    private MatiraleSourceChangeListener mMatiraleSourceChangeListener=null;
    public OutStoreDetailAdapter(Context context, @Nullable List<OutStoreDetail> data,int edit) {
        super(R.layout.item_instore_detail, data);
        this.mContext = context;
        this.k_edit = edit;
    }

    public MatiraleSourceChangeListener getmMatiraleSourceChangeListener() {
        return mMatiraleSourceChangeListener;
    }

    public void setmMatiraleSourceChangeListener(MatiraleSourceChangeListener mMatiraleSourceChangeListener) {
        this.mMatiraleSourceChangeListener = mMatiraleSourceChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OutStoreDetail item) {
        // The listeners attached below capture this item, so the holder is kept out of recycling;
        // a reused view would otherwise write edits into another row's item.
        helper.setIsRecyclable(false);
        LinearLayout select_item=helper.getView(R.id.ll_select_item);
        TextView select_item_arrow=helper.getView(R.id.item_select_arrow);
        TextView type_name=helper.getView(R.id.item_text11);
        String unit_name="";
        String unit_id="";
        // Unit name and id are kept only as a pair: if either is empty, both are stored back as
        // "", and the title then shows "name  -  " with no unit.
        if (StringUtils.isNotEmpty(item.getUnit_id())&&StringUtils.isNotEmpty(item.getUnit_name())){
            unit_name=StringUtils.getStringText(item.getUnit_name());
            unit_id=StringUtils.getStringText(item.getUnit_id());
        }
        item.setUnit_name(unit_name);
        item.setUnit_id(unit_id);

        if(StringUtils.isNotEmpty(item.getSource_type_name())) {
            type_name.setText(item.getSource_type_name());
        }
        // The selector part of the shared row layout is made inert here: its arrow is hidden and
        // any click listener is cleared.
        select_item_arrow.setVisibility(View.GONE);
        select_item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        select_item.setOnClickListener(null);

        EditText item_text22=helper.getView(R.id.item_text22);
        InputFromEndDecimalEditText item_text33=helper.getView(R.id.item_text33);
        InputFromEndDecimalEditText item_text44=helper.getView(R.id.item_text44);
        InputFromEndDecimalEditText item_text55=helper.getView(R.id.item_text55);
        EditText et_remark=helper.getView(R.id.et_remark0);
        item_text55.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        item_text44.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));

        helper.setText(R.id.item_text0, String.format("%s  -  %s",StringUtils.getStringText(item.getSource_name()),unit_name));
        String source_count="0";
        // An empty or "0" count leaves the field blank, so the user sees a hint instead of 0,
        // while "0" is still used for the amount below.
        if(StringUtils.isEmpty(item.getSource_count()) ||"0".equals(item.getSource_count())) {
            item_text22.setText("");
        }else {
            source_count=item.getSource_count();
            item_text22.setText(""+source_count);
        }

            // Current stock is parsed once per bind, and the quantity watcher uses this same value
            // as its upper limit.
            BigDecimal curSoreCount=new BigDecimal(item.getCur_sore());
            Logger.d("outStore"+item.getCur_sore()+","+curSoreCount+","+
                    StringUtils.formatThree(curSoreCount));
            item_text55.setText(StringUtils.formatThree(curSoreCount));



        // An empty price counts as zero, so the amount is 0 until a price is entered.
        BigDecimal sourcePriceCount=new BigDecimal("0.000");
        BigDecimal sourceAmount=new BigDecimal("0.000");
        if (StringUtils.isEmpty(item.getSource_price())){
            sourcePriceCount=new BigDecimal("0.000");
        }else{
            sourcePriceCount=new BigDecimal(item.getSource_price());
        }
        item_text33.setText(StringUtils.formatThree(sourcePriceCount));
        // The amount is count × price; for example, count "2" and price "1.5" give 3.0, which is
        // passed through formatThree before being stored and shown.
        BigDecimal sourceCount=new BigDecimal(source_count);
            sourceAmount=sourceCount.multiply(sourcePriceCount);
        item.setSource_amount(StringUtils.formatThree(sourceAmount));
        item_text44.setText(StringUtils.formatThree(sourceAmount));


        et_remark.setText(StringUtils.getStringText(item.getNote()));


        // The filter is set before the watcher so typed text is constrained before
        // afterTextChanged sees it.
        item_text22.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        // Quantity changed: cap it at the current stock and recalculate the amount
        item_text22.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                String text=s.toString();
                // Clearing the field does nothing, so the item keeps its last count and amount.
                if (StringUtils.isEmpty(text)){
                    return;
                }
                // The comparison is numeric, so "5" equals "5.000". This stops the setText below
                // from re-entering the watcher: the capped count is stored first, then written to
                // the field, and the second pass returns here.
                if (new BigDecimal(text).compareTo(new BigDecimal(item.getSource_count()))==0){
                    return;
                }
                // compareTo returns 1 when the typed value is above stock. For example, with stock
                // 5, typing 7 shows a warning, resets count to 5 and sets amount to 5 × price.
                if (new BigDecimal(text).compareTo(curSoreCount)==1){
                    ToastUtils.showTipsWarning(mContext.getString(R.string.more_curent_store));
                    BigDecimal pricePrice=new BigDecimal(item.getSource_price());
                    BigDecimal instoreAmountint=curSoreCount.multiply(pricePrice);

                    item.setSource_count(StringUtils.formatMoneyThree(""+item.getCur_sore()));
                    item_text22.setText(StringUtils.formatMoneyThree(""+item.getCur_sore()));
                    item.setSource_price(StringUtils.formatThree(pricePrice));
                    item.setSource_amount(StringUtils.formatThree(instoreAmountint));
                    item_text44.setText(StringUtils.formatThree(instoreAmountint));
                    if (null!=mMatiraleSourceChangeListener){
                        mMatiraleSourceChangeListener.onChange();
                    }
                    return;
                }

                // Despite its name, this holds the typed quantity; the amount is quantity × the
                // stored price.
                BigDecimal price=new BigDecimal(text);
                BigDecimal pricePrice=new BigDecimal(item.getSource_price());
                BigDecimal instoreAmountint=price.multiply(pricePrice);


                item.setSource_count(StringUtils.formatMoneyThree(""+text));
                item.setSource_price(StringUtils.formatThree(pricePrice));
                item.setSource_amount(StringUtils.formatThree(instoreAmountint));
                item_text44.setText(StringUtils.formatThree(instoreAmountint));
                if (null!=mMatiraleSourceChangeListener){
                mMatiraleSourceChangeListener.onChange();}

            }
        });

        // A price change keeps the stored count and recomputes the amount; for example, count 4 at
        // new price 2.5 gives 10.0.
        item_text33.setInputFromEndDecimalTextChangeListener(new InputFromEndDecimalTextChangeListener(){
            @Override
            public void afterTextChange(BigDecimal price) {
                //重新计算金额
                BigDecimal pricePrice=price;
                BigDecimal instoreAmountint=new BigDecimal(item.getSource_count()).multiply(pricePrice);
                item.setSource_count(StringUtils.formatMoneyThree(""+item.getSource_count()));
                item.setSource_price(StringUtils.formatThree(pricePrice));
                item.setSource_amount(StringUtils.formatThree(instoreAmountint));
                item_text44.setText(StringUtils.formatThree(instoreAmountint));
                if (null!=mMatiraleSourceChangeListener){
                    mMatiraleSourceChangeListener.onChange();
                }


            }
        });


        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // The note is stored trimmed on each change, so trailing spaces never reach the
                // item.
                item.setNote(et_remark.getText().toString().trim());
            }
        });




        // The remove click goes to the adapter's child-click listener, so the owner performs the
        // removal.
        helper
                .setVisible(R.id.item_remove,k_edit==2?false:true)
                .addOnClickListener(R.id.item_remove);
    }
}
