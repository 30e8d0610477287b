/*
 * Callback type whose subclasses carry out one font job when execute is called.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.CallbackBase;

abstract class AbstractFontTask extends CallbackBase {
    public abstract void execute();
}
