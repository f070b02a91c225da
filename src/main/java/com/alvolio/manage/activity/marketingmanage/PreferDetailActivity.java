/*
 * Shows the read-only details of one full-reduction coupon passed in through the intent. initTitle
 * takes the coupon from the "K_CURENT_PREFER_BEAN" extra into mListBean and sets up the top bar.
 * initView then turns the coupon's fields into row text, including the validity period and the
 * service stages, which it matches against the department's opening times saved by SPUtil. The
 * list base class only drives refresh here: no data is fetched, so loadListData ends the refresh
 * at once and load-more is switched off.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.PreferSaleManJianResponse;
import com.alvolio.manage.net.response.WorkTimeBean;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.ItemTextView;

import java.util.List;

/**
 * 优惠劵详情
 */

@Route(path = "/detail/prefer/activity")
public class PreferDetailActivity extends BaseVcListActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.item_youhuiquan)
    ItemTextView itemYouhuiquan;
    @BindView(R.id.item_faxing)
    ItemTextView itemFaxing;
    @BindView(R.id.item_lingqu)
    ItemTextView itemLingqu;
    @BindView(R.id.item_shiyong)
    ItemTextView itemShiyong;
    @BindView(R.id.item_youxiaoqi)
    TextView itemYouxiaoqi;
    @BindView(R.id.item_shiyongtime)
    TextView itemShiyongtime;
    @BindView(R.id.item_fading)
    ItemTextView itemFading;
    @BindView(R.id.item_yuyue)
    ItemTextView itemYuyue;
    @BindView(R.id.item_tongxiang)
    ItemTextView itemTongxiang;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Coupon shown on this page; it stays null when the intent has no such extra, and then
     * initView leaves every row as the layout defines it.
     */
    private PreferSaleManJianResponse mListBean = null;

    /**
     * Nothing is loaded from the network; doFinal is called so that a pull-to-refresh ends
     * straight away.
     */
    @Override
    public void loadListData(SmartRefreshLayout ref, int page, int size) {
        doFinal();
    }


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // Read here because initView uses it to fill the rows.
        mListBean = (PreferSaleManJianResponse) getIntent().getSerializableExtra("K_CURENT_PREFER_BEAN");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.prefer));
    }

    @Override
    protected void initView() {
        super.initView();
        // The page shows a single item, so there is nothing to page in.
        mRefreshLayout.setEnableLoadMore(false);

        if (mListBean != null) {

            // Puts the lowest spend and the coupon value into one line through the manjian_model2
            // pattern.
            String manJian =String.format(mActivity.getString(R.string.manjian_model2), mListBean.getLowest_money(), mListBean.getCoupon_value());
            itemYouhuiquan.setValue(manJian);
            itemFaxing.setValue(StringUtils.getStringText(mListBean.getIssue_number()));
            itemLingqu.setValue(StringUtils.getStringText(mListBean.getReceive_number()));
            itemShiyong.setValue(StringUtils.getStringText(mListBean.getUse_number()));

            //优惠劵有效期
            String effect = mListBean.getExpiry_date_type().equals("0") ?
                String.format("%s - %s", mListBean.getFixed_time_start(), mListBean.getFixed_time_end()) :
                String.format(mActivity.getString(R.string.prefer_time_model), mListBean.getRelative_time_effect(), mListBean.getRelative_time_days());
            // Expiry type "0" gives a fixed range "start - end" from the two fixed times; any
            // other type fills prefer_time_model with the relative effect and the day count.
            itemYouxiaoqi.setText(effect);

            // map the selected service stage ids to their opening time names
            StringBuilder service_stage = new StringBuilder("");
            // Opening times come from the department config saved on the device; if that is
            // missing or has no open_time_json, the stage row stays empty.
            final DepConfigResponse depConfigResponse = SPUtil.getDepConfig();
            if (!mListBean.getService_stage().isEmpty() && depConfigResponse != null && !depConfigResponse.getOpen_time_json().isEmpty()) {
                final List<WorkTimeBean> listWorkTime = JSON.parseArray(depConfigResponse.getOpen_time_json(), WorkTimeBean.class);
                // Each comma-separated stage id is compared as text with the ids of the parsed
                // opening times. Ids with no match are skipped, and the inner break keeps only the
                // first matching entry. Example: stages "1,3" with entries 1 "Morning", 2 "Noon"
                // and 3 "Evening" give "Morning, Evening".
                for (String id : mListBean.getService_stage().split(",")) {
                    for (WorkTimeBean bean : listWorkTime) {
                        if (StringUtils.getStringText(id).equals(bean.getId() + "")) {
                            // A separator is added only after a name is already in the text, so
                            // the result never starts with a comma.
                            if (StringUtils.isNotEmpty(service_stage.toString())) {
                                service_stage.append(", ");
                            }

                            service_stage.append(bean.getOpen_name());
                            break;
                        }
                    }
                }
            }
            itemShiyongtime.setText(service_stage.toString());
            // Holidays count as usable when this flag is "0", while the appointment and sharing
            // rows below show yes for "1".
            itemFading.setValue(mListBean.getHolidays_can_use().equals("0") ? getString(R.string.check_yes) : getString(R.string.check_no));
            itemYuyue.setValue(mListBean.getNeed_appointment().equals("1") ? getString(R.string.check_yes) : getString(R.string.check_no));
            itemTongxiang.setValue(mListBean.getCan_share().equals("1") ? getString(R.string.check_yes) : getString(R.string.check_no));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prefer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout.
        ButterKnife.bind(this);
    }
}
