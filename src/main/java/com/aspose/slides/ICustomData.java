package com.aspose.slides;

/**
 * The custom data of a shape: its named tags.
 */
public interface ICustomData
{
    /**
     * The tags, name and value pairs kept with the shape.
     */
    ITagCollection getTags();
}
