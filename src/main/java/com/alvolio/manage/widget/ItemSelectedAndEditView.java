/*
 * Builds a labelled form row whose value appears either in a read-only TextView or in an EditText,
 * chosen once by the showEdit attribute. The row also has an optional must-fill marker, tips icon
 * and divider. As in the password row, XML attributes are read into fields before inflation, and
 * an inputType code then configures both value children identically. Outside edit mode,
 * dispatchTouchEvent turns a short tap anywhere on the row into a call to the listener given to
 * setOnClickListener, with mClickRoot as its argument. The value field caches text from both
 * children. With maxLen set, setValue shows a shortened copy in the TextView while keeping the
 * full string.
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

public class ItemSelectedAndEditView extends RelativeLayout {

    private RelativeLayout mRelativeLayout;
    private TextView itemTipsRight;
    private ImageView itemTips;
    /**
     * Passed as the argument of every click this row delivers, whether from the tap path or from
     * its own listener.
     */
    private RelativeLayout mClickRoot;
    private TextView tv_name;
    private TextView tv_value;
    private EditText et_value;
    private Context context;
    private View rootView;
    private LinearLayout item_selected_root;
    private String name;
    private String value;
    private String hint;
    private boolean showEdit = false;
    private boolean showMustFill = false;
    private boolean showRightTips;
    private View line;
    private OnSettingTitleTipsClickListener onSettingTitleTipsClickListener = null;

    /**
     * Weighted length limit for the TextView copy; 0 turns shortening off. setValue and getValue
     * both read it, so set it before calling setValue.
     */
    private int maxLen = 0;
    private LinearLayout llItem;

    /**
     *  0-text,1-number,2-phone
     */
    private int inputType = 0;
    /**
     * Checked only on the tap path in dispatchTouchEvent, before the click is delivered;
     * setEnabled keeps it in step.
     */
    private boolean isEnabled=true;

    private View.OnClickListener mClickListener = null;
    /**
     * View-relative position of the last DOWN, compared with the UP to decide whether the touch
     * was a tap.
     */
    private float downX = 0;
    private float downY = 0;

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
     * Shows or hides the tips icon and its text together.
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

    public RelativeLayout getClickRoot() {
        return mClickRoot;
    }

    public void setClickRoot(RelativeLayout clickRoot) {
        mClickRoot = clickRoot;
    }

    public ItemSelectedAndEditView(Context context) {
        this(context, null);
    }

    public ItemSelectedAndEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelectedAndEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    /**
     * Accepts ASCII digits, letters and underscore, and reports a plain text input type. It is
     * used for inputType 8.
     */
    private DigitsKeyListener strNumDig = new DigitsKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            String accepts = "0123456789" +
                    "abcdefghijklmnopqrstuvwxyz" +
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                    "_";
            return accepts.toCharArray();
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_TEXT;
        }
    };

    /**
     * Outside edit mode, and while nothing in the row has focus, a short tap becomes a click. DOWN
     * is recorded and still dispatched. An UP within 20 px of it on both axes, off the tips icon, is
     * consumed here and the children get a cancel. For example, DOWN at (100, 50) and UP at
     * (115, 60) is a click; UP at (125, 50) is dispatched normally. The UP is consumed even when
     * no click listener is set.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(showEdit){
            return super.dispatchTouchEvent(event);
        }
        L.d("dispatchTouchEvent-->hasFocus="+hasFocus());
        // While the row or any descendant holds focus, touches pass through untouched so the
        // focused child can handle them itself.
        if (hasFocus()) {
            return super.dispatchTouchEvent(event);
        }
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                L.d("dispatchTouchEvent-->downX="+downX);
                L.d("dispatchTouchEvent-->downY="+downY);
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                L.d("dispatchTouchEvent-->upX="+upX);
                L.d("dispatchTouchEvent-->upY="+upY);
                // Movement over 20 px on either axis, or an UP inside the tips icon, is left to
                // the children, so the tips listener still fires.
                if(Math.abs(upX-downX)>20||Math.abs(upY-downY)>20||isOnTips(event)){
                    return super.dispatchTouchEvent(event);
                }
                // The cancel is a copy of the UP with its action changed. Children that saw the
                // DOWN end their gesture without treating it as a click of their own. The copy is
                // recycled once it has been dispatched.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                // isEnabled is checked here, not in the mClickRoot wrapper installed by
                // setOnClickListener.
                if (isEnabled && mClickRoot != null && mClickListener != null) {
                    L.d("dispatchTouchEvent-->onClick="+mClickRoot.getId());
                    mClickListener.onClick(mClickRoot);
                }
                return true;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Compares raw screen coordinates with the icon's on-screen box, because event getX and getY
     * are relative to this view. Example: an icon at (300, 400) that is 48 by 48 px matches raw x
     * in [300, 348) and raw y in [400, 448). A null or hidden icon never matches.
     */
    private boolean isOnTips(MotionEvent ev) {
        if (itemTips == null || itemTips.getVisibility() != VISIBLE) return false;
        int[] loc = new int[2];
        itemTips.getLocationOnScreen(loc);
        return ev.getRawX() >= loc[0] && ev.getRawX() < loc[0] + itemTips.getWidth()
                && ev.getRawY() >= loc[1] && ev.getRawY() < loc[1] + itemTips.getHeight();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mClickListener = l;
        if (null != mClickRoot) {
            mClickRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickRoot != null && mClickListener != null) {
                        L.d("setOnClickListener-->onClick="+mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.isEnabled=enabled;
        if(tv_name!=null){
            tv_name.setEnabled(isEnabled);
        }
        if(tv_value!=null){
            tv_value.setEnabled(isEnabled);
        }
        if(et_value!=null){
            et_value.setEnabled(isEnabled);
        }
        if(mClickRoot!=null) {
            mClickRoot.setEnabled(isEnabled);
        }

        if(llItem!=null){
            if(isEnabled){
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }else{
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Same scheme as the password row: only present attributes are visited, and each is
        // matched by raw index within the shared ItemSelectedView styleable.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ItemSelectedView, defStyleAttr, defStyleRes);

        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == 2) {
                this.name = a.getString(attr);
            } else if (attr == 6) {
                this.value = a.getString(attr);
            } else if (attr == 0) {
                this.hint = a.getString(attr);
            } else if (attr == 1) {
                this.inputType = a.getInt(attr, 0);
            } else if (attr == 3) {
                this.showEdit = a.getBoolean(attr, false);
            } else if (attr == 4) {
                this.showMustFill = a.getBoolean(attr, false);
            } else if (attr == 5) {
                this.showRightTips = a.getBoolean(attr, false);
            }
        }
        // The TypedArray must not be used after it is recycled.
        a.recycle();
    }

    /**
     * 加载布局并初始化各子控件
     */
    public void initView() {
        // Inflating with this as parent attaches the layout to this view, so the lookups below
        // find its children.
        View contentView = View.inflate(context, R.layout.item_selectet_edit, this);
        item_selected_root = (LinearLayout) contentView.findViewById(R.id.item_selected_root);
        mRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.item_selected);
        mClickRoot = (RelativeLayout) contentView.findViewById(R.id.item_click_root);
        View tipsTextView = contentView.findViewById(R.id.tv_must_fill);
        tipsTextView.setVisibility(showMustFill
                ? VISIBLE
                : GONE);
        itemTipsRight = (TextView) contentView.findViewById(R.id.item_tips_right);
        itemTips = (ImageView) contentView.findViewById(R.id.item_tips);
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
        tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        tv_value = (TextView) contentView.findViewById(R.id.tv_value);
        et_value = (EditText) contentView.findViewById(R.id.et_value);
        llItem = (LinearLayout) contentView.findViewById(R.id.ll_item_s);
        line = contentView.findViewById(R.id.item_line);

        // Both watchers write the same cache, so value holds whichever child's text changed last.
        // setValue updates both, so value ends up holding the text of the last setText, or the
        // given value when the TextView shows a cut copy.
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
        // Both children get the same configuration for every code. Where a DigitsKeyListener
        // follows setInputType, it limits which characters are accepted. For example, code 2 gives
        // the phone keyboard but admits only 0 to 9.
        switch (inputType) {
            case 0:
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                tv_value.setInputType(InputType.TYPE_CLASS_PHONE);
                et_value.setInputType(InputType.TYPE_CLASS_PHONE);
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                break;
            case 3:
                tv_value.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case 4:
                tv_value.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case 5:
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 6:
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                break;
            case 7:
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            // Code 8 makes no setInputType call; only strNumDig is installed as the key listener.
            case 8:
                tv_value.setKeyListener(strNumDig);
                et_value.setKeyListener(strNumDig);
                break;
            case 9:
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                break;
            // Unknown codes keep whatever input type the layout defines.
            default:
                break;
        }

        if (name != null) {
            tv_name.setText(name);
        }
        // The XML value goes to both children. Each setText fires its watcher, which refreshes the
        // cache with the same text.
        if (value != null) {
            tv_value.setText(value);
            et_value.setText(value);
        }
        if (hint != null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
        }

        // The choice is made once here, and getValue reads from whichever child this flag selects.
        if (showEdit){
            tv_value.setVisibility(GONE);
            et_value.setVisibility(VISIBLE);
        }else{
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

    @Override
    public LinearLayout getRootView(){
        return item_selected_root;
    }

    public void setTootView(View view){
        // Replaces all children of the inner container with the given view and keeps a reference
        // to it.
        item_selected_root.removeAllViews();
        this.rootView = view;
        item_selected_root.addView(rootView);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // A null name is stored, but the label keeps its old text; setHint behaves the same way.
        if (name != null) {
            tv_name.setText(name);
        }
    }

    public String getValue() {
        // In edit mode, the EditText is read and trimmed. In display mode, the TextView is read
        // only when maxLen is 0, because with shortening on it may show a cut copy with dots; the
        // full string kept by setValue is returned instead. Either way, the result goes through
        // StringUtils.getStringText.
        if(showEdit){
            if(et_value != null){
                value = et_value.getText().toString().trim();
            }
        }else{
            if(tv_value != null && maxLen ==0){
                value = tv_value.getText().toString().trim();
            }
        }
        return StringUtils.getStringText(value);
    }

    public void setValue(String value) {
        this.value = value;
        if (value != null) {
            // Both children get the HTML-parsed text, and the EditText cursor moves to its end.
            // Their watchers then overwrite the cache with the displayed text.
            tv_value.setText(Html.fromHtml(value));
            et_value.setText(Html.fromHtml(value));
            et_value.setSelection(Html.fromHtml(value).length());
            // Shortening measures and cuts the raw string, not the parsed text. Example: with
            // maxLen 4 and "abcdef", getAsciiLen returns 4. None of the characters at positions 1,
            // 2 and 3 is a dot, so temp ends as "..." and the TextView shows "abcd...". A value
            // whose weight stays below maxLen gives 0 and is left uncut.
            if(maxLen>0){
                int len=getAsciiLen();
                if(len>0&&len<=maxLen){
                    // Each later line can overwrite temp, so the last test that applies wins: a
                    // non-dot at len-1 always gives three dots.
                    String temp = len > 2 && value.charAt(len - 3) != '.' ? "." : "";
                    temp = len > 1 && value.charAt(len - 2) != '.' ? ".." : temp;
                    temp = value.charAt(len - 1) != '.' ? "..." : temp;
                    tv_value.setText(value.substring(0, len) + temp);
                    // The tv_value watcher has just stored the cut text, so the full string is put
                    // back into the cache.
                    this.value = value;
                }
            }
        }
    }

    /**
     * Weighs each char as 1 when its code is below 128 and as 2 otherwise. It returns how many
     * leading chars it takes for the weight to reach maxLen, or 0 if it never does. It reads the
     * value field, so setValue assigns that field first. Example: with maxLen 5, "ab中文x" gives
     * running weights 1, 2, 4, 6, so the result is 4.
     */
    private int getAsciiLen() {
        int len=0;
        char[] items = value.toCharArray();
        for (int i = 0; i < items.length; i++) {
            len+=Integer.valueOf(value.charAt(i))<128?1:2;
            if(len>=maxLen){
                return i+1;
            }
        }
        return 0;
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

    public void delLine(){
        // Hides the divider with GONE, so it also gives up its space in the layout.
        line.setVisibility(GONE);
    }

    public void setMaxLen(int maxLen){
        // Only stores the limit; it takes effect on the next setValue and in getValue.
        this.maxLen = maxLen;
    }

    public LinearLayout getLlItem() {
        return llItem;
    }

    public boolean isNullValue() {
        // Both emptiness checks read a child directly rather than the cache and trim first, so
        // whitespace-only text counts as empty.
        return TextUtils.isEmpty(tv_value.getText().toString().trim());
    }

    public boolean isETNullValue() {
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }
}
