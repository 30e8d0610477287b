package com.aspose.slides;

/**
 * Per-shape data of a group shape kept between loading and saving.
 */
class GroupShapeState extends ShapeState
{
    GroupShapeState()
    {
    }
}
