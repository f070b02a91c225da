/*
 * Renders selectable model cards from FourBean items: str1 picks the icon, str2 is the name, str3
 * is an optional time line, and str4 equal to "1" marks a card as enabled. An enabled card whose
 * list position equals the stored index gets the selected background and a tips marker. Disabled
 * cards get their own background and grey text no matter what is selected. setIndex only stores
 * the value, so the caller must refresh the adapter for the new selection to show.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.FourBean;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class ModelAdapter extends BaseQuickAdapter<FourBean, BaseViewHolder> {
    private Activity mActivity = null;

    public ModelAdapter(Activity activity, @Nullable List<FourBean> data) {
        super(R.layout.item_model_rv, data);
        mActivity = activity;
    }

    /**
     * A value of -1 means no card is selected, because positions found with indexOf start at 0.
     */
    private int index = -1;

    @Override
    protected void convert(BaseViewHolder helper, FourBean item) {
        // The position comes from indexOf on mData, so two beans that are equal resolve to the
        // first match. It is -1 when the item is null or the list is empty.
        int position = getItemPosition(item);
        QMUIRelativeLayout qmuiRelativeLayout = helper.getView(R.id.rl_item);
        // Background choice: str4 "1" at the selected position gives bg_model_true, str4 "1"
        // elsewhere gives bg_model_false, and any other str4 gives bg_model_enable. For example,
        // with str4 "1", index 2 and position 2, the card gets bg_model_true.
        qmuiRelativeLayout.setBackgroundResource(StringUtils.getStringText(item.getStr4()).equals("1") ? (index == position ? R.drawable.bg_model_true : R.drawable.bg_model_false) : R.drawable.bg_model_enable);
        qmuiRelativeLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        int nameColor = StringUtils.getStringText(item.getStr4()).equals("1") ? R.color.color333333 : R.color.color979797;
        int timeColor = StringUtils.getStringText(item.getStr4()).equals("1") ? R.color.color808080 : R.color.color979797;

        // res is 0 for an unknown str1, and the res > 0 check below then hides the icon.
        int res = getRes(item);
        helper.setText(R.id.item_name, item.getStr2())
                .setText(R.id.item_time, item.getStr3())
                .setTextColor(R.id.item_name, mActivity.getResources().getColor(nameColor))
                .setTextColor(R.id.item_time, mActivity.getResources().getColor(timeColor))
                .setImageResource(R.id.item_icon, res)
                .setVisible(R.id.item_icon, res > 0)
                .setVisible(R.id.item_time, StringUtils.isNotEmpty(item.getStr3()))
                .setVisible(R.id.item_tips, StringUtils.getStringText(item.getStr4()).equals("1") && index == position);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private int getItemPosition(FourBean item) {
        return (item != null && mData != null && !mData.isEmpty()) ? mData.indexOf(item) : -1;
    }

    /**
     * Maps the four known str1 names to mipmap icons; any other text falls through to 0.
     */
    private int getRes(FourBean item) {
        switch (StringUtils.getStringText(item.getStr1())) {
            case "icon_single":
                return R.mipmap.icon_single;
            case "icon_many":
                return R.mipmap.icon_many;
            case "icon_quick":
                return R.mipmap.icon_quick;
            case "icon_import":
                return R.mipmap.icon_import;
        }
        return 0;
    }
}
