package com.telrevex.office.utils;

import android.content.Intent;

import com.telrevex.office.App;
import com.telrevex.office.ui.activity.DoChangeActivity;
import com.telrevex.office.ui.activity.FileDetailActivity;

/**
 * Opens the screens of the jobs. It takes no Context: the screens are started from the application,
 * in a new task.
 */
public class JumpUtils {

    /**
     * A PDF picked and converted: mode 0 Word, 1 Excel, 2 PPT, 3 images, 4 HTML, 5 TXT, 20 compress,
     * 23 encrypt, 24 decrypt.
     */
    public static void goDoChange(int mode, String title) {
        goChange(mode, title, null);
    }

    /**
     * A file picked and made into a PDF: mode 10 Word, 11 Excel, 12 PPT, 13 image, 14 HTML, 15 TXT.
     */
    public static void goChangeToPdf(int mode, String title) {
        goChange(mode, title, null);
    }

    public static void goMerge() {
        goChange(DoChangeActivity.MODE_MERGE, "PDF合并", null);
    }

    /**
     * type 0: the photo at path made into a PDF; type 1: several images picked made into one PDF.
     */
    public static void goPhotoToPdf(int type, String path) {
        if (type == 0) {
            goChange(DoChangeActivity.MODE_PHOTO, "拍照转PDF", path);
        } else {
            goChange(DoChangeActivity.MODE_PHOTOS, "图片转PDF", path);
        }
    }

    public static void goTxtToPdf() {
        goChange(DoChangeActivity.MODE_TEXT, "文字转PDF", null);
    }

    public static void goFileDetail(String path) {
        Intent intent = new Intent(App.getInstance(), FileDetailActivity.class);
        intent.putExtra(FileDetailActivity.EXTRA_PATH, path);
        start(intent);
    }

    private static void goChange(int mode, String title, String path) {
        Intent intent = new Intent(App.getInstance(), DoChangeActivity.class);
        intent.putExtra(DoChangeActivity.EXTRA_MODE, mode);
        intent.putExtra(DoChangeActivity.EXTRA_TITLE, title);
        intent.putExtra(DoChangeActivity.EXTRA_PATH, path);
        start(intent);
    }

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
