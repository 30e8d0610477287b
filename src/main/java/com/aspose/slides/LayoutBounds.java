package com.aspose.slides;

/**
 * A width and a height in layout units: the size a SmartArt is laid out in, the span of a node,
 * or the semi-axes of an ellipse (SmartArtMath.distanceToEllipse). A new instance is 0 by 0.
 */
final class LayoutBounds {
    private final double width;
    private final double height;

    LayoutBounds() {
        this(0.0, 0.0);
    }

    LayoutBounds(double width, double height) {
        this.width = width;
        this.height = height;
    }

    double getWidth() {
        return width;
    }

    double getHeight() {
        return height;
    }

    /**
     * The width, as SmartArtLayout.performLayout gives it to the root node's width constraint
     * (61).
     */
    double getSpacing() {
        return width;
    }

    /**
     * The height, as SmartArtLayout.performLayout gives it to the root node's height constraint
     * (15).
     */
    double getAlignment() {
        return height;
    }

    /** These bounds as a value of their own: a copy with the same width and height. */
    LayoutBounds resolve() {
        return new LayoutBounds(width, height);
    }
}
