// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType: which kind of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    public static boolean isVideo(int mimeType) {
        return mimeType == TYPE_VIDEO;
    }
}
