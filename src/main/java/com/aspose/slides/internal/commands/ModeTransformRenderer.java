package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.util.GraphicsHelper;
import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.ModeElement;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.commands.RecordRenderer;
import com.aspose.slides.internal.context.RenderContext;

public class ModeTransformRenderer extends RecordRenderer {
    public static void render(Element element, RenderContext context) {
        ModeElement p = (ModeElement) element;

        // Without a paint, no mode has any effect.
        if (context.getPaint() != null) {
            Transform state = context.getTransform();
            // The state is set before createWithState reads the transform.
            state.setState(context.getState());
            Matrix matrix = GraphicsHelper.createWithState(context.getPaint(), state);

            // Modes 2 to 4 act on the canvas, and modes 1 and 5 act on the context. Mode 0 and
            // other values are ignored.
            switch ((int) p.getMode()) {
                case 0:
                    break;
                case 1:
                    // Unlike mode 5, mode 1 passes the matrix through assignOrCopy with the paint
                    // source before applying it.
                    context.applyMatrix(GraphicsHelper.assignOrCopy(ImageWrapper.wrap(context.getPaintSource()), context.getCanvas(), matrix));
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
