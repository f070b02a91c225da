/*
 * Shows an app-update prompt and runs the APK download from it. The caller fills the setters (URL,
 * version name, notes, time, size, forced flag) before showing. setUiBeforShow then copies them
 * into the bound views, starts a background size lookup when a URL is set, and builds a fresh
 * DownloadBean. The confirm button moves the download on according to the bean's status. Progress
 * and results come back through a listener on the main thread and are written to the confirm
 * button's label, using DOWNLOAD_MESSAGE to turn error codes into text. dismiss cancels all
 * downloads and the size task.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.download.library.DownloadException;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.flyco.animation.ZoomEnter.ZoomInTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.DownloadBean;
import com.alvolio.manage.util.FileUtils;
import com.alvolio.manage.util.StringUtils;

import java.io.File;

public class CustomAppUpdateDialog extends BaseDialog<CustomAppUpdateDialog> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.beta_upgrade_feature)
    TextView betaUpgradeFeature;
    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;

    /**
     * Built anew in each setUiBeforShow; it stays null until the dialog is first prepared, and
     * onViewClicked ignores confirm taps while it is null.
     */
    private DownloadBean mDownloadBean = null;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.apk_size)
    TextView apkSize;
    @BindView(R.id.imageview)
    ImageView imageview;

    /**
     * When true, setUiBeforShow removes the cancel button and restyles the confirm button, so the
     * dialog offers no "next time" choice.
     */
    boolean isMustUpdate = false;
    private String apkUrl = "";
    private String versionName = "";
    private String info = "";
    private String time = "";
    /**
     * Byte count shown until the network lookup returns; GetApkSizeTask overwrites it with the
     * fetched length.
     */
    private long size = 0 ;
    /**
     * Keyed by DownloadException codes; a code missing from this table makes get return null, and
     * that null is what lands on the button.
     */
    private SparseArray<String> DOWNLOAD_MESSAGE = new SparseArray<>(12);

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public boolean isMustUpdate() {
        return isMustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        isMustUpdate = mustUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public CustomAppUpdateDialog(Activity context) {
        super(context);
        // The message table is filled once per instance, before any download can report an error.
        initDownLoadMessage();
    }
    /**  初始化下载相关的提示语   */
    private void initDownLoadMessage(){
        // SparseArray keeps its keys sorted whatever the append order, so keys added out of order,
        // such as 1031 before 1027, still resolve.
        DOWNLOAD_MESSAGE.append(1024, "Network connection error . ");
        DOWNLOAD_MESSAGE.append(1025, "Response code non-200 or non-206 . ");
        DOWNLOAD_MESSAGE.append(1026, "Insufficient memory space . ");
        DOWNLOAD_MESSAGE.append(1031, "Shutdown . ");
        DOWNLOAD_MESSAGE.append(1027, "Download time is overtime . ");
        DOWNLOAD_MESSAGE.append(1030, "The user canceled the download . ");
        DOWNLOAD_MESSAGE.append(1040, "Resource not found . ");
        DOWNLOAD_MESSAGE.append(1028, "paused . ");
        DOWNLOAD_MESSAGE.append(1033, "IO Error . ");
        DOWNLOAD_MESSAGE.append(1283, "Service Unavailable . ");
        DOWNLOAD_MESSAGE.append(1032, "Too many redirects . ");
        DOWNLOAD_MESSAGE.append(1041, "Md5 check fails . ");
        DOWNLOAD_MESSAGE.append(512, "Download successful . ");
    }

    @Override
    public View onCreateView() {
        // Stretches the dialog to the full screen width and makes it enter with a zoom-from-top
        // animation.
        widthScale(1.0f);
        showAnim(new ZoomInTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_custom_app_update, null);
        // Binding fills the @BindView fields through CustomAppUpdateDialog_ViewBinding; every view
        // field is null until this runs, and setUiBeforShow depends on that order.
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The lookup is asynchronous, so the size line below first shows the setter's value and
        // onPostExecute replaces it later.
        if (StringUtils.isNotEmpty(apkUrl)){
            getApkSize();
        }
        tvTitle.setText(mContext.getString(R.string.new_version)+" "+versionName);
        updateTime.setText(time);
        apkSize.setText(FileUtils.formatFileSize(size));
        betaUpgradeFeature.setText(info);
        itemCancel.setText(mContext.getString(R.string.next_time));
        itemSure.setText(mContext.getString(R.string.update_now));
        if (isMustUpdate){
            itemCancel.setVisibility(View.GONE);
            itemSure.setBackgroundResource(R.drawable.bg_update_force);
            itemSure.setTextColor(mContext.getResources().getColor(R.color.colorhome));
        }
        // Runs on every show and wipes the download directory, so a download from an earlier show
        // is not reused.
        generateDownloadBean();
    }

    /**
     * 构造下载对象
     */
    private void generateDownloadBean() {

        // The directory is deleted and recreated so each download starts in an empty folder before
        // manager.apk is written into it.
        final File apkDir = new File(mContext.getExternalCacheDir() + "/download/apk");
        FileUtils.deleteDir(apkDir);
        if (!apkDir.exists()) apkDir.mkdirs();


        mDownloadBean = new DownloadBean();
        // Targets manager.apk in the folder prepared above, together with the package name plus
        // ".fileProvider". It retries 4 times, uses Long.MAX_VALUE as its timeout, downloads in
        // parallel, forces a fresh download and opens the file automatically without an MD5 check.
        mDownloadBean.setContext(mContext)
                .setFile(new File(mContext.getExternalCacheDir() + "/download/apk/manager.apk"), mContext.getPackageName() + ".fileProvider").setEnableIndicator(true)
                .setRetry(4).addHeader("xx", "cookies")//模拟添加一个请求头
                .setDownloadTimeOut(Long.MAX_VALUE).setParallelDownload(true).autoOpenIgnoreMD5().setQuickProgress(true)
                .setForceDownload(true)
                .setUrl(apkUrl);
        // The callbacks are marked to run on the main thread, which is what lets them write to
        // itemSure directly.
        mDownloadBean.setDownloadListenerAdapter(new DownloadListenerAdapter() {
            @Override
            @DownloadingListener.MainThread
            public void onProgress(String url, long downloaded, long total, long speed) {
                super.onProgress(url, downloaded, total, speed);
                Log.i("ActivityThread", " progress:" + downloaded + " url:" + url);
                // Replaces the button label with "downloaded / total", each part formatted by
                // FileUtils.formatFileSize.
                itemSure.setText(FileUtils.formatFileSize(downloaded)+" / "+FileUtils.formatFileSize(total));
            }

            @Override
            @DownloadingListener.MainThread
            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                Log.i("ActivityThread", " path:" + path + " url:" + url+" length:"+new File(path.getPath()).length());
                // A null throwable means success: the label is set and the dialog closes, and that
                // dismiss in turn cancels all downloads.
                if (throwable == null) {
                    itemSure.setText(mContext.getString(R.string.has_complete));
                    dismiss();
                } else if (throwable instanceof DownloadException) {
                    DownloadException exception = (DownloadException) throwable;
                    // 1028: download paused
                    if (exception.getCode() == 1028) {
                        itemSure.setText(mContext.getString(R.string.continue_download));
                    }else {
                        // Any other code is looked up in DOWNLOAD_MESSAGE; a Throwable that is not
                        // a DownloadException leaves the label unchanged.
                        itemSure.setText(DOWNLOAD_MESSAGE.get(exception.getCode()));
                    }
                }
                // The return value is left to the adapter's default rather than decided here.
                return super.onResult(throwable, path, url, extra);
            }
        });
    }

    /**
     * Kept so that dismiss can cancel a lookup that is still running.
     */
    private GetApkSizeTask mGetApkSizeTask = null;

    private void getApkSize() {
        // Each call replaces the reference, so dismiss cancels only the most recent lookup.
        mGetApkSizeTask = new GetApkSizeTask();
        mGetApkSizeTask.execute(apkUrl);
    }

    /**
     * 获取apk文件大小任务
     */
    private class GetApkSizeTask extends AsyncTask<String, Void, Long> {

        @Override
        protected Long doInBackground(String... url) {
            long fileLength = 0;
            try {
                fileLength = FileUtils.getFileLengthNetwork(apkUrl, false);
            } catch (Exception e) {
                Log.e("CustomAppUpdateDialog", "get apk size failed", e);
                // Any exception becomes a null result, which onPostExecute treats as an unknown
                // size.
                return null;
            }

            return fileLength;
        }

        @Override
        protected void onPostExecute(Long result) {
            if (result == null) {
                // setUiBeforShow already showed the default 0, which is not the real size.
                if (null != apkSize) apkSize.setText("");
                return;
            }
            // The field is updated even when the view is gone, so getSize returns the fetched
            // length afterwards.
            size = result ;
            // A result can arrive after the dialog has closed; the guard skips writing to the view
            // when it is null.
            if (null != apkSize&&mContext != null) {
                apkSize.setText(FileUtils.formatFileSize(size));
            }
        }
    }

    @OnClick({R.id.item_cancel, R.id.item_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_cancel:
                dismiss();
                break;
            case R.id.item_sure:
                if (mDownloadBean == null) return;
                // Status 1000 enqueues the bean, 1002 pauses it by URL, 1003 resumes it, and 1001
                // and 1005 do nothing. Every other status is handled as finished: the button is
                // disabled and the dialog closes.
                if (mDownloadBean.getStatus() == 1000) {
                    DownloadImpl.getInstance().enqueue(mDownloadBean);
                } else if (mDownloadBean.getStatus() == 1001) {
                    // no action for this status
                } else if (mDownloadBean.getStatus() == 1002) {
                    final DownloadBean pause = DownloadImpl.getInstance().pause(mDownloadBean.getUrl());
                    // When pause returns null, the label is left as it is.
                    if (pause != null) {
                        itemSure.setText(mContext.getString(R.string.continue_download));
                    }
                } else if (mDownloadBean.getStatus() == 1003) {
                    DownloadImpl.getInstance().resume(mDownloadBean.getUrl());
                } else if (mDownloadBean.getStatus() == 1005) {
                    // no action for this status
                } else {
                    itemSure.setText(mContext.getString(R.string.has_complete));
                    itemSure.setEnabled(false);
                    dismiss();
                }
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels everything queued in the shared DownloadImpl instance, not only this dialog's
        // download, and does so on every dismiss, including the success path in onResult.
        DownloadImpl.getInstance().cancelAll();
        if (null != mGetApkSizeTask&&!mGetApkSizeTask.isCancelled()) {
            // Once an AsyncTask is cancelled, onPostExecute is not called, so a late size result
            // never reaches the view.
            mGetApkSizeTask.cancel(true);
        }
    }
}
