/*
 * Wraps a list of storehouses, each a StorageBean with a String id, store id, code and name.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 仓库列表
 */
public class StorageResponse implements Serializable {
    private List<StorageBean> list;

    public List<StorageBean> getList() {
        return list;
    }

    public void setList(List<StorageBean> list) {
        this.list = list;
    }

    public static class StorageBean implements Serializable {
        /**
         * Every id here is a String, unlike the int ids in beans such as StaffInfoResponse.
         */
        private String id;
        private String store_id;
        private String storehouse_code;
        private String storehouse_name;

        /**
         * The empty constructor leaves all four fields null.
         */
        public StorageBean() {
        }

        /**
         * Builds an entry from just an id and a name, leaving store_id and storehouse_code null,
         * so code that reads those fields on such an entry must allow for null.
         */
        public StorageBean(String id, String storehouse_name) {
            this.id = id;
            this.storehouse_name = storehouse_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStorehouse_code() {
            return storehouse_code;
        }

        public void setStorehouse_code(String storehouse_code) {
            this.storehouse_code = storehouse_code;
        }

        public String getStorehouse_name() {
            return storehouse_name;
        }

        public void setStorehouse_name(String storehouse_name) {
            this.storehouse_name = storehouse_name;
        }
    }
}
