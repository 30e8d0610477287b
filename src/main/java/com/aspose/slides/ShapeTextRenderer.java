/*
 * Lays out a shape's text and draws it. The text frame's paragraphs and portions are copied into a
 * LayoutEngine text body, shaped by the frame through a TextLayout, and turned into one
 * LineGeometry path per laid-out item, each paired by index with a TextParam. drawShapeText draws
 * these paths with their effects onto a caller's RenderGraphics. renderTextBitmapOpts draws them,
 * unrotated, into a new padded bitmap. layoutShapeText returns the paths and params without
 * drawing. Each entry point refreshes fonts, builds the transform and geometry, fills the body,
 * lays out the frame and disposes the TextLayout in a finally block.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.imaging.ImageHelper;
import com.aspose.slides.internal.model.BulletText;
import com.aspose.slides.internal.model.ColorF;
import com.aspose.slides.internal.model.CustomDash;
import com.aspose.slides.internal.model.EmuSize;
import com.aspose.slides.internal.model.FontRef;
import com.aspose.slides.internal.model.GeometryBuilder;
import com.aspose.slides.internal.model.GradientBrush;
import com.aspose.slides.internal.model.GradientStop;
import com.aspose.slides.internal.model.GraphicsHandle;
import com.aspose.slides.internal.model.IBrush;
import com.aspose.slides.internal.model.IParagraphProperties;
import com.aspose.slides.internal.model.ITextBodyBuilder;
import com.aspose.slides.internal.model.IndentValue;
import com.aspose.slides.internal.model.LayoutEngine;
import com.aspose.slides.internal.model.LinearGradientBrush;
import com.aspose.slides.internal.model.NoBrush;
import com.aspose.slides.internal.model.ParagraphBuilder;
import com.aspose.slides.internal.model.PathGradientBrush;
import com.aspose.slides.internal.model.PenStyle;
import com.aspose.slides.internal.model.PointD;
import com.aspose.slides.internal.model.PresetDash;
import com.aspose.slides.internal.model.PresetGeometry;
import com.aspose.slides.internal.model.RenderContext;
import com.aspose.slides.internal.model.RunProperties;
import com.aspose.slides.internal.model.ShapeGeometry;
import com.aspose.slides.internal.model.SizeD;
import com.aspose.slides.internal.model.SolidBrush;
import com.aspose.slides.internal.model.TextRun;
import com.aspose.slides.internal.model.ThemeVariables;
import com.aspose.slides.internal.model.TransformBox;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Finalization;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * The only instance state is the GraphicsHandle and a disposed flag. The drawing helpers work from
 * their arguments alone, so the handle is touched only by disposal.
 */
class ShapeTextRenderer implements IDisposable {
    /**
     * Set by disposeResources on its first call, so the handle is disposed at most once however
     * often dispose runs.
     */
    private boolean disposed;
    private GraphicsHandle graphics;

    /**
     * The handle is stored as given, and dispose later disposes it, so the caller should not
     * dispose it separately.
     */
    public ShapeTextRenderer(GraphicsHandle context) {
        graphics = context;
    }

