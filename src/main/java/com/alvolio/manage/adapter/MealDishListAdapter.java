/*
 * Binds the dishes of a meal in a draggable list, showing price, name with spec and unit. Each row
 * then shows a quantity stepper, a decimal weight field for weighed dishes, or a delete icon when
 * the adapter is built with showDelete. Each change is written into the bean first, then reported
 * to AddMealMustListener with the row position captured at bind time. Weighed dishes hold their
 * amount in the spec_detail string, while counted dishes use buy_number.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.InMealDishBean;
import com.alvolio.manage.interfaces.AddMealMustListener;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.CustomShopButton;

import java.util.List;

public class MealDishListAdapter extends BaseItemDraggableAdapter<InMealDishBean, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * When true every row shows only the delete icon, and the stepper and weight view stay hidden.
     */
    private boolean mShowDelete = false;
    /**
     * Receives the quantity, weight and delete events from every row.
     */
    private AddMealMustListener mAddMealDishListener = null;

    public MealDishListAdapter(Activity activity, @Nullable List<InMealDishBean> data) {
        super(R.layout.item_meal_dish_list, data);
        this.mActivity = activity;
    }


    /**
     * showDelete puts all rows in delete mode; the two-argument constructor leaves it false.
     */
    public MealDishListAdapter(Activity activity, @Nullable List<InMealDishBean> data, boolean showDelete) {
        super(R.layout.item_meal_dish_list, data);
        this.mActivity = activity;
        this.mShowDelete = showDelete;
    }

    public void setAddMealDishListener(AddMealMustListener listener) {
        mAddMealDishListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, InMealDishBean item) {

        // Read once per bind and captured by the listeners below, so events carry the position
        // from the last bind.
        final int position = helper.getAdapterPosition();
        // A count of zero or less is stored back as 1, so the stepper never starts at 0.
        if (item.getBuy_number() <= 0) {
            item.setBuy_number(1);
        }
        String spec_name = item.getSpec_name();
        helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(item.getDish_price()));
        if (StringUtils.isNotEmpty(spec_name)) {
            helper.setText(R.id.tv_name, item.getDish_name() + "-" + spec_name);
        } else {
            helper.setText(R.id.tv_name, item.getDish_name());
        }

        // weight_spec "1" marks a weighed dish; any other value uses the stepper.
        boolean weightSpec = StringUtils.getStringText(item.getWeight_spec()).equals("1");

        CustomShopButton eleBtn = helper.getView(R.id.item_ele_btn);
        ImageView mImageDelete = (ImageView) helper.getView(R.id.item_del);
        EditText mItemNum = helper.getView(R.id.item_num);

        // The view with the numeric id shows only for weighed dishes outside delete mode, and the
        // stepper only for counted ones.
        helper
                .setText(R.id.item_unit, StringUtils.getStringText(item.getUnit_type()))
                .setVisible(R.id.item_del, mShowDelete)
                .setVisible(R.id.item_ele_btn, !mShowDelete && !weightSpec)
                .setVisible(2131297148, !mShowDelete && weightSpec);

        if (weightSpec) {
            // A weighed dish with no spec_detail starts from its count, e.g. buy_number 1 gives
            // "1".
            if (StringUtils.isEmpty(item.getSpec_detail())) {
                item.setSpec_detail("" + item.getBuy_number());
            }
            mItemNum.setText(StringUtils.formatMoneyNoPre(item.getSpec_detail()));
            // Input is limited to two decimal places.
            mItemNum.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
            final TextWatcher tw = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The normalized text is stored on the bean, then reported with the bound
                    // position.
                    String str = StringUtils.getStringOne(s.toString());
                    item.setSpec_detail(str);
                    mAddMealDishListener.onEdit(position, item, str);
                }
            };
            mItemNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // The watcher is attached only while the field has focus, so setText during
                    // binding reports no edit. The cursor moves to the end of the text.
                    if (hasFocus) {
                        mItemNum.addTextChangedListener(tw);
                        mItemNum.setSelection(mItemNum.getText().toString().length());
                    } else {
                        mItemNum.removeTextChangedListener(tw);
                    }
                }
            });
        }

        // The stepper runs from 0 to 99, starting at the stored count.
        eleBtn.setCount(item.getBuy_number());
        eleBtn.setMaxCount(99);
        eleBtn.setMinCount(0);
        eleBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                // The listener gets the incremented stored count. From 1, the item holds 2 and the
                // listener is passed 2.
                item.setBuy_number(item.getBuy_number() + 1);
                if (mAddMealDishListener != null) {
                    mAddMealDishListener.onChangeNum(position, item, item.getBuy_number());
                }
                eleBtn.addSucess();
            }

            @Override
            public void onClickDel() {
                //当eleBtn数量为1的时候，表示点击一下就为0了，这时响应删除操作
                if (eleBtn.getCount() == 1) {
                    // The bean's count stays at 1 here; removing the row is up to the listener.
                    if (mAddMealDishListener != null) {
                        mAddMealDishListener.onClickDelItem(position, item);
                    }
                    eleBtn.delSucess();
                } else {
                    // The listener gets the decremented stored count. From 3, the item holds 2 and
                    // the listener is passed 2.
                    item.setBuy_number(item.getBuy_number() - 1);
                    if (mAddMealDishListener != null) {
                        mAddMealDishListener.onChangeNum(position, item, item.getBuy_number());
                    }
                    eleBtn.delSucess();
                }
            }
        });
        // The delete icon sends the same removal event as stepping down from 1.
        mImageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAddMealDishListener != null) {
                    mAddMealDishListener.onClickDelItem(position, item);
                }
            }
        });
    }
}
