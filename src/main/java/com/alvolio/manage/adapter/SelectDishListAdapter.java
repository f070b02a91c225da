/*
 * Renders a sectioned dish picker. Header rows show a category name with a group checkbox. Each
 * child row shows one dish's name, stock, tag, price, member price, image and a selection
 * checkbox. The base adapter calls convertHead or convert for each DishSection, and every tap is
 * forwarded to the one OnSelectDishAdapterClickListener given through the setter, together with
 * the position captured when the row was bound. Prices come from the first entry of a JSON spec
 * list when the weight spec is "2", and from the dish's own fields otherwise. The adapter itself
 * never writes checked state back into the data; it only reports taps.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.interfaces.OnSelectDishAdapterClickListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.DishSection;
import com.alvolio.manage.util.DictUtils;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.ThreeStateCheckBoxRight;

import java.util.List;

/**
 * Section adapter whose header rows carry a category and whose other rows carry one
 * DishSimpleVOSBean in DishSection.t.
 */
public class SelectDishListAdapter extends BaseSectionQuickAdapter<DishSection, BaseViewHolder> {
    private Activity mActivity = null;

    private boolean mIsSelectDish = false;

    /**
     * When true, spec-priced rows write the first spec's unit as the checkbox text; when false
     * that text is not set on that branch.
     */
    boolean isShowSpec=true;

    /**
     * May stay null; every click handler checks it before calling, so taps are silently ignored
     * until a listener is set.
     */
    private OnSelectDishAdapterClickListener mOnSelectDishAdapterClickListener = null;

    public SelectDishListAdapter(Activity activity, List<DishSection> data,boolean pIsSelectDish,boolean pIsShowSpec) {
        // BaseSectionQuickAdapter takes the row layout first and the header layout second.
        super(R.layout.item_select_dish_team, R.layout.header_team_select_dish_list, data);
        this.mActivity = activity;
        this.isShowSpec=pIsShowSpec;
        this.mIsSelectDish=pIsSelectDish;
    }

