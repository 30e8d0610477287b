package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.nodes.PathNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Handles chord nodes: the arc of the body's ellipse from the ray through the start point to the
 * ray through the end point, closed by the straight line between its ends. While a path is
 * recorded the chord joins it; otherwise it is handed on.
 */
public abstract class LineBase extends ContextRenderer<RenderNode, RenderContext> {
    protected LineBase(RenderStrategy<RenderNode, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderContext context) {
        return !context.isRecordingPath();
    }

    protected abstract void applyLine(LineGeometry geometry, RenderContext context);

    @Override
    public void renderNode(RenderNode node, RenderContext context) {
        PathNode chord = (PathNode) node;
        RectangleF bounds = chord.getBody().getBounds();
        LineGeometry geometry = ArcGeometry.build(bounds, chord.getStartNode().getShape().getPoint(),
                chord.getEndNode().getShape().getPoint(), false);
        geometry.close();
        if (context.isRecordingPath()) {
            context.getPath().addPath(geometry, false);
        } else {
            applyLine(geometry, context);
        }
    }
}
