package com.aspose.slides;

/**
 * The locks of a graphic frame.
 */
public interface IGraphicalObjectLock extends IBaseShapeLock
{
}
