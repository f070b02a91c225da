/*
 * Edits a dish's list of specs, with one form row per SpecailBean, and writes every edit straight
 * back into the bound item. Spec-name taps, scan taps and default toggles go to the OneListener.
 * Price, cost, member price, barcode and minimum order count are stored by text watchers and
 * button callbacks. In takeaway mode the row edits the delivery price, hides the member price and
 * barcode, and marks the item with delivery flag "1". Only the last row shows the add button, the
 * first row shows no delete icon, and add and delete taps reach the adapter's child-click
 * listener.
 */
package com.alvolio.manage.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.interfaces.OneListener;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalViewMember;

import java.util.List;

public class DishGuiGeAdapter extends BaseQuickAdapter<SpecailBean, BaseViewHolder> {

    private BaseVcActivity mActivity = null;
    /**
     * Receives spec-name taps, scan requests and default-switch changes. It is called without a
     * null check, so it must be set before the user can tap these controls.
     */
    private OneListener<SpecailBean> oneListener;
    //是否是 外卖
    private boolean isTakeaway = false;

    public void setOneListener(OneListener<SpecailBean> oneListener) {
        this.oneListener = oneListener;
    }

    public DishGuiGeAdapter(boolean tag, BaseVcActivity mActivity, @Nullable List<SpecailBean> data) {
        super(R.layout.item_dish_guige,data);
        this.mActivity = mActivity;
        // When tag is true, every row is bound in takeaway mode.
        this.isTakeaway = tag;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecailBean item) {
        // This row index drives the row label, which rows show add and delete, and the index
        // passed to the scan and switch callbacks.
        int position = holder.getAdapterPosition();
        // 商品二维码
        ImageView dish_qr_tip = holder.getView(R.id.dish_qr_tip);
        EditText et_dish_qr_value = holder.getView(R.id.dish_qr);
        ImageView dish_qr_scan = holder.getView(R.id.dish_qr_scan);
        LinearLayout ll_code = holder.getView(R.id.dish_qr_layout);
        View ll_code_line = holder.getView(R.id.dish_qr_line);
        //默认
        IosSwitch switchCompat = holder.getView(R.id.item_switch);
        //规格名称
        ItemSelectedAndEditView itemGuige = holder.getView(R.id.item_guige);
        //现价
        ItemSelectedAndInputDecimalView itemPrice = holder.getView(R.id.item_price);
        //会员价 外卖不显示
        ItemSelectedAndInputDecimalViewMember itemMemberPrice = holder.getView(R.id.item_member_price);

        /** 外卖 不显示会员价格 **/
        if(isTakeaway){
            itemMemberPrice.setVisibility(View.GONE);
            /** 外卖  不显示二维码 */
            //外卖 二维码布局和分割线隐藏
            ll_code.setVisibility(View.GONE);
            ll_code_line.setVisibility(View.GONE);
        }

        /* 非最后一个规格隐藏分割线 */
        if(position != mData.size()-1 ){
            ll_code_line.setVisibility(View.GONE);
        }

        //成本价
        ItemSelectedAndInputDecimalView itemCostPrice = holder.getView(R.id.item_cost_price);
        //起售份
        CustomShopButton itemQishou = holder.getView(R.id.item_num_btn_qishou);
        //规格名称
        itemGuige.setValue(item.getSpec_unit());
        if(isTakeaway){
            // In takeaway mode, binding itself writes the delivery flag into the item, so every
            // shown spec is marked even before any edit.
            item.setDelivery_flag("1");
            itemPrice.setName(mActivity.getString(R.string.takeaway_price_hint));
            itemPrice.setValue(StringUtils.formatMoneyNoPre(item.getDelivery_price()));
        }else {
            itemPrice.setValue(StringUtils.formatMoneyNoPre(item.getSpec_price()));
        }
        //会员价
        if(item.getMember_price() < 0){
            itemMemberPrice.setValue("");
        }else {
            itemMemberPrice.setValue(StringUtils.formatMoneyNoPre(item.getMember_price()));
        }

        itemCostPrice.setValue(StringUtils.formatMoneyNoPre(item.getSpec_cost()));
        itemQishou.setCount(item.getLeast_number());
        // The minimum order count stays between 1 and 99.
        itemQishou.setMaxCount(99);
        itemQishou.setMinCount(1);
        itemQishou.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                item.setLeast_number(item.getLeast_number()+1);
                itemQishou.addSucess();
            }

