/*
 * Builds a labelled password row by inflating a layout into itself. The row holds a name label, an
 * EditText that starts masked, an eye icon that switches the field between masked and plain text,
 * an optional must-fill marker and an optional tips icon. The constructor reads XML attributes
 * into fields first and only then inflates, because initView applies those fields to the children.
 * The value field caches the field's text through a text watcher. getValue falls back to the
 * EditText only when that cache is empty. Tips clicks go to an optional listener that is looked up
 * at click time.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.OnSettingTitleTipsClickListener;
import com.alvolio.manage.util.StringUtils;

public class ItemPassView extends RelativeLayout {

    private RelativeLayout mRelativeLayout;
    private TextView itemTipsRight;
    private ImageView itemTips;
    private LinearLayout mClickRoot;
    private TextView tv_name;
    private ImageView ivSeePass;
    private EditText et_value;
    private Context context;
    private View rootView;
    private LinearLayout item_selected_root;
    private String name;
    private String value;
    private String hint;
    /**
     * Read once in initView: false hides the EditText with GONE, and true shows it.
     */
    private boolean showEdit = false;
    /**
     * Read once in initView to show or hide the must-fill marker.
     */
    private boolean showMustFill = false;
    private boolean showRightTips;
    /**
     * May stay null. The tips click handler checks it on every click, so it can be set at any time
     * after construction.
     */
    private OnSettingTitleTipsClickListener onSettingTitleTipsClickListener = null;

    /**
     *  0-text,1-number,2-phone
     */
    private int inputType = 0;

    /**
     * False means masked. initView and the eye icon both derive the icon and the transformation
     * method from this one flag, so the two never disagree.
     */
    private boolean isSeePass = false;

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
     * Keeps the flag and both tips views in step, showing or hiding the icon and its text
     * together.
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

    public LinearLayout getClickRoot() {
        return mClickRoot;
    }

    /**
     * Only swaps the stored reference; the inflated view stays where it is in the layout.
     */
    public void setClickRoot(LinearLayout clickRoot) {
        mClickRoot = clickRoot;
    }

    public ItemPassView(Context context) {
        this(context, null);
    }

    public ItemPassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttr must run before initView, since initView reads the name, value, hint and flags that
     * initAttr fills.
     */
    public ItemPassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ItemSelectedView, defStyleAttr, defStyleRes);

        // getIndexCount and getIndex cover only attributes actually present, so the fields for
        // missing ones keep their defaults. Each index is compared as a raw position in the
        // ItemSelectedView styleable, which this class shares with ItemSelectedAndEditView.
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
        // Returns the TypedArray to its pool; it must not be read after this.
        a.recycle();
    }

    /**
     * 加载布局并初始化各子控件
     */
    public void initView() {
        // With this as parent, the layout is attached to this view, so contentView is this view
        // and the lookups below search its new children.
        View contentView = View.inflate(context, R.layout.item_selectet_pass_edit, this);
        item_selected_root = (LinearLayout) contentView.findViewById(R.id.item_selected_root);
        mRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.item_selected);
        mClickRoot = (LinearLayout) contentView.findViewById(R.id.item_click_root);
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
        ivSeePass = (ImageView) contentView.findViewById(R.id.iv_see_pass);
        et_value = (EditText) contentView.findViewById(R.id.et_value);
        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typed and programmatic changes alike, so setText and setValue also
                // refresh the cache.
                value = s.toString();
            }
        });
        // Every instance gets the text-password input type here. Whether the characters are hidden
        // on screen is left to the transformation method set below.
        et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (name != null) {
            tv_name.setText(name);
        }
        if (value != null) {
            et_value.setText(value);
        }
        if (hint != null) {
            et_value.setHint(hint);
        }

        if (showEdit){
            et_value.setVisibility(VISIBLE);
        }else{
            et_value.setVisibility(GONE);
        }

        ivSeePass.setImageResource(isSeePass ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod masks them.
        et_value.setTransformationMethod(isSeePass ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        ivSeePass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: starting masked with the flag false, a tap sets it true, which shows
                // the unsee icon and plain text. A second tap restores the mask and the see icon.
                isSeePass = !isSeePass;
                ivSeePass.setImageResource(isSeePass ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
                et_value.setTransformationMethod(isSeePass ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            }
        });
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

    /**
     * Replaces everything in the inner container with the given view and keeps a reference to it.
     */
    public void setTootView(View view){
        item_selected_root.removeAllViews();
        this.rootView = view;
        item_selected_root.addView(rootView);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // A null name is stored, but the label keeps its old text.
        if (name != null) {
            tv_name.setText(name);
        }
    }

    public String getValue() {
        // A non-empty cache wins and is returned exactly as stored. Only when StringUtils.isEmpty
        // reports the cache empty is the field read and trimmed. Example: an empty cache and field
        // text " ab " give "ab", which is also stored in the cache.
        if(StringUtils.isEmpty(value) && et_value != null){
            value = et_value.getText().toString().trim();
        }
        return value;
    }

    /**
     * The string is parsed as HTML, and the cursor goes to the end of the parsed text. setText
     * runs the watcher, so value ends up as the displayed text: passing "a&amp;b" makes getValue
     * return "a&b". Null is stored, but the field keeps its old text.
     */
    public void setValue(String value) {
        this.value = value;
        if (value != null) {
            et_value.setText(Html.fromHtml(value));
            et_value.setSelection(Html.fromHtml(value).length());
        }
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        // As with setName, a null hint is stored but the field keeps its old hint.
        if (hint != null) {
            et_value.setHint(hint);
        }
    }

    public boolean isETNullValue() {
        // Reads the EditText rather than the cache and trims first, so whitespace-only text counts
        // as empty.
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }
}
