/*
 * Abstract base for renderers that draw slides onto a graphics surface, which is either created
 * over a bitmap or borrowed from a caller. It keeps a current affine transform and a stack of
 * saved ones. Push, pop, set and translate all end in setCurrentState, which hands the matrix to
 * the subclass through applyState. layoutText measures text by summing per-character font widths,
 * with an optional complex-script measurer, kerning, and spacing or fixed-width adjustments.
 * buildPathVariants flattens stroke paths and builds begin and end arrowheads, trimming the line's
 * points under each one. dispose must run flushPending before releaseResources, because the saved
 * transform it restores is disposed in the release step.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.graphics.FontFamily;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.RasterSource;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.StringFormat;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.imaging.ImageData;
import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.shaping.ComplexTextMeasurer;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.util.CommonUtils;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.util.MatrixConverter;
import com.aspose.slides.internal.util.SyncRoots;
import com.aspose.slides.internal.util.UnicodeUtils;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.FloatUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.System.StringUtils;

/**
 * Subclasses supply the output side: applyState, createState and the draw and render primitives.
 * This class supplies the shared state, the geometry and the measuring.
 */
abstract class RenderGraphics implements IDisposable {

    /**
     * Set by setContext and read by getOwner. It is cleared on release only when the bitmap is
     * owned.
     */
    private FormatContext context;

    /**
     * Makes releaseResources act only once, so a repeated dispose does nothing.
     */
    private boolean disposed;

    /**
     * Treats points[0] as the line end that carries the arrow and mutates the list so the stroke
     * stops short of the tip. The arrowhead geometry is placed at the tip and scaled by the line
     * width. It is rotated along the direction from the tip toward points[1]. A null arrowPath
     * returns null and leaves the points untouched.
     */
    private LineGeometry applyArrowhead(List<PointF2> points, LineGeometry arrowPath, LineFormatState lineFormat, byte arrowStyle)
    {
        if (arrowPath == null)
        {
            return null;
        }

        PointF2 tip = points.get_Item(0).copy();
        // The width is clamped to at least 2, so a hairline still gets a visible arrow; for
        // example, a width of 0.75 is used as 2.
        float lineWidth = (float)((lineFormat.getWidth() < 2.0) ? 2.0 : lineFormat.getWidth());
        float arrowHeight = arrowPath.getBounds().getHeight();
        // For example, an arrow height of 3 at width 2 gives 3·2 − 3/2 = 4.5, the length of line
        // the arrowhead covers.
        double offset = (arrowHeight * lineWidth) - (arrowHeight / 2.0f);
        double distance = MathUtils.sqrt((MathUtils.pow(MathUtils.abs(points.get_Item(1).getX() - tip.getX()), 2.0)) + (MathUtils.pow(MathUtils.abs(points.get_Item(1).getY() - tip.getY()), 2.0)));
        // Runs only when the first segment is shorter than the offset and more than 3 points
        // exist. It drops the tip, then drops points while the next one is still within the offset
        // of the tip, keeping at least 2. Finally the tip is reinserted, so at least 3 points
        // remain.
        if (distance < offset && points.size() > 3)
        {
            points.removeAt(0);
            // Drop the points covered by the arrowhead
            while (distance < offset && points.size() > 2)
            {
                points.removeAt(0);
                distance = MathUtils.sqrt((MathUtils.pow(MathUtils.abs(points.get_Item(0).getX() - tip.getX()), 2.0)) + (MathUtils.pow(MathUtils.abs(points.get_Item(0).getY() - tip.getY()), 2.0)));
            }

            points.insertItem(0, tip.copy());
        }

        // The angle is in radians and points from the tip back along the line, so cos and sin
        // below move the start inward.
        double angle = MathUtils.atan2(points.get_Item(1).getY() - tip.getY(), points.get_Item(1).getX() - tip.getX());
        PointF2 start = points.get_Item(0).copy();
        // Style 1 pulls the line's start back by the full offset; other styles pull it back by the
        // line width. For example, at angle 0 with offset 4.5, x grows by 4.5.
        if (arrowStyle == 1)
        {
            start.setX(start.getX() + (float)(MathUtils.cos(angle) * offset));
            start.setY(start.getY() + (float)(offset * MathUtils.sin(angle)));
        }
        else
        {
            start.setX(start.getX() + (float)(MathUtils.cos(angle) * lineWidth));
            start.setY(start.getY() + (float)(lineWidth * MathUtils.sin(angle)));
        }

        points.removeAt(0);
        points.insertItem(0, start.copy());
        // The arrowhead is scaled by lineWidth on both axes and translated to the tip. It is then
        // turned 90 degrees and by the line's angle converted to degrees, so it lies along the
        // segment.
        TransformMatrix matrix = new TransformMatrix(lineWidth, 0.0f, 0.0f, lineWidth, tip.getX(), tip.getY());
        matrix.rotate(90.0f);
        matrix.rotate((float)(angle * 180.0 / Math.PI));
        arrowPath.transform(matrix);
        return arrowPath;
    }

