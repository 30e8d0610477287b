package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.StrokeNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Handles stroke nodes, which paint their outline, grown by the pen size, with the canvas kept under their key. Hidden contexts draw nothing.
 */
public abstract class StrokeBase extends ContextRenderer<RenderNode, RenderContext> {
    protected StrokeBase(RenderStrategy<RenderNode, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderContext context) {
        return !context.isHidden();
    }

    protected abstract void applyStroke(StrokeNode node, RenderContext context);

    @Override
    public void renderNode(RenderNode node, RenderContext context) {
        applyStroke((StrokeNode) node, context);
    }
}
