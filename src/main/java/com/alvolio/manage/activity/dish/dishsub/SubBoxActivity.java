/*
 * Lets the user choose a lunch box and a quantity for it, then returns the choice to the caller.
 * The LunchBox arrives as the extra K_MATTER_LIST. dealLunchBox shows its name and count, and its
 * row opens the lunch box picker with request code 101. onActivityResult swaps in the box that was
 * picked. Saving writes the counter back into the LunchBox and returns it under "lunchBox" with
 * RESULT_OK.
 */
package com.alvolio.manage.activity.dish.dishsub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

@Route(path = "/sub/box/activity")
public class SubBoxActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_lunch_box)
    ItemSelectedAndEditView itemLunchBox;
    @BindView(R.id.item_lunch_box_num)
    CustomShopButton itemLunchBoxNum;
    @BindView(R.id.item_save)
    TextView itemSave;

    /**
     * Department id passed to the picker; it stays -1 when SPUtil has no current department.
     */
    private int mDeptId = -1;

    private LunchBox lunchBox = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_box;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.sub_box));

        // May be null if the caller sent no box; dealLunchBox replaces null with an empty LunchBox
        // before anything reads it.
        lunchBox = (LunchBox) getIntent().getSerializableExtra("K_MATTER_LIST");
    }

    @Override
    protected void initView() {
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
        dealLunchBox();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.item_save)
    public void onViewClicked(View view) {
        // Ignores a repeat tap, so the result is set and the screen closed only once.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_save:
                // The quantity lives in the counter and is copied into the box only here, so
                // leaving with the back button sets no result from this screen.
                lunchBox.setBox_num(itemLunchBoxNum.getCount());

                Intent intent = new Intent();
                intent.putExtra("lunchBox", lunchBox);
                setResult(Activity.RESULT_OK, intent);
                doOnBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: box picked on the lunch box screen
        if (requestCode == 101 && data != null) {
            // Replaces the whole box with the picked one and resets the quantity to 1, the
            // counter's minimum.
            lunchBox = (LunchBox) data.getSerializableExtra("lunchBox");
            itemLunchBox.setValue(StringUtils.getStringText(lunchBox.getBox_name()));
            itemLunchBoxNum.setCount(1);
        }
    }

    private void dealLunchBox() {
        if (lunchBox == null) {
            lunchBox = new LunchBox();
        }
        itemLunchBox.setValue(StringUtils.getStringText(lunchBox.getBox_name()));
        itemLunchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the department id and the current box under K_CURENT_DEPT_ID and
                // K_CURENT_POSITION, and asks for a result with code 101, which onActivityResult
                // handles.
                ARouter.getInstance().build("/lunch/box/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_POSITION", lunchBox)
                        .navigation(mActivity, 101);
            }
        });

        // The stored count is applied before the 1 to 99 bounds are set on the next lines.
        itemLunchBoxNum.setCount(lunchBox.getBox_num());
        Logger.d("djiefj:" + lunchBox.getBox_num() + "," + itemLunchBoxNum.getCount());
        itemLunchBoxNum.setMaxCount(99);
        itemLunchBoxNum.setMinCount(1);
        itemLunchBoxNum.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                itemLunchBoxNum.addSucess();
            }

            @Override
            public void onClickDel() {
                // Deleting stops at 1 here; adding calls addSucess with no check of its own.
                if (itemLunchBoxNum.getCount() == 1) {
                    return;
                }
                itemLunchBoxNum.delSucess();
            }
        });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
