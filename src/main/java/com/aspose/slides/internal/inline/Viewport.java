package com.aspose.slides.internal.inline;

import com.aspose.slides.internal.area.Area;

/** A window onto other content (an image or a foreign object), clipped to its own bounds. */
public class Viewport extends InlineItem {
    private Area content;

    public final Area getContent() { return content; }
    public final void setContent(Area value) { content = value; }
}
