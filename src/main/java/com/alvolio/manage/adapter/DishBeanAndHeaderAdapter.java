/*
 * Shows the dishes of a list of categories as one flat list under sticky headers, plus an optional
 * footer row at the end. setCategoryList flattens each category's dishes, in category order, into
 * dishBeanList, so a flat position maps back to its category by summing category sizes. Header ids
 * come from each dish's second-level type, so consecutive dishes sharing that type sit under one
 * header, which is labelled with the category's name. Rows show name, stock, price and member
 * price. Row and checkbox taps go to the OnAdapterClickListener along with the position bound at
 * that time.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.interfaces.OnAdapterClickListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.DishListResponse.DishSimpleVOSBean;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class DishBeanAndHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * 普通布局 / 更多布局
     */
    private static final int NORMAL_VIEW = 0;
    /**
     * View type of the extra last row, which is added once the dish count reaches showNumDishs.
     */
    private static final int FOOT_VIEW = 1;

    private Context mContext;
    private List<DishListResponse> categoryList;
    /**
     * Flat list of dishes across all categories; row positions index into it. Its order must match
     * categoryList, because getSortType finds a dish's category by summing category sizes.
     */
    private List<DishSimpleVOSBean> dishBeanList = new ArrayList<>();
    /**
     * Dish count at which the footer row is added: 3 by default, 5 in dish selection mode.
     */
    private int showNumDishs = 3;//首次显示多少个

    //是否是选择菜品
    private boolean mIsSelectDish = false;

    private OnAdapterClickListener mOnAdapterClickListener = null;


    public DishBeanAndHeaderAdapter(Context mContext, List<DishListResponse> categoryList) {
        this.mContext = mContext;
        setCategoryList(categoryList);
    }

    public DishBeanAndHeaderAdapter(Context mContext, List<DishListResponse> categoryList,boolean isSelectDish) {
        this.mContext = mContext;
        setCategoryList(categoryList);
        this.mIsSelectDish = isSelectDish;
        // Selection mode raises the footer threshold to 5. During binding it also hides the right
        // arrow and inflates the other footer layout.
        if(this.mIsSelectDish){
            showNumDishs = 5;
        }
    }

    public List<DishSimpleVOSBean> getDishBeanList() {
        return dishBeanList;
    }

    /**
     * Replaces the list object that rows read from, without refreshing the view. A later
     * setCategoryList clears and refills whichever list is held here.
     */
    public void setDishBeanList(List<DishSimpleVOSBean> dishBeanList) {
        this.dishBeanList = dishBeanList;
    }

    /**
     * Rebuilds the flat list from scratch: clears it, appends every non-null dish list in category
     * order, then refreshes all rows. categoryList itself must not be null.
     */
    public void setCategoryList(List<DishListResponse> categoryList) {
        this.categoryList = categoryList;
        dishBeanList.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            if (dishBeanList != null) {
                if(categoryList.get(i).getDishSimpleVOS() != null){
                    dishBeanList.addAll(categoryList.get(i).getDishSimpleVOS());
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<DishListResponse> getCategoryList() {
        return categoryList;
    }

    @Override
    public int getItemCount() {
        // Adds one footer row once there are at least showNumDishs dishes. With a threshold of 3,
        // two dishes give 2 rows, while three dishes give 4 rows, the last being the footer.
        return dishBeanList.size()>= showNumDishs ? dishBeanList.size() + 1 : dishBeanList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky header library groups adjacent rows with equal ids, so consecutive dishes of
        // one second-level type share a header. The footer row gets -1.
        return getHeardType(position);
    }

    /**
     * 获取属于哪个大类别
     * @param position
     * @return
     */
    public int getSortType(int position){
        // Walks the categories, adding up their dish counts until the running total passes
        // position, and returns that category's index. With sizes 2, null and 3, position 3 gives
        // a total of 2 at index 0, still 2 at index 1, and 5 at index 2, so 2 is returned. A
        // position past all dishes gives -1.
        int typeSize = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            List<DishSimpleVOSBean> dishSimpleVoBean = categoryList.get(i).getDishSimpleVOS();
                if(dishSimpleVoBean != null){
                    typeSize += dishSimpleVoBean.size();
                }
                if(position <= typeSize -1){
                    return i;
                }
        }
        return -1;
    }

    /**
     * Returns the second-level type of the dish at position, or -1 when the list is empty or the
     * position is the footer past the last dish.
     */
    public int getHeardType (int position){
        if(dishBeanList.size()>0){
            if(position <= dishBeanList.size() -1){
                return dishBeanList.get(position).getDish_second_type();
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer appears exactly when getItemCount added the extra row. With a threshold of 3,
        // three dishes give 4 rows and row 3 is the footer, while two dishes give 2 rows and no
        // footer.
        if(getItemCount() > showNumDishs){
            if(position == getItemCount()-1){
                return FOOT_VIEW;
            }
        }
        return NORMAL_VIEW;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_team_list, parent, false);
        return new HeaderViewHolder(view);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.mOnAdapterClickListener = onAdapterClickListener;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tv =  (TextView) holder.itemView;
        //二级类别，0 == 其它
        int type_second = getHeardType(position);
        //所属大类别
        int type = getSortType(position);
        L.d("===>heardType="+type_second);
        // Type 0 always gets the fixed "other" label. Any other type is labelled from its category
        // instead.
        if(type_second == 0){
            tv.setText(mContext.getString(R.string.dish_list_type_5));
        }else{
            //二级菜品类别名称  不为空显示
            String type_name_en = categoryList.get(type).getType_name_en();
            String type_name = categoryList.get(type).getType_name();
            if(StringUtils.isNotEmpty(type_name_en)){
                type_name = String.format("%s   %s",type_name_en,type_name);
            }
            // When both names are empty the header falls back to the "other" label.
            if (StringUtils.isEmpty(type_name)) {
                tv.setText(mContext.getString(R.string.dish_list_type_5));
            }else {
                tv.setText(type_name);
            }
        }
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent,int ViewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ViewType == NORMAL_VIEW ? R.layout.item_team : mIsSelectDish ? R.layout.item_team_nomore1 : R.layout.item_team_nomore, parent, false);
        return new ContentViewHolder(view,ViewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer row has no dish behind it and keeps its layout as inflated.
        if(dishBeanList.size()>= showNumDishs){
            if(position==getItemCount()-1){
                return;
            }
        }
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        //圆角阴影
        contentHolder.itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        //菜品名称
        contentHolder.itemTitle.setText(dishBeanList.get(position).getDish_name());

        DishSimpleVOSBean dishSimpleVOSBean = dishBeanList.get(position);
        /* 库存 */
        int dishCount = dishSimpleVOSBean.getDish_inventory();
        //>=0  ; <0 无限
        if(dishCount>=0){
            contentHolder.itemInfo.setText(String.format(mContext.getString(R.string.venty_model),dishCount+""));
        }else {
            contentHolder.itemInfo.setText(mContext.getString(R.string.venty_model_wuxian));
        }
        //规格信息
        String spec_detail = dishSimpleVOSBean.getSpec_detail();
        // When weight spec is "2" and spec JSON is present, the first parsed spec supplies the
        // price and member price, and an empty spec array shows zero for both. Every other dish
        // uses its own prices. In both branches a member price below zero shows as "--".
        if(StringUtils.isNotEmpty(dishSimpleVOSBean.getWeight_spec()) && dishSimpleVOSBean.getWeight_spec().equals("2")
                && StringUtils.isNotEmpty(spec_detail)){
            List<SpecailBean> specList = JSON.parseArray(spec_detail,SpecailBean.class);
            if(specList.size()>0){
                //价格 币种格式
                contentHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(specList.get(0).getSpec_price()));
                //会员价
                if(specList.get(0).getMember_price() < 0){
                    contentHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model),"--"));
                }else {
                    contentHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model),StringUtils.formatMoneyNoPreWithRegx(specList.get(0).getMember_price())));

                }
            }else {
                //价格 币种格式
                contentHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(0f));
                contentHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model),StringUtils.formatMoneyNoPreWithRegx(0f)));
            }
        }else {
            //价格
            contentHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(dishSimpleVOSBean.getDish_price()));
            //会员价
            if(dishSimpleVOSBean.getMember_price() < 0){
                contentHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model),"--"));
            }else {
                contentHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model),StringUtils.formatMoneyNoPreWithRegx(dishSimpleVOSBean.getMember_price())));
            }
        }
        contentHolder.itemArrowRight.setVisibility(mIsSelectDish ? View.GONE : View.VISIBLE);
        //菜品  选择项
        contentHolder.itemChecked.setChecked(dishSimpleVOSBean.getSeleted());
        //图片
        ImageLoaderHelper.getInstance().loadDish(mContext,dishBeanList.get(position).getWeight_spec(),dishBeanList.get(position).getDish_image(),contentHolder.itemAvatar);
        contentHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAdapterClickListener != null){
                    // Reports the position captured when this row was bound.
                    mOnAdapterClickListener.onItemClick(position, v);
                }
            }
        });
        contentHolder.itemChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAdapterClickListener != null){
                    mOnAdapterClickListener.onCheckedClick(position);
                }
            }
        });
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView itemTitle;
        TextView itemInfo;
        TextView itemPrice;
        TextView itemMemberPrice;
        ImageView itemAvatar;
        ImageView itemArrowRight;
        RelativeLayout rlItem;
        CheckBox itemChecked;
        QMUILinearLayout itemLayout;
        /**
         * Set only for footer rows. The other fields are set only for normal rows, so they stay
         * null in a footer holder.
         */
        RelativeLayout footView;

        public ContentViewHolder(View itemView,int ViewType) {
            super(itemView);
            if(ViewType == NORMAL_VIEW){
                itemTitle = itemView.findViewById(R.id.item_name);
                itemPrice = itemView.findViewById(R.id.item_price);
                itemMemberPrice = itemView.findViewById(R.id.item_member_price);
                itemInfo = itemView.findViewById(R.id.item_info);
                itemAvatar = itemView.findViewById(R.id.item_avatar);
                itemArrowRight = itemView.findViewById(R.id.item_arrow_right);
                itemChecked = itemView.findViewById(R.id.item_checked);
                itemLayout = itemView.findViewById(R.id.ll_item);
                rlItem = itemView.findViewById(R.id.rl_item);
            }else if(ViewType == FOOT_VIEW){
                footView = (RelativeLayout) itemView;
            }
        }
    }
}
