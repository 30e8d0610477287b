package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imaging.ImageEntry;
import com.aspose.slides.internal.imaging.ImageKey;

import java.util.ArrayDeque;

/**
 * The context of one render: the slide being drawn, the cache of images made for it, and the
 * render settings. It also carries the state that changes while the shapes are drawn: the shape
 * order, the shapes being drawn, the hyperlink and the bounds of the current shape.
 * The image cache belongs to the caller, which disposes the images that the presentation's own
 * cache does not keep once the render is done.
 */
class FormatContext
{
    /**
     * The shapes being drawn, innermost first: a group enters each child before drawing it and
     * exits it after.
     */
    static final class RenderStack
    {
        private final ArrayDeque<Shape> shapes = new ArrayDeque<Shape>();

        final void enter(Shape shape)
        {
            shapes.push(shape);
        }

        final void exit(Shape shape)
        {
            shapes.removeFirstOccurrence(shape);
        }
    }

    private final IBaseSlide slide;
    private final LruCache<ImageKey, ImageEntry> imageCache;
    private final RenderSettings settings;
    private final RenderStack renderStack = new RenderStack();
    private ShapeOrder shapeOrder = DefaultShapeOrder.INSTANCE;
    private IHyperlink hyperlinkClick;
    private RectangleF bounds;

    FormatContext(IBaseSlide slide, LruCache<ImageKey, ImageEntry> imageCache, RenderSettings settings)
    {
        this.slide = slide;
        this.imageCache = imageCache;
        this.settings = settings;
    }

    final IBaseSlide getSlide()
    {
        return slide;
    }

    final RenderSettings getSettings()
    {
        return settings;
    }

    final LruCache<ImageKey, ImageEntry> getImageCache()
    {
        return imageCache;
    }

    /**
     * The resolution pictures are prepared at, from the render settings.
     */
    final int getDpi()
    {
        return settings.dpi;
    }

    /**
     * The key under which the cache holds this very image, or null when the image did not come
     * from the cache.
     */
    final ImageKey getImageKey(ImageSource image)
    {
        for (KeyValuePair<ImageKey, ImageEntry> entry : imageCache.entries())
        {
            if (image != null && entry.getValue().getImage() == image)
            {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Decides which shapes of a group are drawn; every shape until a caller sets another order.
     */
    final ShapeOrder getShapeOrder()
    {
        return shapeOrder;
    }

    final void setShapeOrder(ShapeOrder value)
    {
        shapeOrder = value;
    }

    final RenderStack getRenderStack()
    {
        return renderStack;
    }

    /**
     * The hyperlink of the shape being drawn, or null.
     */
    final IHyperlink getHyperlinkClick()
    {
        return hyperlinkClick;
    }

    final void setHyperlinkClick(IHyperlink value)
    {
        hyperlinkClick = value;
    }

    /**
     * The bounds of the shape whose text is being drawn, in the shape's own space.
     */
    final void setBounds(RectangleF value)
    {
        bounds = value;
    }
}
