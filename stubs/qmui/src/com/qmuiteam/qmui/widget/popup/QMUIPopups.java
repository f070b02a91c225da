// Stand-in for QMUI QMUIPopups: starts a QMUIPopup of a given width that the caller sets up by chained calls.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

public class QMUIPopups {

    public static QMUIPopup popup(Context context, int width) {
        return new QMUIPopup(context, QMUIPopup.DIRECTION_BOTTOM, width);
    }
}
