package com.aspose.slides;

/**
 * A presentation: its slides, masters, layouts and the resources they share.
 */
public interface IPresentation
{
}
