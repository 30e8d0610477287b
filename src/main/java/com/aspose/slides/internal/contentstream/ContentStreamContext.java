package com.aspose.slides.internal.contentstream;

import com.aspose.slides.internal.content.TextMetrics;

/** What operators may ask of the parser that runs them: page size, resource id and alpha. */
public interface ContentStreamContext extends PageContext, TextMetrics, FontResources {
    float getAlpha();
}
