/*
 * Lets a manager view, add and delete dish tags for the current department through a remote
 * dictionary service. It also previews the first two tags on two fixed sample dishes. initView
 * builds both adapters and then fetches the tags. Each successful add or delete runs that same
 * fetch, which refills the shared dishTags list in place, refreshes the flow layout and the sample
 * rows, and caches the result through SPUtil. Tags whose flag is "0" get no delete control, and
 * outside the "zh" locale they show their second name.
 */
package com.alvolio.manage.activity.dish.dishtag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.DishTagExampleAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DishExample;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.InputUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/dish/tag/manage/activity")
public class DishTagManageActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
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
    @BindView(R.id.recyclerview_items)
    RecyclerView recyclerviewItems;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Built over mList, so mList must be changed in place and never reassigned, or the adapter
     * would keep showing the old list.
     */
    private DishTagExampleAdapter mAdapter = null;
    private List<DishExample> mList = new ArrayList<>();
    /**
     * Shared by tagAdapter, checkRepeat and delTag; delTag reads it by the position at which a tag
     * was drawn.
     */
    private List<TagBean> dishTags = new ArrayList<>();//菜品标签
    private String lang;//当前语言环境
    private TagAdapter tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_tag_manage;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.dish_tag_manage));
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {
        lang = SPUtil.getLocaleStr();
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // Both adapters must exist before getDishTagDict, because its success handler notifies
        // them.
        initRecyclerView();
        initDishTag();
        getDishTagDict();
    }

    /**
     * 初始化菜品标签
     */
    private void initDishTag() {
        etValueServe.setHint(getString(R.string.tag_limit_4_cha));
        InputUtils.Companion.maxLen(etValueServe, 9);
        // The adapter keeps this dishTags reference, which is why the fetch refills the list
        // instead of replacing it.
        tagAdapter = new TagAdapter<TagBean>(dishTags) {

            @Override
            public View getView(FlowLayout parent, final int position, TagBean tagSpecBean) {
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_tag_edit_dish_tag, flowTasteTag, false);
                TextView name = (TextView) inflate.findViewById(R.id.item_tag_content);
                ImageView clear = (ImageView) inflate.findViewById(R.id.item_tag_clear);

                // Tags flagged "0" get no clear button, so they cannot be removed from this
                // screen; any other flag text shows the button.
                boolean edit = !StringUtils.getStringText(tagSpecBean.getFlag()).equals("0");
                showClear(name, clear, edit);

                String tag = StringUtils.getStringText(tagSpecBean.getName());
                // Example: a tag flagged "0" under lang "en" shows getName2(); the same tag under
                // "zh", or any tag with another flag, shows getName().
                name.setText(StringUtils.getStringText(tagSpecBean.getFlag()).equals("0") && !lang.equals("zh") ? StringUtils.getStringText(tagSpecBean.getName2()) : tag);

                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns early when ClickUtil reports a double click, so a rapid second
                        // tap sends no second delete request.
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }
                        // position is the tag's index at the time this view was drawn. delTag uses
                        // it to index dishTags, so it stays correct only because the views are
                        // redrawn after every reload.
                        delTag(position);
                    }
                });
                return inflate;
            }
        };
        flowTasteTag.setAdapter(tagAdapter);
    }

    /**
     * With the clear button shown, the label's right margin is 0dp; without the button it is 15dp,
     * which keeps spacing on the right of tags that have no button. The cast requires the label's
     * layout params to be LinearLayout.LayoutParams.
     */
    private void showClear(TextView name, ImageView clear, boolean show) {
        ViewGroup.LayoutParams layoutParams = name.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        if (show) {
            params.rightMargin = DensityUtils.dip2px(mActivity, 0);
        } else {
            params.rightMargin = DensityUtils.dip2px(mActivity, 15);
        }
        clear.setVisibility(show ? View.VISIBLE : View.GONE);
        name.setLayoutParams(params);
    }


    private void initRecyclerView() {
        mAdapter = new DishTagExampleAdapter(mActivity, mList);
        recyclerviewItems.setNestedScrollingEnabled(false);
        recyclerviewItems.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerviewItems.setAdapter(mAdapter);
    }

    /**
     * Fills the two sample rows only when there are at least two tags. With tags A, B, C the
     * cendol row shows A and the kopi row shows B. With zero or one tag, both rows get an empty
     * tag.
     */
    private void initDishData() {
        String dishTag1 = "";
        String dishTag2 = "";
        if (dishTags != null && dishTags.size() > 1) {
            dishTag1 = dishTags.get(0).getName();
            dishTag2 = dishTags.get(1).getName();
        }
        // Cleared in place because mAdapter holds this same list.
        mList.clear();
        mList.add(new DishExample(R.mipmap.icon_tag_cendol, getString(R.string.dish_cendol), "12.00", dishTag1));
        mList.add(new DishExample(R.mipmap.icon_tag_kopi, getString(R.string.dish_kopi), "18.00", dishTag2));

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.right_btn_addServe})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.right_btn_addServe: {
                // Trimming makes whitespace-only input count as empty, and it keeps outer spaces
                // out of the stored tag.
                String tag = etValueServe.getText().toString().trim();
                if (StringUtils.isEmpty(tag)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.employ_input));
                    return;
                }
                // Duplicates are checked only against the locally loaded tags, and a match on
                // either name counts.
                if (checkRepeat(tag)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.repeat_tag));
                } else {
                    addDishTag(tag);
                }
                break;
            }
        }
    }

    /**
     * 判断是否重复
     */
    private boolean checkRepeat(String tag) {
        // The match is exact and case-sensitive: "Spicy" is not a repeat of an existing "spicy".
        for (TagBean bean : dishTags) {
            if (StringUtils.getStringText(tag).equals(StringUtils.getStringText(bean.getName())) ||
                    StringUtils.getStringText(tag).equals(StringUtils.getStringText(bean.getName2())))
                return true;
        }
        return false;
    }

    private void delTag(int index) {
        // The server deletes the tag at index. On success the list is refetched rather than edited
        // locally, so the screen reflects the server's state. No HUD is shown for this request.
        Map request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        request.put("param", dishTags.get(index).getId());//唯一id
        request.put("dict_del_type", "1");
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.delDict(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                int code = response.getCode();
                // Code 1 means success. -123 gets a fixed localized message, and any other code
                // shows the server's own message in a dialog.
                if (code == 1) {
                    getDishTagDict();
                } else if (code == -123 /*被菜品使用，不可删除*/) {
                    showTipsDialog(getString(R.string.cannot_delete_dishtag));
                } else {
                    showTipsDialog(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // RxJava ends a stream with either onError or onComplete, never both, so the
                // handler calls onComplete itself. In this observer that call does nothing.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    /**
     * 菜品标签列表
     */
    private void getDishTagDict() {
        // Loads every DISH_TAG entry for the current department. The HUD shown in onStart is
        // hidden in onComplete on both the success path and the error path.
        Map request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        request.put("dict_type", "DISH_TAG");
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<TagBean>>() {
            @Override
            public Observable<BaseObj<List<TagBean>>> selectM(ApiService service) {
                return service.tagspeclist(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<TagBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<TagBean>> response) {
                L.d("成功返回数据" + response.getData());
                // State changes only for code 1 with non-null data. Null data on success leaves
                // the previous tags and sample rows in place.
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        // Refilled in place because tagAdapter, checkRepeat and delTag all read
                        // this same list object.
                        dishTags.clear();
                        dishTags.addAll(response.getData());

                        tagAdapter.notifyDataChanged();
                        // Runs after the refill so that the sample rows pick up the new first two
                        // tags.
                        initDishData();
                        //保存到缓存
                        SPUtil.setTagSpec(response.getData());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Because onComplete is not delivered after onError, this call is what hides the
                // HUD after a failure.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * 添加菜品标签
     *
     * @param tagSpec 标签
     */
    private void addDishTag(String tagSpec) {
        // Sends the trimmed input as a new DISH_TAG dictionary value for the current department.
        // No HUD is shown for this request.
        Map request = new HashMap<>();
        request.put("token", SPUtil.getToken());

        request.put("dict_type", "DISH_TAG");
        request.put("dict_value", tagSpec);
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.addTagSpec(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                // On success the input is emptied and the list is refetched, so the new tag
                // appears with the id and flag the server gave it.
                if (response.getCode() == 1) {
                    etValueServe.setText("");
                    getDishTagDict();
                } else {
                    showTipsDialog(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }


}
