package com.aspose.slides.internal.inline;

/** An area holding content of another vocabulary; content is that object. */
public class ForeignArea extends InlineItem {
    public Object content;

    public ForeignArea(Object content) {
        this.content = content;
    }
}
