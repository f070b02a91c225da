/*
 * Home page banner data: a banner string and a list of HomeBanner entries, each holding one path.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播图
 */
public class BannerResponse implements Serializable {
    private String banner;
    private List<HomeBanner> list_banner;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<HomeBanner> getList_banner() {
        return list_banner;
    }

    public void setList_banner(List<HomeBanner> list_banner) {
        this.list_banner = list_banner;
    }

    /**
     * Serializable too, because Java serialization of the outer object also writes each element of
     * list_banner and throws NotSerializableException for any element that is not serializable.
     */
    public static class HomeBanner implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
