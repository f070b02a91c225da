/*
 * Lists the user's stores as draggable cards showing logo, name, cuisine, a comma-joined address
 * and the store id. Two values are read from SPUtil once, when the adapter is built: the saved
 * current store id and whether more than one store is saved. Together with the user's stored
 * permissions, these decide on each bind whether the bottom action bar and its sync and clear
 * buttons show. Taps on the buttons, the bar and the card are passed on as child clicks.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.RoundImageView;

import java.util.List;

public class DeptListAdapter extends BaseItemDraggableAdapter<DeptListResponse, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Id of the saved current store, or -1 when none is saved. Only the row with this id can show
     * the action bar.
     */
    private int curentDeptId ;
    /**
     * True only when the saved store list holds two or more stores. Dish syncing is offered only
     * then.
     */
    private boolean showSyc;

    public DeptListAdapter(Activity mActivity, @Nullable List<DeptListResponse> data) {
        super(R.layout.layout_item_dept_list,data);
        this.mActivity = mActivity;
        curentDeptId = -1;
        DeptListResponse deptListResponse = SPUtil.getCurentDept();
        if(deptListResponse != null){
            curentDeptId = deptListResponse.getDep_ID();
        }
        showSyc = true;
        List<DeptListResponse> list = SPUtil.getDeptList();
        if(list == null || list.size() <= 1){
            showSyc = false;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, DeptListResponse item) {
        //圆角阴影
        QMUILinearLayout qmuiLinearLayout = holder.getView(R.id.ll_item);
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        //商户logo
        RoundImageView logo = holder.getView(R.id.item_dept_logo);
        ImageLoaderHelper.getInstance().loadDefault(mActivity, StringUtils.getStringText(item.getDep_logo()),logo);
        //商户名称
        holder.setText(R.id.item_store_name, StringUtils.getStringText(item.getDep_comp_name()));
        //若当前是当前门店，且有清桌同步权限展示，否则不展示
        boolean showClear = SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_CLEAN_DATA.getKey());
        boolean showSycDish = SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_SYNC_INFO.getKey());
        // Sync needs both its permission and more than one saved store. The bar appears only on
        // the current store's row, and only when at least one of its two buttons would show.
        showSycDish = showSycDish && showSyc;
        boolean showBtn = showClear || showSycDish;
        holder.setVisible(R.id.ll_bottom_action,curentDeptId == item.getDep_ID() && showBtn);
        //LL同步菜品
        holder.setVisible(R.id.item_syc_dish,showSycDish);
        //LL清桌
        holder.setVisible(R.id.item_clear_data,showClear);
        //拖动标识
        holder.setVisible(R.id.iv_drag,mData.size()>=2);
        //菜系
        holder.setText(R.id.item_dishespe,StringUtils.getStringText(item.getFood_type()));
        //地址
        holder.setText(R.id.item_address,getAddress(item));
        holder.addOnClickListener(R.id.item_syc_dish);
        holder.addOnClickListener(R.id.item_clear_data);
        holder.addOnClickListener(R.id.ll_bottom_action);
        // The store label is built as "(" plus the current-store text plus the id plus ")". For id
        // 12 that gives "(<text>12)".
        holder.addOnClickListener(R.id.ll_item)
                .setText(R.id.item_store,String.format("("+mActivity.getString(R.string.curent_store)+"%s)",item.getDep_ID()+""));
    }

    /**
     * Joins the address, city area and state area with commas, skipping empty parts. For example,
     * "12 Main St", an empty city and "CA" build "12 Main St,CA,", and the last comma is cut to
     * give "12 Main St,CA". If all three are empty the result is "".
     */
    private String getAddress(DeptListResponse item) {
        String address = "";
        if(StringUtils.isNotEmpty(item.getDep_address())){
            address = address+item.getDep_address()+",";
        }
        if(StringUtils.isNotEmpty(item.getCity_area())){
            address = address+item.getCity_area()+",";
        }
        if(StringUtils.isNotEmpty(item.getState_area())){
            address = address+item.getState_area()+",";
        }
        if(address.endsWith(",")){
            address = address.substring(0,address.lastIndexOf(","));
        }
        return address;
    }

}
