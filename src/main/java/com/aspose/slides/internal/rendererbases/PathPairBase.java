package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.nodes.DrawNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles draw nodes: the current path is drawn as it stands (left open) and the node's end point
 * becomes the new position.
 */
public abstract class PathPairBase extends ContextRenderer<RenderNode, RenderState> {
    protected PathPairBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /** Called outside direct mode for every draw node. */
    protected abstract void applyDrawNode(DrawNode node, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        DrawNode drawNode = (DrawNode) node;
        if (state.isDirect()) {
            LineGeometry path = state.getGeometry();
            if (path != null) {
                state.getTarget().drawPath(path, false);
            }
            state.pushDirect(drawNode.getEndNode().getShape());
        } else {
            applyDrawNode(drawNode, state);
            state.pushPending(drawNode.getEndNode().getShape());
        }
    }
}
