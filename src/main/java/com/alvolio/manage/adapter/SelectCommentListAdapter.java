/*
 * Binds each comment bean into one row of the comment list, showing the reviewer's name, time,
 * three score labels, avatar, star rating, merchant reply, comment text and image grid. The pos
 * value given at construction switches colours and two hint labels between two styles: one for pos
 * == 1 and one for any other value. Each optional section is shown or hidden on every bind, based
 * on whether its source string is empty. Clicks on the row, the reply button and the delete button
 * are registered with the base adapter, so the host handles them through its child-click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.CommentListResponse;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.CircularImageView;
import com.alvolio.manage.widget.CustomNineGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择评论列表
 */
public class SelectCommentListAdapter extends BaseQuickAdapter<CommentListResponse.DepCommentListBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Only the value 1 is treated specially; 0 and every other value get the second palette and
     * the service/environment labels.
     */
    private int pos = 0;

    public SelectCommentListAdapter(Activity activity, @Nullable List<CommentListResponse.DepCommentListBean> data, int pos) {
        super(R.layout.layout_item_select_comment_list , data);
        mActivity = activity;
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListResponse.DepCommentListBean depCommentListBean) {
        helper.setText(R.id.item_title, depCommentListBean.getNick_name());

        // Visibility is set in both branches because rows are recycled, so a view hidden for one
        // bean must be shown again for the next.
        if (StringUtils.isNotEmpty(depCommentListBean.getCreate_time())) {
            helper.setVisible(R.id.item_info, true);
            helper.setText(R.id.item_info, StringUtils.getStringText(depCommentListBean.getCreate_time()));
        }else{
            helper.setVisible(R.id.item_info, false);
        }

        helper.setText(R.id.item_kouwei, StringUtils.getScoreText(depCommentListBean.getTaste()));
        helper.setText(R.id.item_huanjing, StringUtils.getScoreText(depCommentListBean.getEnvironment()));
        helper.setText(R.id.item_service, StringUtils.getScoreText(depCommentListBean.getService()));

        // With pos == 1 all three score texts use colorF46F24, otherwise colorF52B79; the taste
        // label's hint text is left as the layout defines it.
        helper.setTextColor(R.id.item_kouwei, pos == 1 ? mActivity.getResources().getColor(R.color.colorF46F24):mActivity.getResources().getColor(R.color.colorF52B79));
        helper.setTextColor(R.id.item_huanjing, pos == 1 ? mActivity.getResources().getColor(R.color.colorF46F24):mActivity.getResources().getColor(R.color.colorF52B79));
        helper.setTextColor(R.id.item_service, pos == 1 ? mActivity.getResources().getColor(R.color.colorF46F24):mActivity.getResources().getColor(R.color.colorF52B79));

        // Only the second and third hint labels change with pos; with pos == 1 they read the pack
        // and delivery hints.
        helper.setText(R.id.item_huanjing_hint, pos == 1 ? mActivity.getResources().getString(R.string.pack_hint) :  mActivity.getResources().getString(R.string.huanjing));
        helper.setText(R.id.item_service_hint, pos == 1 ? mActivity.getResources().getString(R.string.delivery_hint) :  mActivity.getResources().getString(R.string.service));

        CircularImageView avatar = (CircularImageView) helper.getView(R.id.item_avatar);
        // With no avatar URL nothing is loaded and the view is cleared.
        if (StringUtils.isNotEmpty(depCommentListBean.getUser_logo())) {
            ImageLoaderHelper.getInstance().loadAvatar(mActivity, depCommentListBean.getUser_logo(), avatar);
        }else{
            avatar.setImageDrawable(null);
        }

        SimpleRatingBar bar = (SimpleRatingBar)helper.getView(R.id.item_ratting_bar);
        // Star background and fill colours follow the same pos switch as the score texts, and are
        // reapplied on each bind because the bar is recycled.
        bar.setStarBackgroundColor(pos == 1 ? mActivity.getResources().getColor(R.color.colorD3D9E2):mActivity.getResources().getColor(R.color.colorStarGray));
        bar.setFillColor(pos == 1 ? mActivity.getResources().getColor(R.color.colorF7B500) : mActivity.getResources().getColor(R.color.colorStarLight));
        bar.setRating(depCommentListBean.getGenerate());


        String reply = depCommentListBean.getDep_reply();
        // When a reply exists, the reply text and its divider line are shown and the reply button
        // is hidden; with no reply, the button is the only one of the three shown.
        if (StringUtils.isNotEmpty(reply)) {
            String titleText = depCommentListBean.getDept_name() + mActivity.getString(R.string.shangjia);
            // The department name plus the merchant suffix is rendered bold in dark grey, followed
            // by the reply. The reply is passed through Html.fromHtml too, so any markup it
            // contains is interpreted.
            helper.setText(R.id.item_comment_response, Html.fromHtml("<font color=\"#232426\"><b>" + titleText + "</b></font>" + reply));

            helper.setVisible(R.id.item_comment_response, true);
            helper.setVisible(R.id.item_response_line, true);
            helper.setVisible(R.id.btn_replay, false);
        }else{
            helper.setVisible(R.id.item_comment_response, false);
            helper.setVisible(R.id.item_response_line, false);
            helper.setVisible(R.id.btn_replay, true);
        }

        String text = depCommentListBean.getComment();
        if (StringUtils.isNotEmpty(text)) {
            helper.setText(R.id.item_comment_content, text);

            helper.setVisible(R.id.item_comment_content, true);
        }else{
            helper.setVisible(R.id.item_comment_content, false);
        }

        String images = depCommentListBean.getPic_list(); // 图片列表
        CustomNineGridLayout imgGridLayout = (CustomNineGridLayout)helper.getView(R.id.ll_comment_img);
        // An empty string hides the grid; otherwise the grid is made visible before its URL list
        // is replaced.
        if (StringUtils.isNotEmpty(images)) {
            imgGridLayout.setVisibility(View.VISIBLE);
            List<String> urlArry = new ArrayList<>();
            // The string is a comma-separated URL list: "a.jpg,b.jpg" gives two entries, while
            // "a.jpg" has no comma and is wrapped in a one-element list.
            if (images.contains(",")) {
                imgGridLayout.setUrlList(Arrays.asList(images.split(",")));
            }else{
                urlArry.add(images);
                imgGridLayout.setUrlList(urlArry);
            }
        }else{
            imgGridLayout.setVisibility(View.GONE);
        }

        // These ids are registered again on every bind; the host tells them apart by view id in
        // its child-click callback.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.btn_replay);
        helper.addOnClickListener(R.id.btn_delete);

    }
}
