/*
 * Bundles a list of image URLs with the index of the one currently shown, so the two travel
 * together as one Serializable value.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.List;

public class ScaleImageBean implements Serializable {
    private int curentPosition;
    private List<String> imageUrls;

    public int getCurentPosition() {
        return curentPosition;
    }

    public void setCurentPosition(int curentPosition) {
        this.curentPosition = curentPosition;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * curentPosition is not checked against the list, so callers must keep it between 0 and
     * imageUrls.size() - 1.
     */
    public ScaleImageBean(int curentPosition, List<String> imageUrls) {
        this.curentPosition = curentPosition;
        this.imageUrls = imageUrls;
    }

    public ScaleImageBean() {
    }
}
