/*
 * Shows a read-only summary of one shift handover. The shift arrives as a Serializable intent
 * extra. Its time, the handover and takeover names, the paid order count, five money amounts and
 * the note are copied into text views. initTitle reads the extra and sets up the top bar. initView
 * then fills the views from the field that initTitle set, so it shows nothing unless initTitle has
 * run before it.
 */
package com.alvolio.manage.activity.employ.shift;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.net.response.ShiftInfoResponse;
import com.alvolio.manage.util.StringUtils;

/**
 * This is the route path other screens use to open this activity; callers must put the shift in
 * the intent under the key that initTitle reads.
 */
@Route(path = "/shift/detail/activity")
public class ShiftDetailActivity extends BaseVcActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;

    /**
     * Stays null if the intent has no shift extra; in that case initView leaves every text view
     * with its layout content.
     */
    private ShiftInfoResponse mShiftInfoResponse = null;

    @BindView(R.id.item_shift_time)
    TextView itemShiftTime;
    @BindView(R.id.item_shift_person3)
    TextView itemShiftPerson3;
    @BindView(R.id.item_shift_person4)
    TextView itemShiftPerson4;
    @BindView(R.id.item_order_num)
    TextView itemOrderNum;
    @BindView(R.id.item_order_total_receive)
    TextView itemOrderTotalReceive;
    @BindView(R.id.item_has_receive_cash)
    TextView itemHasReceiveCash;
    @BindView(R.id.item_has_rect_amount)
    TextView itemHasRectAmount;
    @BindView(R.id.item_drawer_balance)
    TextView itemDrawerBalance;
    @BindView(R.id.item_extral_money_amount)
    TextView itemExtralMoneyAmount;
    @BindView(R.id.item_remark)
    TextView itemRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the activity's views; the fields are null until this
        // call, and a missing view makes it throw.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift_detail;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // The cast throws ClassCastException if the extra holds a different Serializable type,
        // while a missing extra yields null.
        mShiftInfoResponse = (ShiftInfoResponse) getIntent().getSerializableExtra("K_CURENT_SHIFT_DETAIL");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.shift_detail));
    }

    @Override
    protected void initView() {
        if (mShiftInfoResponse != null) {
            itemShiftTime.setText(StringUtils.getStringText(mShiftInfoResponse.getShift_time()));
            itemShiftPerson3.setText(StringUtils.getStringText(mShiftInfoResponse.getHand_over_name()));
            itemShiftPerson4.setText(StringUtils.getStringText(mShiftInfoResponse.getTake_over_name()));
            // Joining with an empty string turns the count into its decimal text, so a count of 12
            // is shown as "12".
            itemOrderNum.setText(mShiftInfoResponse.getPaid_orders_count() + "");

            // All five amounts go through the same formatter, so these rows follow one money
            // format.
            itemOrderTotalReceive.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getTotal_sales_amount()));
            itemHasReceiveCash.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_sales_order_amount()));
            itemHasRectAmount.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getSettled_cash()));
            itemDrawerBalance.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_balance()));
            itemExtralMoneyAmount.setText(StringUtils.formatMoneyNoPre(mShiftInfoResponse.getCash_over_short()));
            // The note follows the remark label with no separator: a label L and a note N display
            // as LN.
            itemRemark.setText(String.format("%s%s", getString(R.string.remark), StringUtils.getStringText(mShiftInfoResponse.getNote())));
        }


    }
}
