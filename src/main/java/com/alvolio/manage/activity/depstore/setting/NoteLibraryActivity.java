/*
 * Shows and edits the store's note library: a list of note categories and, for the selected
 * category, its tags as removable chips. Categories are parsed from the deal_item JSON of the
 * cached department config that initTitle loads. Picking a row sets item and rebuilds the chips in
 * dealItem. Adding or removing a tag edits item's list in place, which is the same object held in
 * mSList. saveConfig then serializes the whole list back into the config and posts it. In business
 * model "0" the ordernote category is hidden from the list but held aside and put back on every
 * save.
 */
package com.alvolio.manage.activity.depstore.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.NoteLibraryAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.NoteItemBean;
import com.alvolio.manage.base.bean.StroeSetBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.StoreSetWhyResponse;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 备注库
 */

@Route(path = "/note/library/activity")
public class NoteLibraryActivity extends BaseVcActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.et_value_serve)
    EditText etValueServe;
    @BindView(R.id.right_btn_addServe)
    TextView rightBtnAddServe;
    @BindView(R.id.flow_taste_tag)
    TagFlowLayout flowTasteTag;
    @BindView(R.id.ll_category_item)
    LinearLayout llCategoryItem;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * When this is null, dealData shows nothing and saveConfig returns without sending.
     */
    private DepConfigResponse configData = null;
    /**
     * dealData refills this list with clear and add rather than replacing it, so the adapter keeps
     * seeing the same list object.
     */
    private List<StroeSetBean> mSList = new ArrayList<>();
    private NoteLibraryAdapter mAdapter;
    private TagAdapter tagAdapter;
    /**
     * The selected category. It is null until dealData or a row click sets it. Its list is edited
     * in place, which is how tag changes reach mSList and the saved JSON.
     */
    private StroeSetBean item;
    /**
     * Set only in business model "0". saveConfig reinserts it at the front of the list it saves.
     */
    private StroeSetBean ordernote = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_library;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.note_library));
        configData = SPUtil.getDepConfig();
    }

    @Override
    protected void initView() {
        initUI(); //页面UI初始化
        dealData(); //页面数据处理
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires the two @OnClick buttons once the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick({R.id.btn_save, R.id.right_btn_addServe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveConfig(1); //备注库保存请求
                break;
            case R.id.right_btn_addServe:
                // Input of "  abcdefghijk  " trims to 11 characters and is rejected; "abcdefghij"
                // (10) is accepted. Text that is empty after trimming gets the empty-input
                // warning.
                String name = etValueServe.getText().toString().trim();
                if(StringUtils.isEmpty(name)) ToastUtils.showTipsWarning(mActivity.getString(R.string.employ_input));
                else if(name.length() > 10) ToastUtils.showTipsWarning(mActivity.getString(R.string.input_over));
                else if (item != null) {
                    item.getList().add(new NoteItemBean(name));
                    etValueServe.setText("");
                    // The chips are redrawn before the request is sent, so the new tag appears
                    // even if the save fails.
                    tagAdapter.notifyDataChanged();
                    saveConfig(1); //备注库保存请求
                }
                break;
        }
    }

    private void initUI(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoteLibraryAdapter(this, mSList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked position to the adapter and redraws every row.
                mAdapter.setPos(position);
                mAdapter.notifyDataSetChanged();
                item = mSList.get(position);
                dealItem(); //备注库子类详情处理（列表item点击后）
            }
        });
    }

    private void dealItem(){
        etValueServe.setHint("" + item.getHint());
        // Each selection builds a new TagAdapter over the category's own list. Removals made
        // through it therefore change item directly.
        tagAdapter = new TagAdapter<NoteItemBean>(item.getList()) {
            @Override
            public View getView(FlowLayout parent, final int position, NoteItemBean s) {
                LinearLayout ll = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_tag_edit, flowTasteTag, false);
                final TextView tvContent = ll.findViewById(R.id.item_tag_content);
                ImageView clear = ll.findViewById(R.id.item_tag_clear);
                // isClear is always true here, so every chip shows its clear icon and has no right
                // margin.
                showClear(tvContent, clear, true);
                tvContent.setText(s.getContent());
                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the chip's index when the chip was built. notifyDataChanged
                        // rebuilds all chips, so the indices stay current. For example, removing
                        // index 1 from [a, b, c] leaves [a, c], and c's rebuilt chip gets index 1.
                        item.getList().remove(position);
                        tagAdapter.notifyDataChanged();
                        // Tag 0 selects the delete-success message instead of the save message.
                        saveConfig(0); //备注库保存请求（用于删除操作）
                    }
                });
                return ll;
            }
        };
        flowTasteTag.setAdapter(tagAdapter);
    }

    /**
     * true gives a 0 dp right margin and a visible icon; false gives 15 dp and hides the icon with
     * GONE.
     */
    private void showClear(TextView tvContent, ImageView clear, boolean isClear) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        if (isClear) {
            lp.rightMargin = DensityUtils.dip2px(this, 0f);
        } else {
            lp.rightMargin = DensityUtils.dip2px(this, 15f);
        }
        clear.setVisibility(isClear ? View.VISIBLE : View.GONE);
        tvContent.setLayoutParams(lp);
    }

    private void dealData(){
        List<StroeSetBean> dep_tmp = new ArrayList<>();
        if (configData == null) {
            return;
        }
        // An empty deal_item leaves dep_tmp empty, so the list stays empty and no category is
        // selected.
        if (StringUtils.isNotEmpty(configData.getDeal_item())) {
            dep_tmp = StroeSetBean.generate(JSON.parseObject(configData.getDeal_item(), StoreSetWhyResponse.class));
        }
        mSList.clear(); //先清除列表数据
        // For example, parsed keys [ordernote, a, b] in model "0" give mSList [a, b] with
        // ordernote held aside. Any other model shows all three.
        if (configData.getBusiness_model().equals("0")) { //此模式下不展示ordernote，单独保存
            for (StroeSetBean item : dep_tmp) {
                if (item.getKey().equals("ordernote")) {
                    ordernote = item;
                    continue;
                }
                mSList.add(item);
            }
        } else {
            mSList.addAll(dep_tmp);
        }
        // Selects the first category by default so the chip area is filled when the page opens.
        if (!mSList.isEmpty()) { //列表是否为空
            item = mSList.get(0);
            dealItem(); //备注库子类详情处理
        }
    }

    private void saveConfig(final int tag){
        if (configData == null) {
            return;
        }
        // Works on a copy so that adding ordernote does not put it into the displayed list. For
        // example, mSList [a, b] is saved as [ordernote, a, b].
        List<StroeSetBean> saveList = new ArrayList<>(mSList);
        if (ordernote != null) {
            saveList.add(0, ordernote); //保存时放回未展示的ordernote
        }
        StoreSetWhyResponse response = StroeSetBean.unGenerate(saveList);
        // configData is changed before the request is sent, so the in-memory config keeps the edit
        // even if the server rejects it. Only code 1 writes it to SPUtil.
        configData.setDeal_item(JSON.toJSONString(response)); //将备注类型列表转成json字符串
        configData.setToken(SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updateconfig(configData);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                // Code 1 counts as success; any other code shows the server's message.
                if (response.getCode() == 1) {
                    if(tag == 0) ToastUtils.showTipsSuccess(getString(R.string.delete_success));
                    else ToastUtils.showTipsSuccess(getString(R.string.save_success));
                    SPUtil.setDepConfig(mActivity, configData.toString());
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // An Rx stream ends with either an error or completion, never both. This handler
                // therefore calls onComplete itself to hide the HUD.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }
}
