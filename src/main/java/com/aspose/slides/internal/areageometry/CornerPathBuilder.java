/*
 * Builds one side of a rounded rectangle as a SegmentPath: a move to the start, a cubic
 * quarter-curve around the first corner, a straight line along the side and a second curve around
 * the next corner. Each public build method picks a coefficient table, and buildPath turns every
 * table row into points from the box and two corner-size pairs, the first pair sizing the first
 * corner and the second pair the other. Taken top, right, bottom, left, the sides run clockwise on
 * a y-down surface, and each side includes both of its corners.
 */
package com.aspose.slides.internal.areageometry;

import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.ms.System.MathUtil;

public class CornerPathBuilder {
    // Each row holds (x fraction, x corner factor, y fraction, y corner factor) groups.
    private static double[][] topSide;
    private static double[][] rightSide;
    private static double[][] bottomSide;
    private static double[][] leftSide;
    // Offset of the Bezier control points approximating a quarter circle, relative to the corner size.
    private static double cornerOffset = (0.5 - (MathUtil.sqrt(2.0) - 1.0) * 0.6666666666666666);
    // Segment kind per row: 0 = move, 1 = line, 3 = cubic curve.
    private int[] segmentKinds;

    public CornerPathBuilder() {
        // Matches the four rows of every side table; buildPath reads one kind per row, so a table
        // with more rows would index past this array.
        this.segmentKinds = new int[]{0, 3, 1, 3};
        // The tables are static yet rebuilt by every constructor; they depend only on
        // cornerOffset, so each rebuild gives the same values. Example for topSide with box
        // (0,0,100,50) and first corner size (0.2,0.4): scaled size 20 by 20, start (0,10), then a
        // curve to (10,0) through controls (0,4.48) and (4.48,0).
        CornerPathBuilder.topSide = new double[][]{new double[]{0.000000, 0.000000, 0.000000, 0.500000},
                new double[]{0.000000, 0.000000, 0.000000, CornerPathBuilder.cornerOffset, 0.000000, CornerPathBuilder.cornerOffset,
                        0.000000, 0.000000, 0.000000, 0.500000, 0.000000, 0.000000},
                new double[]{1.000000, -0.500000, 0.000000, 0.000000},
                new double[]{1.000000, -CornerPathBuilder.cornerOffset, 0.000000, 0.000000, 1.000000, 0.000000, 0.000000,
                        CornerPathBuilder.cornerOffset, 1.000000, 0.000000, 0.000000, 0.500000}};
        // Right side starts on the top edge, half a corner width left of the right edge, and ends
        // on the bottom edge with the same kind of inset.
        CornerPathBuilder.rightSide = new double[][]{new double[]{1.000000, -0.500000, 0.000000, 0.000000},
                new double[]{1.000000, -CornerPathBuilder.cornerOffset, 0.000000, 0.000000, 1.000000, 0.000000, 0.000000,
                        CornerPathBuilder.cornerOffset, 1.000000, 0.000000, 0.000000, 0.500000},
                new double[]{1.000000, 0.000000, 1.000000, -0.500000},
                new double[]{1.000000, 0.000000, 1.000000, -CornerPathBuilder.cornerOffset, 1.000000, -CornerPathBuilder.cornerOffset,
                        1.000000, 0.000000, 1.000000, -0.500000, 1.000000, 0.000000}};
        CornerPathBuilder.bottomSide = new double[][]{new double[]{1.000000, 0.000000, 1.000000, -0.500000},
                new double[]{1.000000, 0.000000, 1.000000, -CornerPathBuilder.cornerOffset, 1.000000, -CornerPathBuilder.cornerOffset,
                        1.000000, 0.000000, 1.000000, -0.500000, 1.000000, 0.000000},
                new double[]{0.000000, 0.500000, 1.000000, 0.000000},
                new double[]{0.000000, CornerPathBuilder.cornerOffset, 1.000000, 0.000000, 0.000000, 0.000000, 1.000000,
                        -CornerPathBuilder.cornerOffset, 0.000000, 0.000000, 1.000000, -0.500000}};
        CornerPathBuilder.leftSide = new double[][]{new double[]{0.000000, 0.500000, 1.000000, 0.000000},
                new double[]{0.000000, CornerPathBuilder.cornerOffset, 1.000000, 0.000000, 0.000000, 0.000000, 1.000000,
                        -CornerPathBuilder.cornerOffset, 0.000000, 0.000000, 1.000000, -0.500000},
                new double[]{0.000000, 0.000000, 0.000000, 0.500000},
                new double[]{0.000000, 0.000000, 0.000000, CornerPathBuilder.cornerOffset, 0.000000, CornerPathBuilder.cornerOffset,
                        0.000000, 0.000000, 0.000000, 0.500000, 0.000000, 0.000000}};
    }

