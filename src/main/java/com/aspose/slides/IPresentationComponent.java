package com.aspose.slides;

/**
 * An object that belongs to a presentation.
 */
public interface IPresentationComponent
{
    /**
     * The presentation this object belongs to.
     */
    IPresentation getPresentation();
}
