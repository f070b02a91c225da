/*
 * Represents an authority group with a name, a choose flag and a list of AuthDetailBean entries.
 * Each entry has its own name, codes, key and choose flag. Both getChoose methods map an empty
 * stored value back to "0", so readers get either "0" or the non-empty stored text.
 */
package com.alvolio.manage.net.response;

import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>详情，老板 员工权限</p>
 */
public class SysLevelResponse implements Serializable {
    private String auth_name;

    private String choose = "0";

    private List<AuthDetailBean> auth_detail;

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    public String getChoose() {
        // Falls back to "0" when StringUtils.isEmpty reports the field empty. Otherwise it returns
        // the field, so setChoose("1") reads back as "1".
        return StringUtils.isEmpty(choose) ? "0" : choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public List<AuthDetailBean> getAuth_detail() {
        return auth_detail;
    }

    public void setAuth_detail(List<AuthDetailBean> auth_detail) {
        this.auth_detail = auth_detail;
    }

    /**
     * This class's getChoose repeats the same fallback to "0", independently of the outer group's
     * flag.
     */
    public static class AuthDetailBean {
        private String choose = "0";
        private String auth_name;

        private String auth_codes;

        private String auth_key;

        public String getAuth_name() {
            return auth_name;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }

        public String getAuth_codes() {
            return auth_codes;
        }

        public void setAuth_codes(String auth_codes) {
            this.auth_codes = auth_codes;
        }

        public String getAuth_key() {
            return auth_key;
        }

        public void setAuth_key(String auth_key) {
            this.auth_key = auth_key;
        }

        public String getChoose() {
            return StringUtils.isEmpty(choose) ? "0" : choose;
        }

        public void setChoose(String choose) {
            this.choose = choose;
        }
    }
}
