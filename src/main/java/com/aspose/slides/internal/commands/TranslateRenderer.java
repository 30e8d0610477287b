package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.TransformElement;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.commands.RecordRenderer;
import com.aspose.slides.internal.context.RenderContext;

public class TranslateRenderer extends RecordRenderer {
    public static void render(Element element, RenderContext context) {
        TransformElement p = (TransformElement) element;
        Matrix state = currentTransform(context);
        // The offset goes through the linear part of the state only: x' = x*e0 + y*e2, y' = x*e1 +
        // y*e3. For example, point (2,3) with elements 1,0,0,1 translates by (2,3).
        // The translation acts before the canvas matrix, as a translate of the canvas does.
        context.getCanvas().scale(Matrix.createTranslation(p.getPoint().getX() * state.getElements()[0] + p.getPoint().getY() * state.getElements()[2],
                p.getPoint().getY() * state.getElements()[3] + p.getPoint().getX() * state.getElements()[1]));
    }

    @Override
    protected void dispatch(Element element, RenderContext context) {
        render(element, context);
    }
}
