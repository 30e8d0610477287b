package com.aspose.slides;

/**
 * The locks of a shape kind that has none of its own; the kinds with locks extend it.
 */
class BaseShapeLock implements IBaseShapeLock
{
    BaseShapeLock()
    {
    }
}
