package com.aspose.slides.internal.commands;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.elements.Element;

/** Plays one kind of state element of a metafile (transform, state, translation) on a context. */
public abstract class RecordRenderer {
    protected RecordRenderer() {
    }

    /** Plays the element on the context. */
    public final void process(Element element, RenderContext context) {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        if (context == null) {
            throw new ArgumentNullException("context");
        }
        dispatch(element, context);
    }

    protected abstract void dispatch(Element element, RenderContext context);

    /**
     * The context transform followed by the context matrix (when one is set), as one matrix: a
     * point goes through the transform first.
     */
    protected static Matrix currentTransform(RenderContext context) {
        AffineMatrix transform = context.getTransform();
        Matrix result = transform == null ? new Matrix() : GeometryConverter.toDrawingMatrix(transform);
        if (context.getMatrix() != null) {
            result.multiply(context.getMatrix(), Matrix.APPEND);
        }
        return result;
    }
}
