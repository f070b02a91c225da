/*
 * The outer class only namespaces the nested MenuItem, which holds a title, optional info text, an
 * int topImg and an enabled flag.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 菜单入口
 */
public class MenuItemBean implements Serializable {
    /**
     * Three constructors fill different subsets of fields; any field a constructor does not set
     * stays at its default, with info null and enabled false.
     */
    public static class MenuItem implements Serializable {
        private String title;
        private String info;
        private int topImg;
        private boolean enabled;

        /**
         * enabled stays false with this constructor, so the item reports disabled unless
         * setEnabled(true) is called.
         */
        public MenuItem(String title, int topImg) {
            this.title = title;
            this.topImg = topImg;
        }

        public MenuItem(String title, int topImg, boolean enabled) {
            this.title = title;
            this.topImg = topImg;
            this.enabled = enabled;
        }

        /**
         * enabled also stays false here.
         */
        public MenuItem(String title, String info, int topImg) {
            this.title = title;
            this.info = info;
            this.topImg = topImg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getTopImg() {
            return topImg;
        }

        public void setTopImg(int topImg) {
            this.topImg = topImg;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
