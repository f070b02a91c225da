/*
 * Holds one String status, sts, which is null until set or parsed.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 收款方式开通状态
 */
public class CollectionInfoBean implements Serializable {
    private String sts;

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }
}
