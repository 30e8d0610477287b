package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.FillNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Handles fill nodes, which paint their fill area with the canvas kept under their key. Hidden contexts draw nothing.
 */
public abstract class FillBase extends ContextRenderer<RenderNode, RenderContext> {
    protected FillBase(RenderStrategy<RenderNode, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderContext context) {
        return !context.isHidden();
    }

    protected abstract void applyFill(FillNode node, RenderContext context);

    @Override
    public void renderNode(RenderNode node, RenderContext context) {
        applyFill((FillNode) node, context);
    }
}
