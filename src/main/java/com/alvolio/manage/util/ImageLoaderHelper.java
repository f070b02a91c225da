/*
 * Loads images with Glide and gives each content kind (dish, meal, box, avatar, shop, logo,
 * banner) a fixed placeholder and error drawable. Callers use the shared instance from
 * getInstance(). Most public methods only pick a drawable id from the static fields and hand off
 * to one of three load variants, which differ in source (URL or resource id) and in disk caching.
 * The rest build their own options: one bypasses every cache, one sizes the view from given
 * dimensions before loading, and one decodes a bitmap first, then resizes the view and loads
 * again. Each loader returns silently on a null view and swallows exceptions, so a failure shows
 * only as the error drawable or as nothing.
 */
package com.alvolio.manage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.alvolio.manage.R;

public class ImageLoaderHelper {
    /**
     * These drawable ids are public and not final, so reassigning one changes the placeholder and
     * error image for every later request that reads it, across the whole app.
     */
    public static int IMG_LOADING = R.mipmap.ic_image_loading;
    public static int IMG_ERROR = R.mipmap.ic_empty_picture;
    public static int IMG_ERROR_DISH = R.mipmap.icon_default_dish;
    /**
     * 套餐时候关联比较宽的图片
     */
    public static int IMG_ERROR_MEAL_WIDTH = R.mipmap.icon_default_meal_width;
    /**
     * 套餐时候关联比较扁的图片
     */
    public static int IMG_ERROR_MEAL = R.mipmap.icon_default_meal;
    /**
     * 盲盒时候关联比较小的图片
     */
    public static int IMG_ERROR_BOX = R.mipmap.icon_default_box;
    /**
     * 默认的图片
     */
    public static int IMG_ERROR_DEFAULT = R.mipmap.icon_default_logo;

    /**
     * banner默认的图片
     */
    public static int IMG_ERROR_DEFAULT_BANNER = R.mipmap.defauilt_banner;
    /**
     * 宽默认的图片
     */
    public static int IMG_ERROR_DEFAULT_WIDTH = R.mipmap.default_logo;
    public static int IMG_ERROR_AVATAR = R.mipmap.avatar;
    public static int IMG_ERROR_SHOP = R.mipmap.icon_default_shop;

    public void loadDish(Context context, String type, String url, ImageView view) {
        // The type code picks the fallback image. The StringUtils box code goes to the box
        // drawable, "3" or "4" goes to the meal drawable, and any other code, unknown ones
        // included, falls back to the dish drawable.
        if (StringUtils.getStringText(type).equals(StringUtils.isBoxType)) {
            loadBox(context, url, view);
        } else if (StringUtils.getStringText(type).equals("3") || StringUtils.getStringText(type).equals("4")) {
            loadMeal(context, url, view);
        } else {
            loadDish(context, url, view);
        }
    }

    public void loadDish(Context context, String url, ImageView view) {
        load(context, url, view, IMG_ERROR_DISH);
    }

    public void loadDish(Context context, int res, ImageView view) {
        load(context, res, view, IMG_ERROR_DISH);
    }

    public void loadDish(Context context, String type, int res, ImageView view) {
        // This uses the same routing as the URL overload above, so both must change together if
        // the type codes change.
        if (StringUtils.getStringText(type).equals(StringUtils.isBoxType)) {
            loadBox(context, res, view);
        } else if (StringUtils.getStringText(type).equals("3") || StringUtils.getStringText(type).equals("4")) {
            loadMeal(context, res, view);
        } else {
            loadDish(context, res, view);
        }
    }

    public void loadMeal(Context context, String url, ImageView view) {
        load(context, url, view, IMG_ERROR_MEAL);
    }

    public void loadMeal(Context context, int res, ImageView view) {
        load(context, res, view, IMG_ERROR_MEAL);
    }

    public void loadMealWidth(Context context, String url, ImageView view) {
        load(context, url, view, IMG_ERROR_MEAL_WIDTH);
    }

    public void loadMealWidth(Context context, int res, ImageView view) {
        load(context, res, view, IMG_ERROR_MEAL_WIDTH);
    }

    public void loadBox(Context context, String url, ImageView view) {
        load(context, url, view, IMG_ERROR_BOX);
    }

    public void loadBox(Context context, int res, ImageView view) {
        load(context, res, view, IMG_ERROR_BOX);
    }

    public void loadAvatar(Context context, String url, ImageView view) {
        load(context, url, view, IMG_ERROR_AVATAR);
    }

