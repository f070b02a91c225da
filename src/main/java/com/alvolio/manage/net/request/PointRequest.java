/*
 * Describes one printer for a create or update call. It holds the printer's id, dep_id and name,
 * the equipment and secret values, the text switches sound, iscut and iscash, and a print count.
 * It also holds type codes and a list of ListBean rows that tie category ids to a print flag. With
 * no constructor of its own, every field starts at its Java default, 0 or null, until a setter
 * runs.
 */
package com.alvolio.manage.net.request;

import java.util.List;

/**
 * 新增/修改打印机; list 为关联的菜品分类, print_orders 为收银小票类型
 */
public class PointRequest extends BaseRequest {
    /**
     * Stays 0 unless setId is called, since nothing else assigns it.
     */
    private int id;
    private int dep_id;
    private String name;
    private String equipment;
    private String secret;
    /**
     * sound, iscut and iscash are Strings rather than booleans, so each switch travels as whatever
     * text the caller sets, or as null when unset.
     */
    private String sound;
    private String iscut;
    private String iscash;
    private int print_num;
    private String print_type;
    private String receipts_type;
    private String print_orders;
    /**
     * Null until setList is called; the setter keeps the given reference without copying it.
     */
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getIscut() {
        return iscut;
    }

    public void setIscut(String iscut) {
        this.iscut = iscut;
    }

    public String getIscash() {
        return iscash;
    }

    public void setIscash(String iscash) {
        this.iscash = iscash;
    }

    public int getPrint_num() {
        return print_num;
    }

    public void setPrint_num(int print_num) {
        this.print_num = print_num;
    }

    public String getPrint_type() {
        return print_type;
    }

    public void setPrint_type(String print_type) {
        this.print_type = print_type;
    }

    public String getReceipts_type() {
        return receipts_type;
    }

    public void setReceipts_type(String receipts_type) {
        this.receipts_type = receipts_type;
    }

    public String getPrint_orders() {
        return print_orders;
    }

    public void setPrint_orders(String print_orders) {
        this.print_orders = print_orders;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of list: a category type_id, a relate_type and an isprint flag, all ints.
     */
    public static class ListBean {
        private int type_id;
        private int relate_type;
        private int isprint;

        /**
         * Leaves all three ints at 0, so a parser can create a row and fill it through setters.
         */
        public ListBean() {
        }

        /**
         * Takes isprint first and type_id second, the reverse of field order, so new ListBean(1,
         * 7) gives type_id 7 and isprint 1, with relate_type left at 0.
         */
        public ListBean(int isprint, int type_id) {
            this.isprint = isprint;
            this.type_id = type_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getRelate_type() {
            return relate_type;
        }

        public void setRelate_type(int relate_type) {
            this.relate_type = relate_type;
        }

        public int getIsprint() {
            return isprint;
        }

        public void setIsprint(int isprint) {
            this.isprint = isprint;
        }
    }
}
