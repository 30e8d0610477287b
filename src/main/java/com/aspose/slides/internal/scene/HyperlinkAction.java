package com.aspose.slides.internal.scene;

import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The link a rendered text line or shape carries: the area it covers, where it leads and its
 * tooltip. It is the link key the scene nodes take (GlyphKey), made from the three kinds of
 * target a hyperlink has: an address, a slide index, or a numbered jump (next, previous, first,
 * last slide and the like).
 */
public class HyperlinkAction extends GlyphKey {
    /** A link to an address (kind 0) over bounds. */
    public HyperlinkAction(RectangleF bounds, String url, String tooltip) {
        super(bounds, url, tooltip);
    }

    /** A jump of the given kind over bounds, such as to the next or the last slide. */
    public HyperlinkAction(int kind, RectangleF bounds, String tooltip) {
        super(kind, bounds, tooltip);
    }

    /** A link to the slide with the given zero-based index (kind 7) over bounds. */
    public HyperlinkAction(RectangleF bounds, int slideIndex, String tooltip) {
        super(bounds, slideIndex, tooltip);
    }
}
