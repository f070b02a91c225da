// Stand-in for the Baidu face SDK's com.baidu.idl.facesdk.FaceTracker: holds the detection
// settings the app makes. Detection itself sits behind the licence check in FaceSDKManager.
package com.baidu.idl.facesdk;

import android.content.Context;

/**
 * Each setter only stores its value in a field, none is read back here, and the constructor
 * ignores its context.
 */
public class FaceTracker {
    private float blurThr;
    private float illumThr;
    private int cropFaceSize;
    private int eulurYaw;
    private int eulurPitch;
    private int eulurRoll;
    private int minFaceSize;
    private float notFaceThr;
    private float occluThr;
    private boolean isCheckQuality;
    private boolean isVerifyLive;

    public FaceTracker(Context context) {
    }

    public void set_blur_thr(float thr) {
        blurThr = thr;
    }

    public void set_illum_thr(float thr) {
        illumThr = thr;
    }

    public void set_cropFaceSize(int size) {
        cropFaceSize = size;
    }

    public void set_eulur_angle_thr(int yaw, int pitch, int roll) {
        eulurYaw = yaw;
        eulurPitch = pitch;
        eulurRoll = roll;
    }

    public void set_min_face_size(int size) {
        minFaceSize = size;
    }

    public void set_notFace_thr(float thr) {
        notFaceThr = thr;
    }

    public void set_occlu_thr(float thr) {
        occluThr = thr;
    }

    public void set_isCheckQuality(boolean check) {
        isCheckQuality = check;
    }

    public void set_isVerifyLive(boolean verify) {
        isVerifyLive = verify;
    }
}
