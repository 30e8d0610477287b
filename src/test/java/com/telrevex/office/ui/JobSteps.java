package com.telrevex.office.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;
import com.telrevex.office.R;
import com.telrevex.office.ui.activity.DoChangeActivity;
import com.telrevex.office.utils.FileUtil;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Input files made for a test on external storage, the steps a user takes on the conversion screen,
 * and reading the results back.
 */
final class JobSteps {

    private JobSteps() {
    }

    /** A file under Download/ on external storage. */
    static File input(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        return new File(dir, name);
    }

    /** A PDF with a page for each text; compression 0 leaves its content streams unfiltered. */
    static File pdf(String name, int compression, String... pages) throws Exception {
        File file = input(name);
        Document document = new Document(PageSize.A4);
        try (OutputStream os = new FileOutputStream(file)) {
            PdfWriter writer = PdfWriter.getInstance(document, os);
            writer.setCompressionLevel(compression);
            document.open();
            Font font = new Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED), 12);
            for (String page : pages) {
                document.newPage();
                for (String line : page.split("\n")) {
                    document.add(new Paragraph(line, font));
                }
            }
            document.close();
        }
        return file;
    }

    static File pdf(String name, String... pages) throws Exception {
        return pdf(name, 9, pages);
    }

    /** A picture: a dark bar on white, written as PNG or JPEG by the name's extension. */
    static File image(String name) throws Exception {
        File file = input(name);
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 80);
        g.setColor(Color.BLACK);
        g.fillRect(10, 30, 100, 20);
        g.dispose();
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
        return file;
    }

    /** Opens the screen that JumpUtils started from the application. */
    static DoChangeActivity nextScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return Robolectric.buildActivity(DoChangeActivity.class, intent).setup().get();
    }

    /** Taps the row of file in the screen's list, once the list has found it. */
    static void pick(DoChangeActivity screen, File file) {
        RecyclerView list = screen.findViewById(R.id.rv_change_file);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> adapter.getData().contains(file));
        tap(list, adapter.getData().indexOf(file), R.id.rl_item_file);
    }

    /** Taps the view viewId in the row at position of a list. */
    static void tap(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /** Taps a view; a debounced click listener takes the next tap only after the main thread ran. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits for the job's end and answers what the screen shows of it. */
    static String result(DoChangeActivity screen) {
        TextView state = screen.findViewById(R.id.tv_change_state);
        await(() -> state.getText().toString().startsWith("转换成功") || state.getText().toString().equals("转换失败"));
        return state.getText().toString();
    }

    /** The results whose names end with suffix. */
    static List<File> results(String suffix) {
        List<File> found = new ArrayList<>();
        for (File file : new File(FileUtil.getCreateFilePath()).listFiles()) {
            if (file.getName().endsWith(suffix)) {
                found.add(file);
            }
        }
        found.sort((a, b) -> a.getName().compareTo(b.getName()));
        return found;
    }

    /** The one result whose name ends with suffix. */
    static File result(String suffix) {
        List<File> found = results(suffix);
        if (found.size() != 1) {
            throw new AssertionError("results " + suffix + ": " + Arrays.toString(new File(FileUtil.getCreateFilePath()).list()));
        }
        return found.get(0);
    }

    static PDDocument load(File pdf) throws Exception {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        return PDDocument.load(pdf);
    }

    static String text(PDDocument document) throws Exception {
        return new PDFTextStripper().getText(document);
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
