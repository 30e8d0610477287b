/*
 * Builds an arc geometry from a path node. The centre of the body's bounds and the node's start
 * and end points give a start angle and a sweep in degrees, and the arc is laid over those bounds.
 * In direct mode the finished geometry goes to the target's drawArc; otherwise it goes to the
 * subclass through applyToPath.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.PathNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Base class for arc angle scenarios that generate arc geometry and render it.
 */
public abstract class ArcAngleBase extends ContextRenderer<RenderNode, RenderState> {
    protected ArcAngleBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    protected abstract void applyToPath(LineGeometry geometry, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        PathNode path = (PathNode) node;
        PointF2 start = path.getStartNode().getShape().getPoint();
        PointF2 end = path.getEndNode().getShape().getPoint();
        RectangleF bounds = path.getBody().getBounds().getRect();

        // Centre of the bounds: for example, x 10 with width 20 gives a centre x of 20.
        PointF2 center = new PointF2(
                bounds.getX() + bounds.getWidth() / 2.0f,
                bounds.getY() + bounds.getHeight() / 2.0f);

        // The y difference is the first atan2 argument and the x difference the second; swapping
        // them changes every arc. The factor turns radians into degrees.
        float startAngle = (float) (MathUtil.atan2(start.getY() - center.getY(), start.getX() - center.getX()) * (180.0 / Math.PI));
        float endAngle = (float) (MathUtil.atan2(end.getY() - center.getY(), end.getX() - center.getX()) * (180.0 / Math.PI));

        // atan2 gives angles from -180 to 180 degrees; adding 360 to negative values puts both
        // angles in the range 0 to 360, so -90 becomes 270.
        if (startAngle < 0) startAngle += 360.0f;
        if (endAngle < 0) endAngle += 360.0f;
        // The sweep runs one way from start to end and is wrapped into 0 to 360: start 270 and end
        // 90 give -180, which becomes 180.
        float sweep = endAngle - startAngle;
        if (sweep < 0) sweep += 360.0f;

        LineGeometry geom = new LineGeometry();
        geom.setArc(bounds.getRect(), startAngle, sweep);
        // The geometry is finished before either consumer receives it.
        geom.finish();

        if (state.isDirect()) {
            state.getTarget().drawArc(geom, false);
        } else {
            applyToPath(geom, state);
        }
    }
}
