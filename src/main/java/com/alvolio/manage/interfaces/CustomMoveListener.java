package com.alvolio.manage.interfaces;

/**
 * Reports a move of an item from one position to another.
 */
public interface CustomMoveListener {
    void onMoveTo(int fromPosition, int targetPosition);
}
