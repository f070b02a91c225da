package com.alvolio.manage.base.mvp.inter;

/**
 * mvp 的Model标记接口
 */
public interface IModel {
}
