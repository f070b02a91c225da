/*
 * Shows each dish as a shadowed card with name, stock, tag, price, member price, image and a check
 * box. Prices come from the first entry of the parsed spec_detail JSON when weight_spec is "2",
 * otherwise from the dish's own fields. Row and check box taps go to the child click listener, and
 * the box mirrors the item's selected flag.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.DictUtils;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class SecondDishListAdapter extends BaseItemDraggableAdapter<DishListResponse.DishSimpleVOSBean, BaseViewHolder> {

    private Activity mActivity=null;

    public SecondDishListAdapter(Activity mActivity, @Nullable List<DishListResponse.DishSimpleVOSBean> data) {
        super(R.layout.item_team, data);
        this.mActivity=mActivity;
    }


    @Override
    protected void convert(BaseViewHolder helper, DishListResponse.DishSimpleVOSBean item) {

        QMUILinearLayout qmll=helper.getView(R.id.rl_content);
        ImageView iv_management_picture=helper.getView(R.id.item_avatar);
        TextView teamServiceItemModelText=helper.getView(R.id.item_dish_tag);

        // Corner radius and shadow come from shared QMLayoutConstance values so every card looks
        // the same.
        qmll.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);

        helper.setText(R.id.item_title,item.getDish_name());

        //库存
        int dish_inventory = item.getDish_inventory();
        // Zero or more shows the count in the venty_model format; a negative stock uses the
        // venty_model_wuxian text.
        if (dish_inventory>=0){
            helper.setText(R.id.item_info,String.format(mActivity.getString(R.string.venty_model),dish_inventory+""));
        }else{
            helper.setText(R.id.item_info,mActivity.getString(R.string.venty_model_wuxian));
        }

        // The tag id is looked up in DictUtils only when present; an empty result hides the tag
        // view.
        String dish_tag_id = StringUtils.isNotEmpty(item.getDish_tag_id()) ? DictUtils.getInstance().getDishTagById(item.getDish_tag_id()) : "";

        if (StringUtils.isNotEmpty(dish_tag_id)) {
            teamServiceItemModelText.setVisibility(View.VISIBLE);
            teamServiceItemModelText.setText(dish_tag_id);
        } else {
            teamServiceItemModelText.setVisibility(View.GONE);
        }


        String spec_detail = item.getSpec_detail();
        // Uses spec prices only when weight_spec is "2" and spec_detail is non-empty; all other
        // cases fall to the dish's own price.
        if (StringUtils.isNotEmpty(item.getWeight_spec())&&item.getWeight_spec().equals("2")&&StringUtils.isNotEmpty(spec_detail)){
            List<SpecailBean> mSpceList = JSON.parseArray(spec_detail, SpecailBean.class);
            // An empty spec list shows 0 for both prices instead of reading index 0.
            if (mSpceList.size()>0) {
                helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(mSpceList.get(0).getSpec_price()));
                // A negative member price shows "--" in place of an amount.
                if (mSpceList.get(0).getMember_price() < 0) {
                    helper.setText(R.id.item_member_price, String.format(mActivity.getString(R.string.member_price_model), "--"));
                } else {
                    helper.setText(R.id.item_member_price, String.format(mActivity.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(mSpceList.get(0).getMember_price())));
                }
            }else{
                helper.setText(R.id.item_price,StringUtils.formatMoneyNoPreWithRegx(0f));
                helper.setText(R.id.item_member_price,String.format(mActivity.getString(R.string.member_price_model),StringUtils.formatMoneyNoPreWithRegx(0f)));
            }
        }else{
            helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(item.getDish_price()));
            // Same rule for the dish's own member price: negative shows "--".
            if (item.getMember_price()<0){
                helper.setText(R.id.item_member_price, String.format(mActivity.getString(R.string.member_price_model), "--"));
            }else{
                helper.setText(R.id.item_member_price, String.format(mActivity.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(item.getMember_price())));
            }
        }


        // Hidden for weight_spec "3" or "4"; visible otherwise, including when weight_spec is
        // empty.
        helper.setVisible(R.id.item_member_price, !(StringUtils.isNotEmpty(item.getWeight_spec()) &&(item.getWeight_spec().equals("3")|| item.getWeight_spec().equals("4"))));


        int servicesItemResId = item.getSeleted() ?  R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false;
        // weight_spec is passed to the loader along with the image.
        ImageLoaderHelper.getInstance().loadDish(mActivity,item.getWeight_spec(), item.getDish_image(), iv_management_picture);

        helper.addOnClickListener(R.id.rl_item);
        // The box state is set on every bind because rows are recycled and would keep an earlier
        // item's state.
        helper.addOnClickListener(R.id.item_checked).setChecked(R.id.item_checked, item.getSeleted());

    }
}
