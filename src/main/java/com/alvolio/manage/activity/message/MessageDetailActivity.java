/*
 * Shows one message whose top title, title and HTML content all arrive as intent extras. On
 * opening, it reports the message as read to the server. The stored type picks the endpoint, news
 * for 0 and a message for anything else. After a successful report it posts an event so that views
 * showing the unread count can refresh.
 */
package com.alvolio.manage.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class MessageDetailActivity extends BaseVcActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.itemTitle)
    TextView itemTitle;
    @BindView(R.id.itemContent)
    TextView itemContent;

    /**
     * A value of -1 means the extra was missing. If either id is -1, no read report is sent.
     */
    private int mDeptId = -1;
    private int pushId = -1;

    private String topTitle = "";
    private String title = "";
    private String content = "";
    /**
     * Defaults to 0 when no type is passed, which selects updateNews.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        pushId = intent.getIntExtra("K_CURENT_PUSH_ID", -1);
        type = intent.getIntExtra("K_CURENT_MESSAGE_TYPE", 0);

        // These extras may be null. title and content are checked before use, but topTitle goes
        // straight to the top bar.
        topTitle = intent.getStringExtra("K_SETEDITEXT_TOP_TITLE");
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        content = intent.getStringExtra("K_SETEDITEXT_CONTENT");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(topTitle);
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(title)) {
            itemTitle.setText(title);
        }
        if (StringUtils.isNotEmpty(content)) {
            // Html.fromHtml renders the content's markup as styled text rather than showing the
            // raw tags.
            itemContent.setText(Html.fromHtml(content));
        }

        updateReadMessage();
    }

    private void updateReadMessage() {

        if (mDeptId == -1 || pushId == -1) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("id", pushId);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                // Type 0 goes to updateNews and any other value to updateMessage, both with the
                // same request map.
                if (type == 0) {
                    return apiService.updateNews(request);
                } else {
                    return apiService.updateMessage(request);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // A code of 1 means the read was recorded. The event carries an empty payload and
                // only signals that the unread count changed.
                if (obj.getCode() == 1) {
                    //通知消息列表刷新
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_UNREAD_MSG_COUNT, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // An Rx stream ends with either onError or onComplete, never both, so onComplete
                // is called by hand to hide the HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });

    }

}
