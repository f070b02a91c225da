/*
 * Shows a draggable list of dishes whose delivery price can be edited inline, and reports each
 * finished edit over EventBus as a PULISH_TAKEAWAY_CHANGE_PRICE event. Focusing a price field
 * stores the dish id and its current delivery price in the shared map and asks the
 * CustomMoveListener to scroll to that row. Typing updates inputPrice. Losing focus or closing the
 * soft keyboard then posts the map with the latest text. The hasFocus flag lets only the first of
 * those two triggers post for each edit.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.interfaces.CustomMoveListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.DecimalInputTextWatcher;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendDishManageAdapter extends BaseItemDraggableAdapter<DishListResponse.DishSimpleVOSBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Text of the field being edited; one value serves the whole adapter because only one view
     * holds focus at a time.
     */
    private String inputPrice="";
    CustomMoveListener customMoveListener;
    /**
     * Holds "id" and "str_param"; the same instance is posted with every event.
     */
    Map map=new HashMap();
    /**
     * True from focus gain until the first of focus loss or keyboard close.
     */
    private boolean hasFocus=false;

    public SendDishManageAdapter(Activity activity, @Nullable List<DishListResponse.DishSimpleVOSBean> data) {
        super(R.layout.item_second_dish_manage_rv, data);
        mActivity = activity;

        // Registered once on the activity, so closing the keyboard posts the edit even while the
        // field still holds focus.
        QMUIKeyboardHelper.setVisibilityEventListener(mActivity, new QMUIKeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public boolean onVisibilityChanged(boolean isOpen, int i) {
                //软键盘打开或者关闭的回调
                Logger.d("isOpen:"+isOpen+",heightDiff:"+i);
               if (hasFocus){
                   if (!isOpen) {
                       hasFocus=false;
                       map.put("str_param",inputPrice);
                       EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_TAKEAWAY_CHANGE_PRICE, map));
                   }
               }
                return false;
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DishListResponse.DishSimpleVOSBean item) {
        QMUILinearLayout item_layout = holder.getView(R.id.item_layout);
        item_layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        ImageView itemAvatar = holder.getView(R.id.item_avatar);
        ImageLoaderHelper.getInstance().loadDish(mActivity,item.getWeight_spec(),item.getDish_image(),itemAvatar);

        String deliveryPrice="", memberPrice="--";

        String specDetail=item.getSpec_detail();
        // Same spec rule as the price shown: weight spec "2" with spec_detail takes the first
        // spec's delivery price, and an empty spec list gives zero.
        if (StringUtils.isNotEmpty(item.getWeight_spec())&&item.getWeight_spec().equals("2") &&StringUtils.isNotEmpty(specDetail)){
            List<SpecailBean> specailBeanList= JSON.parseArray(specDetail, SpecailBean.class);
            if (specailBeanList.size()>0){
                deliveryPrice= StringUtils.formatMoneyNoPreWithRegx(specailBeanList.get(0).getDelivery_price());

                if (specailBeanList.get(0).getMember_price()<0) {
                    memberPrice = "--";
                } else {
                    memberPrice=StringUtils.formatMoneyNoPreWithRegx(specailBeanList.get(0).getMember_price());
                }

            }else{
                deliveryPrice=StringUtils.formatMoneyNoPreWithRegx(0.00f);

                memberPrice=StringUtils.formatMoneyNoPreWithRegx(0.00f);

            }

        }else{
            deliveryPrice=StringUtils.formatMoneyNoPreWithRegx(item.getDelivery_price());

            if (item.getMember_price()<0) {
                memberPrice = "--";
            } else {
                memberPrice=StringUtils.formatMoneyNoPreWithRegx(item.getMember_price());
            }
        }

        boolean canEdit=true;
        // Editing is blocked when delivery_flag is "1" or when a spec dish has a real spec list;
        // weight_spec "2" with spec_detail "[]" stays editable and starts at zero.
        if (StringUtils.isNotEmpty(item.getDelivery_flag())&&item.getDelivery_flag().equals("1")){
            canEdit=false;
        }else if (StringUtils.isNotEmpty(item.getWeight_spec()) && item.getWeight_spec().equals("2") &&StringUtils.isNotEmpty(specDetail)&&!specDetail.equals("[]")){
            canEdit=false;
        }else{
            canEdit=true;
        }

        holder.setText(R.id.item_name, item.getDish_name())
                .setText(R.id.item_info, "")
                .setText(R.id.item_member_price, memberPrice)
                .setChecked(R.id.item_checked, item.getSeleted())
                .setVisible(R.id.item_member_price, false)
                .setVisible(R.id.item_price_edit, canEdit)
                .addOnClickListener(R.id.rl_item)
                .addOnClickListener(R.id.item_checked);

        EditText priceEdit= holder.getView(R.id.item_price);
        // The watcher from the previous bind is kept in the view's tag and removed first, so
        // setText on a recycled field does not fire another dish's watcher and watchers do not
        // pile up.
        Object oldWatcher = priceEdit.getTag(R.id.item_price);
        if (oldWatcher instanceof DecimalInputTextWatcher) {
            priceEdit.removeTextChangedListener((DecimalInputTextWatcher) oldWatcher);
        }
        priceEdit.setEnabled(canEdit);
        // Text is set before the new watcher is attached, so the initial value is not reported as
        // input.
        priceEdit.setText(deliveryPrice);
        DecimalInputTextWatcher priceWatcher = new DecimalInputTextWatcher(priceEdit, 8, 2,new DecimalInputTextWatcher.onWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                inputPrice=s.toString();
                //用户输入后的变化
                Logger.d("编辑："+item.getDish_name()+","+s.toString());

            }
        });
        priceEdit.addTextChangedListener(priceWatcher);
        // Stores this watcher under the item_price key so the next bind of this view can remove
        // it.
        priceEdit.setTag(R.id.item_price, priceWatcher);

        priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (focused) {
                    //获取焦点
                    hasFocus=true;
                    // Resets inputPrice to the stored delivery price, so an edit with no typing
                    // posts the original value.
                    inputPrice=item.getDelivery_price();
                    map.put("id",item.getDish_id());
                    // customMoveListener must be set before any price field can gain focus.
                    customMoveListener.onMoveTo(0,getItemPosition(item));
                } else {
                    //失去焦点
                    Logger.d("失去焦点："+inputPrice);
                    // Skips posting when the keyboard-close callback has already posted this edit.
                    if (hasFocus){
                        hasFocus=false;
                        map.put("str_param",inputPrice);
                        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_TAKEAWAY_CHANGE_PRICE, map));
                    }
                }
            }
        });

    }

    /**
     * Returns -1 for a null item or a null or empty list; otherwise indexOf, which matches by
     * equals and also gives -1 when the item is absent.
     */
    private int getItemPosition(DishListResponse.DishSimpleVOSBean pBean) {
        return (pBean == null || mData == null || mData.isEmpty()) ? -1 : (mData.indexOf(pBean));
    }

    public void setCustomMoveListener(CustomMoveListener customMoveListener) {
        this.customMoveListener = customMoveListener;
    }
}
