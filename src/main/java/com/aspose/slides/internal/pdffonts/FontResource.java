package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Base for font resources written to the PDF. Font metrics come from fontFace and are scaled to
 * 1000 units per em. flags holds the requested synthetic styles: bit 1 is bold and bit 2 is
 * italic.
 */
public abstract class FontResource extends PdfElement {
    protected FontFace fontFace;
    /** The same face as fontFace, under the name the font writers use for its metrics. */
    protected final FontFace metrics;
    protected boolean subset;
    private int type;
    private int flags;
    private String name;

    protected FontResource(WriterContext writerContext, int flags, FontFace fontFace, int type) {
        super(writerContext);
        this.flags = flags;
        this.fontFace = fontFace;
        this.metrics = fontFace;
        this.type = type;
    }

    public final int getAscent() {
        return scale(this.fontFace.getAscender());
    }

    // Italic (64), Nonsymbolic (32) and ForceBold (262144) font descriptor flags.
    public final int getDescriptorFlags() {
        return ((this.fontFace.getStyle() & 2) != 0 ? 64 : 0) | 32 | ((this.fontFace.getStyle() & 1) != 0 ? 262144 : 0);
    }

    public final RectangleF getBoundingBox() {
        // Width and height scale the font-unit difference, not the difference of the scaled edges.
        // The two can differ by 1 after rounding.
        return new RectangleF(scale(this.fontFace.getXMin()), scale(this.fontFace.getYMin()), scale(this.fontFace.getXMax() - this.fontFace.getXMin()), scale(this.fontFace.getYMax() - this.fontFace.getYMin()));
    }

    /** The descriptor /Flags value; the same as getDescriptorFlags. */
    public final int getFlags() {
        return getDescriptorFlags();
    }

    /** The top of the bounding box in glyph space, written as /CapHeight. */
    public final int getBBoxTop() {
        return scale(this.fontFace.getYMax());
    }

    /** The same as getBoundingBox. */
    public final RectangleF getBBox() {
        return getBoundingBox();
    }

    public final float getItalicAngle() {
        return this.fontFace.getItalicAngle();
    }

    // Converts font units to glyph space (1000 units per em).
    protected final int scale(int i) {
        // Example: ascender 1854 with 2048 units per em gives 1854 * 1000 / 2048 = 905.27, which
        // rounds to 905.
        return TypeChecker.castToInt(MathUtil.round(i * 1000.0f / this.fontFace.getUnitsPerEm()), 14);
    }

    /** Converts a width in font units to glyph space (1000 units per em); the same as scale. */
    protected final int toPdfUnits(int fontUnits) {
        return scale(fontUnits);
    }

    public void accept(ImageStream imageStream) {
    }

    public final void setSubset(boolean value) {
        this.subset = value;
    }

    /**
     * Type 3 gives a TrueTypeFont. Types 0 to 2 give a CompositeFont, and only these use
     * resourceIndex. Any other type throws.
     */
    public static FontResource createFont(WriterContext writerContext, int flags, FontFace fontFace, int type, int resourceIndex) {
        switch (type) {
            case 3:
                return new TrueTypeFont(writerContext, flags, fontFace, type);
            case 0:
            case 1:
            case 2:
                return new CompositeFont(writerContext, flags, fontFace, type, resourceIndex);
            default:
                throw new InvalidOperationException("Unexpected font type.");
        }
    }

    public abstract byte[] getFontData();

    public final int getType() {
        return this.type;
    }

    /** The number behind the subset tag: the font's object id, unique in the document. */
    protected final int getSubsetId() {
        return getObjectId();
    }

    public final boolean isSubset() {
        return this.subset;
    }

    public final int getDescent() {
        // The descriptor's /Descent is negative, below the baseline, as the face's descender (hhea)
        // is. Example: -434 at 2048 units per em scales to -212.
        return scale(this.fontFace.getDescender());
    }

    public final int getStemV() {
        return scale(this.fontFace.getStemV());
    }

    public final boolean needsEmboldening() {
        // Bold is synthesized only when it is requested in flags and the face's own style lacks
        // bold. The same rule holds for italic below.
        return (this.flags & 1) != 0 && (this.fontFace.getStyle() & 1) == 0;
    }

    public final boolean needsItalicSkew() {
        return (this.flags & 2) != 0 && (this.fontFace.getStyle() & 2) == 0;
    }

    protected final String getFamilyName() {
        String postScriptName = this.fontFace.getPostScriptName();
        if (postScriptName == null) {
            // PDF names escape characters as #hh. This keeps family-name spaces as #20 so the
            // space removal in buildName leaves them.
            postScriptName = StringUtil.replace(this.fontFace.getFamilyName(), " ", "#20");
        }

        return postScriptName;
    }

    /** The /BaseFont name; the same as getName. */
    public final String getBaseFontName() {
        return getName();
    }

    public final String getName() {
        // The name is built once and cached. Changing subset after the first call does not change
        // it.
        if (this.name == null) {
            this.name = computeName();
        }

        return this.name;
    }

    @Override
    public int getKind() {
        return 1;
    }

    /** The font name as written to /BaseFont; subclasses may build their own. */
    protected String computeName() {
        return buildName();
    }

    /** The tag put before "+" in the name; the resource name unless a subclass makes its own. */
    protected String computeSubsetName() {
        return getResourceName();
    }

    protected String buildName() {
        TextBuilder textBuilder = new TextBuilder();
        // The resource name and "+" prefix are added only when isSubset() is true.
        if (isSubset()) {
            textBuilder.append(computeSubsetName());
            textBuilder.append("+");
        }

        textBuilder.append(getFamilyName());
        String prefixString;
        if (needsEmboldening() && needsItalicSkew()) {
            prefixString = ",BoldItalic";
            textBuilder.append(prefixString);
        } else if (needsEmboldening()) {
            prefixString = ",Bold";
            textBuilder.append(prefixString);
        } else if (needsItalicSkew()) {
            prefixString = ",Italic";
            textBuilder.append(prefixString);
        }

        return textBuilder.replace(" ", StringUtil.EMPTY).toString();
    }
}
