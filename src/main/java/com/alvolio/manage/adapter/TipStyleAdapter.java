/*
 * Feeds a two-level expandable list from a list of TipStyleBean groups, where each entry of a
 * group's parent_list becomes a child row. The caller marks the selected group and child through
 * setParent and setChild. getGroupView and getChildView read those two indices on every bind to
 * choose bold text, the background and the text colour. Both indices start at 0, so the first
 * group and the first child render as selected until they are changed. The setters only store the
 * value; nothing here triggers a redraw.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.TipStyleBean;

import java.util.ArrayList;
import java.util.List;

public class TipStyleAdapter extends BaseExpandableListAdapter {

    private Activity mActivity = null;
    /**
     * The adapter's own copy of the groups: the constructor copies the caller's entries in, so
     * later changes to the caller's list are not seen here.
     */
    private List<TipStyleBean> mList = new ArrayList<>();
    private int parent = 0;
    /**
     * The child position to highlight. getChildView compares it only against the child position,
     * so the same position is highlighted in every expanded group.
     */
    private int child = 0;

    public TipStyleAdapter(Activity activity, List<TipStyleBean> mList) {
        mActivity = activity;
        this.mList.clear();
        this.mList.addAll(mList);
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setChild(int child) {
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        Logger.d("size parent:" + mList.size());
        return mList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Counts children from parent_list. A group whose parent_list is null reports 0, and an
        // empty adapter reports 0 for any index.
        if (mList.size() > 0) {
            if (mList.get(i).getParent_list() != null) {
                Logger.d("size chile:" + mList.get(i).getParent_list().size());
                return mList.get(i).getParent_list().size();
            }
            Logger.d("size chile:00");
            return 0;
        }
        Logger.d("size chile:00");
        return 0;
    }

    @Override
    public TipStyleBean getGroup(int i) {
        return mList.get(i);
    }

    @Override
    public TipStyleBean.ParentListBean getChild(int i, int i1) {
        // Returns null when the group has no parent_list, and getChildView below then returns a
        // null view.
        if (null != mList.get(i).getParent_list()) {
            return mList.get(i).getParent_list().get(i1);
        }
        return null;
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions (the group position here, the child position in getChildId), so
        // children at the same index in different groups share an id.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        TipStyleBean data = getGroup(i);
        if (null == data)
            return null;
        Logger.d("size i=" + i + "," + data.getTitle());
        ViewHolderGroup holder;
        // Inflates a row only when no recycled view is offered and keeps the holder in the tag, so
        // a recycled view reuses its looked-up TextView and layout.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_tip_style_parent, viewGroup, false);
            holder = new ViewHolderGroup(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderGroup) view.getTag();
        }
        holder.name.setText(data.getTitle());
        // Groups that are not selected get a transparent background.
        int backgroundColor = R.color.transparent;
        int style = Typeface.NORMAL;
        // the selected group is shown bold on a white background
        if (i == parent) {
            backgroundColor = R.color.white;
            style = Typeface.BOLD;
        }
        holder.name.setTypeface(Typeface.defaultFromStyle(style));
        holder.itemLayout.setBackgroundColor(mActivity.getResources().getColor(backgroundColor));
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        TipStyleBean.ParentListBean data = getChild(i, i1);
        if (null == data)
            return null;
        Logger.d("size i=" + i + ",i1=" + i1 + "," + data.getLeft_title());
        ViewHolderItem holder;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_tip_style_child, viewGroup, false);
            holder = new ViewHolderItem(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderItem) view.getTag();
        }
        holder.name.setText(data.getLeft_title());
        int textColor = R.color.color505050;
        int style = Typeface.NORMAL;
        // Example: with child set to 2, the third child row of each group gets colorF46F24 and
        // bold text, and every other row gets color505050 and normal weight.
        if (i1 == child) {
            textColor = R.color.colorF46F24;
            style = Typeface.BOLD;
        }
        holder.name.setTextColor(mActivity.getResources().getColor(textColor));
        holder.name.setTypeface(Typeface.defaultFromStyle(style));

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    private static class ViewHolderItem {
        private TextView name;

        public ViewHolderItem(View v) {
            name = v.findViewById(R.id.item_name);
        }
    }

    private static class ViewHolderGroup {
        private TextView name;
        private LinearLayout itemLayout;

        public ViewHolderGroup(View v) {
            name = v.findViewById(R.id.item_name);
            itemLayout = v.findViewById(R.id.item_layout);
        }
    }

}
