/*
 * Applies a state element's operand matrix, combined with the current transform, to the canvas or
 * the context. The element's mode picks the use: 1 sets the canvas matrix, 2 scales, 3 inverts, 4
 * combines and 5 applies it to the context. The record pipeline reaches this code through
 * dispatch, which forwards to the static render.
 */
package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.StateElement;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.commands.RecordRenderer;
import com.aspose.slides.internal.context.RenderContext;

public class StateModeRenderer extends RecordRenderer {
    public static void render(Element element, RenderContext context) {
        // The cast throws ClassCastException when the element is not a StateElement.
        StateElement p = StateElement.class.cast(element);
        if (p.getOperand() != null) {
            Matrix m = p.getOperand().getMatrix();
            // The context transform (with the context matrix) is combined with the operand matrix
            // before any mode uses it. Mode 0 and unlisted modes leave the canvas unchanged.
            m.multiply(currentTransform(context));
            switch (p.getMode()) {
                case 0:
                    break;
                case 1:
                    context.getCanvas().setMatrix(m);
                    break;
                case 2:
                    context.getCanvas().scale(m);
                    break;
                case 3:
                    context.getCanvas().invert(m);
                    break;
                case 4:
                    context.getCanvas().combine(m);
                    break;
                case 5:
                    context.applyMatrix(m);
                    break;
                default:
                    break;
            }
        } else if (p.getMode() == 5) {
            context.flush();
        }
    }

    @Override
    protected void dispatch(Element element, RenderContext context) {
        render(element, context);
    }
}
