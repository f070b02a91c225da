/*
 * Shows tip style choices, one per child bean, with an image loaded from the bean's URL and a
 * title beneath it; image taps reach the host through the child-click callback.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.TipStyleBean;
import com.alvolio.manage.util.ImageLoaderHelper;

import java.util.List;

public class TipAdapter extends BaseQuickAdapter<TipStyleBean.ParentListBean.ChildListBean, BaseViewHolder> {
    Context mContext;

    public TipAdapter(Context mContext, @Nullable List<TipStyleBean.ParentListBean.ChildListBean> data) {
        super(R.layout.item_tip_style_rv, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, TipStyleBean.ParentListBean.ChildListBean item) {

        ImageView imgView = helper.getView(R.id.img_view_cover);
        // The image loads with the Context given to the constructor, held in this class's own
        // mContext field, which hides the one inherited from BaseQuickAdapter.
        ImageLoaderHelper.getInstance().loadDefaultWidth(mContext,item.getTip_url(),imgView);

        helper.setText(R.id.item_text,item.getRight_title())
                .addOnClickListener(R.id.img_view_cover);

    }
}
