package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.contentstream.ContentTransform;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.pdfxobjects.RasterImage;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

/**
 * Records a path as segments plus pen and brush settings; the segments become a LineGeometry only
 * when buildGeometry runs.
 */
public class DrawingState {
    private float lineWidth;
    private LinearGradientInfo linearGradient;
    private RadialGradientInfo radialGradient;
    private RasterImage image;
    /**
     * Written by both setPen and setBrush; whichever is called last wins.
     */
    private ContentTransform transform;
    private float miterLimit;
    private boolean stroked;
    private boolean filled;
    /**
     * 1 when the pen was given a non-empty dash array, otherwise 0.
     */
    private int dashStyle;
    private float[] dashes;
    private float dashOffset;
    private int lineCap;
    /**
     * Derived from lineCap in setPen: 0 stays 0, 2 stays 2, any other value becomes 3.
     */
    private int penCap;
    private int lineJoin;
    /**
     * Set only by the constructors; setBrush puts its fill mode on the geometry instead, so
     * getFillMode keeps the constructor value.
     */
    private int fillMode;

    /**
     * Empty until the first moveTo, and lineTo and curveTo throw while it is empty. closeFigure
     * leaves it unchanged, so drawing after a close continues from the last point, not from the
     * figure's start.
     */
    private Nullable<PointF2> currentPosition = new Nullable<PointF2>();
    private ArgbColor fillColor = new ArgbColor();
    private ArgbColor strokeColor = new ArgbColor();

    public static class MoveSegment implements PathSegment {
        private PointF2 point = new PointF2();

        public MoveSegment(PointF2 point) {
            setPoint(point.copy());
        }

        private void setPoint(PointF2 point) {
            this.point = point.copy();
        }
    }

    public static class LineSegment implements PathSegment {
        private PointF2 startPoint = new PointF2();
        private PointF2 endPoint = new PointF2();

        public LineSegment(PointF2 startPoint, PointF2 endPoint) {
            setStartPoint(startPoint.copy());
            setEndPoint(endPoint.copy());
        }

        private void setStartPoint(PointF2 value) {
            startPoint = value.copy();
        }

        private void setEndPoint(PointF2 value) {
            endPoint = value.copy();
        }

        public final PointF2 getStartPoint() {
            return startPoint.copy();
        }

        public final PointF2 getEndPoint() {
            return endPoint.copy();
        }
    }

    public static class BezierSegment implements PathSegment {
        private PointF2 startPoint = new PointF2();
        private PointF2 controlPoint1 = new PointF2();
        private PointF2 controlPoint2 = new PointF2();
        private PointF2 endPoint = new PointF2();

        public BezierSegment(PointF2 startPoint, PointF2 controlPoint1,
                             PointF2 controlPoint2, PointF2 endPoint) {
            setStartPoint(startPoint.copy());
            setControlPoint1(controlPoint1.copy());
            setControlPoint2(controlPoint2.copy());
            setEndPoint(endPoint.copy());
        }

        private void setStartPoint(PointF2 value) {
            startPoint = value.copy();
        }

        private void setControlPoint2(PointF2 value) {
            controlPoint2 = value.copy();
        }

        private void setControlPoint1(PointF2 value) {
            controlPoint1 = value.copy();
        }

        private void setEndPoint(PointF2 value) {
            endPoint = value.copy();
        }

        public final PointF2 getStartPoint() {
            return startPoint.copy();
        }

        public final PointF2 getControlPoint2() {
            return controlPoint2.copy();
        }

        public final PointF2 getControlPoint1() {
            return controlPoint1.copy();
        }

        public final PointF2 getEndPoint() {
            return endPoint.copy();
        }
    }

    public static class CloseSegment implements PathSegment {
    }

    private final List<PathSegment> segments;
    /**
     * Filled from segments only by buildGeometry, and only while it has no points; segments added
     * after that never reach it.
     */
    private LineGeometry geometry;

    public interface PathSegment {
    }

    private int currentFigure;
    private boolean closed;


    private void setLineWidth(float value) {
        lineWidth = value;
    }

    private void setImage(RasterImage value) {
        image = value;
    }

    private void setLinearGradient(LinearGradientInfo value) {
        linearGradient = value;
    }

