// Stand-in for FilePicker's me.rosuh.filepicker.config.FilePickerManager (a Kotlin object, hence
// INSTANCE): starts the picker and holds what was picked.
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    FilePickerConfig config;
    private List<String> dataList = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Activity activity) {
        config = new FilePickerConfig(activity);
        return config;
    }

    public FilePickerConfig getConfig() {
        return config;
    }

    /**
     * Paths picked the last time the picker returned RESULT_OK.
     */
    public List<String> obtainData() {
        return dataList;
    }

    public void saveData(List<String> paths) {
        dataList = new ArrayList<>(paths);
    }
}
