package com.aspose.slides.internal.areageometry;

import com.aspose.slides.internal.geometry.GroupNode;

/**
 * Completes a rendered page once its link rectangles are in place: every shape that carries a
 * link key is replaced by a segment whose bounds hold the key merged with the shape's area (see
 * ChildRestorer), so writers find the links as segments of the page.
 */
public class PageFiller {
    public final void fill(GroupNode page) {
        new ChildRestorer().visit(page);
    }
}
