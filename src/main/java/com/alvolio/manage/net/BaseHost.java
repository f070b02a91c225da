/*
 * Builds the base URL for each back-end service by appending a fixed port and a trailing slash to
 * one shared host string, and getHost picks one of them by a HostType key. setBaseUrl rebuilds the
 * derived URLs when the host changes.
 */
package com.alvolio.manage.net;

public class BaseHost {
    public static String BASE_URL = "http://www.shop-server.example";
    /**
     * Static fields initialise in textual order, so BASE_URL is already set when these are built.
     * Retrofit requires a base URL to end in "/", hence the trailing slash.
     */
    private static String BASE_URL0 = BaseHost.BASE_URL + ":18000/";
    private static String BASE_URL1 = BaseHost.BASE_URL + ":18091/";
    private static String BASE_URL2 = BaseHost.BASE_URL + ":18087/";
    private static String BASE_URL3 = BaseHost.BASE_URL + ":18092/";

    // The login host (BASE_URL0) is not changed here
    public static void setBaseUrl(String url) {
        BASE_URL = url;
        BASE_URL1 = BASE_URL + ":18091/";
        BASE_URL2 = BASE_URL + ":18087/";
        BASE_URL3 = BASE_URL + ":18092/";
    }

    public static String getHost(int type) {
        // Any key outside the four cases, such as TYPE_COUNT (4), returns this empty string.
        String baseUrl = "";
        switch (type) {
            case HostType.TYPE_LOGIN_HOST:
                baseUrl = BASE_URL0;
                break;
            case HostType.TYPE_BASE_HOST:
                baseUrl = BASE_URL1;
                break;
            case HostType.TYPE_SUPPLY_CHAIN_HOST:
                baseUrl = BASE_URL2;
                break;
            case HostType.HOST_TYPE_DLY:
                baseUrl = BASE_URL3;
                break;

        }
        return baseUrl;
    }
}
