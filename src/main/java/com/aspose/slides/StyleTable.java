package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The formats that shapes' readers make for a presentation (Presentation.getStyleTable): the
 * line formats read for its shapes (ShapeSerializer.applyShapeFormat), each also the line format
 * its shape refers to, kept in the order they were read.
 */
class StyleTable
{
    private final Formats<ILineFormat> lineStyles = new Formats<ILineFormat>();

    /** The line formats read for shapes. */
    final Formats<ILineFormat> getLineStyles()
    {
        return lineStyles;
    }

    /** Formats of one kind, in the order they were added. */
    static final class Formats<T>
    {
        private final List<T> items = new List<T>();

        /** Adds the formats given, in their order. */
        final void addFormats(T[] formats)
        {
            for (T format : formats)
            {
                items.addItem(format);
            }
        }

        final int size()
        {
            return items.size();
        }

        final T get_Item(int index)
        {
            return items.get_Item(index);
        }
    }
}
