/*
 * Parameter map that starts with the stored token; getParams returns the live map, so callers add
 * further entries to it directly.
 */
package com.alvolio.manage.base.request;

import android.content.Context;

import com.alvolio.manage.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * HttpUtil.connectNet 的请求参数, 默认带上 token
 */
public class ParamsRequest {
    private Map<String, Object> params = new HashMap<>();

    public ParamsRequest(Context context) {
        params.put("token", SPUtil.getToken());
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
