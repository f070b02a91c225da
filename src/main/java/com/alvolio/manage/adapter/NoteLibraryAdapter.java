/*
 * Lists StroeSetBean names as tabs; the row whose position equals pos is bold on a white
 * background and the rest are normal on a transparent one. setPos only stores the index, so the
 * caller must refresh the adapter to move the highlight.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.StroeSetBean;

import java.util.List;

public class NoteLibraryAdapter extends BaseQuickAdapter<StroeSetBean, BaseViewHolder> {
    private Activity mActivity = null;

    public NoteLibraryAdapter(Activity activity, @Nullable List<StroeSetBean> data) {
        super(R.layout.item_note_library_rv, data);
        mActivity = activity;
    }

    /**
     * Starts at 0, so the first row is highlighted until setPos changes it.
     */
    private int pos = 0;

    @Override
    protected void convert(BaseViewHolder helper, StroeSetBean item) {
        boolean checked = pos == getItemPosition(item);
        helper.setText(R.id.item_title, item.getName())
                .setTypeface(R.id.item_title, checked ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL))
                .setBackgroundColor(R.id.rl_item, checked ? mActivity.getResources().getColor(R.color.white) : mActivity.getResources().getColor(R.color.transparent));
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Relies on the bean's equals through indexOf. It returns -1 for a null item or an empty list,
     * so such a row matches only when pos is -1.
     */
    private int getItemPosition(StroeSetBean item) {
        return (item != null && mData != null && !mData.isEmpty()) ? mData.indexOf(item) : -1;
    }


}
