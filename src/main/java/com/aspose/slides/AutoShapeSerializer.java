package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapeBase;
import com.aspose.slides.internal.odf.ShapeParser;

/**
 * Reads and writes the auto shapes of a chart's drawing (cdr:sp, the user shapes of a chart)
 * through the shape reading of PptxPresentationLoader and the shape writing of
 * PptxPresentationWriter: geometry, frame, name, style, fill and outline, and text. A chart
 * drawing's shape holds no placeholder.
 */
class AutoShapeSerializer
{
    private AutoShapeSerializer()
    {
    }

    /** Reads a chart drawing's shape into an auto shape that stands in its collection already. */
    static void readShape(AutoShape shape, ShapeBase element, LayoutRenderer renderer)
    {
        PptxPresentationLoader.readShape(shape, element, ((ShapeParser) element).getTextBody(), null,
            renderer.getReadContext());
    }

    /** Writes the auto shape into a chart drawing's shape, under the next id of the id context. */
    static void writeShape(IAutoShape shape, ShapeBase element, ThemeContext context, IdContext ids)
    {
        PptxPresentationWriter writer = new PptxPresentationWriter(context.getSerializationContext());
        writer.writeAutoShape((AutoShape) shape, element, ((ShapeParser) element).getTextBodyFactory(), ids.nextId());
    }
}
