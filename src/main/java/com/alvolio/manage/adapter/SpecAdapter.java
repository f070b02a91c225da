/*
 * Shows product spec tags with a trailing icon, in one of two modes fixed at construction. In
 * plain mode the icon is a delete image, shown unless the tag's flag is "0". In check mode every
 * icon is shown: grey for disabled tags, checked for the tag matching the lunch box set through
 * setLunchBox, and unchecked otherwise. Tags flagged "0" show their second name when the stored
 * locale is not "zh".
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

// 商品规格
public class SpecAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    private Activity mActivity = null;
    private boolean isCheck = false; // 是否选择模式
    private String lang = "";
    private TagBean lunchBox = null;

    public SpecAdapter(Activity activity, @Nullable List<TagBean> data, boolean isCheck) {
        super(R.layout.item_spec_rv, data);
        mActivity = activity;
        this.isCheck = isCheck;

        // The locale is read only here, so a language change reaches this adapter only when a new
        // one is built.
        lang = SPUtil.getLocaleStr();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TagBean item) {
        boolean showItem = !StringUtils.getStringText(item.getFlag()).equals("0"); // 显示右边图标
        int rightRes = R.mipmap.item_delete;
        String itemName = StringUtils.getStringText(item.getName());

        if (isCheck) {
            showItem = true;
            // getEnable is compared directly, so in check mode every item needs a non-null enable
            // value.
            if (item.getEnable().equals("0")) {
                rightRes = R.mipmap.icon_normal_check_false_gray;
            } else {
                String checkId = lunchBox == null ? "" : StringUtils.getStringText(lunchBox.getId());
                String checkName = lunchBox == null ? "" : StringUtils.getStringText(lunchBox.getName());
                boolean isLunchBox = false;
                // A tag matches when the lunch box's non-empty id equals the tag's id. It also
                // matches when the lunch box's non-empty name equals the tag's name or name2. For
                // example, a lunch box with an empty id and the name "Box" matches a tag whose
                // name2 is "Box".
                if (lunchBox != null
                        && ((StringUtils.isNotEmpty(checkId) && checkId.equals(StringUtils.getStringText(item.getId())))
                        || (StringUtils.isNotEmpty(checkName) && (checkName.equals(StringUtils.getStringText(item.getName()))
                        || checkName.equals(StringUtils.getStringText(item.getName2())))))) {
                    isLunchBox = true;
                }
                if (isLunchBox) {
                    rightRes = R.mipmap.icon_normal_check_true;
                } else {
                    rightRes = R.mipmap.icon_normal_check_false;
                }
            }
        }

        if (StringUtils.getStringText(item.getFlag()).equals("0") && !lang.equals("zh")) {
            itemName = StringUtils.getStringText(item.getName2());
        }

        helper.setText(2131297513, itemName)
                .setTextColor(2131297513, showItem ? mActivity.getResources().getColor(
                        R.color.color505050) : mActivity.getResources().getColor(R.color.color808080))
                .setVisible(R.id.item_img, showItem)
                .setImageResource(R.id.item_img, rightRes)
                .addOnClickListener(R.id.item_img);
    }

    /**
     * Passing null clears the match. Every row is rebound so the check icons update.
     */
    public void setLunchBox(TagBean lunchBox) {
        this.lunchBox = lunchBox;
        notifyDataSetChanged();
    }
}
