/*
 * Converts parsed SVG shape elements into segment geometry: point lists become one point path,
 * circles and ellipses become chains of cubic curves from ShapeGeometry, and rectangles become
 * either a plain rectangle or a rounded outline assembled by the nested ArcBezierTable. Every
 * coordinate, size and radius passes through the shared lengthParser. The transformer is applied
 * to polylines, polygons and rectangles when the element carries a transform attribute. Path curve
 * commands are turned into one cubic at a time, and each call records its points in
 * pathSeg[0].valueMap so that a later smooth command can mirror the previous control point; calls
 * must therefore follow path order.
 */
package com.aspose.slides.internal.svggeometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.bezier.ShapeGeometry;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeCheck;
import com.aspose.slides.internal.geometry.BezierCurve;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.svg.ArcMath;
import com.aspose.slides.internal.svg.LengthConverter;
import com.aspose.slides.internal.svg.PathSegment;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntArrays;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * Converts SVG shape elements into path segments, parsing lengths through the shared LengthConverter.
 */
public class SvgShapeReader {

    /**
     * Keys are matched by position: 0 and 1 are the centre, 2 the circle radius, 3 and 4 the
     * ellipse radii. convertCircle handles only indexes 0 to 2 and convertEllipse only 0, 1, 3 and
     * 4, so each skips the others.
     */
    private static final FormatNameTable ellipseKeys = new FormatNameTable("cx", "cy", "r", "rx", "ry");
    /**
     * Created once per reader in the constructor and used only by convertRect for rounded corners.
     */
    private ArcBezierTable arcTable;
    /**
     * Every parseLength call passes the attribute name as the second argument, or
     * StringUtil.defaultName for point tokens and bounding-box values.
     */
    private LengthConverter lengthParser;
    /**
     * Called only by convertPolyline and convertRect; the circle, ellipse and path-curve
     * conversions here return untransformed geometry.
     */
    private TransformHandler transformer;

    public SvgShapeReader(LengthConverter lengthParser, TransformHandler trans) {
        this.lengthParser = lengthParser;
        transformer = trans;
        arcTable = new ArcBezierTable();
    }

    /**
     * Computes 2 * pivot - point on each axis. For example, point (2, 3) mirrored through pivot
     * (5, 5) gives (8, 7). The smooth curve branches of appendPathCommand use this to derive their
     * first control point.
     */
    private PointF2 reflectPoint(PointF2 pointToReflect, PointF2 pivotPoint) {
        PointF2 reflectedPoint = new PointF2();
        reflectedPoint.setX(pivotPoint.getX() + (pivotPoint.getX() - pointToReflect.getX()));
        reflectedPoint.setY(pivotPoint.getY() + (pivotPoint.getY() - pointToReflect.getY()));
        return reflectedPoint;
    }

    /** Same as convertArc, for points given as PointF. */
    public static void addArc(com.aspose.slides.internal.graphics.PointF currentPoint, com.aspose.slides.internal.graphics.PointF arcPoint, SizeF arcRadius, float arcRotation, boolean largeFlag, boolean sweepFlag, SegmentPath segmenter) {
        // Only copies the coordinates into new PointF2 values; all arc work happens in convertArc.
        convertArc(new PointF2(currentPoint.getX(), currentPoint.getY()), new PointF2(arcPoint.getX(), arcPoint.getY()), arcRadius, arcRotation, largeFlag, sweepFlag, segmenter);
    }

