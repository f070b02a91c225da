/*
 * A form row widget that shows a label next to either a read-only value text or a decimal edit
 * field; the XML attribute showEdit decides which of the two is visible. The constructor must read
 * the attributes before building the layout, because the layout code applies the values they set.
 * In display mode, dispatchTouchEvent turns a short tap anywhere on the row into a click on the
 * click root and routes it to the listener stored by setOnClickListener. A tap on the tips icon
 * goes to OnSettingTitleTipsClickListener instead. The cached value is kept in sync by a watcher
 * on the edit field and refreshed by getValue.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.OnSettingTitleTipsClickListener;
import com.alvolio.manage.util.L;

public class ItemSelectedAndInputDecimalView extends RelativeLayout {
    private LinearLayout item_selected_root;
    private RelativeLayout mRelativeLayout;
    private RelativeLayout mClickRoot;
    private TextView tv_name;
    private TextView tv_value;
    private InputFromEndDecimalEditText et_value;
    private LinearLayout llItem;
    private String name, value, hint;
    private boolean showRightTips;
    private ImageView itemTips;
    private TextView itemTipsRight;

    /**
     * Set only from XML: true shows the edit field and lets touches reach it normally, false shows
     * the text view and turns taps into row clicks.
     */
    private boolean showEdit = false;
    private boolean showMustFill = false;

    private OnSettingTitleTipsClickListener onSettingTitleTipsClickListener = null;

    /**
     * Attribute code read in initAttr and mapped to an input type in initView; only codes 0 to 8
     * change anything.
     */
    private int inputType = 0;
    /**
     * Default passed to the edit field's setDecimalLength when the layout is built; setDecNum
     * changes it later.
     */
    private int decNum = 2;
    /**
     * Mirrors setEnabled and gates both click paths, so a disabled row swallows taps without
     * notifying the listener.
     */
    private boolean isEnabled = true;

    /**
     * Kept here instead of on this view itself, so that the click is reported with mClickRoot as
     * its source.
     */
    private OnClickListener mClickListener = null;
    /**
     * Stored on ACTION_DOWN so ACTION_UP can measure how far the finger moved.
     */
    private float downX = 0f;
    private float downY = 0f;

    public OnSettingTitleTipsClickListener getOnSettingTitleTipsClickListener() {
        return onSettingTitleTipsClickListener;
    }

    public void setOnSettingTitleTipsClickListener(OnSettingTitleTipsClickListener onSettingTitleTipsClickListener) {
        this.onSettingTitleTipsClickListener = onSettingTitleTipsClickListener;
    }

    public boolean isShowRightTips() {
        return showRightTips;
    }

    /**
     * Changes the visibility of the icon and the right-hand tips text together, matching the
     * initial state set in initView.
     */
    public void setShowRightTips(boolean showRightTips) {
        this.showRightTips = showRightTips;
        if(itemTips != null){
            itemTips.setVisibility(showRightTips?VISIBLE:GONE);
        }
        if(itemTipsRight != null) {
            itemTipsRight.setVisibility(showRightTips?VISIBLE:GONE);
        }
    }

    public int getDecNum() {
        return decNum;
    }

    public void setDecNum(int decNum) {
        this.decNum = decNum;
        // Before the layout exists only the field is stored, and initView applies it later through
        // setDecimalLength.
        if (et_value != null) {
            et_value.setDecimalLength(decNum);
        }
    }

    public RelativeLayout getClickRoot() {
        return mClickRoot;
    }

    /**
     * Only swaps the reference used by dispatchTouchEvent; no click wrapper is attached to the new
     * view, so call setOnClickListener afterwards if it also needs one.
     */
    public void setClickRoot(RelativeLayout mClickRoot) {
        this.mClickRoot = mClickRoot;
    }

    public ItemSelectedAndInputDecimalView(Context context) {
        this(context, null);
    }

    public ItemSelectedAndInputDecimalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ItemSelectedAndInputDecimalView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initAttr, which obtains the styled attributes through this
        // context.
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //如果是输入框则不适用点击跳转
        if (showEdit) {
            // In edit mode the EditText needs ordinary touch handling for focus and cursor
            // placement.
            return super.dispatchTouchEvent(ev);
        }
        L.d("dispatchTouchEvent-->hasFocus="+hasFocus());
        // While a child such as the edit field holds focus, taps go to it rather than to the row
        // click.
        if(hasFocus()){
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                L.d("dispatchTouchEvent-->downX="+downX);
                L.d("dispatchTouchEvent-->downY="+downY);
                break;
            case MotionEvent.ACTION_UP:
                float upX = ev.getX();
                float upY = ev.getY();
                L.d("dispatchTouchEvent-->upX="+upX);
                L.d("dispatchTouchEvent-->upY="+upY);
                //避免按住的时候出现滑动的状况
                if (Math.abs(upX - downX) > 20 || Math.abs(upY - downY) > 20 || isOnTips(ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                if (isEnabled && mClickRoot != null && this.mClickListener != null) {
                    L.d("dispatchTouchEvent-->onClick="+mClickRoot.getId());
                    mClickListener.onClick(mClickRoot);
                }
                // Children receive a cancel instead of the up event, so they release their pressed
                // state without also handling it as a click.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                // Returning true marks the gesture as consumed by the row.
                return true;
            default:
                return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isOnTips(MotionEvent ev) {
        // A hidden or absent icon can never be hit, so row clicks are not blocked.
        if (itemTips == null || itemTips.getVisibility() != VISIBLE) return false;
        int[] loc = new int[2];
        itemTips.getLocationOnScreen(loc);
        // Compares raw screen coordinates with the icon's on-screen position over half-open
        // ranges: an icon at x 600 with width 48 covers raw x 600 to 647.
        return ev.getRawX() >= loc[0] && ev.getRawX() < loc[0] + itemTips.getWidth()
                && ev.getRawY() >= loc[1] && ev.getRawY() < loc[1] + itemTips.getHeight();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Does not call super, so the listener is never attached to this view; clicks reach it
        // only through dispatchTouchEvent or through the wrapper on mClickRoot.
        mClickListener = l;
        if (mClickRoot != null) {
            // Covers clicks that reach mClickRoot by normal dispatch, such as when the row has
            // focus, and applies the same enabled and null checks as the tap path.
            mClickRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEnabled && mClickRoot != null && mClickListener != null) {
                        L.d("setOnClickListener-->onClick="+mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored before the children are updated so the click gates see the new state immediately.
        this.isEnabled = enabled;
        super.setEnabled(enabled);
        if (tv_name != null) {
            tv_name.setEnabled(isEnabled);
        }
        if (tv_value != null) {
            tv_value.setEnabled(isEnabled);
        }
        if (et_value != null) {
            et_value.setEnabled(isEnabled);
        }
        if (llItem != null) {
            if (isEnabled) {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }
    }

    private Context context;

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyle) {
        // Reads from the ItemSelectedView styleable, with defStyle always 0 from the constructor.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemSelectedView, defStyleAttr, defStyle);
        int n = a.getIndexCount();
        // Only attributes actually present in XML or style are visited, so missing ones keep their
        // field defaults.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // 以下数字为 ItemSelectedView 中各属性的下标
            if (attr == 2) {
                name = a.getString(attr);
            } else if (attr == 6) {
                value = a.getString(attr);
            } else if (attr == 0) {
                hint = a.getString(attr);
            } else if (attr == 1) {
                inputType = a.getInt(attr, 0);
            } else if (attr == 3) {
                showEdit = a.getBoolean(attr, false);
            } else if (attr == 4) {
                showMustFill = a.getBoolean(attr, false);
            } else if (attr == 5) {
                showRightTips = a.getBoolean(attr, false);
            }
        }
        a.recycle();
    }

    public void initView() {
        // Inflates into this view as parent, so the returned view is this layout and all lookups
        // search the inflated children.
        View inflate = View.inflate(context, R.layout.item_selectet_input_edit, this);
        item_selected_root = (LinearLayout) inflate.findViewById(R.id.item_selected_root);
        mRelativeLayout = (RelativeLayout) inflate.findViewById(R.id.item_selected);
        mClickRoot = (RelativeLayout) inflate.findViewById(R.id.item_click_root);
        // The must-fill marker is set once here and has no setter, so it follows the XML attribute
        // only.
        inflate.findViewById(R.id.tv_must_fill).setVisibility(showMustFill ? VISIBLE : GONE);
        itemTipsRight = (TextView)inflate.findViewById(R.id.item_tips_right);
        itemTips = (ImageView) inflate.findViewById(R.id.item_tips);
        itemTips.setVisibility(showRightTips?VISIBLE:GONE);
        itemTipsRight.setVisibility(showRightTips?VISIBLE:GONE);

        // Clicks on the icon go to the tips listener; dispatchTouchEvent lets these through
        // because isOnTips skips the row click for them.
        itemTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSettingTitleTipsClickListener!=null){
                    onSettingTitleTipsClickListener.onItemClick(v);
                }
            }
        });
        tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        tv_value = (TextView) inflate.findViewById(R.id.tv_value);
        et_value = (InputFromEndDecimalEditText) inflate.findViewById(R.id.et_value);
        llItem = (LinearLayout) inflate.findViewById(R.id.ll_item_s);
        et_value.setDecimalLength(decNum);
        // Keeps the cached value equal to the edit field's text on every change, including those
        // made by setText.
        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                value = s.toString();
            }
        });
        tv_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both views get the same settings so behaviour matches whichever one is visible; codes
        // outside 0 to 8 leave the default input types.
        switch (inputType) {
            case 0:  //默认统一样式(0)
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:  //仅输入数字样式(1)
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:  //电话键盘,仅输入数字(2)
                tv_value.setInputType(InputType.TYPE_CLASS_PHONE);
                et_value.setInputType(InputType.TYPE_CLASS_PHONE);
                // The key listener is set after the input type and limits accepted characters to
                // the given set.
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                break;
            case 3:  //带小数点数字(3)
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 4:  //带符号数字(4)
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case 5:  //输入普通密码(5)
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 6:  //输入数字字符样式(6)
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                break;
            case 7:  //输入邮箱样式(7)
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 8:
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                String digists = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_";
                tv_value.setKeyListener(DigitsKeyListener.getInstance(digists));
                et_value.setKeyListener(DigitsKeyListener.getInstance(digists));
                break;
        }

        if (name != null) {
            tv_name.setText(name);
        }   //设置键的取值
        // Both views get the initial value so getValue can read whichever one is visible.
        if (value != null) {
            tv_value.setText(value);
            et_value.setText(value);
        }
        if (hint != null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
        }

        // Only one value view is visible; this also decides which view getValue reads from.
        if (showEdit) {
            tv_value.setVisibility(View.GONE);
            et_value.setVisibility(View.VISIBLE);
        } else {
            tv_value.setVisibility(View.VISIBLE);
            et_value.setVisibility(View.GONE);
        }
    }

    public TextView getTv_value() {
        return tv_value;
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public EditText getEt_value() {
        return et_value;
    }

    @Override
    public LinearLayout getRootView() {
        return item_selected_root;
    }

    private View rootView;

    public void setTootView(View rootView) {
        // Clears the container first so the passed view becomes its only child.
        item_selected_root.removeAllViews();
        this.rootView = rootView;
        item_selected_root.addView(rootView);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // A null name updates the field but leaves the label showing its previous text.
        if (name != null) {
            tv_name.setText(name);
        }
    }

    public String getValue() {
        // Reads from the visible view and trims it, so " 12.50 " becomes "12.50", and caches the
        // result in value.
        if (showEdit) {
            if (et_value != null) {
                value = et_value.getText().toString().trim();
            }
        } else {
            if (tv_value != null) {
                value = tv_value.getText().toString().trim();
            }
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        L.d("===>price=" + value);
        // Both views are updated so the value stays right whichever one is visible.
        tv_value.setText(value);
        et_value.setText(value);
        // Puts the cursor after the last character so further typing appends to the set value.
        et_value.setSelection(et_value.getText().toString().length());
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        // Null is stored but not applied, so the views keep their previous hint.
        if (hint != null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
        }
    }

    public boolean isNullValue() {
        // Checks the display view only and treats whitespace-only text as empty.
        return TextUtils.isEmpty(tv_value.getText().toString().trim());
    }

    public boolean isETNullValue() {
        // Same check as isNullValue, but on the edit field, for use in edit mode.
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }

}
