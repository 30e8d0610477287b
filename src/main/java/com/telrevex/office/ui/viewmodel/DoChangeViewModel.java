/*
 * Runs document conversions and PDF operations off the main thread and reports their outcome to
 * observers through two LiveData fields. Each public method hands its work to
 * AppExecutors.runNetworkIO, except imgsToPdf, which runs on the caller's thread. Local jobs call
 * the Aspose or PdfUtils helpers with an output path built from FileUtil.getCreateFilePath(), a
 * time stamp from getTime and the source's file name. changeByService instead uploads the file to
 * the server, downloads the converted result and streams it to disk through writeResponseToDisk
 * and writeFileFromIS. Methods differ in what they post: some post only a boolean, some only the
 * output path, some both.
 */
package com.telrevex.office.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.telrevex.office.AppExecutors;
import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.net.HttpApiService;
import com.telrevex.office.net.HttpUtils;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.res.ChangeFileRes;
import com.telrevex.office.utils.AsposeExcelUtils;
import com.telrevex.office.utils.AsposePdfUtils;
import com.telrevex.office.utils.AsposePptUtils;
import com.telrevex.office.utils.AsposeWordUtils;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.LogUtils;
import com.telrevex.office.utils.PdfUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoChangeViewModel extends BaseViewModel {
    //任务执行

    public DoChangeViewModel(Application application) {
        super(application);
    }

    /**
     * Receives true when a job finishes without error and false when it fails. Several converters
     * post false here on failure but report success only through taskFileLiveData.
     */
    public final MutableLiveData<Boolean> taskLiveData = new MutableLiveData<>();

    /**
     * Receives the output path of a finished job. wordToPdf, pptToPdf, htmlToPdf, txtToPdf and
     * imgToPdf report success only here, so observers that need the result must watch this field
     * as well.
     */
    public final MutableLiveData<String> taskFileLiveData = new MutableLiveData<>();

    public void pdfToImage(Context context, String pdf){
        AppExecutors.runNetworkIO(() -> {
            try {
                // No extension is appended here, unlike the other converters, so the name is just
                // folder + time stamp + source name.
                AsposePdfUtils.pdfToImage(context, pdf,FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(pdf));
                taskLiveData.postValue(true);
            } catch (Throwable throwable) {
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    public void pdfToWord(Context context, String pdf){
        AppExecutors.runNetworkIO(() -> {
            try {
                AsposePdfUtils.pdfToWord(context, pdf,FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(pdf) + ".docx");
                taskLiveData.postValue(true);
            } catch (Throwable throwable) {
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    /**
     * type is used twice: as the conversion target sent with the upload, and as the extension of
     * the downloaded file. The upload runs synchronously on the executor thread, while the
     * download is enqueued and finishes in the callback below.
     */
    public void changeByService(String type, String filePath) {
        AppExecutors.runNetworkIO(() -> {
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            try {
                MultipartBody.Part part = MultipartBody.Part.createFormData(
                        "file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
                DataResponse<ChangeFileRes> res = HttpUtils.getService(HttpApiService.class).postFile(type, part);
                if (res.isSuccess()){
                    ChangeFileRes changeFileRes = res.getData();
                    // Only the id of the stored file in the upload response is used to fetch the
                    // converted result. A null data or tbFile would throw here and be caught below
                    // as a failure.
                    HttpUtils.getService(HttpApiService.class).downloadFile(changeFileRes.getTbFile().getId()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The time stamp is taken when the download response arrives, not when
                            // the upload started.
                            String path =  FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + "."+type;
                            if (!response.isSuccessful() || response.body() == null) {
                                taskLiveData.postValue(false);
                                return;
                            }
                            try {
                                // writeResponseToDisk turns I/O errors into RuntimeException, so
                                // this catch is what turns a broken download into a false result.
                                // The path is posted only after the file is fully written.
                                writeResponseToDisk(path, response);
                            } catch (RuntimeException e) {
                                taskLiveData.postValue(false);
                                return;
                            }
                            taskLiveData.postValue(true);
                            taskFileLiveData.postValue(path);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            taskLiveData.postValue(false);
                        }
                    });
                }
                else {
                    taskLiveData.postValue(false);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                taskLiveData.postValue(false);
            }
        });
    }

    public void pdfToExcel(Context context, String filePath){
        AppExecutors.runNetworkIO(() -> {
            try {
                AsposePdfUtils.pdfToExcel(context,filePath, FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + ".xls" );
                taskLiveData.postValue(true);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    public void pdfToPptx(Context context,String filePath){
        AppExecutors.runNetworkIO(() -> {
            try {
                AsposePptUtils.pdfToPpt(context,filePath,FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + ".pptx");
                taskLiveData.postValue(true);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    public void pdfToHtml(Context context,String filePath){
        AppExecutors.runNetworkIO(() -> {
            try {
                AsposePdfUtils.pdfToHtml(context,filePath,FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + ".html");
                taskLiveData.postValue(true);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    public void optimizePdf(Context context,String filePath){
        AppExecutors.runNetworkIO(() -> {
            try {
                // Unlike the other outputs, this path has no time stamp, so optimizing the same
                // file again writes to the same optimize_<name>.pdf.
                AsposePdfUtils.optimizePdf(context,filePath,FileUtil.getCreateFilePath() + "optimize_" + FileUtil.getFileName(filePath) + ".pdf");
                taskLiveData.postValue(true);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    public void encryptPdf(Context context,String filePath,String pwd){
        AppExecutors.runNetworkIO(() -> {
            try {
                AsposePdfUtils.encryptPdf(context,filePath,FileUtil.getCreateFilePath() + getTime() + "encrypt_" + FileUtil.getFileName(filePath) + ".pdf",pwd);
                taskLiveData.postValue(true);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    public void decryptPdf(Context context,String filePath,String pwd){
        AppExecutors.runNetworkIO(() -> {
            try {
                AsposePdfUtils.decryptPdf(context,filePath,FileUtil.getCreateFilePath() + getTime() + "decrypt_" + FileUtil.getFileName(filePath) + ".pdf",pwd);
                taskLiveData.postValue(true);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * sourceFile is first copied to a fresh merge_<time>.pdf. That copy, not sourceFile, is passed
     * to mergePdf as its first argument along with file. A failed copy skips the merge and posts
     * false.
     */
    public void mergePdf(Context context,String sourceFile,String file){
        AppExecutors.runNetworkIO(() -> {
            try {
                String newPdf = FileUtil.getCreateFilePath() + "merge_" +getTime()+".pdf";
                FileUtil.copyFile(new File(sourceFile),new File(newPdf));
                AsposePdfUtils.mergePdf(context,newPdf,file);
                taskLiveData.postValue(true);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                throwable.printStackTrace();
                taskLiveData.postValue(false);
            }
        });
    }

    public void pdfToTxt(Context context,String filePath){
        AppExecutors.runNetworkIO(() -> {
            try {
                AsposePdfUtils.pdfToTxt(context,filePath,FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + ".txt");
                taskLiveData.postValue(true);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    /**
     * On success, only the path returned by the helper is posted, with no true on taskLiveData. On
     * failure, only false is posted.
     */
    public void wordToPdf(Context context,String filePath){
        AppExecutors.runNetworkIO(() -> {
            try {
                String outPdf = AsposeWordUtils.wordToPdf(context,filePath,FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + ".pdf");
                taskFileLiveData.postValue(outPdf);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    /**
     * Reports the same way as wordToPdf: the path on success, false on failure.
     */
    public void pptToPdf(Context context,String filePath){
        AppExecutors.runNetworkIO(() -> {
            try {
                String outPdf = AsposePptUtils.pptToPdf(context,filePath,FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + ".pdf");
                taskFileLiveData.postValue(outPdf);
            }catch (Throwable throwable){
                LogUtils.e(throwable.toString());
                taskLiveData.postValue(false);
            }
        });
    }

    /**
     * Failure is read from the boolean that PdfUtils returns. False goes to taskLiveData, while a
     * true result posts only the path.
     */
    public void htmlToPdf(String filePath){
        AppExecutors.runNetworkIO(() -> {
            String pdf = FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + ".pdf";
            boolean result = PdfUtils.htmlToPdf(FileUtil.readFromFile(new File(filePath)), pdf);
            if (result){
                taskFileLiveData.postValue(pdf);
            }else {
                taskLiveData.postValue(result);
            }
        });
    }

    /**
     * Reads the whole text file into a string and renders it with PdfUtils.stringToPdf. It reports
     * results the same way as htmlToPdf.
     */
    public void txtToPdf(String filePath){
        AppExecutors.runNetworkIO(() -> {
            String pdf = FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(filePath) + ".pdf";
            boolean result = PdfUtils.stringToPdf(FileUtil.readFromFile(new File(filePath)), pdf);
            if (result){
                taskFileLiveData.postValue(pdf);
            }else {
                taskLiveData.postValue(result);
            }
        });
    }

    /**
     * The output name is the time stamp + createByString.pdf. Only the boolean is posted, never
     * the path.
     */
    public void stringToPdf(String str){
        AppExecutors.runNetworkIO(() -> {
            boolean result = PdfUtils.stringToPdf(str, FileUtil.getCreateFilePath() + getTime() + "createByString.pdf");
            taskLiveData.postValue(result);
        });
    }

    public void imgToPdf(String img){
        AppExecutors.runNetworkIO(() -> {
            // Wraps the single image in a one-element list so it can reuse the multi-image
            // PdfUtils.imgToPdf.
            String pdf = FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(img) + ".pdf";
            List<String> list = new ArrayList<>();
            list.add(img);
            boolean result = PdfUtils.imgToPdf(list, pdf);
            if (result){
                taskFileLiveData.postValue(pdf);
            }else {
                taskLiveData.postValue(result);
            }
        });
    }

    /**
     * Posts both true and the returned path on success, as imgsToPdf also does among the local
     * converters.
     */
    public void excelToPdf(Context context, String excel){
        AppExecutors.runNetworkIO(() -> {
            try {
                String outPdf = AsposeExcelUtils.excelToPDF(context,excel,FileUtil.getCreateFilePath() + getTime() + FileUtil.getFileName(excel) + ".pdf");
                taskLiveData.postValue(true);
                taskFileLiveData.postValue(outPdf);
            }catch (Throwable throwable){
                throwable.printStackTrace();
                taskLiveData.postValue(false);
                LogUtils.e(throwable.toString());
            }
        });
    }

    /**
     * Runs on the calling thread, not the executor; postValue lets it be called from any thread.
     * Success is judged only by the absence of an exception: true and the path are posted whenever
     * imgToPdf returns.
     */
    public void imgsToPdf(List<String> imgs){
        try {
            String pdf  = FileUtil.getCreateFilePath() + getTime() + "createByImg" + ".pdf";
            PdfUtils.imgToPdf(imgs, pdf);
            taskLiveData.postValue(true);
            taskFileLiveData.postValue(pdf);
        }catch (Throwable throwable){
            throwable.printStackTrace();
            taskLiveData.postValue(false);
            LogUtils.e(throwable.toString());
        }
    }

    /**
     * The pattern gives month-day, hour, minute and second, ending in an underscore so it joins
     * straight onto the file name. A new formatter is made per call because SimpleDateFormat is
     * not thread-safe and callers run on executor threads. With one-second resolution, two jobs on
     * the same source within one second get the same output name.
     */
    final String getTime(){
        return new SimpleDateFormat("MM-dd_HH_mm_ss_").format(new Date(System.currentTimeMillis()));
    }

    final void writeResponseToDisk(String path, retrofit2.Response<ResponseBody> response) {
        // contentLength is passed only for progress logging. A body of unknown length reports -1,
        // which gives negative percentages in the log.
        writeFileFromIS(new File(path),response.body().byteStream(),response.body().contentLength());

    }


    // 下载缓冲区大小
    private static int sBufferSize = 8192;
    /**
     * 将输入流写入文件
     */
    private void writeFileFromIS(final File file, final InputStream is, final long totalLength) {
        //创建文件
        if (!file.exists()) {
            // Only the immediate parent is created with mkdir. If deeper folders are missing, the
            // FileOutputStream below throws and the download is reported as failed.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            try {
                // A failure to create the file is only logged; the FileOutputStream below then
                // either creates the file or throws.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("DoChange","创建文件错误～   线程名字 = "+ Thread.currentThread().getName());
            }
        }

        OutputStream os = null;
        long curLength = 0;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // Reads in sBufferSize chunks of 8192 bytes. The last read can be shorter than the
            // buffer, so only len bytes are written each time.
            byte data[] = new byte[sBufferSize];
            int len;
            //写入
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                curLength += len;
                // The percentage is computed in long arithmetic before the int cast, e.g. 4096 of
                // 16384 bytes gives 409600/16384 = 25. A totalLength of 0 makes the division throw
                // ArithmeticException, which the caller catches as a RuntimeException.
                Log.i("DoChange","下载 进度 = "+ (int)(curLength*100/totalLength)+"");
            }
            Log.i("DoChange","下载完成 file.getAbsolutePath() = "+ file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("DoChange","下载失败");
            // Rethrown as an unchecked exception so the download callback can catch it and post
            // false.
            throw new RuntimeException(e);
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be flushed and closed. Close errors are only printed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
