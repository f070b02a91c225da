/*
 * Binds business-hours rows, each with an editable period name, start and end time fields and a
 * delete button. Taps on start, end and delete go to the item-child click listener; only the name
 * is edited in place. The name watcher is attached only while the field has focus, so the text set
 * during binding never reaches the item.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.WorkTimeBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * @count：营业时间设置
 */
public class AddWorkTimeAdapter extends BaseQuickAdapter<WorkTimeBean, BaseViewHolder> {

    private Context context;

    public AddWorkTimeAdapter(Context context, @Nullable List<WorkTimeBean> data) {
        super(R.layout.item_add_work_time_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTimeBean item) {
        ImageView ivDelete =  helper.getView(R.id.btn_edit);
        EditText emName =  helper.getView(R.id.et_name);
        helper.setText(R.id.et_name, item.getOpen_name())
                .setText(R.id.tv_start_time, item.getOpen_time_start())
                .setText(R.id.tv_end_time, item.getOpen_time_end())
                .addOnClickListener(R.id.tv_start_time)
                .addOnClickListener(R.id.tv_end_time)
                .addOnClickListener(R.id.btn_edit);
        if (StringUtils.isNotEmpty(item.getOpen_name())) {
            // Places the cursor after the existing name so typing appends to it.
            emName.setSelection(item.getOpen_name().length());
        }
        // The entry at index 0 keeps its delete button hidden but holding its space. Every other
        // row, and an item not found (-1), shows it.
        ivDelete.setVisibility((getItemPosition(item)!=0?View.VISIBLE:View.INVISIBLE));

        final TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(item!=null){
                    // Names are stored trimmed, so "  Lunch " is saved as "Lunch" while the field
                    // keeps the spaces.
                    item.setOpen_name(s.toString().trim());
                }
            }
        };

        emName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emName.addTextChangedListener(tw);
                    try {
                        // An exception from moving the cursor is logged and dropped rather than
                        // thrown.
                        emName.setSelection(emName.getText().toString().length());
                    }catch (Exception e){
                        Logger.d(e);
                    }
                } else {
                    emName.removeTextChangedListener(tw);
                }

            }
        });

    }

    private int getItemPosition(WorkTimeBean workTimeBean){
        // Returns -1 for a null item or an empty or null list. Otherwise it returns indexOf's
        // result, which is also -1 when the item is absent.
        if(workTimeBean!=null&&mData!=null&&!mData.isEmpty()){
            return mData.indexOf(workTimeBean);
        }else{
            return -1;
        }
    }

}
