/*
 * Renders a choice field whose options are the lines of a text label. The constructor takes the
 * lines, an index and the font from the label, and enlarges the bounds. It then builds one
 * appearance stream that draws the background and the item at selectedIndex. The widget entries
 * list all lines in /Opt, set /V to the same item and point /N at that stream.
 */
package com.aspose.slides.internal.form;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.pdffonts.FontResource;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfwriter.PageWriter;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.io.MemoryStream;

public class ListBox extends FormField {
    private final List<String> items;
    private final int selectedIndex;
    private final Font font;
    private final Brush textColor = Brush.DEFAULT;
    private FormXObject appearance;

    public ListBox(PageWriter pageWriter, TextLabel textLabel) {
        super(pageWriter, textLabel);
        this.items = textLabel.getLines();
        this.selectedIndex = textLabel.getLineCount();
        this.font = textLabel.getFont();
        // Bounds must be adjusted before buildStream, because the appearance box is sized from
        // them.
        this.adjustBounds();
        this.buildStream();
    }

    private void buildStream() {
        this.appearance = new FormXObject(context);
        this.appearance.fillBBox(new RectangleF(0.0F, 0.0F, this.getBounds().getWidth(), this.getBounds().getHeight()));
        // The appearance object is assigned before buildAppearance runs, because buildAppearance
        // reads its box.
        this.appearance.setStream(this.buildAppearance());
    }

    private MemoryStream buildAppearance() {
        MemoryStream memoryStream = new MemoryStream();
        PdfStreamWriter pdfStreamWriter = new PdfStreamWriter(memoryStream);
        drawBackground(pdfStreamWriter, this.appearance.getBBox().copy());
        beginTextField(pdfStreamWriter);
        setFillColor(pdfStreamWriter, this.textColor);
        FontResource fontResource = this.setFont(pdfStreamWriter, this.font);
        // The baseline sits one font size plus 1 below the top: for height 20 and a 12 pt font, y
        // is 7.
        setTextMatrix(pdfStreamWriter, this.getBounds().getHeight() - this.font.getSize() - 1.0F);
        moveText(pdfStreamWriter, 0.0F, 0.0F);
        writeText(pdfStreamWriter, this.items.get_Item(this.selectedIndex), fontResource);
        endTextField(pdfStreamWriter);
        return memoryStream;
    }

    // Widens and heightens the field, clamped to the page size.
    private void adjustBounds() {
        // For bounds 50,100 to 140,118 on a 612 by 792 page, the new right and bottom are 150 and
        // 120. Each is cut back to the page width or height when it would pass it.
        float right = this.getBounds().getRight() + 10.0F;
        float bottom = this.getBounds().getBottom() + 2.0F;
        if (bottom > this.page.getHeight()) {
            bottom = this.page.getHeight();
        }

        if (right > this.page.getWidth()) {
            right = this.page.getWidth();
        }

        this.setRect((RectangleF.fromLTRB(this.getBounds().getLeft(), this.getBounds().getTop(), right, bottom)).copy());
    }

    @Override
    protected int getFieldFlags() {
        return 2;
    }

    @Override
    protected void writeStreams(PdfObjectWriter pdfWriter) {
        this.appearance.write(pdfWriter);
    }

    @Override
    protected int computeFlags() {
        int flags = super.computeFlags();
        // Adds bit value 131072 (1 << 17) to the bit the base class sets for non-editable fields.
        flags |= 131072;
        return flags;
    }

    @Override
    protected void writeAppearanceStates(PdfObjectWriter pdfWriter) {
        // Every line is listed as an option, while the appearance stream shows only the selected
        // one.
        pdfWriter.writeRaw("/Opt [");

        for(int i = 0; i < this.items.size(); ++i) {
            pdfWriter.writeString(this.items.get_Item(i));
            pdfWriter.writeSpace();
        }

        pdfWriter.writeRaw("]");
        pdfWriter.writeNamedString("/V", this.items.get_Item(this.selectedIndex));
        pdfWriter.writeNamedText("/DA", this.buildDefaultAppearance(this.font, this.textColor), false);
        pdfWriter.writeRaw("/AP");
        pdfWriter.beginDict();
        pdfWriter.writeTokenWithSpace("/N");
        pdfWriter.writeRaw(this.appearance.getReference());
        pdfWriter.endDict();
    }
}
