/*
 * Holds one printer's settings: name, equipment, secret, and sound, cut and cash flags as Strings,
 * plus print count and type as ints. Every accessor only stores or returns its field.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 打印机; iscash 为 "1" 时为收银打印机
 */
public class PointResponse implements Serializable {
    /**
     * Starts at -1 rather than Java's default 0, so an instance whose id was never set can be told
     * apart from one set to 0.
     */
    private int id = -1;
    private String name;
    private String equipment;
    private String secret;
    private String sound;
    /**
     * sound, iscut and iscash are Strings, so each test on them is a text comparison, and a null
     * value must be allowed for.
     */
    private String iscut;
    private String iscash;
    private int print_num;
    private int print_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getPrint_type() {
        return print_type;
    }

    public void setPrint_type(int print_type) {
        this.print_type = print_type;
    }
}
