/*
 * Binds one cost detail row per item into a quick-adapter list cell, filling three editable fields
 * plus read-only name, store, price, rate and a computed total, and registering child clicks on
 * the store name and the colub view. Edits go out through the onEditListener given to setOnEdit,
 * each tagged with the item's current index in the adapter data as found by getItemPosition. A
 * text watcher is attached only while its field holds focus, so the values written during binding
 * do not reach the listener.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.CostCardResponse;
import com.alvolio.manage.util.DecimalInputTextWatcher;
import com.alvolio.manage.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class AddCostcardAdapter extends BaseQuickAdapter<CostCardResponse.CoastBean.CostdetailBean, BaseViewHolder>{

    Context mContext;

    /**
     * Every row uses the item_add_costcard_rv layout; the context is only stored in mContext.
     */
    public AddCostcardAdapter(Context context, @Nullable List<CostCardResponse.CoastBean.CostdetailBean> data) {
        super(R.layout.item_add_costcard_rv, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,final CostCardResponse.CoastBean.CostdetailBean item) {

        EditText et3 = helper.getView(R.id.et_3);
        EditText et5 = helper.getView(R.id.et_5);
        EditText etRemark = helper.getView(R.id.et_remark);
        et3.setText(StringUtils.getStringText(item.getReal_num()));
        et5.setText(StringUtils.getStringText(item.getGeneral_num()));
        etRemark.setText(StringUtils.getStringText(item.getNote()));
        // The rate is stored as a fraction and shown as a percentage: "0.125" times 100 gives
        // 12.500, which StringUtils.formatTwo formats before "%" is appended. An empty rate shows
        // "0%", and a non-numeric one makes the BigDecimal constructor throw
        // NumberFormatException.
        String real_rate = StringUtils.isNotEmpty(item.getReal_rate())?
                StringUtils.formatTwo( new BigDecimal(item.getReal_rate()).multiply(new BigDecimal("100")))+"%"
                :"0%";
        // The total is price times general quantity and stays zero when either value is empty. For
        // example, price "2.5" and quantity "4" give 10.0, which formatThree renders into
        // tv_total.
        BigDecimal total = new BigDecimal("0.000");
        if (StringUtils.isNotEmpty(item.getSource_price())&& StringUtils.isNotEmpty(item.getGeneral_num())){
            total = new BigDecimal(item.getSource_price()).multiply(new BigDecimal(item.getGeneral_num()));
        }
        helper.setText(R.id.tv_name, item.getSource_name() +"  -  "+item.getSource_unit_name())
                .setText(R.id.tv_store_name,item.getFrom_store_name())
                .setText(R.id.tv_price,StringUtils.formatMoneyThree(item.getSource_price()))
                .setText(R.id.tv_rate,real_rate)
                .setText(R.id.tv_total, StringUtils.formatThree(total))
                .addOnClickListener(R.id.tv_store_name)
                .addOnClickListener(R.id.colub);

        // Each numeric field gets a DecimalInputTextWatcher built with the limits 8 and 3, and its
        // callback reports the new text. The index is looked up when the edit happens, not when
        // the row was bound.
        DecimalInputTextWatcher tw1 = new DecimalInputTextWatcher(et3, 8, 3, new DecimalInputTextWatcher.onWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                listener.onEt3(s.toString(),getItemPosition(item));
            }
        });
        DecimalInputTextWatcher tw2 = new DecimalInputTextWatcher(et5, 8, 3, new DecimalInputTextWatcher.onWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                listener.onEt5(s.toString(),getItemPosition(item));
            }
        });
        // The remark watcher reports from onTextChanged, so the listener gets the full text after
        // each change; the before and after hooks do nothing.
        TextWatcher tw3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onEtRemark(s.toString(),getItemPosition(item));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is added on focus and removed on blur, so the setText calls above do not
        // fire callbacks while the field is unfocused. Once editing starts, the cursor moves to
        // the end of the existing text.
        et3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    et3.addTextChangedListener(tw1);
                    et3.setSelection(et3.getText().length());
                }else{
                    et3.removeTextChangedListener(tw1);
                }
            }
        });
        et5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    et5.addTextChangedListener(tw2);
                    et5.setSelection(et5.getText().length());
                }else{
                    et5.removeTextChangedListener(tw2);
                }
            }
        });
        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etRemark.addTextChangedListener(tw3);
                }else{
                    etRemark.removeTextChangedListener(tw3);
                }
            }
        });
    }
    /**
     * Finds the item with indexOf, so matching uses the bean's equals and returns the first match.
     * It returns -1 when the bean is null, when the data list is null or empty, or when the bean
     * is not in the list.
     */
    public int getItemPosition(CostCardResponse.CoastBean.CostdetailBean costdetailBean) {
        int position = -1;
        if (costdetailBean != null && mData != null && !mData.isEmpty()) {
            position = mData.indexOf(costdetailBean);
        }
        return position;
    }

    /**
     * Callbacks for the three editable fields. Each receives the field's full current text and the
     * row index from getItemPosition, which can be -1.
     */
    public interface onEditListener{
        void onEt3(String num, int position);
        void onEt5(String num, int position);
        void onEtRemark(String string, int position);
    }
    /**
     * Set through setOnEdit; the watchers call it directly whenever a focused field changes.
     */
    onEditListener listener;
    public void setOnEdit(onEditListener listener){
        this.listener=listener;
    }
}
