/*
 * Binds taste groups, one row per TasteItem. Each row holds a group checkbox, a single or multiple
 * selection label, an edit button, and a flow layout of option checkboxes. Group and option names
 * are picked by the saved locale when the item asks for translation, and options with a positive
 * price show it after the name. In select mode, checking any option checks the group and checking
 * the group sets every option. In edit mode a different layout is used and options are shown
 * disabled. The edit button forwards the item and its position to a listener given through
 * setEditTaste.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.TasteAdapterListener;
import com.alvolio.manage.net.response.TasteItem;
import com.alvolio.manage.net.response.TasteSonItem;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.ThreeStateCheckbox;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.List;

public class TasteAdapter extends BaseQuickAdapter<TasteItem, BaseViewHolder> {

    private Activity mActivity = null;
    private TagFlowLayout mTagFlowLayout = null;
    private boolean isEdit;
    private TasteAdapterListener editTaste = null;
    private String language="en";
    public TasteAdapter(Activity mActivity, @Nullable List<TasteItem> data) {
        super(R.layout.item_taste, data);
        this.mActivity = mActivity;
        // The saved locale string replaces the "en" default, and it drives the name language for
        // every row.
        language = SPUtil.getLocaleStr();
        this.isEdit=false;
    }
    public TasteAdapter(Activity mActivity, @Nullable List<TasteItem> data, boolean isEdit) {
        // Edit mode picks the nocheck layout. Since isEdit is stored too, convert then skips all
        // checkbox state and listeners.
        super(isEdit ? R.layout.item_taste_nocheck :R.layout.item_taste, data);
        this.mActivity = mActivity;
        this.isEdit=isEdit;
        language = SPUtil.getLocaleStr();
    }

    /**
     * Until this is called, or if it is given null, tapping the edit button does nothing.
     */
    public void setEditTaste(TasteAdapterListener editTaste) {
        this.editTaste = editTaste;
    }

    private String taste_name_en="";
    private String taste_name_zh="";
    private String taste_name_my="";
    private int need_i18n=0;
    private String taste_name="";
    private int is_sys=0;
    private String single_multiple="0";
    private List<TasteSonItem> taste_List;

    private void reloadData() {

        this.notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, final TasteItem item) {
        // The position is read at bind time and captured by the listeners below. It indexes mData
        // when an option changes and is passed to the edit listener.
        final int position = helper.getAdapterPosition();
        // When need_i18n is above zero, "en" picks the English name and "zh" the Chinese one,
        // while any other locale falls to the _my name. Otherwise the plain taste name is used.
        helper.setText(R.id.check_type, item.getNeed_i18n()>0? language.equals("en") ? StringUtils.getStringText(item.getTaste_name_en()):language.equals("zh") ?  StringUtils.getStringText(item.getTaste_name_zh()) : StringUtils.getStringText(item.getTaste_name_my()): StringUtils.getStringText(item.getTaste_name()));


        helper.setText(R.id.item_select_type, StringUtils.getStringText(item.getSingle_multiple()).equals("0")? mActivity.getString(R.string.select_single):  mActivity.getString(R.string.select_multiple));

        mTagFlowLayout = helper.getView(R.id.flow_taste_tag);
        final TagAdapter<TasteSonItem> tagAdapter = new TagAdapter<TasteSonItem>(item.getTaste_List()) {
            @Override
            public View getView(FlowLayout parent, final int tagPosition, final TasteSonItem model) {

                final LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_taste_tag_nocheck, mTagFlowLayout, false);
                String text =model.getNeed_i18n()>0? language.equals("en") ? StringUtils.getStringText(model.getName_en()):language.equals("zh") ?  StringUtils.getStringText(model.getName_zh()) : StringUtils.getStringText(model.getName_my()): StringUtils.getStringText(model.getName());
                // The price string passes through getStringZero before being parsed as a
                // BigDecimal. A result of 1 from compareTo means strictly above zero, so "2.50"
                // adds the formatted price to the label and "0" or a negative adds nothing.
                BigDecimal the_price = new BigDecimal(StringUtils.getStringZero(model.getThe_price()));
                boolean isPriceZore =the_price.compareTo(BigDecimal.ZERO)==1;
                if(isPriceZore){
                    text+=" "+StringUtils.formatMoneyNoPre(model.getThe_price());
                }

                final CheckBox check = tagLayout.findViewById(R.id.check_check);
                if(!isEdit){
                    check.setText(text);
                    check.setChecked(model.getChecked());
                    check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The group becomes checked when at least one option is checked. For
                            // example, with three options of which only one is ticked, count is 1
                            // and the group is checked; unticking it gives 0 and unchecks the
                            // group. The full refresh then redraws the group checkbox.
                            model.setChecked(check.isChecked());
                            int count =0;
                            boolean isAllChecked =false;
                            for(int i=0;i<item.getTaste_List().size();i++){
                                if(item.getTaste_List().get(i).getChecked()){
                                    count++;
                                }
                            }
                            isAllChecked = count>0 ?true:false;
                            mData.get(position).setChecked(isAllChecked);

                            reloadData();
                        }
                    });
                }else{
                    // In edit mode the option only shows its label and price; with the box
                    // disabled and no listener, its checked state is left untouched.
                    check.setEnabled(false);
                    check.setText(text);
                }
                return tagLayout;
            }
        };

        mTagFlowLayout.setAdapter(tagAdapter);
        if(!isEdit){
            helper.setChecked(R.id.check_type, item.getChecked());
            final ThreeStateCheckbox itemCheck = helper.getView(R.id.check_type);
            itemCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The group's new state is copied to every option, and only this row's tag
                    // adapter is refreshed, so the option boxes redraw without rebinding the whole
                    // list.
                    item.setChecked(itemCheck.isChecked());

                    for(int i=0;i<item.getTaste_List().size();i++){
                        item.getTaste_List().get(i).setChecked(itemCheck.isChecked());
                    }
                    if (null != tagAdapter) {

                        tagAdapter.notifyDataChanged();
                    }

                }
            });
        }



        helper.getView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the tapped view, the row's item, and the position captured at
                // bind time.
                if (editTaste != null) {

                    editTaste.onClickItem(view, item, position);
                }
            }
        });


    }



}
