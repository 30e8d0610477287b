package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Header and footer placeholders of one slide: date (type 4), slide number (5), footer (6) and
 * header (7). A placeholder is visible when the slide has a shape with it; hiding removes those
 * shapes and showing adds the placeholder when it is missing.
 */
public abstract class BaseSlideHeaderFooterManager
{
    private final BaseSlide slide;

    BaseSlideHeaderFooterManager(BaseSlide slide)
    {
        this.slide = slide;
    }

    /**
     * True for the placeholder types such a manager handles: date (4), slide number (5), footer
     * (6) and header (7).
     */
    static boolean isStandardType(byte placeholderType)
    {
        return placeholderType >= 4 && placeholderType <= 7;
    }

    final BaseSlide getManagedSlide()
    {
        return this.slide;
    }

    /**
     * Adds the placeholder of the type to the slide when it has none.
     */
    abstract void layoutPlaceholder(byte placeholderType);

    /**
     * The slide's shapes whose placeholder has the type, in shape order.
     */
    final List<Shape> findPlaceholderShapes(byte placeholderType)
    {
        List<Shape> result = new List<Shape>();
        Iterator iterator = this.slide.getShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Shape shape = (Shape) iterator.next();
                IPlaceholder placeholder = shape.getPlaceholder();
                if (placeholder != null && placeholder.getType() == placeholderType)
                    result.addItem(shape);
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return result;
    }

    final boolean isPlaceholderPresent(byte placeholderType)
    {
        return findPlaceholderShapes(placeholderType).size() > 0;
    }

    /**
     * Showing adds the placeholder when it is missing; hiding removes every shape with it.
     */
    final void setPlaceholderVisibility(byte placeholderType, boolean visible)
    {
        if (visible)
        {
            layoutPlaceholder(placeholderType);
            return;
        }
        List<Shape> shapes = findPlaceholderShapes(placeholderType);
        for (int i = 0; i < shapes.size(); i++)
            this.slide.getShapes().remove(shapes.get_Item(i));
    }

    /**
     * Puts the text into every placeholder shape of the type that holds text. For the date
     * (isDateAndTime) the text is shown as it is, instead of a date that updates.
     */
    final void setPlaceholderText(byte placeholderType, String text, boolean isDateAndTime)
    {
        List<Shape> shapes = findPlaceholderShapes(placeholderType);
        for (int i = 0; i < shapes.size(); i++)
        {
            Shape shape = shapes.get_Item(i);
            if (TypeChecker.isInstanceOf(shape, AutoShape.class) && ((AutoShape) shape).getTextFrame() != null)
                ((AutoShape) shape).getTextFrame().setText(text);
        }
    }

    // The same operations under the names the notes and layout managers use.

    final boolean hasPlaceholder(byte placeholderType)
    {
        return isPlaceholderPresent(placeholderType);
    }

    final void applyText(byte placeholderType, String text, boolean isDateAndTime)
    {
        setPlaceholderText(placeholderType, text, isDateAndTime);
    }

    final void applyVisibility(byte placeholderType, boolean visible)
    {
        setPlaceholderVisibility(placeholderType, visible);
    }

    /**
     * Adds a copy of the source slide's placeholder shape of the type, when this slide has none
     * and the source has one. Slides take these placeholders from their layout, layouts from their
     * master, notes slides from the notes master.
     */
    final void copyPlaceholderFrom(BaseSlide source, byte placeholderType)
    {
        if (source == null || isPlaceholderPresent(placeholderType))
            return;
        Iterator iterator = source.getShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Shape sourceShape = (Shape) iterator.next();
                IPlaceholder placeholder = sourceShape.getPlaceholder();
                if (placeholder != null && placeholder.getType() == placeholderType)
                {
                    Shape copy = (Shape) this.slide.getShapes().addClone(sourceShape);
                    copy.addPlaceholder(placeholder);
                    return;
                }
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
