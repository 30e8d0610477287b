package com.aspose.slides.internal.render;

import com.aspose.slides.internal.measure.Spacing;

/** Where a layout node writes the spacing it produces. */
public interface LayoutTarget {
    /** The position the next item takes, or a negative value when it has none. */
    int getPosition();

    void append(Spacing spacing);
}
