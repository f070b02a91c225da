/*
 * Binds one staff operation log entry per row in a recycler list. Each row shows the module name,
 * a timestamp with any trailing ".0" removed, a rounded shadowed card background, and an
 * expandable text body. That body is built from the entry's name and note, and every text field
 * passes through StringUtils.getStringText before display.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.OperateLogListResponse;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.custom_expand.ExpandableTextView;

import java.util.List;

//员工操作日志
public class StaffOperateLogListAdapter extends BaseQuickAdapter<OperateLogListResponse.ListBean,BaseViewHolder> {

    private Activity mActivity = null;

    public StaffOperateLogListAdapter(Activity activity, @Nullable List<OperateLogListResponse.ListBean> data) {
        super(R.layout.layout_item_staff_operate_log_list,data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, OperateLogListResponse.ListBean item) {

        //模块
        holder.setText(R.id.item_staff_name,StringUtils.getStringText(item.getModule()));
        //时间
        String time = StringUtils.getStringText(item.getTime());
        // Timestamps that end in a fractional ".0" lose that suffix, so "10:15:30.0" is shown as
        // "10:15:30"; because lastIndexOf finds the final ".0", only the ending is cut, and any
        // other string is shown unchanged.
        if(time.endsWith(".0")){
            time = time.substring(0,time.lastIndexOf(".0"));
        }
        holder.setText(R.id.item_staff_code,time);

        QMUILinearLayout staff_Layout = (QMUILinearLayout) holder.getView(R.id.item_root_layout);
        staff_Layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        //内容
        ExpandableTextView item_log_content = (ExpandableTextView) holder.getView(R.id.item_log_content);
        String content = StringUtils.getStringText(item.getName());
        // The first argument is the plain name and the second is the full text, with the name in
        // brackets followed by three spaces and the note, e.g. "[ Login ]   ok".
        item_log_content.setContent(content,"[ "+content+" ]" + "   "+StringUtils.getStringText(item.getNote()));

    }
}
