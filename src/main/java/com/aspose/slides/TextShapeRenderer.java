/*
 * Draws text, filled and stroked geometry, and images onto a bitmap or onto an existing graphics
 * wrapper. Each constructor records the target's pixel size and derives DPI-scaled sizes from it.
 * applyState rebuilds the shared graphics matrix from an affine state, a scale of getScale()/576
 * by getStrokeWidth()/576, and a translation fixed on the first call. Every drawing method depends
 * on that matrix. drawText splits text into runs and passes each to layoutAndDrawText, which
 * builds glyph outlines, draws effects beneath them, fills them, and strokes the outline last.
 * renderPath fills a geometry and then strokes it, splitting off arrowhead segments when needed.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.drawing.CanvasFactory;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PatternBrush;
import com.aspose.slides.internal.drawing.PixelSource;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.TextFont;
import com.aspose.slides.internal.drawing.TextStyleInfo;
import com.aspose.slides.internal.drawing.TransformState;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.fonts.GlyphMapping;
import com.aspose.slides.internal.globalization.TextIterator;
import com.aspose.slides.internal.globalization.TextSplitter;
import com.aspose.slides.internal.util.GraphicsHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.util.CharClassifier;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.util.MatrixConverter;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.CharConverter;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * Keeps one graphics object from the base class for its whole life; every method draws through it
 * and its current matrix.
 */
final class TextShapeRenderer extends RenderGraphics {
    /**
     * False until the first applyState call, which freezes offsetX and offsetY; later calls reuse
     * those values.
     */
    private boolean initialized;
    /**
     * Difference between the matrix translation after scaling and originX, taken on the first
     * applyState call; each later non-null state is translated back by it.
     */
    private float offsetX;
    private float offsetY;
    /**
     * The last non-null state passed to applyState, returned as-is by createState; null after
     * applyState(null).
     */
    private AffineMatrix state;
    private final float rawWidth;
    private final float rawHeight;
    /**
     * Pixel width times 576 over dpiX; returned by getScale, so getScale()/576 is pixels per inch
     * unit, e.g. 960 px at 96 dpi gives 5760 and a factor of 10.
     */
    private final float scaledWidth;
    private final float scaledHeight;
    /**
     * Translation of the wrapper's matrix at construction; the Bitmap2 constructor leaves originX
     * and originY at 0.
     */
    private float originX;
    private float originY;
    /**
     * Angle in degrees, negated, read from the wrapper's matrix; applyState scales between
     * opposite rotations by this value.
     */
    private float rotation;

    public TextShapeRenderer(Bitmap2 target, float dpiX, float dpiY) {
        // The renderer draws through graphics of its own on the target; the target stays the
        // caller's.
        super(ImageWrapper.forBitmap(target));
        this.rawWidth = target.getWidth();
        this.rawHeight = target.getHeight();
        // Example: a 500 px wide bitmap at 72 dpi gives 500 * 576 / 72 = 4000.
        this.scaledWidth = target.getWidth() * 576.0F / dpiX;
        this.scaledHeight = target.getHeight() * 576.0F / dpiY;
        // Runs the first applyState with an identity state, which also fixes offsetX and offsetY.
        this.applyState(new AffineMatrix());
    }

    public TextShapeRenderer(ImageWrapper target, int rowCount, int colCount, float dpiX, float dpiY) {
        super(target);
        // rawWidth takes rowCount and rawHeight takes colCount, as passed.
        this.rawWidth = rowCount;
        this.rawHeight = colCount;
        this.scaledWidth = this.rawWidth * 576.0F / dpiX;
        this.scaledHeight = this.rawHeight * 576.0F / dpiY;
        // Elements are read as a, b, c, d, tx, ty; tx and ty become the origin that the first
        // applyState measures against.
        float[] m = target.getCurrentMatrix().getElements();
        this.originX = m[4];
        this.originY = m[5];
        // The angle from computeAngle(m[2], m[0]) is multiplied by 180/π, turning radians into
        // degrees, and then negated.
        this.rotation = -(float) (MathUtil.computeAngle(m[2], m[0]) * 57.29577951308232);
        // The initial state is the wrapper's own matrix, so drawing starts from the transform the
        // caller already set.
        this.applyState(new AffineMatrix(m[0], m[1], m[2], m[3], m[4], m[5]));
    }

