/*
 * Holds a Base64 image and four boolean switches: prob, charInfo, rotate and table. Unlike the
 * other requests here, it does not extend BaseRequest.
 */
package com.alvolio.manage.net.request;

/**
 * 图片识别: img 为图片的 base64
 */
public class PhotoOcrRequest {
    private String img;
    /**
     * All four flags default to false, so an object built from the constructor alone turns none of
     * these options on until a setter does.
     */
    private boolean prob;
    private boolean charInfo;
    private boolean rotate;
    private boolean table;

    public PhotoOcrRequest(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean getProb() {
        return prob;
    }

    public void setProb(boolean prob) {
        this.prob = prob;
    }

    public boolean getCharInfo() {
        return charInfo;
    }

    public void setCharInfo(boolean charInfo) {
        this.charInfo = charInfo;
    }

    public boolean getRotate() {
        return rotate;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public boolean getTable() {
        return table;
    }

    public void setTable(boolean table) {
        this.table = table;
    }
}
