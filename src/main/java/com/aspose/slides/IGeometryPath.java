package com.aspose.slides;

import android.graphics.PointF;

/**
 * A path of a shape geometry, built segment by segment. Methods taking an index insert the
 * segment before the segment at that index.
 */
public interface IGeometryPath {
    /**
     * Returns the fill mode of the path.
     */
    byte getFillMode();

    /**
     * Sets the fill mode of the path.
     */
    void setFillMode(byte value);

    /**
     * Returns whether the path is stroked.
     */
    boolean getStroke();

    /**
     * Sets whether the path is stroked.
     */
    void setStroke(boolean value);

    /**
     * Returns the segments of the path.
     */
    IPathSegment[] getPathData();

    void lineTo(PointF point);

    void lineTo(float x, float y);

    void lineTo(PointF point, long index);

    void lineTo(float x, float y, long index);

    void cubicBezierTo(PointF point1, PointF point2, PointF point3);

    void cubicBezierTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void cubicBezierTo(PointF point1, PointF point2, PointF point3, long index);

    void cubicBezierTo(float x1, float y1, float x2, float y2, float x3, float y3, long index);

    void quadraticBezierTo(PointF point1, PointF point2);

    void quadraticBezierTo(float x1, float y1, float x2, float y2);

    void quadraticBezierTo(PointF point1, PointF point2, long index);

    void quadraticBezierTo(float x1, float y1, float x2, float y2, long index);

    /**
     * Adds an arc of an ellipse of the given size, from startAngle sweeping by sweepAngle, in
     * degrees.
     */
    void arcTo(float width, float height, float startAngle, float sweepAngle);

    void closeFigure();

    void moveTo(PointF point);

    void moveTo(float x, float y);

    /**
     * Removes the segment at the index.
     */
    void removeAt(int index);
}