    /**
     * Draws one outer shadow under the glyph path; a null shadow draws nothing, which lets callers
     * pass an absent back shadow.
     */
    private void applyOuterShadow(IOuterShadowEffectiveData rawShadow, LineGeometry path, Canvas2 fillCanvas, PatternBrush patternBrush, FontCandidate font, TextParam textParams, ImageWrapper source) {
        if (rawShadow == null) {
            return;
        }

        float fontSize = textParams.getFontSize();
        ShadowEffectWrapper shadowEffectWrapper = new ShadowEffectWrapper(rawShadow);
        // Strong blurs go to the wrapper's own renderer. Blur 3 at 12pt is drawn here, while blur
        // 3 at 24pt, or blur 5 at any size, falls back.
        if (rawShadow.getBlurRadius() > 2.0 && (!(fontSize <= 18.0F) || !(rawShadow.getBlurRadius() < 4.0))) {
            shadowEffectWrapper.renderFallback(this, path, textParams);
            return;
        }

        // Works on a deep clone so the glyph path keeps its position for the fill drawn later.
        LineGeometry shadowPath = TypeChecker.castTo(path.deepClone(), LineGeometry.class);

        try {
            // The shadow transform comes from the clone's bounds, the font size and the flip
            // matrix of the shape frame.
            shadowPath.transform(shadowEffectWrapper.buildShadowGeometry(textParams, shadowPath.getBounds(), MatrixConverter.toMatrix(Shape.buildFlipMatrix(textParams.getShapeFrame())), fontSize, true));
            boolean hasFill = false;
            if (fillCanvas != null) {
                PixelSource pixelSource = TypeChecker.castTo(fillCanvas, PixelSource.class);
                // A solid fill passes its alpha into the shadow colour through applyShade; other
                // fills keep the shadow colour as given.
                ArgbColor shadowColor = ((OuterShadowEffectiveData)rawShadow).getColor().copy();
                if (pixelSource != null) {
                    TextLayoutUtil.applyShade(((OuterShadowEffectiveData)rawShadow).getColor().copy(), pixelSource.getColor().getAlpha()).copyTo(shadowColor);
                }

                PixelSource shadowFill = new PixelSource(shadowColor.copy());

                try {
                    // System fonts also get a stroke of 2% of the font size, e.g. 0.4 at 20pt,
                    // matching the stroke layoutAndDrawText puts on the glyphs.
                    if (font.isFromSystem()) {
                        PatternBrush outlineBrush = new PatternBrush(shadowFill, font.getSize() * 0.02F);

                        try {
                            GraphicsHelper.strokePath(source, outlineBrush, shadowPath);
                        } finally {
                            outlineBrush.dispose();
                        }
                    }

                    // The fill is skipped only for a solid fill whose alpha is 0.
                    if (pixelSource == null || (pixelSource.getColor().getAlpha() & 255) > 0) {
                        source.fillPath(shadowFill, shadowPath);
                    }

                    // Set whenever a fill canvas exists, even if the fill was skipped, so the
                    // outline shadow below may still be dimmed.
                    hasFill = true;
                } finally {
                    shadowFill.dispose();
                }
            }

            // An outline shadow is drawn only when an outline brush exists with opacity above 0.
            if (patternBrush != null && patternBrush.getOpacity() > 0.0F) {
                ArgbColor shadowColor = ((OuterShadowEffectiveData)rawShadow).getColor().copy();
                if (patternBrush.getMode() == 0) {
                    TextLayoutUtil.applyShade(((OuterShadowEffectiveData)rawShadow).getColor().copy(), patternBrush.getColor().getAlpha()).copyTo(shadowColor);
                }

                // When a fill shadow came first, outline shadows with alpha up to 200 are passed
                // through dimColor.
                if (hasFill && (shadowColor.getAlpha() & 255) <= 200) {
                    this.dimColor(shadowColor.copy()).copyTo(shadowColor);
                }

                PatternBrush shadowBrush = new PatternBrush(shadowColor.copy(), patternBrush.getOpacity());

                try {
                    GraphicsHelper.strokePath(source, shadowBrush, shadowPath);
                } finally {
                    shadowBrush.dispose();
                }
            }
        } finally {
            // The clone is disposed whether or not a draw step throws.
            if (shadowPath != null) {
                shadowPath.dispose();
            }

        }

    }

    /**
     * Draws one arrowhead segment. Mode 5 strokes it with both caps set to 2 and zero offsets; any
     * other mode fills the segment with the brush's canvas.
     */
    private void applyFillMode(LineGeometry path, byte mode, PatternBrush uniformFill) {
        if (mode == 5) {
            uniformFill.setStartCap(2);
            uniformFill.setEndCap(2);
            uniformFill.setOffsetX(0);
            uniformFill.setOffsetY(0);
            GraphicsHelper.strokePath(this.graphics, uniformFill, path);
        } else {
            this.graphics.fillPath(uniformFill.getCanvas(), path);
        }

    }