            @Override
            public void onClickDel() {
                // At a count of 1, a decrement tap changes nothing, so least_number never drops
                // below 1 here.
                if(itemQishou.getCount()==1){
                    return;
                }
                item.setLeast_number(item.getLeast_number()-1);
                itemQishou.delSucess();
            }
        });
        //规格名称
        itemGuige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneListener.onChangeListener(item);
            }
        });
        //现价
        itemPrice.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String price = itemPrice.getEt_value().getText().toString().trim();
                //清空输入时不解析
                if(StringUtils.isEmpty(price)){
                    return;
                }
                // The parsed value is always stored as spec_price, even in takeaway mode. In
                // takeaway mode the same trimmed text is also stored as the delivery price.
                item.setSpec_price(Float.parseFloat(price));
                if(isTakeaway){
                    item.setDelivery_price(itemPrice.getEt_value().getText().toString().trim());
                }
            }
        });
        //成本价
        itemCostPrice.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
               String cost = itemCostPrice.getEt_value().getText().toString().trim();
               //清空输入时不解析
               if(StringUtils.isEmpty(cost)){
                   return;
               }
               item.setSpec_cost(Float.parseFloat(cost));
            }
        });
        //会员价
        itemMemberPrice.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String member = itemMemberPrice.getEt_value().getText().toString().trim();
                // An empty member price stores -1, the value the binding above shows as an empty
                // field, so clearing the field and rebinding gives the same empty field.
                if(StringUtils.isEmpty(member)){
                    item.setMember_price(-1);
                }else {
                    item.setMember_price(Float.parseFloat(member));
                }
            }
        });
        //添加
        holder.setVisible(R.id.item_add_guige,position==mData.size()-1);
        //删除
        ImageView deleteImage = holder.getView(R.id.item_delete);
        // The first spec has no delete icon. INVISIBLE keeps the icon's space in the layout.
        deleteImage.setVisibility(position>0?View.VISIBLE : View.INVISIBLE);
        holder.addOnClickListener(R.id.item_delete);
        holder.addOnClickListener(R.id.item_add_guige);
        // Holders are never recycled, so the watchers and listeners added on each bind, which
        // capture this item, are not carried over into a row bound to another spec.
        holder.setIsRecyclable(false);
        // Stores the item as a tag on the row layout, so it can be looked up from the view.
        holder.setTag(R.id.ll_item,item);

        // The barcode is filled in before its watcher is attached, so setting it here does not
        // write back into the item.
        et_dish_qr_value.setText(StringUtils.getStringText(item.getBar_code()));

        dish_qr_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showTipsPopuWindow(mActivity.getString(R.string.dish_qr_pop_tip), dish_qr_tip);
            }
        });

        et_dish_qr_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change stores the trimmed barcode, including an empty one.
                item.setBar_code(s.toString().trim());
            }
        });

        dish_qr_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneListener.onScan(position);
            }
        });

        //默认
        switchCompat.setChecked(item.getDefault_choice() == 1 ? true : false);
        switchCompat.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean choose) {
                item.setDefault_choice(choose == true ? 1 : 0);
                oneListener.onSwitch(position,choose);
            }
        });
        //标识
        holder.setText(R.id.item_tip,mActivity.getString(R.string.guige1)+" "+(position+1));
    }

    /**
     * Finds the given spec in the bound list by equals. Returns -1 for a null item, a null or
     * empty list, or an item not in the list.
     */
    private int getItemPosition(SpecailBean sourceItem) {
        if (null == sourceItem) {
            return -1;
        }
        if (null == mData || mData.isEmpty()) {
            return  -1;
        }
        return mData.indexOf(sourceItem);
    }

}
