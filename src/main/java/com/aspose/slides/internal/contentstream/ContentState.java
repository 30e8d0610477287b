/*
 * Holds one snapshot of a content stream's graphics state as mutable fields with defaults, plus a
 * nested TextState for text parameters. Some setters write two places: setTextRise and
 * setHorizontalScaling update both this object's field and the TextState, while setFontSize and
 * setFontName(String) write only to the TextState. copy duplicates the matrices, dash array, text
 * state and graphics state, while colours, colour-space contexts, resources, soft mask and pattern
 * objects are shared by reference. setText and getFontName() act on the colour-space name,
 * setFontData on the line cap and setFontName(int) on the line join.
 */
package com.aspose.slides.internal.contentstream;

import com.aspose.slides.internal.blending.BlendMode;
import com.aspose.slides.internal.codepage.FillRule;
import com.aspose.slides.internal.codepage.PatternType;
import com.aspose.slides.internal.colorspace.ColorSpaceContext;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.named.CosNamedObject;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fontobfuscation.ResourceEntry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.patterns.DashPattern;
import com.aspose.slides.internal.patterns.Pattern;
import com.aspose.slides.internal.resources.ResourceDictionary;

/**
 * The graphics state of a content stream at one point: transformation, colours and colour spaces,
 * line style, text state and clip. Operators read the current state from a StateStack, change it
 * and store it back; copy gives an independent state for q/Q.
 */
public class ContentState {
    /** Text parameters set by the Tc, Tw, Tz, TL, Tf and Ts operators. */
    public static class TextState {
        /**
         * Starts at 1, as does horizontalScale; the spacing and rise fields start at 0.
         */
        private float fontSize = 1f;
        private float horizontalScale = 1f;
        private float charSpacing;
        private float wordSpacing;
        private float rise;
        private ResourceEntry font;
        private String fontName;
        /**
         * Each TextState starts with its own GraphicsState, a different object from the
         * ContentState's graphicsState field.
         */
        private GraphicsState graphicsState = new GraphicsState();

        public final float getFontSize() { return fontSize; }
        public final void setFontSize(float value) { fontSize = value; }
        public final float getHorizontalScale() { return horizontalScale; }
        public final void setHorizontalScale(float value) { horizontalScale = value; }
        public final float getCharSpacing() { return charSpacing; }
        public final void setCharSpacing(float value) { charSpacing = value; }
        public final float getWordSpacing() { return wordSpacing; }
        public final void setWordSpacing(float value) { wordSpacing = value; }
        public final float getRise() { return rise; }
        public final void setRise(float value) { rise = value; }
        public final ResourceEntry getFont() { return font; }
        /** The font name given by a graphics state Font entry. */
        public final String getFontName() { return fontName; }
        public final void setFontName(String value) { fontName = value; }
        public final void setFont(ResourceEntry value) { font = value; }
        public final GraphicsState getGraphicsState() { return graphicsState; }
        public final void setGraphicsState(GraphicsState value) { graphicsState = value; }

        /**
         * Scalars are copied and the font entry and name are shared by reference; only the
         * graphics state is duplicated, and a null one stays null.
         */
        public TextState copy() {
            TextState c = new TextState();
            c.fontSize = fontSize;
            c.horizontalScale = horizontalScale;
            c.charSpacing = charSpacing;
            c.wordSpacing = wordSpacing;
            c.rise = rise;
            c.fontName = fontName;
            c.font = font;
            c.graphicsState = graphicsState == null ? null : graphicsState.copy();
            return c;
        }
    }

