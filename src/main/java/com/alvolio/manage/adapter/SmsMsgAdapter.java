/*
 * Binds each SMS permission to a rounded, shadowed card with its title, its message and an on/off
 * switch. The switch starts on only when the item's sts value is "1". Each toggle is passed,
 * together with the item, to the listener given through setListener, so the caller decides what to
 * do with the change.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SmsMsg;
import com.alvolio.manage.interfaces.IosSwitchListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.IosSwitch;

import java.util.List;

// 短信权限
public class SmsMsgAdapter extends BaseQuickAdapter<SmsMsg, BaseViewHolder> {

    private Activity mActivity = null;
    private IosSwitchListener<SmsMsg> listener;

    public SmsMsgAdapter(Activity activity, @Nullable List<SmsMsg> data) {
        super(R.layout.item_sms_msg_rv, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SmsMsg item) {
        QMUILinearLayout layout = helper.getView(R.id.content2);
        // The radius, elevation and alpha come from shared constants in QMLayoutConstance rather
        // than from per-row values.
        layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,
                QMLayoutConstance.mShadowAlpha);

        IosSwitch iosSwitch = helper.getView(R.id.item_switch);

        helper.setText(R.id.item_name, item.getTitle())
                .setText(2131297513, item.getMsg());
        iosSwitch.setChecked(StringUtils.getStringText(item.getSts()).equals("1"));
        iosSwitch.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isChecked) {
                listener.onChangeListener(item, isChecked);
            }
        });
    }

    /**
     * Must be set before the user toggles any switch, because the toggle handler calls it without
     * a null check. It is read at toggle time, so setting it after the rows are bound still works.
     */
    public void setListener(IosSwitchListener<SmsMsg> listener) {
        this.listener = listener;
    }
}
