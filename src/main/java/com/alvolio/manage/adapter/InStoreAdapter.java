/*
 * Binds each InStoreDetail as an editable stock-in row showing name, unit, count, unit price,
 * amount and note, and writes edits straight back into the same detail objects. Binding picks the
 * base or purchase unit from the item's unit id and converts price and count between them using
 * base_unit_num and purchase_unit_num; a bottom picker switches units when both are defined. The
 * count and note fields share one TextWatcher, and the price field uses an
 * InputFromEndDecimalTextChangeListener; both are attached when a row enters the window and
 * detached when it leaves. Focus listeners record the focused row position, which field has focus
 * (index) and that row's amount view (et4). The listeners depend on this shared state to know what
 * to update, and each count or price edit recomputes the amount and calls the
 * MatiraleSourceChangeListener if one is set.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.manage.interfaces.MatiraleSourceChangeListener;
import com.alvolio.manage.net.response.InStoreDetail;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

import dev.utils.app.AppUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InStoreAdapter extends RecyclerView.Adapter<InStoreAdapter.ViewHolder> {
    /**
     * Used to load row background drawables and as the host for the unit picker.
     */
    Context mContext;
    List<InStoreDetail> list;
    /**
     * Shared across rows: it is reassigned on every bind and read by the picker callback, the
     * focus listeners and both text listeners, so each of them reads whichever detail was bound
     * most recently when it runs.
     */
    InStoreDetail item;
    /**
     * Edit mode from the constructor; only the value 2 is tested, and it hides the delete icon.
     */
    private int k_edit = 0;

    /**
     * Which field last gained focus: 1 remark, 2 count, 3 price. The shared text watcher uses it
     * to tell a note edit from a count edit, and attach and detach use it to restore or clear
     * focus.
     */
    private int index = 0;
    /**
     * List index of the detail whose field last gained focus, compared with a holder's layout
     * position on attach and detach.
     */
    private int pos = 0;
    /**
     * Amount view of the row whose count or price last gained focus; both text listeners write the
     * recomputed amount here.
     */
    EditText et4;
    /**
     * Notified after each count or price edit recomputes an amount; null means nobody is told.
     */
    private MatiraleSourceChangeListener mMatiraleSourceChangeListener = null;

    public MatiraleSourceChangeListener getmMatiraleSourceChangeListener() {
        return mMatiraleSourceChangeListener;
    }

    public void setmMatiraleSourceChangeListener(MatiraleSourceChangeListener mMatiraleSourceChangeListener) {
        this.mMatiraleSourceChangeListener = mMatiraleSourceChangeListener;
    }


    /**
     * The list is stored by reference, so the listeners' edits land in the caller's own detail
     * objects. The input method manager is fetched once here and used to hide the keyboard on
     * detach.
     */
    public InStoreAdapter(Context context, @Nullable List<InStoreDetail> list, int k_edit) {
        super();
        mContext = context;
        this.k_edit = k_edit;
        this.list = list;
        inputMethodManager = (InputMethodManager) AppUtils.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instore_detail, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Declared between methods; it is set in the constructor and used only in
     * onViewDetachedFromWindow.
     */
    InputMethodManager inputMethodManager;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int p) {
        item = list.get(p);
        // Collects the selectable unit names, base first then purchase, each only when both its id
        // and name are non-empty. When both are present, picker index 0 therefore means the base
        // unit.
        final List<String> unitList = new ArrayList<>();
        if (StringUtils.isNotEmpty(item.getBase_unit_id()) && StringUtils.isNotEmpty(item.getBase_unit_name())) {
            unitList.add(item.getBase_unit_name());
        }
        if (StringUtils.isNotEmpty(item.getPurchase_unit_id())
                && StringUtils.isNotEmpty(item.getPurchase_unit_name())) {
            unitList.add(item.getPurchase_unit_name());
        }

        // Resets to base mode (0); it becomes 1 below only when the stored unit id is neither
        // empty nor the base unit id.
        item.setBase_purchase(0);
        BigDecimal pi = new BigDecimal("0.000");
        BigDecimal ci = new BigDecimal("0.00");
        String unitName;
        String unitId;
        // source_price and source_base_count are parsed as decimals on every path, so both must
        // hold numeric strings or the BigDecimal constructor throws NumberFormatException.
        if (StringUtils.isEmpty(item.getUnit_id())) {
            unitName = StringUtils.getStringText(item.getBase_unit_name());
            unitId = StringUtils.getStringText(item.getBase_unit_id());
            pi = new BigDecimal(item.getSource_price());
            ci = new BigDecimal(item.getSource_base_count());
        } else {
            pi = new BigDecimal(item.getSource_price());
            ci = new BigDecimal(item.getSource_base_count());
            if (item.getUnit_id().equals(item.getBase_unit_id())) {
                unitName = StringUtils.getStringText(item.getBase_unit_name());
                unitId = StringUtils.getStringText(item.getBase_unit_id());
            } else {
                item.setBase_purchase(1);
                unitName = StringUtils.getStringText(item.getPurchase_unit_name());
                unitId = StringUtils.getStringText(item.getPurchase_unit_id());
                // Converts stored base-unit values to the purchase unit: price times base_unit_num
                // over purchase_unit_num, and count times purchase_unit_num over base_unit_num.
                // Example: price 2, base count 30, base_unit_num 10 and purchase_unit_num 1 give a
                // price of 20 and a count of 3, so the amount shown below is 60 either way.
                if (StringUtils.isNotEmpty(item.getBase_unit_num())
                        && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                    //若原料的基本单位数量和采购单位数量不为空
                    pi = StringUtils.divide(new BigDecimal(item.getSource_price()).multiply(new BigDecimal(item.getBase_unit_num())), new BigDecimal(item.getPurchase_unit_num()));
                    ci = StringUtils.divideTwo(new BigDecimal(item.getSource_base_count()).multiply(new BigDecimal(item.getPurchase_unit_num())), new BigDecimal(item.getBase_unit_num()));
                }
            }
        }
        // Writes the resolved unit back, so an item bound with an empty unit id leaves binding
        // with the base unit id set.
        item.setUnit_name(unitName);
        item.setUnit_id(unitId);
        holder.itemUnit.setText(unitName);
        holder.et3.setText(StringUtils.formatThree(pi));
        holder.et2.setText(StringUtils.formatTwo(ci));
        // Amount is the displayed price times the displayed count, to three decimals.
        holder.et4.setText(StringUtils.formatThree(pi.multiply(ci)));


        // Clears the count text for a zero or empty base count so the user types into an empty
        // field; the amount text set above is left as it is.
        if (StringUtils.isEmpty(item.getSource_base_count()) || "0".equals(item.getSource_base_count())) {
            holder.et2.setText("");
        }


        // The picker is offered only when both units are defined. Otherwise the selector is made
        // inert and its click listener removed, since a recycled holder may still carry one from
        // an earlier bind.
        if (unitList.size() > 1) {
            holder.tvArrow.setVisibility(View.VISIBLE);
            holder.llSelect.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back));
            holder.llSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String un = holder.itemUnit.getText().toString();
                    PickerUtils.showBotomPicker(mContext, unitList, un, new PickerUtils.ItemPickerCallBack() {
                        @Override
                        public void returnItem(String unitN, int id) {
                            // Picking the unit already shown does nothing, so the values are not
                            // converted twice.
                            if (un.equals(unitN)) {
                                return;
                            }
                            BigDecimal pik = new BigDecimal("0.00");
                            // Starts from the stored base-unit count and price; pik stays 0.00
                            // when no price is stored.
                            BigDecimal bi = new BigDecimal(item.getSource_base_count());
                            if (item.getSource_price() == null || item.getSource_price().isEmpty()) {
                            } else {
                                pik = new BigDecimal(item.getSource_price());
                            }

                            String uname = "";
                            String uid = "";
                            // id is the picker index into unitList, where 0 is the base unit.
                            if (id == 0) {
                                item.setBase_purchase(0);
                                uname = StringUtils.getStringText(item.getBase_unit_name());
                                uid = StringUtils.getStringText(item.getBase_unit_id());
                            } else {
                                item.setBase_purchase(1);
                                // Same base-to-purchase conversion as in binding; for example,
                                // price 2 with base_unit_num 10 and purchase_unit_num 1 becomes 20
                                // per purchase unit.
                                if (StringUtils.isNotEmpty(item.getBase_unit_num())
                                        && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                                    //若原料的基本单位数量和采购单位数量不为空
                                    pik = StringUtils.divide(new BigDecimal(item.getSource_price()).multiply(new BigDecimal(item.getBase_unit_num())), new BigDecimal(item.getPurchase_unit_num()));
                                }
                                uname = StringUtils.getStringText(item.getPurchase_unit_name());
                                uid = StringUtils.getStringText(item.getPurchase_unit_id());

                                if (StringUtils.isNotEmpty(item.getBase_unit_num())
                                        && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                                    bi = StringUtils.divideTwo(new BigDecimal(item.getPurchase_unit_num()).multiply(bi), new BigDecimal(item.getBase_unit_num()));
                                }
                            }
                            // Only the unit and source_count are written; source_price and
                            // source_base_count stay in base units. The amount view is not
                            // refreshed, and the conversion leaves price times count equal apart
                            // from rounding.
                            item.setUnit_name(uname);
                            item.setUnit_id(uid);
                            item.setSource_count(StringUtils.formatTwo(bi));

                            holder.itemUnit.setText(uname);
                            holder.et2.setText(StringUtils.formatTwo(bi));
                            holder.et3.setText(StringUtils.formatThree(pik));
                        }
                    });
                }
            });
        } else {
            holder.tvArrow.setVisibility(View.GONE);
            holder.llSelect.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
            holder.llSelect.setOnClickListener(null);
        }



        // On every bind the amount field is given a transparent background and the fifth field is
        // hidden.
        holder.et4.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        holder.et5.setVisibility(View.INVISIBLE);




        holder.itemText.setText(StringUtils.getStringText(item.getSource_name()));
        holder.etRemark.setText(StringUtils.getStringText(item.getNote()));

        // Limits count input to two decimals; the filter array is replaced on each bind, not
        // appended to.
        holder.et2.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // Focus on the count field records this row as pos, sets index 2 and stores its amount
        // view, so the shared watcher and later reattachment target this row.
        holder.et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pos = getItemPosition(item);
                    index = 2;
                    et4 = holder.et4;
                }
            }
        });
        holder.et3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pos = getItemPosition(item);
                    index = 3;
                    et4 = holder.et4;
                }
            }
        });
        // Remark focus sets index 1 but leaves et4 as it was, so the shared watcher then stores a
        // note instead of a count.
        holder.etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pos = getItemPosition(item);
                    index = 1;
                }
            }
        });
        // The delete icon is hidden when k_edit is 2.
        holder.itemDelete.setVisibility(k_edit == 2 ? View.GONE : View.VISIBLE);
        Logger.d("in入库：" + holder.et2);
    }

    /**
     * Holds one row's views: et2 is the count, et3 the unit price and et4 the amount; et5 is an
     * extra field that binding hides, and llSelect with tvArrow forms the unit selector.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        TextView itemUnit;
        EditText etRemark;
        EditText et2;
        InputFromEndDecimalEditText et3;
        InputFromEndDecimalEditText et4;
        InputFromEndDecimalEditText et5;
        LinearLayout llSelect;
        TextView tvArrow;
        ImageView itemDelete;

        public ViewHolder(View view) {
            super(view);
            itemText = view.findViewById(R.id.item_text0);
            itemUnit = view.findViewById(R.id.item_text11);
            etRemark = view.findViewById(R.id.et_remark0);
            et2 = view.findViewById(R.id.item_text22);
            et3 = view.findViewById(R.id.item_text33);
            et4 = view.findViewById(R.id.item_text44);
            et5 = view.findViewById(R.id.item_text55);
            llSelect = view.findViewById(R.id.ll_select_item);
            tvArrow = view.findViewById(R.id.item_select_arrow);
            itemDelete = view.findViewById(R.id.item_delete);
        }
    }

    /**
     * One watcher instance is attached to the count and remark fields of every attached row. It
     * cannot tell which view fired, so it relies on index and the item field.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // index 1 means the remark field has focus, so the text is stored, trimmed, as the
            // note.
            if (index == 1) {
                item.setNote(s.toString().trim());
            } else {
                String result = s.toString();
                // An empty count returns before touching the model, so the previous count and
                // amount remain.
                if (StringUtils.isEmpty(result)) {
                    return;
                }

                BigDecimal num = new BigDecimal(result);
                BigDecimal price = new BigDecimal(item.getSource_price());

                //若基础单位存在一换一的比率，就要自动计算
                item.setSource_count(result);
                // In purchase mode the typed count is converted to base units as base_unit_num
                // times count over purchase_unit_num. Example: 3 purchase units with base_unit_num
                // 10 and purchase_unit_num 1 give 30 base units, and at a base price of 2 the
                // amount is 60.
                if (item.getBase_purchase() != 0
                        && StringUtils.isNotEmpty(item.getBase_unit_num())
                        && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                    //若原料的基本单位数量和采购单位数量不为空
                    num = StringUtils.divideTwo(new BigDecimal(item.getBase_unit_num()).multiply(num), new BigDecimal(item.getPurchase_unit_num()));
                }

                BigDecimal total = num.multiply(price);

                // Stores the base count, the displayed count and the amount; the raw source_count
                // set above is overwritten here by its formatted form.
                item.setSource_base_count(StringUtils.formatTwo(num));
                item.setSource_count(StringUtils.formatMoneyNoPre(result));
                item.setSource_amount(StringUtils.formatThree(total));
                // Writes into the last focused row's amount view. This does not re-enter the
                // watcher, because only count and remark fields carry it.
                if (et4 != null) {
                    et4.setText(StringUtils.formatThree(total));
                }
                if (mMatiraleSourceChangeListener != null) {
                    mMatiraleSourceChangeListener.onChange();
                }
            }
        }
    };

    /**
     * Returns -1 for a null detail or a null or empty list, and otherwise the first index whose
     * entry equals the detail.
     */
    private int getItemPosition(InStoreDetail instore) {
        if (instore == null || list == null || list.isEmpty()) {
            return -1;
        }
        return list.indexOf(instore);
    }

    /**
     * Receives the price typed in a row's price field as a decimal and stores both the base-unit
     * price and the purchase-unit price, then refreshes the amount and notifies.
     */
    private InputFromEndDecimalTextChangeListener inputListener = new InputFromEndDecimalTextChangeListener() {

        @Override
        public void afterTextChange(BigDecimal tv3) {

            // base_unit_num is parsed before any emptiness check, so it must be numeric whenever a
            // price is entered.
            BigDecimal tsp = new BigDecimal(item.getBase_unit_num());
            BigDecimal nsp = tsp;
            // Base mode: the typed price is per base unit, and the purchase price is derived by
            // multiplying by base_unit_num over purchase_unit_num; for example, 2 with 10 and 1
            // gives 20.
            if (item.getBase_purchase() == 0) {
                BigDecimal pt3 = tv3;
                if (StringUtils.isNotEmpty(item.getBase_unit_num())
                        && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                    pt3 = tv3.multiply(StringUtils.divide(new BigDecimal(item.getBase_unit_num()),
                            new BigDecimal(item.getPurchase_unit_num())));
                }
                nsp = tsp.multiply(tv3);
                item.setSource_price(StringUtils.formatThree(tv3));
                item.setPurchase_source_price(StringUtils.formatThree(pt3));
            } else {
                // Purchase mode: the typed price is per purchase unit, and the base price is
                // derived by multiplying by purchase_unit_num over base_unit_num; for example, 20
                // with 1 and 10 gives 2.
                BigDecimal bt3 = tv3;
                //换一的比率
                if (StringUtils.isNotEmpty(item.getBase_unit_num())
                        && StringUtils.isNotEmpty(item.getPurchase_unit_num())) {
                    bt3 = tv3.multiply(StringUtils.divide(new BigDecimal(item.getPurchase_unit_num()),
                            new BigDecimal(item.getBase_unit_num())));
                }
                nsp = tsp.multiply(bt3);
                item.setSource_price(StringUtils.formatThree(bt3));
                item.setPurchase_source_price(StringUtils.formatThree(tv3));
            }

            //金额
            item.setSource_amount(StringUtils.formatThree(nsp));
            // Uses the same shared amount view and listener call as the count watcher.
            if (et4 != null) {
                et4.setText(StringUtils.formatThree(nsp));
            }

            if (mMatiraleSourceChangeListener != null) {
                mMatiraleSourceChangeListener.onChange();
            }
        }
    };

    /**
     * Attaches the shared listeners each time a row comes on screen, because detach removes the
     * count and price ones.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        EditText editText2 = holder.et2;
        InputFromEndDecimalEditText editText3 = holder.et3;
        EditText editText1 = holder.etRemark;
        Logger.d("in入库：" + editText2 + "," + holder);
        //绑定EditText和TextWatcher
        if (editText2 != null && editText3 != null && editText1 != null) {
            editText2.addTextChangedListener(textWatcher);
            editText3.setInputFromEndDecimalTextChangeListener(inputListener);
            editText1.addTextChangedListener(textWatcher);
            // Only the row that last had focus gets focus back, on the recorded field with the
            // cursor at the end. With the initial pos 0 and index 0, the row at position 0 takes
            // the last branch and focuses its remark field.
            if (pos == holder.getLayoutPosition()) {
                if (index == 2) {
                    //使2 获得焦点
                    editText2.requestFocus();
                    editText2.setSelection(editText2.getText().toString().length());
                } else if (index == 3) {
                    editText3.requestFocus();
                    editText3.setSelection(editText3.getText().toString().length());
                } else {
                    editText1.requestFocus();
                    editText1.setSelection(editText1.getText().toString().length());
                }
            }
        }
    }

    /**
     * Removes the count watcher and price listener from a row leaving the screen. If it is the
     * focused row and index is 2 or 3, it also clears that field's focus and hides the keyboard.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //解除EditText与TextWatcher的绑定关系
        EditText editText2 = holder.et2;
        InputFromEndDecimalEditText editText3 = holder.et3;
        // The block runs only after some row's count or price field has gained focus, since et4 is
        // null until then.
        if (editText2 != null && editText3 != null && et4 != null) {
            editText2.removeTextChangedListener(textWatcher);
            editText3.removeListener();


            if (pos == holder.getLayoutPosition()) {
                if (index == 2) {
                    editText2.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                } else if (index == 3) {
                    editText3.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(editText3.getWindowToken(), 0);
                }
            }
        }

    }

    /**
     * Rows map one-to-one to list entries by position.
     */
    @Override
    public int getItemCount() {
        return list.size();

    }
}
