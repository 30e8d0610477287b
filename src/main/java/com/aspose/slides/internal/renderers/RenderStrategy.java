package com.aspose.slides.internal.renderers;

import com.aspose.slides.internal.nodes.Node;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Covers the three paths a ContextRenderer forwards to: direct, delegated with the renderer, and
 * fallback.
 */
public abstract class RenderStrategy {
    public abstract void renderDirect(Node node, RenderContext context);

    public abstract void renderDelegated(Node node, ContextRenderer contextRenderer, RenderContext context);

    public abstract void renderFallback(Node node, RenderContext context);

}
