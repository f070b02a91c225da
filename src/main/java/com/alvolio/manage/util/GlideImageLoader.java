package com.alvolio.manage.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner page's image URL through Glide, with the banner fallback image.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoaderHelper.getInstance().loadBanner(context, String.valueOf(path), imageView);
    }
}
