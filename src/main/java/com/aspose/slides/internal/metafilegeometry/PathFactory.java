/*
 * Builds TextShape geometry from rectangles, angles, point lists and per-point type codes. Each
 * builder creates a new TextShape and adds one or more SegmentPath subpaths. It fills them with
 * arcs (from angles, or computed by ArcCalculator between two points), straight pieces (PointPath)
 * or whole point arrays. pathOfPointTypes splits a typed point array into runs and subpaths
 * through flushFigure and addSubpath. smoothCurve turns points into cubic Bezier control points
 * one segment at a time through bezierControlPoints. All methods are static and share no state.
 */
package com.aspose.slides.internal.metafilegeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.ArcCalculator;
import com.aspose.slides.internal.geometry.ArcPath;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.ms.System.ArrayUtil;

public class PathFactory
{
    /**
     * Adds one arc, built from rect.toRectangle() alone with no start or sweep angle, as the only
     * content of a single subpath.
     */
    public static TextShape pathOfPoint(RectangleF rect)
    {
        TextShape shape = new TextShape();
        SegmentPath sub = new SegmentPath();
        shape.addPath(sub);

        sub.addArc(new ArcPath(rect.toRectangle()));
        return shape;
    }

    public static TextShape pathOfPointAt(RectangleF rect, float startAngle, float sweepAngle)
    {
        TextShape shape = new TextShape();
        SegmentPath sub = new SegmentPath();
        shape.addPath(sub);

        sub.addArc(new ArcPath(rect.toRectangle(), startAngle, sweepAngle));
        return shape;
    }

    /**
     * The arc is not given by angles: ArcCalculator derives it from the rectangle and the two
     * points, each converted with toPoint first.
     */
    public static TextShape pathOfSegment(RectangleF rect, PointF2 pt1, PointF2 pt2)
    {
        TextShape shape = new TextShape();
        SegmentPath sub = new SegmentPath();
        shape.addPath(sub);

        ArcCalculator calc = new ArcCalculator();
        ArcPath arc = calc.computeArc(rect.toRectangle(), pt1.toPoint(), pt2.toPoint());
        sub.addArc(arc);
        return shape;
    }

    /**
     * Traces a rounded rectangle in one subpath, clockwise with y growing downward: top edge,
     * top-right arc, right edge, bottom-right arc, bottom edge, bottom-left arc, left edge,
     * top-left arc.
     */
    public static TextShape pathOfRectangle(RectangleF rect, SizeF round)
    {
        TextShape shape = new TextShape();
        SegmentPath sub = new SegmentPath();
        shape.addPath(sub);

        // round is the full size of each corner's ellipse box, so half of it is how far each
        // straight edge stops short of a corner; rect (0, 0, 100, 50) with round 20x10 gives
        // halfRound 10x5, and the top edge runs from (10, 0) to (90, 0).
        SizeF halfRound = new SizeF(round.getWidth() / 2, round.getHeight() / 2);
        ArcCalculator calc = new ArcCalculator();

        PointPath seg = new PointPath();
        seg.getPoints().addItem(new PointF2(rect.getLeft() + halfRound.getWidth(), rect.getTop()));
        seg.getPoints().addItem(new PointF2(rect.getRight() - halfRound.getWidth(), rect.getTop()));
        sub.addPath(seg);

        // In the example the top-right corner box is (80, 0, 20, 10) and the arc runs from the top
        // edge's end (90, 0) to (100, 5).
        sub.addArc(calc.computeArc(new RectangleF(rect.getRight() - round.getWidth(), rect.getTop(), round.getWidth(), round.getHeight()),
                new PointF2(rect.getRight() - halfRound.getWidth(), rect.getTop()),
                new PointF2(rect.getRight(), rect.getTop() + halfRound.getHeight())));

        // Only the far end of each later edge is stored; its near end is the end point just given
        // to the preceding arc, (100, 5) in the example.
        seg = new PointPath();
        seg.getPoints().addItem(new PointF2(rect.getRight(), rect.getBottom() - halfRound.getHeight()));
        sub.addPath(seg);

        sub.addArc(calc.computeArc(new RectangleF(rect.getRight() - round.getWidth(), rect.getBottom() - round.getHeight(), round.getWidth(), round.getHeight()),
                new PointF2(rect.getRight(), rect.getBottom() - halfRound.getHeight()),
                new PointF2(rect.getRight() - halfRound.getWidth(), rect.getBottom())));

        seg = new PointPath();
        seg.getPoints().addItem(new PointF2(rect.getLeft() + halfRound.getWidth(), rect.getBottom()));
        sub.addPath(seg);

        sub.addArc(calc.computeArc(new RectangleF(rect.getLeft(), rect.getBottom() - round.getHeight(), round.getWidth(), round.getHeight()),
                new PointF2(rect.getLeft() + halfRound.getWidth(), rect.getBottom()),
                new PointF2(rect.getLeft(), rect.getBottom() - halfRound.getHeight())));

        seg = new PointPath();
        seg.getPoints().addItem(new PointF2(rect.getLeft(), rect.getTop() + halfRound.getHeight()));
        sub.addPath(seg);

        // The top-left arc ends at (left + halfRound width, top), the first point of the top edge,
        // so the outline meets its start; (0, 5) to (10, 0) in the example.
        sub.addArc(calc.computeArc(new RectangleF(rect.getLeft(), rect.getTop(), round.getWidth(), round.getHeight()),
                new PointF2(rect.getLeft(), rect.getTop() + halfRound.getHeight()),
                new PointF2(rect.getLeft() + halfRound.getWidth(), rect.getTop())));

        return shape;
    }

