package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;

/**
 * Adds the figures of a path, one at a time, to the shape the text renderer emits: straight runs
 * become polylines and each Bezier triple a cubic curve from the point before it.
 */
final class GeometryMerger
{
    private GeometryMerger()
    {
    }

    /**
     * Appends one figure, its points with their LineGeometry point types (0 start, 1 line, 3
     * Bezier; the close bit is ignored here), to shape[0] as one path, closed when closed is
     * set. A null shape[0] is replaced by a new shape.
     */
    static void merge(TextShape[] shape, PointF2[] points, byte[] types, boolean closed)
    {
        if (shape[0] == null)
            shape[0] = new TextShape();
        SegmentPath path = new SegmentPath();
        path.setClosed(closed);
        List<PointF2> run = new List<PointF2>();
        int i = 0;
        while (i < points.length)
        {
            int type = types[i] & LineGeometry.TYPE_MASK;
            if (type == LineGeometry.BEZIER && i > 0 && i + 2 < points.length)
            {
                addRun(path, run);
                path.addCurve(new CurveNode(points[i - 1].copy(), points[i].copy(), points[i + 1].copy(), points[i + 2].copy()));
                // A straight run after the curve starts at the curve's end point.
                run = new List<PointF2>();
                run.addItem(points[i + 2].copy());
                i += 3;
            }
            else
            {
                run.addItem(points[i].copy());
                i++;
            }
        }
        addRun(path, run);
        shape[0].addPath(path);
    }

    // A run of one point draws nothing (it is where a curve begins or ends).
    private static void addRun(SegmentPath path, List<PointF2> run)
    {
        if (run.size() > 1)
            path.addPath(new PointPath(run.toArray(new PointF2[0])));
    }
}
