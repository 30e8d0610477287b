package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.PathElement;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.commands.RecordRenderer;
import com.aspose.slides.internal.context.RenderContext;

public class SetStateRenderer extends RecordRenderer {
    public static void render(Element element, RenderContext context) {
        // Any element other than PathElement throws ClassCastException here.
        RectangleConverter rect = ((PathElement) element).getBounds().getRect().toRectangle();
        Matrix matrix = new Matrix(rect.toLong());
        Transform transform = context.getTransform();
        // The current state must be set on the transform before it is multiplied in. Otherwise the
        // canvas matrix would carry the previous state.
        transform.setState(context.getState());
        matrix.multiply(transform);
        context.setColorKey(rect.toLong());
        context.getCanvas().setMatrix(matrix);
    }

    @Override
    protected void dispatch(Element element, RenderContext context) {
        render(element, context);
    }
}
