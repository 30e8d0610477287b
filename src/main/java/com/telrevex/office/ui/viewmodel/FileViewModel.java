/*
 * Lists the jobs' result files for the tasks tab, read from disk on each call.
 */
package com.telrevex.office.ui.viewmodel;

import android.app.Application;

import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.utils.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The jobs' results for the tasks tab.
 */
public class FileViewModel extends BaseViewModel {

    public FileViewModel(Application application) {
        super(application);
    }

    /**
     * The files under FileUtil.getCreateFilePath(), oldest first.
     */
    public File[] getAllDataFileName() {
        File[] files = new File(FileUtil.getCreateFilePath()).listFiles(File::isFile);
        // listFiles gives null when the directory is missing or cannot be read; callers get an
        // empty array instead.
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        return files;
    }
}
