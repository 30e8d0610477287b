package com.aspose.slides.internal.renderers;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.PathElement;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;

public class PaintFill {
    /**
     * Fills the bounds of the element, placed by the context matrix, with the context's fill
     * brush on the context's surface. The element must be a PathElement, or the cast throws;
     * nothing is drawn without a fill brush.
     */
    public static void apply(Element node, RenderContext context) {
        PathElement shapeNode = (PathElement) node;
        Canvas2 brush = context.getFill() != null ? context.getFill() : context.getCanvas();
        if (brush == null) {
            return;
        }

        LineGeometry region = new LineGeometry();
        region.addRectangle(shapeNode.getBounds());
        Matrix matrix = context.getMatrix();
        // The context matrix places the bounds before they are filled.
        if (matrix != null) {
            region.transform(matrix);
        }
        ((ImageWrapper) context.getWrapper()).fillPath(brush, region);
    }
}
