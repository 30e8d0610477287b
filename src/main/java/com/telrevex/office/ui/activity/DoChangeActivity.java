/*
 * Drives one conversion job per screen. The intent's mode decides which inputs show, which file
 * kinds a background scan lists, and which DoChangeViewModel method a pick runs. The running flag
 * blocks new picks and clicks from running() until showResult, and picked carries state between
 * taps. Results come back through the view model's two LiveData fields, which end the job, update
 * the state line and tell the tasks tab to reload.
 */
package com.telrevex.office.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevex.office.AppExecutors;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.adapter.FileRecycleAdapter;
import com.telrevex.office.ui.viewmodel.DoChangeViewModel;
import com.telrevex.office.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The screen of every conversion job: it lists the files of the mode's kinds found on external storage,
 * runs the mode's DoChangeViewModel method on the tapped file (two taps for a merge, several picks and
 * the button for images), and shows how the job ended. The typed-text and the photo modes show no
 * list. Modes: those of JumpUtils.goDoChange and goChangeToPdf, and the MODE_ constants below.
 */
public class DoChangeActivity extends BaseActivity<DoChangeViewModel> {

    /**
     * Intent extra keys: EXTRA_MODE selects the job (0 when missing, i.e. PDF to Word), and
     * EXTRA_TITLE is shown as the heading.
     */
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PATH = "path";

    /**
     * Modes of this screen alone, placed above the numeric modes 0 to 24 that runLocalChange also
     * handles.
     */
    public static final int MODE_MERGE = 30;
    /**
     * The photo just taken, in EXTRA_PATH.
     */
    public static final int MODE_PHOTO = 31;
    public static final int MODE_PHOTOS = 32;
    public static final int MODE_TEXT = 33;

    /**
     * Bound fields are package-private so DoChangeActivity_ViewBinding, in the same package, can
     * assign them.
     */
    @BindView(R.id.tv_change_title)
    TextView mTitleText;
    @BindView(R.id.et_change_input)
    EditText mInputEdit;
    @BindView(R.id.btn_change_ok)
    Button mOkButton;
    @BindView(R.id.tv_change_state)
    TextView mStateText;
    @BindView(R.id.rv_change_file)
    RecyclerView mFileRecycle;
    FileRecycleAdapter fileRecycleAdapter;

    private int mode;
    /**
     * True from running() until showResult; while set, file taps and the button do nothing.
     */
    private boolean running;
    /**
     * The first PDF of a merge, or the images picked so far.
     */
    private final List<String> picked = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_do_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        mTitleText.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // Modes 23 and 24 encrypt and decrypt a PDF, so they ask for a masked password first.
        if (mode == 23 || mode == 24) {
            mInputEdit.setVisibility(View.VISIBLE);
            mInputEdit.setHint("请输入密码，再选择PDF");
            mInputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (mode == MODE_TEXT) {
            mInputEdit.setVisibility(View.VISIBLE);
            mInputEdit.setHint("请输入文字");
            mInputEdit.setMinLines(8);
        }
        // Only the typed-text and multi-image modes start their job from the button; the others
        // start it from a file tap.
        if (mode == MODE_TEXT || mode == MODE_PHOTOS) {
            mOkButton.setVisibility(View.VISIBLE);
        }
        // These two modes need no file list: the text comes from the input and the photo from
        // EXTRA_PATH.
        if (mode == MODE_TEXT || mode == MODE_PHOTO) {
            mFileRecycle.setVisibility(View.GONE);
        }
        mStateText.setText(mode == MODE_MERGE ? "请选择第一个PDF" : mode == MODE_PHOTOS ? "请选择图片" : "");
    }

    @Override
    protected void initViewModel() {
        // taskLiveData ends a job whose result path is not given; taskFileLiveData ends one with
        // the result's path, always as a success.
        viewModel.taskLiveData.observe(this, success -> showResult(success, null));
        viewModel.taskFileLiveData.observe(this, path -> showResult(true, path));
    }

