/*
 * Runs store creation as a three-step wizard whose step index picks a fragment route: store model,
 * then basic info, then business info. Each step is shown by looking up a fresh fragment for the
 * route, giving it arguments and swapping it into the container, while the step indicators and
 * bottom buttons are restyled. Event-bus messages advance the steps: a new-store event carries the
 * model and moves to step 1, and a store-added event carries the new id and moves to step 2. A
 * business-update event goes back and opens the store list. The save and home buttons call doSave
 * on whichever fragment is current.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvc.BaseVcListFragment;
import com.alvolio.manage.net.response.CateTypeResponse;
import com.alvolio.manage.util.L;

/**
 * 新建门店
 */
@Route(path = "/add/new/dep/activity")
public class AddNewDepActivity extends BaseVcActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_1_circle)
    TextView item1Circle;
    @BindView(R.id.item_1_right)
    View item1Right;
    @BindView(R.id.item_1_text)
    TextView item1Text;
    @BindView(R.id.item_2_left)
    View item2Left;
    @BindView(R.id.item_2_circle)
    TextView item2Circle;
    @BindView(R.id.item_2_right)
    View item2Right;
    @BindView(R.id.item_2_text)
    TextView item2Text;
    @BindView(R.id.item_3_left)
    View item3Left;
    @BindView(R.id.item_3_circle)
    TextView item3Circle;
    @BindView(R.id.item_3_text)
    TextView item3Text;
    @BindView(R.id.act_fragment)
    FrameLayout actFragment;
    @BindView(R.id.item_home)
    TextView itemHome;
    @BindView(R.id.item_line)
    View itemLine;
    @BindView(R.id.item_save)
    TextView itemSave;

    String path;
    /**
     * Step index: 0 model, 1 basic info, 2 business info; it changes only through events.
     */
    int current = 0;
    /**
     * Replaced on every step change; the bottom buttons call doSave on it.
     */
    BaseVcListFragment fragment;
    private int mDeptId = -1;//记录当前门店
    /**
     * Category read from the intent and passed only to the basic-info step.
     */
    private CateTypeResponse.ChildBean mainType;
    private CateTypeResponse.ChildBean foodType;

    /**
     * Stays 1 until a new-store event supplies the chosen model.
     */
    private int model = 1;//门店模型

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.new_dept));
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is missing, and that null is passed on
        // to the fragment unchanged.
        mainType = (CateTypeResponse.ChildBean) intent.getSerializableExtra("K_CODE");
        foodType = (CateTypeResponse.ChildBean) intent.getSerializableExtra("K_NAME");
    }

    /**
     * 接受event事件的方法
     *
     * @param messageEvent
     */

    @Override
    protected void onEvent(BaseEventbusBean messageEvent) {
        super.onEvent(messageEvent);
        int code = messageEvent.getType();
        L.d(TAG, code + "=====" + messageEvent.getObj().toString());
        if (code == EventBusBean.PULISH_ADD_NEW_DEP) {//切换到第2页
            // The unboxing cast requires the event object to be an Integer.
            model = (int) messageEvent.getObj();
            current = 1;
            setUI();
        } else if (code == EventBusBean.PULISH_ADD_DEPT_SUCCESS) {//切换到第3页
            current = 2;
            mDeptId = (int) messageEvent.getObj();
            setUI();
        } else if (code == EventBusBean.PULISH_UPDATE_DEPT_BUSSINESS_SUCCESS) {//完成新建
            doOnBackPressed();
            ARouter.getInstance().build("/list/dept/activity").navigation();
        }

    }

    @Override
    protected void initView() {
        regEvent = true;
        // current starts at 0, so the first fragment shown is the store-model step.
        setUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_dep;
    }


    @Override
    protected String getCurentPageName() {
        return null;
    }


    @OnClick({R.id.item_save, R.id.item_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_save:
                fragment.doSave();
                break;
            case R.id.item_home:
                // On step 0 the home button saves, like the save button does; on step 2 it reads
                // "back home" and opens the main route. On step 1 it is hidden.
                if (current == 0) {
                    fragment.doSave();
                } else {
                    ARouter.getInstance().build("/main/activity").navigation();
                }
                break;
        }
    }


    private void setUI() {
        // Styling builds up step by step: case 2 colours only the second half of the bar and step
        // 3, so the bar reaches step 3 fully coloured only if case 1 has run before it.
        switch (current) {
            case 0:
                path = "/dep/model/fragment";
                break;
            case 1:
                path = "/base/dept/info/fragment";
                item1Right.setBackgroundColor(getResources().getColor(R.color.colorF46F24));
                item2Left.setBackgroundColor(getResources().getColor(R.color.colorF46F24));
                item2Circle.setEnabled(true);
                item2Text.setTextColor(getResources().getColor(R.color.colorF46F24));

                itemHome.setVisibility(View.GONE);
                itemSave.setVisibility(View.VISIBLE);
                break;
            case 2:
                path = "/base/business/info/fragment";
                item2Right.setBackgroundColor(getResources().getColor(R.color.colorF46F24));

                item3Left.setBackgroundColor(getResources().getColor(R.color.colorF46F24));
                item3Circle.setEnabled(true);
                item3Text.setTextColor(getResources().getColor(R.color.colorF46F24));


                itemHome.setText(getString(R.string.back_home));
                itemHome.setVisibility(View.VISIBLE);
                itemLine.setVisibility(View.VISIBLE);
                break;
        }
        changeFragment();
    }

    private void changeFragment() {
        // For a fragment route, ARouter's navigation returns a new fragment instance; the cast
        // requires the class registered for each path to extend BaseVcListFragment.
        fragment = (BaseVcListFragment) ARouter.getInstance().build(path).navigation();
        Bundler bundler = new Bundler();
        // Every step receives the store id, the model and from=1; before a store-added event the
        // id is still -1.
        bundler.putInt("mDeptId", mDeptId)
                .putInt("model", model)
                .putInt("from", 1);
        if ("/base/dept/info/fragment".equals(path)) {
            bundler.putSerializable("K_CODE", mainType);
            bundler.putSerializable("K_NAME", foodType);
        }
        fragment.setArguments(bundler.get());
        // Replaces the earlier step's fragment in act_fragment, tagged with its route path.
        getSupportFragmentManager().beginTransaction().replace(R.id.act_fragment, fragment, path).commit();
    }


}
