package com.aspose.slides;

/**
 * A shape shown through a graphic frame (SmartArt, a legacy diagram).
 */
public interface IGraphicalObject extends IShape
{
    /**
     * The locks that apply to the graphic frame.
     */
    IGraphicalObjectLock getGraphicalObjectLock();
}
