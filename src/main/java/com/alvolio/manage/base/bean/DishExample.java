/*
 * Sample dish entry built in one step, since the only constructor takes all four values; the
 * setters still allow each field to change later.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 标签示例菜品, pic 为图片资源id
 */
public class DishExample implements Serializable {
    /**
     * pic is an int, so it holds a numeric id rather than a path or URL.
     */
    private int pic;
    private String name;
    /**
     * price is text and is never parsed here.
     */
    private String price;
    private String tag;

    public DishExample(int pic, String name, String price, String tag) {
        this.pic = pic;
        this.name = name;
        this.price = price;
        this.tag = tag;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
