/*
 * Renders editable tag groups, one row per StroeSetBean, with a title, a text input with an add
 * button, and a flow layout of that bean's note tags. Adding or removing a tag changes the bean's
 * own list in place and then refreshes the whole adapter. Each refresh rebinds every row and
 * builds a fresh TagAdapter from the updated list. Each tag's clear icon is shown or hidden by its
 * type, and the text margin changes with it.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.NoteItemBean;
import com.alvolio.manage.base.bean.StroeSetBean;
import com.alvolio.manage.interfaces.EditTasteAdapterListener;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class StoreSetAdapter extends BaseQuickAdapter<StroeSetBean, BaseViewHolder> {

    private Activity mActivity = null;
    private TagFlowLayout mTagFlowLayout = null;

    public StoreSetAdapter(Activity mActivity, @Nullable List<StroeSetBean> data) {
        super(R.layout.item_store_set, data);
        this.mActivity = mActivity;
    }

    private EditTasteAdapterListener editTaste = null;

    private void reloadData() {
        this.notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, final StroeSetBean item) {
        helper.getPosition();
        final EditText tx = helper.getView(R.id.et_value_serve);
        tx.setHint(""+item.getHint());
        helper.setText(R.id.text_title, item.getName()  + " : ");
        mTagFlowLayout = helper.getView(R.id.flow_taste_tag);

        View btn= helper.getView(R.id.right_btn_addServe);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before checks, so a blank entry becomes empty and shows the
                // employ_input warning. Ten characters are accepted and eleven show the input_over
                // warning.
                String strAdd=tx.getText().toString().trim();
                if(StringUtils.isEmpty(strAdd)) {

                    ToastUtils.showTipsWarning(mActivity.getString(R.string.employ_input));
                }else if( strAdd.length()>10) {

                    ToastUtils.showTipsWarning(mActivity.getString(R.string.input_over));
                }else{
                    // The new tag goes into the bean's own list, so it persists through the full
                    // refresh that follows. Clearing the field afterwards readies it for the next
                    // entry.
                    item.getList().add(new NoteItemBean(strAdd));
                    reloadData();
                    tx.setText("");
                }
            }
        });

        // A new TagAdapter over the row's current list is made on each bind, which is how
        // additions and removals appear after reloadData.
        TagAdapter<NoteItemBean> tagAdapter = new TagAdapter<NoteItemBean>(item.getList()) {
            @Override
            public View getView(FlowLayout parent, final int position, final NoteItemBean note) {
                LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_tag_edit, mTagFlowLayout, false);
                TextView m_tag_content = tagLayout.findViewById(R.id.item_tag_content);
                ImageView m_tag_img = tagLayout.findViewById(R.id.item_tag_clear);
                // Tags whose type is 1 get no clear icon and so cannot be removed from this
                // screen.
                showClear(m_tag_content, m_tag_img, note.getType() != 1);
                m_tag_content.setText(note.getContent());
                m_tag_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the tag's index at the time its view was built; since
                        // every change triggers a full refresh, views are rebuilt before the next
                        // tap, keeping the index in step with the list.
                        item.getList().remove(position);
                        reloadData();
                    }
                });
                return tagLayout;

            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
    }



    /**
     * When the clear icon is hidden, the text gets a 15dp right margin to hold the spacing the
     * icon would take; when shown, the margin is 0. Values are converted from dp to pixels with
     * the inherited context.
     */
    private void showClear(TextView textView, ImageView imageView, boolean isShow) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        if (isShow) {
            layoutParams.rightMargin = DensityUtils.dip2px(mContext, 0);
        } else {
            layoutParams.rightMargin = DensityUtils.dip2px(mContext, 15);
        }
        imageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textView.setLayoutParams(layoutParams);

    }


}