    /**
     * Style 0 means no begin arrowhead, and null is returned. Otherwise the arrow sits at
     * points[0] and the list is trimmed there.
     */
    private LineGeometry createBeginArrowhead(List<PointF2> points, LineFormatState lineFormat)
    {
        if (lineFormat.getBeginArrowheadStyle() != 0)
        {
            float[] scale = new float[] { 0.0f };
            LineGeometry arrowPath = LineFormatState.createArrowhead(lineFormat.getBeginArrowheadStyle(), lineFormat.getBeginArrowheadWidth(), lineFormat.getBeginArrowheadLength(), scale);
            float arrowScale = scale[0];
            return applyArrowhead(points, arrowPath, lineFormat, lineFormat.getBeginArrowheadStyle());
        }

        return null;
    }

    /**
     * Decides whether layoutText adds kerning pairs for this run. The decision needs more than one
     * character, a portion format, a positive kerning minimum that the font size reaches, and a
     * first character that is not complex script.
     */
    private static boolean shouldApplyKerning(TextParam param, float fontSize, FontCandidate font, String text)
    {
        if (text.length() <= 1)
        {
            return false;
        }

        FontFace fontFace = font.getFontInfo().getFontFace();
        // The font face is prepared before its space-kerning flag and kerning table are read
        // below.
        fontFace.prepare();
        boolean isComplexScript = (UnicodeUtils.getScriptType(text.charAt(0)) == 2);
        PortionFormatEffectiveDataImpl portionFormat = param.portionFormat;
        boolean kerningEnabled = portionFormat != null && (fontSize >= portionFormat.getKerningMinimalSize()) && (!isComplexScript) && (portionFormat.getKerningMinimalSize() > 0.0f);
        // Matches the reversed-digit path in layoutText: a right-to-left run that starts with a
        // digit is never kerned.
        if (param.getTextDirection() == 1 && CharUtils.isDigit(text.charAt(0)))
        {
            return false;
        }

        // Text containing a space is kerned only if the font enables space kerning and no extra
        // character spacing is set.
        if (StringUtils.contains(text, " "))
        {
            if (!fontFace.isSpaceKerningEnabled() || param.getSpacing() != 0.0f)
            {
                return false;
            }

        }

        if (kerningEnabled)
        {
            if (text.length() > 1 && fontFace.getKerningTable() != null)
            {
                return true;
            }

        }

        return kerningEnabled;
    }

    /**
     * Sums the kerning value of each adjacent glyph pair and converts it from font units to the
     * given size. For example, a value of −50 with 1000 units per em at size 20 adds −1.0. A
     * negative previousChar means there is no preceding glyph, so the first character is not
     * paired.
     */
    private double getKerningOffset(FontFace fontFace, double fontSize, String text, int previousChar)
    {
        double offset = 0.0;
        if (fontFace == null || fontFace.getKerningTable() == null)
        {
            return offset;
        }

        int previousGlyph;
        if (previousChar < 0)
        {
            previousGlyph = Integer.MIN_VALUE;
        }
        else
        {
            previousGlyph = fontFace.getCharMap().getGlyph(previousChar).getIndex();
        }

        for (int index = 0; index < text.length(); index++)
        {
            int codePoint = text.charAt(index);
            // A surrogate pair is combined into one code point, and index is advanced past the low
            // surrogate.
            if (UnicodeUtils.isHighSurrogate(text.charAt(index)))
            {
                char highSurrogate = text.charAt(index);
                index++;
                codePoint = CharUtils.convertToUtf32(highSurrogate, text.charAt(index));
            }

            int glyph = fontFace.getCharMap().getGlyph(codePoint).getIndex();
            // A pair is skipped when the current character is a '.' that is not the last
            // character.
            if (previousGlyph != Integer.MIN_VALUE && (text.charAt(index) != '.' || index >= text.length() - 1))
            {
                // Both glyph indices are widened to unsigned 32-bit values for the pair lookup.
                offset += fontFace.getKerningValue(previousGlyph & 0xffffffffL, 0xffffffffL & glyph) / fontFace.getUnitsPerEm() * fontSize;
            }

            previousGlyph = glyph;
        }

        return offset;
    }

    /** The ascent of the font in the page units of graphics: its em size there times ascent / em. */
    protected static float getAscent(FontCandidate font, ImageWrapper graphics)
    {
        com.aspose.slides.internal.graphics.FontFace family = font.getFont().getFontFamily();
        return font.getTextStyle().measure(graphics) * family.getCellAscent(font.getFontStyle()) / family.getEmHeight(font.getFontStyle());
    }

