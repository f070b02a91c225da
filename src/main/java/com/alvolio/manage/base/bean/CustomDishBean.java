/*
 * Adds an int position to the image_url and title of RecommentDishBean; toString comes from the
 * parent and serializes the runtime object, so its JSON also includes position.
 */
package com.alvolio.manage.base.bean;

/**
 * 门店推荐菜: 图片与菜名, position 为列表中的下标
 */
public class CustomDishBean extends RecommentDishBean {
    private int position;

    /**
     * Leaves position 0 and both inherited fields null.
     */
    public CustomDishBean() {
    }

    public CustomDishBean(int position, String image_url, String title) {
        super(image_url, title);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
