// Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemDragListener: the start, each move and the
// end of dragging a row of a BaseItemDraggableAdapter. Positions are indexes in the adapter's data.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