    /**
     * A new state gets fresh Matrix objects; setMatrix and setTextMatrix store the caller's object
     * as is, so caller and state share it until copy.
     */
    private Matrix matrix = new Matrix();
    private Matrix textMatrix = new Matrix();
    private GraphicsState graphicsState = new GraphicsState();
    private TextState textState = new TextState();
    /**
     * Fill, stroke and the general colour start as black; copy assigns them directly rather than
     * duplicating them.
     */
    private ArgbColor fillColor = ArgbColor.BLACK;
    private ArgbColor strokeColor = ArgbColor.BLACK;
    private ArgbColor color = ArgbColor.BLACK;
    /**
     * The five colour-space contexts start null and are shared, not duplicated, by copy.
     */
    private ColorSpaceContext colorSpaceContext;
    private ColorSpaceContext fillColorContext;
    private ColorSpaceContext strokeColorContext;
    private ColorSpaceContext fillColorSpace;
    private ColorSpaceContext strokeColorSpace;
    /**
     * Written by setText and read by both getColorSpaceName and getFontName().
     */
    private String colorSpaceName;
    /**
     * Starts empty rather than null, and setDashArray turns null into an empty array, so copy can
     * clone it without a null check.
     */
    private float[] dashArray = new float[0];
    private int dashPhase;
    /**
     * No setter changes this, so it stays 1; getDashScale returns it only when the matrix is null
     * or gives a zero length.
     */
    private float dashScale = 1f;
    /**
     * Defaults: line width 1, cap 0, join 0, miter limit 10, flatness 1.
     */
    private float lineWidth = 1f;
    private int lineCap;
    private int lineJoin;
    private float miterLimit = 10f;
    private float flatness = 1f;
    /**
     * textRise and horizontalScaling mirror the matching TextState values through their setters;
     * verticalScaling has no counterpart in TextState.
     */
    private float textRise;
    private float horizontalScaling = 1f;
    private float verticalScaling = 1f;
    private FillRule fillRule;
    private PatternType fillPattern;
    private boolean evenOdd;
    private Object clipPath;
    private ResourceDictionary resources;
    private DashPattern dashPattern;
    private BlendMode blendMode = BlendMode.DEFAULT;
    private int renderingIntent;
    private boolean strokeOverprint;
    private boolean fillOverprint;
    private float smoothness;
    private boolean strokeAdjustment;
    /**
     * Both alphas start at 255 and their setters clamp them to 0..255.
     */
    private int fillAlpha = 255;
    private int strokeAlpha = 255;
    private boolean alphaIsShape;
    private CosStream softMask;
    private ResourceDictionary softMaskResources;
    private CosNamedObject colorSpace;
    private CosObject box;
    private Pattern pattern;
    /**
     * Null until setPattern is called; copy duplicates it.
     */
    private Matrix patternMatrix;

    public final Matrix getMatrix() { return matrix; }
    public final void setMatrix(Matrix value) { matrix = value; }
    public final Matrix getTextMatrix() { return textMatrix; }
    public final void setTextMatrix(Matrix value) { textMatrix = value; }
    public final GraphicsState getGraphicsState() { return graphicsState; }
    public final void setGraphicsState(GraphicsState value) { graphicsState = value; }
    /**
     * There is no setter, so each state keeps one TextState and the text setters change it in
     * place.
     */
    public final TextState getTextState() { return textState; }

    public final ArgbColor getFillColor() { return fillColor; }
    public final void setFillColor(ArgbColor value) { fillColor = value; }
    /**
     * Builds the colour from a packed ARGB int.
     */
    public final void setFillColor(int argb) { fillColor = ArgbColor.fromArgb(argb); }
    public final ArgbColor getStrokeColor() { return strokeColor; }
    public final void setStrokeColor(ArgbColor value) { strokeColor = value; }
    public final void setStrokeColor(int argb) { strokeColor = ArgbColor.fromArgb(argb); }
    /** The colour used for filling, as the text renderer reads it. */
    public final ArgbColor getFillState() { return fillColor; }
    /** The colour used for stroking. */
    public final ArgbColor getStrokeState() { return strokeColor; }
    public final ArgbColor getColor() { return color; }
    public final void setColor(ArgbColor value) { color = value; }

    public final ColorSpaceContext getColorSpaceContext() { return colorSpaceContext; }
    public final void setColorSpaceContext(ColorSpaceContext value) { colorSpaceContext = value; }
    public final ColorSpaceContext getFillColorContext() { return fillColorContext; }
    public final void setFillColorContext(ColorSpaceContext value) { fillColorContext = value; }
    public final ColorSpaceContext getStrokeColorContext() { return strokeColorContext; }
    public final void setStrokeColorContext(ColorSpaceContext value) { strokeColorContext = value; }
    public final ColorSpaceContext getFillColorSpace() { return fillColorSpace; }
    public final void setFillColorSpace(ColorSpaceContext value) { fillColorSpace = value; }
    public final ColorSpaceContext getStrokeColorSpace() { return strokeColorSpace; }
    public final void setStrokeColorSpace(ColorSpaceContext value) { strokeColorSpace = value; }

    /** The resource name given by the last CS or cs operator. */
    public final String getColorSpaceName() { return colorSpaceName; }
    /**
     * Stores the colour-space name, the same field getFontName() returns.
     */
    public final void setText(String name) { colorSpaceName = name; }
    /** The colour-space resource name that SC and SCN look up; the same name CS/cs set. */
    public final String getFontName() { return colorSpaceName; }