    /**
     * Copies each converter's value into a PointF2 array of the same length and builds the shape
     * as pathOfPointArray does.
     */
    public static TextShape pathOfPointSet(PointConverter[] points)
    {
        PointF2[] pts = new PointF2[points.length];
        for (int i = 0; i < points.length; i++)
        {
            pts[i] = points[i].getValue();
        }
        return pathOfPointArray(pts);
    }

    public static TextShape pathOfShape(LineGeometry line, boolean closed)
    {
        // One unsigned type code per point is taken from the geometry, in the layout
        // pathOfPointTypes decodes.
        int[] types = GeometryConverter.toUnsignedBytes(line);
        return pathOfPointTypes(line.getPoints(), types, closed);
    }

    public static TextShape pathOfPointArray(PointF2[] points)
    {
        TextShape shape = new TextShape();
        shape.addPath(SegmentPath.fromOpenPoints(points));
        return shape;
    }

    public static TextShape pathOfPolyline(PointF2[] points, boolean closed)
    {
        TextShape shape = new TextShape();
        shape.addPath(SegmentPath.fromPoints(points, closed));
        return shape;
    }

    /**
     * types must have at least as many entries as points. A type of 0 starts a figure in a new
     * subpath, the low three bits give a run's kind, flag 0x80 closes the figure after its point,
     * and flag 0x20 on the point before a new start keeps the finished subpath open.
     */
    public static TextShape pathOfPointTypes(PointF2[] points, int[] types, boolean closed)
    {
        TextShape shape = new TextShape();
        SegmentPath seg = new SegmentPath();
        shape.addPath(seg);
        seg.setClosed(closed);

        // array holds the current run; it is null until a start point, a kind change or a close
        // creates it, and while null no point is collected.
        List<PointF2> array = null;
        int prevType = 0;
        for (int i = 0; i < points.length; i++)
        {
            boolean isLastPoint = (i == points.length - 1);
            int type = types[i];
            // a type of 0 starts a new figure
            if (type == 0)
            {
                if (array != null && array.size() > 0)
                {
                    seg.setClosed((prevType & 0x20) == 0x20 ? false : closed);
                    flushFigure(seg, array, prevType);
                    // A start point that is also the last point makes no new subpath, so none is
                    // left empty; it is then flushed alone with type 0, which adds nothing.
                    if (!isLastPoint)
                    {
                        seg = addSubpath(shape, closed);
                    }
                }
                array = new List<PointF2>();
            }
            // the low three bits give the segment kind; a change flushes the points gathered so far
            boolean curveStarted = (prevType != 0) && ((prevType & 7) != (type & 7));
            if (curveStarted && type != 0)
            {
                flushFigure(seg, array, prevType);
                array = new List<PointF2>();
                // The new run repeats the previous point, so the curve begins where the previous
                // run ended.
                array.addItem(points[i - 1].toPoint());
            }

            if (array != null)
                array.addItem(points[i].toPoint());
            // bit 0x80 closes the current subpath
            boolean isAdded = ((type & 0x80) == 0x80);
            if (isAdded)
            {
                // A closing point flushes the run by its kind alone (type & 7) and, unless it is
                // the last point, opens a fresh subpath for the next figure.
                flushFigure(seg, array, type & 7);
                if (!isLastPoint)
                {
                    seg = addSubpath(shape, closed);
                }
                array = new List<PointF2>();
            }
            // An unclosed last point flushes what remains, so the final run is still added.
            if (!isAdded && isLastPoint)
            {
                flushFigure(seg, array, type);
            }
            prevType = type;
        }
        return shape;
    }

