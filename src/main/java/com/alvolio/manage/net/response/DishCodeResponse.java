/*
 * Wraps a single dish code string in a serializable bean. The string stays null until setDish_code
 * is called.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class DishCodeResponse implements Serializable {


    private String dish_code;


    public String getDish_code() {
        return dish_code;
    }

    public void setDish_code(String dish_code) {
        this.dish_code = dish_code;
    }
}
