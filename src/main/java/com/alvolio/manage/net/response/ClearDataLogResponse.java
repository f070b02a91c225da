package com.alvolio.manage.net.response;

/**
 * 清除数据日志（与员工操作日志同一结构）
 */
public class ClearDataLogResponse extends OperateLogListResponse {
}
