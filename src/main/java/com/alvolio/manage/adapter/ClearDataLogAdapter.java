/*
 * Binds each operation-log entry to a shadowed card showing its module, its time and an expandable
 * text that starts with the bracketed name followed by the note. Every field goes through
 * StringUtils.getStringText before use.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.ClearDataLogResponse;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.custom_expand.ExpandableTextView;

import java.util.List;

/**
 * 操作日志列表Adapter
 */
public class ClearDataLogAdapter extends BaseQuickAdapter<ClearDataLogResponse.ListBean, BaseViewHolder> {

    private Activity mActivity = null;

    public ClearDataLogAdapter(Activity activity, @Nullable List<ClearDataLogResponse.ListBean> data) {
        super(R.layout.layout_item_clear_data_log_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClearDataLogResponse.ListBean item) {
        helper.setText(R.id.item_action, StringUtils.getStringText(item.getModule()));
        String time = StringUtils.getStringText(item.getTime());
        // A trailing ".0" is cut off, so "12:30:45.0" becomes "12:30:45". lastIndexOf finds that
        // same suffix, because endsWith has already matched it.
        helper.setText(R.id.item_time, time.endsWith(".0")?time.substring(0, time.lastIndexOf(".0")):time);
        ((QMUILinearLayout)helper.getView(R.id.fl_item)).setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        ExpandableTextView expandableTextView = helper.getView(R.id.item_log_content);
        String name = StringUtils.getStringText(item.getName());
        String noet = StringUtils.getStringText(item.getNote());
        // The name is passed separately and also inside "[ name ]", followed by three spaces and
        // the note.
        expandableTextView.setContent(name, "[ "+name+" ]" + "   " + noet);
    }
}
