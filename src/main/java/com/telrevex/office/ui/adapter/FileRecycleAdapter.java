/*
 * Binds each File to one item_file row: its name, a line with the last-modified time and size, its
 * path with the external-storage root replaced by a label, and an icon chosen from the extension.
 * The base adapter calls convert for each row it binds. convert registers rl_item_file for child
 * clicks, so the host screen's child-click listener receives taps on it, and getFileTypeImg turns
 * the path into a mipmap resource id.
 */
package com.telrevex.office.ui.adapter;

import android.content.Context;
import android.os.Environment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevex.office.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileRecycleAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private Context context;

    public FileRecycleAdapter(List<File> data, Context context) {
        super(R.layout.item_file, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        helper.getLayoutPosition();
        helper.addOnClickListener(R.id.rl_item_file);
        helper.setText(R.id.tv_item_file_name, item.getName());

        // "HH" is the 24-hour hour, so 01:05 and 13:05 print
        // differently.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        String date = format.format(new Date(item.lastModified()));
        // The kilobyte form uses integer division, so 1536 bytes prints as 1KB and 2048 as 2KB.
        String s = date + "　" + item.length() / 1024 + "KB";
        // Below 1024 bytes the kilobyte form would read 0KB, so the raw byte count replaces it;
        // 500 bytes prints as 500B.
        s = item.length() < 1024 ? date + "　" + item.length() + "B" : s;
        helper.setText(R.id.tv_item_file_msg, s);
        String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        // String.replace swaps every occurrence of the root path, not only a leading one; a path
        // outside external storage is shown unchanged.
        String defaultPath = item.getPath().replace(externalStoragePath, "文件位置：");
        helper.setText(R.id.tv_item_file_path, defaultPath);
        int fileTypeImg = getFileTypeImg(item.getPath());
        helper.setBackgroundRes(R.id.iv_item_file, fileTypeImg);
    }


    private int getFileTypeImg(String path) {
        int res;
        // The last dot in the whole path is used, so "/sdcard/a.b/notes" yields ".b/notes" and
        // gets the error icon.
        int dotIndex = path.lastIndexOf(".");
        // Files without an extension fall through to the error icon
        String substring = dotIndex < 0 ? "" : path.substring(dotIndex);
        // Lower-casing makes the match case-insensitive, so "Report.PDF" gets the pdf icon.
        switch (substring.toLowerCase()) {
            case ".ppt":
            case ".pptx":
                res = R.mipmap.icon_type_ppt;
                break;
            case ".doc":
            case ".docx":
                res = R.mipmap.icon_type_woed;
                break;
            case ".xls":
            case ".xlsx":
                res = R.mipmap.icon_type_excel;
                break;
            case ".pdf":
                res = R.mipmap.icon_type_pdf;
                break;
            case ".png":
            case ".jpeg":
            case ".jpg":
                res = R.mipmap.icon_type_img;
                break;
            case ".txt":
                res = R.mipmap.icon_type_txt;
                break;
            case ".html":
                res = R.mipmap.icon_type_html;
                break;
            default:
                res = R.mipmap.img_error;
                break;
        }
        return res;
    }
}
