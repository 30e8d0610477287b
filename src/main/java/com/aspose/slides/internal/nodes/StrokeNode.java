package com.aspose.slides.internal.nodes;

/** Strokes its shape with a pen of the given width and height. */
public class StrokeNode extends CanvasNode {
    private final float penWidth;
    private final float penHeight;

    public StrokeNode(Object canvasKey, NodeShape shape, float penWidth, float penHeight) {
        super(canvasKey, shape);
        this.penWidth = penWidth;
        this.penHeight = penHeight;
    }

    public float getPenWidth() {
        return penWidth;
    }

    public float getPenHeight() {
        return penHeight;
    }
}
