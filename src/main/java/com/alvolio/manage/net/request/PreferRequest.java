package com.alvolio.manage.net.request;

/**
 * 优惠详情
 */
public class PreferRequest extends BaseRequest {
}
