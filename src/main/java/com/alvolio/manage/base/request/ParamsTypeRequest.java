/*
 * Parallel arrays of parameter names and types, where index i of one matches index i of the other;
 * both are stored as given.
 */
package com.alvolio.manage.base.request;

/**
 * 按参数调用接口方法时的参数名与参数类型, 两个数组一一对应
 */
public class ParamsTypeRequest {
    private String[] key;
    private Class<?>[] typeCls;

    public ParamsTypeRequest(String[] key, Class<?>[] typeCls) {
        this.key = key;
        this.typeCls = typeCls;
    }

    public String[] getKey() {
        return key;
    }

    public Class<?>[] getTypeCls() {
        return typeCls;
    }
}
