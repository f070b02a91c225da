/*
 * RecyclerView drag callbacks: start gives a holder and position, moves give source and target
 * holders with indexes, and the end gives a DishListResponse.
 */
package com.alvolio.manage.interfaces;

import android.support.v7.widget.RecyclerView;

import com.alvolio.manage.net.response.DishListResponse;

public interface CustomOnDishItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, DishListResponse response, int position);
}
