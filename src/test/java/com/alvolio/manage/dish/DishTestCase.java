package com.alvolio.manage.dish;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;

import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalViewMember;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Steps of the dish and scan-to-order tests: the entries of the dish menu. */
public abstract class DishTestCase extends AppTestCase {

    /** Opens a grid entry of the dish-management screen (home tile "Dishes"). */
    protected <T extends Activity> T openFromDishMenu(Activity main, int entry, Class<T> screen) {
        tap(main, R.string.dish_manage1);
        Activity more = next(MoreActionActivity.class);
        tap(more, entry);
        return next(screen);
    }

    /** Types into a member-price row, as type(…) does into the other labelled rows. */
    protected static void typeMemberPrice(Activity activity, int id, String text) {
        EditText field = ((ItemSelectedAndInputDecimalViewMember) activity.findViewById(id)).getEt_value();
        assertTrue("can't type into " + activity.getResources().getResourceEntryName(id) + ": its field is not shown", field.isShown());
        field.setText(text);
    }

    /** A second of the screen drawing its frames, as a device does: a drawer slides open only as it is drawn. */
    protected static void drawFrames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int k = 0; k < 20; k++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            laidOut(activity.getWindow().getDecorView()).draw(canvas);
        }
    }
}
