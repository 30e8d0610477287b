package com.aspose.slides.internal.renderers;

import com.aspose.slides.internal.nodes.Node;
import com.aspose.slides.internal.nodes.ShapeNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Region;

public class PaintFill {
    /**
     * The node must be a ShapeNode, or the cast throws.
     */
    public static void apply(Node node, RenderContext context) {
        ShapeNode shapeNode = (ShapeNode) node;

        Region region = new Region(shapeNode.getBounds().getRect().toRectangle());
        Matrix matrix = context.getMatrix();
        // Opacity is set on the context matrix before the region is transformed and filled.
        matrix.setOpacity(context.getOpacity());
        region.transform(matrix);
        context.getTarget().fill(region);
    }
}
