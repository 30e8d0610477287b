package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * A custom XML part of a presentation: an XML item stored in the package beside the slides, with
 * the id and the schemas its properties part gives it.
 */
public interface ICustomXmlPart
{
    /** The id of the item, as its properties part gives it. */
    Guid getItemId();

    /** The schemas the item refers to. */
    String[] getSchemas();
}
