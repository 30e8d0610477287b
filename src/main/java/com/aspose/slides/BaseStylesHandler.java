package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * A handler run when the fonts of a theme's font scheme change.
 */
abstract class BaseStylesHandler extends Delegate
{
    public abstract void onChanged();
}
