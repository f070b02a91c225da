/*
 * Shows lunch boxes as draggable cards, each with a rounded shadowed container, an image, a name
 * and a formatted price.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class PackAdapter extends BaseItemDraggableAdapter<LunchBox, BaseViewHolder> {



    private Activity mActivity = null;

    public PackAdapter(Activity activity, @Nullable List<LunchBox> data) {
        super(R.layout.item_pack_rv, data);
        this.mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, LunchBox item) {


        QMUILinearLayout linearLayout = helper.getView(R.id.content_view);
        ImageView icon = helper.getView(R.id.item_avatar);



        // The shared radius, elevation and alpha constants make every card look the same.
        linearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // The image loads through the shared loader, using the activity as context.
        ImageLoaderHelper.getInstance().loadBox(mActivity, item.getBox_image(), icon);






        // The name goes through getStringText and the price through formatMoneyNoPre before
        // display.
        helper
                .setText(R.id.item_text, StringUtils.getStringText(item.getBox_name()))
                .setText(R.id.item_price,StringUtils.formatMoneyNoPre(item.getBox_price()));

    }
}
