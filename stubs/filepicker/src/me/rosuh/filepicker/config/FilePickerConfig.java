// Stand-in for FilePicker's me.rosuh.filepicker.config.FilePickerConfig: the options of one
// picker run, set in a chain that ends with forResult.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.FilePickerActivity;
import me.rosuh.filepicker.filetype.FileType;

public class FilePickerConfig {
    private final Activity activity;
    private int themeId = 0;
    private final List<FileType> fileTypes = new ArrayList<>();
    private boolean autoFilter = false;
    // Kept as set; the picker here always returns the one file tapped, which is how the app
    // configures it (one file, single choice, no check boxes).
    private int maxSelectable = Integer.MAX_VALUE;
    private boolean singleChoice = false;
    private boolean showCheckBox = true;

    FilePickerConfig(Activity activity) {
        this.activity = activity;
    }

    public FilePickerConfig setTheme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /**
     * With autoFilter, only folders and files of these types are listed.
     */
    public FilePickerConfig registerFileType(List<FileType> types, boolean autoFilter) {
        fileTypes.clear();
        fileTypes.addAll(types);
        this.autoFilter = autoFilter;
        return this;
    }

    public FilePickerConfig maxSelectable(int max) {
        this.maxSelectable = max;
        return this;
    }

    public FilePickerConfig enableSingleChoice() {
        this.singleChoice = true;
        return this;
    }

    public FilePickerConfig showCheckBox(boolean show) {
        this.showCheckBox = show;
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), requestCode);
    }

    public int getThemeId() {
        return themeId;
    }

    /**
     * Whether a file is listed: every file without a filter, else only the registered types.
     */
    public boolean accept(String fileName) {
        if (!autoFilter || fileTypes.isEmpty()) {
            return true;
        }
        for (FileType type : fileTypes) {
            if (type.verify(fileName)) {
                return true;
            }
        }
        return false;
    }
}
