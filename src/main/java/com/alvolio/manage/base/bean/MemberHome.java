/*
 * Serializable holder for a membership summary: order totals and count, points added, removed and
 * remaining, member counts, and card balance movements. Money values are strings, counts and
 * points are ints, and the class only stores them.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class MemberHome implements Serializable {

    /**
     * The total order amount; like every money field here it is text, so sums or comparisons need
     * parsing by the caller.
     */
    private String order_amount;
    //订单优惠金额
    private String order_discount_amount;
    //消费金额
    private String consume_amount;
    //订单笔数
    private int order_count;
    //增加积分
    private int add_score;
    //减少积分
    private int reduce_score;
    //剩余积分
    private int remain_score;
    //增加会员数量
    private int member_add_count;
    //会员总数
    private int member_total_count;
    //增加会员充值金额
    private String add_card_amount;
    //减少会员充值金额
    private String reduce_card_amount;
    //会员卡余额
    private String member_card_amount;

    /**
     * Getters return fields as stored; a field never set returns null for strings and 0 for ints.
     */
    public String getConsume_amount() {
        return consume_amount;
    }

    public void setConsume_amount(String consume_amount) {
        this.consume_amount = consume_amount;
    }

    public String getAdd_card_amount() {
        return add_card_amount;
    }

    public void setAdd_card_amount(String add_card_amount) {
        this.add_card_amount = add_card_amount;
    }

    /**
     * The points figures are separate ints; nothing here checks that remaining points agree with
     * added minus reduced.
     */
    public int getAdd_score() {
        return add_score;
    }

    public void setAdd_score(int add_score) {
        this.add_score = add_score;
    }

    public int getMember_add_count() {
        return member_add_count;
    }

    public void setMember_add_count(int member_add_count) {
        this.member_add_count = member_add_count;
    }

    public String getMember_card_amount() {
        return member_card_amount;
    }

    public void setMember_card_amount(String member_card_amount) {
        this.member_card_amount = member_card_amount;
    }

    /**
     * member_add_count and member_total_count are independent values, with no relation enforced
     * between them.
     */
    public int getMember_total_count() {
        return member_total_count;
    }

    public void setMember_total_count(int member_total_count) {
        this.member_total_count = member_total_count;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public String getOrder_discount_amount() {
        return order_discount_amount;
    }

    public void setOrder_discount_amount(String order_discount_amount) {
        this.order_discount_amount = order_discount_amount;
    }

    public String getReduce_card_amount() {
        return reduce_card_amount;
    }

    public void setReduce_card_amount(String reduce_card_amount) {
        this.reduce_card_amount = reduce_card_amount;
    }

    public int getReduce_score() {
        return reduce_score;
    }

    public void setReduce_score(int reduce_score) {
        this.reduce_score = reduce_score;
    }

    public int getRemain_score() {
        return remain_score;
    }

    public void setRemain_score(int remain_score) {
        this.remain_score = remain_score;
    }
}
