package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;

/**
 * The size of the slides of a presentation. It is kept as in the file, in EMU (12700 to a point),
 * with its type (a SlideSizeType value); getSize gives it in points. A new presentation's slides
 * are 720 by 540 points (10 by 7.5 inches), the on-screen show (type 0).
 */
public class SlideSize implements ISlideSize
{
    /**
     * The size type (a SlideSizeType value).
     */
    int type;

    /**
     * The width in EMU.
     */
    long width = 9144000L;

    /**
     * The height in EMU.
     */
    long height = 6858000L;

    SlideSize()
    {
    }

    /**
     * The width and height in points.
     */
    @Override
    public final SizeF getSize()
    {
        return new SizeF(width / 12700f, height / 12700f);
    }

    /**
     * Changes the width and height, given in points.
     */
    public final void setSize(float widthPoints, float heightPoints)
    {
        width = Math.round(widthPoints * 12700.0);
        height = Math.round(heightPoints * 12700.0);
    }

    final int getType()
    {
        return type;
    }

    final void setType(int value)
    {
        type = value;
    }

    /**
     * Landscape (0) when the slide is at least as wide as it is tall, otherwise portrait (1).
     */
    @Override
    public final int getOrientation()
    {
        return width >= height ? 0 : 1;
    }

    /**
     * The same size as getSize.
     */
    final SizeF getSizeF()
    {
        return getSize();
    }

    /**
     * The same size as getSize.
     */
    final SizeF getDimensions()
    {
        return getSize();
    }

    /**
     * The same size as getSize.
     */
    final SizeF getInternalSize()
    {
        return getSize();
    }

    /**
     * The same size as getSize.
     */
    final SizeF getRawSize()
    {
        return getSize();
    }

    /**
     * The same size as getSize.
     */
    final SizeF getSizeData()
    {
        return getSize();
    }

    /**
     * The same size as getSize.
     */
    final SizeF getSizeInternal()
    {
        return getSize();
    }
}
