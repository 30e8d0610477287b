package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.commands.RecordRenderer;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Restores the canvas state: the first restore keeps the canvas matrix, later ones put it back.
 * Every restore then ends the matrix applied to the context and resets the context transform.
 */
public class RestoreRenderer extends RecordRenderer {
    public static void restore(RenderContext context) {
        // With no clip state, the current canvas matrix is pushed instead of restored.
        if (context.getClipState() == null) {
            Matrix cl = context.getCanvas().getMatrix();
            context.pushMatrix(cl);
        } else {
            context.getClipState().restoreTo(context.getCanvas());
        }
        // Both branches end by flushing the context and resetting the transform to identity.
        context.flush();
        context.setTransform(new AffineMatrix());
    }

    @Override
    protected void dispatch(Element element, RenderContext context) {
        restore(context);
    }
}
