/*
 * Lists add-on items, each with a name, a price and a CustomShopButton counter that edits the
 * item's max_num in place. The counter's upper limit depends on showAddMore: 99 when it is set,
 * otherwise 1. Pressing minus at a count of 1 does not decrement; it asks the
 * SelectMatterAdapterListener to delete the row instead.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.interfaces.SelectMatterAdapterListener;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.CustomShopButton;

import java.util.List;

public class SelectMatterListAdapter extends BaseQuickAdapter<MatterResponse, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Read only in convert when setting the counter limit, so a change takes effect on rows bound
     * after it.
     */
    private boolean showAddMore=false;
    private SelectMatterAdapterListener selectMatterAdapterListener=null;
    public SelectMatterListAdapter(Activity activity, @Nullable List<MatterResponse> data) {
        super(R.layout.item_dish_select_matter_list, data);
        mActivity =activity;
    }

    public SelectMatterAdapterListener getSelectMatterAdapterListener() {
        return selectMatterAdapterListener;
    }

    public void setSelectMatterAdapterListener(SelectMatterAdapterListener selectMatterAdapterListener) {
        this.selectMatterAdapterListener = selectMatterAdapterListener;
    }

    public boolean getShowAddMore() {
        return showAddMore;
    }

    public void setShowAddMore(boolean showAddMore) {
        this.showAddMore = showAddMore;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MatterResponse item) {
        // Captured at bind time and used later to fetch the item from mData when deletion is
        // requested.
        final int position = holder.getAdapterPosition();
        holder.setText(R.id.item_name, StringUtils.getStringText(item.getAdd_name()));
        holder.setText(R.id.item_price, StringUtils.formatMoneyNoPre(item.getPrice()+""));

        // max_num serves as the row's current quantity: it seeds the counter here and receives the
        // counter's value after each change.
        final int maxNum=item.getMax_num();
        final CustomShopButton itemNum=((CustomShopButton)holder.getView(R.id.item_num_btn));
        itemNum.setCount(maxNum);
        itemNum.setMinCount(0);
        // With showAddMore false the limit is 1, so a row can only sit at 1 and the next minus
        // press goes to deletion.
        itemNum.setMaxCount(showAddMore?99:1);
        itemNum.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                 itemNum.addSucess();
                 // Writes the new count back into the item so it survives rebinding and can be
                 // read from the data list.
                 item.setMax_num(itemNum.getCount());

            }

            @Override
            public void onClickDel() {
                // At a count of 1, minus hands the button, the item at the captured position and
                // that position to the listener; without a listener nothing changes.
                if (itemNum.getCount()==1){
                    //最小值再次点击-删除
                    if (selectMatterAdapterListener!=null){
                        selectMatterAdapterListener.onClickDel(itemNum,mData.get(position),position);
                    }
                }else{
                    itemNum.delSucess();
                    item.setMax_num(itemNum.getCount());
                }

            }
        });

    }

}
