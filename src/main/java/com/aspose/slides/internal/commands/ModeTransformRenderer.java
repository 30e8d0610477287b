package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.ModeElement;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.commands.RecordRenderer;
import com.aspose.slides.internal.context.RenderContext;

public class ModeTransformRenderer extends RecordRenderer {
    public static void render(Element element, RenderContext context) {
        ModeElement p = (ModeElement) element;

        // Without a paint, no mode has any effect.
        if (context.getPaintState() != null) {
            Matrix state = currentTransform(context);
            // The paint's matrix is combined with the context transform, as StateModeRenderer does
            // with its operand.
            Matrix matrix = context.getPaintState().getMatrix();
            matrix.multiply(state);

            // Modes 1 to 4 act on the canvas, and mode 5 acts on the context. Mode 0 and other
            // values are ignored.
            switch (p.getMode()) {
                case 0:
                    break;
                case 1:
                    // Mode 1 sets the canvas matrix, as in StateModeRenderer.
                    context.getCanvas().setMatrix(matrix);
                    break;
                case 2:
                    context.getCanvas().scale(matrix);
                    break;
                case 3:
                    context.getCanvas().invert(matrix);
                    break;
                case 4:
                    context.getCanvas().combine(matrix);
                    break;
                case 5:
                    context.applyMatrix(matrix);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void dispatch(Element element, RenderContext context) {
        render(element, context);
    }
}
