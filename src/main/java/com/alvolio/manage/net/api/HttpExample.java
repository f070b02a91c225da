/*
 * Shows two ways to call the back end through HttpUtil's Map-based, name-resolved helpers: one on
 * the general host and one on the supply-chain host. Each builds a parameter Map and names the
 * service method as a string. It passes a BaseVpObserver that shows a HUD in onStart, checks the
 * response code in onNextSuccess and hides the HUD again after success or error.
 */
package com.alvolio.manage.net.api;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.response.MessageCountResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpExample {

    /**
     * 默认主机请求示例
     * Map传入请求参数
     * TAG为log
     */
    private void sendDefault(final BaseVcActivity mActivity, final String TAG){
        // dep_id is a fixed value and the token comes from SPUtil. The key names must match what
        // the server method reads.
        Map map = new HashMap();
        map.put("dep_id", 1437);
        map.put("token", SPUtil.getToken());
        // The string is resolved by reflection to ApiService.getMessageCount(Map) on the general
        // host.
        HttpUtil.sendRequest(map, "getMessageCount", new BaseVpObserver<BaseObj<MessageCountResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MessageCountResponse> response) {
                L.d("成功返回数据" + response.getData());
                // A code of 1 or more counts as success. Anything lower shows the server's msg in
                // a failure toast.
                if (response.getCode() >= 1) {
                    MessageCountResponse countResponse = response.getData();
                    if (countResponse != null) {

                        L.d(TAG, JSON.toJSON(countResponse));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD shown in onStart.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }


    /**
     * 供应链主机请求示例
     * Map传入请求参数
     * TAG为log
     */
    private void sendSupply(final BaseVcActivity mActivity, final String TAG){
        Map map = new HashMap();
        map.put("dep_id", 1437);
        map.put("token", SPUtil.getToken());
        // Only the key set is logged, so the token value does not reach the log.
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(map.keySet()));
        // sendRequest2 targets SupplyApiService on the supply-chain host, and the data is left
        // untyped as Object.
        HttpUtil.sendRequest2(map, "getStoreHouseList", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                if (response.getCode() < 1) {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }
}
