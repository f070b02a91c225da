// Stand-in for NewbieGuide's com.app.hubert.guide.NewbieGuide: builds a guide (pages of highlighted views with a
// tip layout over them) for an Activity or Fragment; shown once per label unless alwaysShow.
package com.app.hubert.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
