package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Handler without arguments, invoked when a colour scheme changes.
 */
abstract class DelegateHandler extends Delegate {

    public abstract void invoke();
}
