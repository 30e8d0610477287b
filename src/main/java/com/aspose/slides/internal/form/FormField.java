/*
 * Base class for the widget annotations of form fields. The constructor copies a name, location,
 * editability and bounds from the source element. Subclasses build their appearance streams in
 * their own constructors, using the static helpers here to write PDF content operators into a
 * PdfStreamWriter. writeTo emits the shared widget dictionary and asks the subclass for its type,
 * flags and appearance entries. It then closes the object and lets the subclass write its stream
 * objects. Fonts used in appearances are added through the page tree.
 */
package com.aspose.slides.internal.form;

import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.pdffonts.CompositeFont;
import com.aspose.slides.internal.pdffonts.FontResource;
import com.aspose.slides.internal.pdffonts.TrueTypeFont;
import com.aspose.slides.internal.geometry.BaseElement;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfwriter.FieldType;
import com.aspose.slides.internal.pdfwriter.PageWriter;
import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

public abstract class FormField extends PdfElement {
    private final PointF2 location = PointF2.EMPTY.clonePoint();
    private boolean editable = true;
    private RectangleF bounds = RectangleF.EMPTY.copy();
    private final String name;
    private int flags;
    protected final PageWriter page;

    protected FormField(PageWriter pageWriter, BaseElement element) {
        super(pageWriter.getContext());
        // Appends the object id, so element name "box" with id 17 gives "box_17".
        this.name = StringUtil.format("{0}_{1}", element.getName2(), this.getObjectId());
        element.getContainer().copyInto(this.location);
        // When isVisible is false the field is not editable, and computeFlags then sets bit value
        // 1.
        this.editable = element.isVisible();
        element.toFinalNode().copyTo(this.bounds);
        this.page = pageWriter;
    }

    /**
     * Opens a /Tx marked-content section, saves the graphics state and starts a text object. Every
     * call must be followed by endTextField, which closes all three in reverse order.
     */
    protected static void beginTextField(PdfStreamWriter pdfStreamWriter) {
        pdfStreamWriter.writeRaw(" /Tx BMC\r\n  q\r\n   BT\r\n    ");
    }

    protected static void setTextMatrix(PdfStreamWriter pdfStreamWriter, float yPos) {
        pdfStreamWriter.writeRaw("1 0 0 1 2 ");
        pdfStreamWriter.writeFloat(yPos);
        pdfStreamWriter.writeRaw(" Tm ");
    }

    /**
     * Td offsets are relative to the start of the current line, not absolute.
     */
    protected static void moveText(PdfStreamWriter pdfStreamWriter, float xPos, float yPos) {
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(xPos);
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(yPos);
        pdfStreamWriter.writeRaw(" Td ");
    }

