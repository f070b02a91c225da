/*
 * A settings title row inflates a layout with index, title and subtitle labels, a tips icon and an
 * IosSwitch. The XML attributes are read into fields before inflation and applied once by
 * initView. Each setter then updates its field and, if inflated, its view. A tap on the tips icon
 * is forwarded to the optional OnSettingTitleTipsClickListener. The enabled state is held in its
 * own field, which isEnabled returns in place of the View's own flag.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.OnSettingTitleTipsClickListener;
import com.alvolio.manage.util.StringUtils;

public class ItemSettingTitleView extends RelativeLayout{
    private Context context;
    ImageView itemTips;
    TextView itemIndex;
    TextView itemTitle;
    TextView itemSubbleTitle;
    IosSwitch itemSwitch;

    private String index;
    private String title;
    private String subTitle;
    /**
     * Defaults to true and is overridden by the XML enabled attribute; unlike the framework flag,
     * it is what isEnabled reports.
     */
    private boolean enabled = true;
    private boolean showRightTips;
    private boolean showSwitch;

    private OnSettingTitleTipsClickListener onSettingTitleTipsClickListener = null;

    public OnSettingTitleTipsClickListener getOnSettingTitleTipsClickListener() {
       return onSettingTitleTipsClickListener;
    }

    public void setOnSettingTitleTipsClickListener(OnSettingTitleTipsClickListener onSettingTitleTipsClickListener) {
        this.onSettingTitleTipsClickListener = onSettingTitleTipsClickListener;
    }

    public ItemSettingTitleView(Context context) {
        this(context, null);
    }

    public ItemSettingTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * initAttr must run first, because initView reads every field it fills.
     */
    public ItemSettingTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyle) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ItemSettingTitleView, defStyleAttr, defStyle);

        index = typedArray.getString(R.styleable.ItemSettingTitleView_index);
        title = typedArray.getString(R.styleable.ItemSettingTitleView_title);
        subTitle = typedArray.getString(R.styleable.ItemSettingTitleView_subTitle);
        showRightTips = typedArray.getBoolean(R.styleable.ItemSettingTitleView_showRightTips, false);
        showSwitch = typedArray.getBoolean(R.styleable.ItemSettingTitleView_showSwitch, false);
        // Each value is read by its styleable constant, so a missing attribute falls back to the
        // defaults given here or to null for strings.
        enabled = typedArray.getBoolean(R.styleable.ItemSettingTitleView_enabled, true);

        typedArray.recycle();
    }

    public void initView() {
        View view = inflate(context, R.layout.item_setting_title_view, this);
        itemIndex = view.findViewById(R.id.item_index);
        itemTitle = view.findViewById(R.id.item_title);
        itemSubbleTitle = view.findViewById(R.id.item_subble_title);
        itemTips = view.findViewById(R.id.item_tips);
        itemSwitch = view.findViewById(R.id.item_switch);

        // The tips icon is not included here, so on first inflation only the three labels reflect
        // enabled; setEnabled also covers the icon.
        itemIndex.setEnabled(enabled);
        itemTitle.setEnabled(enabled);
        itemSubbleTitle.setEnabled(enabled);


        itemIndex.setText(StringUtils.getStringText(index));
        itemTitle.setText(StringUtils.getStringText(title));
        itemSubbleTitle.setText(StringUtils.getStringText(subTitle));

        itemTips.setVisibility(showRightTips ? VISIBLE : GONE);
        itemSwitch.setVisibility(showSwitch ? VISIBLE : GONE);

        itemTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or replaced after
                // construction.
                if(onSettingTitleTipsClickListener!=null){
                    onSettingTitleTipsClickListener.onItemClick(v);
                }
            }
        });
    }

    public String getIndex() {
        return index;
    }

    /**
     * The raw string is kept in the field while the label shows it after passing through
     * StringUtils.getStringText.
     */
    public void setIndex(String index) {
        this.index = index;
        if (null != itemIndex) {
            itemIndex.setText(StringUtils.getStringText(index));
        }

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (null != itemTitle) {
            itemTitle.setText(StringUtils.getStringText(title));
        }
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if (null != itemSubbleTitle) {
            itemSubbleTitle.setText(StringUtils.getStringText(subTitle));
        }

    }

    public boolean isShowRightTips() {
        return showRightTips;
    }

    public void setShowRightTips(boolean showRightTips) {
        this.showRightTips = showRightTips;
        if (null != itemTips) {
            itemTips.setVisibility(showRightTips ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if(null!=itemIndex){
            itemIndex.setEnabled(enabled);
        }
        if(null!=itemTitle){
            itemTitle.setEnabled(enabled);
        }
        if(null!=itemSubbleTitle){
            itemSubbleTitle.setEnabled(enabled);
        }
        if(null!=itemTips){
            itemTips.setEnabled(enabled);
        }

    }

    /**
     * The checked state is held only by the IosSwitch; this row keeps no copy, and there is no
     * null check on itemSwitch.
     */
    public void setSwitch(boolean isSwitch){
        itemSwitch.setChecked(isSwitch);
    }
    public boolean getSwitchState(){
       return itemSwitch.getSwitchState();
    }
    public IosSwitch getItemSwitch(){
        return itemSwitch;
    }
}
