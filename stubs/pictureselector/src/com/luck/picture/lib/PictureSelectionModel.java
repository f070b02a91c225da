// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelectionModel: the picker's settings, then
// forResult opens PictureSelectorActivity.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The preview, crop-screen, sound and compression-mode options of the real picker have nothing to act on here: they
 * are accepted and left alone. Cropping is to the aspect ratio, centred, without a crop screen.
 */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final PictureSelectionConfig mConfig = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mConfig.mimeType = mimeType;
        mConfig.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mConfig.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mConfig.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mConfig.imageSpanCount = imageSpanCount;
        return this;
    }

    /**
     * @param selectionMode PictureConfig.SINGLE (a tap picks and returns) or MULTIPLE
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mConfig.selectionMode = selectionMode;
        return this;
    }

    /**
     * Whether the gallery starts with a cell that opens the camera.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        mConfig.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mConfig.aspectRatioX = aspectRatioX;
        mConfig.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        mConfig.isCompress = isCompress;
        return this;
    }

    /**
     * @param size in KB: smaller images are not compressed (their compressPath is the original)
     */
    public PictureSelectionModel minimumCompressSize(int size) {
        mConfig.minimumCompressSize = size;
        return this;
    }

    /**
     * The size the gallery's thumbnails are loaded at.
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        mConfig.overrideWidth = width;
        mConfig.overrideHeight = height;
        return this;
    }

    /**
     * Media shown as already selected, matched by path.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mConfig.setSelectionMedia(selectionMedia);
        return this;
    }

    /**
     * @param videoQuality 0 low, 1 high (recording)
     */
    public PictureSelectionModel videoQuality(int videoQuality) {
        mConfig.videoQuality = videoQuality;
        return this;
    }

    /**
     * The longest recording, in seconds.
     */
    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        mConfig.recordVideoSecond = recordVideoSecond;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        return this;
    }

    /**
     * Opens the picker; the picked media come back to onActivityResult with this request code (read them with
     * PictureSelector.obtainMultipleResult).
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(mSelector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_CONFIG, mConfig);
        mSelector.startActivityForResult(intent, requestCode);
    }
}
