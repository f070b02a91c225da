/*
 * Builds a settings row with a title on the left and a value on the right, held in both a TextView
 * and an EditText that are filled from XML attributes and from setValue. The constructor reads the
 * attributes into fields through initAttr, and initView then applies them to the inflated
 * children. Unless this row or a child holds focus, dispatchTouchEvent turns a short tap anywhere
 * on the row into a call to the listener registered with setOnClickListener, passing mClickRoot.
 * getValue prefers the TextView's text and falls back to the EditText's text.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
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
import com.alvolio.manage.util.StringUtils;

/**
 * 左边显示标题，右边显示值
 * 实系设置页面的单个item封装
 */
public class ItemSelectedView extends RelativeLayout {
    private Context context;
    /**
     * mClickRoot is passed to the click listener; initView fills it and setClickRoot can swap it.
     */
    private RelativeLayout mClickRoot, mRelativeLayout;// 基布局
    private LinearLayout item_selected_root, llItem;
    private TextView tv_name;
    private TextView tv_value;
    private ImageView itemTips;
    private TextView itemTipsRight;
    private EditText et_value;
    private View rootView;
    /**
     * Filled by initAttr; showMustFill and showRightTips set child visibility in initView.
     */
    private boolean showEdit = false, showMustFill = false,showRightTips;
    private OnSettingTitleTipsClickListener onSettingTitleTipsClickListener=null;
    private String name, value, hint;
    private int inputType = 0;
    /**
     * Checked in dispatchTouchEvent before the listener is called.
     */
    private boolean isEnabled = true;
    private View.OnClickListener mClickListener = null;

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
     * Keeps the tips icon and the tips text shown or hidden together.
     */
    public void setShowRightTips(boolean showRightTips) {
        this.showRightTips = showRightTips;
        if(itemTips!=null){
            itemTips.setVisibility(showRightTips ? VISIBLE : GONE);
        }
        if(itemTipsRight!=null){
            itemTipsRight.setVisibility(showRightTips ? VISIBLE : GONE);
        }
    }

    public RelativeLayout getClickRoot() {
        return mClickRoot;
    }

    /**
     * Taps handled by dispatchTouchEvent use the new root at once, but the wrapper from
     * setOnClickListener stays on the old root unless setOnClickListener is called again.
     */
    public void setClickRoot(RelativeLayout mClickRoot) {
        this.mClickRoot = mClickRoot;
    }

    public ItemSelectedView(Context context) {
        this(context, null);
    }

