// Stand-in for PictureSelector 2.x's picker screen (com.luck.picture.lib.PictureSelectorActivity): a grid of the
// device's images (or videos) from the MediaStore, with a camera cell; or straight to the camera. The picked media,
// cropped and compressed as asked, go back as the result (PictureSelector.putIntentResult).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    private static final int REQUEST_CAMERA = 909;
    private static final String STATE_CAMERA_URI = "picture_camera_uri";

    private PictureSelectionConfig mConfig;
    private final List<LocalMedia> mMedia = new ArrayList<>();
    private final List<Uri> mUris = new ArrayList<>();
    private final List<LocalMedia> mSelected = new ArrayList<>();
    private Uri mCameraUri;
    private GridView mGrid;
    private TextView mTvOk;
    private GridAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mConfig = (PictureSelectionConfig) getIntent().getSerializableExtra(PictureConfig.EXTRA_CONFIG);
        if (mConfig == null) {
            mConfig = new PictureSelectionConfig();
        }
        if (mConfig.themeStyleId != 0) {
            setTheme(mConfig.themeStyleId);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }
        if (mConfig.camera) {
            if (savedInstanceState == null) {
                startCamera();
            }
            return;
        }
        // Only one grid of the whole store is shown, with no album list and no preview screen,
        // unlike PictureSelector's picker, which lets the user switch folders and preview media
        // before confirming.
        setContentView(R.layout.picture_selector_activity);
        findViewById(R.id.picture_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mTvOk = findViewById(R.id.picture_tv_ok);
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.size() >= Math.max(1, mConfig.minSelectNum)) {
                    finishWith(mSelected);
                }
            }
        });
        mTvOk.setVisibility(mConfig.selectionMode == PictureConfig.SINGLE ? View.GONE : View.VISIBLE);
        mGrid = findViewById(R.id.picture_grid);
        mGrid.setNumColumns(mConfig.imageSpanCount);
        mAdapter = new GridAdapter();
        mGrid.setAdapter(mAdapter);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mConfig.isCamera && position == 0) {
                    startCamera();
                } else {
                    toggle(mMedia.get(position - cameraCells()));
                }
            }
        });
        loadMedia();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /**
     * Lists the store's images (or videos), newest first, and marks the ones passed in as selected.
     */
    private void loadMedia() {
        Uri store = storeUri();
        Cursor cursor = getContentResolver().query(store, new String[]{MediaStore.MediaColumns._ID,
                        MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    LocalMedia media = new LocalMedia(cursor.getString(1), cursor.getString(2));
                    mMedia.add(media);
                    mUris.add(ContentUris.withAppendedId(store, cursor.getLong(0)));
                    if (mConfig.selectionPaths.contains(media.getPath())) {
                        mSelected.add(media);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        findViewById(R.id.picture_tv_empty).setVisibility(mMedia.isEmpty() && !mConfig.isCamera
                ? View.VISIBLE : View.GONE);
        refresh();
    }

    private void toggle(LocalMedia media) {
        if (mConfig.selectionMode == PictureConfig.SINGLE) {
            List<LocalMedia> one = new ArrayList<>();
            one.add(media);
            finishWith(one);
            return;
        }
        if (mSelected.contains(media)) {
            mSelected.remove(media);
        } else if (mSelected.size() >= mConfig.maxSelectNum) {
            Toast.makeText(this, getString(R.string.picture_message_max_num, mConfig.maxSelectNum),
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(media);
        }
        refresh();
    }

    private void refresh() {
        mTvOk.setText(mSelected.isEmpty() ? getString(R.string.picture_done)
                : getString(R.string.picture_done_num, mSelected.size(), mConfig.maxSelectNum));
        mAdapter.notifyDataSetChanged();
    }

    private void startCamera() {
        Intent intent;
        if (PictureMimeType.isVideo(mConfig.mimeType)) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, mConfig.videoQuality);
            if (mConfig.recordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mConfig.recordVideoSecond);
            }
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo goes to a new media store entry; without one the camera returns only a small bitmap.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (mCameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            }
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            if (mCameraUri != null) {
                getContentResolver().delete(mCameraUri, null, null);
                mCameraUri = null;
            }
            if (mConfig.camera) {
                cancel();
            }
            return;
        }
        LocalMedia media;
        try {
            media = cameraResult(data);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            if (mConfig.camera) {
                cancel();
            }
            return;
        }
        if (mConfig.camera || mConfig.selectionMode == PictureConfig.SINGLE) {
            List<LocalMedia> one = new ArrayList<>();
            one.add(media);
            finishWith(one);
            return;
        }
        mMedia.add(0, media);
        mUris.add(0, Uri.fromFile(new File(media.getPath())));
        if (mSelected.size() < mConfig.maxSelectNum) {
            mSelected.add(media);
        }
        refresh();
    }

    private LocalMedia cameraResult(Intent data) throws IOException {
        if (PictureMimeType.isVideo(mConfig.mimeType)) {
            return new LocalMedia(PictureFileUtils.getPath(this, data.getData(), ".mp4"), "video/mp4");
        }
        if (mCameraUri != null) {
            String path = PictureFileUtils.getPath(this, mCameraUri, ".jpg");
            mCameraUri = null;
            return new LocalMedia(path, "image/jpeg");
        }
        Bitmap bitmap = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap == null) {
            throw new IOException("no photo");
        }
        return new LocalMedia(PictureFileUtils.saveBitmap(this, bitmap, "IMG_", 100), "image/jpeg");
    }

    /**
     * Crops (to the aspect ratio, when one was given) and compresses the picked images as asked, then returns them.
     */
    private void finishWith(List<LocalMedia> picked) {
        List<LocalMedia> result = new ArrayList<>();
        for (LocalMedia media : picked) {
            boolean image = media.getPictureType() == null || media.getPictureType().startsWith("image");
            try {
                String source = media.getPath();
                if (image && mConfig.enableCrop && mConfig.aspectRatioX > 0 && mConfig.aspectRatioY > 0) {
                    // The largest centred part with the ratio is cut out at once, with no screen
                    // for the user, unlike PictureSelector, which opens its uCrop screen so the
                    // user can choose the area.
                    media.setCutPath(PictureFileUtils.crop(this, source, mConfig.aspectRatioX, mConfig.aspectRatioY));
                    media.setCut(true);
                    source = media.getCutPath();
                }
                if (image && mConfig.isCompress) {
                    media.setCompressPath(PictureFileUtils.compress(this, source, mConfig.minimumCompressSize));
                    media.setCompressed(true);
                }
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            result.add(media);
        }
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private Uri storeUri() {
        return PictureMimeType.isVideo(mConfig.mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    private int cameraCells() {
        return mConfig.isCamera ? 1 : 0;
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMedia.size() + cameraCells();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraCells() ? null : mMedia.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.picture_grid_item, parent, false);
            int size = mGrid.getColumnWidth() > 0 ? mGrid.getColumnWidth() : parent.getWidth() / mConfig.imageSpanCount;
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView picture = view.findViewById(R.id.picture_iv_picture);
            TextView camera = view.findViewById(R.id.picture_tv_camera);
            TextView check = view.findViewById(R.id.picture_tv_check);
            if (position < cameraCells()) {
                Glide.with(PictureSelectorActivity.this).clear(picture);
                picture.setImageDrawable(null);
                camera.setVisibility(View.VISIBLE);
                check.setVisibility(View.GONE);
                return view;
            }
            camera.setVisibility(View.GONE);
            int index = position - cameraCells();
            int number = mSelected.indexOf(mMedia.get(index));
            check.setVisibility(number >= 0 ? View.VISIBLE : View.GONE);
            check.setText(String.valueOf(number + 1));
            if (mConfig.overrideWidth > 0 && mConfig.overrideHeight > 0) {
                Glide.with(PictureSelectorActivity.this).load(mUris.get(index))
                        .override(mConfig.overrideWidth, mConfig.overrideHeight).centerCrop().into(picture);
            } else {
                Glide.with(PictureSelectorActivity.this).load(mUris.get(index)).centerCrop().into(picture);
            }
            return view;
        }
    }
}
