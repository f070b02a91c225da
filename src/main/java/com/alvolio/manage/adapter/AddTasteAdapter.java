/*
 * Binds editable taste rows, each with a name field, a price field and a delete button; the price
 * field is shown only after freshEnable(true) has been called. Text typed into either field is
 * written straight back into the row's TasteSonItem. Names are localized by the stored locale
 * until the user edits a row; from then on the row shows the item's plain name, which holds what
 * was typed. Deletion is passed to an outside DeleteItemListener with the row's position.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.DeleteItemListener;
import com.alvolio.manage.net.response.TasteSonItem;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class AddTasteAdapter extends BaseQuickAdapter<TasteSonItem, BaseViewHolder> {

    private Activity mActivity = null;
    private DeleteItemListener deleteItemListener = null;
    /**
     * The constructor replaces this with SPUtil.getLocaleStr(). Only "en" and "zh" have their own
     * name fields.
     */
    private String language = "en";
    /**
     * Tracks edited items by identity rather than equals, so two items with equal contents are
     * marked separately.
     */
    private final Set<TasteSonItem> editedItems = Collections.newSetFromMap(new IdentityHashMap<TasteSonItem, Boolean>());

    public AddTasteAdapter(Activity activity, @Nullable List<TasteSonItem> item_top_paragraph) {
        super(R.layout.item_add_taste, item_top_paragraph);
        mActivity = activity;
        language = SPUtil.getLocaleStr();
    }

    public boolean isResetFocus() {
        return resetFocus;
    }

    public void setResetFocus(boolean resetFocus) {
        this.resetFocus = resetFocus;
    }

    /**
     * When true, binding the last row gives its name field focus with the cursor at the end, so
     * that row is ready to type into.
     */
    private boolean resetFocus = true;

    public DeleteItemListener getDeleteItemListener() {
        return deleteItemListener;
    }

    public void setDeleteItemListener(DeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    private boolean showEnable = false;

    public void freshEnable(boolean enable){
        showEnable = enable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TasteSonItem mx) {
        // With recycling off, this holder's EditTexts and the watchers attached below are not
        // handed to another item.
        helper.setIsRecyclable(false);
        int position = helper.getAdapterPosition();
        final EditText etTastePrice = (EditText) helper.getView(R.id.et_price);
        final EditText etTaste = (EditText) helper.getView(R.id.et_value);



        String taste_name = "";
        // Localized names apply only when need_i18n is positive and the row has not been edited.
        // "en" and "zh" pick their own field, and any other locale falls back to name_my.
        if (mx.getNeed_i18n() > 0 && !editedItems.contains(mx)) {
            if (language.equals("en")) {
                taste_name = StringUtils.getStringText(mx.getName_en());
            } else if (language.equals("zh")) {
                taste_name = StringUtils.getStringText(mx.getName_zh());
            } else {
                taste_name = StringUtils.getStringText(mx.getName_my());
            }
        } else {
            taste_name = StringUtils.getStringText(mx.getName());
        }

        etTaste.setText(StringUtils.getStringText(taste_name));
        // With 3 rows and resetFocus on, only position 2 takes focus; rows 0 and 1 clear theirs.
        if (resetFocus && position == (getData().size() - 1)) {
            etTaste.requestFocus();
            if (StringUtils.isNotEmpty(taste_name)) {
                etTaste.setSelection(taste_name.length());
            }
        } else {
            etTaste.clearFocus();
        }



        // The watcher is attached after setText, so this bind's own fill does not call setName or
        // mark the row edited. The first real change both saves the text and switches the row off
        // localized names.
        etTaste.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mx.setName(s.toString());
                editedItems.add(mx);
            }
        });


        etTastePrice.setVisibility(showEnable ? View.VISIBLE : View.GONE);
        etTastePrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // The price field is left empty when the item has no price, instead of formatting an empty
        // value.
        etTastePrice.setText(StringUtils.isEmpty(mx.getThe_price()) ? "" : StringUtils.formatMoneyNoPre(mx.getThe_price()));
        etTastePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mx.setThe_price(editable.toString());
            }
        });


        helper.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position read when this row was bound, and does nothing if no
                // listener is set.
                if (deleteItemListener != null)
                    deleteItemListener.onDeleteItem(position);
            }
        });
    }


}
