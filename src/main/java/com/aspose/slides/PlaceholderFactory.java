package com.aspose.slides;

/**
 * Adds the header and footer placeholders (date, slide number, footer, and the header of notes
 * and handout masters) to a master: an auto shape with the given name, an empty text frame and a
 * placeholder of the type, without an index, so that layouts and slides find it by its type. The
 * caller places the shape.
 */
final class PlaceholderFactory
{
    private PlaceholderFactory()
    {
    }

    static AutoShape addDatePlaceholder(BaseSlide slide, String name)
    {
        return addPlaceholder(slide, name, (byte) 4);
    }

    static AutoShape addSlideNumberPlaceholder(BaseSlide slide, String name)
    {
        return addPlaceholder(slide, name, (byte) 5);
    }

    static AutoShape addFooterPlaceholder(BaseSlide slide, String name)
    {
        return addPlaceholder(slide, name, (byte) 6);
    }

    static AutoShape addHeaderPlaceholder(BaseSlide slide, String name)
    {
        return addPlaceholder(slide, name, (byte) 7);
    }

    private static AutoShape addPlaceholder(BaseSlide slide, String name, byte placeholderType)
    {
        AutoShape shape = ((ShapeCollection) slide.getShapes()).createAutoShape();
        shape.initialize();
        shape.setAlternativeText("");
        shape.setName(name);
        // Orientation and size 0; the index with all 32 bits set means "no index".
        shape.createPlaceholder(placeholderType, (byte) 0, (byte) 0, 0xFFFFFFFFL, false);
        shape.getAutoShapeLock().setGroupingLocked(true);
        shape.addTextFrame("");
        return shape;
    }
}
