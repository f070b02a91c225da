// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView: camera preview with a scan
// frame; preview frames and picked images are decoded by the subclass and reported to Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    // Average luminance below this counts as a dark scene.
    private static final int DARK_LUMINANCE = 60;

    protected Camera mCamera;
    protected CameraPreview mCameraPreview;
    protected ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    protected boolean mSpotAble = false;
    private boolean mDecoding = false;
    private Boolean mIsDark = null;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCameraPreview = new CameraPreview(context);
        mScanBoxView = new ScanBoxView(context);
        addView(mCameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void changeToScanQRCodeStyle() {
        mScanBoxView.setIsBarcode(false);
    }

    public void changeToScanBarcodeStyle() {
        mScanBoxView.setIsBarcode(true);
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the back camera (the first camera when there is no back one) and starts the preview.
     * Recognition starts only with startSpot.
     */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        int cameraCount = Camera.getNumberOfCameras();
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        try {
            if (cameraCount == 0) {
                throw new RuntimeException("no camera");
            }
            mCamera = Camera.open(cameraId);
            mCameraPreview.setCamera(mCamera);
            if (mSpotAble) {
                mCamera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /**
     * Stops recognition, hides the scan frame and releases the camera.
     */
    public void stopCamera() {
        stopSpot();
        mScanBoxView.setVisibility(View.GONE);
        if (mCamera != null) {
            mCameraPreview.stopCameraPreview();
            mCameraPreview.setCamera(null);
            mCamera.release();
            mCamera = null;
        }
    }

    public void startSpot() {
        mSpotAble = true;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void stopSpot() {
        mSpotAble = false;
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
            } catch (Exception e) {
                // The camera may already be released.
            }
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void openFlashlight() {
        mCameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        mCameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Decodes the picture at picturePath off the main thread. The text, or null when no code is
     * found, comes back through onScanQRCodeSuccess.
     */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
                if (bitmap != null) {
                    result = processBitmapData(bitmap);
                }
                postResult(result);
            }
        }).start();
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (data == null || mCamera == null) {
            return;
        }
        final Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            return;
        }
        checkAmbientBrightness(data, size.width, size.height);
        if (!mSpotAble || mDecoding) {
            return;
        }
        mDecoding = true;
        final boolean portrait = getHeight() > getWidth();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                if (portrait) {
                    byte[] rotated = rotateLuminance(data, size.width, size.height);
                    result = processData(rotated, size.height, size.width, true);
                } else {
                    result = processData(data, size.width, size.height, true);
                }
                final String text = result;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDecoding = false;
                        if (!mSpotAble) {
                            return;
                        }
                        if (text == null || text.length() == 0) {
                            // Nothing found: ask for the next frame.
                            if (mCamera != null) {
                                mCamera.setOneShotPreviewCallback(QRCodeView.this);
                            }
                        } else if (mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(text);
                        }
                    }
                });
            }
        }).start();
    }

    private void postResult(final String result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    /**
     * Reports a change between a dark and a bright scene, judged by the average of the frame's
     * luminance plane.
     */
    private void checkAmbientBrightness(byte[] data, int width, int height) {
        long sum = 0;
        int count = 0;
        int length = Math.min(width * height, data.length);
        for (int i = 0; i < length; i += 10) {
            sum += data[i] & 0xff;
            count++;
        }
        if (count == 0) {
            return;
        }
        boolean isDark = sum / count < DARK_LUMINANCE;
        if (mIsDark == null || mIsDark != isDark) {
            mIsDark = isDark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(isDark);
            }
        }
    }

    /**
     * Turns the luminance plane of a landscape sensor frame a quarter clockwise, so codes held
     * upright in a portrait preview are upright in the data.
     */
    private static byte[] rotateLuminance(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }

    /**
     * Decodes a luminance frame; returns the text or null.
     */
    protected abstract String processData(byte[] data, int width, int height, boolean isRetry);

    /**
     * Decodes a picture; returns the text or null.
     */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        /**
         * A code was read (text), or a picked picture held none (null).
         */
        void onScanQRCodeSuccess(String result);

        /**
         * The scene in front of the camera turned dark or bright.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /**
         * The camera could not be opened.
         */
        void onScanQRCodeOpenCameraError();
    }
}
