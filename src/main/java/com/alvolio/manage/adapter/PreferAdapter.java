/*
 * Binds promotion rows. coupon_type decides how the name, info and date texts are built from the
 * ListBean fields and string templates. coupon_sts decides whether the online button shows and
 * what label it has. When curentSlect is 2, all three texts use the half-tone color variants. The
 * detail and online buttons are registered as child clicks, so the owner receives taps on them
 * along with the row position.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.PreferListResponse;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class PreferAdapter extends BaseQuickAdapter<PreferListResponse.ListBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Set by the owner through setCurentSlect and read only in convert, so a change takes effect
     * on the next rebind.
     */
    private int curentSlect = 0;

    String language = "";

    public PreferAdapter(Activity activity, @Nullable List<PreferListResponse.ListBean> data) {
        super(R.layout.layout_item_prefer_list, data);
        this.mActivity = activity;
        this.language = SPUtil.getLocaleStr();
    }

    public void setCurentSlect(int slect) {
        curentSlect = slect;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferListResponse.ListBean item) {
        if (curentSlect == 2) {
            helper.setTextColor(R.id.item_name, mActivity.getResources().getColor(R.color.colorhalf505050));
            helper.setTextColor(R.id.item_info, mActivity.getResources().getColor(R.color.colorhalf808080));
            helper.setTextColor(R.id.item_date, mActivity.getResources().getColor(R.color.colorhalf505050));
        } else {
            helper.setTextColor(R.id.item_name, mActivity.getResources().getColor(R.color.color505050));
            helper.setTextColor(R.id.item_info, mActivity.getResources().getColor(R.color.color808080));
            helper.setTextColor(R.id.item_date, mActivity.getResources().getColor(R.color.color505050));
        }

        // A coupon_type other than "0" to "4" leaves all three texts empty. Because the switch is
        // on a String, coupon_type must not be null.
        String name = "";
        String info = "";
        String date = "";

        switch (item.getCoupon_type()) {
            case "4": // 买赠
                name = StringUtils.getStringText(item.getPmt_name());
                info = String.format(mActivity.getString(R.string.prefer_maizeng_model), item.getBuy_num(), item.getGive_num());
                // The date is "start - end" when both effect dates are present; otherwise it is
                // the check_long_ever text. Types 3, 2 and 1 use the same rule.
                date = StringUtils.isNotEmpty(item.getEffect_date_start()) && StringUtils.isNotEmpty(item.getEffect_date_end()) ? String.format("%s - %s", item.getEffect_date_start(), item.getEffect_date_end()) : mActivity.getString(R.string.check_long_ever);
                break;
            case "3": // 第二份优惠
                name = StringUtils.getStringText(item.getPmt_name());

                String type = item.getSnd_dis_type();

                // An empty quota becomes "0"; any other value is formatted with formatMoneyNoPre.
                String quota = StringUtils.isEmpty(item.getSnd_dis_quota()) ? "0":StringUtils.formatMoneyNoPre(item.getSnd_dis_quota());

                // Type "0" picks prefer_second_model; any other value, including empty, picks
                // prefer_second_model2.
                if(StringUtils.isNotEmpty(type) && type.equals("0")){
                    info = String.format(mActivity.getString(R.string.prefer_second_model), quota);
                }else{
                    info = String.format(mActivity.getString(R.string.prefer_second_model2), quota);
                }

                date = StringUtils.isNotEmpty(item.getEffect_date_start()) && StringUtils.isNotEmpty(item.getEffect_date_end()) ? String.format("%s - %s", item.getEffect_date_start(), item.getEffect_date_end()) : mActivity.getString(R.string.check_long_ever);
                break;
            case "2": // 特价
                name = StringUtils.getStringText(item.getPmt_name());

                // The rate text is the default. Status "1" replaces it with the common-price
                // template, and status "2" replaces it with the tips text.
                info = String.format(mActivity.getString(R.string.prefer_tejia_model), StringUtils.formatMoneyNoPre(item.getSpecialty_dish_rate()));

                if (item.getSpecialty_dish_sts() != null && item.getSpecialty_dish_sts().equals("1")) {
                    info = String.format(mActivity.getString(R.string.prefer_tejia_model2), StringUtils.formatMoneyNoPre(item.getSpecialty_dish_common_price()));
                } else if (item.getSpecialty_dish_sts() != null && item.getSpecialty_dish_sts().equals("2")) {
                    info = mActivity.getString(R.string.prefer_tejia_tips);
                }
                date = StringUtils.isNotEmpty(item.getEffect_date_start()) && StringUtils.isNotEmpty(item.getEffect_date_end()) ? String.format("%s - %s", item.getEffect_date_start(), item.getEffect_date_end()) : mActivity.getString(R.string.check_long_ever);
                break;
            case "1": // 全场折扣
                name = StringUtils.getStringText(item.getPmt_name());

                info = String.format(mActivity.getString(R.string.prefer_zhekou_model), StringUtils.formatMoneyNoPre(item.getFull_dis_rate()));

                // When full_dis_mem is "1", the member-only text is appended after a comma.
                if (StringUtils.isNotEmpty(item.getFull_dis_mem()) && item.getFull_dis_mem().equals("1")) {
                    info = info + "," + mActivity.getString(R.string.prefer_member_only);
                }
                date = StringUtils.isNotEmpty(item.getEffect_date_start()) && StringUtils.isNotEmpty(item.getEffect_date_end()) ? String.format("%s - %s", item.getEffect_date_start(), item.getEffect_date_end()) : mActivity.getString(R.string.check_long_ever);
                break;
            case "0": // 满减券
                String mName = String.format(mActivity.getString(R.string.manjian_model), item.getLowest_money(), item.getCoupon_value());
                name = mName;

                // Empty counts become 0. A value that is not an integer makes Integer.valueOf
                // throw NumberFormatException.
                int receiveNumber = StringUtils.isNotEmpty(item.getBeen_receive_number()) ? Integer.valueOf(item.getBeen_receive_number()) : 0;
                int useNumber = StringUtils.isNotEmpty(item.getBeen_use_number()) ? Integer.valueOf(item.getBeen_use_number()) : 0;
                int issueNumber = StringUtils.isNotEmpty(item.getIssue_number()) ? Integer.valueOf(item.getIssue_number()) : 0;

                // The third value is issued minus received. For example, 100 issued, 30 received
                // and 12 used gives 30, 12 and 70.
                info = String.format(mActivity.getString(R.string.prefer_info_model), receiveNumber, useNumber, (issueNumber - receiveNumber));

                // Expiry type "0" shows the fixed start and end times; any other value uses the
                // relative-time template. Expiry type must not be null here.
                date = item.getExpiry_date_type().equals("0") ?
                        String.format("%s - %s", item.getFixed_time_start(), item.getFixed_time_end()) :
                        String.format(mActivity.getString(R.string.prefer_time_model), item.getRelative_time_effect(), item.getRelative_time_days());
                break;
        }

        helper.setText(R.id.item_name, name);
        helper.setText(R.id.item_info, info);
        helper.setText(R.id.item_date, date);

        Button btnOnline = helper.getView(R.id.btn_online);

        // Status "3" hides the button. Any status not listed keeps whatever visibility and label
        // the recycled view already had.
        switch (item.getCoupon_sts()) {
            case "1":
                btnOnline.setVisibility(View.VISIBLE);
                btnOnline.setText(mActivity.getText(R.string.online));
                break;
            case "2":
                btnOnline.setVisibility(View.VISIBLE);
                btnOnline.setText(mActivity.getText(R.string.offline));
                break;
            case "3":
                btnOnline.setVisibility(View.GONE);
                break;
        }

        helper.addOnClickListener(R.id.btn_detail);
        helper.addOnClickListener(R.id.btn_online);
    }

}
