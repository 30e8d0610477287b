package com.aspose.slides.internal.render;

import com.aspose.slides.internal.attributes.ScopedGraphics;
import com.aspose.slides.internal.compositing.MaskOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.elements.Layer;
import com.aspose.slides.internal.geometry.RectangleCombiner;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.clipping.ClipState;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Draws a layer's image through its mask onto the target. The target state is saved only after the
 * early exit, so returning there leaves the target untouched.
 */
public class MaskRenderer extends MaskOperation {
    public MaskRenderer(Operation op) {
        super(op);
    }

    @Override
    protected void processLayer(Layer layer, RenderContext context) {
        ImageWrapper target = (ImageWrapper) context.getTarget();
        RectangleConverter rect = layer.getBounds().getRect().toRectangle();
        Matrix matrix = context.getCanvas().getMatrix();
        matrix.setFromLong(rect.toLong());
        if (matrix.isEmptyFor(target)) return;
        // Only the first three layer points are used as the destination. A layer with fewer points
        // throws here.
        PointF[] points = new PointF[]{
                layer.getPoints()[0].toPointF(),
                layer.getPoints()[1].toPointF(),
                layer.getPoints()[2].toPointF()
        };
        RectangleConverter bounds = new RectangleConverter(layer.getX(), layer.getY(), layer.getWidth(), layer.getHeight());
        final Transform matr = layer.getStyle().getTransform();
        Matrix fm = new Matrix(bounds.toLong());
        fm.multiply(matr);
        // bounds is overwritten in place with the transformed rectangle.
        RectangleConverter.fromLong(fm.transformWith(target).toLong()).applyTo(bounds);
        layer.getSurface().getColorSet().getColor();
        Bitmap2 bmp = applyMask(layer.getImage().toBitmap(context.getSource()), layer.getMask().toBitmap(context.getSource()), new PointF(layer.getOffsetX(), layer.getOffsetY()));
        ClipState state = target.saveState();
        target.applyState(context.getState(), 0);
        target.applyCanvas(context.getCanvas(), 0);

        // Clamps the source rectangle to the area of the masked bitmap before drawing.
        RectangleCombiner.intersect(bounds.toLong(), new RectangleConverter(0, 0, bmp.getWidth(), bmp.getHeight())).applyTo(bounds);
        final ScopedGraphics drawOptions = new ScopedGraphics();
        try {
            drawOptions.setMode(3);
            target.setAntiAlias(2);
            target.setCompositing(7);
            target.drawImage(bmp, points, bounds.toLong(), 2, drawOptions);
        } finally {
            drawOptions.dispose();
        }

        // Puts back the state saved before the context state and canvas were applied.
        target.restoreState(state);
    }
}
