/*
 * Binds dish groups. Each row has a three-state parent check box and a TagFlowLayout of child
 * check boxes built from getChilden. Disabled entries are shown in the middle state and cannot be
 * toggled. Clicking the parent applies its state to the item and to every enabled child. Clicking
 * a child stores its state, marks the parent checked only when all enabled children are checked,
 * and rebinds the list. Both click paths reset print_id to 0 on whatever they change.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.EditTasteAdapterListener;
import com.alvolio.manage.interfaces.OnChangeItemCheckedListener;
import com.alvolio.manage.net.response.PointDishResponse;
import com.alvolio.manage.widget.ThreeStateCheckbox;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PointDishAdapter extends BaseQuickAdapter<PointDishResponse, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Holds the flow layout of the row bound most recently; tag views are inflated against it only
     * to get layout params, without being attached to it.
     */
    private TagFlowLayout mTagFlowLayout = null;

    private EditTasteAdapterListener editTaste = null;
    private OnChangeItemCheckedListener mOnChangeItemCheckedListener = null;

    public PointDishAdapter(Activity activity, @Nullable List<PointDishResponse> data) {
        super(R.layout.item_point_dish, data);
        this.mActivity = activity;
    }

    public OnChangeItemCheckedListener getOnChangeItemCheckedListener() {
        return mOnChangeItemCheckedListener;
    }

    public void setOnChangeItemCheckedListener(OnChangeItemCheckedListener onChangeItemCheckedListener) {
        this.mOnChangeItemCheckedListener = onChangeItemCheckedListener;
    }

    public void setEditTaste(EditTasteAdapterListener listener) {
        editTaste = listener;
    }

    private void reloadData() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PointDishResponse item) {
        // The position is captured at bind time. The child click handler uses it to find the
        // parent in mData, so it relies on the list not being reordered before this row is
        // rebound.
        final int index = helper.getPosition();

        helper.setText(R.id.check_type,item.getType_name());
        final ThreeStateCheckbox checkBox = helper.getView(R.id.check_type);
        // Every checked-state change on the parent box is forwarded, when a listener is set. It is
        // set before setChecked, so a rebind reports this row's item and not the previous one.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mOnChangeItemCheckedListener != null){
                    mOnChangeItemCheckedListener.onChangeItem(buttonView, item,isChecked);
                }
            }
        });
        helper.setChecked(R.id.check_type, item.getChecked());
        checkBox.setEnabled(item.getEnable());
        // The middle state is shown exactly when the item is disabled.
        checkBox.setMiddleState(item.getEnable() ? false :true);

        // Holds only the enabled children; its size is the number of checked children needed for
        // the parent to count as fully checked.
        final List<PointDishResponse.ChildenBean> enableList = new ArrayList<>();
        if (item.getChilden() != null && item.getChilden().size() > 0) {
            for (PointDishResponse.ChildenBean childBean : item.getChilden()) {
                if(childBean.getEnable()){
                    enableList.add(childBean);
                }
            }
        }

        mTagFlowLayout = helper.getView(R.id.flow_taste_tag);
        // A new TagAdapter is created on each bind over the item's own child list, so the tag
        // views read and write the ChildenBean objects directly.
        final TagAdapter tagAdapter = new TagAdapter<PointDishResponse.ChildenBean>(item.getChilden()) {
            @Override
            public View getView(FlowLayout parent, int position, final PointDishResponse.ChildenBean tag) {
                LinearLayout flowLayout = (LinearLayout) LayoutInflater.from(mActivity)
                        .inflate(R.layout.layout_item_three_state_check_box_tag, mTagFlowLayout, false);
                final ThreeStateCheckbox tv = (ThreeStateCheckbox) flowLayout.findViewById(R.id.check_check);
                tv.setText(tag.getType_name());
                tv.setChecked(tag.getChecked());
                tv.setEnabled(tag.getEnable());
                tv.setMiddleState(tag.getEnable() ? false :true);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the box's current checked state into the bean.
                        tag.setChecked(tv.isChecked());
                        tag.setPrint_id(0);
                        // 判断子菜是否都选中
                        int count = 0;
                        // Counts children that are both enabled and checked. With three enabled
                        // children, two checked gives 2 against 3, so the parent is unchecked;
                        // checking the third gives 3 and checks the parent. When no child is
                        // enabled, both numbers are 0 and the parent is set checked.
                        for(int i = 0 ; i< item.getChilden().size(); i++){
                            if(item.getChilden().get(i).getEnable() && item.getChilden().get(i).getChecked()){
                                count ++;
                            }
                        }

                        mData.get(index).setChecked(count == enableList.size() ? true : false);
                        // Rebinds every row so the parent box and its tags show the new states.
                        reloadData();
                    }
                });
                return flowLayout;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);


        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setPrint_id(0);
                item.setChecked(checkBox.isChecked());
                // Disabled children keep their own checked state and print_id.
                for(int i = 0 ; i< item.getChilden().size(); i++){
                    if(item.getChilden().get(i).getEnable()){
                        item.getChilden().get(i).setPrint_id(0);
                        item.getChilden().get(i).setChecked(checkBox.isChecked());
                    }
                }
                if (tagAdapter != null) {
                    // Only the tag views of this row are refreshed; the parent row keeps its
                    // current binding.
                    tagAdapter.notifyDataChanged();
                }
            }
        });
    }



}