    public final void setCurrentFigure(int value) {
        currentFigure = value;
    }

    private void setRadialGradient(RadialGradientInfo value) {
        radialGradient = value;
    }

    private void setTransform(ContentTransform value) {
        transform = value;
    }

    private void setStrokeColor(ArgbColor value) {
        strokeColor = value.copy();
    }

    private void setMiterLimit(float value) {
        miterLimit = value;
    }

    private void setDashes(float[] value) {
        dashes = value;
    }

    private void setDashOffset(float value) {
        dashOffset = value;
    }

    private void setPenCap(int value) {
        penCap = value;
    }

    private void setDashStyle(int value) {
        dashStyle = value;
    }

    private void setStroked(boolean value) {
        stroked = value;
    }

    private void setFilled(boolean value) {
        filled = value;
    }

    private void setLineCap(int value) {
        lineCap = value;
    }

    private void setLineJoin(int value) {
        lineJoin = value;
    }

    private void setFillColor(ArgbColor value) {
        fillColor = value.copy();
    }

    private void setFillMode(int value) {
        fillMode = value;
    }


    /**
     * Returns fill mode.
    */
    public final int getFillMode() {
        return fillMode;
    }

    /**
     * Returns line width for stroking.
    */
    public final float getLineWidth() {
        return lineWidth;
    }

    /**
     * Returns the line cap used for stroking.
    */
    public final int getLineCap() {
        return lineCap;
    }

    /**
     * Returns a linear color gradient or null for filling.
    */
    public final LinearGradientInfo getLinearGradient() {
        return linearGradient;
    }

    /**
     * Returns end - cap of a stroking pen.
    */
    public final int getPenCap() {
        return penCap;
    }

    /**
     * Returns a radial color gradient or null for filling.
    */
    public final RadialGradientInfo getRadialGradient() {
        return radialGradient;
    }

    /**
     * Returns the raster image used for filling.
     */
    public final RasterImage getImage() {
        return image;
    }

    /**
     * Returns the join style for stroking.
    */
    public final int getLineJoin() {
        return lineJoin;
    }

    /**
     * Returns the transform set with the pen or the brush.
    */
    public final ContentTransform getTransform() {
        return transform;
    }

    /**
     * Gets the fill color (brush color). 
    */
    public final ArgbColor getFillColor() {
        return fillColor.copy();
    }

    /**
     * Returns the miter limit for stroking.
    */
    public final float getMiterLimit() {
        return miterLimit;
    }

    /**
     * Stroke color.
     */
    public final ArgbColor getStrokeColor() {
        return strokeColor.copy();
    }

    /**
     * Gets the line dashes for stroking.
    */
    public final float[] getDashes() {
        return dashes;
    }

    public final boolean isClosed() {
        return closed;
    }

    public final void setClosed(boolean value) {
        closed = value;
    }

    /**
     * Gets the line dash offset for stroking.
    */
    public final float getDashOffset() {
        return dashOffset;
    }

    public final boolean isStroked() {
        return stroked;
    }

    public final int getDashStyle() {
        return dashStyle;
    }

    public final boolean isFilled() {
        return filled;
    }

