package com.alvolio.manage.face;

/**
 * Face SDK settings passed to FaceSDKManager.init. No licence is bundled: both stay empty, so the
 * SDK's own licence check decides.
 */
public class Config {

    public static String licenseID = "";

    public static String licenseFileName = "";
}