    /**
     * Fills the box black, then fills a box inset by 1 in white, which leaves a 1-unit black
     * border. re reads its operands as x y width height, so this holds for boxes at 0,0: for a 20
     * by 10 box it writes 0 0 20 10 and 1 1 18 8.
     */
    protected static void drawBackground(PdfStreamWriter pdfStreamWriter, RectangleF rectangleF) {
        pdfStreamWriter.writeRaw("0 g ");
        pdfStreamWriter.writeFloat(rectangleF.getLeft());
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getTop());
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getRight());
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getBottom());
        pdfStreamWriter.writeRaw(" re f ");
        pdfStreamWriter.writeRaw("1 g ");
        pdfStreamWriter.writeFloat(rectangleF.getLeft() + 1.0F);
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getTop() + 1.0F);
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getRight() - 2.0F);
        pdfStreamWriter.writeSpace();
        pdfStreamWriter.writeFloat(rectangleF.getBottom() - 2.0F);
        pdfStreamWriter.writeRaw(" re f ");
    }

    protected static void setFillColor(PdfStreamWriter pdfStreamWriter, Brush brush) {
        pdfStreamWriter.writeRaw(PdfStreamWriter.formatRgbColor(brush));
        pdfStreamWriter.writeRaw(" rg ");
    }

    /**
     * The text goes between the parentheses unchanged, after being registered with the font.
     */
    protected static void showText(PdfStreamWriter pdfStreamWriter, String text, TrueTypeFont font) {
        pdfStreamWriter.writeRaw("(");
        font.registerText(text);
        pdfStreamWriter.writeRaw(text);
        pdfStreamWriter.writeRaw(") Tj ");
    }

    protected static void showTextArray(PdfStreamWriter pdfStreamWriter, String text, CompositeFont font) {
        pdfStreamWriter.writeRaw("[");
        pdfStreamWriter.writeRaw("(");
        font.writeTjArray(text, pdfStreamWriter);
        pdfStreamWriter.writeTokenWithSpace(")");
        pdfStreamWriter.writeTokenWithSpace("]");
        pdfStreamWriter.writeTokenWithSpace("TJ");
    }

    /**
     * Composite fonts write a TJ array through the font. Any other resource is cast to
     * TrueTypeFont, so a different FontResource type fails with ClassCastException.
     */
    protected static void writeText(PdfStreamWriter pdfStreamWriter, String text, FontResource fontResource) {
        CompositeFont compositeFont = TypeChecker.asType(fontResource, CompositeFont.class);
        if (compositeFont != null) {
            showTextArray(pdfStreamWriter, text, compositeFont);
        } else {
            showText(pdfStreamWriter, text, (TrueTypeFont) fontResource);
        }

    }

    protected static void endTextField(PdfStreamWriter pdfStreamWriter) {
        pdfStreamWriter.writeRaw("\r\n   ET\r\n  Q\r\n EMC");
    }

    private boolean hasFieldFlags() {
        return this.flags != 0;
    }

    protected abstract int getFieldFlags();

    /**
     * Adds the font through the page tree and selects it in the stream as /Name size Tf. The
     * resource is returned so that writeText can pick the matching text form.
     */
    protected final FontResource setFont(PdfStreamWriter stream, Font font) {
        stream.writeRaw("/");
        com.aspose.slides.internal.pdffonts.FontResource fontResource = context.getPageTree().addFont(font);
        stream.writeRaw(fontResource.getResourceName());
        stream.writeSpace();
        stream.writeFloat(font.getSize());
        stream.writeRaw(" Tf ");
        return fontResource;
    }

    /**
     * Builds the default appearance string as color rg /Name size Tf, adding the font just as
     * setFont does.
     */
    protected final String buildDefaultAppearance(Font font, Brush textColor) {
        com.aspose.slides.internal.pdffonts.FontResource fontResource = context.getPageTree().addFont(font);
        return StringUtil.format("{0} rg /{1} {2} Tf ", PdfStreamWriter.formatRgbColor(textColor), fontResource.getResourceName(), PdfStreamWriter.formatFloat(font.getSize()));
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.registerObject(this.getObjectId());
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/Annot");
        writer.writeNamedRaw("/Subtype", "/Widget");
        writer.writeNamedRaw("/P", page.getReference());
        writer.writeNamedRaw("/FT", FieldType.toPdfName(this.getFieldFlags()));
        writer.writeNamedInt("/F", 4);
        // Flips the y coordinate into the page's bottom-up space: on a page 792 high, a field at y
        // 100 gets a rectangle at y 692.
        writer.writeNamedRect("/Rect", (new RectangleF(this.bounds.getX(), page.getHeight() - this.bounds.getY(), this.bounds.getWidth(), this.bounds.getHeight())).copy());
        // Flags are ORed in on every write, so the bits from computeFlags add to any already set;
        // /Ff is written only when the result is nonzero.
        this.flags |= this.computeFlags();
        if (this.hasFieldFlags()) {
            writer.writeNamedInt("/Ff", this.flags);
        }

        writer.writeNamedString("/T", this.name);
        // Subclass entries go inside the widget dictionary, while their stream objects are written
        // as separate objects only after endObject.
        this.writeAppearanceStates(writer);
        writer.endDict();
        writer.endObject();
        this.writeStreams(writer);
    }

    public final void setRect(RectangleF bounds) {
        bounds.copyTo(this.bounds);
    }

    public final String getName() {
        return this.name;
    }

    protected abstract void writeStreams(PdfObjectWriter writer);

    protected int computeFlags() {
        return !this.editable ? 1 : 0;
    }

    protected abstract void writeAppearanceStates(PdfObjectWriter writer);

    public final RectangleF getBounds() {
        return this.bounds;
    }

    public final PageWriter getPage() {
        return this.page;
    }
}
