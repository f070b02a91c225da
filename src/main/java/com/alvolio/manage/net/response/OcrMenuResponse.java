/*
 * Holds recognized text in one field; unlike most beans here, it does not implement Serializable.
 */
package com.alvolio.manage.net.response;

/**
 * 图片识别结果, content 为识别出的全文
 */
public class OcrMenuResponse {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
