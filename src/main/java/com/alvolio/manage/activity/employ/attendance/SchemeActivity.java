/*
 * Shows an attendance scheme screen with a title line, a list of shift time rows and a list of
 * staff rows, plus a popup for picking one staff entry. mSchemeList holds every staff entry, and
 * mSelectSchemeList is the subset that SchemeAdapter displays. That subset is either the single
 * chosen entry or, when the separate switch is on, every entry. The popup's TestAdapter lists all
 * entries and marks the chosen one, so the switch callback and the popup click both rewrite
 * mSelectSchemeList and the popup mark together. initView builds the shift list, then the staff
 * list, then the popup, and the popup needs mSchemeList already filled.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.SchemeAdapter;
import com.alvolio.manage.adapter.SchemeShiftAdapter;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.SchemeAdapterListener;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/scheme/activity")
public class SchemeActivity extends BaseVcActivity {
    /**
     * Views filled by ButterKnife.bind in onCreate through SchemeActivity_ViewBinding, using the
     * ids named in each annotation.
     */
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_recycleview_time)
    RecyclerView itemRecycleviewTime;
    @BindView(R.id.item_recycleview)
    RecyclerView itemRecycleview;

    /**
     * Id of the current department read from SPUtil in initView; -1 until then.
     */
    private int mDeptId = -1;

    /**
     * Adapter and its rows for the shift time list; mList gets four fixed rows in initShiftTime.
     */
    private SchemeShiftAdapter mAdapter = null;
    private List<String> mList = new ArrayList<String>();

    /**
     * mSchemeList is the full staff list. mSelectSchemeList is the same instance passed to the
     * SchemeAdapter constructor, and every change clears and refills it in place, followed by
     * notifyDataSetChanged.
     */
    private SchemeAdapter mSchemeAdapter = null;
    private List<String> mSchemeList = new ArrayList<String>();
    private List<String> mSelectSchemeList = new ArrayList<String>();

    /**
     * Popup whose list uses mStaffAdapter, which is built over mSchemeList; it stays null until
     * initNormalPopupIfNeed runs.
     */
    private QMUIPopup mStaffPopup;//服务员筛选弹出框
    private TestAdapter mStaffAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheme;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.scheme1));
        // The right view is inflated without a parent and added to the top bar under id right_btn,
        // sized to its content in width, full bar height, with a 5dp right margin.
        final RelativeLayout rightView = (RelativeLayout) View.inflate(mActivity, R.layout.layout_down_report, null);
        TextView rightTv = (TextView) rightView.findViewById(R.id.item_down_load);
        rightTv.setText(R.string.down_scheme_list);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.rightMargin = DensityUtils.dip2px(mActivity, 5);
        mTopBar.addRightView(rightView, R.id.right_btn, lp);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
            }
        });
    }


    @Override
    protected void initView() {
        // Order matters: initNormalPopupIfNeed reads mSchemeList.get(0), so it must run after
        // initSchemeRecycle has filled that list, or it would throw on an empty list.
        mDeptId = SPUtil.getCurentDept().getDep_ID();
        initShiftTime();
        initSchemeRecycle();
        initNormalPopupIfNeed();
    }

    private void initShiftTime() {
        // Title reads as the scheme type label, a full-width colon, then the scheme name text.
        itemTitle.setText(String.format("%s：%s", getString(R.string.scheme_type1), "方案名称"));
        for (int i = 0; i < 4; i++) {
            mList.add("早班  09:00 - 15:00    宽限时间 10min" + i);
        }
        mAdapter = new SchemeShiftAdapter(mActivity, mList,false);
        itemRecycleviewTime.setNestedScrollingEnabled(false);
        itemRecycleviewTime.setLayoutManager(new LinearLayoutManager(mActivity));
        itemRecycleviewTime.setAdapter(mAdapter);
    }

    private void initSchemeRecycle() {
        for (int i = 0; i < 4; i++) {
            mSchemeList.add("Hanna（服务员）" + i);
        }
        // The list starts by showing only the first entry, which matches the popup's initial mark
        // set in initNormalPopupIfNeed.
        mSelectSchemeList.clear();
        mSelectSchemeList.add(mSchemeList.get(0));
        mSchemeAdapter = new SchemeAdapter(mActivity, mSelectSchemeList);
        itemRecycleview.setNestedScrollingEnabled(false);
        itemRecycleview.setLayoutManager(new LinearLayoutManager(mActivity));
        itemRecycleview.setAdapter(mSchemeAdapter);
        mSchemeAdapter.setSchemeAdapterListener(new SchemeAdapterListener() {
            @Override
            public void onSeparateChange(View view, boolean check) {
                if (mSchemeAdapter != null) {
                    mSchemeAdapter.setSeparate(check);
                    mSelectSchemeList.clear();
                    if (check) {
                        mSelectSchemeList.addAll(mSchemeList);
                    } else {
                        mSelectSchemeList.add(mSchemeList.get(0));
                    }
                    mSchemeAdapter.notifyDataSetChanged();
                }
                String selectStaf = mSchemeList.get(0);
                if (mStaffAdapter != null) {
                    mStaffAdapter.setSelectText(selectStaf);
                    mStaffAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChangeStaff(View view) {
                if (mStaffPopup != null) {
                    mStaffPopup.show(view);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    private void initNormalPopupIfNeed() {
        mStaffAdapter = new TestAdapter("", mActivity, mSchemeList);
        // Marks entry 0, matching the single row shown at start.
        mStaffAdapter.setSelectText(mSchemeList.get(0));
        mStaffAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Double taps are ignored. Otherwise the tapped entry is marked in the popup and
            // becomes the only displayed row; for example, pos 2 turns mSelectSchemeList into just
            // mSchemeList.get(2).
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                String selectStaf = mSchemeList.get(pos);
                if (mStaffAdapter != null) {
                    mStaffAdapter.setSelectText(selectStaf);
                    mStaffAdapter.notifyDataSetChanged();
                }
                if (mSchemeAdapter != null) {
                    mSelectSchemeList.clear();
                    mSelectSchemeList.add(mSchemeList.get(pos));
                    mSchemeAdapter.notifyDataSetChanged();
                }
            }
        });
        // The popup opens below its anchor, shifted up by 5dp through the negative Y offset, and
        // grows from its centre. Its list sits in a MaxHeightRecyclerView.
        mStaffPopup = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);
        View popBg = View.inflate(mActivity, R.layout.layout_item_popuview_select_time, null);
        MaxHeightRecyclerView staffRecyclerView = (MaxHeightRecyclerView) popBg.findViewById(R.id.item_select_recyclerView);
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        staffRecyclerView.setAdapter(mStaffAdapter);
        popBg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mStaffPopup.setContentView(popBg);
        mStaffPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -5));
        mStaffPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mStaffPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        mStaffPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


}
