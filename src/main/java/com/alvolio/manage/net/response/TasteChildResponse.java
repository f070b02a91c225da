package com.alvolio.manage.net.response;

/**
 * 口味分类, 与 TasteItem 相同
 */
public class TasteChildResponse extends TasteItem {
}
