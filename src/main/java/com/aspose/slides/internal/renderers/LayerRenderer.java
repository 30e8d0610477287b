package com.aspose.slides.internal.renderers;

import com.aspose.slides.internal.nodes.LayerNode;
import com.aspose.slides.internal.nodes.Node;
import com.aspose.slides.internal.pipeline.Renderer;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Visitor whose templated rendering always goes to one Renderer.
 */
public class LayerRenderer extends NodeVisitor {
    protected final Renderer renderer;

    public LayerRenderer(Renderer renderer) {
        this.renderer = renderer;
        // The renderer receives this before any subclass constructor has run, so subclass fields
        // are still unset during attach.
        this.renderer.attach(this);
    }

    public final Renderer getRenderer() {
        return renderer;
    }

    /**
     * Does nothing by default.
     */
    public void attach(LayerNode layerNode, RenderContext context) {
    }

    @Override
    protected final void renderTemplate(Node node, RenderContext context) {
        renderer.render(node, context);
    }

}
