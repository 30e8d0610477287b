/*
 * A path node made of an ordered list of points plus a fill mode, which an affine matrix can
 * transform and which can be deep-copied. Constructors copy the incoming points, and
 * ScaleTransformer edits the list in place.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.text.FillMode;
import com.aspose.slides.ms.System.Array;

public class PointPath extends Node2 implements PathSegment, PathElement {
    private FillMode fillMode;
    private List<PointF2> points;

    public PointPath() {
        fillMode = FillMode.Default;
        points = new List<PointF2>();
    }

    public PointPath(PointF2 startPoint, PointF2 endPoint) {
        fillMode = FillMode.Default;
        points = new List<PointF2>();
        points.addItem(startPoint.copy());
        points.addItem(endPoint.copy());
    }

    /**
     * Unlike the other constructors, this one takes the fill mode exactly as given.
     */
    public PointPath(FillMode fillMode) {
        this.points = new List<PointF2>();
        this.fillMode = fillMode;
    }

    /**
     * Reads the coordinates as x, y pairs, ignoring an odd trailing value, so 5 values give 2
     * points.
     */
    public PointPath(float[] coords) {
        fillMode = FillMode.Default;
        points = new List<PointF2>();
        for (int i = 0; i < coords.length / 2; i++) {
            points.addItem(new PointF2(coords[i * 2], coords[i * 2 + 1]));
        }
    }

    public PointPath(PointF2[] point2Ds) {
        fillMode = FillMode.Default;
        points = new List<PointF2>();
        for (PointF2 p : point2Ds) {
            points.addItem(p.copy());
        }
    }

    /**
     * This is the live list, so changes to it change the path.
     */
    public final List<PointF2> getPoints() {
        return points;
    }

    /**
     * Copies the points into an array, lets the matrix transform the array, then replaces each
     * list entry with a copy of its result.
     */
    @Override
    public final void transform(AffineMatrix matrix) {
        // The created array is filled with instances that the points are copied into.
        PointF2[] array = (PointF2[]) Array.toJavaArray(
                Array.createInstance(TypeUtils.typeOf(PointF2.class), points.size()));
        for (int i = 0; i < points.size(); i++) {
            points.get_Item(i).copyTo(array[i]);
        }

        matrix.transformPoints(array);

        for (int i = 0; i < array.length; i++) {
            points.set_Item(i, array[i].copy());
        }
    }

    /**
     * Keeps the fill mode and copies each point into a new instance.
     */
    @Override
    public final Node2 copy() {
        PointPath res = new PointPath(fillMode);
        for (int n = 0; n < points.size(); n++) {
            PointF2 p = points.get_Item(n).copy();
            res.points.addItem(new PointF2(p.getX(), p.getY()));
        }
        return res;
    }
}
