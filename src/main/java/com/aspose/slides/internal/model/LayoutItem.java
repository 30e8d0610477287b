package com.aspose.slides.internal.model;

import com.aspose.slides.internal.cursor.LayoutElement;

/** A laid-out item with the method that placed it; as a layout element its value is itself. */
public class LayoutItem implements LayoutElement {
    private LayoutMethod method;

    public LayoutItem() {
    }

    public LayoutItem(LayoutMethod method) {
        this.method = method;
    }

    public final LayoutMethod getMethod() {
        return method;
    }

    public final void setMethod(LayoutMethod value) {
        method = value;
    }

    @Override
    public Object getValue() {
        return this;
    }
}
