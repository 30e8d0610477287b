package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;

/**
 * The size of the slides of a presentation.
 */
public interface ISlideSize
{
    /**
     * The width and height of a slide, in points.
     */
    SizeF getSize();

    /**
     * 0 for landscape (wider than tall), 1 for portrait.
     */
    int getOrientation();

    void setSize(float widthPoints, float heightPoints);
}
