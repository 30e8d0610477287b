/*
 * Renders a path command node by handing its start and end nodes to the inherited applyEffect,
 * along with the current state.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.nodes.PathCommandNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;

public class PathHandler extends EffectRenderer {
    public PathHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Any node that is not a PathCommandNode makes the cast throw ClassCastException.
     */
    @Override
    public void renderNode(RenderNode node, RenderState state) {
        PathCommandNode command = (PathCommandNode) node;
        applyEffect(command.getStartNode(), command.getEndNode(), state);
    }
}