    public final float[] getDashArray() { return dashArray; }
    /**
     * A non-null array is kept by reference, so later changes to the caller's array show here
     * until the state is copied.
     */
    public final void setDashArray(float[] value) { dashArray = value == null ? new float[0] : value; }
    public final int getDashPhase() { return dashPhase; }
    public final void setDashPhase(int value) { dashPhase = value; }
    /** Divisor applied to dash lengths: the horizontal scale of the current matrix, 1 when unscaled. */
    public final float getDashScale() {
        // With no matrix there is nothing to measure, so the fixed fallback is used.
        if (matrix == null) {
            return dashScale;
        }
        float[] e = matrix.getElements();
        // Takes the length of the vector made of the first two matrix elements; elements 3 and 4
        // give sqrt(9 + 16) = 5.
        float s = (float) Math.sqrt(e[0] * e[0] + e[1] * e[1]);
        // A zero length falls back to dashScale, which keeps the returned divisor non-zero.
        return s == 0f ? dashScale : s;
    }

    public final float getLineWidth() { return lineWidth; }
    public final void setLineWidth(float value) { lineWidth = value; }
    public final int getLineCap() { return lineCap; }
    public final void setLineCap(int value) { lineCap = value; }
    public final int getLineJoin() { return lineJoin; }
    public final void setLineJoin(int value) { lineJoin = value; }
    public final float getMiterLimit() { return miterLimit; }
    public final void setMiterLimit(float value) { miterLimit = value; }
    public final float getFlatness() { return flatness; }
    public final void setFlatness(float value) { flatness = value; }
    public final float getTextRise() { return textRise; }
    /**
     * Writes both the field and the TextState rise so the two stay equal; setting the TextState
     * directly would not update this field.
     */
    public final void setTextRise(float value) { textRise = value; textState.setRise(value); }
    /**
     * Same pairing for horizontal scale; setVerticalScaling writes only its own field.
     */
    public final void setHorizontalScaling(float value) { horizontalScaling = value; textState.setHorizontalScale(value); }
    public final void setVerticalScaling(float value) { verticalScaling = value; }
    public final float getVerticalScaling() { return verticalScaling; }
    public final float getHorizontalScaling() { return horizontalScaling; }

    public final FillRule getFillRule() { return fillRule; }
    public final void setFillRule(FillRule value) { fillRule = value; }
    public final PatternType getFillPattern() { return fillPattern; }
    public final void setFillPattern(PatternType value) { fillPattern = value; }
    public final boolean isEvenOdd() { return evenOdd; }
    public final void setEvenOdd(boolean value) { evenOdd = value; }
    public final Object getClipPath() { return clipPath; }
    public final void setClipPath(Object value) { clipPath = value; }
    public final ResourceDictionary getResources() { return resources; }
    public final void setResources(ResourceDictionary value) { resources = value; }

    /** Sets the line cap from CodePages.lookup (operator J). */
    public final void setFontData(int lineCap) { this.lineCap = lineCap; }
    /** Sets the line join from CodePageLookup.find (operator j). */
    public final void setFontName(int lineJoin) { this.lineJoin = lineJoin; }

    /** The current transformation matrix; the same as getMatrix. */
    public final Matrix getCtm() { return matrix; }
    public final DashPattern getDashPattern() { return dashPattern; }
    public final void setDashPattern(DashPattern value) { dashPattern = value; }
    public final BlendMode getBlendMode() { return blendMode; }
    public final void setBlendMode(BlendMode value) { blendMode = value; }

