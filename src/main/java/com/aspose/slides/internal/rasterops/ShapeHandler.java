/*
 * Renders a shape node by passing its start and end nodes to the inherited applyEffect, in the
 * same way as PathHandler.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.nodes.ShapeNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.RenderStrategy;

public class ShapeHandler extends EffectRenderer {
    public ShapeHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Any node that is not a ShapeNode makes the cast throw ClassCastException.
     */
    @Override
    public void renderNode(RenderNode node, RenderState state) {
        ShapeNode shape = (ShapeNode) node;

        applyEffect(shape.getStartNode(), shape.getEndNode(), state);
    }
}
