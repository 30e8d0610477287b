package com.aspose.slides;

/**
 * An element of a presentation that owns formatting of its own, such as a text style or a theme;
 * ComponentResolver.findSlideParents finds the nearest one above a component.
 */
public interface IPresentationElement
{
}
