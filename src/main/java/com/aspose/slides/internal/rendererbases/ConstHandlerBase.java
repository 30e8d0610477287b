/*
 * For a const node, takes the rectangle from the body's pending reference and may adjust its size.
 * In direct mode it draws the rectangle with the target's drawConst; otherwise it passes the
 * rectangle to the subclass.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.ConstNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * Handles const-node rendering.
 */
public abstract class ConstHandlerBase extends ContextRenderer<RenderNode, RenderState> {
    protected ConstHandlerBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    protected abstract void applyToConst(RectangleConverter rect, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        ConstNode constNode = (ConstNode) node;
        RectangleConverter converter = constNode.getBody().getPendingRef().getRect();
        // Without a pending target the rectangle is shrunk by one unit in each dimension.
        if (state.getPending() == null) {
            // For example, a 100 by 50 rectangle becomes 99 by 49.
            converter.setWidth(converter.getWidth() - 1);
            converter.setHeight(converter.getHeight() - 1);
        }

        // Direct mode skips applyToConst and draws on the target itself.
        if (state.isDirect()) {
            state.getTarget().drawConst(converter.getRect());
        } else {
            applyToConst(converter.getRect(), state);
        }
    }
}
