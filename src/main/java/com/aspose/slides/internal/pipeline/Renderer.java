package com.aspose.slides.internal.pipeline;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.handlers.HandlerTable;
import com.aspose.slides.internal.renderers.LayerRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays nodes onto the layers attached to it: each node rendered is handed to every layer in the
 * order they were attached. The record handlers that layers use for nested records are kept here
 * by record type.
 *
 * @param <N> the type of the nodes rendered
 * @param <C> the type of the context they are rendered in
 */
public class Renderer<N, C> {
    private final List<LayerRenderer<N, C>> layers = new ArrayList<LayerRenderer<N, C>>();
    private final HandlerTable handlers;

    public Renderer() {
        this(new HandlerTable());
    }

    public Renderer(HandlerTable handlers) {
        if (handlers == null) {
            throw new ArgumentNullException("handlers");
        }
        this.handlers = handlers;
    }

    /** The handlers of nested records by their type. */
    public HandlerTable getHandlers() {
        return handlers;
    }

    /** Adds a layer; attaching the same layer twice has no further effect. */
    public void attach(LayerRenderer<N, C> layer) {
        if (layer == null) {
            throw new ArgumentNullException("layer");
        }
        if (!layers.contains(layer)) {
            layers.add(layer);
        }
    }

    /** Hands the node to every attached layer. */
    public void render(N node, C context) {
        // A copy, so that a layer attaching another one while rendering does not disturb the walk.
        for (LayerRenderer<N, C> layer : new ArrayList<LayerRenderer<N, C>>(layers)) {
            layer.attach(node, context);
        }
    }
}