    /** Graphics state parameters that the gs operator sets (RI, OP, op, SM, SA, ca, CA, AIS, SMask). */
    public final int getRenderingIntent() { return renderingIntent; }
    public final void setRenderingIntent(int value) { renderingIntent = value; }
    public final boolean isStrokeOverprint() { return strokeOverprint; }
    public final void setStrokeOverprint(boolean value) { strokeOverprint = value; }
    public final boolean isFillOverprint() { return fillOverprint; }
    public final void setFillOverprint(boolean value) { fillOverprint = value; }
    public final float getSmoothness() { return smoothness; }
    public final void setSmoothness(float value) { smoothness = value; }
    public final boolean isStrokeAdjustment() { return strokeAdjustment; }
    public final void setStrokeAdjustment(boolean value) { strokeAdjustment = value; }
    /** Fill alpha, 0..255. */
    public final int getFillAlpha() { return fillAlpha; }
    /**
     * Clamps to the byte range: 300 becomes 255 and -5 becomes 0.
     */
    public final void setFillAlpha(int value) { fillAlpha = Math.max(0, Math.min(255, value)); }
    /** Stroke alpha, 0..255. */
    public final int getStrokeAlpha() { return strokeAlpha; }
    public final void setStrokeAlpha(int value) { strokeAlpha = Math.max(0, Math.min(255, value)); }
    public final boolean isAlphaIsShape() { return alphaIsShape; }
    public final void setAlphaIsShape(boolean value) { alphaIsShape = value; }
    /** The soft mask stream; null when none is set. */
    public final CosStream getSoftMask() { return softMask; }
    public final void setSoftMask(CosStream value) { softMask = value; }
    /** The resources that were current when the soft mask was set; its group is drawn with them. */
    public final ResourceDictionary getSoftMaskResources() { return softMaskResources; }
    public final void setSoftMaskResources(ResourceDictionary value) { softMaskResources = value; }
    public final CosNamedObject getColorSpace() { return colorSpace; }
    public final void setColorSpace(CosNamedObject value) { colorSpace = value; }
    /** The bounding box (BBox or MediaBox) the parameters came with. */
    public final CosObject getBox() { return box; }
    public final void setBox(CosObject value) { box = value; }
    /** The pattern the fill paints with (scn in a Pattern colour space); null for none. */
    public final Pattern getPattern() { return pattern; }
    /** Pattern space to the default space of the page. */
    public final Matrix getPatternMatrix() { return patternMatrix; }
    /**
     * Pattern and its matrix are set together; the matrix is stored by reference here but
     * duplicated by copy.
     */
    public final void setPattern(Pattern value, Matrix patternSpace) { pattern = value; patternMatrix = patternSpace; }
    /** Sets the size in the text state (the Font entry of gs, or Tf). */
    public final void setFontSize(float value) { textState.setFontSize(value); }
    /** Sets the font name in the text state. */
    public final void setFontName(String value) { textState.setFontName(value); }

    /** An independent copy; matrices, text and graphics state are copied, colours are values. */
    public ContentState copy() {
        // Starts from a new state and then overwrites every field, so none of the new state's
        // defaults survive.
        ContentState c = new ContentState();
        // Matrices are duplicated so a later change to the copy's matrix leaves the saved state
        // untouched; null stays null.
        c.matrix = matrix == null ? null : matrix.copy();
        c.textMatrix = textMatrix == null ? null : textMatrix.copy();
        c.graphicsState = graphicsState == null ? null : graphicsState.copy();
        // textState is set at construction and has no setter, so it is never null here.
        c.textState = textState.copy();
        c.fillColor = fillColor;
        c.strokeColor = strokeColor;
        c.color = color;
        c.colorSpaceContext = colorSpaceContext;
        c.fillColorContext = fillColorContext;
        c.strokeColorContext = strokeColorContext;
        c.fillColorSpace = fillColorSpace;
        c.strokeColorSpace = strokeColorSpace;
        c.colorSpaceName = colorSpaceName;
        // Cloned so the copy and the source never share the array; this relies on dashArray never
        // being null.
        c.dashArray = dashArray.clone();
        c.dashPhase = dashPhase;
        c.dashScale = dashScale;
        c.lineWidth = lineWidth;
        c.lineCap = lineCap;
        c.lineJoin = lineJoin;
        c.miterLimit = miterLimit;
        c.flatness = flatness;
        c.textRise = textRise;
        c.horizontalScaling = horizontalScaling;
        c.verticalScaling = verticalScaling;
        c.fillRule = fillRule;
        c.fillPattern = fillPattern;
        c.evenOdd = evenOdd;
        // The clip path, resources, soft mask, colour space, box and pattern are shared by
        // reference; among the remaining fields only patternMatrix is duplicated.
        c.clipPath = clipPath;
        c.resources = resources;
        c.dashPattern = dashPattern;
        c.blendMode = blendMode;
        c.renderingIntent = renderingIntent;
        c.strokeOverprint = strokeOverprint;
        c.fillOverprint = fillOverprint;
        c.smoothness = smoothness;
        c.strokeAdjustment = strokeAdjustment;
        c.fillAlpha = fillAlpha;
        c.strokeAlpha = strokeAlpha;
        c.alphaIsShape = alphaIsShape;
        c.softMask = softMask;
        c.softMaskResources = softMaskResources;
        c.colorSpace = colorSpace;
        c.box = box;
        c.pattern = pattern;
        c.patternMatrix = patternMatrix == null ? null : patternMatrix.copy();
        return c;
    }
}
