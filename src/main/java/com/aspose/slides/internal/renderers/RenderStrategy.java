package com.aspose.slides.internal.renderers;


/**
 * Covers the three paths a ContextRenderer forwards to: direct, delegated with the renderer, and
 * fallback.
 *
 * @param <N> the type of the nodes rendered
 * @param <C> the type of the context they are rendered in
 */
public abstract class RenderStrategy<N, C> {
    public abstract void renderDirect(N node, C context);

    public abstract void renderDelegated(N node, ContextRenderer<N, C> contextRenderer, C context);

    public abstract void renderFallback(N node, C context);

}
