/*
 * Shows a text label with a line view under it and switches between a highlighted and a plain
 * look. Callers set the label with setItemText and the state with setCheck; both do nothing if the
 * views were not found.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.util.StringUtils;

public class TextLineView extends LinearLayout {

    private Context context;

    private TextView itemText;

    private View itemLine;

    public TextLineView(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, so initView
        // runs exactly once whichever constructor the inflater uses.
        this(context, null);
    }

    public TextLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        // Passing this as root attaches the inflated children to this LinearLayout, so the lookups
        // below search inside it.
        View view = View.inflate(context, R.layout.layout_text_line,this);
        itemText = view.findViewById(R.id.item_text);
        itemLine = view.findViewById(R.id.item_line);
    }

    public void setItemText(String text){
        if(itemText != null) {
            itemText.setText(StringUtils.getStringText(text));
        }
    }

    public void setCheck(boolean isCheck){
        if(itemText != null && itemLine != null) {
            // Checked uses colorFE813C, bold text and a visible line; unchecked uses color505050,
            // normal weight and an INVISIBLE line, which keeps its space so the label does not
            // shift between states.
            if(isCheck){
                itemText.setTextColor(context.getResources().getColor(R.color.colorFE813C));
                itemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                itemLine.setVisibility(VISIBLE);
            }else{
                itemText.setTextColor(context.getResources().getColor(R.color.color505050));
                itemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                itemLine.setVisibility(View.INVISIBLE);
            }
        }
    }
}
