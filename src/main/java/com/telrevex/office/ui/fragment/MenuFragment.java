/*
 * Drives the tools menu: three two-column grids of conversion and PDF tools, plus three shortcut
 * rows for camera capture, photo scanning and text-to-PDF. initData fills each grid with MenuItem
 * entries and a child-click listener that maps the tapped position to a numeric code and a title
 * for JumpUtils. The shortcut rows first request both storage permissions through RxPermissions.
 * If both are granted they start the chosen flow; if not, a dialog offers the app's settings
 * screen. A camera capture writes to tempPath, and onActivityResult later passes that path on, so
 * the field must hold it from launch until the result arrives.
 */
package com.telrevex.office.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseFragment;
import com.telrevex.office.bean.MenuItem;
import com.telrevex.office.ui.activity.login.StartActivity;
import com.telrevex.office.ui.adapter.MenuToolsRecycleAdapter;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseFragment<EmptyViewModel> {

    private static final int PERMISSION_REQUEST_CODE = 10;
    @BindView(R.id.rv_menu_file)
    RecyclerView mFileRecycle;
    @BindView(R.id.rv_menu_pdf_to)
    RecyclerView mPdfToRecycle;
    @BindView(R.id.rv_menu_to_pdf)
    RecyclerView mToPdfRecycle;
    private MenuToolsRecycleAdapter mPdfToAdapter;
    private MenuToolsRecycleAdapter mToPdfAdapter;
    private MenuToolsRecycleAdapter mFileAdapter;
    /**
     * Path of the file the camera app is asked to write; set in onClick just before the capture
     * starts and read back in onActivityResult.
     */
    private String tempPath;

    /**
     * Request codes let onActivityResult tell which launched activity is returning its result.
     */
    private final int REQUEST_CODE_IMAGE = 0;
    private final int REQUEST_CODE_CAMERA = 1;
    /**
     * Set in initData and read by onClick, so it must be filled before the shortcut rows are
     * tapped.
     */
    private String[] permissions;


    @Override
    protected int layoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        List<MenuItem> pdfToList = new ArrayList<>();
        pdfToList.add(new MenuItem("转成Word", R.mipmap.icon_word));
        pdfToList.add(new MenuItem("转成表格", R.mipmap.icon_excel));
        pdfToList.add(new MenuItem("转成PPT", R.mipmap.icon_ppt));
        pdfToList.add(new MenuItem("转成图片", R.mipmap.icon_img));
        pdfToList.add(new MenuItem("转成TXT", R.mipmap.icon_txt));
        pdfToList.add(new MenuItem("转成Html", R.mipmap.icon_html));

        // Each grid pairs a MenuToolsRecycleAdapter with a two-column GridLayoutManager; the list
        // order fixes the positions that the listener's switch relies on.
        mPdfToAdapter = new MenuToolsRecycleAdapter(pdfToList, getActivity());
        mPdfToRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mPdfToRecycle.setAdapter(mPdfToAdapter);
        mPdfToAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!checkFileManger())
                    return;
                // Only a click on the ll_menu_item child starts a tool; clicks on other child
                // views of the row are ignored.
                if (view.getId() == R.id.ll_menu_item) {
                    // The first four positions send their own index as the code, but the TXT item
                    // at position 4 sends 5 and the Html item at position 5 sends 4, so reordering
                    // pdfToList means updating these cases as well.
                    switch (position) {
                        case 0:
                            JumpUtils.goDoChange(0, "pdf转成Word");
                            break;
                        case 1:
                            JumpUtils.goDoChange(1, "pdf转成表格");
                            break;
                        case 2:
                            JumpUtils.goDoChange(2, "pdf转成PPT");
                            break;
                        case 3:
                            JumpUtils.goDoChange(3, "pdf转成图片");
                            break;
                        case 4:
                            JumpUtils.goDoChange(5, "转成TXT");
                            break;
                        case 5:
                            JumpUtils.goDoChange(4, "转成Html");
                            break;
                    }
                }
            }
        });


        // The order here must match the switch below, where position n sends code 10 + n, from
        // Word at 10 to TXT at 15.
        List<MenuItem> toPdfList = new ArrayList<>();
        toPdfList.add(new MenuItem("Word转PDF", R.mipmap.icon_word));
        toPdfList.add(new MenuItem("表格转PDF", R.mipmap.icon_excel));
        toPdfList.add(new MenuItem("PPT转PDF", R.mipmap.icon_ppt));
        toPdfList.add(new MenuItem("图片转PDF", R.mipmap.icon_img));
        toPdfList.add(new MenuItem("Html转PDF", R.mipmap.icon_html));
        toPdfList.add(new MenuItem("TXT转PDF", R.mipmap.icon_txt));
        mToPdfAdapter = new MenuToolsRecycleAdapter(toPdfList, getActivity());
        mToPdfRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mToPdfRecycle.setAdapter(mToPdfAdapter);
        mToPdfAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!checkFileManger())
                    return;
                if (view.getId() == R.id.ll_menu_item) {
                    switch (position) {
                        case 0:
                            JumpUtils.goChangeToPdf(10, "Word转PDF");
                            break;
                        case 1:
                            JumpUtils.goChangeToPdf(11, "表格转PDF");
                            break;
                        case 2:
                            JumpUtils.goChangeToPdf(12, "PPT转PDF");
                            break;
                        case 3:
                            JumpUtils.goChangeToPdf(13, "图片转PDF");
                            break;
                        case 4:
                            JumpUtils.goChangeToPdf(14, "Html转PDF");
                            break;
                        case 5:
                            JumpUtils.goChangeToPdf(15, "TXT转PDF");
                            break;
                    }
                }
            }
        });


        List<MenuItem> fileList = new ArrayList<>();
        fileList.add(new MenuItem("PDF压缩", R.mipmap.icon_pdf_scale));
        fileList.add(new MenuItem("PDF提取文字", R.mipmap.icon_ppt_txt));
        fileList.add(new MenuItem("PDF合并", R.mipmap.icon_ppt_add));
        fileList.add(new MenuItem("PDF加密", R.mipmap.icon_pdf_lock));
        fileList.add(new MenuItem("PDF解密", R.mipmap.icon_pdf_lock));
        mFileAdapter = new MenuToolsRecycleAdapter(fileList, getActivity());
        mFileRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mFileRecycle.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!checkFileManger())
                    return;
                if (view.getId() == R.id.ll_menu_item) {
                    // Items 0, 1, 3 and 4 go to goDoChange with codes 20, 5, 23 and 24, while item
                    // 2 opens the merge screen; code 5 is also the one the PDF-to-TXT item sends.
                    switch (position) {
                        case 0:
                            JumpUtils.goDoChange(20, "PDF压缩");
                            break;
                        case 1:
                            JumpUtils.goDoChange(5, "PDF提取文字");
                            break;
                        case 2:
                            JumpUtils.goMerge();
                            break;
                        case 3:
                            JumpUtils.goDoChange(23, "PDF加密");
                            break;
                        case 4:
                            JumpUtils.goDoChange(24, "PDF解密");
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
    }


    @OnClick({R.id.rl_take_photo, R.id.rl_scan_photo, R.id.rl_txt_to_pdf})
    public void onClick(View view) {
        // Permissions are requested on every tap; RxPermissions emits true only when both are
        // granted, so one refusal leads to the settings dialog instead.
        new RxPermissions(this)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        switch (view.getId()) {
                            case R.id.rl_take_photo:
                                if (!checkFileManger())
                                    return;
                                Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The target file is named by the current time in milliseconds, so
                                // each capture gets its own file unless two start in the same
                                // millisecond.
                                tempPath = FileUtil.getRootPath() + System.currentTimeMillis() + ".jpg";
                                File file = new File(tempPath);
                                // getUriForFile throws unless the manifest declares a FileProvider
                                // with the package name plus ".fileprovider" as its authority and
                                // a path that covers FileUtil.getRootPath().
                                Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
                                intent2.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                // The write grant lets the camera app save into the URI that
                                // EXTRA_OUTPUT points at.
                                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                                break;
                            case R.id.rl_scan_photo:
                                if (!checkFileManger())
                                    return;
                                // Scanning opens the photo-to-PDF flow with mode 1 and no path,
                                // while a finished capture uses mode 0 with tempPath.
                                JumpUtils.goPhotoToPdf(1, "");
                                break;
                            case R.id.rl_txt_to_pdf:
                                if (!checkFileManger())
                                    return;
                                JumpUtils.goTxtToPdf();
                                break;
                        }
                    } else {
                        showGoSettingDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues; a cancelled capture leaves tempPath set but starts nothing.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            JumpUtils.goPhotoToPdf(0, tempPath);
        } else if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picked image's URI is queried and its DATA column is only logged;
            // getColumnIndexOrThrow throws if the provider has no such column.
            Uri uri = data.getData();
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                LogUtils.d(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)));
            }
        }
    }


    CustomDialog customDialog;

    private void showGoSettingDialog() {
        // The library's style setting is a static field, so the value assigned here remains after
        // this dialog closes.
        DialogSettings.style = 2;
        SelectDialog.show(getActivity(), "温馨提示", "使用本软件前需要开启存储权限，请去设置界面开启", "去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirm button opens the app's detail settings page, where the user can turn
                // on storage permission by hand.
                Intent intent = StartActivity.getAppDetailSettingIntent(getActivity());
                startActivity(intent);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            // Cancel only closes the dialog, and setCanCancel(true) also lets the dialog be
            // dismissed without either button.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCanCancel(true);
    }

    /**
     * Returns true in every case, so each caller's early return is never taken and every click
     * goes ahead.
     */
    private boolean checkFileManger() {
        return true;
    }
}
