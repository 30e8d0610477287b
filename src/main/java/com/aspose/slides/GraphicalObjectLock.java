package com.aspose.slides;

/**
 * The locks of a graphic frame; it keeps none beyond those every shape has.
 */
class GraphicalObjectLock extends BaseShapeLock implements IGraphicalObjectLock
{
    GraphicalObjectLock()
    {
    }
}