    /**
     * Draws effects in a fixed order: glow, reflection, the front and back outer shadows, then the
     * simple shadow; layoutAndDrawText calls this before filling the glyphs, so all of them lie
     * beneath.
     */
    private void applyTextEffects(LineGeometry path, PointF2 contextOffset, Canvas2 fillImage, PatternBrush patternBrush, FontCandidate font, TextParam textParams, ImageWrapper source) {
        if (textParams.hasGlow() || textParams.hasReflection() || textParams.hasOuterShadow() || textParams.hasSimpleShadow()) {
            if (textParams.hasGlow()) {
                // The two glow sources are checked separately, so both may be drawn.
                if (textParams.textGlow != null) {
                    (new GlowTextRenderer(textParams.textGlow)).renderGlowText(this, path, textParams);
                }

                if (textParams.glowEffect != null) {
                    (new GlowEffectRenderer(textParams.glowEffect)).renderGlow(this, path, textParams.getFill(), null, textParams.getShapeFrame());
                }
            }

            if (textParams.hasReflection()) {
                ShadowRenderer shadowRenderer = new ShadowRenderer(textParams.reflection);
                shadowRenderer.renderShadow(this, path, textParams, contextOffset.toPoint());
            }

            if (textParams.hasOuterShadow()) {
                this.applyOuterShadow(textParams.outerShadow, path, fillImage, patternBrush, font, textParams, source);
                // The back shadow goes through the same path; applyOuterShadow returns at once
                // when it is null.
                this.applyOuterShadow(textParams.backOuterShadow, path, fillImage, patternBrush, font, textParams, source);
            }

            if (textParams.hasSimpleShadow()) {
                drawTextShadow(path, fillImage, textParams.getFillColor().copy(), textParams.getFontSize(), source);
            }
        }

    }

    /**
     * Draws a dimmed copy of the path shifted along the current direction; a null path draws
     * nothing.
     */
    private void drawTextShadow(LineGeometry path, Canvas2 image, ArgbColor refColor, float fontSize, ImageWrapper source) {
        if (path != null) {
            LineGeometry shadowPath = TypeChecker.castTo(path.deepClone(), LineGeometry.class);
            PointF2 offset = this.getDirection().toPoint();
            TransformMatrix matrix = new TransformMatrix();
            // The shift is direction times fontSize / 15, e.g. direction (1, 1) at 30pt moves the
            // copy by 2 in each axis.
            matrix.setTranslation(offset.getX() * fontSize / 15.0F, offset.getY() * fontSize / 15.0F);
            shadowPath.transform(matrix);
            ArgbColor shadowColor = this.dimColor(refColor.copy()).copy();
            PixelSource shadowFill = new PixelSource(shadowColor.copy());

            try {
                PixelSource fillColor = TypeChecker.castTo(image, PixelSource.class);
                // Only a solid fill with alpha above 0 gets this shadow; gradient or picture fills
                // draw none.
                if (fillColor != null && (fillColor.getColor().getAlpha() & 255) > 0) {
                    source.fillPath(shadowFill, shadowPath);
                }
            } finally {
                shadowFill.dispose();
                shadowPath.dispose();
            }

        }
    }

    /**
     * Splits a stroked path into head, tail and remaining parts; buildPathVariants returns the
     * head and tail through one-element arrays.
     */
    private void drawSegments(LineGeometry path, LineFormatState lineState, PatternBrush patternBrush) {
        LineGeometry[] headPath = new LineGeometry[]{null};
        LineGeometry[] tailPath = new LineGeometry[]{null};
        LineGeometry fullPath = this.buildPathVariants(path, lineState, headPath, tailPath);
        LineGeometry headSeg = headPath[0];
        LineGeometry tailSeg = tailPath[0];
        if (headSeg != null) {
            // Start point and cap are reset before the head segment. These settings stay on the
            // brush for the tail and for the final stroke.
            patternBrush.setStartPoint(new Vector2(0.0F, 0.0F));
            patternBrush.setStartCap(0);
            this.applyFillMode(headSeg, lineState.getBeginArrowheadStyle(), patternBrush);
        }

        if (tailSeg != null) {
            patternBrush.setEndPoint(new Vector2(0.0F, 0.0F));
            patternBrush.setEndCap(0);
            this.applyFillMode(tailSeg, lineState.getEndArrowheadStyle(), patternBrush);
        }

        // The remaining path is stroked last with the same brush.
        GraphicsHelper.strokePath(this.graphics, patternBrush, fullPath);
    }

    private void drawRun(LineGeometry textCanvas, String text, TextFont font, int mode, float letterSpacing, PointF2 offset) {
        this.drawRunWithOffsets(textCanvas, text, font, mode, letterSpacing, offset.toPoint(), null);
    }

    /**
     * With no offsets, the whole string is added at one point. With offsets, each char is added on
     * its own at its offset x and the shared y; the offsets must match the text length, or
     * InvalidOperationException is thrown. Callers pass drawSize as the float that goes to
     * addString.
     */
    private void drawRunWithOffsets(LineGeometry textCanvas, String text, TextFont font, int mode, float letterSpacing, PointF2 offset, float[] charOffsets) {
        if (charOffsets == null) {
            com.aspose.slides.internal.graphics.TextOutline.addString(textCanvas, text, font.getFamily(), mode, letterSpacing, offset.toPoint());
        } else {
            if (text.length() != charOffsets.length) {
                throw new InvalidOperationException();
            }

            for(int glyphIndex = 0; glyphIndex < charOffsets.length; ++glyphIndex) {
                com.aspose.slides.internal.graphics.TextOutline.addString(textCanvas, CharConverter.charToString(text.charAt(glyphIndex)), font.getFamily(), mode, letterSpacing, (new PointF2(charOffsets[glyphIndex], offset.getY())).toPoint());
            }
        }

    }

