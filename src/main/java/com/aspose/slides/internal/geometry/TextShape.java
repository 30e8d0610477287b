/*
 * Builds vector shapes: each shape holds SegmentPath children or nested shapes, along with a pen,
 * a brush, a paint matrix, a next shape used as its clip, and a style key. The static factories
 * make one-path shapes from a line, a rectangle or a polygon. layoutText turns a string into one
 * child shape per drawn glyph, each built by fromPath from the glyph's outline points and placed
 * by its own paint matrix. Many accessors are aliases: the paint matrix, the next shape and the
 * index (fill mode) can each be reached under several names.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.fonts.CharacterMap;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.fonts.GlyphContext;
import com.aspose.slides.internal.fonts.GlyphSegment;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.internal.util.RoundingHelper;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.ms.System.MathUtil;

public class TextShape extends ContainerNode implements ShapeNode, ClipElement {
    private static float baseFontSize;
    private Pen pen;
    private AffineMatrix paint;
    private Brush brush;
    private TextShape nextShape;
    private GlyphKey style;
    /**
     * Also read back as the fill mode; setMode accepts only 0 or 1, while setIndex and copy store
     * any value.
     */
    private int index = 0;
    private int flags = 13;

    public TextShape() {
    }

    public TextShape(Pen lineStyle) {
        pen = lineStyle;
    }

    /**
     * The record's source serves as the brush, its shape as the pen and its width as the extra
     * spacing per character.
     */
    public static TextShape fromRecord(TextLine record) {
        return layoutText(record.getContent(), record.getFont(), record.getSource(), record.getShape(), record.getWidth());
    }

    public static TextShape fromSegment(PointF2 start, PointF2 end) {
        TextShape result = new TextShape();
        result.addChild(SegmentPath.fromLine(start.copy(), end.copy()));
        return result;
    }

    public static TextShape fromBounds(RectangleF bounds) {
        TextShape result = new TextShape();
        result.addChild(SegmentPath.fromRectangle(bounds.copy()));
        return result;
    }

    /**
     * Walks the glyph's points in order. An on-curve point becomes a PointPath, and an off-curve
     * point becomes a quadratic CurveNode running from the previous point through it to the
     * following one. Each contour end closes the current path and starts a new one. Every y is
     * negated to flip the glyph's vertical axis, and the glyph needs at least one segment.
     */
    public static TextShape fromPath(GlyphContext glyph) {
        TextShape result = new TextShape();
        SegmentPath path = new SegmentPath();
        glyph.setContour(glyph.getSegments().get(0));
        (glyph.getContour()).setContourStart(true);
        // prev is the point the next curve starts from.
        GlyphSegment prev = glyph.getContour();

        path.addChild(new PointPath(new float[]{(glyph.getContour()).getX(), -(glyph.getContour()).getY()}));
        for (int i = 1; i <= glyph.getSegments().size(); i++) {
            GlyphSegment current;
            // Inside a contour the following segment is read as it is; at a contour boundary it is
            // passed through replaceContour.
            if (((i < glyph.getSegments().size()) && !(prev).isContourEnd())) {
                current = glyph.getSegments().get(i);
            } else {
                current = glyph.replaceContour(glyph.getSegments().get(i));
            }
            GlyphSegment next;
            if ((current.isOnCurve() || (current).isEndPoint())) {
                path.addChild(new PointPath(new float[]{(current).getX(), -(current).getY()}));
                // The point is used up here: next carries it on to become prev, and current is set
                // back to the previous point, so the contour-end test below checks that point.
                next = current;
                current = prev;
            } else {
                int nextIndex = i + 1;
                if ((nextIndex < glyph.getSegments().size()) && !current.isContourEnd()) {
                    next = glyph.getSegments().get(nextIndex);
                } else {
                    next = glyph.replaceContour(glyph.getSegments().get(nextIndex));
                }
                if (next.isOnCurve()) {
                    path.addChild(new CurveNode(new PointF2((prev).getX(), -(prev.getY())), new PointF2(current.getX(), -(current.getY())), new PointF2((next).getX(), -next.getY())));
                    // Skips the on-curve end point, which the curve has already used.
                    i = nextIndex;
                } else {
                    // two control points in a row: use the implied on-curve point halfway between them
                    int x = RoundingHelper.round((next.getX() - current.getX()) / 2.0F);
                    int y = RoundingHelper.round((next.getY() - current.getY()) / 2.0F);
                    next = new GlyphSegment(x, y, current.getX() + x, current.getY() + y, true, false);
                    path.addChild(new CurveNode(new PointF2((prev).getX(), -(prev.getY())), new PointF2(current.getX(), -(current.getY())), new PointF2((next).getX(), -next.getY())));
                }
            }
            // The finished contour is closed and handed to result, and prev is reset to segment i
            // before the next contour is read; continue skips prev = next.
            if (current.isContourEnd()) {
                path = flushContour(path, result);
                if (i < glyph.getSegments().size()) {
                    prev = glyph.getSegments().get(i);
                    continue;
                }
            }
            prev = next;
        }
        // The last path gets the contour's start point again before it is flushed.
        if (glyph.getContour() != null) {
            path.addChild(new PointPath(new float[]{(glyph.getContour()).getX(), -(glyph.getContour().getY())}));
        }
        flushContour(path, result);
        return result;
    }

    public static TextShape layoutText(String text, Font font, Brush brush, Pen pen, float spacing) {
        // In glyph layout space an em is 20480 units, so the paint matrix scales each glyph by
        // font size / 20480; a 12-point font gives about 0.000586.
        final float unit = 20480;

        Font target = font;
        // A fallback font is looked for when any character lacks a glyph, or on platform code 2
        // when the face's name string contains .ttc.
        if (!supportsText(font, text) || (PlatformInfo.getPlatform() == 2) && font.getFontFace().readNextString().contains(".ttc")) {
            target = findFallbackFont(font, text);
        }
        float scale = target.getSize() / unit;
        // A null pen, or one with a transparent solid brush, means no outline.
        Pen pn = ((pen == null) || (TypeChecker.isInstanceOf(pen.getBrush(), SolidBrush.class) && ((SolidBrush) pen.getBrush()).getColor().isTransparent())) ? null : pen;
        if ((pn != null) && (pn.getThickness() != 1)) {
            // The thickness is divided by the scale so the stroke keeps its width after the paint
            // matrix shrinks the glyph; this changes the caller's pen. A thickness of 1 is left as
            // it is.
            pn.setThickness(pn.getThickness() / scale);
        }
        FontFace face = target.getFontFace();
        CharacterMap map = new CharacterMap(face, false);
        // The results are discarded: every character goes through the map before its glyph map is
        // read below.
        for (int i = 0; i < text.length(); ++i) {
            map.getGlyphIndex(text.charAt(i));
        }
        Dictionary<Integer, GlyphContext> glyphs = map.getGlyphMap();
        TextShape result = new TextShape();
        int prev = Integer.MIN_VALUE;
        float dx = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            int idx;
            TextShape tmp;
            // Whitespace and characters without a glyph index get no child shape, but they still
            // advance dx below.
            if ((!isWhitespace(ch) && ((idx = map.getGlyphIndex(ch)) != -1))) {
                tmp = fromPath(glyphs.get_Item(idx));
                tmp.setBrush(brush);
                tmp.setPen(pn);
                tmp.setPaint(new AffineMatrix());
                tmp.getPaint().scalePrepend(scale, scale, 0);
                int current = face.getGlyphTable().getGlyph(ch).getIndex();
                // Kerning applies only between two drawn glyphs; MIN_VALUE marks that none has
                // been drawn yet, and the indices are widened as unsigned values.
                if (prev != Integer.MIN_VALUE) {
                    dx += (float) Units.pointsToTwips(face.getKerningValue(prev & 0xFFFFFFFFL, current & 0xFFFFFFFFL) * 1024.0 / face.getUnitsPerEm());
                }
                // Shifts the glyph right by dx and down by one em, since fromPath flipped its y
                // axis.
                tmp.getPaint().translatePrepend(dx, 20480.0F, 0);
                result.addChild(tmp);
                prev = current;
            }
            // The advance goes from font units to a 1024-unit em and then to twips, so a full em
            // adds 20480, the same unit the scale divides by. With 2048 units per em, an advance
            // of 1024 adds 10240.
            dx += (float) Units.pointsToTwips(face.getGlyphTable().getGlyph(ch).getAdvanceWidth() * 1024 / face.getUnitsPerEm());
            // A spacing of 0.005 or less in magnitude is ignored; any other value is given at the
            // font's size and divided by the scale into layout units.
            if (MathUtil.abs(spacing) > 0.005) {
                dx += spacing / scale;
            }
        }
        result.setBrush(brush);
        result.setPen(pn);
        return result;
    }

    public static TextShape fromPolygon(PointF2[] points, boolean closed) {
        TextShape result = new TextShape();
        result.addChild(SegmentPath.fromPoints(points, closed));
        return result;
    }

    /**
     * Closes the contour, adds it to result and returns a fresh path for the next contour.
     */
    private static SegmentPath flushContour(SegmentPath contour, TextShape result) {
        contour.setClosed(true);
        result.addChild(contour);
        return new SegmentPath();
    }

    private static boolean isWhitespace(char ch) {
        // The space and four zero-width format characters.
        return (ch == ' ') || (ch == '\u200B') || (ch == '\u200C') || (ch == '\u200D') || (ch == 65279);
    }

    public static boolean supportsText(Font font, String text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // A character is unsupported when it maps to the table's missing glyph; empty text
            // counts as supported.
            if (font.getFontFace().getGlyphTable().getGlyph(ch).equals(font.getFontFace().getGlyphTable().getMissingGlyph())) {
                return false;
            }
        }
        return true;
    }

    public static Font findFallbackFont(Font earlier, String text) {
        {
            // The names are tried in this order. A font that is found counts only if its face
            // lists the requested name, so a substitute face is skipped, and only if it covers all
            // the text. If none qualifies, the default face's family is used whatever it covers.
            String[] fallbacks = new String[]{"Arial Unicode MS", "Arial", "Calibri", "MS PGothic", "MS Gothic", "Times New Roman", "Cambria Math", "SimSun", "Segoe UI", "Microsoft YaHei", "Gulim", "Helvetica", "Helv", "DejaVu Sans", "Liberation Serif", "FreeSans"};
            for (String fallback : fallbacks) {
                Font fb = FontManager.getInstance().findFont(fallback, earlier.getSize(), earlier.getStyle());
                if ((fb != null)) {
                    if ((fb.getFontFace().getNameList().contains(fallback) && supportsText(fb, text))) {
                        return fb;
                    }
                }
            }
        }
        return FontManager.getInstance().findFont(FontManager.getInstance().getDefaultFace().getFamilyName(), earlier.getSize(), earlier.getStyle());
    }

    /**
     * Only the last child decides, looking through nested shapes; an empty shape counts as open.
     */
    public final boolean isClosed() {
        if (getChildCount() == 0) {
            return false;
        }
        Node2 last = getChild(getChildCount() - 1);
        SegmentPath seg = TypeChecker.cast(last, SegmentPath.class);
        if (seg != null) {
            return seg.isClosed();
        }
        TextShape ts = TypeChecker.cast(last, TextShape.class);
        if (ts != null) {
            return ts.isClosed();
        }
        return false;
    }

    public final Pen getPen() {
        return pen;
    }

    public final void setPaint(AffineMatrix value) {
        paint = value;
    }

    public final void setPen(Pen value) {
        pen = value;
    }

    public final void setBrush(Brush value) {
        brush = value;
    }

    public final void setNextShape(TextShape value) {
        nextShape = value;
    }

    public final void setStyle(GlyphKey value) {
        style = value;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final GlyphKey getStyle() {
        return style;
    }

    public final Brush getBrush() {
        return brush;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    /**
     * Every child must be a SegmentPath, since each one is cast to it; the paint matrix itself is
     * left unchanged.
     */
    public final void applyPaint(AffineMatrix xf) {
        for (int i = 0; i < getChildCount(); i++) {
            ((SegmentPath) getChild(i)).applyTransform(xf);
        }
    }

    @Override
    public final AffineMatrix getPaint() {
        return paint;
    }

    /**
     * Pen, brush, paint matrix and next shape are shared with the original, while child paths and
     * nested shapes are each copied in turn. The style key is not carried over, and flags start
     * again at 13.
     */
    public final TextShape copy() {
        TextShape result = new TextShape();
        result.pen = pen;
        result.brush = brush;
        result.nextShape = nextShape;
        result.paint = paint;
        result.setIndex(index);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChild(i) instanceof TextShape) {
                result.addChild(((TextShape) getChild(i)).copy());
            } else {
                result.addChild(((SegmentPath) getChild(i)).copy());
            }
        }
        return result;
    }

    @Override
    public final TextShape getNextShape() {
        return nextShape;
    }

    public final int getIndex() {
        return index;
    }

    /** The shape this one is clipped to (its next shape). */
    public final TextShape getMask() {
        return nextShape;
    }

    public final void setMask(TextShape value) {
        nextShape = value;
    }

    /** The brush the shape is filled with; same as getBrush. */
    public final Brush getFill() {
        return brush;
    }

    public final void setFill(Brush value) {
        brush = value;
    }

    /** The pen the shape is outlined with; same as getPen. */
    public final Pen getStroke() {
        return pen;
    }

    public final void setStroke(Pen value) {
        pen = value;
    }

    /** The link the shape carries (its style key), or null. */
    public final GlyphKey getReference() {
        return style;
    }

    /** The fill rule, kept as the shape's index: 0 even-odd (alternate), 1 nonzero (winding). */
    public final int getFillMode() {
        return index;
    }

    /** Sets the fill rule (0 even-odd, 1 nonzero); see {@link #getFillMode()}. */
    public final void setMode(int value) {
        if (value != 0 && value != 1) {
            throw new com.aspose.slides.exceptions.ArgumentException("Invalid fill mode: " + value);
        }
        index = value;
    }

    /** Drops the outline and the fill: the shape then neither strokes nor fills. */
    public final void clearStyle() {
        pen = null;
        brush = null;
    }

    /** Bakes matrix into the geometry of every path, as applyPaint. */
    public final void multiply(AffineMatrix matrix) {
        applyPaint(matrix);
    }

    /** Appends a path to the shape. */
    public final void addPath(SegmentPath path) {
        addChild(path);
    }

    /** Makes the path the shape's only path. */
    public final void setPath(SegmentPath path) {
        // Removes every child, nested shapes included, before adding the path.
        clearChildren();
        addChild(path);
    }

    /** Replaces the shape's transform (its paint matrix); null means none. */
    public final void setTransform(AffineMatrix value) {
        paint = value;
    }

    /** Bakes xf into the geometry of every path, as applyPaint. */
    public final void applyTransform(AffineMatrix xf) {
        applyPaint(xf);
    }

    /** The number of paths (and nested shapes) the shape holds. */
    public final int getSegmentCount() {
        return getChildCount();
    }

    /** The shape's transform (its paint matrix). */
    public final AffineMatrix getTransform() {
        return paint;
    }

    /**
     * Another name for the paint matrix, like getTransform and getParagraph.
     */
    public final AffineMatrix getMatrix() {
        return paint;
    }

    /** The shape's placement: its paint matrix. */
    @Override
    public final AffineMatrix getParagraph() {
        return paint;
    }

    /** The shape this one is clipped to: its next shape. */
    @Override
    public final TextShape getOrigin() {
        return nextShape;
    }

    /**
     * getMask, getOrigin, getClipPath, getNode, getNext and nextShape all read the single
     * nextShape field, which setNextShape and setMask set.
     */
    @Override
    public final TextShape getClipPath() {
        return nextShape;
    }

    @Override
    public final TextShape getNode() {
        return nextShape;
    }

    /** The shape that follows this one. */
    public final TextShape getNext() {
        return nextShape;
    }

    public final TextShape nextShape() {
        return nextShape;
    }

    /** Sets the brush the shape's text is filled with, as a text line's brush gives it. */
    public final void setLineBrush(Brush value) {
        setBrush(value);
    }
}
