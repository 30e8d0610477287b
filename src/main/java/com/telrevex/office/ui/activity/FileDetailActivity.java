/*
 * Shows one file's name and size and opens it in another app. The path comes from the EXTRA_PATH
 * intent extra, and initView turns it into the File that the open button later hands to a chooser
 * as a FileProvider content URI.
 */
package com.telrevex.office.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;

import java.io.File;

/**
 * One result file: its name and size, and a button that opens it with another app.
 */
public class FileDetailActivity extends BaseActivity<EmptyViewModel> {

    /**
     * Key of the path extra that initView reads; the screen that starts this one must put it.
     */
    public static final String EXTRA_PATH = "path";

    @BindView(R.id.tv_detail_name)
    TextView mNameText;
    @BindView(R.id.tv_detail_size)
    TextView mSizeText;
    private File file;

    @Override
    protected int layoutId() {
        return R.layout.activity_file_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        file = new File(getIntent().getStringExtra(EXTRA_PATH));
        mNameText.setText(file.getName());
        long size = file.length();
        // Under 1024 bytes the size shows in bytes, otherwise in whole KB rounded down by integer
        // division: 1536 bytes show as 1KB, and 1023 show as 1023B.
        mSizeText.setText("大小：" + (size < 1024 ? size + "B" : size / 1024 + "KB"));
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btn_detail_open)
    public void onClick(View view) {
        // getUriForFile throws when no provider with this authority covers the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        String name = file.getName();
        // The text after the last dot, lower-cased, is the extension. A name without a dot gives
        // lastIndexOf -1, so the whole name is looked up.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Lets the chosen app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(intent, "选择打开方式"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有能打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
