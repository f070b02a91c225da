/*
 * Holds one authority string with a selection flag. authority starts as "" and isChosen as the
 * string "0", so neither getter returns null unless a setter was given null.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class AuthoritiesBean implements Serializable {
    private String authority = "";
    private String isChosen = "0";

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getIsChosen() {
        return isChosen;
    }

    public void setIsChosen(String isChosen) {
        this.isChosen = isChosen;
    }
}