    private void layoutAndDrawText(String text, RectangleF holdingPath, TextParam textParams, FontCandidate font) {
        boolean simpleText;
        // Explicit bidi run: strip the formatting marks and reverse the grapheme order.
        if (text.length() > 2 && (text.charAt(0) == 8237 || text.charAt(0) == 8235) && text.charAt(text.length() - 1) == 8236) {
            TextBuilder textBuilder = new TextBuilder();

            // On the first mark found, the text is rebuilt without any of the listed marks, and
            // the scan stops.
            for(int ch = 0; ch < text.length(); ++ch) {
                if (text.charAt(ch) == 8205 || text.charAt(ch) == 8237 || text.charAt(ch) == 8238 || text.charAt(ch) == 8236 || text.charAt(ch) == 8235) {
                    for(int j = 0; j < text.length(); ++j) {
                        if (text.charAt(j) != 8205 && text.charAt(j) != 8237 && text.charAt(j) != 8238 && text.charAt(j) != 8236 && text.charAt(j) != 8235) {
                            textBuilder.appendChar(text.charAt(j));
                        }
                    }

                    text = textBuilder.toString();
                    break;
                }
            }

            textBuilder = new TextBuilder();
            // Prepending each grapheme reverses the order while keeping each grapheme's chars
            // together, e.g. "abc" becomes "cba".
            TextIterator charIt = TextSplitter.splitGraphemes(text);

            while(charIt.hasNext()) {
                String s = (String)charIt.next();
                textBuilder.insertString(0, s);
            }

            text = textBuilder.toString();
            // Reordered text is never drawn as glyph runs.
            simpleText = false;
        } else {
            simpleText = true;
        }

        TextStyleInfo typeface = font.getTextStyle();
        int fontStyle = typeface.getStyleIndex();
        TextFont typefaceInstance = typeface.getTextFont();
        float fontSize = textParams.getFontSize();
        ShapeBuilder builder = new ShapeBuilder(textParams.getFill());
        // Without a fill, glyphs are filled with an empty canvas.
        Canvas2 fillImage = textParams.getFill() != null ? builder.createScaledShape() : CanvasFactory.createEmptyCanvas();
        // This value is only used when the outline is disabled. It is taken at the renderer's own
        // resolution (getScale() / 8: 72 at one pixel a point), as a tile of one text box is no
        // slide of its pixel size. Below 72 with a system font, it is scaled by ratio / 72, so 36
        // becomes 36 * 36 / 72 = 18 before rounding.
        int fontSizeRatio = TypeChecker.roundTo(72.0F / (this.getScale() / 8.0F) * 72.0F, 13);
        if (fontSizeRatio < 72 && font.isFromSystem()) {
            float ratio = (float)fontSizeRatio;
            fontSizeRatio = TypeChecker.roundTo(ratio * (ratio / 72.0F), 13);
        }

        PatternBrush patternBrush;
        // An enabled outline uses its own brush; an outline that is present but disabled gets a
        // brush built from fontSizeRatio; with no outline info there is no outline stroke.
        if (textParams.getOutlineInfo() != null) {
            if (textParams.getOutlineInfo().isEnabled()) {
                patternBrush = textParams.getOutlineInfo().getBrush();
                if (fontSize <= 18.0F) {
                    float pixelsPerPoint = this.getScale() / 576.0F;
                    float pixelsPerPoint2 = this.getStrokeWidth() / 576.0F;
                    // Takes the larger of the two pixel ratios.
                    float outLinePx = !(pixelsPerPoint > pixelsPerPoint2) ? pixelsPerPoint2 : pixelsPerPoint;
                    // Example: an opaque outline on 12pt text at a ratio of at least 1 drops to
                    // opacity 0.8.
                    if (patternBrush.getOpacity() >= 1.0F && outLinePx >= 1.0F) {
                        patternBrush.setOpacity(patternBrush.getOpacity() * 0.8F);
                    }
                }
            } else {
                patternBrush = textParams.getOutlineInfo().createBrush(fontSizeRatio);
            }
        } else {
            patternBrush = null;
        }

        // Font ascent as a share of the em, times the font size: an ascent of 1600 in a 2000-unit
        // em at 20pt gives 16.
        float advanceX = (float)typefaceInstance.getFamily().getCellAscent(fontStyle) / typefaceInstance.getEmSize(fontStyle) * fontSize;
        // The origin before the shift below; the effects are drawn from it.
        PointF2 origin = holdingPath.getOrigin().toPoint();
        // Moves the top up by the ascent plus the escapement share: escapement 30 at 20pt with
        // ascent 16 gives top - 22.
        holdingPath.setY(holdingPath.getTop() - (advanceX + textParams.getEscapement() * fontSize / 100.0F));
        // Raised or lowered text is drawn at 66% of its size.
        float drawSize = textParams.getEscapement() != 0 ? fontSize * 0.66F : fontSize;
        PointF2 contextOffset = holdingPath.getOrigin().toPoint();
        LineGeometry glyphCanvas = new LineGeometry(1);
        // Spacing beyond 0.005 or a set character width makes the text be drawn in fragments;
        // otherwise it is drawn in one call.
        if (text.length() > 0 && (MathUtil.absValue(textParams.getSpacing()) > 0.005 || !FloatChecks.isUnset(textParams.getCharacterWidth()))) {
            TextBuilder glyphBuilder = new TextBuilder();
            int[] r = new int[]{0};
            int[] l = new int[]{0};
            // r1 and l1 bound the half-open range of chars to walk, leaving out a leading or
            // trailing mark.
            this.computeBidiBounds(text, r, l);
            int r1 = r[0];
            int l1 = l[0];
            // Text whose first char has script class 2 is reversed by grapheme before fragmenting.
            if (CharClassifier.getScriptClass(text.charAt(0)) == 2) {
                TextBuilder rl = new TextBuilder();
                TextIterator charIt = TextSplitter.splitGraphemes(text);
                List<String> ls = new List<String>();

                while(charIt.hasNext()) {
                    ls.addItem(charIt.getCurrentElement());
                }

                ls.reverse();
                Iterator iterator = ls.iterator();

                try {
                    while(iterator.hasNext()) {
                        String rlPart = (String)iterator.next();
                        rl.appendString(rlPart);
                    }
                } finally {
                    if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }

                }

                text = rl.toString();
            }

            int fragmentStart = 0;

            // Chars are collected into glyphBuilder, and a fragment is flushed before each char
            // that is not a break opportunity and at the end of the range. The r1 == l1 test comes
            // first, so charAt is never read past the range. The loop ends when a pass leaves the
            // builder empty.
            do {
                if ((r1 == l1 || !CharClassifier.isBreakOpportunity(text.charAt(r1))) && glyphBuilder.getLength() > 0) {
                    String fragment = glyphBuilder.toString();
                    glyphBuilder.removeRange(0, glyphBuilder.getLength());
                    // With explicit positions, the fragment's offsets are copied starting at
                    // fragmentStart, and contextOffset stays put; without them, contextOffset
                    // advances by the measured fragment width.
                    if (textParams.getCharPositions() != null) {
                        float[] fragmentOffsets = new float[fragment.length()];
                        ArrayUtil.arrayCopy(ArrayUtil.toArray(textParams.getCharPositions()), fragmentStart, ArrayUtil.toArray(fragmentOffsets), 0, fragment.length());
                        PointF2 fragmentOrigin = contextOffset.toPoint();
                        this.drawRunWithOffsets(glyphCanvas, fragment, typefaceInstance, fontStyle, drawSize, fragmentOrigin, fragmentOffsets);
                        fragmentStart += fragment.length();
                    } else {
                        this.drawRun(glyphCanvas, fragment, typefaceInstance, fontStyle, drawSize, contextOffset.toPoint());
                        contextOffset.setX(contextOffset.getX() + this.measureString(fragment, textParams).getWidth());
                    }
                }

                if (r1 < l1) {
                    int next;
                    if (CharClassifier.getJoinClass(text.charAt(r1)) == 4) {
                        glyphBuilder.appendChar('\u200d');
                        next = r1 + 1;
                        glyphBuilder.appendChar(text.charAt(r1));
                        glyphBuilder.appendChar('\u200d');
                    } else {
                        next = r1 + 1;
                        glyphBuilder.appendChar(text.charAt(r1));
                    }

                    r1 = next;
                }
            } while(glyphBuilder.getLength() > 0);

            // Fragmented text is never drawn as glyph runs.
            simpleText = false;
        } else {
            // Draws the whole text in one call, per char when positions are set.
            this.drawRunWithOffsets(glyphCanvas, text, typefaceInstance, fontStyle, drawSize, contextOffset.toPoint(), textParams.getCharPositions());
        }