    /**
     * Uses amount 0x9d (157), which keeps 98/255 of the alpha; an opaque color drops to alpha 98.
     */
    static Color dimColor(Color color)
    {
        return dimColorByAmount(color, 0x9d);
    }

    /**
     * Only alpha changes: it is scaled by (255 − amount)/255, and red, green and blue are kept.
     * For example, alpha 128 with amount 157 gives 128·98/255 ≈ 49.
     */
    static Color dimColorByAmount(Color color, int amount)
    {
        double alpha = (color.getAlpha() & 0xFF) / 255.0;
        alpha = alpha * (255.0 - amount) / 255.0;
        return Color.fromArgb(TypeChecker.castToInt(alpha * 255.0, 14), (color.getRed() & 0xFF), (color.getGreen() & 0xFF), (color.getBlue() & 0xFF));
    }

    /** As dimColor(Color), for an ArgbColor. */
    static com.aspose.slides.internal.graphics.ArgbColor dimColor(com.aspose.slides.internal.graphics.ArgbColor color)
    {
        return dimColorByAmount(color, 0x9d);
    }

    /** As dimColorByAmount(Color, int), for an ArgbColor: only alpha changes. */
    static com.aspose.slides.internal.graphics.ArgbColor dimColorByAmount(com.aspose.slides.internal.graphics.ArgbColor color, int amount)
    {
        // Round-trips through Color using the packed ARGB integer, so both overloads share one
        // formula.
        return com.aspose.slides.internal.graphics.ArgbColor.fromArgb(dimColorByAmount(Color.fromArgb(color.toArgb()), amount).toArgb());
    }

    @Override
    public final void dispose()
    {
        // The borrowed graphics gets its original transform back first, because releaseResources
        // later disposes the matrix this step needs.
        flushPending();
        releaseResources(true);
    }

    /**
     * Only the first call acts. Graphics is disposed only when this instance created it. The
     * owned-bitmap branch also drops the transform, context, direction and saved layer matrix, and
     * empties the state stack.
     */
    protected void releaseResources(boolean disposing)
    {
        if (!disposed)
        {
            if (disposing)
            {
                if (ownsGraphics)
                {
                    graphics.dispose();
                    graphics = null;
                }

                if (ownsBitmap)
                {
                    bitmap.dispose();
                    bitmap = null;
                    currentTransform = null;
                    context = null;
                    directionVector = null;
                    TransformMatrix layer = pendingLayer;
                    if (layer != null)
                    {
                        layer.dispose();
                        pendingLayer = null;
                    }

                    // renderHints (a StringFormat) holds only flags and alignments: nothing to release.

                    Stack<AffineMatrix> states = stateStack;
                    if (states != null)
                    {
                        states.clear();
                    }

                }

            }

            // Set even when disposing is false, so a later call with true releases nothing.
            disposed = true;
        }

    }

    /**
     * Returns a copy, so a caller cannot change the live transform. The result is null once an
     * owned bitmap has been released.
     */
    public final AffineMatrix getStateCopy()
    {
        return currentTransform != null ? currentTransform.copy() : null;
    }

    /**
     * Returns a frame enlarged by 2.35 when that size still fits inside the source image on both
     * axes; otherwise it returns the image's own size with scale 1. For example, a 100×60 frame
     * over a 400×200 image gives 235×141. Over a 200×200 image it gives 200×200.
     */
    protected final FrameSize scaleFrameSize(FrameSize frameSize, RasterSource source, float[] scale)
    {
        scale[0] = 2.35f;
        if (frameSize.getWidth() * 2.35f < source.getImage().getWidth() && frameSize.getHeight() * 2.35f < source.getImage().getHeight())
        {
            return new FrameSize(TypeChecker.castToInt(Float.valueOf(frameSize.getWidth() * scale[0]), 13), TypeChecker.castToInt(Float.valueOf(frameSize.getHeight() * scale[0]), 13));
        }

        scale[0] = 1f;
        return source.getImage().getSize();
    }

    /**
     * The pixel size is taken from the right and bottom edges (x + width, y + height), so an
     * offset rectangle grows the frame. Each edge is rounded to one decimal and then to an
     * integer.
     */
    protected final FrameSize toPixelSize(RectangleF rect)
    {
        int width = TypeChecker.castToInt(MathUtils.roundWithMode(MathUtils.roundToDigits(rect.getWidth() + rect.getX(), 1, (short)1), (short)1), 14);
        int height = TypeChecker.castToInt(MathUtils.roundWithMode(MathUtils.roundToDigits(rect.getHeight() + rect.getY(), 1, (short)1), (short)1), 14);
        return new FrameSize(width, height);
    }

