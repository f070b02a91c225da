/*
 * Shows a flat list of dishes under sticky category headers, with one footer row appended once the
 * list reaches a size threshold. Dish rows come from dishBeanList, while header titles and checked
 * states come from categoryList. Header lookup by position assumes the flat list is the
 * categories' dish lists joined in the same order. The threshold is 3, or 5 in select-dish mode,
 * and it also picks which footer layout is inflated. Clicks on a row or its checkbox are forwarded
 * with the bound position to the listener set through setOnAdapterClickListener.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.ThreeStateCheckBoxRight;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 团餐菜品列表adapter
 */
public class SelectDishBeanAndHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Its order must match dishBeanList: category i covers the next getDishSimpleVOS().size()
     * positions of the flat list.
     */
    private List<DishListResponse> categoryList;
    private List<DishListResponse.DishSimpleVOSBean> dishBeanList = new ArrayList<>();   // 菜谱菜品列表
    private Context mContext;

    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;

    /**
     * Minimum dish count for the footer row to appear; the constructor raises it to 5 in
     * select-dish mode.
     */
    private int showNumDishs = 3;

    private boolean mIsSelectDish = false;

    public List<DishListResponse.DishSimpleVOSBean> getDishBeanList() {
        return dishBeanList;
    }

    /**
     * Unlike setCategoryList, this does not notify the RecyclerView, so the caller must refresh
     * the view itself.
     */
    public void setDishBeanList(List<DishListResponse.DishSimpleVOSBean> dishBeanList) {
        this.dishBeanList = dishBeanList;
    }

    boolean isShowSpec = true;
    public SelectDishBeanAndHeaderAdapter(Context context, List<DishListResponse> data, List<DishListResponse.DishSimpleVOSBean> dishSimpleVOSBeans, boolean isSelectDish, boolean showSpec) {
        mContext = context;
        isShowSpec = showSpec;
        setCategoryList(data, dishSimpleVOSBeans);
        mIsSelectDish = isSelectDish;
        if (mIsSelectDish) {
            showNumDishs = 5;
        }
    }


    /**
     * Replaces both lists together and redraws everything, keeping headers and rows consistent
     * with each other.
     */
    public void setCategoryList(List<DishListResponse> list, List<DishListResponse.DishSimpleVOSBean> dishSimpleVOSBeans) {
        categoryList = list;
        dishBeanList = dishSimpleVOSBeans;
        this.notifyDataSetChanged();
    }

    public List<DishListResponse> getCategoryList() {
        return categoryList;
    }

    @Override
    public int getItemCount() {
        // Example with a threshold of 3: three dishes give 4 items with the footer last, while two
        // dishes give 2 items and no footer.
        return dishBeanList.size() >= showNumDishs ? dishBeanList.size() + 1 : dishBeanList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive positions with the same dish second type share one sticky header; the footer
        // position gets -1.
        return getHeardType(position);
    }

    /**
     * Walks the categories, summing their dish counts until pos falls inside the running total.
     * Example: with category sizes 2 and 3, pos 0–1 gives 0, pos 2–4 gives 1, and pos 5 gives -1.
     * A null dish list counts as zero.
     */
    public int getSortType(int pos) {
        int prePos = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            List<DishListResponse.DishSimpleVOSBean> beans = categoryList.get(i).getDishSimpleVOS();
            if(beans!=null){
                prePos += beans.size();
            }
            if (pos <= prePos - 1) {
                return i;
            }
        }
        return -1;
    }

    public int getHeardType(int pos) {
        // Returns -1 for an empty list and for the footer position, which lies one past the last
        // dish.
        if (dishBeanList.size() <= 0 || pos > dishBeanList.size() - 1) {
            return -1;
        }
        return dishBeanList.get(pos).getDish_second_type();
    }


    /**
     * This matches getItemCount: the count exceeds the threshold only when the footer was added,
     * so the last position is then the footer.
     */
    public int getItemViewType(int position) {
        if (getItemCount() > showNumDishs && position == getItemCount() - 1) {
            return FOOT_VIEW;
        }
        return NORMAL_VIEW;
    }

    /**
     * 创建Header ViewHolder
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_team_select_dish_list, parent, false);
        return new HeaderViewHolder(view);
    }

    private OnAdapterClickListener mOnAdapterClickListener = null;
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mOnAdapterClickListener = listener;
    }

    /**
     * 绑定Header View的数据
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, final int postion) {
        HeaderViewHolder holder = (HeaderViewHolder) viewholder;

        int heardType = getHeardType(postion);
        int sortType = getSortType(postion);
        L.d("===>heardType=" + heardType);
        // A second type of 0, or a position outside every category, shows the default type title
        // with no checkbox.
        if (heardType == 0 || sortType == -1) {
            holder.itemTitle.setText(mContext.getString(R.string.dish_list_type_5));
            holder.itemChecked.setVisibility(View.GONE);
        } else {
            holder.itemChecked.setVisibility(View.VISIBLE);
            DishListResponse bean = categoryList.get(sortType);

            String enName = bean.getType_name_en();
            String cnName = bean.getType_name();

            // Example: English "Soup" with a Chinese name gives "Soup   " followed by the Chinese
            // name (three spaces); with no English name, the Chinese name is used alone.
            String title = cnName;
            if (StringUtils.isNotEmpty(enName)) {
                title = String.format("%s   %s", enName, cnName);
            }

            // Falls back to the default title when neither name yields text.
            if (StringUtils.isEmpty(title)) {
                holder.itemTitle.setText(mContext.getString(R.string.dish_list_type_5));
            } else {
                holder.itemTitle.setText(title);
            }

            // The header checkbox mirrors the category's own checked flag, not the selection state
            // of its dishes.
            holder.itemChecked.setChecked(bean.getChecked());
        }
    }

    /**
     * Header ViewHolder
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder{
        /**
         * Both views are looked up once here and reused on every onBindHeaderViewHolder.
         */
        TextView itemTitle;
        ThreeStateCheckBoxRight itemChecked;

        public HeaderViewHolder(View view) {
            super(view);

            itemTitle = (TextView)view.findViewById(R.id.item_title);
            itemChecked = (ThreeStateCheckBoxRight)view.findViewById(R.id.item_checked);
        }
    }

    /**
     * 创建内容View
     */
    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int viewId = 0;
        if (viewType == NORMAL_VIEW) {
            viewId = R.layout.item_select_dish_team;
        } else if (viewType == FOOT_VIEW) {
            // The footer layout depends on select-dish mode; normal rows always use the same dish
            // layout.
            viewId = mIsSelectDish ? R.layout.item_team_nomore1 : R.layout.item_team_nomore;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewId, parent, false);
        return new ContentViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer row has no dish fields to fill, and its position is one past the end of
        // dishBeanList, so binding stops here.
        if (dishBeanList.size() >= showNumDishs && position == getItemCount() - 1) {
            return;
        }
        final ContentViewHolder viewHolder = (ContentViewHolder) holder;

        viewHolder.itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        viewHolder.itemTitle.setText(dishBeanList.get(position).getDish_name());

        DishListResponse.DishSimpleVOSBean dishSimpleVOSBean = dishBeanList.get(position);
        int vents = dishSimpleVOSBean.getDish_inventory(); // 得到库存
        // A stock above 0 is shown as a count; 0 or less shows the unlimited-stock text instead.
        if(vents>0){
            viewHolder.itemInfo.setText(String.format(mContext.getString(R.string.venty_model), vents + ""));
        }else{
            viewHolder.itemInfo.setText(mContext.getString(R.string.venty_model_wuxian));
        }

        // weight_spec为2时，价格取规格详情中的第一个规格
        String specifications = dishSimpleVOSBean.getSpec_detail(); // 规格详情，json格式
        float dish_price = 0.0f; //菜品价格
        // For weight_spec "2" with non-empty spec JSON, price, member price and spec unit come
        // from the first parsed spec. An empty parsed array falls back to a price of 0.
        if (StringUtils.isNotEmpty(dishSimpleVOSBean.getWeight_spec())
                && dishSimpleVOSBean.getWeight_spec().equals("2")
                && StringUtils.isNotEmpty(specifications)) {
            List<SpecailBean> list = JSON.parseArray(specifications, SpecailBean.class);
            if(list.size() > 0){
                if (isShowSpec) {
                    viewHolder.itemChecked.setText(StringUtils.getStringText(list.get(0).getSpec_unit()));
                }
                viewHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(list.get(0).getSpec_price()));
                // A negative member price is shown as "--" instead of a number; the non-spec
                // branch below uses the same rule.
                if (list.get(0).getMember_price() < 0) {
                    viewHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model), "--"));
                }else{
                    viewHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(list.get(0).getMember_price())));
                }

            } else {
                // The checkbox text is cleared in every branch except the spec one, so a recycled
                // row does not keep another dish's spec unit.
                viewHolder.itemChecked.setText("");
                viewHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(dish_price));
                viewHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(dish_price)));
            }
        } else {
            viewHolder.itemChecked.setText("");
            viewHolder.itemPrice.setText(StringUtils.formatMoneyNoPreWithRegx(dishSimpleVOSBean.getDish_price()));
            if (dishSimpleVOSBean.getMember_price() < 0) {
                viewHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model), "--"));
            }else{
                viewHolder.itemMemberPrice.setText(String.format(mContext.getString(R.string.member_price_model), StringUtils.formatMoneyNoPreWithRegx(dishSimpleVOSBean.getMember_price())));
            }

        }
        // A disabled dish is drawn in the checkbox's middle state, so enabled and middle state are
        // always opposites.
        viewHolder.itemChecked.setChecked(dishSimpleVOSBean.getSeleted());
        viewHolder.itemChecked.setEnabled(dishSimpleVOSBean.getEnabled());
        viewHolder.itemChecked.setMiddleState(!dishSimpleVOSBean.getEnabled());

        // The weight_spec value is passed along with the image URL, so the loader can treat
        // weighed and unweighed dishes differently.
        ImageLoaderHelper.getInstance().loadDish(mContext,
                dishBeanList.get(position).getWeight_spec(),
                dishBeanList.get(position).getDish_image(),
                viewHolder.itemAvatar);

        //添加Item点击事件的实现
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAdapterClickListener != null) {
                    mOnAdapterClickListener.onItemClick(position, view);
                }
            }
        });


        viewHolder.itemChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAdapterClickListener != null) {
                    mOnAdapterClickListener.onCheckedClick(position);
                }
            }
        });
    }

    /**
     * 内容ViewHolder
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemPrice; // 价格
        TextView itemMemberPrice; // 会员价
        TextView itemInfo;
        ImageView itemAvatar;
        ThreeStateCheckBoxRight itemChecked;
        QMUILinearLayout itemLayout;
        RelativeLayout rlItem;
        /**
         * Only set for footer rows; the dish fields stay null there, which is why onBindViewHolder
         * returns early for the footer.
         */
        RelativeLayout footView; // 底部View

        /**
         * Only the views belonging to the given type are looked up, because the two layouts have
         * different children.
         */
        public ContentViewHolder(View itemView, int type) {
            super(itemView);
            if (type == NORMAL_VIEW) {
                itemTitle = (TextView) itemView.findViewById(R.id.item_title);
                itemPrice = (TextView) itemView.findViewById(R.id.item_price);
                itemMemberPrice = (TextView) itemView.findViewById(R.id.item_member_price);
                itemInfo = (TextView) itemView.findViewById(R.id.item_info);
                itemAvatar = (ImageView) itemView.findViewById(R.id.item_avatar);
                itemChecked = (ThreeStateCheckBoxRight) itemView.findViewById(R.id.item_checked);
                itemLayout = (QMUILinearLayout) itemView.findViewById(R.id.item_layout);
                rlItem = (RelativeLayout)itemView.findViewById(R.id.rl_item);
            } else if (type == FOOT_VIEW) {
                footView = (RelativeLayout) itemView;
            }
        }
    }
}
