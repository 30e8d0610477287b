package com.aspose.slides.internal.renderers;


/**
 * Visitor that forwards each rendering hook to a RenderStrategy.
 *
 * @param <N> the type of the nodes rendered
 * @param <C> the type of the context they are rendered in
 */
public abstract class ContextRenderer<N, C> extends NodeRenderer<N, C> {
    public final RenderStrategy<N, C> strategy;

    protected ContextRenderer(RenderStrategy<N, C> renderStrategy) {
        this.strategy = renderStrategy;
    }

    public abstract boolean canRender(N node, C context);

    @Override
    protected void renderDefault(N node, C context) {
        strategy.renderFallback(node, context);
    }

    @Override
    protected void renderAlternate(N node, C context) {
        strategy.renderDirect(node, context);
    }

    /**
     * Final, so the strategy always receives this renderer for delegated drawing.
     */
    @Override
    protected final void renderTemplate(N node, C context) {
        strategy.renderDelegated(node, this, context);
    }

    /**
     * Subclasses draw a single node here. canRender is a separate query.
     */
    public abstract void renderNode(N node, C context);

}
