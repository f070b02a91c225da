/*
 * Wraps a list of BalanceBean, a nested subclass that adds nothing to RechargeBean, so each entry
 * has exactly the fields of a recharge record.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员余额/积分记录分页; BalanceBean 与充值记录 RechargeBean 字段相同
 */
public class MemberBalance implements Serializable {
    /**
     * content stays null until it is set.
     */
    private List<BalanceBean> content;

    public List<BalanceBean> getContent() {
        return content;
    }

    public void setContent(List<BalanceBean> content) {
        this.content = content;
    }

    public static class BalanceBean extends RechargeBean {
    }
}
