package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A math run (m:r) as read from a file: its items in order and the character format its run
 * properties give.
 */
final class MathRunData
{
    private final List<MathNode> items = new List<MathNode>();
    private final PortionFormat format = new PortionFormat();

    final List<MathNode> getItems()
    {
        return items;
    }

    final PortionFormat getFormat()
    {
        return format;
    }
}
