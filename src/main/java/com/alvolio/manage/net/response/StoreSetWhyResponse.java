/*
 * Holds nine reason categories: dishRemark, ordernote, discount, givedish, returndish, backdish,
 * lapse, reject and withdraw. Each one is a ReturndishBean with a hint, a name and a NoteItemBean
 * list. Because every category has the same shape, the same handling applies to each of them. The
 * outer getters just return the stored bean, which stays null until its setter runs.
 */
package com.alvolio.manage.net.response;

import com.alvolio.manage.base.bean.NoteItemBean;

import java.io.Serializable;
import java.util.List;

public class StoreSetWhyResponse implements Serializable {
    /*菜品备注*/
    private ReturndishBean dishRemark;
    /*订单备注*/
    private ReturndishBean ordernote;
    /**
     * Has the same ReturndishBean shape as the other categories, and like them it is null until
     * setDiscount is called.
     */
    private ReturndishBean discount;
    /*赠菜原因*/
    private ReturndishBean givedish;
    /*退菜原因*/
    private ReturndishBean returndish;
    /*退单原因*/
    private ReturndishBean backdish;
    /**
     * Another ReturndishBean category, null until setLapse runs.
     */
    private ReturndishBean lapse;
    /*拒绝接单原因*/
    private ReturndishBean reject;
    /*外卖拒绝退款*/
    private ReturndishBean withdraw;

    public ReturndishBean getDishRemark() {
        return dishRemark;
    }

    public void setDishRemark(ReturndishBean dishRemark) {
        this.dishRemark = dishRemark;
    }

    public ReturndishBean getReturndish() {
        return returndish;
    }

    public void setReturndish(ReturndishBean returndish) {
        this.returndish = returndish;
    }

    public ReturndishBean getLapse() {
        return lapse;
    }

    public void setLapse(ReturndishBean lapse) {
        this.lapse = lapse;
    }

    public ReturndishBean getBackdish() {
        return backdish;
    }

    public void setBackdish(ReturndishBean backdish) {
        this.backdish = backdish;
    }

    public ReturndishBean getOrdernote() {
        return ordernote;
    }

    public void setOrdernote(ReturndishBean ordernote) {
        this.ordernote = ordernote;
    }

    public ReturndishBean getDiscount() {
        return discount;
    }

    public void setDiscount(ReturndishBean discount) {
        this.discount = discount;
    }

    public ReturndishBean getGivedish() {
        return givedish;
    }

    public void setGivedish(ReturndishBean givedish) {
        this.givedish = givedish;
    }

    public ReturndishBean getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(ReturndishBean withdraw) {
        this.withdraw = withdraw;
    }

    public ReturndishBean getReject() {
        return reject;
    }

    public void setReject(ReturndishBean reject) {
        this.reject = reject;
    }

    /**
     * The shared shape for every category: the hint and name strings plus the list of NoteItemBean
     * entries. All three start null.
     */
    public static class ReturndishBean {
        /*提示*/
        private String hint;
        /*分类名称*/
        private String name;

        /**
         * The selectable entries of this category. It is null until setList runs, so callers
         * iterating it need a null check.
         */
        private List<NoteItemBean> list;

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<NoteItemBean> getList() {
            return list;
        }

        public void setList(List<NoteItemBean> list) {
            this.list = list;
        }

    }

}
