// Stand-in for FilePicker's picker screen: lists external storage, folders first, and returns
// the tapped file through FilePickerManager.obtainData().
package me.rosuh.filepicker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;

public class FilePickerActivity extends AppCompatActivity {
    private static final String PARENT = "..";

    private FilePickerConfig mConfig;
    private File mRoot;
    private File mCurrentDir;
    private final List<File> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mPathView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mConfig = FilePickerManager.INSTANCE.getConfig();
        if (mConfig != null && mConfig.getThemeId() != 0) {
            setTheme(mConfig.getThemeId());
        }
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mPathView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mPathView.setPadding(padding, padding / 2, padding, padding / 2);
        root.addView(mPathView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFileClick(mFiles.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        mRoot = Environment.getExternalStorageDirectory();
        showDir(mRoot);
    }

    private void onFileClick(File file) {
        if (file.isDirectory()) {
            showDir(file);
            return;
        }
        FilePickerManager.INSTANCE.saveData(Collections.singletonList(file.getAbsolutePath()));
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Lists a folder: a ".." entry below the root, then folders, then the files the config
     * accepts, each group by name.
     */
    private void showDir(File dir) {
        mCurrentDir = dir;
        mFiles.clear();
        List<String> names = new ArrayList<>();
        if (!dir.equals(mRoot) && dir.getParentFile() != null) {
            mFiles.add(dir.getParentFile());
            names.add(PARENT);
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File child : children) {
                if (child.isHidden()) {
                    continue;
                }
                if (child.isDirectory() || mConfig == null || mConfig.accept(child.getName())) {
                    mFiles.add(child);
                    names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
                }
            }
        }
        mPathView.setText(dir.getAbsolutePath());
        mAdapter.clear();
        mAdapter.addAll(names);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (mCurrentDir != null && !mCurrentDir.equals(mRoot) && mCurrentDir.getParentFile() != null) {
            showDir(mCurrentDir.getParentFile());
            return;
        }
        super.onBackPressed();
    }
}
