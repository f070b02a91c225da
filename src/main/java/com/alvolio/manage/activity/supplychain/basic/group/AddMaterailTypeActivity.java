/*
 * Screen for creating or renaming a material category: it fills a MaterailTypeBean either from an
 * intent extra or as a fresh object, takes the name from an editable item, and sends it to the
 * "addTypeTree" request with the department id and token. initTitle sets bean and dep_id, and
 * addType reads both, so initTitle must have run before a save. After a successful save it posts a
 * PULISH_MATERAIL_TYPE event so subscribers can reload. It then closes, except for a new category
 * saved with "save and add", where it clears the name and stays open.
 */
package com.alvolio.manage.activity.supplychain.basic.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.MaterailTypeBean;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/add/materail/type/activity")
public class AddMaterailTypeActivity extends BaseVcListActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_name2)
    ItemSelectedAndEditView itemName2;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_line)
    View itemLine;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    /**
     * Category being edited or created, or a fresh empty bean when no extra is passed. The same
     * object is reused across repeated "save and add" submits, so only type_name changes between
     * them.
     */
    MaterailTypeBean bean;
    /**
     * Department id sent with each request; stays the empty string when no current department is
     * stored.
     */
    private String dep_id = "";

    @Override
    protected void initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        topbar.setTitle(getString(R.string.add_type));
        Intent intent = getIntent();
        //传入已有分类时为修改
        if (intent.getSerializableExtra("K_NAME") != null){
            bean = (MaterailTypeBean) intent.getSerializableExtra("K_NAME");
            itemName.setText(bean.getFather_name());
            itemName2.setValue(bean.getType_name());
        }else {
            bean = new MaterailTypeBean();
        }
        //部门。
        if (SPUtil.getCurentDept() != null){
            // The "" prefix turns the id into its string form, e.g. 12 becomes "12".
            dep_id = "" + SPUtil.getCurentDept().getDep_ID();
        }
        //是不是新增分类。
        if (!bean.isNew()){
            //修改，不显示下边添加按钮
            itemLine.setVisibility(View.GONE);
            itemSaveAndAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_materail_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the shared click handler to this activity's views.
        ButterKnife.bind(this);


    }

    /**
     * Left empty; this screen loads no list.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {

    }

    @OnClick({R.id.item_save, R.id.item_save_and_add})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id picks the action code passed to
        // addType.
        switch (view.getId()) {
            case R.id.item_save:
                addType(1);
                break;
            case R.id.item_save_and_add:
                addType(2);
                break;
        }
    }

    /**
     * 添加分类
     *
     * @param actionType 1 保存，2 保存并继续添加
     */
    private void addType(final int actionType) {
        // An empty name stops here with a warning, and no request is sent.
        if (itemName2.getValue().isEmpty()){
            ToastUtils.showTipsWarning(getString(R.string.style_name_null));
            return;
        }
        //矫正名称。
        bean.setType_name(itemName2.getValue());

        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("dep_id", dep_id);
        paraMap.put("id", bean.getId());
        paraMap.put("type_name", bean.getType_name());
        paraMap.put("father_id", bean.getFather_id());
        paraMap.put("father_name", bean.getFather_name());
        paraMap.put("type_code", bean.getType_code());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(paraMap));
        // The token is added after the log line, so the logged JSON holds only the category
        // fields.
        paraMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(paraMap, "addTypeTree", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> stringBaseObj) {
                L.d("成功返回数据" + stringBaseObj.getData());
                // Any code of 1 or more counts as success; a code of 0, for example, shows the
                // server's msg as a failure toast.
                if(stringBaseObj.getCode()>=1){
                    //成功
                    if (bean.isNew()){
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                        // Save-and-add keeps the screen open: the name is cleared for the next
                        // entry and the refresh event is posted here, because finishAct, which
                        // also posts it, is not called on this path.
                        if (actionType == 2){
                            itemName2.setValue("");
                            //通知刷新。
                            EventBus.getDefault().post( new BaseEventbusBean<>(EventBusBean.PULISH_MATERAIL_TYPE,  ""));
                        }else {
                            finishAct();
                        }
                    }else {
                        //修改。
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                        finishAct();
                    }
                }else {
                    //失败
                    ToastUtils.showTipsFail(mActivity, stringBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete is called by hand because an observer gets onError instead of
                // onComplete, so without it the HUD shown in onStart would stay visible.
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    /**
     * Posts the refresh event, then leaves through the same back handling as the top bar's back
     * button.
     */
    private void finishAct() {
        EventBus.getDefault().post( new BaseEventbusBean<>(EventBusBean.PULISH_MATERAIL_TYPE,  ""));
        doOnBackPressed();
    }
}
