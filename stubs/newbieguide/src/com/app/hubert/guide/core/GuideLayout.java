// Stand-in for NewbieGuide's guide overlay (com.app.hubert.guide.core.GuideLayout): dims what lies beneath, cuts the
// page's highlights out of the dim, holds the tip layout and turns the page on a tap when the page allows it.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

class GuideLayout extends FrameLayout {

    private static final int BACKGROUND_COLOR = 0xb2000000;

    private final GuidePage mPage;
    private final View mAnchor;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, View anchor, final Controller controller) {
        super(context);
        mPage = page;
        mAnchor = anchor;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPage.isEverywhereCancelable()) {
                    controller.showNextPage();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        for (GuidePage.Item item : mPage.getHighLights()) {
            RectF rect = rectOf(item);
            rect.inset(-item.padding, -item.padding);
            // OVAL is the one shape.
            canvas.drawOval(rect, mClearPaint);
        }
    }

    /**
     * A highlighted view is placed by its position in the window relative to the anchor; a given RectF is taken as
     * it is.
     */
    private RectF rectOf(GuidePage.Item item) {
        if (item.rect != null) {
            return new RectF(item.rect);
        }
        int[] viewLocation = new int[2];
        int[] anchorLocation = new int[2];
        item.view.getLocationInWindow(viewLocation);
        mAnchor.getLocationInWindow(anchorLocation);
        float left = viewLocation[0] - anchorLocation[0];
        float top = viewLocation[1] - anchorLocation[1];
        return new RectF(left, top, left + item.view.getWidth(), top + item.view.getHeight());
    }
}
