/*
 * Carries a list of outbound stock bills, each a ListBean that extends InOutBillBean with an out
 * time and its OutStoreDetail lines.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 出库单列表
 */
public class OutstoreResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends InOutBillBean {
        /**
         * A time held as a String, with no format enforced here.
         */
        private String out_time;
        /**
         * Stored and returned by reference, and null when never set.
         */
        private List<OutStoreDetail> outStoreDetailList;

        public String getOut_time() {
            return out_time;
        }

        public void setOut_time(String out_time) {
            this.out_time = out_time;
        }

        public List<OutStoreDetail> getOutStoreDetailList() {
            return outStoreDetailList;
        }

        public void setOutStoreDetailList(List<OutStoreDetail> outStoreDetailList) {
            this.outStoreDetailList = outStoreDetailList;
        }
    }
}