    public void loadAvatar(Context context, int res, ImageView view) {
        load(context, res, view, IMG_ERROR_AVATAR);
    }

    /**
     * 加载商品logo
     */
    public void loadShop(Context context, String url, ImageView view) {
        load(context, url, view, IMG_ERROR_SHOP);
    }

    /**
     * 加载商品logo
     */
    public void loadShop(Context context, int res, ImageView view) {
        load(context, res, view, IMG_ERROR_SHOP);
    }

    /**
     * 加载默认logo，加载中和加载失败就显示同一张图
     */
    public void loadDefault(Context context, String url, ImageView view) {
        load(context, url, view, IMG_ERROR_DEFAULT);
    }

    /**
     * 加载默认logo，加载中和加载失败就显示同一张图
     */
    public void loadDefaultWithNoCash(Context context, String url, ImageView view) {
        // This has the same fallback as loadDefault, but nothing is read from or written to the
        // disk cache.
        loadWithNoCash(context, url, view, IMG_ERROR_DEFAULT);
    }

    public void loadDefault(Context context, int res, ImageView view) {
        load(context, res, view, IMG_ERROR_DEFAULT);
    }

    public void loadDefaultWidth(Context context, String url, ImageView view) {
        load(context, url, view, IMG_ERROR_DEFAULT_WIDTH);
    }

    public void loadDefaultWidth(Context context, int res, ImageView view) {
        load(context, res, view, IMG_ERROR_DEFAULT_WIDTH);
    }

