package com.aspose.slides.internal.nodes;

/**
 * A node painted with the canvas that the render context keeps under the node's canvas key.
 */
public abstract class CanvasNode extends RenderNode {
    private final Object canvasKey;
    private final NodeShape shape;

    protected CanvasNode(Object canvasKey, NodeShape shape) {
        this.canvasKey = canvasKey;
        this.shape = shape;
    }

    public Object getCanvasKey() {
        return canvasKey;
    }

    public NodeShape getShape() {
        return shape;
    }
}