    public void setOnSelectDishAdapterClickListener(OnSelectDishAdapterClickListener listener) {
        this.mOnSelectDishAdapterClickListener = listener;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, final DishSection item) {
        // Captured at bind time, so the group click reports the header's position as of this bind.
        final int position = holder.getAdapterPosition();
        holder.setText(R.id.item_name, item.header);
        final ThreeStateCheckBoxRight itemChecked=((ThreeStateCheckBoxRight)holder.getView(R.id.item_checked));
        // A disabled group is shown in the checkbox's middle state, so enabled=false both blocks
        // taps and changes the look.
        itemChecked.setChecked(item.getDish().getChecked());
        itemChecked.setEnabled(item.getDish().getEnabled());
        itemChecked.setMiddleState(!item.getDish().getEnabled());
        // The tap hands over the section's whole dish list and the checkbox state read after the
        // tap, leaving the caller to apply it to every child.
        itemChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DishListResponse.DishSimpleVOSBean> reDataList=item.getDishBeanList();
                if (mOnSelectDishAdapterClickListener!=null){
                    mOnSelectDishAdapterClickListener.onGroupCheckedClick(position,reDataList,itemChecked.isChecked());
                }
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder holder, DishSection sectionBean) {
        final int position = holder.getAdapterPosition();
        // For non-header rows the dish lives in the section's t field.
        final DishListResponse.DishSimpleVOSBean item = sectionBean.t;

        QMUILinearLayout item_layout = holder.getView(R.id.item_layout);
        final ThreeStateCheckBoxRight itemChecked=((ThreeStateCheckBoxRight)holder.getView(R.id.item_checked));
        final ImageView itemAvatar = holder.getView(R.id.item_avatar);
        final TextView itemDishTag = holder.getView(R.id.item_dish_tag);
        RelativeLayout rlItem = holder.getView(R.id.rl_item);

        item_layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        holder.setText(R.id.item_name,item.getDish_name());
        int dishStock=item.getDish_inventory();
        // A positive stock is shown as a count through venty_model (stock 5 formats with "5");
        // zero or negative stock shows the venty_model_wuxian text instead.
        if (dishStock > 0) {
            holder.setText(R.id.item_info, String.format(mContext.getString(R.string.venty_model), dishStock + ""));

        } else {
            holder.setText(R.id.item_info, mContext.getString(R.string.venty_model_wuxian));
        }

        String dishTag="";
        // The tag is only looked up when a tag id is present; an empty result hides the tag view
        // with GONE so it takes no space.
        if (StringUtils.isNotEmpty(item.getDish_tag_id())){
            dishTag= DictUtils.getInstance().getDishTagById(item.getDish_tag_id());
        }
        if (StringUtils.isNotEmpty(dishTag)){
            itemDishTag.setVisibility(View.VISIBLE);
            itemDishTag.setText(dishTag);
        }else{
            itemDishTag.setVisibility(View.GONE);
        }

        String specDetail=item.getSpec_detail();
        // Weight spec "2" with non-empty spec_detail parses it as a JSON array of SpecailBean and
        // prices the row from the first entry; any other dish uses its own price fields.
        if (StringUtils.isNotEmpty(item.getWeight_spec())&&item.getWeight_spec().equals("2") &&StringUtils.isNotEmpty(specDetail)){
            List<SpecailBean> specailBeanList= JSON.parseArray(specDetail,SpecailBean.class);
            if (specailBeanList.size()>0){
                if(isShowSpec){
                    holder.setText(R.id.item_checked, StringUtils.getStringText(specailBeanList.get(0).getSpec_unit()));
                }
                holder.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(specailBeanList.get(0).getSpec_price()));

                // A negative member price means none is set, so "--" is shown; for example -1
                // gives "--", while 12.5 is formatted as money.
                if (specailBeanList.get(0).getMember_price()<0) {
                    holder.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), "--"));
                } else {
                    holder.setText(R.id.item_member_price,
                            String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(specailBeanList.get(0).getMember_price())));
                }

            }else{
                // An empty spec array such as "[]" clears the unit text and shows zero for both
                // prices.
                holder.setText(R.id.item_checked, "");
                holder.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(0.00f));

                holder.setText(R.id.item_member_price,
                        String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(0.00f)));

            }

        }else{
            // Clears the unit text so a recycled row that last showed a spec dish does not keep
            // its unit.
            holder.setText(R.id.item_checked, "");
            holder.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(item.getDish_price()));

            if (item.getMember_price()<0) {
                holder.setText(R.id.item_member_price, String.format(mContext.getString(R.string.member_price_model), "--"));
            } else {
                holder.setText(R.id.item_member_price,
                        String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(item.getMember_price())));
            }
        }

        // Weight spec "3" or "4" hides the member price that was just filled in above.
        if (StringUtils.isNotEmpty(item.getWeight_spec())&&(item.getWeight_spec().equals("3")||item.getWeight_spec().equals("4"))){
            holder.setVisible(R.id.item_member_price, false);
        }else{
            holder.setVisible(R.id.item_member_price, true);
        }

        itemChecked.setChecked(item.getSeleted());
        itemChecked.setEnabled(item.getEnabled());
        // As in the header, a disabled dish is shown in the middle state.
        itemChecked.setMiddleState(!item.getEnabled());
        // The loader also receives the weight spec, not just the image path.
        ImageLoaderHelper.getInstance().loadDish(mContext,item.getWeight_spec(),item.getDish_image(),itemAvatar);

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectDishAdapterClickListener!=null){
                    mOnSelectDishAdapterClickListener.onItemClick(position,item,v);
                }
            }
        });

        itemChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectDishAdapterClickListener!=null){
                    // The checked value is read after the tap, so the listener receives the state
                    // the checkbox has just moved to.
                    mOnSelectDishAdapterClickListener.onCheckedClick(position,item,itemChecked.isChecked());
                }
            }
        });

        // Box-type dishes hide both stock info and member price; other dishes only re-show
        // item_info, so member price keeps the visibility chosen above.
        if (StringUtils.getStringText(item.getWeight_spec()).equals(StringUtils.isBoxType)){
            holder.setVisible(R.id.item_info, false).setVisible(R.id.item_member_price, false);
        }else{
            holder.setVisible(R.id.item_info, true);
        }

    }

}
