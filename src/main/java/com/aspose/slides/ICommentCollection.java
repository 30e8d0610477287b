package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The comments of one author.
 */
public interface ICommentCollection extends IGenericEnumerable<IComment>
{
    int size();

    IComment get_Item(int index);
}
