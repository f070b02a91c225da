/*
 * Shows one department's customer comments and lets the user reply to them, delete them and edit
 * the department's auto-reply setting. The current department comes from stored preferences at
 * start-up or from a department-change event. Each time it changes, the department's reply setting
 * is fetched and the list is reloaded. Every filter change (all or unreplied, a 7-day, 30-day or
 * custom date window, and a star-level tag) calls onRefresh, and the base list class then calls
 * loadListData with the page to fetch. Replies and deletions change the shared mCommentList in
 * place and redraw the adapter without another request.
 */
package com.alvolio.manage.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.ScaleImageActivity2;
import com.alvolio.manage.adapter.SelectCommentListAdapter;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvc.BaseVcListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.CustomReplySettingListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddCommentRequest;
import com.alvolio.manage.net.request.CommentRequest;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.request.IdRequest;
import com.alvolio.manage.net.response.CommentListResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.ReplySettingResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomReplySettingDialog;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Comment-management screen reached through its router path. The "pos" argument switches the score
 * colours and two hint labels, and it is also sent to the server as the dly_sts filter. All filter
 * state lives in fields that loadListData reads each time it builds a request.
 */
@Route(path = "/base/comment/manage/fragment")
public class BaseCommentManageFragment extends BaseVcListFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btn_all_comment)
    CheckBox btnAllComment;
    @BindView(R.id.btn_unreply_comment)
    CheckBox btnUnreplyComment;
    @BindView(R.id.item_all_score)
    TextView itemAllScore;
    @BindView(R.id.item_huanjing_hint)
    TextView itemHuanjingHint;
    @BindView(R.id.item_ratting_bar_huanjing)
    SimpleRatingBar itemRattingBarHuanjing;
    @BindView(R.id.item_kouwei_hint)
    TextView itemKouweiHint;
    @BindView(R.id.item_ratting_bar_kouwei)
    SimpleRatingBar itemRattingBarKouwei;
    @BindView(R.id.item_service_hint)
    TextView itemServiceHint;
    @BindView(R.id.item_ratting_bar_service)
    SimpleRatingBar itemRattingBarService;
    @BindView(R.id.dinaping_recyclerView)
    RecyclerView dinapingRecyclerView;
    /**
     * Also handed to the base class as rlRefreshLayout in initView, and every onRefresh call in
     * this class passes it.
     */
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.item_seting_replay)
    TextView itemSetingReplay;
    @BindView(R.id.flow_select_time)
    TagFlowLayout flowSelectTime;
    @BindView(R.id.flow_select_level)
    TagFlowLayout flowSelectLevel;
    @BindView(R.id.item_satart_date)
    TextView itemSatartDate;
    @BindView(R.id.item_end_date)
    TextView itemEndDate;
    @BindView(R.id.item_top_layout)
    QMUILinearLayout itemTopLayout;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;

    /**
     * Set in initView by casting the host activity. It supplies the context for inflating tags and
     * dialogs and shows and hides the loading HUD.
     */
    private BaseVcActivity mActivity = null;
    Unbinder unbinder;
    private TestAdapter mAllDeptListAdapter = null;
    /**
     * Filled in initCurentDept with one display name per stored department, in the same order as
     * deptListResponseList.
     */
    private List<String> deptList = null;
    /**
     * Replaced in initCurentDept by whatever SPUtil.getDeptList returns, which can be null, so
     * setSelectDept checks for null and empty first.
     */
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();
    /**
     * The same list instance is handed to SelectCommentListAdapter, so it is only ever cleared,
     * appended to or trimmed in place and then followed by a notify call. Assigning a new list
     * here would leave the adapter drawing the old one.
     */
    private List<CommentListResponse.DepCommentListBean> mCommentList = null;
    //评论时间选项
    private List<String> tagsTime = null;
    //评论类型选项
    private List<String> tagsType = null;
    /**
     * Each array has one slot that holds the checked tag index. The anonymous TagAdapter reads it
     * in getView, and the click listener writes it before calling notifyDataChanged so that the
     * tags are rebuilt with the new check state.
     */
    private int[] positionArrayTime = null;
    private int[] positionArrayType = null;

    /**
     * Cleared at the start of every getReplySetting call and filled only by a successful reply for
     * the department that is still current. showReplySetting builds a default object when it is
     * null.
     */
    private ReplySettingResponse mReplySettingResponse = null;
    //当前选择的评论类型
    protected int curentType = 0;
    //当前选择的时间类型
    protected int curentSelectTime = 0;
    //0是未回复，1是全部
    private int curentSlect = 1;

    /**
     * Parsed from the date labels in showSelectTime and replaced by the picker callbacks, which
     * compare against them. showSelectTime sets both before it makes the date row visible.
     */
    private Date startDate = null;
    private Date endDate = null;
    /**
     * Sent as start_date and end_date only when curentSelectTime is 2. While they are empty,
     * showSelectTime fills the labels with the month start and today.
     */
    private String startTime = "";
    private String endTime = "";

    private SelectCommentListAdapter mSelectCommentListAdapter = null;

    /**
     * Stays null until publishDeptInfo runs. While it is null, loadListData ends the refresh
     * without sending a request.
     */
    private DeptListResponse mCurentDeptListResponse = null;
    private boolean hasDeptList = false;
    /**
     * Read from the fragment arguments in onCreateView before the base view is created, and 0 when
     * there are no arguments. The value 1 selects the alternate colours and the pack and delivery
     * labels, and every value is sent as a string in dly_sts.
     */
    private int pos = 0;

    /**
     * 获取所属页面布局文件
     *
     * @return 布局文件
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_base_comment_manage;
    }

    /**
     * Handles only the department-change event. The new department is saved as current and then
     * published, which reloads its reply setting and the comment list, and it also enables the
     * reply-setting button through hasDeptList.
     */
    @Override
    protected void onEvent(BaseEventbusBean obj) {
        super.onEvent(obj);
        int type = obj.getType();
        L.d(TAG, type + "=====" + obj.getObj().toString());
        switch (type) {
            case EventBusBean.PULISH_DEPT_CHANGE:
                DeptListResponse deptListResponse = (DeptListResponse) obj.getObj();
                if (deptListResponse != null) {
                    hasDeptList = true;
                    SPUtil.setCurentDept(mActivity, deptListResponse);
                    publishDeptInfo(deptListResponse);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Both are assigned before super.initView, so the base initialisation sees the event flag
        // and this screen's refresh layout.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // The host activity must be a BaseVcActivity, or this cast throws ClassCastException.
        mActivity = (BaseVcActivity) getActivity();
        //设置圆角
        itemTopLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        //设置选择类型
        setSelectType();
        // The tags and the comment list are set up before initCurentDept runs, because publishing
        // a department calls onRefresh, and the loaded page then goes through mCommentList and
        // mSelectCommentListAdapter.
        initTagViewTime();
        initTagViewType();
        initSelectCommentRecycle();
        //初始化当前选择的部门
        initCurentDept();
        // With pos 1 the overall score and the filled stars use colorF7B500 on a colorD3D9E2
        // background. Any other pos uses colorhome and the colorStarLight and colorStarGray pair.
        itemAllScore.setTextColor(pos == 1 ? getResources().getColor(R.color.colorF7B500) : getResources().getColor(R.color.colorhome));

        itemRattingBarKouwei.setStarBackgroundColor(pos == 1 ? getResources().getColor(R.color.colorD3D9E2) : getResources().getColor(R.color.colorStarGray));
        itemRattingBarKouwei.setFillColor(pos == 1 ? getResources().getColor(R.color.colorF7B500) : getResources().getColor(R.color.colorStarLight));

        itemRattingBarHuanjing.setStarBackgroundColor(pos == 1 ? getResources().getColor(R.color.colorD3D9E2) : getResources().getColor(R.color.colorStarGray));
        itemRattingBarHuanjing.setFillColor(pos == 1 ? getResources().getColor(R.color.colorF7B500) : getResources().getColor(R.color.colorStarLight));

        itemRattingBarService.setStarBackgroundColor(pos == 1 ? getResources().getColor(R.color.colorD3D9E2) : getResources().getColor(R.color.colorStarGray));
        itemRattingBarService.setFillColor(pos == 1 ? getResources().getColor(R.color.colorF7B500) : getResources().getColor(R.color.colorStarLight));

        // pos 1 relabels the environment and service rows as the pack and delivery hints. The
        // taste row keeps its label.
        itemHuanjingHint.setText(getString(pos == 1 ? R.string.pack_hint : R.string.huanjing));
        itemServiceHint.setText(getString(pos == 1 ? R.string.delivery_hint : R.string.service));
    }

    /**
     * Rebuilds the department names from the stored list and then picks the current department. A
     * stored current department is published as it is, without checking it against the stored
     * list, and otherwise the first entry is selected. When the stored list is null or empty
     * nothing is published, so mCurentDeptListResponse stays null and loadListData does nothing.
     */
    private void initCurentDept() {
        deptList = new ArrayList<>();
        deptListResponseList = SPUtil.getDeptList();
        if (deptListResponseList != null && deptListResponseList.size() > 0) {
            for (DeptListResponse deptListResponse : deptListResponseList) {
                deptList.add(deptListResponse.getDep_comp_name());
            }
            // hasDeptList is true when the stored list is non-empty or a department event has
            // arrived. showReplySetting relies on this, since a current department is chosen in
            // both cases.
            hasDeptList = true;
            //设置当前部门
            DeptListResponse mCurentDeptListResponse = SPUtil.getCurentDept();
            if (mCurentDeptListResponse == null) {
                setSelectDept(0);
            } else {
                publishDeptInfo(mCurentDeptListResponse);
            }
        } else {
            hasDeptList = false;
        }
    }

    //评论时间选择
    private void initTagViewTime() {
        // The three labels map to indices 0, 1 and 2, which changeTime and loadListData read as
        // the last 7 days, the last 30 days and a custom range.
        tagsTime = new ArrayList<>();
        tagsTime.clear();
        tagsTime.add(getString(R.string.tag_time_1));
        tagsTime.add(getString(R.string.tag_time_2));
        tagsTime.add(getString(R.string.tag_time_3));
        positionArrayTime = new int[1];
        positionArrayTime[0] = curentSelectTime;

        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagsTime) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The tag is inflated with flowSelectTime as its parent for layout parameters but
                // is not attached, because TagFlowLayout adds the returned view itself.
                CheckBox cbTagsTime = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag, flowSelectTime, false);
                cbTagsTime.setText(s);
                cbTagsTime.setChecked(positionArrayTime[0] == position ? true : false);
                return cbTagsTime;
            }
        };
        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The index is stored in both the array and curentSelectTime before changeTime
                // runs, so that the reload it starts builds its request from the new window.
                positionArrayTime[0] = position;
                curentSelectTime = position;
                tagAdapter.notifyDataChanged();
                changeTime(position);
                return true;
            }
        };
        flowSelectTime.setAdapter(tagAdapter);
        flowSelectTime.setOnTagClickListener(tagClickListener);
    }

    //选择不同的时间
    private void changeTime(int position) {
        // Indices 0 and 1 hide the custom date row and reload. Index 2 goes through
        // showSelectTime, which shows the row and reloads. Any other index does nothing.
        switch (position) {
            case 0:
                {
                llSelectTime.setVisibility(View.GONE);
                onRefresh(mRefreshLayout);
                }
                break;
            case 1:
                {
                llSelectTime.setVisibility(View.GONE);
                onRefresh(mRefreshLayout);
                }

                break;
            case 2:
                showSelectTime();
                break;
        }
    }

    /**
     * On first use the range defaults to the month start through now. Later calls reuse the last
     * chosen strings, so switching away and back keeps the custom range.
     */
    private void showSelectTime() {
        if (StringUtils.isEmpty(startTime)) {
            itemSatartDate.setText(TimeUtils.getMonthStart());
        } else {
            itemSatartDate.setText(startTime);
        }
        if (StringUtils.isEmpty(endTime)) {
            itemEndDate.setText(TimeUtils.getTimeNow());
        } else {
            itemEndDate.setText(endTime);
        }
        // The Date fields are parsed from the same trimmed label text that becomes startTime and
        // endTime, so the picker comparisons and the request strings always agree.
        startDate = TimeUtils.shortString2Date(itemSatartDate.getText().toString().trim());
        endDate = TimeUtils.shortString2Date(itemEndDate.getText().toString().trim());
        startTime = itemSatartDate.getText().toString().trim();
        endTime = itemEndDate.getText().toString().trim();
        llSelectTime.setVisibility(View.VISIBLE);
        onRefresh(mRefreshLayout);
    }

    //评论类型选择
    private void initTagViewType() {
        tagsType = new ArrayList<>();
        tagsType.clear();
        tagsType.add(getString(R.string.tag_type_1));
        tagsType.add(getString(R.string.tag_type_2));
        tagsType.add(getString(R.string.tag_type_3));
        positionArrayType = new int[1];
        positionArrayType[0] = curentType;

        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagsType) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag, flowSelectLevel, false);
                tv.setText(s);
                tv.setChecked(positionArrayType[0] == position ? true : false);
                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The type index is copied into curentType before onRefresh, because loadListData
                // sends it as star_level.
                positionArrayType[0] = position;
                curentType = positionArrayType[0];
                onRefresh(mRefreshLayout);
                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        flowSelectLevel.setAdapter(tagAdapter);
        flowSelectLevel.setOnTagClickListener(tagClickListener);
    }

    /**
     * Selects the department at the given index. The call is ignored when the list is null or
     * empty or when the index is not below its size. The chosen department is saved as current
     * before it is published.
     */
    private void setSelectDept(int position) {
        if (deptListResponseList == null || deptListResponseList.size() == 0) {
            return;
        }
        if (position >= deptListResponseList.size()) {
            return;
        }
        DeptListResponse mCurentDeptListResponse = deptListResponseList.get(position);
        if (mCurentDeptListResponse != null) {
            //发布部门信息
            SPUtil.setCurentDept(mActivity, mCurentDeptListResponse);
            publishDeptInfo(mCurentDeptListResponse);
        }

    }

    /**
     * The field is set before getReplySetting, because that request's callback compares its
     * department with this field by reference before it caches the result.
     */
    private void publishDeptInfo(DeptListResponse mCurentDeptListResponse) {
        this.mCurentDeptListResponse = mCurentDeptListResponse;
        getReplySetting(mCurentDeptListResponse);
        onRefresh(mRefreshLayout);
    }

    private void getReplySetting(DeptListResponse deptListResponse) {
        // Clearing the cache first keeps showReplySetting from showing the previous department's
        // setting while the new request is in flight or after it fails.
        mReplySettingResponse = null;
        DeptIdRequest mRequest = new DeptIdRequest(deptListResponse.getDep_ID());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<ReplySettingResponse>() {
            @Override
            public Observable<BaseObj<ReplySettingResponse>> selectM(ApiService mApiService) {
                return mApiService.getReplySetting(mRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<ReplySettingResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<ReplySettingResponse> obj) {
                L.d("成功返回数据" + obj.getData());

                if (obj.getCode() == 1) {
                    ReplySettingResponse mAddressListResponse = obj.getData();
                    // This is cached for showReplySetting while its department is still current.
                    if (deptListResponse == mCurentDeptListResponse) {
                        mReplySettingResponse = mAddressListResponse;
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Stamps the stored token onto the given settings object, which is the cached
     * mReplySettingResponse, and posts it. A code of 1 shows a success tip, any other code shows
     * the server message, and a network error shows the timeout tip.
     */
    private void setReplySetting(ReplySettingResponse mReplySettingResponse) {
        mReplySettingResponse.setToken(SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService mApiService) {
                return mApiService.setReplySetting(mReplySettingResponse);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());

                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Child clicks are filtered for double taps and for positions past the end of the list, and
     * then they are dispatched by view id. btn_replay opens the reply dialog and btn_delete opens
     * the delete confirmation, and both receive the bean object itself.
     */
    private void initSelectCommentRecycle() {
        mCommentList = new ArrayList<>();
        mSelectCommentListAdapter = new SelectCommentListAdapter(mActivity, mCommentList, pos);
        mSelectCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)){
                    return;
                }
                if (position >= mCommentList.size()) {
                    return;
                }
                CommentListResponse.DepCommentListBean mDepCommentListResponse = mCommentList.get(position);
                if (mDepCommentListResponse == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_replay:
                        showCustomReplySetting(position, mDepCommentListResponse);
                        break;
                    case R.id.btn_delete:
                        showDeleteCommentDialog(position, mDepCommentListResponse);
                        break;
                }
            }
        });
        dinapingRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        dinapingRecyclerView.setNestedScrollingEnabled(false);
        dinapingRecyclerView.setAdapter(mSelectCommentListAdapter);
    }

    /**
     * Opens the reply dialog empty with type 2. On confirm, only the typed content is used and the
     * selectTime value is ignored.
     */
    private void showCustomReplySetting(int position, CommentListResponse.DepCommentListBean mDepCommentListResponse) {
        CustomReplySettingDialog mCustomReplySettingDialog = new CustomReplySettingDialog(mActivity);
        mCustomReplySettingDialog.setContent("");
        mCustomReplySettingDialog.setCurentType(2);
        mCustomReplySettingDialog.setCustomReplySettingListener(new CustomReplySettingListener() {
            @Override
            public void onClickSure(int selectTime, String content) {
                addComment(position,content, mDepCommentListResponse);
            }

            @Override
            public void onClickCancel() {

            }
        });
        mCustomReplySettingDialog.show();
    }

    /**
     * A confirmation dialog that cannot be dismissed by touching outside it. Only the sure button
     * leads to delComment.
     */
    private void showDeleteCommentDialog(int position, CommentListResponse.DepCommentListBean mDepCommentListResponse) {
        CustomTipsDialog mCustomTipsDialog = new CustomTipsDialog(mActivity);
        mCustomTipsDialog.setSureText(getString(R.string.confirm));
        mCustomTipsDialog.setCancelText(getString(R.string.cancel));
        mCustomTipsDialog.setMsg(getString(R.string.delete_curent_comment));
        mCustomTipsDialog.setCanceledOnTouchOutside(false);
        mCustomTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                delComment(position,mDepCommentListResponse);
            }

            @Override
            public void onClickCancel() {

            }
        });
        mCustomTipsDialog.show();
    }

    /**
     * Posts the reply text for the comment's id. On code 1 the reply is written into the same bean
     * that the list holds, so the redrawn row shows it straight away.
     */
    private void addComment(int position,String replyContent, CommentListResponse.DepCommentListBean mDepCommentListResponse) {
        AddCommentRequest mRequest = new AddCommentRequest(mDepCommentListResponse.getId());
        mRequest.setReply_comment(replyContent);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService mApiService) {
                return mApiService.addComment(mRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());

                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.reply_success));
                    if (mSelectCommentListAdapter != null) {
                        // The clicked row is updated in place instead of reloading
                        // the page.
                        mDepCommentListResponse.setDep_reply(replyContent);
                        mSelectCommentListAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                // In RxJava a stream that fails never calls onComplete, so it is called by hand
                // here. In this observer it has no effect.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Deletes the comment by id. On success the bean is removed from mCommentList by object, not
     * by position, so the right row goes even if the list changed while the dialog was open.
     */
    private void delComment(int position , CommentListResponse.DepCommentListBean mDepCommentListResponse) {
        IdRequest mRequest = new IdRequest(mDepCommentListResponse.getId());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService mApiService) {
                return mApiService.delComment(mRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());

                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    if (mSelectCommentListAdapter != null) {
                        // The clicked row is removed locally, and the list is redrawn
                        // without a request.
                        mCommentList.remove(mDepCommentListResponse);
                        mSelectCommentListAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * When a denied permission is marked never-ask-again, the app-settings dialog is shown so the
     * user can grant it there. A denial that is not permanent shows nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("\u6ca1\u6709\u8be5\u6743\u9650\uff0c\u6b64\u5e94\u7528\u7a0b\u5e8f\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u5de5\u4f5c\u3002\u6253\u5f00\u5e94\u7528\u8bbe\u7f6e\u5c4f\u5e55\u4ee5\u4fee\u6539\u5e94\u7528\u6743\u9650")
                    .setTitle("\u5fc5\u9700\u6743\u9650")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens ScaleImageActivity2 with the image bean as the "K_SCALE_IMAGE_LIST" extra. From
     * Lollipop on, the clicked view is animated into the new screen as the shared element named
     * "share", and older versions just start the activity.
     */
    public void share(View view, ScaleImageBean mShowConfig) {
        Intent intent = new Intent(mActivity, ScaleImageActivity2.class);
        intent.putExtra("K_SCALE_IMAGE_LIST", mShowConfig);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "share").toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Builds a page request from the current filters. Status comes from curentSlect, star level
     * from curentType, and the window from curentSelectTime. For example, curentSelectTime 1 sends
     * recent_day 30 with empty dates, while 2 sends a null recent_day with startTime and endTime.
     * The HUD is shown on subscribe and hidden with the refresh state ended in onComplete.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageNo, int pageSize) {
        // With no current department there is nothing to ask for, so only the refresh and
        // load-more indicators are stopped.
        if (mCurentDeptListResponse == null) {
            doFinal();
            return;
        }
        CommentRequest mRequest = new CommentRequest(mCurentDeptListResponse.getDep_ID());
        mRequest.setComment_status(curentSlect);
        mRequest.setPageNo(pageNo);
        mRequest.setPageSize(pageSize);
        mRequest.setStar_level(curentType);
        if (curentSelectTime == 0) {
            mRequest.setRecent_day(7);
            mRequest.setStart_date("");
            mRequest.setEnd_date("");
        } else if (curentSelectTime == 1) {
            mRequest.setRecent_day(30);
            mRequest.setStart_date("");
            mRequest.setEnd_date("");
        } else if (curentSelectTime == 2) {
            mRequest.setRecent_day(null);
            mRequest.setStart_date(startTime);
            mRequest.setEnd_date(endTime);
        }
        mRequest.setDly_sts("" + pos);
        // Unlike the other requests in this class, this subscription is handed to the base class's
        // addDisposable.
        addDisposable(HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<CommentListResponse>() {
            @Override
            public Observable<BaseObj<CommentListResponse>> selectM(DlyApiService mApiService) {
                return mApiService.findcommentlist(mRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CommentListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CommentListResponse> obj) {
                L.d("成功返回数据" + obj.getData());

                if (obj.getCode() == 1) {
                    CommentListResponse mCommentListResponse = obj.getData();
                    if (mCommentListResponse != null) {
                        initData(mCommentListResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                // RxJava never calls onComplete after onError, so it is called here to hide the
                // HUD and end the refresh or load-more state.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                doFinal();
            }
        }));
    }

    /**
     * Fills the score header and then merges the page into mCommentList. The overall score is
     * shown as its string form with ".0" appended, so a generate value of 4 shows "4.0".
     */
    private void initData(CommentListResponse mCommentListResponse) {
        // The bound views are checked because ButterKnife sets them to null on unbind, and a
        // response can arrive after onDestroyView.
        if (itemAllScore != null && itemRattingBarKouwei != null && itemRattingBarHuanjing != null && itemRattingBarService != null) {
            itemAllScore.setText(mCommentListResponse.getGenerate() + ".0");
            itemRattingBarKouwei.setRating(mCommentListResponse.getTaste());
            itemRattingBarHuanjing.setRating(mCommentListResponse.getEnvironment());
            itemRattingBarService.setRating(mCommentListResponse.getService());
        }

        List<CommentListResponse.DepCommentListBean> mDepCommentListResponseList = mCommentListResponse.getDepCommentList();
        // An empty or missing page ends paging. On a refresh the old rows are also cleared, so a
        // filter with no matches shows an empty list rather than the previous results.
        if (mDepCommentListResponseList == null || mDepCommentListResponseList.isEmpty()) {
            if (isRefresh) {
                mCommentList.clear();
                mSelectCommentListAdapter.notifyDataSetChanged();
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
            return;
        }

        // isRefresh comes from the base list class. A refresh replaces the rows and turns paging
        // back on, and a load-more appends the page after the existing rows.
        if (isRefresh) {
            mCommentList.clear();
            mCommentList.addAll(mDepCommentListResponseList);
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            mCommentList.addAll(mDepCommentListResponseList);
        }
        mSelectCommentListAdapter.notifyDataSetChanged();
    }

    /**
     * Stops both indicators, because this one path ends refreshes and load-mores alike.
     */
    private void doFinal() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pos is read before super.onCreateView, so it holds the argument value when the rest of
        // the setup reads it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt("pos");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    //业务处理完成，解绑view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields are null, which is why initData checks its views
        // first.
        unbinder.unbind();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Handles the all and unreplied switch, the two date labels and the reply-setting button. Each
     * filter change ends with onRefresh so the list matches it.
     */
    @OnClick({R.id.btn_all_comment, R.id.btn_unreply_comment, R.id.item_satart_date, R.id.item_end_date, R.id.item_seting_replay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_comment:
                curentSlect = 1;
                // A CheckBox toggles itself when clicked, so setSelectType restores both boxes
                // from curentSlect. This keeps exactly one checked, even when the user taps the
                // one already checked.
                setSelectType();
                onRefresh(mRefreshLayout);
                break;
            case R.id.btn_unreply_comment:
                curentSlect = 0;
                setSelectType();
                onRefresh(mRefreshLayout);
                break;
            case R.id.item_satart_date:
                // A new start date after endDate is rejected with a warning. Otherwise it is
                // accepted, and if the range is longer than 30 days the end is moved to start plus
                // 30 days. For example, picking a start 45 days before the end moves the end 15
                // days earlier. Only accepted changes reload.
                PickerUtils.showTimePicker(mActivity, null, null, itemSatartDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {
                        // The difference is in milliseconds. A negative value means the start
                        // would fall after the end, and an equal start and end are allowed.
                        long dayDiff = endDate.getTime() - date.getTime();
                        if (dayDiff < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_after_end_time2));
                        } else {
                            startDate = date;
                            itemSatartDate.setText(TimeUtils.date2String(startDate));
                            startTime = TimeUtils.date2String(startDate);
                            long dayRange = endDate.getTime() - date.getTime();
                            // 30 days is 1000 × 60 × 60 × 24 × 30 = 2,592,000,000 ms. This is
                            // larger than the int maximum of 2,147,483,647, so the 1000L keeps the
                            // multiplication in long.
                            if (dayRange > (1000L * 60 * 60 * 24 * 30)) {
                                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.limit_curent_30_days_data));
                                Calendar c = Calendar.getInstance();
                                c.setTime(startDate);
                                c.add(Calendar.DAY_OF_YEAR, 30);// 开始日期+30天
                                endDate = c.getTime();
                                itemEndDate.setText(TimeUtils.date2String(endDate));
                                endTime = TimeUtils.date2String(endDate);
                            }
                            onRefresh(mRefreshLayout);
                        }
                    }
                });
                break;
            case R.id.item_end_date:
                // Mirrors the start picker. An end before startDate is rejected, and a range
                // longer than 30 days moves the start back to end minus 30 days before reloading.
                PickerUtils.showTimePicker(mActivity, null, null, itemEndDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {
                        long dayDiff = date.getTime() - startDate.getTime();
                        if (dayDiff < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_after_end_time2));
                        } else {
                            endDate = date;
                            itemEndDate.setText(TimeUtils.date2String(endDate));
                            endTime = TimeUtils.date2String(endDate);
                            long dayRange = date.getTime() - startDate.getTime();
                            if (dayRange > (1000L * 60 * 60 * 24 * 30)) {
                                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.limit_curent_30_days_data));
                                Calendar c = Calendar.getInstance();
                                c.setTime(endDate);
                                c.add(Calendar.DAY_OF_YEAR, -30);// 结束日期-30天
                                startDate = c.getTime();
                                itemSatartDate.setText(TimeUtils.date2String(startDate));
                                startTime = TimeUtils.date2String(startDate);
                            }
                            onRefresh(mRefreshLayout);
                        }
                    }
                });
                break;
            case R.id.item_seting_replay:
                if (ClickUtil.getInstance().isDoubleClick(view)){
                    return;
                }
                // Without any department there is nothing to configure, so the user is offered the
                // business screen to add one.
                if (!hasDeptList) {
                    showAddDeptDialog();
                } else {
                    showReplySetting();
                }
                break;
        }
    }

    /**
     * Confirming routes to "/main/business/activity" through ARouter. Cancelling does nothing.
     */
    private void showAddDeptDialog() {
        CustomTipsDialog mCustomTipsDialog = new CustomTipsDialog(mActivity);
        mCustomTipsDialog.setSureText(getString(R.string.confirm));
        mCustomTipsDialog.setCancelText(getString(R.string.cancel));
        mCustomTipsDialog.setMsg(getString(R.string.add_dept_now));
        mCustomTipsDialog.setCanceledOnTouchOutside(false);
        mCustomTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                ARouter.getInstance().build("/main/business/activity").navigation();
            }

            @Override
            public void onClickCancel() {

            }
        });
        mCustomTipsDialog.show();
    }

    /**
     * Shows the cached setting, or a default with auto_reply "0", an empty note and the current
     * department id when nothing is cached. The default is stored in the field, so edits made in
     * the dialog persist until the next getReplySetting. auto_reply must be empty or a numeric
     * string, because Integer.valueOf throws on anything else.
     */
    private void showReplySetting() {
        CustomReplySettingDialog mCustomReplySettingDialog = new CustomReplySettingDialog(mActivity);
        if (mReplySettingResponse == null) {
            mReplySettingResponse = new ReplySettingResponse();
            mReplySettingResponse.setAuto_reply("0");
            mReplySettingResponse.setReply_note("");
            mReplySettingResponse.setDept_id(mCurentDeptListResponse.getDep_ID());
        }
        mCustomReplySettingDialog.setContent(StringUtils.getStringText(mReplySettingResponse.getReply_note()));
        if (StringUtils.isEmpty(mReplySettingResponse.getAuto_reply())) {
            mCustomReplySettingDialog.setCurentType(0);
        } else {
            mCustomReplySettingDialog.setCurentType(Integer.valueOf(mReplySettingResponse.getAuto_reply()));
        }
        mCustomReplySettingDialog.setCustomReplySettingListener(new CustomReplySettingListener() {
            @Override
            public void onClickSure(int selectTime, String content) {
                // The note is replaced only when type 1 is chosen, and auto_reply always takes the
                // chosen type. For example, choosing 0 sends auto_reply "0" with the previous note
                // unchanged.
                if (mReplySettingResponse != null) {
                    if (selectTime == 1) {
                        mReplySettingResponse.setReply_note(content);
                    }
                    mReplySettingResponse.setAuto_reply(selectTime + "");
                    setReplySetting(mReplySettingResponse);
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        mCustomReplySettingDialog.show();
    }

    /**
     * 设置显示全部评论还是未回复评论
     */
    private void setSelectType() {
        // Only 0 and 1 are handled. Any other value leaves both boxes as they are.
        switch (curentSlect) {
            case 0:
                btnAllComment.setChecked(false);
                btnUnreplyComment.setChecked(true);
                break;
            case 1:
                btnAllComment.setChecked(true);
                btnUnreplyComment.setChecked(false);
                break;
        }
    }
}