    public static void convertArc(PointF2 currentPoint, PointF2 arcPoint, SizeF arcRadius, float arcRotation, boolean largeFlag, boolean sweepFlag, SegmentPath segmenter) {
        // Single-element array used as an out parameter that ArcMath.arcPoints fills with a status
        // code.
        int[] resultInt = new int[] { 0 };
        List<PointF2> arcPoints = ArcMath.arcPoints(currentPoint.getX(), currentPoint.getY(), arcRadius.getWidth(), arcRadius.getHeight(), arcRotation, largeFlag, sweepFlag, arcPoint.getX(), arcPoint.getY(), resultInt);

        // Status -1 adds a zero-length path at currentPoint and status 0 adds a straight segment
        // to arcPoint; neither reads arcPoints.
        if (resultInt[0] == -1) {
            segmenter.addSegment(new PointPath(currentPoint.copy(), currentPoint.copy()));
        } else if (resultInt[0] == 0) {
            segmenter.addSegment(new PointPath(currentPoint.copy(), arcPoint.copy()));
        } else {
            // Any other status reads arcPoints as triples of control 1, control 2 and end. Each
            // cubic starts at the previous triple's end, and the first starts at currentPoint.
            // With six points the curves are (current, p0, p1, p2) and (p2, p3, p4, p5). The list
            // size must be a multiple of three, or get_Item(i + 2) reads past the end.
            for (int i = 0; i < arcPoints.size(); i += 3) {
                segmenter.addSegment(new CurveNode((i == 0 ? currentPoint : arcPoints.get_Item(i - 1)).copy(), (arcPoints.get_Item(i)).copy(), (arcPoints.get_Item(i + 1)).copy(), (arcPoints.get_Item(i + 2)).copy()));
            }
        }
    }

    /**
     * polygonMode acts twice: parsePoints appends the first point when the ends differ, and the
     * segment path is marked closed.
     */
    public final TextShape convertPolyline(SvgElement svgElement, SizeF root, boolean polygonMode) {
        svgElement.resolveStyles();

        float[] points = parsePoints(root.copy(), svgElement, polygonMode);

        TextShape polyline = new TextShape();
        SegmentPath segmenter = new SegmentPath();
        PointPath pathShape = new PointPath(points);
        segmenter.addSegment(pathShape);
        polyline.addPath(segmenter);
        segmenter.setClosed((polygonMode));

        // The transform runs last, on the finished TextShape, so it covers every parsed point.
        if (svgElement.attributes.containsKey("transform")) {
            transformer.applyTransform(svgElement, polyline, root.copy());
        }
        return polyline;
    }

