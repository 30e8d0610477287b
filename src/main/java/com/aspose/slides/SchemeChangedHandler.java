package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Handler invoked when a colour of an extra colour scheme changes.
 */
abstract class SchemeChangedHandler extends Delegate {

    public abstract void invoke();
}