    /**
     * Each inner array becomes its own subpath, all with the same closed flag; an empty outer
     * array gives a shape with no subpath.
     */
    public static TextShape pathOfSubpaths(PointF2[][] pps, boolean closed)
    {
        TextShape shape = new TextShape();
        for (PointF2[] points : pps)
        {
            shape.addPath(SegmentPath.fromPoints(points, closed));
        }
        return shape;
    }

    private static SegmentPath addSubpath(TextShape shape, boolean closed)
    {
        SegmentPath seg = new SegmentPath();
        shape.addPath(seg);
        seg.setClosed(closed);
        return seg;
    }

    /**
     * Kind 3 in the low two bits adds the run through addPoints, any other odd kind through
     * addPolyline; even kinds and a null run add nothing, and higher flag bits play no part.
     */
    private static void flushFigure(SegmentPath seg, List<PointF2> array, int type)
    {
        if (array != null)
        {
            if ((type & 3) == 3)
            {
                seg.addPoints(array.toArray(new PointF2[0]));
            }
            else if ((type & 1) == 1)
            {
                seg.addPolyline(array.toArray(new PointF2[0]));
            }
        }
    }

    /**
     * Returns the Bezier from points[index] to points[index + 1]; the inner control points move
     * along the neighbour-to-neighbour direction scaled by tension, divided by 3. Example: (0,0),
     * (10,0), (20,10), index 0, tension 0.5 give (0,0), (1.67,0), (6.67,-1.67), (10,0). Requires
     * index + 1 < points.length.
     */
    private static PointF2[] bezierControlPoints(PointF2[] points, int index, float tension)
    {
        PointF2[] cpd = (PointF2[]) ArrayUtil.castArray(ArrayUtil.newArrayInstance(TypeChecker.<PointF2>toType(PointF2.class), 4));

        int ip = index;

        int iBegin = ip - 1;
        // With no neighbour before the first point or after the last, the segment's own start or
        // end stands in for it.
        if (iBegin < 0) iBegin = 0;

        int iEnd = ip + 1;
        int nextEnd = ip + 2;
        if (nextEnd > points.length - 1) nextEnd = iEnd;

        PointF2 cpb = points[ip].toPoint();
        PointF2 cpe = points[iEnd].toPoint();

        PointF2 cpb2 = new PointF2((points[iEnd].getX() - points[iBegin].getX()) * tension, (points[iEnd].getY() - points[iBegin].getY()) * tension);
        PointF2 cpe2 = new PointF2((points[nextEnd].getX() - points[ip].getX()) * tension, (points[nextEnd].getY() - points[ip].getY()) * tension);

        PointF2 cp2 = new PointF2((cpb2.getX() + cpb.getX() * 3) / 3, (cpb2.getY() + cpb.getY() * 3) / 3);
        PointF2 cp3 = new PointF2((cpe.getX() * 3 - cpe2.getX()) / 3, (cpe.getY() * 3 - cpe2.getY()) / 3);

        cpb.copyTo(cpd[0]);
        cp2.copyTo(cpd[1]);
        cp3.copyTo(cpd[2]);
        cpe.copyTo(cpd[3]);

        return cpd;
    }

    /**
     * Gives one Bezier segment per pair of neighbouring points, and consecutive segments share an
     * end point; closed adds a segment from the last point back to the first. Example: 3 open
     * points give 2 segments and 7 output points, 3 closed points give 3 segments and 10.
     */
    public static PointF2[] smoothCurve(PointF2[] points, boolean closed, float tension)
    {
        int n = closed ? points.length : (points.length - 1);

        PointF2[] cpa = (PointF2[]) ArrayUtil.castArray(ArrayUtil.newArrayInstance(TypeChecker.<PointF2>toType(PointF2.class), n * 3 + 1));
        if (closed)
        {
            // Closed points are padded to {last, p0 ... p(k-1), p0, p1}, so every segment, the
            // wrap-around one too, has both neighbours; index i + 1 then selects p_i.
            PointF2[] pointsln = (PointF2[]) ArrayUtil.castArray(ArrayUtil.newArrayInstance(TypeChecker.<PointF2>toType(PointF2.class), points.length + 3));
            ArrayUtil.asArrayWrapper(points).copyTo(ArrayUtil.asArrayWrapper(pointsln), 1);
            points[points.length - 1].copyTo(pointsln[0]);
            pointsln[1].copyTo(pointsln[points.length + 1]);
            pointsln[2].copyTo(pointsln[points.length + 2]);
            points = pointsln;
        }

        for (int i = 0; i < n; i++)
        {
            int cpIndex = closed ? (i + 1) : i;
            PointF2[] cp = bezierControlPoints(points, cpIndex, tension);
            cp[0].copyTo(cpa[i * 3]);
            cp[1].copyTo(cpa[i * 3 + 1]);
            cp[2].copyTo(cpa[i * 3 + 2]);
            cp[3].copyTo(cpa[i * 3 + 3]);
        }

        return cpa;
    }

