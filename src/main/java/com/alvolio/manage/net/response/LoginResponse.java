/*
 * Holds the login reply: the user's id, phone and type, the company id and name, a first-login
 * flag, optional upgrade info, and a list of store entries in DataBean. Every field is a plain
 * property with a getter and setter. toString renders the whole reply, nested objects included, as
 * JSON with fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 用户登录请求返回bean
 */
public class LoginResponse implements Serializable {

    private UpgradeInfo upGradeInfo;// 版本升级信息

    public UpgradeInfo getUpGradeInfo() {
        return upGradeInfo;
    }

    public void setUpGradeInfo(UpgradeInfo upGradeInfo) {
        this.upGradeInfo = upGradeInfo;
    }

    @Override
    public String toString() {
        // Serializes the full reply through its getters, including upGradeInfo and the data list.
        return JSON.toJSONString(this);
    }

    /**
     * Kept as a String, while isLogin is an int.
     */
    private String first_login; // 是否首次登陆

    public String getFirst_login() {
        return first_login;
    }

    public void setFirst_login(String first_login) {
        this.first_login = first_login;
    }

    private int company_id; // 所属公司id

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    private int controller_type;

    public int getController_type() {
        return controller_type;
    }

    public void setController_type(int controller_type) {
        this.controller_type = controller_type;
    }

    private String employ_name; // 所属公司名称

    public String getEmploy_name() {
        return employ_name;
    }

    public void setEmploy_name(String employ_name) {
        this.employ_name = employ_name;
    }

    private int id; // 登录用户id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int isLogin; // 是否登录

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    private String logo; // 请求获得的图片

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String phone; // 登录用户的手机号

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private int position_id; // 序号

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    private int tb_id; // 权限id

    public int getTb_id() {
        return tb_id;
    }

    public void setTb_id(int tb_id) {
        this.tb_id = tb_id;
    }

    /**
     * A String, so codes such as "01" and "02" keep their leading zero.
     */
    private String userType; // 用户类别 01 店长 02 员工

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * One DataBean per store in the chain list. It stays null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One store entry from the chain drop-down list. It is static and Serializable, so it can be
     * created and stored without an enclosing LoginResponse.
     */
    public static class DataBean implements Serializable {
      /**********************************************
       *                        连锁下拉属性                                            *
       **********************************************/
      private String dep_address;//         门店详细地址
      private String dep_comp_name;//          公司名称
      private String dep_comp_short_name;//         公司简称
      private String dep_logo;//         门店logo
      private String dep_mobile;//        门店手机号
      private String dep_phone;//          门店电话
      private String dep_shopowner;//         门店店长
      /**
       * Status codes are strings: "0", "1" or "2", as listed in the comment.
       */
      private String dep_sts;//        门店状态 0 正常营业 1 停业 2 注销
      private String guide_status;
      private String open_time_end;//         门店结束营业时间
      private String open_time_start;//                门店开始营业时间
        private int dep_ID; // 门店id
        /**
         * The accessor names follow this spelling. fastjson derives property names from getters,
         * so renaming them changes the JSON key.
         */
        private int faher_ID; // 公司id

        public int getDep_ID() {
            return dep_ID;
        }

        public void setDep_ID(int dep_ID) {
            this.dep_ID = dep_ID;
        }

        public String getDep_address() {
            return dep_address;
        }

        public void setDep_address(String dep_address) {
            this.dep_address = dep_address;
        }

        public String getDep_comp_name() {
            return dep_comp_name;
        }

        public void setDep_comp_name(String dep_comp_name) {
            this.dep_comp_name = dep_comp_name;
        }

        public String getDep_comp_short_name() {
            return dep_comp_short_name;
        }

        public void setDep_comp_short_name(String dep_comp_short_name) {
            this.dep_comp_short_name = dep_comp_short_name;
        }

        public String getDep_logo() {
            return dep_logo;
        }

        public void setDep_logo(String dep_logo) {
            this.dep_logo = dep_logo;
        }

        public String getDep_mobile() {
            return dep_mobile;
        }

        public void setDep_mobile(String dep_mobile) {
            this.dep_mobile = dep_mobile;
        }

        public String getDep_phone() {
            return dep_phone;
        }

        public void setDep_phone(String dep_phone) {
            this.dep_phone = dep_phone;
        }

        public String getDep_shopowner() {
            return dep_shopowner;
        }

        public void setDep_shopowner(String dep_shopowner) {
            this.dep_shopowner = dep_shopowner;
        }

        public String getDep_sts() {
            return dep_sts;
        }

        public void setDep_sts(String dep_sts) {
            this.dep_sts = dep_sts;
        }

        public int getFaher_ID() {
            return faher_ID;
        }

        public void setFaher_ID(int faher_ID) {
            this.faher_ID = faher_ID;
        }

        public String getGuide_status() {
            return guide_status;
        }

        public void setGuide_status(String guide_status) {
            this.guide_status = guide_status;
        }

        public String getOpen_time_end() {
            return open_time_end;
        }

        public void setOpen_time_end(String open_time_end) {
            this.open_time_end = open_time_end;
        }

        public String getOpen_time_start() {
            return open_time_start;
        }

        public void setOpen_time_start(String open_time_start) {
            this.open_time_start = open_time_start;
        }
    }
}
