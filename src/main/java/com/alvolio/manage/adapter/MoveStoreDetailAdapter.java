/*
 * Shows one stock transfer line per item: the source name and unit, the amount moved, the stock
 * before and after, and a remark. Binding also writes into the item. It copies the source unit
 * into the unit fields and, when sts is "2" and the line is not yet counted, applies the move to
 * the stored quantities once. While the amount is edited, a TextWatcher recomputes both quantities
 * from values captured at bind time, caps the move at the source stock, writes the results back
 * into the item and notifies the change listener. Remarks are copied into the item as they are
 * typed.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.MatiraleSourceChangeListener;
import com.alvolio.manage.net.response.MoveStoreDetail;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

import java.math.BigDecimal;
import java.util.List;

public class MoveStoreDetailAdapter extends BaseQuickAdapter<MoveStoreDetail, BaseViewHolder> {

    Activity mContext;
    /**
     * When this is 2, the delete button is hidden; any other value shows it.
     */
    private int k_edit = 0;
    /**
     * Optional; while it is null, amount edits update the item but nobody is told.
     */
    private MatiraleSourceChangeListener mMatiraleSourceChangeListener = null;

    public MatiraleSourceChangeListener getmMatiraleSourceChangeListener() {
        return mMatiraleSourceChangeListener;
    }

    public void setmMatiraleSourceChangeListener(MatiraleSourceChangeListener mMatiraleSourceChangeListener) {
        this.mMatiraleSourceChangeListener = mMatiraleSourceChangeListener;
    }

    public MoveStoreDetailAdapter(Activity context, @Nullable List<MoveStoreDetail> data, int k_edit) {
        super(R.layout.item_move_detail, data);
        mContext = context;
        this.k_edit = k_edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoveStoreDetail item) {
        // Each bind adds fresh TextWatchers to the edit fields. Marking the holder non-recyclable
        // keeps those watchers from being reused with a different item.
        helper.setIsRecyclable(false);
        LinearLayout ll_select_item = helper.getView(R.id.ll_select_item);
        TextView item_select_arrow = helper.getView(R.id.item_select_arrow);
        String unit_id = "";
        String unit_name = "";
        TextView item_select_name = helper.getView(R.id.item_select_name);
        // The unit id and name are used only when both are non-empty. Otherwise both are set to ""
        // on the item below.
        if (StringUtils.isNotEmpty(item.getSource_unit_id()) && StringUtils.isNotEmpty(item.getSource_unit_name())) {
            unit_name = StringUtils.getStringText(item.getSource_unit_name());
            unit_id = StringUtils.getStringText(item.getSource_unit_id());
        }
        item.setUnit_name(unit_name);
        item.setUnit_id(unit_id);
        if (StringUtils.isNotEmpty(item.getSource_type_name())) {
            item_select_name.setText(item.getSource_type_name());
        }
        // The source selector is shown read-only: the arrow is hidden, the background is
        // transparent and the click listener is removed.
        item_select_arrow.setVisibility(View.GONE);
        ll_select_item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        ll_select_item.setOnClickListener(null);

        EditText et_count = helper.getView(R.id.et_count);
        InputFromEndDecimalEditText et_before = helper.getView(R.id.et_before);
        // The names are crossed: et_after_new holds R.id.et_after, which is the visible after-move
        // field, while et_after holds R.id.et_after_old, which is hidden below.
        InputFromEndDecimalEditText et_after_new = helper.getView(R.id.et_after);
        InputFromEndDecimalEditText et_after = helper.getView(R.id.et_after_old);
        EditText et_remark = helper.getView(R.id.et_remark);
        et_before.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        et_after_new.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        et_after.setBackground(mContext.getResources().getDrawable(R.drawable.bg_usr_fack_back_trance));
        // INVISIBLE keeps the view's layout space while hiding it.
        et_after.setVisibility(View.INVISIBLE);
        helper.setText(R.id.et_select_item, String.format("%s  -  %s", StringUtils.getStringText(item.getSource_name()), unit_name));

        // This parses move_count before the empty check below. Like the two store numbers, it must
        // already be a numeric string at this point.
        BigDecimal movevalue = new BigDecimal(item.getMove_count());
        // A zero amount leaves the field blank. The comparison is by value, so "0", "0.0" and
        // "0.000" are all treated alike.
        if (StringUtils.isEmpty(item.getMove_count())
                ||
                new BigDecimal(item.getMove_count()).compareTo(new BigDecimal("0.000")) == 0) {
            et_count.setText("");
        } else et_count.setText(StringUtils.formatMoneyThree(item.getMove_count()));

        // These are the quantities stored at bind time. The amount watcher always computes from
        // these captured values, not from the item's later updates.
        BigDecimal fromSoreCount = new BigDecimal(item.getFrom_store_num());
        et_before.setText(StringUtils.formatMoneyThree(item.getFrom_store_num()));
        BigDecimal toSoreCount = new BigDecimal(item.getTo_store_num());
        et_after_new.setText(StringUtils.formatMoneyThree(item.getTo_store_num()));
        // This one-time adjustment runs only when sts is "2" and is_count is not "1", and both
        // fields must be non-null here. For example, from 10.000, to 2.000 and move 3.000 give
        // before 7.000 and after 5.000. Setting is_count to "1" stops later binds from applying
        // the move again.
        if (item.getSts().equals("2") && !item.getIs_count().equals("1")) {
            et_before.setText(StringUtils.formatThree(fromSoreCount.subtract(movevalue)));
            item.setFrom_store_num(StringUtils.formatThree(fromSoreCount.subtract(movevalue)));
            et_after_new.setText(StringUtils.formatThree(movevalue.add(toSoreCount)));
            item.setTo_store_num(StringUtils.formatThree(movevalue.add(toSoreCount)));
            item.setIs_count("1");
        }

        et_remark.setText(StringUtils.getStringText(item.getNote()));

        et_count.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                Logger.d("movevalue:" + value + ",toSoreCount:" + toSoreCount + ",fromSoreCount:" + fromSoreCount);
                // An empty field counts as 0, so clearing the field sets the move to zero.
                value = StringUtils.isEmpty(value) ? "0" : value;
                // When the typed value equals the stored move count, nothing is done. This also
                // stops the re-entry caused by setText in the capping branch, because move_count
                // is set to the same value before that setText.
                if (new BigDecimal(value).compareTo(new BigDecimal(item.getMove_count())) == 0) {
                    // 2次监听
                    return;
                }
                //若转移数量大于原仓位，则原仓位数量会为0
                if (new BigDecimal(value).compareTo(fromSoreCount) == 1) {
                    // Capping branch example: from 10.000, to 2.000 and a typed 12 give a move and
                    // source count of 10.000, before 0.000 and after 12.000.
                    ToastUtils.showTipsWarning(mContext.getString(R.string.more_from_store_count));
                    item.setSource_count(StringUtils.formatThree(fromSoreCount));
                    item.setMove_count(StringUtils.formatThree(fromSoreCount));
                    // The move count must be set before this line. Otherwise setText would
                    // re-enter this watcher and pass the equality check above, recursing. The
                    // cursor is then moved to the end of the rewritten text.
                    et_count.setText(StringUtils.formatThree(fromSoreCount));
                    et_count.setSelection(et_count.getText().toString().length());
                    et_before.setText("0.000");
                    item.setFrom_store_num("0.000");
                    et_after_new.setText(StringUtils.formatThree(fromSoreCount.add(toSoreCount)));
                    item.setTo_store_num(StringUtils.formatThree(fromSoreCount.add(toSoreCount)));
                    if (mMatiraleSourceChangeListener != null) {
                        mMatiraleSourceChangeListener.onChange();
                    }
                } else {
                    // In-range example: from 10.000, to 2.000 and a typed 3 give before 7.000 and
                    // after 5.000. The source and move counts get the formatted input.
                    BigDecimal movevalue = new BigDecimal(value);
                    item.setSource_count(StringUtils.formatMoneyThree(value));
                    item.setMove_count(StringUtils.formatMoneyThree(value));
                    et_before.setText(StringUtils.formatThree(fromSoreCount.subtract(movevalue)));
                    item.setFrom_store_num(StringUtils.formatThree(fromSoreCount.subtract(movevalue)));
                    et_after_new.setText(StringUtils.formatThree(movevalue.add(toSoreCount)));
                    item.setTo_store_num(StringUtils.formatThree(movevalue.add(toSoreCount)));
                    if (mMatiraleSourceChangeListener != null) {
                        mMatiraleSourceChangeListener.onChange();
                    }
                }
            }
        });

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark is stored trimmed on every change, so the item always holds the
                // current text.
                item.setNote(et_remark.getText().toString().trim());
            }
        });

        // The delete button is hidden only when k_edit is 2. Its taps go through the adapter's
        // child click listener.
        helper.setVisible(R.id.item_del, k_edit == 2 ? false : true)
                .addOnClickListener(R.id.item_del);
    }
}
