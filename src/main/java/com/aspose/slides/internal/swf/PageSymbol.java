package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.drawing.AffineMatrix;

/**
 * The outline entry that names a page: its parent entry, an optional placement, the page's
 * symbol number (one more than the page index) and the page name.
 */
public class PageSymbol extends OutlineItem2
{
    public PageSymbol(short parentId, AffineMatrix transform, short symbolNumber, String name)
    {
        super(symbolNumber, transform, parentId, name);
    }
}
