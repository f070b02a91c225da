/*
 * Builds a settings row from an inflated layout, with a title on the left and, on the right,
 * either a read-only TextView or an InputFromEndDecimalEditTextMember editor, chosen by the
 * showEdit attribute. The constructor first reads XML attributes into fields and then initView
 * pushes those fields into the child views. When the row is not in edit mode and holds no focus,
 * dispatchTouchEvent turns a short tap anywhere on it into a call to the listener given to
 * setOnClickListener, passing mClickRoot as the clicked view. The value field follows the editor
 * through a text watcher and is refreshed from the visible child by getValue.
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

/**
 * 编辑时候的会员价重写，通过底部往上获取小数位数，
 */
public class ItemSelectedAndInputDecimalViewMember extends RelativeLayout {
    /**
     * Kept for inflation in initView and for resource lookups in setEnabled.
     */
    private Context context;
    /**
     * mClickRoot is the view handed to the click listener; initView fills it, and setClickRoot can
     * replace it later.
     */
    private RelativeLayout mClickRoot, mRelativeLayout;// 基布局
    private ImageView itemTips;
    private TextView itemTipsRight;
    private LinearLayout item_selected_root, llItem;
    private TextView tv_name;
    private TextView tv_value;
    private InputFromEndDecimalEditTextMember et_value;
    private View rootView;
    /**
     * Filled from XML in initAttr; showEdit picks the editor or the text view and also decides
     * whether dispatchTouchEvent does its own tap handling.
     */
    private boolean showEdit = false, showMustFill = false,showRightTips;
    private OnSettingTitleTipsClickListener onSettingTitleTipsClickListener=null;
    /**
     * value caches the last known text, written by initAttr, setValue, every editor change and
     * each getValue call.
     */
    private String name, value, hint;
    /**
     * Attribute code 0 to 8 handled by the switch in initView; any other number leaves the
     * children's input types as the layout sets them.
     */
    private int inputType = 0;
    /**
     * Read by dispatchTouchEvent, so a disabled row swallows taps without calling the listener.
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
     * Shows or hides the icon and the right-hand tips text together, so the two always match.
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
     * The wrapper installed by setOnClickListener stays on the old root, while taps handled in
     * dispatchTouchEvent report the new one; call this before setOnClickListener to keep both
     * paths on the same view.
     */
    public void setClickRoot(RelativeLayout mClickRoot) {
        this.mClickRoot = mClickRoot;
    }

    public ItemSelectedAndInputDecimalViewMember(Context context) {
        this(context, null);
    }

    public ItemSelectedAndInputDecimalViewMember(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // In edit mode every event takes normal dispatch, so the editor gets taps, selection and
        // long presses.
        if(showEdit){
            return super.dispatchTouchEvent(ev);
        }
        L.d("dispatchTouchEvent-->hasFocus=" + hasFocus());
        // hasFocus is true when this row or any child has focus, so a focused editor or child
        // still receives events directly.
        if (hasFocus()) {
            return super.dispatchTouchEvent(ev);
        } else {
            final float x, y;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stored in this row's local coordinates for the comparison on ACTION_UP;
                    // ACTION_MOVE goes through the default branch and is not tracked.
                    downX = ev.getX();
                    downY = ev.getY();
                    L.d("dispatchTouchEvent-->downX=" + downX);
                    L.d("dispatchTouchEvent-->downY=" + downY);
                    return super.dispatchTouchEvent(ev);
                case MotionEvent.ACTION_UP:
                    x = ev.getX();
                    y = ev.getY();
                    L.d("dispatchTouchEvent-->upX=" + x);
                    L.d("dispatchTouchEvent-->upY=" + y);
                    // Example: a down at (100, 40) and an up at (112, 55) give dx 12 and dy 15,
                    // both within 20, so this is a tap; an up at (130, 40) gives dx 30 and passes
                    // through as a drag. Taps on the visible tips icon also pass through so the
                    // icon's own listener can fire.
                    if ((Math.abs(x - downX) > 20.0f || Math.abs(y - downY) > 20.0f) || isOnTips(ev)) {
                        return super.dispatchTouchEvent(ev);
                    } else {
                        //直接处理点击事件
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        // The copied up event becomes a cancel sent to the children, so a child
                        // that saw the down drops its pressed state and does not fire its own
                        // click; recycle returns the obtained copy to the pool.
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        // Both branches return true, so the tap is consumed even when the row is
                        // disabled or has no listener.
                        if (isEnabled && mClickRoot != null && mClickListener != null) {
                            L.d("dispatchTouchEvent-->onClick=" + mClickRoot.getId());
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
     * Uses raw screen coordinates against the icon's on-screen bounds, because getX and getY are
     * relative to this row. Left and top edges count as inside, right and bottom do not: with the
     * icon at x 600 and width 48, rawX 647 is inside and 648 is outside.
     */
    private boolean isOnTips(MotionEvent ev) {
        if (itemTips == null || itemTips.getVisibility() != VISIBLE) return false;
        int[] loc = new int[2];
        itemTips.getLocationOnScreen(loc);
        return ev.getRawX() >= loc[0] && ev.getRawX() < loc[0] + itemTips.getWidth()
                && ev.getRawY() >= loc[1] && ev.getRawY() < loc[1] + itemTips.getHeight();
    }

    /**
     * Written on ACTION_DOWN and read on ACTION_UP; both start at zero, so an up without an
     * earlier down is measured from the row's origin.
     */
    private float downX = 0.0f, downY = 0.0f;

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Does not call super; the listener is only stored and is reached through taps in
        // dispatchTouchEvent and through the wrapper put on mClickRoot.
        this.mClickListener = l;
        if (mClickRoot != null) {
            mClickRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are read when the click happens, so the latest listener and root
                    // are used.
                    if (mClickRoot != null && mClickListener != null) {
                        L.d("setOnClickListener-->onClick=" + mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stores the flag for dispatchTouchEvent and passes the state on to the title, the text
        // view and the editor when they exist.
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
        if (llItem != null) {
            if (isEnabled) {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }
    }

    // 构造方法(初始化)
    public ItemSelectedAndInputDecimalViewMember(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initAttr must run before initView, because initView reads the name, value, hint, input
        // type and flags that initAttr fills.
        initAttr(attrs, defStyleAttr, 0);
        initView();

    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is always 0 here, because the constructor passes 0.
        TypedArray typeArr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemSelectedView, defStyleAttr, defStyleRes);
        int count = typeArr.getIndexCount();
        // getIndexCount covers only the attributes actually set, so a field keeps its default when
        // its attribute is absent. Index 2 is the title, 6 the value, 0 the hint, 1 the input type
        // code, and 3, 4 and 5 the edit, must-fill and tips flags.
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
        // Recycling must come after every read from typeArr.
        typeArr.recycle();
    }

    /**
     * 初始化
     */
    public void initView() {
        // Inflating with this as the parent attaches the layout's children directly to this row.
        View holderView = View.inflate(context, R.layout.item_selectet_input_edit_member, this);
        item_selected_root = holderView.findViewById(R.id.item_selected_root);
        mRelativeLayout = holderView.findViewById(R.id.item_selected);
        mClickRoot = holderView.findViewById(R.id.item_click_root);
        View tv_must_fill = holderView.findViewById(R.id.tv_must_fill);
        // The must-fill marker is set only here, from the XML flag.
        tv_must_fill.setVisibility(showMustFill ? VISIBLE : GONE);
        itemTipsRight = holderView.findViewById(R.id.item_tips_right);
        itemTips = holderView.findViewById(R.id.item_tips);
        itemTips.setVisibility(showRightTips ? VISIBLE : GONE);
        itemTipsRight.setVisibility(showRightTips ? VISIBLE : GONE);
        // The listener field is read at click time, so setOnSettingTitleTipsClickListener can be
        // called after construction.
        itemTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSettingTitleTipsClickListener!=null){
                    onSettingTitleTipsClickListener.onItemClick(v);
                }
            }
        });

        tv_name = holderView.findViewById(R.id.tv_name);
        tv_value = holderView.findViewById(R.id.tv_value);
        et_value = holderView.findViewById(R.id.et_value);
        llItem = holderView.findViewById(R.id.ll_item_s);

        et_value.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps value current with every edit; the text is stored untrimmed, and getValue
                // trims it.
                value = s.toString();
            }
        });