    /**
     * Returns the width and line height of text in font pixels. previousChar lets the first
     * character be kerned against the end of the preceding run.
     */
    public final SizeF layoutText(String text, FontCandidate font, TextParam param, int previousChar)
    {
        TextBuilder builder = new TextBuilder();
        // Strips U+202D, U+202C, U+202E and other format controls, so directional marks add no
        // width.
        for (int charIndex = 0; charIndex < text.length(); charIndex++)
        {
            char ch = text.charAt(charIndex);
            if (ch != '\u202d' && ch != '\u202c' && ch != '\u202e' && !UnicodeUtils.isFormatControl(ch))
            {
                builder.append(ch);
            }

        }

        text = builder.toString();
        SizeF size = new SizeF(0.0f, 0.0f);
        // Text that is empty after stripping yields a size of 0×0, including the height.
        if (text.length() > 0)
        {
            boolean reversed = false;
            // The font size is scaled by 4/3 before widths are read; for example, 12 becomes 16.
            float fontSize = font.getFont().getSize() * 4.0f / 3.0f;
            // The height is always the font's line height, whatever characters the text holds.
            size.setHeight(font.getFontInfo().getLineHeight());
            // A right-to-left run starting with a digit is measured reversed and at the font's
            // scale factor. The order is restored before spacing is counted.
            if (param.getTextDirection() == 1 && CharUtils.isDigit(text.charAt(0)))
            {
                fontSize = font.getFont().getSize() * font.getScaleFactor() * 4.0f / 3.0f;
                text = StringUtils.reverseOrder(text);
                reversed = true;
            }

            boolean hasMissingGlyph = false;
            int index;
            for (index = 0; index < text.length(); index++)
            {
                int codePoint = text.charAt(index);
                if (UnicodeUtils.isHighSurrogate(text.charAt(index)))
                {
                    char highSurrogate = text.charAt(index);
                    index++;
                    codePoint = CharUtils.convertToUtf32(highSurrogate, text.charAt(index));
                    // A complex-script supplementary character in text longer than 2 makes the
                    // whole string be measured at once, under the shared font lock, with up to 3
                    // attempts. Only a failure on the third attempt reaches handleException.
                    if (text.length() > 2 && UnicodeUtils.isComplexScript(codePoint))
                    {
                        ComplexTextMeasurer measurer = new ComplexTextMeasurer(graphics, renderHints);
                        try
                        {
                            synchronized (SyncRoots.getFontLock())
                            {
                                for (int attempt = 0; attempt < 3; ++attempt)
                                {
                                    try
                                    {
                                        size.setWidth(measurer.measure(text, font.getFont()).getWidth());
                                        // Setting index to the length ends the outer loop through
                                        // the check below, so the measurer's width replaces the
                                        // per-character sum.
                                        index = text.length();
                                        break;
                                    }
                                    catch (RuntimeException e)
                                    {
                                        if (attempt == 2)
                                        {
                                            CommonUtils.handleException(e);
                                        }

                                    }

                                }

                            }

                        }
                        finally
                        {
                            measurer.dispose();
                        }

                        if (index == text.length())
                        {
                            break;
                        }

                    }

                }

                // A zero width is taken as a missing glyph and reported to the font face once,
                // after the loop.
                float charWidth = font.getFontInfo().getFontFace().getCharWidth(codePoint, fontSize);
                if ((charWidth == 0.0f))
                {
                    hasMissingGlyph = true;
                }

                // Widths of small fonts are snapped to eighths
                if (!(fontSize >= 45.0f) && (text.length() <= 1 || !StringUtils.contains(text, " ") || !(fontSize < 9.0f)))
                {
                    // Snapping applies below size 45, except for multi-character text containing a
                    // space below size 9. For example, 7.3 becomes round(58.4)/8 = 7.25.
                    charWidth = (float)MathUtils.round(charWidth * 8.0f) / 8.0f;
                }

                size.setWidth(size.getWidth() + charWidth);
            }

            // Kerning is added to the summed width only after all characters are measured, using
            // the possibly reversed text.
            if (shouldApplyKerning(param, fontSize, font, text))
            {
                size.setWidth(size.getWidth() + (float)getKerningOffset(font.getFontInfo().getFontFace(), fontSize, text, previousChar));
            }

            if (hasMissingGlyph)
            {
                FontFace fontFace = font.getFontInfo().getFontFace();
                fontFace.onMissingGlyph();
            }

            if (reversed)
            {
                text = StringUtils.restoreOrder(text);
            }

            // Spacing above 0.005 in magnitude, or a set character width, counts the characters
            // that are not zero width. A set width replaces the measured width with width × count;
            // spacing × count is then added. For example, 5 characters at width 10 with spacing 1
            // give 55.
            if (MathUtils.abs(param.getSpacing()) > 0.005 || !FloatUtils.isNaN(param.getCharacterWidth()))
            {
                int visibleCount = 0;
                for (index = 0; index < text.length(); index++)
                {
                    if (!UnicodeUtils.isZeroWidth(text.charAt(index)))
                    {
                        visibleCount++;
                    }

                }

                if (!FloatUtils.isNaN(param.getCharacterWidth()))
                {
                    size.setWidth(param.getCharacterWidth() * visibleCount);
                }

                size.setWidth(size.getWidth() + visibleCount * param.getSpacing());
            }

        }

        return size;
    }

