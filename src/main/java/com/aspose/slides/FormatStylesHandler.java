package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * A handler run when the styles of a theme's format scheme change.
 */
abstract class FormatStylesHandler extends Delegate
{
    public abstract void onChanged();
}
