package com.aspose.slides;

/**
 * Per-shape data of a graphic frame kept between loading and saving.
 */
class GraphicalObjectState extends ShapeState
{
    GraphicalObjectState()
    {
    }
}
