package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Handler told when a format that others depend on (a colour format, for instance) has changed.
 */
abstract class ChangeCallback extends Delegate {

    public abstract void onChanged();
}