    /**
     * Adds the arc ArcCalculator finds between pt1 and pt2 (mode 1), then a straight piece ending
     * at the arc's start point, so the figure's last line runs from the arc's end back to where it
     * began.
     */
    public static TextShape pathOfBetween(RectangleF rect, PointF2 pt1, PointF2 pt2)
    {
        TextShape shape = new TextShape();
        SegmentPath sub = new SegmentPath();
        shape.addPath(sub);

        ArcCalculator calc = new ArcCalculator();
        ArcPath arc = calc.computeArcWithMode(rect.toRectangle(), pt1.toPoint(), pt2.toPoint(), 1);
        sub.addArc(arc);

        PointPath intersect = new PointPath();
        intersect.getPoints().addItem(arc.startPoint().toPoint());
        sub.addPath(intersect);
        return shape;
    }

    /**
     * The straight pieces after the arc go to the arc's centre and then back to its start point,
     * forming a wedge.
     */
    public static TextShape pathOfCircle(RectangleF rect, float startAngle, float sweepAngle)
    {
        TextShape shape = new TextShape();
        SegmentPath sub = new SegmentPath();
        shape.addPath(sub);

        ArcPath arc = new ArcPath(rect.toRectangle(), startAngle, sweepAngle);
        sub.addArc(arc);

        PointPath seg = new PointPath();
        seg.getPoints().addItem(arc.getCenter().toPoint());
        seg.getPoints().addItem(arc.startPoint().toPoint());
        sub.addPath(seg);
        return shape;
    }

    /**
     * Like pathOfBetween, but after the computed arc the straight pieces go to the arc's centre
     * and then to its start point, giving a wedge instead of a chord.
     */
    public static TextShape pathOfLineBetween(RectangleF rect, PointF2 pt1, PointF2 pt2)
    {
        TextShape shape = new TextShape();
        SegmentPath sub = new SegmentPath();
        shape.addPath(sub);

        ArcCalculator calc = new ArcCalculator();
        ArcPath arc = calc.computeArcWithMode(rect.toRectangle(), pt1.toPoint(), pt2.toPoint(), 1);
        sub.addArc(arc);

        PointPath seg = new PointPath();
        seg.getPoints().addItem(arc.getCenter().toPoint());
        seg.getPoints().addItem(arc.startPoint().toPoint());
        sub.addPath(seg);
        return shape;
    }

    /** An open arc; same as pathOfPointAt. */
    public static TextShape createArc(RectangleF rect, float startAngle, float sweepAngle)
    {
        return pathOfPointAt(rect, startAngle, sweepAngle);
    }

    /** A wedge (arc closed through the centre); same as pathOfCircle. */
    public static TextShape createPie(RectangleF rect, float startAngle, float sweepAngle)
    {
        return pathOfCircle(rect, startAngle, sweepAngle);
    }

    /** Same as pathOfPolyline. */
    public static TextShape createPolyline(PointF2[] points, boolean closed)
    {
        return pathOfPolyline(points, closed);
    }

    /** Cubic Bezier segments through 3n + 1 points; same as pathOfPointArray. */
    public static TextShape createBeziers(PointF2[] points)
    {
        return pathOfPointArray(points);
    }

    /** Same as pathOfPointTypes. */
    public static TextShape createPath(PointF2[] points, int[] types, boolean closed)
    {
        return pathOfPointTypes(points, types, closed);
    }

    /** Same as smoothCurve. */
    public static PointF2[] curveToBeziers(PointF2[] points, boolean closed, float tension)
    {
        return smoothCurve(points, closed, tension);
    }
}
