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
 * Handles open arc nodes: the arc of the body's ellipse from the ray through the start point to the
 * ray through the end point. The position does not move.
 */
public abstract class PointRangeBase extends ContextRenderer<RenderNode, RenderState> {
    protected PointRangeBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /**
     * Called outside direct mode, only when a pending slot exists, with the body's rectangle, the
     * start angle and the forward sweep in degrees.
     */
    protected abstract void applyPointRangeFor(RectangleConverter bounds, float startAngle, float sweepAngle, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        PathNode arc = (PathNode) node;
        RectangleConverter rect = arc.getBody().getPendingRef().getRect();
        RectangleF bounds = ArcGeometry.toBounds(rect);
        PointF2 start = arc.getStartNode().getShape().getPoint();
        PointF2 end = arc.getEndNode().getShape().getPoint();
        if (state.isDirect()) {
            state.getTarget().drawArc(ArcGeometry.build(bounds, start, end, false), false);
        } else if (state.getPending() != null) {
            float startAngle = ArcGeometry.angleOf(bounds, start);
            float sweep = ArcGeometry.angleOf(bounds, end) - startAngle;
            applyPointRangeFor(rect, startAngle, sweep < 0 ? sweep + 360.0f : sweep, state);
        }
    }
}
