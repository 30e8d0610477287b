/*
 * Draws a byte string of character codes as positioned text segments and serves as the base of the
 * array text handler. renderText reads font size, horizontal scale, spacing and rise from the
 * current text state and picks a font resource, falling back to a default one. It then derives
 * scale factors and calls buildGlyphs, which decodes each code, computes its page box and advances
 * the builder's clip-state matrix by the glyph's advance. The segments are handed to the
 * TextLayoutBuilder in string order. Subclasses share the same clip-state matrix, so the position
 * carries over from one string to the next.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.PageContext;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.contentstream.TransformMatrixUtil;
import com.aspose.slides.internal.fonts.FontResourceEntry;
import com.aspose.slides.internal.fontobfuscation.ResourceEntry;
import com.aspose.slides.internal.fonts.ResourceEntryFactory;
import com.aspose.slides.internal.extraction.TextLayoutBuilder;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

public class TextRenderer implements OperatorHandler {

    protected final StateStack graphicsState;

    private final PageContext pageContext;

    /**
     * Its clip-state matrix serves as the current text position. This class and its subclasses
     * replace that matrix as glyphs advance.
     */
    protected final TextLayoutBuilder canvas;

    public TextRenderer(StateStack graphicsState, PageContext pageContext, TextLayoutBuilder canvas) {
        this.graphicsState = graphicsState;
        this.pageContext = pageContext;
        this.canvas = canvas;
    }

    /**
     * Gives the page width of one font-size unit: font size 12 with clip and text X scales of 2
     * each gives 12 * 2 * 2 = 48.
     */
    private float glyphWidth(Matrix textMatrix, float fontSize) {
        return fontSize * TransformMatrixUtil.getScaleX(canvas.getClipState()) * TransformMatrixUtil.getScaleX(textMatrix);
    }

    /**
     * Multiplies the font size by the tallest space width seen so far and by the matrix's vertical
     * scale.
     */
    private float glyphHeight(Matrix matrix, float scale, float fontSize) {
        return scale * fontSize * TransformMatrixUtil.getScaleY(matrix);
    }

    /**
     * Only the X difference counts, regardless of which origin comes first: origins at X 100 and
     * 106 give 6.
     */
    private float computeDistance(Matrix m1, Matrix m2) {
        return MathUtil.abs(m2.getX() - m1.getX());
    }

    /**
     * Walks the codes one at a time and emits one TextSegment per decoded code. After each segment
     * it moves the clip state forward, so the next glyph starts where the previous one ended.
     */
    private List<TextSegment> buildGlyphs(ContentState contentState, ResourceEntry font, byte[] bs, float widthScale, float heightScale, float wordSpacing,
                                          float fontSize, float horizontalScale, float rise, float charSpacing, float baseScale) {


        List<TextSegment> list = new List<TextSegment>();

        Matrix textMatrix = contentState.getTextMatrix();
        int index, code, codeDelta;
        float width, height;
        String text;
        float maxHeight = 0;
        for (index = 0; index < bs.length; index += codeDelta) {
            codeDelta = 1;
            text = font.decodeChar(bs, index, 1);
            // Fall back to a two-byte code when a single byte does not decode
            if ((text == null || "".equals(text)) && index + 1 < bs.length) {
                codeDelta = 2;
                text = font.decodeChar(bs, index, 2);
            }
            // Word spacing applies only to a single-byte code 32. A two-byte code whose first byte
            // is 32 does not get it.
            code = bs[index] & 0xFF;
            float scale = baseScale * fontSize * horizontalScale * TransformMatrixUtil.getScaleX(canvas.getClipState()) * TransformMatrixUtil.getScaleX(textMatrix);
            // The width comes from the font in glyph units times widthScale: 500 * 0.001 = 0.5 of
            // the font size.
            width = font.getWidth(bs, index, codeDelta) * widthScale;

            // maxHeight only grows across the string, so each segment's height reflects the
            // tallest value seen up to that code, not the code's own value.
            maxHeight = MathUtil.max(maxHeight, font.getSpaceWidth(bs, index, codeDelta) * heightScale);

            float wordSpacingValue = 0.0f + (code == ' ' && codeDelta == 1 ? wordSpacing : 0.0f);

            // ctm is read before translateCanvas moves the position, so trm0 below marks the
            // glyph's start.
            Matrix ctm = canvas.getClipState();

            ctm.concat(textMatrix, 1);

            // Sets the glyph-space rendering matrix from the font size, the horizontal scale and
            // the rise: size 10, horizontal scale 1 and rise 2 give (10, 0, 0, 10, 0, 2).
            Matrix trm1 = new Matrix(fontSize * horizontalScale, 0.0f, 0.0f, fontSize, 0.0f, rise);


            Matrix trm0 = trm1.copy();
            trm0.concat(ctm, 1);


            // tj is the advance in text-space units: width 0.5 at size 10 gives 5. trm10 places
            // the glyph's end 5 times the horizontal scale further along.
            float tj = width * fontSize;
            Matrix translateMatrix = new Matrix(1, 0, 0, 1, tj * horizontalScale, 0);
            Matrix trm10 = trm1.copy();
            trm10.concat(translateMatrix, 1);
            trm10.concat(ctm, 1);

            // The position moves by advance plus character spacing plus word spacing, all times
            // the horizontal scale: 5 + 1 + 0 at scale 1 moves 6. Spacing changes where the next
            // glyph starts but not this glyph's distance.
            translateCanvas((tj + charSpacing + wordSpacingValue) * horizontalScale, 0.0f);

            height = glyphHeight(ctm, maxHeight, fontSize);
            float textW = glyphWidth(textMatrix, fontSize);

            // Y is flipped against the page height so that segments use a top-down origin.
            float alphaY = pageContext.getPageHeight() - trm0.getY();
            float distance = computeDistance(trm0, trm10);

            TextSegment textSegment = new TextSegment(
                    trm0.getX(),
                    alphaY,
                    distance,
                    height,
                    text,
                    font,
                    textW,
                    contentState.getFillState(),
                    scale
            );

            list.addItem(textSegment);
        }
        return list;
    }

    private void translateCanvas(float dx, float dy) {
        Matrix translateMatrix = new Matrix(1, 0, 0, 1, dx, dy);
        translateMatrix.concat(canvas.getClipState(), 1);
        canvas.setClipState(translateMatrix);
    }

    @Override
    public void apply(Operator op, List<CosObject> arguments) {
        // Only a string first operand is drawn; anything else is ignored.
        if (arguments.size() < 1) {
            return;
        }

        if (TypeChecker.isInstance(arguments.get_Item(0), CosString.class)) {
            renderText(TypeChecker.cast(arguments.get_Item(0), CosString.class).getBytes());
        }
    }

    protected final void renderText(byte[] bs) {
        ContentState contentState = graphicsState.getCurrentState();
        float fontSize = contentState.getTextState().getFontSize();
        float horizontalScale = contentState.getTextState().getHorizontalScale();
        float charSpacing = contentState.getTextState().getCharSpacing();
        float wordSpacing = contentState.getTextState().getWordSpacing();
        float rise = contentState.getTextState().getRise();
        ResourceEntry resource = contentState.getTextState().getFont();

        // Without a font, the default resource supplies decoding and widths, so glyphs are still
        // produced.
        if (resource == null) {
            resource = ResourceEntryFactory.getDefault();
        }

        boolean isMatrixFont = TypeChecker.isInstance(resource, FontResourceEntry.class);

        // Fonts without a font matrix use the 1/1000 glyph-unit convention. Font-matrix fonts take
        // the X and Y scales from the matrix's diagonal.
        float xScale = 0.001f;
        float yScale = 0.001f;
        float scale = 0.001f;
        if (isMatrixFont) {
            Matrix fontMatrix = ((FontResourceEntry) resource).getFontMatrix();
            xScale = TransformMatrixUtil.getMatrixElement(fontMatrix, 0, 0);
            yScale = TransformMatrixUtil.getMatrixElement(fontMatrix, 1, 1);
            scale = TransformMatrixUtil.getMatrixElement(fontMatrix, 0, 0);
        }

        // baseScale falls back in steps. It first tries the average width, then 80% of the default
        // width when the first result is 0 or throws, then 1. For example, scale 0.001 with an
        // average width of 500 gives 0.5.
        float baseScale = 0;
        try {
            baseScale = scale * resource.getAverageWidth();
        } catch (RuntimeException ignored) {
        }
        if (baseScale == 0) {
            baseScale = scale * resource.getDefaultWidth() * 0.8f;
        }

        if (baseScale == 0) {
            baseScale = 1;
        }

        // All segments are built before any is added, so an exception while decoding part of the
        // string adds none of that string's segments.
        Iterator<TextSegment> enumerator = buildGlyphs(contentState, resource, bs, xScale, yScale, wordSpacing, fontSize, horizontalScale, rise, charSpacing, baseScale).iterator();

        try {
            while (enumerator.hasNext()) {
                TextSegment segment = enumerator.next();
                canvas.addText(segment);
            }
        } finally {
            if (TypeChecker.implementsInterface(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }
    }
}
