package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.MulticastEvent;

/**
 * The placeholder shapes of one slide, in the order they got their placeholders. Shapes of the
 * slides below look up the shape they inherit from here: by index, or by type for placeholders
 * without an index (index with all 32 bits set).
 */
class BasePlaceholderManager
{
    private final List<Shape> shapes = new List<Shape>();
    private BaseSlide owner;

    /**
     * Slides below this one listen here for changes of the paragraphs of these placeholders.
     */
    final MulticastEvent<ParagraphFormat.ParagraphListener> paragraphListeners =
        new MulticastEvent<ParagraphFormat.ParagraphListener>();

    BasePlaceholderManager()
    {
    }

    final BaseSlide getOwner()
    {
        return this.owner;
    }

    final void setOwner(BaseSlide value)
    {
        this.owner = value;
    }

    /**
     * A shape registers once; registering it again changes nothing.
     */
    final void register(Shape shape)
    {
        if (!this.shapes.containsItem(shape))
            this.shapes.addItem(shape);
    }

    final void unregister(Shape shape)
    {
        this.shapes.removeItem(shape);
    }

    /**
     * The first shape whose placeholder has the index of the given one (as unsigned 32 bits), or
     * null.
     */
    final Shape findByIndex(IPlaceholder placeholder)
    {
        long index = placeholder.getIndex() & 0xFFFFFFFFL;
        for (int i = 0; i < this.shapes.size(); i++)
        {
            Shape shape = this.shapes.get_Item(i);
            IPlaceholder own = shape.getPlaceholder();
            if (own != null && (own.getIndex() & 0xFFFFFFFFL) == index)
                return shape;
        }
        return null;
    }

    /**
     * The first shape whose placeholder has the type of the given one, or null.
     */
    final Shape findByType(IPlaceholder placeholder)
    {
        return findByType(placeholder.getType());
    }

    private Shape findByType(byte type)
    {
        for (int i = 0; i < this.shapes.size(); i++)
        {
            Shape shape = this.shapes.get_Item(i);
            IPlaceholder own = shape.getPlaceholder();
            if (own != null && own.getType() == type)
                return shape;
        }
        return null;
    }

    /**
     * Lookup on a master: by the type of the placeholder; when no shape has that type, by the type
     * of the alternative (the slide's own placeholder when the lookup comes through a layout);
     * then by the type the master has for the placeholder's kind: a master holds only a title
     * (0) and a body (1) for the layouts' centred titles (2) and their subtitles (3) and content
     * placeholders (object 8, chart 9, table 10, clip art 11, diagram 12, media 13, picture 15).
     */
    final Shape findMatching(IPlaceholder placeholder, IPlaceholder alternative)
    {
        Shape shape = findByType(placeholder);
        if (shape == null && alternative != null)
            shape = findByType(alternative);
        if (shape == null)
        {
            byte type = placeholder.getType();
            if (type == 2)
                shape = findByType((byte) 0);
            else if (type == 3 || type >= 8 && type <= 13 || type == 15)
                shape = findByType((byte) 1);
        }
        return shape;
    }
}
