package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.MaskOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.ColorSource;
import com.aspose.slides.internal.elements.Layer;
import com.aspose.slides.internal.geometry.RectangleCombiner;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.IntPoint;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.imaging.RenderOptions;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Draws a layer's image through its mask onto the target, into the parallelogram of the layer's
 * first three points (upper-left, upper-right and lower-left corner of the source area). The
 * target state is saved only after the early exit, so returning there leaves the target untouched.
 */
public class MaskRenderer extends MaskOperation {
    public MaskRenderer(Operation op) {
        super(op);
    }

    @Override
    protected void processLayer(Layer layer, RenderContext context) {
        ImageWrapper target = (ImageWrapper) context.getWrapper();
        RectangleF rect = layer.getBounds();
        Region visible = new Region(rect);
        Matrix matrix = context.getMatrix();
        if (matrix != null) {
            visible.transform(matrix);
        }
        // Nothing is drawn when the layer's bounds cover no area.
        if (visible.getBounds(target).isEmpty()) return;
        // Only the first three layer points are used as the destination. A layer with fewer points
        // throws here.
        PointF2[] points = new PointF2[]{
                layer.getPoints()[0],
                layer.getPoints()[1],
                layer.getPoints()[2]
        };
        RectangleConverter bounds = new RectangleConverter(layer.getX(), layer.getY(), layer.getWidth(), layer.getHeight());
        if (bounds.getWidth() == 0 || bounds.getHeight() == 0) return;
        final Matrix matr = layer.getTransform();
        Transform fm = new Transform(RectangleF.fromConverter(bounds));
        fm.setMatrix(matr);
        // bounds is overwritten in place with the transformed rectangle.
        RectangleConverter.round(fm.transformRect(target)).copyTo(bounds);
        Bitmap2 bmp = new Bitmap2(toBitmap(layer.getImage()));
        if (layer.getMask() != null) {
            // The mask's corner (offset) lines up with the corner of the source area.
            bmp = applyMask(bmp, toBitmap(layer.getMask()), new IntPoint(layer.getOffsetX() - layer.getX(), layer.getOffsetY() - layer.getY()));
        }
        ColorSource state = PathFill.saveState(target);
        int oldInterpolation = target.getInterpolationMode();
        int oldCompositing = target.getCompositingMode();

        // Clamps the source rectangle to the area of the masked bitmap before drawing.
        RectangleCombiner.intersect(RectangleF.fromConverter(bounds), new RectangleConverter(0, 0, bmp.getWidth(), bmp.getHeight())).copyTo(bounds);
        final RenderOptions drawOptions = new RenderOptions();
        try {
            drawOptions.setMode(3);
            target.setInterpolationMode(2);
            target.setCompositingMode(ImageWrapper.COMPOSITING_SOURCE_OVER);
            if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
                // The world transform takes the source area onto the parallelogram.
                target.multiplyTransform(toParallelogram(RectangleF.fromConverter(bounds), points), Matrix.PREPEND);
                target.drawImage(bmp, RectangleF.fromConverter(bounds), RectangleF.fromConverter(bounds), 2);
            }
        } finally {
            drawOptions.dispose();
            target.setInterpolationMode(oldInterpolation);
            target.setCompositingMode(oldCompositing);
            // Puts back the transform and clip saved before drawing.
            PathFill.restoreState(target, state);
        }
    }

    /**
     * The matrix that maps the corners of rect onto the points: upper-left to points[0],
     * upper-right to points[1] and lower-left to points[2].
     */
    static Matrix toParallelogram(RectangleF rect, PointF2[] points) {
        float m11 = (points[1].getX() - points[0].getX()) / rect.getWidth();
        float m12 = (points[1].getY() - points[0].getY()) / rect.getWidth();
        float m21 = (points[2].getX() - points[0].getX()) / rect.getHeight();
        float m22 = (points[2].getY() - points[0].getY()) / rect.getHeight();
        float dx = points[0].getX() - m11 * rect.getX() - m21 * rect.getY();
        float dy = points[0].getY() - m12 * rect.getX() - m22 * rect.getY();
        return new Matrix(m11, m12, m21, m22, dx, dy);
    }
}
