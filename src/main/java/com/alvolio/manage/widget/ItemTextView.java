/*
 * A settings-style row that inflates item_selectet_textview into itself and shows a name label, a
 * value text, tip icons, a must-fill marker and a divider. The constructor runs initAttr before
 * initView because initView applies the fields that initAttr fills from XML. The value field
 * follows tv_value through a TextWatcher, and getValue falls back to the displayed text. While
 * nothing inside has focus, dispatchTouchEvent turns a short tap into a call on the listener given
 * to setOnClickListener, always passing mClickRoot, and setOnClickListener also attaches that
 * listener to mClickRoot itself.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.OnSettingTitleTipsClickListener;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;

public class ItemTextView extends RelativeLayout {
    private Context context;
    private RelativeLayout mRelativeLayout;
    private LinearLayout llItem;
    private boolean showRightTips;
    private TextView tv_name;
    private TextView tv_value;
    private String name;
    private String value;
    private String hint = null;
    private View rootView;
    private ImageView itemTips;
    private LinearLayout item_selected_root;
    private TextView itemTipsRight;
    private RelativeLayout mClickRoot;

    private boolean delLine = false;
    private boolean showMustFill = false;
    private OnSettingTitleTipsClickListener onSettingTitleTipsClickListener = null;
    private int inputType = 0;
    private boolean isEnabled = true;

    public OnSettingTitleTipsClickListener getOnSettingTitleTipsClickListener() {
        return onSettingTitleTipsClickListener;
    }

    public void setOnSettingTitleTipsClickListener(OnSettingTitleTipsClickListener onSettingTitleTipsClickListener) {
        this.onSettingTitleTipsClickListener = onSettingTitleTipsClickListener;
    }

    public boolean isShowRightTips() {
        return showRightTips;
    }

    public void setShowRightTips(boolean showRightTips) {
        this.showRightTips = showRightTips;
        if (itemTips != null) {
            this.itemTips.setVisibility(showRightTips ? View.VISIBLE : View.GONE);
        }
        if (itemTipsRight != null) {
            this.itemTipsRight.setVisibility(showRightTips ? View.VISIBLE : View.GONE);
        }
    }

    public RelativeLayout getClickRoot() {
        return mClickRoot;
    }

    /**
     * A root set here is used by the tap path at once, but it gets no direct listener unless
     * setOnClickListener is called again afterwards.
     */
    public void setClickRoot(RelativeLayout mClickRoot) {
        this.mClickRoot = mClickRoot;
    }

    public ItemTextView(Context context) {
        this(context, null);
    }

    public ItemTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }
    /**
     * Position of the last ACTION_DOWN in this row's own coordinates; ACTION_UP compares against
     * it to tell a tap from a drag.
     */
    private float downX = 0;
    private float downY = 0;

    // Without focus, a touch that barely moves between down and up is treated as a click on the click root
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        L.d("dispatchTouchEvent-->hasFocus="+hasFocus());
        // hasFocus is true when this view or a descendant holds focus; then every event goes to
        // the children untouched and no tap is synthesized.
        if(hasFocus()){
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                L.d("dispatchTouchEvent-->downX="+downX);
                L.d("dispatchTouchEvent-->downY="+downY);
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                float upX = ev.getX();
                float upY = ev.getY();
                L.d("dispatchTouchEvent-->upX="+upX);
                L.d("dispatchTouchEvent-->upY="+upY);
                // Movement over 20 pixels on either axis counts as a drag and is dispatched
                // normally, as is an up on the visible tips icon so that the icon's own listener
                // runs. Example: down at (100, 50) and up at (115, 62) gives 15 and 12, a tap; up
                // at (125, 50) gives 25, not a tap.
                if (Math.abs(upX - downX) > 20 || Math.abs(upY - downY) > 20 || isOnTips(ev)) {
                    return super.dispatchTouchEvent(ev);
                }else{
                    // When disabled, or with no listener or root, nothing fires here, yet the code
                    // below still cancels the children and consumes the up, so the tap is
                    // swallowed.
                    if (isEnabled && mClickRoot != null&&mClickListener!=null) {
                        L.d("dispatchTouchEvent-->onClick="+mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                }
                // The up event is consumed here and the children get a cancel instead, so a short
                // tap fires only the listener above.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses raw screen coordinates because getX and getY are relative to this row, not to the icon;
     * left and top edges count as inside, right and bottom do not, so a 48 by 48 icon at (600,
     * 300) holds (620, 320) but not (648, 320).
     */
    private boolean isOnTips(MotionEvent ev) {
        if (itemTips == null || itemTips.getVisibility() != VISIBLE) return false;
        int[] loc = new int[2];
        itemTips.getLocationOnScreen(loc);
        return ev.getRawX() >= loc[0] && ev.getRawX() < loc[0] + itemTips.getWidth()
                && ev.getRawY() >= loc[1] && ev.getRawY() < loc[1] + itemTips.getHeight();
    }

    private  View.OnClickListener mClickListener = null;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The anonymous listener reads mClickListener at click time, so a later call swaps the
        // target without re-registering; with mClickRoot null nothing is attached.
        this.mClickListener = l;
        if (mClickRoot != null) {
            mClickRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickRoot != null&&mClickListener!=null) {
                        L.d("setOnClickListener-->onClick="+mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is not called, so the row's own View state is untouched; only this
        // field and the two text views change, and the field gates the tap path.
        isEnabled = enabled;
        if (tv_name != null) {
            this.tv_name.setEnabled(isEnabled);
        }
        if (tv_value != null) {
            this.tv_value.setEnabled(isEnabled);
        }
        if (llItem != null) {
            if (isEnabled) {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }

    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // getIndexCount and getIndex list only attributes actually set in XML, so the other fields
        // keep their defaults; indexes not listed below are ignored.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemSelectedView, defStyleAttr, defStyleRes);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 2) {
                name = typedArray.getString(attr);
            } else if (attr == 6) {
                value = typedArray.getString(attr);
            } else if (attr == 0) {
                hint = typedArray.getString(attr);
            } else if (attr == 1) {
                inputType = typedArray.getInt(attr, 0);
            } else if (attr == 3) {
                delLine = typedArray.getBoolean(attr, false);
            } else if (attr == 4) {
                showMustFill = typedArray.getBoolean(attr, false);
            } else if (attr == 5) {
                showRightTips = typedArray.getBoolean(attr, false);
            }
        }
        typedArray.recycle();
    }

    public void initView() {
        // Inflating with this as parent attaches the layout's views directly to the row; the
        // must-fill marker and divider visibility are set only here, and nothing else in the class
        // changes them.
        View view = View.inflate(context, R.layout.item_selectet_textview, this);
        item_selected_root = view.findViewById(R.id.item_selected_root);
        mRelativeLayout = view.findViewById(R.id.item_selected);
        mClickRoot = view.findViewById(R.id.item_click_root);
        View view1 = view.findViewById(R.id.tv_must_fill);
        view1.setVisibility(showMustFill ? View.VISIBLE : View.GONE);
        View view2 = view.findViewById(R.id.item_line);
        view2.setVisibility(delLine ? View.GONE : View.VISIBLE);
        itemTipsRight = view.findViewById(R.id.item_tips_right);
        itemTips = view.findViewById(R.id.item_tips);
        itemTips.setVisibility(showRightTips ? View.VISIBLE : View.GONE);
        itemTipsRight.setVisibility(showRightTips ? View.VISIBLE : View.GONE);
        itemTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSettingTitleTipsClickListener != null) {
                    onSettingTitleTipsClickListener.onItemClick(v);
                }
            }
        });
        tv_name = view.findViewById(R.id.tv_name);
        tv_value =
                view.findViewById(R.id.tv_value);
        llItem = view.findViewById(R.id.ll_item_s);
        tv_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps value equal to the shown text after every change, including setValue's own
                // setText: setValue("<b>5</b>") ends with value holding the rendered "5", not the
                // markup.
                ItemTextView.this.value = s.toString();
            }
        });
        if (name != null) {
            tv_name.setText(name);
        }
        if (value != null) {
            tv_value.setText(value);
        }
        if (hint != null) {
            tv_value.setHint(hint);
        }

        tv_value.setVisibility(VISIBLE);

    }

    public TextView getTv_value() {
        return tv_value;
    }

    public TextView getTv_name() {
        return tv_name;
    }
    /**
     * Overrides View.getRootView with a narrower return type and returns the inner
     * item_selected_root, not the top of the view hierarchy, so any caller of getRootView on this
     * row gets that container.
     */
    public LinearLayout getRootView() {
        return item_selected_root;
    }

    public void setTootView(View view) {
        // Removes every child of item_selected_root and puts view in as its only child.
        item_selected_root.removeAllViews();
        rootView = view;
        item_selected_root.addView(rootView);
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // A null name is stored but leaves the label showing its previous text.
        if (name != null) {
            this.tv_name.setText(name);
        }
    }

    public String getValue() {
        // Only when StringUtils.isEmpty reports the cached value empty is the trimmed displayed
        // text read and cached; otherwise the value the watcher stored, untrimmed, is returned.
        if(StringUtils.isEmpty(value)){
            if(tv_value!=null) {
                value = tv_value.getText().toString().trim();
            }
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        if (value != null) {
            // A null value is stored but the old text stays on screen.
            this.tv_value.setText(Html.fromHtml(value));
        }
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (hint != null) {
            tv_value.setHint(hint);
        }

    }

    public boolean isNullValue() {
        // Checks the displayed text rather than the value field, so whitespace-only text such as "
        // " counts as empty.
        String newStr = tv_value.getText().toString().trim();
        if (TextUtils.isEmpty(newStr))
            return true;
        return false;
    }
}
