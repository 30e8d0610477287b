package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.nodes.PathNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles pie nodes: the arc of the body's ellipse from the ray through the start point to the ray
 * through the end point, closed through the centre.
 */
public abstract class BrushAngleBase extends ContextRenderer<RenderNode, RenderState> {
    protected BrushAngleBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /**
     * Called outside direct mode with the body's rectangle, the start angle and the forward sweep in
     * degrees.
     */
    protected abstract void applyPointRange(RectangleConverter bounds, float startAngle, float sweepAngle, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        PathNode pie = (PathNode) node;
        RectangleConverter rect = pie.getBody().getPendingRef().getRect();
        RectangleF bounds = ArcGeometry.toBounds(rect);
        PointF2 start = pie.getStartNode().getShape().getPoint();
        PointF2 end = pie.getEndNode().getShape().getPoint();
        if (state.isDirect()) {
            state.getTarget().drawPath(ArcGeometry.build(bounds, start, end, true), true);
        } else {
            float startAngle = ArcGeometry.angleOf(bounds, start);
            float sweep = ArcGeometry.angleOf(bounds, end) - startAngle;
            applyPointRange(rect, startAngle, sweep < 0 ? sweep + 360.0f : sweep, state);
        }
    }
}
