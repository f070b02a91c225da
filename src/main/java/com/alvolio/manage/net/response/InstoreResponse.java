/*
 * Wraps a list of inbound bill rows. Each row is an InOutBillBean extended with an in_time string
 * and its own list of InStoreDetail lines, giving two levels: bills and their detail lines.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 入库单列表
 */
public class InstoreResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends InOutBillBean {
        private String in_time;
        /**
         * Null until set, so a bill with no detail lines may carry null rather than an empty list.
         */
        private List<InStoreDetail> inStoreDetailList;

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public List<InStoreDetail> getInStoreDetailList() {
            return inStoreDetailList;
        }

        public void setInStoreDetailList(List<InStoreDetail> inStoreDetailList) {
            this.inStoreDetailList = inStoreDetailList;
        }
    }
}