        tv_value.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both children get the same type. Codes 2, 6 and 8 also install a DigitsKeyListener after
        // the input type, which limits the characters that are accepted.
        switch (inputType) {
            case 0:// textNormal
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT);
                break;

            case 1:// number
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:// phone, digits only
                tv_value.setInputType(InputType.TYPE_CLASS_PHONE);
                et_value.setInputType(InputType.TYPE_CLASS_PHONE);
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                break;
            case 3:// numberDecimal
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 4:// numberSigned
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case 5:// password variation
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 6:// idcard,上面两个不能输入x y z
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Accepts digits and x, y, z in either case.
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                break;
            case 7:// emailAddress variation
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 8:// wifi_name
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Accepts digits, the Latin letters in both cases and the underscore.
                tv_value.setKeyListener(
                        DigitsKeyListener.getInstance("0123456789" + "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "_"));
                et_value.setKeyListener(
                        DigitsKeyListener.getInstance("0123456789" + "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "_"));
                break;
        }

        // Null fields are skipped, so the layout's own text and hint remain.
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
        // Only one of the two value views is visible; getValue reads from the visible one using
        // the same flag.
        if (showEdit) {
            tv_value.setVisibility(GONE);
            et_value.setVisibility(VISIBLE);
        } else {
            tv_value.setVisibility(VISIBLE);
            et_value.setVisibility(GONE);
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
     * Overrides the framework getRootView with a narrower return type, so callers get the inner
     * container item_selected_root and not the top of the view hierarchy.
     */
    public LinearLayout getRootView() {
        return item_selected_root;
    }

    /**
     * Removes every child of the inner container and puts the given view in its place.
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
     * A null name is stored, but the displayed title keeps its old text.
     */
    public void setName(String name) {
        this.name = name;
        if (this.name != null) {
            tv_name.setText(this.name);
        }
    }

    /**
     * Reads the visible child, trims it and caches the result, so "  12.50 " becomes "12.50".
     */
    public String getValue() {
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

    /**
     * Writes to both children and moves the editor's cursor to the end of the new text, so typing
     * continues after it.
     */
    public void setValue(String value) {
        this.value = value;
        L.d("===>price=" + value);
        tv_value.setText(this.value);
        et_value.setText(this.value);
        et_value.setSelection(et_value.getText().toString().length());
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
     * Trimmed before the check, so text made only of spaces counts as empty.
     */
    public boolean isNullValue() {
        return TextUtils.isEmpty(tv_value.getText().toString().trim());
    }
    /**
     * Same trimmed empty check, applied to the editor.
     */
    public boolean isETNullValue() {
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }

}