    /**
     * Returns complete geometry of current path.
     * The geometry is built from the recorded segments only once, while it is still empty.
    */
    public final LineGeometry buildGeometry() {
        // The point count check means the build happens once. setBrush calls this, so moveTo,
        // lineTo or curveTo calls made after setBrush do not appear in the returned geometry.
        if (geometry.getPointCount() == 0 && segments.size() != 0) {
            Iterator iterator = segments.iterator();
            try {
                while (iterator.hasNext()) {
                    PathSegment item = (PathSegment) iterator.next();
                    // The type checks are independent; each segment class matches exactly one of
                    // them.
                    if (TypeChecker.isType(item, LineSegment.class)) {
                        LineSegment segment = TypeChecker.cast(item, LineSegment.class);
                        geometry.addLine(new PointF2(segment.getStartPoint().getX(),
                                segment.getStartPoint().getY()), new PointF2(segment.getEndPoint().getX(), segment.getEndPoint().getY()));
                    }

                    if (TypeChecker.isType(item, BezierSegment.class)) {
                        BezierSegment segment = TypeChecker.cast(item, BezierSegment.class);
                        geometry.addBezier(segment.getStartPoint().copy(),
                                segment.getControlPoint1().copy(), segment.getControlPoint2().copy(),
                                segment.getEndPoint().copy());
                    }

                    // A move only starts a new figure; its point enters the geometry as the start
                    // of the following line or Bezier segment.
                    if (TypeChecker.isType(item, MoveSegment.class)) {
                        geometry.startFigure();
                    }
                    if (TypeChecker.isType(item, CloseSegment.class)) {
                        geometry.closeFigure();
                    }
                }
            } finally {
                if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return geometry;
    }

    /**
     * Start  a new DrawingState for the path and initialize first limiting rectangle.
     *
     * @param upperLeft  The upper left corner of the rectangle.
     * @param lowerRight The X coordinate of the lower right corner.
     * @param lineWidth  The Y coordinate of the lower right corner.
     * @param fillmode   The fill mode.
     * @param strokeColor Not used.
     */
    public DrawingState(PointF2 upperLeft, float lowerRight, float lineWidth, int fillmode, float strokeColor) {

        setCurrentFigure(-1);
        setFillMode(fillmode);
        this.segments = new List<PathSegment>();
        geometry = new LineGeometry();
        // lowerRight and lineWidth are passed on as the X and Y of the lower right corner;
        // strokeColor only fills the unused parameter.
        addRectangle(upperLeft.copy(),
                lowerRight, lineWidth, strokeColor);

    }


    /**
     * Start  a new DrawingState for the path and initialize first point of path.
     *
     * @param startPoint The start point.
     * @param fillmode   The fillmode.
     */
    public DrawingState(PointF2 startPoint, int fillmode) {

        setCurrentFigure(-1);
        setFillMode(fillmode);
        this.segments = new List<PathSegment>();
        geometry = new LineGeometry();
        // Records the first move so that lineTo and curveTo can be called right away.
        moveTo(startPoint.copy());

    }

    /**
     * Adds the rectangle.
     *
     * @param upperLeft       The upper left.
     * @param width           The X coordinate of the lower right corner.
     * @param height          The Y coordinate of the lower right corner.
     * @param unused Not used.
     */
    public final void addRectangle(PointF2 upperLeft,
                                   float width,
                                   float height,
                                   float unused) {
        float leftX = upperLeft.getX();
        float topY = upperLeft.getY();
        // width and height are corner coordinates, not sizes. For example, upperLeft (10, 20) with
        // 50 and 80 gives a 40 by 60 rectangle with corners (10, 20), (50, 20), (50, 80) and (10,
        // 80). A corner left of or above upperLeft gives negative sizes.
        float sizeX = width - upperLeft.getX();
        float sizeY = height - upperLeft.getY();

        //Start the figure at the upper left corner.
        moveTo(leftX, topY);

        //Build the rectangular path.
        lineTo(leftX + sizeX, topY);
        lineTo(leftX + sizeX, topY + sizeY);
        // The closing segment supplies the left edge back to the start.
        lineTo(leftX, topY + sizeY);

        //Closed path rectangle
        closeFigure();
    }

    /**
     * Moves to.
     *
     * @param endPoint The X coordinate of the point.
     * @param distance The Y coordinate of the point.
     */
    public final void moveTo(float endPoint, float distance) {
        // Each call records a new figure start and makes this point the current position.
        currentPosition = new Nullable<PointF2>(new PointF2(endPoint, distance));
        segments.addItem(new MoveSegment(currentPosition.getValue().copy()));
    }

    /**
     * Moves to.
     *
     * @param endPoint The end point.
     */
    public final void moveTo(PointF2 endPoint) {
        moveTo(endPoint.getX(), endPoint.getY());
    }

    /**
     * Lines to.
     *
     * @param endPoint The X coordinate of the end point.
     * @param distance The Y coordinate of the end point.
     */
    public final void lineTo(float endPoint, float distance) {
        // Requires a current position set by an earlier moveTo.
        if (!currentPosition.hasValueFlag()) {
            throw new ArgumentNullException("LineTo(): m_currentPosition is null");
        }

        PointF2 endPointFloat = new PointF2(endPoint, distance);
        segments.addItem(new LineSegment(currentPosition.getValue().copy(),
                endPointFloat.copy()));

        // The end point becomes the start of the next segment.
        currentPosition = new Nullable<PointF2>(endPointFloat.copy());
    }

    /**
     * Lines to.
     *
     * @param endPoint The end point.
     */
    public final void lineTo(PointF2 endPoint) {
        lineTo(endPoint.getX(), endPoint.getY());
    }

    /**
     * Bezier curve to.
     *
     * @param controlPoint1 The control point1.
     * @param controlPoint2 The control point2.
     * @param endPoint      The end point.
     */
    public final void curveTo(PointF2 controlPoint1, PointF2 controlPoint2,
                              PointF2 endPoint) {
        if (!currentPosition.hasValueFlag()) {
            throw new ArgumentNullException("BezierCurveTo(): m_currentPosition is null");
        }

        BezierSegment bezier = new BezierSegment(currentPosition.getValue()
                .copy(), controlPoint1.copy(),
                controlPoint2.copy(), endPoint.copy());

        segments.addItem(bezier);
        // The end point, not a control point, becomes the current position.
        currentPosition = new Nullable<PointF2>(endPoint.copy());
    }

    /**
     * Closes the path.
     */
    public final void closePath() {
        // Same as closeFigure; only a CloseSegment is recorded.
        closeFigure();
    }

    /**
     * Closes the figure.
     */
    public final void closeFigure() {
        segments.addItem(new CloseSegment());
    }

    /**
     * Sets the pen.
     *
     * @param strokeColor   Color of the stroke.
     * @param lineWidth     Width of the line.
     * @param lineCap       The line cap.
     * @param lineJoin      The line join.
     * @param miterLimit    The miter limit.
     * @param dashOffset    the dashOffset
     * @param dashes        The dashes.
     * @param translateScale The transform.
     */
    public final void setPen(ArgbColor strokeColor, float lineWidth,
                             int lineCap, int lineJoin, float miterLimit, float dashOffset, float[] dashes,
                             ContentTransform translateScale) {

        setStrokeColor(strokeColor.copy());
        setStroked(true);
        setLineWidth(lineWidth);
        setLineCap(lineCap);
        setLineJoin(lineJoin);
        // For example, lineCap 1 gives penCap 3.
        setPenCap(getLineCap() == 0 ? 0 : (getLineCap() == 2 ? 2 : 3));
        setDashStyle(ShadingUtil.countDashes(dashes));

        setMiterLimit(miterLimit);
        // The dash array is stored by reference; getDashes returns that same array.
        setDashes(dashes);
        setDashOffset(dashOffset);
        setTransform(translateScale);
    }

    /**
     * Sets the brush.
     *
     * @param fillColor  Color of the fill.
     * @param fillMode   The fill mode.
     * @param linearGrad The linear grad.
     * @param radialGrad The radial grad.
     * @param image      The image.
     * @param transform  The transform.
     */
    public final void setBrush(ArgbColor fillColor, int fillMode,
                               LinearGradientInfo linearGrad, RadialGradientInfo radialGrad, RasterImage image,
                               ContentTransform transform) {
        setFillColor(fillColor.copy());
        // This builds the geometry from the segments recorded so far if it has no points yet. The
        // fill mode goes onto the geometry, not the fillMode field.
        buildGeometry().setFillMode(fillMode);
        setFilled(true);
        setLinearGradient(linearGrad);
        setRadialGradient(radialGrad);
        setImage(image);
        setTransform(transform);
    }

    /**
     * Applies affine transformation to geometry and gradient directions.
     *
     * @param transform The transform.
     */
    public final void applyTransform(Matrix transform) {
        // Only the built geometry and the gradients are transformed, not the segments. If
        // buildGeometry has not run yet, a later call builds the geometry from untransformed
        // segments.
        geometry.transform(transform);

        // Gradient centers and end points move with the geometry; the radii, image and stored
        // transform are left as they are.
        if (this.getRadialGradient() != null) {
            this.getRadialGradient().applyTransform(transform);
        }

        if (this.getLinearGradient() != null) {
            this.getLinearGradient().applyTransform(transform);
        }
    }
}
