// Stand-in for the Baidu face SDK's com.baidu.aip.FaceSDKManager: keeps the SDK's licence check.
// No vendor licence can be verified here, so none is granted and face capture stays refused;
// isLicensed/getLicenseMessage tell a screen why.
package com.baidu.aip;

import android.content.Context;
import android.util.Log;

import com.baidu.idl.facesdk.FaceTracker;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    private static final String TAG = "FaceSDKManager";
    private static FaceSDKManager instance;

    private FaceTracker faceTracker;
    private boolean licensed = false;
    private String licenseMessage = "Face SDK not initialised.";

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    /**
     * Checks the licence: an ID must be set and the licence file must be in the app's assets.
     * Even then the licence is refused, since only the vendor can verify it.
     */
    public void init(Context context, String licenseID, String licenseFileName) {
        licensed = false;
        if (licenseID == null || licenseID.trim().length() == 0) {
            licenseMessage = "Face SDK licence refused: no licence ID is set.";
        } else if (licenseFileName == null || licenseFileName.trim().length() == 0) {
            licenseMessage = "Face SDK licence refused: no licence file is named.";
        } else if (!hasAsset(context, licenseFileName)) {
            licenseMessage = "Face SDK licence refused: licence file " + licenseFileName + " not found.";
        } else {
            licenseMessage = "Face SDK licence refused: licence " + licenseID + " could not be verified for "
                    + context.getPackageName() + ".";
        }
        Log.w(TAG, licenseMessage);
    }

    public FaceTracker getFaceTracker(Context context) {
        if (faceTracker == null) {
            faceTracker = new FaceTracker(context.getApplicationContext());
        }
        return faceTracker;
    }

    /**
     * False unless the licence check passed, which it does not in this stand-in.
     */
    public boolean isLicensed() {
        return licensed;
    }

    /**
     * Why face capture is not available, for a screen to show.
     */
    public String getLicenseMessage() {
        return licenseMessage;
    }

    private static boolean hasAsset(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            in.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
