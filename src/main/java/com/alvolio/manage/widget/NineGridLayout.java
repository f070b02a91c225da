/*
 * setUrlList rebuilds one square RatioImageView child for each URL, up to nine, and hands each
 * child to the subclass to load. onMeasure and onLayout then give every child the same cell size
 * and place the cells row by row. Column count and cell size both come only from the child count,
 * so measuring and layout agree. A tap reports the cell's index, its URL and the list held when
 * the tap happens.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images, three to a row (two for exactly four). One image is shown larger,
 * two thirds of the width. Subclasses load the images and handle taps.
 */
public abstract class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    protected Context mContext;
    /**
     * The gap between cells, 4 dp in pixels, is used both across and down.
     */
    private final int spacing;
    private List<String> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Loads a single image; return false to have it loaded like a grid cell instead.
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(View view, int position, String url, List<String> urlList);

    public void setUrlList(List<String> urlList) {
        // The list is kept by reference; only its first nine entries get cells, but onClickImage
        // receives the whole list.
        mUrlList = urlList;
        removeAllViews();
        int count = Math.min(mUrlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            final String url = mUrlList.get(i);
            RatioImageView imageView = new RatioImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickImage(v, position, url, mUrlList);
                }
            });
            addView(imageView);
            // Only a lone image is offered to displayOneImage; getWidth is still 0 if this runs
            // before the first layout.
            if (count != 1 || !displayOneImage(imageView, url, getWidth())) {
                displayImage(imageView, url);
            }
        }
        // The number of children changed, so the grid's height has to be measured again.
        requestLayout();
    }

    /**
     * Four images form a 2 by 2 block; every other count uses three columns.
     */
    private int columns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    /**
     * A single image takes two thirds of the width; otherwise three cells and two gaps fill it, so
     * width 300 with spacing 8 gives (300 - 16) / 3 = 94. Four images also use this three-column
     * size, so the 2 by 2 block does not fill the width.
     */
    private int cellSize(int width) {
        if (getChildCount() == 1) {
            return width * 2 / 3;
        }
        return (width - spacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec size as it is, whatever the spec mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            // Rounds up, so 5 children in 3 columns make 2 rows and a height of 2 * cell +
            // spacing.
            int rows = (count + columns() - 1) / columns();
            height = rows * cell + (rows - 1) * spacing;
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        // Uses the final bounds rather than the measured width, with the same formula as
        // onMeasure.
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < count; i++) {
            // With 3 columns, index 4 lands in column 1 of row 1.
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