    public ItemSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        L.d("dispatchTouchEvent-->hasFocus=" + hasFocus());
        // A focused child keeps normal dispatch, so an EditText being typed into still gets its
        // touches.
        if (hasFocus()) {
            return super.dispatchTouchEvent(ev);
        } else {
            final float x, y;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Local coordinates saved for the distance check on ACTION_UP.
                    downX = ev.getX();
                    downY = ev.getY();
                    L.d("dispatchTouchEvent-->downX=" + String.valueOf(downX));
                    L.d("dispatchTouchEvent-->downY=" + String.valueOf(downY));
                    return super.dispatchTouchEvent(ev);
                case MotionEvent.ACTION_UP:
                    x = ev.getX();
                    y = ev.getY();
                    L.d("dispatchTouchEvent-->upX=" + String.valueOf(x));
                    L.d("dispatchTouchEvent-->upY=" + String.valueOf(y));
                    // A move over 20 pixels on either axis counts as a drag and is dispatched
                    // normally. Anything smaller, except a tap on the tips icon, is treated as a tap on the row.
                    if ((Math.abs(x - downX) > 20.0f || Math.abs(y - downY) > 20.0f) || isOnTips(ev)) {
                        return super.dispatchTouchEvent(ev);
                    } else {
                        //直接处理点击事件
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        // The children get a cancel built from the up event, so none of them
                        // completes its own click or stays pressed; the copy is recycled after
                        // use.
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        // The tap is consumed in both branches, even when nothing is called.
                        if (isEnabled && mClickRoot != null && mClickListener != null) {
                            L.d("dispatchTouchEvent-->onClick=" + String.valueOf(mClickRoot.getId()));
                            mClickListener.onClick(mClickRoot);
                            return true;
                        } else {
                            return true;
                        }
                    }
                default:
                    return super.dispatchTouchEvent(ev);
            }
        }
    }

    /**
     * Shared between the ACTION_DOWN and ACTION_UP branches of dispatchTouchEvent.
     */
    private float downX = 0.0f, downY = 0.0f;

    /**
     * Event getX and getY are relative to the row, so the hit test compares getRawX and getRawY
     * with the icon's screen position; the right and bottom edges are outside.
     */
    private boolean isOnTips(MotionEvent ev) {
        if (itemTips == null || itemTips.getVisibility() != VISIBLE) {
            return false;
        }
        int[] loc = new int[2];
        itemTips.getLocationOnScreen(loc);
        return ev.getRawX() >= loc[0] && ev.getRawX() < loc[0] + itemTips.getWidth()
                && ev.getRawY() >= loc[1] && ev.getRawY() < loc[1] + itemTips.getHeight();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is kept in a field rather than passed to super; it is reached through
        // dispatchTouchEvent and through a wrapper on mClickRoot.
        this.mClickListener = l;
        if (mClickRoot != null) {
            mClickRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are read when the click happens, so the current listener is the
                    // one called.
                    if (mClickRoot != null && mClickListener != null) {
                        L.d("setOnClickListener-->onClick=" + String.valueOf(mClickRoot.getId()));
                        mClickListener.onClick(mClickRoot);
                    }
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // isEnabled stops the tap path in dispatchTouchEvent, and disabling mClickRoot keeps its
        // wrapper from firing on direct clicks.
        isEnabled = enabled;
        if (tv_name != null) {
            tv_name.setEnabled(isEnabled);
        }
        if (tv_value != null) {
            tv_value.setEnabled(isEnabled);
        }
        if (et_value != null) {
            et_value.setEnabled(isEnabled);
        }
        if (mClickRoot != null) {
            mClickRoot.setEnabled(isEnabled);
        }
        if (llItem != null) {
            if (isEnabled) {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }
    }

    // 构造方法(初始化)
    public ItemSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before initView uses them.
        initAttr(attrs, defStyleAttr, 0);
        initView();

    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typeArr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemSelectedView, defStyleAttr, defStyleRes);
        int count = typeArr.getIndexCount();
        // Only attributes present in XML are visited. Index 2 holds the title, 6 the value, 0 the
        // hint, 1 an input type code, and 3, 4 and 5 the edit, must-fill and tips flags.
        for (int i = 0; i < count; i++) {
            int index = typeArr.getIndex(i);

            // 按 ItemSelectedView 样式属性的下标取值
            if (index == 2) {
                name = typeArr.getString(index);
            } else if (index == 6) {
                value = typeArr.getString(index);
            } else if (index == 0) {
                hint = typeArr.getString(index);
            } else if (index == 1) {
                inputType = typeArr.getInt(index, 0);
            } else if (index == 3) {
                showEdit = typeArr.getBoolean(index, false);
            } else if (index == 4) {
                showMustFill = typeArr.getBoolean(index, false);
            }else if (index == 5) {
                showRightTips = typeArr.getBoolean(index, false);
            }
        }
        // Frees the TypedArray once every attribute has been read.
        typeArr.recycle();
    }

    /**
     * 初始化
     */
    public void initView() {
        // Inflates the layout straight into this row.
        View holderView = View.inflate(context, R.layout.item_selectet, this);
        item_selected_root = holderView.findViewById(R.id.item_selected_root);
        mRelativeLayout = holderView.findViewById(R.id.item_selected);
        mClickRoot = holderView.findViewById(R.id.item_click_root);
        View tv_must_fill = holderView.findViewById(R.id.tv_must_fill);
        tv_must_fill.setVisibility(showMustFill ? VISIBLE : GONE);

        itemTipsRight = holderView.findViewById(R.id.item_tips_right);
        itemTips = holderView.findViewById(R.id.item_tips);
        itemTips.setVisibility(showRightTips ? VISIBLE : GONE);
        itemTipsRight.setVisibility(showRightTips ? VISIBLE : GONE);
        // The tips listener is read at click time and may be null.
        itemTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSettingTitleTipsClickListener!=null){
                    onSettingTitleTipsClickListener.onItemClick(v);
                }
            }
        });

        llItem = holderView.findViewById(R.id.ll_item_s);
        tv_name = holderView.findViewById(R.id.tv_name);
        tv_value = holderView.findViewById(R.id.tv_value);
        et_value = holderView.findViewById(R.id.et_value);
        // Both value views receive the same value and hint; null fields leave the layout defaults
        // unchanged.
        if (this.name != null) {
            tv_name.setText(name);
        }
        if (this.value != null) {
            tv_value.setText(value);
            et_value.setText(this.value);
        }
        if (this.hint != null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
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

    /**
     * Returns the inner container item_selected_root, shadowing the framework meaning of
     * getRootView for callers of this class.
     */
    public LinearLayout getRootView() {
        return item_selected_root;
    }

    /**
     * Clears the inner container and makes the given view its only child.
     */
    public void setTootView(View rootView) {
        item_selected_root.removeAllViews();
        this.rootView = rootView;
        item_selected_root.addView(this.rootView);
    }

    public String getName() {
        return name;
    }

    /**
     * Passing null clears the field but leaves the title text shown.
     */
    public void setName(String name) {
        this.name = name;
        if (this.name != null) {
            tv_name.setText(this.name);
        }
    }

    /**
     * The TextView wins when it has text. When StringUtils.isEmpty reports it empty, the trimmed
     * EditText text is used, so an empty TextView and " 8 " in the editor give "8". The result is
     * cached in value.
     */
    public String getValue() {
        if (tv_value != null) {
            value = tv_value.getText().toString().trim();
        }
        if (StringUtils.isEmpty(value)) {
            if (et_value != null) {
                value = et_value.getText().toString().trim();
            }
        }

        return value;
    }

    /**
     * Parses the string as HTML, so tags are shown as styling and entities are decoded. A null
     * value is stored, but both views keep their current text.
     */
    public void setValue(String value) {
        this.value = value;
        if (this.value != null) {
            tv_value.setText(Html.fromHtml(this.value));
            et_value.setText(Html.fromHtml(this.value));
            // The cursor uses the parsed length, which matches the editor text. "a&amp;b" becomes
            // "a&b" and puts the cursor at 3, not 7.
            et_value.setSelection(Html.fromHtml(this.value).length());
        }

    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (this.hint != null) {
            tv_value.setHint(this.hint);
            et_value.setHint(this.hint);
        }
    }


    /**
     * Checks only the TextView, trimmed, so spaces alone count as empty.
     */
    public boolean isNullValue() {
        return TextUtils.isEmpty(tv_value.getText().toString().trim());
    }

    /**
     * Checks only the EditText, trimmed.
     */
    public boolean isETNullValue() {
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }

}
