package com.aspose.slides.internal.renderers;

/**
 * Renders one node in three steps: {@link #renderAlternate} prepares (saves the state the node
 * may change), {@link #renderTemplate} draws it, and {@link #renderDefault} puts the state back,
 * even when drawing throws.
 *
 * @param <N> the type of the nodes rendered
 * @param <C> the type of the context they are rendered in
 */
public abstract class NodeRenderer<N, C> {
    public void render(N node, C context) {
        renderAlternate(node, context);
        try {
            renderTemplate(node, context);
        } finally {
            renderDefault(node, context);
        }
    }

    /** Puts back what {@link #renderAlternate} saved; nothing by default. */
    protected void renderDefault(N node, C context) {
    }

    /** Prepares the context for the node; nothing by default. */
    protected void renderAlternate(N node, C context) {
    }

    /** Draws the node. */
    protected abstract void renderTemplate(N node, C context);
}