    private SegmentPath buildPath(double[][] kType, RectangleF kLayoutItem, PointF2 kEventArgs,
                                  PointF2 kEventArgsIt) {
        SegmentPath segmentPaths = new SegmentPath();
        PointF2 pt = PointF2.EMPTY.copy();
        int index = 0;
        // Runs once per table row; reaching the index equal to the length only triggers the break.
        while (index <= (kType).length) {
            // Six floats fit the longest row: a 12-value curve row yields three points, a 4-value
            // row yields one point.
            float[] pts = new float[6];
            if (index == (kType).length) {
                break;
            }

            {
                // Rows 0 and 1 draw the first corner and use kEventArgs; rows 2 and 3 use
                // kEventArgsIt.
                double[] coords = kType[index];
                // The corner sizes are given as fractions of the box: x of width, y of height.
                float scaledWidth = (float) MathUtil.multiply(kLayoutItem.getWidth(),
                        (index <= 1) ? kEventArgs.getX() : kEventArgsIt.getX());
                float scaledHeight = (float) MathUtil.multiply(kLayoutItem.getHeight(),
                        (index <= 1) ? kEventArgs.getY() : kEventArgsIt.getY());
                int count = 0;
                for (int i = 0; i < coords.length; i += 4) {
                    // Each 4-value group gives x = left + fraction times width + factor times
                    // scaled width, and y likewise from top, height and scaled height.
                    pts[count++] = (float) (kLayoutItem.getX() + coords[i + 0] * kLayoutItem.getWidth() + coords[i + 1] * scaledWidth);
                    pts[count++] = (float) (kLayoutItem.getY() + coords[i + 2] * kLayoutItem.getHeight() + coords[i + 3] * scaledHeight);
                }

                switch (this.segmentKinds[index]) {
                    case 0:
                        pt = new PointF2(pts[0], pts[1]);
                        break;
                    case 1: {
                        PointF2 lineEnd = new PointF2(pts[0], pts[1]);
                        segmentPaths.addLine(pt.copy(), lineEnd.copy());
                        lineEnd.setStart(pt);
                        break;
                    }
                    case 3: {
                        // A curve row stores control 1, control 2 and then the end point, so the
                        // end is read from pts[4] and pts[5].
                        PointF2 curveEnd = new PointF2(pts[4], pts[5]);
                        CurveNode curve = new CurveNode(pt.copy(), new PointF2(pts[0], pts[1]),
                                new PointF2(pts[2], pts[3]), curveEnd.copy());
                        curveEnd.setStart(pt);
                        segmentPaths.addCurve(curve);
                        break;
                    }
                }
            }

            index += 1;
        }

        return segmentPaths;
    }

    /**
     * Top side, from the left edge across to the right edge; the inputs are copied before use.
     */
    public final SegmentPath buildA(RectangleF kLayoutItem, PointF2 kEventArgs, PointF2 kEventArgsIt) {
        return this.buildPath(CornerPathBuilder.topSide, kLayoutItem.copy(), kEventArgs.copy(), kEventArgsIt.copy());
    }

    public final SegmentPath buildB(RectangleF kLayoutItem, PointF2 kEventArgs, PointF2 kEventArgsIt) {
        return this.buildPath(CornerPathBuilder.bottomSide, kLayoutItem.copy(), kEventArgs.copy(), kEventArgsIt.copy());
    }

    public final SegmentPath buildC(RectangleF kLayoutItem, PointF2 kEventArgs, PointF2 kEventArgsIt) {
        return this.buildPath(CornerPathBuilder.rightSide, kLayoutItem.copy(), kEventArgs.copy(), kEventArgsIt.copy());
    }

    public final SegmentPath buildD(RectangleF kLayoutItem, PointF2 kEventArgs, PointF2 kEventArgsIt) {
        return this.buildPath(CornerPathBuilder.leftSide, kLayoutItem.copy(), kEventArgs.copy(), kEventArgsIt.copy());
    }

}
