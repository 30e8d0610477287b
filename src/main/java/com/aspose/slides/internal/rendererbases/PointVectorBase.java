package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.nodes.PathNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles arc-to nodes: a line from the current position to the start of the arc, then the arc of
 * the body's ellipse as for PointRangeBase; the end of the arc becomes the new position.
 */
public abstract class PointVectorBase extends ContextRenderer<RenderNode, RenderState> {
    protected PointVectorBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /**
     * Called outside direct mode, only when a pending slot exists, with the body's rectangle, the
     * point where the arc starts, the start angle and the forward sweep in degrees.
     */
    protected abstract void applyPointVector(RectangleConverter bounds, PointF2 arcStart, float startAngle, float sweepAngle, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        PathNode arc = (PathNode) node;
        RectangleConverter rect = arc.getBody().getPendingRef().getRect();
        RectangleF bounds = ArcGeometry.toBounds(rect);
        float startAngle = ArcGeometry.angleOf(bounds, arc.getStartNode().getShape().getPoint());
        float sweep = ArcGeometry.angleOf(bounds, arc.getEndNode().getShape().getPoint()) - startAngle;
        if (sweep < 0) {
            sweep += 360.0f;
        }
        PointF2 arcStart = ArcGeometry.pointAt(bounds, startAngle);
        PointF2 arcEnd = ArcGeometry.pointAt(bounds, startAngle + sweep);
        if (state.isDirect()) {
            state.getTarget().drawElement(state.getStartSlot().getNode(), new Slot(arcStart));
            state.getTarget().drawArc(ArcGeometry.build(bounds, arc.getStartNode().getShape().getPoint(),
                    arc.getEndNode().getShape().getPoint(), false), false);
            state.pushDirect(arcEnd);
        } else {
            if (state.getPending() != null) {
                applyPointVector(rect, arcStart, startAngle, sweep, state);
            }
            state.pushPending(arcEnd);
        }
    }
}
