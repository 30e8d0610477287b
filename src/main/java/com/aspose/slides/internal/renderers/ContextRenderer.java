package com.aspose.slides.internal.renderers;

import com.aspose.slides.internal.nodes.Node;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Visitor that forwards each rendering hook to a RenderStrategy.
 */
public abstract class ContextRenderer extends NodeVisitor {
    public final RenderStrategy strategy;

    protected ContextRenderer(RenderStrategy renderStrategy) {
        this.strategy = renderStrategy;
    }

    public abstract boolean canRender(Node node, RenderContext context);

    @Override
    protected void renderDefault(Node node, RenderContext context) {
        strategy.renderFallback(node, context);
    }

    @Override
    protected void renderAlternate(Node node, RenderContext context) {
        strategy.renderDirect(node, context);
    }

    /**
     * Final, so the strategy always receives this renderer for delegated drawing.
     */
    @Override
    protected final void renderTemplate(Node node, RenderContext context) {
        strategy.renderDelegated(node, this, context);
    }

    /**
     * Subclasses draw a single node here. canRender is a separate query.
     */
    public abstract void renderNode(Node node, RenderContext context);

}
