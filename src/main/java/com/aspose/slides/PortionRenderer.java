/*
 * Turns slide drawing calls (text runs, rectangles, paths, pictures and raster images) into a tree
 * of output nodes instead of pixels. Each call builds a node, such as a TextLine, a TextShape or a
 * PathGeometry wrapped in a Segment, and emit appends it to the TaggedValue run that onText last
 * opened, or to the root canvas if no run is open. The root canvas carries the scale from the
 * page's pixel size to its size in points. Drawing state is handed between methods through fields:
 * callers set pen, fillBrush and hyperlinkBounds just before drawPathWithHyperlink or
 * createHyperlinkAction read them. shapeHyperlink and hyperlinkEmitted, set by onHyperlinkEnd and
 * reset by onDetach, attach a shape's hyperlink to only the first path or image emitted after it
 * is set. Text goes from drawText to drawRun, which draws effects first and then emits the run's
 * TextLine.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.RasterSource;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.ScaledShape;
import com.aspose.slides.internal.drawing.ShapeRect;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.LineParams;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.glyphs.GlyphCollector;
import com.aspose.slides.internal.imaging.ImageEntry;
import com.aspose.slides.internal.imaging.ImageKey;
import com.aspose.slides.internal.imaging.RenderedImage;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.images.Comparisons;
import com.aspose.slides.internal.images.ImageEffects;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.UrlCodec;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.scene.HyperlinkAction;
import com.aspose.slides.internal.geometry.LineData;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TaggedValue;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UriParts;

import java.util.Iterator;

class PortionRenderer extends RenderGraphics {
    /**
     * The run that emit writes into once onText has set it; while it is null, nodes go to the root
     * canvas. onInit replaces it with its clone, so onText must have run first.
     */
    private TaggedValue textRun;
    /**
     * Set by beginTextHyperlink and cleared by endTextHyperlink; while it is non-null, every
     * TextLine built gets an action over its own text bounds.
     */
    private IHyperlink hyperlinkOverride;
    /**
     * Set by onHyperlinkEnd and cleared by onDetach; hyperlinkEmitted records whether a node has
     * already taken the action, so the hyperlink is put on one node only.
     */
    private IHyperlink shapeHyperlink;
    private boolean hyperlinkEmitted;
    /**
     * Read by drawPathWithHyperlink as the fill and stroke of the next path; each drawing method
     * assigns them first, and applyTextEffect can leave pen null.
     */
    private Brush fillBrush;
    private Pen pen;
    /**
     * The page size in pixels: getBlockCount and getColumnCount return it, and applyScale divides
     * by it.
     */
    private SizeF pageScale = new SizeF();
    private Segment outputCanvas = new Segment();
    /**
     * The area the next hyperlink action covers; createHyperlinkAction reads it at call time, so
     * each caller sets it before asking for an action.
     */
    private RectangleF hyperlinkBounds = new RectangleF();
    /**
     * When true, external URLs go through normalizeUrl before they are stored in an action.
     */
    private final boolean sanitizeUrls;
    private final FontsManager fontsManager;
    /**
     * Only returned by getScale and getStrokeWidth and handed on to copies; this class does no
     * other arithmetic with them.
     */
    private final float frameWidth;
    private final float frameHeight;
    /**
     * When true, EMF and WMF pictures are rasterized before they are emitted; isFullFrame also
     * returns this flag.
     */
    private final boolean convertMetafiles;
    /**
     * Maps a slide number to the index that slide-jump actions use; numbers missing from the map
     * fall back to the number minus one.
     */
    private SortedList<Integer, Integer> slideNumberMap;
    /**
     * The current transform: createState returns this field itself, applyState replaces it, and
     * each emitted group or line takes the current transform.
     */
    private AffineMatrix transform;

    PortionRenderer(int widthPixels, int heightPixels, float frameWidth, float frameHeight, boolean convertMetafiles,
                    boolean sanitizeUrls, FontsManager fontsManager, SortedList<Integer, Integer> slideNumberMap) {
        // No bitmap backs the base class, because all output goes into the node tree.
        super((Bitmap) null);
        // Checked before any field is set, so a null fonts manager fails at once rather than on
        // the first text run.
        if (fontsManager == null) throw new ArgumentNullException("fontsManager");
        this.sanitizeUrls = sanitizeUrls;
        this.fontsManager = fontsManager;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.convertMetafiles = convertMetafiles;
        this.slideNumberMap = slideNumberMap;
        // The page size in points comes from Units.pixelsToPoints at 72 dpi and is set against the
        // pixel size in pageScale.
        SizeF size = new SizeF((float) Units.pixelsToPoints(widthPixels, 72.0),
                (float) Units.pixelsToPoints(heightPixels, 72.0));
        pageScale = new SizeF(widthPixels, heightPixels);
        transform = new AffineMatrix();
        hyperlinkBounds = new RectangleF(0.0F, 0.0F, 0.0F, 0.0F);
        // Must follow the assignment of pageScale, since applyScale divides by the pixel width and
        // height.
        applyScale(size.copy());
    }

    /**
     * Maps a placeholder type code to the depth value stored on text lines: 0 and 2 give 1, 1
     * gives 3, 3 gives 2, and any other code gives 0.
     */
    private static int mapPlaceholderType(byte placeholderType) {
        switch (placeholderType) {
            case 0: case 2: return 1;
            case 1: return 3;
            case 3: return 2;
            default: return 0;
        }
    }

    /**
     * Finds the first AutoShape on the portion's slide whose text frame has a paragraph containing
     * the portion, or null if there is none. It scans every shape and paragraph of the slide, so
     * it runs once per built text line.
     */
    private AutoShape findShapeContaining(IPortion portion) {
        if (portion == null) return null;
        for (Object shapeObj : portion.getSlide().getShapes()) {
            AutoShape autoShape = TypeChecker.tryCast((IShape) shapeObj, AutoShape.class);
            // Shapes that are not AutoShapes, or have no text frame or paragraph list, are skipped
            // instead of throwing.
            if (autoShape == null || autoShape.getTextFrame() == null || autoShape.getTextFrame().getParagraphs() == null) continue;
            for (Object paraObj : autoShape.getTextFrame().getParagraphs()) {
                IParagraph paragraph = (IParagraph) paraObj;
                if (paragraph.getPortions().contains(portion)) {
                    return autoShape;
                }
            }
        }
        return null;
    }

    // Texture fills are pre-rendered into an image brush positioned at the fill area.
    private static Brush applyCrop(Brush fill, ShapeRenderable fillInfo) {
        // A null brush, or any brush that is not a texture, is returned unchanged.
        if (fill == null || TypeChecker.tryCast(fill, TextureBrush.class) == null) return fill;
        SizeF cropSize = new SizeF(fillInfo.getFillArea().getWidth(), fillInfo.getFillArea().getHeight());
        // The bitmap takes the fill area's width and height, rounded to whole pixels, and 96 dpi.
        Bitmap bmp = new Bitmap(TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(cropSize.getWidth())), 14),
                TypeChecker.toInt(Double.valueOf(MathUtil.roundValue(cropSize.getHeight())), 14));
        bmp.setResolution(96.0F, 96.0F);
        ImageWrapper graphics = ImageWrapper.fromBitmap(bmp);
        LineParams fg = graphics.getGraphics();
        // Shifting by the negated fill origin lets drawing in fill-area coordinates land at the
        // bitmap's top-left; the translation on the resulting brush moves it back to the fill
        // origin.
        fg.offsetBy(-fillInfo.getFillArea().getX(), -fillInfo.getFillArea().getY());
        graphics.clipTo(fg);
        paintRotated(graphics, new ShapeBuilder(fillInfo).createScaledShape(), fillInfo.getFillArea());
        MemoryStream stream = new MemoryStream();
        ImageBrush result;
        try {
            // The stream is disposed even if encoding throws; the brush keeps only the encoded
            // bytes.
            bmp.save(stream, ImageFormat.getDefault());
            result = new ImageBrush(stream.toArray());
        } finally {
            stream.dispose();
        }
        AffineMatrix transform = new AffineMatrix();
        transform.translate(fillInfo.getFillArea().getX(), fillInfo.getFillArea().getY());
        result.setTransform(transform);
        graphics.dispose();
        bmp.dispose();
        return result;
    }

    /**
     * Fills the fill area with fill, turned by the area's rotation (degrees) about its centre; the
     * transform of graphics is put back afterwards.
     */
    private static void paintRotated(ImageWrapper graphics, com.aspose.slides.internal.graphics.Canvas2 fill, IShapeFrame area) {
        // Saved so the clip step below can put graphics back to the state it had on entry.
        LineParams saved = graphics.getGraphics();
        float cx = area.getX() + area.getWidth() / 2.0F;
        float cy = area.getY() + area.getHeight() / 2.0F;
        // Translating to the centre, rotating and translating back turns the fill about the area's
        // centre; an area at (10, 20) sized 100 by 40 turns about (60, 40).
        graphics.translate(cx, cy);
        graphics.rotateTransform(area.getRotation());
        graphics.translate(-cx, -cy);
        graphics.fillRectangle(fill, new RectangleF(area.getX(), area.getY(), area.getWidth(), area.getHeight()));
        graphics.clipTo(saved);
    }

    /**
     * Builds one TextLine for a run: it measures the text with a font from the fonts manager,
     * picks either the brush or the colour form of the line, adds per-character advances when
     * there is spacing, and then sets the transform, hyperlink, depth and language.
     */
    private TextLine buildTextLine(Font font, Brush fillBrush, ArgbColor fillColor,
                                   ArgbColor lineColor, PointF2 point, String text, TextParam param) {
        // A run wrapped in the left-to-right override mark U+202D and the pop mark U+202C is
        // unwrapped; a run of one character is left as it is.
        String runText = text.length() > 1 && text.charAt(0) == '\u202d' && text.charAt(text.length() - 1) == '\u202c'
                ? StringHelper.substring(text, 1, text.length() - 2) : text;
        GlyphCollector glyphs = new GlyphCollector();
        TextLine textLine;
        try {
            DrawingFont drawingFont = fontsManager.createFont(font.getFamilyName(), font.getSize(), font.getStyle());
            Color lineOutputColor = Color.fromArgb(lineColor.getArgb());
            // A NONE fill colour becomes Color.EMPTY, which is then the colour of the fill pen.
            Color fillOutputColor = ArgbColor.notEqual(fillColor, ArgbColor.NONE)
                    ? Color.fromArgb(fillColor.getArgb()) : Color.EMPTY;
            SizeF measured = new SizeF();
            // measuring is retried up to three times before the failure is passed on
            for (int attempt = 0; attempt < 3; attempt++) {
                try {
                    glyphs.addGlyph(runText, drawingFont).setPosition(measured);
                    break;
                } catch (RuntimeException re) {
                    // Only the third failure is thrown; earlier failures are swallowed and the
                    // loop tries again.
                    if (attempt == 2) throw re;
                }
            }
            Pen fillPen = new Pen(fillOutputColor);
            // With a brush the line takes the brush and a fill pen; without one it takes the line
            // and fill colours directly.
            if (fillBrush != null) {
                textLine = new TextLine(font, fillBrush, fillPen, point.copy(), runText, measured.copy(),
                        param.getSpacing());
                textLine.setOffsets(param.getCharPositions());
            } else {
                textLine = new TextLine(font, lineOutputColor, fillOutputColor, point.copy(), runText, measured.copy(),
                        param.getSpacing(), param.getCharPositions());
            }
            // NaN or zero spacing keeps the font's own layout. Otherwise each character is
            // measured alone and its advance is its width plus the spacing, so widths 6 and 7 with
            // spacing 1.5 give advances 7.5 and 8.5.
            if (!FloatChecks.isNaN(param.getSpacing()) && param.getSpacing() != 0.0F) {
                LineData.Builder builder = new LineData.Builder();
                for (int index = 0; index < runText.length(); index++) {
                    for (int attempt = 0; attempt < 3; attempt++) {
                        try {
                            String single = StringHelper.repeat(runText.charAt(index), 1);
                            glyphs.addGlyph(single, drawingFont).setPosition(measured);
                            break;
                        } catch (RuntimeException re) {
                            if (attempt == 2) throw re;
                        }
                    }
                    builder.addValue(measured.getWidth() + param.getSpacing());
                }
                textLine.setLayoutData(builder.build());
            }
        } finally {
            // The glyph collector is disposed even when measuring fails for the third time.
            glyphs.dispose();
        }
        // The line takes the renderer's transform at build time; later state changes do not affect
        // lines already emitted.
        textLine.setParagraph(getTransform().copy());
        textLine.applyMetrics(point.copy());
        // The link area starts at the metrics point raised by the font height, so it covers the
        // glyphs above the baseline.
        if (hyperlinkOverride != null) {
            PointF2 pt = new PointF2(textLine.getFontMetrics().getX(),
                    textLine.getFontMetrics().getY() - textLine.getFont().getHeight());
            hyperlinkBounds = new RectangleF(pt.copy(), textLine.getStringFormat().copy());
            textLine.setBounds(createHyperlinkAction(hyperlinkOverride));
        }
        // The depth comes from the placeholder type of the shape that holds the portion, and is 0
        // when there is no such shape or placeholder.
        AutoShape netShape = findShapeContaining(param.portion);
        textLine.setDepth(netShape != null && netShape.getPlaceholder() != null
                ? mapPlaceholderType(netShape.getPlaceholder().getType()) : 0);
        textLine.setAttribute(param.portionFormat != null ? param.portionFormat.getLanguageId() : null);
        return textLine;
    }

    /**
     * Draws one outer shadow for a run: a cheap case emits an offset copy of the text, and any
     * other case hands a laid-out text path to the shadow wrapper.
     */
    private void drawOuterShadow(IOuterShadowEffectiveData shadowInfo, String text, TextParam param,
                                 Brush brush, Font font, PointF2 loc) {
        // A null shadow draws nothing, which lets drawEffects pass both shadow slots without
        // checking them.
        if (shadowInfo == null) return;
        OuterShadowEffectiveData od = TypeChecker.tryCast(shadowInfo, OuterShadowEffectiveData.class);
        ShadowEffectWrapper cm = new ShadowEffectWrapper(od);
        // A horizontal or vertical scale of zero collapses the shadow, so nothing is drawn.
        if (od.getScaleHorizontal() != 0.0 && od.getScaleVertical() != 0.0) {
            // simple unscaled, lightly blurred shadows are drawn as an offset copy of the text
            if (!od.requiresRendering() && od.getScaleHorizontal() == 100.0 && od.getScaleVertical() == 100.0
                    && (!(od.getBlurRadius() > 2.0) || param.getFontSize() <= 28.0F && od.getBlurRadius() < 4.0)) {
                // The shadow parameters move the location by the shadow's offset; setPoints
                // transforms the one-point array in place, and p reads the moved point.
                LineParams lp = cm.createShadowParams(param, param.getShapeFrame().getRectangle().copy(),
                        Shape.buildFlipMatrix(param.getShapeFrame()), param.getFontSize(), false);
                PointF2[] points = {loc};
                lp.setPoints(points);
                PointF2 p = points[0].copy();
                ArgbColor clr = ArgbColor.NONE.getHandle();
                // The copy's outline colour is set only for a line with fill type 1: the dimmed
                // fill colour if the run has a fill, otherwise the plain fill colour.
                if (param.getLineFormat() != null && param.getLineFormat().fillFormat.getFillType() == 1) {
                    (param.getFill() != null && param.getFill().getFillType() != 0
                            ? dimColor(param.getFillColor().getHandle()) : param.getFillColor()).copyTo(clr);
                }
                ArgbColor lineClr = ArgbColor.NONE.getHandle();
                // The shadow colour becomes the copy's line colour only when the run has a fill.
                if (param.getFill() != null && param.getFill().getFillType() != 0) {
                    od.getShadowColorValue().copyTo(lineClr);
                }
                // When neither the fill nor the outline is visible, no shadow copy is emitted.
                if (param.getFill() != null && param.getFill().getFillType() != 0
                        || param.getLineFormat() != null && param.getLineFormat().fillFormat.getFillType() != 0) {
                    emit(buildTextLine(font, null, clr.getHandle(), lineClr.getHandle(), p.copy(), text, param));
                }
                return;
            }
            PointF2 offset = loc.copy();
            // For a brush of type 3 the laid-out text is moved down by a tenth of the font size,
            // for example 2 at 20 pt; any other brush uses the location unchanged.
            cm.renderShadow(this,
                    TextLayoutUtil.layoutText(text, this, param,
                            (brush.getBrushType() == 3
                                    ? new PointF2(loc.getX(), loc.getY() + param.getFontSize() / 10.0F) : offset).copy(),
                            renderHints, 0.0F, false),
                    param);
        }
    }

    private void drawShapePath(TextShape textShape, boolean couldBeStroked, boolean couldBeFilled) {
        // Plain shape outlines use flag value 0; geometry paths choose their flag in
        // drawGeometry's callers.
        drawPathWithHyperlink(textShape, couldBeStroked, couldBeFilled, 0);
    }

    private void drawPathWithHyperlink(TextShape textShape, boolean couldBeStroked, boolean couldBeFilled, int flags) {
        // With nothing to stroke or fill, a path is emitted, with its style cleared, only if a
        // shape hyperlink needs a node to carry it.
        if (!couldBeFilled && !couldBeStroked) {
            if (this.shapeHyperlink == null) return;
            textShape.clearStyle();
        } else {
            // Pen and brush are taken from the fields only for the parts that are drawn, so a
            // stale pen or brush from an earlier call is not used.
            textShape.setPen(couldBeStroked ? pen : null);
            textShape.setBrush(couldBeFilled ? fillBrush : null);
            getStateCopy().copy();
            textShape.setIndex(flags);
            textShape.setPaint(getTransform().copy());
        }
        IHyperlink link = this.shapeHyperlink;
        // Only the first path or image after onHyperlinkEnd takes the action; hyperlinkEmitted
        // stops the rest.
        if (link != null && !hyperlinkEmitted) {
            textShape.setStyle(createHyperlinkAction(link));
            hyperlinkEmitted = true;
        }
        emit(textShape);
    }

    /**
     * Appends a node to the open text run, or to the root canvas if no run is open, so the order
     * of emit calls is the order of the output.
     */
    private void emit(Node2 node) {
        TaggedValue currentRun = this.textRun;
        if (currentRun == null) {
            outputCanvas.addNode(node);
        } else {
            currentRun.addNode(node);
        }
    }

    /**
     * Emits a raster image as a PathGeometry in its own group, reusing encoded bytes from the
     * owner's image cache when an entry holds the same source.
     */
    private void drawGlyphRun(ImageSource image, int x, int y, SizeF size) {
        Segment group = new Segment();
        byte[] renderedImage = null;
        if (getOwner() != null) {
            // reuse bytes already encoded for the same image
            Iterator iterator = getOwner().getImageCache().entries().iterator();
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                // Only rendered images keep their encoded bytes.
                RenderedImage data = entry.getValue() instanceof RenderedImage ? (RenderedImage) entry.getValue() : null;
                // Entries match by equals on their source image; the first match with bytes wins.
                if (data != null && data.hasBytes() && image.equals(data.getSource())) {
                    renderedImage = data.getBytes();
                    break;
                }
            }
        }
        // If nothing in the cache matched, the image is encoded afresh in the default format.
        if (renderedImage == null) {
            MemoryStream ms = new MemoryStream();
            try {
                image.save(ms, ImageFormat.getDefault());
                renderedImage = ms.toArray();
            } finally {
                ms.dispose();
            }
        }
        PathGeometry node = new PathGeometry(new PointF2(x, y), size.copy(), renderedImage,
                new Matrix(0.0, 0.0, 0.0, 0.0));
        IHyperlink link = this.shapeHyperlink;
        if (link != null && !hyperlinkEmitted) {
            // The link area is the target shape's frame when the target is a geometry shape, and
            // otherwise the image node's own rectangle.
            IGeometryShape base = TypeChecker.tryCast(((Hyperlink) link).getTargetShape(), IGeometryShape.class);
            if (base != null) {
                hyperlinkBounds = new RectangleF(base.getX(), base.getY(), base.getWidth(), base.getHeight());
            } else {
                node.getRect().copyTo(hyperlinkBounds);
            }
            node.setBounds(createHyperlinkAction(this.shapeHyperlink));
            hyperlinkEmitted = true;
        }
        group.addNode(node);
        // The group, not the image node, takes the current transform.
        group.setParagraph(getTransform().copy());
        emit(group);
    }

    /**
     * Sets the root canvas scale to size in points over size in pixels; 720 by 540 points over 960
     * by 720 pixels gives 0.75 on both axes.
     */
    private void applyScale(SizeF size) {
        float sx = size.getWidth() / pageScale.getWidth();
        float sy = size.getHeight() / pageScale.getHeight();
        outputCanvas.setParagraph(new AffineMatrix(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F));
    }

    /**
     * Draws an arrowhead path: style 5 is stroked as an outline with the pen's caps, join and dash
     * cap reset, and any other style is filled with the current brush and no pen.
     */
    private void applyTextEffect(LineGeometry path, byte effectType) {
        if (effectType == 5) {
            pen.setStartCap(2);
            pen.setEndCap(2);
            pen.setLineJoin(0);
            pen.setDashCap(0);
            drawGeometry(path, true, false, 1);
        } else {
            pen = null;
            drawGeometry(path, true, true, 1);
        }
    }

    /**
     * Renders a shape's fill into an intermediate bitmap of the fill's pixel size, scaled down
     * when a layer fallback is needed, then draws that into a bitmap of the fill box times the
     * scale. It encodes the result, caches it and emits it at the shape's rounded position.
     */
    private void drawImageShape(LineGeometry shape, ShapeRenderable args) {
        RectangleF bounds = args.getShapeBounds().copy();
        RectangleF box = args.getFillBounds().copy();
        // Moves args' shape and fill bounds to the origin at the fill's size, so the ShapeBuilder
        // draws at (0, 0). args stays changed afterwards, and the original bounds survive only in
        // the local copies.
        args.copyShapeBounds(new RectangleF(0.0F, 0.0F, args.getFillBounds().getWidth(), args.getFillBounds().getHeight()));
        args.applyFillBounds(args.getShapeBounds().copy());
        ShapeBuilder sb = new ShapeBuilder(args, shape, this);
        ImageSource origin = args.getPatternFillSource();
        FrameSize size = toPixelSize(box.copy()).copy();
        ScaledShape op = (ScaledShape) sb.createScaledShape();
        float scale;
        // When a fallback is needed, scaleFrameSize shrinks the pixel size and returns the factor
        // through the one-element array, and the scaled shape takes that factor on both axes.
        if (needsLayerFallback(args, size.copy(), new RasterSource(origin))) {
            float[] multFactor = {1.0F};
            scaleFrameSize(size.copy(), new RasterSource(origin), multFactor).copyTo(size);
            scale = multFactor[0];
            op.setScale(scale, scale);
        } else {
            scale = 1.0F;
        }
        int originFormat = origin.getPixelFormat();
        // Marker-coded sources force a fixed pixel format; any other source keeps its own.
        int pixelFormat = ImageUtils.isMarkerCode(origin) ? 2498570 : originFormat;
        Bitmap src = new Bitmap(size.getWidth(), size.getHeight(), pixelFormat);
        try {
            src.clearPixels();
            ImageWrapper og = ImageWrapper.fromBitmap(src);
            try {
                og.setSmoothingMode(3);
                og.setInterpolation(2);
                LineGeometry grPath = new LineGeometry();
                grPath.setBounds(new RectangleF(box.getX(), box.getY(), size.getWidth(), size.getHeight()));
                // sx and sy invert the scaled shape's diagonal; with a scale element of 0.5 and a
                // box at x 10, sx is 2 and the x offset is 10 × 2 × 2 = 40.
                float sx = 1.0F / op.getMatrix().getElements()[0];
                float sy = 1.0F / op.getMatrix().getElements()[3];
                if (sx != 1.0F || sy != 1.0F) {
                    op.setOffset(box.getX() * sx * 2.0F, box.getY() * sy * 2.0F);
                }
                og.drawWithScale(op, grPath);
                // The emit position is the shape origin rounded to one decimal and then converted
                // to int; locX and locY round the fill box origin instead.
                int rX = TypeChecker.toInt(MathUtil.roundToPlaces(bounds.getX(), (short) 1), 14);
                int rY = TypeChecker.toInt(MathUtil.roundToPlaces(bounds.getY(), (short) 1), 14);
                int locX = TypeChecker.toInt(MathUtil.roundValue(box.getX()), 14);
                int locY = TypeChecker.toInt(MathUtil.roundValue(box.getY()), 14);
                RenderedImage renderedImage = args.getRenderedImage();
                ImageEntry cachedImageData = null;
                if (renderedImage != null) {
                    // The cache is consulted only when the box size differs from the rendered
                    // image's source size.
                    boolean sizeMismatch = !(Comparisons.equalsValue(box.getWidth(), renderedImage.getSource().getWidth())
                            && Comparisons.equalsValue(box.getHeight(), renderedImage.getSource().getHeight()));
                    if (getOwner() != null && sizeMismatch) {
                        // Bytes are keyed by their content (a wrapping buffer compares contents).
                        ImageKey key = new ImageKey(
                                renderedImage.hasBytes() ? java.nio.ByteBuffer.wrap(renderedImage.getBytes())
                                        : renderedImage.getSource(),
                                box.getWidth(), box.getHeight());
                        ImageEntry[] resultRef = {null};
                        // tryGetValue writes its result into the one-element array and leaves it
                        // null on a miss.
                        getOwner().getImageCache().tryGetValue(key, resultRef);
                        cachedImageData = resultRef[0];
                    }
                }
                // On a cache hit the cached image is emitted and the method returns; the finally
                // blocks still dispose the intermediate graphics and bitmap.
                if (cachedImageData != null) {
                    drawGlyphRun(cachedImageData.getImage(), rX, rY, new SizeF(bounds.getWidth(), bounds.getHeight()));
                    return;
                }
                // The output bitmap is the box times the scale; a 200 by 100 box at 0.5 gives 100
                // by 50.
                Bitmap bitmap = new Bitmap(TypeChecker.toInt(Float.valueOf(box.getWidth() * scale), 13),
                        TypeChecker.toInt(Float.valueOf(box.getHeight() * scale), 13));
                byte[] imageBytes;
                try {
                    bitmap.clearPixels();
                    RectangleConverter destRc = new RectangleConverter(locX, locY,
                            TypeChecker.toInt(Float.valueOf(box.getWidth() * scale), 13),
                            TypeChecker.toInt(Float.valueOf(box.getHeight() * scale), 13));
                    ImageWrapper graph = ImageWrapper.fromBitmap(bitmap);
                    try {
                        graph.setSmoothingMode(3);
                        graph.setInterpolation(2);
                        graph.drawImage(src, new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                                destRc, 2);
                    } finally {
                        if (graph != null) graph.dispose();
                    }
                    imageBytes = ImageUtils.toByteArray(bitmap);
                } finally {
                    bitmap.dispose();
                }
                // The new bytes are cached under their content only when args carried a rendered
                // image; they are emitted either way.
                if (getOwner() != null && renderedImage != null) {
                    ImageKey key = new ImageKey(java.nio.ByteBuffer.wrap(imageBytes));
                    ImageSource imgSrc = ImageUtils.loadImage(imageBytes);
                    getOwner().getImageCache().put(key, new RenderedImage(imgSrc, null, imageBytes));
                }
                drawBytes(imageBytes, rX, rY, new SizeF(bounds.getWidth(), bounds.getHeight()));
            } finally {
                if (og != null) og.dispose();
            }
        } finally {
            src.dispose();
        }
    }

    /**
     * Draws a line that has arrowheads: buildPathVariants returns the line body and fills the head
     * and tail paths through one-element arrays. The body is stroked, and then each arrowhead is
     * drawn with its own pen.
     */
    private void drawComposite(LineGeometry path, LineFormatState format) {
        LineGeometry[] headOut = {null};
        LineGeometry[] tailOut = {null};
        LineGeometry geometry = buildPathVariants(path, format, headOut, tailOut);
        LineGeometry head = headOut[0];
        LineGeometry tail = tailOut[0];
        pen = format.createPen();
        // At any end that carries an arrowhead, the body's cap is reset to 0.
        if (head != null) pen.setStartCap(0);
        if (tail != null) pen.setEndCap(0);
        drawGeometry(geometry, true, false, 1);
        Brush brush;
        // The arrowhead brush is the line's solid colour when the line has no fill format;
        // otherwise it is built from that format and passed through applyCrop.
        if (format.fillFormat == null) {
            brush = new SolidBrush(format.getFillSource().getHandle());
        } else {
            fillBrush = new ShapeBuilder(format.fillFormat, path, this).createDefaultShape();
            brush = applyCrop(fillBrush, format.fillFormat);
        }
        fillBrush = brush;
        // an arrowhead is drawn solid, whatever the line's dashes
        if (head != null) {
            pen = format.createPen();
            pen.setStartCap(0);
            pen.setDashStyle(0);
            // The arrowhead style decides in applyTextEffect whether the head is stroked or
            // filled.
            applyTextEffect(head, format.getBeginArrowheadStyle());
        }
        if (tail != null) {
            pen = format.createPen();
            pen.setEndCap(0);
            pen.setDashStyle(0);
            applyTextEffect(tail, format.getEndArrowheadStyle());
        }
    }

    /**
     * Converts a LineGeometry into one TextShape: it splits the points into figures, merges every
     * figure into the same shape and draws the result.
     */
    private void drawGeometry(LineGeometry shape, boolean draw, boolean fill, int flags) {
        PointF2[] points = shape.getPoints();
        byte[] ptypes = shape.getTypes();
        int[] dt = new int[ptypes.length];
        for (int i = 0; i < ptypes.length; i++) {
            // Point types are bytes, so they are masked to 0 to 255 to keep the high bit as a flag
            // instead of a sign.
            dt[i] = ptypes[i] & 0xFF;
        }
        // split the path into figures, each starting at a point of type 0
        List<GlyphCluster> glyphList = new List<GlyphCluster>();
        GlyphCluster newCluster = null;
        for (int idx = 0; idx < dt.length; idx++) {
            // Points before the first type-0 point have no figure and are dropped.
            if (dt[idx] == 0) {
                newCluster = new GlyphCluster();
                glyphList.addItem(newCluster);
            }
            if (newCluster != null) {
                // A type with the high bit (0x80) set marks its figure's start flag.
                if ((dt[idx] & 0x80) == 128) {
                    newCluster.setStartFlag(true);
                }
                newCluster.addGlyph(points[idx].copy(), dt[idx]);
            }
        }
        TextShape merged = new TextShape();
        Iterator iterator = glyphList.iterator();
        while (iterator.hasNext()) {
            GlyphCluster node = (GlyphCluster) iterator.next();
            TextShape[] mergeRef = {merged};
            // The merger may replace the accumulated shape, so it is passed and read back through
            // a one-element array.
            GeometryMerger.merge(mergeRef, node.getCodes(), node.getStyles(), node.getFlags());
            merged = mergeRef[0];
        }
        drawPathWithHyperlink(merged, draw, fill, flags);
    }

    private void drawEffects(String text, PointF2 location, Brush brush, Font fontInfo, TextParam textParams,
                             FontCandidate font) {
        // With none of the four effects present, the method returns before laying out any text.
        if (!textParams.hasGlow() && !textParams.hasReflection() && !textParams.hasOuterShadow() && !textParams.hasSimpleShadow()) return;
        // One laid-out path serves glow and reflection; outer shadows lay the text out again
        // themselves.
        LineGeometry textPath = TextLayoutUtil.layoutText(text, this, textParams, location.copy(), renderHints, 0.0F, false);
        // Text glow and shape glow are independent, so both may draw.
        if (textParams.hasGlow()) {
            if (textParams.textGlow != null) {
                new GlowTextRenderer(textParams.textGlow).renderGlowText(this, textPath, textParams);
            }
            if (textParams.glowEffect != null) {
                new GlowEffectRenderer(textParams.glowEffect).renderGlow(this, textPath, textParams.getFill(), null,
                        textParams.getShapeFrame());
            }
        }
        if (textParams.hasReflection()) {
            new ShadowRenderer(textParams.reflection).renderShadow(this, textPath, textParams, location.copy());
        }
        if (textParams.hasOuterShadow()) {
            drawOuterShadow(textParams.outerShadow, text, textParams, brush, fontInfo, location.copy());
            // The outer shadow of a shape without fill goes through the same routine; a null value
            // is skipped.
            drawOuterShadow(textParams.backOuterShadow, text, textParams, brush, fontInfo, location.copy());
        }
        if (textParams.hasSimpleShadow()) {
            // The simple shadow is drawn by drawBullet as an offset copy of the text.
            drawBullet(text, location.copy(), font, fontInfo, textParams);
        }
    }

    /**
     * Emits an offset copy of the text as its simple shadow, moved along getDirection by a
     * twentieth of the font size; a direction of (1, 1) at size 40 moves it by (2, 2).
     */
    private void drawBullet(String text, PointF2 location, FontCandidate font, Font fontInfo, TextParam textParams) {
        PointF2 delta = getDirection().copy();
        float resolution = font.getFont().getSize(graphics.getPageUnit());
        PointF2 bulletDest = new PointF2(location.getX() + delta.getX() * resolution / 20.0F,
                location.getY() + delta.getY() * resolution / 20.0F);
        ArgbColor bgClr = ArgbColor.NONE.getHandle();
        // The copy has no fill colour, and its line colour is the dimmed fill colour.
        ArgbColor textClr = dimColor(textParams.getFillColor().getHandle()).getHandle();
        emit(buildTextLine(fontInfo, null, bgClr.getHandle(), textClr.getHandle(), bulletDest.copy(), text, textParams));
    }

    private void drawRun(String text, FontCandidate font, PointF2 location, TextParam textParams) {
        Brush brush = new ShapeBuilder(textParams.getFill()).createDefaultShape();
        ArgbColor defaultClr = ArgbColor.NONE.getHandle();
        // The candidate's font is sized in pixels at 96 dpi (4/3 of the size in points, see
        // FontMatcher); this renderer lays its page out in points.
        Font pixelFont = font.getFontInfo();
        // A 32 px candidate font gives a 24 pt font.
        Font msFont = new Font(pixelFont.getSize() * 3.0F / 4.0F, pixelFont.getStyleFlags(), pixelFont.getFace(),
                pixelFont.getVariant());
        // Effects are emitted before the text, so they come before it in the output.
        drawEffects(text, location.copy(), brush, msFont, textParams, font);
        ArgbColor clr = ArgbColor.NONE.getHandle();
        // The run's outline colour is set only for a line with fill type 1.
        if (textParams.getLineFormat() != null && textParams.getLineFormat().fillFormat.getFillType() == 1) {
            textParams.getLineFormat().getFillSource().copyTo(clr);
        }
        // The outline colour goes into the fillColor argument, which buildTextLine turns into the
        // colour of the fill pen, while the line colour stays NONE.
        emit(buildTextLine(msFont, brush, clr.getHandle(), defaultClr.getHandle(), location.copy(), text, textParams));
    }

    /**
     * Emits already encoded image bytes in a group of their own with the current transform; unlike
     * drawGlyphRun it neither checks the cache nor attaches a hyperlink.
     */
    private void drawBytes(byte[] imageData, int x, int y, SizeF size) {
        Segment group = new Segment();
        group.addNode(new PathGeometry(new PointF2(x, y), size.copy(), imageData,
                new Matrix(0.0, 0.0, 0.0, 0.0)));
        group.setParagraph(getTransform().copy());
        emit(group);
    }

    /**
     * Returns the first ColorChange in the collection through op and reports whether one was
     * found; a null or empty collection gives false with op cleared.
     */
    private boolean findColorChange(IImageTransformOperationCollection collection, ColorChange[] op) {
        op[0] = null;
        if (collection == null || collection.size() == 0) return false;
        for (Object opObj : collection) {
            IImageTransformOperation candidate = (IImageTransformOperation) opObj;
            if (TypeChecker.isInstanceOf(candidate, ColorChange.class)) {
                op[0] = (ColorChange) candidate;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the picture's bytes, rasterizes them at the given size when the content type is EMF or
     * WMF and conversion is on, then passes them through convertBytesToFormat with the NONE
     * colour.
     */
    private byte[] getImageBytes(IPPImage image, SizeF size) {
        byte[] bytes = ((PPImage) image).getImageBytes();
        return convertBytesToFormat(
                ("image/x-emf".equals(image.getContentType()) || "image/x-wmf".equals(image.getContentType()))
                        && convertMetafiles ? rasterizeMetafile(bytes, size.copy()) : bytes,
                ArgbColor.NONE.getHandle());
    }

    private static byte[] convertBytesToFormat(byte[] bytes, ArgbColor color) {
        // Only a non-empty colour decodes and re-encodes the image; an empty colour returns the
        // input array itself.
        if (!color.isEmpty()) {
            Bitmap bmp = new Bitmap(new MemoryStream(bytes));
            byte[] result;
            try {
                bmp.applyColor(color.getHandle());
                // JPEG, GIF and TIFF images are also filled with the colour after applyColor.
                if (bmp.getFormat().equals(com.aspose.slides.internal.imaging.ExtLstHolder.jpeg())
                        || bmp.getFormat().equals(com.aspose.slides.internal.imaging.ExtLstHolder.gif())
                        || bmp.getFormat().equals(com.aspose.slides.internal.imaging.ExtLstHolder.tiff())) {
                    ImageEffects.fillWithColor(bmp, color.getHandle(), 99);
                }
                MemoryStream ms = new MemoryStream();
                try {
                    bmp.save(ms, ImageFormat.getDefault());
                    result = ms.toArray();
                } finally {
                    ms.dispose();
                }
            } finally {
                bmp.dispose();
            }
            return result;
        }
        return bytes;
    }

    /**
     * Renders a metafile at the given size from the origin and encodes it in the default format;
     * the bitmap and stream are disposed even when encoding fails.
     */
    private static byte[] rasterizeMetafile(byte[] bytes, SizeF size) {
        com.aspose.slides.internal.graphics.Bitmap2 bmp = ImageUtils.renderDefault(bytes, new RectangleF(new PointF2(0.0F, 0.0F), size.copy()));
        try {
            MemoryStream ms = new MemoryStream();
            try {
                bmp.save(ms, ImageFormat.getDefault());
                return ms.toArray();
            } finally {
                ms.dispose();
            }
        } finally {
            if (bmp != null) bmp.dispose();
        }
    }

    /**
     * Maps a hyperlink's action type to an output action over hyperlinkBounds as it stands at the
     * call. Types with no mapping, and slide jumps without a valid target, give null.
     */
    private HyperlinkAction createHyperlinkAction(IHyperlink hyperlink) {
        Hyperlink link = (Hyperlink) hyperlink;
        switch (link.getActionType()) {
            case 1:
            case 10:
            // Types 1, 10 and 11 carry the external URL, normalized first when sanitizeUrls is
            // set.
            case 11: {
                RectangleF bounds = hyperlinkBounds.copy();
                String externalUrl = link.getExternalUrl();
                String url = sanitizeUrls ? normalizeUrl(externalUrl) : externalUrl;
                return new HyperlinkAction(bounds, url, hyperlink.getTooltip());
            }
            // The other action codes map one to one onto action kinds: 2 to 3, 3 to 2, 4 to 1, 5
            // to 4 and 7 to 5.
            case 2:
                return new HyperlinkAction(3, hyperlinkBounds.copy(), hyperlink.getTooltip());
            case 3:
                return new HyperlinkAction(2, hyperlinkBounds.copy(), hyperlink.getTooltip());
            case 4:
                return new HyperlinkAction(1, hyperlinkBounds.copy(), hyperlink.getTooltip());
            case 5:
                return new HyperlinkAction(4, hyperlinkBounds.copy(), hyperlink.getTooltip());
            case 7:
                return new HyperlinkAction(5, hyperlinkBounds.copy(), hyperlink.getTooltip());
            case 8: {
                ISlide slide = link.getTargetSlide();
                if (slide != null) {
                    // The slide index defaults to the slide number minus one and is replaced by
                    // the map's value when the map has the number; slide 3 gives 2 without an
                    // entry and 0 with the entry 3 → 0.
                    int idx = slide.getSlideNumber() - 1;
                    SortedList<Integer, Integer> map = this.slideNumberMap;
                    if (map != null && map.containsKey(slide.getSlideNumber())) {
                        idx = this.slideNumberMap.get_Item(slide.getSlideNumber()).intValue();
                    }
                    // A negative index, or a missing target slide, gives null.
                    if (idx > -1) {
                        return new HyperlinkAction(hyperlinkBounds.copy(), idx, link.getTooltip());
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * True if any character lies above U+00FF, that is, outside Latin-1.
     */
    private static boolean hasNonLatin(String s) {
        for (int i = 0; i < s.length(); i++) if (s.charAt(i) > '\u00ff') return true;
        return false;
    }

    private static String normalizeUrl(String url) {
        // A null URL becomes an empty string before parsing, so the method never returns null.
        if (url == null) url = "";
        try {
            UriParts uri = new UriParts(url);
            // With a host that contains no scheme string, the URL changes only if it has non-Latin
            // characters and is absolute; it is then rewritten in Unicode form.
            if (!StringHelper.isNullOrEmpty(uri.getHost()) && !StringHelper.containsAny(uri.getHost(), UriParts.SCHEMES)) {
                if (hasNonLatin(url) && uri.isAbsolute()) {
                    url = uri.toUnicodeString();
                }
            } else if (uri.hasAuthority()) {
                // A localhost URL whose decoded path and query are empty is returned in Unicode
                // form with its escapes normalized.
                if (uri.isLocalHost() && StringHelper.isNullOrEmpty(UrlCodec.decode(uri.getPathAndQuery()))) {
                    return UriParts.normalizeEscapes(uri.toUnicodeString());
                }
                // Any other URL with an authority becomes a scheme-relative one: "//", the
                // authority, then the normalized path and query.
                url = StringHelper.concat("//", uri.getAuthority(), UriParts.normalizeEscapes(uri.getPathAndQuery()));
            } else if (uri.isAbsolute()) {
                // An absolute URL without an authority keeps only its normalized path and query; a
                // relative one is normalized whole.
                url = UriParts.normalizeEscapes(uri.getPathAndQuery());
            } else {
                url = UriParts.normalizeEscapes(url);
            }
        } catch (UriFormatException e) {
            if (hasNonLatin(url)) {
                url = UriParts.encodeUnsafe(url);
            } else {
                url = UriParts.normalizeEscapes(url);
            }
        } catch (RuntimeException e) {
            // Any other runtime error goes to handleError, and the URL is returned as it stood
            // when the error was raised.
            Comparisons.handleError(e);
        }
        return url;
    }

    /**
     * Emits a picture fill as one image node at the shape's rounded origin with the fill's crop
     * rectangle, recolouring or rasterizing the bytes first as needed.
     */
    private void drawPicture(ShapeRenderable args) {
        RectangleF bounds = args.getShapeBounds().copy();
        int rX = TypeChecker.toInt(MathUtil.roundToPlaces(bounds.getX(), (short) 1), 14);
        int rY = TypeChecker.toInt(MathUtil.roundToPlaces(bounds.getY(), (short) 1), 14);
        SizeF size = new SizeF(bounds.getWidth(), bounds.getHeight());
        Segment group = new Segment();
        RenderedImage cachedImg = args.getRenderedImage();
        byte[] imageBytes;
        // Encoded bytes of the rendered image take priority over the picture's stored bytes.
        if (cachedImg != null && cachedImg.hasBytes()) {
            imageBytes = cachedImg.getBytes();
        } else {
            imageBytes = ((PPImage) args.getPictureFill().getPicture().getImage()).getImageBytes();
        }
        if (!ImageUtils.isEmf(imageBytes) && !ImageUtils.isWmf(imageBytes)) {
            // Raster bytes are decoded only when there is no rendered image or the bytes are JPEG.
            if (cachedImg == null || ImageUtils.isJpeg(imageBytes)) {
                Bitmap bitmap = new Bitmap(new MemoryStream(imageBytes));
                try {
                    ColorChange[] opRef = {null};
                    // Recolouring happens only for a ColorChange whose alpha matching is on.
                    boolean hasMatch = findColorChange(args.getPictureFill().getPicture().getImageTransform(), opRef)
                            && opRef[0].isMatchAlpha();
                    ColorChange colorOp = opRef[0];
                    if (hasMatch) {
                        Bitmap image;
                        // A bitmap that is not in a metafile format is redrawn into a fixed pixel
                        // format before it is filled; a bitmap in a metafile format is filled in
                        // place.
                        if (!ImageSource.isMetafileFormat(bitmap.getPixelFormat())) {
                            image = bitmap.renderInto(new RectangleF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()),
                                    2498570);
                        } else {
                            image = bitmap;
                        }
                        ImageEffects.fillWithColor(image, ((ColorFormat) colorOp.getToColor()).getColorValue().getHandle(), 99);
                        MemoryStream ms = new MemoryStream();
                        try {
                            image.save(ms, ImageFormat.getDefault());
                            imageBytes = ms.toArray();
                        } finally {
                            ms.dispose();
                            // Only the redrawn copy is disposed here; the decoded bitmap is
                            // disposed in the outer finally.
                            if (image != bitmap) image.dispose();
                        }
                    }
                } finally {
                    bitmap.dispose();
                }
                // The decoded and possibly recoloured bytes are cached under their content.
                if (getOwner() != null) {
                    ImageKey key = new ImageKey(java.nio.ByteBuffer.wrap(imageBytes));
                    ImageSource imgSrc = ImageUtils.loadImage(imageBytes);
                    getOwner().getImageCache().put(key, new RenderedImage(imgSrc, null, imageBytes));
                }
            }
        } else if (convertMetafiles) {
            // Metafiles are rasterized at four times the frame size scaled by dpi over 96: at 144
            // dpi the factor is 6, so a 100 by 50 frame becomes 600 by 300. Without an owner the
            // factor is 4.
            float metaScale = (getOwner() != null ? getOwner().getDpi() : 96.0F) / 96.0F * 4.0F;
            imageBytes = rasterizeMetafile(imageBytes,
                    new SizeF(size.getWidth() * metaScale, size.getHeight() * metaScale).copy());
        }
        PathGeometry node = new PathGeometry(new PointF2(rX, rY), size.copy(), imageBytes, args.getCropRect());
        // The node takes the alternative text of a parent PictureFrame, if there is one.
        PictureFrame parent = TypeChecker.tryCast(args.getPictureFill().getParent_Immediate(), PictureFrame.class);
        if (parent != null) {
            node.setName2(parent.getAlternativeText());
        }
        group.addNode(node);
        group.setParagraph(getTransform().copy());
        emit(group);
    }

    @Override
    public int getBlockCount() {
        // Both counts truncate the page's pixel size: this one the width, getColumnCount the
        // height.
        return TypeChecker.toInt(pageScale.getWidth(), 13);
    }

    @Override
    public int getColumnCount() {
        return TypeChecker.toInt(pageScale.getHeight(), 13);
    }

    @Override
    protected AffineMatrix createState() {
        return transform;
    }

    @Override
    public void endTextHyperlink() {
        hyperlinkOverride = null;
    }

    @Override
    public void beginTextHyperlink(IHyperlink link) {
        hyperlinkOverride = link;
    }

    @Override
    public void drawImage(IPPImage img, RectangleF src, RectangleF dest, ImageOptions opts) {
        // Forwards with the source rectangle as the placement bounds.
        drawImageBounds(img, src.copy(), opts);
    }

    @Override
    public void drawImageBounds(IPPImage image, RectangleF bounds, ImageOptions options) {
        // An image less than one pixel wide or high emits nothing.
        if (image.getWidth() >= 1 && image.getHeight() >= 1) {
            SizeF size = new SizeF(bounds.getWidth(), bounds.getHeight());
            Segment group = new Segment();
            byte[] byteArray = getImageBytes(image, size.copy());
            // Without options the node gets an all-zero matrix; otherwise it gets the options'
            // transform.
            Matrix m = options == null ? new Matrix(0.0, 0.0, 0.0, 0.0) : options.getTransform();
            group.addNode(new PathGeometry(bounds.getOrigin().copy(), bounds.getSize().copy(), byteArray, m));
            group.setParagraph(getTransform().copy());
            emit(group);
        }
    }

    @Override
    protected void applyState(AffineMatrix m) {
        // A new state becomes the current transform, and resetDirection, which does nothing here,
        // is then called.
        transform = m.copy();
        resetDirection();
    }

    @Override
    public void drawShape(RectangleConverter rect, LineFormatState format, ShapeRenderable args) {
        drawRectangle(new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()).copy(), format, args);
    }

    @Override
    void drawRect(RectangleF rect) {
        // Sets the root canvas's clip path to the rectangle; it draws nothing.
        getRenderer().setClipPath(TextShape.fromBounds(rect.copy()));
    }

    @Override
    public void drawRectangle(RectangleF box, LineFormatState format, ShapeRenderable args) {
        LineGeometry resultPath = new LineGeometry();
        resultPath.setBounds(box.copy());
        // Simple picture fills are emitted as images, as a picture if the image is compressed and
        // through drawImageShape otherwise; any other fill becomes a vector rectangle.
        if (canUseSimpleFill(resultPath, format, args)) {
            if (isCompressedImage(args)) {
                drawPicture(args);
            } else {
                drawImageShape(resultPath, args);
            }
        } else {
            box.copyTo(hyperlinkBounds);
            boolean doDraw = true;
            boolean doFill;
            if (args != null && args.getFillType() != 0) {
                // The fill brush is built with createFillShape and then passed through applyCrop,
                // so texture fills become positioned image brushes.
                fillBrush = new ShapeBuilder(args).createFillShape(288.0F);
                fillBrush = applyCrop(fillBrush, args);
                doFill = true;
            } else {
                doFill = false;
            }
            // The line is stroked only when the line format reports itself visible.
            if (format != null && format.isFillVisible()) {
                pen = format.createPen();
            } else {
                doDraw = false;
            }
            drawShapePath(TextShape.fromBounds(box.copy()), doDraw, doFill);
        }
    }

    @Override
    public void drawLine(ImageSource image, int x, int y) {
        // drawLine emits the image at its natural size; drawQuad emits it at the size given.
        drawGlyphRun(image, x, y, new SizeF(image.getWidth(), image.getHeight()));
    }

    @Override
    public void drawQuad(ImageSource image, int x, int y, int width, int height) {
        drawGlyphRun(image, x, y, new SizeF(width, height));
    }

    /**
     * Emits a path: simple picture fills become images, lines with arrowheads go to drawComposite,
     * styled outlines are widened into fillable paths, and the rest are stroked or filled
     * directly.
     */
    @Override
    public void renderPath(LineGeometry path, LineFormatState format, ShapeRenderable args) {
        if (canUseSimpleFill(path, format, args)) {
            if (isCompressedImage(args)) {
                drawPicture(args);
            } else {
                drawImageShape(path, args);
            }
            return;
        }
        path.getBounds().copyTo(hyperlinkBounds);
        boolean doDraw = false;
        int flags = 1;
        boolean doFill;
        if (args != null && args.getFillType() != 0) {
            fillBrush = new ShapeBuilder(args, path, this).createDefaultShape();
            // A type-3 fill drawn with an image brush takes the rotation and scale of the current
            // state, with the translation zeroed, when that matrix is non-empty and has width.
            if (TypeChecker.isInstanceOf(fillBrush, ImageBrush.class) && args.getFillType() == 3) {
                LineParams params = new LineParams(getStateCopy().getM00(), getStateCopy().getM10(),
                        getStateCopy().getM01(), getStateCopy().getM11(), 0.0F, 0.0F);
                if (!params.isEmpty() && params.hasWidth()) {
                    params.computeCache();
                    float[] values = params.getElements();
                    ((ImageBrush) fillBrush).setTransform(
                            new AffineMatrix(values[0], values[1], values[2], values[3], 0.0F, 0.0F));
                }
            }
            fillBrush = applyCrop(fillBrush, args);
            doFill = true;
        } else {
            doFill = false;
        }
        if (format != null && format.isFillVisible()) {
            // The path's bounds are computed from its points on each read, so none need refreshing here.
            boolean hasArrows;
            // Arrows count only when either end has a style and the path has no alpha pixels.
            if (format.getEndArrowheadStyle() == 0 && format.getBeginArrowheadStyle() == 0 || hasAlphaPixels(path)) {
                hasArrows = false;
            } else {
                hasArrows = true;
            }
            // A line of style -1 or 0 without arrows is stroked directly with the pen, with flags
            // 0.
            if (!hasArrows && (format.getStyle() == -1 || format.getStyle() == 0)) {
                pen = format.createPen();
                doDraw = true;
                flags = 0;
            } else {
                ShapeRect shapeRect = format.createLineShape();
                if (hasArrows) {
                    drawComposite(path, format);
                    return;
                }
                // widen the outline into a fillable path
                graphics.drawLineGeometry(shapeRect, path);
                path.appendSegment(shapeRect);
                // Without fill arguments the widened outline is filled with the line's solid
                // colour and no pen; with them the shape's own fill is used and flags become 0.
                if (args == null) {
                    fillBrush = new SolidBrush(format.getFillSource().getHandle());
                    pen = null;
                    doFill = true;
                } else {
                    flags = 0;
                }
            }
        } else {
            flags = 0;
        }
        // doDraw stays false for widened and arrow-free dashed paths, so only the fill paints
        // them.
        drawGeometry(path, doDraw, doFill, flags);
    }

    @Override
    public void onText(String label) {
        // The new run is emitted into the current container before it becomes current, so runs
        // opened in turn nest inside each other.
        TaggedValue tv = new TaggedValue();
        tv.setLabel(label);
        emit(tv);
        textRun = tv;
    }

    @Override
    public void drawText(String text, RectangleF origin, TextParam textParam) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u200d' || c == '\u202d' || c == '\u202e' || c == '\u202c') {
                // strip joiner and directional override marks
                TextBuilder sb = new TextBuilder();
                for (int j = 0; j < text.length(); j++) {
                    char cj = text.charAt(j);
                    if (cj != '\u200d' && cj != '\u202d' && cj != '\u202e' && cj != '\u202c') {
                        sb.append(text.charAt(j));
                    }
                }
                text = sb.toString();
                break;
            }
        }
        FontCandidate font = textParam.getFontCandidate();
        // Escapement is a percentage of the font size that raises the baseline; 30 at 20 pt moves
        // the start up by 6, and a negative value moves it down.
        float multiplier = textParam.getEscapement() / 100.0F;
        PointF2 start = origin.getOrigin().copy();
        start.setY(start.getY() - textParam.getFontSize() * multiplier);
        // Shifted text is drawn at 66% size, as TextLayout draws it (TextBlockLayout measures it so).
        if (textParam.getEscapement() != 0) {
            textParam = textParam.withFontSize(textParam.getFontSize() * 0.66F);
            font = textParam.getFontCandidate();
        }
        // Underline an em/10 below the baseline, strike-through at half the x-height above it, both
        // an em/20 thick (a single line; drawUnderline draws the other underline styles from it) in
        // the run's fill: the faces give no underline metrics (the convention of
        // MetafileRenderer.renderTextDecorations).
        float em = textParam.getFontSize();
        float strike = Float.NaN;
        if (textParam.isStrikethrough())
        {
            com.aspose.slides.internal.text.FontResource.Metrics metrics = new com.aspose.slides.internal.text.FontResource(font.getFontInfo()).getMetrics();
            // The strike offset is negative, that is above the baseline, by half the x-height in
            // points: an x-height of 10 pt gives -5.
            strike = -metrics.toPoints(metrics.getXHeight(), em) / 2.0F;
        }
        if (textParam.isUnderline())
            drawUnderline(text, origin, start.getY() + em / 10.0F, em / 20.0F, textParam);
        // The strike bar is em/20 thick and centred on the offset; at em 20 it is 1 thick, with
        // its top 0.5 above the offset.
        if (!Float.isNaN(strike))
            drawRectangle(new RectangleF(origin.getX(), start.getY() + strike - em / 40.0F, origin.getWidth(), em / 20.0F),
                    null, textParam.getFill());
        // Cap type 1 with a fill of type above 1 is drawn run by run, with each group of
        // characters sharing one isSeparatorAt result drawn separately.
        if (textParam.getTextCapType() == 1 && textParam.getFill() != null && textParam.getFill().getFillType() > 1) {
            TextParam textDraw;
            // The shifted size multiplies the font size by the candidate's measured size; if that
            // is NaN, the default font is used.
            if (!FloatChecks.isNaN(font.getMeasuredSize())) {
                textDraw = textParam.withFontSize(textParam.getFontSize() * font.getMeasuredSize());
            } else {
                textDraw = textParam.withDefaultFont();
            }
            FontCandidate font2 = textDraw.getFontCandidate();
            TextBuilder sb = new TextBuilder(text.length());
            boolean capitalized = isSeparatorAt(text, 0);
            int runEnd;
            // draw runs of characters that share the same case class
            for (int runStart = 0; runStart < text.length(); runStart = runEnd) {
                // Appends characters until the text ends or the isSeparatorAt result changes;
                // runEnd is then the first character not taken.
                while (true) {
                    runEnd = runStart + 1;
                    sb.append(text.charAt(runStart));
                    if (runEnd >= text.length() || capitalized != isSeparatorAt(text, runEnd)) {
                        break;
                    }
                    runStart = runEnd;
                }
                String run = sb.toString();
                TextParam effectParams;
                FontCandidate currentFont;
                // Runs where isSeparatorAt holds are uppercased and drawn with the resized font;
                // the others keep the original parameters.
                if (capitalized) {
                    run = StringHelper.toUpperCase(run);
                    effectParams = textDraw;
                    currentFont = font2;
                } else {
                    currentFont = textParam.getFontCandidate();
                    effectParams = textParam;
                }
                drawRun(run, currentFont, start.copy(), effectParams);
                // After every run but the last, origin moves right by the run's laid-out width and
                // start takes origin's x but keeps the shifted y. The caller's rectangle is
                // changed by this.
                if (runEnd < text.length()) {
                    origin.offset(layoutText(run, currentFont, effectParams, Integer.MIN_VALUE).getSize().getWidth(),
                            0.0F);
                    float shiftedY = start.getY();
                    origin.getOrigin().copyTo(start);
                    start.setY(shiftedY);
                    capitalized = isSeparatorAt(text, runEnd);
                    // The buffer is cleared so the next run starts empty.
                    sb.remove(0, sb.length());
                }
            }
        } else {
            drawRun(text, font, start.copy(), textParam);
        }
    }

    /**
     * Draws a run's underline along the run (origin's x and width), centred on y, in the run's
     * fill and in the portion's underline style (TextUnderlineType numbers the schema's names from
     * none 0: words 1, sng 2, dbl 3, heavy 4, dotted 5, dottedHeavy 6, dash 7, dashHeavy 8,
     * dashLong 9, dashLongHeavy 10, dotDash 11, dotDashHeavy 12, dotDotDash 13, dotDotDashHeavy 14,
     * wavy 15, wavyHeavy 16, wavyDbl 17). thin is a single line's thickness; heavy styles are twice
     * as thick, double styles two lines of three quarters of it. Dashes and dots are measured in
     * thin, heavy or not (the patterns of the text layout's underlines: dotted 1 on 1 off, dash 3/2,
     * dashLong 8/4, dotDash 1/2/3/2, dotDotDash 1/2/1/2/3/2). Words draws one line under the run's
     * text without its trailing spaces (the layout's runs are a word and the spaces after it); a
     * run underlined for its link (no style of its own) and any other value draw one line.
     */
    private void drawUnderline(String text, RectangleF origin, float y, float thin, TextParam textParam) {
        // Without a portion format there is no style, so the default branch draws a single line.
        byte type = textParam.portionFormat == null ? TextUnderlineType.None : textParam.portionFormat.getFontUnderline();
        float left = origin.getX();
        float right = left + origin.getWidth();
        // Heavy styles 4, 6, 8, 10, 12, 14 and 16 are twice the thin thickness.
        float thickness = type == 4 || type == 6 || type == 8 || type == 10 || type == 12 || type == 14 || type == 16
                ? 2.0F * thin : thin;
        float[] pattern;
        switch (type) {
            case 3:
                // Double lines are 0.75 thin each with a 0.75 thin gap centred on y; with thin 1
                // their tops are at y - 1.125 and y + 0.375.
                drawRectangle(new RectangleF(left, y - 1.125F * thin, origin.getWidth(), 0.75F * thin), null, textParam.getFill());
                drawRectangle(new RectangleF(left, y + 0.375F * thin, origin.getWidth(), 0.75F * thin), null, textParam.getFill());
                return;
            case 5:
            case 6:
                pattern = new float[] { 1.0F, 1.0F };
                break;
            case 7:
            case 8:
                pattern = new float[] { 3.0F, 2.0F };
                break;
            case 9:
            case 10:
                pattern = new float[] { 8.0F, 4.0F };
                break;
            case 11:
            case 12:
                pattern = new float[] { 1.0F, 2.0F, 3.0F, 2.0F };
                break;
            case 13:
            case 14:
                pattern = new float[] { 1.0F, 2.0F, 1.0F, 2.0F, 3.0F, 2.0F };
                break;
            case 15:
            case 16:
            case 17:
                // Wavy styles have no dash pattern and take the zigzag branch below.
                pattern = null;
                break;
            case 1:
                // the spaces' share of the run's width, as the run's font measures them
                int end = text.length();
                while (end > 0 && text.charAt(end - 1) == ' ')
                    end--;
                float full = layoutText(text, textParam.getFontCandidate(), textParam, Integer.MIN_VALUE).getWidth();
                // Without trailing spaces, or with zero laid-out width, the full width is used;
                // otherwise it is scaled: full 60, without spaces 50 and origin width 66 give 55.
                float width = end == text.length() || full <= 0.0F ? origin.getWidth()
                        : origin.getWidth() * layoutText(text.substring(0, end), textParam.getFontCandidate(), textParam, Integer.MIN_VALUE).getWidth() / full;
                drawRectangle(new RectangleF(left, y - thickness / 2.0F, width, thickness), null, textParam.getFill());
                return;
            // The default covers none, single, heavy, link underlines and unknown codes.
            default:
                drawRectangle(new RectangleF(left, y - thickness / 2.0F, origin.getWidth(), thickness), null, textParam.getFill());
                return;
        }
        LineGeometry path = new LineGeometry();
        // dashes and waves keep their phase from x 0, so the runs of a line join up
        if (pattern != null) {
            // The period is the pattern's sum times thin; a 3/2 dash with thin 1 gives 5.
            float period = 0.0F;
            for (float length : pattern)
                period += length * thin;
            // Starts at the largest multiple of the period not above left, even for negative x:
            // left 12 gives 10, and left -3 gives -5.
            float x = left - ((left % period) + period) % period;
            for (int i = 0; x < right; i = (i + 1) % pattern.length) {
                float length = pattern[i] * thin;
                // Even entries are dashes and odd entries are gaps; each dash is clipped to the
                // run, so the dash from 10 to 13 with left 12 becomes 12 to 13.
                if (i % 2 == 0 && x + length > left)
                    path.addRectangle(new RectangleF(Math.max(x, left), y - thickness / 2.0F,
                            Math.min(x + length, right) - Math.max(x, left), thickness));
                x += length;
            }
        } else {
            // a zigzag of half waves two thin lines long and one and a half high, its corners at
            // the multiples of a half wave; wavyDbl draws two of three quarters of the thickness,
            // above and below y
            float step = 2.0F * thin;
            float height = 1.5F * thin;
            float[] centres = type == 17 ? new float[] { y - 0.75F * thin, y + 0.75F * thin } : new float[] { y };
            float band = type == 17 ? 0.75F * thin : thickness;
            // The inner corners are the multiples of step strictly between left and right; left 5,
            // right 11 and step 2 give xs 5, 6, 8, 10, 11.
            int first = (int) Math.floor(left / step) + 1;
            int inner = Math.max(0, (int) Math.ceil(right / step) - first);
            float[] xs = new float[inner + 2];
            xs[0] = left;
            for (int k = 0; k < inner; k++)
                xs[k + 1] = (first + k) * step;
            xs[inner + 1] = right;
            for (float centre : centres) {
                PointF2[] points = new PointF2[2 * xs.length];
                for (int k = 0; k < xs.length; k++) {
                    double u = xs[k] / step;
                    long corner = (long) Math.floor(u);
                    // Even corners sit at -height/2 and odd corners at +height/2, and the line
                    // moves straight to the opposite value at the next corner; at u 2.5 the wave
                    // is 0.
                    float peak = Math.floorMod(corner, 2L) == 0 ? -height / 2.0F : height / 2.0F;
                    float wave = peak * (1.0F - 2.0F * (float) (u - corner));
                    // The top edge is stored forwards and the bottom edge backwards in the same
                    // array, so the polygon closes into a band.
                    points[k] = new PointF2(xs[k], centre + wave - band / 2.0F);
                    points[2 * xs.length - 1 - k] = new PointF2(xs[k], centre + wave + band / 2.0F);
                }
                path.addPolygon(points);
            }
        }
        // The path is filled with the run's fill and has no line format, so it is never stroked.
        renderPath(path, null, textParam.getFill());
    }

    /**
     * The root of the node tree, which carries the page scale and any clip path.
     */
    final Segment getRenderer() {
        return outputCanvas;
    }

    @Override
    public void onInit() {
        // Replaces the open run with its clone, so later nodes go into the clone; a run must
        // already be open.
        textRun = TypeChecker.tryCast(textRun.cloneTag(), TaggedValue.class);
    }

    final boolean isFullFrame() {
        return convertMetafiles;
    }

    @Override
    public void onDetach() {
        // Clears the shape hyperlink and its emitted flag, so later nodes carry no action.
        shapeHyperlink = null;
        hyperlinkEmitted = false;
    }

    @Override
    public void onHyperlinkEnd(IHyperlink link) {
        // Stores the hyperlink and resets the flag, so the next path or image emitted takes the
        // action.
        shapeHyperlink = link;
        hyperlinkEmitted = false;
    }

    /**
     * Draws the rectangle of shapeBounds as one shape path with the default fill shape. drawShape
     * (above) goes through drawRectangle instead, which also handles simple picture fills.
     */
    public void drawShapeBounds(RectangleConverter shapeBounds, LineFormatState format, ShapeRenderable args) {
        RectangleF rect = shapeBounds.toRectangleF();
        // The link area is the whole rectangle, set before drawShapePath asks for the action.
        rect.copyTo(hyperlinkBounds);
        boolean doDraw = true;
        boolean doFill;
        if (args != null && args.getFillType() != 0) {
            // The brush comes from createDefaultShape, where drawRectangle uses createFillShape.
            fillBrush = new ShapeBuilder(args).createDefaultShape();
            fillBrush = applyCrop(fillBrush, args);
            doFill = true;
        } else {
            doFill = false;
        }
        if (format != null && format.isFillVisible()) {
            pen = format.createPen();
        } else {
            doDraw = false;
        }
        drawShapePath(TextShape.fromBounds(rect.copy()), doDraw, doFill);
    }

    @Override
    protected void resetDirection() {}

    @Override
    RectangleF getBounds() {
        // Always an empty rectangle.
        return new RectangleF();
    }

    @Override
    public float getScale() {
        // getScale returns the frame width and getStrokeWidth the frame height.
        return frameWidth;
    }

    /**
     * Builds a fresh renderer from the same pixel size and settings, carrying over the current
     * state and hyperlink bounds. Its output tree, text run, pen, brush and hyperlinks start
     * empty.
     */
    final PortionRenderer copy() {
        PortionRenderer renderer = new PortionRenderer(getBlockCount(), getColumnCount(), frameWidth, frameHeight,
                convertMetafiles, sanitizeUrls, fontsManager, slideNumberMap);
        renderer.setCurrentState(getStateCopy());
        hyperlinkBounds.copyTo(renderer.hyperlinkBounds);
        return renderer;
    }

    @Override
    public float getStrokeWidth() {
        return frameHeight;
    }
}
