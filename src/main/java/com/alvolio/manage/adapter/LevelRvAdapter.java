/*
 * Binds each member level as a card painted with two colors read from the level's color JSON. The
 * level name is shown, and a marker is made visible only when is_default is "1".
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.FourBean;
import com.alvolio.manage.base.bean.MemberLevel;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.ColorCardView;

import java.util.List;

/**
 * 会员等级适配器
 */
public class LevelRvAdapter extends BaseQuickAdapter<MemberLevel, BaseViewHolder> {
    private Activity mActivity;

    public LevelRvAdapter(Activity mActivity, @Nullable List<MemberLevel> data) {
        super(R.layout.item_level_rv, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevel item) {

        ColorCardView colorCardView = helper.getView(R.id.mColorCv);
        // The color field must parse into FourBean, and str1 and str2 must be strings that
        // Color.parseColor accepts, such as "#RRGGBB"; otherwise that call throws
        // IllegalArgumentException.
        FourBean fourBean = JSON.parseObject(item.getColor(), FourBean.class);
        colorCardView.changeBg(Color.parseColor(fourBean.getStr1()), Color.parseColor(fourBean.getStr2()));

        // The marker is visible only when is_default is exactly "1".
        helper.setText(2131297513, item.getLevel_name()) //级别 名称
                .setVisible(2131297515, StringUtils.getStringText(item.getIs_default()).equals("1"));
    }
}
