/*
 * Resizes an activity's content view when the window's visible area changes, so the content
 * shrinks while the bottom is covered and is restored afterwards. solve reads the status bar
 * height and takes the layout params of the content's first child. It then registers a global
 * layout listener that, on every layout pass, compares the visible frame height with the last
 * recorded one. The first pass records the starting size. Later passes treat a height equal to the
 * starting width as a rotation, and a change of more than 200 pixels as a keyboard opening or
 * closing. solve needs the content view to be set already.
 */
package com.alvolio.manage.h5config;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyBoardWorkaround {
    private final String TAG = "KeyBoardWorkaround";
    private View rootView;
    private int rootViewVisibleHeight;
    private FrameLayout.LayoutParams frameLayoutParams;
    private int statusBarHeight;
    private int initHeight;
    private int initWidth;
    private boolean hasInit = false;
    private boolean hasRotate = false;

    public void solve(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // getIdentifier returns 0 if the dimension is not found, and getDimensionPixelSize(0) then
        // throws Resources.NotFoundException.
        int resourceId = activity.getResources().getIdentifier("status_bar_height","dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Child 0 exists only after setContentView. Its params can be cast to
        // FrameLayout.LayoutParams because its parent is a FrameLayout.
        final View mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        // The listener fires after every layout pass, including the passes triggered by its own
        // requestLayout calls below. Each change therefore settles on the following pass, when the
        // height matches the stored value.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 计算出可视高度
                Rect region = new Rect();
                rootView.getWindowVisibleDisplayFrame(region);
                int visibleHeight = region.height();
                Log.e(TAG, "visibleHeight =  " + visibleHeight);

                int visibleWidth = region.width();
                Log.e(TAG, "visibleWidth =  " + visibleWidth);

                // The first callback's frame is stored as the reference orientation, and hasInit
                // then stays true.
                if(!hasInit){
                    initHeight = region.height();
                    initWidth = region.width();
                    hasInit = !hasInit;
                }

                // On the first pass the recorded height is also set and nothing is resized.
                if(rootViewVisibleHeight == 0){
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                // 没有变化，视为状态未改变
                if(rootViewVisibleHeight == visibleHeight){
                    return;
                }

                // 横竖屏切换
                if(visibleHeight == initWidth){
                    rootViewVisibleHeight = visibleHeight;
                    frameLayoutParams.height = initWidth;
                    frameLayoutParams.width = initHeight;
                    mChildOfContent.requestLayout();
                    hasRotate = true;
                    return;
                }
                // The first change after a rotation restores the starting size, whatever caused
                // the change.
                if(hasRotate){
                    rootViewVisibleHeight = visibleHeight;
                    frameLayoutParams.height = initHeight;
                    frameLayoutParams.width = initWidth;
                    mChildOfContent.requestLayout();
                    hasRotate = false;
                    return;
                }

                // 获取键盘展开高度
                if(rootViewVisibleHeight - visibleHeight > 200){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        frameLayoutParams.height = visibleHeight + statusBarHeight;
                    }else{
                        frameLayoutParams.height = visibleHeight;
                    }
                    mChildOfContent.requestLayout();
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                // 获取键盘关闭高度
                if(visibleHeight - rootViewVisibleHeight > 200){
                    frameLayoutParams.height = initHeight;
                    mChildOfContent.requestLayout();
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }
}
