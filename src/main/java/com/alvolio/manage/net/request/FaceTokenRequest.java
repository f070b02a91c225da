/*
 * Holds one int type for an upload request and renders itself as JSON through fastjson.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

/**
 * 上传人脸图片时的参数, toString 为 JSON
 */
public class FaceTokenRequest extends BaseRequest {
    private int type;

    public FaceTokenRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * fastjson reads public getters, so getType supplies the type key in the output.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