    abstract RectangleF getBounds();

    abstract void drawRect(RectangleF rect);

    public abstract void drawImage(IPPImage image, RectangleF destination, RectangleF source, ImageOptions options);

    /**
     * Passes Integer.MIN_VALUE as the previous character, so the first character is never kerned
     * against anything.
     */
    public final SizeF measureString(String text, TextParam param)
    {
        return layoutText(text, param.getFontCandidate(), param, Integer.MIN_VALUE);
    }

    /** Same as {@link #measureString(String, TextParam)}. */
    public final SizeF measureText(String text, TextParam param)
    {
        return measureString(text, param);
    }

    public final void setContext(FormatContext formatContext)
    {
        context = formatContext;
    }

    /**
     * Saves the current transform on the stack and, when multiply is set, composes transform with
     * it. Otherwise transform replaces it outright. Pair each call with popState.
     */
    public final void pushTransform(AffineMatrix transform, boolean multiply)
    {
        stateStack.push(currentTransform);
        if (multiply)
        {
            TransformMatrix newMatrix = MatrixConverter.toTransformMatrix(transform);
            TransformMatrix currentMatrix = MatrixConverter.toTransformMatrix(currentTransform);
            currentMatrix.multiply(newMatrix);
            transform = MatrixConverter.toAffineMatrix(currentMatrix);
        }

        setCurrentState(transform);
    }

    /**
     * Lifecycle and grouping hooks; they are empty here, so renderers that need them override.
     */
    public void onPrepare()
    {
    }

    public void onInit()
    {
    }

    public void onStart()
    {
    }

    public void onEnd()
    {
    }

    public void onGroupStart()
    {
    }

    public void onGroupEnd()
    {
    }

    /**
     * The temporary path is disposed in finally, even when renderPath throws.
     */
    public void drawShape(RectangleConverter shapeBounds, LineFormatState lineFormat, ShapeRenderable shape)
    {
        LineGeometry path = new LineGeometry();
        try
        {
            path.addFigure(shapeBounds.toRectangleF());
            renderPath(path, lineFormat, shape);
        }
        finally
        {
            path.dispose();
        }

    }

    /** Composes transform onto the current one and pushes; pair it with popTransform. */
    public final void pushTransform(AffineMatrix transform)
    {
        pushTransform(transform, true);
    }

    /** Same as {@link #popState()}. */
    public final AffineMatrix popTransform()
    {
        return popState();
    }

    /** A copy of the current transform; same as {@link #getStateCopy()}. */
    public final AffineMatrix getTransform()
    {
        return getStateCopy();
    }

    /** Makes the identity the current transform, without pushing the one it replaces. */
    public final void resetTransform()
    {
        setCurrentState(new AffineMatrix());
    }

    /**
     * The constructors push an identity first, so a pop returns the state that was current before
     * the matching push.
     */
    public final AffineMatrix popState()
    {
        AffineMatrix state = stateStack.pop();
        setCurrentState(state);
        return state;
    }

    /**
     * The rectangle is copied, so the path does not share the caller's value.
     */
    public void drawRectangle(RectangleF rect, LineFormatState lineFormat, ShapeRenderable shape)
    {
        LineGeometry path = new LineGeometry();
        try
        {
            path.addRectangle(rect.copy());
            renderPath(path, lineFormat, shape);
        }
        finally
        {
            path.dispose();
        }

    }

    public void drawEllipse(RectangleF rect, LineFormatState lineFormat, ShapeRenderable shape)
    {
        LineGeometry path = new LineGeometry();
        try
        {
            path.addEllipse(rect.copy());
            renderPath(path, lineFormat, shape);
        }
        finally
        {
            path.dispose();
        }

    }

    /**
     * A lower-case letter: small capitals split text into runs of lower-case letters, drawn as
     * capitals at the smaller size, and runs of other characters (as TextBlockLayout.smallCapsEnd).
     */
    static boolean isSeparatorAt(String text, int index)
    {
        return Character.isLowerCase(text.charAt(index));
    }

    /**
     * Zeroing the vector makes the next getDirection call recompute it from createState.
     */
    protected void resetDirection()
    {
        directionVector.setX(0.0f);
        directionVector.setY(0.0f);
    }

