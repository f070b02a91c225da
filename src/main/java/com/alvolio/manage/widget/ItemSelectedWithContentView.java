/*
 * A selectable settings row inflates a layout holding a name label, a read-only value label, a
 * hidden EditText, a bottom line, a required-field marker and a tips icon with a side label. XML
 * attributes are read into fields first, and initView then applies them. Taps are recognised in
 * dispatchTouchEvent. A tap that moves little and lands outside the tips icon is turned into a
 * click on the stored listener, passed mClickRoot. Text watchers on both value views keep the
 * value field in step with whichever view changed last.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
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
import com.alvolio.manage.util.StringUtils;

public class ItemSelectedWithContentView extends RelativeLayout {
    private Context context;
    private TextView tv_name;
    private TextView tv_value;
    private EditText et_value;
    private View rootView;
    private LinearLayout item_selected_root;
    private View bottomLine;
    private RelativeLayout mRelativeLayout;
    private RelativeLayout mClickRoot;
    private TextView itemTipsRight;
    private ImageView itemTips;
    private LinearLayout llItem, llContent;

    private String name, value, hint;
    /**
     * The XML booleans are read before inflation and applied only once in initView; afterwards
     * only showRightTips has a setter that updates the views.
     */
    private boolean showBottomeLine = false;
    private boolean showMustFill = false;
    private boolean showRightTips;
    private OnSettingTitleTipsClickListener onSettingTitleTipsClickListener = null;
    /**
     * Holds an option code from 0 to 9 that initView maps to an input type and key listener; any
     * other code leaves both value views with their layout defaults.
     */
    private int inputType = 0;
    /**
     * Mirrors the last setEnabled call and gates the synthesized click in dispatchTouchEvent, so a
     * disabled row still swallows short taps but fires nothing.
     */
    private boolean isEnabled = true;
    /**
     * Read at click time by both dispatchTouchEvent and the mClickRoot wrapper, so replacing it
     * through setOnClickListener takes effect without re-registering.
     */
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
     * The field is stored even before the views exist; the null checks keep an early call from
     * failing.
     */
    public void setShowRightTips(boolean showRightTips) {
        this.showRightTips = showRightTips;

        if (null != itemTips) {
            itemTips.setVisibility(showRightTips ? VISIBLE : GONE);
        }

        if (null != itemTipsRight) {
            itemTipsRight.setVisibility(showRightTips ? VISIBLE : GONE);
        }

    }

    public LinearLayout getLLContent() {

        return llContent;
    }

    public void setLLContent(LinearLayout LLContent) {
        this.llContent = LLContent;
    }

    public RelativeLayout getClickRoot() {
        return mClickRoot;
    }

    public void setClickRoot(RelativeLayout clickRoot) {
        this.mClickRoot = clickRoot;
    }

    public ItemSelectedWithContentView(Context context) {
        this(context, null);
    }

    public ItemSelectedWithContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttr must run before initView, because initView reads name, value, hint, inputType and
     * the show flags that initAttr fills.
     */
    public ItemSelectedWithContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    /**
     * Coordinates of the last ACTION_DOWN, relative to this view, compared against ACTION_UP to
     * tell a tap from a drag.
     */
    private float downX = 0, downY = 0;

    /**
     * 分发触摸事件,返回true就拦截该事件
     * 判断触摸事件是不是有效的点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        L.d("dispatchTouchEvent-->hasFocus=" + hasFocus());
        // While this view or a descendant such as the EditText holds focus, touches are passed
        // through untouched so the text can be edited.
        if (hasFocus()) {//editText可点击
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                L.d("dispatchTouchEvent-->downX=" + downX);
                L.d("dispatchTouchEvent-->downY=" + downY);
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP://在up中消费掉该事件，拦截它将会造成事件被消费
                float upX = ev.getX();
                float upY = ev.getY();
                L.d("dispatchTouchEvent-->upX=" + upX);
                L.d("dispatchTouchEvent-->upY=" + upY);
                // Either axis moving more than 20 px counts as a drag, e.g. down (100,50) and up
                // (125,50) gives 25 > 20 and passes through, while up (115,60) gives 15 and 10 and
                // falls through to the click path.
                if (Math.abs(upX - downX) > 20 || Math.abs(upY - downY) > 20) {
                    return super.dispatchTouchEvent(ev);
                }
                // Letting the up event reach the tips icon keeps its own click listener, and so
                // onSettingTitleTipsClickListener, working.
                if (isOnTips(ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                // Within the threshold the ACTION_UP is consumed even when no listener is set, and
                // children other than the tips icon get a cancel instead. The click reports
                // mClickRoot as its view, not this layout.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                if (isEnabled && mClickRoot != null && mClickListener != null) {
                    L.d("dispatchTouchEvent-->onClick=" + mClickRoot.getId());
                    mClickListener.onClick(mClickRoot);
                }
                return true;
        }
        // ACTION_MOVE and every other action go to the children unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the event's raw screen position with the icon's on-screen rectangle, treating the
     * right and bottom edges as outside; a hidden icon never matches.
     */
    private boolean isOnTips(MotionEvent ev) {
        if (itemTips == null || itemTips.getVisibility() != VISIBLE) return false;
        int[] loc = new int[2];
        itemTips.getLocationOnScreen(loc);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= loc[0] && x < loc[0] + itemTips.getWidth()
            && y >= loc[1] && y < loc[1] + itemTips.getHeight();
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // The listener is kept here rather than passed to super, so this layout itself is never
        // registered as clickable; clicks arrive through dispatchTouchEvent or through mClickRoot.
        this.mClickListener = l;
        if (mClickRoot != null) {
            mClickRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mClickRoot is captured at call time, so a later setClickRoot call does not
                    // move this wrapper to the new view.
                    if (mClickRoot != null) {
                        if (mClickListener != null) {
                            L.d("setOnClickListener-->onClick=" + mClickRoot.getId());
                            mClickListener.onClick(mClickRoot);
                        }
                    }
                }
            });

        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        isEnabled = enabled;

        // Each child is null-checked because this can run before initView has assigned the views.
        if (tv_name != null) tv_name.setEnabled(isEnabled);
        if (tv_value != null) tv_value.setEnabled(isEnabled);
        if (et_value != null) et_value.setEnabled(isEnabled);
        if (mClickRoot != null) mClickRoot.setEnabled(isEnabled);

        if (llItem != null) {
            if (isEnabled) {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }
    }

    /**
     * Attributes are matched by raw index position within ItemSelectedView rather than by
     * generated constants. Only attributes present in attrs or the style are visited, so any
     * absent one keeps its field default.
     */
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyle) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.ItemSelectedView, defStyleAttr, defStyle);

        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 2:
                    name = typedArray.getString(index);
                    break;
                case 6:
                    value = typedArray.getString(index);
                    break;
                case 0:
                    hint = typedArray.getString(index);
                    break;
                case 1:
                    // Stores the raw option code; it is turned into an actual input type only
                    // later, in initView.
                    inputType = typedArray.getInt(index, 0);
                    break;

                case 3:
                    showBottomeLine = typedArray.getBoolean(index, false);
                    break;
                case 4:
                    showMustFill = typedArray.getBoolean(index, false);
                    break;
                case 5:
                    showRightTips = typedArray.getBoolean(index, false);
                    break;
            }
        }

        // The TypedArray is pooled, so it is recycled once every wanted value has been copied out.
        typedArray.recycle();
    }

    public void initView() {
        // Inflating with this as root attaches the layout directly, so view and this share the
        // same hierarchy for findViewById.
        View view = View.inflate(context, R.layout.item_selectet_with_content, this);
        item_selected_root = view.findViewById(R.id.item_selected_root);

        mRelativeLayout = view.findViewById(R.id.item_selected);
        mClickRoot = view.findViewById(R.id.item_click_root);
        llContent = view.findViewById(R.id.ll_content);
        bottomLine = view.findViewById(R.id.item_bottom_line);

        bottomLine.setVisibility(showBottomeLine ? VISIBLE : GONE);
        view.findViewById(R.id.tv_must_fill).setVisibility(showMustFill ? VISIBLE : GONE);

        itemTipsRight = view.findViewById(R.id.item_tips_right);
        itemTips = view.findViewById(R.id.item_tips);
        itemTips.setVisibility(showRightTips ? VISIBLE : GONE);
        itemTipsRight.setVisibility(showRightTips ? VISIBLE : GONE);

        itemTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSettingTitleTipsClickListener != null) {
                    onSettingTitleTipsClickListener.onItemClick(v);
                }
            }
        });

        tv_name = view.findViewById(R.id.tv_name);
        tv_value = view.findViewById(R.id.tv_value);
        et_value = view.findViewById(R.id.et_value);
        llItem = view.findViewById(R.id.ll_item_s);

        // Both watchers write to the same value field, so whichever view changed last defines it,
        // including changes made by setText.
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
                value = s.toString();
            }
        });

        switch (inputType) {
            case 0://0 文本类型
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            // setKeyListener also applies the listener's own input type, so in the cases that set
            // both, the key listener must come after setInputType.
            case 1://1 	表示数字类型  android:digits="1234567890" 可以列出所有允许输入的字符
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2://phone    整数类型
                tv_value.setInputType(InputType.TYPE_CLASS_PHONE);
                et_value.setInputType(InputType.TYPE_CLASS_PHONE);
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                //只接受通过KeyEvent进行输入，而不接受通过XML进行设置输入
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                //只接受通过KeyEvent进行输入，而不接受通过XML进行设置输入
                break;
            case 3://numberDecimal  数值类型
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 4://numberSigned  带符号数值类型
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case 5://password  密码类型
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 6://identityNumber  身份证号码
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                break;

            case 7://email  邮箱类型
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 8://只能输入字母、数字、下划线
                // strNumDig is an instance field initialised before the constructor body runs, so
                // it is already set when initView is called from the constructor.
                tv_value.setKeyListener(strNumDig);
                et_value.setKeyListener(strNumDig);
                break;

            case 9:
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                break;
        }

        if (name != null) tv_name.setText(name);
        // A null value skips both setText calls, which keeps the watchers from overwriting the
        // field with an empty string.
        if (value != null) {
            tv_value.setText(value);
            et_value.setText(value);
        }
        if (hint != null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
        }
        // The label is shown and the EditText hidden by default; callers switch them through the
        // exposed getters.
        tv_value.setVisibility(VISIBLE);
        et_value.setVisibility(GONE);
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

    public void setTootView(View view) {
        // Replaces every child of the inner root with the given view; the views found in initView
        // stay referenced but are detached.
        item_selected_root.removeAllViews();
        this.rootView = view;
        item_selected_root.addView(view);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (name != null) tv_name.setText(name);
    }

    public String getValue() {
        // The result is read from the trimmed text of tv_value and replaces whatever the watchers
        // last stored, so text typed only in et_value is not returned.
        if (tv_value != null) this.value = tv_value.getText().toString().trim();
        return StringUtils.getStringText(value);
    }

    public void setValue(String value) {
        // The field briefly holds the raw string, but the setText calls fire the watchers, which
        // replace it with the parsed plain text, e.g. "a&amp;b" becomes "a&b".
        this.value = value;
        if (value != null) {
            tv_value.setText(Html.fromHtml(value));
            et_value.setText(Html.fromHtml(value));
            // The cursor is placed after the parsed text, so with "a&amp;b" the selection is 3,
            // not the raw length 7.
            et_value.setSelection(Html.fromHtml(value).length());
        }
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (hint != null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
        }
    }

    public boolean isNullValue() {
        // Whitespace-only text counts as empty because of the trim.
        return TextUtils.isEmpty(tv_value.getText().toString().trim());
    }

    public boolean isETNullValue() {
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }

    //限制输入的字符
    private DigitsKeyListener strNumDig = new DigitsKeyListener() {
        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_TEXT;
        }

        @Override
        protected char[] getAcceptedChars() {
            return ("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_").toCharArray();//允许输入数字、字符和下划线
        }
    };


}
