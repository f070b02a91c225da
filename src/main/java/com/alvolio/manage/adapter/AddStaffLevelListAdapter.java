/*
 * Binds staff permission levels, each a group checkbox over a flow of tag checkboxes for its
 * detail permissions. Choice flags are the strings "1" and "0" and are written straight into the
 * response objects. A tag tap sets the group to "1" when any detail is chosen and then redraws the
 * whole list. A group tap copies its state to every detail and refreshes the tags and the
 * mirroring check_type box.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.SysLevelResponse;
import com.alvolio.manage.net.response.SysLevelResponse.AuthDetailBean;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.ThreeStateCheckbox;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AddStaffLevelListAdapter extends BaseQuickAdapter<SysLevelResponse, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Each convert overwrites this with that row's flow layout. Tag views use it only as the
     * parent for layout params when inflated.
     */
    private TagFlowLayout mTagFlowLayout = null;

    public AddStaffLevelListAdapter(Activity activity, @Nullable List<SysLevelResponse> sysLevelResponses) {
        super(R.layout.layout_item_add_staff_level_list_item, sysLevelResponses);
        mActivity = activity;
    }


    private void reloadData() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final SysLevelResponse mx) {
        // The row position is captured at bind time and used later by the tag click to find this
        // row's entry in mData.
        final int index = helper.getPosition();
        helper.setText(R.id.info_title, StringUtils.getStringText(mx.getAuth_name()));
        helper.setChecked(R.id.info_title, mx.getChoose().equals("1"));

        mTagFlowLayout = (TagFlowLayout) helper.getView(R.id.flow_child_tag);
        final List<AuthDetailBean> tastes = mx.getAuth_detail();
        TagAdapter tagAdapter = new TagAdapter<AuthDetailBean>(tastes) {
            @Override
            public View getView(FlowLayout parent, int position, final AuthDetailBean taste) {
                LinearLayout tv = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_taste_tag, mTagFlowLayout, false);
                final ThreeStateCheckbox check = tv.findViewById(R.id.check_check);
                check.setText(taste.getAuth_name());
                check.setChecked(taste.getChoose().equals("1"));
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        taste.setChoose(check.isChecked() ? "1" : "0");
                        // Counts chosen details across the whole row. For example, 3 details with
                        // only the second chosen gives 1, so the group becomes "1"; unchoosing
                        // that last one gives 0, so the group becomes "0".
                        int select = 0;
                        for (int i = 0; i < tastes.size(); i++) {
                            if (tastes.get(i).getChoose().equals("1")) {
                                select += 1;
                            }
                        }

                        mData.get(index).setChoose(select > 0 ? "1" : "0");
                        // A full notifyDataSetChanged rebinds every row, which redraws the group
                        // checkbox and rebuilds the tags from the updated flags.
                        reloadData();
                    }
                });
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);


        helper.setChecked(R.id.check_type, mx.getChoose().equals("1"));
        //设置点击，修改选项的集合数据
        ThreeStateCheckbox itemInfo = helper.getView(R.id.info_title);
        itemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking or unchecking the group copies its state to every detail. The tags
                // and the mirroring checkbox are refreshed.
                mx.setChoose(itemInfo.isChecked() ? "1" : "0");
                for (int i = 0; i < mx.getAuth_detail().size(); i++) {
                    mx.getAuth_detail().get(i).setChoose(itemInfo.isChecked() ? "1" : "0");
                }

                if (tagAdapter != null) tagAdapter.notifyDataChanged();
                helper.setChecked(R.id.check_type, mx.getChoose().equals("1"));
            }
        });
    }
}
