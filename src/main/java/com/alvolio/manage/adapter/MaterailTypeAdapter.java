/*
 * Renders a tree of material types as nested lists, where each row that is expanded and has
 * children hosts a fresh MaterailTypeAdapter for those children, so every level runs the same
 * convert logic. A row's type_code ("1", "2" or "3") decides which controls appear. isCheck
 * switches every level between an edit layout and a selection layout with a check box. Clicks on
 * rows one level below go to onChildEditListener; clicks two levels below pass through the nested
 * adapter's listener to onChildChildListener, except add-son, which is only logged. A host
 * receives an edit or delete click first, then calls notifyEdit or notifyDel to apply the result
 * to the list that was clicked.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.MaterailTypeBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.ThreeStateRadio;

import java.util.List;

public class MaterailTypeAdapter extends BaseQuickAdapter<MaterailTypeBean, BaseViewHolder> {

    Context mContext;
    List<MaterailTypeBean> mList;
    MaterailTypeAdapter mAdapter;
    /**
     * Index of the expanded row among level-2 children, shared with the nested item-click
     * listeners this adapter creates. In selection mode it keeps its value across binds; otherwise
     * each bind resets it to 0.
     */
    int secondPos = 0;
    /**
     * Row index in clickList whose edit was clicked; -1 means no edit is pending for notifyEdit.
     */
    private int pos = -1;
    /**
     * Nested list and adapter of the row whose child edit or delete was last clicked.
     */
    private List<MaterailTypeBean> clickList;
    private MaterailTypeAdapter clickAdapter;
    /**
     * Receives clicks from rows in the nested lists this adapter creates.
     */
    onChildEditListener listener;
    /**
     * Receives clicks from rows two levels below, bridged through each nested adapter's
     * onChildEditListener.
     */
    onChildChildListener childListener;
    /**
     * True for selection mode: check boxes can show, and edit, delete and add-son are hidden; the
     * value is passed down to each nested adapter.
     */
    private boolean isCheck = false;

    public interface onChildEditListener {
        void onEdit(MaterailTypeBean bean);

        void onAdd(MaterailTypeBean bean);

        void onAddSon(MaterailTypeBean bean);

        void onDel(MaterailTypeBean bean);

        void onCheck(MaterailTypeBean bean);
    }

    public interface onChildChildListener {
        void onChildEdit(MaterailTypeBean bean);

        void onChildAdd(MaterailTypeBean bean);

        void onChildDel(MaterailTypeBean bean);

        void onChildCheck(MaterailTypeBean bean);
    }

    /**
     * check picks selection mode and is handed on to every nested adapter built in convert.
     */
    public MaterailTypeAdapter(boolean check, Context activity, @Nullable List<MaterailTypeBean> data) {
        super(R.layout.item_materail_type_rv, data);
        this.mContext = activity;
        this.isCheck = check;
    }

    /**
     * Finds item in the adapter's data by equals, giving -1 for a null item or a null or empty
     * list.
     */
    private int getItemPosition(MaterailTypeBean item) {
        if (item == null || mData == null || mData.isEmpty()) return -1;
        return mData.indexOf(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterailTypeBean item) {
        // Rows whose numeric type_code is above 3 are not bound at all; an empty code skips this
        // test.
        if (StringUtils.isNotEmpty(item.getType_code()) && (Integer.valueOf(item.getType_code()) > 3))
            return;
        // Outside selection mode the first level-2 child is the one opened on each bind. For
        // example, after row 2 was opened, a rebind of the parent opens row 0 again.
        if (!isCheck)
            secondPos = 0;
        ImageView add = (ImageView) helper.getView(R.id.item_add);
        ImageView pad = (ImageView) helper.getView(R.id.item_pad);
        ThreeStateRadio check = (ThreeStateRadio) helper.getView(R.id.item_check);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
        ImageView del = (ImageView) helper.getView(R.id.item_del);
        View line = helper.getView(R.id.item_line);
        // Down arrow for expanded rows, right arrow for collapsed ones.
        int icon = item.isShow() ? R.mipmap.ring_arrow_down : R.mipmap.ring_arrow_right;
        // The nested list shows only for an expanded row with children, and add-son only for an
        // expanded row with none; level-3 rows show neither and have no arrow. The registered ids
        // route clicks to the item child click listener.
        helper.setVisible(R.id.recyclerview, item.isShow() && !item.getSonlist().isEmpty() && !item.getType_code().equals("3"))
                .setVisible(R.id.item_arrow, !item.getType_code().equals("3"))
                .setVisible(R.id.item_add_son, item.isShow() && item.getSonlist().isEmpty() && !item.getType_code().equals("3"))
                .setImageResource(R.id.item_arrow, icon)
                .setText(R.id.tv_title, item.getType_name())
                .addOnClickListener(R.id.item_edit)
                .addOnClickListener(R.id.item_del)
                .addOnClickListener(R.id.item_add)
                .addOnClickListener(R.id.item_add_son)
                .addOnClickListener(R.id.item_check);
        // Delete is hidden while a row still has children, keeping its place in the layout.
        if (item.getSonlist() != null && !item.getSonlist().isEmpty()) {
            del.setVisibility(View.INVISIBLE);
        } else {
            del.setVisibility(View.VISIBLE);
        }
        // isAdd is set on the first child of each expanded list, so only that row offers add.
        if (item.isAdd()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.INVISIBLE);
        }
        // Level-1 rows never show add. At levels 1 and 2 the check box is enabled only on a leaf
        // and shown only in selection mode; level-3 rows are always enabled and also show the pad
        // view.
        switch (item.getType_code()) {
            case "1":
                pad.setVisibility(View.GONE);
                add.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
                if (item.getSonlist() != null && item.getSonlist().isEmpty()) {
                    check.setEnabled(true);
                    if (isCheck) {
                        check.setVisibility(View.VISIBLE);
                    } else {
                        check.setVisibility(View.GONE);
                    }
                } else {
                    check.setEnabled(false);
                    check.setVisibility(View.GONE);
                }
                break;
            case "2":
                pad.setVisibility(View.GONE);
                if (item.getSonlist() != null && item.getSonlist().isEmpty()) {
                    check.setEnabled(true);
                    if (isCheck) {
                        check.setVisibility(View.VISIBLE);
                    } else {
                        check.setVisibility(View.GONE);
                    }
                } else {
                    check.setEnabled(false);
                    check.setVisibility(View.GONE);
                }
                break;
            case "3":
                pad.setVisibility(View.VISIBLE);
                check.setEnabled(true);
                if (isCheck) {
                    check.setVisibility(View.VISIBLE);
                } else {
                    check.setVisibility(View.GONE);
                }
                break;
        }
        if (item.isCheck()) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }

        //编辑状态的设置
        if (isCheck) {
            ImageView imageEdit = helper.getView(R.id.item_edit);
            TextView tvAddSon = helper.getView(R.id.item_add_son);
            // Level-1 rows drop add from the layout, while other levels keep its space with
            // INVISIBLE.
            if (item.getType_code().equals("1")) {
                add.setVisibility(View.GONE);
            } else {
                add.setVisibility(View.INVISIBLE);
            }
            imageEdit.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            tvAddSon.setVisibility(View.GONE);
        }
        // Collapsed rows and leaves stop here, so no nested adapter is built for them.
        if (!item.isShow())
            return;
        mList = item.getSonlist();
        if (mList == null || mList.isEmpty())
            return;
        // When the children are level-2 rows and secondPos is in range, only the child at
        // secondPos stays expanded. For example, secondPos 1 over three children leaves rows 0 and
        // 2 collapsed. If secondPos is out of range, each child keeps its own show flag.
        if (mList.get(0).getType_code().equals("2") && (secondPos < mList.size())) {
            for (MaterailTypeBean bean : mList) {
                bean.setShow(false);
            }
            mList.get(secondPos).setShow(true);
        }
        mList.get(0).setAdd(true);

        // A new nested adapter is made on every bind. mList and mAdapter always point to the last
        // bound row's children; notifyEdit and notifyDel act on the list of the row whose child
        // was last clicked for edit or delete.
        mAdapter = new MaterailTypeAdapter(isCheck, mContext, mList);
        // Final copies tie each listener to this row's list and adapter, since mList and mAdapter
        // are overwritten by the next bind.
        final List<MaterailTypeBean> sonList = mList;
        final MaterailTypeAdapter sonAdapter = mAdapter;
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int adapterPosition) {
                MaterailTypeBean item = sonList.get(adapterPosition);
                if (item.getType_code().equals("2")) {
                    if (item.isShow()) {
                        item.setShow(false);
                        sonAdapter.notifyItemChanged(adapterPosition);
                    } else {
                        item.setShow(true);
                        sonAdapter.notifyItemChanged(adapterPosition);
                        if ((secondPos != adapterPosition) && (secondPos < sonList.size())) {
                            sonList.get(secondPos).setShow(false);
                            sonAdapter.notifyItemChanged(secondPos);
                        }
                    }
                    secondPos = adapterPosition;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps detected by ClickUtil are dropped.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (view.getId() == R.id.item_edit) {
                    // Edit stores the row index, list and adapter so notifyEdit can rename the row
                    // in place. Delete stores only the list and adapter, because notifyDel takes
                    // the index from its caller.
                    pos = position;
                    clickList = sonList;
                    clickAdapter = sonAdapter;
                    listener.onEdit(sonList.get(position));
                } else if (view.getId() == R.id.item_del) {
                    clickList = sonList;
                    clickAdapter = sonAdapter;
                    listener.onDel(sonList.get(position));
                } else if (view.getId() == R.id.item_add) {
                    listener.onAdd(sonList.get(position));
                } else if (view.getId() == R.id.item_check) {
                    listener.onCheck(sonList.get(position));
                } else {
                    //在三级品项下面添加品牌
                    listener.onAddSon(sonList.get(position));
                }
            }
        });
        // The nested adapter reports its own children's clicks here, and they are passed on to
        // childListener so the host hears of them through this adapter.
        mAdapter.setOnChildEdit(new onChildEditListener() {
            @Override
            public void onEdit(MaterailTypeBean bean) {
                Log.d("vip item edit", bean.toString());
                childListener.onChildEdit(bean);
            }

            @Override
            public void onAdd(MaterailTypeBean bean) {
                Log.d("vip item add", bean.toString());
                childListener.onChildAdd(bean);
            }

            @Override
            public void onAddSon(MaterailTypeBean bean) {
                Log.d("vip item add son", bean.toString());
            }

            @Override
            public void onCheck(MaterailTypeBean bean) {
                childListener.onChildCheck(bean);
            }

            @Override
            public void onDel(MaterailTypeBean bean) {
                Log.d("vip item del", bean.toString());
                childListener.onChildDel(bean);
            }
        });
        // A new layout manager and adapter replace whatever the recycled view held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Must be set before nested rows can be clicked, since their child clicks call it directly.
     */
    public void setOnChildEdit(onChildEditListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before rows two levels down can be clicked, since their edit, add, check and
     * delete calls reach it directly.
     */
    public void setOnChildChild(onChildChildListener listener) {
        this.childListener = listener;
    }


    /**
     * 第三级点击品牌列表编辑
     */
    public void notifyEdit(String toString) {
        // Applies the new name to row pos of the nested list whose edit was clicked. Resetting
        // pos makes a second call a no-op.
        if (pos >= 0) {
            clickList.get(pos).setType_name(toString);
            clickAdapter.notifyItemChanged(pos);
        }
        pos = -1;
    }

    /**
     * 第三级删除品牌列表
     */
    public void notifyDel(int pos) {
        // pos indexes the nested list whose child was last clicked, or the last bound one if none
        // was. An out-of-range value throws
        // IndexOutOfBoundsException. A full refresh is used because later positions shift.
        List<MaterailTypeBean> list = clickList != null ? clickList : mList;
        MaterailTypeAdapter adapter = clickAdapter != null ? clickAdapter : mAdapter;
        list.remove(pos);
        adapter.notifyDataSetChanged();
    }


}