    /**
     * Attributes that are absent keep the value 0. A circle without r is therefore passed to
     * circleSegments with radius 0.
     */
    public final SegmentPath convertCircle(SvgElement svgElement, SizeF root) {
        Iterator iterator = svgElement.attributes.iterator();
        float radius = 0;
        float cx = 0;
        float cy = 0;

        try {
            while (iterator.hasNext()) {
                KeyValuePair att = (KeyValuePair) iterator.next();
                // A matching key reads its value again by name through get_Item instead of from
                // att. Indexes 3 and 4 (rx, ry) match no case.
                switch (ellipseKeys.indexOf((String) att.getKey())) {
                    case 0:
                        cx = lengthParser.parseLength(svgElement.attributes.get_Item("cx").toString(), "cx", svgElement);
                        break;

                    case 1:
                        cy = lengthParser.parseLength(svgElement.attributes.get_Item("cy").toString(), "cy", svgElement);
                        break;

                    case 2:
                        radius = lengthParser.parseLength(svgElement.attributes.get_Item("r").toString(), "r", svgElement);
                        break;
                }
            }
        } finally {
            // Disposal sits in finally, so the iterator is released even when parseLength throws.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Each array holds one cubic as eight floats: start x, y, control 1, control 2 and end.
        List<float[]> varCurves = new List<float[]>(ShapeGeometry.circleSegments(radius, cx, cy));
        SegmentPath segmenter = new SegmentPath();

        for (int i = 0; i < varCurves.size(); i++) {
            float[] pathBezierPoints = varCurves.get_Item(i);
            BezierCurve curve = new BezierCurve();
            curve.copyStartTo(new PointF2(pathBezierPoints[0], pathBezierPoints[1]));
            curve.copyControlPoint1To(new PointF2(pathBezierPoints[2], pathBezierPoints[3]));
            curve.copyControlPoint2To(new PointF2(pathBezierPoints[4], pathBezierPoints[5]));
            curve.copyEndPointTo(new PointF2(pathBezierPoints[6], pathBezierPoints[7]));

            // One CurveNode per array, appended in the order circleSegments returns them.
            CurveNode segment = new CurveNode(curve.copy());
            segmenter.addSegment(segment);
        }

        return segmenter;
    }

    /**
     * Copies values for keys 0, 1, up to size - 1 into the array. For example, {0: 1.5, 1: 2}
     * gives [1.5, 2]. The keys must form exactly that range.
     */
    public final PointPath buildFloatPath(SvgElement svgElement, Dictionary<Integer, Float> variables, boolean old) {
        float[] array = new float[variables.size()];
        for (int i = 0; i < variables.size(); i++) {
            array[i] = variables.get_Item(i);
        }
        return new PointPath(array);
    }

    /**
     * Returns one cubic starting at (xCurrent, yCurrent). Types 10, 12, 14 and 16 add the current
     * point to their values, while 9, 11, 13 and 15 use them as given. Each branch also appends
     * the points it used to pathSeg[0].valueMap, which a following smooth command reads through
     * prevSeg. Any type outside 9 to 16 leaves pathNodes all zero.
     */
    public final CurveNode appendPathCommand(SvgElement root, PathSegment[] pathSeg, PathSegment prevSeg, boolean pathFillMode, float xCurrent, float yCurrent) {
        // Start, control 1, control 2 and end, each stored as x then y.
        float[] pathNodes = new float[8];
        // Previous types after which a smooth cubic (11 or 12) mirrors the earlier control point.
        List<Integer> asOneOf1 = new List<Integer>(IntArrays.asList(IntArrays.asArray(new int[] { 9, 10, 11, 12 })));
        // Previous types after which a smooth quadratic (15 or 16) mirrors the earlier control
        // point.
        List<Integer> asOneOf2 = new List<Integer>(IntArrays.asList(IntArrays.asArray(new int[] { 13, 14, 15, 16 })));

        if (pathSeg[0].type == 9 || pathSeg[0].type == 10) { // Curve To
            pathNodes[0] = xCurrent;
            pathNodes[1] = yCurrent;
            if (pathSeg[0].type == 10) {
                // With current (10, 10) and values 1 to 6, the curve runs via (11, 12) and (13,
                // 14) to (15, 16).
                pathNodes[2] = pathSeg[0].values.get_Item(0) + xCurrent;
                pathNodes[3] = pathSeg[0].values.get_Item(1) + yCurrent;
                pathNodes[4] = pathSeg[0].values.get_Item(2) + xCurrent;
                pathNodes[5] = pathSeg[0].values.get_Item(3) + yCurrent;
                pathNodes[6] = pathSeg[0].values.get_Item(4) + xCurrent;
                pathNodes[7] = pathSeg[0].values.get_Item(5) + yCurrent;
            } else {
                pathNodes[2] = pathSeg[0].values.get_Item(0);
                pathNodes[3] = pathSeg[0].values.get_Item(1);
                pathNodes[4] = pathSeg[0].values.get_Item(2);
                pathNodes[5] = pathSeg[0].values.get_Item(3);
                pathNodes[6] = pathSeg[0].values.get_Item(4);
                pathNodes[7] = pathSeg[0].values.get_Item(5);
            }
            // After these eight values are recorded, a following smooth cubic finds control 2 at
            // size() - 4 and size() - 3, and the end at size() - 2 and size() - 1.
            for (float node : pathNodes) {
                pathSeg[0].valueMap.addItem(pathSeg[0].valueMap.size(), node);
            }
        } else if (pathSeg[0].type == 11 || pathSeg[0].type == 12) {
            PointF2 rP = new PointF2();

            // After a cubic-type command, the first control point is the previous control 2
            // mirrored through the previous end. Otherwise it equals the current point. prevSeg
            // must be non-null, because its type is read here.
            if (asOneOf1.containsItem(prevSeg.type)) {
                pathNodes[0] = xCurrent;
                pathNodes[1] = yCurrent;
                // For example, previous control 2 (8, 4) and end (10, 6) give control 1 (12, 8).
                rP = reflectPoint(new PointF2(prevSeg.valueMap.get_Item(prevSeg.valueMap.size() - 4), prevSeg.valueMap.get_Item(prevSeg.valueMap.size() - 3)), new PointF2(prevSeg.valueMap.get_Item(prevSeg.valueMap.size() - 2), prevSeg.valueMap.get_Item(prevSeg.valueMap.size() - 1))).copy();
                pathNodes[2] = rP.getX();
                pathNodes[3] = rP.getY();
            } else {
                pathNodes[0] = xCurrent;
                pathNodes[1] = yCurrent;
                pathNodes[2] = xCurrent;
                pathNodes[3] = yCurrent;
            }
            if (pathSeg[0].type == 12) {
                pathNodes[4] = pathSeg[0].values.get_Item(0) + xCurrent;
                pathNodes[5] = pathSeg[0].values.get_Item(1) + yCurrent;
                pathNodes[6] = pathSeg[0].values.get_Item(2) + xCurrent;
                pathNodes[7] = pathSeg[0].values.get_Item(3) + yCurrent;
            } else {
                pathNodes[4] = pathSeg[0].values.get_Item(0);
                pathNodes[5] = pathSeg[0].values.get_Item(1);
                pathNodes[6] = pathSeg[0].values.get_Item(2);
                pathNodes[7] = pathSeg[0].values.get_Item(3);
            }

            for (float node : pathNodes) {
                pathSeg[0].valueMap.addItem(pathSeg[0].valueMap.size(), node);
            }
        } else if (pathSeg[0].type == 13 || pathSeg[0].type == 14) // Quadratic Bezier Curve
        {
            // Start, single control point and end of the quadratic.
            float[] qC = new float[6];
            qC[0] = xCurrent;
            qC[1] = yCurrent;

            if (pathSeg[0].type == 14) {
                qC[2] = pathSeg[0].values.get_Item(0) + xCurrent;
                qC[3] = pathSeg[0].values.get_Item(1) + yCurrent;
                qC[4] = xCurrent + pathSeg[0].values.get_Item(2);
                qC[5] = pathSeg[0].values.get_Item(3) + yCurrent;
            } else {
                qC[2] = pathSeg[0].values.get_Item(0);
                qC[3] = pathSeg[0].values.get_Item(1);
                qC[4] = pathSeg[0].values.get_Item(2);
                qC[5] = pathSeg[0].values.get_Item(3);
            }

            // The six quadratic values pass through ShapeGeometry.copyValues, and its result
            // supplies the four points used below.
            pathNodes = ShapeGeometry.copyValues(qC); //convert quadratic into bezier curve
            // Only the six quadratic values are recorded, so size() - 4 and size() - 3 then point
            // at this command's control point.
            for (float node : qC) {
                pathSeg[0].valueMap.addItem(pathSeg[0].valueMap.size(), node);
            }

        } else if (pathSeg[0].type == 15 || pathSeg[0].type == 16) // SmoothQuadratic Bezier Curve
        {
            PointF2 rP = new PointF2();
            float[] qC = new float[6];

            // After a quadratic-type command, the new control point mirrors the previous one
            // through the current point rather than through a recorded end. Otherwise it equals
            // the current point.
            if (asOneOf2.containsItem(prevSeg.type)) {
                qC[0] = xCurrent;
                qC[1] = yCurrent;
                // For example, previous control (4, 2) and current point (6, 6) give control (8,
                // 10).
                rP = reflectPoint(new PointF2(prevSeg.valueMap.get_Item(prevSeg.valueMap.size() - 4), prevSeg.valueMap.get_Item(prevSeg.valueMap.size() - 3)), new PointF2(xCurrent, yCurrent)).copy();
                qC[2] = rP.getX();
                qC[3] = rP.getY();
            } else {
                qC[0] = xCurrent;
                qC[1] = yCurrent;
                qC[2] = xCurrent;
                qC[3] = yCurrent;
            }
            // Only an end point is supplied; type 16 offsets it by the current point.
            if (pathSeg[0].type == 16) {
                qC[4] = pathSeg[0].values.get_Item(0) + xCurrent;
                qC[5] = pathSeg[0].values.get_Item(1) + yCurrent;
            } else {
                qC[4] = pathSeg[0].values.get_Item(0);
                qC[5] = pathSeg[0].values.get_Item(1);
            }
            pathNodes = ShapeGeometry.copyValues(qC); //convert quadratic into bezier curve
            for (float node : qC) {
                pathSeg[0].valueMap.addItem(pathSeg[0].valueMap.size(), node);
            }
        }
        // Whichever branch ran, pathNodes now holds all four points of the cubic.
        BezierCurve curve = new BezierCurve();

        curve.copyStartTo(new PointF2(pathNodes[0], pathNodes[1]));
        curve.copyControlPoint1To(new PointF2(pathNodes[2], pathNodes[3]));
        curve.copyControlPoint2To(new PointF2(pathNodes[4], pathNodes[5]));
        curve.copyEndPointTo(new PointF2(pathNodes[6], pathNodes[7]));

        return new CurveNode(curve.copy());
    }

    /**
     * Splits the points attribute on spaces, commas, CR, LF and tab, parses each token as a
     * length, and returns a flat x, y array.
     */
    public final float[] parsePoints(SizeF root, SvgElement svgElement, boolean polygonMode) {
        String points = Convert.stringIdentity(svgElement.attributes.get_Item("points"));

        String[] splittedPoints = StringUtil.split(points, new String[] { " ", ",", "\r", "\n", "\t" }, 1);
        int npoints = splittedPoints.length;
        boolean close = false;
        // Compares the first pair with the last two tokens. If either coordinate differs by more
        // than 1e-5, one extra pair repeating the first point is reserved. This mode needs at
        // least two tokens, or the index reads fail.
        if (polygonMode) {
            float startX = (lengthParser.parseLength(StringUtil.normalize(splittedPoints[0]), StringUtil.defaultName, svgElement));
            float startY = (lengthParser.parseLength(StringUtil.normalize(splittedPoints[1]), StringUtil.defaultName, svgElement));
            float endX = (lengthParser.parseLength(StringUtil.normalize(splittedPoints[npoints - 2]), StringUtil.defaultName, svgElement));
            float endY = (lengthParser.parseLength(StringUtil.normalize(splittedPoints[npoints - 1]), StringUtil.defaultName, svgElement));
            close = MathUtil.abs(startX - endX) > 1e-05 || MathUtil.abs(startY - endY) > 1e-05;
        }

        // For example, polygon "0,0 10,0 10,10" has 6 tokens and ends at (10, 10), not (0, 0), so
        // the length is 8 and the final pair is (0, 0). An odd count such as 5 gives 5 / 2 * 2 = 4
        // slots and drops the last token.
        float[] parsed = new float[(npoints / 2 * 2) + (close ? 2 : 0)];

        // i takes the even values 2, 4 and so on up to npoints, filling slots i - 2 and i - 1, so
        // only complete pairs are read.
        for (int i = 2; i <= npoints; i += 2) {
            parsed[i - 2] = (lengthParser.parseLength(StringUtil.normalize(splittedPoints[i - 2]), StringUtil.defaultName, svgElement));
            parsed[i - 1] = (lengthParser.parseLength(StringUtil.normalize(splittedPoints[i - 1]), StringUtil.defaultName, svgElement));
        }

        if (close) {
            parsed[parsed.length - 2] = parsed[0];
            parsed[parsed.length - 1] = parsed[1];
        }

        return parsed;
    }

    /**
     * Uses the same attribute loop as convertCircle but reads cx, cy, rx and ry, so a lone r has
     * no effect here. Missing values stay 0.
     */
    public final SegmentPath convertEllipse(SvgElement svgElement, SizeF root) {
        svgElement.resolveStyles();

        Iterator iterator = svgElement.attributes.iterator();
        float cx = 0;
        float cy = 0;
        float rx = 0;
        float ry = 0;

        try {
            while (iterator.hasNext()) {
                KeyValuePair att = (KeyValuePair) iterator.next();
                switch (ellipseKeys.indexOf(((String) att.getKey()).toString())) {
                    case 0:
                        cx = lengthParser.parseLength(svgElement.attributes.get_Item("cx").toString(), "cx", svgElement);
                        break;

                    case 1:
                        cy = lengthParser.parseLength(svgElement.attributes.get_Item("cy").toString(), "cy", svgElement);
                        break;

                    case 3:
                        rx = lengthParser.parseLength(svgElement.attributes.get_Item("rx").toString(), "rx", svgElement);
                        break;

                    case 4:
                        ry = lengthParser.parseLength(svgElement.attributes.get_Item("ry").toString(), "ry", svgElement);
                        break;
                }
            }
        } finally {
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // ellipseSegments takes the bounding box. For example, cx 50, cy 40, rx 20 and ry 10 give
        // a box at (30, 30) of size 40 by 20.
        List<float[]> curves = ShapeGeometry.ellipseSegments(cx - rx, cy - ry, rx * 2, ry * 2);
        List<float[]> varCurves = new List<float[]>(curves);
        SegmentPath segmenter = new SegmentPath();

        for (int i = 0; i < varCurves.size(); i++) {

            float[] pathBezierPoints = varCurves.get_Item(i);
            BezierCurve curve = new BezierCurve();
            curve.copyStartTo(new PointF2(pathBezierPoints[0], pathBezierPoints[1]));
            curve.copyControlPoint1To(new PointF2(pathBezierPoints[2], pathBezierPoints[3]));
            curve.copyControlPoint2To(new PointF2(pathBezierPoints[4], pathBezierPoints[5]));
            curve.copyEndPointTo(new PointF2(pathBezierPoints[6], pathBezierPoints[7]));

            BezierCurve curveCopy = curve.copy();

            CurveNode segment = new CurveNode(curveCopy);
            segmenter.addSegment(segment);
        }
        return segmenter;
    }

    public final SegmentPath convertRect(SvgElement svgElement, SizeF root, boolean closePath) {
        SegmentPath pathes = new SegmentPath();

        svgElement.resolveStyles();

        // Geometry is built only when x, y, width and height are all present. Otherwise the path
        // is returned empty, unclosed and untransformed.
        if (svgElement.attributes.containsKey("x") && svgElement.attributes.containsKey("y") && svgElement.attributes.containsKey("width") && svgElement.attributes.containsKey("height")) {
            float bbx = root.getWidth();
            float bby = root.getHeight();
            if (svgElement.attributes.containsKey("bounding-box-width")) {
                bbx = lengthParser.parseLength(svgElement.attributes.get_Item("bounding-box-width").toString(), StringUtil.defaultName, svgElement);
            }

            if (svgElement.attributes.containsKey("bounding-box-height")) {
                bby = lengthParser.parseLength(svgElement.attributes.get_Item("bounding-box-height").toString(), StringUtil.defaultName, svgElement);
            }

            float width = lengthParser.parseLength(svgElement.attributes.get_Item("width").toString(), "width", svgElement);
            float height = lengthParser.parseLength(svgElement.attributes.get_Item("height").toString(), "height", svgElement);
            float x = lengthParser.parseLength(svgElement.attributes.get_Item("x").toString(), "x", svgElement);
            float y = lengthParser.parseLength(svgElement.attributes.get_Item("y").toString(), "y", svgElement);
            float radiusX = 0;
            float radiusY = 0;
            // Either rx or ry switches to the rounded outline. The absent one stays 0 instead of
            // taking the other's value.
            if (svgElement.attributes.containsKey("rx") || svgElement.attributes.containsKey("ry")) {
                RectangleF rectangle = new RectangleF(x, y, width, height);

                radiusX = (svgElement.attributes.containsKey("rx") ? lengthParser.parseLength(svgElement.attributes.get_Item("rx").toString(), "rx", svgElement) : 0);
                radiusY = (svgElement.attributes.containsKey("ry") ? lengthParser.parseLength(svgElement.attributes.get_Item("ry").toString(), "ry", svgElement) : 0);

                PointF2 radius = new PointF2(radiusX, radiusY);
                // Holds the same values as radius, so table rows scaled by either factor agree
                // where consecutive pieces repeat each other's rows.
                PointF2 roundness = new PointF2(radiusX, radiusY);
                // Appends the four pieces in order, each beginning with its own move. Together
                // they cover the four corners and four edges of the rectangle.
                SegmentPath table = arcTable.arcPathOne(rectangle.copy(), radius.copy(), roundness.copy());
                for (int i = 0; i < table.size(); i++) {
                    pathes.addSegment(table.get(i));
                }
                table = arcTable.arcPathTwo(rectangle.copy(), radius.copy(), roundness.copy());
                for (int i = 0; i < table.size(); i++) {
                    pathes.addSegment(table.get(i));
                }
                table = arcTable.arcPathThree(rectangle.copy(), radius.copy(), roundness.copy());
                for (int i = 0; i < table.size(); i++) {
                    pathes.addSegment(table.get(i));
                }
                table = arcTable.arcPathFour(rectangle.copy(), radius.copy(), roundness.copy());
                for (int i = 0; i < table.size(); i++) {
                    pathes.addSegment(table.get(i));
                }
            } else {
                pathes.addRectangle(new RectangleF(x, y, width, height));
            }

            // Both branches end closed before the transform is applied.
            pathes.setClosed(true);

            if (svgElement.attributes.containsKey("transform")) {
                transformer.applyTransform(svgElement, pathes, root.copy());
            }
        }
        return pathes;
    }

    /**
     * Evaluates coefficient tables against a rectangle. Each set yields a move, a corner curve, a
     * straight edge and the next corner curve.
     */
    public static class ArcBezierTable {

        /**
         * Static, so all instances share them, and each construction refills them with the same
         * values.
         */
        private static double[][] arcSetOne;
        private static double[][] arcSetTwo;
        private static double[][] arcSetThree;
        private static double[][] arcSetFour;

        // Control point offset for the quarter-ellipse Bezier arcs of a rounded corner
        private static double bezierControl = 0.5 - (MathUtil.sqrt(2.0) - 1.0) * 0.6666666666666666;

        // Kind of each matrix row: 0 = move, 1 = line, 3 = cubic curve
        private int[] commandTypes = new int[] { 0, 3, 1, 3 };

        /**
         * Each group of four coefficients (a, b, c, d) gives one point. Four-value rows give a
         * move or line target, and twelve-value rows give control 1, control 2 and end.
         * bezierControl is about 0.2239, so control points lie between a corner and the curve
         * ends, which sit at 0.5 of the scaled radius.
         */
        public ArcBezierTable() {
            arcSetOne = new double[4][];
            // Set one starts on the x = X edge, curves round corner (X, Y) to the y = Y edge, runs
            // along it, and curves round (X + W, Y). Its last two rows equal set two's first two,
            // and so on round to set four, whose last two rows equal set one's first two.
            arcSetOne[0] = new double[] { 0, 0, 0, .5 };
            arcSetOne[1] = new double[] { 0, 0, 0, bezierControl, 0, bezierControl, 0, 0, 0, 0.5, 0, 0 };
            arcSetOne[2] = new double[] { 1, -.5, 0, 0 };
            arcSetOne[3] = new double[] { 1, -bezierControl, 0, 0, 1, 0, 0, bezierControl, 1, 0, 0, 0.5 };
            // Set two covers corner (X + W, Y), the x = X + W edge and corner (X + W, Y + H).
            arcSetTwo = new double[4][];
            arcSetTwo[0] = new double[] { 1, -.5, 0, 0 };
            arcSetTwo[1] = new double[] { 1, -bezierControl, 0, 0, 1, 0, 0, bezierControl, 1, 0, 0, 0.5 };
            arcSetTwo[2] = new double[] { 1, 0, 1, -.5 };
            arcSetTwo[3] = new double[] { 1, 0, 1, -bezierControl, 1, -bezierControl, 1, 0, 1, -.5, 1, 0 };
            // Set three covers corner (X + W, Y + H), the y = Y + H edge and corner (X, Y + H).
            arcSetThree = new double[4][];
            arcSetThree[0] = new double[] { 1, 0, 1, -.5 };
            arcSetThree[1] = new double[] { 1, 0, 1, -bezierControl, 1, -bezierControl, 1, 0, 1, -.5, 1, 0 };
            arcSetThree[2] = new double[] { 0, 0.5, 1, 0 };
            arcSetThree[3] = new double[] { 0, bezierControl, 1, 0, 0, 0, 1, -bezierControl, 0, 0, 1, -.5 };
            // Set four covers corner (X, Y + H), the x = X edge and corner (X, Y).
            arcSetFour = new double[4][];
            arcSetFour[0] = new double[] { 0, 0.5, 1, 0 };
            arcSetFour[1] = new double[] { 0, bezierControl, 1, 0, 0, 0, 1, -bezierControl, 0, 0, 1, -.5 };
            arcSetFour[2] = new double[] { 0, 0, 0, 0.5 };
            arcSetFour[3] = new double[] { 0, 0, 0, bezierControl, 0, bezierControl, 0, 0, 0, 0.5, 0, 0 };
        }

        /**
         * Each point is x = X + a * W + b * MathUtil.scale(W, rx) and y = Y + c * H + d *
         * MathUtil.scale(H, ry). Rows 0 and 1 use rPoint, and rows 2 and 3 use roundness.
         */
        private SegmentPath applyMatrices(double[][] arcSet, RectangleF boundBox, PointF2 rPoint, PointF2 roundness) {
            // Row 0 is a move, so this origin value is replaced before any segment is built.
            PointF2 currentPoint = PointF2.ORIGIN.copy();
            SegmentPath curves = new SegmentPath();
            int index = 0;
            // The break runs on the pass where matrix equals arcSet.length, so only rows 0 to
            // length - 1 are evaluated. index advances with matrix, so row k is interpreted by
            // commandTypes[k], and a set may have at most four rows.
            for (int matrix = 0; matrix <= arcSet.length; matrix++) {
                float[] pathNodes = new float[6];
                int counter = 0;
                if (matrix == arcSet.length) {
                    break;
                }

                for (int m = 0; m < (arcSet[matrix]).length; m += 4) {
                    // For example, with the rectangle at (10, 20), row 0 of set one {0, 0, 0, .5}
                    // gives x = 10 and y = 20 + 0.5 * MathUtil.scale(height, rPoint.y).
                    pathNodes[counter++] = (float) (boundBox.getX() + arcSet[matrix][m] * boundBox.getWidth() + arcSet[matrix][m + 1] * MathUtil.scale(boundBox.getWidth(), matrix <= 1 ? rPoint.getX() : roundness.getX()));
                    pathNodes[counter++] = (float) (boundBox.getY() + arcSet[matrix][m + 2] * boundBox.getHeight() + arcSet[matrix][m + 3] * MathUtil.scale(boundBox.getHeight(), matrix <= 1 ? rPoint.getY() : roundness.getY()));
                }

                // A move only sets the current point. A line runs from the current point to the
                // target. A cubic uses its first two points as controls and its third as the end.
                // Lines and cubics advance the current point to their end.
                switch (commandTypes[index]) {
                    case 0:
                        currentPoint = new PointF2(pathNodes[0], pathNodes[1]);
                        break;

                    case 1:
                        PointF2 secondPoint = new PointF2(pathNodes[0], pathNodes[1]);
                        curves.addLine(currentPoint.copy(), secondPoint.copy());
                        currentPoint = secondPoint.copy();
                        break;

                    case 3:
                        PointF2 curvesEnd = new PointF2(pathNodes[4], pathNodes[5]);
                        CurveNode arcCurves = new CurveNode(currentPoint.copy(), new PointF2(pathNodes[0], pathNodes[1]), new PointF2(pathNodes[2], pathNodes[3]), curvesEnd.copy());
                        currentPoint = curvesEnd.copy();
                        curves.addSegment(arcCurves);
                        break;
                }
                index++;
            }

            return curves;
        }

        public final SegmentPath arcPathOne(RectangleF boundBox, PointF2 rPoint, PointF2 roundness) {
            // Each entry copies its arguments and passes them on; the four entries differ only in
            // the coefficient set.
            return applyMatrices(arcSetOne, boundBox.copy(), rPoint.copy(), roundness.copy());
        }

        public final SegmentPath arcPathTwo(RectangleF boundBox, PointF2 rPoint, PointF2 roundness) {
            return applyMatrices(arcSetTwo, boundBox.copy(), rPoint.copy(), roundness.copy());
        }

        public final SegmentPath arcPathThree(RectangleF boundBox, PointF2 rPoint, PointF2 roundness) {
            return applyMatrices(arcSetThree, boundBox.copy(), rPoint.copy(), roundness.copy());
        }

        public final SegmentPath arcPathFour(RectangleF boundBox, PointF2 rPoint, PointF2 roundness) {
            return applyMatrices(arcSetFour, boundBox.copy(), rPoint.copy(), roundness.copy());
        }
    }
}
