package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleF;

import java.util.ArrayList;
import java.util.List;

/**
 * A figure path in the GDI+ manner (lines and cubic Béziers, figures closed or open), kept as a
 * {@link LineGeometry}.
 */
public class GraphicsPath {
    private final LineGeometry geometry;

    public GraphicsPath() {
        this(new LineGeometry());
    }

    /** A path over geometry itself (not a copy). */
    public GraphicsPath(LineGeometry geometry) {
        this.geometry = geometry;
    }

    public LineGeometry getGeometry() {
        return geometry;
    }

    /** Adds an elliptic arc of the ellipse inscribed in the rectangle; angles in degrees, clockwise. */
    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        geometry.addArc(x, y, width, height, startAngle, sweepAngle);
    }

    public void addLine(float x1, float y1, float x2, float y2) {
        geometry.addLine(x1, y1, x2, y2);
    }

    /** A cubic Bézier from (x1, y1) through controls (x2, y2), (x3, y3) to (x4, y4). */
    public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        geometry.addBezier(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    /** Starts a new figure without closing the current one. */
    public void startFigure() {
        geometry.startFigure();
    }

    public void closeFigure() {
        geometry.closeFigure();
    }

    public int getPointCount() {
        return geometry.getPointCount();
    }

    /** A copy of the path's points. */
    public PointF[] getPathPoints() {
        PointF2[] pts = geometry.getPathPoints();
        PointF[] result = new PointF[pts.length];
        for (int i = 0; i < pts.length; i++) {
            result[i] = new PointF(pts[i].getX(), pts[i].getY());
        }
        return result;
    }

    public byte[] getPathTypes() {
        return geometry.getPathTypes();
    }

    /** The figure rectangles after transform (see {@link #toRectangles(PathOptions)}). */
    public RectangleF[] toRectangles(com.aspose.slides.internal.drawing2d.Matrix transform) {
        return toRectangles(new PathOptions(transform));
    }

    /**
     * The bounding rectangle of each figure of the path, in figure order, after the options'
     * transform (and flattening) has been applied to a copy of the path.
     */
    public RectangleF[] toRectangles(PathOptions options) {
        LineGeometry copy = geometry.deepClone();
        copy.transform(options.getTransform());
        if (options.isFlatten()) {
            copy.flatten();
        }
        PointF2[] pts = copy.getPathPoints();
        byte[] types = copy.getPathTypes();
        List<RectangleF> result = new ArrayList<RectangleF>();
        float l = 0, t = 0, r = 0, b = 0;
        boolean open = false;
        for (int i = 0; i < pts.length; i++) {
            float x = pts[i].getX();
            float y = pts[i].getY();
            if ((types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START || !open) {
                if (open) {
                    result.add(RectangleF.fromLTRB(l, t, r, b));
                }
                l = r = x;
                t = b = y;
                open = true;
            } else {
                l = Math.min(l, x);
                t = Math.min(t, y);
                r = Math.max(r, x);
                b = Math.max(b, y);
            }
        }
        if (open) {
            result.add(RectangleF.fromLTRB(l, t, r, b));
        }
        return result.toArray(new RectangleF[0]);
    }
}
