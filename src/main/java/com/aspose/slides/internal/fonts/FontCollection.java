package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.typography.PrivateFontCollection;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A collection of fonts loaded from files or memory, whose families can be released when the
 * collection is no longer used.
 */
public class FontCollection extends PrivateFontCollection implements IDisposable
{
    @Override
    public void dispose()
    {
        clear();
    }
}