    @Override
    protected void initData() {
        fileRecycleAdapter = new FileRecycleAdapter(new ArrayList<>(), this);
        fileRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_item_file) {
                    onFilePicked(((File) adapter.getData().get(position)).getPath());
                }
            }
        });
        mFileRecycle.setLayoutManager(new LinearLayoutManager(this));
        mFileRecycle.setAdapter(fileRecycleAdapter);
        // The photo mode starts at once, with no pick.
        if (mode == MODE_PHOTO) {
            startChange(getIntent().getStringExtra(EXTRA_PATH));
        } else if (mode != MODE_TEXT) {
            List<String> extensions = extensions(mode);
            // Scanning all of external storage can take long, so it runs on the executor and hands
            // the list back on the main thread.
            AppExecutors.runNetworkIO(() -> {
                List<File> files = new ArrayList<>();
                findFiles(Environment.getExternalStorageDirectory(), extensions, files);
                // Newest first: a file changed later has a larger lastModified and sorts ahead.
                Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                runOnUiThread(() -> fileRecycleAdapter.setNewData(files));
            });
        }
    }

    @OnClick(R.id.btn_change_ok)
    public void onClick(View view) {
        if (running) {
            return;
        }
        if (mode == MODE_TEXT) {
            String text = mInputEdit.getText().toString();
            // Text of only spaces counts as empty.
            if (text.trim().isEmpty()) {
                Toast.makeText(this, "请输入文字", Toast.LENGTH_SHORT).show();
                return;
            }
            running();
            viewModel.stringToPdf(text);
        } else if (mode == MODE_PHOTOS) {
            if (picked.isEmpty()) {
                Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            running();
            // A copy, since showResult clears picked on the main thread while the executor may
            // still read the list.
            List<String> imgs = new ArrayList<>(picked);
            AppExecutors.runNetworkIO(() -> viewModel.imgsToPdf(imgs));
        }
    }

    private void onFilePicked(String path) {
        if (running) {
            return;
        }
        if (mode == MODE_PHOTOS) {
            // A second tap on a picked image unpicks it; e.g. tapping a, b, then a again leaves
            // one image.
            if (!picked.remove(path)) {
                picked.add(path);
            }
            mStateText.setText("已选择" + picked.size() + "张图片");
        } else if (mode == MODE_MERGE && picked.isEmpty()) {
            picked.add(path);
            mStateText.setText("已选择" + new File(path).getName() + "，请选择第二个PDF");
        } else if ((mode == 23 || mode == 24) && mInputEdit.getText().toString().isEmpty()) {
            Toast.makeText(this, "请先输入密码", Toast.LENGTH_SHORT).show();
        } else {
            startChange(path);
        }
    }

    /**
     * Starts the job on the picked file: PDF to Word or TXT on the server when its config says so,
     * anything else here.
     */
    private void startChange(String path) {
        running();
        // Only PDF to Word (0) and PDF to TXT (5) can go to the server, and only when
        // SPUtils.getConfig() answers a config whose serviceChange is true; otherwise the job runs
        // locally.
        if ((mode == 0 || mode == 5) && SPUtils.getConfig() != null && SPUtils.getConfig().isServiceChange()) {
            viewModel.changeByService(mode == 0 ? "docx" : "txt", path);
        } else {
            runLocalChange(path);
        }
    }

    /**
     * Chooses the mode's local method of DoChangeViewModel.
     */
    private void runLocalChange(String path) {
        // Read for every mode but used only by 23 and 24.
        String pwd = mInputEdit.getText().toString();
        switch (mode) {
            case 0:
                viewModel.pdfToWord(this, path);
                break;
            case 1:
                viewModel.pdfToExcel(this, path);
                break;
            case 2:
                viewModel.pdfToPptx(this, path);
                break;
            case 3:
                viewModel.pdfToImage(this, path);
                break;
            case 4:
                viewModel.pdfToHtml(this, path);
                break;
            case 5:
                viewModel.pdfToTxt(this, path);
                break;
            case 10:
                viewModel.wordToPdf(this, path);
                break;
            case 11:
                viewModel.excelToPdf(this, path);
                break;
            case 12:
                viewModel.pptToPdf(this, path);
                break;
            case 13:
            // A taken photo converts the same way as a picked image.
            case MODE_PHOTO:
                viewModel.imgToPdf(path);
                break;
            case 14:
                viewModel.htmlToPdf(path);
                break;
            case 15:
                viewModel.txtToPdf(path);
                break;
            case 20:
                viewModel.optimizePdf(this, path);
                break;
            case 23:
                viewModel.encryptPdf(this, path, pwd);
                break;
            case 24:
                viewModel.decryptPdf(this, path, pwd);
                break;
            case MODE_MERGE:
                // picked holds the first PDF from the earlier tap; the current tap is the second.
                viewModel.mergePdf(this, picked.get(0), path);
                break;
        }
    }

    private void running() {
        running = true;
        mStateText.setTextColor(ContextCompat.getColor(this, R.color.textDark));
        mStateText.setText("正在转换，请稍候…");
    }

    /**
     * The job's end: success, with the result's path when the job gives it, or failure. The tasks tab
     * reloads its list.
     */
    private void showResult(boolean success, String path) {
        running = false;
        // Clearing picked makes the next merge start again from its first PDF and the next image
        // job from no images.
        picked.clear();
        // E.g. success with /sdcard/out.pdf shows the success text plus out.pdf; success without a
        // path points to the task list.
        String state = success ? "转换成功" + (path == null ? "，结果在任务列表中" : "：" + new File(path).getName()) : "转换失败";
        mStateText.setText(state);
        mStateText.setTextColor(ContextCompat.getColor(this, success ? R.color.stateSuccess : R.color.stateFailure));
        Toast.makeText(this, state, Toast.LENGTH_SHORT).show();
        // Posted on every end, failure too, so the tasks tab reloads.
        EventBus.getDefault().post(new ShowFileListEvent());
    }

    /**
     * The extensions of the files a mode picks.
     */
    static List<String> extensions(int mode) {
        // Every mode not listed, the PDF modes and the merge among them, picks PDFs.
        switch (mode) {
            case 10:
                return Arrays.asList(".doc", ".docx");
            case 11:
                return Arrays.asList(".xls", ".xlsx");
            case 12:
                return Arrays.asList(".ppt", ".pptx");
            case 13:
            case MODE_PHOTOS:
                return Arrays.asList(".jpg", ".jpeg", ".png");
            case 14:
                return Arrays.asList(".html", ".htm");
            case 15:
                return Arrays.asList(".txt");
            default:
                return Arrays.asList(".pdf");
        }
    }

    /**
     * The files under dir with one of the extensions, hidden folders left out.
     */
    private static void findFiles(File dir, List<String> extensions, List<File> found) {
        // listFiles answers null for a folder that cannot be read, which is skipped.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Names starting with a dot are skipped, files as well as folders.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                findFiles(file, extensions, found);
            } else {
                // Lowercased so case does not matter: Report.Final.DOCX gives .docx, the part
                // after the last dot, and matches mode 10.
                String name = file.getName().toLowerCase();
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && extensions.contains(name.substring(dot))) {
                    found.add(file);
                }
            }
        }
    }
}
