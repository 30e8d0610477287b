package com.aspose.slides.internal.render;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.markup.AttributeName;

/**
 * The area of one page as a renderer starts it: its size in thousandths of a point, its number in
 * the document, its horizontal origin and the metadata attached to it.
 */
public class PageArea {
    private final int width;
    private final int height;
    private final int position;
    private final int xPosition;
    private final Dictionary<AttributeName, String> metadata;

    public PageArea(int width, int height, int position, int xPosition, Dictionary<AttributeName, String> metadata) {
        this.width = width;
        this.height = height;
        this.position = position;
        this.xPosition = xPosition;
        this.metadata = metadata != null ? metadata : new Dictionary<AttributeName, String>();
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getPosition() {
        return position;
    }

    public final int getXPosition() {
        return xPosition;
    }

    public final Dictionary<AttributeName, String> getMetadata() {
        return metadata;
    }
}
