/*
 * Carries two int counts, pushNum and businessNum, as a serializable bean; both read 0 until set.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class MessageCountResponse implements Serializable {
    private int pushNum;

    private int businessNum;

    public int getBusinessNum() {
        return businessNum;
    }

    public void setBusinessNum(int businessNum) {
        this.businessNum = businessNum;
    }

    public int getPushNum() {
        return pushNum;
    }

    public void setPushNum(int pushNum) {
        this.pushNum = pushNum;
    }
}
