/*
 * Tags for the main tab fragments, one per home, comment, operate, online, data and self fragment.
 * Each tag's value is its own name.
 */
package com.alvolio.manage.arouter;

/**
 * fragment 路由标识
 */

public interface RouterFragmentTags {
    String TAG_FRAGMENT_HOME = "TAG_FRAGMENT_HOME";
    String TAG_FRAGMENT_COMMENT = "TAG_FRAGMENT_COMMENT";
    String TAG_FRAGMENT_OPERATE = "TAG_FRAGMENT_OPERATE";
    String TAG_FRAGMENT_ONLINE = "TAG_FRAGMENT_ONLINE";
    String TAG_FRAGMENT_DATA = "TAG_FRAGMENT_DATA";
    String TAG_FRAGMENT_SELF = "TAG_FRAGMENT_SELF";


}