        // Effects are drawn before any fill, so they sit under the glyphs.
        this.applyTextEffects(glyphCanvas, origin.toPoint(), fillImage, patternBrush, font, textParams, this.graphics);
        // The glyph table of the face: fonts with few glyphs qualify for glyph-run drawing below.
        com.aspose.slides.internal.fonts.FontPostTable glyphMap = font.getFontInfo().getFace().getPostTable();
        // The size limit for glyph-run drawing is 15 for char class 4 and 17 otherwise.
        float simpleModeSizeThreshold = textParams.getCharClass() == 4 ? 15.0F : 17.0F;
        // Small solid-filled text with few glyphs is drawn as glyph runs instead of filled outlines.
        if (simpleText && (TypeChecker.isInstanceOf(fillImage, PixelSource.class) && glyphMap.getGlyphCount() < (GraphicsHelper.isRestricted() ? 600 : 300) && drawSize < simpleModeSizeThreshold)) {
            // Glyph-run drawing is bracketed by render phases 3 and 4. The outline path is emptied
            // first; the runs below add their glyphs to it again for the outline.
            this.graphics.setRenderPhase(3);
            glyphCanvas.reset();
            if (font.isFromSystem()) {
                // System fonts set bit 1 of the style index for the glyph runs.
                fontStyle |= 1;
            }

            // With a positive axis-aligned scale and a system font, the glyph size is multiplied
            // by the larger scale factor, and the matrix keeps its translation and shear terms but
            // gets unit scale. Positions are multiplied by the scale, e.g. x 10 at scale 2 draws
            // at 20.
            if (this.graphics.getCurrentMatrix().getElements()[0] > 0.0F && this.graphics.getCurrentMatrix().getElements()[3] > 0.0F && this.graphics.getCurrentMatrix().getElements()[1] == 0.0F && this.graphics.getCurrentMatrix().getElements()[2] == 0.0F && font.isFromSystem()) {
                TextStyleInfo scaledStyle = TextStyleInfo.create(typefaceInstance, typeface.getScale() * MathUtil.max(this.graphics.getCurrentMatrix().getElements()[0], this.graphics.getCurrentMatrix().getElements()[3]), fontStyle);
                com.aspose.slides.internal.drawing2d.Matrix matrix = this.graphics.getCurrentMatrix();
                this.graphics.saveState();
                this.graphics.setMatrix(new TransformMatrix(1.0F, matrix.getElements()[1], matrix.getElements()[2], 1.0F, matrix.getOffsetX(), matrix.getOffsetY()));
                TextIterator charIt = TextSplitter.splitGraphemes(text);
                int charIndex = 0;

                while(charIt.hasNext()) {
                    charIt.next();
                    String character = StringUtil.substring(text, charIndex, 1);
                    if (textParams.getCharPositions() != null) {
                        float[] charOffsets = new float[character.length()];
                        ArrayUtil.arrayCopy(ArrayUtil.toArray(textParams.getCharPositions()), charIndex, ArrayUtil.toArray(charOffsets), 0, 1);
                        PointF2 characterOrigin = new PointF2(charOffsets[0] * matrix.getElements()[0], contextOffset.getY() * matrix.getElements()[3]);
                        this.drawRunWithOffsets(glyphCanvas, charIt.getCurrentElement(), typefaceInstance, fontStyle, drawSize, contextOffset.toPoint(), charOffsets);
                        this.graphics.drawGlyphRun(charIt.getCurrentElement(), scaledStyle, fillImage, characterOrigin.toPoint(), this.renderHints);
                    } else {
                        this.drawRun(glyphCanvas, charIt.getCurrentElement(), typefaceInstance, fontStyle, drawSize, contextOffset.toPoint());
                        this.graphics.drawGlyphRun(charIt.getCurrentElement(), scaledStyle, fillImage, new PointF2(contextOffset.getX() * matrix.getElements()[0], contextOffset.getY() * matrix.getElements()[3]), this.renderHints);
                        contextOffset.setX(contextOffset.getX() + this.measureString(character, textParams).getWidth());
                    }

                    ++charIndex;
                }

                // Restores the matrix that was saved before the unit-scale drawing.
                this.graphics.setMatrix(matrix);
            } else {
                // Otherwise runs are drawn at the base scale, but positioned text is filled as a
                // path because a single glyph run has one origin.
                TextStyleInfo baseStyle = TextStyleInfo.create(typefaceInstance, typeface.getScale(), fontStyle);
                this.drawRunWithOffsets(glyphCanvas, text, typefaceInstance, fontStyle, drawSize, contextOffset.toPoint(), textParams.getCharPositions());
                if (textParams.getCharPositions() == null) {
                    this.graphics.drawGlyphRun(text, baseStyle, fillImage, contextOffset.toPoint(), this.renderHints);
                } else {
                    this.graphics.fillPath(fillImage, glyphCanvas);
                }
            }

            this.graphics.setRenderPhase(4);
        } else {
            // Slower route: fill the outline path, then stroke it at 2% of the font size for
            // system fonts.
            this.graphics.fillPath(fillImage, glyphCanvas);
            if (font.isFromSystem()) {
                PatternBrush glyphBrush = new PatternBrush(fillImage, font.getSize() * 0.02F);

                try {
                    GraphicsHelper.strokePath(this.graphics, glyphBrush, glyphCanvas);
                } finally {
                    glyphBrush.dispose();
                }
            }

            // Inner shadow is drawn only on this route, over the filled glyphs.
            this.applyEffectList(glyphCanvas, origin.toPoint(), fillImage, patternBrush, font, textParams, this.graphics);
        }

