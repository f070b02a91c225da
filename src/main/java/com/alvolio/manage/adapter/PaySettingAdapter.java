/*
 * Shows takeaway payment settings, one row per TakeawayPay. Each row has a localized name and a
 * check icon that reflects the enabled and checked-out flags. The language code given to the
 * constructor picks the name field, and isDict controls whether the name is visible. Every bind
 * also clears the note, the type image and the layout background, so reused rows carry no
 * leftovers.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.TakeawayPay;

import java.util.ArrayList;
import java.util.List;

public class PaySettingAdapter extends BaseQuickAdapter<TakeawayPay, BaseViewHolder> {


    private Activity mActivity = null;
    private List<Integer> icons = new ArrayList<>();
    /**
     * Must be non-null, because convert calls equals on it.
     */
    private String language;

    public boolean isDict() {
        return isDict;
    }

    public void setDict(boolean dict) {
        isDict = dict;
    }

    /**
     * Defaults to true; a change from setDict only shows once rows are rebound.
     */
    private boolean isDict = true;
    public PaySettingAdapter(String language, Activity activity, @Nullable List<TakeawayPay> data) {
        super(R.layout.item_pay_setting_rv, data);
        this.mActivity = activity;
        this.language = language;
        setIcons();
    }


    /**
     * Index = wallet_sort - 200, so 200 is touchgo and 209 is cash; 14 entries in all.
     */
    private void setIcons(){
        icons.add(R.mipmap.icon_type_touchgo);
        icons.add(R.mipmap.icon_type_boost);
        icons.add(R.mipmap.icon_type_grabpay);
        icons.add(R.mipmap.icon_type_qrpay);
        icons.add(R.mipmap.icon_type_mcash);
        icons.add(R.mipmap.icon_type_unionpay);
        icons.add(R.mipmap.icon_type_alipay);
        icons.add(R.mipmap.icon_type_wechatpay);
        icons.add(R.mipmap.icon_type_takeout);
        icons.add(R.mipmap.icon_type_cash);
        icons.add(R.mipmap.icon_type_bankcard);
        icons.add(R.mipmap.icon_type_scan);
        icons.add(R.mipmap.icon_type_mjoy_v);
        icons.add(R.mipmap.icon_type_other);
    }


    /**
     * Redraws every row from the current data.
     */
    private void reloadData(){
        notifyDataSetChanged();
    }

    /**
     * True for wallet_sort 200 to 213; for example, 203 gives index 3 (qrpay), while 199 or 214
     * gives false.
     */
    private boolean getSize(TakeawayPay bean) {
        return (bean.getWallet_sort() >= 200 && (bean.getWallet_sort() - 200) < icons.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeawayPay item) {

        String name = "";
        int check=0;
        // "en" picks the English name and "zh" the Chinese one; any other code falls back to
        // dict_name_my.
        if(language.equals("en")){
            name=item.getDict_name_en();
        }else if(language.equals("zh")){
            name=item.getDict_name_cn();
        }else{
            name=item.getDict_name_my();
        }


        // Only "1" counts as enabled, and a null enable value gets the grey icon.
        if("1".equals(item.getEnable())){
            check= item.isCheckOut() ? R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false;
        }else{
            check= R.mipmap.icon_normal_check_false_gray;
        }

        Logger.d(item.toString());
        // The check icon is the only child whose clicks reach the adapter's listener.
        helper
                .setText(R.id.item_name, name).setVisible(R.id.item_name,isDict)
                .setText(R.id.item_note,"")
                .setImageResource(R.id.check_type, check)
                .setImageResource(R.id.item_type_img, 0)
                .setVisible(R.id.item_type_img, false)
                .setBackgroundRes(R.id.item_type_layout,0)
                .addOnClickListener(R.id.check_type);

        LinearLayout docal=helper.getView(R.id.item_type_layout);



    }
}
