/*
 * Serializable three-level tree. A group with an id and title holds parent_list entries, each with
 * its own left_id, left_title and child_list, and each child pairs a right_title with a tip_url.
 * Every field is a plain string or list reached only through getters and setters, and every list
 * stays null until set.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 小票样式分组
 */
public class TipStyleBean implements Serializable {
    private String id;
    private String title;
    /**
     * Null until setParent_list runs; the getter returns the stored list itself, so edits to that
     * list show in this object.
     */
    private List<ParentListBean> parent_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ParentListBean> getParent_list() {
        return parent_list;
    }

    public void setParent_list(List<ParentListBean> parent_list) {
        this.parent_list = parent_list;
    }

    /**
     * Nested static, so it can be built without an outer instance; it must be Serializable for the
     * outer bean's list to serialize.
     */
    public static class ParentListBean implements Serializable {
        private String left_id;
        private String left_title;
        private List<ChildListBean> child_list;

        public String getLeft_id() {
            return left_id;
        }

        public void setLeft_id(String left_id) {
            this.left_id = left_id;
        }

        public String getLeft_title() {
            return left_title;
        }

        public void setLeft_title(String left_title) {
            this.left_title = left_title;
        }

        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        public void setChild_list(List<ChildListBean> child_list) {
            this.child_list = child_list;
        }

        /**
         * Leaf entry holding a title and a url string; nothing here checks the url's form.
         */
        public static class ChildListBean implements Serializable {
            private String right_title;
            private String tip_url;

            public String getRight_title() {
                return right_title;
            }

            public void setRight_title(String right_title) {
                this.right_title = right_title;
            }

            public String getTip_url() {
                return tip_url;
            }

            public void setTip_url(String tip_url) {
                this.tip_url = tip_url;
            }
        }
    }
}
