/*
 * Add and delete results with the count; failures also give COUNT_MAX or COUNT_MIN as the reason.
 */
package com.alvolio.manage.interfaces;

public interface IOnAddDelListener {
    void onAddSuccess(int num);
    void onAddFailed(int num,FailType type);
    void onDelSuccess(int num);
    void onDelFaild(int num,FailType type);
    public enum FailType {
        COUNT_MAX,
        COUNT_MIN
    }
}
