package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.PathElement;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.commands.RecordRenderer;
import com.aspose.slides.internal.context.RenderContext;

public class SetStateRenderer extends RecordRenderer {
    public static void render(Element element, RenderContext context) {
        // Any element other than PathElement throws ClassCastException here.
        RectangleF rect = ((PathElement) element).getBounds();
        // The canvas maps the unit square onto the area, combined with the context transform and
        // the context matrix; the area also becomes the context's colour-key area.
        Matrix matrix = new Matrix(rect);
        Matrix transform = currentTransform(context);
        matrix.multiply(transform);
        context.setColorKey(rect);
        context.getCanvas().setMatrix(matrix);
    }

    @Override
    protected void dispatch(Element element, RenderContext context) {
        render(element, context);
    }
}
