// Stand-in for easypermissions' pub.devrel.easypermissions.AppSettingsDialog: a dialog that explains a permanently
// denied permission and opens the app's system settings screen.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    private static final int SETTINGS_REQ_CODE = 16061;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final String mRationale;
    private final String mTitle;

    private AppSettingsDialog(Activity activity, Fragment fragment, String rationale, String title) {
        mActivity = activity;
        mFragment = fragment;
        mRationale = rationale;
        mTitle = title;
    }

    public void show() {
        final Context context = mActivity != null ? mActivity : mFragment.getContext();
        new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (mActivity != null) {
                            mActivity.startActivityForResult(intent, SETTINGS_REQ_CODE);
                        } else {
                            mFragment.startActivityForResult(intent, SETTINGS_REQ_CODE);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {

        private final Activity mActivity;
        private final Fragment mFragment;
        private String mRationale;
        private String mTitle;

        public Builder(Activity activity) {
            mActivity = activity;
            mFragment = null;
        }

        public Builder(Fragment fragment) {
            mActivity = null;
            mFragment = fragment;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * When setRationale or setTitle is not called, this stub shows the dialog with no title or
         * message, unlike easypermissions, which fills in its own default title and rationale
         * text.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(mActivity, mFragment, mRationale, mTitle);
        }
    }
}
