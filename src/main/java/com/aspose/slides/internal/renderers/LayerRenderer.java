package com.aspose.slides.internal.renderers;

import com.aspose.slides.internal.pipeline.Renderer;

/**
 * Visitor whose templated rendering always goes to one Renderer.
 *
 * @param <N> the type of the nodes rendered
 * @param <C> the type of the context they are rendered in
 */
public class LayerRenderer<N, C> extends NodeRenderer<N, C> {
    protected final Renderer<N, C> renderer;

    public LayerRenderer(Renderer<N, C> renderer) {
        this.renderer = renderer;
        // The renderer receives this before any subclass constructor has run, so subclass fields
        // are still unset during attach.
        this.renderer.attach(this);
    }

    /** The renderer this layer is attached to. */
    public final Renderer<N, C> getRenderer() {
        return renderer;
    }

    /**
     * Called by the renderer for each node it renders. Does nothing by default.
     */
    public void attach(N layerNode, C context) {
    }

    @Override
    protected final void renderTemplate(N node, C context) {
        renderer.render(node, context);
    }

}
