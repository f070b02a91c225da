/*
 * RecyclerView drag callbacks: start and moves match the dish variant, but the end passes the
 * whole List of DishGroupResponse with the position.
 */
package com.alvolio.manage.interfaces;

import android.support.v7.widget.RecyclerView;

import com.alvolio.manage.net.response.DishGroupResponse;

import java.util.List;

public interface CustomOnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, List<DishGroupResponse> list, int position);
}
