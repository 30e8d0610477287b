package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * Lets a string be iterated as math tokens; every iteration builds a new enumerator.
 */
class TextEnumerable implements IGenericEnumerable<MathToken>
{
    public final String text;

    public TextEnumerable(String text)
    {
        this.text = text;
    }

    @Override
    public final IGenericEnumerator<MathToken> iterator()
    {
        return new TextEnumerator(text);
    }
}
