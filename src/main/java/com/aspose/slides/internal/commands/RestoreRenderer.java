package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.commands.RecordRenderer;
import com.aspose.slides.internal.context.RenderContext;

// restores the graphics state
public class RestoreRenderer extends RecordRenderer {
    public static void restore(RenderContext context) {
        // With no clip state, the current canvas matrix is pushed instead of restored.
        if (context.getClipState() == null) {
            Matrix cl = context.getCanvas().getMatrix();
            context.pushMatrix(cl);
        } else {
            context.getClipState().restoreTo(context.getCanvas());
        }
        // Both branches end by flushing the context and resetting the transform to a new
        // Transform.
        context.flush();
        context.setTransform(new Transform());
    }

    @Override
    protected void dispatch(Element element, RenderContext context) {
        restore(context);
    }
}
