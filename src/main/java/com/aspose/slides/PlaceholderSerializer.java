package com.aspose.slides;

import com.aspose.slides.internal.odf.PhElement;

/**
 * Moves a shape's placeholder between the shape and the placeholder element (p:ph) of its
 * application non-visual properties (p:nvPr): its type, named as PptxPresentationLoader reads
 * it, and its index.
 */
class PlaceholderSerializer
{
    private PlaceholderSerializer()
    {
    }

    /**
     * Adds a p:ph for a shape that is a placeholder: its type, and its index unless it has none
     * (0xFFFFFFFF, what the loader takes a missing idx for). A shape that is none gets no element.
     */
    static void writePlaceholder(IShape shape, PhElement.Factory phAdder)
    {
        IPlaceholder placeholder = shape.getPlaceholder();
        if (placeholder == null)
        {
            return;
        }
        PhElement element = phAdder.invoke();
        element.setType(PptxPresentationLoader.PLACEHOLDER_TYPES[placeholder.getType()]);
        if (placeholder.getIndex() != 0xFFFFFFFFL)
        {
            element.setIndex(Long.toString(placeholder.getIndex()));
        }
    }

    /**
     * Makes the shape the placeholder p:ph gives (none when null), as the loader does. The
     * shape's frame is left as it stands: its reader takes it from its own shape properties.
     */
    static void readPlaceholder(IShape shape, PhElement placeholder, LayoutRenderer renderer)
    {
        PptxPresentationLoader.readPlaceholder((Shape) shape, placeholder, true);
    }
}
