/*
 * Renders a text field from formatted text. The constructor copies the text, display text, font, a
 * length limit and the useFallback switch. It then builds an appearance stream that writes the
 * display text line by line, without a background. The widget entries depend on useFallback: when
 * it is set, /RV and /DS carry the text and a bit is added to the field flags; otherwise /DA and
 * /DV do. /V takes the display text or the text accordingly.
 */
package com.aspose.slides.internal.form;

import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.pdffonts.FontResource;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfwriter.PageWriter;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.StringHelper;
import com.aspose.slides.ms.System.StringUtil;

public class TextField extends FormField {
    /**
     * Either character ends a line when the display text is split.
     */
    private static final char[] LINE_BREAKS = new char[]{'\n', '\r'};
    private final boolean useFallback;
    private final String text;
    private final Font font;
    private final Brush textColor;
    private final int maxLength;
    private final String displayText;
    private FormXObject appearance;

    public TextField(PageWriter pageWriter, FormattedText formattedText) {
        super(pageWriter, formattedText);
        this.useFallback = formattedText.isUseFallback();
        this.text = formattedText.getText();
        this.font = formattedText.getFont();
        // Formatted text carries no color; like the list box, the field draws with the default brush.
        this.textColor = Brush.DEFAULT;
        this.maxLength = formattedText.getCount();
        this.displayText = formattedText.getDisplayText();
        this.buildStream();
    }

    private void buildStream() {
        this.appearance = new FormXObject(context);
        this.appearance.fillBBox(new RectangleF(0.0F, 0.0F, this.getBounds().getWidth(), this.getBounds().getHeight()));
        this.appearance.setStream(this.buildAppearance());
    }

    private MemoryStream buildAppearance() {
        MemoryStream memoryStream = new MemoryStream();
        PdfStreamWriter pdfStreamWriter = new PdfStreamWriter(memoryStream);
        beginTextField(pdfStreamWriter);
        setFillColor(pdfStreamWriter, this.textColor);
        FontResource fontResource = this.setFont(pdfStreamWriter, this.font);
        setTextMatrix(pdfStreamWriter, this.getBounds().getHeight() - this.font.getSize() - 1.0F);
        float offsetY = 0.0F;
        String[] lines = StringUtil.split(this.displayText, LINE_BREAKS);

        // Each piece moves offsetY down by one font size, blank ones included, but only pieces
        // with text are written. With a 12 pt font and pieces a, empty and b, text is placed at
        // offsets 0 and -24.
        for(int i = 0; i < lines.length && !(offsetY > this.getBounds().getHeight()); offsetY -= this.font.getSize()) {
            if (StringHelper.hasText(lines[i])) {
                moveText(pdfStreamWriter, 0.0F, offsetY);
                writeText(pdfStreamWriter, lines[i], fontResource);
            }

            ++i;
        }

        endTextField(pdfStreamWriter);
        return memoryStream;
    }

    @Override
    protected int getFieldFlags() {
        return 1;
    }

    @Override
    protected void writeStreams(PdfObjectWriter pdfWriter) {
        this.appearance.write(pdfWriter);
    }

    @Override
    protected int computeFlags() {
        int flags = super.computeFlags();
        // Sets bit 25 (value 33554432) only when useFallback is on; base bit 1 still marks
        // non-editable fields.
        flags |= (this.useFallback ? 1 : 0) << 25;
        return flags;
    }

    @Override
    protected void writeAppearanceStates(PdfObjectWriter pdfWriter) {
        // A count of 0 leaves /MaxLen out.
        if (this.maxLength != 0) {
            pdfWriter.writeNamedInt("/MaxLen", this.maxLength);
        }

        if (this.useFallback) {
            // Empty text writes neither /RV nor /DS, and in the other branch no /DV, but /V below
            // is always written.
            if (this.text.length() != 0) {
                pdfWriter.writeNamedString("/RV", this.text);
                pdfWriter.writeNamedString("/DS", "font: 12pt Arial");
            }
        } else {
            pdfWriter.writeNamedText("/DA", this.buildDefaultAppearance(this.font, this.textColor), false);
            if (this.text.length() != 0) {
                pdfWriter.writeNamedString("/DV", this.text);
            }
        }

        pdfWriter.writeNamedString("/V", this.getValue());
        pdfWriter.writeRaw("/AP");
        pdfWriter.beginDict();
        pdfWriter.writeTokenWithSpace("/N");
        pdfWriter.writeRaw(this.appearance.getReference());
        pdfWriter.endDict();
    }

    /**
     * The value stored in /V: the display text under useFallback, otherwise the raw text.
     */
    public final String getValue() {
        return this.useFallback ? this.displayText : this.text;
    }
}
