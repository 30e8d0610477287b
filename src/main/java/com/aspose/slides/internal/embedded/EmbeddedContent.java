package com.aspose.slides.internal.embedded;

import com.aspose.slides.internal.geometry.GroupNode;

/**
 * Content of a foreign area that is already drawing: nodes in the area's own coordinates (points,
 * origin at its top left), which the renderer places at the area's position.
 */
public class EmbeddedContent {
    /** The drawing nodes, in a group the size of the area. */
    public final GroupNode elements;

    /** Empty content of the given size in points. */
    public EmbeddedContent(float width, float height) {
        this.elements = new GroupNode(width, height);
    }

    public final float getWidth() {
        return elements.getWidth();
    }

    public final float getHeight() {
        return elements.getHeight();
    }
}
