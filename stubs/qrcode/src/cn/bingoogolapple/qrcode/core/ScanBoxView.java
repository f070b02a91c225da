// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.ScanBoxView: the scan frame drawn over
// the camera preview, with the tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * Draws only a dimmed surround, a plain white outline and the tip text, whereas BGAQRCode's
 * ScanBoxView also draws corner marks and an animated scan line, with colors and sizes set from
 * XML attributes.
 */
public class ScanBoxView extends View {
    private static final String QR_CODE_TIP = "Put the QR code inside the frame";
    private static final String BAR_CODE_TIP = "Put the barcode inside the frame";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFramingRect = new Rect();
    private boolean mIsBarcode = false;
    private String mTipText = QR_CODE_TIP;

    public ScanBoxView(Context context) {
        super(context);
        mTipPaint.setColor(Color.WHITE);
        mTipPaint.setTextSize(BGAQRCodeUtil.dp2px(context, 14));
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        invalidate();
    }

    /**
     * Switches between the square QR frame and the wide barcode frame; the tip text follows.
     */
    public void setIsBarcode(boolean isBarcode) {
        mIsBarcode = isBarcode;
        mTipText = isBarcode ? BAR_CODE_TIP : QR_CODE_TIP;
        calFramingRect();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calFramingRect();
    }

    private void calFramingRect() {
        int width = getWidth();
        int height = getHeight();
        int boxWidth = width * 2 / 3;
        int boxHeight = mIsBarcode ? boxWidth / 2 : boxWidth;
        int left = (width - boxWidth) / 2;
        int top = (height - boxHeight) / 3;
        mFramingRect.set(left, top, left + boxWidth, top + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFramingRect.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Dim the area outside the frame.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x33000000);
        canvas.drawRect(0, 0, width, mFramingRect.top, mPaint);
        canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom, mPaint);
        canvas.drawRect(mFramingRect.right, mFramingRect.top, width, mFramingRect.bottom, mPaint);
        canvas.drawRect(0, mFramingRect.bottom, width, height, mPaint);
        // The frame itself.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(BGAQRCodeUtil.dp2px(getContext(), 2));
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mFramingRect, mPaint);
        // The tip under the frame.
        if (mTipText.length() > 0) {
            StaticLayout tipLayout = new StaticLayout(mTipText, mTipPaint, mFramingRect.width(),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0, true);
            canvas.save();
            canvas.translate(mFramingRect.left, mFramingRect.bottom + BGAQRCodeUtil.dp2px(getContext(), 16));
            tipLayout.draw(canvas);
            canvas.restore();
        }
    }
}
