/*
 * Describes one payment method entry as an id plus its name in three languages.
 * PayType.getPayTypeName reads lists of these from SPUtil and matches on the id.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    /*支付方式*/
    /**
     * id : 4
     * dict_desc :
     * dict_name_cn : 现金
     * dict_name_en : cash
     * dict_name_my : tunai
     */
    
    private int id;
    /**
     * dict_name_my is stored, but the two-argument PayType.getPayTypeName reads only the cn and en
     * names, so this name is never shown through that path.
     */
    private String dict_name_cn;
    private String dict_name_en;
    private String dict_name_my;
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public String getDict_name_cn() {
        return dict_name_cn;
    }
    
    public void setDict_name_cn(String dict_name_cn) {
        this.dict_name_cn = dict_name_cn;
    }
    
    public String getDict_name_en() {
        return dict_name_en;
    }
    
    public void setDict_name_en(String dict_name_en) {
        this.dict_name_en = dict_name_en;
    }
    
    public String getDict_name_my() {
        return dict_name_my;
    }
    
    public void setDict_name_my(String dict_name_my) {
        this.dict_name_my = dict_name_my;
    }
}
