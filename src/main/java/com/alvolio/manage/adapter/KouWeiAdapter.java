/*
 * Binds each taste group with a localized name followed by a colon, a switch for whether the group
 * is mandatory, and a flow layout of the group's options. When need_i18n is above zero, the
 * language picks the en or zh name, and any other language picks the _my name; otherwise the plain
 * name is used. Each option is shown as a disabled check box, and options priced above zero get
 * the formatted price after their name. Toggling the switch writes "1" or "0" back into the item.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.TasteItem;
import com.alvolio.manage.net.response.TasteSonItem;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.IosSwitch;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述：口味选择适配器
 */
public class KouWeiAdapter extends BaseQuickAdapter<TasteItem, BaseViewHolder> {
    private Activity mActivity;
    /**
     * Replaced in the constructor by the saved locale and read only then, so a later locale change
     * is not seen by an existing adapter.
     */
    private String language = "en";

    public KouWeiAdapter(Activity mActivity, @Nullable List<TasteItem> data) {
        super(R.layout.item_dish_kouwei, data);
        this.mActivity = mActivity;
        language = SPUtil.getLocaleStr();
    }

    @Override
    protected void convert(BaseViewHolder helper, TasteItem item) {
        String city_code_t;
        // For example, a language of "zh" shows taste_name_zh, and any value other than "en" or
        // "zh" shows taste_name_my.
        if (item.getNeed_i18n() > 0) {
            if (language.equals("en")) {//en
                city_code_t = StringUtils.getStringText(item.getTaste_name_en());
            } else {
                city_code_t = language.equals("zh") ? StringUtils.getStringText(item.getTaste_name_zh()) : StringUtils.getStringText(item.getTaste_name_my());
            }
        } else {
            city_code_t = StringUtils.getStringText(item.getTaste_name());
        }
        //口味
        helper.setText(2131297550, StringUtils.getStringText(city_code_t) + ":")
                .addOnClickListener(R.id.item_tip);

        //是否必选switch
        IosSwitch itemSwitch = helper.getView(R.id.item_switch);
        //口味 是否必选， 0 否 1是
        itemSwitch.setChecked(StringUtils.getStringText(item.getMandatory()).equals("1"));
        itemSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isChecked) {
                item.setMandatory(isChecked?"1":"0");
            }
        });
        //口味 list
        TagFlowLayout mTagFlowLayout = helper.getView(R.id.flow_taste_tag);

        // A new tag adapter is built on every bind from the group's option list, so the chips
        // always match the item now bound.
        mTagFlowLayout.setAdapter(new TagAdapter<TasteSonItem>(item.getTaste_List()) {
            @Override
            public View getView(FlowLayout parent, int i, TasteSonItem bean) {
                LinearLayout layout;
                // The view is inflated against the flow layout with attachToRoot false; the flow
                // layout adds the returned view itself.
                layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_taste_tag_nocheck, mTagFlowLayout, false);
                String name;
                if (bean.getNeed_i18n() > 0) {
                    if (language.equals("en")) {//en
                        name = StringUtils.getStringText(bean.getName_en());
                    } else {
                        name = language.equals("zh") ? StringUtils.getStringText(bean.getName_zh()) : StringUtils.getStringText(bean.getName_my());
                    }
                } else {
                    name = StringUtils.getStringText(bean.getName());
                }
                // compareTo returning 1 means strictly above zero: a price of "0" shows the name
                // alone, while "2.5" appends the formatted price.
                if (new BigDecimal(StringUtils.getStringZero(bean.getThe_price())).compareTo(BigDecimal.ZERO) == 1) {
                    name = name + " " + StringUtils.formatMoneyNoPre(bean.getThe_price());
                }
                CheckBox mTagCB = layout.findViewById(R.id.check_check);
                // Disabled check boxes only display the option and take no taps.
                mTagCB.setEnabled(false);
                mTagCB.setText(name);
                return layout;
            }
        });

    }
}
