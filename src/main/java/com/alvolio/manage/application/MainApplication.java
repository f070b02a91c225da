/*
 * Application class that stores itself in a static field, then runs the startup steps in onCreate.
 * It writes the stored server URLs back, caches screen size and density in static fields, and
 * initializes Google Places. It then sets up the Baidu face tracker, logs device details and
 * starts the QMUI swipe-back manager. clearData resets the app to a logged-out state. It copies
 * the account list, saved passwords, locale, URLs and two flags. It wipes shared preferences and
 * the native cache, writes the copies back, closes every activity and opens the login route.
 */
package com.alvolio.manage.application;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.baidu.aip.FaceSDKManager;
import com.baidu.idl.facesdk.FaceTracker;
import com.facebook.stetho.common.LogUtil;
import com.google.android.libraries.places.api.Places;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.alvolio.manage.R;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.face.Config;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.DeviceUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.NativeCacheHelper;
import com.alvolio.manage.util.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App入口文件
 */
public class MainApplication extends BaseApplication {
    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static MainApplication mainApplication;

    private String BUGLY_ID = "BUGLY_APP_ID";
    private String APP_CHANNEL = "example";
    protected String TAG = MainApplication.class.getSimpleName();
    /**
     * The three screen fields are filled once by initScreenSize during onCreate and stay zero
     * until then. They keep the values from startup.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    private boolean isAidl;

    public boolean isAidl() {
        return isAidl;
    }

    public void setAidl(boolean aidl) {
        isAidl = aidl;
    }

    /**
     * Static access to the instance saved in onCreate, so callers need no Context.
     */
    public static MainApplication getInstance() {
        return mainApplication;
    }

    /**
     * 是否清除数据重新启动
     */
    public boolean isReStart = false;

    /**
     * Reads the flag that clearData sets to true before it wipes stored data.
     */
    public boolean getReStart() {
        return this.isReStart;
    }

    public void setIsReStart(boolean bean) {
        isReStart = bean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init steps, so any getInstance call made while they run returns this
        // object rather than null.
        mainApplication = this;
        initServerUrl();//host替换
        initScreenSize();//屏幕信息
        initGooglePlace();//Google地图
        initFace();//人脸识别
        initDeviceInfo();//设备信息
        QMUISwipeBackActivityManager.init(this);
        LogUtil.d("===应用初始化进入===");
    }

    @TargetApi(9)
    protected void setStrictMode() {
        // Allows every operation on the calling thread, disk and network included, and logs each
        // VM-level violation instead of crashing.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }

    /**
     * 以分包的方式装方法
     *
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super so classes in secondary dex files can load before onCreate
        // and its SDK setup run.
        MultiDex.install(base);
    }

    private void initServerUrl() {
        // Each URL is read through SPUtil and the same value is written back, so the stored entry
        // ends up holding whatever the getter returned.
        String url = SPUtil.getBaseUrl();
        SPUtil.setBaseUrl(url);
        String url2 = SPUtil.getBaseH5Url();
        SPUtil.setBaseH5Url(url2);
    }

    private String initDeviceInfo() {
        // Builds a JSON object with Brand, Model and Serial keys and logs it. onCreate ignores the
        // returned string.
        Map<String, String> infos = new HashMap<String, String>();
        infos.put("Brand", DeviceUtils.getDeviceBrand());
        infos.put("Model", DeviceUtils.getDeviceModel());
        infos.put("Serial", DeviceUtils.getDeviceSerial());
        String deviceInfo = JSON.toJSONString(infos);
        L.e("deviceInfo==>" + deviceInfo);
        return deviceInfo;
    }

    private void initFace() {
        // The SDK is initialized with the Config license before setFaceConfig asks it for a
        // tracker, so this order must stay.
        FaceSDKManager.getInstance().init(this, Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }

    private void setFaceConfig() {
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);

        // Tuning for the shared tracker: blur threshold 0.5, an Euler-angle limit of 45 on each of
        // the three axes, minimum face size 100 and non-face score 0.6. Quality checking is on and
        // liveness checking is off.
        tracker.set_blur_thr(0.5f);
        tracker.set_illum_thr(40);//光照
        tracker.set_cropFaceSize(100);//crop图片大小
        tracker.set_eulur_angle_thr(45, 45, 45);
        tracker.set_min_face_size(100);
        tracker.set_notFace_thr(0.6f);//非人脸判定分数
        tracker.set_occlu_thr(0.5f);//遮挡阈值
        tracker.set_isCheckQuality(true);//检测人脸质量
        tracker.set_isVerifyLive(false);//活体校验

    }

    private void initGooglePlace() {
        String key = getString(R.string.google_maps_key);
        // Places may be initialized only once per process, so the guard skips the call if it
        // already ran.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), key);

        }
    }

    /**
     * Reads metrics from the application context, so the values do not depend on any activity.
     */
    private void initScreenSize() {
        Context mContext = getApplicationContext();
        DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;
        screenDensity = metric.density;
    }

    private String getOtherInfo() {
        // Builds a JSON string of the current department id, push token and login token.
        // curentDepId is added only when a department is stored.
        Map<String, String> infos = new HashMap<>();
        DeptListResponse bean = SPUtil.getCurentDept();
        if (bean != null) {
            infos.put("curentDepId", String.valueOf(bean.getDep_ID()));
        }
        infos.put("pushToken", SPUtil.getPushToken());
        String token = SPUtil.getToken();
        infos.put("token", token);
        return JSON.toJSONString(infos);
    }

    /**
     * Works in a fixed order: first copy every value to keep, then clear both stores, then write
     * the copies back. Reading after the clear would lose them.
     */
    public void clearData() {
        MainApplication.getInstance().setIsReStart(true);
        List<String> accountList = SPUtil.getAccountList();
        Map<String, String> savePass = new HashMap<>();
        // Copies each account's saved password into a map keyed by account, so a repeated account
        // keeps one entry.
        if (accountList.size() > 0) {
            for (String val : accountList) {
                String pass = SPUtil.getSavePassValue(val);
                savePass.put(val, pass);
            }
        }

        boolean savePassFlag = SPUtil.getSavePass();
        String localeTag = SPUtil.getLocaleStr();
        String url = SPUtil.getBaseUrl();
        String url2 = SPUtil.getBaseH5Url();
        boolean ocrTag = SPUtil.getOcrGuide();

        // Wipes shared preferences and the native cache. Only the values copied above are written
        // back; everything else, tokens and the current department included, is gone.
        SPUtil.clear(BaseApplication.getAppContext());
        NativeCacheHelper.get(BaseApplication.getAppContext()).clear();
        SPUtil.setAccountList(BaseApplication.getAppContext(), accountList);
        SPUtil.setLocale(BaseApplication.getAppContext(), localeTag);
        SPUtil.setSavePass(savePassFlag);
        SPUtil.setOcrGuide(ocrTag);
        SPUtil.setBaseUrl(url);
        SPUtil.setBaseH5Url(url2);

        // Writes each saved password back under its account key after the clear.
        if (!savePass.isEmpty()) {
            for (String key : savePass.keySet()) {
                SPUtil.setSavePassValue(key, savePass.get(key));
            }
        }


        // Closes every tracked activity, then starts the login route.
        BaseApplication.getAppContext().getActivityControl().finishiAll();
        RouterCenter.toLoginActivity();

    }

}
