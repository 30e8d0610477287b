/*
 * Turns the geometry handed over by PathStrokeRenderer into a TextShape through
 * PathFactory.pathOfShape and appends it as a child of the render context's current node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.rendererbases.PathStrokeRenderer;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class FontPainter extends PathStrokeRenderer {
    public FontPainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void emitPath(LineGeometry geometry, RenderContext context) {
        // The false flag matches the Bezier, curve and line painters; the stroke painters pass
        // true.
        TextShape shape = PathFactory.pathOfShape(geometry, false);
        // The current node must be a ContainerNode, or the cast throws ClassCastException.
        ShapeWriter.writeRun((ContainerNode)context.getCurrentNode(), shape, context);
    }

}
