// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureSelectionConfig: the settings the builder
// hands to the picker screen.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionConfig implements Serializable {

    public int mimeType;
    /** Open the camera straight away instead of the gallery. */
    public boolean camera;
    public int themeStyleId;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum = 0;
    public int imageSpanCount = 4;
    public boolean isCamera = true;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean isCompress;
    /** In KB: smaller images are passed on uncompressed. */
    public int minimumCompressSize = 100;
    public int overrideWidth;
    public int overrideHeight;
    public int videoQuality = 1;
    /** In seconds; 0 leaves recording unlimited. */
    public int recordVideoSecond;
    /** Paths of the media to show as already selected. */
    public List<String> selectionPaths = new ArrayList<>();

    public void setSelectionMedia(List<LocalMedia> selectionMedia) {
        selectionPaths = new ArrayList<>();
        if (selectionMedia != null) {
            for (LocalMedia media : selectionMedia) {
                selectionPaths.add(media.getPath());
            }
        }
    }
}