    /**
     * True only for a picture fill with an image, no image transform, and raw bytes in PNG, JPEG,
     * GIF, EMF or WMF format. TIFF also counts, but only when this renderer is an SvgTextRenderer.
     */
    protected final boolean isCompressedImage(ShapeRenderable shape)
    {
        if (shape.getPictureFill() == null || shape.getPictureFill().getPicture().getImage() == null)
        {
            return false;
        }

        if (!ImageTransformUtils.isEmpty(shape.getPictureFill().getPicture().getImageTransform()))
        {
            return false;
        }

        byte[] imageBytes = ((PPImage)shape.getPictureFill().getPicture().getImage()).getImageBytes();
        if (imageBytes == null)
        {
            return false;
        }

        return ImageUtils.isPng(imageBytes) || ImageUtils.isJpeg(imageBytes) || ImageUtils.isGif(imageBytes) || ImageUtils.isEmf(imageBytes) || ImageUtils.isWmf(imageBytes) || (TypeChecker.isInstanceOf(this, SvgTextRenderer.class) && ImageUtils.isTiff(imageBytes));
    }

    public void onHyperlink(IHyperlink hyperlink)
    {
    }

    /**
     * Called when the hyperlink region a shape opened ends, after its content is drawn. Renderers
     * that mark hyperlinks in their output override it; others ignore it.
     */
    public void onDetach()
    {
    }

    public void onHyperlinkEnd(IHyperlink hyperlink)
    {
    }

    /**
     * Called before the text of a portion with a hyperlink is drawn, and endTextHyperlink after
     * it. Renderers that mark text hyperlinks in their output override both; others ignore them.
     */
    public void beginTextHyperlink(IHyperlink hyperlink)
    {
    }

    public void endTextHyperlink()
    {
    }

    public void onText(String text)
    {
    }

    /**
     * The source rectangle is the image's own position and size, so the whole image is drawn into
     * rect.
     */
    public void drawImageBounds(IPPImage image, RectangleF rect, ImageOptions options)
    {
        drawImage(image, rect.copy(), new RectangleF(image.getX(), image.getY(), image.getWidth(), image.getHeight()), options);
    }

    public abstract void drawText(String text, RectangleF rect, TextParam param);

    public abstract void drawLine(ImageSource source, int start, int end);

    public abstract void drawQuad(ImageSource source, int x, int y, int width, int height);

    public abstract void renderPath(LineGeometry path, LineFormatState lineFormat, ShapeRenderable shape);

    /** Same as renderPath. */
    public void drawPath(LineGeometry path, LineFormatState lineFormat, ShapeRenderable shape)
    {
        renderPath(path, lineFormat, shape);
    }

    /**
     * Draws the points as one open polyline, with no shape fill.
     */
    public void renderPoints(LineFormatState lineFormat, PointF2... points)
    {
        LineGeometry path = new LineGeometry();
        try
        {
            path.addLines(points);
            renderPath(path, lineFormat, null);
        }
        finally
        {
            path.dispose();
        }

    }

    public final Bitmap getBitmap()
    {
        return bitmap;
    }

    /** The width of the target bitmap, in pixels. */
    public int getWidth()
    {
        return bitmap.getWidth();
    }

    /** The height of the target bitmap, in pixels. */
    public int getHeight()
    {
        return bitmap.getHeight();
    }

    /**
     * A per-instance clone of the generic typographic format with flag 0x800 added, so the change
     * does not reach the shared format. It is also passed to the complex-script measurer.
     */
    protected final StringFormat renderHints;

    /**
     * Either the caller's bitmap, a 32×32 bitmap created here, or a bitmap sized to a borrowed
     * graphics' visible clip.
     */
    protected Bitmap bitmap;

    /**
     * releaseResources disposes the bitmap and clears the drawing state only when this is true.
     */
    protected boolean ownsBitmap;

    protected ImageWrapper graphics;

    /**
     * Always replaced through setCurrentState, so the subclass sees every change through
     * applyState.
     */
    private AffineMatrix currentTransform;

    protected final boolean ownsGraphics;

    /**
     * A cached unit vector from getDirection; a zero vector means it has not been computed yet.
     */
    private PointF2 directionVector = new PointF2();

    /**
     * The bottom entry is the identity pushed by each constructor.
     */
    protected final Stack<AffineMatrix> stateStack = new Stack<AffineMatrix>(3);

    /**
     * A copy of the borrowed graphics' transform at construction; flushPending writes it back.
     */
    protected TransformMatrix pendingLayer;