    public void load(Context context, String url, ImageView view, int errorImgId) {
        // Without a context or view, no request is started at all.
        if (view == null || context == null) {
            return;
        }
        try {
            // Placeholder and error share one drawable, so a slow load and a failed one look the
            // same. centerCrop fills the view and may trim the edges. DiskCacheStrategy.ALL keeps
            // both the downloaded source and the cropped result on disk.
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(errorImgId)
                    .centerCrop()
                    .error(errorImgId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ;
            // Glide.with ties the request to the context's lifecycle. into() also cancels any
            // earlier request on this view, which keeps recycled rows from showing a stale image.
            Glide.with(context)
                    .load(url)
                    .apply(mOptions)
                    .into(view);
        } catch (Exception ignored) {

        }
    }

    public void loadWithNoCash(Context context, String url, ImageView view, int errorImgId) {
        if (view == null || context == null) {
            return;
        }
        try {
            // Disk caching is off here, but the memory cache is not skipped, so a URL already
            // decoded in this process can still come back from memory.
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(errorImgId)
                    .centerCrop()
                    .error(errorImgId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    ;
            Glide.with(context)
                    .load(url)
                    .apply(mOptions)
                    .into(view);
        } catch (Exception ignored) {

        }
    }

    public void load(Context context, int res, ImageView view, int errorImgId) {
        if (view == null || context == null) {
            return;
        }
        try {
            // These are the same options as the URL overload, so an app drawable is cropped and
            // framed the same way as a downloaded image.
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(errorImgId)
                    .centerCrop()
                    .error(errorImgId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(res)
                    .apply(mOptions)
                    .into(view);
        } catch (Exception ignored) {

        }
    }

    /**
     * Maps 0 to the loading drawable and every other value to 0.
     */
    private int optionsInit(int defaulimg) {
        if (defaulimg == 0) {
            return R.mipmap.ic_image_loading;
        }
        return 0;
    }

    /**
     * volatile makes the fully built instance visible to other threads before they can see a
     * non-null reference, which the double-checked locking below relies on.
     */
    private volatile static ImageLoaderHelper instance = null;

    private ImageLoaderHelper() {

    }

    public static ImageLoaderHelper getInstance() {

        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ImageLoaderHelper.class) {
                if (instance == null) {
                    instance = new ImageLoaderHelper();
                }
            }
        }

        return instance;
    }


    public void loadNoCache(Context mContext, String url, ImageView imageView) {
        // Unlike the other URL loaders, this one returns early on a null URL instead of passing it
        // to Glide.
        if (imageView == null || mContext == null || url == null) {
            return;
        }
        try {
            // The signature is the current time in milliseconds, so each call gets a fresh cache
            // key. With the memory cache skipped and disk caching off, the image is always fetched
            // from its source again.
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(IMG_ERROR_DEFAULT)
                    .fitCenter()
                    .error(IMG_ERROR_DEFAULT)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    ;
            Glide.with(mContext).load(url)
                    .apply(mOptions)
                    .into(imageView);
        } catch (Exception ignored) {

        }
    }

    public void loadBanner(Context mContext, String url, ImageView imageView) {
        if (imageView == null || mContext == null) return;
        try {
            // fitCenter scales the whole banner to fit inside the view without cropping. Nothing
            // is written to disk, so banners are downloaded again once they leave memory.
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(IMG_ERROR_DEFAULT_BANNER)
                    .fitCenter()
                    .error(IMG_ERROR_DEFAULT_BANNER)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    ;
            Glide.with(mContext).load(url)
                    .apply(mOptions)
                    .into(imageView);
        } catch (Exception ignored) {

        }
    }

    public void loadDefaultLogo(Context mContext, String url, ImageView imageView) {
        if (imageView == null || mContext == null) return;
        try {
            // These are the same options load() uses for the default logo, built inline.
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(IMG_ERROR_DEFAULT)
                    .centerCrop()
                    .error(IMG_ERROR_DEFAULT)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(url)
                    .apply(mOptions)
                    .into(imageView);
        } catch (Exception ignored) {

        }
    }


    public void loadImageScale(Context mContext, String url, int imageViewWidth, int imageViewHeight, ImageView imageView, int maxImageWidth) {
        // A zero width or height would leave the aspect ratio undefined, so the call returns
        // without touching the view.
        if (imageView == null || imageViewWidth == 0 || imageViewHeight == 0) return;
        int newImageWidth = imageViewWidth;
        float scale = (float) imageViewWidth / (float) imageViewHeight;
        float mMaxWidth = maxImageWidth * 0.35F;
        // The width shrinks in steps of 50 until it is at most 35% of maxImageWidth. Example: a
        // 600 by 400 view with maxImageWidth 1080 gives a limit of 378, so 600 drops through 550,
        // 500, 450 and 400 and stops at 350.
        while (newImageWidth > mMaxWidth) {
            newImageWidth -= 50;
        }
        // Whatever value the loop reaches, the width is raised to at least 250. So the 35% cap is
        // exceeded when maxImageWidth is small: with 500 the limit is 175, but the result is still
        // 250.
        if (newImageWidth < 250) {
            newImageWidth = 250;
        }
        if (imageView == null) return;
        try {
            // FIT_XY stretches the image to the new bounds, so it looks distorted unless the image
            // has the same ratio as the given width and height.
            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // getLayoutParams is null when the view has none yet. The resulting exception is
            // swallowed and no image loads.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

            // The height keeps the given ratio. Continuing the example with no padding, width 350
            // and scale 1.5 give a height of 233. Padding is subtracted from the width but added
            // to the height.
            layoutParams.width = newImageWidth - imageView.getPaddingLeft()
                    - imageView.getPaddingRight();
            layoutParams.height = (int) (layoutParams.width / scale) + imageView.getPaddingTop()
                    + imageView.getPaddingBottom();
            imageView.setLayoutParams(layoutParams);

            // No placeholder, error drawable or cache options are applied to this request.
            Glide.with(mContext).load(url)
                    .into(imageView);
        } catch (Exception ignored) {

        }
    }

    public void loadImageForChatHead(final Context context, final String imageUrl, final ImageView imageView, final int expectImageWidth) {
        if (imageView == null) return;

        try {
            // Glide delivers onResourceReady on the main thread, so the view can be resized
            // directly. If the bitmap load fails, this callback never runs and the view is left as
            // it was, with no error drawable.
            Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int mTempImageWidth = resource.getWidth();
                    int mTempImageHeight = resource.getHeight();
                    // Both branches yield expectImageWidth, so the bitmap's own width never
                    // affects the size.
                    int newImageWidth = mTempImageWidth == expectImageWidth ? mTempImageWidth : expectImageWidth;
                    float scale = 1f;
                    if (imageView == null) return;

                    if (imageView.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                    layoutParams.width = newImageWidth - imageView.getPaddingLeft()
                            - imageView.getPaddingRight();
                    // With scale fixed at 1, the content area is square. For example,
                    // expectImageWidth 120 with 10 padding on each side gives width 100 and height
                    // 120, that is 100 plus 20 of vertical padding.
                    layoutParams.height = (int) (layoutParams.width / scale) + imageView.getPaddingTop()
                            + imageView.getPaddingBottom();
                    imageView.setLayoutParams(layoutParams);

                    // The bitmap above only triggers the resize; the view is filled by this
                    // separate plain request. Glide derives its crop from the CENTER_CROP scale
                    // type set above.
                    Glide.with(context).load(imageUrl).into(imageView);
                }
            });
        } catch (Exception ignored) {

        }


    }
}
