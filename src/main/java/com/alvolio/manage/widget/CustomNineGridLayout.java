/*
 * Shows a grid of images in which every image, including a lone one, is loaded with the app's
 * default image loader. Tapping an image passes the image's index and the full URL list to the
 * hosting activity's share method.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.ImageLoaderHelper;

import java.util.List;

public class CustomNineGridLayout extends NineGridLayout {
    protected static final int MAX_W_H_RATIO = 3;

    public CustomNineGridLayout(Context context) {
        super(context);
    }

    public CustomNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(RatioImageView imageView, String url, int parentWidth) {
        ImageLoaderHelper.getInstance().loadDefault(mContext,url,imageView);
        return true;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        ImageLoaderHelper.getInstance().loadDefault(mContext,url,imageView);
    }

    /**
     * The cast requires mContext to be a BaseVcActivity; any other context throws
     * ClassCastException on tap.
     */
    @Override
    protected void onClickImage(View view, int i, String url, List<String> urlList) {
        ((BaseVcActivity)mContext).share(view, new ScaleImageBean(i, urlList));
    }
}
