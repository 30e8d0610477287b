/*
 * Makes a one-page PDF on external storage with Apache PDFBox, starts the app and waits for its
 * config, then opens the PDF to TXT job from the tools tab and picks the file. Success is checked
 * three ways: the screen's state line, the server's console line for the conversion, and a text
 * file in the app's output folder that holds the PDF's words.
 */
package com.telrevex.office.net;

import static com.telrevex.office.net.ServerRule.await;
import static com.telrevex.office.net.ServerRule.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevex.office.R;
import com.telrevex.office.ui.activity.DoChangeActivity;
import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.SPUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * With the server's config saying so, the tools tab's PDF to TXT job is done by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConversionTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theServerConvertsAPdfToText() throws Exception {
        // The text is placed 72 points in and 700 up in Helvetica 14, so the output text file can
        // be matched on that phrase.
        File pdf = new File(Environment.getExternalStorageDirectory(), "docs/hello.pdf");
        pdf.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                content.newLineAtOffset(72, 700);
                content.showText("Converted by the server");
                content.endText();
            }
            document.save(pdf);
        }
        MainActivity main = startApp().get();
        await(() -> SPUtils.getConfig() != null);

        RecyclerView tools = main.findViewById(R.id.rv_menu_pdf_to);
        // Row 4 of the tools list is clicked directly, without scrolling. The job screen is
        // started from the application context, so its intent is taken from the application's
        // shadow.
        tools.getChildAt(4).findViewById(R.id.ll_menu_item).performClick();
        DoChangeActivity change = Robolectric.buildActivity(DoChangeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView files = change.findViewById(R.id.rv_change_file);
        // The file list is filled in the background and must hold exactly the one PDF; measuring
        // and laying it out creates row 0 so it can be clicked.
        await(() -> files.getAdapter().getItemCount() == 1);
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        files.getChildAt(0).findViewById(R.id.rl_item_file).performClick();

        TextView state = change.findViewById(R.id.tv_change_state);
        await(() -> state.getText().toString().startsWith("转换成功"));
        assertTrue(server.console(), server.console().contains("converted hello.pdf to hello.txt"));
        // Only names ending in hello.txt are counted, so other files in the folder do not affect
        // the expected count of 1.
        File[] results = new File(FileUtil.getCreateFilePath()).listFiles((dir, name) -> name.endsWith("hello.txt"));
        assertEquals(1, results.length);
        assertTrue(new String(Files.readAllBytes(results[0].toPath()), StandardCharsets.UTF_8).contains("Converted by the server"));
    }
}
