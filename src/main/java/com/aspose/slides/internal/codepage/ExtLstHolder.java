package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.RenderState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.pdfxobjects.RasterImage;

/**
 * A path recorded from a content stream: its figures as point lists (curves keep their control
 * points), and how it was painted. The order tells where it was drawn among the other items.
 */
public class ExtLstHolder {
    /** One point of a figure; kind 0 starts a figure, 1 is a line end, 2 a curve control or end. */
    public static final class PathPoint {
        private final PointF2 point;
        private final int kind;

        PathPoint(PointF2 point, int kind) {
            this.point = point;
            this.kind = kind;
        }

        public PointF2 getPoint() { return point; }
        public int getKind() { return kind; }
    }

    private final List<PathPoint> points = new List<PathPoint>();
    private final int order;
    private boolean closed;
    private boolean finished;
    private int fillRule = 1;
    private int dashPattern;
    private boolean stroked;
    private boolean filled;
    private ArgbColor strokeColor;
    private ArgbColor fillColor;
    private float lineWidth;
    private int lineCap;
    private int lineJoin;
    private float miterLimit;
    private float dashPhase;
    private float[] dashArray;
    private int extGStateEntry;
    private FillRule fillMode;
    private PatternType patternType;
    private RasterImage mask;
    private RenderState renderState;

    /** Starts a path at a point. */
    public ExtLstHolder(PointF2 start, int order) {
        this.order = order;
        addPoint(start, 0);
    }

    /** Starts a path with a rectangle (operator re). */
    public ExtLstHolder(PointF2 start, float x, float y, int order, float width) {
        this.order = order;
        addSegment(start, x, y, width);
    }

    private void addPoint(PointF2 p, int kind) {
        points.addItem(new PathPoint(p, kind));
    }

    /** A line from the last point to this one. */
    public final void addPoint(PointF2 p) {
        addPoint(p, 1);
    }

    /**
     * A rectangle figure from start to the corner (x, y); the width argument is the page height
     * the caller flipped against, kept for nothing else.
     */
    public final void addSegment(PointF2 start, float x, float y, float width) {
        addPoint(new PointF2(start.getX(), start.getY()), 0);
        addPoint(new PointF2(x, start.getY()), 1);
        addPoint(new PointF2(x, y), 1);
        addPoint(new PointF2(start.getX(), y), 1);
        addPoint(new PointF2(start.getX(), start.getY()), 1);
    }

    /** A cubic Bezier from the last point with two control points and its end. */
    public final void addBezier(PointF2 c1, PointF2 c2, PointF2 end) {
        addPoint(c1, 2);
        addPoint(c2, 2);
        addPoint(end, 2);
    }

    /** Closes the figure with a line to the given point. */
    public final void closeAt(PointF2 p) {
        addPoint(p, 1);
        closed = true;
    }

    /** Closes the current figure back to its start. */
    public final void finish() {
        for (int i = points.size() - 1; i >= 0; i--) {
            PathPoint pp = points.get_Item(i);
            if (pp.getKind() == 0) {
                addPoint(new PointF2(pp.getPoint().getX(), pp.getPoint().getY()), 1);
                break;
            }
        }
        finished = true;
    }

    public final void applyStroke(ArgbColor color, float width, int lineCap, int lineJoin, float miterLimit, float dashPhase, float[] dashArray, RenderState state) {
        this.stroked = true;
        this.strokeColor = color;
        this.lineWidth = width;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.dashPhase = dashPhase;
        this.dashArray = dashArray;
        this.renderState = state;
    }

    public final void applyFill(ArgbColor color, int extGStateEntry, FillRule fillMode, PatternType patternType, RasterImage mask, RenderState state) {
        this.filled = true;
        this.fillColor = color;
        this.extGStateEntry = extGStateEntry;
        this.fillMode = fillMode;
        this.patternType = patternType;
        this.mask = mask;
        this.renderState = state;
    }

    public final List<PathPoint> getPoints() { return points; }
    public final int getOrder() { return order; }
    public final boolean isClosed() { return closed; }
    public final void setClosed(boolean value) { closed = value; }
    public final boolean isFinished() { return finished; }
    /** 0 even-odd, 1 non-zero winding (the clip rule set by W* and W). */
    public final int getFillRule() { return fillRule; }
    public final void setFillRule(int value) { fillRule = value; }
    public final int getDashPattern() { return dashPattern; }
    public final void setDashPattern(int value) { dashPattern = value; }
    public final boolean isStroked() { return stroked; }
    public final boolean isFilled() { return filled; }
    public final ArgbColor getStrokeColor() { return strokeColor; }
    public final ArgbColor getFillColor() { return fillColor; }
    public final float getLineWidth() { return lineWidth; }
    public final int getLineCap() { return lineCap; }
    public final int getLineJoin() { return lineJoin; }
    public final float getMiterLimit() { return miterLimit; }
    public final float getDashPhase() { return dashPhase; }
    public final float[] getDashArray() { return dashArray; }
    public final int getExtGStateEntry() { return extGStateEntry; }
    public final FillRule getFillMode() { return fillMode; }
    public final PatternType getPatternType() { return patternType; }
    public final RasterImage getMask() { return mask; }
    public final RenderState getRenderState() { return renderState; }
}
