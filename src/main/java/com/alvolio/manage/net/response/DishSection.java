/*
 * Wraps dish data as entries for a sectioned list from the BaseRecyclerViewAdapterHelper library.
 * The one-argument constructor makes an item row holding one dish. The others make a header row
 * with a title and, optionally, that header's dish list and its source category.
 */
package com.alvolio.manage.net.response;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DishSection extends SectionEntity<DishListResponse.DishSimpleVOSBean> implements Serializable {
    private DishListResponse mDish=null;
    /**
     * Starts empty, but the list-taking constructors and setDishBeanList replace it with the given
     * reference, which may be null.
     */
    private List<DishListResponse.DishSimpleVOSBean> dishBeanList=new ArrayList<>();

    /**
     * Item rows keep mDish null and dishBeanList empty.
     */
    public DishSection(DishListResponse.DishSimpleVOSBean dishBean) {
        super(dishBean);
    }

    public DishSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DishSection(boolean isHeader, String header, List<DishListResponse.DishSimpleVOSBean> dishBeanList) {
        super(isHeader, header);
        this.dishBeanList = dishBeanList;
    }

    public DishSection(boolean isHeader, String header, List<DishListResponse.DishSimpleVOSBean> dishBeanList,DishListResponse dish) {
        super(isHeader, header);
        this.dishBeanList = dishBeanList;
        this.mDish = dish;
    }

    public DishListResponse getDish() {
        return mDish;
    }

    public void setDish(DishListResponse mDish) {
        this.mDish = mDish;
    }

    public List<DishListResponse.DishSimpleVOSBean> getDishBeanList() {
        return dishBeanList;
    }

    public void setDishBeanList(List<DishListResponse.DishSimpleVOSBean> dishBeanList) {
        this.dishBeanList = dishBeanList;
    }
}
