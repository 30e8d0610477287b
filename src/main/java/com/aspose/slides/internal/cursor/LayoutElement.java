package com.aspose.slides.internal.cursor;

/** An element of a layout list; it wraps the laid-out item. */
public interface LayoutElement {
    Object getValue();
}
