package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The sections of a presentation, in show order.
 */
public interface ISectionCollection extends IGenericEnumerable<ISection>
{
    int size();

    ISection get_Item(int index);
}