        // On either route the outline is stroked last, on top of the fill.
        if (patternBrush != null) {
            GraphicsHelper.strokePath(this.graphics, patternBrush, glyphCanvas);
        }

        glyphCanvas.dispose();
        fillImage.dispose();
        if (patternBrush != null) {
            patternBrush.dispose();
        }

    }

    /**
     * Returns the half-open range [right, left) of chars to walk, dropping a leading mark and a
     * trailing mark; text must not be empty, or charAt(0) throws, which the caller's length check
     * prevents.
     */
    private void computeBidiBounds(String text, int[] right, int[] left) {
        right[0] = 0;
        left[0] = text.length();
        if (text.charAt(0) == 8237) {
            ++right[0];
        }

        if (text.charAt(text.length() - 1) == 8236) {
            --left[0];
        }

    }

    /**
     * Of the effect list, only the inner shadow is drawn; the other parameters are not read.
     */
    private void applyEffectList(LineGeometry path, PointF2 contextOffset, Canvas2 fillImage, PatternBrush patternBrush, FontCandidate font, TextParam textParams, ImageWrapper source) {
        if (textParams.hasInnerShadow()) {
            InnerShadowRenderer2 innerShadowRenderer = new InnerShadowRenderer2(textParams.innerShadow);
            innerShadowRenderer.drawInnerShadow(this, path, textParams);
        }

    }

    @Override
    public int getBlockCount() {
        // scaledWidth is rawWidth * 576 / dpiX, so this gives back dpiX, e.g. 96 for any bitmap
        // width.
        return TypeChecker.roundTo(this.rawWidth * 576.0 / this.scaledWidth, 14);
    }

    @Override
    public int getColumnCount() {
        // Likewise gives back dpiY from rawHeight and scaledHeight.
        return TypeChecker.roundTo(this.rawHeight * 576.0 / this.scaledHeight, 14);
    }

    @Override
    protected AffineMatrix createState() {
        // Returns the stored matrix itself, not a copy.
        return this.state;
    }

    @Override
    public void drawImage(IPPImage image, RectangleF srcRect, RectangleF dstRect, ImageOptions options) {
        // The image must be a PPImage; its reader is disposed even if drawing throws.
        ImageSource imageReader = ((PPImage)image).createReader();

        try {
            this.graphics.drawImageSource(imageReader, srcRect.toRect(), dstRect.toRect(), 2);
        } finally {
            if (imageReader != null) {
                imageReader.dispose();
            }

        }

    }

    @Override
    protected void applyState(AffineMatrix m) {
        if (m != null) {
            this.state = m.getElements2();
            this.graphics.setMatrix(MatrixConverter.toMatrix(m.getElements2()));
            this.graphics.rotateBy(-this.rotation, 1);
            this.graphics.scaleBy(this.getScale() / 576.0F, this.getStrokeWidth() / 576.0F, 1);
            this.graphics.rotateBy(this.rotation, 1);
            if (!this.initialized) {
                float[] elements = this.graphics.getCurrentMatrix().getElements();
                this.offsetX = elements[4] - this.originX;
                this.offsetY = elements[5] - this.originY;
                this.initialized = true;
            }

            this.graphics.translateBy(-this.offsetX, -this.offsetY, 1);
        } else {
            this.state = null;
            // A null state gives a plain scale matrix with no rotation and no offset.
            this.graphics.setMatrix(new TransformMatrix(this.getScale() / 576.0F, 0.0F, 0.0F, this.getStrokeWidth() / 576.0F, 0.0F, 0.0F));
        }

        this.resetDirection();
    }

    @Override
    void drawRect(RectangleF r) {
        // As the other renderers do, the rectangle becomes the clip of what follows.
        this.graphics.setClip(new com.aspose.slides.internal.graphics.Region(r.toRect()));
    }

    @Override
    public void drawLine(ImageSource image, int x0, int y0) {
        // Draws the image at x0, y0 under the current matrix.
        this.graphics.drawImage(image, x0, y0);
    }

    @Override
    public void drawQuad(ImageSource image, int x1, int y1, int x2, int y2) {
        this.graphics.drawImage(image, new RectangleF(x1, y1, x2, y2));
    }

    @Override
    public void renderPath(LineGeometry path, LineFormatState stroke, ShapeRenderable fillInfo) {
        PatternBrush strokeBrush = null;
        Canvas2 fillImage = null;
        boolean drawWholeLine = true;

        try {
            // Fill type 0 skips the fill entirely.
            if (fillInfo != null && fillInfo.getFillType() != 0) {
                PictureFillFormat shapeFill = fillInfo.getPictureFill();
                boolean useImageTransform = shapeFill != null && !fillInfo.getCropRectInternal().isEmpty() && !ImageTransformUtils.isEmpty(shapeFill.getPicture().getImageTransform());
                // A type 4 fill with metafile data, a non-empty crop and an image transform draws
                // the metafile straight into the shape bounds, under the shadow source's transform
                // when one is set; the saved transform state is restored afterwards.
                if (fillInfo.getFillType() == 4 && fillInfo.hasMetafileData() && useImageTransform) {
                    TransformState savedState = this.graphics.getTransformState();
                    if (fillInfo.getShadowSource() != null) {
                        this.graphics.setTransformState(new TransformState(fillInfo.getShadowSource()));
                    }

                    ImageUtils.drawImage(this.graphics, fillInfo.getMetafileData(), fillInfo.getShapeBounds().toRect());
                    this.graphics.setTransformState(savedState);
                } else {
                    ShapeBuilder shapeBuilder = new ShapeBuilder(fillInfo, path, this);
                    fillImage = shapeBuilder.createScaledShape();
                    // A ClipRegion fill with pattern style other than -1 gets the inverse of the
                    // current linear part, translation dropped, so the current scale and rotation
                    // do not apply to the pattern; a singular matrix leaves it unchanged.
                    if (TypeChecker.isInstanceOf(fillImage, ClipRegion.class) && fillInfo.getPatternStyle2() != -1) {
                        float[] elements = this.graphics.getCurrentMatrix().getElements();
                        TransformMatrix current = new TransformMatrix(elements[0], elements[1], elements[2], elements[3], 0.0F, 0.0F);
                        if (!current.isEmpty() && current.isInvertible()) {
                            current.invert();
                            ((ClipRegion)fillImage).applyMatrix(current, 0);
                        }
                    }

                    this.graphics.fillPath(fillImage, path);
                }
            }

            if (stroke != null && stroke.isFillVisible()) {
                strokeBrush = TextOutlineInfo.brushOf(stroke);
                // Arrowheads on a path without alpha pixels are stroked in segments; otherwise the
                // whole path is stroked at once.
                if ((stroke.getBeginArrowheadStyle() != 0 || stroke.getEndArrowheadStyle() != 0) && !this.hasAlphaPixels(path)) {
                    drawWholeLine = false;
                }

                if (drawWholeLine) {
                    GraphicsHelper.strokePath(this.graphics, strokeBrush, path);
                } else {
                    this.drawSegments(path, stroke, strokeBrush);
                }
            }
        } finally {
            if (fillImage != null) {
                fillImage.dispose();
            }

            if (strokeBrush != null) {
                strokeBrush.dispose();
            }

        }

    }

    @Override
    public void drawText(String text, RectangleF rectangle, TextParam textParams) {
        if (!StringUtil.isNullOrEmpty(text)) {
            FontCandidate fontCandidate = textParams.getFontCandidate();
            if (textParams.getTextCapType() != 1) {
                this.layoutAndDrawText(text, rectangle.toRect(), textParams, fontCandidate);
            } else {
                TextParam adjustedParams;
                // Flagged runs use a size multiplied by the measured size, or the default font
                // when that size is unset.
                if (!FloatChecks.isUnset(fontCandidate.getMeasuredSize())) {
                    adjustedParams = textParams.withFontSize(textParams.getFontSize() * fontCandidate.getMeasuredSize());
                } else {
                    adjustedParams = textParams.withDefaultFont();
                }

                FontCandidate adjustedFont = adjustedParams.getFontCandidate();
                TextBuilder builder = new TextBuilder(text.length());
                boolean rtl = this.isSeparatorAt(text, 0);
                int nextIndex;

                for(int i = 0; i < text.length(); i = nextIndex) {
                    while (true) {
                        nextIndex = i + 1;
                        builder.appendChar(text.charAt(i));
                        if (nextIndex >= text.length() || rtl != this.isSeparatorAt(text, nextIndex)) {
                            break;
                        }

                        i = nextIndex;
                    }

                    String fragment = builder.toString();
                    TextParam currentParams = rtl ? adjustedParams : textParams;
                    FontCandidate currentFont = rtl ? adjustedFont : fontCandidate;
                    // Flagged runs are reversed before drawing.
                    fragment = rtl ? StringUtil.reverse(fragment) : fragment;
                    this.layoutAndDrawText(fragment, rectangle.toRect(), currentParams, currentFont);
                    if (nextIndex < text.length()) {
                        // Only when more text follows, the rectangle moves right by the laid-out
                        // width of the run just drawn, and the next run's flag is taken.
                        rectangle.offset(this.layoutText(fragment, currentFont, currentParams, Integer.MIN_VALUE).getSize().getWidth(), 0.0F);
                        rtl = this.isSeparatorAt(text, nextIndex);
                        builder.removeRange(0, builder.getLength());
                    }
                }
            }

        }
    }

    @Override
    RectangleF getBounds() {
        return this.graphics.getBounds();
    }

    @Override
    public float getScale() {
        // Used as the x scale in applyState, divided by 576.
        return this.scaledWidth;
    }

    @Override
    public float getStrokeWidth() {
        // Used as the y scale in applyState, divided by 576.
        return this.scaledHeight;
    }
}
