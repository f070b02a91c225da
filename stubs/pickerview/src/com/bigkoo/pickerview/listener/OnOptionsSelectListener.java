// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener (in the shape the app
// implements it): the chosen index of each wheel when the options picker is confirmed, or its cancelling.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);

    /**
     * The picker was closed without confirming (Cancel, back, or a tap outside).
     */
    void onCancel();
}