    /**
     * A null bitmap makes the instance create and own a 32×32 one. The graphics drawn through is
     * always created here and owned.
     */
    protected RenderGraphics(Bitmap targetBitmap)
    {
        directionVector = new PointF2(0, 0);
        renderHints = StringFormat.getGenericTypographic().deepClone();
        renderHints.setFormatFlags(renderHints.getFormatFlags() | 0x800);
        if (targetBitmap == null)
        {
            bitmap = new Bitmap(32, 32);
            ownsBitmap = true;
        }
        else
        {
            bitmap = targetBitmap;
            ownsBitmap = false;
        }

        // The resolution is forced to 96 dpi, including on a caller's bitmap.
        bitmap.setResolution(96.0f, 96.0f);
        graphics = ImageWrapper.fromImage(bitmap);
        stateStack.push(new AffineMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        currentTransform = new AffineMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
        graphics.setInterpolationMode(6);
        graphics.setPixelOffsetMode(4);
        graphics.setSmoothingMode(4);
        graphics.setTextRenderingHint(4);
        ownsGraphics = true;
    }

    /**
     * The graphics is borrowed and is not disposed. The current transform starts as the graphics'
     * own transform, while the stack bottom stays the identity. An owned bitmap is sized from the
     * visible clip bounds.
     */
    protected RenderGraphics(ImageWrapper targetGraphics)
    {
        directionVector = new PointF2(0, 0);
        renderHints = StringFormat.getGenericTypographic().deepClone();
        renderHints.setFormatFlags(renderHints.getFormatFlags() | 0x800);
        graphics = targetGraphics;
        float[] borrowed = targetGraphics.getTransform().getElements();
        pendingLayer = new TransformMatrix(borrowed[0], borrowed[1], borrowed[2], borrowed[3], borrowed[4], borrowed[5]);
        stateStack.push(new AffineMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        float[] elements = targetGraphics.getTransform().getElements();
        currentTransform = new AffineMatrix(elements[0], elements[1], elements[2], elements[3], elements[4], elements[5]);
        graphics.setInterpolationMode(6);
        graphics.setPixelOffsetMode(4);
        graphics.setSmoothingMode(4);
        graphics.setTextRenderingHint(4);
        bitmap = new Bitmap(TypeChecker.castToInt(Float.valueOf(targetGraphics.getVisibleClipBounds().getWidth()), 13), TypeChecker.castToInt(Float.valueOf(targetGraphics.getVisibleClipBounds().getHeight()), 13));
        ownsBitmap = true;
        ownsGraphics = false;
    }

    final boolean isTextMode()
    {
        // True while smoothing is mode 4, which both constructors and setSmoothing(true) set.
        return graphics.getSmoothingMode() == 4;
    }

    // Restores the transform the borrowed graphics had on construction
    final void flushPending()
    {
        // Only a borrowed graphics is restored; pendingLayer is null once it has been released.
        if (!ownsGraphics)
        {
            TransformMatrix savedTransform = pendingLayer;
            if (savedTransform != null)
            {
                graphics.setTransform(savedTransform);
            }

        }

    }

    public final FormatContext getOwner()
    {
        return context;
    }

    public final void translateBy(float dx, float dy)
    {
        translateByMode(dx, dy, 0);
    }

    /**
     * Translates a copy and installs it. A null state, as after release, becomes the identity
     * through setCurrentState.
     */
    public void translateByMode(float dx, float dy, int order)
    {
        AffineMatrix state = getStateCopy();
        if (state != null)
        {
            state.translate(dx, dy, order);
        }

        setCurrentState(state);
    }

    /**
     * Receives every new current transform, including the identity that replaces null.
     */
    protected abstract void applyState(AffineMatrix state);

    /**
     * Returns the subclass's own matrix; getDirection inverts it.
     */
    protected abstract AffineMatrix createState();

    public final ImageWrapper getGraphics()
    {
        return graphics;
    }

    final void setSmoothing(boolean enabled)
    {
        // Mode 4 when enabled and mode 3 otherwise; isTextMode reads mode 4 back.
        graphics.setSmoothingMode(enabled ? 4 : 3);
    }

    public final void setTransform(AffineMatrix transform)
    {
        // Composes with the current transform and pushes the old one, the same as
        // pushTransform(transform), so popState undoes it.
        pushTransform(transform, true);
    }

    public final void setCurrentState(AffineMatrix state)
    {
        // Null is replaced by a new identity, so currentTransform is never null right after this
        // call.
        if (state == null)
        {
            state = new AffineMatrix();
        }

        currentTransform = state;
        applyState(state);
    }

    /**
     * True if any path type byte has bit 0x80 set; an empty path gives false.
     */
    protected final boolean hasAlphaPixels(LineGeometry path)
    {
        if (path.getPointCount() != 0)
        {
            byte[] pathTypes = path.getPathTypes();
            for (byte pathType : pathTypes)
            {
                if ((pathType & 0xFF & 0x80) != 0)
                {
                    return true;
                }

            }

        }

        return false;
    }

    protected final boolean canUseSimpleFill(LineGeometry path, LineFormatState lineFormat, ShapeRenderable shape)
    {
        // Requires a shape with fill data of type 5 on a four-point path with no line format. Fill
        // type must be 4 with fill mode 1, fill bounds must start at non-negative x and y, and the
        // shape must have no transparency.
        return shape != null && shape.getFillData() != null && path.getPointCount() == 4 && shape.getFillData().type == 5
                && shape.getFillType() != 0 && lineFormat == null && shape.getFillType() == 4 && shape.getFillMode() == 1
                && shape.getFillBounds().getX() >= 0.0f && shape.getFillBounds().getY() >= 0.0f && !shape.hasTransparency();
    }

    public abstract float getStrokeWidth();

    /**
     * Works on a new flattened geometry built from the path's points and types. The arrowheads
     * come back through the one-element arrays. The begin arrowhead is built before the end one,
     * so the end arrowhead sees the already trimmed list. The geometry is then rebuilt as one
     * polyline from the remaining points.
     */
    protected final LineGeometry buildPathVariants(LineGeometry path, LineFormatState lineFormat, LineGeometry[] beginArrow, LineGeometry[] endArrow)
    {
        LineGeometry flattened = new LineGeometry(path.getPathPoints(), path.getPathTypes());
        flattened.flatten();
        List<PointF2> points = new List<PointF2>(ArrayUtils.asIterable(flattened.getPathPoints()));
        beginArrow[0] = createBeginArrowhead(points, lineFormat);
        endArrow[0] = createEndArrowhead(points, lineFormat);
        flattened.reset();
        flattened.addLines(points.toArray(new PointF2[0]));
        return flattened;
    }

    public abstract int getColumnCount();

    private LineGeometry createEndArrowhead(List<PointF2> points, LineFormatState lineFormat)
    {
        LineGeometry arrowPath = null;
        if (lineFormat.getEndArrowheadStyle() != 0)
        {
            float[] scale = new float[] { 0.0f };
            arrowPath = LineFormatState.createArrowhead(lineFormat.getEndArrowheadStyle(), lineFormat.getEndArrowheadWidth(), lineFormat.getEndArrowheadLength(), scale);
            float arrowScale = scale[0];
            // Reversing makes the last point the tip for applyArrowhead; reversing back restores
            // the order with the end trimmed.
            points.reverse();
            arrowPath = applyArrowhead(points, arrowPath, lineFormat, lineFormat.getEndArrowheadStyle());
            points.reverse();
        }

        return arrowPath;
    }

    public abstract float getScale();

    public abstract int getBlockCount();

    final PointF2 getDirection()
    {
        // Recomputed while the cached vector is near zero: (1, 1) is mapped through the inverse of
        // createState and normalised. With an identity state, this gives about (0.7071, 0.7071).
        if (MathUtils.abs(directionVector.getX()) + MathUtils.abs(directionVector.getY()) < 1.0E-5)
        {
            AffineMatrix inverse = MatrixConverter.invert(createState().copy());
            PointF2[] vectors = new PointF2[] { new PointF2(1.0f, 1.0f) };
            MatrixConverter.transformPoints(inverse, vectors);
            double length = MathUtils.sqrt((vectors[0].getX() * vectors[0].getX()) + (vectors[0].getY() * vectors[0].getY()));
            directionVector = new PointF2((float)(vectors[0].getX() / length), (float)(vectors[0].getY() / length));
        }

        return directionVector;
    }

    /**
     * False when the frame covers the image on both axes. True for a fill of type 4 whose rendered
     * image is a version 5 metafile. Otherwise true only when a loaded rendered image's size
     * differs from the fill bounds.
     */
    protected final boolean needsLayerFallback(ShapeRenderable shape, FrameSize frameSize, RasterSource source)
    {
        if (frameSize.getWidth() >= source.getImage().getWidth() && frameSize.getHeight() >= source.getImage().getHeight())
        {
            return false;
        }

        if (shape.getFillType() == 4 && shape.getRenderedImage() != null && ImageUtils.isMetafile(shape.getRenderedImage().getImage()) && shape.getMetafileVersion() == 5)
        {
            return true;
        }

        ImageData renderedImage = shape.getRenderedImage();
        if (renderedImage == null)
        {
            return false;
        }

        if (!renderedImage.isLoaded())
        {
            return false;
        }

        return !(CommonUtils.nearlyEquals(renderedImage.getImage().getWidth(), shape.getFillBounds().getWidth()) && CommonUtils.nearlyEquals(renderedImage.getImage().getHeight(), shape.getFillBounds().getHeight()));
    }
}
