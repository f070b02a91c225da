/*
 * Shows a horizontally paging list of images and, when closed, reports which image is on screen so
 * that a shared-element return transition can land on it. initView reads a ScaleImageBean from the
 * intent, builds an adapter over its URLs and scrolls to the starting index, while a customised
 * PagerSnapHelper updates curentPosition as the user swipes. Glide callbacks in ImgAdapter restart
 * the postponed enter transition. Tapping an image or going back runs doOnBackPressed, which
 * remaps the shared element before finishAfterTransition returns the final index.
 */
package com.alvolio.manage.activity.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/scale/image2/activity")
public class ScaleImageActivity2 extends BaseVcActivity {
    public static final String IMG_CURRENT_POSITION = "IMG_CURRENT_POSITION";

    private ScaleImageBean scaleImageBean = null;
    /**
     * enterPosition stays at the index the screen opened on, while curentPosition follows the
     * snapped page; comparing the two decides both the shared-element remap and the result extra.
     */
    private int curentPosition = 0;
    private int enterPosition;
    private List<String> imageUrls = new ArrayList<>();

    @BindView(R.id.rv_preview)
    RecyclerView rvPreview;

    private ImgAdapter imgAdapter;
    private PagerSnapHelper snapHelper;

    @Override
    protected String getCurentPageName() {
        return "图片缩放";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale_image2;
    }

    @Override
    protected void initTitle() {
        statusBarColor = R.color.black;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .autoDarkModeEnable(true);
        mImmersionBar.init();
    }

    @Override
    protected void initView() {
        // Holds the enter animation until an image has loaded or failed (see the Glide listener
        // below), so the shared element does not animate into an empty view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
        }
        scaleImageBean = (ScaleImageBean) getIntent().getSerializableExtra("K_SCALE_IMAGE_LIST");
        // Without the bean, imageUrls keeps its empty list, no adapter is set and both positions
        // stay 0.
        if (scaleImageBean != null) {
            enterPosition = scaleImageBean.getCurentPosition();
            curentPosition = enterPosition;

            imageUrls = scaleImageBean.getImageUrls();
        }

        // Both overrides record the page the snap helper settles on. A fling reports its target
        // position, and an idle snap reports the chosen child view converted to its adapter index.
        // For example, flinging forward from index 2 records 3.
        snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                curentPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                return curentPosition;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                View snapView = super.findSnapView(layoutManager);
                if (snapView != null) {
                    curentPosition = layoutManager.getPosition(snapView);
                }
                return snapView;
            }
        };
        snapHelper.attachToRecyclerView(rvPreview);

        if (imageUrls != null && imageUrls.size() > 0) {
            imgAdapter = new ImgAdapter(imageUrls);
            rvPreview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            rvPreview.setAdapter(imgAdapter);
            // Gives the adapter the RecyclerView it needs for getViewByPosition, which
            // doOnBackPressed uses to find the exit view.
            imgAdapter.bindToRecyclerView(rvPreview);

            // Jumps straight to the opening image. curentPosition already holds the same index, so
            // a close without swiping counts as unchanged.
            rvPreview.scrollToPosition(enterPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void back(View view) {
        closeActivity();
    }

    @Override
    public void doOnBackPressed() {
        View exitView;
        // The callback is replaced only when the user swiped away from the opening image;
        // otherwise the mapping made on entry is kept for the return animation.
        if (enterPosition != curentPosition) {//位置改变

            //找到当前位置的共享View
            exitView = imgAdapter.getViewByPosition(curentPosition, R.id.iv_img);

            //关闭时将共享元素重新映射为当前位置的View
            ActivityCompat.setEnterSharedElementCallback(this, new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // Clear the previously saved mappings.
                    names.clear();
                    sharedElements.clear();

                    //and place the CURRENT view.
                    names.add(ViewCompat.getTransitionName(exitView));
                    sharedElements.put(ViewCompat.getTransitionName(exitView), exitView);
                }
            });
        }
        super.doOnBackPressed();
    }

    @Override
    public void finishAfterTransition() {
        Intent intent = new Intent();
        // -1 tells the caller the position did not change. If the screen opened at 1 and was
        // swiped to 3, the extra carries 3.
        if (enterPosition == curentPosition) {
            //位置不变
            intent.putExtra(IMG_CURRENT_POSITION, -1);
        } else {
            intent.putExtra(IMG_CURRENT_POSITION, curentPosition);
        }
        setResult(RESULT_OK, intent);

        super.finishAfterTransition();
    }

    private void closeActivity() {
        doOnBackPressed();
    }

    /**
     * Binds each URL into an item_img row. The ImageView loaded here is also the shared element
     * that doOnBackPressed looks up by id.
     */
    class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImgAdapter(List<String> data) {
            super(R.layout.item_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_img);

            RequestOptions options =
                    new RequestOptions()
                            .placeholder(ImageLoaderHelper.IMG_ERROR_DEFAULT_WIDTH)
                            .error(ImageLoaderHelper.IMG_ERROR_DEFAULT_WIDTH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Both callbacks return false so Glide still shows the drawable or the error
            // placeholder itself. They resume the postponed transition whether the load succeeds
            // or fails, so a broken URL cannot keep the screen waiting.
            Glide.with(mContext).load(item).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startPostponedEnterTransition();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startPostponedEnterTransition();
                    }
                    return false;
                }
            }).into(imageView);

            // Tapping any image closes the viewer the same way as the back action.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeActivity();
                }
            });
        }
    }
}
