package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The extra color schemes of a master theme, by index.
 */
public interface IExtraColorSchemeCollection extends IGenericEnumerable<IExtraColorScheme> {
    int size();

    IExtraColorScheme get_Item(int index);
}
