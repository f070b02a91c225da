/*
 * Represents a meal group: the group's id, name, selection limits and its list of dishes, plus a
 * local checked flag. setMinMaxSourcePrice derives the lowest and highest possible total price of
 * a group choice from the dishes' prices, max_count and re_select. Its result lives in
 * minSourcePrice and maxSourcePrice, which keep their previous values until it is called again.
 */
package com.alvolio.manage.net.response;

import com.alvolio.manage.base.bean.InMealDishBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serializable, so the dish list travels with the group when the bean is passed on.
 */
public class MealGroupDishBean implements Serializable {

    private boolean isChecked = false; // 当前明细组是否选中

    // 明细分组下，料品的最大和最小原价
    private float minSourcePrice = 0.00f;
    /**
     * Both fields are derived values; they are only meaningful after setMinMaxSourcePrice has run
     * on the current dishes.
     */
    private float maxSourcePrice = 0.00f;
    
    /** 计算明细组中的料品最大价格和最小价格 **/
    public MealGroupDishBean setMinMaxSourcePrice() {
        // Resetting first lets repeated calls recompute from scratch instead of adding onto
        // earlier sums.
        minSourcePrice = 0.00f;
        maxSourcePrice = 0.00f;
        List<Float> sourcePrices = new ArrayList<>();
        // A null or empty dish list leaves both prices at 0 without reading max_count or
        // re_select.
        if (this.dishes != null && this.dishes.size() > 0) {
            for (InMealDishBean bean : dishes) {
                // Float.valueOf throws NumberFormatException if a dish price is not numeric.
                sourcePrices.add(Float.valueOf(bean.getDish_price()));
            }
        }
        // Ascending order puts the cheapest price first and the dearest last.
        Collections.sort(sourcePrices);
        if (sourcePrices.size() > 0) {
            // max_count must be a numeric string here. Integer.valueOf throws
            // NumberFormatException otherwise, and re_select must be non-null for the equals call.
            int tempMaxCount = Integer.valueOf(max_count);
            boolean isreSelect = re_select.equals("1");
            if (isreSelect) {  // 多选
                // With re_select "1", the same dish may fill every slot. For prices 3, 5, 8 and
                // max_count 2, min = 3×2 = 6 and max = 8×2 = 16.
                minSourcePrice = sourcePrices.get(0) * tempMaxCount;
                maxSourcePrice = sourcePrices.get(sourcePrices.size() - 1) * tempMaxCount;
            } else {
                if (tempMaxCount > 0) {
                    // Otherwise the cheapest and the dearest k distinct prices are summed, where k
                    // = min(max_count, dish count). For prices 3, 5, 8 and max_count 2, min = 3+5
                    // = 8 and max = 8+5 = 13.
                    for (int i = 0; i < Math.min(tempMaxCount, sourcePrices.size()); i++) {
                        minSourcePrice = minSourcePrice + sourcePrices.get(i);
                        maxSourcePrice = maxSourcePrice + sourcePrices.get(sourcePrices.size() - 1 - i);
                    }
                }
            }
        }

        // Returns this so the call can be chained onto the bean.
        return this;
    }

    public float getMinSourcePrice() {
        return minSourcePrice;
    }

    public void setMinSourcePrice(float minSourcePrice) {
        this.minSourcePrice = minSourcePrice;
    }

    public float getMaxSourcePrice() {
        return maxSourcePrice;
    }

    public void setMaxSourcePrice(float maxSourcePrice) {
        this.maxSourcePrice = maxSourcePrice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private int company_id; 

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    private String cur_time;

    public String getCur_time() {
        return cur_time;
    }

    public void setCur_time(String cur_time) {
        this.cur_time = cur_time;
    }

    private int dep_id;

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /**
     * Kept as a string; setMinMaxSourcePrice parses it with Integer.valueOf.
     */
    private String max_count;

    public String getMax_count() {
        return max_count;
    }

    public void setMax_count(String max_count) {
        this.max_count = max_count;
    }

    /**
     * Only the exact value "1" selects the repeated-choice pricing in setMinMaxSourcePrice.
     */
    private String re_select;

    public String getRe_select() {
        return re_select;
    }

    public void setRe_select(String re_select) {
        this.re_select = re_select;
    }

    private String sts;

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Source of the prices in setMinMaxSourcePrice; a null list is tolerated there.
     */
    private List<InMealDishBean> dishes;

    public List<InMealDishBean> getDishes() {
        return dishes;
    }

    public void setDishes(List<InMealDishBean> dishes) {
        this.dishes = dishes;
    }
}
