/*
 * Integer keys for the four back-end hosts, as used by BaseHost.getHost; TYPE_COUNT equals their
 * number.
 */
package com.alvolio.manage.net;

public class HostType {

    public static final int TYPE_LOGIN_HOST = 0;
    public static final int TYPE_BASE_HOST = 1;
    public static final int TYPE_SUPPLY_CHAIN_HOST = 2;
    public static final int HOST_TYPE_DLY = 3;

    public static final int TYPE_COUNT = 4;
}
