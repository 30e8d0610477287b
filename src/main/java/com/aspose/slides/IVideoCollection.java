package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The video clips embedded in a presentation, shared by the video frames that play them.
 */
public interface IVideoCollection extends IGenericEnumerable<IVideo> {
    int size();

    IVideo get_Item(int index);
}
