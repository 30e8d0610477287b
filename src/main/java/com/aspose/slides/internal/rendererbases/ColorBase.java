package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.nodes.SegmentNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Handles colour areas: the rectangle spanned from a node's start point to its end point. While a
 * path is recorded the rectangle joins it; otherwise it is handed on as its own closed path.
 */
public abstract class ColorBase extends ContextRenderer<RenderNode, RenderContext> {
    protected ColorBase(RenderStrategy<RenderNode, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderContext context) {
        return !context.isRecordingPath();
    }

    protected abstract void applyColor(LineGeometry geometry, RenderContext context);

    @Override
    public void renderNode(RenderNode node, RenderContext context) {
        SegmentNode area = (SegmentNode) node;
        PointF2 start = area.getStartNode().getShape().getPoint();
        PointF2 end = area.getEndNode().getShape().getPoint();
        LineGeometry geometry = new LineGeometry(context.getPolyFillMode() == 1 ? 0 : 1);
        geometry.addRectangle(new RectangleF(Math.min(start.getX(), end.getX()), Math.min(start.getY(), end.getY()),
                Math.abs(end.getX() - start.getX()), Math.abs(end.getY() - start.getY())));
        if (context.isRecordingPath()) {
            context.getPath().addPath(geometry, false);
        } else {
            applyColor(geometry, context);
        }
    }
}