    /**
     * Remaps a path element's fill-source byte to the code setFillBounds takes: 2→3, 3→4, 4→1, 5→2
     * and 0→5. Any other value, 1 included, gives 0.
     */
    private static int mapStyleCode(byte code) {
        switch (code) {
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 1;
            case 5:
                return 2;
            case 0:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Picks a brush by fill type code: -1 and 0 give a NoBrush, 1 a SolidBrush of c, 2 a gradient
     * built from g, and 3 and 4 an opaque black SolidBrush. Any other code returns null, which the
     * callers pass on unchanged.
     */
    private static IBrush createBrush(byte fillType, ArgbColor c, IGradientFormatEffectiveData g,
            boolean rotateWithShape) {
        switch (fillType) {
            case -1:
            case 0:
                return new NoBrush();
            case 1:
                return new SolidBrush(toColor(c));
            case 2:
                return createGradientBrush(g, rotateWithShape);
            case 3:
            case 4:
                return new SolidBrush(ColorF.fromRgb(0, 0, 0));
            default:
                return null;
        }
    }

    /**
     * The solid colour is read only for type 1, through a cast that needs the
     * AccessibleFillFormatEffectiveData implementation. Other types pass ArgbColor.EMPTY, which
     * createBrush does not use for them. The gradient format is fetched only for type 2.
     */
    private static IBrush getFillBrush(IFillFormatEffectiveData f) {
        ArgbColor solid = ArgbColor.EMPTY;
        if (f.getFillType() == 1) {
            solid = ((AccessibleFillFormatEffectiveData) f).getSolidColorValue();
        }

        return createBrush(f.getFillType(), solid, f.getFillType() == 2 ? f.getGradientFormat() : null,
                f.getRotateWithShape());
    }

    /**
     * Same selection as getFillBrush, for an outline fill; the type 1 colour comes through a cast
     * to LineFillEffectiveData.
     */
    private static IBrush getLineFillBrush(ILineFillFormatEffectiveData f) {
        ArgbColor argbColor2 = ArgbColor.EMPTY;
        if (f.getFillType() == 1) {
            argbColor2 = ((LineFillEffectiveData) f).getSolidFillColorValue();
        }

        return createBrush(f.getFillType(), argbColor2, f.getFillType() == 2 ? f.getGradientFormat() : null,
                f.getRotateWithShape());
    }

    /**
     * Shape types 0 and -1 get a geometry built from the shape's own path elements. Every other
     * type gets a preset geometry whose guides are overwritten with the shape's adjust values.
     */
    private static ShapeGeometry createShapeGeometry(GeometryShape shape, TransformBox transform) {
        if (shape.getShapeType() == 0 || shape.getShapeType() == -1) {
            double x = transform.getOffset().getX();
            double y = transform.getOffset().getY();
            double w = transform.getExtent().getWidth();
            double h = transform.getExtent().getHeight();
            GeometryBuilder builder = new GeometryBuilder(transform);
            // The extent is divided by 12700 to turn EMU back into points for createElements; a
            // width of 1270000 EMU gives 100.
            ShapeElement[] elements = shape.getShapeGeometry().createElements(shape, 0, 0, (float) w / 12700, (float) h / 12700);
            for (ShapeElement pathEx : elements) {
                // Only elements of type 0 add segments; elements of other types are skipped.
                if (pathEx.getType() == 0) {
                    // Each contributing element first sets the fill bounds to the full shape
                    // extent and its own mapped fill code, then appends its segments.
                    builder.setFillBounds(
                            transform.getExtent().getWidth(),
                            transform.getExtent().getHeight(),
                            mapStyleCode(pathEx.getFillSource()),
                            false,
                            true);
                    appendPathSegments(pathEx.getGeometry(), builder);
                }
            }

            return builder;
        } else {
            PresetGeometry geom = PresetGeometry.create(shape.getShapeType(), transform);
            AdjustValueCollection adjustments = (AdjustValueCollection) shape.getAdjustments();
            // Guides are set by each adjustment's own index, so the order of the collection does
            // not matter and unset guides keep the preset's values.
            for (int i = 0; i < adjustments.size(); i++) {
                GeometryAdjustValue guide = adjustments.get(i);
                geom.getGuides().setValue(guide.getIndex(), guide.getValue());
            }

            return geom;
        }
    }

    /**
     * Gradient shape 0 gives a linear brush whose angle is scaled by 60000. Any other shape gives
     * a path gradient carrying that shape code. Both kinds receive every stop, with its position
     * multiplied by 100 (0.5 becomes 50), plus the tile flip and rotate-with-shape flag.
     */
    private static GradientBrush createGradientBrush(IGradientFormatEffectiveData g,
            boolean rotateWithShape) {
        GradientBrush holder;
        Iterator iterator;
        if (g.getGradientShape() == 0) {
            float angle = g.getLinearGradientAngle() * (float) 60000.0;
            LinearGradientBrush linear = new LinearGradientBrush(angle, g.getLinearGradientScaled());
            holder = linear;
            iterator = g.getGradientStops().iterator();
            try {
                while (iterator.hasNext()) {
                    IGradientStopEffectiveData st = (IGradientStopEffectiveData) iterator.next();
                    linear.getStops().add(new GradientStop(toColor(
                            ((GradientStopEffectiveData) st).getColorValue()), st.getPosition() * 100));
                }
            } finally {
                // The iterator is disposed only when it implements IDisposable, and in a finally
                // block, so a failing stop conversion still releases it.
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            PathGradientBrush pathGradient = new PathGradientBrush();
            holder = pathGradient;
            pathGradient.setShape(g.getGradientShape());
            iterator = g.getGradientStops().iterator();
            try {
                while (iterator.hasNext()) {
                    IGradientStopEffectiveData st = (IGradientStopEffectiveData) iterator.next();
                    pathGradient.getStops().add(new GradientStop(toColor(
                            ((GradientStopEffectiveData) st).getColorValue()), st.getPosition() * 100));
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        holder.setTileFlip(g.getTileFlip());
        holder.setRotateWithShape(rotateWithShape);
        return holder;
    }

    // Points to EMU (12700 per point).
    private static EmuSize toEmuSize(PointF2 pt) {
        // A point of (1.5, 2) gives 19050 by 25400. X is carried as the width and Y as the height,
        // which appendPathSegments reads back as coordinates.
        return new EmuSize(pt.getX() * 12700, pt.getY() * 12700);
    }

    /**
     * Converts the frame's position and size from points to EMU and multiplies rotation by 60000,
     * the factor the layout methods divide back out. A flip is set only when its code equals 1. If
     * any of x, y, width or height fails FloatChecks.isInvalid, a default TransformBox is
     * returned, so rotation and flips are dropped too.
     */
    private static TransformBox createShapeTransform(ShapeFrame frame) {
        float _x = frame.getX();
        float _y = frame.getY();
        float _width = frame.getWidth();
        float _height = frame.getHeight();
        if (!FloatChecks.isInvalid(_x) && !FloatChecks.isInvalid(_y) && !FloatChecks.isInvalid(_width)
                && !FloatChecks.isInvalid(_height)) {
            // An x of 10 points becomes an offset of 127000 EMU.
            return new TransformBox(
                    new PointD(_x * 12700, _y * 12700),
                    new SizeD(_width * 12700, _height * 12700),
                    frame.getRotation() * 60000,
                    frame.getFlipH() == 1,
                    frame.getFlipV() == 1);
        }

        return new TransformBox();
    }

    /**
     * Each channel is masked with 0xFF so a negative signed byte reads as 0 to 255, then divided
     * by 255; byte -1 becomes 255 and so 1.0, and 128 becomes about 0.502.
     */
    private static ColorF toColor(ArgbColor argbColor) {
        return new ColorF(
                (argbColor.getRed() & 0xFF) / (float) 255,
                (argbColor.getGreen() & 0xFF) / (float) 255,
                (argbColor.getBlue() & 0xFF) / (float) 255,
                (argbColor.getAlpha() & 0xFF) / (float) 255);
    }

    /**
     * Copies an outline's settings into a pen. The dash is changed only when the style is not -1;
     * style 11 gives a CustomDash and any other style a PresetDash of that code. Miter limit and
     * width are scaled by 12700, so a 2 point width becomes 25400. Both arrowheads are copied
     * field by field.
     */
    private static void applyLineFormat(ILineFormatEffectiveData line, PenStyle pen) {
        pen.setJoinStyle(line.getJoinStyle());
        if (line.getDashStyle() != -1) {
            pen.setDash(line.getDashStyle() == 11 ? new CustomDash()
                    : new PresetDash(line.getDashStyle()));
        }

        pen.setMiterLimit(line.getMiterLimit() * (float) 12700);
        pen.setWidth(line.getWidth() * 12700.0);
        pen.setAlignment(line.getAlignment());
        pen.setCapStyle(line.getCapStyle());
        pen.setCompoundStyle(line.getStyle());
        pen.getBeginArrowhead().setStyle(line.getBeginArrowheadStyle());
        pen.getBeginArrowhead().setLength(line.getBeginArrowheadLength());
        pen.getBeginArrowhead().setWidth(line.getBeginArrowheadWidth());
        pen.getEndArrowhead().setStyle(line.getEndArrowheadStyle());
        pen.getEndArrowhead().setLength(line.getEndArrowheadLength());
        pen.getEndArrowhead().setWidth(line.getEndArrowheadWidth());
    }

    /**
     * A null effect draws nothing, so applyTextParams can pass an outer or back shadow that may be
     * absent.
     */
    private void applyOuterShadow(IOuterShadowEffectiveData data, LineGeometry path, TextParam tp,
            RectangleF shapeFrame, RenderGraphics renderer) {
        if (data == null) {
            return;
        }

        // Blur above 1 with both scales at most 110 uses the wrapper's own renderer. Otherwise a
        // cloned path is moved by the shadow transform, so the caller's geometry is left untouched.
        if (data.getBlurRadius() > 1 && data.getScaleHorizontal() <= 110 && data.getScaleVertical() <= 110) {
            ShadowEffectWrapper base = new ShadowEffectWrapper(data);
            LineGeometry clone = Operators.as(path.deepClone(), LineGeometry.class);
            try {
                base.render(renderer, path, tp);
            } finally {
                if (clone != null)
                    clone.dispose();
            }
        } else {
            ShadowEffectWrapper base = new ShadowEffectWrapper(data);
            LineGeometry clone = Operators.as(path.deepClone(), LineGeometry.class);
            try {
                // The clone is moved by the matrix createShadowImage builds from the frame bounds
                // and the shape's flip matrix, then filled with the shadow colour.
                clone.transform(base.createShadowImage(
                        tp,
                        shapeFrame.getBounds(),
                        ImageHelper.toBitmap(Shape.buildFlipMatrix(tp.getShapeFrame())),
                        Float.NaN,
                        false));
                // The null line format means the shadow path is filled but gets no outline.
                renderer.renderPath(clone, null, new ShapeRenderable(
                        ((OuterShadowEffectiveData) data).getShadowColorValue()));
            } finally {
                // The clone is disposed in a finally block, so it is released even when rendering
                // throws.
                if (clone != null)
                    clone.dispose();
            }
        }
    }

    /**
     * Copies the frame's text into the body builder: one ParagraphBuilder per paragraph with its
     * indents and bullet, and one TextRun per portion with its resolved formatting. Afterwards it
     * adds theme variables when the frame uses theme fonts. A null frame leaves the body
     * untouched.
     */
    private static void fillTextFrame(TextFrame tf, ITextBodyBuilder tb) {
        if (tf == null) {
            return;
        }

        boolean wrapText = tf.getTextFrameFormat().getEffective().getWrapText();
        String[] bullets = null;
        // Bullet strings are fetched only when wrapping is on, and the bullet check below tests
        // wrapText first, so the null array is never indexed. When wrapping, the array needs an
        // entry for every paragraph.
        if (wrapText) {
            bullets = tf.getParagraphsInternal().getBulletValues();
        }

        int paraIndex = 0;
        Iterator paragraphIterator = tf.getParagraphs().iterator();
        try {
            while (paragraphIterator.hasNext()) {
                Paragraph para = (Paragraph) paragraphIterator.next();
                ParagraphBuilder paragraphBuilder = new ParagraphBuilder();
                IParagraphFormatEffectiveData style = para.getParagraphFormat().getEffective();
                IParagraphProperties props = paragraphBuilder.getProperties();
                props.setAlignment(style.getAlignment());
                props.setDefaultTabSize(style.getDefaultTabSize());
                props.setFontAlignment(style.getFontAlignment());
                // Margins and indent are given in points and scaled to EMU; a 0.5 point indent
                // becomes 6350.
                props.setMarginLeft(new IndentValue(style.getMarginLeft() * 12700));
                props.setMarginRight(new IndentValue(style.getMarginRight() * 12700));
                props.setIndent(new IndentValue(style.getIndent() * 12700));
                if (wrapText && !StringUtil.isNullOrEmpty(bullets[paraIndex])) {
                    props.setBulletText(new BulletText(bullets[paraIndex]));
                }

                // paraIndex counts every paragraph, with or without a bullet, so bullet i always
                // belongs to paragraph i.
                paraIndex++;
                tb.addParagraph(paragraphBuilder);
                Iterator portionIterator = para.getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        Portion portion = (Portion) portionIterator.next();
                        IPortionFormatEffectiveData style2 = portion.getPortionFormat()
                                .getEffective();
                        // theme fonts and scheme colours are resolved for the slide the text is
                        // drawn on before they are read, as TextFrame.drawText does
                        ((PortionFormatEffectiveDataImpl) style2).resolveFontDatas(tf.getSlide());
                        ((PortionFormatEffectiveDataImpl) style2).resolveStyledColors(tf.getSlide(), ColorKey.EMPTY);
                        RunProperties formatting = new RunProperties();
                        formatting.setAlternativeLanguageId(style2.getAlternativeLanguageId());
                        formatting.setBold(style2.getFontBold());
                        formatting.setCapType(style2.getTextCapType());
                        // The complex-script font becomes null only when its name is null. The
                        // East Asian, Latin and symbol fonts become null when their name equals
                        // the empty string.
                        formatting.setComplexScriptFont(
                                style2.getComplexScriptFont().getFontName() != null
                                        ? new FontRef(style2.getComplexScriptFont().getFontName())
                                        : null);
                        formatting.setEastAsianFont(!StringUtil.equals(style2.getEastAsianFont().getFontName(), StringUtil.EMPTY)
                                ? new FontRef(style2.getEastAsianFont().getFontName())
                                : null);
                        formatting.setFillColor(getFillBrush(style2.getFillFormat()));
                        // The raw font height is multiplied by 100; an 18 point height becomes
                        // 1800.
                        formatting.setFontHeight(((PortionFormatEffectiveDataImpl) style2).getFontHeightRaw() * 100);
                        formatting.setItalic(style2.getFontItalic());
                        formatting.setKumimoji(style2.getKumimoji());
                        formatting.setLanguageId(style2.getLanguageId());
                        formatting.setLatinFont(
                                !StringUtil.equals(style2.getLatinFont().getFontName(), StringUtil.EMPTY)
                                        ? new FontRef(style2.getLatinFont().getFontName())
                                        : null);
                        // The outline gets both a fill brush and a fresh PenStyle, which
                        // applyLineFormat then fills from the same line format.
                        formatting.setLineFill(getLineFillBrush(style2.getLineFormat().getFillFormat()));
                        formatting.setLineStyle(new PenStyle());
                        applyLineFormat(style2.getLineFormat(), formatting.getLineStyle());
                        formatting.setNormaliseHeight(style2.getNormaliseHeight());
                        formatting.setStrikethroughType(style2.getStrikethroughType());
                        formatting.setSymbolFont(
                                !StringUtil.equals(style2.getSymbolFont().getFontName(), StringUtil.EMPTY)
                                        ? new FontRef(style2.getSymbolFont().getFontName())
                                        : null);
                        formatting.setUnderline(style2.getFontUnderline());
                        // Each portion's raw text becomes one run that carries the formatting
                        // built above.
                        TextRun run = new TextRun(portion.getRawText());
                        run.setProperties(formatting);
                        paragraphBuilder.addRun(run);
                    }
                } finally {
                    if (Operators.is(portionIterator, IDisposable.class)) {
                        ((IDisposable) portionIterator).dispose();
                    }
                }
            }
        } finally {
            if (Operators.is(paragraphIterator, IDisposable.class)) {
                ((IDisposable) paragraphIterator).dispose();
            }
        }

        // Theme variables are added only when the frame uses theme fonts and the theme has a
        // scheme index other than -1.
        IThemeData td = tf.themeHolder.getThemeData();
        if (!tf.hasThemeFonts() || td.getSchemeIndex() == -1) {
            return;
        }

        ThemeVariables themeVars = ThemeVariables.ofIndex(td.getSchemeIndex());
        if (td.values != null) {
            Iterator pairIterator = td.nameIndexes.iterator();
            try {
                while (pairIterator.hasNext()) {
                    KeyValuePair kv = (KeyValuePair) pairIterator.next();
                    // The name index stored in each pair is 1-based, so an index of 1 reads
                    // values[0].
                    double value = td.values[((Integer) kv.getValue()).intValue() - 1].getValue();
                    themeVars.getVariables().set((String) kv.getKey(), value);
                }
            } finally {
                if (Operators.is(pairIterator, IDisposable.class)) {
                    ((IDisposable) pairIterator).dispose();
                }
            }
        }

        // The variable set is added even when values is null, and then holds none of the per-name
        // values.
        tb.getStyles().add(themeVars);
    }

    /**
     * Draws every line with its effects, readOnly false, over the bounds of the whole text box.
     */
    private void applyTextEffects(RenderGraphics renderer, TextLayout layout,
            LineGeometry[] geometries, RectangleF boundingRect) {
        applyTextParams(renderer, layout, geometries, boundingRect.getBounds(), false, false);
    }

    /**
     * Works in two passes over the geometries, each paired by index with the layout's TextParam.
     * The first pass draws outer and back shadows, glow and reflection for every line. The second
     * draws fills, outlines and inner shadows, so no line's background effect lands on top of
     * another line's text. Paths with one point or none are skipped. With readOnly set, fills and
     * outlines are not drawn, but gradient bounds and inner shadows still are.
     */
    private void applyTextParams(RenderGraphics renderer, TextLayout layout,
            LineGeometry[] geometries, RectangleF boundingRect, boolean readOnly, boolean noReplace) {
        for (int i = 0; i < geometries.length; i++) {
            LineGeometry lineGeometry = geometries[i];
            TextParam effect = layout.getParams().get_Item(i);
            if (lineGeometry.getPointCount() > 1 && effect.hasOuterShadow()) {
                // Both the outer and the back outer shadow are passed; either may be null, which
                // applyOuterShadow ignores.
                applyOuterShadow(effect.outerShadow, lineGeometry, effect, boundingRect.getBounds(), renderer);
                applyOuterShadow(effect.backOuterShadow, lineGeometry, effect, boundingRect.getBounds(), renderer);
            }

            if (lineGeometry.getPointCount() > 1 && effect.hasGlow()) {
                GlowEffectRenderer glowRenderer = new GlowEffectRenderer(effect.glowEffect);
                glowRenderer.renderGlow(renderer, lineGeometry, effect.getFill(), effect.getLineFormat(), null);
            }

            if (lineGeometry.getPointCount() > 1 && effect.hasReflection()) {
                ShadowRenderer shadowRenderer = new ShadowRenderer(effect.reflection);
                // The reflection is anchored at the text box's left and top.
                shadowRenderer.renderShadow(renderer, lineGeometry, effect,
                        new PointF2(boundingRect.getX(), boundingRect.getTop()));
            }
        }

        for (int i = 0; i < geometries.length; i++) {
            LineGeometry lineGeometry = geometries[i];
            if (lineGeometry.getPointCount() > 1) {
                TextParam effect = layout.getParams().get_Item(i);
                // A gradient fill or outline (type 2) receives the bounds of the whole text box,
                // the same rectangle for every line.
                if (effect.getFill().getFillType() == 2) {
                    effect.getFill().applyShapeBounds(boundingRect.getBounds());
                }

                if (effect.getLineFormat().fillFormat.getFillType() == 2) {
                    effect.getLineFormat().fillFormat.applyShapeBounds(boundingRect.getBounds());
                }

                if (!readOnly) {
                    renderer.renderPath(lineGeometry, effect.getLineFormat(), effect.getFill());
                }

                // The inner shadow is drawn after the fill, so it lies on top of it.
                if (lineGeometry.getPointCount() > 1 && effect.hasInnerShadow()) {
                    InnerShadowRenderer2 shadowRenderer = new InnerShadowRenderer2(effect.innerShadow);
                    shadowRenderer.drawInnerShadow(renderer, lineGeometry, effect);
                }
            }
        }
    }

    // Point types: 0 starts a figure, 3 marks a Bezier triple, 1 a line; 0x80 closes the figure.
    private static void appendPathSegments(LineGeometry g, GeometryBuilder builder) {
        // Walks the point-type array, turning each point into EMU and emitting move, cubic or line
        // segments to the builder.
        PointF2[] points = g.getPoints();
        byte[] types = g.getPointTypes();
        int count = g.getPointCount();
        for (int i = 0; i < count; i++) {
            byte flag = types[i];
            // A type of exactly 0 starts a figure; it fails both masks below, so no segment is
            // added for it.
            if (flag == 0) {
                EmuSize point = toEmuSize(points[i].copy()).copy();
                builder.moveTo(point.getWidth(), point.getHeight());
            }

            // The Bezier test must come before the line test, because 0x03 also has bit 0x01 set;
            // a type of 0x83 is read as a Bezier point that also closes the figure.
            if ((flag & 255 & 0x03) == 0x03) {
                int skipped;
                EmuSize first = toEmuSize(points[i].copy()).copy();
                EmuSize control1 = new EmuSize(first.getWidth(), first.getHeight());
                // A cubic consumes the current point and the next two, advancing i past them. The
                // type is re-read at the last of the three so that point's close bit is acted on
                // below.
                skipped = ++i;
                toEmuSize(points[skipped].copy()).setFrom(first);
                EmuSize control2 = new EmuSize(first.getWidth(), first.getHeight());
                skipped = ++i;
                toEmuSize(points[skipped].copy()).setFrom(first);
                flag = types[i];
                EmuSize point = new EmuSize(first.getWidth(), first.getHeight());
                builder.cubicTo(control1.copy(), control2.copy(), point.copy());
            } else if ((flag & 255 & 0x01) == 0x01) {
                EmuSize point = toEmuSize(points[i].copy()).copy();
                builder.lineTo(point.getWidth(), point.getHeight());
            }

            if ((flag & 255 & 0x80) == 0x80) {
                builder.close();
            }
        }
    }

    /**
     * The handle is disposed only when disposing is true and this is the first call. The flag is
     * set either way, so later calls do nothing.
     */
    private void disposeResources(boolean disposing) {
        if (!disposed) {
            if (disposing) {
                if (graphics != null) {
                    graphics.dispose();
                }
            }

            disposed = true;
        }
    }

    /**
     * Runs the same layout as drawShapeText without drawing. The renderer only supplies layout
     * sizes. outRect is passed to computeLayout, and outFolder[0] receives the TextParams paired
     * by index with the returned geometries.
     */
    public static LineGeometry[] layoutShapeText(RenderGraphics renderer, FormatContext ctx, GeometryShape shape,
            TextFrame frame, AffineMatrix matrix, List<TextParam>[] outFolder,
            RectangleF[] outRect) {
        // Fonts are refreshed before any text is measured, so the layout sees the presentation's
        // current fonts.
        shape.getPresentation().getFontsManager().refreshFonts();
        RenderContext renderCtx = new RenderContext();
        TransformBox transform = createShapeTransform(shape.getCurrentFrame());
        LayoutEngine engine = new LayoutEngine(renderCtx, null, createShapeGeometry(shape, transform));
        fillTextFrame(frame, engine.getTextBody());
        // Scale and stroke width from the renderer are divided by 8 before the layout uses them.
        TextLayout layout = new TextLayout(
                renderer.getBlockCount(),
                renderer.getColumnCount(),
                renderer.getScale() / 8.0F,
                renderer.getStrokeWidth() / 8.0F);
        try {
            AffineMatrix baseMatrix = matrix.copy();
            // Dividing by 60000 undoes createShapeTransform's factor, and the sign is negated; a
            // stored 5400000 gives -90, and right-to-left text adds 180, giving 90.
            float angle = (float) -transform.getRotation() / 60000;
            // The pivot is the shape centre in points; an offset of 0 and a width of 1270000 EMU
            // give an x of 50.
            baseMatrix.rotateAroundPrepend(
                    engine.getLayoutContext().getTextOptions().isRightToLeft() ? angle + 180 : angle,
                    new PointF2(
                            (float) (transform.getOffset().getX() + transform.getExtent().getWidth() / 2)
                                    / 12700,
                            (float) (transform.getOffset().getY() + transform.getExtent().getHeight() / 2)
                                    / 12700),
                    1);
            AffineMatrix compensation = matrix.copy();
            compensation.translate(-baseMatrix.getM02(), -baseMatrix.getM12());
            layout.setMatrix(baseMatrix);
            frame.layout(layout, ctx);
            engine.getTextBody().setLayout(layout.getFragments(), layout.getLines());
            LineGeometry[] geomResults = engine.getTextBody().computeLayout(outRect);
            // The params are handed out before flushPending and before the layout is disposed in
            // the finally block.
            outFolder[0] = layout.getParams();
            layout.flushPending();
            return geomResults;
        } finally {
            layout.dispose();
        }
    }

    @Override
    public final void dispose() {
        // Finalization is suppressed after the handle is released, since nothing is left for a
        // finalizer to do.
        disposeResources(true);
        Finalization.suppressFinalize(this);
    }

    public final Bitmap2 renderTextBitmap(FormatContext ctx, GeometryShape shape, TextFrame frame,
            RectangleF[] outRect) {
        // Same as renderTextBitmapOpts with readOnly false, so fills and outlines are drawn.
        return renderTextBitmapOpts(ctx, shape, frame, outRect, false);
    }

    /**
     * Lays the text out in an unrotated frame at the origin with the shape's size, draws it into a
     * new bitmap padded on every side, and returns the bitmap. outRect[0] receives the bitmap's
     * rectangle, moved to the shape's position.
     */
    public final Bitmap2 renderTextBitmapOpts(FormatContext ctx, GeometryShape shape, TextFrame frame,
            RectangleF[] outRect, boolean readOnly) {
        shape.getPresentation().getFontsManager().refreshFonts();
        RenderContext renderCtxOpts = new RenderContext();
        // Rotation 0 and no flips: the bitmap always holds the text unrotated, whatever the
        // shape's frame says.
        TransformBox transformOpts = new TransformBox(
                new PointD(0, 0),
                new SizeD(shape.getWidth() * 12700, shape.getHeight() * 12700),
                0,
                false,
                false);
        LayoutEngine engineOpts = new LayoutEngine(renderCtxOpts, null, createShapeGeometry(shape, transformOpts));
        fillTextFrame(frame, engineOpts.getTextBody());
        // Unlike the other entry points, layout sizes here are fixed values instead of values read
        // from a renderer.
        TextLayout layoutOpts = new TextLayout(65536, 65536, 96, 96);
        Bitmap2 localImage;
        try {
            frame.layout(layoutOpts, ctx);
            engineOpts.getTextBody().setLayout(layoutOpts.getFragments(), layoutOpts.getLines());
            RectangleF box = new RectangleF();
            RectangleF[] boxArr = new RectangleF[] { box };
            LineGeometry[] geometries = engineOpts.getTextBody().computeLayout(boxArr);
            boxArr[0].copyFrom(box);
            // The box grows on every side by its larger dimension, leaving room for shadows and
            // glow; a 100 by 40 box at (10, 5) gives expand 100 and the rectangle (-90, -95, 300,
            // 240).
            float expand = MathUtil.max(box.getWidth(), box.getHeight());
            outRect[0] = new RectangleF(box.getX() - expand, box.getY() - expand,
                    box.getWidth() + expand * 2, box.getHeight() + expand * 2);
            int skipped;
            int skipped2;
            // Sizes are scaled by 96/72 and 0.5 is added before the cast; a width of 300 gives
            // 400.5 and a height of 240 gives 320.5.
            skipped = Operators.castToInt32(outRect[0].getWidth() * 96 / 72 + 0.5F, 13);
            skipped2 = Operators.castToInt32(outRect[0].getHeight() * 96 / 72 + 0.5, 14);
            localImage = new Bitmap2(skipped, skipped2, 2498570);
            localImage.setResolution(96.0F, 96.0F);
            ImageWrapper localGraphics = ImageWrapper.forBitmap(localImage);
            try {
                // The bitmap is cleared to the default colour before drawing; the wrapper used for
                // this is disposed at once.
                localGraphics.clear(ArgbColor.getDefaultColor().toRgb());
            } finally {
                if (localGraphics != null) {
                    localGraphics.dispose();
                }
            }

            TextShapeRenderer renderer = new TextShapeRenderer(localImage, outRect[0].getWidth(),
                    outRect[0].getHeight());
            try {
                // Translating by the negated rectangle origin maps the padded rectangle's corner
                // onto the bitmap's pixel origin.
                renderer.setCurrentState(new AffineMatrix(1, 0, 0, 1, -outRect[0].getX(), -outRect[0].getY()));
                applyTextParams(renderer, layoutOpts, geometries, box.getBounds(), readOnly, true);
            } finally {
                renderer.dispose();
            }
        } finally {
            layoutOpts.dispose();
        }

        // The offset is applied only after drawing, so the text was drawn in frame-local
        // coordinates while the caller gets slide coordinates.
        outRect[0].offset(shape.getX(), shape.getY());
        return localImage;
    }

    /**
     * Lays out and draws the shape's text onto draw with all text effects. The layout gets the
     * caller's matrix rotated by the shape's rotation about its centre.
     */
    public final void drawShapeText(RenderGraphics draw, FormatContext ctx, GeometryShape shape, TextFrame frame,
            AffineMatrix matrix) {
        shape.getPresentation().getFontsManager().refreshFonts();
        RenderContext renderCtx = new RenderContext();
        TransformBox transform = createShapeTransform(shape.getCurrentFrame());
        LayoutEngine engine = new LayoutEngine(renderCtx, null, createShapeGeometry(shape, transform));
        fillTextFrame(frame, engine.getTextBody());
        TextLayout layout = new TextLayout(draw.getBlockCount(), draw.getColumnCount(),
                draw.getScale() / 8.0F, draw.getStrokeWidth() / 8.0F);
        try {
            AffineMatrix baseMatrix = matrix.copy();
            float angle = (float) -transform.getRotation() / 60000;
            baseMatrix.rotateAroundPrepend(
                    engine.getLayoutContext().getTextOptions().isRightToLeft() ? angle + 180 : angle,
                    new PointF2(
                            (float) (transform.getOffset().getX() + transform.getExtent().getWidth() / 2)
                                    / 12700,
                            (float) (transform.getOffset().getY() + transform.getExtent().getHeight() / 2)
                                    / 12700),
                    1);
            AffineMatrix transformMatrix = matrix.copy();
            // This matrix is the caller's matrix translated by the negated translation part of the
            // rotated matrix. It goes to draw, while the rotated matrix goes to the layout.
            transformMatrix.translate(-baseMatrix.getM02(), -baseMatrix.getM12());
            layout.setMatrix(baseMatrix);
            draw.setTransform(transformMatrix);
            frame.layout(layout, ctx);
            engine.getTextBody().setLayout(layout.getFragments(), layout.getLines());
            RectangleF box = new RectangleF();
            RectangleF[] boxArr = new RectangleF[] { box };
            LineGeometry[] geometries = engine.getTextBody().computeLayout(boxArr);
            boxArr[0].copyFrom(box);
            // applyTextEffects passes readOnly false, so every fill and outline is drawn.
            applyTextEffects(draw, layout, geometries, box.getBounds());
            // popState and flushPending run only when drawing finishes without an exception; the
            // finally block disposes only the layout.
            draw.popState();
            layout.flushPending();
        } finally {
            layout.dispose();
        }
    }
}
