/*
 * Closes and draws the state's current path when rendering directly, or passes the context node to
 * a subclass otherwise. Either way, the node's shape becomes the next position. canRender admits
 * only non-direct states, while renderNode still checks the mode itself.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.nodes.RenderContext;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles the nodes that close the current path and draw it; the node's point becomes the new
 * position.
 */
public abstract class ConstPointHandlerBase extends ContextRenderer<RenderNode, RenderState> {
    protected ConstPointHandlerBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /** Called outside direct mode for every context node. */
    protected abstract void applyContext(RenderContext context, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        RenderContext context = (RenderContext) node;
        // In direct mode the work happens on the target at once. With no geometry nothing is
        // drawn, but the position still moves.
        if (state.isDirect()) {
            LineGeometry path = state.getGeometry();
            if (path != null) {
                // The path is closed before drawing, so its last point is joined back to its
                // first.
                path.close();
                state.getTarget().drawPath(path, true);
            }
            state.pushDirect(context.getShape());
        } else {
            // applyContext is called before the node's shape is pushed as the pending position, so
            // the subclass runs while the earlier position is still current.
            applyContext(context, state);
            state.pushPending(context.getShape());
        }
    }
}
