/*
 * Combines a horizontal progress bar with a label for the current value and a label for the
 * maximum, and slides the current-value label to sit over the bar's filled end. setMax and
 * setProgress update the bar and the labels together. onDraw reads the progress back from the bar
 * and moves the label by changing its left margin.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.manage.R;

public class TextProgressBar extends LinearLayout {
    Paint mPaint;
    int progress;
    int proWidth;
    int proHeight;
    int max;
    private HorizontalProgressBar progressBar;
    private TextView itemProgressText;
    private TextView itemMaxText;

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText(context);
    }

    public TextProgressBar(Context context) {
        super(context);
        initText(context);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText(context);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 当前进度值
        progress = progressBar.getProgress();
        // At 0 or at the maximum, the method returns early and the label keeps its previous
        // margin.
        if(progress == 0 || progress == progressBar.getMax()){
            return;
        }
        // 控件的宽度
        proWidth = progressBar.getWidth();
        // 控件的高度
        proHeight = progressBar.getHeight();

        // 绘制型左侧起始位置
        int textPoint = progressBar.getLeft() + (int) (proWidth * (progress * 1.0F / progressBar.getMax()));
        // The margin is the bar's left edge plus its width scaled by progress over max. For
        // example, with left 10, width 200 and progress 25 of 100, it is 10 + 200 × 0.25 = 60 px.
        LinearLayout.LayoutParams textParams = (LayoutParams) itemProgressText.getLayoutParams();
        textParams.leftMargin = textPoint;
        itemProgressText.setLayoutParams(textParams);
    }

    private void initText(Context context){
        View view = View.inflate(context, R.layout.layout_text_progress_bar,this);
        progressBar = view.findViewById(R.id.item_progress);
        itemProgressText = view.findViewById(R.id.item_progress_text);
        itemMaxText = view.findViewById(R.id.item_max_text);
        progressBar.setProgress(0);
        // A LinearLayout skips onDraw by default. Enabling drawing is what lets the label
        // positioning above run.
        setWillNotDraw(false);
    }

    public void setProgress(int progress){
        progressBar.setProgress(progress);
        // The raw integer is shown, with no percent or formatting.
        itemProgressText.setText(progress + "");
    }

    public void setMax(int max){
        this.max = max;
        progressBar.setMax(max);
        itemMaxText.setText(max + "");
    }
}
