/*
 * Shows a list of image addresses as rounded image views, loading each one through
 * ImageLoaderHelper with the Context passed to the constructor.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.alvolio.manage.R;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * @ClassName: ImgManageAdapter
 * @PackageName: com.alvolio.manage.adapter
 */

public class ImgManageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public ImgManageAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_img_manage_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        QMUIRadiusImageView mImg = helper.getView(R.id.item_img);
        // A null or empty address skips the load, so the view keeps whatever image it last showed.
        if (StringUtils.isNotEmpty(item)){
            ImageLoaderHelper.getInstance().loadDefault(context,item,mImg);
        }
    }

}
