/*
 * Renders a two-state check box field. The constructor takes the checked state from the run and
 * builds two appearance streams of the field's size: Off with only the bordered background, and On
 * with the same background plus a cross. The widget dictionary maps /Off and /On to these streams
 * and selects one with /AS. Both stream objects are written after the widget.
 */
package com.aspose.slides.internal.form;

import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfwriter.PageWriter;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.io.MemoryStream;

public class CheckBox extends FormField {
    private FormXObject onAppearance;
    private FormXObject offAppearance;
    private boolean checked = false;

    public CheckBox(PageWriter pageWriter, TextRun textRun) {
        super(pageWriter, textRun);
        this.checked = textRun.isVisible2();
        this.createAppearances();
    }

    /**
     * Strokes the two diagonals of the box in black. For a box of 0,0,12,12 it draws 0 0 to 12 12
     * and 0 12 to 12 0.
     */
    private static void drawCross(PdfStreamWriter pdfStreamWriter, RectangleF rectangleF) {
        pdfStreamWriter.writeRaw("0 G ");
        pdfStreamWriter.writeFloat(rectangleF.getLeft());
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getTop());
        pdfStreamWriter.writeRaw(" m ");
        pdfStreamWriter.writeFloat(rectangleF.getRight());
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getBottom());
        pdfStreamWriter.writeRaw(" l s ");
        pdfStreamWriter.writeFloat(rectangleF.getLeft());
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getBottom());
        pdfStreamWriter.writeRaw(" m ");
        pdfStreamWriter.writeFloat(rectangleF.getRight());
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getTop());
        pdfStreamWriter.writeRaw(" l s ");
    }

    private void createAppearances() {
        // The box starts at 0,0, so right and bottom equal width and height, which drawBackground
        // passes to re.
        RectangleF rectangleF = new RectangleF(0.0F, 0.0F, this.getBounds().getWidth(), this.getBounds().getHeight());
        this.offAppearance = new FormXObject(context);
        this.offAppearance.fillBBox(rectangleF.copy());
        this.offAppearance.setStream(new MemoryStream());
        drawBackground(new PdfStreamWriter(this.offAppearance.getStream()), this.offAppearance.getBBox().copy());
        this.onAppearance = new FormXObject(context);
        this.onAppearance.fillBBox(rectangleF.copy());
        this.onAppearance.setStream(new MemoryStream());
        PdfStreamWriter pdfStreamWriter = new PdfStreamWriter(this.onAppearance.getStream());
        drawBackground(pdfStreamWriter, rectangleF.copy());
        drawCross(pdfStreamWriter, rectangleF.copy());
    }

    @Override
    protected int getFieldFlags() {
        // Passed to FieldType.toPdfName to choose the /FT entry.
        return 0;
    }

    @Override
    protected void writeStreams(PdfObjectWriter pdfWriter) {
        this.onAppearance.write(pdfWriter);
        this.offAppearance.write(pdfWriter);
    }

    @Override
    protected void writeAppearanceStates(PdfObjectWriter pdfWriter) {
        if (this.checked) {
            // /DV is written only for a checked box; an unchecked one gets no default value.
            pdfWriter.writeNamedRaw("/DV", this.checked ? "/On" : "/Off");
        }

        pdfWriter.writeRaw("/AP");
        pdfWriter.beginDict();
        pdfWriter.writeRaw("/N");
        pdfWriter.beginDict();
        pdfWriter.writeTokenWithSpace("/Off");
        pdfWriter.writeTokenWithSpace(this.offAppearance.getReference());
        pdfWriter.writeTokenWithSpace("/On");
        pdfWriter.writeTokenWithSpace(this.onAppearance.getReference());
        pdfWriter.endDict();
        pdfWriter.endDict();
        // /AS picks the current state, which names one of the two /N keys written above.
        pdfWriter.writeNamedRaw("/AS", !this.checked ? "/Off" : "/On");
    }
}
