/*
 * Holds three lists of payment-type entries, one each for the ms_MY, en_US and zh_CN fields. Each
 * entry is a PayTypeBean that can carry a nested e_wallet list of the same type. Getters return
 * the stored lists as they are, so an absent list reads null. toString on both levels renders JSON
 * through fastjson, which walks nested e_wallet entries too.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class PayTypeResponse implements Serializable {

    private List<PayTypeBean> ms_MY;
    private List<PayTypeBean> en_US;
    private List<PayTypeBean> zh_CN;

    public List<PayTypeBean> getMs_MY() {
        return ms_MY;
    }

    public void setMs_MY(List<PayTypeBean> ms_MY) {
        this.ms_MY = ms_MY;
    }

    public List<PayTypeBean> getEn_US() {
        return en_US;
    }

    public void setEn_US(List<PayTypeBean> en_US) {
        this.en_US = en_US;
    }

    public List<PayTypeBean> getZh_CN() {
        return zh_CN;
    }

    public void setZh_CN(List<PayTypeBean> zh_CN) {
        this.zh_CN = zh_CN;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * An entry starts with enable "1", checked false and wallet_sort 0. Only the five-argument
     * constructor can set enable at creation; the others keep "1".
     */
    public static class PayTypeBean implements Serializable{

        private String id;
        private String dict;
        private String note;
        private boolean checked;
        private String enable = "1";

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * Nested entries of the same type, forming a tree. It stays null unless setE_wallet is
         * called, since no constructor fills it.
         */
        private List<PayTypeBean> e_wallet;
        private int wallet_sort;

        public PayTypeBean() {
        }
        public PayTypeBean(String id,String dict) {
            this.id = id;
            this.dict = dict;
        }

        public PayTypeBean(String id, String dict, String note, boolean checked) {
            this.id = id;
            this.dict = dict;
            this.note = note;
            this.checked = checked;
        }

        public PayTypeBean(String id, String dict, String note, boolean checked,String enable) {
            this.id = id;
            this.dict = dict;
            this.note = note;
            this.checked = checked;
            this.enable = enable;
        }

        public int getWallet_sort() {
            return wallet_sort;
        }

        public void setWallet_sort(int wallet_sort) {
            this.wallet_sort = wallet_sort;
        }

        /**
         * Returns the primitive field, so an entry whose checked value was never set reads false.
         */
        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDict() {
            return dict;
        }

        public void setDict(String dict) {
            this.dict = dict;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<PayTypeBean> getE_wallet() {
            return e_wallet;
        }

        public void setE_wallet(List<PayTypeBean> e_wallet) {
            this.e_wallet = e_wallet;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }
    }
}
